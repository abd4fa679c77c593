/*
 * Maps one day of the food log between JSON and an object through the shared Gson from Util.
 * fromJson reads a single entry, toList reads an array, and toJson writes an entry back with the
 * same keys. The class has no setters, so after parsing the getters only read what the server
 * sent.
 */
package com.dalvovia.switchplus.entity;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One day of the food log: its date ("yyyy-MM-dd") and how many meals rated excellent, average
 * and bad. The keys are those of data/FoodSnaps/entityMenu.
 */
public class Foodsnap {
    @SerializedName("dateSnapped")
    private String date;
    @SerializedName("Excellent")
    private int excellent;
    @SerializedName("Average")
    private int average;
    @SerializedName("Bad")
    private int bad;
    /**
     * status has no setter and no constructor sets it, so it holds whatever the reply carried, or
     * null when the key is absent.
     */
    @SerializedName("status")
    private String status;

    public static Foodsnap fromJson(String json) {
        return Util.getGson().fromJson(json, Foodsnap.class);
    }

    public static ArrayList<Foodsnap> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Foodsnap>>() {
        }.getType());
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

    public String getDate() {
        return date;
    }

    public int getExcellent() {
        return excellent;
    }

    public int getAverage() {
        return average;
    }

    public int getBad() {
        return bad;
    }

    public String getStatus() {
        return status;
    }
}
