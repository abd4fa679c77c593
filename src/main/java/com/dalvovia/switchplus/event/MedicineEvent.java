/*
 * Pairs each of five success types with a field-less failure type. Every success type carries an
 * integer code. The list type adds a MedicineReminder list and the details type adds one
 * MedicineReminder. Add, update and delete carry only the code.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.MedicineReminder;

import java.util.ArrayList;

/**
 * Replies of the medicine jobs: the list, one medicine's details, add, update and delete.
 */
public class MedicineEvent {

    public static class OnGetMedicine {
        private final ArrayList<MedicineReminder> list;
        private final int type;

        public OnGetMedicine(ArrayList<MedicineReminder> list, int type) {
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
     * Has no fields, so the reader cannot tell why the list was not obtained.
     */
    public static class OnGetMedicineFailed {
    }

    public static class OnGetMedicineDetails {
        private final int type;
        private final MedicineReminder data;

        /**
         * Unlike OnGetMedicine, this constructor takes the code first and the data second, so
         * argument order differs between these sibling types.
         */
        public OnGetMedicineDetails(int type, MedicineReminder data) {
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

    public static class OnGetMedicineDetailsFailed {
    }

    /**
     * Only the code is carried; no MedicineReminder comes back with it.
     */
    public static class OnAddMedicine {
        private final int type;

        public OnAddMedicine(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAddMedicineFailed {
    }

    public static class OnUpdateMedicine {
        private final int type;

        public OnUpdateMedicine(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpdateMedicineFailed {
    }

    public static class OnDeleteMedicine {
        private final int type;

        public OnDeleteMedicine(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnDeleteMedicineFailed {
    }
}
