/*
 * Holds one redemption response as Gson maps it from JSON: the program header, all programs, the
 * redemption rows, the brand and clinic filter options and the sort options, each tied to a JSON
 * key by @SerializedName. fromJson parses a single object and toList parses a JSON array, both
 * with the shared Gson from Util, and toJson writes the object back under the same keys. Keys
 * missing from the JSON leave their fields null.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.AllPrograms;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.ProgramData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedemptionItem implements Serializable {

    @SerializedName("isRedemption")
    private Boolean isRedemption;
    @SerializedName("sortBy")
    private List<String> sortBy;
    @SerializedName("program")
    private ProgramData program;
    @SerializedName("allPrograms")
    private List<AllPrograms> allPrograms;
    @SerializedName("redemptionDetails")
    private List<RedemptionDetailsItem> redemptionDetails;
    @SerializedName("filterBrandName")
    private List<String> filterBrandName;
    @SerializedName("filterClinicName")
    private List<String> filterClinicName;

    public static RedemptionItem fromJson(String json) {
        return Util.getGson().fromJson(json, RedemptionItem.class);
    }

    public static ArrayList<RedemptionItem> toList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RedemptionItem elements rather than plain maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<RedemptionItem>>() {}.getType());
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

    public List<RedemptionDetailsItem> getRedemptionDetails() {
        return redemptionDetails;
    }

    public List<String> getSortBy() {
        return sortBy;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
