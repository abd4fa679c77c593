/*
 * Closes the details activity when its close control is tapped, calling finish directly instead of
 * going through back handling.
 */
package prn.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNCloseClickListener implements View.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNCloseClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        this.activity.finish();
    }
}
