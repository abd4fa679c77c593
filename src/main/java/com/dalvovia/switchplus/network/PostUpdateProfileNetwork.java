/*
 * Saves the gender and contact number as a multipart POST that includes the token. accepts admits
 * reply types 1 and 0, and onReply forwards either one with its message as ProfileEvent.OnUpdate.
 * onFailed posts OnUpdateFailed.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.event.ProfileEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the profile's gender and contact number. Types 1 and 0 (a refusal with its message) post OnUpdate.
 */
public class PostUpdateProfileNetwork extends EnvelopeNetwork {

    /**
     * Both values are sent exactly as stored; no format is checked here.
     */
    private final String gender;
    private final String contactNo;

    /**
     * The controllerId goes to EnvelopeNetwork unchanged.
     */
    public PostUpdateProfileNetwork(int controllerId, String gender, String contactNo) {
        super(controllerId);
        this.gender = gender;
        this.contactNo = contactNo;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        return Ion.with(context).load("POST", NetworkURL.postUpdateProfile()).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("token", token)
                .setMultipartParameter("gender", gender)
                .setMultipartParameter("contactNo", contactNo);
    }

    @Override
    protected boolean accepts(int type) {
        // Any other reply type is not accepted, so onReply is never asked to post it as OnUpdate.
        return type == TYPE_1 || type == TYPE_0;
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProfileEvent.OnUpdate(data, type));
    }

    @Override
    protected void onFailed() {
        // Shares OnUpdateFailed with the photo upload, so a subscriber cannot tell from the event
        // which of the two failed.
        EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
    }
}
