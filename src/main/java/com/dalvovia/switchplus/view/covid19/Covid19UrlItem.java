/*
 * Gson fills the four private fields of a COVID-19 link entry from JSON by their serialized names,
 * and the getters only read them back.
 */
package com.dalvovia.switchplus.view.covid19;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One useful link of the COVID-19 screen: title, description, icon URL and the link opened on tap.
 */
public class Covid19UrlItem {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;

    public static ArrayList<Covid19UrlItem> toList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList element type at run time, so Gson
        // builds Covid19UrlItem objects for each array element rather than generic maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Covid19UrlItem>>() {
        }.getType());
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
