/*
 * Routes a tap on the back control to the activity's own onBackPressed, so the tap behaves like
 * the system back action.
 */
package prn.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNBackClickListener implements View.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNBackClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
