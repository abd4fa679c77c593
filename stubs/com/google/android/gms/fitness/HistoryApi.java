// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.tasks.Tasks;

public class HistoryApi {
    HistoryApi() { }

    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        DataReadResponse response = new HistoryClient(client.getContext()).read(request);
        return PendingResults.immediatePendingResult(new DataReadResult(response.getBuckets(), response.getDataSets()));
    }

    /** The phone keeps no other data than the data file; inserts are accepted and dropped. */
    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
