/*
 * Calls the Logout address with the language, OS and saved token as query values and reports the
 * result. Only a reply of type 1 with data posts OnLogOut with that data; every other reply posts
 * OnLogOutFailed. Failures thrown while running go through shouldReRunOnThrowable, and a job the
 * queue gives up on reaches onCancel, which posts OnLogOutFailed too.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that ends the user's session on the server (request code 65538) and posts
 * ProfileEvent.OnLogOut, or OnLogOutFailed.
 */
public class LogoutNetwork extends BaseNetwork {

    private final int controllerId;

    public LogoutNetwork(int controllerId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProfileEvent.OnLogOutFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // The token is read from UserUtil when the job runs, not when it is created, so it is the
        // one saved at that moment.
        String url = NetworkURL.logout(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context));

        Response<String> response = NetworkHelper.getResponse(Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json"));

        // A cancelled job returns here without an event; the failure event comes from onCancel.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        String data = baseObject.getData();
        if (data != null) {
            int type = baseObject.getType();
            if (type == TYPE_1) {
                EventBus.getDefault().post(new ProfileEvent.OnLogOut(data, type));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnLogOutFailed());
            }
        } else {
            EventBus.getDefault().post(new ProfileEvent.OnLogOutFailed());
        }
    }

    /**
     * Same policy as login: backoff from 1000 ms for retryable errors, cancel otherwise, and at
     * most two runs by getRetryLimit.
     */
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
