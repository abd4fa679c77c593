/*
 * Draws a scatter chart of daily step counts taken from a JSON tracker payload, with a horizontal
 * line at the user's step goal. onCreateView parses the arguments into lists, then calls three
 * steps in order: setupData builds the day labels, step values and their total; setupPointChart
 * configures the axes and goal line; setPointData builds the points. The last two both read the
 * arrays setupData fills. Each created view appends its total to the static totalAvgStepArr, which
 * is shared by all instances. totalAvgPerWeek reads that list by index, and onDestroy of any
 * instance empties it.
 */
package com.dalvovia.switchplus.view.tracker.step;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentStepGraphBinding;
import com.dalvovia.switchplus.entity.PointGraphItem;
import com.dalvovia.switchplus.entity.Tracker;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.EndlessRecyclerOnScrollListener;
import com.dalvovia.switchplus.util.TrackerUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StepGraphFragment extends Fragment implements OnChartValueSelectedListener {

    /**
     * Holds one total per onCreateView call, in call order since the last clear, for every
     * instance together.
     */
    public static ArrayList<Integer> totalAvgStepArr = new ArrayList<Integer>();
    public ArrayList<Entry> entries = new ArrayList<>();

    private HashMap<String, Integer> values = new HashMap<String, Integer>();
    public String[] dayLabels;
    public int[] stepValues;

    private CombinedChart mPointChart;
    private static final String YLABEL = "ylabel";
    private static final String XLABEL = "xlabel";
    private static final String GRAPH_DATA = "data";

    private FragmentStepGraphBinding binding;
    private ArrayList<PointGraphItem> lists;
    /**
     * Sum of stepValues, reset at the start of each setupData call.
     */
    public int sTotalAvgSteps = 0;

    public static Fragment newInstance(String ylabel, String xlabel, String graphData) {
        Fragment fragment = new StepGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putString(YLABEL,ylabel);
        bundle.putString(XLABEL,xlabel);
        bundle.putString(GRAPH_DATA,graphData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each day becomes a point at x = its index and y = its step count, which lets the x-axis
     * formatter map x back to dayLabels. With no data, the chart still gets an empty data set.
     */
    private void setPointData() {
        entries.clear();
        if(dayLabels.length > 0  && stepValues.length > 0 && dayLabels.length == stepValues.length) {
            for( int i = 0; i < stepValues.length; i++) {
                entries.add(new Entry(i, stepValues[i]));
            }
        }

        ScatterDataSet set1 = new ScatterDataSet(entries, "");

        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setColor(Color.BLUE);
        set1.setScatterShapeSize(20f);
        set1.setDrawValues(false);
        set1.setDrawIcons(false);

        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        ScatterData data = new ScatterData(dataSets);

        CombinedData cd = new CombinedData();
        cd.setData(data);

        mPointChart.setData(cd);
        mPointChart.invalidate();
    }

    private void setupData() {
        // Reset first so a second call does not add to the previous total. For example, values
        // 5000, 7000 and 9000 give 21000, which is appended to totalAvgStepArr.
        sTotalAvgSteps = 0;
        dayLabels = new String[lists.size()];
        stepValues = new int[lists.size()];
        for( int i = 0; i < lists.size(); i++) {
            dayLabels[i] = DatetimeUtil.formatDay(lists.get(i).getDate(), getActivity());
            stepValues[i] = lists.get(i).getValue();
            sTotalAvgSteps += stepValues[i];
            String tag = EndlessRecyclerOnScrollListener.TAG;
            int stepValue = stepValues[i];
        }
        totalAvgStepArr.add(sTotalAvgSteps);
    }

    private void setupPointChart() {
        mPointChart.getDescription().setEnabled(false);
        mPointChart.setOnChartValueSelectedListener(this);
        mPointChart.setDrawGridBackground(true);
        mPointChart.setGridBackgroundColor(Color.WHITE);
        mPointChart.setTouchEnabled(true);

        // A tap selects a point only within 50 dp of it; the selection is passed to
        // onValueSelected.
        mPointChart.setMaxHighlightDistance(50f);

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
        // Steps start at 0, and 10 labels are requested without forcing exact spacing.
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
        // The true flag forces exactly seven labels spread across the axis.
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The float position is truncated to an index, then wrapped by the label count.
                // With seven labels, 8.0 gives dayLabels[1] and 2.6 gives dayLabels[2].
                return dayLabels[(int) v % dayLabels.length];
            }
        });

        // Falls back to the default target when no goal has been stored
        float stepGoal = TrackerUtil.getStepGoal(getActivity()) == 0 ? StepTrackerActivity.TOTAL_STEPS : TrackerUtil.getStepGoal(getActivity());
        // The line sits on the left axis at the goal value, for example at 10000 when that goal is
        // stored, and is labelled with the step target text.
        LimitLine limit = new LimitLine(stepGoal, getString(R.string.step_target));
        limit.setLineWidth(2f);
        limit.setTextSize(9f);
        limit.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        limit.setLineColor(ContextCompat.getColor(getContext(), R.color.darkOrange));
        mPointChart.getAxisLeft().addLimitLine(limit);
    }


    /**
     * Divides the stored total by 7 with integer division, whatever the number of days in that
     * graph: 21000 gives 3000 and 20000 gives 2857. A negative index returns 0; an index at or
     * past the list size throws IndexOutOfBoundsException.
     */
    public static int totalAvgPerWeek(int totalAvgSpinner) {
        return  totalAvgSpinner >= 0 ? totalAvgStepArr.get(totalAvgSpinner) / 7 : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_graph, container, false);
        View rootView = binding.getRoot();
        mPointChart = binding.pointScatterChart;
        // getArguments must be non-null, which newInstance ensures. setupData reads lists.size()
        // without a check, so all three keys must be present.
        if (getArguments().containsKey(GRAPH_DATA) && getArguments().containsKey(YLABEL) && getArguments().containsKey(XLABEL)) {
            binding.xAxisLabel.setText(getArguments().getString(XLABEL));
            binding.yAxisLabel.setText(getArguments().getString(YLABEL));

            lists = Tracker.fromJson(getArguments().getString(GRAPH_DATA)).getGraphData();
        }
        setupData();
        setupPointChart();
        setPointData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared totals for every instance, not only the entry this instance added.
        if (totalAvgStepArr.size() > 0 ) totalAvgStepArr.clear();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        // The step count is cast to int before display, so 7500.0 is shown as "7500" followed by
        // the steps string.
        Toast.makeText(getActivity(),(int)e.getY() + " " + getString(R.string.steps),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {

    }

}
