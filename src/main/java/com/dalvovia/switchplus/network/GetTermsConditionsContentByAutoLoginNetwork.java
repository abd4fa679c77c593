/*
 * Loads terms and conditions content during auto login as a queued job and reports it through the
 * AutoLogin variants of ScanQrEvent. The token and code come from the constructor rather than from
 * stored user data, and are passed to NetworkURL.getTermsConditionsContent with the language.
 * After the blocking GET, a type 1 envelope is parsed into a TermsConditionsContent list and
 * posted as OnAutoLoginGetTermsConditionsContent. Other types, null data and cancels post
 * OnAutoLoginGetTermsConditionsContentFailed. The request matches the login variant's; only the
 * posted event classes differ.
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
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.util.LangUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GetTermsConditionsContentByAutoLoginNetwork extends BaseNetwork {
    /**
     * The token is supplied by the caller, so this job can run before any token is stored for the
     * user.
     */
    private final String token;
    private final String code;

    public GetTermsConditionsContentByAutoLoginNetwork(String token, String code) {
        super(NetworkHelper.priorityOf(1000));
        this.token = token;
        this.code = code;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Sharing this failure event with refused replies lets the auto login screen handle every
        // failure in one place.
        EventBus.getDefault().post(new ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Builders.Any.B request = null;

        // The URL builder takes token, code, then language, and is the same call the login variant
        // makes.
        final String url = NetworkURL.getTermsConditionsContent(
                this.token,
                this.code,
                LangUtils.getLang(context)
        );

        request = Ion.with(context)
                .load(url);

        request.setTimeout(MAX_TIMEOUT);
        request.addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.awaitResult(
                request);

        // A cancel during the wait ends the run, so onCancel's failure event is not followed by a
        // result event.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        // Null data posts OnAutoLoginGetTermsConditionsContentFailed.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            ArrayList<TermsConditionsContent> termsConditionsContent;

            // Type 1 alone is success; the list is parsed only in that branch.
            if (type == 1) {
                termsConditionsContent = TermsConditionsContent.toList(data);
                EventBus.getDefault().post(new ScanQrEvent.OnAutoLoginGetTermsConditionsContent(termsConditionsContent, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed());
            }
            if(showResponse){
                // checkResponse runs after either event when the show flag is set.
                BaseNetwork.checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable throwables rerun after 1000 ms; others cancel and post the auto login failure
        // event.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Limits the job to two runs, so a second failure ends in onCancel.
        return 2;
    }
}
