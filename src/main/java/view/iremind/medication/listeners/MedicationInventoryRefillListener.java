/*
 * Opens the same AddInventoryDialog as the plain inventory listener, built from the activity's
 * quantity, reminder quantity and selected frequency label.
 */
package view.iremind.medication.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationInventoryRefillListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationInventoryRefillListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        MedicationActivity act = activity;
        // The values are read at click time, so the dialog shows the latest counts each time it
        // opens.
        final DialogFragment quantityDialog = new AddInventoryDialog(act.quantity,
                act.remindQuantity, act.frequencySpinner.getSelectedItem().toString());
        quantityDialog.setCancelable(false);
        quantityDialog.show(act.getSupportFragmentManager(), null);
    }
}
