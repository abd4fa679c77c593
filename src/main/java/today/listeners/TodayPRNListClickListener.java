/*
 * Opens the list activity from the today fragment when its control is tapped, using the fragment's
 * host activity as the intent's context.
 */
package today.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.view.iremind.prorenata.PRNListActivity;
import com.dalvovia.switchplus.view.iremind.today.TodayFragment;

public final class TodayPRNListClickListener implements View.OnClickListener {
    public final TodayFragment fragment;

    public TodayPRNListClickListener(TodayFragment fragment) {
        this.fragment = fragment;
    }

    public @Override final void onClick(View view) {
        Fragment todayFragment = this.fragment;
        // The fragment starts the activity itself, so it must be attached to a host activity when
        // tapped.
        todayFragment.startActivity(new Intent(todayFragment.getActivity(), PRNListActivity.class));
    }
}
