/*
 * Shows plain message dialogs: showOffline hands its title and message straight to
 * showNotificationDialog, which builds, shows and returns a dialog whose single OK button only
 * dismisses it.
 */
package com.dalvovia.switchplus.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain message dialogs with a single OK button.
 */
public class DialogUtil {

    /** Tells the user that the device is offline. */
    public static AlertDialog showOffline(Context context, String title, String message) {
        return showNotificationDialog(context, title, message);
    }

    public static AlertDialog showNotificationDialog(Context context, String title, String message) {
        // show() both creates and displays the dialog, so callers get one already on screen and
        // can keep it to dismiss later.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
