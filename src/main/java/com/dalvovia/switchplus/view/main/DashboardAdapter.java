/*
 * Supplies the dashboard grid with one cell per Menu entry. onCreateViewHolder inflates the grid
 * item layout and wraps it in a holder, and onBindViewHolder hands that holder the Menu at the
 * bound position. The adapter keeps the list it was given rather than a copy, so the caller and
 * clear() both act on the same instance.
 */
package com.dalvovia.switchplus.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.Menu;
import com.dalvovia.switchplus.util.Util;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardItemBindingHolder> {

    private int[] drawableIcons = {R.drawable.my_profile_icon, R.drawable.foodsanp_icon, R.drawable.purchase_icon, R.drawable.health_tips_icon, R.drawable.appointment_icon};
    private final ArrayList<Menu> menuList;
    private final Context context;

    public DashboardAdapter(Context context, ArrayList<Menu> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    /**
     * Slides the view up from one screen height below its resting place. Positions past the last
     * list index are skipped. Each position adds 200 ms to the duration, e.g. position 2 runs 600
     * + 400 = 1000 ms, so later cells settle after earlier ones.
     */
    private void runEnterAnimation(View view, int position) {
        if (position <= (menuList.size() - 1)) {
            view.setTranslationY(Util.getScreenHeight(context));
            view.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(600 + (position * 200))
                .start();
        }
    }

    /**
     * Empties the caller's own list, because that same instance is the one held here. No notify
     * call is made, so the grid reflects the change only when it next rebinds.
     */
    public void clear() {
        menuList.clear();
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public void onBindViewHolder(DashboardItemBindingHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, so get stays in range while the
        // list is not changed between a count and a bind.
        holder.setDashboardItem(menuList.get(position));
    }

    @Override
    public DashboardItemBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the item root's layout params are resolved against it.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_dashboard, parent, false);
        return new DashboardItemBindingHolder(headerView);
    }
}
