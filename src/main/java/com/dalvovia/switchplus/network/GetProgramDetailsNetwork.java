/*
 * Runs the shared envelope request for one programId. An accepted reply is parsed with
 * Program.fromJson and posted with its type first. Empty data, another type or a cancel posts
 * OnGetProgramDetailsFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.Program;
import com.dalvovia.switchplus.view.program.ProgramEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches one enrolled program with its CHAS cards and posts ProgramEvent.OnGetProgramDetails.
 */
public class GetProgramDetailsNetwork extends EnvelopeNetwork {
    private final String programId;

    public GetProgramDetailsNetwork(String programId) {
        // The controllerId is fixed at 0 for this job.
        super(0);
        this.programId = programId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getProgramDetails(lang, os, token, programId);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProgramEvent.OnGetProgramDetails(type, Program.fromJson(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ProgramEvent.OnGetProgramDetailsFailed());
    }
}
