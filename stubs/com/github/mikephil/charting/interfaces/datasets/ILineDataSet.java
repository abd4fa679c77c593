// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.IFillFormatter;

public interface ILineDataSet extends IDataSet {
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
    IFillFormatter getFillFormatter();
}
