/*
 * Binds one purchase-history row. The constructor attaches the generated data binding to the
 * inflated row view, and setHistory fills the row's logo through Glide and its date text from a
 * PurchaseHistoryItem. Holders are recycled, so each call sets or clears both views, and no value
 * from an earlier item stays on screen.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvovia.switchplus.databinding.PurchaseHistoryNewListItemBinding;

public class PurchaseHistoryBindingHolder extends RecyclerView.ViewHolder {
    private final PurchaseHistoryNewListItemBinding binding;

    public PurchaseHistoryBindingHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);
    }


    public void setHistory(Handler.Callback callback,
                           PurchaseHistoryItem item) {

        Context context = binding.getRoot().getContext();

        // A null logo or date clears that view, and no placeholder is set.
        if (item.getLogoName() != null)
            Glide.with(context).load(item.getLogoName()).into(binding.imageLogo);
        else {
            // Clearing the Glide request first keeps a load started for an earlier item from
            // landing in this recycled view.
            Glide.with(context).clear(binding.imageLogo);
            binding.imageLogo.setImageDrawable(null);
        }

        if (item.getDateEnrolled() != null)
            binding.textDate.setText(item.getDateEnrolled());
        else
            binding.textDate.setText("");

    }


}
