/*
 * Fills one purchase-detail row of a RecyclerView from a PurchaseDetailsItemData. The layout
 * binding is made once in the constructor and reused on every setHistory call. Five title/value
 * pairs are copied into text views only when they are non-null. The four acknowledge-status and
 * acknowledge-date views are also shown or hidden: each is visible only when title 6 is non-empty
 * and its own text is non-null.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.PurchaseHistoryDetailsListItemBinding;

public class PurchaseHistoryDetailBindingHolder extends RecyclerView.ViewHolder {
    private final PurchaseHistoryDetailsListItemBinding binding;

    public PurchaseHistoryDetailBindingHolder(View view) {
        super(view);
        // Binding happens once per holder, so every item recycled into this row goes through the
        // same generated binding.
        binding = DataBindingUtil.bind(view);
    }

    public void setHistory(Handler.Callback callback,PurchaseDetailsItemData item) {
        Context context = binding.getRoot().getContext();



        // For pairs 1 to 5, a null title or value leaves the view's current text unchanged, and
        // these views keep their visibility either way.
        if(item.getTitle1()!=null){
            binding.textBrandNameTitle.setText(item.getTitle1());
        }

        if(item.getValue1()!=null){
            binding.textBrandName.setText(item.getValue1());
        }

        if(item.getTitle2()!=null){
            binding.textClinicNameTitle.setText(item.getTitle2());
        }
        if(item.getValue2()!=null){
            binding.textClinicName.setText(item.getValue2());
        }

        if(item.getTitle3()!=null){
            binding.textAmountRebateTitle.setText(item.getTitle3());
        }

        if(item.getValue3()!=null){
            binding.textAmountRebate.setText(item.getValue3());
        }

        if(item.getTitle4()!=null){
            binding.textPurchaseDateTitle.setText(item.getTitle4());
        }

        if(item.getValue4()!=null){
            binding.textPurchaseDate.setText(item.getValue4());
        }

        if(item.getTitle5()!=null){
            binding.textPurchaseQuantityTitle.setText(item.getTitle5());
        }

        if(item.getValue5()!=null){
            binding.textPurchaseQuantity.setText(item.getValue5());
        }

        // Title 6 controls the whole acknowledgement block: a null or empty title hides the status
        // label, and any other text shows it. For example, a title 6 of "" with a value 6 of
        // "Done" hides both status views.
        if(item.getTitle6()!=null){
            if (item.getTitle6().isEmpty())
                binding.textPurchaseDateAcknowledgeStatus.setVisibility(View.GONE);
            else
                binding.textPurchaseDateAcknowledgeStatus.setVisibility(View.VISIBLE);

            binding.textPurchaseDateAcknowledgeStatus.setText(item.getTitle6());
        }else {
            binding.textPurchaseDateAcknowledgeStatus.setVisibility(View.GONE);
        }

        if(item.getValue6()!=null){

            // The value's visibility follows title 6 rather than value 6, so a value is hidden
            // whenever its label would be hidden.
            if (item.getTitle6() == null || item.getTitle6().isEmpty())
                binding.textPurchaseDateAcknowledgeStatusValue.setVisibility(View.GONE);
            else
                binding.textPurchaseDateAcknowledgeStatusValue.setVisibility(View.VISIBLE);

            binding.textPurchaseDateAcknowledgeStatusValue.setText(item.getValue6());
        }else {
            binding.textPurchaseDateAcknowledgeStatusValue.setVisibility(View.GONE);
        }
        // Title 7 and value 7 are also gated on title 6, so the acknowledge date appears only
        // alongside a non-empty status label.
        if(item.getTitle7()!=null){
            if (item.getTitle6() == null || item.getTitle6().isEmpty())
                binding.textPurchaseDateAcknowledgeDate.setVisibility(View.GONE);
            else
                binding.textPurchaseDateAcknowledgeDate.setVisibility(View.VISIBLE);
            binding.textPurchaseDateAcknowledgeDate.setText(item.getTitle7());
        }else {
            binding.textPurchaseDateAcknowledgeDate.setVisibility(View.GONE);
        }

        if(item.getValue7()!=null){
            if (item.getTitle6() == null || item.getTitle6().isEmpty())
                binding.textPurchaseDateAcknowledgeDateValue.setVisibility(View.GONE);
            else
                binding.textPurchaseDateAcknowledgeDateValue.setVisibility(View.VISIBLE);
            binding.textPurchaseDateAcknowledgeDateValue.setText(item.getValue7());
        }else {
            binding.textPurchaseDateAcknowledgeDateValue.setVisibility(View.GONE);
        }

    }
}
