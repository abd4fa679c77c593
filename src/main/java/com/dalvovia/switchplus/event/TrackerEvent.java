/*
 * Defines one upload result type, five list result types and two field-less failure types. Each
 * list type carries an integer code. Weight and blood pressure also carry a week page number, and
 * blood sugar carries a day. OnGetListFailed has no fields, so it names no list, page or day.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.entity.TrackerItem;

import java.util.ArrayList;

/**
 * Events of the tracker jobs: uploads (OnUpdate/OnUpdateFailed) and the server lists.
 */
public class TrackerEvent {

    public static class OnUpdate {
        /**
         * msg is the only text returned for an upload and is stored unchanged.
         */
        private final String msg;
        private final int type;

        public OnUpdate(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        public String getMsg() { return msg; }
        public int getType() { return type; }
    }

    public static class OnUpdateFailed {
    }

    public static class OnGetListFailed {
    }

    /**
     * Carries HBA1CItem entries rather than TrackerItem, so it has a list type of its own.
     */
    public static class OnGetHBA1C {
        private final ArrayList<HBA1CItem> list;
        private final int type;

        public OnGetHBA1C(ArrayList<HBA1CItem> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<HBA1CItem> getList() { return list; }
        public int getType() { return type; }
    }

    /** A day's steps per item (getDateFB, getSteps). */
    public static class OnGetStepList {
        private final ArrayList<TrackerItem> list;
        private final int type;

        public OnGetStepList(ArrayList<TrackerItem> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<TrackerItem> getList() { return list; }
        public int getType() { return type; }
    }

    /** week is the page number the request was made for, so each page keeps only its own reply. */
    public static class OnGetWeightList {
        private final ArrayList<TrackerItem> list;
        private final int type;
        private final int week;

        /**
         * Takes the list, then the code, then week; the two trailing ints can be swapped without a
         * compile error.
         */
        public OnGetWeightList(ArrayList<TrackerItem> list, int type, int week) {
            this.list = list;
            this.type = type;
            this.week = week;
        }

        public ArrayList<TrackerItem> getList() { return list; }
        public int getType() { return type; }
        public int getWeek() { return week; }
    }

    /**
     * Has the same shape as OnGetWeightList, week page number included, but is a separate class so
     * weight and blood pressure replies are not mixed up.
     */
    public static class OnGetBloodPressureList {
        private final ArrayList<TrackerItem> list;
        private final int type;
        private final int week;

        public OnGetBloodPressureList(ArrayList<TrackerItem> list, int type, int week) {
            this.list = list;
            this.type = type;
            this.week = week;
        }

        public ArrayList<TrackerItem> getList() { return list; }
        public int getType() { return type; }
        public int getWeek() { return week; }
    }

    /** date is the day (millis) the request was made for. */
    public static class OnGetBloodSugarList {
        /**
         * Readings arrive in two separate lists, before and after, rather than in one list with a
         * flag.
         */
        private final ArrayList<TrackerItem> beforeList;
        private final ArrayList<TrackerItem> afterList;
        /**
         * Held as a long because an epoch millisecond value overflows an int.
         */
        private final long date;
        private final int type;

        /**
         * Arguments go before list, after list, date, then code; both lists share a type, so
         * swapping them compiles silently.
         */
        public OnGetBloodSugarList(ArrayList<TrackerItem> beforeList, ArrayList<TrackerItem> afterList, long date, int type) {
            this.beforeList = beforeList;
            this.afterList = afterList;
            this.date = date;
            this.type = type;
        }

        public ArrayList<TrackerItem> getBeforeList() { return beforeList; }
        public ArrayList<TrackerItem> getAfterList() { return afterList; }
        public long getDate() { return date; }
        public int getType() { return type; }
    }
}
