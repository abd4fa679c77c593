/*
 * Handles a tap on a row of the today list by passing the reminder at the holder's current adapter
 * position to the adapter listener's viewReminder call.
 */
package today.listeners;

import android.view.View;

import com.dalvovia.switchplus.view.iremind.today.TodayFragment;

public final class TodayReminderClickListener implements View.OnClickListener {
    public final TodayFragment.TodayAdapter.TodayListViewHolder holder;

    public TodayReminderClickListener(TodayFragment.TodayAdapter.TodayListViewHolder holder) {
        this.holder = holder;
    }

    public @Override final void onClick(View view) {
        TodayFragment.TodayAdapter.TodayListViewHolder holder = this.holder;
        TodayFragment.TodayAdapter adapter = holder.adapter;

        adapter.listener.viewReminder(adapter.reminders.get(holder.getAdapterPosition()));
    }
}
