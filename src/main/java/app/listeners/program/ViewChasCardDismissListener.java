package app.listeners.program;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Closes the CHAS card picture dialog on a tap.
 */
public class ViewChasCardDismissListener implements View.OnClickListener {
    private final DialogFragment dialog;

    public ViewChasCardDismissListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
