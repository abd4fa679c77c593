// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the minimum and the limit lines affect drawing here; label count, grid lines, granularity
 * and formatter are stored but unused.
 */
public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private IAxisValueFormatter valueFormatter;
    private Float axisMinimum;
    private int labelCount = 6;
    private boolean forceLabels, drawGridLines = true, granularityEnabled;

    public void setAxisMinimum(float min) { axisMinimum = min; }
    public Float getAxisMinimumSetting() { return axisMinimum; }
    public void setLabelCount(int count) { labelCount = count; }
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void addLimitLine(LimitLine l) { limitLines.add(l); }
    public List<LimitLine> getLimitLines() { return limitLines; }
}
