package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.util.UserUtil;

import org.json.JSONObject;

/**
 * Job that fetches the member record of the logged-in user and stores its user, member and
 * medical IDs, which other jobs and screens read. It posts no event.
 */
public class GetMemberNetwork extends EnvelopeNetwork {

    private final String token;

    public GetMemberNetwork(String token) {
        super(0);
        this.token = token;
    }

    @Override
    protected String url(String lang, String os, String sessionToken) {
        return NetworkURL.getMember(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) throws Exception {
        JSONObject member = new JSONObject(data);
        UserUtil.setUserId(getApplicationContext(), member.getString("userId"));
        UserUtil.setMemberId(getApplicationContext(), member.getString("memberId"));
        UserUtil.setMedicalId(getApplicationContext(), member.getString("medicalId"));
    }

    @Override
    protected void onFailed() {
    }
}
