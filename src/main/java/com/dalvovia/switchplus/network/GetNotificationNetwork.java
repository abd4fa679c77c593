/*
 * Fetches notifications through the EnvelopeNetwork run, with isAck passed into the URL. Items
 * parsed by Notification.toList are posted as OnGetList; missing data, another type or a cancel
 * posts OnGetListFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.NotificationEvent;
import com.dalvovia.switchplus.view.notification.Notification;
import org.greenrobot.eventbus.EventBus;

/**
 * The user's notifications; with isAck true, the purchases waiting for the user's acknowledgement.
 */
public class GetNotificationNetwork extends EnvelopeNetwork {
    /**
     * This is a boxed Boolean, handed as is to NetworkURL.getNotification.
     */
    private final Boolean isAck;

    public GetNotificationNetwork(int controllerId, Boolean isAck) {
        super(controllerId);
        this.isAck = isAck;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getNotification(lang, os, token, isAck);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new NotificationEvent.OnGetList(type, Notification.toList(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new NotificationEvent.OnGetListFailed());
    }
}
