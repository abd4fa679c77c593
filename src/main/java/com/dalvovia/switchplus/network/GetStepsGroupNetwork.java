/*
 * Fetches the list of monthly step dates for the signed-in user as a queued job. onRun builds a
 * GET URL from the language, the OS and the stored user token, waits on the Ion request and parses
 * the reply envelope. A type 1 reply is turned into a list of GetStepsGroupItem and posted as
 * GetMonthlyStepsDateEvent.OnGetList with the constructor's lbType. Failures, null data and
 * cancels post GetStepsGroupEvent.OnGetDetailFailed instead. A listener must subscribe to both
 * event classes to see every outcome.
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
import com.dalvovia.switchplus.entity.StepsGroup.GetStepsGroupItem;
import com.dalvovia.switchplus.event.GetMonthlyStepsDateEvent;
import com.dalvovia.switchplus.event.GetStepsGroupEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetStepsGroupNetwork extends BaseNetwork {
    private final int controllerId;
    private final int lbType;
    private String groupId, startDate, endDate;

    public GetStepsGroupNetwork(int controllerId, int lbType) {
        super(NetworkHelper.priorityOf(1000));
        this.controllerId = controllerId;
        this.lbType = lbType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // The failure goes out as GetStepsGroupEvent, a different class from the
        // GetMonthlyStepsDateEvent used for success.
        EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();
        String userToken = UserUtil.getToken(context);

        Builders.Any.B request = null;
        // Unlike the listing job, no id is sent; only language, OS and token select the dates.
        String url = NetworkURL.getDateMonthlySteps(lang, os, userToken);

        request = Ion.with(context)
                .load(url);

        request.setTimeout(MAX_TIMEOUT);
        request.addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.awaitResult(
                request);

        // On cancel the run ends here, leaving the event from onCancel as the only one posted.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        // When data is null, GetStepsGroupEvent.OnGetDetailFailed is posted.
        if (baseObject.getData() != null) {
            int type = baseObject.getType();
            ArrayList<GetStepsGroupItem> getStepsGroupItem;
            if (type == 1) {
                // getData is called again rather than kept in a local, and the same string is read
                // each time from the same BaseObject.
                getStepsGroupItem = GetStepsGroupItem.toList(baseObject.getData());
                // lbType is not sent to the server and is only passed through in the event.
                EventBus.getDefault().post(new GetMonthlyStepsDateEvent.OnGetList(getStepsGroupItem, type, this.lbType));
            } else {
                EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
            }
            if (showResponse) {
                BaseNetwork.checkResponse(baseObject.getData(), type);
            }
        } else {
            EventBus.getDefault().post(new GetStepsGroupEvent.OnGetDetailFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable throwable waits 1000 ms before the second run; a non-retryable one cancels
        // and posts the failure event.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // The queue stops after two total runs and then calls onCancel.
        return 2;
    }
}
