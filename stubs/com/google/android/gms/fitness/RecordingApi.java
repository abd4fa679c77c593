// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

public class RecordingApi {
    RecordingApi() { }

    public PendingResult<Status> subscribe(GoogleApiClient client, DataType type) {
        return PendingResults.immediatePendingResult(new Status(FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED));
    }
}
