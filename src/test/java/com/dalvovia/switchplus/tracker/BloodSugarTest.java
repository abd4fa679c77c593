/*
 * Drives the blood-sugar tracker and its HbA1c list under Robolectric, against the backend of the
 * TestBackend rule. Joda's clock is fixed through DateTimeUtils so entries get known times.
 * Readings at 10:15 and 13:40 land at minutes 615 and 820 of today's chart. An HbA1c entry added
 * under yesterday's clock keeps that date after an edit made under the real clock. Values go in
 * through the app's own entry dialogs, including 31, which the dialogs refuse as over 30.
 */
package com.dalvovia.switchplus.tracker;

import static com.dalvovia.switchplus.tracker.Trackers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarGraphFragment;
import com.dalvovia.switchplus.view.tracker.bloodSugar.SetBloodSugarDialogFragment;
import com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c.HbA1cActivity;
import com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c.SetHbA1CDialogFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void clock() {
        // Restores Joda's real clock after each test; a fixed clock left behind would give entries
        // in later tests a stale time.
        DateTimeUtils.setCurrentMillisSystem();
        settle();
    }

    /**
     * Opens a fresh entry dialog with onEdit on every call, types the glucose value, picks
     * mealBefore or mealAfter and submits.
     */
    private static void enter(BloodSugarActivity bs, String glucose, boolean beforeMeal) {
        bs.onEdit(null);
        SetBloodSugarDialogFragment d = dialog(bs, SetBloodSugarDialogFragment.class);
        d.glucoseEt.setText(glucose);
        click(beforeMeal ? d.mealBefore : d.mealAfter);
        click(d.setBtn);
    }

    /** x (minute of the day) of each point above the axis. */
    private static List<Float> points(IDataSet set) {
        // Each point with y above 0 is packed into one float as minute * 100 + value, so minute
        // and value are compared in a single list. For example, 5.5 at minute 615 gives 61505.5.
        // Entries at or below 0 are skipped.
        List<Float> xs = new ArrayList<>();
        for (Entry e : set.getEntries())
            if (e.getY() > 0)
                xs.add(e.getX() * 100 + e.getY());
        return xs;
    }

    @Test
    public void readingsBeforeAndAfterMealAreChartedWithTheTargetBandsAndOverMaximumIsRefused() {
        signIn(backend);
        DateTime today = new DateTime().withTimeAtStartOfDay();
        // The clock is fixed at 10:15 today before the screen opens, so the first accepted reading
        // is stamped at minute 615.
        DateTimeUtils.setCurrentMillisFixed(today.plusHours(10).plusMinutes(15).getMillis());
        BloodSugarActivity bs = open(BloodSugarActivity.class);

        // 31 is above the limit of 30. The toast and the still-open dialog show it was refused,
        // and exitBtn then closes that dialog.
        enter(bs, "31", true);
        assertEquals(bs.getString(R.string.cannot_input_more_than_30), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(bs, SetBloodSugarDialogFragment.class).getDialog().isShowing());
        click(dialog(bs, SetBloodSugarDialogFragment.class).exitBtn);

        enter(bs, "5.5", true);
        // Moving the clock to 13:40 before the second entry stamps it at minute 820.
        DateTimeUtils.setCurrentMillisFixed(today.plusHours(13).plusMinutes(40).getMillis());
        enter(bs, "8.2", false);
        // currentBloodTv shows the latest reading, the after-meal 8.2.
        assertEquals("8.2", ((TextView) bs.findViewById(R.id.currentBloodTv)).getText().toString());

        // Waits for the chart page of today, matched by a date argument equal to today's
        // start-of-day millis. It waits until data set 1 of its scatter data has 1440 entries, one
        // per minute of the day.
        BloodSugarGraphFragment day = fragment(bs, BloodSugarGraphFragment.class, f -> f.getArguments().getLong("date") == today.getMillis()
                && f.getView() != null && ((CombinedChart) f.getView().findViewById(R.id.pointScatterChart)).getData() != null
                && ((CombinedChart) f.getView().findViewById(R.id.pointScatterChart)).getData().getScatterData().getDataSets().get(1).getEntries().size() == 1440);
        CombinedChart chart = day.getView().findViewById(R.id.pointScatterChart);
        CombinedData data = chart.getData();
        // before meal (blue) at 10:15 = minute 615, after meal (orange) at 13:40 = minute 820
        assertEquals(List.of(615 * 100 + 5.5f), points(data.getScatterData().getDataSets().get(0)));
        assertEquals(List.of(820 * 100 + 8.2f), points(data.getScatterData().getDataSets().get(1)));
        // the bands: post-meal up to 10, pre-meal up to 7.2, low up to 3.9, filled
        List<Float> bands = new ArrayList<>();
        for (ILineDataSet band : data.getLineData().getDataSets()) {
            assertTrue(band.isDrawFilledEnabled());
            // Each band's value comes from its fill formatter's line position, asked with a null
            // chart provider. The order of the line data sets must be post-meal, pre-meal, low.
            bands.add(band.getFillFormatter().getFillLinePosition(band, null));
        }
        assertEquals(List.of(10f, 7.2f, 3.9f), bands);
        List<Float> limits = new ArrayList<>();
        // Limit lines are reduced to distinct values, keeping first appearance, so the assertion
        // checks the distinct limits in order however many lines share a value.
        for (LimitLine l : chart.getAxisLeft().getLimitLines())
            if (!limits.contains(l.getLimit()))
                limits.add(l.getLimit());
        assertEquals(List.of(10f, 7.2f, 3.9f), limits);
    }

    @Test
    public void hbA1cEntriesAreAddedEditedAndListed() {
        signIn(backend);
        BloodSugarActivity bs = open(BloodSugarActivity.class);
        // The refreshView control starts the HbA1c activity, which is built here from that exact
        // intent.
        click(bs.findViewById(R.id.refreshView));
        HbA1cActivity hba1c = Robolectric.buildActivity(HbA1cActivity.class, shadowOf(bs).getNextStartedActivity()).setup().get();

        // added yesterday, edited today: the entry keeps its date
        DateTime yesterday = new DateTime().minusDays(1);
        // Fixing the clock at yesterday's current time before adding dates the new entry
        // yesterday.
        DateTimeUtils.setCurrentMillisFixed(yesterday.getMillis());
        click(hba1c.findViewById(R.id.btn_add_hba1c));
        SetHbA1CDialogFragment add = dialog(hba1c, SetHbA1CDialogFragment.class);
        ((EditText) add.getView().findViewById(R.id.editHba1c)).setText("31");
        click(add.getView().findViewById(R.id.btnSet));
        // 31 is refused with the over-30 toast, and the same dialog is then reused for 6.5.
        assertEquals(hba1c.getString(R.string.cannot_input_more_than_30), ShadowToast.getTextOfLatestToast());
        ((EditText) add.getView().findViewById(R.id.editHba1c)).setText("6.5");
        click(add.getView().findViewById(R.id.btnSet));

        RecyclerView list = hba1c.findViewById(R.id.recyclerview);
        // Waits until the list shows the one saved entry, then lays the list out so its row holder
        // exists.
        Waits.until("one entry", () -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6.5", ((TextView) row.findViewById(R.id.hba1c)).getText().toString());
        assertEquals(yesterday.toString("yyyy-MM-dd"), ((TextView) row.findViewById(R.id.date)).getText().toString());
        // The real clock is restored before editing so the edit happens today, while the row's
        // date must still read yesterday.
        DateTimeUtils.setCurrentMillisSystem();

        click(row);
        // The edit dialog is a second SetHbA1CDialogFragment, told apart from add by identity and
        // by being added.
        SetHbA1CDialogFragment edit = fragment(hba1c, SetHbA1CDialogFragment.class, f -> f != add && f.isAdded());
        assertEquals("6.5", ((EditText) edit.getView().findViewById(R.id.editHba1c)).getText().toString());
        ((EditText) edit.getView().findViewById(R.id.editHba1c)).setText("7.1");
        click(edit.getView().findViewById(R.id.btnSet));
        // Still one entry after saving 7.1, with yesterday's date, so the edit changed the entry
        // in place instead of adding one.
        Waits.until("edited", () -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        assertEquals("7.1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hba1c)).getText().toString());
        assertEquals(yesterday.toString("yyyy-MM-dd"), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.date)).getText().toString());
    }
}
