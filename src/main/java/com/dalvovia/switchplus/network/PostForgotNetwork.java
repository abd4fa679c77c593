package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.event.ForgotEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Forgot user ID (isForgotId, text is the e-mail) or forgot password (text is the user ID). Every reply
 * type is posted as OnForgot, so the screen can tell success (1) from a refusal.
 */
public class PostForgotNetwork extends EnvelopeNetwork {

    private final boolean isForgotId;
    private final String text;

    public PostForgotNetwork(boolean isForgotId, String text) {
        super(0);
        this.isForgotId = isForgotId;
        this.text = text;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        return Ion.with(context).load("POST", NetworkURL.postForgot()).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("isForgotId", String.valueOf(isForgotId))
                .setMultipartParameter("text", text);
    }

    /** Every type is a reply; only a cancel reports OnForgotFailed. */
    @Override
    protected boolean accepts(int type) {
        return true;
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ForgotEvent.OnForgot(data, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ForgotEvent.OnForgotFailed());
    }
}
