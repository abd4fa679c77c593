/*
 * Backs a RecyclerView with the Foodsnap list passed to the constructor. The adapter keeps that
 * same list instance, so getList returns it and any changes made outside show up on the next
 * redraw. onCreateViewHolder builds each row from foodsnap_list_item through OutlinedCalls.inflate
 * and wraps it in a FoodSnapBindingHolder, and onBindViewHolder hands that holder the entry at its
 * position. add, addAll and remove change the list and then call notifyDataSetChanged, so every
 * visible row rebinds.
 */
package com.dalvovia.switchplus.view.foodsnap;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import outlined.code.shared.helpers.OutlinedCalls;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.Foodsnap;

import java.util.ArrayList;
import java.util.List;

public class FoodSnapAdapter extends RecyclerView.Adapter<FoodSnapBindingHolder> implements FoodSnapImp {

    private final ArrayList<Foodsnap> list;

    public FoodSnapAdapter(ArrayList<Foodsnap> list) {
        this.list = list;
    }

    @Override
    public void add(Foodsnap data) {
        list.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int index, Foodsnap data) {
    }


    @Override
    public void addAll(List<Foodsnap> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public void remove(Foodsnap data) {
        // List.remove drops only the first equal entry, and it is a no-op when the entry is
        // absent, but the refresh below still runs.
        list.remove(data);
        notifyDataSetChanged();
    }


    @Override
    public List<Foodsnap> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(FoodSnapBindingHolder holder, int position) {
        holder.setFoodSnap(list.get(position));
    }

    @Override
    public FoodSnapBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View foodSnap = OutlinedCalls.inflate(parent, R.layout.foodsnap_list_item, parent, false);
        return new FoodSnapBindingHolder(foodSnap);
    }


    @Override
    public int getItemCount() {
        // The row count always follows the live list, so callers who change the list must also
        // trigger a refresh.
        return list.size();
    }
}
