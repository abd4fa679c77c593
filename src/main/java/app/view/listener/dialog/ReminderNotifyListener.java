/*
 * Launches TodayActivity for the reminder shown in the dialog, through a PendingIntent built by a
 * TaskStackBuilder so that back navigation has parent screens.
 */
package app.view.listener.dialog;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.core.app.TaskStackBuilder;

import com.dalvovia.switchplus.view.iremind.IRemindActivity;
import com.dalvovia.switchplus.view.iremind.dialog.ReminderDialog;
import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class ReminderNotifyListener implements View.OnClickListener {
  public final ReminderDialog reminderDialog;

  public ReminderNotifyListener(ReminderDialog reminderDialog) {
    this.reminderDialog = reminderDialog;
  }

  @Override
  public final void onClick(View v) {
    ReminderDialog reminderDialog = this.reminderDialog;
    {
      // addParentStack adds the parents declared for IRemindActivity here, and the parents for
      // TodayActivity below, ahead of the final intent.
      TaskStackBuilder myMedicine = TaskStackBuilder.create(reminderDialog.getContext()).addParentStack(IRemindActivity.class);
      Intent intent = new Intent(reminderDialog.getContext(), TodayActivity.class);
      // The reminder's minutes id travels under the key myMedicineReminderMinutesId.
      intent.putExtra("myMedicineReminderMinutesId", reminderDialog.reminder.getMyMedicineReminderMinutesId());
      myMedicine.addParentStack(TodayActivity.class).addNextIntent(intent);
      // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent is reused and its
      // extras are replaced, so the latest id wins.
      PendingIntent pendingNotify = myMedicine.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
      try {
        // The dialog is not dismissed here. If the pending intent was canceled, the exception is
        // only printed and the click has no effect.
        pendingNotify.send();
      } catch (PendingIntent.CanceledException e) {
        e.printStackTrace();
      }
    }
  }
}
