package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.Profile;
import com.dalvovia.switchplus.event.ProfileEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the user's dashboard (request code 65539) and posts it as
 * ProfileEvent.OnDashboard. The notification token is handed to the server with it.
 */
public class GetDashboardNetwork extends EnvelopeNetwork {

    private final String notificationToken;

    public GetDashboardNetwork(int controllerId, String notificationToken) {
        super(controllerId);
        this.notificationToken = notificationToken;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getDashboard(lang, os, token, notificationToken);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProfileEvent.OnDashboard(Profile.fromJson(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ProfileEvent.OnDashboardFailed());
    }
}
