/*
 * Shows a dialog with two counters, a stock quantity and a remind-at quantity. Each counter has an
 * editable number field and increase and decrease buttons, and the field and both buttons share
 * one AtomicInteger. The constructor strings seed both counters and the unit label beside each,
 * and they go through the saved-state Bundle so a recreated fragment rebuilds the same dialog.
 * Separate listener objects handle save, cancel and deactivate, and each receives this dialog,
 * with the save listener also given both fields. The host activity becomes the InventoryListener
 * when the fragment attaches.
 */
package com.dalvovia.switchplus.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.view.listener.dialog.AddInventorySaveListener;
import app.view.listener.dialog.AddInventoryCancelListener;
import app.view.listener.dialog.AddInventoryEmptyListener;

import com.dalvovia.switchplus.R;

import java.util.concurrent.atomic.AtomicInteger;

public class AddInventoryDialog extends DialogFragment {

    public String unit;
    public InventoryListener listener;
    /**
     * These hold the live counts. The text watchers and button lambdas read these fields when an
     * event fires, so the objects replaced later in onCreateDialog are still the ones they update.
     */
    public AtomicInteger quantity, remindQuantity;

    /**
     * These are the raw strings given to the constructor. An empty string means the counter starts
     * from 0; any other value must parse as an int.
     */
    public String initialQuantity, initialRemindQuantity;

    public AddInventoryDialog(String num, String remind, String unit) {
        this.unit = unit;
        this.initialQuantity = num;
        this.initialRemindQuantity = remind;
    }

    /**
     * The framework uses this constructor when it recreates the fragment, and it leaves the string
     * fields null until onCreateDialog reads the saved Bundle.
     */
    public AddInventoryDialog() {
    }

    /**
     * Only the constructor inputs are stored, not the live counter values, so after recreation
     * both counters restart from these initial strings.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("unit", unit);
        outState.putString("initialQuantity", initialQuantity);
        outState.putString("initialRemindQuantity", initialRemindQuantity);
    }

    /**
     * Hides the soft keyboard through the window token of the given view, and does nothing once
     * the fragment has no activity.
     */
    private void closeKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focus is cleared and the keyboard hidden before the count changes. The new value is then
     * mirrored into the field, whose text watcher sets the same number again. At 0 nothing
     * happens, so tapping decrease keeps 0 instead of going to -1.
     */
    private void quantityDecrement(EditText num, View view, AtomicInteger qty) {
        num.clearFocus();
        closeKeyboard(view);
        if (qty.get() != 0) {
            int value = qty.decrementAndGet();
            num.setText(String.valueOf(value));
        }
    }

    /**
     * There is no upper bound: each tap adds one, so 4 becomes 5 and the field shows "5".
     */
    private void quantityIncrement(EditText num, View view, AtomicInteger qty) {
        num.clearFocus();
        closeKeyboard(view);
        int value = qty.incrementAndGet();
        num.setText(String.valueOf(value));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement InventoryListener, or this cast throws
        // ClassCastException on attach.
        listener = (InventoryListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The constructor inputs are restored here, before they are used below, because a
        // recreated fragment came through the no-argument constructor.
        if (savedInstanceState != null) {
            this.unit = savedInstanceState.getString("unit");
            initialQuantity = savedInstanceState.getString("initialQuantity");
            initialRemindQuantity = savedInstanceState.getString("initialRemindQuantity");
        }
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_add_inventory, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);
        // This local TextView named unit shadows the field, so this.unit is needed to reach the
        // string.
        TextView unit = view.findViewById(R.id.unit);
        unit.setText(this.unit);
        TextView unitRemind = view.findViewById(R.id.unitRemind);
        unitRemind.setText(this.unit);

        ImageButton increase = view.findViewById(R.id.increase);
        ImageButton decrease = view.findViewById(R.id.decrease);
        EditText num = view.findViewById(R.id.num);
        // The counter starts at 0. The watcher is registered before the setText further down, so
        // that setText runs through it.
        quantity = new AtomicInteger(0);
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the counter at its last value, so clearing the text before
                // typing does not reset it to 0.
                if (!s.toString().isEmpty()) {
                    quantity.set(Integer.parseInt(s.toString()));
                }
            }
        });
        // A non-empty initial string replaces the counter object, so "12" gives 12. The watcher
        // and button lambdas read the field, so they use this new object.
        if (!initialQuantity.isEmpty()) {
            quantity = new AtomicInteger(Integer.parseInt(initialQuantity));
        }
        num.setText(String.valueOf(quantity.get()));
        increase.setOnClickListener(view2 -> quantityIncrement(num, view, quantity));
        decrease.setOnClickListener(view2 -> quantityDecrement(num, view, quantity));

        ImageButton increaseRemind = view.findViewById(R.id.increaseRemind);
        ImageButton decreaseRemind = view.findViewById(R.id.decreaseRemind);
        EditText numRemind = view.findViewById(R.id.numRemind);
        remindQuantity = new AtomicInteger(0);
        numRemind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    remindQuantity.set(Integer.parseInt(s.toString()));
                }
            }
        });
        // Same seeding as the stock counter: an empty string keeps 0, otherwise the parsed value
        // is used.
        if (!initialRemindQuantity.isEmpty()) {
            remindQuantity = new AtomicInteger(Integer.parseInt(initialRemindQuantity));
        }
        numRemind.setText(String.valueOf(remindQuantity.get()));
        increaseRemind.setOnClickListener(view2 -> quantityIncrement(numRemind, view, remindQuantity));
        decreaseRemind.setOnClickListener(view2 -> quantityDecrement(numRemind, view, remindQuantity));

        Button no = view.findViewById(R.id.no);
        Button yes = view.findViewById(R.id.yes);
        Button deactivate = view.findViewById(R.id.deactivate);
        no.setOnClickListener(new AddInventoryCancelListener(this));
        yes.setOnClickListener(new AddInventorySaveListener(this, num, numRemind));
        deactivate.setOnClickListener(new AddInventoryEmptyListener(this));
        return builder.create();
    }

    /**
     * Callback the host activity implements to receive both quantities as strings, plus the
     * deactivate flag.
     */
    public interface InventoryListener {
        void onAddInventory(String quantity, String remindQuantity, boolean deactivate);
    }
}
