/*
 * Gson model for a response that holds a list of purchase history items under the JSON key
 * purchaseHistory. It can write itself as JSON and read back one object or a JSON array of them,
 * all through the Gson instance from Util.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class PurchaseHistory implements Serializable {
    @SerializedName("purchaseHistory")
    private ArrayList<PurchaseHistoryItem> purchaseHistory;

    public ArrayList<PurchaseHistoryItem> getPurchaseHistory() {
        return purchaseHistory;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

    public static PurchaseHistory fromJson(String json) {
        return Util.getGson().fromJson(json, PurchaseHistory.class);
    }

    public static ArrayList<PurchaseHistory> toList(String json) {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // PurchaseHistory objects rather than maps.
        Type type = new TypeToken<ArrayList<PurchaseHistory>>() {
        }.getType();
        return Util.getGson().fromJson(json, type);
    }
}
