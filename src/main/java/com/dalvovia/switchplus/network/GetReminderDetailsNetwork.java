/*
 * Fetches one reminder's details: url sends minutesId as the myMedicineReminderMinutesId query
 * value. onReply converts the data with MedicineReminder.toData and posts it with the reply type
 * in OnGetReminderDetails, and onFailed posts OnGetReminderDetailsFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ReminderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads one due dose (by its minutes id) for the record screen.
 */
public class GetReminderDetailsNetwork extends EnvelopeNetwork {
    private final String minutesId;

    public GetReminderDetailsNetwork(int controllerId, String minutesId) {
        super(controllerId);
        this.minutesId = minutesId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getReminderDetails(lang, os, token, minutesId);
    }

    @Override
    protected void onReply(int type, String data) {
        // The type is passed on unchecked, so listeners decide what each reply type means.
        EventBus.getDefault().post(new ReminderEvent.OnGetReminderDetails(type, MedicineReminder.toData(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ReminderEvent.OnGetReminderDetailsFailed());
    }
}
