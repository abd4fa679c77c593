package com.dalvovia.switchplus.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalvovia.switchplus.data.FoodSnaps.FoodSnaps;
import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;

/**
 * One meal of a food snap. The JSON keys are those of data/FoodSnaps/entity, so a stored record
 * reads back as a Food. foodDesc is the list of FoodItem when a snap is made, and the text lines
 * "Name, N serving" when read back for the detail screen. imageUrl is the photo file when a snap
 * is made; imagebase64 is the key of the stored image.
 */
public class Food {
    @SerializedName("dateSnapped")
    private String date;
    @SerializedName("mealType")
    private String mealType;
    private transient String imageUrl;
    @SerializedName("imagebase64")
    private String imagebase64;
    @SerializedName("FoodDesc")
    private Object foodDesc;
    @SerializedName("desc")
    private String desc;
    @SerializedName("calories")
    private double calories;
    @SerializedName("isVegetable")
    private boolean vegetable;
    @SerializedName("isFruit")
    private boolean fruit;
    @SerializedName("isFood")
    private boolean food;
    @SerializedName("excellent")
    private boolean excellent;
    @SerializedName("average")
    private boolean average;
    @SerializedName("bad")
    private boolean bad;

    public static Food fromJson(String json) {
        return Util.getGson().fromJson(json, Food.class);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

    /**
     * Shows the stored photo of this meal, if it has one.
     */
    public void getImage(Context context, ImageView imageView) {
        if (!TextUtils.isEmpty(imagebase64)) {
            Bitmap bitmap = FoodSnaps.sharedInstance().getImage(context, imagebase64);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Object getFoodDesc() {
        return foodDesc;
    }

    public void setFoodDesc(Object foodDesc) {
        this.foodDesc = foodDesc;
    }

    public String getDesc() {
        return desc;
    }

    public double getCalories() {
        return calories;
    }

    public boolean isVegetable() {
        return vegetable;
    }

    public void setVegetable(boolean vegetable) {
        this.vegetable = vegetable;
    }

    public boolean isFruit() {
        return fruit;
    }

    public void setFruit(boolean fruit) {
        this.fruit = fruit;
    }

    public boolean isFood() {
        return food;
    }

    public void setFood(boolean food) {
        this.food = food;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public boolean isAverage() {
        return average;
    }

    public boolean isBad() {
        return bad;
    }
}
