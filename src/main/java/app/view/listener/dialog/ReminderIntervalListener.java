/*
 * Opens a QuantityDialog titled Remind every in hour(s), aimed back at the intake frequency dialog
 * with request code 300.
 */
package app.view.listener.dialog;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class ReminderIntervalListener implements View.OnClickListener {
  public final IntakeFrequencyDialog dialog;

  public ReminderIntervalListener(IntakeFrequencyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    IntakeFrequencyDialog dialog = this.dialog;
      Bundle bundle = new Bundle();
      {
        QuantityDialog quantityDialog = new QuantityDialog("Remind every", "hour(s)");
        // It fills in from the same interval field that EveryDayQuantityListener uses, and gives
        // no arguments when that field is empty.
        if (!dialog.interval.isEmpty()) {
          bundle.putString("quantity", dialog.interval);
          quantityDialog.setArguments(bundle);
        }
        // QuantityConfirmListener returns the entered value to this dialog's onActivityResult
        // under code 300.
        quantityDialog.setTargetFragment(dialog, 300);
        quantityDialog.setCancelable(false);
        quantityDialog.show(dialog.getParentFragmentManager(), null);
      }
  }
}
