/*
 * Event bus messages for fetching CHAS card types. The result pairs a list of ChasCard with a
 * type, and the failure marker carries nothing.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.ChasCard;

import java.util.List;

/**
 * Event bus payloads for the CHAS card type list.
 */
public class ChasCardEvent {

    public static class OnGetChasCardTypeEvent {
        private final List<ChasCard> list;
        private final int type;

        /**
         * The list comes before the type in this constructor.
         */
        public OnGetChasCardTypeEvent(List<ChasCard> list, int type) {
            this.list = list;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public List<ChasCard> getList() {
            return list;
        }
    }

    public static class OnGetChasCardTypeEventFailed {
    }
}
