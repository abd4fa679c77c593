/*
 * Gson model of the reply to a purchase scanned by QR. fromJson builds a fresh Gson on each call
 * and maps the six keys onto the fields; absent int keys stay 0 and absent strings stay null.
 */
package com.dalvovia.switchplus.entity.Purchase;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a purchase scanned by pharmacy QR code.
 */
public class ScanQrReturn implements Serializable {

    /**
     * An int flag, not a boolean, so the reply must send a number here; a missing key reads as 0.
     */
    @SerializedName("showAcknowledge")
    private int showAcknowledge;
    @SerializedName("message")
    private String message;
    @SerializedName("yesURL")
    private String yesURL;
    @SerializedName("noURL")
    private String noURL;
    @SerializedName("eligibleQty")
    private int eligibleQty;
    @SerializedName("redemptionId")
    private String redemptionId;

    public int getShowAcknowledge() {
        return showAcknowledge;
    }

    public String getMessage() {
        return message;
    }

    public String getYesURL() {
        return yesURL;
    }

    public String getNoURL() {
        return noURL;
    }

    public int getEligibleQty() {
        return eligibleQty;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    /**
     * Null or empty text gives null instead of an object, and malformed text makes Gson throw
     * JsonSyntaxException.
     */
    public static ScanQrReturn fromJson(String json) {
        return new Gson().fromJson(json, ScanQrReturn.class);
    }
}
