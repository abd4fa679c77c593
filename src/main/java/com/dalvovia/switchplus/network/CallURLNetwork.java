/*
 * Queued job that fetches a URL given by the caller and posts OnSent with the reply's data and
 * type, whatever they are. Cancellation posts OnSentFailed after the ExceptionEvent. Replies the
 * server flags are also passed through checkResponse.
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
import com.dalvovia.switchplus.event.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class CallURLNetwork extends BaseNetwork {

    private final String url;
    private final int controllerId;

    public CallURLNetwork(int controllerId, String url) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;

        this.url = url;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new UrlEvent.OnSentFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // The URL is loaded exactly as given, with no token, language or OS parameters added.
        Builders.Any.B request = Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.getResponse(request);

        // A reply that arrives after cancellation is dropped without any event.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean showError = baseObject.isShow();

        String data = baseObject.getData();
        int type = baseObject.getType();

        // Posted before any error check, even when data is null or the type is zero or less, so
        // subscribers have to check the type themselves.
        EventBus.getDefault().post(new UrlEvent.OnSent(data, type));

        if (showError) {
            checkResponse(baseObject.getData(), type);
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only failures that isRetryable accepts are retried, with backoff from 1000 ms. Anything
        // else cancels the job, which then posts OnSentFailed.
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
