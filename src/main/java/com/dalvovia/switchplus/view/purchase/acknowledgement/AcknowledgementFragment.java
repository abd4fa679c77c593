/*
 * Loads the acknowledgement list. On view creation it checks connectivity, shows progress, and
 * queues a GetAppointmentHistoryNetwork job. The result comes back as a PurchaseEvent delivered on
 * the main thread. OnAcknowledgement appends the item list to the adapter, and
 * OnAcknowledgementFailed shows a toast. Both handlers first restore the list view.
 */
package com.dalvovia.switchplus.view.purchase.acknowledgement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentAcknowledgementBinding;
import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.network.GetAppointmentHistoryNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class AcknowledgementFragment extends BaseFragment {

    private FragmentAcknowledgementBinding binding;
    private AcknowledgementAdapter adapter;

    /**
     * Stores an empty Bundle, so getArguments() is non-null and the "patient" branch in
     * onCreateView is skipped.
     */
    public static AcknowledgementFragment newInstance() {
        AcknowledgementFragment fragment = new AcknowledgementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acknowledgement, container, false);
        View view = binding.getRoot();

        // getArguments() must be non-null. When a "patient" entry exists, callNetwork runs here
        // and again below, so two jobs are queued.
        if (!getArguments().isEmpty()) {
            if (getArguments().getSerializable("patient") != null) {
                getArguments().getString("patient");
                callNetwork();
            }
        }

        callNetwork();

        // Runs after callNetwork, so the adapter must exist before any OnAcknowledgement event is
        // handled.
        initList();

        return view;
    }

    private void callNetwork() {
        DateTime sunday = new DateTime().minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        DateTime saturday = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);

        // When offline, it shows the dialog and returns before touching the progress view, so no
        // job is queued.
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }

        // Both handlers repeat this call with the third argument true once a result or failure
        // arrives.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);

        MyApplication.addJobInBackground(new GetAppointmentHistoryNetwork());
    }

    private void initList() {
        adapter = new AcknowledgementAdapter(new ArrayList<>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnAcknowledgement event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

        // Only type 1 carries data; any other type just restores the view.
        if (event.getType() == 1) {
            Acknowledgement history = event.getData();

            // A null or empty list leaves the adapter unchanged. addAll appends, so two events
            // with 3 items each leave 6 rows.
            if (history.getUpcomingAppointment() != null && history.getUpcomingAppointment().size() > 0)
                adapter.addAll(history.getUpcomingAppointment());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnAcknowledgementFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

}
