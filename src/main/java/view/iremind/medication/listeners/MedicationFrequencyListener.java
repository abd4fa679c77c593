/*
 * Opens an IntakeFrequencyDialog seeded with the activity's current frequency code, interval,
 * dose, first and last intake times and selected days. It also passes the text of the frequency
 * spinner's selected item.
 */
package view.iremind.medication.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationFrequencyListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationFrequencyListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        MedicationActivity act = activity;
        // The spinner must have a selected item here, or toString fails before the dialog exists.
        DialogFragment dialogFragment = new IntakeFrequencyDialog(act.frequencyCode, act.interval, act.dose,
                act.firstIntakeTime, act.lastIntakeTime, act.selectedDays,
                act.frequencySpinner.getSelectedItem().toString());
        dialogFragment.setCancelable(false);
        dialogFragment.show(act.getSupportFragmentManager(), null);
    }
}
