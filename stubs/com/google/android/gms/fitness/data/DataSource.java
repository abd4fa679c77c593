// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;

    private DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() { return dataType; }

    public static final class Builder {
        private DataType dataType;

        public Builder setAppPackageName(Context context) { return this; }
        public Builder setDataType(DataType type) { dataType = type; return this; }
        public Builder setStreamName(String name) { return this; }
        public Builder setType(int type) { return this; }
        public DataSource build() { return new DataSource(dataType); }
    }
}
