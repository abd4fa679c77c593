/*
 * Asks the activity to edit the dose in one reminder time row. It passes the row's current adapter
 * position and the dose stored at that position in the adapter's doses list.
 */
package view.iremind.medication.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity.ReminderTimeAdapter;

public final class ReminderDoseEditListener implements View.OnClickListener {
    public final ReminderTimeAdapter.ReminderTimeHolder holder;

    public ReminderDoseEditListener(ReminderTimeAdapter.ReminderTimeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ReminderTimeAdapter.ReminderTimeHolder timeHolder = holder;
        timeHolder.adapter.activity.editDose(timeHolder.getAdapterPosition(),
                timeHolder.adapter.doses.get(timeHolder.getAdapterPosition()));
    }
}
