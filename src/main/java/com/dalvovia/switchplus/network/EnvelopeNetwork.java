package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import util.common.network.helper.NetworkHelper;

/**
 * Shared run of the jobs that read the reply envelope: ask the URL, hand type 1 data to onReply
 * and report any other type (or a cancel) through onFailed.
 */
public abstract class EnvelopeNetwork extends BaseNetwork {

    protected final int controllerId;

    protected EnvelopeNetwork(int controllerId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
    }

    /** The URL of a GET job, built from the language, OS and session token. */
    protected String url(String lang, String os, String token) {
        return null;
    }

    /** The request; a GET of url() unless a job posts. */
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        return Ion.with(context).load(url(lang, os, token)).setTimeout(MAX_TIMEOUT);
    }

    /** A POST whose values all travel in the URL. */
    protected Builders.Any.F post(Context context, String url) {
        return Ion.with(context).load("POST", url).setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json");
    }

    /** The reply types handed to onReply; others go to onFailed. */
    protected boolean accepts(int type) {
        return type == TYPE_1;
    }

    protected abstract void onReply(int type, String data) throws Exception;

    protected abstract void onFailed();

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = NetworkHelper.getResponse(request(context, LangUtils.getLang(context),
                MyMobileInfo.getOS(), UserUtil.getToken(context)));
        if (isCancelled())
            return;
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        String data = baseObject.getData();
        if (data != null) {
            int type = baseObject.getType();
            if (accepts(type))
                onReply(type, data);
            else
                onFailed();
            if (baseObject.isShow())
                checkResponse(data, type);
        } else {
            onFailed();
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        onFailed();
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
