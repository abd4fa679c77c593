/*
 * Fetches past appointments through the EnvelopeNetwork run and posts them as
 * AppointmentEvent.OnHistory. When the envelope has no data, the type is not accepted, or the job
 * is cancelled, it posts OnHistoryFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.view.Appointment.History.HistoryItem;
import org.greenrobot.eventbus.EventBus;

/**
 * The user's past appointments.
 */
public class GetAppointmentHistoryNetwork extends EnvelopeNetwork {

    public GetAppointmentHistoryNetwork() {
        // The controllerId is fixed at 1, so callers of this job cannot choose it.
        super(1);

    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getAppointmentHistory(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new AppointmentEvent.OnHistory(type, HistoryItem.toList(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new AppointmentEvent.OnHistoryFailed());
    }
}
