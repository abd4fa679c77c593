/*
 * Saves one weight entry taken from a TrackerItem. It sends the item's ID, date and weight, along
 * with the language, OS and token, as a multipart POST. onRun blocks until the reply arrives and
 * parses it through BaseObject. A reply of type 1 posts TrackerEvent.OnUpdate, and anything else,
 * including cancellation, posts TrackerEvent.OnUpdateFailed.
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
import com.dalvovia.switchplus.entity.TrackerItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostWeightNetwork extends BaseNetwork{
    private final int controllerId;
    /**
     * Read only in onRun, where its id, date and weight become the ID, LogDate and Weight parts.
     */
    private final TrackerItem item;

    public PostWeightNetwork(int controllerId, TrackerItem item) {
        super(  new Params(1)
                .requireNetwork()
                .setDelayMs(1000)
        );
        this.controllerId = controllerId;
        this.item = item;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {

        // ID and Weight are turned into text with String.valueOf, so an id of 5 is sent as "5";
        // LogDate is sent as the item stores it. No setTimeout call is made, so Ion's default
        // timeout applies.
        Future<Response<String>> getData = Ion.with(getApplicationContext())
                .load("POST", NetworkURL.postTrackerWeight())
                .setMultipartParameter("language", LangUtils.getLang(getApplicationContext()))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(getApplicationContext()))
                .setMultipartParameter("ID", String.valueOf(item.getId()))
                .setMultipartParameter("LogDate", item.getDate())
                .setMultipartParameter("Weight", String.valueOf(item.getWeight()))
                .asString().withResponse();

        Response<String> response = getData.get();

        // A job that was cancelled during the wait posts nothing here; onCancel posts the failure
        // event.
        if(isCancelled()){
            return;
        }

        String json = response.getResult();
        BaseObject object = BaseObject.fromJson(json);

        boolean isShow = object.isShow();
        String data = object.getData();

        if(data != null){
            String message = object.getData();
            int type = object.getType();

            // PostUploadHBA1CDataNetwork posts the same event classes, so a subscriber cannot tell
            // from the event type which of the two jobs replied.
            if(type == 1) {
                EventBus.getDefault().post(new TrackerEvent.OnUpdate(message, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }

            if(isShow) {
                // This runs after the event, with the data string as the message, whenever isShow
                // is true.
                checkResponse(message, type);
            }

        } else {
            EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if(isRetryable(throwable)){
            // isRetryable decides whether to retry; runCount 1 waits 1000 ms, and each later run
            // doubles the wait.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // After two runs the job is cancelled, and onCancel posts OnUpdateFailed.
        return 2;
    }

    @Override
    public void onAdded() {
    }
}
