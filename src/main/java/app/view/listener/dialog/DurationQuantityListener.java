/*
 * Opens a QuantityDialog for a duration in day(s), aimed back at the select-duration dialog with
 * request code 100. It reuses the last day count only when that count was not a date.
 */
package app.view.listener.dialog;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;

public final class DurationQuantityListener implements View.OnClickListener {
  public final SelectDurationDialog dialog;

  public DurationQuantityListener(SelectDurationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    SelectDurationDialog dialog = this.dialog;
    {
      Bundle bundle = new Bundle();
      {
        QuantityDialog quantityDialog = new QuantityDialog("Duration", "day(s)");
        // If the stored value was a date, the flag is cleared and the value is emptied, so a date
        // string is never offered as a day count.
        if (dialog.isDate) {
          dialog.isDate = false;
          dialog.durationValue = "";
        }
        // After the block above, isDate is always false, so only the emptiness check decides
        // whether the old count is filled in.
        if (!(dialog.durationValue.isEmpty()) && !dialog.isDate) {
          bundle.putString("quantity", dialog.durationValue);
          quantityDialog.setArguments(bundle);
        }
        quantityDialog.setCancelable(false);
        // QuantityConfirmListener returns the entered count to this dialog's onActivityResult
        // under code 100.
        quantityDialog.setTargetFragment(dialog, 100);
        quantityDialog.show(dialog.getParentFragmentManager(), null);
      }
    }
  }
}
