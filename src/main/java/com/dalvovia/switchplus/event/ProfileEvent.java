/*
 * Defines seven success payload types, each followed by a field-less failure type. Every success
 * type pairs one data item with an integer code. The dashboard carries a Profile and the profile
 * view a PatientProfile. Password, provider, date of birth, logout and general updates each carry
 * a string.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.Profile;

/**
 * Results of the dashboard, password, provider, date of birth and logout jobs.
 */
public class ProfileEvent {

    public static class OnDashboard {
        /**
         * The dashboard result holds a Profile while OnProfile holds a PatientProfile, so the two
         * results use different entity classes.
         */
        private final Profile dashboard;
        private final int type;

        public OnDashboard(Profile dashboard, int type) {
            this.dashboard = dashboard;
            this.type = type;
        }

        public Profile getDashboard() {
            return dashboard;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnDashboardFailed {
    }

    public static class OnPasswordUpdate {
        private final String message;
        private final int type;

        public OnPasswordUpdate(String message, int type) {
            this.message = message;
            this.type = type;
        }

        /**
         * The getter is named after the class rather than the field, so the message is read
         * through getOnPasswordUpdate, not getMessage.
         */
        public String getOnPasswordUpdate() {
            return message;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPasswordUpdateFailed {
    }

    public static class OnProviderUpdate {
        private final String message;
        private final int type;

        public OnProviderUpdate(String message, int type) {
            this.message = message;
            this.type = type;
        }

        /**
         * Follows the same pattern as OnPasswordUpdate, so the message is read through
         * getOnProviderUpdate.
         */
        public String getOnProviderUpdate() {
            return message;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnProviderUpdateFailed {
    }

    public static class OnDOBUpdate {
        private final String data;
        private final int type;

        /**
         * data is a plain string; its date format is not checked here.
         */
        public OnDOBUpdate(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnDOBUpdateFailed {
    }

    /** The server ended the session. */
    public static class OnLogOut {
        private final String message;
        private final int type;

        /**
         * message and type are stored as given; reacting to the ended session is left to readers.
         */
        public OnLogOut(String message, int type) {
            this.message = message;
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnLogOutFailed {
    }

    /** The user's own profile (ProfileFragment). */
    public static class OnProfile {
        /**
         * PatientProfile is written with its fully qualified name because it is not imported;
         * Profile is the imported entity.
         */
        private final com.dalvovia.switchplus.entity.PatientProfile profile;
        private final int type;

        public OnProfile(com.dalvovia.switchplus.entity.PatientProfile profile, int type) {
            this.profile = profile;
            this.type = type;
        }

        public com.dalvovia.switchplus.entity.PatientProfile getProfile() {
            return profile;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnProfileFailed {
    }

    /** Result of a profile change (details, photo, or a password reset by identity). */
    public static class OnUpdate {
        private final String message;
        private final int type;

        /**
         * One type answers several kinds of change, so the message and code are the only hints of
         * which change it answers.
         */
        public OnUpdate(String message, int type) {
            this.message = message;
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpdateFailed {
    }
}
