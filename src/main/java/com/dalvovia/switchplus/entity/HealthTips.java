/*
 * Reads and writes health tips as JSON through Util's shared Gson. fromJson and toList parse one
 * tip or an array, and toJson writes one back with the same keys. A tip can therefore be carried
 * as text and rebuilt unchanged, since there are no setters.
 */
package com.dalvovia.switchplus.entity;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One health tip of the list. videoPath is a video page or, when it ends with ".pdf", an e-book.
 * events is the analytics code sent when the tip is opened.
 */
public class HealthTips {
    @SerializedName("healthTipsId")
    private int healthTipsId;
    @SerializedName("healthTipsName")
    private String healthTipsName;
    @SerializedName("healthTipsDesc")
    private String healthTipsDesc;
    @SerializedName("imgThumbnailPath")
    private String imgThumbnailPath;
    @SerializedName("videoPath")
    private String videoPath;
    @SerializedName("events")
    private String events;
    /**
     * isEbook is an int that reads as 0 when the key is absent; the getter returns it as is.
     */
    @SerializedName("isEbook")
    private int isEbook;

    public static HealthTips fromJson(String json) {
        return Util.getGson().fromJson(json, HealthTips.class);
    }

    /**
     * Null or empty text gives null rather than an empty list.
     */
    public static ArrayList<HealthTips> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<HealthTips>>() {
        }.getType());
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

    public int getHealthTipsId() {
        return healthTipsId;
    }

    public String getHealthTipsName() {
        return healthTipsName;
    }

    public String getHealthTipsDesc() {
        return healthTipsDesc;
    }

    public String getImgThumbnailPath() {
        return imgThumbnailPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getEvents() {
        return events;
    }

    public int getIsEbook() {
        return isEbook;
    }
}
