package com.dalvovia.switchplus.entity;

import java.util.ArrayList;

/**
 * The teams of one group challenge. The JSON keys are the field names.
 */
public class GroupChallengeTeams {

    public String groupId;
    public ArrayList<Team> teams = new ArrayList<>();

    public static class Team {
        public int id;
        public String name;
        public String imageTeam;
        public long totalSteps;
        public ArrayList<Member> members = new ArrayList<>();
    }

    public static class Member {
        public int gcMemberId;
        public String userId;
        public String patientName;
        public long steps;
    }
}
