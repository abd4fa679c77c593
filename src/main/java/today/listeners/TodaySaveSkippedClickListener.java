/*
 * Records the current reminder as skipped and closes the activity. It sends a new reminder record
 * built from the stored reminder's minutes id, scheduled time format and planned quantity, with
 * "false" as its last value.
 */
package today.listeners;

import android.view.View;

import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodaySaveSkippedClickListener implements View.OnClickListener {
    public final TodayActivity activity;

    public TodaySaveSkippedClickListener(TodayActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        TodayActivity activity = this.activity;
        MessageController.init().initNetwork(1179650, (new MedicineReminder(activity.reminder.getMyMedicineReminderMinutesId(), activity.reminder.getReminderTimeFormat(), activity.reminder.getQuantityintake(), String.valueOf(false))));
        // finish is called right after initNetwork returns, in the same click.
        activity.finish();
    }
}
