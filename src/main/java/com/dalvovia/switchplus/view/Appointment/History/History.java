/*
 * Gson model for a response holding appointment history items under the upcomingAppointment key,
 * with helpers that parse one object or a JSON array and serialize back through the shared Gson
 * from Util.
 */
package com.dalvovia.switchplus.view.Appointment.History;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class History implements Serializable {
    @SerializedName("upcomingAppointment")
    private ArrayList<HistoryItem> upcomingAppointment;

    public static History fromJson(String json) {
        return Util.getGson().fromJson(json, History.class);
    }

    public static ArrayList<History> toList(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds History objects
        // rather than maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<History>>(){}.getType());
    }

    public ArrayList<HistoryItem> getUpcomingAppointment() {
        return upcomingAppointment;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
