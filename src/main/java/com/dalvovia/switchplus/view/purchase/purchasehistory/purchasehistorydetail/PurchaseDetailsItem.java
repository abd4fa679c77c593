/*
 * Wraps one purchase-detail entry as a numeric type plus a data string that holds JSON, and
 * getData decodes that string on request. Only type 1 is decoded, into PurchaseDetailsItemData.
 * Any other type yields null, and the detail adapter hides such rows.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseDetailsItem implements Serializable {
    @SerializedName("type")
    private int type; // 1 - data
    @SerializedName("data")
    private String data;
    public Object getData() {
        if (type == 1) {
            // Each call parses the string again, so every call returns a new object and changes to
            // one are not kept.
            return Util.getGson().fromJson(data, PurchaseDetailsItemData.class);
        } else {
            return null;
        }
    }

    public int getType() {
        return type;
    }


    public static PurchaseDetailsItem fromJson(String data) {
        return Util.getGson().fromJson(data, PurchaseDetailsItem.class);
    }

    public static ArrayList<PurchaseDetailsItem> toList(String json) {
        return Util.getGson().fromJson(json,
                new TypeToken<ArrayList<PurchaseDetailsItem>>() {
                }.getType());
    }


    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
