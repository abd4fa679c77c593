/*
 * Holds one notification as it arrives in JSON: a numeric type plus a payload kept as a raw JSON
 * string. fromJson and toList parse one object or an array with the shared Gson from Util, and
 * toJson writes the object back. getData parses the payload again on every call.
 */
package com.dalvovia.switchplus.view.notification;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Notification implements Serializable {

    @SerializedName("data" )
    private String data;

    @SerializedName("type" )
    private int type;

    public static Notification fromJson(String json) {
        return Util.getGson().fromJson(json, Notification.class);
    }

    public static ArrayList<Notification> toList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Notification objects rather than generic maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Notification>>() {
        }.getType());
    }

    /**
     * Types 1, 2 and 3 all parse the payload into a NotificationItem, and any other type returns
     * null. A new object is built each time.
     */
    public Object getData() {
        if (type == 1) {
            return Util.getGson().fromJson(data, NotificationItem.class);
        } else if (type == 2) {
            return Util.getGson().fromJson(data, NotificationItem.class);
        } else if (type == 3) {
            return Util.getGson().fromJson(data, NotificationItem.class);
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
