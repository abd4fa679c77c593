// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public final class SamplePoint {
    private final Value value = new Value();
    private long startMillis, endMillis;

    SamplePoint() { }

    public DataType getDataType() { return DataType.DT_CONTINUOUS_STEPS_DELTA; }

    public SamplePoint setTimeInterval(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }
    public Value getFieldValue(Field field) { return value; }
}
