/*
 * Holds one monitor reading as the server lists it and parses such lists with a fresh Gson; the
 * setters let a reading be built or changed by hand.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A monitor reading as the server lists it: sys, dia and datetime ("yyyy-MM-dd HH:mm:ss").
 */
public class IxdadexItem {

    private int sys;
    private int dia;
    private String datetime;

    public int getSys() { return sys; }
    public void setSys(int sys) { this.sys = sys; }
    public int getDia() { return dia; }
    public void setDia(int dia) { this.dia = dia; }
    public String getDatetime() { return datetime; }
    public void setDatetime(String datetime) { this.datetime = datetime; }

    public static ArrayList<IxdadexItem> toList(String json) {
        ArrayList<IxdadexItem> list = json == null || json.isEmpty() ? null
                : new Gson().<ArrayList<IxdadexItem>>fromJson(json, new TypeToken<ArrayList<IxdadexItem>>() { }.getType());
        // Null, empty text and the JSON literal null all end here as an empty list, so callers
        // never receive null.
        return list == null ? new ArrayList<IxdadexItem>() : list;
    }
}
