/*
 * Gson model for a response that holds a list of items under the JSON key "upcomingAppointment".
 * It has static parsers for one object or a JSON array, and toJson writes the object back out.
 */
package com.dalvovia.switchplus.view.purchase.acknowledgement;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Acknowledgement implements Serializable {

    @SerializedName("upcomingAppointment")
    private ArrayList<AcknowledgementItem> upcomingAppointment;

    public static Acknowledgement fromJson(String json) {
        return Util.getGson().fromJson(json, Acknowledgement.class);
    }

    /**
     * The TypeToken keeps the element type, which a plain class literal loses to erasure.
     */
    public static ArrayList<Acknowledgement> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Acknowledgement>>() {
        }.getType());
    }

    /**
     * Null when the JSON has no "upcomingAppointment" key, so callers check before use.
     */
    public ArrayList<AcknowledgementItem> getUpcomingAppointment() {
        return upcomingAppointment;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
