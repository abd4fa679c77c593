/*
 * Feature tests for appointments, run against a TestBackend rule. One test reads the seeded
 * appointments in the upcoming, pending and history tabs. It then sends a change request through
 * ChangeRequestActivity's date and time pickers and checks the appointment moves to pending. The
 * other test checks that a change to a past date is refused with the message the server returns.
 * The screen driving and waiting come from the static Screens helpers and Waits.
 */
package com.dalvovia.switchplus.features;

import static com.dalvovia.switchplus.features.Screens.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.Appointment.AppointmentFragment;
import com.dalvovia.switchplus.view.Appointment.History.HistoryFragment;
import com.dalvovia.switchplus.view.Appointment.Pending.PendingFragment;
import com.dalvovia.switchplus.view.Appointment.Upcoming.ChangeRequestActivity;
import com.dalvovia.switchplus.view.Appointment.Upcoming.UpcomingFragment;
import com.dalvovia.switchplus.view.Appointment.Upcoming.UpcomingItem;
import com.dalvovia.switchplus.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * JUnit creates the rule once per test. backend.get() exposes the requests the app sent,
     * grouped by name.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void tabsShowSeededAppointmentsAndAChangeRequestMovesOneToPending() {
        ActivityController<MainActivity> main = main(backend);
        AppointmentFragment appointments = page(main.get(), MainActivity.APPOINTMENT_PAGE, AppointmentFragment.class);
        androidx.viewpager.widget.ViewPager pager = appointments.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        Waits.idle(0);

        // The seed data gives two upcoming appointments, one pending and one history entry. Each
        // tab's list is checked for that row count.
        RecyclerView upcoming = rows(list(child(appointments, UpcomingFragment.class).getView(), R.id.recyclerview), 2);
        assertEquals("Blood pressure review", text(row(upcoming, 0), R.id.textPurposeOfVisit));
        assertEquals("Harbour Family Clinic", text(row(upcoming, 0), R.id.textClinic));
        assertEquals("Confirmed", text(row(upcoming, 0), R.id.textStatus));
        RecyclerView pending = rows(list(child(appointments, PendingFragment.class).getView(), R.id.recyclerview), 1);
        assertEquals("Sugar test", text(row(pending, 0), R.id.textPurposeOfVisit));
        assertEquals("Pending", text(row(pending, 0), R.id.textStatus));
        RecyclerView history = rows(list(child(appointments, HistoryFragment.class).getView(), R.id.recyclerview), 1);
        // The history row uses a different id for its purpose field than the upcoming and pending
        // rows do.
        assertEquals("First consultation", text(row(history, 0), R.id.text_purpose_of_visit));

        // "Change" on the first upcoming appointment opens the change request screen
        click(row(upcoming, 0).findViewById(R.id.btnChange));
        ChangeRequestActivity request = next(main.get(), ChangeRequestActivity.class);
        assertEquals("Blood pressure review", text(request.findViewById(android.R.id.content), R.id.textPurpose));

        // the screen's own check: nothing chosen yet
        click(request.findViewById(R.id.btnSave));
        // Saving before choosing a date shows this toast, and no AppointmentChangeRequest reaches
        // the backend.
        assertEquals("Date/Time cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.get().requests("AppointmentChangeRequest").size());

        // two days ahead, date only (the time picker cancelled)
        click(request.findViewById(R.id.textDateTime));
        // The picked day is today plus two days, built from the device calendar so the test works
        // on any run date.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        DatePickerDialog datePicker = (DatePickerDialog) latestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog timePicker = (TimePickerDialog) latestDialog();
        // The time picker is cancelled, so only a date is chosen before saving.
        click(timePicker.getButton(DialogInterface.BUTTON_NEGATIVE));
        click(request.findViewById(R.id.btnSave));

        // The save completes asynchronously; the test waits until the success AlertDialog is
        // showing before confirming it.
        Waits.until("success dialog", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(request.isFinishing());
        String sent = backend.get().requests("AppointmentChangeRequest").get(0).param("changeDate");
        // %tF formats the picked day as year-month-day, so the request carries only the date.
        assertEquals(String.format("%tF", day), sent);

        // back on the tabs: the appointment now shows as pending
        main.pause().resume();
        rows(upcoming, 1);
        rows(pending, 2);
        assertEquals("Blood pressure review", text(row(pending, 0), R.id.textPurposeOfVisit));
    }

    @Test
    public void aChangeToAPastDateIsRefusedWithTheServersMessage() {
        signIn(backend);
        // The test opens the change screen directly with an UpcomingItem parsed from JSON, for
        // appointment A2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeRequestActivity.class)
                .putExtra("UPCOMING_ITEM", UpcomingItem.fromJson("{\"appointmentId\":\"A2\",\"clinicName\":\"Hillside Medical Centre\",\"purposeOfVisit\":\"Medication refill\"}"));
        Robolectric.buildActivity(ChangeRequestActivity.class, intent).setup();
        // The change for A2 to 2020-01-01 is sent straight through MessageController with code
        // 65543, bypassing the pickers. The refusal must then show as a toast with the server's
        // text.
        MessageController.init().initNetwork(65543, new String[]{"A2", "2020-01-01"});
        Waits.until("refusal shown", () -> ShadowToast.showedToast("The new date cannot be before today"));
    }
}
