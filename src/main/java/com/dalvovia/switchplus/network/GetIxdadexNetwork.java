package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.IxdadexItem;
import com.dalvovia.switchplus.event.IxdadexEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The blood pressure monitor's readings that the vendor's cloud holds for the user, from and to
 * ("yyyy-MM-dd", to exclusive). A failure means the monitor account is not linked (or the call failed).
 */
public class GetIxdadexNetwork extends EnvelopeNetwork {

    private final String from;
    private final String to;

    public GetIxdadexNetwork(String from, String to) {
        super(0);
        this.from = from;
        this.to = to;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getIxdadex(lang, os, token, from, to);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new IxdadexEvent.OnIxdadex(IxdadexItem.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new IxdadexEvent.OnIxdadexFailed());
    }
}
