/*
 * Fetches the signed-in user's subscribed channels as a queued job. onRun builds a URL from the
 * user token, the OS and the language, sends it as a POST with an empty body and blocks for the
 * reply. A type 1 envelope becomes a GetSubscribedChannel list posted as OnSubscribedChannel. Any
 * other type with data posts OnSubscribedChannelFailed. A null data field and a cancel post no
 * event from this job, so listeners hear nothing in those cases.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.support.outline.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.GetSubscribedChannel;
import com.dalvovia.switchplus.event.SubscribedChannelEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetSubscribedChannelNetwork extends BaseNetwork {
    private final int controllerId;

    public GetSubscribedChannelNetwork(int controllerId) {
        super(NetworkHelper.priorityOf(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Unlike the sibling jobs, cancelling posts no event here; only the base class's handling
        // runs.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String userToken = UserUtil.getToken(context);
        String os = MyMobileInfo.getOS();
        String lang = LangUtils.getLang(context);
        // The argument order here is token, OS, then language.
        String subscribedChannelUrl = NetworkURL.getSubscribedChannel(userToken, os, lang);

        Builders.Any.B request = null;

        // A POST carries no body; all inputs are already in the URL.
        request = Ion.with(context)
                .load("POST", subscribedChannelUrl);

        request.setTimeout(MAX_TIMEOUT);
        // The explicit zero Content-Length states that the POST has no body.
        request.addHeader("Content-Length", "0");
        request.addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.awaitResult(
                request);

        // A cancelled run returns here without posting anything.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            ArrayList<GetSubscribedChannel> getSubscribedChannel;

            // Type 1 is the only success value; any other type posts OnSubscribedChannelFailed,
            // but only while data is non-null.
            if (type == 1) {
                getSubscribedChannel = GetSubscribedChannel.toList(data);
                EventBus.getDefault().post(new SubscribedChannelEvent.OnSubscribedChannel(getSubscribedChannel, type));
            } else {
                EventBus.getDefault().post(new SubscribedChannelEvent.OnSubscribedChannelFailed());
            }
            if(showResponse){
                // checkResponse runs for both branches when the show flag is set.
                BaseNetwork.checkResponse(data, type);
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // The first retry waits 1000 ms; the limit of two runs leaves no room for a second.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
