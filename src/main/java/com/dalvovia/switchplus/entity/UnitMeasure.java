package com.dalvovia.switchplus.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One dose unit: the code the server stores and the text shown next to quantities.
 */
public class UnitMeasure implements Serializable {

    @SerializedName("unitCode")
    private String unitCode;
    @SerializedName("unitDesc")
    private String unitDesc;

    public UnitMeasure() {
    }

    public UnitMeasure(String unitCode, String unitDesc) {
        this.unitCode = unitCode;
        this.unitDesc = unitDesc;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitDesc() {
        return unitDesc;
    }
}
