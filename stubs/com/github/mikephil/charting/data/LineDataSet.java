// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Circle, fill, alpha and fill-formatter settings are stored but not drawn; the chart stub paints
 * each line set in its fill colour whatever drawFilled says.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean drawCircles = true, drawCircleHole = true, drawFilled;
    private int fillColor = 0xff8cEaff, fillAlpha = 85;
    private IFillFormatter fillFormatter = new DefaultFillFormatter();

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillFormatter(IFillFormatter formatter) { fillFormatter = formatter; }
    @Override public IFillFormatter getFillFormatter() { return fillFormatter; }
}
