/*
 * Opens the duration dialog for the medication activity. Before that, it sets the activity's
 * durationValue and the isDate flag in the arguments bundle from the current duration type. The
 * same bundle object is reused on every click, so keys put there earlier stay in it.
 */
package view.iremind.medication.listeners;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationDurationListener implements View.OnClickListener {
    public final MedicationActivity activity;
    public final Bundle arguments;

    public MedicationDurationListener(final MedicationActivity activity, Bundle arguments) {
        this.activity = activity;
        this.arguments = arguments;
    }

    @Override
    public final void onClick(View v) {
        MedicationActivity act = activity;
        Bundle args = arguments;
        // Preset the value shown by the dialog for the current duration type
        switch (act.durationType) {
            // DR1 always clears the value and marks it as not a date.
            case "DR1":
                act.durationValue = "";
                args.putBoolean("isDate", false);
                break;
            case "DR2":
                // With an empty end date, DR2 keeps whatever value and flag were set before.
                if (!act.endDate.isEmpty()) {
                    act.durationValue = act.endDate;
                    args.putBoolean("isDate", true);
                }
                break;
            case "DR3":
                if (!act.numOfDays.isEmpty()) {
                    act.durationValue = act.numOfDays;
                    args.putBoolean("isDate", false);
                }
                break;
        }
        // Any other duration type leaves both the value and the bundle unchanged before the dialog
        // is built from them.
        SelectDurationDialog dialogFragment = new SelectDurationDialog(act.durationType, act.durationValue);
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        dialogFragment.show(act.getSupportFragmentManager(), null);
    }
}
