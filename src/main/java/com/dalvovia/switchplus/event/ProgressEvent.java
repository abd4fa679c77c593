/*
 * Holds two success types that each carry a MedicineReminder with an integer code, and one that
 * carries a URL string with a code, plus two field-less failure types. OnProgressChart and
 * OnProgressList share OnProgressFailed, so a failure does not say which of the two was being
 * fetched.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.MedicineReminder;

/**
 * Replies of the progress jobs: the 7-day chart, the history list and the PDF report link.
 */
public class ProgressEvent {

    public static class OnProgressChart {
        private final int type;
        private final MedicineReminder data;

        public OnProgressChart(int type, MedicineReminder data) {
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

    /**
     * Has the same shape as OnProgressChart; only the class tells a reader which one arrived.
     */
    public static class OnProgressList {
        private final int type;
        private final MedicineReminder data;

        public OnProgressList(int type, MedicineReminder data) {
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

    public static class OnProgressFailed {
    }

    public static class OnPDFDownload {
        private final String url;
        private final int type;

        /**
         * url is stored as a plain string and is not parsed or checked.
         */
        public OnPDFDownload(String url, int type) {
            this.url = url;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPDFDownloadFailed {
    }
}
