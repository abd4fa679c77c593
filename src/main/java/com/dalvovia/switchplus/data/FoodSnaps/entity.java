/*
 * One stored food snapshot as Gson writes it in SharedPrefs. It holds the meal date and type,
 * summed calories, the grade flags, food category flags, the description JSON and an image key;
 * addFoodsnap sets at most one grade flag.
 */
package com.dalvovia.switchplus.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class entity implements Serializable {
    public String  dateSnapped;
    public double  calories;
    public int     servings;
    public boolean excellent;
    public boolean average;
    public boolean bad;

    /**
     * Holds the JSON item list while stored, but readable text after getFoodsnapOnDate rewrites
     * it.
     */
    @SerializedName("FoodDesc")
    public String  foodDesc;
    public String  mealType;
    public boolean isVegetable;
    public boolean isFruit;
    public boolean isFood;

    /**
     * Holds the SharedPreferences key of the image, not the Base64 data itself.
     */
    public String imagebase64;

    public entity() {
    }
}
