/*
 * Passes the clicked row's adapter position, and the time stored there in the adapter's times
 * list, to the activity's editTime. editTime thus receives both the index and its current value.
 */
package view.iremind.medication.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity.ReminderTimeAdapter;

public final class ReminderTimeEditListener implements View.OnClickListener {
    public final ReminderTimeAdapter.ReminderTimeHolder holder;

    public ReminderTimeEditListener(ReminderTimeAdapter.ReminderTimeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ReminderTimeAdapter.ReminderTimeHolder timeHolder = holder;
        timeHolder.adapter.activity.editTime(timeHolder.getAdapterPosition(),
                timeHolder.adapter.times.get(timeHolder.getAdapterPosition()));
    }
}
