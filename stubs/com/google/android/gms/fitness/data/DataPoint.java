// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final Value steps = new Value();
    private long startMillis, endMillis;

    DataPoint(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() { return dataType; }

    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }
    /**
     * Every field returns the one int value here; Google Fit keeps a separate value for each field
     * of the type.
     */
    public Value getValue(Field field) { return steps; }
    public DataPoint setIntValues(int... values) { steps.setInt(values[0]); return this; }
    public DataPoint setFloatValues(float... values) { steps.setInt(Math.round(values[0])); return this; }
}
