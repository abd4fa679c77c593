/*
 * Fetches upcoming appointments for a date window through the EnvelopeNetwork run. The list parsed
 * by UpcomingItem.toList is posted as OnUpcoming, and any envelope failure or cancel posts
 * OnUpcomingFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.view.Appointment.Upcoming.UpcomingItem;
import org.greenrobot.eventbus.EventBus;

/**
 * The user's confirmed appointments dated between from and to ("yyyy-MM-dd").
 */
public class GetAppointmentUpcomingNetwork extends EnvelopeNetwork {
    private final String from;
    private final String to;

    /**
     * This class does not check or reorder from and to; both go straight into
     * NetworkURL.getAppointmentUpcoming.
     */
    public GetAppointmentUpcomingNetwork(String from, String to) {
        super(1);
        this.from = from;
        this.to = to;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getAppointmentUpcoming(lang, os, token, from, to);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new AppointmentEvent.OnUpcoming(type, UpcomingItem.toList(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new AppointmentEvent.OnUpcomingFailed());
    }
}
