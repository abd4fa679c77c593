/*
 * Wraps the sign-up result as a string message with an integer code, and gives failure a
 * field-less class.
 */
package com.dalvovia.switchplus.event;

/**
 * Sign-up by SwitchMon outcome; data is the server's message.
 */
public class RegisterEvent {

    public static class OnSuccessfulSignUp {
        private final String data;
        private final int type;

        public OnSuccessfulSignUp(String data, int type) {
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

    /**
     * No message is carried on failure.
     */
    public static class OnFailedSignUp {
    }
}
