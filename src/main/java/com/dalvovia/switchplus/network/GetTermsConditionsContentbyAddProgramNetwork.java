package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that looks up the program(s) a scanned clinic QR code enrols the signed-in user in, with
 * their terms and conditions, and posts ScanQrEvent.OnGetTermsConditionsContentbyAddProgram.
 */
public class GetTermsConditionsContentbyAddProgramNetwork extends EnvelopeNetwork {

    private final String token;
    private final String code;

    public GetTermsConditionsContentbyAddProgramNetwork(String token, String code) {
        super(0);
        this.token = token;
        this.code = code;
    }

    /** Uses the token given to the job, not the saved session token. */
    @Override
    protected String url(String lang, String os, String sessionToken) {
        return NetworkURL.getTermsConditionsContentByAddProgram(token, code, lang);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgram(TermsConditionsContent.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed());
    }
}
