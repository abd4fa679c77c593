/*
 * Holds a list of HCPContact entries with an integer code for success, and a field-less class for
 * failure, so the two outcomes are separate types.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.HCPContact;

import java.util.ArrayList;

public class HCPContactEvent {

    public static class OnHCPContact {
        private final ArrayList<HCPContact> hcp;
        private final int type;

        public OnHCPContact(ArrayList<HCPContact> hcp, int type) {
            this.hcp = hcp;
            this.type = type;
        }

        public ArrayList<HCPContact> getHCP() {
            return hcp;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnHCPContactFailed {
    }
}
