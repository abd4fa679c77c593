/*
 * Lists the row operations PendingAdapter offers, so callers can add, clear, remove and read rows
 * without touching the RecyclerView adapter API.
 */
package com.dalvovia.switchplus.view.Appointment.Pending;

import java.util.List;

public interface PendingAdapterInterface {
    void add(PendingItem pendingList);
    void addAll(List<PendingItem> pendingLists);
    void addPosition(int position, PendingItem pendingList);
    void clear();
    List<PendingItem> getList();
    void remove(PendingItem pendingList);
}
