/*
 * Fetches the signed-in user's health risk assessments as a queued background job and reports the
 * outcome on the default EventBus. onRun builds a GET URL from the app language, the OS and the
 * stored user token, then blocks on the Ion request. It parses the reply envelope with BaseObject
 * and posts OnGetAssessment with the parsed list when the type is 1. Any other reply, and a cancel
 * through onCancel, posts OnGetAssessmentFailed. A throwable that isRetryable accepts reruns the
 * job after a growing delay, up to the retry limit.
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
import com.dalvovia.switchplus.entity.HealthRiskAssessment;
import com.dalvovia.switchplus.event.HealthRiskAssessmentEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetRiskAssessmentNetwork extends BaseNetwork {
    private final int controllerId;

    public GetRiskAssessmentNetwork(int controllerId) {
        super(NetworkHelper.priorityOf(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Any cancel reason reaches this post, including a reached retry limit or a CANCEL from
        // shouldReRunOnThrowable, so a screen waiting on this job hears of a dropped run.
        EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessmentFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();
        String userToken = UserUtil.getToken(context);

        Builders.Any.B request = null;

        // The language goes in as a query parameter on the built URL, then appendParams adds
        // mobile and token as name and value pairs, so the user token travels in the URL.
        String url = NetworkHelper.appendParams(NetworkHelper.buildUrl(new StringBuilder(), NetworkURL.HostAndSERVER,
                "/Json/", "GetHealthRiskAssessment")
                .appendQueryParameter("language", lang), "mobile", os, "token", userToken);

        request = Ion.with(context)
                .load(url);

        // MAX_TIMEOUT gives a 60 second timeout.
        request.setTimeout(MAX_TIMEOUT);
        request.addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.awaitResult(
                request);

        // A cancel during the blocking wait stops the run here, so no result event follows the
        // failure event that onCancel posts.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        // When data is null, OnGetAssessmentFailed is posted.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            ArrayList<HealthRiskAssessment> healthRiskAssessments;
            // Type 1 is the only value read as success, so any other type posts the failure event
            // even though data came back.
            if (type == 1) {
                healthRiskAssessments = HealthRiskAssessment.toList(data);
                EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessment(healthRiskAssessments, type));
            } else {
                EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessmentFailed());
            }
            // checkResponse runs after the event is posted, for success and failure types alike,
            // and only when the envelope's show flag is set.
            if(showResponse){
                BaseNetwork.checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new HealthRiskAssessmentEvent.OnGetAssessmentFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // With runCount 1 the delay is 1000 ms and with runCount 2 it is 2000 ms. A throwable that
        // isRetryable refuses gets CANCEL, which leads to onCancel.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // The queue treats this as a cap on total runs, so a second failed run is cancelled
        // instead of tried a third time.
        return 2;
    }
}
