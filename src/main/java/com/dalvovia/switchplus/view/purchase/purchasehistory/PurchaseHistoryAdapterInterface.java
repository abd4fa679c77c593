/*
 * Operations for changing and reading the items of a purchase history list adapter, implemented by
 * PurchaseHistoryAdapter.
 */
package com.dalvovia.switchplus.view.purchase.purchasehistory;

import java.util.List;

public interface PurchaseHistoryAdapterInterface {
    void add(PurchaseHistoryItem item);

    void addPosition(int position, PurchaseHistoryItem item);

    void addAll(List<PurchaseHistoryItem> data);

    void clear();

    List<PurchaseHistoryItem> getList();

    void remove(PurchaseHistoryItem uvHistory);
}
