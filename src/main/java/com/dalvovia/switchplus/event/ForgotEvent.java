package com.dalvovia.switchplus.event;

/**
 * Result of PostForgotNetwork: the server's message (the user ID was sent, or the password reset).
 */
public class ForgotEvent {

    public static class OnForgot {
        private final String forgot;
        private final int type;

        public OnForgot(String forgot, int type) {
            this.forgot = forgot;
            this.type = type;
        }

        public String getForgot() {
            return forgot;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnForgotFailed {
    }
}
