/*
 * Sends a GET request for an acknowledge key and, when the reply carries data, posts a
 * rebate-submitted event for type 1 or a failed event for any other type on the EventBus. The job
 * queue calls onRun; a retryable throwable reruns it with backoff, and any other throwable, or
 * running out of retries, ends in onCancel, which posts its own failure event.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.ion.job.IonJobHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;

import org.greenrobot.eventbus.EventBus;

public class PostPurchaseRebateAfterSubmit extends BaseNetwork {

    private final int controllerId;

    /**
     * Public and initialised to an empty string, but the only constructor overwrites it with the
     * caller's key, which NetworkURL.getAcknowledge turns into the request URL.
     */
    public String acknowledgeKey = "";

    public PostPurchaseRebateAfterSubmit(int controllerId,String acknowledgeKey) {
        super(IonJobHelper.networkParams(1000));
        this.controllerId = controllerId;
        this.acknowledgeKey = acknowledgeKey;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String url = NetworkURL.getAcknowledge(acknowledgeKey);


        // MAX_TIMEOUT sets a 60-second timeout in milliseconds.
        Response<String> response = IonJobHelper.getStringResponse(Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json"));

        // A job cancelled while the request was in flight stops here, so no result event follows
        // the one onCancel posts.
        if (isCancelled())
            return;

        BaseObject base = BaseObject.fromJson(response.getResult());
        boolean show = base.isShow();
        String data;

        if (base.getData() != null) {
            data = base.getData();

            int type = base.getType();

            // Type 1 is the only value treated as success, and only the type, not the data, goes
            // into the event.
            if (type == 1) {

                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseRebateAfterSubmit(type));

            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseRebateAfterSubmitFailed());
            }
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // createExponentialBackoff doubles the 1000 ms base on each run: runCount 1 waits 1000 ms,
        // runCount 2 waits 2000 ms.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
