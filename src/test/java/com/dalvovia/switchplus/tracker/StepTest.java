/*
 * Drives the step tracker screens under Robolectric against a TestBackend and checks what they
 * show and what they send. The first test reaches the step screen through the intent the main
 * screen starts for its tracker page. It reads the seeded week from the server and then changes
 * the goal through the dialog. The second test grants the fitness permission request and checks
 * that the counts written by standIn are shown and posted. The third runs a custom application
 * that stores its provider before startup. Each test signs in first, and settle runs after each so
 * no queued job or event reaches the next test.
 */
package com.dalvovia.switchplus.tracker;

import static com.dalvovia.switchplus.tracker.Trackers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.tracker.step.SetStepDialogFragment;
import com.dalvovia.switchplus.view.tracker.step.StepGraphFragment;
import com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void settleJobs() {
        settle();
    }

    /**
     * Reads the visible text of a TextView by id; the cast fails if the id names another kind of
     * view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The ring's two shares (walked, still to walk) once the chart has its data. */
    private static List<Float> ring(StepTrackerActivity steps, float walked) {
        PieChart pie = steps.findViewById(R.id.stepPieChart);
        // The chart can still hold data for an earlier goal, so this waits until the first share
        // equals the expected walked value before reading both shares.
        Waits.until("ring", () -> pie.getData() != null && pie.getData().getDataSet().getEntryForIndex(0).getY() == walked);
        return List.of(pie.getData().getDataSet().getEntryForIndex(0).getY(), pie.getData().getDataSet().getEntryForIndex(1).getY());
    }

    @Test
    public void serverStepsOfFourWeeksWithRingAverageStreakAndANewGoal() {
        signIn(backend);
        // Sets the device on the backend's user record; the wait below expects the app to keep
        // that same provider after startup.
        backend.get().user("alice").addProperty("device", "Fitbit");
        TrackerUtil.setStepGoal(app(), 8000);
        // setup runs create, start and resume, so the dashboard is live before the tracker page
        // transition is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a fresh install keeps the provider the dashboard names
        Waits.until("provider", () -> "Fitbit".equals(TrackerUtil.getTrackerProvider(app())));
        main.initMainLayoutTransition(MainActivity.TRACKER_PAGE);
        // The main screen starts the tracker for a result, so its intent is taken from the
        // started-for-result queue and used to build the step screen.
        Intent tile = shadowOf(main).getNextStartedActivityForResult().intent;
        StepTrackerActivity steps = Robolectric.buildActivity(StepTrackerActivity.class, tile).setup().get();

        // seeded: last week 4000, 3000, 11300..11600 (four days), today 5000
        Waits.until("graph", () -> !text(steps, R.id.totalStreak).isEmpty());
        // The four seeded days of 11300 to 11600 make the streak, capped by the days already
        // passed this month: on the 3rd the cap is 3 - 1 = 2, and from the 5th on the streak is 4.
        int streak = Math.min(4, new DateTime().getDayOfMonth() - 1);   // only days of this month count
        assertEquals(streak + " " + steps.getString(R.string.days_in_a_rows), text(steps, R.id.totalStreak));
        // Integer division of the seven seeded days: 57800 / 7 = 8257, with the fraction of
        // 8257.14 dropped.
        assertEquals((4000 + 3000 + 11300 + 11400 + 11500 + 11600 + 5000) / 7 + " " + steps.getString(R.string.steps), text(steps, R.id.totalAvg));
        assertEquals("5000", text(steps, R.id.currentStepTv));
        assertEquals("8000", text(steps, R.id.totalStepTv));
        // 5000 walked of an 8000 goal is 62.5 percent, leaving 37.5.
        assertEquals(List.of(62.5f, 37.5f), ring(steps, 62.5f));
        // Several week pages can exist; the one taken is the page whose seventh entry (index 6) is
        // today's 5000.
        StepGraphFragment lastWeek = fragment(steps, StepGraphFragment.class, f -> f.getView() != null
                && ((CombinedChart) f.getView().findViewById(R.id.pointScatterChart)).getData().getDataSets().get(0).getEntries().get(6).getY() == 5000);
        CombinedChart chart = lastWeek.getView().findViewById(R.id.pointScatterChart);
        List<Float> week = new ArrayList<>();
        for (Entry e : chart.getData().getScatterData().getDataSets().get(0).getEntries())
            week.add(e.getY());
        assertEquals(List.of(4000f, 3000f, 11300f, 11400f, 11500f, 11600f, 5000f), week);
        // The first limit line of the left axis is drawn at the 8000 goal.
        assertEquals(8000f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0);

        // a new goal: kept, saved at the server, and the ring and streak follow it
        steps.onSet(null);
        SetStepDialogFragment goal = dialog(steps, SetStepDialogFragment.class);
        ((EditText) goal.getView().findViewById(R.id.editStepGoal)).setText("10000");
        click(goal.getView().findViewById(R.id.setBtn));
        // The new goal is checked right after the click, before the server has been waited on.
        assertEquals(10000, TrackerUtil.getStepGoal(steps));
        Waits.until("goal saved", () -> backend.get().user("alice").has("stepGoal"));
        assertEquals(10000, backend.get().user("alice").get("stepGoal").getAsInt());
        // With the goal at 10000, 5000 walked gives equal shares of 50 and 50.
        assertEquals(List.of(50f, 50f), ring(steps, 50f));
        assertEquals("10000", text(steps, R.id.totalStepTv));
        // A second steps request shows the screen reloaded its data after the goal change; the
        // idle lets that reply reach the views before the streak is read again.
        Waits.until("reloaded", () -> backend.get().requests("GetTrackerSteps").size() == 2);
        Waits.idle(300);
        // The four seeded days are above 10000 as well, so the expected streak is the same under
        // the new goal.
        assertEquals(streak + " " + steps.getString(R.string.days_in_a_rows), text(steps, R.id.totalStreak));
    }

    @Test
    public void googleFitCountsAreReadChartedAndPostedToTheServer() throws Exception {
        signIn(backend);
        TrackerUtil.setTrackerProvider(app(), "GoogleFit");
        TrackerUtil.setStepGoal(app(), 8000);
        DateTime today = new DateTime();
        // Writes per-day counts keyed by yyyy-MM-dd for today and yesterday; these are the values
        // the test later expects on screen and at the server.
        standIn("google_fit_steps.json", "{\"" + today.toString("yyyy-MM-dd") + "\":6400,\""
                + today.minusDays(1).toString("yyyy-MM-dd") + "\":9100}");
        StepTrackerActivity steps = open(StepTrackerActivity.class);

        // no fitness permission yet: it is asked for, and the history is read once it is granted
        ShadowActivity.IntentForResult ask = shadowOf(steps).getNextStartedActivityForResult();
        // The permission request is matched by its request code, and answering it with RESULT_OK
        // is how the grant is given.
        assertEquals(1234, ask.requestCode);
        shadowOf(steps).receiveResult(ask.intent, Activity.RESULT_OK, null);

        Waits.until("posted", () -> backend.get().requests("StepCount").size() == 1);
        // jobsDone after the first post lets remaining background jobs finish before the screen
        // and the stored rows are checked.
        Waits.jobsDone();
        assertEquals("6400", text(steps, R.id.currentStepTv));
        List<Long> posted = new ArrayList<>();
        for (JsonElement e : backend.get().list("steps")) {
            JsonObject s = e.getAsJsonObject();
            // Only this user's rows from this provider, dated within the last 28 days and with a
            // positive count, are kept; comparing yyyy-MM-dd strings works because the fixed-width
            // format sorts like the dates.
            if (s.get("userId").getAsString().equals("alice") && s.get("device").getAsString().equals("GoogleFit")
                    && s.get("date").getAsString().compareTo(today.minusDays(27).toString("yyyy-MM-dd")) >= 0 && s.get("steps").getAsLong() > 0)
                posted.add(s.get("steps").getAsLong());
        }
        // Yesterday's 9100 comes before today's 6400, in the order the backend list holds them.
        assertEquals(List.of(9100L, 6400L), posted);
    }

    /** The app of a user who chose the "Ixsanex" provider before: it is stored when the app starts. */
    public static class IxsanexChosenEarlier extends MyApplication {
        @Override
        public void onCreate() {
            // The provider is written before super.onCreate, so it is already stored when the
            // application's own startup runs.
            TrackerUtil.setTrackerProvider(this, "Ixsanex");
            super.onCreate();
        }
    }

    @Test
    @Config(application = IxsanexChosenEarlier.class)
    public void theIxsanexProviderStartsWithTheAppAndItsDaysAreChartedAndPosted() throws Exception {
        signIn(backend);
        TrackerUtil.setStepGoal(app(), 8000);
        // Puts a user access token in the SDK's preference manager before the screen opens, so the
        // provider finds one already saved.
        IxsanexPreferencesManager.getInstance().setUserAccessToken("token-of-an-earlier-sign-in");
        DateTime today = new DateTime();
        // The file holds today's 7300 and yesterday's 8800 inside an activities object keyed by
        // date.
        standIn("ixsanex_server.json", "{\"activities\":{\"" + today.toString("yyyy-MM-dd") + "\":7300,\""
                + today.minusDays(1).toString("yyyy-MM-dd") + "\":8800}}");
        StepTrackerActivity steps = open(StepTrackerActivity.class);

        // This wait is given an explicit, larger limit than the others; exactly one StepCount
        // request is expected.
        Waits.until("posted", 30000, () -> backend.get().requests("StepCount").size() == 1);
        Waits.jobsDone();
        assertEquals("7300", text(steps, R.id.currentStepTv));
        // The post names the provider chosen at startup as its device.
        assertEquals("Ixsanex", backend.get().requests("StepCount").get(0).param("device"));
        // Yesterday's 8800 must be among the stored rows too, not only today's count shown on
        // screen.
        assertNotNull(backend.get().find("steps", "steps", 8800));
    }
}
