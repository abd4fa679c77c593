/*
 * Calls the tracker jobs directly, through MessageController.initNetwork codes and
 * MyApplication.addJobInBackground, and checks the events they post and what the TestBackend
 * stores. The main test uploads a reading of each kind and then asks for a list. It expects the
 * list event to carry back the week index or the day it was given. A second test expects the
 * monitor cloud job to fail. An Events recorder is started after sign-in and stopped at the end,
 * and settle runs after each test so pending jobs and events do not leak.
 */
package com.dalvovia.switchplus.tracker;

import static com.dalvovia.switchplus.tracker.Trackers.*;
import static org.junit.Assert.*;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.ModuleEvent;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.network.GetAnalyticsEventNetwork;
import com.dalvovia.switchplus.network.PostBloodPressureNetwork;
import com.dalvovia.switchplus.network.PostDisplayHBA1CDataNetwork;
import com.dalvovia.switchplus.network.PostUploadHBA1CDataNetwork;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server jobs the screens do not reach yet: uploads, and lists that hand back the week or day they were asked for. */
@RunWith(RobolectricTestRunner.class)
public class TrackerJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void settleJobs() {
        settle();
    }

    private static TrackerItem item(String date) {
        // Builds a reading that carries only its date; each upload below adds the fields it needs.
        TrackerItem i = new TrackerItem();
        i.setDate(date);
        return i;
    }

    @Test
    public void uploadsAreStoredAndListedByRangeWithTheirWeekOrDay() {
        signIn(backend);
        Events ev = Events.record();
        DateTime now = new DateTime();
        // weekAgo is six days back, so the range weekAgo through today spans seven dates.
        String today = now.toString("yyyy-MM-dd"), weekAgo = now.minusDays(6).toString("yyyy-MM-dd");

        TrackerItem bp = item(now.toString("yyyy-MM-dd HH:mm:ss"));
        bp.setSystolic(131);
        bp.setDiastolic(84);
        MyApplication.addJobInBackground(new PostBloodPressureNetwork(1, bp));
        assertEquals(1, ev.await(TrackerEvent.OnUpdate.class).getType());
        MessageController.init().initNetwork(393223, weekAgo, today, 4);
        TrackerEvent.OnGetBloodPressureList bps = ev.await(TrackerEvent.OnGetBloodPressureList.class);
        // The week index 4 given to the request comes back unchanged in the event.
        assertEquals(4, bps.getWeek());
        // The reading just uploaded is expected as the last entry of the list.
        assertEquals(131, bps.getList().get(bps.getList().size() - 1).getSystolic());

        TrackerItem sugar = item(now.toString("yyyy-MM-dd HH:mm:00"));
        sugar.setGlucose(6.1f);
        sugar.setMealType(true);
        MessageController.init().initNetwork(393222, sugar);
        ev.await(TrackerEvent.OnUpdate.class);
        // The request is given the start of today in milliseconds, and the event must return that
        // same value.
        MessageController.init().initNetwork(393221, now.withTimeAtStartOfDay().getMillis());
        TrackerEvent.OnGetBloodSugarList sugars = ev.await(TrackerEvent.OnGetBloodSugarList.class);
        assertEquals(now.withTimeAtStartOfDay().getMillis(), sugars.getDate());
        // A reading with setMealType(true) is expected in the before-meal list, leaving the
        // after-meal list empty.
        assertEquals(6.1f, sugars.getBeforeList().get(0).getGlucose(), 0.001);
        assertTrue(sugars.getAfterList().isEmpty());

        TrackerItem weight = item(today);
        weight.setId(0L);
        weight.setWeight(70.4f);
        MessageController.init().initNetwork(393220, weight);
        ev.await(TrackerEvent.OnUpdate.class);
        // This request takes its range and week index packed in one Object array; 3 must come back
        // as the week.
        MessageController.init().initNetwork(393219, new Object[]{weekAgo, today, 3});
        TrackerEvent.OnGetWeightList weights = ev.await(TrackerEvent.OnGetWeightList.class);
        assertEquals(3, weights.getWeek());
        assertEquals(70.4f, weights.getList().get(0).getWeight(), 0.001);

        // The level is sent as the string 6.8 and read back by the display job as the number 6.8.
        MyApplication.addJobInBackground(new PostUploadHBA1CDataNetwork(1, "6.8", today));
        ev.await(TrackerEvent.OnUpdate.class);
        MyApplication.addJobInBackground(new PostDisplayHBA1CDataNetwork(0));
        assertEquals(6.8, ev.await(TrackerEvent.OnGetHBA1C.class).getList().get(0).gethBA1C(), 0.001);

        // the Fitbit list holds the seeded days; Garmin has none
        MessageController.init().initNetwork(393217, new Object[]{weekAgo, today, 4});
        // Seven entries, one for each date from weekAgo to today inclusive, all seeded for the
        // provider this request reads.
        assertEquals(7, ev.await(TrackerEvent.OnGetStepList.class).getList().size());
        MessageController.init().initNetwork(393225, new Object[]{weekAgo, today, 4});
        // The second provider has no seeded days, so its list arrives empty rather than missing.
        assertTrue(ev.await(TrackerEvent.OnGetStepList.class).getList().isEmpty());

        MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKBP"));
        assertEquals("Event recorded", ev.await(ModuleEvent.OnAnalyticResult.class).getDetail());
        // The backend counts analytics events per code under the user's record; one call makes
        // this count 1.
        assertEquals(1, backend.get().user("alice").getAsJsonObject("analytics").get("TKBP").getAsInt());
        // Stopping the recorder keeps it from catching events posted after this test.
        ev.stop();
    }

    @Test
    public void theMonitorCloudIsRefusedUntilTheMonitorIsLinked() {
        signIn(backend);
        Events ev = Events.record();
        // The user has not linked the monitor, so the job is expected to post its failed event
        // instead of data.
        MyApplication.addJobInBackground(new com.dalvovia.switchplus.network.GetIxdadexNetwork("2020-01-01", "2020-01-31"));
        assertNotNull(ev.await(com.dalvovia.switchplus.event.IxdadexEvent.OnIxdadexFailed.class));
        ev.stop();
    }
}
