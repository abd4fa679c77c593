/*
 * Posts a chat message with optional media to a messaging channel as a queued job, calling the
 * service directly through Ion instead of RequestHelper. onRun sends body, sender and media id as
 * multipart fields with HTTP basic authentication and blocks on the JSON reply. It rethrows any
 * transport exception so the retry policy sees it, and hands a non-empty reply to Twilio.toData.
 * No event is posted on success or on cancellation.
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

public class PostChannelMessageNetwork extends BaseNetwork {

    private final String textMessage;
    private final String sender;
    private final String channelSID;
    private final String mediaSid;

    public PostChannelMessageNetwork(String textMessage, String sender, String channelSID, String mediaSid) {
        super(RequestHelper.priority(1000));

        this.textMessage = textMessage;
        this.sender = sender;
        this.channelSID = channelSID;
        this.mediaSid = mediaSid;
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
        // The channel SID is passed to NetworkURL.postChannelMessage to build the target URL.
        String url = NetworkURL.postChannelMessage(channelSID);

        // get() blocks the job thread until the reply arrives or MAX_TIMEOUT expires. withResponse
        // keeps any exception on the Response instead of throwing it.
        Response<JsonObject> response = Ion.with(context)
                .load("POST", url)
                .setTimeout(MAX_TIMEOUT)
                .basicAuthentication("YOUR_TWILIO_ACCOUNT_SID", "YOUR_TWILIO_AUTH_TOKEN")
                .setMultipartParameter("Body", textMessage)
                .setMultipartParameter("From", sender)
                .setMultipartParameter("MediaSid", mediaSid)
                .asJsonObject()
                .withResponse()
                .get();

        if (isCancelled()) {
            return;
        }
        // Rethrowing hands network errors to shouldReRunOnThrowable, which may schedule one
        // backoff retry.
        if (response.getException() != null) {
            throw response.getException();
        }
        // An empty JSON object such as {} is skipped without parsing.
        if (response.getResult() != null && response.getResult().size() != 0) {
            Twilio.toData(response.getResult());
        }


    }
}
