/*
 * Loads the step group listing for one monthly id as a queued job and posts the result as
 * GetStepsGroupListingEvent events. onRun builds a GET URL from the language, the OS, the stored
 * user token and the monthly id, waits on the Ion request and parses the reply envelope. On type 1
 * the data becomes a GetStepsGroupListing posted with the type and the lbType given to the
 * constructor. Null data, other types and cancels all post OnGetDetailFailed. Retryable throwables
 * rerun the job after a growing delay, up to two runs in total.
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
import com.dalvovia.switchplus.entity.StepsGroupListing.GetStepsGroupListing;
import com.dalvovia.switchplus.event.GetStepsGroupListingEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetStepsGroupListingNetwork extends BaseNetwork {
    private static final String GROUP_ID = "groupId";

    private final int controllerId;
    private final String monthlyId;
    /**
     * Not sent to the server; it is echoed back in OnGetDetail so the receiver can match the
     * result to its request.
     */
    private final int lbType;

    public GetStepsGroupListingNetwork(int controllerId, int lbType, String monthlyId) {
        super(NetworkHelper.priorityOf(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
        this.monthlyId = monthlyId;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Cancellation posts GetStepsGroupListingEvent.OnGetDetailFailed. A non-1 type posts
     * GetStepsGroupListingEvent.OnGetDetailFailed as well, so a screen sees every failure
     * through that one event.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetailFailed());
    }

    @Override
    public void  onRun() throws Throwable {
        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();

        String userToken = UserUtil.getToken(context);

        Builders.Any.B request = null;
        // The user token is read at run time, not at construction, so a retried run picks up
        // whatever token is stored then.
        String url = NetworkURL.getMonthlySteps(lang, os, userToken, monthlyId);
        request = Ion.with(context)
                .load(url);

        request.setTimeout(MAX_TIMEOUT);
        request.addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.awaitResult(
                request);

        // Skipping the rest on cancel keeps a late success event from following the failure posted
        // by onCancel.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        // Null data posts the failure event.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            GetStepsGroupListing tGetStepsGroupListing;
            // Only type 1 counts as success; the data string is parsed only in that branch.
            if (type == 1) {
                tGetStepsGroupListing = GetStepsGroupListing.fromJson(data);
                EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetail(tGetStepsGroupListing, type, this.lbType));
            } else {
                EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetailFailed());
            }
            // checkResponse follows the event for both branches, gated by the envelope's show
            // flag.
            if(showResponse){
                BaseNetwork.checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new GetStepsGroupListingEvent.OnGetDetailFailed());
        }
    }

    /**
     * Retryable errors back off from 1000 ms, doubling per run. Others cancel and post the
     * GetStepsGroupListingEvent failure.
     */
    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Two total runs, so the 1000 ms backoff after the first failure is the only retry.
        return 2;
    }
}
