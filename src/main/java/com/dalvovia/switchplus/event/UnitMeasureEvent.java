/*
 * Event types for the unit measure job: OnUnitMeasure carries the resulting MedDose with its reply
 * type, and OnUnitMeasureFailed carries nothing and only signals that the job failed.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.MedDose;

/**
 * Reply of the unit measure job.
 */
public class UnitMeasureEvent {

    public static class OnUnitMeasure {
        private final MedDose medDose;
        private final int type;

        public OnUnitMeasure(MedDose medDose, int type) {
            this.medDose = medDose;
            this.type = type;
        }

        public MedDose getMedDose() {
            return medDose;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUnitMeasureFailed {
    }
}
