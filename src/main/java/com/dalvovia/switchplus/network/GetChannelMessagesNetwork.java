/*
 * Fetches one channel's messages with a direct Ion GET, outside the EnvelopeNetwork envelope. The
 * raw JSON object's messages array is turned into Twilio items and posted with the channel SID. No
 * failure event is posted: a cancel, a null result or a missing messages key ends the job
 * silently.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.Twilio;
import com.dalvovia.switchplus.event.TwilioEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that reads the messages of one chat channel from the chat service and reports them through
 * TwilioEvent.TwilioMessages.
 */
public class GetChannelMessagesNetwork extends BaseNetwork {

    private final String channelSID;

    public GetChannelMessagesNetwork(String channelSID) {
        // Job params come from RequestHelper.priority, not from NetworkHelper.createJobParams as
        // in EnvelopeNetwork.
        super(RequestHelper.priority(1000));
        this.channelSID = channelSID;
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }

    /**
     * Only the base cancel handling runs here, so subscribers get no event when the job gives up.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }

    /**
     * Retryable errors rerun with exponential backoff from a 1000 ms base, within the retry limit
     * of 2. Any other error cancels the job.
     */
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
        Response<JsonObject> response = Ion.with(context)
                .load("GET", NetworkURL.getChannelMessages(channelSID))
                .setTimeout(MAX_TIMEOUT)
                .basicAuthentication("YOUR_TWILIO_ACCOUNT_SID", "YOUR_TWILIO_AUTH_TOKEN")
                .asJsonObject()
                .withResponse()
                .get();

        // This check runs after the blocking get(), so a job cancelled during the request drops
        // its reply.
        if (isCancelled() || response.getResult() == null || !response.getResult().has("messages")) {
            return;
        }

        ArrayList<Twilio> messages = new ArrayList<>();
        // getAsJsonArray throws if messages is not an array, and that error then goes through
        // shouldReRunOnThrowable.
        for (JsonElement message : response.getResult().getAsJsonArray("messages")) {
            messages.add(Twilio.toData(message.getAsJsonObject()));
        }
        EventBus.getDefault().post(new TwilioEvent.TwilioMessages(channelSID, messages));
    }
}
