/*
 * Handles a tap on a row of the list screen by passing that row's reminder and its unit name to
 * the adapter listener's viewPRN call.
 */
package prn.listeners;

import android.view.View;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.view.iremind.prorenata.PRNListActivity;

public final class PRNViewClickListener implements View.OnClickListener {
    public final PRNListActivity.PRNAdapter.PRNViewHolder holder;

    public PRNViewClickListener(PRNListActivity.PRNAdapter.PRNViewHolder holder) {
        this.holder = holder;
    }

    public @Override final void onClick(View view) {
        PRNListActivity.PRNAdapter.PRNViewHolder holder = this.holder;
        PRNListActivity.PRNAdapter adapter = holder.adapter;

        // Both arguments read the holder's position at tap time, so the reminder and the unit name
        // looked up from its unit code describe the same list item.
        adapter.listener.viewPRN(
                (MedicineReminder)PRNListActivity.PRNAdapter.getReminders(adapter).get(holder.getAdapterPosition()),
                adapter.unitMap.get(((MedicineReminder)PRNListActivity.PRNAdapter.getReminders(adapter).get(holder.getAdapterPosition())).getUnitCode())
        );
    }
}
