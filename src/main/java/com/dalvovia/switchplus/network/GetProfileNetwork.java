/*
 * Fetches the user's profile through the EnvelopeNetwork run. It posts ProfileEvent.OnProfile with
 * the result of PatientProfile.fromJson, or OnProfileFailed on empty data, an unaccepted type or a
 * cancel.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.PatientProfile;
import com.dalvovia.switchplus.event.ProfileEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's own profile (ProfileFragment).
 */
public class GetProfileNetwork extends EnvelopeNetwork {

    public GetProfileNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getProfile(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProfileEvent.OnProfile(PatientProfile.fromJson(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ProfileEvent.OnProfileFailed());
    }
}
