/*
 * Opens a TimePickerFrag aimed back at the intake frequency dialog with request code 500, started
 * from the last intake time.
 */
package app.view.listener.dialog;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

public final class TimeFrequencyListener implements View.OnClickListener {
  public final IntakeFrequencyDialog dialog;

  public TimeFrequencyListener(IntakeFrequencyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    IntakeFrequencyDialog dialog = this.dialog;
    {
      Bundle bundle = new Bundle();
      {
        TimePickerFrag timePickerFrag = new TimePickerFrag();
        // Only lastIntakeTime is handed over, under the key "time"; when it is empty, the picker
        // gets no arguments.
        if (!(dialog.lastIntakeTime.isEmpty())) {
          bundle.putString("time", dialog.lastIntakeTime);
          timePickerFrag.setArguments(bundle);
        }
        // TimePickerConfirmListener returns the chosen time to this dialog's onActivityResult
        // under code 500.
        timePickerFrag.setTargetFragment(dialog, 500);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(dialog.getParentFragmentManager(), null);
      }
    }
  }
}
