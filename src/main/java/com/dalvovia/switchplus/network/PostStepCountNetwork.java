/*
 * Uploads step-count data as a multipart POST with language, OS, token and the current tracker
 * provider, then reports the result through TrackerEvent. On a reply with data and type 1, it
 * records the current time as the last step post before posting OnUpdate. Other replies,
 * cancellation and non-retryable throwables post OnUpdateFailed. Only a success moves the
 * last-post time, so a failed or cancelled upload leaves it where it was.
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
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class PostStepCountNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * The step payload given by the caller. It is kept as it is and only encoded by toBase64 when
     * the request is built.
     */
    private final String data;

    public PostStepCountNetwork(int controllerId, String data) {
        super(IonJobHelper.networkParams(1000));
        this.controllerId = controllerId;
        this.data = data;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String url = NetworkURL.postStepCount();

        String language = LangUtils.getLang(context);
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);
        String device = TrackerUtil.getTrackerProvider(context);

        // The step data goes out as the json part after toBase64 converts it. device names the
        // current tracker provider.
        Response<String> response = IonJobHelper.getMultipartStringResponse(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile",MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("device",TrackerUtil.getTrackerProvider(context))
                .setMultipartParameter("json",toBase64(this.data)));

        // A cancellation during the request returns before the reply is read, so the last-post
        // time is not touched.
        if (isCancelled())
            return;

        BaseObject base = BaseObject.fromJson(response.getResult());

        boolean show = base.isShow();

        String data;

        // When data is null, the last-post time stays unchanged and the failure event is posted.
        if (base.getData() != null) {

            data = base.getData();

            int type = base.getType();

            if (type == 1) {

                // new DateTime() is the current moment in the default time zone. It is stored
                // before the event is posted, so listeners already see the updated time.
                TrackerUtil.setLastPostStep(context,new DateTime());
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(data,type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }

            // Runs for any type once data is present, after the success or failure event.
            if (show)
                checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Backoff starts at 1000 ms and doubles per run, so runCount 2 waits 2000 ms.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Caps the runs of this job before the queue cancels it and onCancel posts the failure.
        return 2;
    }
}
