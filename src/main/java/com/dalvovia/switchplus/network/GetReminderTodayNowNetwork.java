/*
 * Follows the same flow as the today list, but against GetReminderTodayNow: url builds the
 * address, onReply parses the list and posts OnGetReminderNow, and onFailed posts
 * OnGetReminderNowFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import com.dalvovia.switchplus.event.ReminderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the doses due now that are not recorded yet (the dashboard pop-up).
 */
public class GetReminderTodayNowNetwork extends EnvelopeNetwork {

    public GetReminderTodayNowNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getReminderTodayNow(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        // An empty JSON array yields an empty list, which is still posted as a normal reply.
        ArrayList<MedicineReminder> list = new Gson().fromJson(data, new TypeToken<ArrayList<MedicineReminder>>() {}.getType());
        // In this event's constructor the list comes before the type, as in OnGetReminder.
        EventBus.getDefault().post(new ReminderEvent.OnGetReminderNow(list, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ReminderEvent.OnGetReminderNowFailed());
    }
}
