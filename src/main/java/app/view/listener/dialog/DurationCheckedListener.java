/*
 * Reacts to the duration radio group by showing either the end-date input, the day-count input or
 * neither. When the end-date choice is picked, it also fills the end date with today's date.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.iremind.dialog.SelectDurationDialog;

import java.util.Calendar;

public final class DurationCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final SelectDurationDialog dialog;
  public final LinearLayout endDateLayout;
  public final LinearLayout inDaysLayout;

  public DurationCheckedListener(
      SelectDurationDialog dialog,
      LinearLayout endDateLayout,
      LinearLayout inDaysLayout) {
    this.dialog = dialog;
    this.endDateLayout = endDateLayout;
    this.inDaysLayout = inDaysLayout;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int i) {
    SelectDurationDialog dialog = this.dialog;
    LinearLayout endDateLayout = this.endDateLayout;
    LinearLayout inDaysLayout = this.inDaysLayout;
    {
      // Any id that matches none of the three buttons leaves both layouts as they are.
      switch (i) {
        case R.id.noEndDate: {
          // INVISIBLE hides a view but keeps its space, so the dialog does not change size between
          // choices.
          endDateLayout.setVisibility(View.INVISIBLE);
          inDaysLayout.setVisibility(View.INVISIBLE);
          break;
        }
        case R.id.endInDays: {
          endDateLayout.setVisibility(View.INVISIBLE);
          inDaysLayout.setVisibility(View.VISIBLE);
          break;
        }
        case R.id.withEndDate: {
          // This runs on every check of the end-date button, so today's date overwrites any date
          // picked earlier.
          Calendar myCal = Calendar.getInstance();
          // Calendar.MONTH counts from zero, so the third month reads 2 and becomes 3; the parts
          // are not padded, so day 7 of month 3 starts the text as "7/3/".
          int month = myCal.get(Calendar.MONTH) + 1;
          dialog.endDateText.setText(myCal.get(Calendar.DAY_OF_MONTH) + "/" + month + "/" + myCal.get(Calendar.YEAR));
          endDateLayout.setVisibility(View.VISIBLE);
          inDaysLayout.setVisibility(View.INVISIBLE);
          break;
        }
      }
    }
  }
}
