/*
 * Opens a DatePickerFrag over the select-duration dialog, started from the end date text that is
 * shown now.
 */
package app.view.listener.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.view.iremind.dialog.DatePickerFrag;
import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;

public final class DatePickerClickListener implements View.OnClickListener {
  public final SelectDurationDialog dialog;

  public DatePickerClickListener(SelectDurationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    SelectDurationDialog dialog = this.dialog;
    {
      {
        // The picker gets the duration dialog itself as its first argument, along with the current
        // end date string, so reopening it starts from the last date shown.
        DialogFragment fragment = new DatePickerFrag(dialog, dialog.endDateText.getText().toString());
        // It is not cancelable, so a back press or an outside touch does not close the picker.
        fragment.setCancelable(false);
        fragment.show(dialog.getParentFragmentManager(), null);
      }
    }
  }
}
