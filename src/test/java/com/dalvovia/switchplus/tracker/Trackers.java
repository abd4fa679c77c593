package com.dalvovia.switchplus.tracker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

/** Test helpers of the tracker screens: alice signed in, screens, their dialogs and pages, stand-in data files. */
final class Trackers {

    private Trackers() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void signIn(TestBackend backend) {
        UserUtil.setToken(app(), backend.tokenFor("alice"));
        mainPosterReady();
    }

    /**
     * The process-wide EventBus keeps its main-thread poster "active" when an earlier test ended
     * with an event still queued for the main looper (which Robolectric then drops); it would then
     * never deliver MAIN events again. Marks it idle.
     */
    static void mainPosterReady() {
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            f.setAccessible(true);
            Object poster = f.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(poster, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** After a test: lets queued jobs end and their events reach the main looper, so none is left queued for the next test. */
    static void settle() {
        Waits.jobsDone();
        Waits.idle(100);
    }

    static <T extends FragmentActivity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The newest fragment of that type in the activity that passes the test, once there is one. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> test) {
        Object[] found = new Object[1];
        Waits.until(type.getSimpleName(), () -> {
            found[0] = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && test.test(type.cast(f)))
                    found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        return fragment(activity, type, f -> f.isAdded() && !f.isRemoving());
    }

    static void click(View v) {
        v.performClick();
        Waits.idle(0);
    }

    /** Writes a stand-in's data file (files/standin/NAME) of the app. */
    static void standIn(String name, String json) throws Exception {
        File f = new File(app().getFilesDir(), "standin/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
