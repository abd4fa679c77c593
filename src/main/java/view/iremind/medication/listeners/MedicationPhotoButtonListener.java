/*
 * Starts the activity's photo upload when the photo button is clicked; it makes the same call as
 * MedicationPhotoIconListener.
 */
package view.iremind.medication.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;

public final class MedicationPhotoButtonListener implements View.OnClickListener {
    public final MedicationActivity activity;

    public MedicationPhotoButtonListener(final MedicationActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {activity.onUploadPhoto();}
}
