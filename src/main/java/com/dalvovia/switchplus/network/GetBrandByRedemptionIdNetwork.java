/*
 * Runs the shared envelope request for one redemption. An accepted reply is parsed into an
 * AllBrandsList and posted. Missing data, another reply type or a cancel posts the failure event.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.AllBrandsList;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the brands a redemption may be collected as, and posts
 * ScanQrEvent.OnGetBrandByRedemptionId.
 */
public class GetBrandByRedemptionIdNetwork extends EnvelopeNetwork {
    private final String redemptionId;

    public GetBrandByRedemptionIdNetwork(String redemptionId) {
        super(0);
        this.redemptionId = redemptionId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getBrandByRedemptionId(lang, os, token, redemptionId);
    }

    @Override
    protected void onReply(int type, String data) {
        // Unlike OnGetBrandByProgram, this event takes the parsed list first and the reply type
        // second.
        EventBus.getDefault().post(new ScanQrEvent.OnGetBrandByRedemptionId(AllBrandsList.fromJson(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ScanQrEvent.OnGetBrandByRedemptionIdFailed());
    }
}
