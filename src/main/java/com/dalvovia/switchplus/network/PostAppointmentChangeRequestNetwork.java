/*
 * Sends a request to move an appointment to a new date as a queued background job and reports the
 * outcome on the default EventBus. onRun posts a multipart form with language, OS, session token,
 * appointment id and requested date, then parses the reply as a BaseObject. Replies of type 0 or 1
 * with data become OnChangeRequest. Other types, missing data or cancellation of the job become
 * OnChangeRequestFailed.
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
import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostAppointmentChangeRequestNetwork extends BaseNetwork {

    private final int controllerId;
    private final String appointmentId;
    private final String changeDate;


    public PostAppointmentChangeRequestNetwork(int controllerId, String appointmentId, String changeDate) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
        this.appointmentId = appointmentId;
        this.changeDate =  changeDate;

    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public int getRetryLimit() {
        // The job runs at most twice. A first thrown failure goes to shouldReRunOnThrowable, and a
        // second one ends the job through onCancel.
        return 2;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new AppointmentEvent.OnChangeRequestFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable)) {
            // The backoff starts at 1000 ms and doubles with each run, so the retry after a failed
            // first run waits about one second. Errors that are not retryable cancel at once.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postAppointmentChangeRequest();


        Response<String> response = RequestHelper.executeMultipart(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("appointmentId",appointmentId)
                .setMultipartParameter("changeDate",changeDate)

        );


        // A job cancelled during the request returns here without posting, and onCancel posts the
        // failure event instead.
        if (isCancelled()) {
            return;
        }


        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();

        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();

            // Type 0 also counts as an answer and is forwarded with its message, while any other
            // type, such as 2, yields only the failed event.
            if (type == 1 ||  type == 0) {
                EventBus.getDefault().post(new AppointmentEvent.OnChangeRequest(message, type));
            } else {
                EventBus.getDefault().post(new AppointmentEvent.OnChangeRequestFailed());
            }

            if (isShow) BaseNetwork.checkResponse(message, type);
        } else {
            EventBus.getDefault().post(new AppointmentEvent.OnChangeRequestFailed());
        }
    }
}
