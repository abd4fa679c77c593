/*
 * Runs the sign-up path against the in-process backend: terms with the challenge, a QR read, one
 * terms screen per programme, the patient's details with a CHAS picture, then the new user's first
 * sign-in. The QR reader view takes its text from a system property that tests set and that
 * clearClearQr removes after each test. Events records bus events so tests can wait for answers
 * such as the challenge token and the created user's message. Other tests call the challenge and
 * terms jobs directly with wrong and right answers, check that patient details are validated on
 * the device, and cover a camera permission refused for good and a read while offline.
 */
package com.dalvovia.switchplus.account;

import static com.dalvovia.switchplus.account.Flow.click;
import static com.dalvovia.switchplus.account.Flow.next;
import static com.dalvovia.switchplus.account.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.ActivityChangePasswordBinding;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.network.GetTermsConditionsContentNetwork;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.TnCWebViewActivity;
import com.dalvovia.switchplus.view.login.LoginActivity;
import com.dalvovia.switchplus.view.signup.PatientDetailsActivity;
import com.dalvovia.switchplus.view.signup.ScanQrActivity;
import com.dalvovia.switchplus.view.signup.TermsConditionsActivity;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sign-up from the login screen: terms with the challenge, the QR read, the programmes' terms,
 * the patient's details with a CHAS card picture, then the new user signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void clearQr() {
        // Removing the property keeps one test's QR text from being read in a later test.
        System.clearProperty(QRCodeReaderView.PROPERTY_QR_TEXT);
    }

    /** From the login screen to the sign-up terms, with the challenge answered. */
    private static ActivityController<TermsConditionsActivity> signUpTerms(Events ev) {
        ActivityController<LoginActivity> login = Flow.login();
        click(login.get(), R.id.text_sign_up);
        ActivityController<TermsConditionsActivity> terms = next(login, TermsConditionsActivity.class);
        // Opening the terms screen starts the challenge exchange; the screen is usable once the
        // answer event has arrived.
        Waits.until("challenge answered", () -> ev.first(ScanQrEvent.OnGetAnswerChallenge.class) != null);
        // Runs what the answer event posted to the main looper before the screen is used.
        Waits.idle(0);
        return terms;
    }

    @Test
    public void signUpFromQrTextToANewUserWhoCanSignIn() throws Exception {
        Events ev = Events.record();
        ActivityController<TermsConditionsActivity> terms = signUpTerms(ev);
        ActivityTermsConditionsBinding tb = Flow.binding(terms.get(), ActivityTermsConditionsBinding.class);
        assertEquals(backend.get().host() + "/Json/TermsConditionsPage", shadowOf(tb.webView).getLastLoadedUrl());
        ScanQrEvent.OnGetAnswerChallenge answer = ev.first(ScanQrEvent.OnGetAnswerChallenge.class);
        // Reads the answer the app sent, from the backend's log of AnswerChallenge requests.
        String challenge = backend.get().requests("AnswerChallenge").get(0).param("answer");
        // 64 characters is the length of a SHA-256 digest in hex.
        assertEquals(64, challenge.length());
        tb.checkBoxAcknowledge.setChecked(true);
        click(tb.agreeBtn);

        // the camera "reads" the clinic's QR code
        System.setProperty(QRCodeReaderView.PROPERTY_QR_TEXT, "QR-CLINIC-2");
        // With camera and storage granted, the scan screen reads the QR text at once, without a
        // permission prompt.
        Flow.grantCameraAndStorage();
        ActivityController<ScanQrActivity> scan = next(terms, ScanQrActivity.class);
        Waits.until("T&C screens", () -> scan.get().isFinishing());
        // The terms lookup must carry the token returned for the challenge answer.
        assertEquals(answer.getData().getToken(), backend.get().requests("GetSignUpTermsConditionsContent").get(0).param("token"));

        // one terms screen per programme at the clinic, the first programme on top
        List<Intent> tnc = Flow.started(scan.get());
        // Two programmes at the clinic give two started terms screens.
        assertEquals(2, tnc.size());
        // Index 1 is the last intent started, the screen on top, so it is answered first.
        ActivityController<TnCWebViewActivity> first = Flow.open(scan, TnCWebViewActivity.class, tnc.get(1));
        TnCWebViewActivity.getBinding(first.get()).checkBoxAcknowledge.setChecked(true);
        click(TnCWebViewActivity.getBinding(first.get()).agreeBtn);
        assertTrue(first.get().isFinishing());
        // Finishing the top screen uncovers the one started before it, opened here from index 0.
        ActivityController<TnCWebViewActivity> last = Flow.open(first, TnCWebViewActivity.class, tnc.get(0));
        ActivityTermsConditionsBinding lb = TnCWebViewActivity.getBinding(last.get());
        // The bottom terms screen loads programme 2's terms, the programme the details screen then
        // shows.
        assertEquals(backend.get().host() + "/Page/Terms?programId=2", shadowOf(lb.webView).getLastLoadedUrl());
        lb.checkBoxAcknowledge.setChecked(true);
        click(lb.agreeBtn);

        ActivityController<PatientDetailsActivity> details = next(last, PatientDetailsActivity.class);
        PatientDetailsActivity p = details.get();
        assertEquals("Sugar Control", Flow.text(p, R.id.text_program_name));
        Spinner chas = p.findViewById(R.id.chas_type);
        // Waits for all four CHAS types before one is selected.
        Waits.until("CHAS types", () -> chas.getAdapter().getCount() == 4);
        type(p, R.id.text_patient_name, "Dan Lim");
        // The NRIC is typed in lower case; the created user ID comes back upper case.
        type(p, R.id.text_patient_nric, "s2468024d");
        ((android.widget.TextView) p.findViewById(R.id.text_dob)).setText("02 Apr 1990");
        type(p, R.id.edit_contact_no, "81112222");
        // Position 2 is saved as the Orange card type.
        chas.setSelection(2);
        ((android.widget.TextView) p.findViewById(R.id.text_chas_validity)).setText("31 Dec 2030");
        click(p, R.id.chas_upload_button);
        // The second dialog entry starts the gallery picker, which pickAndCrop answers and then
        // crops.
        Flow.pickItem(1);
        Flow.pickAndCrop(details);
        // After the crop, the file field shows a .jpg name.
        assertTrue(Flow.text(p, R.id.file_content).endsWith(".jpg"));
        click(p, R.id.btn_sign_up);

        ScanQrEvent.OnGetData done = ev.await(ScanQrEvent.OnGetData.class);
        // Captures the user ID and the temporary password from the success message; for "user ID
        // is A1 and your temporary password is B2." the groups are A1 and B2.
        Matcher m = Pattern.compile("user ID is (\\S+) and your temporary password is (\\S+)\\.").matcher(done.getData());
        assertTrue(done.getData(), m.find());
        assertEquals("S2468024D", m.group(1));
        AlertDialog success = (AlertDialog) Flow.dialog();
        click(success.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the success dialog closes the details screen.
        assertTrue(p.isFinishing());

        JsonObject user = backend.get().user("S2468024D");
        assertEquals("1990-04-02", user.get("dob").getAsString());
        JsonObject enrolment = user.getAsJsonArray("enrolments").get(0).getAsJsonObject();
        assertEquals("2", enrolment.get("programId").getAsString());
        JsonObject card = enrolment.getAsJsonArray("chasCards").get(0).getAsJsonObject();
        assertEquals("Orange", card.get("chasCardType").getAsString());
        assertFalse(card.get("file").getAsString().isEmpty());

        // the new user signs in with the temporary password and is asked to change it
        ActivityController<LoginActivity> again = Flow.login();
        type(again.get(), R.id.input_username, m.group(1));
        type(again.get(), R.id.input_password, m.group(2));
        click(again.get(), R.id.btn_login);
        ActivityController<ChangePasswordActivity> change = next(again, ChangePasswordActivity.class);
        // The forced change screen arrives with the temporary password filled in as the current
        // one.
        assertEquals(m.group(2), Flow.binding(change.get(), ActivityChangePasswordBinding.class).editCurPass.getText().toString());
        ev.stop();
    }

    @Test
    public void theChallengeAnswerAndTheSignUpTokenAreChecked() throws Exception {
        Events ev = Events.record();
        // A request with no arguments goes through MessageController, and the hash challenge is
        // taken from the initiate event.
        MessageController.init().initNetwork(1114119, (Object[]) null);
        String challenge = ev.await(ScanQrEvent.OnGetInitiateChallenge.class).getData().getHashChallenge();
        // Sixty-four zeros have the right length but are the wrong answer, so the failure event is
        // expected.
        MessageController.init().initNetwork(1114120, "0".repeat(64));
        ev.await(ScanQrEvent.OnGetAnswerChallengeFailed.class);
        // A made-up token makes the terms lookup fail even for a known clinic code.
        MyApplication.addJobInBackground(new GetTermsConditionsContentNetwork("not-a-token", "QR-CLINIC-1"));
        ev.await(ScanQrEvent.OnGetTermsConditionsContentFailed.class);

        // The right answer is the lowercase hex SHA-256 of the challenge's UTF-8 bytes, two digits
        // per byte.
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(challenge.getBytes("UTF-8")))
            hex.append(String.format("%02x", b));
        MessageController.init().initNetwork(1114120, hex.toString());
        String token = ev.await(ScanQrEvent.OnGetAnswerChallenge.class).getData().getToken();
        // A valid token with an unknown clinic code still fails.
        MyApplication.addJobInBackground(new GetTermsConditionsContentNetwork(token, "QR-UNKNOWN"));
        ev.await(ScanQrEvent.OnGetTermsConditionsContentFailed.class);
        MyApplication.addJobInBackground(new GetTermsConditionsContentNetwork(token, "QR-CLINIC-1"));
        // A valid token with clinic 1 returns its terms, the first for programme 1.
        assertEquals("1", ev.await(ScanQrEvent.OnGetTermsConditionsContent.class).getData().get(0).programId);
        ev.stop();
    }

    @Test
    public void patientDetailsNeedEveryField() {
        // Built with no intent extras, as only local checks run here.
        ActivityController<PatientDetailsActivity> details = org.robolectric.Robolectric.buildActivity(PatientDetailsActivity.class).setup();
        click(details.get(), R.id.btn_sign_up);
        // Fields are checked in order, so an empty name is reported first, then an empty NRIC.
        assertEquals("Patient name cannot be empty!", Flow.toast());
        type(details.get(), R.id.text_patient_name, "Dan Lim");
        click(details.get(), R.id.btn_sign_up);
        assertEquals("Patient NRIC cannot be empty!", Flow.toast());
        Waits.idle(1500);
        // After a pause the backend must have seen no enrolment request.
        assertTrue(backend.get().requests("CreatePatientSelfEnrolment").isEmpty());
    }

    @Test
    public void aCameraRefusedForGoodIsNotAskedForAgainAndAReadWhileOfflineLetsTheNextOneThrough() throws Exception {
        Events ev = Events.record();
        ActivityController<TermsConditionsActivity> terms = signUpTerms(ev);
        ActivityTermsConditionsBinding tb = Flow.binding(terms.get(), ActivityTermsConditionsBinding.class);
        tb.checkBoxAcknowledge.setChecked(true);
        click(tb.agreeBtn);
        System.setProperty(QRCodeReaderView.PROPERTY_QR_TEXT, "QR-CLINIC-2");
        ActivityController<ScanQrActivity> scan = next(terms, ScanQrActivity.class);

        // the system answers a camera refused for good at once, without asking the user
        ShadowActivity.PermissionsRequest asked = shadowOf(scan.get()).getLastRequestedPermission();
        // The request is answered as denied under code 202, as the system does for a permission
        // refused for good.
        scan.get().onRequestPermissionsResult(202, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The latest request is still the same one, so the screen did not ask again.
        assertSame(asked, shadowOf(scan.get()).getLastRequestedPermission());

        // with the camera allowed but no connection, the read shows the offline message
        Flow.grantCameraAndStorage();
        ConnectivityManager cm = (ConnectivityManager) Flow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Answering granted lets the screen read the QR text while the connection is cleared,
        // which shows the offline dialog.
        scan.get().onRequestPermissionsResult(202, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Waits.idle(0);
        AlertDialog offline = (AlertDialog) Flow.dialog();
        assertEquals(scan.get().getString(R.string.no_internet_connection_msg), ((android.widget.TextView) offline.findViewById(android.R.id.message)).getText().toString());
        // The connection is restored before the dialog is closed, so the next read can reach the
        // backend.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(offline.getButton(DialogInterface.BUTTON_POSITIVE));
        // A second read is passed straight to the screen's QR callback; it must go through and
        // finish the screen.
        scan.get().onQRCodeRead("QR-CLINIC-2", new PointF[0]);
        Waits.until("T&C screens", () -> scan.get().isFinishing());
        ev.stop();
    }
}
