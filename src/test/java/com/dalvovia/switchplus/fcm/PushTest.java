/*
 * Robolectric tests of the app's push entry points: a Firebase message handled by
 * MyFirebaseMessagingService, a push kit message handled by MyPushKitService, and the boot
 * broadcast that schedules an alarm. The two private helpers read the posted notification from the
 * shadow NotificationManager and check which activity it opens. Each message test asserts that
 * exactly one notification was posted.
 */
package com.dalvovia.switchplus.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvovia.switchplus.hcm.pushkit.MyPushKitService;
import com.dalvovia.switchplus.view.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fails if the test posted no notification or more than one, then returns that single
        // notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static void assertOpensMainActivity(Notification notification) {
        // contentIntent is a PendingIntent, and the shadow hands back the Intent it wraps, so its
        // component can be compared.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void firebaseMessageShowsNotificationAndToastAndHandsDataToJobService() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // The message carries the data pair kind=reminder plus a notification title and body.
        service.onMessageReceived(new RemoteMessage("clinic", Collections.singletonMap("kind", "reminder"),
                new RemoteMessage.Notification("Reminder", "Take your medicine")));
        // Idling the main looper runs work the service posted there before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = onlyNotification();
        assertEquals("Reminder", shadowOf(notification).getContentTitle().toString());
        assertEquals("Take your medicine", shadowOf(notification).getContentText().toString());
        assertOpensMainActivity(notification);
        // The toast joins title and body with ": ", so "Reminder" and "Take your medicine" give
        // "Reminder: Take your medicine".
        assertEquals("Reminder: Take your medicine", ShadowToast.getTextOfLatestToast());
        // The data is handed on by starting MyJobService; the next started service must be that
        // class.
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
    }

    @Test
    public void pushKitMessageShowsNotification() {
        MyPushKitService service = Robolectric.setupService(MyPushKitService.class);

        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage("clinic", Collections.emptyMap(),
                new com.huawei.hms.push.RemoteMessage.Notification("Appointment", "Tomorrow 9:00")));

        Notification notification = onlyNotification();
        assertEquals("Appointment", shadowOf(notification).getContentTitle().toString());
        assertOpensMainActivity(notification);
    }

    @Test
    public void bootBroadcastSetsTheRepeatingAlarm() {
        // The app receives ACTION_BOOT_COMPLETED as a broadcast, and the looper is idled so its
        // receiver runs.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm must be an RTC_WAKEUP repeating alarm with an interval of 1000 ms.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(1000, alarm.getIntervalMs());
    }
}
