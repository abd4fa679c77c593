/*
 * Fetches sign-up terms for a scanned code without a session: url ignores the sessionToken it is
 * given and calls NetworkURL.getSignUpTermsConditionsContent with the token and code stored at
 * construction. onReply posts TermsConditionsContent.toList of the data with the type, and
 * onFailed posts the matching failure event.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up: the terms of the programs a scanned QR code offers. token is the answered challenge's token.
 */
public class GetTermsConditionsContentNetwork extends EnvelopeNetwork {

    private final String token;
    private final String code;

    public GetTermsConditionsContentNetwork(String token, String code) {
        super(0);
        this.token = token;
        this.code = code;
    }

    @Override
    protected String url(String lang, String os, String sessionToken) {
        // The OS value is not sent on this call; only token, code and language reach the query.
        return NetworkURL.getSignUpTermsConditionsContent(token, code, lang);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContent(TermsConditionsContent.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentFailed());
    }
}
