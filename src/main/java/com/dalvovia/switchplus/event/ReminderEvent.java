/*
 * Defines five success payload types, each with a matching field-less failure type. Two carry a
 * MedicineReminder list, two a single MedicineReminder, and one a string message. Each success
 * type also carries an integer code.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.MedicineReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies of the due-dose jobs: today's list, the doses due now, one dose, an intake report and
 * an inventory change.
 */
public class ReminderEvent {

    public static class OnGetReminder {
        private final ArrayList<MedicineReminder> list;
        private final int type;

        public OnGetReminder(ArrayList<MedicineReminder> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<MedicineReminder> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries no fields, so no reason reaches the reader.
     */
    public static class OnGetReminderFailed {
    }

    public static class OnGetReminderNow {
        /**
         * Typed as List rather than ArrayList, unlike OnGetReminder, so senders can pass any List
         * implementation and readers get only the List interface.
         */
        private final List<MedicineReminder> list;
        private final int type;

        /**
         * Takes the list first and the code second, while the single-item types below take the
         * code first.
         */
        public OnGetReminderNow(List<MedicineReminder> list, int type) {
            this.list = list;
            this.type = type;
        }

        public List<MedicineReminder> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetReminderNowFailed {
    }

    public static class OnGetReminderDetails {
        private final int type;
        private final MedicineReminder data;

        public OnGetReminderDetails(int type, MedicineReminder data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public MedicineReminder getData() {
            return data;
        }
    }

    public static class OnGetReminderDetailsFailed {
    }

    public static class OnUpdateMedicineIntake {
        private final int type;
        private final MedicineReminder data;

        /**
         * Holds the MedicineReminder passed back after an intake report; the code is stored beside
         * it without interpretation.
         */
        public OnUpdateMedicineIntake(int type, MedicineReminder data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public MedicineReminder getData() {
            return data;
        }
    }

    public static class OnUpdateMedicineIntakeFailed {
    }

    public static class OnUpdateInventory {
        private final int type;
        private final String message;

        /**
         * Carries only a string message with the code, not a MedicineReminder, so no updated
         * record comes with it.
         */
        public OnUpdateInventory(int type, String message) {
            this.type = type;
            this.message = message;
        }

        public int getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class OnUpdateInventoryFailed {
    }
}
