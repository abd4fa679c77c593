/*
 * Pairs a success payload holding a group challenge teams object and two integer codes with a
 * field-less failure class, so readers tell the outcomes apart by the class of the object they
 * receive.
 */
package com.dalvovia.switchplus.event;

import com.dalvovia.switchplus.entity.GroupChallengeTeams;

/**
 * The teams of a group challenge after a change, for the leaderboard type lbType.
 */
public class GroupChallengeTeamsEvent {

    public static class OnGetDetail {
        private final GroupChallengeTeams data;
        private final int type;
        private final int lbType;

        /**
         * Stores all three values unchanged; type and lbType are not interpreted or range-checked
         * here.
         */
        public OnGetDetail(GroupChallengeTeams data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public GroupChallengeTeams getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        public int getLbType() {
            return lbType;
        }
    }

    public static class OnGetDetailFailed {
    }
}
