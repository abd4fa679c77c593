/*
 * Declares the list operations a purchase-detail adapter offers for adding, inserting, clearing,
 * reading and removing PurchaseDetailsItem rows.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail;

import java.util.List;

public interface PurchaseHistoryDetailAdapterInterface {
    void add(PurchaseDetailsItem item);

    void addPosition(int position, PurchaseDetailsItem item);

    void addAll(List<PurchaseDetailsItem> items);

    void clear();

    List<PurchaseDetailsItem> getList();

    void remove(PurchaseDetailsItem item);
}
