/*
 * RecyclerView adapter that shows HealthTips rows through ModuleBindingHolder, inflating each row
 * from module_list_item. It uses the caller's list as its backing store, so getList returns that
 * same list, and changes made through add or addAll also show up in the caller's list.
 */
package com.dalvovia.switchplus.view.healthtips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.HealthTips;

import java.util.ArrayList;
import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleBindingHolder> implements ModuleImp {

    private final ArrayList<HealthTips> mHealthTips;

    public ModuleAdapter(ArrayList<HealthTips> healthTips) {
        this.mHealthTips = healthTips;
    }

    @Override
    public void add(HealthTips item) {
        mHealthTips.add(item);
        // Full refresh instead of an item-insert notice, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<HealthTips> list) {
        mHealthTips.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Only empties the list; no notify call is made here, so the RecyclerView is not told of
        // the change.
        mHealthTips.clear();
    }

    @Override
    public void remove(HealthTips item) {

    }

    @Override
    public void addPosition(int pos, HealthTips item) {

    }

    @Override
    public int getItemCount() {
        return mHealthTips.size();
    }

    @Override
    public List<HealthTips> getList() {
        return mHealthTips;
    }

    @Override
    public ModuleBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_list_item, parent, false);
        return new ModuleBindingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ModuleBindingHolder holder, final int position) {
        // Odd positions get the alternate colours: position 3 gives 3 % 2 = 1, so isOdd is true.
        holder.setGoal(mHealthTips.get(position),(position%2 != 0));
    }

}
