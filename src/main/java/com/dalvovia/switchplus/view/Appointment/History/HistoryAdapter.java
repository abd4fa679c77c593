/*
 * RecyclerView adapter that shows HistoryItem rows from a list it holds by reference, the same
 * list that getList returns. onCreateViewHolder inflates one history row per holder, and
 * onBindViewHolder passes the item at each position to the holder's setHistory.
 */
package com.dalvovia.switchplus.view.Appointment.History;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryBindingHolder> implements HistoryAdapterInterface {
    private final ArrayList<HistoryItem> list;

    public HistoryAdapter(ArrayList<HistoryItem> list) {
        // The list is stored, not copied, so outside edits to it appear on the next notify.
        this.list = list;
    }

    @Override
    public void add(HistoryItem product) {
        list.add(product);
        // add, addAll and clear each call notifyDataSetChanged after changing the list, which
        // redraws every visible row.
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<HistoryItem> customers) {
        this.list.addAll(customers);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<HistoryItem> getList() {
        return list;
    }

    @Override
    public void remove(HistoryItem historyItem) {
        // This does not notify the view, so visible rows change only on a later notify call.
        list.remove(historyItem);
    }

    @Override
    public void addPosition(int position, HistoryItem historyItem) {

    }

    @Override
    public void onBindViewHolder(HistoryBindingHolder holder, int position){
        HistoryItem item = list.get(position);
        holder.setHistory(item);
    }

    @Override
    public HistoryBindingHolder onCreateViewHolder(final ViewGroup parent, int viewType){
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false);

        return new HistoryBindingHolder(root);
    }
}
