/*
 * Runs the shared EnvelopeNetwork request with the user's challenge answer. An accepted reply is
 * parsed with Challenge.fromJson and posted with its type. Missing data, any other type, or a
 * cancel posts OnGetAnswerChallengeFailed instead.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.SignUp.Challenge;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up, step 2 (code 1114120): the SHA-256 hex answer; the server gives a token for a right one.
 */
public class GetAnswerChallengeNetwork extends EnvelopeNetwork {

    private final String answer;

    public GetAnswerChallengeNetwork(int controllerId, String answer) {
        super(controllerId);
        this.answer = answer;
    }

    @Override
    protected String url(String lang, String os, String token) {
        // The session token argument is ignored, so only the language, OS and answer shape this
        // URL.
        return NetworkURL.getAnswerChallenge(lang, os, answer);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallenge(Challenge.fromJson(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallengeFailed());
    }
}
