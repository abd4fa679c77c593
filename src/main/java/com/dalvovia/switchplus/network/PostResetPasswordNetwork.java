/*
 * Sends the user ID, contact number and date of birth as a multipart POST that has no token part.
 * accepts admits reply types 1 and 0. onReply posts both as ProfileEvent.OnUpdate with the
 * server's message, so subscribers tell the outcomes apart by the type.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.event.ProfileEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Forgot password, checked by identity: the user ID with its contact number and date of birth
 * (yyyy-MM-dd). The server answers with a temporary password in its message.
 */
public class PostResetPasswordNetwork extends EnvelopeNetwork {

    private final String userId;
    private final String contactNo;
    private final String dob;

    public PostResetPasswordNetwork(String userId, String contactNo, String dob) {
        // The controller id is fixed at 0, so callers cannot choose one.
        super(0);
        this.userId = userId;
        this.contactNo = contactNo;
        this.dob = dob;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        // dob is passed through as given; this class does not check the yyyy-MM-dd form.
        return Ion.with(context).load("POST", NetworkURL.postResetPassword()).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("userId", userId)
                .setMultipartParameter("contactNo", contactNo)
                .setMultipartParameter("dob", dob);
    }

    @Override
    protected boolean accepts(int type) {
        return type == TYPE_1 || type == TYPE_0;
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProfileEvent.OnUpdate(data, type));
    }

    @Override
    protected void onFailed() {
        // Failure posts OnPasswordUpdateFailed, while success shares OnUpdate with the profile
        // jobs, so a screen must subscribe to both events.
        EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed());
    }
}
