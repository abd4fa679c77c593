/*
 * Sends the weight goal: url places targetGoalType and weightGoal in the UploadTrackerWeightGoal
 * query with the language, OS and token. onReply posts the raw data in OnUpdate and onFailed posts
 * OnUpdateFailed, the same events the step goal job posts.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.TrackerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the weight goal at the server: targetGoalType 1 reduce, 2 maintain, 3 gain; weightGoal in kg.
 */
public class GetUploadTrackerWeightGoalNetwork extends EnvelopeNetwork {

    /**
     * Both values are strings and go out as given, without any check against the documented codes
     * or a number format.
     */
    private final String targetGoalType;
    private final String weightGoal;

    public GetUploadTrackerWeightGoalNetwork(int controllerId, String targetGoalType, String weightGoal) {
        super(controllerId);
        this.targetGoalType = targetGoalType;
        this.weightGoal = weightGoal;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getUploadTrackerWeightGoal(lang, os, token, targetGoalType, weightGoal);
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
