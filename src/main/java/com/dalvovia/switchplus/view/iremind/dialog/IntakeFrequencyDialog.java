/*
 * Edits a medicine's intake schedule. A spinner picks the frequency mode and only the matching
 * panel is shown: a dose and an interval in hours at position 1, an interval in days at position
 * 2, or weekday toggles at position 3. The current values live in public fields that
 * onActivityResult updates from child screens. The save listener is handed this dialog together
 * with the spinner and the seven day views. The fields are set by the constructor, copied to the
 * saved Bundle and restored in onCreate, so onCreateDialog builds the views from them.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.view.listener.dialog.WeekdayToggleListener;
import app.view.listener.dialog.WeekendToggleListener;
import app.view.listener.dialog.DoseQuantityListener;
import app.view.listener.dialog.TimeFrequencyListener;
import app.view.listener.dialog.IntakeFrequencySaveListener;
import app.view.listener.dialog.OptionToggleListener;
import app.view.listener.dialog.SlotToggleListener;
import app.view.listener.dialog.ChoiceToggleListener;
import app.view.listener.dialog.ReminderIntervalListener;
import app.view.listener.dialog.FlagToggleListener;
import app.view.listener.dialog.EveryDayQuantityListener;
import app.view.listener.dialog.IntakeTimeClickListener;
import app.view.listener.dialog.IntakeDismissListener;
import app.view.listener.dialog.CheckToggleListener;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;

public class IntakeFrequencyDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public String doseUnit;
    /**
     * These are assigned in onCreateDialog and written to by onActivityResult, so they refer to
     * views of the current dialog.
     */
    public TextView doseText, hourReminderText, firstIntakeText, lastIntakeText,
            dayFrequencyText;
    /**
     * Holds full English day names such as "Monday". The constructor copies the caller's list into
     * this one, while restoring replaces it with the list from the Bundle.
     */
    public ArrayList<String> selectedDays = new ArrayList<>();
    public IntakeFrequencyListener listener;

    public String frequency;
    /**
     * Shared by two modes: request 300 writes it as hours and request 600 as days, so whichever
     * result arrived last is the value kept.
     */
    public String interval;
    public String dose;
    public String firstIntakeTime;
    public String lastIntakeTime;
    /**
     * Spinner position used for any frequency code other than FQ2, FQ3 and FQ4.
     */
    public static final int FREQUENCY_NONE = 0;

    /**
     * FQ is the frequency code matched in onCreateDialog. Empty strings for dose, interval or the
     * times fall back to defaults or to the layout's own text.
     */
    public IntakeFrequencyDialog(String FQ, String interval, String dose,
                                 String firstIntakeTime, String lastIntakeTime,
                                 ArrayList<String> selectedDays, String doseUnit) {
        this.frequency = FQ;
        this.interval = interval;
        this.dose = dose;
        this.firstIntakeTime = firstIntakeTime;
        this.lastIntakeTime = lastIntakeTime;
        this.selectedDays.addAll(selectedDays);
        this.doseUnit = doseUnit;
    }

    /**
     * Framework recreation path: the string fields stay null until onCreate restores them.
     */
    public IntakeFrequencyDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateDialog, so the switch on frequency there sees the restored
        // strings.
        if (savedInstanceState != null) {
            frequency = savedInstanceState.getString("frequency");
            interval = savedInstanceState.getString("interval");
            dose = savedInstanceState.getString("dose");
            firstIntakeTime = savedInstanceState.getString("firstIntakeTime");
            lastIntakeTime = savedInstanceState.getString("lastIntakeTime");
            selectedDays = savedInstanceState.getStringArrayList("selectedDays");
            doseUnit = savedInstanceState.getString("doseUnit");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("frequency", frequency);
        outState.putString("interval", interval);
        outState.putString("dose", dose);
        outState.putString("firstIntakeTime", firstIntakeTime);
        outState.putString("lastIntakeTime", lastIntakeTime);
        outState.putStringArrayList("selectedDays", selectedDays);
        outState.putString("doseUnit", doseUnit);
    }

    /**
     * Handles results from child screens keyed by request code: 200 for dose, 300 for the hour
     * interval, 400 for first intake time, 500 for last intake time and 600 for the day interval.
     * Each case updates both the field and its text view. Non-OK results change nothing, and an OK
     * result is expected to carry data.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        final FragmentActivity activity = getActivity();

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    dose = (data.getStringExtra("num"));
                    // The label appends the unit after one space, so "2" with unit "tablet" shows
                    // "2 tablet".
                    doseText.setText(data.getStringExtra("num") + " " + doseUnit);
                    break;

                case 300:
                    interval = (data.getStringExtra("num"));
                    hourReminderText.setText(data.getStringExtra("num") + " hour(s)");
                    break;

                case 400:
                    firstIntakeTime = (data.getStringExtra("time"));
                    firstIntakeText.setText(data.getStringExtra("time"));
                    break;

                case 500:
                    lastIntakeTime = (data.getStringExtra("time"));
                    lastIntakeText.setText(data.getStringExtra("time"));
                    break;

                case 600:
                    interval = (data.getStringExtra("num"));
                    dayFrequencyText.setText(data.getStringExtra("num") + " day(s)");
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement IntakeFrequencyListener, or this cast throws
        // ClassCastException on attach.
        listener = (IntakeFrequencyListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_intake_frequency, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);
        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(new IntakeDismissListener(this));

        // The order of entries in R.array.intake_frequency has to line up with positions 0 to 3,
        // as used in the switch below and in onItemSelected.
        Spinner spinner = view.findViewById(R.id.spinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(getContext(), R.array.intake_frequency, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        LinearLayout certainHourLayout = view.findViewById(R.id.certainHour);
        LinearLayout dayFrequencyLayout = view.findViewById(R.id.dayFrequency);
        ConstraintLayout daysOfWeekLayout = view.findViewById(R.id.daysOfWeek);

        doseText = view.findViewById(R.id.dose);
        hourReminderText = view.findViewById(R.id.hourReminder);
        firstIntakeText = view.findViewById(R.id.firstIntake);
        lastIntakeText = view.findViewById(R.id.lastIntake);
        dayFrequencyText = view.findViewById(R.id.dayFrequencyTV);

        CheckedTextView mon = view.findViewById(R.id.monday);
        CheckedTextView tue = view.findViewById(R.id.tuesday);
        CheckedTextView wed = view.findViewById(R.id.wednesday);
        CheckedTextView thu = view.findViewById(R.id.thursday);
        CheckedTextView fri = view.findViewById(R.id.friday);
        CheckedTextView sat = view.findViewById(R.id.saturday);
        CheckedTextView sun = view.findViewById(R.id.sunday);

        // Selects the spinner entry for the stored code and fills the matching panel, supplying
        // defaults for empty values: FQ2 takes dose 1 and a 2-hour interval, and FQ3 a 1-day
        // interval. For example, FQ2 with empty dose and interval shows "1 <unit>" and "2
        // hour(s)". The default case is listed first but only matches codes no other case names.
        switch (frequency) {
            default:
                spinner.setSelection(FREQUENCY_NONE);
                break;

            case "FQ2":
                spinner.setSelection(1);

                if (dose.isEmpty()) {
                    dose = Integer.toString(1);
                }

                doseText.setText(dose + " " + doseUnit);

                if (interval.isEmpty()) {
                    interval = Integer.toString(2);
                }
                hourReminderText.setText(interval + " hour(s)");
                break;

            case "FQ3":
                spinner.setSelection(2);

                if (interval.isEmpty()) {
                    interval = Integer.toString(1);
                }
                dayFrequencyText.setText(interval + " day(s)");
                break;

            case "FQ4":
                spinner.setSelection(3);

                // Names other than the seven listed are ignored, and a repeated name just checks
                // the same box again.
                for (String day : selectedDays) {
                    switch (day) {
                        case "Monday":
                            mon.setChecked(true);
                            break;

                        case "Tuesday":
                            tue.setChecked(true);
                            break;

                        case "Wednesday":
                            wed.setChecked(true);
                            break;

                        case "Thursday":
                            thu.setChecked(true);
                            break;

                        case "Friday":
                            fri.setChecked(true);
                            break;

                        case "Saturday":
                            sat.setChecked(true);
                            break;

                        case "Sunday":
                            sun.setChecked(true);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

        // Only panel visibility changes here; the fields and their labels keep values from other
        // modes, so switching back shows them again. Position 0 and any unexpected position hide
        // all three panels.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch (position) {
                    case 1:
                        certainHourLayout.setVisibility(View.VISIBLE);
                        dayFrequencyLayout.setVisibility(View.GONE);
                        daysOfWeekLayout.setVisibility(View.GONE);
                        break;

                    case 2:
                        certainHourLayout.setVisibility(View.GONE);
                        dayFrequencyLayout.setVisibility(View.VISIBLE);
                        daysOfWeekLayout.setVisibility(View.GONE);
                        break;

                    case 3:
                        certainHourLayout.setVisibility(View.GONE);
                        dayFrequencyLayout.setVisibility(View.GONE);
                        daysOfWeekLayout.setVisibility(View.VISIBLE);
                        break;

                    default:
                        certainHourLayout.setVisibility(View.GONE);
                        dayFrequencyLayout.setVisibility(View.GONE);
                        daysOfWeekLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Each day view gets its own listener instance bound to that view.
        mon.setOnClickListener(new WeekendToggleListener(mon));
        tue.setOnClickListener(new FlagToggleListener(tue));
        wed.setOnClickListener(new CheckToggleListener(wed));
        thu.setOnClickListener(new OptionToggleListener(thu));
        fri.setOnClickListener(new SlotToggleListener(fri));
        sat.setOnClickListener(new ChoiceToggleListener(sat));
        sun.setOnClickListener(new WeekdayToggleListener(sun));

        // These listeners receive the dialog itself, so they can reach its public fields and text
        // views.
        doseText.setOnClickListener(new DoseQuantityListener(this));
        hourReminderText.setOnClickListener(new ReminderIntervalListener(this));

        // An empty time keeps whatever text the layout defines for the field.
        if (!firstIntakeTime.isEmpty()) {
            firstIntakeText.setText(firstIntakeTime);
        }
        firstIntakeText.setOnClickListener(new IntakeTimeClickListener(this));

        if (!lastIntakeTime.isEmpty()) {
            lastIntakeText.setText(lastIntakeTime);
        }
        lastIntakeText.setOnClickListener(new TimeFrequencyListener(this));
        dayFrequencyText.setOnClickListener(new EveryDayQuantityListener(this));

        Button yes = view.findViewById(R.id.yes);
        // Besides this dialog, the save listener is given the spinner and all seven day views.
        yes.setOnClickListener(new IntakeFrequencySaveListener(this, spinner,
                mon, tue, wed, thu, fri, sat, sun));
        return builder.create();
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {

    }

    /**
     * Callback implemented by the host activity. It receives the whole schedule at once, including
     * the dose unit and the chosen day names.
     */
    public interface IntakeFrequencyListener {
        void onIntakeFrequency(String FQ, String interval, String dose,
                               String firstIntakeTime, String lastIntakeTime, String doseUnit,
                               ArrayList<String> selectedDays);
    }
}
