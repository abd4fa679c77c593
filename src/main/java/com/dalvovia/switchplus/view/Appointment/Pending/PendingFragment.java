/*
 * Fetches pending appointments and lists them. onCreateView inflates the layout and attaches an
 * empty PendingAdapter. onResume clears that adapter and calls callNetwork, which shows an offline
 * dialog or queues GetAppointmentPendingNetwork in the background. Replies come in as EventBus
 * events on the main thread: OnPending fills the list or shows the no-data layout, and
 * OnPendingFailed shows a toast. Both handlers switch back the list and progress views that
 * callNetwork changed.
 */
package com.dalvovia.switchplus.view.Appointment.Pending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentPendingBinding;
import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.network.GetAppointmentPendingNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class PendingFragment extends BaseFragment {

    private PendingAdapter adapter;
    private FragmentPendingBinding binding;

    private void initList(){
        // Starts empty. Each OnPending event appends to it, and onResume clears it.
        adapter = new PendingAdapter(new ArrayList<PendingItem>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    public static PendingFragment newInstance() {
        PendingFragment fragment = new PendingFragment();
        // An empty but non-null bundle, so the getArguments calls in onCreateView have an object
        // to read.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void callNetwork(){
        DateTime startDate = new DateTime().minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        DateTime endDate = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);
        if (!Util.hasInternet(getActivity())){
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }else {
            // The event handlers below repeat this call with true as the first flag once either
            // reply arrives.
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
            // The request runs off the main thread. Its outcome is handled by the OnPending and
            // OnPendingFailed subscribers below.
            MyApplication.addJobInBackground(new GetAppointmentPendingNetwork());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending, container, false);
        View view = binding.getRoot();

        // Arguments must be set, as newInstance does. Its empty bundle skips this branch, which
        // leaves the fetch to onResume.
        if (!getArguments().isEmpty()){
            if (getArguments().getSerializable("patient")!=null){
                String patientId = getArguments().getString("patient");
                callNetwork();
            }
        }

        // Runs before onResume in the fragment lifecycle, so the adapter exists when onResume
        // clears it.
        initList();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnPending event){
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only type 1 fills the list. Any other type just restores the views and leaves the rows
        // and the no-data layout as they were.
        if (event.getType() == 1){
            // An empty result shows the no-data layout. A non-empty one hides it and appends every
            // item.
            if(event.getData().size() > 0){
                binding.layoutNoData.setVisibility(View.GONE);
                adapter.addAll(event.getData());
            }else {
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen refetches. Clearing first stops rows from being appended
        // twice. The emptied list is redrawn at once.
        adapter.clear();
        callNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnPendingFailed event){
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // A failure leaves the current rows in place and only shows a short no-data message.
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }
}
