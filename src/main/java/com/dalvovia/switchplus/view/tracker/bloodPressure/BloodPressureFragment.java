/*
 * Shows the blood pressure readings for one date window in a list. onCreateView reads the week
 * number and window bounds from the arguments and filters the locally stored readings to that
 * window. When any match, init converts them to graph items and hands them to
 * BloodPressureAdapter; otherwise the no-data layout is shown. A server request through
 * MessageController answers with EventBus events, which the fragment receives only between onStart
 * and onStop and accepts only for its own week. Edits made from the list come back through
 * updateListener, which saves them locally and asks the hosting activity to refresh.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal.BloodPressure;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.FragmentBloodPressureBinding;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.entity.Tracker;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.tracker.UpdateDialogWithObjListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.threeten.bp.Instant;

public class BloodPressureFragment extends Fragment {

    private static final String WEEK = "week";
    private static final String S_DATE = "sdate";
    private static final String E_DATE = "edate";
    private FragmentBloodPressureBinding binding;
    private BloodPressureAdapter adapter;
    /**
     * Week index taken from the arguments; it is sent with the server request and compared with
     * the week carried by each list event.
     */
    private int curWeek = 0;

    private ArrayList<PointGraphItem> lists;
    private Instant dateTime;

    private ProgressDialog mDialog;
    private Date startDate;
    private Date endDate;
    private long sDate;
    private long eDate;
    private Date start = null;
    private Date end = null;
    private DateTime dateTime1;
    /**
     * Copies the id, date, both pressures, device and exercise flag of each reading into a
     * PointGraphItem and passes the list through a Tracker's graph data. It then builds a fresh
     * adapter over that list, so every call replaces the whole list shown. The adapter gets
     * updateListener, which is how edits made from a row reach the local store.
     */
    private void init(ArrayList<TrackerItem> list) {
        Tracker mTracker = new Tracker();
        ArrayList<PointGraphItem> mPointGraphItem = new ArrayList<PointGraphItem>();
        for (int i = 0; i < list.size(); i++) {
            PointGraphItem item = new PointGraphItem();
            item.setId(list.get(i).getId());
            item.setDate(list.get(i).getDate());
            item.setSystolic(list.get(i).getSystolic());
            item.setDiastolic(list.get(i).getDiastolic());
            item.setDevice(list.get(i).getDevice());
            item.setDidExercise(list.get(i).getDidExercise());
            mPointGraphItem.add(item);
        }
        mTracker.setGraphData(mPointGraphItem);
        lists = mTracker.getGraphData();
        adapter = new BloodPressureAdapter(getActivity().getSupportFragmentManager(), lists, updateListener);
        binding.rv.setAdapter(adapter);
    }

    /**
     * Without a connection only the offline dialog is shown and nothing is requested. Otherwise
     * the list is swapped for the progress view, and the window bounds in epoch millis are
     * formatted for the server and sent with curWeek. The result comes back as
     * OnGetBloodPressureList or OnGetListFailed, and both handlers restore the list view.
     */
    private void networkCall(long start, long end) {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.rv, binding.progress, false, true);
            MessageController.init().initNetwork(393223,
                    DatetimeUtil.convertDateServer(new DateTime(start)),
                    DatetimeUtil.convertDateServer(new DateTime(end)), curWeek);
        }
    }

    /**
     * Packs the week and the window bounds (epoch millis) into the arguments, which onCreateView
     * reads back.
     */
    public static Fragment newInstance(int week, long sDate, long eDate, UpdateDialogWithObjListener updateListener) {
        Fragment fragment = new BloodPressureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WEEK, week);
        bundle.putLong(S_DATE, sDate);
        bundle.putLong(E_DATE, eDate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure, container, false);
        View view = binding.getRoot();

        binding.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BloodPressureDialogFragment bloodPressureDialogFragment =
                        BloodPressureDialogFragment.newInstance();
                bloodPressureDialogFragment.show(getFragmentManager(), "");
            }
        });
        // Both bounds must be present; if either is missing nothing is loaded and the layouts keep
        // their inflated state.
        if (getArguments().containsKey(S_DATE) && getArguments().containsKey(E_DATE)) {
            sDate = getArguments().getLong(S_DATE);
            eDate = getArguments().getLong(E_DATE);
            curWeek = getArguments().getInt(WEEK);

            startDate = new Date(sDate);
            // The window runs from midnight at the start of the start date to midnight after the
            // end date, so both end days are covered in full: a start at 14:00 and an end at 09:00
            // six days later give seven whole days.
            DateTime date1 =new DateTime(startDate).withTimeAtStartOfDay();
            endDate = new Date(eDate);
            DateTime dateE =new DateTime(endDate).withTimeAtStartOfDay().plusDays(1);

            ArrayList<TrackerItem> mPointGraphItem = new ArrayList<TrackerItem>();
            for(int i=0;i<BloodPressure.sharedInstance().getLocalBP(getContext()).size();i++) {
                String datetime = BloodPressure.sharedInstance().getLocalBP(getContext()).get(i).getDate();
                try {
                    // Local readings are stored as text in this pattern, which is parsed in the
                    // device's default time zone.
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = f.parse(datetime);
                       dateTime1 = new DateTime(d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The opening midnight is included and the closing midnight is not, so a reading
                // stamped exactly at the window's opening midnight is kept.
                if(!dateTime1.isBefore(date1) && dateTime1.isBefore(dateE)){
                    mPointGraphItem.add(BloodPressure.sharedInstance().getLocalBP(getContext()).get(i));
                }
                else{
                    // This per-reading visibility is overwritten by the check after the loop,
                    // which sets the final state from whether any reading matched.
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
            if(mPointGraphItem.size() > 0 ){
                init(mPointGraphItem);
                binding.noDataLayout.setVisibility(View.GONE);
            }
            else{
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * onUpdate writes the edited reading to the local store first, then asks the host to refresh;
     * the cast requires the host to be BloodPressureActivity.
     */
    public UpdateDialogWithObjListener updateListener = new UpdateDialogWithObjListener() {
        @Override
        public void onUpdate(Object obj) {
            if (obj instanceof TrackerItem) {
                com.dalvovia.switchplus.TrackerLocal.BloodPressure.sharedInstance().editLocalBP(getContext(), (TrackerItem) obj);
                ((BloodPressureActivity) getActivity()).updateBlood();
            }
        }

        @Override
        public void onAdd(Object obj) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetBloodPressureList event) {
        // The progress view is hidden whatever the result.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                // A reply for another week is ignored, so a fragment only shows results for its
                // own window; a type 1 reply with an empty list leaves the current view as it is.
                if (event.getWeek() == curWeek) {
                    init(event.getList());
                    binding.noDataLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, hence the checks here and in
        // onStop; events posted while the fragment is stopped are not delivered to it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed event) {
        // A failed request only restores the list view and shows a toast; the no-data layout is
        // left unchanged.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();
    }
}
