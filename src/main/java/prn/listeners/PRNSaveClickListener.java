/*
 * Builds a new reminder record from the details activity's medicine id and on-screen date, time
 * and dose, then hands it to the message controller's network call with a fixed message code.
 */
package prn.listeners;

import android.view.View;

import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNSaveClickListener implements View.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNSaveClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        PRNDetailsActivity activity = this.activity;
        MedicineReminder medicineReminder = new MedicineReminder();
        medicineReminder.setMyMedicineId(activity.reminder.getMyMedicineId());
        medicineReminder.setIntakeDate(activity.dateText.getText().toString());
        // The shown 12-hour time text is converted to 24-hour form by the activity before it is
        // stored.
        medicineReminder.setTimetaken(activity.formatTime12to24(activity.timeText.getText().toString()));
        // Only the first space-separated token is kept, e.g. " 1.5 ml" trims and splits to "1.5".
        medicineReminder.setDosageIntake(activity.doseText.getText().toString().trim().split(" ")[0]);
        MessageController.init().initNetwork(1179651, medicineReminder);
    }
}
