/*
 * Passes the chosen day names as one payload with a single getter.
 */
package com.dalvovia.switchplus.event;

import java.util.ArrayList;

/**
 * Chosen weekdays of the FQ4 frequency ("Monday".."Sunday").
 */
public class IntakeFrequencyDayEvent {

    public static class OnIntakeFrequencyDay {
        private final ArrayList<String> days;

        /**
         * The list reference is kept as passed; no copy or check is made.
         */
        public OnIntakeFrequencyDay(ArrayList<String> days) {
            this.days = days;
        }

        public ArrayList<String> getDays() {
            return days;
        }
    }
}
