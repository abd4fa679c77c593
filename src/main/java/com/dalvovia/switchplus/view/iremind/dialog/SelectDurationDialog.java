/*
 * Lets the user choose how long a schedule lasts: no end date (DR1), until a date (DR2), or for a
 * number of days (DR3). Each mode is tied to a radio button and to a panel made visible for it.
 * The end date comes back through onDateSet as a d/m/yyyy string and the day count through
 * onActivityResult with request code 100. Both land in public text views that the listeners given
 * this dialog can read. The type and value are restored in onCreate, before onCreateDialog builds
 * the views from them.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.view.listener.dialog.DurationSelectListener;
import app.view.listener.dialog.DatePickerClickListener;
import app.view.listener.dialog.DurationCheckedListener;
import app.view.listener.dialog.DurationDismissListener;
import app.view.listener.dialog.DurationQuantityListener;

import com.dalvovia.switchplus.R;

import java.util.Calendar;

public class SelectDurationDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public String durationType;
    public String durationValue;
    public TextView numOfDaysText, endDateText;
    public SelectDurationListener listener;

    /**
     * Read from the fragment arguments in onCreateDialog, so the dialog must be created with
     * arguments or that read throws.
     */
    public Boolean isDate;

    /**
     * durationValue holds a d/m/yyyy date for DR2 or a day count for DR3. An empty string means
     * the default shown in onCreateDialog is used.
     */
    public SelectDurationDialog(String durationType, String durationValue) {
        this.durationType = durationType;

        this.durationValue = durationValue;
    }

    public SelectDurationDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateDialog, so the switch on durationType there sees the restored
        // strings.
        if (savedInstanceState != null) {
            durationType = savedInstanceState.getString("durationType");
            durationValue = savedInstanceState.getString("durationValue");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("durationType", durationType);
        outState.putString("durationValue", durationValue);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        final FragmentActivity activity = getActivity();

        // Only request code 100 is handled. An OK result sets both the stored value and the days
        // label, and it is expected to carry data.
        if ((requestCode == 100)) {
            if (resultCode == Activity.RESULT_OK) {
                durationValue = (data.getStringExtra("num"));
                numOfDaysText.setText(data.getStringExtra("num"));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (SelectDurationListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_select_duration, null);
        builder.setView(view);

        isDate = this.getArguments().getBoolean("isDate");

        RadioGroup durationGroup = view.findViewById(R.id.radioGroup);
        numOfDaysText = view.findViewById(R.id.numOfDays);
        endDateText = view.findViewById(R.id.endDate);
        LinearLayout untilDateLayout = view.findViewById(R.id.untilDate);
        LinearLayout daysLayout = view.findViewById(R.id.days);

        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(new DurationDismissListener(this));
        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(new DurationSelectListener(this, durationGroup));

        // The listener is registered before the check calls below, so those calls fire it. The
        // visibility lines in each case then set the panels directly afterwards.
        durationGroup.setOnCheckedChangeListener(
                new DurationCheckedListener(this, untilDateLayout, daysLayout));

        // INVISIBLE, rather than GONE, keeps a hidden panel's space. Any other type leaves no
        // button checked and both panels as the layout declares them.
        switch (durationType) {
            case "DR1":
                durationGroup.check(R.id.noEndDate);
                untilDateLayout.setVisibility(View.INVISIBLE);
                daysLayout.setVisibility(View.INVISIBLE);
                break;

            case "DR2":
                durationGroup.check(R.id.withEndDate);
                if (durationValue.isEmpty()) {
                    // Calendar months are 0-based, hence the +1: month index 0 shows as 1. This
                    // gives the same d/m/yyyy form that DatePickerFrag's constructor parses.
                    Calendar calendar = Calendar.getInstance();
                    endDateText.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" +
                            (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
                } else {
                    endDateText.setText(durationValue);
                }
                untilDateLayout.setVisibility(View.VISIBLE);
                daysLayout.setVisibility(View.INVISIBLE);
                break;

            case "DR3":
                durationGroup.check(R.id.endInDays);
                if (durationValue.isEmpty()) {
                    // With no stored count, the label starts at 1.
                    numOfDaysText.setText(String.valueOf(1));
                } else {
                    numOfDaysText.setText(durationValue);
                }
                untilDateLayout.setVisibility(View.INVISIBLE);
                daysLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        untilDateLayout.setOnClickListener(new DatePickerClickListener(this));
        daysLayout.setOnClickListener(new DurationQuantityListener(this));

        return builder.create();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String selectedDate = day + "/" + (month + 1) + "/" + year;
        endDateText.setText(selectedDate);
    }

    /**
     * Callback the host activity implements. The form of durationValue follows the type, as
     * handled in onCreateDialog.
     */
    public interface SelectDurationListener {
        void onDurationSelected(String durationType, String durationValue);
    }
}
