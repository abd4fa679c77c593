/*
 * Runs the account screens end to end against the in-process backend held by the TestBackend rule,
 * starting from the login screen that Flow opens through the splash. Screens are moved between
 * with Flow.next, which waits for the caller's start intent and builds the target from it.
 * Outcomes are checked both on screen (toasts, dialogs, field texts) and in the backend's stored
 * users, outbox and request log. loginAccepted checks a password without the UI by sending a Login
 * entity through MessageController and recording which LoginEvent answers.
 */
package com.dalvovia.switchplus.account;

import static com.dalvovia.switchplus.account.Flow.click;
import static com.dalvovia.switchplus.account.Flow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityAddChasCardBinding;
import com.dalvovia.switchplus.databinding.ActivityChangePasswordBinding;
import com.dalvovia.switchplus.databinding.ActivityChangeProviderBinding;
import com.dalvovia.switchplus.databinding.ActivityDobBinding;
import com.dalvovia.switchplus.databinding.ActivityForgotBinding;
import com.dalvovia.switchplus.databinding.ActivityForgotPasswordBinding;
import com.dalvovia.switchplus.databinding.ActivityLoginBinding;
import com.dalvovia.switchplus.databinding.ActivityProgramDetailsBinding;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.switchplus.databinding.FragmentProfileBinding;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.ChangeProviderActivity;
import com.dalvovia.switchplus.view.DisclaimerWebViewActivity;
import com.dalvovia.switchplus.view.DobActivity;
import com.dalvovia.switchplus.view.ForgotPasswordActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.WebViewActivity;
import com.dalvovia.switchplus.view.login.ForgotActivity;
import com.dalvovia.switchplus.view.login.LoginActivity;
import com.dalvovia.switchplus.view.profile.ProfileFragment;
import com.dalvovia.switchplus.view.program.AddChasCardActivity;
import com.dalvovia.switchplus.view.program.ProgramDetailsActivity;
import com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity;
import com.google.gson.JsonObject;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The account jobs from the login screen against the in-process backend: forgot user ID and
 * password, change password, change provider, profile, date of birth, CHAS card, web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Each test gets its own backend, so users changed by one test start fresh in the next.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * The binding is looked up again on each call, so it always belongs to the controller's
     * current activity.
     */
    private static ActivityLoginBinding login(ActivityController<LoginActivity> c) {
        return Flow.binding(c.get(), ActivityLoginBinding.class);
    }

    /** Signs in on the login screen and opens the screen the login leads to. */
    private static <T extends Activity> ActivityController<T> signIn(String user, String password, Class<T> next) {
        ActivityController<LoginActivity> c = Flow.login();
        login(c).inputUsername.setText(user);
        login(c).inputPassword.setText(password);
        click(login(c).btnLogin);
        // Waits until login starts a screen of the given type and opens it; if login goes
        // elsewhere, the wait in Flow.next runs out instead.
        return next(c, next);
    }

    /** Whether the login job accepts this password (the session then belongs to the user). */
    private boolean loginAccepted(String user, String password) {
        // Recording starts before the request is sent, so an answer that comes back quickly is not
        // missed.
        Events ev = Events.record();
        MessageController.init().initNetwork(65537, new com.dalvovia.switchplus.entity.Login(user, password, "Android",
                "1080", "1920", "35", "robolectric", "en", "", "65", null));
        // Either event ends the wait; OnFail is the answer for a refused password.
        Waits.until("login answer", () -> ev.first(com.dalvovia.switchplus.event.LoginEvent.OnLogin.class) != null
                || ev.first(com.dalvovia.switchplus.event.LoginEvent.OnFail.class) != null);
        ev.stop();
        // True only when OnLogin arrived; an OnFail alone means refused.
        return ev.first(com.dalvovia.switchplus.event.LoginEvent.OnLogin.class) != null;
    }

    @Test
    public void forgotUserIdAndForgotPassword() {
        ActivityController<LoginActivity> c = Flow.login();
        click(login(c).textForgot);
        // The first entry of the forgot dialog leads to the user ID screen.
        Flow.pickItem(0);
        ActivityController<ForgotActivity> forgotId = next(c, ForgotActivity.class);
        ActivityForgotBinding b = Flow.binding(forgotId.get(), ActivityForgotBinding.class);
        click(b.submitBtn);
        // Submitting with an empty field is refused locally with the field-required toast.
        assertEquals(forgotId.get().getString(R.string.field_requried), Flow.toast());
        b.forgotText.setText("alice@example.com");
        click(b.submitBtn);
        // Waits for the AppCompat confirmation dialog to show and for exactly one mail in the
        // backend outbox.
        Waits.until("sent", () -> Flow.dialog() instanceof androidx.appcompat.app.AlertDialog && Flow.dialog().isShowing()
                && backend.get().list("outbox").size() == 1);
        assertEquals("Your user ID is alice.", backend.get().list("outbox").get(0).getAsJsonObject().get("body").getAsString());

        // The forgot screen goes to the background and login is brought back, as pressing back
        // would.
        Flow.background(forgotId);
        c.restart().resume();
        click(login(c).textForgot);
        // The second entry of the same dialog leads to the password reset on the same
        // ForgotActivity.
        Flow.pickItem(1);
        ActivityController<ForgotActivity> forgotPass = next(c, ForgotActivity.class);
        b = Flow.binding(forgotPass.get(), ActivityForgotBinding.class);
        b.forgotText.setText("alice");
        click(b.submitBtn);
        Waits.until("mail", () -> backend.get().list("outbox").size() == 2);
        String mail = backend.get().list("outbox").get(1).getAsJsonObject().get("body").getAsString();
        // Captures the token between "password is " and the final full stop; for "… password is
        // Xy12. …" it yields Xy12.
        String temp = mail.replaceAll(".*password is (\\S+)\\..*", "$1");
        // After the reset the old password no longer signs in.
        assertFalse(loginAccepted("alice", "Passw0rd!"));
        ActivityController<ChangePasswordActivity> change = signIn("alice", temp, ChangePasswordActivity.class);
        // Signing in with the temporary password leads to the change screen with the current
        // password already filled in.
        assertEquals(temp, Flow.binding(change.get(), ActivityChangePasswordBinding.class).editCurPass.getText().toString());
    }

    @Test
    public void resetPasswordByContactAndDateOfBirth() {
        // A saved user ID is set first, since the reset screen works for the user already known to
        // the app.
        UserUtil.setUserId(Flow.app(), "carol");
        ActivityController<LoginActivity> c = Flow.login();
        click(login(c).textForgot);
        // The third entry of the forgot dialog opens the contact and date of birth reset.
        Flow.pickItem(2);
        ActivityController<ForgotPasswordActivity> reset = next(c, ForgotPasswordActivity.class);
        ActivityForgotPasswordBinding b = Flow.binding(reset.get(), ActivityForgotPasswordBinding.class);
        b.editContactNo.setText("90001111");
        click(b.textDob);
        DatePickerDialog picker = (DatePickerDialog) Flow.dialog();
        // DatePicker months are zero-based, so this picks 7 July 1990.
        picker.updateDate(1990, 6, 7);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(b.btnSave);
        Waits.until("temporary password", () -> b.titleNewPass.getText().toString().startsWith("Your temporary password is"));
        String temp = b.titleNewPass.getText().toString().replaceAll(".*password is (\\S+)\\..*", "$1");
        // The password shown on screen must be the one the backend now stores for carol.
        assertEquals(temp, backend.get().user("carol").get("password").getAsString());
    }

    @Test
    public void changePasswordFromTheSettingsMenu() {
        ActivityController<MainActivity> main = signIn("alice", "Passw0rd!", MainActivity.class);
        shadowOf(main.get()).clickMenuItem(R.id.action_change_password);
        ActivityController<ChangePasswordActivity> change = next(main, ChangePasswordActivity.class);
        ActivityChangePasswordBinding b = Flow.binding(change.get(), ActivityChangePasswordBinding.class);
        b.editCurPass.setText("Passw0rd!");
        b.editNewPass.setText("N3wPassword");
        // The retyped password differs in its last letter, so the mismatch toast is expected.
        b.editRetypePass.setText("N3wPasswort");
        click(b.btnSave);
        assertEquals(change.get().getString(R.string.password_not_match), Flow.toast());
        // Five characters fail the length rule while the two fields agree.
        b.editNewPass.setText("short");
        b.editRetypePass.setText("short");
        click(b.btnSave);
        assertEquals(change.get().getString(R.string.password_more_than_7_chars), Flow.toast());
        // After a pause, the backend must have seen no ChangePassword request, showing both checks
        // were made on the device.
        Waits.idle(1500);
        assertTrue(backend.get().requests("ChangePassword").isEmpty());

        b.editCurPass.setText("Wrong-one");
        b.editNewPass.setText("N3wPassword");
        b.editRetypePass.setText("N3wPassword");
        click(b.btnSave);
        // A wrong current password passes the local checks and is refused by the backend, whose
        // message is shown as a toast.
        Waits.until("refused", () -> "Current password incorrect".equals(Flow.toast()));
        b.editCurPass.setText("Passw0rd!");
        click(b.btnSave);
        // The screen finishes once the backend accepts the change.
        Waits.until("saved", () -> change.get().isFinishing());
        assertFalse(loginAccepted("alice", "Passw0rd!"));
        // Index 1 is the second ChangePassword request, the accepted one; the first was the
        // refused attempt.
        assertTrue(loginAccepted("alice", "N3wPassword"));
        // the passwords stay out of the URL
        assertFalse(backend.get().requests("ChangePassword").get(1).query.contains("Password"));
    }

    @Test
    public void forcedPasswordChangesLeadToTheMainScreen() {
        // carol's login goes to the change screen rather than the main screen.
        ActivityController<ChangePasswordActivity> change = signIn("carol", "Passw0rd!", ChangePasswordActivity.class);
        ActivityChangePasswordBinding b = Flow.binding(change.get(), ActivityChangePasswordBinding.class);
        b.editNewPass.setText("Carol2024!");
        b.editRetypePass.setText("Carol2024!");
        click(b.btnSave);
        next(change, MainActivity.class);
        // A completed change clears the backend's flag for carol.
        assertFalse(backend.get().user("carol").get("requirePasswordChange").getAsBoolean());
        assertTrue(loginAccepted("carol", "Carol2024!"));

        // the forced change (2) asks for no current password
        backend.get().user("bob").addProperty("requirePasswordChange", true);
        // bob is signed in by saving his backend token directly, without the login screen.
        UserUtil.setToken(Flow.app(), backend.tokenFor("bob"));
        // The screen is opened with FORCED_CHANGE_PASSWORD as change_type, so only the new
        // password and its retype are filled in.
        ActivityController<ChangePasswordActivity> forced = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(Flow.app(), ChangePasswordActivity.class).putExtra("change_type", ChangePasswordActivity.FORCED_CHANGE_PASSWORD)).setup();
        b = Flow.binding(forced.get(), ActivityChangePasswordBinding.class);
        b.editNewPass.setText("B0bPassword");
        b.editRetypePass.setText("B0bPassword");
        click(b.btnSave);
        next(forced, MainActivity.class);
        assertTrue(loginAccepted("bob", "B0bPassword"));
    }

    /** Change tracker from the settings menu: picks the provider in that row and saves it. */
    private static ActivityController<ChangeProviderActivity> chooseProvider(ActivityController<MainActivity> main, int row) {
        shadowOf(main.get()).clickMenuItem(R.id.action_change_tracker);
        ActivityController<ChangeProviderActivity> provider = next(main, ChangeProviderActivity.class);
        RecyclerView rv = Flow.binding(provider.get(), ActivityChangeProviderBinding.class).changeProviderRv;
        // Waits for the adapter to hold all four providers.
        Waits.until("providers", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        // A RecyclerView creates view holders only after a layout pass, so it is measured 1080
        // wide and up to 2000 high and laid out; without this, findViewHolderForAdapterPosition
        // would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        // Clicks the select control inside the chosen row.
        click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.trackerSelect));
        click(Flow.binding(provider.get(), ActivityChangeProviderBinding.class).btnSave);
        return provider;
    }

    @Test
    public void changeProviderLinksTheTrackerAndTheDashboardShowsIt() throws Exception {
        ActivityController<MainActivity> main = signIn("alice", "Passw0rd!", MainActivity.class);
        // Row 1 is the Fitbit provider, as the asserted URL and saved provider show.
        ActivityController<ChangeProviderActivity> provider = chooseProvider(main, 1);

        ActivityController<WebViewActivity> page = next(provider, WebViewActivity.class);
        Intent web = page.get().getIntent();
        // The web screen's page URL must point to the backend's tracker login for Fitbit.
        String url = shadowOf(page.get().webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.get().host() + "/Json/TrackerLogin?pathAPI=Tracker%2FFitbit"));
        // The served page must call the Mobile bridge, which is what reports the link result back
        // to the app.
        assertTrue(TestBackend.fetch(url).contains("Mobile.handleWebViewMessage"));
        Object bridge = shadowOf(page.get().webView).getJavascriptInterface("Mobile");
        // The bridge object is reached through reflection, as its type is only known at run time;
        // it is called the way the page's script would.
        bridge.getClass().getMethod("handleWebViewMessage", int.class, String.class).invoke(bridge, 1, "Linked to Fitbit");
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());

        // The provider screen returns to the front before it receives the web screen's RESULT_OK,
        // matching the order Android delivers results.
        provider.restart().resume();
        shadowOf(provider.get()).receiveResult(web, Activity.RESULT_OK, null);
        assertTrue(provider.get().isFinishing());
        // The provider is saved locally once the link succeeds.
        assertEquals("Fitbit", TrackerUtil.getTrackerProvider(provider.get()));
        Events ev = Events.record();
        // A dashboard request goes through MessageController, and the dashboard event must report
        // Fitbit as the device counting the user's steps.
        MessageController.init().initNetwork(65539, "");
        assertEquals("Fitbit", ev.await(ProfileEvent.OnDashboard.class).getDashboard().getDevicesStepsCount().myself);
        ev.stop();
    }

    @Test
    public void ixsanexIsOfferedItsSignInGivesTheSdkAccessAndItsStepsAreShown() throws Exception {
        ActivityController<MainActivity> main = signIn("alice", "Passw0rd!", MainActivity.class);
        // Row 3 is Ixsanex, whose sign-in runs in a dialog with a web view.
        ActivityController<ChangeProviderActivity> provider = chooseProvider(main, 3);
        // the SDK's web sign-in: its page ends on a redirect that carries the code
        Waits.until("sign-in dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.webviewDialog) != null);
        WebView signIn = ShadowDialog.getLatestDialog().findViewById(R.id.webviewDialog);
        // The web view client is handed the final redirect directly, as if the page had loaded it.
        shadowOf(signIn).getWebViewClient().shouldOverrideUrlLoading(signIn, "https://sdk.invalid/done?code=c1&message=Signed+in&success=true");
        // The SDK stores an access token after the redirect; its absence would leave the wait to
        // run out.
        Waits.until("access token", () -> IxsanexPreferencesManager.getInstance().getUserAccessToken() != null);
        assertEquals("Ixsanex", TrackerUtil.getTrackerProvider(Flow.app()));
        // The tracker is recorded both locally and on the backend user.
        assertEquals("Ixsanex", backend.get().user("alice").get("device").getAsString());
        ActivityController<WebViewActivity> page = next(provider, WebViewActivity.class);
        assertTrue(shadowOf(page.get().webView).getLastLoadedUrl().contains("/Json/TrackerLogin?pathAPI=Tracker%2FIxsanex"));

        // Today's date in yyyy-MM-dd is the key that the step count is stored under.
        String today = new org.joda.time.DateTime().toString("yyyy-MM-dd");
        File days = new File(Flow.app().getFilesDir(), "standin/ixsanex_server.json");
        days.getParentFile().mkdirs();
        // A JSON file maps today to 6100 steps, read through the SDK when the step screen loads.
        java.nio.file.Files.write(days.toPath(), ("{\"activities\":{\"" + today + "\":6100}}").getBytes("UTF-8"));
        TrackerUtil.setStepGoal(Flow.app(), 8000);
        StepTrackerActivity steps = Robolectric.buildActivity(StepTrackerActivity.class).setup().get();
        // The step screen must show 6100; 30000 is passed as the wait limit because the SDK path
        // takes longer.
        Waits.until("steps from the SDK", 30000, () -> "6100".equals(Flow.text(steps, R.id.currentStepTv)));
    }

    @Test
    public void profileIsShownUpdatedAndItsPhotoAndDateOfBirthSet() throws Exception {
        ActivityController<MainActivity> main = signIn("alice", "Passw0rd!", MainActivity.class);
        // The profile page is opened through the main screen's own page switch, not by a menu
        // click.
        main.get().initMainLayoutTransition(MainActivity.MY_PROFILE_PAGE);
        Waits.until("profile page", () -> main.get().getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ProfileFragment);
        ProfileFragment page = (ProfileFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        // The fragment's binding comes from its root view, as Flow.binding only works for activity
        // content views.
        FragmentProfileBinding b = androidx.databinding.DataBindingUtil.getBinding(page.requireView());
        Waits.until("profile", () -> "Alice Tan".equals(b.textName.getText().toString()));
        assertEquals("91234567", b.editContactNo.getText().toString());
        assertEquals("1980-04-02", b.textDob.getText().toString());

        // Four digits break the eight-digit rule, so the save is refused with a toast.
        b.editContactNo.setText("1234");
        click(b.btnSave);
        Waits.until("refused", () -> "Contact No. must have 8 digits".equals(Flow.toast()));
        b.editContactNo.setText("87654321");
        // Gender position 0 is saved as M, as the backend check shows.
        b.dropdownGender.setSelection(0);
        click(b.btnSave);
        Waits.until("saved", () -> "87654321".equals(backend.get().user("alice").get("contact").getAsString()));
        assertEquals("M", backend.get().user("alice").get("gender").getAsString());

        // a new photo from the gallery
        click(b.imageCamera);
        Flow.pickItem(1);
        // The intent the gallery choice started is answered with a file URI, as a gallery app
        // would.
        Intent pick = shadowOf(main.get()).getNextStartedActivity();
        File picture = Flow.picture();
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Waits.until("photo", () -> backend.get().user("alice").get("photo").getAsString().contains("/File/ProfilePhoto"));
        // ISO-8859-1 maps each char to one byte, so the fetched photo's length is compared to the
        // file's, allowing 16 bytes of difference.
        assertEquals(picture.length(), TestBackend.fetch(backend.get().user("alice").get("photo").getAsString()).getBytes("ISO-8859-1").length, 16);

        // the date of birth on its own screen
        click(b.textDob);
        ActivityController<DobActivity> dob = next(main, DobActivity.class);
        ActivityDobBinding d = Flow.binding(dob.get(), ActivityDobBinding.class);
        click(d.textDob);
        DatePickerDialog picker = (DatePickerDialog) Flow.dialog();
        // Month 4 is May in DatePicker's zero-based months, so the saved date reads 1981-05-03.
        picker.updateDate(1981, 4, 3);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(d.btnSave);
        Waits.until("saved", () -> dob.get().isFinishing());
        assertEquals("1981-05-03", backend.get().user("alice").get("dob").getAsString());
        // Closing the date screen and restarting the main screen lets the profile reload and show
        // the new date.
        Flow.background(dob);
        main.restart().resume();
        Waits.until("profile again", () -> "1981-05-03".equals(b.textDob.getText().toString()));
    }

    @Test
    public void chasCardIsAddedToAProgramme() throws Exception {
        // bob is signed in by saving his token; programme 2 details are opened directly by its ID
        // extra.
        UserUtil.setToken(Flow.app(), backend.tokenFor("bob"));
        // Storage access is granted at the start, so later only the camera is pending.
        shadowOf(Flow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent open = new Intent(Flow.app(), ProgramDetailsActivity.class).putExtra("programID", "2");
        ActivityController<ProgramDetailsActivity> details = Robolectric.buildActivity(ProgramDetailsActivity.class, open).setup();
        ActivityProgramDetailsBinding pb = Flow.binding(details.get(), ActivityProgramDetailsBinding.class);
        Waits.until("details", () -> "Sugar Control".equals(pb.program.getText().toString()));
        click(pb.addCardBtn);
        ActivityController<AddChasCardActivity> add = next(details, AddChasCardActivity.class);
        ActivityAddChasCardBinding b = Flow.binding(add.get(), ActivityAddChasCardBinding.class);
        // Waits for the four CHAS types to be loaded into the spinner.
        Waits.until("CHAS types", () -> b.chasType.getAdapter().getCount() == 4);
        // Position 1 is saved as the Blue card type.
        b.chasType.setSelection(1);
        b.textChasValidity.setText("30 Jun 2031");
        click(b.addBtn);
        // Adding without a card picture is refused with a toast.
        assertEquals("Please upload your CHAS card!", Flow.toast());
        // the camera refused for good, storage allowed: the answer asks no more
        click(b.chasUploadButton);
        ShadowActivity.PermissionsRequest asked = shadowOf(add.get()).getLastRequestedPermission();
        // Results for request code 23 are given in the order of the requested permissions, the
        // first granted and the second denied.
        add.get().onRequestPermissionsResult(23, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The same request object is still the latest, so the screen asked for nothing more.
        assertSame(asked, shadowOf(add.get()).getLastRequestedPermission());
        Flow.grantCameraAndStorage();
        // With both permissions granted, the screen goes on to its picture source dialog.
        add.get().onRequestPermissionsResult(23, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The second dialog entry starts the picker that pickAndCrop answers.
        Flow.pickItem(1);
        Flow.pickAndCrop(add);
        click(b.addBtn);
        Waits.until("added", () -> add.get().isFinishing());
        // Reads the second CHAS card of bob's first enrolment as stored by the backend.
        JsonObject card = backend.get().user("bob").getAsJsonArray("enrolments").get(0).getAsJsonObject()
                .getAsJsonArray("chasCards").get(1).getAsJsonObject();
        assertEquals("Blue", card.get("chasCardType").getAsString());
        assertEquals("30 Jun 2031", card.get("chasCardDateValidUntil").getAsString());
    }

    @Test
    public void consentPageOpensAndRecordsConsent() throws Exception {
        UserUtil.setToken(Flow.app(), backend.tokenFor("bob"));
        ActivityController<DisclaimerWebViewActivity> page = Robolectric.buildActivity(DisclaimerWebViewActivity.class,
                new Intent(Flow.app(), DisclaimerWebViewActivity.class).putExtra("program_id", "2").putExtra("program_name", "Sugar Control")).setup();
        ActivityTermsConditionsBinding b = Flow.binding(page.get(), ActivityTermsConditionsBinding.class);
        // The consent page is fetched again from the URL the web view loaded, so the page the
        // server serves can be compared before and after.
        String url = shadowOf(b.webView).getLastLoadedUrl();
        assertTrue(TestBackend.fetch(url).contains("Sugar Control (not given)"));
        b.checkBoxAcknowledge.setChecked(true);
        click(b.agreeBtn);
        Waits.until("consent given", () -> page.get().isFinishing());
        // After agreeing, the same page reports consent as given for the programme.
        assertTrue(TestBackend.fetch(url).contains("Sugar Control (given)"));
    }
}
