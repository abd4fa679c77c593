/*
 * Runs the food-snap list screen. onCreateView inflates the layout, wires the info and add
 * buttons, attaches a FoodSnapAdapter over the list FoodSnaps.sharedInstance().getFoodsnap
 * returns, and logs a screen view to Firebase Analytics. Coming back from AddFoodSnapActivity
 * rebuilds that adapter. Between onStart and onStop the fragment is registered on the default
 * EventBus, so FoodsnapEvent list results and failures reach it on the main thread.
 */
package com.dalvovia.switchplus.view.foodsnap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import outlined.code.shared.helpers.OutlinedCalls;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.data.FoodSnaps.FoodSnaps;
import com.dalvovia.switchplus.databinding.FragmentFoodSnapBinding;
import com.dalvovia.switchplus.entity.Foodsnap;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.foodsnap.addFoodsnap.AddFoodSnapActivity;
import com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.MoreInfoDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodSnapFragment extends Fragment  {
    private static final int SIZE = 200;
    /**
     * Passed to startActivityForResult and matched in onActivityResult, which is how a result from
     * the add screen is told apart from other results.
     */
    private static final int FOOD_ADDED_REQUEST = 2;
    /**
     * Set in onCreateView. init, callNetwork and both event handlers use it, so they must run only
     * after the view exists.
     */
    private FragmentFoodSnapBinding binding;
    /**
     * A new adapter is built on each callNetwork; the handlers and onActivityResult always act on
     * the current one.
     */
    private FoodSnapAdapter adapter;

    public FoodSnapFragment() {
        // Required empty public constructor
    }

    /**
     * Parses the "foodsnap_list" asset JSON through Foodsnap.toList and appends the entries to the
     * current adapter, which must already exist.
     */
    private void addDummyData() {
        ArrayList<Foodsnap> list = Foodsnap.toList(Util.loadJSONFromAsset(getActivity(), "foodsnap_list"));
        adapter.addAll(list);
    }

    private void init() {

        binding.indicatorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreInfoDialogFragment dialogFragment = MoreInfoDialogFragment.newInstance();
                // The dialog is shown through the hosting activity's fragment manager with an
                // empty tag.
                dialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        });


        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddFoodSnapActivity.class);
                // The fragment's own startActivityForResult is used so that the result comes back
                // to this fragment's onActivityResult.
                startActivityForResult(intent, FOOD_ADDED_REQUEST);
            }
        });

        // divider between rows
        binding.rv.addItemDecoration(new DividerItemDecoration(binding.rv.getContext(), DividerItemDecoration.VERTICAL));

    }


    public void callNetwork() {

        // Builds a fresh adapter over the list FoodSnaps returns for this context and attaches it,
        // replacing any earlier adapter; no request or event is started here.
        adapter = new FoodSnapAdapter(FoodSnaps.sharedInstance().getFoodsnap(getContext()));
        binding.rv.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list reloads whether the add screen confirmed or was
        // cancelled.
        if (requestCode == FOOD_ADDED_REQUEST) {
            // Empties the outgoing adapter's list before callNetwork swaps in a new adapter.
            if (adapter.getItemCount()>0)
                adapter.clear();

            callNetwork();
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);

        // getContext is read after super.onAttach, so it refers to the attached host. Offline
        // shows a dialog; online queues a GetAnalyticsEventNetwork job through
        // MyApplication.addJobInBackground.
        boolean isOnline = Util.hasInternet(getContext());
        if (!isOnline) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {

            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKFS"));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_snap, container, false);
        View v = binding.getRoot();

        ((MainActivity) getActivity()).setWhiteBackground();

        // init wires the listeners and the divider; callNetwork then attaches the adapter before
        // the view is returned.
        init();
        callNetwork();

        // firebase analytics
        Bundle bundle = new Bundle();
        // OutlinedCalls.putClassNameForAnalytics fills the bundle under CONTENT_TYPE and returns
        // the object used to name the current screen "Foodsnap"; the bundle is then logged as
        // SELECT_CONTENT.
        OutlinedCalls.putClassNameForAnalytics(FoodSnapFragment.class, bundle, FirebaseAnalytics.Param.CONTENT_TYPE)
                .setCurrentScreen(getActivity(), "Foodsnap", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        return v;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetList event) {

        // AnimationUtils.showView is called with the list and progress views for every result,
        // whatever its type.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);

        // Only type 1 results are appended; other types change nothing else. An empty type 1 list
        // shows the no_data toast instead.
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                adapter.addAll(event.getList());
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // EventBus throws if the same subscriber registers twice, so the check lets onStart run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The check avoids calling unregister on an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetListFailed event) {
        // A failed load gets the same view switch as a successful one, then shows the
        // failed_to_call_foodsnap toast.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.failed_to_call_foodsnap), Toast.LENGTH_SHORT).show();
    }

}
