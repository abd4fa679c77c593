/*
 * Feeds PurchaseDetailsItem rows to the purchase detail RecyclerView from a list that it keeps and
 * changes in place. add and addAll notify the view themselves, but clear and remove do not, so
 * callers must notify after them, as PurchaseFragment does after clear. Rows whose item decodes to
 * no data are still bound, but hidden.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryDetailAdapter extends RecyclerView.Adapter<PurchaseHistoryDetailBindingHolder> implements PurchaseHistoryDetailAdapterInterface {
    /**
     * This is the caller's list itself, not a copy, and getList hands out the same list, so
     * outside changes appear at the next notify.
     */
    private final ArrayList<PurchaseDetailsItem> list;
    private Handler.Callback callback;

    @Override
    public void add(PurchaseDetailsItem item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<PurchaseDetailsItem> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<PurchaseDetailsItem> getList() {
        return list;
    }

    @Override
    public void remove(PurchaseDetailsItem item) {
        list.remove(item);
    }

    @Override
    public void addPosition(int position, PurchaseDetailsItem item) {

    }

    public PurchaseHistoryDetailAdapter(Handler.Callback callback, ArrayList<PurchaseDetailsItem> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHistoryDetailBindingHolder holder, int position) {
        final PurchaseDetailsItem item = list.get(position);
        // getData returns null for any type other than 1, so in that case the row is hidden.
        PurchaseDetailsItemData data = (PurchaseDetailsItemData) item.getData();
        if (data == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back to VISIBLE because a recycled holder may still be GONE from a
        // hidden row.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.setHistory(callback, data);
    }

    @NonNull
    @Override
    public PurchaseHistoryDetailBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_history_details_list_item,
                        parent, false);
        return new PurchaseHistoryDetailBindingHolder(inflate);
    }
}
