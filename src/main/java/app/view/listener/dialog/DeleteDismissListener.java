/*
 * Closes the delete-medication dialog on click and takes no other action: nothing is deleted and
 * no listener is told.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.DeleteMedicationDialog;

public final class DeleteDismissListener implements View.OnClickListener {
  public final DeleteMedicationDialog dialog;

  public DeleteDismissListener(DeleteMedicationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
