/*
 * Click handler for the upload button. On each tap it builds a new picker dialog from the stored
 * activity and shows it.
 */
package app.listeners.program;

import android.app.Dialog;
import android.view.View;

import com.dalvovia.switchplus.util.PhotoPickerHelper;
import com.dalvovia.switchplus.view.program.AddProgramDetailsActivity;

/**
 * The CHAS upload button once the permissions are granted: opens the picture/PDF picker.
 */
public class AddProgramDetailsPhotoListener implements View.OnClickListener {
    private final AddProgramDetailsActivity activity;

    public AddProgramDetailsPhotoListener(AddProgramDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = PhotoPickerHelper.getPickerPDFDialog(activity);
        // The helper may return no dialog, and then the tap simply does nothing instead of
        // failing.
        if (dialog != null) {
            dialog.show();
        }
    }
}
