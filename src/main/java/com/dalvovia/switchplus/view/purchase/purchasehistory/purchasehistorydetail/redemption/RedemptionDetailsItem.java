/*
 * Wraps one redemption list entry whose payload arrives as a JSON string in data, tagged by an
 * integer type. When type is 1, getData parses that string into RedemptionDetailsItemData on every
 * call; for any other type it returns null, which the adapter uses to hide the row.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.switchplus.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class RedemptionDetailsItem implements Serializable {

    @SerializedName("type")
    private int type;

    /**
     * Stored as raw JSON text rather than as an object, so it is decoded only when getData is
     * called.
     */
    @SerializedName("data")
    private String data;

    public static RedemptionDetailsItem fromJson(String json) {
        return Util.getGson().fromJson(json, RedemptionDetailsItem.class);
    }

    public static ArrayList<RedemptionDetailsItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<RedemptionDetailsItem>>() {
        }.getType());
    }

    public Object getData() {
        if (type == 1) {
            return Util.getGson().fromJson(data, RedemptionDetailsItemData.class);
        }else {
            return null;
        }

    }

    public int getType() {
        return type;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
