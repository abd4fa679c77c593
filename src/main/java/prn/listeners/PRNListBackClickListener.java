/*
 * Routes a tap on the list screen's back control to the activity's onBackPressed, matching the
 * system back action.
 */
package prn.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.prorenata.PRNListActivity;

public final class PRNListBackClickListener implements View.OnClickListener {
    public final PRNListActivity activity;

    public PRNListBackClickListener(PRNListActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
