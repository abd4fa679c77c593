/*
 * Opens a TimePickerFrag for adding a reminder time and passes the frequency spinner's selected
 * label to the picker's constructor.
 */
package view.iremind.medication.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationReminderTimeListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationReminderTimeListener(final MedicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MedicationActivity act = activity;
        // The label is read fresh on each click, so a later spinner change reaches the next
        // picker.
        DialogFragment reminderTimeDialog = new TimePickerFrag(act.frequencySpinner.getSelectedItem().toString());
        // Not cancelable, so back presses and outside touches leave the picker open.
        reminderTimeDialog.setCancelable(false);
        reminderTimeDialog.show(act.getSupportFragmentManager(), null);
    }
}
