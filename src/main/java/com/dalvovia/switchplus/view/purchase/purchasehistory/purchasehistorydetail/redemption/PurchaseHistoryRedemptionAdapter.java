/*
 * Backs a RecyclerView of redemption rows with a caller-supplied list that the adapter mutates in
 * place. Each row is inflated from redemption_list_item. onBindViewHolder decodes the item's data,
 * hides rows without decodable data, and hands the rest to the holder together with the
 * Handler.Callback passed at construction.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryRedemptionAdapter extends RecyclerView.Adapter<PurchaseHistoryRedemptionBindingHolder> implements PurchaseHistoryRedemptionAdapterInterface {
    private final ArrayList<RedemptionDetailsItem> list;
    private Handler.Callback callback;


    public PurchaseHistoryRedemptionAdapter(Handler.Callback callback,ArrayList<RedemptionDetailsItem> list) {
        this.callback = callback;
        // The list reference is stored directly, so the caller's list and getList share every
        // change.
        this.list = list;
    }



    @Override
    public void add(RedemptionDetailsItem item) {
        list.add(item);
        // notifyDataSetChanged redraws all rows, not just the appended one.
        notifyDataSetChanged();
    }

    @Override
    public void addPosition(int position, RedemptionDetailsItem item) {

    }

    @Override
    public void addAll(List<RedemptionDetailsItem> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Unlike add and addAll, this does not notify the RecyclerView, so the screen reflects the
        // change only after a later notify call; remove behaves the same way.
        list.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public List<RedemptionDetailsItem> getList() {
        return list;
    }

    @Override
    public void remove(RedemptionDetailsItem item) {
        list.remove(item);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHistoryRedemptionBindingHolder holder, int position) {

        RedemptionDetailsItem item = list.get(position);


        // getData parses the JSON string on every bind and returns null for any type other than 1,
        // so such rows collapse to GONE.
        RedemptionDetailsItemData data = (RedemptionDetailsItemData) item.getData();
        if (data == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Resetting to VISIBLE is needed because a recycled holder may have been hidden for an
        // earlier item.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.setHistory(callback,data);

    }

    @NonNull
    @Override
    public PurchaseHistoryRedemptionBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.redemption_list_item, parent, false);
        return new PurchaseHistoryRedemptionBindingHolder(view);

    }


}
