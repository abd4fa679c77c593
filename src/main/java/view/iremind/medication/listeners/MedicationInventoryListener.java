/*
 * Opens an AddInventoryDialog built from the activity's quantity, its reminder quantity and the
 * selected frequency label.
 */
package view.iremind.medication.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationInventoryListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationInventoryListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        MedicationActivity act = activity;
        final DialogFragment quantityDialog = new AddInventoryDialog(act.quantity,
                act.remindQuantity, act.frequencySpinner.getSelectedItem().toString());
        // Not cancelable, so back presses and outside touches leave the dialog open.
        quantityDialog.setCancelable(false);
        quantityDialog.show(act.getSupportFragmentManager(), null);
    }
}
