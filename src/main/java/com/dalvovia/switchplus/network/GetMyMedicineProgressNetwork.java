/*
 * Fetches medicine progress through the EnvelopeNetwork run. The kind string selects both the URL
 * parameter and which of the two events receives the data parsed by MedicineReminder.toData.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the 7-day progress: kind "1" the chart (drugList), kind "2" the history (dateDay).
 */
public class GetMyMedicineProgressNetwork extends EnvelopeNetwork {
    private final String kind;

    public GetMyMedicineProgressNetwork(int controllerId, String kind) {
        super(controllerId);
        this.kind = kind;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getMyMedicineProgress(lang, os, token, kind);
    }

    @Override
    protected void onReply(int type, String data) {
        // Only the exact string "1" selects the chart event. Any other kind, including "2" or
        // null, posts OnProgressList.
        if ("1".equals(kind))
            EventBus.getDefault().post(new ProgressEvent.OnProgressChart(type, MedicineReminder.toData(data)));
        else
            EventBus.getDefault().post(new ProgressEvent.OnProgressList(type, MedicineReminder.toData(data)));
    }

    @Override
    protected void onFailed() {
        // The chart and list requests share this single failure event.
        EventBus.getDefault().post(new ProgressEvent.OnProgressFailed());
    }
}
