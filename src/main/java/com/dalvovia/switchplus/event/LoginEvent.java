/*
 * Holds the payload types posted after login, auto-login and terms acceptance, as success types
 * with data and field-less failure types. OnLogin and OnAutoLogin share the same code scheme and
 * the same two flags, and OnAutoLogin adds a token. OnGetHostId carries only a code, and
 * OnAcceptTermsConditions a string with a code.
 */
package com.dalvovia.switchplus.event;

/**
 * Results of login, auto-login and terms acceptance.
 */
public class LoginEvent {

    /** Login answered: type 1 logged in, 2 optional update, 3 forced update, other failed. */
    public static class OnLogin {
        private final int type;
        /**
         * The two flags travel beside type but are not tied to it here, so the reader decides for
         * which code values they matter.
         */
        private final boolean isChangePass;
        private final boolean isTncAccept;

        public OnLogin(int type, boolean isChangePass, boolean isTncAccept) {
            this.type = type;
            this.isChangePass = isChangePass;
            this.isTncAccept = isTncAccept;
        }

        public int getType() {
            return type;
        }

        public boolean isChangePass() {
            return isChangePass;
        }

        public boolean isTncAccept() {
            return isTncAccept;
        }
    }

    /**
     * Has no fields, so no reason or code for the failure reaches the reader.
     */
    public static class OnFail {
    }

    /** The server asks to resend the login (1) or to update the app (2 optional, 3 forced). */
    public static class OnGetHostId {
        private final int type;

        public OnGetHostId(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Auto-login answered with a new token; type as in OnLogin. */
    public static class OnAutoLogin {
        /**
         * token is stored as received; this class neither validates nor keeps it anywhere else.
         */
        private final String token;
        private final int type;
        private final boolean isChangePass;
        private final boolean isTncAccept;

        public OnAutoLogin(String token, int type, boolean isChangePass, boolean isTncAccept) {
            this.token = token;
            this.type = type;
            this.isChangePass = isChangePass;
            this.isTncAccept = isTncAccept;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public boolean isChangePass() {
            return isChangePass;
        }

        public boolean isTncAccept() {
            return isTncAccept;
        }
    }

    public static class OnAutoLoginFailed {
    }

    public static class OnAcceptTermsConditions {
        private final String data;
        private final int type;

        /**
         * data and type are stored as passed; this class gives the code no meaning of its own for
         * this request.
         */
        public OnAcceptTermsConditions(String data, int type) {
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

    public static class OnOnAcceptTermsConditionsFailed {
    }
}
