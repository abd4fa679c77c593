/*
 * Posts a status change for an activity, sending language, OS, token, activity id, status and an
 * optional QR code as multipart parts, and reports the result through ActivityEvent on the
 * EventBus. A reply with data and type 1 posts OnUpdate carrying the raw data, and any other reply
 * posts OnUpdateFailed. onCancel also posts OnUpdateFailed when the job is cancelled or a
 * throwable is not retryable.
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
import com.dalvovia.switchplus.event.ActivityEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostStatusQRActivityNetwork extends BaseNetwork {
    /**
     * Sent as its decimal string, so activityId 42 becomes the part value "42".
     */
    private int activityId;
    private final String status;
    private final String qrCode;

    public PostStatusQRActivityNetwork(int controllerId,
                                       int activityId,
                                       String status,
                                       @Nullable String qrCode) {
        super(IonJobHelper.networkParams(1000));
        this.activityId = activityId;
        this.status = status;
        // May be null, as the parameter is marked. It is stored and passed as the QRCode part as
        // it is.
        this.qrCode = qrCode;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String url = NetworkURL.postStatusQrActivity();

        Response<String> response = IonJobHelper.getMultipartStringResponse(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile",MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("activityId",String.valueOf(activityId))
                .setMultipartParameter("status",status)
                .setMultipartParameter("QRCode",qrCode));

        // A job cancelled while the request ran returns here without posting, leaving the failure
        // event to onCancel.
        if (isCancelled())
            return;

        BaseObject base = BaseObject.fromJson(response.getResult());

        boolean show = base.isShow();

        String data;

        // When data is null, the failure event is posted and checkResponse does not run.
        if (base.getData() != null) {

            data = base.getData();

            int type = base.getType();

            if (type == 1) {
                EventBus.getDefault().post(new ActivityEvent.OnUpdate(data,type));
            } else {
                EventBus.getDefault().post(new ActivityEvent.OnUpdateFailed());
            }

            // checkResponse gets the data and type after the result event is posted, whatever the
            // type.
            if (show)
                checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new ActivityEvent.OnUpdateFailed());
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ActivityEvent.OnUpdateFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Each retry waits 1000 ms doubled once per earlier run, so 1000 ms after the first run
        // and 2000 ms after the second.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Caps how many times the queue runs this job before it is cancelled and onCancel posts
        // OnUpdateFailed.
        return 2;
    }
}
