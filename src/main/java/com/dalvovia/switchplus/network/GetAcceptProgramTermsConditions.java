/*
 * Queued job that requests the terms-acceptance URL for one program id, using the saved token,
 * language and OS. A type 1 reply posts OnAcceptTermsConditions with the raw data and type. Other
 * types, null data and cancellation post OnOnAcceptTermsConditionsFailed.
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
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class GetAcceptProgramTermsConditions extends BaseNetwork{


    private static final String TAGI="network";
    private final int controllerId;
    private final String programId;


    public GetAcceptProgramTermsConditions(int controllerId, String programId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
        // programId goes into the URL as given, with no check.
        this.programId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new LoginEvent.OnOnAcceptTermsConditionsFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String url = NetworkURL.getAcceptProgramTermsConditions(lang, os, token,programId);


        // There is no setTimeout call here, so Ion's default timeout applies instead of
        // MAX_TIMEOUT.
        Builders.Any.B request = Ion.with(context)
                .load(url)
                .addHeader("Content-Type", "application/json");

        // Waits for the reply or a failure. Anything thrown goes to shouldReRunOnThrowable.
        Response<String> response = NetworkHelper.getResponse(request);

        // A reply received after cancellation is ignored.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean showError = baseObject.isShow();

        String data = baseObject.getData();


        // A null data posts the failure event.
        if (data != null) {
            int type = baseObject.getType();
            // Compares with the literal 1, which is the same value as TYPE_1, and passes data on
            // unparsed.
            if (type == 1) {
                EventBus.getDefault().post(new LoginEvent.OnAcceptTermsConditions(data,type));
            }
            else
                EventBus.getDefault().post(new LoginEvent.OnOnAcceptTermsConditionsFailed());



            // Runs after the result event. A type of zero or less with non-empty data also posts
            // an ExceptionEvent, and other types add nothing.
            if (showError) {
                 checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new LoginEvent.OnOnAcceptTermsConditionsFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Unknown hosts and timeouts are retried with backoff from 1000 ms. Other failures cancel
        // the job, and onCancel then posts the failure event.
        boolean isRetryable=isRetryable(throwable);
        if (isRetryable) {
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
