/*
 * Wraps an integer code and a list of Notification view objects as the success payload, with an
 * empty class for failure.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.view.notification.Notification;

import java.util.ArrayList;

/**
 * Result of the notification list job.
 */
public class NotificationEvent {

    public static class OnGetList {
        private final int type;
        private final ArrayList<Notification> list;

        /**
         * The code comes first in the constructor, before the list.
         */
        public OnGetList(int type, ArrayList<Notification> list) {
            this.type = type;
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public ArrayList<Notification> getList() {
            return list;
        }
    }

    public static class OnGetListFailed {
    }
}
