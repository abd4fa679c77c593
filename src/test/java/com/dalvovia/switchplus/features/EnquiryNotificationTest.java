/*
 * Feature tests, run against a TestBackend rule, for the clinic enquiry and notification screens.
 * The first test follows a clinic from the list to its detail screen, checking the address, the
 * seven operating-hours rows and the dial intent from the call button. The second checks the
 * dashboard badge on the notifications tile, and that it disappears once the backend reports no
 * new notifications and the dashboard is fetched again on resume. The third answers a yes/no
 * notification and opens a notice, then waits for each change to show in the list after it is
 * fetched again.
 */
package com.dalvovia.switchplus.features;

import static com.dalvovia.switchplus.features.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.ienquiry.iEnquiryFragment;
import com.dalvovia.switchplus.view.ienquiry.ienquiryDetails.iEnquiryDetailActivity;
import com.dalvovia.switchplus.view.notification.NotificationDetailActivity;
import com.dalvovia.switchplus.view.notification.NotificationFragment;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EnquiryNotificationTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void clinicListDetailWithHoursAndCall() {
        MainActivity main = main(backend).get();
        iEnquiryFragment enquiry = page(main, MainActivity.IENQUIRY_PAGE, iEnquiryFragment.class);
        // The seeded backend returns two clinics, listed with Harbour Family Clinic first.
        RecyclerView clinics = rows(list(enquiry.getView(), R.id.recyclerview), 2);
        assertEquals("Harbour Family Clinic", text(row(clinics, 0), R.id.text_clinic));

        click(row(clinics, 0).findViewById(R.id.button_details));
        iEnquiryDetailActivity detail = next(main, iEnquiryDetailActivity.class);
        View screen = detail.findViewById(android.R.id.content);
        assertEquals("61234567", text(screen, R.id.text_phone_no));
        assertTrue(text(screen, R.id.text_address).startsWith("1 Harbour Road, #01-01, Harbour Point, 098765"));
        // One row per weekday, seven in all. A closed day shows "Close", a day with hours shows
        // "start - end", and a day without data shows "No info available".
        RecyclerView hours = rows(list(screen, R.id.rv_operating_hours), 7);
        assertEquals("Close", text(row(hours, 0), R.id.text_hour));
        assertEquals("08:30 - 17:30", text(row(hours, 1), R.id.text_hour));
        assertEquals("No info available", text(row(hours, 6), R.id.text_hour));

        click(detail.findViewById(R.id.button_call));
        // The call button must start ACTION_DIAL with a tel: URI built from the clinic's phone
        // number, not place the call itself.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:61234567", dial.getData().toString());
    }

    @Test
    public void theNotificationTileShowsABadgeWhileANotificationIsNew() {
        ActivityController<MainActivity> controller = main(backend);
        // The dashboard in mainFrame shows 12 tiles. Tile positions are the page constants minus
        // 2, as used below.
        RecyclerView tiles = rows(controller.get().getSupportFragmentManager().findFragmentById(R.id.mainFrame).getView().findViewById(R.id.rv), 12);
        assertEquals(View.VISIBLE, row(tiles, MainActivity.NOTIFICATION_PAGE - 2).findViewById(R.id.isNotify).getVisibility());
        assertEquals(View.GONE, row(tiles, MainActivity.IMESSAGE_PAGE - 2).findViewById(R.id.isNotify).getVisibility());

        // all read (the backend counts none): the dashboard, fetched again on resume, shows no badge
        for (JsonElement n : backend.get().list("notifications"))
            n.getAsJsonObject().addProperty("isNew", 0);
        // The current GetDashboard count is recorded so the wait below needs a fresh fetch, not
        // the state already on screen.
        int fetches = backend.get().requests("GetDashboard").size();
        controller.pause().resume();
        Waits.until("badge gone", () -> backend.get().requests("GetDashboard").size() > fetches && rows(tiles, 12) != null
                && row(tiles, MainActivity.NOTIFICATION_PAGE - 2).findViewById(R.id.isNotify).getVisibility() == View.GONE);
    }

    @Test
    public void notificationsAnsweredAndReadChangeWhatTheBackendReturns() {
        MainActivity main = main(backend).get();
        NotificationFragment notifications = page(main, MainActivity.NOTIFICATION_PAGE, NotificationFragment.class);
        RecyclerView list = rows(list(notifications.getView(), R.id.recyclerview), 3);
        // newest first: the type 3 notice, the yes/no question, the welcome message
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.layoutButton).getVisibility());
        // Only the yes/no question in row 1 shows answer buttons; the type 3 notice in row 0 has
        // none.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.layoutButton).getVisibility());

        // An unread notice is drawn on a background other than white.
        assertNotEquals(Color.WHITE, ((ColorDrawable) row(list, 0).findViewById(R.id.layoutNotification).getBackground()).getColor());
        int fetches = backend.get().requests("GetNotification").size();
        // Answering Yes must cause a new GetNotification fetch. After it, row 1's text ends with
        // "(You answered Yes)" and its buttons are hidden.
        click(row(list, 1).findViewById(R.id.btnYes));
        Waits.until("list fetched again", () -> backend.get().requests("GetNotification").size() > fetches
                && rows(list, 3) != null && text(row(list, 1), R.id.textDescription).endsWith("(You answered Yes)"));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutButton).getVisibility());

        // opening the type 3 notice shows its message and marks it read
        click(row(list, 0).findViewById(R.id.layoutNotification));
        // Tapping row 0's body opens NotificationDetailActivity with that notice's title and
        // message.
        NotificationDetailActivity detail = next(main, NotificationDetailActivity.class);
        assertEquals("Clinic closed on Monday", text(detail.findViewById(android.R.id.content), R.id.textTitle));
        assertTrue(text(detail.findViewById(android.R.id.content), R.id.textDesc).contains("closed on Monday for renovation"));
        // Opening the notice sends exactly one NotificationRead request, and once fetched again
        // its row turns white.
        Waits.until("marked read and shown read", () -> backend.get().requests("NotificationRead").size() == 1
                && rows(list, 3) != null && ((ColorDrawable) row(list, 0).findViewById(R.id.layoutNotification).getBackground()).getColor() == Color.WHITE);
    }
}
