/*
 * Gson model for a response whose upcomingAppointment key holds an array of UpcomingItem records.
 * fromJson reads one such object, toList reads a JSON array of them, and toJson writes the object
 * back, each going through Util.getGson().
 */
package com.dalvovia.switchplus.view.Appointment.Upcoming;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Upcoming implements Serializable {
    @SerializedName("upcomingAppointment")
    private ArrayList<UpcomingItem> upcomingAppointment;

    public static Upcoming fromJson(String json){
        return Util.getGson().fromJson(json, Upcoming.class);
    }

    public static ArrayList<Upcoming> toList(String json){
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Upcoming>>() {}.getType());
    }

    /**
     * Null when the key is absent from the parsed JSON, because Gson leaves unset fields null.
     */
    public ArrayList<UpcomingItem> getUpcomingAppointment() {
        return upcomingAppointment;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
