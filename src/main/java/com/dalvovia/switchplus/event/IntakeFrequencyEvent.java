/*
 * Carries six strings describing one chosen intake frequency; every field is final and set only by
 * the constructor.
 */
package com.dalvovia.switchplus.event;

/**
 * A chosen intake frequency (FQ1..FQ3) with its label and the every-N-hours values.
 */
public class IntakeFrequencyEvent {

    public static class OnIntakeFrequency {
        /**
         * The interval, dose and times are all kept as strings, so any parsing or number checks
         * happen in the reader.
         */
        private final String frequencyCode, label, interval, dose, firstIntakeTime, lastIntakeTime;

        /**
         * All six parameters are Strings, so swapping two arguments still compiles but stores them
         * in the wrong fields.
         */
        public OnIntakeFrequency(String frequencyCode, String label, String interval, String dose,
                                 String firstIntakeTime, String lastIntakeTime) {
            this.frequencyCode = frequencyCode;
            this.label = label;
            this.interval = interval;
            this.dose = dose;
            this.firstIntakeTime = firstIntakeTime;
            this.lastIntakeTime = lastIntakeTime;
        }

        public String getFrequencyCode() {
            return frequencyCode;
        }

        public String getLabel() {
            return label;
        }

        public String getInterval() {
            return interval;
        }

        public String getDose() {
            return dose;
        }

        public String getFirstIntakeTime() {
            return firstIntakeTime;
        }

        public String getLastIntakeTime() {
            return lastIntakeTime;
        }
    }
}
