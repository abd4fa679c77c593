package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the redemptions of one program ("0" = the first program) and posts
 * PurchaseEvent.OnRedemption. Its failure event is the one the redemption screen listens for.
 */
public class GetRedemptionNetwork extends EnvelopeNetwork {
    private final String programId;

    public GetRedemptionNetwork(String programId) {
        super(0);
        this.programId = programId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getRedemption(lang, os, token, programId);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new PurchaseEvent.OnRedemption(type, RedemptionItem.fromJson(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetailFailed());
    }
}
