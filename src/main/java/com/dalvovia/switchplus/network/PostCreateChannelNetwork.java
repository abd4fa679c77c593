/*
 * Creates a messaging channel for a clinic and member pair as a queued job and announces it with
 * TwilioEvent.ChannelCreation. onRun posts a multipart UniqueName with HTTP basic authentication
 * and waits for the JSON reply. It rethrows transport errors for the retry policy and turns a
 * non-empty reply into a Twilio object. Cancellation posts the same event with an empty Twilio, so
 * listeners handle one event type for both outcomes.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.Twilio;
import com.dalvovia.switchplus.event.TwilioEvent;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostCreateChannelNetwork extends BaseNetwork {

    private final String clinicID;
    private final String clinicName;

    public PostCreateChannelNetwork(String clinicID, String clinicName) {
        super(RequestHelper.priority(1000));
        this.clinicID = clinicID;
        this.clinicName = clinicName;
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
        // A channel without a SID tells the waiting screen that creation failed.
        EventBus.getDefault().post(new TwilioEvent.ChannelCreation(new Twilio(), clinicID, clinicName));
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
        String url = NetworkURL.postCreateChannel();

        // UniqueName joins the clinic id and member id with a hyphen, so clinic 12 and member 345
        // give 12-345, one name per member per clinic.
        Response<JsonObject> response = Ion.with(context)
                .load("POST", url)
                .setTimeout(MAX_TIMEOUT)
                .basicAuthentication("YOUR_TWILIO_ACCOUNT_SID","YOUR_TWILIO_AUTH_TOKEN")
                .setMultipartParameter("UniqueName", clinicID + "-" + UserUtil.getMemberId(getApplicationContext()))
                .asJsonObject()
                .withResponse()
                .get();

        if (isCancelled()) {
            return;
        }


        // Errors held by the response are rethrown so shouldReRunOnThrowable can back off 1000 ms
        // and try once more.
        if (response.getException() != null) {
            throw response.getException();
        }

        // An empty JSON reply posts no event at all.
        if (response.getResult() != null && response.getResult().size() != 0) {
            Twilio twilio = Twilio.toData(response.getResult());
            EventBus.getDefault().post(new TwilioEvent.ChannelCreation(twilio,clinicID,clinicName));
        }

    }
}
