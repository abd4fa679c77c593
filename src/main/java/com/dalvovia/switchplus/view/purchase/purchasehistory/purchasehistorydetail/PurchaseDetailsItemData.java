package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One purchase row, decoded from the nested JSON string of a PurchaseDetailsItem: seven
 * title/value pairs (brand, clinic, rebate, date, quantity, acknowledge status and date).
 */
public class PurchaseDetailsItemData implements Serializable {

    @SerializedName("title1")
    private String title1;

    @SerializedName("value1")
    private String value1;

    @SerializedName("title2")
    private String title2;

    @SerializedName("value2")
    private String value2;

    @SerializedName("title3")
    private String title3;

    @SerializedName("value3")
    private String value3;

    @SerializedName("title4")
    private String title4;

    @SerializedName("value4")
    private String value4;

    @SerializedName("title5")
    private String title5;

    @SerializedName("value5")
    private String value5;

    @SerializedName("title6")
    private String title6;

    @SerializedName("value6")
    private String value6;

    @SerializedName("title7")
    private String title7;

    @SerializedName("value7")
    private String value7;

    public String getTitle1() {
        return title1;
    }

    public String getValue1() {
        return value1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getValue2() {
        return value2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getValue3() {
        return value3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getValue4() {
        return value4;
    }

    public String getTitle5() {
        return title5;
    }

    public String getValue5() {
        return value5;
    }

    public String getTitle6() {
        return title6;
    }

    public String getValue6() {
        return value6;
    }

    public String getTitle7() {
        return title7;
    }

    public String getValue7() {
        return value7;
    }
}
