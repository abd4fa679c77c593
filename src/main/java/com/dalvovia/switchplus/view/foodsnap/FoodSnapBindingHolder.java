/*
 * Fills one list row from a Foodsnap through the data-binding class generated for the row layout.
 * It shows the date with its weekday, the excellent, average and bad counts as text, and colours
 * the view button by status. It also makes the whole row open the detail screen with the item
 * serialised to JSON.
 */
package com.dalvovia.switchplus.view.foodsnap;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FoodsnapListItemBinding;
import com.dalvovia.switchplus.entity.Foodsnap;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodSnapDetailActivity;

import org.joda.time.DateTime;

public class FoodSnapBindingHolder extends RecyclerView.ViewHolder {
    private final FoodsnapListItemBinding binding;

    public FoodSnapBindingHolder(View rowView) {
        super(rowView);
        // The holder is created once and then reused for many items, so setFoodSnap must set every
        // field again on each bind.
        binding = DataBindingUtil.bind(rowView);
    }

    public void setFoodSnap(Foodsnap foodSnap){
        // A null or empty date clears textDate.
        if (!TextUtils.isEmpty(foodSnap.getDate())) {
            // Joda's DateTime parses the string as an ISO-8601 instant and throws
            // IllegalArgumentException for any other format.
            DateTime date = new DateTime(foodSnap.getDate());
            binding.textDate.setText(DatetimeUtil.formatDateWithDay(date));
        } else {
            binding.textDate.setText("");
        }

        binding.goodNo.setText(String.valueOf(foodSnap.getExcellent()));
        binding.moderateNo.setText(String.valueOf(foodSnap.getAverage()));
        binding.badNo.setText(String.valueOf(foodSnap.getBad()));


        if (foodSnap.getStatus()!=null){
            // The match ignores case, so "View" or "VIEW" gives the yellow capsule and any other
            // non-null status gives red; a null status skips the background change.
            if(foodSnap.getStatus().toLowerCase().equals("view")){
                binding.viewBtn.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.capsule_button_yellow));
            }else{
                binding.viewBtn.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.capsule_button_red));
            }
        }


        // Each bind replaces the previous listener, so a recycled row opens the item it currently
        // shows.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FoodSnapDetailActivity.start(view.getContext(), foodSnap.toJson()); //open the detail screen with this item
            }
        });

    }

}
