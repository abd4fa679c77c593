/*
 * Holds one purchase-history entry, which Gson fills from JSON, since the class has getters but no
 * setters. fromJson reads one object, toList reads an array, and toJson writes one back, all
 * through the shared Gson from Util, so reading and writing use the same settings.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseHistoryItem implements Serializable {
    @SerializedName("programId")
    private String programId;
    @SerializedName("logoName")
    private String logoName;
    @SerializedName("dateEnrolled")
    private String dateEnrolled;
    @SerializedName("programName")
    private String programName;


    public String getProgramId() {
        return programId;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getDateEnrolled() {
        return dateEnrolled;
    }

    public String getProgramName() {
        return programName;
    }


    public static PurchaseHistoryItem fromJson(String data) {
        return Util.getGson().fromJson(data, PurchaseHistoryItem.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
     * PurchaseHistoryItem objects rather than generic maps.
     */
    public static ArrayList<PurchaseHistoryItem> toList(String json) {
        return Util.getGson().fromJson(json,
                new TypeToken<ArrayList<PurchaseHistoryItem>>() {
                }.getType());
    }


    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
