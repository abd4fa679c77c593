/*
 * Opens a non-cancelable time picker dialog for the details activity, passing the currently shown
 * time text under the "time" argument key.
 */
package prn.listeners;

import android.os.Bundle;
import android.view.View;

import com.dalvovia.switchplus.view.iremind.dialog.TimePickerFrag;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNTimePickerClickListener implements View.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNTimePickerClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        PRNDetailsActivity activity = this.activity;
        Bundle bundle = new Bundle();
        TimePickerFrag timePickerFrag = new TimePickerFrag(true);
        // The text goes in exactly as shown, without the 12-to-24-hour conversion that the save
        // path applies.
        bundle.putString("time", activity.timeText.getText().toString());
        timePickerFrag.setArguments(bundle);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(activity.getSupportFragmentManager(), null);
    }
}
