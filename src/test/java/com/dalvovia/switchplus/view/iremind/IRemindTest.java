/*
 * Exercises the iRemind screens end to end against the in-process backend, checking both what the
 * UI shows and the parameters of the requests the backend recorded. Small helpers drive the
 * Robolectric main looper, find the newest live dialog fragment of a type, lay out RecyclerView
 * rows and read the next started activity of a class. Most tests seed medicines through the app's
 * own network job, then open IRemindActivity, switch bottom-navigation tabs and follow intents
 * into the detail screens. Data arrives asynchronously, so each step waits on a condition rather
 * than a fixed delay. Jobs are drained before a screen is reopened so that no pending work bleeds
 * into it.
 */
package com.dalvovia.switchplus.view.iremind;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.testsupport.Events;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.event.ExceptionEvent;
import com.dalvovia.switchplus.event.MedicineEvent;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.view.iremind.dialog.ReminderDialog;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.main.DashboardFragment;
import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.dialog.DeleteMedicationDialog;
import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;
import com.dalvovia.switchplus.view.iremind.medication.MedicationFragment;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNListActivity;
import com.dalvovia.switchplus.view.iremind.progress.MyProgressChartFragment;
import com.dalvovia.switchplus.view.iremind.progress.MyProgressFragment;
import com.dalvovia.switchplus.view.iremind.progress.MyProgressListFragment;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;
import com.dalvovia.switchplus.view.iremind.today.TodayFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * iRemind against the in-process backend: medicines, today's doses, as-needed intakes, stock,
 * progress and its PDF, through the screens and their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IRemindTest {

    /**
     * Gives each test its own backend; tokenFor supplies the token the app sends as the signed-in
     * user.
     */
    @Rule
    public final TestBackend backend = new TestBackend();
    private Application app;
    /**
     * Day and month carry no leading zeros in this pattern. This is the form the tests expect in
     * the duration text, durationUntilDate and intakeDate. It is computed once per test instance.
     */
    private final String today = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(new Date());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only the token is stored here. The screens under test need nothing else from UserUtil.
        UserUtil.setToken(app, backend.tokenFor("alice"));
    }

    // ------------------------------------------------------------------ helpers

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by a click (showing a dialog,
        // committing a fragment, delivering a result) has finished before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest shown dialog fragment of that type in the manager. */
    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> type) {
        Waits.until(type.getSimpleName(), () -> last(fm, type) != null);
        return last(fm, type);
    }

    /**
     * Walks from the end of the list so the newest fragment wins. Fragments that are being
     * removed, or whose dialog is gone, are skipped, so a dismissed earlier picker of the same
     * type is not returned when a second one is shown.
     */
    private static <T extends DialogFragment> T last(FragmentManager fm, Class<T> type) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--)
            if (type.isInstance(fragments.get(i)) && !fragments.get(i).isRemoving() && ((DialogFragment) fragments.get(i)).getDialog() != null)
                return type.cast(fragments.get(i));
        return null;
    }

    /**
     * Idles after the click so that the dialog's result has been handed back to its host before
     * the caller reads it.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Waits for the time picker, sets it to the given 24-hour time and confirms it.
     */
    private static void pickTime(FragmentManager fm, int hour, int minute) {
        TimePickerFrag picker = shown(fm, TimePickerFrag.class);
        TimePicker timePicker = picker.getDialog().findViewById(R.id.timePicker);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        click(picker, R.id.yes);
    }

    /** Raises the quantity dialog's count by the given steps and confirms it. */
    private static void confirmQuantity(FragmentManager fm, int steps) {
        QuantityDialog quantity = shown(fm, QuantityDialog.class);
        for (int i = 0; i < steps; i++)
            click(quantity, R.id.increase);
        click(quantity, R.id.yes);
    }

    /**
     * Consumes recorded intents until one targets the given class. Non-matching intents are
     * discarded along the way. If none matches, an AssertionError naming the class is thrown.
     */
    private Intent nextStarted(Class<?> type) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))
                return i;
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private ActivityController<IRemindActivity> iremind() {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // and its host fragment exist on return.
        return Robolectric.buildActivity(IRemindActivity.class).setup();
    }

    /** Back on the tabs after another screen: the shown tab resumes (and reloads). */
    private static void returnTo(ActivityController<IRemindActivity> iremind) {
        iremind.pause().resume();
        idle();
    }

    /**
     * Selecting the item and idling lets navigation commit. The NavHostFragment's primary
     * navigation fragment is then the destination now on screen.
     */
    private static Fragment tab(IRemindActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The RecyclerView is measured at exactly 1080 wide and up to 4000 high, then laid out at its
     * measured height so the rows bind. This is repeated inside the wait because data can arrive
     * after the first pass, and only a fresh layout creates the view holder for a new position.
     */
    private static View row(RecyclerView list, int position) {
        Waits.until("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Adds a medicine through the app's own add job (code 1179648), as the form would send it. */
    private void addMedicine(MedicineReminder medicine) {
        // The request count is taken beforehand so the wait only passes on this add, not on an
        // earlier medicine's request.
        int before = backend.get().requests("AddMyMedicine").size();
        MessageController.init().initNetwork(1179648, medicine);
        Waits.until("medicine added", () -> backend.get().requests("AddMyMedicine").size() > before);
        // Lets the add job and any follow-up work finish before the test opens screens that load
        // the same data.
        Waits.jobsDone();
    }

    /**
     * Builds a daily medicine starting today. When the stock is empty, the field after it is left
     * empty too.
     */
    private MedicineReminder daily(String name, String times, String doses, String stock) {
        return new MedicineReminder(name, "500 mg", "UM1", today, false, "FQ1", "DR1", stock, stock.isEmpty() ? "" : "5",
                "", "", "2", times, doses);
    }

    /**
     * The English "hh:mm a" pattern gives the same "08:00 AM" style the lists and request
     * parameters use.
     */
    private static String clock(Calendar at) {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(at.getTime());
    }

    /** Taps Save with the server out of reach and waits for the form to come back with its message. */
    private static void saveWithTheServerDown(MedicationActivity form) {
        // Both host fields point at port 1 on loopback while Save runs, and the test expects the
        // "Medication not saved" toast. The finally block restores the host, so later requests
        // reach the test backend even if the wait fails.
        String host = NetworkURL.SWITCHPLUS_HOST;
        NetworkURL.SWITCHPLUS_HOST = NetworkURL.HostAndSERVER = "http://127.0.0.1:1/iSwitchPlusAPI";
        try {
            form.findViewById(R.id.save).performClick();
            Waits.until("not saved", () -> ShadowToast.showedToast("Medication not saved"));
        } finally {
            NetworkURL.SWITCHPLUS_HOST = NetworkURL.HostAndSERVER = host;
        }
    }

    /**
     * Returns the most recent request of that name; the list must not be empty.
     */
    private Backend.Req lastRequest(String name) {
        List<Backend.Req> requests = backend.get().requests(name);
        return requests.get(requests.size() - 1);
    }

    // ------------------------------------------------------------------ medicines

    @Test
    public void addsDailyAndEveryFewHoursMedicines() {
        // The controller is kept so the tabs can be paused and resumed after the form closes.
        ActivityController<IRemindActivity> iremind = iremind();
        MedicationFragment medication = (MedicationFragment) tab(iremind.get(), R.id.navigation_medication);
        medication.getView().findViewById(R.id.addReminder).performClick();
        MedicationActivity form = Robolectric.buildActivity(MedicationActivity.class, nextStarted(MedicationActivity.class)).setup().get();
        FragmentManager fm = form.getSupportFragmentManager();
        // The intake units come from the backend, so the form is used only once the spinner has
        // entries.
        Waits.until("intake units", () -> form.frequencySpinner.getCount() > 0);

        // the screen's own check: no name, nothing sent
        form.findViewById(R.id.save).performClick();
        // Save with an empty name sets an error on the name field and sends no add request.
        assertNotNull(form.nameEdit.getError());
        assertTrue(backend.get().requests("AddMyMedicine").isEmpty());

        // daily, 08:00 (2 tablets) and 20:00 (1 tablet), 30 in stock, remind at 5
        form.nameEdit.setText("Metformin");
        form.dosageEdit.setText("500");
        form.findViewById(R.id.addTime).performClick();
        idle();
        pickTime(fm, 8, 0);
        // The quantity starts at one and each step adds one, so one step here gives 2 tablets at
        // 08:00 and zero steps below keeps 1 at 20:00. That is how quantityIntakeBulk becomes "2,
        // 1".
        confirmQuantity(fm, 1);
        // The second time is added through the icon next to the existing times.
        form.findViewById(R.id.addTimeIcon).performClick();
        idle();
        pickTime(fm, 20, 0);
        confirmQuantity(fm, 0);
        form.inventoryText.performClick();
        idle();
        AddInventoryDialog inventory = shown(fm, AddInventoryDialog.class);
        ((EditText) inventory.getDialog().findViewById(R.id.num)).setText("30");
        ((EditText) inventory.getDialog().findViewById(R.id.numRemind)).setText("5");
        click(inventory, R.id.yes);
        // The first Save fails and leaves the form open with everything entered. The second Save
        // must then send that same data and close the form.
        saveWithTheServerDown(form);
        form.findViewById(R.id.save).performClick();
        Waits.until("form closed", form::isFinishing);
        Backend.Req sent = lastRequest("AddMyMedicine");
        assertEquals("Metformin", sent.param("drugName"));
        assertEquals("500 mg", sent.param("strength"));
        assertEquals("FQ1", sent.param("frequencyCode"));
        assertEquals("08:00 AM, 08:00 PM", sent.param("reminderTimeBulk"));
        assertEquals("2, 1", sent.param("quantityIntakeBulk"));
        assertEquals("2", sent.param("reminderFrequencyIntakeBulk"));
        assertEquals("30", sent.param("currentQuantity"));

        // every 3 hours from 08:00 to 14:00, until an end date
        MedicationActivity second = Robolectric.buildActivity(MedicationActivity.class).setup().get();
        FragmentManager fm2 = second.getSupportFragmentManager();
        Waits.until("intake units", () -> second.frequencySpinner.getCount() > 0);
        second.nameEdit.setText("Amoxicillin");
        second.frequencyText.performClick();
        idle();
        IntakeFrequencyDialog frequency = shown(fm2, IntakeFrequencyDialog.class);
        ((Spinner) frequency.getDialog().findViewById(R.id.spinner)).setSelection(1);
        click(frequency, R.id.dose);
        // Dose: one step gives 2. Hours between intakes: two steps gives 3. Together these are
        // sent as reminderFrequencyIntakeBulk "3, 2".
        confirmQuantity(fm2, 1);
        click(frequency, R.id.hourReminder);
        confirmQuantity(fm2, 2);
        click(frequency, R.id.firstIntake);
        pickTime(fm2, 8, 0);
        click(frequency, R.id.lastIntake);
        pickTime(fm2, 14, 0);
        click(frequency, R.id.yes);
        assertEquals("Daily, every 3 hours", second.frequencyText.getText().toString());
        second.durationText.performClick();
        idle();
        SelectDurationDialog duration = shown(fm2, SelectDurationDialog.class);
        // Choosing the end date leaves it at today, which is why the text reads "Until " plus
        // today.
        click(duration, R.id.withEndDate);
        click(duration, R.id.yes);
        assertEquals("Until " + today, second.durationText.getText().toString());
        second.findViewById(R.id.save).performClick();
        Waits.until("second form closed", second::isFinishing);
        assertEquals("FQ2", lastRequest("AddMyMedicine").param("frequencyCode"));
        assertEquals("3, 2", lastRequest("AddMyMedicine").param("reminderFrequencyIntakeBulk"));
        assertEquals("DR2", lastRequest("AddMyMedicine").param("durationCode"));
        assertEquals(today, lastRequest("AddMyMedicine").param("durationUntilDate"));

        // both are listed with their times
        returnTo(iremind);
        Waits.until("two medicines", () -> medication.medicines.size() == 2);
        View first = row(medication.recyclerView, 0);
        assertEquals("Metformin", text(first, R.id.drugName));
        assertEquals("08:00 AM, 08:00 PM", text(first, R.id.reminderTime));
        assertEquals("30 tablet(s) left", text(first, R.id.consumption));
        // Every 3 hours from 08:00 to 14:00 gives 08:00, 11:00 and 14:00, so three times are
        // listed.
        assertEquals("08:00 AM, 11:00 AM, 02:00 PM", text(row(medication.recyclerView, 1), R.id.reminderTime));
        // today: both medicines' doses, the every-few-hours one with its dose of 2
        TodayFragment todayTab = (TodayFragment) tab(iremind.get(), R.id.navigation_today);
        // Metformin's two times plus Amoxicillin's three make the 5 doses expected today.
        Waits.until("today's doses", () -> todayTab.reminders.size() == 5);
        // Amoxicillin's doses are all 2. Metformin's are 2 at 08:00 AM and 1 at 08:00 PM.
        for (MedicineReminder dose : todayTab.reminders)
            assertEquals(dose.getDrugName().equals("Amoxicillin") ? "2" : dose.getReminderTimeFormat().equals("08:00 AM") ? "2" : "1", dose.getQuantityintake());
    }

    @Test
    public void editsAndDeletesAMedicine() {
        // Two plain daily medicines without stock. The first one added gets medicine id "1" on
        // this backend.
        addMedicine(daily("Metformin", "08:00 AM", "1", ""));
        addMedicine(daily("Aspirin", "09:00 PM", "1", ""));
        ActivityController<IRemindActivity> iremind = iremind();
        MedicationFragment medication = (MedicationFragment) tab(iremind.get(), R.id.navigation_medication);
        Waits.until("two medicines", () -> medication.medicines.size() == 2);

        ((MedicationFragment.MedicationAdapter.MedicationVH) medication.recyclerView.getChildViewHolder(row(medication.recyclerView, 0)))
                .menuToolbar.getMenu().performIdentifierAction(R.id.edit, 0);
        // The row's edit menu action starts the form with the medicine's id as an extra.
        Intent edit = nextStarted(MedicationActivity.class);
        assertEquals("1", edit.getStringExtra("medicineID"));
        MedicationActivity form = Robolectric.buildActivity(MedicationActivity.class, edit).setup().get();
        // The details load from the backend after setup, so fields are read only once the name has
        // arrived.
        Waits.until("details loaded", () -> form.nameEdit.getText().toString().equals("Metformin"));
        assertEquals("500", form.dosageEdit.getText().toString());
        assertEquals(1, form.times.size());
        form.nameEdit.setText("Metformin XR");
        // A content URI is served as a four-byte stream and handed back as the photo picker's
        // result. The update request must therefore carry a 4-byte drugImage file.
        Uri photo = Uri.parse("content://gallery/pill.jpg");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        form.findViewById(R.id.uploadPhoto).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        saveWithTheServerDown(form);
        form.findViewById(R.id.save).performClick();
        Waits.until("form closed", form::isFinishing);
        assertEquals("1", lastRequest("UpdateMyMedicine").param("myMedicineId"));
        assertEquals(4, lastRequest("UpdateMyMedicine").file("drugImage").length);
        // Resuming reloads the list, so the first medicine's new name shows there.
        returnTo(iremind);
        Waits.until("renamed", () -> medication.medicines.get(0).getDrugName().equals("Metformin XR"));

        ((MedicationFragment.MedicationAdapter.MedicationVH) medication.recyclerView.getChildViewHolder(row(medication.recyclerView, 1)))
                .menuToolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        idle();
        // The delete confirmation is shown from the fragment's child manager, not from the
        // activity's.
        DeleteMedicationDialog confirm = shown(medication.getChildFragmentManager(), DeleteMedicationDialog.class);
        click(confirm, R.id.yes);
        Waits.until("one medicine left", () -> medication.medicines.size() == 1);
        assertEquals("Metformin XR", medication.medicines.get(0).getDrugName());
    }

    @Test
    public void anAsNeededMedicineInARecycledRowShowsNoReminderTime() {
        addMedicine(daily("Metformin", "09:00 AM", "1", ""));
        // The second medicine is the as-needed one the row checks below look at.
        addMedicine(new MedicineReminder("Painaway", "400 mg", "UM1", today, true, "10", "2"));
        MedicationFragment medication = (MedicationFragment) tab(iremind().get(), R.id.navigation_medication);
        Waits.until("two medicines", () -> medication.medicines.size() == 2);
        ((MedicationFragment.MedicationAdapter.MedicationVH) medication.recyclerView.getChildViewHolder(row(medication.recyclerView, 0)))
                .menuToolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        // Deleting row 0 moves the as-needed medicine into the view holder that just showed a
        // daily time. Its time and notification views must then be hidden rather than keep the old
        // values.
        idle();
        click(shown(medication.getChildFragmentManager(), DeleteMedicationDialog.class), R.id.yes);
        Waits.until("one medicine left", () -> medication.medicines.size() == 1);
        View prn = row(medication.recyclerView, 0);
        assertEquals("Painaway", text(prn, R.id.drugName));
        assertEquals(View.GONE, prn.findViewById(R.id.reminderTime).getVisibility());
        assertEquals(View.GONE, prn.findViewById(R.id.notificationReminder).getVisibility());
    }

    // ------------------------------------------------------------------ today, stock, progress

    @Test
    public void recordsATakenAndASkippedDoseAndRefillsTheStock() {
        // Two doses a day of one tablet each, with 30 in stock.
        addMedicine(daily("Metformin", "08:00 AM, 08:00 PM", "1, 1", "30"));
        ActivityController<IRemindActivity> iremind = iremind();
        TodayFragment todayTab = (TodayFragment) tab(iremind.get(), R.id.navigation_today);
        Waits.until("today's doses", () -> todayTab.reminders.size() == 2);

        // the first dose: taken at 08:30 with 2 tablets
        row(todayTab.recyclerView, 0).performClick();
        // Tapping the first dose opens the record screen for it.
        Intent open = nextStarted(TodayActivity.class);
        TodayActivity record = Robolectric.buildActivity(TodayActivity.class, open).setup().get();
        // The dose is fetched after setup, so the screen is read only once it has loaded.
        Waits.until("dose loaded", () -> record.reminder != null);
        assertEquals("08:00 AM", record.timeText.getText().toString());
        record.timeText.performClick();
        idle();
        pickTime(record.getSupportFragmentManager(), 8, 30);
        assertEquals("08:30 AM", record.timeText.getText().toString());
        record.doseText.performClick();
        idle();
        // One step from 1 gives 2 tablets.
        confirmQuantity(record.getSupportFragmentManager(), 1);
        assertEquals("2 tablet(s)", record.doseText.getText().toString());
        record.findViewById(R.id.taken).performClick();
        // An AlertDialog showing is the sign that the intake request has completed.
        Waits.until("recorded", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Backend.Req taken = lastRequest("UpdateMedicineIntake");
        // The request carries the time in 24-hour form, while the screen shows "08:30 AM".
        assertEquals("08:30", taken.param("timetaken"));
        assertEquals("2", taken.param("dosageIntake"));
        assertEquals("true", taken.param("yesNo"));

        // add inventory after the intake: the dialog starts at the lowered stock
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation opens the add-inventory dialog.
        idle();
        AddInventoryDialog refill = shown(record.getSupportFragmentManager(), AddInventoryDialog.class);
        EditText stock = refill.getDialog().findViewById(R.id.num);
        // The dialog starts at the stock after this intake: 30 minus 2 gives 28.
        assertEquals("28", stock.getText().toString());
        stock.setText("60");
        click(refill, R.id.yes);
        Waits.until("stock updated", record::isFinishing);
        assertEquals("60", lastRequest("UpdateInventory").param("currentQuantity"));

        // the second dose: skipped
        TodayActivity skip = Robolectric.buildActivity(TodayActivity.class,
                new Intent().putExtra("myMedicineReminderMinutesId", todayTab.reminders.get(1).getMyMedicineReminderMinutesId())).setup().get();
        // The skip screen is opened directly with the second dose's id, as the list would do.
        Waits.until("dose loaded", () -> skip.reminder != null);
        skip.findViewById(R.id.skipped).performClick();
        // The screen closes at once, before the request has reached the backend, so the next line
        // waits for the second intake request.
        assertTrue(skip.isFinishing());
        Waits.until("skip sent", () -> backend.get().requests("UpdateMedicineIntake").size() == 2);
        assertEquals("false", lastRequest("UpdateMedicineIntake").param("yesNo"));
        // Jobs are drained before resuming, so the reloaded list includes the skip.
        Waits.jobsDone();
        returnTo(iremind);
        Waits.until("today's list shows both", () -> "false".equals(todayTab.reminders.get(1).getTaken()));
        assertEquals("Taken at 08:30 AM", text(row(todayTab.recyclerView, 0), R.id.status));
        assertEquals("Skipped", text(row(todayTab.recyclerView, 1), R.id.status));
    }

    @Test
    public void progressChartAndListShowTakenAndSkippedDoses() {
        addMedicine(daily("Metformin", "08:00 AM, 08:00 PM", "1, 1", ""));
        // Today's date as yyyyMMdd, used as the suffix of the intake ids below.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        // Two intakes, one taken and one skipped, are sent through the app's own job 1179650. The
        // wait below counts them by the UpdateMedicineIntake requests they produce.
        MessageController.init().initNetwork(1179650, new MedicineReminder("1-0-" + day, "08:10", "2", "true"));
        MessageController.init().initNetwork(1179650, new MedicineReminder("1-1-" + day, "08:00 PM", "1", "false"));
        Waits.until("intakes sent", () -> backend.get().requests("UpdateMedicineIntake").size() == 2);
        Waits.jobsDone();

        MyProgressFragment progress = (MyProgressFragment) tab(iremind().get(), R.id.navigation_progress);
        ViewPager pager = progress.getView().findViewById(R.id.viewPager);
        // instantiateItem returns the pager's fragment for page 0 without waiting for the
        // ViewPager to lay it out.
        MyProgressChartFragment chart = (MyProgressChartFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
        Waits.until("chart", () -> chart.medicineReminders.size() == 1);
        View drugRow = row(chart.progressRecyclerView, 0);
        RecyclerView slots = drugRow.findViewById(R.id.listDrugRV);
        // Nested lists: the drug row holds one list per time slot, and each slot list holds a week
        // row.
        View morning = row((RecyclerView) row(slots, 0), 0);
        // tv7 is today's column. The taken dose shows its quantity on a turquoise fill, and the
        // skipped one gets the cancel icon.
        assertEquals("2", text(morning, R.id.tv7));
        assertEquals(R.drawable.circle_turqoise_fill, shadowOf(morning.findViewById(R.id.tv7).getBackground()).getCreatedFromResId());
        View evening = row((RecyclerView) row(slots, 1), 0);
        assertEquals(R.drawable.cancel_red_icon_small, shadowOf(evening.findViewById(R.id.tv7).getBackground()).getCreatedFromResId());

        // Page 1 of the pager holds the history list.
        pager.setCurrentItem(1);
        idle();
        MyProgressListFragment list = (MyProgressListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        Waits.until("history", () -> list.reminders.size() == 1);
        RecyclerView drugs = row(list.recyclerView, 0).findViewById(R.id.listDrugRV);
        RecyclerView doses = row(drugs, 0).findViewById(R.id.listIntakeRV);
        assertEquals("2 tablet(s)", text(row(doses, 0), R.id.dosageIntake));
        // Sent as "08:10", the time is shown in the 12-hour form.
        assertEquals("08:10 AM", text(row(doses, 0), R.id.time));
        assertEquals("08:00 PM", text(row(doses, 1), R.id.time));
    }

    @Test
    public void theProgressChartShowsAMedicineStartedTodayOnlyInTodaysColumn() {
        addMedicine(daily("Metformin", "08:00 AM", "1", ""));
        MyProgressFragment progress = (MyProgressFragment) tab(iremind().get(), R.id.navigation_progress);
        ViewPager pager = progress.getView().findViewById(R.id.viewPager);
        MyProgressChartFragment chart = (MyProgressChartFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
        Waits.until("chart", () -> chart.medicineReminders.size() == 1);
        // Drug row, then its first slot, then that slot's week row.
        View week = row((RecyclerView) row((RecyclerView) row(chart.progressRecyclerView, 0).findViewById(R.id.listDrugRV), 0), 0);
        for (int day : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6})
            assertEquals("", text(week, day));
        // The medicine starts today, so the six earlier day columns stay empty and only today's
        // shows the dose of 1.
        assertEquals("1", text(week, R.id.tv7));
    }

    @Test
    public void recordsAnAsNeededIntakeFromThePrnList() {
        addMedicine(new MedicineReminder("Paracetamol", "500 mg", "UM1", today, true, "10", "2"));
        // The PRN list opens from a button on the today tab.
        TodayFragment todayTab = (TodayFragment) tab(iremind().get(), R.id.navigation_today);
        todayTab.getView().findViewById(R.id.prnList).performClick();
        ActivityController<PRNListActivity> prnScreen = Robolectric.buildActivity(PRNListActivity.class, nextStarted(PRNListActivity.class)).setup();
        PRNListActivity prnList = prnScreen.get();
        // The list is used only once both the medicines and the unit map have loaded.
        Waits.until("as-needed list", () -> prnList.reminders.size() == 1 && !prnList.unitMap.isEmpty());
        row(prnList.recyclerView, 0).performClick();
        Intent open = nextStarted(PRNDetailsActivity.class);
        PRNDetailsActivity details = Robolectric.buildActivity(PRNDetailsActivity.class, open).setup().get();
        // The dose starts at 1 tablet; the single step below raises it to 2.
        assertEquals("1 tablet(s)", details.doseText.getText().toString());
        details.doseText.performClick();
        idle();
        confirmQuantity(details.getSupportFragmentManager(), 1);
        details.findViewById(R.id.save).performClick();
        Waits.until("recorded", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Backend.Req sent = lastRequest("UpdateMedicineIntakePRN");
        assertEquals(today, sent.param("intakeDate"));
        assertEquals("2", sent.param("dosageIntake"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button ends the flow and closes the details screen.
        idle();
        assertTrue(details.isFinishing());
        // Pausing and resuming the list reloads it; after taking 2 tablets it must show 8 left.
        prnScreen.pause().resume();
        Waits.until("stock lowered", () -> prnList.reminders.get(0).getCurrentQuantity().equals("8"));
    }

    // ------------------------------------------------------------------ dashboard pop-up, PDF, rules

    @Test
    public void dashboardShowsADoseDueNowAndItsTileOpensIRemind() {
        // The reminder time is the current minute, so the dose is due as soon as the dashboard
        // opens.
        addMedicine(daily("Metformin", clock(Calendar.getInstance()), "1", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pop-up for the due dose is shown from MainActivity's own fragment manager.
        ReminderDialog popUp = shown(main.getSupportFragmentManager(), ReminderDialog.class);
        assertEquals("Metformin", ((TextView) popUp.getDialog().findViewById(R.id.drugName)).getText().toString());
        assertEquals("1 tablet(s)", ((TextView) popUp.getDialog().findViewById(R.id.intake)).getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The loop above discarded every intent already recorded, so the two read after this tap
        // are the ones it launches.
        click(popUp, R.id.yes);
        // the record screen opens with the iRemind tabs beneath it
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TodayActivity.class.getName(), open.getComponent().getClassName());
        // The record screen is started first and the iRemind tabs second, so those tabs sit
        // beneath it.
        assertEquals(IRemindActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(popUp.reminder.getMyMedicineReminderMinutesId(), open.getStringExtra("myMedicineReminderMinutesId"));
        TodayActivity record = Robolectric.buildActivity(TodayActivity.class, open).setup().get();
        Waits.until("dose loaded", () -> record.reminder != null);
        assertEquals("Metformin", record.drugNameText.getText().toString());

        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        // The tile's click handler is called directly, with no view.
        dashboard.onIRemind(null);
        nextStarted(IRemindActivity.class);
    }

    @Test
    public void downloadsTheProgressPdf() throws Exception {
        addMedicine(daily("Metformin", "08:00 AM", "1", ""));
        // The storage permissions are granted first, so the download can be queued.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IRemindActivity iremind = iremind().get();
        MyProgressFragment progress = (MyProgressFragment) tab(iremind, R.id.navigation_progress);
        shadowOf(iremind).clickMenuItem(R.id.pdfDownload);
        DownloadManager downloads = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        Waits.until("download queued", () -> shadowOf(downloads).getRequestCount() == 1);
        // The URL of the request under the fragment's downloadId is fetched directly from the
        // backend, without going through DownloadManager.
        String url = shadowOf(shadowOf(downloads).getRequest(progress.downloadId)).getUri().toString();
        byte[] pdf;
        try (InputStream in = new URL(url).openStream()) {
            pdf = in.readAllBytes();
        }
        // ISO-8859-1 maps each byte to one char, so the PDF's byte markers can be searched as
        // text.
        String body = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(body.startsWith("%PDF-1.4"));
        assertTrue(body.contains("Metformin 500 mg"));
        // Parentheses inside a PDF literal string are written with a backslash, hence the doubled
        // escapes in the Java string.
        assertTrue(body.contains("08:00 AM  not recorded \\(1 tablet\\(s\\)\\)"));
        assertTrue(body.trim().endsWith("%%EOF"));
        // The completion broadcast carries the same download id the fragment stored, which leads
        // it to show its toast.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, progress.downloadId));
        idle();
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleDecidesTodaysDosesAndTheServerRefusesIncompleteOnes() {
        // The start date is yesterday, so the every-2-days and one-day-duration cases fall away
        // today.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String start = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(yesterday.getTime());
        String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
        // every 2 days from yesterday: not today; only today's weekday: today; 1 day from yesterday: over
        addMedicine(new MedicineReminder("EveryOtherDay", "", "UM1", start, false, "FQ3", "DR1", "", "", "", "", "2", "09:00 AM", "1"));
        addMedicine(new MedicineReminder("Weekly", "", "UM1", start, false, "FQ4", "DR1", "", "", "", "", weekday, "09:00 AM", "1"));
        addMedicine(new MedicineReminder("OneDay", "", "UM1", start, false, "FQ1", "DR3", "", "", "", "1", "1", "09:00 AM", "1"));
        // a scheduled medicine without a reminder time is refused, with the reason shown
        Events events = Events.record();
        // addMedicine still returns, because the refused add is also recorded as an AddMyMedicine
        // request.
        addMedicine(new MedicineReminder("NoTime", "", "UM1", today, false, "FQ1", "DR1", "", "", "", "", "0", "", ""));
        events.await(MedicineEvent.OnAddMedicineFailed.class);
        assertEquals("Please add at least one reminder time", events.await(ExceptionEvent.class).getThrowable().getMessage());
        events.stop();

        IRemindActivity iremind = iremind().get();
        TodayFragment todayTab = (TodayFragment) tab(iremind, R.id.navigation_today);
        // Waits until the list has loaded, then requires exactly one dose: the weekly medicine.
        Waits.until("today's doses", () -> !todayTab.reminders.isEmpty());
        assertEquals(1, todayTab.reminders.size());
        assertEquals("Weekly", todayTab.reminders.get(0).getDrugName());
        MedicationFragment medication = (MedicationFragment) tab(iremind, R.id.navigation_medication);
        // Three medicines are listed, because the refused one was never stored.
        Waits.until("medicines", () -> medication.medicines.size() == 3);
        for (MedicineReminder m : medication.medicines)
            assertFalse(m.getDrugName().equals("NoTime"));
    }
}
