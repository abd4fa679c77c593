/*
 * Opens a non-cancelable quantity dialog titled Dose for the details activity, labelled with the
 * unit name mapped from the reminder's unit code and prefilled from the dose text.
 */
package prn.listeners;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNDoseClickListener implements View.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNDoseClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        PRNDetailsActivity activity = this.activity;
        Bundle bundle = new Bundle();
        QuantityDialog quantityDialog = new QuantityDialog("Dose", activity.unitMap.get(activity.reminder.getUnitCode()));
        // Pass only the leading amount of the dose text, without its unit
        bundle.putString("quantity", String.valueOf(activity.doseText.getText()).trim().split(" ")[0]);
        quantityDialog.setCancelable(false);
        // Arguments are attached before show so the dialog has them when it starts; for dose text
        // " 2 tablets ", trim and split leave "2", and empty text gives an empty string.
        quantityDialog.setArguments(bundle);
        quantityDialog.show(activity.getSupportFragmentManager(), null);
    }
}
