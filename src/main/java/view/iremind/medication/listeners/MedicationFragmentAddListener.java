/*
 * Starts a new MedicationActivity from the medication list fragment when its add view is clicked.
 * The intent carries no medicineID extra, and MedicationSaveListener uses that to tell a new entry
 * from an edit.
 */
package view.iremind.medication.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.view.iremind.medication.MedicationActivity;
import com.dalvovia.switchplus.view.iremind.medication.MedicationFragment;

public final class MedicationFragmentAddListener implements View.OnClickListener {
    public final MedicationFragment fragment;

    public MedicationFragmentAddListener(final MedicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment f = fragment;
        f.startActivity(new Intent(f.getActivity(), MedicationActivity.class));
    }
}
