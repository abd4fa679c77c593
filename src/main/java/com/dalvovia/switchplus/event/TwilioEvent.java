/*
 * Carries two chat payloads. One pairs a Twilio message with a clinic id and a clinic name, and
 * the other pairs a channel sid with that channel's messages. Neither has a failure type or an
 * integer code.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.Twilio;

import java.util.ArrayList;

public class TwilioEvent {

    public static class ChannelCreation {
        private final Twilio twilioMessage;
        private final String clinicID;
        private final String clinicName;

        /**
         * clinicID and clinicName are both strings, so the argument order alone decides which is
         * which.
         */
        public ChannelCreation(Twilio twilioMessage, String clinicID, String clinicName) {
            this.twilioMessage = twilioMessage;
            this.clinicID = clinicID;
            this.clinicName = clinicName;
        }

        public Twilio getTwilioMessage() {
            return twilioMessage;
        }

        public String getClinicID() {
            return clinicID;
        }

        public String getClinicName() {
            return clinicName;
        }
    }

    /**
     * The messages of one channel, oldest first.
     */
    public static class TwilioMessages {
        private final String channelSid;
        private final ArrayList<Twilio> messages;

        /**
         * The messages list is kept by reference, so readers see it in the order it was passed.
         */
        public TwilioMessages(String channelSid, ArrayList<Twilio> messages) {
            this.channelSid = channelSid;
            this.messages = messages;
        }

        public String getChannelSid() {
            return channelSid;
        }

        public ArrayList<Twilio> getMessages() {
            return messages;
        }
    }
}
