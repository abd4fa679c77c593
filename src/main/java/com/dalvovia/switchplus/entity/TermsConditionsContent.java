/*
 * Gson model of one programme's terms at one clinic. toList parses a JSON array of them into real
 * TermsConditionsContent objects, not maps. The fields are public and most also have getters;
 * isShowTnC, tcHtmlUrl and tcChkboxContent have no getter and are read as fields.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The terms of one programme at one clinic, shown before enrolling or after login. The JSON keys
 * are the field names.
 */
public class TermsConditionsContent implements Serializable {

    public boolean isShowTnC;
    public String programId;
    public String clinicId;
    public String drugManufacturerId;
    public String programName;
    public String clinicName;
    public String tcHtmlUrl;
    public String tcChkboxContent;
    public boolean isShowCHASCard;
    public boolean isDisplayOnlyCHASCard;
    public String contactNumberTooltips;

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop. Null or
     * empty text returns null, not an empty list.
     */
    public static ArrayList<TermsConditionsContent> toList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<TermsConditionsContent>>() {
        }.getType());
    }

    public String getProgramId() {
        return programId;
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getDrugManufacturerId() {
        return drugManufacturerId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public boolean isShowCHASCard() {
        return isShowCHASCard;
    }

    public boolean isDisplayOnlyCHASCard() {
        return isDisplayOnlyCHASCard;
    }

    public String getcontactNumberTooltips() {
        return contactNumberTooltips;
    }
}
