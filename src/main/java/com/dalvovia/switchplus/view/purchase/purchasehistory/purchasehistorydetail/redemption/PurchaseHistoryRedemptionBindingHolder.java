/*
 * Fills one redemption row from RedemptionDetailsItemData and wires its collect button to the
 * Handler.Callback supplied by the adapter. Five title/value pairs are copied into text views when
 * non-null. The collect button is hidden when showCollectButton is "0", and a click posts message
 * code 123 carrying the redemption id to the callback.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.RedemptionListItemBinding;

public class PurchaseHistoryRedemptionBindingHolder extends RecyclerView.ViewHolder {
    private final RedemptionListItemBinding binding;

    public PurchaseHistoryRedemptionBindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public void setHistory(Handler.Callback callback, RedemptionDetailsItemData data) {
        Context context = binding.getRoot().getContext();

        // A null title or value leaves the view's previous text in place.
        if(data.getTitle1()!=null){
            binding.textBrandNameTitle.setText(data.getTitle1());
        }

        if(data.getValue1()!=null){
            binding.textBrandName.setText(data.getValue1());
        }

        if(data.getTitle2()!=null){
            binding.textClinicNameTitle.setText(data.getTitle2());
        }
        if(data.getValue2()!=null){
            binding.textClinicName.setText(data.getValue2());
        }

        if(data.getTitle3()!=null){
            binding.textAmountRebateTitle.setText(data.getTitle3());
        }

        if(data.getValue3()!=null){
            binding.textAmountRebate.setText(data.getValue3());
        }

        if(data.getTitle4()!=null){
            binding.textPurchaseDateTitle.setText(data.getTitle4());
        }

        if(data.getValue4()!=null){
            binding.textPurchaseDate.setText(data.getValue4());
        }

        if(data.getTitle5()!=null){
            binding.textPurchaseQuantityTitle.setText(data.getTitle5());
        }

        if(data.getValue5()!=null){
            binding.textPurchaseQuantity.setText(data.getValue5());
        }

        // Only the exact string "0" hides the button; any other value, such as "1", shows it.
        if (data.getShowCollectButton().equals("0")){
            binding.buttonCollect.setVisibility(View.GONE);
        }else {
            binding.buttonCollect.setVisibility(View.VISIBLE);
        }




        // A new listener replaces the previous one on each bind, so a click always refers to the
        // data of the item currently bound.
        binding.buttonCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // A click with a null redemption id sends nothing.
                if (data.getRedemptionId()!=null){
                    // new Handler(callback) uses the looper of the current thread, which is the
                    // main thread during a click, so handleMessage runs there with what set to 123
                    // and obj set to the redemption id.
                    Message message = new Handler(callback).obtainMessage(123,data.getRedemptionId());
                    message.sendToTarget();
                }
                
            }
        });


    }
}
