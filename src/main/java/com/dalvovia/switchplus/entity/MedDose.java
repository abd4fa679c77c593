/*
 * Parses the unit measure reply with a fresh Gson and hands out its list, never null.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The unit measure reply: {"unitMeasureList": [UnitMeasure, ...]}.
 */
public class MedDose implements Serializable {

    @SerializedName("unitMeasureList")
    private List<UnitMeasure> unitMeasureList = new ArrayList<>();

    public static MedDose fromJson(String json) {
        return new Gson().fromJson(json, MedDose.class);
    }

    public List<UnitMeasure> getUnitMeasureList() {
        // A reply with unitMeasureList set to JSON null overwrites the initial list, so this
        // returns a new empty list that is not stored.
        return unitMeasureList == null ? new ArrayList<>() : unitMeasureList;
    }
}
