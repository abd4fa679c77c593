// Stand-in for firebase-jobdispatcher's JobService (not served here): a Service that runs onStartJob when started.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * This stub runs onStartJob from onStartCommand with an intent's tag, not through the library's
 * dispatcher.
 */
public abstract class JobService extends Service {
    static final String EXTRA_TAG = "jobdispatcher.tag";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(intent == null ? null : intent.getStringExtra(EXTRA_TAG)))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
