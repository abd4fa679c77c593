/*
 * Records the current reminder as taken, sending a new reminder record through the message
 * controller with the same message code as the skip path but built from the on-screen values.
 */
package today.listeners;

import android.view.View;

import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodaySaveTakenClickListener implements View.OnClickListener {
    public final TodayActivity activity;

    public TodaySaveTakenClickListener(TodayActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        TodayActivity activity = this.activity;
        // The time is converted from 12-hour text to 24-hour form and the dose keeps only its
        // leading token; the last value is "true", and unlike the skip path the activity is not
        // finished here.
        MessageController.init().initNetwork(1179650, (new MedicineReminder(activity.reminder.getMyMedicineReminderMinutesId(), activity.formatTime12to24(activity.timeText.getText().toString()), activity.doseText.getText().toString().trim().split(" ")[0], String.valueOf(true))));
    }
}
