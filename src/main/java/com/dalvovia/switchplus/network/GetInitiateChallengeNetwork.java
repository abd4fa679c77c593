/*
 * Starts sign-up through the shared envelope request. An accepted reply is parsed with
 * Challenge.fromJson and posted; otherwise OnGetInitiateChallengeFailed is posted.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.SignUp.Challenge;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up, step 1 (code 1114119): the server's challenge string.
 */
public class GetInitiateChallengeNetwork extends EnvelopeNetwork {

    public GetInitiateChallengeNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        // The token argument is ignored, so this URL carries only the language and OS.
        return NetworkURL.getInitiateChallenge(lang, os);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ScanQrEvent.OnGetInitiateChallenge(Challenge.fromJson(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ScanQrEvent.OnGetInitiateChallengeFailed());
    }
}
