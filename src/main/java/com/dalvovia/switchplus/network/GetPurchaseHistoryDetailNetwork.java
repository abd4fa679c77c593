/*
 * Runs the shared envelope request for one program's purchase history. Accepted data is parsed
 * with PurchaseHistoryDetailItem.fromJson and posted with its type; envelope failures and cancels
 * post OnPurchaseHistoryDetailFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseHistoryDetailItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the purchase history of one program ("0" = the first program) and posts
 * PurchaseEvent.OnPurchaseHistoryDetail.
 */
public class GetPurchaseHistoryDetailNetwork extends EnvelopeNetwork {
    private final String programId;

    public GetPurchaseHistoryDetailNetwork(int controllerId, String programId) {
        super(controllerId);
        this.programId = programId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getPurchaseHistoryDetail(lang, os, token, programId);
    }

    @Override
    protected void onReply(int type, String data) {
        // If fromJson throws, the job goes through EnvelopeNetwork's retry rules. If it is finally
        // cancelled, onFailed posts the failure event.
        EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetail(type, PurchaseHistoryDetailItem.fromJson(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetailFailed());
    }
}
