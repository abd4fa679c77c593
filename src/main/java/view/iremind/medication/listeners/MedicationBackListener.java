/*
 * Makes a click act like the system back action on the MedicationActivity it holds, by calling
 * that activity's onBackPressed.
 */
package view.iremind.medication.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationBackListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationBackListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {activity.onBackPressed();}
}
