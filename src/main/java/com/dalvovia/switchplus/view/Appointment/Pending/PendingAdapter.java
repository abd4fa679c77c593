/*
 * Feeds PendingItem rows to a RecyclerView. The adapter keeps the list given to its constructor,
 * and add, addAll and clear change that list and then redraw. Each visible row is a
 * PendingBindingHolder inflated from pending_list_item and filled by setPending. PendingFragment
 * creates it with an empty list and appends each fetched batch.
 */
package com.dalvovia.switchplus.view.Appointment.Pending;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import shared.outline.helper.util.Outline;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class PendingAdapter extends RecyclerView.Adapter<PendingBindingHolder> implements PendingAdapterInterface {

    /**
     * Held by reference, and getList returns this same object, so a change made through either one
     * shows in the rows after the next notify.
     */
    private final ArrayList<PendingItem> list;

    public PendingAdapter(ArrayList<PendingItem> model) {
        this.list = model;
    }

    @Override
    public void add(PendingItem pendingList) {
        list.add(pendingList);
        // notifyDataSetChanged rebinds every row, not just the new one.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<PendingItem> pendingLists) {
        list.addAll(pendingLists);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, PendingItem pendingList) {

    }

    /**
     * Unlike add and clear, remove issues no notify. Its rows update on the next notifying call.
     */
    @Override
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<PendingItem> getList() {
        return list;
    }

    @Override
    public void remove(PendingItem pendingList) {
        list.remove(pendingList);
    }

    @Override
    public void onBindViewHolder(PendingBindingHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so the index is always in
        // range.
        holder.setPending(list.get(position));
    }

    @Override
    public PendingBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Outline.inflate(parent, R.layout.pending_list_item, parent, false);
        return new PendingBindingHolder(view);
    }
}
