/*
 * Fetches the COVID-19 link list through the EnvelopeNetwork run. It posts
 * Covid19Event.onGetMessage with the items parsed by Covid19UrlItem.toList, or onGetMessageFailed
 * when the envelope fails or the job is cancelled.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.view.covid19.Covid19Event;
import com.dalvovia.switchplus.view.covid19.Covid19UrlItem;
import org.greenrobot.eventbus.EventBus;

/**
 * The COVID-19 useful links.
 */
public class GetCovid19NewsListNetwork extends EnvelopeNetwork {

    public GetCovid19NewsListNetwork(int controllerId) {
        super(controllerId);

    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getCovid19NewsList(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new Covid19Event.onGetMessage(Covid19UrlItem.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new Covid19Event.onGetMessageFailed());
    }
}
