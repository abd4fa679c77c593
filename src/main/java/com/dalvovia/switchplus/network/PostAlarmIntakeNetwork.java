package com.dalvovia.switchplus.network;

import android.content.Context;

import com.koushikdutta.ion.builder.Builders;

/**
 * Job that reports the answer given to a medication alarm: taken, or skipped with a reason.
 * Nothing listens for the reply; only a message the server asks to show is raised.
 */
public class PostAlarmIntakeNetwork extends EnvelopeNetwork {

    private final String medicalId;
    private final String alarmId;
    private final String alarmDate;
    private final String taken;
    private final String reason;

    public PostAlarmIntakeNetwork(String medicalId, String alarmId, String alarmDate, String taken, String reason) {
        super(1114116);
        this.medicalId = medicalId;
        this.alarmId = alarmId;
        this.alarmDate = alarmDate;
        this.taken = taken;
        this.reason = reason;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        return post(context, NetworkURL.postAlarmIntake(lang, os, token, medicalId, alarmId, alarmDate, taken, reason));
    }

    @Override
    protected void onReply(int type, String data) {
    }

    @Override
    protected void onFailed() {
    }
}
