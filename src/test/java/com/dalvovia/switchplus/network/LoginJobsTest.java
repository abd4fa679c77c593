/*
 * Runs the login-related jobs against the in-process TestBackend: login through MessageController,
 * auto-login, the member and dashboard fetches, logout, and listing and accepting terms. Each test
 * starts an Events recorder, queues a job, and awaits the event type that job posts. It then
 * checks the tokens stored in UserUtil against the backend's sessions and user records. Each test
 * awaits events in the order it expects them and stops the recorder at the end.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.Login;
import com.dalvovia.switchplus.entity.Profile;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.event.ExceptionEvent;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login path's jobs against the in-process backend, queued as the screens queue them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * This is the application context that UserUtil reads and writes the stored tokens and ids
     * through.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Login login(String user, String password) {
        // Device fields are fixed. The "65" argument is the build number that the login test's
        // comment refers to, and "push-1" is the push token checked on the user record.
        return new Login(user, password, "Android", "1080", "1920", "35", "robolectric", "en", "push-1", "65", null);
    }

    @Test
    public void loginStoresTheSessionAndTheBuildDecidesTheUpdatePrompt() {
        Events ev = Events.record();
        // A successful login must also leave both stored tokens mapped to the same user's session
        // and copy the push token onto the backend user.
        MessageController.init().initNetwork(65537, login("alice", "Passw0rd!"));
        LoginEvent.OnLogin ok = ev.await(LoginEvent.OnLogin.class);
        assertEquals(1, ok.getType());
        assertFalse(ok.isChangePass());
        assertFalse(ok.isTncAccept());
        assertEquals("alice", backend.get().session(UserUtil.getToken(context)));
        assertEquals("alice", backend.get().session(UserUtil.getStoreToken(context)));
        assertEquals("alice", UserUtil.getUserId(context));
        assertEquals("push-1", backend.get().user("alice").get("notificationToken").getAsString());

        // the app sends Build 65
        JsonObject app = backend.get().seed().getAsJsonObject("app");
        // The seed object is edited in place, and the later logins are expected to see the change.
        // With currentBuild 70 above the 65 sent, the reply type becomes 2.
        app.addProperty("currentBuild", 70);
        MessageController.init().initNetwork(65537, login("alice", "Passw0rd!"));
        assertEquals(2, ev.await(LoginEvent.OnLogin.class).getType());
        // With minimumBuild 66, also above 65, the next login gets type 3.
        app.addProperty("minimumBuild", 66);
        MessageController.init().initNetwork(65537, login("carol", "Passw0rd!"));
        LoginEvent.OnLogin forced = ev.await(LoginEvent.OnLogin.class);
        assertEquals(3, forced.getType());
        assertTrue(forced.isChangePass());

        // A wrong password posts OnFail and then an ExceptionEvent carrying the server's message,
        // and the two are awaited one after the other.
        MessageController.init().initNetwork(65537, login("alice", "wrong"));
        ev.await(LoginEvent.OnFail.class);
        ExceptionEvent error = ev.await(ExceptionEvent.class);
        assertEquals("Invalid user ID or password", error.getThrowable().getMessage());
        ev.stop();
    }

    @Test
    public void autoLoginRotatesTheTokenAndAnUnknownTokenIsRefused() {
        Events ev = Events.record();
        String token = backend.tokenFor("bob");
        MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, "push-2"));
        LoginEvent.OnAutoLogin auto = ev.await(LoginEvent.OnAutoLogin.class);
        assertEquals(1, auto.getType());
        assertTrue(auto.isTncAccept());
        // The reply carries a fresh token, which replaces the stored one; the old token no longer
        // maps to any session.
        assertNotEquals(token, auto.getToken());
        assertEquals(auto.getToken(), UserUtil.getToken(context));
        assertNull(backend.get().session(token));

        // Auto-login is retried with the token that was just retired, so it must fail with the
        // session-expired message.
        MyApplication.addJobInBackground(new AutoLoginNetwork(1, token, "push-2"));
        ev.await(LoginEvent.OnAutoLoginFailed.class);
        assertEquals("Session expired", ev.await(ExceptionEvent.class).getThrowable().getMessage());
        ev.stop();
    }

    @Test
    public void memberDashboardAndLogout() {
        Events ev = Events.record();
        String token = backend.tokenFor("alice");
        UserUtil.setToken(context, token);
        // GetMemberNetwork is checked through the ids it writes into UserUtil rather than through
        // an event, so the test polls those ids.
        MyApplication.addJobInBackground(new GetMemberNetwork(token));
        Waits.until("member ids", () -> "M1001".equals(UserUtil.getMemberId(context)) && "MD1001".equals(UserUtil.getMedicalId(context)));

        // The dashboard reply must carry the full menu of twelve entries, each naming the patient,
        // along with the step-count device source.
        MessageController.init().initNetwork(65539, "push-3");
        ProfileEvent.OnDashboard dashboard = ev.await(ProfileEvent.OnDashboard.class);
        Profile profile = dashboard.getDashboard();
        assertEquals(12, profile.getMenu().size());
        assertEquals("DBM-1", profile.getMenu().get(0).getAccessRightAbbreviationName());
        assertEquals("Alice Tan", profile.getMenu().get(0).getPatientName());
        assertEquals("GoogleFit", profile.getDevicesStepsCount().myself);

        // After logout the token used for this session must no longer resolve on the backend.
        MessageController.init().initNetwork(65538);
        ev.await(ProfileEvent.OnLogOut.class);
        assertNull(backend.get().session(token));
        ev.stop();
    }

    @Test
    public void pendingTermsAreListedAndAccepted() {
        Events ev = Events.record();
        String token = backend.tokenFor("bob");
        UserUtil.setToken(context, token);
        // The seeded user starts with one enrolment whose terms still need showing, listed under
        // programme id "2".
        MyApplication.addJobInBackground(new GetTermsConditionsContentByLoginNetwork(token, ""));
        ScanQrEvent.OnLoginGetTermsConditionsContent terms = ev.await(ScanQrEvent.OnLoginGetTermsConditionsContent.class);
        assertEquals(1, terms.getData().size());
        assertEquals("2", terms.getData().get(0).programId);
        assertTrue(terms.getData().get(0).isShowTnC);

        // Accepting programme "2" flips tncAccepted on that user's first enrolment in the backend
        // record.
        MyApplication.addJobInBackground(new GetAcceptProgramTermsConditions(1, "2"));
        assertEquals(1, ev.await(LoginEvent.OnAcceptTermsConditions.class).getType());
        assertTrue(backend.get().user("bob").getAsJsonArray("enrolments").get(0).getAsJsonObject().get("tncAccepted").getAsBoolean());

        MyApplication.addJobInBackground(new GetTermsConditionsContentByAutoLoginNetwork(token, ""));
        // Once the terms are accepted, the auto-login listing for the same token has nothing
        // pending.
        assertEquals(0, ev.await(ScanQrEvent.OnAutoLoginGetTermsConditionsContent.class).getData().size());
        ev.stop();
    }
}
