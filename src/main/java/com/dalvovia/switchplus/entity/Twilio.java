package com.dalvovia.switchplus.entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;

/**
 * A chat service resource as the chat service returns it: a channel (sid) or a message in one
 * (sid, body, from, index, date).
 */
public class Twilio implements Serializable {

    @SerializedName("sid")
    private String sid;

    @SerializedName("body")
    private String body;

    @SerializedName("from")
    private String from;

    @SerializedName("index")
    private int index;

    @SerializedName("date_created")
    private String dateCreated;

    public static Twilio toData(JsonObject json) {
        return Util.getGson().fromJson(json, Twilio.class);
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public int getIndex() {
        return index;
    }

    public String getDateCreated() {
        return dateCreated;
    }
}
