/*
 * Two event bus messages for editing a group challenge team: OnUpload with the message and a type,
 * and OnUploadFailed with no data.
 */
package com.dalvovia.switchplus.event;

/**
 * Group challenge team edit outcome; data is the server's message.
 */
public class EditTeamEvent {

    /**
     * Shares its simple name with CreateTeamEvent.OnUpload, so refer to it through EditTeamEvent.
     */
    public static class OnUpload {
        private final String data;
        private final int type;

        public OnUpload(String data, int type) {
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

    public static class OnUploadFailed {
    }
}
