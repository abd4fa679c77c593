/*
 * Closes the QuantityDialog it holds when clicked; the quantity it counted is left unchanged.
 */
package app.view.listener.dialog;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;

public final class QuantityDismissListener implements View.OnClickListener {
    public final QuantityDialog dialog;

    public QuantityDismissListener(QuantityDialog dialog) {this.dialog = dialog;}

    @Override
    public final void onClick(View v) {dialog.dismiss();}
}
