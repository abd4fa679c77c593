package com.dalvovia.switchplus.event;

/**
 * Result of CallURLNetwork: the reply's data and type, or a failure.
 */
public class UrlEvent {

    public static class OnSent {
        private final String data;
        private final int type;

        public OnSent(String data, int type) {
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

    public static class OnSentFailed {
    }
}
