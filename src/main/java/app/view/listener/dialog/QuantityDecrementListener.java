/*
 * Lowers the quantity shared with a QuantityDialog by one on each click and shows the new value in
 * the given label.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.TextView;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class QuantityDecrementListener implements View.OnClickListener {
    public final QuantityDialog dialog;
    public final TextView quantityView;

    public QuantityDecrementListener(QuantityDialog dialog, TextView quantityView) {
        this.dialog = dialog;
        this.quantityView = quantityView;
    }

    @Override
    public final void onClick(View v) {
        QuantityDialog quantityDialog = dialog;
        TextView label = quantityView;
        // The quantity never goes below 1
        if (quantityDialog.quantity.get() == 1) return;
        // decrementAndGet both changes the shared counter and returns the value to show. For
        // example, 3 becomes 2 and the label reads "2".
        label.setText(String.valueOf(quantityDialog.quantity.decrementAndGet()));
    }
}
