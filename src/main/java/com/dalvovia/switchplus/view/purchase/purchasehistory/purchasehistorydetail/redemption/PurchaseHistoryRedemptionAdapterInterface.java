/*
 * Declares the list operations a redemption adapter offers for adding, inserting, clearing,
 * reading and removing RedemptionDetailsItem rows.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import java.util.List;

public interface PurchaseHistoryRedemptionAdapterInterface {
    void add(RedemptionDetailsItem item);

    void addPosition(int position, RedemptionDetailsItem item);

    void addAll(List<RedemptionDetailsItem> items);

    void clear();

    List<RedemptionDetailsItem> getList();

    void remove(RedemptionDetailsItem item);
}
