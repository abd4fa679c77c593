// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public final class DataSourcesRequest {
    private DataSourcesRequest() { }

    public static final class Builder {
        public Builder setDataTypes(DataType... types) { return this; }
        public Builder setDataSourceTypes(int... types) { return this; }
        public DataSourcesRequest build() { return new DataSourcesRequest(); }
    }
}
