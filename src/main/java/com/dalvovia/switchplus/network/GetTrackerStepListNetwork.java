package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The day step counts the server holds from a provider (codes 393217 Fitbit, 393225 Garmin,
 * 393232 the given provider) for the days from..to ("yyyy-MM-dd", to exclusive).
 */
public class GetTrackerStepListNetwork extends EnvelopeNetwork {

    private final String provider;
    private final String from;
    private final String to;

    public GetTrackerStepListNetwork(int controllerId, String provider, String from, String to) {
        super(controllerId);
        this.provider = provider;
        this.from = from;
        this.to = to;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getTrackerSteps(lang, os, token, provider, from, to);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new TrackerEvent.OnGetStepList(TrackerItem.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
    }
}
