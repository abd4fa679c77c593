package com.dalvovia.switchplus.hcm.pushkit;

import android.content.Intent;

import com.dalvovia.switchplus.fcm.MyFirebaseMessagingService;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * Receives token callbacks from the HMS push service and relays them inside the app as a
 * broadcast.
 */
public class MyPushKitService extends HmsMessageService {
    private static final String TAG = "PushKitLog";

    // Broadcasts a new token to the registered receivers.
    private void sendTokenToDisplay(String token) {
        // This action string must match the filter registered in mainPushKit.Init, or no receiver
        // gets the token.
        Intent intent = new Intent("com.huawei.push.codelab.ON_NEW_TOKEN_3");
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("token", token);
        sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getNotification() != null) {
            MyFirebaseMessagingService.sendNotification(this, message.getNotification().getTitle(), message.getNotification().getBody());
        }
    }

    // This method is triggered when an apps token is refreshed.
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendTokenToDisplay(token);
    }

    // This method is triggered when an error occurs during token obtaining.
    @Override
    public void onTokenError(Exception exception) {
        exception.getMessage();

        super.onTokenError(exception);
    }
}
