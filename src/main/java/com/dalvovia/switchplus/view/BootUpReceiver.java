/*
 * On any broadcast it receives, schedules an inexact repeating wake-up alarm that first fires
 * about one second later and then every 1000 ms, delivering a pending intent aimed at
 * SplashScreenActivity.
 */
package com.dalvovia.switchplus.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        Intent intent1 = new Intent(context, SplashScreenActivity.class);
        PendingIntent pendingIntent= PendingIntent.getService(context,0,intent1,PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+1000,1000,pendingIntent);
    }
}
