/*
 * Sends the chosen duration to the dialog's listener as a code plus a value, then closes the
 * dialog.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;

public final class DurationSelectListener implements View.OnClickListener {
  public final SelectDurationDialog dialog;
  public final RadioGroup radioGroup;

  public DurationSelectListener(
      SelectDurationDialog dialog,
      RadioGroup radioGroup) {
    this.dialog = dialog;
    this.radioGroup = radioGroup;
  }

  @Override
  public final void onClick(View v) {
    SelectDurationDialog dialog = this.dialog;
    RadioGroup radioGroup = this.radioGroup;
    {
      // DR1 means no end date and carries null, DR2 carries the end date text, and DR3 carries the
      // day count text. With nothing checked, getCheckedRadioButtonId returns -1, no case matches,
      // and the dialog stays open.
      switch (radioGroup.getCheckedRadioButtonId()) {
        case R.id.noEndDate:
          dialog.listener.onDurationSelected("DR1", null);
          dialog.dismiss();
          break;
        case R.id.endInDays:
          dialog.listener.onDurationSelected("DR3", dialog.numOfDaysText.getText().toString());
          dialog.dismiss();
          break;
        case R.id.withEndDate:
          dialog.listener.onDurationSelected("DR2", dialog.endDateText.getText().toString());
          dialog.dismiss();
          break;
      }
    }
  }
}
