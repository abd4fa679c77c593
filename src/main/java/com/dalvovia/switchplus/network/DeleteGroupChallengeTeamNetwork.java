/*
 * Queued job that requests the group-challenge team delete URL for one info id and reads team data
 * from the reply. A type 1 reply is parsed with Gson into GroupChallengeTeams and posted as
 * OnGetDetail along with the caller's lbType. Other types, null data and cancellation post
 * OnGetDetailFailed.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.GroupChallengeTeams;
import com.dalvovia.switchplus.event.GroupChallengeTeamsEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteGroupChallengeTeamNetwork extends BaseNetwork {

    private final int gcInfoId;
    private final int controllerId;
    private final int lbType;
    private static final String GC_ID = "id";
    /**
     * lbType is not sent to the server. It is only passed on in OnGetDetail, and only gcInfoId
     * goes into the URL.
     */
    public DeleteGroupChallengeTeamNetwork(int controllerId,int lbType,int gcInfoId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
        this.gcInfoId = gcInfoId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);
        String url = NetworkURL.deleteGroupChallengeTeam(lang, os, token, gcInfoId);

        Builders.Any.B request = Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.getResponse(request);

        // A reply received after cancellation is ignored, and onCancel posts the failure event.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean showError = baseObject.isShow();

        String data = baseObject.getData();
        // A null data posts the failure event.
        if (data != null) {
            int type = baseObject.getType();

            // Only TYPE_1 counts as success. Types 2 and 3 also post OnGetDetailFailed.
            if (type == TYPE_1) {
                // Malformed JSON makes Gson throw JsonSyntaxException. That is not retryable, so
                // the job is cancelled and onCancel posts OnGetDetailFailed.
                GroupChallengeTeams groupChallengeTeams = new Gson().fromJson(data, GroupChallengeTeams.class);
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetail(groupChallengeTeams, type, lbType));
            }
            else
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());

            // Runs after the result event. For a type of zero or less with non-empty data, the
            // failure event is followed by an ExceptionEvent.
            if (showError) {
                checkResponse(baseObject.getData(), type);
            }
        } else {
            EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only failures that isRetryable accepts are retried, with a delay that grows from 1000
        // ms. All others cancel the job.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // When the second run fails, the queue stops and cancels the job.
        return 2;
    }
}
