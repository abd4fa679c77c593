// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Unlike MPAndroidChart, which draws axes, labels and grid lines, this stub draws only the data
 * points and the left axis's limit lines.
 */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private int gridBackgroundColor = 0xfff0f0f0;
    private boolean drawGridBackground;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    /**
     * Dragging, scaling, pinch zoom and the visible value cap do nothing here, while the library
     * applies them.
     */
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setMaxVisibleValueCount(int count) { }
    public void setPinchZoom(boolean enabled) { }

    private float minX, maxX, minY, maxY;

    private void computeRange() {
        minX = 0; maxX = 1;
        minY = axisLeft.getAxisMinimumSetting() != null ? axisLeft.getAxisMinimumSetting() : 0; maxY = minY + 1;
        for (Object o : data.getDataSets()) {
            for (Entry e : ((IDataSet) o).getEntries()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        for (LimitLine l : axisLeft.getLimitLines()) maxY = Math.max(maxY, l.getLimit());
        maxY *= 1.1f;
    }

    private float px(float x) { return (x - minX) / (maxX - minX) * (getWidth() - 20) + 10; }
    private float py(float y) { return getHeight() - 10 - (y - minY) / (maxY - minY) * (getHeight() - 20); }

    @Override
    protected void drawData(Canvas canvas) {
        computeRange();
        if (drawGridBackground) canvas.drawColor(gridBackgroundColor);
        for (LimitLine l : axisLeft.getLimitLines()) {
            paint.setColor(l.getLineColor());
            canvas.drawLine(0, py(l.getLimit()), getWidth(), py(l.getLimit()), paint);
            paint.setColor(l.getTextColor());
            canvas.drawText(l.getLabel(), getWidth() - 100, py(l.getLimit()) - 2, paint);
        }
        for (Object o : data.getDataSets()) {
            IDataSet set = (IDataSet) o;
            paint.setColor(set instanceof ILineDataSet ? ((ILineDataSet) set).getFillColor() : set.getColor());
            for (Entry e : set.getEntries()) {
                if (set instanceof ILineDataSet) {
                    // Line sets are drawn as separate vertical strokes down to minY, not as the
                    // connected line the library draws.
                    canvas.drawLine(px(e.getX()), py(e.getY()), px(e.getX()), py(minY), paint);
                } else if (e.getY() >= minY) {
                    canvas.drawCircle(px(e.getX()), py(e.getY()), 6, paint);
                }
            }
        }
    }

    /** Plain tap selection: the nearest point of a non-line data set is reported to the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || data == null || selectionListener == null || !highlightPerTap) return true;
        computeRange();
        Entry best = null;
        int bestSet = -1;
        float bestDist = maxHighlightDistance * getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet set = (IDataSet) data.getDataSets().get(i);
            if (set instanceof ILineDataSet) continue;
            for (Entry e : set.getEntries()) {
                float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY()) - event.getY());
                if (d <= bestDist) { bestDist = d; best = e; bestSet = i; }
            }
        }
        if (best == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        return true;
    }
}
