/*
 * Result of getFoodsnapOnDate: that date's entries as Food objects plus their summed calories,
 * written to JSON as "FoodsnapInfo" and "TotalCalories".
 */
package com.dalvovia.switchplus.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.switchplus.entity.Food;

import java.io.Serializable;
import java.util.ArrayList;

public class entityDetail implements Serializable {
    @SerializedName("TotalCalories")
    public double                    totalCalories;
    @SerializedName("FoodsnapInfo")
    public ArrayList<Food> foodsnapInfo;

    public entityDetail() {
        // The list starts empty, so a date with no entries returns an empty list and 0 calories.
        this.foodsnapInfo = new ArrayList<>();
    }
}
