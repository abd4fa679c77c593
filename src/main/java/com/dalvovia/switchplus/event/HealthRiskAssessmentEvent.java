/*
 * Gives the assessment list and an integer code one success type, and gives failure its own empty
 * type, so a reader handles each outcome by class.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.HealthRiskAssessment;

import java.util.ArrayList;

/**
 * The health risk assessments of the user.
 */
public class HealthRiskAssessmentEvent {

    public static class OnGetAssessment {
        private final ArrayList<HealthRiskAssessment> list;
        private final int type;

        public OnGetAssessment(ArrayList<HealthRiskAssessment> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<HealthRiskAssessment> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries no data, not even the code.
     */
    public static class OnGetAssessmentFailed {
    }
}
