package com.dalvovia.switchplus.entity.Purchase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A brand that a clinic sells under a program, with the most that one purchase may hold.
 */
public class ClinicDrugs implements Serializable {

    @SerializedName("brandId")
    private String brandId;
    @SerializedName("brandName")
    private String brandName;
    @SerializedName("maxPurchaseQty")
    private int maxPurchaseQty;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getMaxPurchaseQty() {
        return maxPurchaseQty;
    }
}
