package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.json.JSONObject;

/**
 * Job that fetches the member record of the logged-in user and stores its user, member and
 * medical IDs, which other jobs and screens read. It posts no event.
 */
public class GetMemberNetwork extends BaseNetwork {

    private final String token;

    public GetMemberNetwork(String token) {
        super(NetworkHelper.createJobParams(1000));
        this.token = token;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getMember(LangUtils.getLang(context), MyMobileInfo.getOS(), token);

        Response<String> response = NetworkHelper.getResponse(Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json"));

        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        String data = baseObject.getData();
        if (data != null) {
            int type = baseObject.getType();
            if (type == TYPE_1) {
                JSONObject member = new JSONObject(data);
                UserUtil.setUserId(context, member.getString("userId"));
                UserUtil.setMemberId(context, member.getString("memberId"));
                UserUtil.setMedicalId(context, member.getString("medicalId"));
            }
            if (baseObject.isShow()) {
                checkResponse(data, type);
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
