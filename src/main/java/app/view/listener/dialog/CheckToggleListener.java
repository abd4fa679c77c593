/*
 * Flips the checked state of its CheckedTextView on each click, so any view given this listener
 * can act as the toggle.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.CheckedTextView;

public final class CheckToggleListener implements View.OnClickListener {
    public final CheckedTextView checkedView;

    public CheckToggleListener(CheckedTextView checkedView) {this.checkedView = checkedView;}

    @Override
    public final void onClick(View view) {
        checkedView.setChecked(!checkedView.isChecked());
    }
}
