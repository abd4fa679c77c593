/*
 * RecyclerView item animator that slides newly added dashboard cells up from below. An add is
 * animated only when its layout position is above the counter kept here; any other add is reported
 * finished at once. Changes, moves and removals keep DefaultItemAnimator's behaviour.
 */
package com.dalvovia.switchplus.view.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.util.Util;

public class DashboardItemAnimator extends DefaultItemAnimator {

    /**
     * Counter compared against each added position, starting at -2. Each animated add raises it by
     * exactly one, whatever the position. Trace: adds at 0, 1 and 2 animate while it moves to -1,
     * 0 and 1.
     */
    private int lastAddAnimatedItem = -2;

    private void runEnterAnimation(final DashboardItemBindingHolder holder) {
        // Starts the cell one Util.getHeight value below its resting place, then slides it to zero
        // over 700 ms.
        int height = Util.getHeight(holder.itemView.getContext());

        holder.itemView.setTranslationY(height);
        holder.itemView
              .animate()
              .translationY(0)
              .setInterpolator(new DecelerateInterpolator(3.f))
              .setDuration(700)
              .setListener(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                      // Reports the add as finished only when the slide ends, so RecyclerView
                      // treats the holder as animating until then.
                      dispatchAddFinished(holder);
                  }
              })
              .start();
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        int curItemPosition = holder.getLayoutPosition();

        if (curItemPosition > lastAddAnimatedItem) {
            lastAddAnimatedItem++;

            runEnterAnimation((DashboardItemBindingHolder) holder);
            // Both branches return false because the animation starts here directly, leaving
            // nothing for runPendingAnimations to do.
            return false;
        } else {
            dispatchAddFinished(holder);
            return false;
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true lets RecyclerView animate a change on the same holder instead of creating
        // a second one.
        return true;
    }

}
