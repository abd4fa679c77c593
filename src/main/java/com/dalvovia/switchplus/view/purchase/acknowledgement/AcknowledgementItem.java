/*
 * Gson model for one entry with six string fields: date, id, program, clinic, time and status.
 * Each JSON key matches its field name except id, which reads "Id". The static parsers build one
 * item or a list, and toJson writes it back.
 */
package com.dalvovia.switchplus.view.purchase.acknowledgement;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class AcknowledgementItem implements Serializable {

    @SerializedName("date")
    private String date;

    /**
     * The key is "Id" with a capital I; a lowercase "id" in the JSON leaves this field null.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("program")
    private String program;

    @SerializedName("clinic")
    private String clinic;

    @SerializedName("time")
    private String time;

    @SerializedName("status")
    private String status;

    public static AcknowledgementItem fromJson(String json) {
        return Util.getGson().fromJson(json, AcknowledgementItem.class);
    }

    /**
     * Parses a JSON array into a list of items; the TypeToken keeps the element type.
     */
    public static ArrayList<AcknowledgementItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<AcknowledgementItem>>() {
        }.getType());
    }

    /**
     * These getters return null for any key missing from the JSON, which is why the row holder
     * checks each one.
     */
    public String getClinic() {
        return clinic;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getProgram() {
        return program;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    /**
     * By default Gson leaves null fields out of the output.
     */
    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
