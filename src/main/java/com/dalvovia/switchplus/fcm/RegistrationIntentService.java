/*
 * enqueueWork queues an intent under job id 42, which must be the same on every call for this
 * class; onHandleWork receives each intent on a background thread.
 */
package com.dalvovia.switchplus.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class RegistrationIntentService extends JobIntentService {
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, RegistrationIntentService.class, 42, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
    }
}
