/*
 * Raises the QuantityDialog's shared quantity by one on each click and writes the new count into
 * the label; there is no upper limit.
 */
package app.view.listener.dialog;

import android.view.View;
import android.widget.TextView;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class QuantityIncrementListener implements View.OnClickListener {
    public final QuantityDialog dialog;
    public final TextView quantityView;

    public QuantityIncrementListener(QuantityDialog dialog, TextView quantityView) {
        this.dialog = dialog;
        this.quantityView = quantityView;
    }

    @Override
    public final void onClick(View v) {
        QuantityDialog quantityDialog = dialog;
        // The returned value is what gets shown, so the label and the counter match. For example,
        // 4 becomes 5.
        quantityView.setText(String.valueOf(quantityDialog.quantity.incrementAndGet()));
    }
}
