/*
 * Closes the time picker on click, so no time is stored or sent.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

public final class TimePickerDismissListener implements View.OnClickListener {
  public final TimePickerFrag fragment;

  public TimePickerDismissListener(TimePickerFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.dismiss();
  }
}
