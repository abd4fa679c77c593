/*
 * Holds payload types for a HealthTips list, a detail list, an uploaded detail reply and an
 * analytic result, with field-less failure types beside three of them. Each success type carries
 * an integer code with its data, except OnAnalyticResult, which carries only a string.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.HealthTips;

import java.util.List;

/**
 * Results of the health tips jobs (list, detail, answer upload) and of the analytics job.
 */
public class ModuleEvent {

    public static class OnGetList {
        private final int type;
        private final List<HealthTips> list;

        public OnGetList(int type, List<HealthTips> list) {
            this.type = type;
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public List<HealthTips> getList() {
            return list;
        }
    }

    public static class OnGetListFailed {
    }

    /**
     * The list holds HealthTipsDetails; the detail screen reads element 0.
     */
    public static class OnGetDetail {
        private final int type;
        /**
         * The list is a raw List with no element type, so each read needs a cast, and a wrong
         * element type shows up only at run time.
         */
        private final List list;

        public OnGetDetail(int type, List list) {
            this.type = type;
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public List getList() {
            return list;
        }
    }

    public static class OnUploadDetail {
        private final int type;
        private final String detail;

        /**
         * detail is a string stored as passed; its format is not parsed here.
         */
        public OnUploadDetail(int type, String detail) {
            this.type = type;
            this.detail = detail;
        }

        public int getType() {
            return type;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class OnUploadDetailFailed {
    }

    public static class OnAnalyticResult {
        private final String detail;

        public OnAnalyticResult(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class OnAnalyticResultFailed {
    }
}
