/*
 * Uploads one blood pressure reading as a queued job and announces the result on the default
 * EventBus. Every value goes into the URL built by NetworkURL.postTrackerBP: language, OS, token,
 * reading id, date, systolic, diastolic and the exercise flag. The reply is parsed as a
 * BaseObject. Only a reply of type 1 with data yields OnUpdate, and anything else yields
 * OnUpdateFailed.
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
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostBloodPressureNetwork extends BaseNetwork {

    private final int controllerId;
    private final TrackerItem item;

    public PostBloodPressureNetwork(int controllerId, TrackerItem item) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
        this.item = item;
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

        // This is the same TrackerEvent.OnUpdateFailed the blood sugar upload posts, so the event
        // alone does not say which tracker failed.
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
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
        String url = NetworkURL.postTrackerBP(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context),
                item.getId(), item.getDate(), item.getSystolic(), item.getDiastolic(), item.getDidExercise());

        // With no method given, Ion sends this as a GET with no body. The readings reach the
        // server only through the URL, and MAX_TIMEOUT bounds the wait.
        Response<String> response = RequestHelper.execute(Ion.with(context)
                .load(url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Type", "application/json")
        );

        if (isCancelled()) {
            return;
        }


        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();

        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();

            // Unlike the appointment and password jobs, type 0 counts as failure here, so a reply
            // of type 0 posts OnUpdateFailed.
            if (type == 1) {
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(message, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }

            // checkResponse runs whenever isShow is set, whichever event was posted above.
            if (isShow) BaseNetwork.checkResponse(message, type);
        } else {
            EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
        }
    }
}
