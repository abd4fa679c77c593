/*
 * Wraps a list of GetSubscribedChannel entries and an integer code as the success payload, and
 * gives failure its own field-less type so readers can handle each outcome separately.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.GetSubscribedChannel;

import java.util.ArrayList;

public class SubscribedChannelEvent {

    public static class OnSubscribedChannel {
        private final ArrayList<GetSubscribedChannel> subscribedChannels;
        private final int type;

        public OnSubscribedChannel(ArrayList<GetSubscribedChannel> subscribedChannels, int type) {
            this.subscribedChannels = subscribedChannels;
            this.type = type;
        }

        public ArrayList<GetSubscribedChannel> getSubscribedChannels() {
            return subscribedChannels;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Holds nothing, not even a code.
     */
    public static class OnSubscribedChannelFailed {
    }
}
