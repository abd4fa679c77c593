/*
 * Wraps a list of IxdadexItem with an integer code as the success payload, and offers a separate
 * field-less type for failure.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.IxdadexItem;

import java.util.List;

/**
 * Events of the blood pressure monitor's cloud fetch (GetIxdadexNetwork).
 */
public class IxdadexEvent {

    public static class OnIxdadex {
        private final List<IxdadexItem> data;
        private final int type;

        /**
         * Takes List rather than ArrayList, so any List implementation may be passed.
         */
        public OnIxdadex(List<IxdadexItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public List<IxdadexItem> getData() { return data; }
        public int getType() { return type; }
    }

    public static class OnIxdadexFailed {
    }
}
