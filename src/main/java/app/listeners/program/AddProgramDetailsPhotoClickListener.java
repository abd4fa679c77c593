package app.listeners.program;

import android.view.View;

import com.dalvovia.switchplus.view.program.AddProgramDetailsActivity;

/**
 * The CHAS upload button before the permissions are granted: checks or asks for them first.
 */
public class AddProgramDetailsPhotoClickListener implements View.OnClickListener {
    private final AddProgramDetailsActivity activity;

    public AddProgramDetailsPhotoClickListener(AddProgramDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onUploadPhoto();
    }
}
