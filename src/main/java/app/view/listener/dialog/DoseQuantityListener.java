/*
 * Opens a QuantityDialog titled Dose, shown in the intake frequency dialog's dose unit, and aims
 * it back at that dialog with request code 200.
 */
package app.view.listener.dialog;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class DoseQuantityListener implements View.OnClickListener {
  public final IntakeFrequencyDialog dialog;

  public DoseQuantityListener(IntakeFrequencyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    IntakeFrequencyDialog dialog = this.dialog;
    {
      Bundle bundle = new Bundle();
      {
        QuantityDialog quantityDialog = new QuantityDialog("Dose", dialog.doseUnit);
        // The current dose is passed as the quantity argument only when it is non-empty; otherwise
        // the quantity dialog gets no arguments at all.
        if (!dialog.dose.isEmpty()) {
          bundle.putString("quantity", dialog.dose);
          quantityDialog.setArguments(bundle);
        }
        // Code 200 is one of the codes that QuantityConfirmListener sends back to the target
        // fragment through onActivityResult.
        quantityDialog.setTargetFragment(dialog, 200);
        quantityDialog.setCancelable(false);
        quantityDialog.show(dialog.getParentFragmentManager(), null);
      }
    }
  }
}
