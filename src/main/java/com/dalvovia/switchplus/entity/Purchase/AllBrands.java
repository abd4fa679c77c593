package com.dalvovia.switchplus.entity.Purchase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A brand that a redemption may be collected as.
 */
public class AllBrands implements Serializable {

    @SerializedName("brandId")
    private String brandId;
    @SerializedName("brandName")
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
