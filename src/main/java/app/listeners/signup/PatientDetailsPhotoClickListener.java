package app.listeners.signup;

import android.view.View;

import com.dalvovia.switchplus.view.signup.PatientDetailsActivity;

/**
 * The CHAS upload button before the permissions are held: asks for them, or opens the picker.
 */
public class PatientDetailsPhotoClickListener implements View.OnClickListener {

    private final PatientDetailsActivity activity;

    public PatientDetailsPhotoClickListener(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onUploadPhoto();
    }
}
