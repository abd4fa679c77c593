/*
 * Shows a titled counter with a unit label, increase and decrease buttons, and confirm and dismiss
 * buttons. Separate listener objects provide the behaviour, and each receives this dialog and,
 * where needed, the number view. The starting count comes from the "quantity" argument when
 * arguments exist, otherwise 1. The count is held in a public AtomicInteger field that the
 * listeners can reach through the dialog.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.view.listener.dialog.QuantityConfirmListener;
import app.view.listener.dialog.QuantityIncrementListener;
import app.view.listener.dialog.QuantityDecrementListener;
import app.view.listener.dialog.QuantityDismissListener;

import com.dalvovia.switchplus.R;

import java.util.concurrent.atomic.AtomicInteger;

public class QuantityDialog extends DialogFragment {

    public QuantityListener listener;
    /**
     * These are stored in the saved Bundle because recreation goes through the no-argument
     * constructor, which leaves both null.
     */
    private String title, unit;
    public String quantityArg;

    public AtomicInteger quantity;

    public QuantityDialog() {
    }

    public QuantityDialog(String title, String unit) {
        this.title = title;
        this.unit = unit;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("unit", unit);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement QuantityListener, or this cast throws
        // ClassCastException on attach.
        listener = (QuantityListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            unit = savedInstanceState.getString("unit");
        }
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_quantity, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);

        // The argument is read on every dialog creation, so after recreation the count starts
        // again from the argument rather than from the last value shown. It must parse as an int,
        // so "3" starts at 3. If arguments exist but hold no "quantity" key, the parse throws.
        if (getArguments() != null) {
            quantityArg = getArguments().getString("quantity");
            quantity = new AtomicInteger(Integer.parseInt(quantityArg));
        } else {
            quantity = new AtomicInteger(1);
        }

        TextView titleTV = view.findViewById(R.id.title);
        titleTV.setText(title);
        TextView unitTV = view.findViewById(R.id.unit);
        unitTV.setText(unit);
        ImageButton increase = view.findViewById(R.id.increase);
        ImageButton decrease = view.findViewById(R.id.decrease);
        // This is a plain TextView, so the count changes only through the button listeners.
        TextView num = view.findViewById(R.id.num);
        num.setText(String.valueOf(quantity.get()));
        increase.setOnClickListener(new QuantityIncrementListener(this, num));
        decrease.setOnClickListener(new QuantityDecrementListener(this, num));
        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(new QuantityDismissListener(this));
        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(new QuantityConfirmListener(this, num));
        return builder.create();
    }

    /**
     * Callback the host activity implements to receive the confirmed quantity as a string.
     */
    public interface QuantityListener {
        void getQuantity(int title, String quantity);
    }
}
