/*
 * Holds the enrolled program's summary, meaning name, enrolment date, logo, and a title and value
 * pair, as Gson fills it from JSON. Every field is a string, so the enrolment date stays raw text
 * that callers must parse themselves. fromJson reads one object and toList reads an array, both
 * through the shared Gson from Util.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgramData implements Serializable {
    @SerializedName("programName")
    private String programName;
    /**
     * The JSON key here is dateEnrolment, not the dateEnrolled key used by PurchaseHistoryItem.
     */
    @SerializedName("dateEnrolment")
    private String dateEnrolment;
    @SerializedName("logoName")
    private String logoName;
    @SerializedName("value")
    private String value;
    @SerializedName("title")
    private String title;
    public String getDateEnrolment() {
        return dateEnrolment;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public static ProgramData fromJson(String data) {
        return Util.getGson().fromJson(data, ProgramData.class);
    }

    public static ArrayList<ProgramData> toList(String json) {
        return Util.getGson().fromJson(json,
                new TypeToken<ArrayList<ProgramData>>() {
                }.getType());
    }


}
