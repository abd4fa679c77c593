/*
 * Closes the reminder dialog on click and takes no other action.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.ReminderDialog;

public final class ReminderDismissListener implements View.OnClickListener {
  public final ReminderDialog dialog;

  public ReminderDismissListener(ReminderDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
