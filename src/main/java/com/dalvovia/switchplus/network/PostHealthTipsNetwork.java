/*
 * Sends one health-tip answer as a multipart POST and reports the reply on EventBus. request reads
 * the tip id and answer from the held ModuleItem when it runs. accepts limits replies to types 1
 * and 0, and onReply forwards the type together with the message as OnUploadDetail.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.entity.ModuleItem;
import com.dalvovia.switchplus.event.ModuleEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Code 196611: sends the user's answer to a health tip. The server's message (type 1 or 0) is
 * shown by the detail screen.
 */
public class PostHealthTipsNetwork extends EnvelopeNetwork {

    private final ModuleItem item;

    public PostHealthTipsNetwork(ModuleItem item) {
        // The controller id is fixed at 1, so callers pass only the item.
        super(1);
        this.item = item;
    }

    /**
     * Ignores its arguments and returns the fixed endpoint; request loads this same address.
     */
    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.postHealthTips();
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        // healthTipsId is turned into text with String.valueOf before it is sent.
        return Ion.with(context).load("POST", url(lang, os, token)).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("token", token)
                .setMultipartParameter("healthTipsId", String.valueOf(item.getHealthTipsId()))
                .setMultipartParameter("answer", item.getAnswer());
    }

    @Override
    protected boolean accepts(int type) {
        return type == TYPE_1 || type == TYPE_0;
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ModuleEvent.OnUploadDetail(type, data));
    }

    @Override
    protected void onFailed() {
        // Failure carries no data, only the failed event.
        EventBus.getDefault().post(new ModuleEvent.OnUploadDetailFailed());
    }
}
