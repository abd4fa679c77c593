/*
 * Holds the Gson-mapped response for a purchase history detail screen: the program, the sort and
 * filter option lists, the purchase detail rows, all programs, and a redemption flag. fromJson and
 * toList parse through the shared Gson from Util, and toJson writes back with it. The getters only
 * return the parsed fields.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryDetailItem implements Serializable {

    @SerializedName("program")
    private ProgramData program;

    @SerializedName("sortBy")
    private List<String> sortBy;

    @SerializedName("filterBrandName")
    private List<String> filterBrandName;

    @SerializedName("filterClinicName")
    private List<String> filterClinicName;

    @SerializedName("purchaseDetails")
    private List<PurchaseDetailsItem> purchaseDetails;


    @SerializedName("allPrograms")
    private List<AllPrograms> allPrograms;

    /**
     * The boxed Boolean stays null when the key is absent from the JSON, so callers that unbox
     * getRedemption have to allow for null.
     */
    @SerializedName("isRedemption")
    private Boolean isRedemption;

    public static PurchaseHistoryDetailItem fromJson(String json) {
        return Util.getGson().fromJson(json, PurchaseHistoryDetailItem.class);
    }

    /**
     * Parses a top-level JSON array. The anonymous TypeToken subclass keeps the ArrayList element
     * type, which a plain class literal would lose to erasure.
     */
    public static ArrayList<PurchaseHistoryDetailItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<PurchaseHistoryDetailItem>>() {
        }.getType());
    }

    public List<AllPrograms> getAllPrograms() {
        return allPrograms;
    }

    public List<String> getFilterBrandName() {
        return filterBrandName;
    }

    public List<String> getFilterClinicName() {
        return filterClinicName;
    }

    public ProgramData getProgram() {
        return program;
    }

    public List<PurchaseDetailsItem> getPurchaseDetails() {
        return purchaseDetails;
    }

    public Boolean getRedemption() {
        return isRedemption;
    }

    public List<String> getSortBy() {
        return sortBy;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
