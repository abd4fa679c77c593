/*
 * Finishes the details activity when a button of the dialog it is attached to is pressed; which
 * button was pressed is ignored.
 */
package prn.listeners;

import android.content.DialogInterface;

import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNFinishClickListener implements DialogInterface.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNFinishClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
