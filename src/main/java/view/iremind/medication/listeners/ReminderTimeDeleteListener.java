/*
 * Tells the activity to delete the reminder time of the clicked row by its adapter position. The
 * position is read at click time, so it reflects earlier removals.
 */
package view.iremind.medication.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity.ReminderTimeAdapter;

public final class ReminderTimeDeleteListener implements View.OnClickListener {
    public final ReminderTimeAdapter.ReminderTimeHolder holder;

    public ReminderTimeDeleteListener(ReminderTimeAdapter.ReminderTimeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ReminderTimeAdapter.ReminderTimeHolder timeHolder = holder;
        timeHolder.adapter.activity.deleteTime(timeHolder.getAdapterPosition());
    }
}
