/*
 * Runs a background job that POSTs a date-of-birth payload for the user whose token UserUtil
 * holds. It then posts ProfileEvent.OnDOBUpdate on a type 1 reply, or OnDOBUpdateFailed on any
 * other type, a null data field, or a cancelled job.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shared.network.job.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostDOBNetwork extends BaseNetwork {

    /**
     * The payload string sent in the "json" form part after toBase64 encodes it.
     */
    private final String data;

    public PostDOBNetwork(int controllerId, String data) {
        super(NetworkHelper.timeoutParams(1000));
        this.data = data;
    }

    @Override
    public void onAdded() {

    }

    /**
     * The queue calls this once it gives up on the job, so callers always hear of a failed update.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProfileEvent.OnDOBUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postDOBGoal();
        Response<String> response = NetworkHelper.execute(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("json", toBase64(this.data)));

        // A cancelled job skips parsing; onCancel has already posted or will post the failure.
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        boolean isShow = object.isShow();
        String resData = object.getData();
        // A null data field posts OnDOBUpdateFailed.
        if (resData != null) {
            String data = object.getData();
            int type = object.getType();

            // Only type 1 counts as an update; any other type posts OnDOBUpdateFailed.
            if(type == 1) {
                EventBus.getDefault().post(new ProfileEvent.OnDOBUpdate(data, type));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnDOBUpdateFailed());
            }

            if(isShow) BaseNetwork.checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new ProfileEvent.OnDOBUpdateFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors wait with an exponential backoff from a 1000 ms base; others cancel the
        // job.
        if(isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Two runs at most before the job is cancelled.
        return 2;
    }
}
