/*
 * Wraps the reply that lists pending appointments: Gson fills the list from the
 * "upcomingAppointment" key, and the static helpers parse one object, or a JSON array of them,
 * with the app's shared Gson.
 */
package com.dalvovia.switchplus.view.Appointment.Pending;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Pending implements Serializable{

    @SerializedName("upcomingAppointment")
    private ArrayList<PendingItem> pendingAppointment;

    public static Pending fromJson(String json){
        return Util.getGson().fromJson(json, Pending.class);
    }

    public static ArrayList<Pending> toList(String json){
        // The anonymous TypeToken keeps the element type through erasure, so Gson builds Pending
        // objects.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Pending>>(){}.getType());
    }

    public ArrayList<PendingItem> getPendingAppointment() {
        return pendingAppointment;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }

}
