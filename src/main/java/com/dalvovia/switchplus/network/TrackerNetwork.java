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

import support.network.request.helper.RequestHelper;

/**
 * Shared run of the tracker list and goal jobs: GET the URL, read the reply envelope, hand type 1
 * data to onReply and report any other type (or a cancel) through onFailed.
 */
public abstract class TrackerNetwork extends BaseNetwork {

    protected final int controllerId;

    protected TrackerNetwork(int controllerId) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
    }

    protected abstract String url(String lang, String os, String token);

    protected Response<String> request(Context context, String lang, String os, String token) throws Exception {
        Builders.Any.B b = Ion.with(context).load(url(lang, os, token)).setTimeout(MAX_TIMEOUT);
        return RequestHelper.execute(b);
    }

    protected abstract void onReply(int type, String data) throws Exception;

    protected abstract void onFailed();

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = request(context, LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context));
        if (isCancelled())
            return;
        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        String data = baseObject.getData();
        if (data != null) {
            int type = baseObject.getType();
            if (type == TYPE_1)
                onReply(type, data);
            else
                onFailed();
            if (baseObject.isShow())
                checkResponse(data, type);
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
