/*
 * Gson model of one steps group with its teams, read through public fields and built by fromJson
 * with a new Gson on each call.
 */
package com.dalvovia.switchplus.entity.StepsGroupListing;

import com.dalvovia.switchplus.entity.GroupChallengeTeams;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One steps group with its teams ranked by their steps.
 */
public class GetStepsGroupListing {

    public String groupId;
    public String name;
    public String startDate;
    public String endDate;
    /**
     * When the JSON lacks a teams key, this empty list stays in place, because Gson builds the
     * object through the default constructor.
     */
    public ArrayList<GroupChallengeTeams.Team> teams = new ArrayList<>();

    public static GetStepsGroupListing fromJson(String json) {
        return new Gson().fromJson(json, GetStepsGroupListing.class);
    }
}
