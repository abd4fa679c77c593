/*
 * Handles a tap on a row of the progress intake list by asking the adapter's listener to edit that
 * row's intake, using its reminder minutes id.
 */
package intake.progress.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.progress.MyProgressListFragment;

public final class EditIntakeClickListener implements View.OnClickListener {
    public final MyProgressListFragment.ListProgressIntakeAdapter.ProgressIntakeListViewHolder holder;

    public EditIntakeClickListener(MyProgressListFragment.ListProgressIntakeAdapter.ProgressIntakeListViewHolder holder) {
        this.holder = holder;
    }

    public @Override final void onClick(View view) {
        MyProgressListFragment.ListProgressIntakeAdapter.ProgressIntakeListViewHolder holder = this.holder;
        MyProgressListFragment.ListProgressIntakeAdapter adapter = holder.adapter;

        // The item is looked up by the holder's position at tap time, so it matches the row's
        // current place in the items list; rows whose taken value is not empty do nothing.
        if (adapter.items.get(holder.getAdapterPosition()).getTaken().isEmpty()) {
            MyProgressListFragment.ListProgressIntakeAdapter adapter1 = holder.adapter;
            adapter1.listener.editIntake(adapter1.items.get(holder.getAdapterPosition()).getMyMedicineReminderMinutesId());
        }
    }
}
