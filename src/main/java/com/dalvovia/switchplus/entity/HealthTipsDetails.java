/*
 * Parses an array of health tip details from JSON with Util's shared Gson; each item only exposes
 * its description, video page and analytics code.
 */
package com.dalvovia.switchplus.entity;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Detail of one health tip: an HTML description and the page that plays its video.
 */
public class HealthTipsDetails {
    @SerializedName("videoDesc")
    private String videoDesc;
    @SerializedName("videoPath")
    private String videoPath;
    @SerializedName("events")
    private String events;

    /**
     * Null or empty input gives null rather than an empty list.
     */
    public static ArrayList<HealthTipsDetails> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<HealthTipsDetails>>() {
        }.getType());
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getEvents() {
        return events;
    }
}
