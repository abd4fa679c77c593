/*
 * Event bus messages for registering a chat channel. The result holds a type, the channel sid and
 * the clinic name together; the failure marker holds nothing. The constructor takes type, sid,
 * then name, and swapping the two strings would still compile.
 */
package com.dalvovia.switchplus.event;

public class ChannelRegistrationEvent {

    public static class OnChannelRegister {
        private final int type;
        private final String channelSid;
        private final String clinicName;

        public OnChannelRegister(int type, String channelSid, String clinicName) {
            this.type = type;
            this.channelSid = channelSid;
            this.clinicName = clinicName;
        }

        public int getType() {
            return type;
        }

        public String getChannelSid() {
            return channelSid;
        }

        public String getClinicName() {
            return clinicName;
        }
    }

    public static class OnChannelRegisterFailed {
    }
}
