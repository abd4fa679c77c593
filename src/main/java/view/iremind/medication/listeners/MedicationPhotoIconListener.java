/*
 * Sends a click on the photo icon to the activity's onUploadPhoto, the same call the photo button
 * listener makes.
 */
package view.iremind.medication.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationPhotoIconListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationPhotoIconListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {activity.onUploadPhoto();}
}
