/*
 * Maps a JSON object holding a brand list plus the id and name of a brand to preselect. It is
 * parsed and written through the shared Gson from Util.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.entity.Purchase.AllBrands;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBrandsList implements Serializable {



    @SerializedName("brandList")
    private ArrayList<AllBrands> brandList;

    /**
     * Kept as the string found in the JSON. No lookup against brandList happens here.
     */
    @SerializedName("preselectBrandId")
    private String preselectBrandId;

    @SerializedName("preselectBrandName")
    private String preselectBrandName;

    public static AllBrandsList fromJson(String json) {
        return Util.getGson().fromJson(json, AllBrandsList.class);
    }

    /**
     * Expects a JSON array of such objects; the TypeToken carries the generic ArrayList type to
     * Gson.
     */
    public static ArrayList<AllBrandsList> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<AllBrandsList>>() {
        }.getType());
    }

    public ArrayList<AllBrands> getBrandList() {
        return brandList;
    }

    public String getPreselectBrandId() {
        return preselectBrandId;
    }

    public String getPreselectBrandName() {
        return preselectBrandName;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }


}
