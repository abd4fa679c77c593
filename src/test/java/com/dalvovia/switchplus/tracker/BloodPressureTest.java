/*
 * Drives the blood-pressure tracker through its own screens under Robolectric, with the
 * TestBackend rule resetting the in-process backend before each test. Readings go in through the
 * entry dialog and are checked in two places: the current week's list page and the local
 * TrackerLocal store. The second test reaches the screen from the dashboard, links the monitor
 * through the backend's link page, then syncs twice. The row helpers read holders bound by the
 * last layout, so week is called again after any change.
 */
package com.dalvovia.switchplus.tracker;

import static com.dalvovia.switchplus.tracker.Trackers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.testsupport.Dashboard;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.WebViewActivity;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureDialogFragment;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureFragment;
import com.dalvovia.switchplus.view.tracker.bloodPressure.SetBloodPressureDialogFragment;
import com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void settleJobs() {
        settle();
    }

    /**
     * Fills the entry dialog that is currently showing. When exercised is true it picks the
     * mealBefore button, otherwise mealAfter, and the set button then submits. The dialog is
     * returned so a caller can check that it stayed open after a refused value.
     */
    private static SetBloodPressureDialogFragment enter(BloodPressureActivity bp, String systolic, String diastolic, boolean exercised) {
        SetBloodPressureDialogFragment d = dialog(bp, SetBloodPressureDialogFragment.class);
        d.systolicEt.setText(systolic);
        d.diastolicEt.setText(diastolic);
        click(exercised ? d.mealBefore : d.mealAfter);
        click(d.setBtn);
        return d;
    }

    /** The rows of the current week's page, laid out. */
    private static RecyclerView week(BloodPressureActivity bp, int count) {
        // Waits for the page whose week argument is 4, the page treated as the current week here,
        // until its list adapter holds exactly count rows. This also waits for saved or synced
        // readings to reach the page.
        BloodPressureFragment page = fragment(bp, BloodPressureFragment.class,
                f -> f.getArguments().getInt("week") == 4 && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter().getItemCount() == count);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // Measuring at 1080 px wide with at most 3000 px of height and then laying out binds the
        // row holders for rows that fit; value and status look those holders up by adapter
        // position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    /**
     * Text of a laid-out row's pressure value, in systolic/diastolic form such as 115/75.
     */
    private static String value(RecyclerView rv, int row) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.pressureVal)).getText().toString();
    }

    /**
     * The resource id the row's status image was created from, so it can be compared with
     * R.drawable ids such as bp_green.
     */
    private static int status(RecyclerView rv, int row) {
        ImageView img = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.statusImg);
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readingsAreListedWithTheirStatusEditedAndAnEmptyValueIsRefused() {
        signIn(backend);
        BloodPressureActivity bp = open(BloodPressureActivity.class);

        // the dialog's own check: an empty value is refused and the dialog stays
        bp.onEdit(null);
        // Only systolic is left empty. The assertions check three things: the required-field
        // toast, that this same dialog is still showing, and that the local store has no reading.
        SetBloodPressureDialogFragment refused = enter(bp, "", "75", false);
        assertEquals(bp.getString(R.string.field_requried), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.getDialog().isShowing());
        assertTrue(TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp).isEmpty());

        // The first accepted entry reuses the dialog left open above, so it needs no second
        // onEdit. The next reading opens a fresh dialog and is marked as exercised.
        enter(bp, "115", "75", false);
        bp.onEdit(null);
        enter(bp, "135", "85", true);

        // Two rows are expected in entry order, and currentBloodTv shows the last reading entered.
        RecyclerView rv = week(bp, 2);
        assertEquals("115/75", value(rv, 0));
        assertEquals(R.drawable.bp_green, status(rv, 0));          // normal: green
        assertEquals("135/85", value(rv, 1));
        assertEquals(R.drawable.bp_red, status(rv, 1));          // high: red
        // The exercised flag makes the exercise icon visible on that row.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.exerciseImg).getVisibility());
        assertEquals("135/85", ((TextView) bp.findViewById(R.id.currentBloodTv)).getText().toString());
        // the colour legend opens from the page
        click(fragment(bp, BloodPressureFragment.class, f -> f.getView() != null).getView().findViewById(R.id.moreInfo));
        // The legend dialog is checked only for having its web view.
        assertNotNull(dialog(bp, BloodPressureDialogFragment.class).webView);

        // edit the first reading from its row
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // Clicking the row opens the entry dialog for that reading, so this enter edits it in
        // place.
        enter(bp, "125", "75", false);
        // The page is looked up and laid out again so that value and status read holders bound
        // after the edit.
        rv = week(bp, 2);
        assertEquals("125/75", value(rv, 0));
        assertEquals(R.drawable.bp_yellow, status(rv, 0));          // elevated: yellow
        List<TrackerItem> stored = TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp);
        // Two stored readings remain and the first now has systolic 125, so the edit replaced the
        // reading instead of adding a third.
        assertEquals(2, stored.size());
        assertEquals(125, stored.get(0).getSystolic());
    }

    /** The dashboard's Tracker tile, then the tracker's Blood pressure tab. */
    private static ActivityController<BloodPressureActivity> openFromDashboard(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        // The Tracker tile starts the step tracker for a result. The dashboard is then paused and
        // stopped, as it would be when another activity covers it.
        Dashboard.clickTile(main, "Tracker");
        controller.pause().stop();
        // The step tracker is built from the exact intent the dashboard started, so its extras
        // carry over.
        StepTrackerActivity steps = Robolectric.buildActivity(StepTrackerActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ArrayList<View> tab = new ArrayList<>();
        // The Blood pressure tab is found by its visible label; tab.get(0) throws if no view
        // carries that text.
        steps.getWindow().getDecorView().findViewsWithText(tab, steps.getString(R.string.db_blood_pressure), View.FIND_VIEWS_WITH_TEXT);
        click(tab.get(0));
        // A controller is returned so callers can later pause, stop and destroy this screen.
        return Robolectric.buildActivity(BloodPressureActivity.class, shadowOf(steps).getNextStartedActivity()).setup();
    }

    private static void syncAndConfirm(BloodPressureActivity bp) {
        // The sync button asks for confirmation in an AlertDialog, and the positive button of the
        // latest dialog confirms it. On first use this leads to the link page rather than a sync,
        // as the test below shows.
        click(bp.findViewById(R.id.btnIxdadexSync));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theSyncButtonLinksTheMonitorAndItsReadingsReplaceTheLocalOnes() throws Exception {
        signIn(backend);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A manual 120/80 reading stamped now, with an empty device, is put straight into the
        // local store. Per the test's name, the monitor's readings replace such local ones on
        // sync.
        TrackerItem manual = new TrackerItem();
        manual.setSystolic(120);
        manual.setDiastolic(80);
        manual.setDevice("");
        manual.setDate(new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        TrackerLocal.BloodPressure.sharedInstance().addLocalBP(app(), manual);
        ActivityController<BloodPressureActivity> bp = openFromDashboard(main);
        // isFirstTime is a static on MainActivity. It is checked here before the first sync and
        // awaited to turn false after linking.
        assertTrue(MainActivity.bloodPressureDevices.isFirstTime);

        // first time: OK opens the monitor's link page, whose Link marks it linked and closes the page
        syncAndConfirm(bp.get());
        // Confirming starts the link page for a result. Its intent is kept so the result can be
        // handed back to the blood-pressure screen below.
        ShadowActivity.IntentForResult web = shadowOf(bp.get()).getNextStartedActivityForResult();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web.intent).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The link page's HTML is fetched straight from the backend, and a regex pulls out the
        // href of the element with id link.
        Matcher link = Pattern.compile("id=\"link\" href=\"([^\"]+)\"").matcher(TestBackend.fetch(url));
        assertTrue(link.find());
        // The href is resolved against the page URL so a relative path works. The body it returns
        // must call the app's Mobile bridge with message 1.
        String linked = TestBackend.fetch(new URL(new URL(url), link.group(1)).toString());
        assertTrue(linked.contains("Mobile.handleWebViewMessage(1"));
        Object bridge = shadowOf(page.webView).getJavascriptInterface("Mobile");
        // The shadow web view does not run the page's script, so the test makes that bridge call
        // itself by reflection on the object registered as Mobile. The page then finishes with
        // RESULT_OK.
        bridge.getClass().getMethod("handleWebViewMessage", int.class, String.class).invoke(bridge, 1, "Linked to Ixdadex");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(backend.get().user("alice").get("bpLinked").getAsBoolean());
        // Handing RESULT_OK back lets the blood-pressure screen go on to the sync. The wait allows
        // 30 s instead of the default 20 s, until the store holds 3 readings.
        shadowOf(bp.get()).receiveResult(web.intent, Activity.RESULT_OK, null);
        Waits.until("synced", 30000, () -> TrackerLocal.BloodPressure.sharedInstance().getLocalBP(app()).size() == 3);

        // back on the dashboard the monitor counts as linked; a new monitor reading comes in with the next sync
        bp.pause().stop().destroy();
        main.restart().resume();
        Waits.until("linked", () -> !MainActivity.bloodPressureDevices.isFirstTime);
        // A new monitor reading for today at 06:30, with id 9, is appended straight into alice's
        // trackerBP array in the backend state, so only a sync can bring it to the app.
        JsonObject measured = new JsonObject();
        measured.addProperty("date", new DateTime().toString("yyyy-MM-dd") + " 06:30:00");
        measured.addProperty("systolic", 112);
        measured.addProperty("diastolic", 70);
        measured.addProperty("didExercise", false);
        measured.addProperty("device", "Ixdadex");
        measured.addProperty("id", 9);
        backend.get().user("alice").getAsJsonArray("trackerBP").add(measured);
        bp = openFromDashboard(main);
        // The monitor now counts as linked, so confirming syncs directly, and the store should
        // grow from 3 to 4 readings.
        syncAndConfirm(bp.get());
        Waits.until("synced again", 30000, () -> TrackerLocal.BloodPressure.sharedInstance().getLocalBP(app()).size() == 4);
        List<TrackerItem> local = TrackerLocal.BloodPressure.sharedInstance().getLocalBP(app());
        // The third stored reading must be dated yesterday at 21:00.
        assertEquals(new DateTime().minusDays(1).toString("yyyy-MM-dd") + " 21:00:00", local.get(2).getDate());
        // Four rows are expected on the current week page; the first three are checked along with
        // their colours.
        RecyclerView rv = week(bp.get(), 4);
        assertEquals("118/76", value(rv, 0));
        assertEquals(R.drawable.bp_green, status(rv, 0));          // normal: green
        assertEquals("126/78", value(rv, 1));
        assertEquals(R.drawable.bp_yellow, status(rv, 1));          // elevated: yellow
        assertEquals("141/92", value(rv, 2));
        assertEquals(R.drawable.bp_red, status(rv, 2));          // high: red
    }
}
