/*
 * Runs the shared envelope request with a programId. Accepted data is parsed with
 * ProgramItem.toList and posted as OnProgram; empty data, another type or a cancel posts
 * OnProgramFailed.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.view.program.ProgramEvent;
import com.dalvovia.switchplus.view.program.ProgramItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the programs the user is enrolled in and posts them as ProgramEvent.OnProgram.
 */
public class GetProgramNetwork extends EnvelopeNetwork {
    private final String programId;

    public GetProgramNetwork(String programId) {
        super(0);
        // programId is passed on to NetworkURL.getProgram unchanged.
        this.programId = programId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getProgram(lang, os, token, programId);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProgramEvent.OnProgram(ProgramItem.toList(data), type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ProgramEvent.OnProgramFailed());
    }
}
