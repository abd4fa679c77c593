package com.dalvovia.switchplus.event;

/**
 * A chosen schedule duration: DR1 no end, DR2 until a d/M/yyyy date, DR3 a number of days.
 */
public class DurationEvent {

    public static class OnDuration {
        private final String durationType;
        private final String durationValue;

        public OnDuration(String durationType, String durationValue) {
            this.durationType = durationType;
            this.durationValue = durationValue;
        }

        public String getDurationType() {
            return durationType;
        }

        public String getDurationValue() {
            return durationValue;
        }
    }
}
