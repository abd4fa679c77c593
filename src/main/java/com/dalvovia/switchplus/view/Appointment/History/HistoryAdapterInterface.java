/*
 * Operations that HistoryAdapter offers for changing and reading its item list, so callers can
 * edit rows without depending on the RecyclerView adapter type.
 */
package com.dalvovia.switchplus.view.Appointment.History;

import java.util.List;

public interface HistoryAdapterInterface {
    void add(HistoryItem historyItem);

    void addAll(List<HistoryItem> list);

    void addPosition(int position, HistoryItem historyItem);

    void clear();

    List<HistoryItem> getList();

    void remove(HistoryItem historyItem);
}
