/*
 * Asks the user to confirm deleting one medicine entry. Confirming queues a DeleteMedicineNetwork
 * background job for the stored id and closes the dialog; the other button is handled by
 * DeleteDismissListener.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.view.listener.dialog.DeleteDismissListener;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.network.DeleteMedicineNetwork;

public class DeleteMedicationDialog extends DialogFragment {

    /**
     * This id is kept in the saved Bundle because a recreated fragment comes through the
     * no-argument constructor, which leaves it null.
     */
    private String myMedicineId;

    public DeleteMedicationDialog(String myMedicineId) {
        this.myMedicineId = myMedicineId;
    }

    public DeleteMedicationDialog() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("myMedicineId", myMedicineId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The confirm lambda reads this field when tapped, so the restored id is the one sent.
        if (savedInstanceState != null) {
            myMedicineId = savedInstanceState.getString("myMedicineId");
        }
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_delete_medication, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);
        Button no = view.findViewById(R.id.no);
        Button yes = view.findViewById(R.id.yes);
        no.setOnClickListener(new DeleteDismissListener(this));
        yes.setOnClickListener(view2 -> {
            // The job is only queued here, and dismiss runs right after this call returns.
            MyApplication.addJobInBackground(new DeleteMedicineNetwork(1, myMedicineId));
            dismiss();
        });
        return builder.create();
    }
}
