/*
 * Opens a non-cancelable quantity dialog titled Dose for the today activity, labelled with the
 * unit name mapped from the reminder's unit code and prefilled from the dose text.
 */
package today.listeners;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.QuantityDialog;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodayDoseClickListener implements View.OnClickListener {
    public final TodayActivity activity;

    public TodayDoseClickListener(TodayActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        TodayActivity activity = this.activity;
        Bundle bundle = new Bundle();
        QuantityDialog quantityDialog = new QuantityDialog("Dose", activity.unitMap.get(activity.reminder.getUnitCode()));
        // Pass only the leading amount of the dose text, without its unit
        bundle.putString("quantity", String.valueOf(activity.doseText.getText()).trim().split(" ")[0]);
        quantityDialog.setCancelable(false);
        // Arguments are attached before show so the dialog has them when it starts; dose text "1
        // capsule" becomes "1", and empty text gives an empty string.
        quantityDialog.setArguments(bundle);
        quantityDialog.show(activity.getSupportFragmentManager(), null);
    }
}
