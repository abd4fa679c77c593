/*
 * Sends the step goal: url puts the inherited controllerId and the goal into the
 * UploadTrackerStepsGoal query. onReply posts the raw reply data in OnUpdate, and onFailed posts
 * OnUpdateFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.TrackerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the daily step goal at the server.
 */
public class GetUploadTrackerStepsGoalNetwork extends EnvelopeNetwork {

    private final String goal;

    public GetUploadTrackerStepsGoalNetwork(int trackerID, String goal) {
        // trackerID goes to the base class, and url sends the inherited controllerId as the
        // trackerID query value.
        super(trackerID);
        this.goal = goal;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getUploadTrackerStepsGoal(lang, os, token, controllerId, goal);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new TrackerEvent.OnUpdate(data, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }
}
