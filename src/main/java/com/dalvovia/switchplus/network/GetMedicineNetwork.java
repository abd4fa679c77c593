/*
 * Fetches the medicine list through the EnvelopeNetwork run. It decodes the data with Gson and
 * posts OnGetMedicine, or OnGetMedicineFailed on empty data, an unaccepted type or a cancel.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import com.dalvovia.switchplus.event.MedicineEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the user's medicines with their reminder times, duration and stock.
 */
public class GetMedicineNetwork extends EnvelopeNetwork {

    public GetMedicineNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getMyMedicine(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        // The anonymous TypeToken keeps the MedicineReminder element type for Gson. Malformed JSON
        // makes fromJson throw, which goes through EnvelopeNetwork's retry rules.
        ArrayList<MedicineReminder> list = new Gson().fromJson(data, new TypeToken<ArrayList<MedicineReminder>>() {}.getType());
        EventBus.getDefault().post(new MedicineEvent.OnGetMedicine(list, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new MedicineEvent.OnGetMedicineFailed());
    }
}
