// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final DataType aggregateType;
    private final long startMillis, endMillis, bucketMillis;

    private DataReadRequest(Builder b) {
        aggregateType = b.aggregateType;
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        bucketMillis = b.bucketMillis;
    }

    public DataType getAggregateType() { return aggregateType; }
    public long getStartMillis() { return startMillis; }
    public long getEndMillis() { return endMillis; }
    public long getBucketMillis() { return bucketMillis; }

    public static final class Builder {
        private DataType aggregateType;
        private long startMillis, endMillis, bucketMillis;

        /**
         * Calls to read, setLimit and enableServerQueries do nothing in this stub; Google Fit
         * records them in the request.
         */
        public Builder read(DataType type) { return this; }
        public Builder setLimit(int limit) { return this; }
        public Builder enableServerQueries() { return this; }
        public Builder aggregate(DataType input, DataType output) { aggregateType = output; return this; }
        public Builder bucketByTime(int duration, TimeUnit unit) { bucketMillis = unit.toMillis(duration); return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }
        public DataReadRequest build() { return new DataReadRequest(this); }
    }
}
