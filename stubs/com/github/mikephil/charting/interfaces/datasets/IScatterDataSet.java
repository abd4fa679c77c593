// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet extends IDataSet {
    float getScatterShapeSize();
}
