package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Forgot password, checked by identity: the user ID with its contact number and date of birth
 * (yyyy-MM-dd). The server answers with a temporary password in its message.
 */
public class PostResetPasswordNetwork extends BaseNetwork {
    private final String userId;
    private final String contactNo;
    private final String dob;

    public PostResetPasswordNetwork(String userId, String contactNo, String dob) {
        super(RequestHelper.priority(1000));
        this.userId = userId;
        this.contactNo = contactNo;
        this.dob = dob;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = RequestHelper.executeMultipart(Ion.with(context).load("POST", NetworkURL.postResetPassword()).setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("userId", userId)
                .setMultipartParameter("contactNo", contactNo)
                .setMultipartParameter("dob", dob));
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        // Null data posts no event.
        if (object.getData() != null) {
            String data = object.getData();
            int type = object.getType();
            if (type == 1 || type == 0)
                EventBus.getDefault().post(new ProfileEvent.OnUpdate(data, type));
            else
                EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed());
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
