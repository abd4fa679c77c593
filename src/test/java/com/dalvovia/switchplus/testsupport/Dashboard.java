package com.dalvovia.switchplus.testsupport;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.MainActivity;

/** The main screen's dashboard grid, driven as a user would. */
public final class Dashboard {

    private Dashboard() {
    }

    /** The dashboard's grid, once it shows the 12 tiles the server gives alice. */
    public static RecyclerView tiles(MainActivity main) {
        Waits.until("12 tiles", () -> {
            RecyclerView rv = main.findViewById(R.id.rv);
            return rv != null && rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 12;
        });
        return main.findViewById(R.id.rv);
    }

    /** Clicks the dashboard tile with this name, bound by the dashboard's own adapter. */
    @SuppressWarnings("unchecked")
    public static void clickTile(MainActivity main, String name) {
        RecyclerView rv = tiles(main);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.iconTitle)).getText().toString())) {
                holder.itemView.findViewById(R.id.container).performClick();
                Waits.idle(0);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
