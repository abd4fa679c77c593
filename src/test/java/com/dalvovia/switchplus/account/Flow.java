package com.dalvovia.switchplus.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.SplashScreenActivity;
import com.dalvovia.switchplus.view.login.LoginActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives screens as Android would: a started screen is built from the intent its caller started,
 * and the caller is paused and stopped (destroyed when it finished) meanwhile.
 */
final class Flow {

    private Flow() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher intent; with no session saved the splash opens login. */
    static ActivityController<LoginActivity> login() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return next(Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup(), LoginActivity.class);
    }

    /** The intents the activity started since the last call, oldest first. */
    static List<Intent> started(Activity caller) {
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(caller).getNextStartedActivity()) != null; )
            out.add(0, i);
        return out;
    }

    /** Waits for the caller to start a screen of this type and opens it; the caller goes to the background. */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> caller, Class<T> type) {
        Intent[] found = new Intent[1];
        Waits.until("start of " + type.getSimpleName(), () -> {
            Intent i = shadowOf(caller.get()).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))
                found[0] = shadowOf(caller.get()).getNextStartedActivity();
            else if (i != null)
                shadowOf(caller.get()).getNextStartedActivity();
            return found[0] != null;
        });
        return open(caller, type, found[0]);
    }

    static <T extends Activity> ActivityController<T> open(ActivityController<?> caller, Class<T> type, Intent intent) {
        background(caller);
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void background(ActivityController<?> c) {
        if (c.get().isDestroyed())
            return;
        if (c.get().isFinishing())
            c.pause().stop().destroy();
        else if (!c.get().isDestroyed())
            c.pause().stop();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        Waits.idle(0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        Waits.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks an entry of the latest list dialog (framework or AppCompat). */
    static void pickItem(int position) {
        Dialog d = dialog();
        ListView list = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                : ((AlertDialog) d).getListView();
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, position);
        Waits.idle(0);
    }

    static void grantCameraAndStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 40x30 picture in the cache, as a gallery would hand it over. */
    static File picture() throws Exception {
        File f = new File(app().getCacheDir(), "gallery_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Answers the picker the screen started with a gallery picture, then runs the uCrop screen it
     * starts and hands its result back. Returns the cropped file's URI.
     */
    static Uri pickAndCrop(ActivityController<? extends Activity> screen) throws Exception {
        Activity a = screen.get();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Waits.idle(0);
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        Intent result = shadowOf(cropper.get()).getResultIntent();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, result);
        Waits.idle(0);
        return com.yalantis.ucrop.UCrop.getOutput(result);
    }

    /** The data binding of the screen's content view. */
    static <T extends androidx.databinding.ViewDataBinding> T binding(Activity a, Class<T> type) {
        View root = ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return type.cast(androidx.databinding.DataBindingUtil.getBinding(root));
    }

    static void click(View v) {
        v.performClick();
        Waits.idle(0);
    }
}
