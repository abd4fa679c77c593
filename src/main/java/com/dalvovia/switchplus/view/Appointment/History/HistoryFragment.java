/*
 * Shows the patient's appointment history as a list inside the appointments pager. Each onResume
 * empties the adapter and, when the device is online, hides the list behind a progress view and
 * queues a background job through MyApplication. Results are handled by the two @Subscribe
 * methods, which run on the main thread: one restores the list and either appends the items or
 * shows the empty-state layout, and the other restores the list and shows a toast. initList must
 * run before onResume because onResume clears the adapter.
 */
package com.dalvovia.switchplus.view.Appointment.History;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentHistoryBinding;
import com.dalvovia.switchplus.event.AppointmentEvent;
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

public class HistoryFragment extends BaseFragment {

    private FragmentHistoryBinding binding;
    private HistoryAdapter adapter;

    /**
     * The arguments bundle is empty, so the patient branch in onCreateView does not run for
     * fragments made here; loading then happens in onResume.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        View root = binding.getRoot();

        if(!getArguments().isEmpty()) {
            if(getArguments().getSerializable("patient") != null) {
                String patient = getArguments().getString("patient");
                callNetwork();
            }
        }

        // Sets adapter, which onResume and the event handlers use; onCreateView runs before
        // onResume, so adapter is ready by then.
        initList();
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnHistory event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only type 1 is handled; any other type leaves the rows and the empty-state layout as
        // they were.
        if(event.getType() == 1) {
            if(event.getData().size() > 0) {
                binding.layoutNoData.setVisibility(View.GONE);
                // addAll appends, so the clear in onResume is what keeps a repeated load from
                // duplicating rows.
                adapter.addAll(event.getData());
            } else {
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means that returning to this page reloads the whole history instead of
        // adding to the old rows.
        adapter.clear();
        callNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnHistoryFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    private void initList() {
        adapter = new HistoryAdapter(new ArrayList<>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    private void callNetwork() {
        DateTime fromDate = new DateTime().minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        DateTime toDate = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);

        // Offline, no progress view is shown and no job is queued; a dialog reports the missing
        // connection instead.
        if(Util.hasInternet(getActivity())) {
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
            MyApplication.addJobInBackground(new GetAppointmentHistoryNetwork());
        } else {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }
    }
}
