package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The dashboard of a user: photo, modules, device sources and the flags that drive the main screen.
 * The JSON keys are the field names.
 */
public class Profile implements Serializable {

    public String iSwitchPlusUserGuide = "";
    public String photo;
    public ArrayList<Menu> menu = new ArrayList<>();
    public boolean isShowCovid;
    public int isShowNotificationButton;
    public int isNewNotification;
    public boolean isAcknowledge;
    public DevicesBloodPressure devicesBloodPressure;
    public DevicesStepsCount devicesStepsCount;

    public String getPhoto() {
        return photo;
    }

    public ArrayList<Menu> getMenu() {
        return menu;
    }

    public boolean isShowCovid() {
        return isShowCovid;
    }

    public boolean isAcknowledge() {
        return isAcknowledge;
    }

    public DevicesStepsCount getDevicesStepsCount() {
        return devicesStepsCount;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** null for null, empty or malformed text. */
    public static Profile fromJson(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, Profile.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
