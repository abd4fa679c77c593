package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The weights the server holds for the days from..to ("yyyy-MM-dd"); week is handed back so the
 * page that asked can tell its reply.
 */
public class GetTrackerWeightListNetwork extends EnvelopeNetwork {

    private final String from;
    private final String to;
    private final int week;

    public GetTrackerWeightListNetwork(int controllerId, String from, String to, int week) {
        super(controllerId);
        this.from = from;
        this.to = to;
        this.week = week;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getTrackerWeight(lang, os, token, from, to);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new TrackerEvent.OnGetWeightList(TrackerItem.toList(data), type, week));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
    }
}
