/*
 * Two event bus messages for a QR activity status update. OnUpdate carries the message and a type;
 * OnUpdateFailed carries nothing.
 */
package com.dalvovia.switchplus.event;

/**
 * QR activity status update outcome; data is the server's message.
 */
public class ActivityEvent {

    public static class OnUpdate {
        private final String data;
        private final int type;

        public OnUpdate(String data, int type) {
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
     * Empty marker, so subscribers learn only that the update failed.
     */
    public static class OnUpdateFailed {
    }
}
