/*
 * Helpers shared by the feature tests. They sign a user in by writing tokens into UserUtil, build
 * MainActivity, open a dashboard page by tapping its tile, find fragments by type, force
 * RecyclerView layout and read the activity a screen started. Each helper that triggers work ends
 * with Waits.idle or Waits.until, so callers see the UI after the posted work has run. The helpers
 * depend on one another's order: page needs an activity from main, and row needs the list to have
 * been laid out by rows first.
 */
package com.dalvovia.switchplus.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers: alice signed in, the main screen with a page opened as its tile does, rows of a
 * list, the screen an activity started next.
 */
final class Screens {

    private Screens() {
    }

    /**
     * The tokens are stored before the activity is built, so MainActivity starts in a signed-in
     * state.
     */
    static ActivityController<MainActivity> main(TestBackend backend) {
        signIn(backend);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void signIn(TestBackend backend) {
        // The token and the store token both get the same backend session token, so either one
        // maps to the same session.
        UserUtil.setToken(RuntimeEnvironment.getApplication(), backend.tokenFor("alice"));
        UserUtil.setStoreToken(RuntimeEnvironment.getApplication(), backend.tokenFor("alice"));
    }

    /** Taps the page's dashboard tile (alice has all twelve, DBM-1..12) and returns the fragment it shows. */
    static <T extends Fragment> T page(MainActivity main, int page, Class<T> type) {
        // Waits for all twelve tiles, then maps a page number to the tile at position page - 2.
        // For example, page 5 taps the tile at position 3.
        RecyclerView tiles = rows(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame).getView().findViewById(R.id.rv), 12);
        click(row(tiles, page - 2).findViewById(R.id.container));
        // The fragment is polled until the main frame holds the expected type, and that same
        // instance is returned.
        Waits.until("page " + type.getSimpleName(), () -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame));
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return find(parent.getChildFragmentManager(), type);
    }

    /**
     * Returns the first fragment of that type among those the manager currently holds, or null
     * when none is attached yet. Callers that poll for a page rely on that null.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** Waits for count rows and lays them out. */
    static RecyclerView rows(RecyclerView rv, int count) {
        // The count must match exactly, so a list holding more rows than count keeps waiting until
        // Waits.until gives up.
        Waits.until(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Measuring at 1080 wide and laying out up to 5000 tall makes the RecyclerView bind view
        // holders for the rows that fit. Without this, row would find no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // A position that has no laid-out holder makes this throw NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Builds the activity that caller started last (with or without a result). */
    static <T extends Activity> T next(Activity caller, Class<T> type) {
        // A null intent, meaning nothing was started, throws NullPointerException. A different
        // target throws AssertionError naming the component that was started.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + intent.getComponent());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Dialog latestDialog() {
        // Pending main-looper work runs first, so a dialog posted by the last action is already
        // shown.
        Waits.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    static void click(View v) {
        v.performClick();
        // performClick runs the listener at once; idle then drains whatever the listener posted.
        Waits.idle(0);
    }
}
