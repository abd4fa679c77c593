/*
 * Plots one day of blood sugar readings on a combined chart, with before-meal and after-meal
 * readings as scatter points over 1440 one-minute x slots and shaded target bands with labelled
 * limit lines behind them. onCreateView reads the day and axis labels from the arguments, keeps
 * the locally stored readings that fall on that day and splits them by meal type. An EventBus list
 * event for the same day feeds the same path. Both paths call setupData2, setupPointChart,
 * setPointData and setPointData2 in that order, because each step reads the shared timestamp list,
 * reading maps and entry lists filled by the step before it.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal.BloodPressure;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.FragmentBloodSugarGraphBinding;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.threeten.bp.Instant;

/**
 * Listens for chart selections itself, but setPointData2 replaces it with its own listener once
 * data is drawn, so the empty callbacks below never show anything.
 */
public class BloodSugarGraphFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Argument keys written by newInstance; onCreateView only builds the chart when all three are
     * present.
     */
    private static final String YLABEL = "ylabel";
    private static final String XLABEL = "xlabel";
    private static final String DATE = "date";

    private CombinedChart mPointChart;
    private ScatterData scatterData;
    private DateTime dateTime1;
    private Instant dateTime;
    private Date startDate;
    private Date endDate;
    private long curDate;
    private ArrayList<String> xValuesArr;
    private HashMap<String, Integer> values = new HashMap<>();
    /**
     * Maps a reading's epoch millis to its glucose value; setPointData looks up each minute slot
     * here, so only readings whose time equals a slot exactly appear.
     */
    private HashMap<Long,Float> beforeHash;
    private HashMap<Long,Float> afterHash;
    private FragmentBloodSugarGraphBinding binding;
    /**
     * Ascending millis of each minute of the selected day; an entry's x value i stands for
     * timeStamps.get(i), which is how the x-axis formatter turns indexes back into times.
     */
    public ArrayList<Long> timeStamps;
    public ArrayList<Entry> beforeMealEntries;
    public ArrayList<Entry> afterMealEntries;
    public ArrayList<Entry> postMealTargetEntries;
    public ArrayList<Entry> preMealTargetEntries;
    public ArrayList<Entry> lowLineEntries;
    public ArrayList<Entry> lowFillEntries;
    /**
     * Holds the before-meal set after setPointData and gains the after-meal set in setPointData2,
     * so setPointData must run first or the add there has no list.
     */
    private ArrayList<IScatterDataSet> dataSets;
    private ArrayList<TrackerItem> listA;
    private ArrayList<TrackerItem> listB;
    private ProgressDialog mDialog;

    /**
     * Shows the offline dialog when there is no connection; otherwise updates the chart and
     * progress views through AnimationUtils and asks MessageController to load the tracker data
     * for the given day.
     */
    private void networkCall(long date) {
        if (!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(mPointChart, binding.progress, false, true);
            int trackerType = 393221;
            MessageController.init().initNetwork(trackerType,date);
        }

    }


    public BloodSugarGraphFragment() {
    }

    /**
     * Packs both axis labels and the day in millis into the arguments that onCreateView reads back
     * by the keys above.
     */
    public static BloodSugarGraphFragment newInstance(String yLabel, String xLabel, long date) {
        BloodSugarGraphFragment fragment = new BloodSugarGraphFragment();
        Bundle args = new Bundle();
        args.putString(YLABEL,yLabel);
        args.putString(XLABEL, xLabel);
        args.putLong(DATE,date);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns the maps and minute slots into one entry per slot for each series, so every list ends
     * up with 1440 entries sharing the same x indexes. If both maps are empty, the lists stay
     * empty and the chart gets empty sets.
     */
    private void setPointData() {

        //Build one entry per minute for the readings and the target bands
        if (timeStamps.size() > 0 && (beforeHash.size() > 0 || afterHash.size() > 0)) {
            for (int i = 0; i < timeStamps.size(); i++) {

                // A reading at 08:30:00 matches slot 510; one whose time carries seconds matches
                // no slot and is left out.
                if (beforeHash.containsKey(timeStamps.get(i))) {
                    beforeMealEntries.add(new Entry(i, beforeHash.get(timeStamps.get(i))));
                } else {
                    // A slot without a reading still gets an entry at -2, below the left axis
                    // minimum of 0 set in setupPointChart, so it lies outside the visible range.
                    beforeMealEntries.add(new Entry(i, -2));
                }
                if (afterHash.containsKey(timeStamps.get(i))) {
                    afterMealEntries.add(new Entry(i, afterHash.get(timeStamps.get(i))));
                } else {
                    afterMealEntries.add(new Entry(i, -2));
                }

                // Every band is flat up to the last slot and jumps there: post-meal 4.4 then 10,
                // pre-meal 4.4 then 7.2, low fill 0 then 3.9. Filled to the constants 10, 7.2 and
                // 3.9 below, this shades 4.4 to 10, 4.4 to 7.2 and 0 to 3.9 over the day and
                // closes each band at the right edge.
                if (timeStamps.size()-1 == i) {
                    Entry postMeal = new Entry(i, 10);
                    postMealTargetEntries.add(postMeal);
                } else {
                    Entry postMeal = new Entry(i, (float) 4.4);
                    postMealTargetEntries.add(postMeal);
                }
                if (timeStamps.size()-1 == i) {
                    Entry preMeal = new Entry(i, (float) 7.2);
                    preMealTargetEntries.add(preMeal);
                } else {
                    Entry preMeal = new Entry(i, (float) 4.4);
                    preMealTargetEntries.add(preMeal);
                }if (timeStamps.size()-1 == i) {
                    Entry low = new Entry(i, (float) 4.4);
                    lowLineEntries.add(low);
                } else {
                    Entry low = new Entry(i, (float) 3.9);
                    lowLineEntries.add(low);
                }

                if (timeStamps.size()-1 == i) {
                    Entry low = new Entry(i, (float) 3.9);
                    lowFillEntries.add(low);
                } else {
                    Entry low = new Entry(i, (float) 0);
                    lowFillEntries.add(low);
                }
            }
        }







        // Before-meal readings drawn as blue circles without value labels.
        ScatterDataSet boolScatterData = new ScatterDataSet(beforeMealEntries, "");
        boolScatterData.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        boolScatterData.setColor(Color.BLUE);
        boolScatterData.setScatterShapeSize(20f);
        boolScatterData.setDrawValues(false);
        boolScatterData.setDrawIcons(false);


        // A new list each call, so a redraw starts from this set alone before setPointData2 adds
        // the after-meal one.
        dataSets = new ArrayList<IScatterDataSet>();
        dataSets.add(boolScatterData);
    }

    /**
     * Adds the after-meal scatter set, sets the tap listener and limit lines, builds the three
     * shaded bands and hands line and scatter data together to the chart. Needs setPointData to
     * have run first for dataSets and the entry lists.
     */
    private void setPointData2() {


        ScatterDataSet afterScatterData = new ScatterDataSet(afterMealEntries, "");
        afterScatterData.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        afterScatterData.setColor(ContextCompat.getColor(getContext(), R.color.darkOrange));
        afterScatterData.setScatterShapeSize(20f);
        afterScatterData.setDrawValues(false);
        afterScatterData.setDrawIcons(false);


        // The after-meal set goes second, after the before-meal set from setPointData.
        dataSets.add(afterScatterData);

        ScatterData scatterDataSet = new ScatterData(dataSets);


        // Set after setupPointChart registered the fragment, so this listener is the one in effect
        // and a tapped point shows its value with the unit.
        mPointChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (e == null)
                    return;
                // The value is shown as recorded, so a reading of 7.8 shows as "7.8".
                Toast.makeText(getActivity(), e.getY() + " " + getString(R.string.mmnol),   Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }

        });


        /**
         * Set lines onto axis left
         */

        LimitLine postMealTarget = new LimitLine(10f, getString(R.string.after_meal_target));
        postMealTarget.setLineWidth(0.2f);
        postMealTarget.enableDashedLine(10f,10f,0);
        postMealTarget.setTextSize(8f);
        postMealTarget.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        postMealTarget.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        // A transparent line leaves only the label visible at y = 10; the two lines below do the
        // same at 7.2 and 3.9.
        postMealTarget.setLineColor(Color.TRANSPARENT);
        mPointChart.getAxisLeft().addLimitLine(postMealTarget);

        LimitLine preMealTarget = new LimitLine(7.2f, getString(R.string.before_meal_target));
        preMealTarget.setLineWidth(0.2f);
        preMealTarget.enableDashedLine(10f,10f,0);
        preMealTarget.setTextSize(8f);
        preMealTarget.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        preMealTarget.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        preMealTarget.setLineColor(Color.TRANSPARENT);
        mPointChart.getAxisLeft().addLimitLine(preMealTarget);

        LimitLine lowLineTarget = new LimitLine(3.9f, getString(R.string.tracker_low_blood_sugar));
        lowLineTarget.setLineWidth(0.2f);
        lowLineTarget.enableDashedLine(10f,10f,0);
        lowLineTarget.setTextSize(8f);
        lowLineTarget.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowLineTarget.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        lowLineTarget.setLineColor(Color.TRANSPARENT);
        mPointChart.getAxisLeft().addLimitLine(lowLineTarget);




        /**
         * Fill Area
         */



        LineDataSet posMeal = new LineDataSet(postMealTargetEntries, getString(R.string.post_meal_target));
        // The line stroke and circles are hidden, so only the fill between the entries and the
        // constant fill position shows.
        posMeal.setAxisDependency(YAxis.AxisDependency.LEFT);
        posMeal.setDrawValues(false);
       posMeal.setColor(Color.TRANSPARENT);
        posMeal.setDrawCircles(false);
        posMeal.setLabel(getString(R.string.post_meal_target));
        posMeal.setDrawFilled(true);
        posMeal.setFillAlpha(85);
        posMeal.setFillColor(ContextCompat.getColor(getActivity(), R.color.darkOrange));
        posMeal.setDrawCircleHole(false);
        // A constant fill position makes the fill run from each entry's y to 10, whatever the axis
        // range is.
        posMeal.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return 10;
            }
        });



        LineDataSet preMeal = new LineDataSet(preMealTargetEntries, getString(R.string.pre_meal_target));
        preMeal.setAxisDependency(YAxis.AxisDependency.LEFT);
        preMeal.setDrawValues(false);
        preMeal.setColor(Color.TRANSPARENT);
        preMeal.setDrawCircles(false);
        preMeal.setLabel(getString(R.string.pre_meal_target));
        preMeal.setDrawFilled(true);
        preMeal.setFillAlpha(85);
        preMeal.setFillColor(Color.BLUE);
        preMeal.setDrawCircleHole(false);
        preMeal.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return (float) 7.2;
            }
        });

        // Same construction as the pre-meal band, shading from the entries up to 3.9.
        LineDataSet lowFill = new LineDataSet(lowFillEntries, getString(R.string.pre_meal_target));
        lowFill.setAxisDependency(YAxis.AxisDependency.LEFT);
        lowFill.setDrawValues(false);
        lowFill.setColor(Color.TRANSPARENT);
        lowFill.setDrawCircles(false);
        lowFill.setLabel(getString(R.string.pre_meal_target));
        lowFill.setDrawFilled(true);
        lowFill.setFillAlpha(85);
        lowFill.setFillColor(0xff9999);
        lowFill.setDrawCircleHole(false);
        lowFill.setFillFormatter(new DefaultFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return (float) 3.9;
            }
        });



        /**
         * Add fill data to list
         */

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // This local list of line sets shadows the dataSets field; the scatter sets are already
        // wrapped in scatterDataSet above.
        dataSets.add(posMeal);
        dataSets.add(preMeal);
        dataSets.add(lowFill);

        /**
         * set data sets into List
         */


        LineData data = new LineData(dataSets);

        // Line and scatter data are drawn on the same axes, and the x index of both refers to the
        // same minute slot.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(data);
        combinedData.setData(scatterDataSet);

        mPointChart.setData(combinedData);
        mPointChart.invalidate();
    }

    /**
     * Gives every shared list and map a fresh instance, then fills the 1440 minute slots for
     * curDate and keys each reading's glucose by its time in millis.
     */
    private void setupData2(ArrayList<TrackerItem> beforeList, ArrayList<TrackerItem> afterList) {

        beforeHash = new HashMap<>();
        afterHash = new HashMap<>();
        timeStamps = new ArrayList<>();
        beforeMealEntries = new ArrayList<>();
        afterMealEntries = new ArrayList<>();
        postMealTargetEntries = new ArrayList<>();
        preMealTargetEntries = new ArrayList<>();
        lowLineEntries = new ArrayList<>();
        lowFillEntries = new ArrayList<>();

        // one timestamp per minute of the day
        for (int x = 0; x < 1440; x++) {
            // Slot x is the day's start plus x minutes in the default time zone, so x = 90 gives
            // 01:30 of curDate.
            Long timeInMillis = (new DateTime(curDate).withTimeAtStartOfDay().plusMinutes(x)).getMillis();
            timeStamps.add(timeInMillis);

        }

        for (int i = 0; i < beforeList.size(); i++) {
            Date date = DatetimeUtil.convertServerDateTimeToDate(beforeList.get(i).getDate());
            DateTime dateTime = new DateTime(date.getTime());
            // Two readings with the same time share one key, so the later one in the list replaces
            // the earlier.
            beforeHash.put(dateTime.getMillis(), beforeList.get(i).getGlucose());
        }

        for (int i = 0; i < afterList.size(); i++) {
            Date date = DatetimeUtil.convertServerDateTimeToDate(afterList.get(i).getDate());
            DateTime dateTime = new DateTime(date.getTime());
            afterHash.put(dateTime.getMillis(), afterList.get(i).getGlucose());
        }
        // The slots are built in rising order, and sorting keeps them ascending, which the x index
        // to time mapping relies on.
        Collections.sort(timeStamps);
    }


    /**
     * Configures touch, zoom, the left axis and the x-axis formatter; the formatter reads
     * timeStamps, so setupData2 must have filled it before the chart draws.
     */
    private void setupPointChart(boolean animate) {
        mPointChart.getDescription().setEnabled(false);
        mPointChart.setOnChartValueSelectedListener(this);
        mPointChart.setDrawGridBackground(false);

        // enable touch gestures
        mPointChart.setTouchEnabled(true);

        mPointChart.setMaxHighlightDistance(50f);

        // enable scaling and dragging
        mPointChart.setDragEnabled(true);
        mPointChart.setScaleEnabled(true);
        mPointChart.setMaxVisibleValueCount(200);
        mPointChart.setPinchZoom(true);
        Legend l = mPointChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setYOffset(5f);
        l.setXOffset(5f);
        l.setEnabled(false);

        YAxis leftAxis = mPointChart.getAxisLeft();
        // Starting the axis at 0 keeps the -2 placeholders from setPointData out of the visible
        // range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10, false);
        leftAxis.setXOffset(8f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        YAxis rightAxis = mPointChart.getAxisRight();
        rightAxis.setEnabled(false);


        XAxis xAxis = mPointChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to a slot index, and the modulo keeps it inside the
                // list, so 1439.7 shows slot 1439 and 1440 wraps to slot 0 (00:00).
                long timeMillis = timeStamps.get((int) value % timeStamps.size());
                return DatetimeUtil.formatFullTime(new DateTime(timeMillis), getActivity());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects arguments from newInstance. Selects the stored readings for the chosen day and
        // builds the chart from them only when at least one is found; otherwise the view is
        // returned without a chart.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_sugar_graph, container, false);
        View view = binding.getRoot();

        mPointChart = binding.pointScatterChart;

/*
 Check that all arguments are present
 */

        if (getArguments().containsKey(DATE) && getArguments().containsKey(YLABEL) && getArguments().containsKey(XLABEL)) {
            // Axis titles come straight from the arguments.
            binding.xAxisLabel.setText(getArguments().getString(XLABEL));
            binding.yAxisLabel.setText(getArguments().getString(YLABEL));

            curDate = getArguments().getLong(DATE);

            /*
            Set start date and end date to get all local readings in between dates
             */
            startDate = new Date(curDate);
            // Start of the chosen day at 00:00; the end below is that start plus 1439 minutes,
            // 23:59.
            DateTime startDateTime = (new DateTime(startDate)).withTimeAtStartOfDay();

            endDate = new Date(curDate);
            DateTime endDateTime = (new DateTime(endDate)).withTimeAtStartOfDay().plusMinutes(1439);
            ArrayList<TrackerItem> listSort = new ArrayList<>();
            ArrayList<TrackerItem> listA = new ArrayList<>();
            ArrayList<TrackerItem> listAfter = new ArrayList<>();


            // Both bounds are inclusive. Readings at exactly 00:00 or 23:59 of the day are
            // selected.
            for (int i = 0; i < BloodPressure.sharedInstance().getLocalBG(getContext()).size(); i++) {


                // Stored readings carry minute precision in the form parsed below, so they are
                // compared against whole-minute bounds.
                String dateString = ((TrackerItem) BloodPressure.sharedInstance().getLocalBG(getContext()).get(i)).getDate();
                try {
                    // If parsing fails, dateTime1 keeps the value from the previous reading, and
                    // this reading is judged by that earlier time.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString);
                    dateTime1 = new DateTime(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if ( !dateTime1.isBefore(startDateTime) && !dateTime1.isAfter(endDateTime)) {
                    listSort.add((TrackerItem) BloodPressure.sharedInstance().getLocalBG(getContext()).get(i));



                }

            }


            if (listSort.size() > 0) {
                for (int i = 0; i < listSort.size(); i++) {

                    // A true meal type goes into the list later passed as the before-meal readings
                    // and drawn in blue; false goes to the after-meal list. This local listA
                    // shadows the field of the same name.
                    if (listSort.get(i).getMealType()) {
                        listA.add(listSort.get(i));
                    } else {
                        listAfter.add(listSort.get(i));
                    }
                }

                // setupData2 replaces these with new instances anyway.
                if (beforeHash != null && afterHash != null && timeStamps.size() > 0) {
                    beforeHash.clear();
                    afterHash.clear();
                    timeStamps.clear();
                }

                // The fixed order data, chart setup, before-meal points, after-meal points, before
                // the views are switched back to show the chart.
                setupData2(listA, listAfter);
                setupPointChart(false);
                setPointData();
                setPointData2();
                AnimationUtils.showView(mPointChart, binding.progress, true, true);
            }


        }

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetBloodSugarList event) {
        if (event.getType() == 1) { //1 -> isSuccess

            // A reply for another day, or with two empty lists, leaves the current chart as it is.
            if ((event.getAfterList().size() > 0 || event.getBeforeList().size() > 0) && event.getDate() == curDate) {
                /*
                check if dates are the same date as selected
                 */

                if (beforeHash != null && afterHash != null && timeStamps.size() > 0) {
                    beforeHash.clear();
                    afterHash.clear();
                    timeStamps.clear();
                }

                setupData2(event.getBeforeList(), event.getAfterList());
                setupPointChart(false);
                setPointData();
                setPointData2();
                AnimationUtils.showView(mPointChart, binding.progress, true, true);

            }else {
                // Nothing to plot, but the progress state still has to be ended.
                AnimationUtils.showView(mPointChart, binding.progress, true, true);
            }


        } else {
            // A result other than success also tells the user that nothing was found.
            AnimationUtils.showView(mPointChart, binding.progress, true, true);
            Toast.makeText(getActivity(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();


        }

    }


    /**
     * Stays empty; the listener set in setPointData2 handles selections while data is shown.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects; events are received only
        // while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering on stop means list events that arrive while the fragment is stopped are
        // not received here.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }

    /**
     * A failed list load ends the progress state and shows a not-found message, leaving any chart
     * already drawn in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed event) {

        AnimationUtils.showView(mPointChart, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();
    }
}
