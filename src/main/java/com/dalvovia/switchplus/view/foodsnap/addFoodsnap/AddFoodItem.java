/*
 * A Groupie row for one FoodItem in the add-food list, pairing the food's name with a servings
 * spinner filled from the servings1_5 string array. The chosen index is kept in selectedPosition,
 * so a recycled or rebound row shows the same choice. Each pick after the placeholder at index 0
 * is parsed as an integer and written to the FoodItem's serving number. The row allows only left
 * swipes.
 */
package com.dalvovia.switchplus.view.foodsnap.addFoodsnap;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ListItemFoodBinding;
import com.dalvovia.switchplus.entity.FoodItem;
import com.xwray.groupie.Item;

public class AddFoodItem extends Item<ListItemFoodBinding> {

    private FoodItem foodItem;
    /**
     * Built once for each item, so every bind reuses the same spinner entries.
     */
    private final ArrayAdapter<String> adapter;
    /**
     * Holds the spinner from the latest bind and stays null until the first bind.
     */
    private Spinner mSpinner;
    private int selectedPosition = 0;


    public AddFoodItem(FoodItem foodItem, Context context) {
        this.foodItem = foodItem;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                context.getResources().getStringArray(R.array.servings1_5));
    }

    public static Spinner getSpinner(AddFoodItem addFoodItem) {
        return addFoodItem.mSpinner;
    }

    public static ArrayAdapter getAdapter(AddFoodItem addFoodItem) {
        return addFoodItem.adapter;
    }

    public static FoodItem getFoodItemOf(AddFoodItem addFoodItem) {
        return addFoodItem.foodItem;
    }

    public FoodItem getFoodItem() {
        return foodItem;
    }

    /**
     * True once an entry other than the placeholder at 0 is selected.
     */
    public boolean isSpinnerEntered() {
        return selectedPosition != 0;
    }

    @Override
    public void bind(ListItemFoodBinding viewBinding, int position) {
        viewBinding.foodName.setText(foodItem.getFoodName());
        viewBinding.foodMeasurement.setAdapter(adapter);
        // Restores the stored choice because the spinner view may have shown another item before
        // this bind.
        viewBinding.foodMeasurement.setSelection(selectedPosition);

        mSpinner = viewBinding.foodMeasurement;
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                getSpinner(AddFoodItem.this).getSelectedItemPosition();
                // For example, picking position 3 sets selectedPosition to 3 and sets the serving
                // number to the integer value of the array's fourth entry. Integer.parseInt throws
                // NumberFormatException if that entry is not a plain integer.
                selectedPosition = position;
                // position 0 is the placeholder entry, not a serving count
                if (position != 0) {
                    getFoodItemOf(AddFoodItem.this)
                            .setServingNo(Integer
                                    .parseInt((String) getAdapter(AddFoodItem.this).getItem(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                getSpinner(AddFoodItem.this).getSelectedItemPosition();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.list_item_food;
    }

    @Override
    public int getSwipeDirs() {
        // Groupie's touch handling reads this and lets the row be swiped only to the left.
        return ItemTouchHelper.LEFT;
    }
}
