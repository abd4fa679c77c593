/*
 * Shows a date picker seeded from a day/month/year string, and keeps the chosen date across
 * recreation as epoch milliseconds in the saved Bundle.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFrag extends DialogFragment {

    public DatePickerDialog.OnDateSetListener listener;
    public final Calendar calendar = Calendar.getInstance();

    public int year, month, day;

    /**
     * Expects "d/m/yyyy" with a 1-based month, so month 3 is stored in the Calendar as index 2. A
     * string without three slash-separated numbers throws here.
     */
    public DatePickerFrag(DatePickerDialog.OnDateSetListener listener, String date) {
        this.listener = listener;
        day = Integer.parseInt(date.split("/")[0]);
        month = Integer.parseInt(date.split("/")[1]);
        year = Integer.parseInt(date.split("/")[2]);
        calendar.set(year, month - 1, day);
    }

    public DatePickerFrag() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("calendar", calendar.getTimeInMillis());
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            calendar.setTimeInMillis(savedInstanceState.getLong("calendar"));
            // Only a host activity listener can be taken back; from SelectDurationDialog it stays null.
            if (getActivity() instanceof DatePickerDialog.OnDateSetListener) {
                listener = (DatePickerDialog.OnDateSetListener) getActivity();
            }
        }
        // From here on, month holds the Calendar's 0-based value, which DatePickerDialog takes,
        // unlike the 1-based month set in the constructor.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), listener, year, month, day);
    }
}
