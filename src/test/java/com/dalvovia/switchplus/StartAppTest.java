/*
 * Boots the app in Robolectric through its manifest launcher intent and checks the real
 * application object: its singleton, its job manager and its EventBus index. It builds the
 * launcher screen and lets the main looper run two seconds so the splash can move on. With no
 * token saved, the splash must start LoginActivity, which is then built too. show builds each
 * screen from its intent and prints the texts gathered by the recursive walk in texts.
 */
package com.dalvovia.switchplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovia.switchplus.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the manifest's launcher activity on the real MyApplication,
 * with its main looper running; prints each screen and its texts. Run it alone with
 * {@code mvn -B -ntp test -Dtest=StartAppTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void start() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertNotNull(app.getJobManager());
        System.out.println("[start] application " + app.getClass().getName() + ", " + EventBus.getDefault());
        // EventBus's toString reports its index count, so indexCount=1 holds only when exactly one
        // subscriber index was added to the default bus.
        assertTrue("MyEventBusIndex installed", EventBus.getDefault().toString().contains("indexCount=1"));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launcher);

        // Runs the paused main looper through two seconds of virtual time, so delayed splash work
        // that starts the next screen gets done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("[start] " + splash.getClass().getSimpleName() + " started "
                + (next == null ? "nothing" : next.getComponent().getClassName()) + " (no token saved)");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        show(next);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the intent's component name, so whatever the manifest launches
        // can be built; asSubclass throws if it is no Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[start] on screen: " + cls.getName());
        System.out.println("[start]   texts: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown text views with text count, and children are visited in order, so texts come
        // out depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
