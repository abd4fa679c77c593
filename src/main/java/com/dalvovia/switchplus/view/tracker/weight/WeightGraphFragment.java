/*
 * Shows one week of weight readings as a scatter chart with one point per day. onViewCreated reads
 * the week number and date range from the arguments, keeps the locally stored weight entries whose
 * dates fall in that range, and expands them through getDefaultDateMaps into one item per day.
 * init2 then fills the parallel dayLabels and weights arrays, configures the chart, whose x-axis
 * formatter reads dayLabels, and plots the weights. While started the fragment is registered on
 * EventBus; a weight-list result for the same week redraws the chart the same way, and a failure
 * shows a toast. Tapping a point shows its weight in kg.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal.BloodPressure;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.FragmentWeightGraphBinding;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.entity.Tracker;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;

public class WeightGraphFragment extends Fragment implements OnChartValueSelectedListener {

    private FragmentWeightGraphBinding binding;
    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String WEEK = "week";
    private static final String S_DATE = "sDate";
    private static final String E_DATE = "eDate";

    private static final String XLABEL = "xlabel";
    private static final String YLABEL = "ylabel";
    private static final String GRAPH_DATA = "data";

    private ProgressDialog mDialog;

    private ScatterChart mPointChart;

    /**
     * Rebuilt by setPointData only when the label and weight arrays are non-empty and of equal
     * length. Otherwise the previous list is plotted again.
     */
    public ArrayList<Entry> entries;

    private Date startDate;
    private Date endDate;

    private long sDate;
    private long eDate;

    /**
     * Parallel arrays filled by setupData: index i holds the day label and the weight for the
     * chart point at x = i.
     */
    public String[] dayLabels;
    public float[] weights;

    /**
     * Holds the date parsed from the current locally stored entry during the filtering loop in
     * onViewCreated.
     */
    private DateTime dateTime1;
    /**
     * Week number from the arguments. Results for any other week are ignored in the weight-list
     * event handler.
     */
    private int curWeek;

    private HashMap<String, Integer> values = new HashMap<>();

    private int listSize = 0;

    private void init(ArrayList<TrackerItem> list) {

        Tracker tracker = new Tracker();
        ArrayList<PointGraphItem> pgi = new ArrayList<PointGraphItem>();
        for(int i = 0; i < list.size(); i++) {
            PointGraphItem dt = new PointGraphItem();
            dt.setId(list.get(i).getId());
            dt.setDate(list.get(i).getDate());
            dt.setWeight(list.get(i).getWeight());
            pgi.add(dt);
        }
        tracker.setGraphData(pgi);

        setupData(tracker.getGraphData());
        setupPointChart();
        setPointData();
    }

    /**
     * The order matters: setupData fills the arrays, setupPointChart installs the formatter that
     * reads dayLabels, and setPointData builds entries from weights.
     */
    private void init2(ArrayList<PointGraphItem> list) {

        Tracker tracker = new Tracker();
        tracker.setGraphData(list);

        setupData(tracker.getGraphData());
        setupPointChart();
        setPointData();
    }

    private void networkCall(long sDate, long eDate) {

        if(!Util.hasInternet(getActivity())) {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(mPointChart, binding.progress, false, true);
            MessageController.init().initNetwork(393219, new Object[]{DatetimeUtil.convertDateServer(new DateTime(sDate)), DatetimeUtil.convertDateServer(new DateTime(eDate)), curWeek});
        }

    }

    /**
     * The dates are epoch milliseconds. onViewCreated needs all three arguments present, or it
     * draws nothing.
     */
    public static Fragment newInstance(int week, long sDate, long eDate) {
        Fragment fragment = new WeightGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WEEK, week);
        bundle.putLong(S_DATE, sDate);
        bundle.putLong(E_DATE, eDate);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void setPointData() {

        if(dayLabels.length > 0 && weights.length > 0 && dayLabels.length == weights.length) {
            entries = new ArrayList<>();
            for(int i = 0; i < weights.length; i++) {
                // The x value is the day's position in the week, not a timestamp. Days without a
                // reading carry -2, which is below the left axis minimum of 0.
                entries.add(new Entry(i, weights[i]));
            }

        }

        // The data set label is empty because setupPointChart disables the legend.
        ScatterDataSet set1 = new ScatterDataSet(entries, "");
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setColor(Color.BLUE);
        set1.setScatterShapeSize(20);
        set1.setDrawValues(false);
        set1.setDrawIcons(false);

        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        ScatterData data = new ScatterData(dataSets);

        mPointChart.setData(data);
        mPointChart.invalidate();

    }

    /**
     * Sizes both arrays to the list, so an empty list gives empty arrays and setPointData then
     * skips rebuilding entries.
     */
    private void setupData(ArrayList<PointGraphItem> list) {

        dayLabels = new String[list.size()];
        weights = new float[list.size()];

        for(int i = 0; i < list.size(); i++) {
            dayLabels[i] = DatetimeUtil.formatDay(list.get(i).getDate(), getActivity());
            weights[i] = (float) list.get(i).getWeight();
        }
    }

    private void setupPointChart() {

        mPointChart.getDescription().setEnabled(false);

        mPointChart.setOnChartValueSelectedListener(this);

        mPointChart.setDrawGridBackground(false);

        // enable touch gestures
        mPointChart.setTouchEnabled(true);

        // A tap farther than this distance from every point selects nothing, so no toast appears.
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
        // The axis starts at 0, so the -2 placeholders of days without a reading are not within
        // the axis range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10, false);
        leftAxis.setXOffset(8f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mPointChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = mPointChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Seven labels are forced, one per day of a week, and may fall at fractional positions.
        // The formatter truncates them.
        xAxis.setLabelCount(7, true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is truncated and wrapped by the label count. For example, with 7
                // labels 3.8 gives index 3 and 7.0 wraps to index 0.
                return dayLabels[(int) value % dayLabels.length];
            }
        });
    }

    private void swapWithFitData(final Map<DateTime, Float> srcMap, final HashMap<DateTime, Float> newMap){
        Set<DateTime> set = newMap.keySet();
        for(DateTime key : set) {
            if(srcMap.containsKey(key)) {
                srcMap.put(key, newMap.get(key));
            }
        }
    }

    /**
     * Returns one item per calendar day from sDate to eDate inclusive. Each day carries the id and
     * weight of a matching reading, or the placeholder values.
     */
    public ArrayList<PointGraphItem> getDefaultDateMaps(ArrayList<TrackerItem> list) {

        DateTime startTime = new DateTime(sDate);
        DateTime endTime = new DateTime(this.eDate);

        // Days.daysBetween counts whole days. A start and end six days apart give 6, and the loop
        // below then makes 7 items (i = 0..6).
        int days = Days.daysBetween(startTime, endTime).getDays();
        ArrayList<PointGraphItem> defaults = new ArrayList<>();

        // one placeholder entry per day; -2 marks a day without a measurement
        for(int i = 0; i <= days; i++) {
            PointGraphItem item = new PointGraphItem();
            item.setDate(DatetimeUtil.convertDateServer(startTime.plusDays(i)));
            item.setWeight(-2.0);
            // An id of 0 marks the placeholder as having no stored record.
            item.setId(0L);
            defaults.add(item);
        }

        for(int i = 0; i < defaults.size(); i++) {
            for(int k = 0; k < list.size(); k++) {
                // Matching compares date strings, so the readings must use the same format that
                // convertDateServer produces. If two readings share a date, the later one in the
                // list wins, and readings outside the range are dropped.
                if(defaults.get(i).getDate().equals(list.get(k).getDate())) {
                    defaults.get(i).setId(list.get(k).getId());
                    defaults.get(i).setWeight(list.get(k).getWeight());
                }
            }
        }

        return defaults;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight_graph, container, false);
        View v = binding.getRoot();
        // The chart view comes from the data-binding layout and is used by every chart method
        // below.
        mPointChart = binding.pointScatterChart;

        binding.xAxisLabel.setText(getString(R.string.days));
        binding.yAxisLabel.setText(getString(R.string.weight));

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is loaded unless all three keys set by newInstance are present.
        if(getArguments().containsKey(WEEK) && getArguments().containsKey(S_DATE) && getArguments().containsKey(E_DATE)) {

            sDate = getArguments().getLong(S_DATE);
            eDate = getArguments().getLong(E_DATE);
            curWeek = getArguments().getInt(WEEK);

             startDate = new Date(sDate);
             // Truncating to midnight lets a reading dated on the start day pass the not-before
             // check whatever the time of day in sDate.
             DateTime startDay = new DateTime(startDate).withTimeAtStartOfDay();

             endDate = new Date(eDate);
             // The window runs from the start of sDate's day to the start of the day after eDate.
             // The start is inclusive and the end exclusive, and parsed dates fall at midnight.
             DateTime endDay = new DateTime(endDate).withTimeAtStartOfDay().plusDays(1);

            ArrayList<TrackerItem> tmpArry = new ArrayList<>();
            // Filters the locally stored weight entries to the ones in this week's window.
            for(int i = 0; i < BloodPressure.sharedInstance().getLocalW(getContext()).size(); i++) {
                String stringDate = BloodPressure.sharedInstance().getLocalW(getContext()).get(i).getDate();
                Date date = null;
                try {
                    // Stored date strings are parsed as year-month-day with the default time zone,
                    // giving midnight of that day.
                    date = new SimpleDateFormat("y-MM-dd").parse(stringDate);
                    dateTime1 = new DateTime(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if(!dateTime1.isBefore(startDay) && dateTime1.isBefore(endDay)) {
                    tmpArry.add(BloodPressure.sharedInstance().getLocalW(getContext()).get(i));
                }
            }

            // When no stored reading falls in the window, the chart is left without data.
            if(tmpArry.size() > 0) {
                init2(getDefaultDateMaps(tmpArry));
            }

        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetWeightList event) {
        AnimationUtils.showView(mPointChart, binding.progress, true, true);
        if(event.getType() == 1) {
            if(event.getList().size() > 0 && event.getWeek() == curWeek) {
                init2(getDefaultDateMaps(event.getList()));
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.list_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while stopped do not
        // reach this fragment. The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // The weight is shown as recorded, e.g. 72.8 shows as "72.8".
        Toast.makeText(getActivity(), e.getY() + " " + getString(R.string.kg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed event) {

        AnimationUtils.showView(mPointChart, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.failed_to_get_list), Toast.LENGTH_SHORT).show();

    }

}
