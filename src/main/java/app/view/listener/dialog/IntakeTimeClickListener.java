/*
 * Opens a time picker from the intake frequency dialog and hands it the dialog's first intake
 * time, if one is set, so the picker can start from it.
 */
package app.view.listener.dialog;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;

public final class IntakeTimeClickListener implements View.OnClickListener {
    public final IntakeFrequencyDialog dialog;

    public IntakeTimeClickListener(IntakeFrequencyDialog dialog) {this.dialog = dialog;}

    @Override
    public final void onClick(View v) {
        IntakeFrequencyDialog intakeDialog = dialog;
        final Bundle bundle = new Bundle();
        final TimePickerFrag timePickerFrag = new TimePickerFrag();
        // Hand the already chosen time to the picker
        if (!intakeDialog.firstIntakeTime.isEmpty()) {
            bundle.putString("time", intakeDialog.firstIntakeTime);
            timePickerFrag.setArguments(bundle);
        }
        // The intake dialog becomes the picker's target fragment, with request code 400.
        timePickerFrag.setTargetFragment(intakeDialog, 400);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(intakeDialog.getParentFragmentManager(), null);
    }
}
