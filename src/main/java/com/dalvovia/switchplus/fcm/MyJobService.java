/*
 * Target of the jobs scheduled for data messages; both callbacks return false, reporting no work
 * still running and asking for no reschedule.
 */
package com.dalvovia.switchplus.fcm;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "TestCall";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
