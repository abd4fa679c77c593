/*
 * Closes the select-duration dialog on click and reports no choice to its listener.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;

public final class DurationDismissListener implements View.OnClickListener {
  public final SelectDurationDialog dialog;

  public DurationDismissListener(SelectDurationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
