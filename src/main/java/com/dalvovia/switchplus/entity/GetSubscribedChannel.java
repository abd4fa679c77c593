/*
 * Parses a list of chat channels from JSON with Util's shared Gson. Each entry exposes its clinic,
 * channel SID, message indexes and last-message text through read-only getters, and Serializable
 * lets an entry be written with Java serialization.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A chat channel the patient is registered in, with its last message and read position.
 */
public class GetSubscribedChannel implements Serializable {

    @SerializedName("clinicId")
    private String clinicId;

    @SerializedName("clinicName")
    private String clinicName;

    @SerializedName("channelSid")
    private String channelSid;

    /**
     * Both indexes are int and read as 0 when their key is absent; a caller comparing them, say 5
     * against 3, sees a gap of 2.
     */
    @SerializedName("lastMessageIndex")
    private int lastMessageIndex;

    @SerializedName("myLastReadIndex")
    private int myLastReadIndex;

    @SerializedName("chatHistory")
    private String chatHistory;

    @SerializedName("chatHistoryDisplayTime")
    private String chatHistoryDisplayTime;

    /**
     * Null or empty text makes Gson return null here, not an empty list.
     */
    public static ArrayList<GetSubscribedChannel> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<GetSubscribedChannel>>() {
        }.getType());
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getChannelSid() {
        return channelSid;
    }

    public int getLastMessageIndex() {
        return lastMessageIndex;
    }

    public int getMyLastReadIndex() {
        return myLastReadIndex;
    }

    public String getChatHistory() {
        return chatHistory;
    }

    public String getChatHistoryDisplayTime() {
        return chatHistoryDisplayTime;
    }
}
