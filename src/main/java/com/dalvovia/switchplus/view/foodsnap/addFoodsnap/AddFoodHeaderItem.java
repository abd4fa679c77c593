/*
 * A Groupie list item that puts the title given at construction into the header text view of
 * list_header_no_food on every bind.
 */
package com.dalvovia.switchplus.view.foodsnap.addFoodsnap;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ListHeaderNoFoodBinding;
import com.xwray.groupie.Item;

public class AddFoodHeaderItem extends Item<ListHeaderNoFoodBinding> {

    private final String title;

    public AddFoodHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public void bind(ListHeaderNoFoodBinding binding, int position) {
        binding.header.setText(title);
    }

    @Override
    public int getLayout() {
        return R.layout.list_header_no_food;
    }
}
