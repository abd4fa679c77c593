/*
 * Responds to a dialog button by opening an add-inventory dialog. The dialog is filled from the
 * first inventory status entry of the stored intake-update event. The unit name comes from the
 * activity's unit map.
 */
package prn.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.PRNEvent;
import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNAddInventoryClickListener implements DialogInterface.OnClickListener {
    public final PRNDetailsActivity activity;
    public final PRNEvent.OnUpdatePRNIntake updateEvent;

    public PRNAddInventoryClickListener(PRNDetailsActivity activity, PRNEvent.OnUpdatePRNIntake event) {
        this.activity = activity;
        this.updateEvent = event;
    }

    public @Override final void onClick(DialogInterface dialog, int which) {
        PRNDetailsActivity activity = this.activity;
        PRNEvent.OnUpdatePRNIntake event = this.updateEvent;
        // Current quantity, remind quantity and unit code all come from get(0), so the event's
        // inventory status list must hold at least one entry or this call throws.
        DialogFragment addInventoryDialog = new AddInventoryDialog(((MedicineReminder)event.getData().getInventoryStatus().get(0)).getCurrentQuantity(), ((MedicineReminder)event.getData().getInventoryStatus().get(0)).getRemindQuantity(), activity.unitMap.get(((MedicineReminder)event.getData().getInventoryStatus().get(0)).getUnitCode()));
        // Not cancelable, so back presses and taps outside the dialog do not dismiss it; it closes
        // only through its own controls.
        addInventoryDialog.setCancelable(false);
        addInventoryDialog.show(activity.getSupportFragmentManager(), null);
    }
}
