/*
 * Shows a time picker in a dialog, preset from a "time" argument given as 12-hour text, with a
 * cancel button and a confirm button whose clicks are handled by separate listener classes. On
 * attach, the host activity becomes the fragment's ReminderListener. When a result for request 700
 * comes back as RESULT_OK, the stored 24-hour time is turned into 12-hour text and passed, with
 * the returned "num" extra, to onAddTimeReminder. The two helper methods convert between "hh:mm a"
 * and "HH:mm" text.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.view.listener.dialog.TimePickerConfirmListener;
import app.view.listener.dialog.TimePickerDismissListener;

import com.dalvovia.switchplus.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerFrag extends DialogFragment {

    public ReminderListener listener;
    /**
     * time is read by onActivityResult as "HH:mm" text; number is set only by the String
     * constructor.
     */
    public String time, number;
    public boolean editMode;

    public TimePickerFrag() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ReminderListener, so this dialog can only be shown from such an activity.
        listener = (ReminderListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_time_picker, null);
        builder.setView(view);

        TimePicker timePicker = view.findViewById(R.id.timePicker);
        // The picker keeps its own default time unless the argument parses; for example "07:30 PM"
        // gives hour 19 and minute 30, while text that does not parse returns null and leaves the
        // picker unchanged.
        Date date = getArguments() != null && getArguments().getString("time") != null
                ? time12to24(getArguments().getString("time")) : null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }

        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(new TimePickerDismissListener(this));

        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(new TimePickerConfirmListener(this, timePicker));

        return builder.create();
    }

    /**
     * Parses text such as "07:30 PM" in the default locale; on a ParseException it prints the
     * stack trace and returns null, which onCreateDialog treats as no preset.
     */
    public Date time12to24(String parseTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = sdf.parse(parseTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Turns 24-hour text such as "19:30" into "07:30 PM"; used on the time field when a result
     * arrives.
     */
    public String time24to12(String parseTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        DateFormat date = new SimpleDateFormat("hh:mm a");
        Date dt = null;
        try {
            dt = sdf.parse(parseTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.format(dt);
    }

    public interface ReminderListener {
        void onAddTimeReminder(String number, String time);
        void onEditTimeReminder(String number, int position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(requestCode == 700) {
            getActivity();
            if(resultCode == Activity.RESULT_OK) {
                // The "num" string extra is read from the returned intent and the time field must
                // already hold "HH:mm" text.
                listener.onAddTimeReminder(data.getStringExtra("num"), time24to12(time));
            }
        }
    }

    /**
     * Only editMode is set here; time and number stay null.
     */
    public TimePickerFrag(boolean editMode) {
        this.editMode = editMode;
    }

    public TimePickerFrag(String number) {
        this.number = number;
    }
}
