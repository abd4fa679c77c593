/*
 * Immutable event bus messages for the appointment screens: one result for each list (upcoming,
 * pending, history) plus a change-request outcome, each paired with an empty ...Failed marker. The
 * list results take the type before the data, while OnChangeRequest takes the message first, so
 * the argument order differs between the two kinds.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.view.Appointment.History.HistoryItem;
import com.dalvovia.switchplus.view.Appointment.Pending.PendingItem;
import com.dalvovia.switchplus.view.Appointment.Upcoming.UpcomingItem;

import java.util.ArrayList;

/**
 * Results of the appointment jobs: the upcoming, pending and history lists and a change request.
 */
public class AppointmentEvent {

    /**
     * Upcoming appointments as UpcomingItem rows from the view package. The list is stored as a
     * reference, so later changes by the poster show through getData.
     */
    public static class OnUpcoming {
        private final int type;
        private final ArrayList<UpcomingItem> data;

        public OnUpcoming(int type, ArrayList<UpcomingItem> data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public ArrayList<UpcomingItem> getData() {
            return data;
        }
    }

    public static class OnUpcomingFailed {
    }

    /**
     * Pending appointments, with the same shape as OnUpcoming but PendingItem rows.
     */
    public static class OnPending {
        private final int type;
        private final ArrayList<PendingItem> data;

        public OnPending(int type, ArrayList<PendingItem> data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public ArrayList<PendingItem> getData() {
            return data;
        }
    }

    public static class OnPendingFailed {
    }

    /**
     * Past appointments as HistoryItem rows, with the same type-then-list constructor as the other
     * two list results.
     */
    public static class OnHistory {
        private final int type;
        private final ArrayList<HistoryItem> data;

        public OnHistory(int type, ArrayList<HistoryItem> data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public ArrayList<HistoryItem> getData() {
            return data;
        }
    }

    public static class OnHistoryFailed {
    }

    /**
     * data is the server's message: shown in a toast for type 0.
     */
    public static class OnChangeRequest {
        private final String data;
        private final int type;

        public OnChangeRequest(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Has no fields and no message, so any text to show on failure must come from the subscriber.
     */
    public static class OnChangeRequestFailed {
    }
}
