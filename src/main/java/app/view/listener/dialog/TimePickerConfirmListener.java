/*
 * Confirms a TimePickerFrag. It reads the hour and minute, stores them on the fragment, and sends
 * the time24to12 form to one of three places. Request codes 400 and 500 return it to the target
 * fragment. With no target code, edit mode reports it to the fragment's listener; otherwise a
 * Quantity dialog opens next, aimed back at this picker.
 */
package app.view.listener.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

public final class TimePickerConfirmListener implements View.OnClickListener {
  public final TimePickerFrag fragment;
  public final TimePicker timePicker;

  public TimePickerConfirmListener(
      TimePickerFrag fragment,
      TimePicker timePicker) {
    this.fragment = fragment;
    this.timePicker = timePicker;
  }

  @Override
  public final void onClick(View v) {
    TimePickerFrag fragment = this.fragment;
    TimePicker timePicker = this.timePicker;
    {
      Intent intent = new Intent();
      // getHour and getMinute exist from API 23 (M), and older releases use the getCurrent
      // getters. The parts are not padded, so hour 9 and minute 5 give "9:5".
      fragment.time = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? timePicker.getHour() :
          timePicker.getCurrentHour().intValue()) + ":"
          + ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? timePicker.getMinute() :
          timePicker.getCurrentMinute().intValue());
      // The intent carries the value after time24to12, while fragment.time keeps the raw 24-hour
      // string.
      intent.putExtra("time", fragment.time24to12(fragment.time));
      switch (fragment.getTargetRequestCode()) {
        case 400:
          // Code 500 comes from the intake frequency dialog's time button.
          fragment.getTargetFragment().onActivityResult(400, Activity.RESULT_OK, intent);
          break;
        case 500:
          fragment.getTargetFragment().onActivityResult(500, Activity.RESULT_OK, intent);
          break;
        default:
          // In edit mode, a report is made only when arguments exist, and it carries the stored
          // adapter position.
          boolean editMode = fragment.editMode;
          if (editMode) {
            Bundle arguments = fragment.getArguments();
            final boolean hasArguments = arguments != null;
            if (hasArguments) {
              fragment.listener.onEditTimeReminder(fragment.time24to12(fragment.time),
                  (hasArguments) ? fragment.getArguments().getInt("adapterPosition") : null);
            }
          } else {
            {
              // Code 700 makes QuantityConfirmListener return the amount to this picker's
              // onActivityResult, so choosing a time is followed by choosing a quantity.
              QuantityDialog quantityDialog = new QuantityDialog("Quantity", fragment.number);
              quantityDialog.setTargetFragment(fragment, 700);
              quantityDialog.setCancelable(false);
              quantityDialog.show(fragment.getParentFragmentManager(), null);
            }
          }
      }
    }
    // The picker closes on every path, including right after the quantity dialog is shown.
    fragment.dismiss();
  }
}
