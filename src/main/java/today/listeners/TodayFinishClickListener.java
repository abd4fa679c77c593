/*
 * Finishes the today activity when a button of the dialog it is attached to is pressed; which
 * button was pressed is ignored.
 */
package today.listeners;

import android.content.DialogInterface;

import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodayFinishClickListener implements DialogInterface.OnClickListener {
    public final TodayActivity activity;

    public TodayFinishClickListener(TodayActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
