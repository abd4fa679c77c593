// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike the library, this stub never draws the legend or description it holds.
 */
public abstract class Chart<T extends ChartData> extends View {
    protected T data;
    protected Description description = new Description();
    protected final Legend legend = new Legend();
    protected OnChartValueSelectedListener selectionListener;
    protected String noDataText = "No chart data available.";
    protected float maxHighlightDistance = 500f;
    protected boolean highlightPerTap = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) { this.data = data; invalidate(); }
    public T getData() { return data; }
    public void setNoDataText(String text) { noDataText = text; }
    public Description getDescription() { return description; }
    public void setDescription(Description desc) { description = desc; }
    public Legend getLegend() { return legend; }
    public void setExtraOffsets(float left, float top, float right, float bottom) { }
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setTouchEnabled(boolean enabled) { setClickable(enabled); }
    public void setMaxHighlightDistance(float distDp) { maxHighlightDistance = distDp; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }
    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return selectionListener; }
    /**
     * This does nothing here, where the library marks the given values; animateY below only
     * redraws and does not animate.
     */
    public void highlightValues(Highlight[] highs) { }
    public void notifyDataSetChanged() { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis, Easing.EasingOption option) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(0xff000000);
            canvas.drawText(noDataText, 10, getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
