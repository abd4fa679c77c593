/*
 * Uploads one image file as a multipart POST with language, mobile and token parts. Accepted reply
 * types 1 and 0 reach subscribers as ProfileEvent.OnUpdate with the message, and failure as
 * OnUpdateFailed. These are the same events the profile update uses.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.event.ProfileEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads the profile photo as the file part "Photo". Types 1 and 0 post OnUpdate.
 */
public class PostUploadProfilePhotoNetwork extends EnvelopeNetwork {

    /**
     * Only the file reference is held; its contents are read when the request body is sent.
     */
    private final java.io.File photo;

    public PostUploadProfilePhotoNetwork(int controllerId, java.io.File photo) {
        super(controllerId);
        this.photo = photo;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        // The file part name "Photo" begins with a capital letter, unlike the other part names,
        // and is sent exactly like that.
        return Ion.with(context).load("POST", NetworkURL.postUploadProfilePhoto()).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("token", token)
                .setMultipartFile("Photo", photo);
    }

    @Override
    protected boolean accepts(int type) {
        return type == TYPE_1 || type == TYPE_0;
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProfileEvent.OnUpdate(data, type));
    }

    /**
     * Failure is the same event the profile text update posts.
     */
    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ProfileEvent.OnUpdateFailed());
    }
}
