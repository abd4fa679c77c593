/*
 * Health tips list screen: creating the view wires the back button, requests the list through
 * MessageController, and logs a screen view and a select-content event to Firebase Analytics. The
 * list arrives as an OnGetList EventBus event, which builds a new ModuleAdapter and attaches it to
 * the RecyclerView. OnGetListFailed only restores the view and shows a toast.
 */
package com.dalvovia.switchplus.view.healthtips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.FragmentModuleBinding;
import com.dalvovia.switchplus.entity.HealthTips;
import com.dalvovia.switchplus.event.ModuleEvent;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleFragment extends BaseFragment {

    private FragmentModuleBinding binding;

    private ModuleAdapter mAdapter;

    private void callNetwork() {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // Loading state for the list; both event handlers below switch it back.
            AnimationUtils.showView(binding.rv, binding.progress, false, true);
            // Same request code the detail screen uses, but with null where that screen passes a
            // tip id.
            MessageController.init().initNetwork(196609, null);
        }
    }

    private void init() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_module, container, false);

        init();
        // Runs after binding is assigned, which callNetwork needs; with no connection only the
        // offline dialog appears and the list stays empty.
        callNetwork();

        Bundle bundle = new Bundle();
        // The bundle carries only the content type, which is the fragment's simple class name.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, ModuleFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "HealthTips", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetList data) {
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        // Results with a type other than 1 only restore the view.
        if (data.getType() == 1) {
            if (data.getList().size() > 0) {
                // A new adapter is built for each result, so earlier rows are replaced, not added
                // to; clear on the new empty list has no effect.
                mAdapter = new ModuleAdapter(new ArrayList<HealthTips>());
                mAdapter.clear();

                mAdapter.addAll(data.getList());

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                binding.rv.setLayoutManager(layoutManager);
                binding.rv.setAdapter(mAdapter);
            } else {
                // An empty successful result shows the no-data toast and leaves any earlier
                // adapter in place.
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();

            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetListFailed data) {
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.modules_failed), Toast.LENGTH_SHORT).show();

    }

}
