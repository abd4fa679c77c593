/*
 * Carries the outcome of loading the COVID-19 link list: a list of link items with an integer type
 * on success, or a marker with no data on failure.
 */
package com.dalvovia.switchplus.view.covid19;

import java.util.ArrayList;

/**
 * A class that describes the event for covid 19
 */
public class Covid19Event {

    public static class onGetMessage {
        private final int type;
        private ArrayList<Covid19UrlItem> list;
        public onGetMessage(ArrayList<Covid19UrlItem> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<Covid19UrlItem> getMessage() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class onGetMessageFailed {}


}
