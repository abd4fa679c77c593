/*
 * Parses one program from JSON with a fresh Gson. The same class also models each CHAS card, so a
 * program holds its cards as nested Program items in chasCardList. Program keys and card keys sit
 * side by side: an object has only the ones its JSON sent, and the rest stay null or 0.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One enrolled program as the details screen reads it. The CHAS card rows use the same class.
 */
public class Program implements Serializable {

    @SerializedName("programId")
    private String programId;
    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("programName")
    private String programName;
    @SerializedName("clinicName")
    private String clinicName;
    @SerializedName("dateEnrolled")
    private String dateEnrolled;
    /**
     * isEnableAddCard is text while showCHASCard is an int that reads as 0 when absent, so the two
     * flags are tested in different ways.
     */
    @SerializedName("isEnableAddCard")
    private String isEnableAddCard;
    @SerializedName("showCHASCard")
    private int showCHASCard;
    /**
     * Each card is a Program parsed with the card keys below. A missing or null list comes back
     * from its getter as a new empty list that is not stored, so adding to it changes nothing
     * here.
     */
    @SerializedName("chasCardList")
    private List<Program> chasCardList;

    @SerializedName("chasCardReferenceNumber")
    private String chasCardReferenceNumber;
    @SerializedName("chasCardType")
    private String chasCardType;
    @SerializedName("cardStatus")
    private String cardStatus;
    @SerializedName("status")
    private String status;
    @SerializedName("dateApproveReject")
    private String dateApproveReject;
    @SerializedName("chasCardDateValidUntil")
    private String chasCardDateValidUntil;
    @SerializedName("dateSubmitted")
    private String dateSubmitted;
    @SerializedName("chasCardUrl")
    private String chasCardUrl;

    public String getProgramId() {
        return programId;
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getDateEnrolled() {
        return dateEnrolled;
    }

    public String getIsEnableAddCard() {
        return isEnableAddCard;
    }

    public int getShowCHASCard() {
        return showCHASCard;
    }

    public List<Program> getChasCardList() {
        return chasCardList == null ? new ArrayList<>() : chasCardList;
    }

    public String getChasCardReferenceNumber() {
        return chasCardReferenceNumber;
    }

    public String getChasCardType() {
        return chasCardType;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getDateApproveReject() {
        return dateApproveReject;
    }

    public String getChasCardDateValidUntil() {
        return chasCardDateValidUntil;
    }

    public String getDateSubmitted() {
        return dateSubmitted;
    }

    /** Address of the uploaded card picture or PDF. */
    public String getChasCardUrl() {
        return chasCardUrl;
    }

    public static Program fromJson(String json) {
        // Builds a new default Gson instead of using Util's shared one, so settings on that one do
        // not apply here; null or empty text gives null.
        return new com.google.gson.Gson().fromJson(json, Program.class);
    }
}
