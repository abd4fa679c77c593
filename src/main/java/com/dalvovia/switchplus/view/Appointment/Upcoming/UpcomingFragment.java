/*
 * Fragment that lists upcoming appointments. Each onResume empties the adapter and, when online,
 * queues a GetAppointmentUpcomingNetwork background job for a date window. Results return as
 * AppointmentEvent messages handled on the main thread; these end the loading state and then fill
 * the adapter, show the no-data layout, or show a toast. Row button clicks arrive in
 * handleMessage, which opens ChangeRequestActivity with the chosen item.
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentUpcomingBinding;
import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.network.GetAppointmentUpcomingNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class UpcomingFragment extends BaseFragment implements Handler.Callback{

    private FragmentUpcomingBinding binding;
    private UpcomingAdapter adapter;

    public static UpcomingFragment newInstance() {
        UpcomingFragment newFragment = new UpcomingFragment();
        Bundle args = new Bundle();
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming,container, false);
        View view = binding.getRoot();

        // getArguments must be non-null, which newInstance ensures by setting an empty bundle. A
        // bundle holding a serializable patient entry starts a request here, before initList has
        // created the adapter.
        if(!getArguments().isEmpty()&& getArguments().getSerializable("patient")!=null){
            getArguments().getString("patient");
            callNetwork();
        }
        initList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops rows from an earlier visit being repeated when addAll appends the
        // new results. The adapter must already exist, which initList in onCreateView ensures.
        adapter.clear();
        callNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnUpcoming event){
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only type 1 changes the list; other types just end the loading state. An empty data list
        // shows the no-data layout instead.
        if(event.getType()==1){
            if(event.getData().size()>0){
                binding.layoutNoData.setVisibility(View.GONE);
                adapter.addAll(event.getData());
            }
            else{
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnUpcomingFailed event){
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        Toast.makeText(getActivity(),getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    private void initList() {
        adapter = new UpcomingAdapter(this, new ArrayList<>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    private void callNetwork() {

        // The window starts one year back, moved to the Sunday of that Joda week. Joda weeks run
        // Monday to Sunday, so this shifts forward by up to six days. The window ends on the
        // Saturday of the current week: on a Wednesday that is three days ahead, on a Sunday the
        // day before.
        DateTime dt = new DateTime().minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        DateTime dt1 = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);

        // When offline, only a dialog is shown and the list stays as onResume cleared it.
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
            MyApplication.addJobInBackground(new GetAppointmentUpcomingNetwork(DatetimeUtil.convertDateServer(new DateTime(dt)), DatetimeUtil.convertDateServer(dt1)));

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // UpcomingBindingHolder posts this when a row's change button is clicked. obj is that
            // row's UpcomingItem, passed on as the Serializable extra UPCOMING_ITEM.
            case 123:
                final Intent searchIntent = new Intent(getContext(), ChangeRequestActivity.class);
                searchIntent.putExtra("UPCOMING_ITEM", (UpcomingItem) msg.obj);
                startActivityForResult(searchIntent, 1);
                return true;
            default:return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
