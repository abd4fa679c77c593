package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.DatetimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * The blood sugar readings the server holds for one day (date in millis), split into before-meal
 * and after-meal lists; date is handed back so the day's page can tell its reply.
 */
public class GetTrackerBloodSugarListNetwork extends EnvelopeNetwork {

    private final long date;

    public GetTrackerBloodSugarListNetwork(int controllerId, long date) {
        super(controllerId);
        this.date = date;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getTrackerBS(lang, os, token, DatetimeUtil.convertDateServer(new DateTime(date)));
    }

    @Override
    protected void onReply(int type, String data) throws Exception {
        JSONObject lists = new JSONObject(data);
        EventBus.getDefault().post(new TrackerEvent.OnGetBloodSugarList(
                TrackerItem.toList(lists.optString("before", "[]")),
                TrackerItem.toList(lists.optString("after", "[]")), date, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new TrackerEvent.OnGetListFailed());
    }
}
