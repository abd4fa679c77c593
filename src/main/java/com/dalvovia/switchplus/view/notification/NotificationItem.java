/*
 * Gson and Serializable bean for one notification payload. SerializedName maps each field to its
 * JSON key, including the capitalised keys BCastmessage and ImagePath. There are only getters, so
 * values come only from parsing or deserialization.
 */
package com.dalvovia.switchplus.view.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationItem implements Serializable {

    /**
     * Holds HTML that NotificationDetailActivity renders with Html.fromHtml.
     */
    @SerializedName("BCastmessage" )
    private String BCastmessage;

    @SerializedName("dateSent" )
    private String dateSent;

    @SerializedName("iconName" )
    private String iconName;

    @SerializedName("ImagePath" )
    private String ImagePath;

    /**
     * 1 marks the item as unread, which NotificationBindingHolder shows with a bold, coloured row.
     */
    @SerializedName("isNew" )
    private int isNew;

    @SerializedName("message" )
    private String message;

    @SerializedName("messageTitle" )
    private String messageTitle;

    @SerializedName("msgId" )
    private int msgId;

    /**
     * A null noUrl or yesUrl makes the matching button do nothing when pressed.
     */
    @SerializedName("noUrl" )
    private String noUrl;

    /**
     * Posted when a type 3 row opens its detail screen. It may be null, and the fragment then
     * skips the call.
     */
    @SerializedName("urlMarkRead" )
    private String urlMarkRead;

    @SerializedName("yesUrl" )
    private String yesUrl;

    public String getBCastmessage() {
        return BCastmessage;
    }

    public String getDateSent() {
        return dateSent;
    }

    public String getIconName() {
        return iconName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getNoUrl() {
        return noUrl;
    }

    public String getUrlMarkRead() {
        return urlMarkRead;
    }

    public String getYesUrl() {
        return yesUrl;
    }
}
