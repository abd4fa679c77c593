/*
 * Fetches the contactable clinics through the EnvelopeNetwork run. It posts
 * iEnquiryEvent.OnGetList with the items parsed by iEnquiryItem.toList, or OnGetListFailed on
 * empty data, an unaccepted type or a cancel.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.view.ienquiry.iEnquiryEvent;
import com.dalvovia.switchplus.view.ienquiry.iEnquiryItem;
import org.greenrobot.eventbus.EventBus;

/**
 * The clinics the user can contact, each with its operating hours.
 */
public class GetIEnquiryNetwork extends EnvelopeNetwork {

    public GetIEnquiryNetwork(int controllerId) {
        super(controllerId);

    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getIEnquiry(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new iEnquiryEvent.OnGetList(iEnquiryItem.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new iEnquiryEvent.OnGetListFailed());
    }
}
