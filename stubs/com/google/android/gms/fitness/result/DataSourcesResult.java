// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;

import java.util.List;

public class DataSourcesResult implements Result {
    private final List<DataSource> dataSources;

    public DataSourcesResult(List<DataSource> dataSources) {
        this.dataSources = dataSources;
    }

    public List<DataSource> getDataSources() { return dataSources; }
    @Override public Status getStatus() { return Status.RESULT_SUCCESS; }
}
