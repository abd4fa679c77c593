/*
 * Shows the user's notification list and sends row actions to the server. onCreateView reads
 * IS_ACK from the arguments, queues a GetNotificationNetwork job and builds the adapter with this
 * fragment as its Handler.Callback. Results arrive as EventBus events on the main thread. A list
 * event refills the adapter or shows the empty layout. A URL event, whether it succeeded or
 * failed, reloads the list. Row button messages reach handleMessage, which queues CallURLNetwork
 * jobs.
 */
package com.dalvovia.switchplus.view.notification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentNotificationBinding;
import com.dalvovia.switchplus.event.NotificationEvent;
import com.dalvovia.switchplus.event.UrlEvent;
import com.dalvovia.switchplus.network.CallURLNetwork;
import com.dalvovia.switchplus.network.GetNotificationNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment implements Handler.Callback {

    private NotificationAdapter adapter;
    private FragmentNotificationBinding binding;
    private Boolean isAck = false;

    /**
     * When offline, only a dialog is shown and nothing is queued, so the list and progress views
     * stay as they are. When online, showView is called with false, and the event handlers later
     * call it with true.
     */
    private void callNetwork(Boolean isAck) {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
            MyApplication.addJobInBackground(new GetNotificationNetwork(1, isAck));
        }
    }

    /**
     * Uses the same offline check as callNetwork, so a yes/no press while offline sends nothing
     * and does not reload.
     */
    private void callUrl(String url) {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
            MyApplication.addJobInBackground(new CallURLNetwork(1, url));
        }
    }

    private void initList() {
        // Starts with an empty list that the OnGetList handler fills. Passing this as the callback
        // routes every row click into handleMessage.
        adapter = new NotificationAdapter(this, new ArrayList<Notification>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(binding.recyclerview.getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    /**
     * The arguments bundle has no IS_ACK entry, so onCreateView reads false.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // 123 / 456: yes / no button URLs, 789: mark-as-read URL sent without a progress indicator
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // true tells the Handler the message was consumed. Unknown codes return false. For 123 and
        // 456, msg.obj is always non-null, because the holder only posts when the URL exists.
        switch (msg.what) {
            case 123:
            case 456:
                callUrl(msg.obj.toString());
                return true;
            case 789:
                if (msg.obj != null) {
                    MyApplication.addJobInBackground(new CallURLNetwork(1, msg.obj.toString()));
                }
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        View v = binding.getRoot();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false when the key is absent.
            isAck = bundle.getBoolean("IS_ACK");
        }
        if (isAck == null) {
            // The request is queued before initList creates the adapter. The list handler uses
            // adapter, so the result must arrive after onCreateView returns.
            callNetwork(isAck);
        } else {
            callNetwork(isAck);
        }
        initList();
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationEvent.OnGetList event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only list events with type 1 change the adapter. The progress view is switched off
        // either way.
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                // The old rows are cleared and redrawn before addAll adds the new rows and
                // notifies again.
                adapter.clear();
                adapter.notifyDataSetChanged();
                binding.layoutNoData.setVisibility(View.GONE);
                adapter.addAll(event.getList());
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
                // An empty result clears the list and shows the no-data layout, which is hidden
                // again on the next non-empty result.
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationEvent.OnGetListFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // On failure, the current rows stay on screen and only a toast is shown.
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlEvent.OnSent event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // A URL call that reports back reloads the list with the same isAck value, so the rows
        // reflect what the server now holds.
        callNetwork(isAck);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlEvent.OnSentFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Failure takes the same path as success, so the list is reloaded either way.
        callNetwork(isAck);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
