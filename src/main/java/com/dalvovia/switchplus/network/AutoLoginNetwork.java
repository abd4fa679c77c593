/*
 * Queued job that logs in again with a token given by the caller. It sends the token with device,
 * screen, OS, language, build and notification-token details as query parameters, then reads the
 * wrapped reply. On reply types 1, 2 or 3 it saves the new tokens and posts OnAutoLogin. Other
 * types, null data and cancellation post OnAutoLoginFailed. Host-lookup failures and timeouts are
 * retried with backoff through BaseNetwork.isRetryable.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.BuildConfig;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AutoLoginNetwork extends BaseNetwork {

    private final int controllerId;
    private final String token;
    private final String notificationToken;

    public AutoLoginNetwork(int controllerId, String token, String notificationToken) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;

        this.token = token;
        this.notificationToken = notificationToken;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Runs when the queue gives up on the job. After BaseNetwork posts the ExceptionEvent,
     * subscribers also receive OnAutoLoginFailed.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new LoginEvent.OnAutoLoginFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // Uses the token given to the constructor rather than the one saved in UserUtil, which is
        // replaced below on success.
        String token = this.token;
        String mobile = MyMobileInfo.getOS();
        String screenWidth = String.valueOf(Util.getWidth(context));
        String screenHeight = String.valueOf(Util.getHeight(context));
        String osVersion = String.valueOf(MyMobileInfo.getVersionSDK());
        String model = MyMobileInfo.getModel();
        String notificationToken = this.notificationToken;
        // The Build value is the compiled BuildConfig.VERSION_CODE, not read from the package info.
        String build = String.valueOf(BuildConfig.VERSION_CODE);
        String language = LangUtils.getLang(context);

        Uri.Builder builder = NetworkHelper.buildUri(new StringBuilder(), NetworkURL.SWITCHPLUS_HOST, "/Json/", "Login")
                .appendQueryParameter("token", token)
                .appendQueryParameter("mobile", mobile)
                .appendQueryParameter("screenWidth", screenWidth)
                .appendQueryParameter("screenHeight", screenHeight)
                .appendQueryParameter("osVersion", osVersion)
                .appendQueryParameter("model", model)
                .appendQueryParameter("language", language);

        String url = NetworkHelper.appendParamsAndBuild(builder, "notificationToken", notificationToken,"Build",build);

        Builders.Any.B request = Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json");

        // Waits for the reply or a failure, bounded by MAX_TIMEOUT (60 s). Anything thrown here
        // goes to shouldReRunOnThrowable.
        Response<String> response = NetworkHelper.getResponse(request);

        // If the job was cancelled while the request was in flight, the reply is dropped and
        // nothing is posted from here.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean showError = baseObject.isShow();

        String data = baseObject.getData();
        // When data is null, OnAutoLoginFailed is posted.
        if (data != null) {
            int type = baseObject.getType();
            // Types 1, 2 and 3 all count as a successful login, and the type value is passed on in
            // OnAutoLogin.
            if (type == TYPE_2 || type == TYPE_1 || type == TYPE_3) {
                // getString and getBoolean throw JSONException when a key is missing or has the
                // wrong type. That is not retryable, so the job is cancelled and onCancel posts
                // the failure.
                JSONObject jsonObject = new JSONObject(data);
                String newToken = jsonObject.getString("token");
                boolean isRequirePasswordChanged = jsonObject.getBoolean("isRequirePasswordChanged");
                boolean isRequireTncAcceptance = jsonObject.getBoolean("isRequireTncAcceptance");
                String tokenStore = jsonObject.getString("tokenStore");
                // Both tokens are saved and the stored dashboard value is cleared before
                // OnAutoLogin is posted.
                UserUtil.setToken(context, newToken);
                UserUtil.setStoreToken(context, tokenStore);
                UserUtil.setDashboard(context, "");
                EventBus.getDefault().post(new LoginEvent.OnAutoLogin(newToken, type,isRequirePasswordChanged,isRequireTncAcceptance));
            }
            else
                EventBus.getDefault().post(new LoginEvent.OnAutoLoginFailed());


            // Checked for every non-null reply the server flags. For types 1 to 3, checkResponse
            // does nothing. For a type of zero or less with non-empty data, it posts an
            // ExceptionEvent. Example: type 0 with data "x" gives OnAutoLoginFailed, then an error
            // with code 0 and message "x".
            if (showError) {
             checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new LoginEvent.OnAutoLoginFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only host-lookup failures, timeouts and a MyException with code Integer.MIN_VALUE are
        // retried. The delay grows exponentially with runCount from a 1000 ms base.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Once runCount reaches 2, the queue stops retrying and cancels the job.
        return 2;
    }
}
