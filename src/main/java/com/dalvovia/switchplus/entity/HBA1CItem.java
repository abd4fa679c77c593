/*
 * Holds one HbA1c entry and converts it to and from JSON with a fresh Gson on each call; fromJson
 * and toList turn missing input into null or an empty list instead of failing.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * An HbA1c entry: its value in percent and the day it was logged ("yyyy-MM-dd").
 */
public class HBA1CItem {

    @SerializedName("ID")
    private Long id;
    @SerializedName("logDate")
    private String logDate;
    /**
     * Boxed Long and Double stay null when the key is absent, so a new entry with no id serializes
     * without an ID key under Gson's default output.
     */
    @SerializedName("HBA1C")
    private Double hBA1C;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getLogDate() { return logDate; }
    public void setLogDate(String logDate) { this.logDate = logDate; }
    public Double gethBA1C() { return hBA1C; }
    public void sethBA1C(Double hBA1C) { this.hBA1C = hBA1C; }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** Null text (a dialog opened for a new entry) gives null. */
    public static HBA1CItem fromJson(String json) {
        return json == null ? null : new Gson().fromJson(json, HBA1CItem.class);
    }

    public static ArrayList<HBA1CItem> toList(String json) {
        ArrayList<HBA1CItem> list = json == null || json.isEmpty() ? null
                : new Gson().<ArrayList<HBA1CItem>>fromJson(json, new TypeToken<ArrayList<HBA1CItem>>() { }.getType());
        // Gson also yields null for the JSON literal null, so this second check makes the result a
        // non-null list in every case.
        return list == null ? new ArrayList<HBA1CItem>() : list;
    }
}
