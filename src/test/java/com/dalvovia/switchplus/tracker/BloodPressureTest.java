package com.dalvovia.switchplus.tracker;

import static com.dalvovia.switchplus.tracker.Trackers.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.TrackerLocal;
import com.dalvovia.switchplus.entity.DevicesBloodPressure;
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureDialogFragment;
import com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureFragment;
import com.dalvovia.switchplus.view.tracker.bloodPressure.SetBloodPressureDialogFragment;
import com.google.gson.JsonArray;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void settleJobs() {
        settle();
    }

    private static SetBloodPressureDialogFragment enter(BloodPressureActivity bp, String systolic, String diastolic, boolean exercised) {
        SetBloodPressureDialogFragment d = dialog(bp, SetBloodPressureDialogFragment.class);
        d.systolicEt.setText(systolic);
        d.diastolicEt.setText(diastolic);
        click(exercised ? d.mealBefore : d.mealAfter);
        click(d.setBtn);
        return d;
    }

    /** The rows of the current week's page, laid out. */
    private static RecyclerView week(BloodPressureActivity bp, int count) {
        BloodPressureFragment page = fragment(bp, BloodPressureFragment.class,
                f -> f.getArguments().getInt("week") == 4 && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter().getItemCount() == count);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    private static String value(RecyclerView rv, int row) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.pressureVal)).getText().toString();
    }

    private static int status(RecyclerView rv, int row) {
        ImageView img = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.statusImg);
        return ((GradientDrawable) img.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void readingsAreListedWithTheirStatusEditedAndAnEmptyValueIsRefused() {
        signIn(backend);
        BloodPressureActivity bp = open(BloodPressureActivity.class);

        // the dialog's own check: an empty value is refused and the dialog stays
        bp.onEdit(null);
        SetBloodPressureDialogFragment refused = enter(bp, "", "75", false);
        assertEquals(bp.getString(R.string.field_requried), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.getDialog().isShowing());
        assertTrue(TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp).isEmpty());

        enter(bp, "115", "75", false);
        bp.onEdit(null);
        enter(bp, "135", "85", true);

        RecyclerView rv = week(bp, 2);
        assertEquals("115/75", value(rv, 0));
        assertEquals(0xFF4CAF50, status(rv, 0));          // normal: green
        assertEquals("135/85", value(rv, 1));
        assertEquals(0xFFF44336, status(rv, 1));          // high: red
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.exerciseImg).getVisibility());
        assertEquals("135/85", ((TextView) bp.findViewById(R.id.currentBloodTv)).getText().toString());
        // the colour legend opens from the page
        click(fragment(bp, BloodPressureFragment.class, f -> f.getView() != null).getView().findViewById(R.id.moreInfo));
        assertNotNull(dialog(bp, BloodPressureDialogFragment.class).webView);

        // edit the first reading from its row
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        enter(bp, "125", "75", false);
        rv = week(bp, 2);
        assertEquals("125/75", value(rv, 0));
        assertEquals(0xFFFFC107, status(rv, 0));          // elevated: yellow
        List<TrackerItem> stored = TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp);
        assertEquals(2, stored.size());
        assertEquals(125, stored.get(0).getSystolic());
    }

    @Test
    public void monitorReadingsReachTheServerAndTheSyncReplacesTheLocalReadings() throws Exception {
        signIn(backend);
        backend.get().user("alice").addProperty("bpLinked", true);
        DevicesBloodPressure linked = new DevicesBloodPressure();
        linked.isFirstTime = false;
        MainActivity.isIxdadex = linked;
        String yesterday = new DateTime().minusDays(1).toString("yyyy-MM-dd");
        standIn("ixdadex_monitor.json", "{\"device\":{\"deviceType\":\"HEM-7600T\",\"serialId\":\"S1\",\"userId\":1},\"readings\":["
                + "{\"time\":\"" + yesterday + " 08:00:00\",\"systolic\":118,\"diastolic\":76},"
                + "{\"time\":\"" + yesterday + " 20:30:00\",\"systolic\":142,\"diastolic\":91}]}");
        TrackerItem manual = new TrackerItem();
        manual.setSystolic(120);
        manual.setDiastolic(80);
        manual.setDevice("");
        manual.setDate(new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        TrackerLocal.BloodPressure.sharedInstance().addLocalBP(app(), manual);

        // the monitor link's last step (after the vendor app's registration and link) reads the
        // monitor and uploads its readings in bulk
        for (int i = 0; i < 3; i++)
            BloodPressureActivity.incrementCount();
        BloodPressureActivity bp = open(BloodPressureActivity.class);
        Waits.until("bulk upload", 30000, () -> backend.get().user("alice").has("trackerBP"));
        JsonArray onServer = backend.get().user("alice").getAsJsonArray("trackerBP");
        assertEquals(2, onServer.size());
        assertEquals(142, onServer.get(1).getAsJsonObject().get("systolic").getAsInt());
        assertEquals("Ixdadex", onServer.get(1).getAsJsonObject().get("device").getAsString());

        // sync: confirm, then the monitor's readings replace the local ones
        click(bp.findViewById(R.id.btnIxdadexSync));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Waits.until("synced", 30000, () -> TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp).size() == 2
                && "Ixdadex".equals(TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp).get(0).getDevice()));
        List<TrackerItem> local = TrackerLocal.BloodPressure.sharedInstance().getLocalBP(bp);
        assertEquals(118, local.get(0).getSystolic());
        assertEquals(yesterday + " 20:30:00", local.get(1).getDate());
        assertEquals(91, local.get(1).getDiastolic());
    }
}
