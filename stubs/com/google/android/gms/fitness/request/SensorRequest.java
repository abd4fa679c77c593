// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {
    private SensorRequest() { }

    public static final class Builder {
        public Builder setDataSource(DataSource source) { return this; }
        public Builder setDataType(DataType type) { return this; }
        public Builder setSamplingRate(long interval, TimeUnit unit) { return this; }
        public SensorRequest build() { return new SensorRequest(); }
    }
}
