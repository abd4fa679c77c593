/*
 * Checks how AlertDialogActivity answers a medication alarm. The alarm id, its date and the chosen
 * ACTION come in through the intent, and each answer is read back from the list the TestBackend
 * keeps under alarm.answers. A taken alarm is recorded with no dialog and the screen finishes. A
 * skipped one shows a list of reasons and records the one picked. Both tests set a token and a
 * medical id before the screen starts.
 */
package com.dalvovia.switchplus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        UserUtil.setToken(app, backend.tokenFor("alice"));
        UserUtil.setMedicalId(app, "MD1001");
    }

    private List<JsonObject> answers() {
        // The list is read afresh on each call, so the waits below see answers recorded after the
        // screen started; ArrayList::new is the supplier passed with the key.
        return backend.get().state("alarm.answers", ArrayList::new);
    }

    private static Intent alarm(String action) {
        // Every alarm carries the same id and date, so the recorded answer can be matched against
        // the intent's extras.
        return new Intent(RuntimeEnvironment.getApplication(), AlertDialogActivity.class)
                .putExtra("ACTION", action).putExtra("alarm_id", "42").putExtra("alarm_date", "2026-12-17 08:00");
    }

    @Test
    public void takenIsRecordedByTheBackend() {
        ActivityController<AlertDialogActivity> controller = Robolectric.buildActivity(AlertDialogActivity.class, alarm("Taken")).setup();
        // The Taken action needs no input: the screen is already finishing right after setup.
        assertTrue(controller.get().isFinishing());

        Waits.until("answer recorded", () -> answers().size() == 1);
        JsonObject answer = answers().get(0);
        assertEquals("42", answer.get("alarmId").getAsString());
        assertEquals("2026-12-17 08:00", answer.get("alarmDate").getAsString());
        assertTrue(answer.get("taken").getAsBoolean());
    }

    @Test
    public void skippedAsksForTheReasonAndSendsIt() {
        Robolectric.buildActivity(AlertDialogActivity.class, alarm("Skipped")).setup();
        // The reasons appear in an AppCompat AlertDialog, taken as the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView reasons = dialog.getListView();

        // Picks position 2, the third reason, which must be recorded with taken set to false.
        reasons.performItemClick(null, 2, 2);

        Waits.until("answer recorded", () -> answers().size() == 1);
        assertEquals(false, answers().get(0).get("taken").getAsBoolean());
        assertEquals("Ran out of medication", answers().get(0).get("reason").getAsString());
    }
}
