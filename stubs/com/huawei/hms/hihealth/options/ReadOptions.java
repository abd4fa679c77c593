// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.concurrent.TimeUnit;

public final class ReadOptions {
    private final long startMillis, endMillis;

    private ReadOptions(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public long getStartMillis() { return startMillis; }
    public long getEndMillis() { return endMillis; }

    public static final class Builder {
        private long startMillis, endMillis;

        public Builder read(DataType type) { return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }
        public ReadOptions build() { return new ReadOptions(startMillis, endMillis); }
    }
}
