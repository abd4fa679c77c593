package app.listeners.program;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.view.program.ProgramDetailsActivity;

/**
 * A CHAS card row's "view card" button: asks the card list to show the card of that row.
 */
public class ChasCardViewClickListener implements View.OnClickListener {
    private final ProgramDetailsActivity.ChasCardAdapter.ChasCardBindingHolder holder;

    public ChasCardViewClickListener(ProgramDetailsActivity.ChasCardAdapter.ChasCardBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        if (position != RecyclerView.NO_POSITION && adapter instanceof ProgramDetailsActivity.ChasCardAdapter) {
            ((ProgramDetailsActivity.ChasCardAdapter) adapter).viewCard(position);
        }
    }
}
