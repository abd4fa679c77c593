/*
 * Handles Firebase Cloud Messaging callbacks for the app. A message with a data payload schedules
 * a one-off job on MyJobService through Firebase JobDispatcher. A message with a notification
 * payload is shown twice: as a short toast posted to the main thread, and as a system notification
 * built by sendNotification. Token refreshes are passed to sendRegistrationToServer.
 * sendNotification is static and takes any Context, so code outside this service can post the same
 * kind of notification.
 */
package com.dalvovia.switchplus.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.MainActivity;

import needle.Needle;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public String callTag = "TestCall";


    /**
     * The dispatcher is backed by Google Play services and sets no trigger, constraints or
     * recurrence, so the job runs under the builder defaults with the fixed tag.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    @RequiresApi(api = 24)
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            new StringBuilder("Message data payload: ").append(message.getData()).toString();
            // Any non-empty data map leads to a scheduled job, whatever keys it holds.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            message.getNotification().getBody();

            // onMessageReceived runs off the main thread, and a Toast needs a Looper thread, so
            // the toast is posted through Needle to the main thread.
            Needle.onMainThread().execute(new Runnable() {
                @Override public void run() {
                    // Title and body are joined with ": "; by Java string concatenation a null
                    // title or body shows as the text "null".
                    Toast.makeText(getApplication().getApplicationContext(), message.getNotification().getTitle()
                            + ": " + message.getNotification().getBody(), Toast.LENGTH_SHORT).show();
                }
            });



            // The system notification is posted straight after the toast is queued, so both appear
            // for every notification payload.
            sendNotification(this, message.getNotification().getTitle(), message.getNotification().getBody());
        }

    }

    /**
     * Called when a new token is generated.
     */
    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    private void handleNow() {
    }

    /**
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    public static void sendNotification(Context context, String messageTitle, String messageBody) {
        // Tapping the notification opens MainActivity; with CLEAR_TOP, if MainActivity is already
        // in the task, the activities above it are closed and it comes to the front.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be sent only once, and every call uses request
        // code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The channel id comes from a string resource, so it follows the device language; the
        // builder and the channel created below share this same id.
        String channelId = context.getString(R.string.successfully_joined);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.app_launcher_with_bg)
                        .setColor(context.getResources().getColor(R.color.colorAccent))
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This name is what the system settings show for the channel.
            String channelName = "Channel human readable title";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            // Creating a channel whose id already exists adds no second channel, so this can run
            // on every call.
            notificationManager.createNotificationChannel(mChannel);
        }

        // The fixed id 0 makes each new notification replace the previous one rather than stack.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
