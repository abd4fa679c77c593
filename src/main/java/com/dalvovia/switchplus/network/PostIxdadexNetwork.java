/*
 * Posts a batch of blood pressure readings as one multipart request and relays the outcome as
 * tracker events. The JSON text held since construction is encoded with toBase64 when request
 * runs, and the address comes from url. onReply forwards both the data and the type as
 * TrackerEvent.OnUpdate, and onFailed posts OnUpdateFailed.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.event.TrackerEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;


/**
 * Uploads the readings read from the blood pressure monitor at once: json is a JSON array of
 * {date "yyyy-MM-dd HH:mm:ss", systolic, diastolic}, sent base64-encoded.
 */
public class PostIxdadexNetwork extends EnvelopeNetwork {

    /**
     * Kept as raw JSON text and encoded only at send time, so callers pass it unencoded.
     */
    private final String json;

    public PostIxdadexNetwork(int controllerId, String json) {
        super(controllerId);
        this.json = json;
    }

    /**
     * Ignores lang, os and token, because those travel as multipart parts rather than in the
     * address.
     */
    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.postIxdadex();
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        return Ion.with(context)
                .load("POST", url(lang, os, token))
                .setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("token", token)
                .setMultipartParameter("json", toBase64(json));
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new TrackerEvent.OnUpdate(data, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }
}
