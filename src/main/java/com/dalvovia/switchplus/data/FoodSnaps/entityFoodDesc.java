/*
 * One element of a snapshot's food description list as parsed in getFoodsnapOnDate. The JSON names
 * "foodDesc" and "energy" map to name and calories; only name and servingNo are read there.
 */
package com.dalvovia.switchplus.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class entityFoodDesc implements Serializable {

    @SerializedName("Id")
    public String id;

    @SerializedName("foodDesc")
    public String name;

    @SerializedName("energy")
    public double calories;

    @SerializedName("ServingNo")
    public int servingNo;

    public entityFoodDesc() {
    }

}
