/*
 * Drives the weight tracker screen: entering weights through the add dialog, checking the week
 * graph, setting a goal and reading its progress. Entry dates are controlled by fixing Joda's
 * clock with DateTimeUtils before a weight is added. The After method puts the system clock back
 * before settle, so a fixed time cannot leak into the next test. Dialogs and graph pages are found
 * with the Trackers helpers once they exist.
 */
package com.dalvovia.switchplus.tracker;

import static com.dalvovia.switchplus.tracker.Trackers.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.view.tracker.weight.AddWeightDialogFragment;
import com.dalvovia.switchplus.view.tracker.weight.SetWeightGoalDialogFragment;
import com.dalvovia.switchplus.view.tracker.weight.TrackerGoalDialogFragment;
import com.dalvovia.switchplus.view.tracker.weight.WeightActivity;
import com.dalvovia.switchplus.view.tracker.weight.WeightGraphFragment;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @After
    public void clock() {
        // Restores the real clock even when a test failed while the clock was fixed.
        DateTimeUtils.setCurrentMillisSystem();
        settle();
    }

    private static void add(WeightActivity w, String kg) {
        // Opens the add dialog as the screen's update button would, types the weight and presses
        // set; an empty string is passed through as it is, so refusal can be tested.
        w.onUpdateData(null);
        AddWeightDialogFragment d = dialog(w, AddWeightDialogFragment.class);
        d.currentWeightTv.setText(kg);
        click(d.setBtn);
    }

    @Test
    public void twoWeightsOnTheWeekGraphAndAGoalWithItsProgress() {
        signIn(backend);
        DateTime now = new DateTime();
        WeightActivity w = open(WeightActivity.class);
        // With the clock fixed a day back, the first weight is dated yesterday; the clock returns
        // to real time before the second, which is dated today.
        DateTimeUtils.setCurrentMillisFixed(now.minusDays(1).getMillis());
        add(w, "72.5");
        DateTimeUtils.setCurrentMillisSystem();
        add(w, "71.8");
        // The current weight is shown with two decimals, so 71.8 reads 71.80.
        assertEquals("71.80", ((TextView) w.findViewById(R.id.currentWeightTv)).getText().toString());

        // the week's page: 7 days, yesterday and today hold the weights, the other days lie below the axis
        WeightGraphFragment week = fragment(w, WeightGraphFragment.class, f -> f.getArguments().getInt("week") == 4
                && f.getView() != null && ((ScatterChart) f.getView().findViewById(R.id.pointScatterChart)).getData() != null);
        ScatterChart chart = week.getView().findViewById(R.id.pointScatterChart);
        List<Entry> days = new ArrayList<>(chart.getData().getDataSets().get(0).getEntries());
        // One entry per day of the week, whether or not a weight was entered that day.
        assertEquals(7, days.size());
        List<Float> shown = new ArrayList<>();
        // Days with no weight have a Y of zero or less, so only positive values are collected, in
        // day order.
        for (Entry e : days)
            if (e.getY() > 0)
                shown.add(e.getY());
        assertEquals(List.of(72.5f, 71.8f), shown);
        // Index 6 is the last day of the week, today.
        assertEquals(71.8f, days.get(6).getY(), 0.001);

        // the goal dialog's own check refuses an empty goal
        w.onSet(null);
        SetWeightGoalDialogFragment goal = dialog(w, SetWeightGoalDialogFragment.class);
        // w1 is chosen but no goal is typed, so the dialog's own check shows a toast and the
        // stored goal stays 0.
        click(goal.getView().findViewById(R.id.w1));
        click(goal.getView().findViewById(R.id.setBtn));
        assertEquals("Your weight goal cannot be 0!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TrackerUtil.getWeightGoal(w));

        // reduce to 70 kg
        ((EditText) goal.getView().findViewById(R.id.w1AnswerTxt)).setText("70");
        click(goal.getView().findViewById(R.id.setBtn));
        // The screen's goal line joins the reduce text with the goal and kg.
        assertEquals(w.getString(R.string.reduce_weight_to) + " 70kg", ((TextView) w.findViewById(R.id.weightGoalText)).getText().toString());
        // Exactly one goal upload is awaited, then jobsDone lets it finish before the backend
        // record is read.
        Waits.until("goal saved", () -> backend.get().requests("UploadTrackerWeightGoal").size() == 1);
        Waits.jobsDone();
        JsonObject alice = backend.get().user("alice");
        // The w1 option is stored as goal type 1, with the goal as 70.
        assertEquals(1, alice.get("weightGoalType").getAsInt());
        assertEquals(70, alice.get("weightGoal").getAsInt());

        // progress: 71.8 kg against 70 kg
        w.onEdit(null);
        TrackerGoalDialogFragment progress = dialog(w, TrackerGoalDialogFragment.class);
        // The remaining amount is the current 71.8 less the goal 70, shown as 1.80 with two
        // decimals.
        assertEquals("1.80 kg remaining", progress.goalTitle.getText().toString());
        assertEquals(String.format(w.getString(R.string.weight_goal_msg2), "70"), progress.goalMsg.getText().toString());
    }

    @Test
    public void anEmptyWeightLeavesTheDialogOpenAndAWeightAtMidnightShowsOnTheFirstDayOfItsWeek() {
        signIn(backend);
        WeightActivity w = open(WeightActivity.class);
        add(w, "");
        // After an empty weight is submitted, the add dialog must still be found and showing.
        AddWeightDialogFragment empty = dialog(w, AddWeightDialogFragment.class);
        assertTrue(empty.getDialog().isShowing());
        // The exit button closes the dialog so the next add opens a fresh one.
        click(empty.exitBtn);

        // the week's page runs from midnight six days ago to today
        DateTimeUtils.setCurrentMillisFixed(new DateTime().minusDays(6).withTimeAtStartOfDay().getMillis());
        add(w, "72.5");
        DateTimeUtils.setCurrentMillisSystem();
        // A second WeightActivity is opened after the clock is restored, and its week page is the
        // one checked.
        WeightActivity shown = open(WeightActivity.class);
        WeightGraphFragment week = fragment(shown, WeightGraphFragment.class, f -> f.getArguments().getInt("week") == 4
                && f.getView() != null && ((ScatterChart) f.getView().findViewById(R.id.pointScatterChart)).getData() != null);
        ScatterChart chart = week.getView().findViewById(R.id.pointScatterChart);
        // Entry 0 is the first day of the week page.
        assertEquals(72.5f, chart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.001);
    }
}
