// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

public class CombinedData extends ChartData<IDataSet> {
    private LineData lineData;
    private ScatterData scatterData;

    public CombinedData() {
        super(new ArrayList<IDataSet>());
    }

    public void setData(LineData data) { lineData = data; rebuild(); }
    public void setData(ScatterData data) { scatterData = data; rebuild(); }
    public LineData getLineData() { return lineData; }
    public ScatterData getScatterData() { return scatterData; }

    private void rebuild() {
        dataSets.clear();
        if (lineData != null) dataSets.addAll(lineData.getDataSets());
        if (scatterData != null) dataSets.addAll(scatterData.getDataSets());
    }
}
