package com.dalvovia.switchplus.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.MyException;
import com.dalvovia.switchplus.event.ExceptionEvent;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. It is registered on the default EventBus while started, so the
 * subclasses' handlers (and the error and logout handlers here) run only for the screen in front.
 */
public class BaseActivity extends AppCompatActivity {

    /** Code of the logout job. */
    private static final int LOGOUT = 65538;

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Asks for confirmation, then ends the session on the server; ProfileEvent.OnLogOut then
     * clears it here and returns to login.
     */
    public void logout(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.are_you_sure_want_to_signout))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MessageController.init().initNetwork(LOGOUT);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Shows a message from the QR scanner, e.g. why a code was refused. */
    public void scannerPopup(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** The Activity behind a context, unwrapping ContextWrappers; null if there is none. */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof android.content.ContextWrapper) {
            return scanForActivity(((android.content.ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** A failed job or a server error: its message is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExceptionEvent event) {
        Throwable throwable = event.getThrowable();
        if (throwable == null) return;
        String message = throwable instanceof MyException ? throwable.getMessage() : getString(R.string.request_failed);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnLogOut event) {
        endSession();
    }

    /** The server could not end the session (e.g. it had already expired); it ends here anyway. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnLogOutFailed event) {
        endSession();
    }

    /**
     * Clears the saved session, closes the task and restarts the app from its launcher screen,
     * which, with no token saved, opens login.
     */
    private void endSession() {
        UserUtil.removeSecurePreference(this);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        finishAffinity();
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
