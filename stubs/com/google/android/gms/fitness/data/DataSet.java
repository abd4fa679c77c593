// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataSource source;
    private final List<DataPoint> points = new ArrayList<>();

    private DataSet(DataSource source) {
        this.source = source;
    }

    public static DataSet create(DataSource source) { return new DataSet(source); }
    public DataType getDataType() { return source.getDataType(); }
    public DataPoint createDataPoint() { return new DataPoint(source.getDataType()); }
    public void add(DataPoint point) { points.add(point); }
    public List<DataPoint> getDataPoints() { return points; }
}
