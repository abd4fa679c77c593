/*
 * Uploads one HBA1C value and its log date as a multipart POST, along with the language, OS and
 * token. It then reports the server's reply as a TrackerEvent on EventBus. onRun blocks until the
 * reply arrives and parses it through BaseObject. A reply of type 1 posts OnUpdate with the data
 * string and type. Other types, a reply without data, used-up retries and cancellation post
 * OnUpdateFailed.
 */
package com.dalvovia.switchplus.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUploadHBA1CDataNetwork extends BaseNetwork{
    private final int controllerId;
    /**
     * These two strings are sent unchanged as the HBA1C and logDate parts; this class does no
     * parsing or format check on them.
     */
    private final String hba1c;
    private final String logDate;

    public PostUploadHBA1CDataNetwork(int controllerId, String hba1c, String logDate) {
        super(  new Params(1)
                .requireNetwork()
                .setDelayMs(1000)
        );
        this.controllerId = controllerId;
        this.hba1c = hba1c;
        this.logDate = logDate;

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // OnUpdateFailed is posted after the base class's onCancel has run.
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        // These values are read when the job runs, so a retry sends the token that is current at
        // that moment.
        String language = LangUtils.getLang(getApplicationContext());
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(getApplicationContext());
        String trackerProvider = TrackerUtil.getTrackerProvider(getApplicationContext());
        Future<Response<String>> getData;
        getData = Ion.with(getApplicationContext())
                .load("POST", NetworkURL.postUploadHBA1CData())
                .setMultipartParameter("language", language)
                .setMultipartParameter("mobile", mobile)
                .setMultipartParameter("token", token)
                .setMultipartParameter("HBA1C", hba1c)
                .setMultipartParameter("logDate", logDate)
                .asString().withResponse();

        // Blocks until Ion returns. No setTimeout call is made here, so Ion's default timeout
        // applies.
        Response<String> response = getData.get();

        // A job that was cancelled during the wait skips the reply handling, and onCancel posts
        // the failure event instead.
        if(isCancelled()){
            return;
        }

        String json = response.getResult();
        BaseObject object = BaseObject.fromJson(json);

        boolean isShow = object.isShow();
        String data = object.getData();
        // A reply without data posts OnUpdateFailed, and checkResponse does not run.
        if(data != null){
            String message = object.getData();
            int type = object.getType();

            if(type == 1) {
                // Unlike the failure event, the success event carries both the data string and the
                // type.
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(message, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }

            if(isShow) {
                // This runs after the event for any type whenever isShow is true.
                checkResponse(message, type);
            }

        } else {
            EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if(isRetryable(throwable)){
            // isRetryable decides whether to retry; the wait is 1000 ms after the first run and
            // doubles after each later run.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // The job is cancelled after its second run, and the failure then arrives through
        // onCancel.
        return 2;
    }

    @Override
    public void onAdded() {
    }
}
