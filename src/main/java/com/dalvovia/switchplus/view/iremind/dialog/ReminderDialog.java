/*
 * Displays one medicine reminder: its time, drug name, strength, intake amount with unit, and a
 * drug image. A dismiss button and a confirm button are handled by separate listener objects. The
 * reminder and unit come from the constructor and are carried across recreation in the saved
 * Bundle.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.view.listener.dialog.ReminderNotifyListener;
import app.view.listener.dialog.ReminderDismissListener;

import com.koushikdutta.ion.Ion;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MedicineReminder;

public class ReminderDialog extends DialogFragment {

    /**
     * MedicineReminder must be Serializable, since it is written with putSerializable and read
     * back with a cast in onCreateDialog.
     */
    public MedicineReminder reminder;
    public String intakeUnit;

    public ReminderDialog(MedicineReminder reminder, String intakeUnit) {
        this.reminder = reminder;
        this.intakeUnit = intakeUnit;
    }

    public ReminderDialog() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("reminder", reminder);
        outState.putString("intakeUnit", intakeUnit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // These are restored before any view is filled, because a recreated fragment starts with a
        // null reminder.
        if (savedInstanceState != null) {
            reminder = (MedicineReminder) savedInstanceState.getSerializable("reminder");
            intakeUnit = savedInstanceState.getString("intakeUnit");
        }
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_reminder, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);
        TextView reminderTime = view.findViewById(R.id.reminderTime);
        reminderTime.setText(reminder.getReminderTimeFormat());
        TextView drugName = view.findViewById(R.id.drugName);
        drugName.setText(reminder.getDrugName());
        TextView drugDosage = view.findViewById(R.id.drugDosage);
        drugDosage.setText(reminder.getStrength());

        TextView intake = view.findViewById(R.id.intake);
        // Joins the intake amount and the unit with one space, so 2 and "tablets" gives "2
        // tablets".
        intake.setText(reminder.getQuantityintake() + " " + intakeUnit);

        ImageView drugImage = view.findViewById(R.id.drugImage);
        // Ion loads the image asynchronously, so the dialog can appear before the picture arrives.
        Ion.with(getContext())
                .load(reminder.getDrugImage())
                .intoImageView(drugImage);
        Button dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new ReminderDismissListener(this));
        Button yes = view.findViewById(R.id.yes);
        // Both button listeners receive this dialog, which exposes the reminder and the unit
        // through public fields.
        yes.setOnClickListener(new ReminderNotifyListener(this));
        return builder.create();
    }
}
