/*
 * Sets the brand for a redemption by sending the redemption ID and brand ID, along with the
 * language, OS and token, as a multipart POST. It reports the server's reply as a ScanQrEvent on
 * EventBus. No setTimeout call is made, so Ion's own default timeout applies. A reply of type 0 or
 * 1 posts OnGetData with the data string. Any other type, a reply without data, and cancellation
 * post OnGetDataFailed.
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
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateRedemptionBrand extends BaseNetwork{
    private final int controllerId;
    /**
     * The constructor overwrites the null starting values, and both IDs are sent exactly as passed
     * in.
     */
    private String redemptionId = null;
    private String brandId = null;

    public PostUpdateRedemptionBrand(int controllerId, String redemptionId, String brandId) {
        super(  new Params(1)
                .requireNetwork()
                .setDelayMs(1000)
        );
        this.controllerId = controllerId;
        this.redemptionId = redemptionId;
        this.brandId = brandId;

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // The failure event is posted after the base class's onCancel has run.
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    @Override
    public void onRun() throws Throwable {

        Future<Response<String>> getData = Ion.with(getApplicationContext())
                .load("POST", NetworkURL.postUpdateRedemptionBrand())
                .setMultipartParameter("language", LangUtils.getLang(getApplicationContext()))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(getApplicationContext()))
                .setMultipartParameter("redemptionId", redemptionId)
                .setMultipartParameter("brandId", brandId)
                .asString().withResponse();

        // Blocks the job thread until Ion returns the reply.
        Response<String> response = getData.get();

        // A job that was cancelled during the wait posts nothing here and leaves the reply to
        // onCancel.
        if(isCancelled()){
            return;
        }

        String json = response.getResult();
        BaseObject object = BaseObject.fromJson(json);

        boolean isShow = object.isShow();
        String data = object.getData();

        // A reply without data posts OnGetDataFailed.
        if(data != null){
            String message = object.getData();
            int type = object.getType();

            // Types 0 and 1 both post OnGetData, so subscribers must read the type to tell them
            // apart; for example, type 2 posts OnGetDataFailed instead.
            if(type == 1 || type == 0) {
                EventBus.getDefault().post(new ScanQrEvent.OnGetData(message, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
            }

            if(isShow) {
                // This runs after the event, with the data string as the message, whenever isShow
                // is true.
                checkResponse(message,type);
            }
        } else {
            EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if(isRetryable(throwable)){
            // isRetryable decides whether to retry; the wait starts at 1000 ms and doubles with
            // each run.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Once the job has run twice it is cancelled, and onCancel posts OnGetDataFailed.
        return 2;
    }

    @Override
    public void onAdded() {
    }
}
