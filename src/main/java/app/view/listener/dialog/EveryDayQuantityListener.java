/*
 * Opens a QuantityDialog titled Every in day(s), aimed back at the intake frequency dialog with
 * request code 600.
 */
package app.view.listener.dialog;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class EveryDayQuantityListener implements View.OnClickListener {
  public final IntakeFrequencyDialog dialog;

  public EveryDayQuantityListener(IntakeFrequencyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    IntakeFrequencyDialog dialog = this.dialog;
    {
      Bundle bundle = new Bundle();
      {
        QuantityDialog quantityDialog = new QuantityDialog("Every", "day(s)");
        // The dialog's interval field is also the one ReminderIntervalListener fills in from, so a
        // value entered through one prompt is offered in the other.
        if (!dialog.interval.isEmpty()) {
          bundle.putString("quantity", dialog.interval);
          quantityDialog.setArguments(bundle);
        }
        // QuantityConfirmListener returns the entered value to this dialog's onActivityResult
        // under code 600.
        quantityDialog.setTargetFragment(dialog, 600);
        quantityDialog.setCancelable(false);
        quantityDialog.show(dialog.getParentFragmentManager(), null);
      }
    }
  }
}
