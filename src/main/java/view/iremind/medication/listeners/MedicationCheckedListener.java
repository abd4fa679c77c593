/*
 * Shows or hides the activity's frequency layout as a compound button changes state: checked hides
 * it, unchecked shows it again.
 */
package view.iremind.medication.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MedicationActivity activity;

    public MedicationCheckedListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden layout also gives up its space.
        activity.frequencyLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
