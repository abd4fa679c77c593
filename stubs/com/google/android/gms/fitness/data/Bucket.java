// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class Bucket {
    private final long start, end;
    private final DataSet dataSet;

    public Bucket(long start, long end, DataSet dataSet) {
        this.start = start;
        this.end = end;
        this.dataSet = dataSet;
    }

    public List<DataSet> getDataSets() { return Collections.singletonList(dataSet); }
}
