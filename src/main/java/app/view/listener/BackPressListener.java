/*
 * Forwards a click on whatever view it is attached to into the activity's onBackPressed, so that
 * button acts like the system back key.
 */
package app.view.listener;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.IRemindActivity;

public final class BackPressListener implements View.OnClickListener {
  public final IRemindActivity activity;

  public BackPressListener(IRemindActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackPressed();
  }
}
