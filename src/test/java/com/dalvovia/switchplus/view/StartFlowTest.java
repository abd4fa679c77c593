/*
 * Walks the app's entry screens under Robolectric: login, auto-login from the splash, pending
 * terms, a forced password change, update prompts, logout, and the drawer and tile pages. Screens
 * are built with open, which idles briefly after setup. The next screen is found with
 * awaitStarted, which takes intents off the application's started-activity queue until the
 * expected class appears. Outcomes are read from the TestBackend's seeded users, requests and
 * sessions, from the token UserUtil stores, and from Robolectric's toast and dialog shadows. A
 * dialog may be a framework or an AppCompat AlertDialog, and button handles either.
 */
package com.dalvovia.switchplus.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import static com.dalvovia.switchplus.testsupport.Dashboard.clickTile;
import static com.dalvovia.switchplus.testsupport.Dashboard.tiles;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.login.LoginActivity;
import com.dalvovia.switchplus.view.main.DashboardFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login path: login, auto-login, terms, forced password change, update prompts, logout, pages. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The rule field is created anew for each test instance, so each test starts from the
     * backend's seeded users and app settings.
     */
    @Rule public final TestBackend backend = new TestBackend();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loginOpensMainAndTheDashboardShowsTheUsersTiles() {
        LoginActivity login = login("alice", "Passw0rd!");
        // Login starts MainActivity; its intent is taken and used to build that screen.
        MainActivity main = open(awaitStarted(MainActivity.class), MainActivity.class);
        // The login screen finishes itself once Main has started.
        assertTrue(login.isFinishing());
        assertEquals("alice", UserUtil.getUserId(app));
        // the device's push token reached the backend with the login
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(),
                backend.get().user("alice").get("notificationToken").getAsString());
        RecyclerView tiles = tiles(main);
        assertEquals("Hi, Alice Tan!", ((TextView) main.findViewById(R.id.username)).getText().toString());
        // texts collects only shown views, so a tile that is not on screen would not count.
        assertTrue(texts(tiles).contains("My Profile"));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndAnEmptyFieldIsCaughtOnTheScreen() {
        LoginActivity login = open(null, LoginActivity.class);
        login.binding.inputUsername.setText("alice");
        login.binding.btnLogin.performClick();
        // With the password still empty, the screen shows its own field-required toast.
        assertEquals(login.getString(R.string.field_requried), ShadowToast.getTextOfLatestToast());

        login.binding.inputPassword.setText("wrong");
        login.binding.btnLogin.performClick();
        Waits.until("error shown", () -> "Invalid user ID or password".equals(ShadowToast.getTextOfLatestToast()));
        // A single Login request means the empty-field click sent nothing to the backend.
        assertEquals(1, backend.get().requests("Login").size());
        // A failed login leaves the stored token empty and starts no other screen.
        assertEquals("", UserUtil.getToken(app));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void autoLoginWithASavedTokenGoesToMainAndWithARefusedOneToLogin() {
        // A saved token the backend knows leads from the splash to Main.
        UserUtil.setToken(app, backend.tokenFor("alice"));
        open(null, SplashScreenActivity.class);
        awaitStarted(MainActivity.class);

        // A token with no session is refused, and the splash then starts the login screen.
        UserUtil.setToken(app, "not-a-session");
        open(null, SplashScreenActivity.class);
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void pendingTermsOpenTheTermsScreenAndAcceptingThemLeadsToMain() {
        login("bob", "Passw0rd!");
        // This seeded user still has terms to accept, so login leads to the terms screen before
        // Main.
        TnCWebViewActivity terms = open(awaitStarted(TnCWebViewActivity.class), TnCWebViewActivity.class);
        ((android.widget.CheckBox) terms.findViewById(R.id.checkBoxAcknowledge)).setChecked(true);
        terms.findViewById(R.id.agreeBtn).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void aUserFlaggedForItMustChangeThePassword() {
        login("carol", "Passw0rd!");
        // This seeded user is flagged to change the password, so login leads there first.
        awaitStarted(ChangePasswordActivity.class);
    }

    @Test
    public void updatePromptsTheOptionalOneCanBeDeclinedTheForcedOneCannot() {
        // The settings are changed on the seed object itself, so later requests in this test see
        // the new build values.
        JsonObject settings = backend.get().seed().getAsJsonObject("app");
        settings.addProperty("currentBuild", 70);
        login("alice", "Passw0rd!");
        Dialog optional = awaitDialog();
        // The negative button declines the optional prompt, and the flow goes on to Main.
        button(optional, DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitStarted(MainActivity.class);

        settings.addProperty("minimumBuild", 70);
        // With minimumBuild set as well, the prompt from the splash is the forced one.
        SplashScreenActivity splash = open(null, SplashScreenActivity.class);
        Dialog forced = awaitDialog();
        // The forced prompt hides its negative button and ignores back, staying open.
        assertFalse(button(forced, DialogInterface.BUTTON_NEGATIVE).isShown());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        button(forced, DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.idle(10);
        // The positive button opens the store with an ACTION_VIEW intent and the splash finishes;
        // the queue is then empty, so no other screen was started.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theRemoteConfigFileAsksForAnUpdateAtTheSplash() throws Exception {
        File config = new File(app.getFilesDir(), "standin/firebase_remote_config.json");
        config.getParentFile().mkdirs();
        // The config file asks for an optional update and names the store address to open.
        Files.write(config.toPath(), ("{\"update_required\": true, \"force_update_required\": false, \"force_update_current_version_code\": \"99.0\","
                + " \"force_update_playstore_url\": \"https://example.org/store\"}").getBytes(StandardCharsets.UTF_8));
        UserUtil.setToken(app, backend.tokenFor("alice"));
        open(null, SplashScreenActivity.class);
        Dialog prompt = awaitDialog();
        // The framework AlertDialog cast is needed for shadowOf to read the message.
        assertTrue(shadowOf((AlertDialog) prompt).getMessage().toString().startsWith("There is an update for i-Switch+"));
        button(prompt, DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.idle(10);
        // The positive button opens exactly the address the file gave.
        assertEquals("https://example.org/store", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutFromTheSettingsMenuClearsTheTokenAndReturnsToLogin() {
        String token = backend.tokenFor("alice");
        UserUtil.setToken(app, token);
        MainActivity main = open(null, MainActivity.class);
        // The change password item must start ChangePasswordActivity with the user change type; -1
        // is only the default for a missing extra.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_change_password));
        assertEquals(ChangePasswordActivity.USER_CHANGE_PASSWORD,
                awaitStarted(ChangePasswordActivity.class).getIntExtra("change_type", -1));
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_logout));
        // Logout asks for confirmation first, and its positive button confirms.
        button(awaitDialog(), DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = awaitStarted(SplashScreenActivity.class);
        // After logout the app restarts at the splash, the stored token is empty and the backend
        // has dropped the session.
        assertEquals("", UserUtil.getToken(app));
        assertNull(backend.get().session(token));
        // Opening the splash with the restart intent now leads to login, since no token is left.
        open(restart, SplashScreenActivity.class);
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void theDrawerAndTheTilesOpenTheirPages() {
        UserUtil.setToken(app, backend.tokenFor("alice"));
        MainActivity main = open(null, MainActivity.class);
        // Each row pairs a drawer name with the simple class name of the fragment shown in the
        // main frame or of the activity started for it.
        String[][] pages = {
                {"My Profile", "ProfileFragment"}, {"FoodSnap", "FoodSnapFragment"}, {"Purchase", "PurchaseFragment"},
                {"Health Tips", "ModuleFragment"}, {"Appointment", "AppointmentFragment"}, {"Tracker", "StepTrackerActivity"},
                {"Notification", "NotificationFragment"}, {"Program", "ProgramFragment"}, {"Redemption", "RedemptionFragment"},
                {"iMessage", "IMessageFragment"}, {"iEnquiry", "iEnquiryFragment"}, {"iRemind", "IRemindActivity"}};
        for (String[] entry : pages) {
            android.widget.ListView drawer = main.findViewById(R.id.lv);
            // The drawer is looked up and waited on each time round, until it holds 13 entries,
            // before a position is searched.
            Waits.until("drawer filled", () -> drawer.getCount() == 13);
            drawer.performItemClick(null, position(drawer, entry[0]), 0);
            Waits.until(entry[0] + " opens " + entry[1], () -> entry[1].equals(opened(main)));
            // Back returns to the dashboard before the next row is tried.
            main.onBackPressed();
            Waits.until("dashboard again", () -> page(main) instanceof DashboardFragment);
        }
        // pages[6], pages[11] and pages[1] are Notification, iRemind and FoodSnap, opened this
        // time from their dashboard tiles.
        for (String[] tile : new String[][]{pages[6], pages[11], pages[1]}) {
            clickTile(main, tile[0]);
            Waits.until(tile[0] + " tile opens " + tile[1], () -> tile[1].equals(opened(main)));
            main.onBackPressed();
        }
        android.widget.ListView drawer = main.findViewById(R.id.lv);
        // Home is not in the table; it is checked last, after Program has replaced the dashboard.
        drawer.performItemClick(null, position(drawer, "Program"), 0);
        Waits.until("program page", () -> !(page(main) instanceof DashboardFragment));
        drawer.performItemClick(null, position(drawer, "Home"), 0);
        Waits.until("home from the drawer", () -> page(main) instanceof DashboardFragment);
    }

    /** The page shown in the frame, or the screen started from the main screen. */
    private static String opened(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so a screen started by the click
        // is read once and wins over the page in the frame.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            // The greedy regex removes everything up to the last dot, so a.b.C becomes C, the same
            // form as getSimpleName.
            return started.getComponent().getClassName().replaceAll(".*\\.", "");
        }
        return page(main).getClass().getSimpleName();
    }

    // ---- helpers: the screens are driven as the app joins them ----

    private LoginActivity login(String user, String password) {
        // Fields are filled and the button pressed without waiting; callers wait for the screen
        // that follows.
        LoginActivity login = open(null, LoginActivity.class);
        login.binding.inputUsername.setText(user);
        login.binding.inputPassword.setText(password);
        login.binding.btnLogin.performClick();
        return login;
    }

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The short idle lets work posted during setup run before the caller looks at the screen.
        Waits.idle(10);
        return activity;
    }

    /** Waits for the app to start the given screen (skipping others) and returns its intent. */
    static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        Waits.until(cls.getSimpleName() + " started", () -> {
            // Each intent taken here leaves the queue, including screens skipped on the way to the
            // one wanted.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static Dialog awaitDialog() {
        // Only a dialog that is still showing counts, so one dismissed earlier is not returned.
        Waits.until("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A button of a framework or AppCompat alert dialog. */
    private static Button button(Dialog dialog, int which) {
        // The two alert dialog classes share no button method, so the dialog is cast to whichever
        // class it is.
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
    }

    private static Fragment page(MainActivity main) {
        // The page is the fragment held in the main frame, or null if none is there.
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    private static int position(android.widget.ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Entries are matched by access-right name; a name not found fails the test with an
            // AssertionError.
            if (name.equals(((com.dalvovia.switchplus.entity.Menu) list.getItemAtPosition(i)).getAccessRightName())) return i;
        }
        throw new AssertionError("no drawer entry " + name);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only text views that are shown and hold text are collected, and child views are walked
        // depth-first in order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
