/*
 * Loads the dose units: url builds the GetUnitMeasure address from the language, OS and token it
 * is given. onReply posts MedDose.fromJson of the data with the reply type, and onFailed posts
 * OnUnitMeasureFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedDose;
import com.dalvovia.switchplus.event.UnitMeasureEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the dose units (unitCode -> unitDesc).
 */
public class GetUnitMeasureNetwork extends EnvelopeNetwork {

    public GetUnitMeasureNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getUnitMeasure(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new UnitMeasureEvent.OnUnitMeasure(MedDose.fromJson(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new UnitMeasureEvent.OnUnitMeasureFailed());
    }
}
