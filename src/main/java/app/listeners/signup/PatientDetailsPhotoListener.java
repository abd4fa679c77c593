package app.listeners.signup;

import android.view.View;

import com.dalvovia.switchplus.view.signup.PatientDetailsActivity;

/**
 * The CHAS upload button once the permissions are granted: opens the picker.
 */
public class PatientDetailsPhotoListener implements View.OnClickListener {

    private final PatientDetailsActivity activity;

    public PatientDetailsPhotoListener(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onUploadPhoto();
    }
}
