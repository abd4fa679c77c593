/*
 * Fetches CHAS card types through the EnvelopeNetwork run. An accepted reply is posted as a list
 * parsed by ChasCard.toList; otherwise OnGetChasCardTypeEventFailed is posted.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.ChasCard;
import com.dalvovia.switchplus.event.ChasCardEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The CHAS card types offered (sign-up and program screens). controllerId is not used.
 */
public class GetChasCardTypeNetwork extends EnvelopeNetwork {

    public GetChasCardTypeNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getChasCardType(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        // This event takes the parsed list first and the reply type second.
        EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeEvent(ChasCard.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeEventFailed());
    }
}
