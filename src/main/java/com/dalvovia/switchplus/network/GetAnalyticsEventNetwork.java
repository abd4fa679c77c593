package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.ModuleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Counts one screen visit or tip view (eventCode, e.g. "TKBP") at the server; the reply is its message.
 */
public class GetAnalyticsEventNetwork extends EnvelopeNetwork {

    private final String eventCode;

    public GetAnalyticsEventNetwork(int controllerId, String eventCode) {
        super(controllerId);
        this.eventCode = eventCode;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getAnalyticsEvent(lang, os, token, eventCode);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ModuleEvent.OnAnalyticResult(data));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ModuleEvent.OnAnalyticResultFailed());
    }
}
