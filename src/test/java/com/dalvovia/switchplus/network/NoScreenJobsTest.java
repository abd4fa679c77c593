/*
 * Runs jobs that no screen queues against the in-process TestBackend. Each job is added with
 * MyApplication.addJobInBackground, and its result is read from the event it posts or from the
 * backend's stored JSON. setUp stores a session token and starts an event recorder before every
 * test. In the group-challenge test, later steps take ids and objects from earlier replies, so the
 * jobs must run in the order written. The second test pairs each successful request with one the
 * backend rejects.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.entity.GroupChallengeTeams;
import com.dalvovia.switchplus.entity.SignUp.PatientDetails;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.StepsGroupListing.GetStepsGroupListing;
import com.dalvovia.switchplus.event.ActivityEvent;
import com.dalvovia.switchplus.event.CreateTeamEvent;
import com.dalvovia.switchplus.event.EditTeamEvent;
import com.dalvovia.switchplus.event.GetMonthlyStepsDateEvent;
import com.dalvovia.switchplus.event.GetStepsGroupListingEvent;
import com.dalvovia.switchplus.event.GroupChallengeTeamsEvent;
import com.dalvovia.switchplus.event.HealthRiskAssessmentEvent;
import com.dalvovia.switchplus.event.RegisterEvent;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Jobs with no screen in the app (group challenge, steps groups, risk assessment, sign-up by
 * SwitchMon, clinic programme QR, QR activity status), run as jobs against the in-process backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NoScreenJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context context = RuntimeEnvironment.getApplication();
    private Events ev;

    @Before
    public void setUp() {
        // The token is stored before the recorder starts, so the first job already sends a valid
        // session.
        UserUtil.setToken(context, backend.tokenFor("alice"));
        ev = Events.record();
    }

    @Test
    public void groupChallengeTeamsAndLeaderboard() {
        // The second constructor argument comes back unchanged as the event's lbType.
        MyApplication.addJobInBackground(new GetStepsGroupNetwork(1, 7));
        GetMonthlyStepsDateEvent.OnGetList groups = ev.await(GetMonthlyStepsDateEvent.OnGetList.class);
        assertEquals("1", groups.getList().get(0).groupId);
        assertEquals(7, groups.getLbType());

        // January: Striders = alice 8000 + bob 6500, Pacers = carol 12000
        MyApplication.addJobInBackground(new GetStepsGroupListingNetwork(1, 7, "1"));
        GetStepsGroupListing listing = ev.await(GetStepsGroupListingEvent.OnGetDetail.class).getData();
        assertEquals("Striders", listing.teams.get(0).name);
        assertEquals(14500, listing.teams.get(0).totalSteps);

        // Creating a team replies with type 1; the team's name is checked in the list returned by
        // the next job.
        MyApplication.addJobInBackground(new PostCreateGroupChallengeTeamNetwork(1, 1, null, "Movers"));
        assertEquals(1, ev.await(CreateTeamEvent.OnUpload.class).getType());
        // Moving a member to team 3 replies with the refreshed team list, and later steps take
        // that team's member id from it.
        MyApplication.addJobInBackground(new UpdateGroupChallengeTeam2Network(1, 7, 3, "carol"));
        GroupChallengeTeams teams = ev.await(GroupChallengeTeamsEvent.OnGetDetail.class).getData();
        assertEquals("Movers", teams.teams.get(1).name);
        assertEquals(12000, teams.teams.get(1).totalSteps);
        assertEquals(0, teams.teams.get(2).members.size());

        // A 4 by 4 bitmap is enough to check the image round trip: the backend stores it as
        // Base64, and decoding that below gives back width 4.
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        MyApplication.addJobInBackground(new PostUpdateGroupChallengeTeamNetwork(1, 3, image, "Movers II"));
        ev.await(EditTeamEvent.OnUpload.class);
        // The member id comes from the earlier reply, so this delete depends on that list's order.
        int carol = teams.teams.get(1).members.get(0).gcMemberId;
        MyApplication.addJobInBackground(new DeleteGroupChallengeMemberNetwork(1, 3, carol));
        JsonArray groupTeams = backend.get().list("stepsGroups").get(0).getAsJsonObject().getAsJsonArray("teams");
        // groupTeams is the backend's own array, so each poll re-reads it until the delete job has
        // emptied the members. The rename is checked after that wait, which expects the earlier
        // update job to have finished as well.
        Waits.until("member removed", () -> groupTeams.get(2).getAsJsonObject().getAsJsonArray("members").size() == 0);
        assertEquals("Movers II", groupTeams.get(2).getAsJsonObject().get("name").getAsString());
        byte[] png = Base64.decode(groupTeams.get(2).getAsJsonObject().get("imageTeam").getAsString(), Base64.DEFAULT);
        assertEquals(4, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());

        // Deleting a team replies with the refreshed list, which drops to two teams.
        MyApplication.addJobInBackground(new DeleteGroupChallengeTeamNetwork(1, 7, 2));
        assertEquals(2, ev.await(GroupChallengeTeamsEvent.OnGetDetail.class).getData().teams.size());
        ev.stop();
    }

    @Test
    public void riskAssessmentSignUpAndActivityStatus() {
        MyApplication.addJobInBackground(new GetRiskAssessmentNetwork(1));
        assertEquals(2, ev.await(HealthRiskAssessmentEvent.OnGetAssessment.class).getList().size());

        MyApplication.addJobInBackground(new GetSignUpSwitchMonPatientNetwork("S-9", "Dan Lee", "1990-01-01", "M",
                "dan@example.com", "dan", "Secret123"));
        ev.await(RegisterEvent.OnSuccessfulSignUp.class);
        assertNotNull(backend.get().user("dan"));
        // The recorded request's query must not contain the password as plain text.
        assertFalse(backend.get().requests("SignUpSwitchMonPatient").get(0).query.contains("Secret123"));
        // The same username with another email is rejected, so the second sign-up posts the
        // failure event.
        MyApplication.addJobInBackground(new GetSignUpSwitchMonPatientNetwork("S-9", "Dan Lee", "1990-01-01", "M",
                "dan2@example.com", "dan", "Secret123"));
        ev.await(RegisterEvent.OnFailedSignUp.class);

        // With true, the QR and ID return the patient details; the same pair with false fails.
        MyApplication.addJobInBackground(new GetScanClinicProgramQRNetwork("QR-CLINIC-2", "S7654321B", true));
        PatientDetails bob = ev.await(ScanQrEvent.OnGetPatientDetails.class).getData();
        assertEquals("M1002", bob.patientId);
        assertEquals("1", bob.programId);
        MyApplication.addJobInBackground(new GetScanClinicProgramQRNetwork("QR-CLINIC-2", "S7654321B", false));
        ev.await(ScanQrEvent.OnGetPatientDetailsFailed.class);

        // Updating activity ACT-7 returns the server's message and stores the status on the user's
        // first activity; ACT-8 posts the failure event instead.
        MyApplication.addJobInBackground(new PostStatusQRActivityNetwork(1, 7, "attended", "ACT-7"));
        assertEquals("Activity status updated", ev.await(ActivityEvent.OnUpdate.class).getData());
        assertEquals("attended", backend.get().user("alice").getAsJsonArray("activities").get(0)
                .getAsJsonObject().get("status").getAsString());
        MyApplication.addJobInBackground(new PostStatusQRActivityNetwork(1, 7, "attended", "ACT-8"));
        ev.await(ActivityEvent.OnUpdateFailed.class);
        ev.stop();
    }
}
