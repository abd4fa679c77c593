package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One redemption row, decoded from the nested JSON string of a RedemptionDetailsItem: five
 * title/value pairs, whether the collect button shows ("0" hides it) and the redemption id.
 */
public class RedemptionDetailsItemData implements Serializable {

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

    @SerializedName("showCollectButton")
    private String showCollectButton;

    @SerializedName("redemptionId")
    private String redemptionId;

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

    public String getShowCollectButton() {
        return showCollectButton;
    }

    public String getRedemptionId() {
        return redemptionId;
    }
}
