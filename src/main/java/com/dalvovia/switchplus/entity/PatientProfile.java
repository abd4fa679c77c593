/*
 * Parses the user's profile from JSON with Util's shared Gson into public fields, which callers
 * read and change directly since there are no getters or setters.
 */
package com.dalvovia.switchplus.entity;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's own details shown and edited on the profile page. dob is "yyyy-MM-dd".
 */
public class PatientProfile implements Serializable {

    @SerializedName("userId")
    public String userId;

    @SerializedName("patientName")
    public String patientName;

    @SerializedName("dob")
    public String dob;

    @SerializedName("gender")
    public String gender;

    @SerializedName("contactNo")
    public String contactNo;

    @SerializedName("photo")
    public String photo;

    @SerializedName("contactNumberTooltips")
    public String contactNumberTooltips;

    @SerializedName("disclaimer")
    public String disclaimer;

    /**
     * Null or empty text gives null, and a key missing from the reply leaves its field null.
     */
    public static PatientProfile fromJson(String json) {
        return Util.getGson().fromJson(json, PatientProfile.class);
    }
}
