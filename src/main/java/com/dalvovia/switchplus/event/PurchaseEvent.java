/*
 * Defines five success payload types, each an integer code plus one view-layer item, and four
 * field-less failure types. OnPurchaseHistoryDetail and OnPurchaseSortFilter both carry a
 * PurchaseHistoryDetailItem, and OnRedemption and OnRedemptionSortFilter both carry a
 * RedemptionItem, so readers tell each pair apart only by class.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.view.purchase.acknowledgement.Acknowledgement;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseHistoryDetailItem;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionItem;

/**
 * Event bus payloads for the purchase history, sort/filter, redemption and acknowledgement screens.
 */
public class PurchaseEvent {

    public static class OnAcknowledgement {
        private final int type;
        private final Acknowledgement data;

        /**
         * Every constructor in this class takes the code first and the data second.
         */
        public OnAcknowledgement(int type, Acknowledgement data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public Acknowledgement getData() {
            return data;
        }
    }

    public static class OnAcknowledgementFailed {
    }

    public static class OnPurchaseHistoryDetail {
        private final int type;
        private final PurchaseHistoryDetailItem data;

        public OnPurchaseHistoryDetail(int type, PurchaseHistoryDetailItem data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public PurchaseHistoryDetailItem getData() {
            return data;
        }
    }

    /**
     * Field-less; the reader learns only that the detail load failed.
     */
    public static class OnPurchaseHistoryDetailFailed {
    }

    /**
     * Has the same fields as OnPurchaseHistoryDetail; a separate class lets a sorted or filtered
     * result be handled apart from a plain detail load.
     */
    public static class OnPurchaseSortFilter {
        private final int type;
        private final PurchaseHistoryDetailItem data;

        public OnPurchaseSortFilter(int type, PurchaseHistoryDetailItem data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public PurchaseHistoryDetailItem getData() {
            return data;
        }
    }

    public static class OnSortFilterFailed {
    }

    public static class OnRedemption {
        private final int type;
        private final RedemptionItem data;

        public OnRedemption(int type, RedemptionItem data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public RedemptionItem getData() {
            return data;
        }
    }

    /**
     * Shares RedemptionItem with OnRedemption; the class alone marks this as the sort or filter
     * result.
     */
    public static class OnRedemptionSortFilter {
        private final int type;
        private final RedemptionItem data;

        public OnRedemptionSortFilter(int type, RedemptionItem data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public RedemptionItem getData() {
            return data;
        }
    }

    /**
     * Carries no fields, like the other failure types here.
     */
    public static class OnRedemptionSortFilterFailed {
    }
}
