/*
 * Opens a date picker dialog for the details activity, seeded with the date currently shown in its
 * date text.
 */
package prn.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalvovia.switchplus.view.iremind.dialog.DatePickerFrag;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity;

public final class PRNDatePickerClickListener implements View.OnClickListener {
    public final PRNDetailsActivity activity;

    public PRNDatePickerClickListener(PRNDetailsActivity activity) {
        this.activity = activity;
    }

    public @Override final void onClick(View view) {
        PRNDetailsActivity prnDetailsActivity = this.activity;
        // The activity is handed to the picker along with the shown date as a plain string, with
        // no parsing here; the dialog is made non-cancelable before it is shown.
        DialogFragment datePickerFrag = new DatePickerFrag(prnDetailsActivity, prnDetailsActivity.dateText.getText().toString());
        datePickerFrag.setCancelable(false);
        datePickerFrag.show(prnDetailsActivity.getSupportFragmentManager(), null);
    }
}
