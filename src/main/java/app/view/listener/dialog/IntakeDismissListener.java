/*
 * Closes the IntakeFrequencyDialog it was built with when its view is clicked, without reading or
 * saving anything from the dialog.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;

public final class IntakeDismissListener implements View.OnClickListener {
    public final IntakeFrequencyDialog dialog;

    public IntakeDismissListener(IntakeFrequencyDialog dialog) {this.dialog = dialog;}

    @Override
    public final void onClick(View v) {dialog.dismiss();}
}
