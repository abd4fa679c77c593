/*
 * Queued job that requests the group-challenge member delete URL built by NetworkURL from the
 * saved token, language, OS and both ids. A successful reply posts no event of its own. Only a
 * flagged error reply is reported, or a cancellation, which posts OnGetListFailed after the
 * ExceptionEvent.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.GetGroupChallengeMemberEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteGroupChallengeMemberNetwork extends BaseNetwork{

    private final int gcTeamId;
    private final int controllerId;
    private final int gcMemberId;

    /**
     * Both ids go into the URL unchanged, and no range check is done here.
     */
    public DeleteGroupChallengeMemberNetwork(int controllerId, int gcTeamId,int gcMemberId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
        this.gcTeamId = gcTeamId;
        this.gcMemberId = gcMemberId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new GetGroupChallengeMemberEvent.OnGetListFailed());
    }
    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();
        // The saved token is read at run time, so a rerun picks up a token replaced in the
        // meantime, for example by AutoLoginNetwork.
        String token = UserUtil.getToken(context);
        String url = NetworkURL.deleteGroupChallengeMember(lang, os, token, gcTeamId, gcMemberId);

        Builders.Any.B request = Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.getResponse(request);

        // If the job was cancelled during the request, it ends without looking at the reply.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean showError = baseObject.isShow();

        String data = baseObject.getData();
        // Null data ends the job silently, skipping even the error check.
        if (data != null) {
            int type = baseObject.getType();

            // A type of zero or less with non-empty data posts an ExceptionEvent. Other types pass
            // without any notice.
            if (showError) {
                checkResponse(baseObject.getData(), type);
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Backoff starts at 1000 ms and grows with runCount. A non-retryable failure cancels the
        // job at once.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // When the second run fails, the queue cancels the job instead of retrying.
        return 2;
    }
}
