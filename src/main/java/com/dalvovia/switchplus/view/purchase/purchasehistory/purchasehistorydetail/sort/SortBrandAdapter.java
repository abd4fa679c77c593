/*
 * Lists brand strings as buttons in a RecyclerView and highlights at most one of them as the
 * current pick. Binding a row sets its label and click listener, then paints it from
 * selectedPosition. A click stores the row's position, redraws every row and posts the brand
 * string to the Handler.Callback given at construction.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.sort;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ListItemPurchaseHistorySortButtonBinding;

import java.util.List;

public class SortBrandAdapter extends RecyclerView.Adapter<SortBrandAdapter.ViewHolder> {
    private List<String> mData;
    private Handler.Callback callback;
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until a click. It is public,
     * so a caller that changes it must refresh the list itself.
     */
    public int selectedPosition = -1;

    public SortBrandAdapter(Handler.Callback callBack, List<String> mData) {
        callback = callBack;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_purchase_history_sort_button, parent, false);
        return new ViewHolder(listItem, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setChangeTrackerRV(mData.get(position));
        // Both branches repaint the button because a recycled holder can still carry the previous
        // row's colours.
        if(selectedPosition ==position){
            holder.getBinding(holder).btnFilter.setBackgroundColor(Color.parseColor("#0C878E"));
            holder.getBinding(holder).btnFilter.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.getBinding(holder).btnFilter.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.getBinding(holder).btnFilter.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ListItemPurchaseHistorySortButtonBinding binding;
        private Handler.Callback callback;

        public ViewHolder(View itemView, Handler.Callback callback) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.callback = callback;
        }

        public ListItemPurchaseHistorySortButtonBinding getBinding(ViewHolder holder) {
            return holder.binding;
        }

        public Handler.Callback getCallback(ViewHolder holder) {
            return holder.callback;
        }

        public void setChangeTrackerRV(String data){
            binding.getRoot().getContext();
            binding.btnFilter.setText(data);
            // The listener is replaced on every bind so that it captures this row's string rather
            // than one from a row the holder showed earlier.
            binding.btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while adapter changes are not yet laid out,
                    // and storing that clears the highlight.
                    selectedPosition = getAdapterPosition();
                    // Redraws all rows so the old pick turns plain; the Handler below then queues
                    // a message with what 456 and the brand as obj, and the callback runs after
                    // this click returns.
                    notifyDataSetChanged();
                    // report the chosen brand to the callback
                    new Handler(getCallback(ViewHolder.this)).obtainMessage(456, data).sendToTarget();
                }
            });
        }
    }
}
