/*
 * Routes a tap on the today screen's back control to the activity's onBackPressed, matching the
 * system back action.
 */
package today.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.today.TodayActivity;

public final class TodayBackClickListener implements View.OnClickListener {
    public final TodayActivity activity;

    public TodayBackClickListener(TodayActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
