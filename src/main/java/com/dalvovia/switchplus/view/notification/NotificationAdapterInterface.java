/*
 * These are the list operations the notification adapter exposes, so callers can add, clear,
 * remove or read rows.
 */
package com.dalvovia.switchplus.view.notification;

import java.util.List;

public interface NotificationAdapterInterface {

    void add(Notification response);

    void addAll(List<Notification> responses);

    void addPosition(int position, Notification response);

    void clear();

    List<Notification> getList();

    void remove(Notification response);
}
