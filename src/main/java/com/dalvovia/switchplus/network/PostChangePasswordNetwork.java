/*
 * Changes the user's password on the server as a queued job and reports the result through
 * ProfileEvent on the default EventBus. Language and OS go into the URL from
 * NetworkURL.postChangePassword, and the rest goes into a multipart body. The BaseObject reply
 * decides the event. Type 0 or 1 with data gives OnPasswordUpdate carrying the message and type,
 * and everything else gives OnPasswordUpdateFailed.
 */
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
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostChangePasswordNetwork extends BaseNetwork {

    private final int controllerId;
    private final String newPass;
    private final String oldPas;

    /**
     * The arguments come new password first, then old, which is the reverse of their order in the
     * form body.
     */
    public PostChangePasswordNetwork(int controllerId, String newPass, String oldPas) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
        this.newPass = newPass;
        this.oldPas = oldPas;
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Any cancellation, including reaching the retry limit, reports a failed update, so
        // listeners are not left without a result.
        EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postChangePassword(LangUtils.getLang(context), MyMobileInfo.getOS());

        // The token and both passwords travel in the form body, not in the URL.
        Response<String> response = RequestHelper.executeMultipart(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("oldPassword", oldPas)
                .setMultipartParameter("newPassword", newPass)
        );

        // If the job was cancelled mid-request, nothing is posted here, because onCancel already
        // covers it.
        if (isCancelled()) {
            return;
        }


        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();

        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();

            // Type 0 is forwarded as a success event, so listeners must check the type it carries;
            // for example, type 0 arrives as OnPasswordUpdate(message, 0).
            if (type == 1 || type == 0) {
                EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdate(message, type));
            } else {
                EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed());
            }

            if (isShow) BaseNetwork.checkResponse(message, type);
        } else {
            EventBus.getDefault().post(new ProfileEvent.OnPasswordUpdateFailed());
        }
    }
}
