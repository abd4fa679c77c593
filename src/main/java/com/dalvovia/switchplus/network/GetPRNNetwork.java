/*
 * Fetches the as-needed medicines through the EnvelopeNetwork run. It decodes the data with Gson
 * into MedicineReminder items and posts OnGetPRN, or OnGetPRNFailed when the envelope fails or the
 * job is cancelled.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import com.dalvovia.switchplus.event.PRNEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the as-needed (PRN) medicines.
 */
public class GetPRNNetwork extends EnvelopeNetwork {

    public GetPRNNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getPRN(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        // The TypeToken subclass keeps the generic element type. A parse exception here reaches
        // EnvelopeNetwork's retry handling.
        ArrayList<MedicineReminder> list = new Gson().fromJson(data, new TypeToken<ArrayList<MedicineReminder>>() {}.getType());
        EventBus.getDefault().post(new PRNEvent.OnGetPRN(list, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new PRNEvent.OnGetPRNFailed());
    }
}
