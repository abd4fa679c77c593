/*
 * Offers two success types, one with a MedicineReminder list and one with a single
 * MedicineReminder, each carrying an integer code and each with a field-less failure type.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.MedicineReminder;

import java.util.ArrayList;

/**
 * Replies of the as-needed (PRN) jobs: the list of as-needed medicines and an intake report.
 */
public class PRNEvent {

    public static class OnGetPRN {
        private final ArrayList<MedicineReminder> list;
        private final int type;

        public OnGetPRN(ArrayList<MedicineReminder> list, int type) {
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
     * Carries nothing, so the reader knows only that the list was not obtained.
     */
    public static class OnGetPRNFailed {
    }

    public static class OnUpdatePRNIntake {
        private final int type;
        private final MedicineReminder data;

        /**
         * Reverses the argument order of OnGetPRN: the code comes first, then the single
         * MedicineReminder.
         */
        public OnUpdatePRNIntake(int type, MedicineReminder data) {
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

    public static class OnUpdatePRNIntakeFailed {
    }
}
