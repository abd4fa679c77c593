/*
 * RecyclerView adapter that shows PurchaseHistoryItem rows in purchase_history_new_list_item,
 * passing each row's item and the shared Handler.Callback to its holder when bound. It keeps the
 * list it is given rather than a copy, so add, addAll, clear and remove change the caller's list
 * too, and getList returns that same list.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryBindingHolder>
        implements PurchaseHistoryAdapterInterface {

    private final ArrayList<PurchaseHistoryItem> list;
    /**
     * Passed to every holder on bind together with that row's item.
     */
    private Handler.Callback callback;

    public PurchaseHistoryAdapter(Handler.Callback callback, ArrayList<PurchaseHistoryItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public PurchaseHistoryBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_history_new_list_item, parent, false);
        return new PurchaseHistoryBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryBindingHolder holder, int position) {
        final PurchaseHistoryItem history = list.get(position);
        holder.setHistory(callback, history);
    }

    @Override
    public void add(PurchaseHistoryItem item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, PurchaseHistoryItem item) {

    }

    @Override
    public void addAll(List<PurchaseHistoryItem> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public List<PurchaseHistoryItem> getList() {
        return list;
    }

    @Override
    public void remove(PurchaseHistoryItem uvHistory) {
        list.remove(uvHistory);
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so it reflects changes made through the
        // caller's reference too.
        return list.size();
    }
}
