package com.dalvovia.switchplus.entity;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One food: a search result, or a food of a snap with its servings. The JSON keys are those of
 * data/FoodSnaps/entityFoodDesc, so a stored snap reads its foods back by the same names.
 */
public class FoodItem {
    @SerializedName("Id")
    private String foodId;
    @SerializedName("foodDesc")
    private String foodName;
    @SerializedName("energy")
    private double calories;
    @SerializedName("ServingNo")
    private int servingNo;

    public static ArrayList<FoodItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<FoodItem>>() {
        }.getType());
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public int getServingNo() {
        return servingNo;
    }

    public void setServingNo(int servingNo) {
        this.servingNo = servingNo;
    }
}
