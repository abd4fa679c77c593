/*
 * Parses the clinics the patient can message from JSON with Util's shared Gson; the getters only
 * read the parsed fields.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A clinic the patient can message, with the chat channel SID once one exists (empty before).
 */
public class HCPContact implements Serializable {

    @SerializedName("clinicId")
    private String clinicId;

    @SerializedName("clinicName")
    private String clinicName;

    @SerializedName("hcpTypeDesc")
    private String hcpTypeDesc;

    @SerializedName("twilioSID")
    private String twilioSID;

    /**
     * Null or empty text gives null rather than an empty list.
     */
    public static ArrayList<HCPContact> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<HCPContact>>() {
        }.getType());
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getHcpTypeDesc() {
        return hcpTypeDesc;
    }

    public String getTwilioSID() {
        // Never returns null: a clinic without a channel yet gives "", so callers can test
        // isEmpty() instead of checking for null.
        return twilioSID == null ? "" : twilioSID;
    }
}
