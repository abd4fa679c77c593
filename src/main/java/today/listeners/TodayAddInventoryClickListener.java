/*
 * Responds to a dialog button on the today screen by opening an add-inventory dialog. It is filled
 * from the first inventory status entry of the stored intake-update event, and the unit name is
 * mapped through the activity's unit map.
 */
package today.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodayAddInventoryClickListener implements DialogInterface.OnClickListener {
    public final TodayActivity activity;
    public final ReminderEvent.OnUpdateMedicineIntake updateEvent;

    public TodayAddInventoryClickListener(TodayActivity activity, ReminderEvent.OnUpdateMedicineIntake event) {
        this.activity = activity;
        this.updateEvent = event;
    }

    public @Override final void onClick(DialogInterface dialog, int which) {
        TodayActivity activity = this.activity;
        ReminderEvent.OnUpdateMedicineIntake event = this.updateEvent;

        // Current quantity, remind quantity and unit code are all read from get(0), so the event's
        // inventory status list must hold at least one entry or this call throws.
        DialogFragment addInventoryDialog = new AddInventoryDialog(((MedicineReminder)event.getData().getInventoryStatus().get(0)).getCurrentQuantity(), ((MedicineReminder)event.getData().getInventoryStatus().get(0)).getRemindQuantity(), activity.unitMap.get(((MedicineReminder)event.getData().getInventoryStatus().get(0)).getUnitCode()));
        // Not cancelable, so back presses and outside taps do not dismiss it; it closes only
        // through its own controls.
        addInventoryDialog.setCancelable(false);
        addInventoryDialog.show(activity.getSupportFragmentManager(), null);
    }
}
