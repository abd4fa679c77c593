/*
 * Runs the shared envelope request with the session token. An accepted reply is parsed with
 * HCPContact.toList and posted with its type. No data, another type or a cancel posts
 * OnHCPContactFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.HCPContact;
import com.dalvovia.switchplus.event.HCPContactEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the clinics the patient can message and reports them through HCPContactEvent.
 */
public class GetHCPContactNetwork extends EnvelopeNetwork {

    public GetHCPContactNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getHCPContact(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        // If toList throws, EnvelopeNetwork's retry rules apply before any failure event is
        // posted.
        EventBus.getDefault().post(new HCPContactEvent.OnHCPContact(HCPContact.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new HCPContactEvent.OnHCPContactFailed());
    }
}
