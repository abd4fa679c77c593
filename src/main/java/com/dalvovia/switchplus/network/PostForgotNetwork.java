package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.ForgotEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Forgot user ID (isForgotId, text is the e-mail) or forgot password (text is the user ID). Every reply
 * type is posted as OnForgot, so the screen can tell success (1) from a refusal.
 */
public class PostForgotNetwork extends BaseNetwork {
    private final boolean isForgotId;
    private final String text;

    public PostForgotNetwork(boolean isForgotId, String text) {
        super(RequestHelper.priority(1000));
        this.isForgotId = isForgotId;
        this.text = text;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ForgotEvent.OnForgotFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = RequestHelper.executeMultipart(Ion.with(context).load("POST", NetworkURL.postForgot()).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("isForgotId", String.valueOf(isForgotId))
                .setMultipartParameter("text", text));
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        // Null data posts no event.
        if (object.getData() != null) {
            String data = object.getData();
            int type = object.getType();
            EventBus.getDefault().post(new ForgotEvent.OnForgot(data, type));
            if (object.isShow()) BaseNetwork.checkResponse(data, type);
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
