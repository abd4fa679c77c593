/*
 * Fetches pending appointments through the EnvelopeNetwork run and posts OnPending with the parsed
 * list, or OnPendingFailed on empty data, an unaccepted type or a cancel.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.view.Appointment.Pending.PendingItem;
import org.greenrobot.eventbus.EventBus;

/**
 * The user's appointments waiting for a requested change.
 */
public class GetAppointmentPendingNetwork extends EnvelopeNetwork {

    public GetAppointmentPendingNetwork() {
        super(1);

    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getAppointmentPending(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        // If PendingItem.toList throws, EnvelopeNetwork's retry rules decide whether the job
        // reruns. If it is cancelled instead, OnPendingFailed is posted.
        EventBus.getDefault().post(new AppointmentEvent.OnPending(type, PendingItem.toList(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new AppointmentEvent.OnPendingFailed());
    }
}
