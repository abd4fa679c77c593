/*
 * Carries six request values from its constructor into one PurchaseHistorySortFilter query and
 * turns the reply into an event: url passes them to NetworkURL.getPurchaseHistorySortFilter along
 * with the language, OS and token it is given. onReply parses the data with
 * PurchaseHistoryDetailItem.fromJson and posts it with the reply type, and onFailed posts
 * OnSortFilterFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseHistoryDetailItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches one program's purchase history sorted (LATEST, CN:A-Z, CN:Z-A, BN:A-Z, BN:Z-A)
 * and filtered by clinic, brand and date range, and posts PurchaseEvent.OnPurchaseSortFilter.
 */
public class GetPurchaseHistorySortFilterNetwork extends EnvelopeNetwork {
    /**
     * Fixed at construction. A null in this or any of the five fields below reaches the query as
     * an empty value, because NetworkURL.encode turns null into an empty string.
     */
    private final String programId;
    private final String sortBy;
    private final String filterClinicName;
    private final String filterBrandName;
    private final String startDate;
    private final String endDate;

    public GetPurchaseHistorySortFilterNetwork(int controllerId, String programId, String sortBy, String filterClinicName, String filterBrandName, String startDate, String endDate) {
        super(controllerId);
        this.programId = programId;
        this.sortBy = sortBy;
        this.filterClinicName = filterClinicName;
        this.filterBrandName = filterBrandName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getPurchaseHistorySortFilter(lang, os, token, programId, sortBy, filterClinicName, filterBrandName, startDate, endDate);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new PurchaseEvent.OnPurchaseSortFilter(type, PurchaseHistoryDetailItem.fromJson(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new PurchaseEvent.OnSortFilterFailed());
    }
}
