/*
 * Turns the intake frequency dialog's state into one onIntakeFrequency call and then closes the
 * dialog. The spinner position picks the code, a readable label and the detail arguments.
 * Interval, dose and the intake times come from fields filled in earlier through the quantity and
 * time prompts. For the fourth position, the seven checked options are collected into the dialog's
 * selectedDays. A case whose required input is missing reports nothing, but the dialog still
 * closes.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Spinner;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;

public final class IntakeFrequencySaveListener implements View.OnClickListener {
  public final IntakeFrequencyDialog dialog;
  public final Spinner spinner;
  /**
   * These are read in this order on save, so selectedDays, and the label built from it, always
   * list checked options from first to seventh.
   */
  public final CheckedTextView firstOption;
  public final CheckedTextView secondOption;
  public final CheckedTextView thirdOption;
  public final CheckedTextView fourthOption;
  public final CheckedTextView fifthOption;
  public final CheckedTextView sixthOption;
  public final CheckedTextView seventhOption;

  public IntakeFrequencySaveListener(
      IntakeFrequencyDialog dialog,
      Spinner spinner,
      CheckedTextView firstOption,
      CheckedTextView secondOption,
      CheckedTextView thirdOption,
      CheckedTextView fourthOption,
      CheckedTextView fifthOption,
      CheckedTextView sixthOption,
      CheckedTextView seventhOption) {
    this.dialog = dialog;
    this.spinner = spinner;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    this.seventhOption = seventhOption;
  }

  @Override
  public final void onClick(View v) {
    IntakeFrequencyDialog dialog = this.dialog;
    Spinner spinner = this.spinner;
    CheckedTextView firstOption = this.firstOption;
    CheckedTextView secondOption = this.secondOption;
    CheckedTextView thirdOption = this.thirdOption;
    CheckedTextView fourthOption = this.fourthOption;
    CheckedTextView fifthOption = this.fifthOption;
    CheckedTextView sixthOption = this.sixthOption;
    CheckedTextView seventhOption = this.seventhOption;
    {
      // Spinner positions 0..3 map to the frequency codes FQ1..FQ4.
      switch (spinner.getSelectedItemPosition()) {
        case 0:
          // FQ1 needs no extra input, so it always reports, with every detail argument null.
          dialog.listener.onIntakeFrequency("FQ1", "Daily", null, null, null, null, null);
          break;
        case 1:
          // All four fields must be non-empty; if any one is empty, nothing is reported.
          if (!(dialog.interval.isEmpty()) && !(dialog.dose.isEmpty()) && !(dialog.firstIntakeTime.isEmpty()) && !(dialog.lastIntakeTime.isEmpty())) {
            // For example, an interval of "8" gives the label "Daily, every 8 hours".
            dialog.listener.onIntakeFrequency("FQ2", "Daily, every " + dialog.interval + " hours", dialog.interval, dialog.dose, dialog.firstIntakeTime, dialog.lastIntakeTime, null);
          }
          break;
        case 2:
          if (!(dialog.interval.isEmpty())) {
            // For example, an interval of "3" gives the label "Every 3 day(s)"; only the interval
            // is sent as a detail.
            dialog.listener.onIntakeFrequency("FQ3", "Every " + dialog.interval + " day(s)", dialog.interval, null, null, null, null);
          }
          break;
        case 3:
          // The list is cleared first, so repeated saves rebuild it from the current checks and
          // never carry entries over from earlier clicks.
          dialog.selectedDays.clear();
          if (firstOption.isChecked()) {
            dialog.selectedDays.add(firstOption.getText().toString());
          }
          if (secondOption.isChecked()) {
            dialog.selectedDays.add(secondOption.getText().toString());
          }
          if (thirdOption.isChecked()) {
            dialog.selectedDays.add(thirdOption.getText().toString());
          }
          if (fourthOption.isChecked()) {
            dialog.selectedDays.add(fourthOption.getText().toString());
          }
          if (fifthOption.isChecked()) {
            dialog.selectedDays.add(fifthOption.getText().toString());
          }
          if (sixthOption.isChecked()) {
            dialog.selectedDays.add(sixthOption.getText().toString());
          }
          if (seventhOption.isChecked()) {
            dialog.selectedDays.add(seventhOption.getText().toString());
          }
          // The label is the list's toString with the brackets taken out; for a standard list
          // holding A and B, that is "A, B".
          String data = dialog.selectedDays.toString().replace("[", "").replace("]", "");
          // With nothing checked, no report is made, because the label would be empty.
          if ((dialog.selectedDays.size() > 0)) {
            dialog.listener.onIntakeFrequency("FQ4", data, null, null, null, null, dialog.selectedDays);
          }
          break;
      }
    }
    // This runs for every position, including cases that reported nothing and any position above
    // 3, which matches no case.
    dialog.dismiss();
  }
}
