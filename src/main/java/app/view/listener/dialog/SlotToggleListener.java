/*
 * Flips the checked state of one CheckedTextView on each click; the clicked view is ignored, so it
 * need not be the view that toggles.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.CheckedTextView;

public final class SlotToggleListener implements View.OnClickListener {
  public final CheckedTextView checkedView;

  public SlotToggleListener(CheckedTextView checkedView) {
    this.checkedView = checkedView;
  }

  @Override
  public final void onClick(View v) {
    CheckedTextView checkedView = this.checkedView;
    {
      checkedView.setChecked(!checkedView.isChecked());
    }
  }
}
