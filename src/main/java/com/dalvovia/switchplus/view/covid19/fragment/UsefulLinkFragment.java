/*
 * Shows a vertical list of links that is refreshed from a background network job each time the
 * fragment resumes. onResume queues the job, which is created with type 1, and the result arrives
 * as an EventBus event on the main thread, which replaces the adapter's contents. The adapter is
 * given this fragment, which also implements Handler.Callback, and a message with code 456 opens
 * its object's text as a URI in another app.
 */
package com.dalvovia.switchplus.view.covid19.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentUsefulLinksBinding;
import com.dalvovia.switchplus.network.GetCovid19NewsListNetwork;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.covid19.Covid19Event;
import com.dalvovia.switchplus.view.covid19.Covid19UsefulLinkAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsefulLinkFragment extends BaseFragment implements Handler.Callback {
    private FragmentUsefulLinksBinding binding;
    private Covid19UsefulLinkAdapter covid19UsefulLinkAdapter;

    public UsefulLinkFragment() {

    }

    private void callNetwork() {
        // The argument 1 matches the type that onEventMainThread(onGetMessage) accepts, so results
        // of other request types are ignored here.
        MyApplication.addJobInBackground(new GetCovid19NewsListNetwork(1));
    }

    private void initList() {
        // Starts with an empty list; items appear only after a successful network event.
        covid19UsefulLinkAdapter = new Covid19UsefulLinkAdapter(this, new ArrayList<>());
        binding.rvCovid19UsefulLink.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvCovid19UsefulLink.setAdapter(covid19UsefulLinkAdapter);
    }

    public static UsefulLinkFragment newInstance() {
        UsefulLinkFragment fragment = new UsefulLinkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Covid19Event.onGetMessageFailed event) {
        Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Covid19Event.onGetMessage event) {
        // An empty result is ignored, so the previously shown links stay on screen instead of
        // being cleared.
        if (event.getType() == 1 && event.getMessage().size() > 0) {
            covid19UsefulLinkAdapter.clear();
            covid19UsefulLinkAdapter.addAll(event.getMessage());
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 456: {
                // msg.obj must be non-null, and its toString() is parsed as the URI to open.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.obj.toString()));
                startActivity(intent);
                return true;
            }
        }
        // Returning false for any other code reports the message as unhandled.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_useful_links, container, false);
        View view = binding.getRoot();
        initList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen fetches the list
        // again.
        callNetwork();
    }
}
