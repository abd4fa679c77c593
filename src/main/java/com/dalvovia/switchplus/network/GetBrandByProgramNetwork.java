/*
 * Runs the shared envelope request for one program. An accepted reply is parsed with
 * BrandByProgram.fromJson and posted with its type; anything else posts OnGetBrandByProgramFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.Purchase.BrandByProgram;
import com.dalvovia.switchplus.entity.Purchase.NewPurchaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the clinics of a program with the brands each sells, and posts
 * NewPurchaseEvent.OnGetBrandByProgram.
 */
public class GetBrandByProgramNetwork extends EnvelopeNetwork {
    private final String programId;

    public GetBrandByProgramNetwork(String programId) {
        // The controllerId is fixed at 0 for this job.
        super(0);
        this.programId = programId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        // programId is forwarded unchanged, and the session token is included in the URL.
        return NetworkURL.getBrandByProgram(lang, os, token, programId);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgram(type, BrandByProgram.fromJson(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgramFailed());
    }
}
