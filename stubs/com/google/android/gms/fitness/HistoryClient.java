// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    private final Context context;

    HistoryClient(Context context) {
        this.context = context;
    }

    /** One bucket per bucket span over the range; a bucket holds a point when the data file has that day. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        return Tasks.forResult(read(request));
    }

    /** Per bucket when the request buckets by time, else one data set per requested type (empty: only steps are kept). */
    DataReadResponse read(DataReadRequest request) {
        if (request.getAggregateType() == null) return new DataReadResponse(new ArrayList<Bucket>());
        List<Bucket> buckets = new ArrayList<>();
        long span = request.getBucketMillis() > 0 ? request.getBucketMillis() : TimeUnit.DAYS.toMillis(1);
        for (long start = request.getStartMillis(); start < request.getEndMillis(); start += span) {
            long end = Math.min(start + span, request.getEndMillis());
            DataSet set = DataSet.create(new DataSource.Builder().setAppPackageName(context)
                    .setDataType(request.getAggregateType()).setType(DataSource.TYPE_DERIVED).build());
            int steps = FitnessStandIn.stepsOn(context, start);
            if (steps >= 0) {
                DataPoint point = set.createDataPoint().setTimeInterval(start, end, TimeUnit.MILLISECONDS);
                point.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).setInt(steps);
                set.add(point);
            }
            buckets.add(new Bucket(start, end, set));
        }
        return new DataReadResponse(buckets);
    }
}
