/*
 * Logs in by posting the user's credentials and device details as form fields, then acts on the
 * reply type. On a login type it reads four fields from the reply data, saves the token, store
 * token and user ID through UserUtil, empties the saved dashboard and posts OnLogin. Any other
 * type, or a reply without data, posts OnFail. A thrown exception goes to shouldReRunOnThrowable,
 * which either schedules another run or cancels the job, and onCancel then posts OnFail.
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
import com.dalvovia.switchplus.entity.Login;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Job that logs in with a user ID and password (request code 65537). It stores the token, the
 * store token and the user ID, and reports the outcome as a LoginEvent.
 */
public class LoginNetwork extends BaseNetwork {

    private final int controllerId;
    private final Login login;

    public LoginNetwork(int controllerId, Login login) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
        this.login = login;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // Runs when the queue abandons the job, so the screen still receives OnFail when no reply
        // was handled.
        EventBus.getDefault().post(new LoginEvent.OnFail());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        // The password travels in the form body, not in the URL.
        Builders.Any.U request = Ion.with(context)
                .load("POST", NetworkURL.login())
                .setTimeout(MAX_TIMEOUT)
                .setBodyParameter("userId", text(login.getUserId()))
                .setBodyParameter("password", text(login.getPassword()))
                .setBodyParameter("mobile", text(login.getMobile()))
                .setBodyParameter("screenWidth", text(login.getScreenWidth()))
                .setBodyParameter("screenHeight", text(login.getScreenHeight()))
                .setBodyParameter("osVersion", text(login.getOsVersion()))
                .setBodyParameter("model", text(login.getModel()))
                .setBodyParameter("language", text(login.getLanguage()))
                .setBodyParameter("notificationToken", text(login.getNotificationToken()))
                .setBodyParameter("Build", text(login.getBuild()))
                .setBodyParameter("hostId", text(login.getHostId()));

        Response<String> response = NetworkHelper.getResponse(request);

        // Once cancelled, the job stops here without touching the saved token or posting anything;
        // onCancel has its own failure event.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        String data = baseObject.getData();
        if (data != null) {
            int type = baseObject.getType();
            // Types 2 and 3 (update available / required) carry the same login data as type 1.
            if (type == TYPE_1 || type == TYPE_2 || type == TYPE_3) {
                JSONObject jsonObject = new JSONObject(data);
                // getString and getBoolean throw a JSONException when a field is missing or of the
                // wrong kind. That exception is routed to shouldReRunOnThrowable before any value
                // is saved.
                String token = jsonObject.getString("token");
                boolean isRequirePasswordChanged = jsonObject.getBoolean("isRequirePasswordChanged");
                boolean isRequireTncAcceptance = jsonObject.getBoolean("isRequireTncAcceptance");
                String tokenStore = jsonObject.getString("tokenStore");
                // Saving happens before OnLogin is posted, so a listener that reads the token on
                // that event gets the new one.
                UserUtil.setToken(context, token);
                UserUtil.setStoreToken(context, tokenStore);
                UserUtil.setUserId(context, login.getUserId());
                UserUtil.setDashboard(context, "");
                EventBus.getDefault().post(new LoginEvent.OnLogin(type, isRequirePasswordChanged, isRequireTncAcceptance));
            } else {
                EventBus.getDefault().post(new LoginEvent.OnFail());
            }

            // Checked for every reply with data, whatever its type, so a failed login can still
            // pass its data and type to checkResponse after OnFail is posted.
            if (baseObject.isShow()) {
                checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new LoginEvent.OnFail());
        }
    }

    /**
     * Turns a null field into an empty string, so each of the eleven form fields is always present
     * in the body.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A retryable throwable gets an exponential backoff starting from 1000 ms, with the wait
        // growing as runCount grows; anything else cancels the job at once.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Counts every run, so the login is tried at most twice before the queue cancels it and
        // onCancel posts OnFail.
        return 2;
    }
}
