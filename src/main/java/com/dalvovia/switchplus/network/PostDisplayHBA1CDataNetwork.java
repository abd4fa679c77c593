/*
 * Runs a background job that fetches HbA1c readings by POSTing only the language, mobile OS and
 * UserUtil token. When the reply has type 1, its data is converted with HBA1CItem.toList and
 * posted as TrackerEvent.OnGetHBA1C together with the type. Any other type, a null data field, or
 * a job that ends in onCancel posts TrackerEvent.OnUpdateFailed. The failure event is therefore
 * shared with other tracker updates, and a listener cannot tell from it which request failed.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shared.network.job.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.HBA1CItem;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.TrackerUtil;
import com.dalvovia.switchplus.util.UserUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PostDisplayHBA1CDataNetwork extends BaseNetwork {

    private final int controllerId;

    public PostDisplayHBA1CDataNetwork(int controllerId) {
        super(NetworkHelper.timeoutParams(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    /**
     * The queue calls this when it abandons the job, so a fetch that never succeeds still reaches
     * listeners as OnUpdateFailed.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postDisplayHBA1CData();
        LangUtils.getLang(context);
        MyMobileInfo.getOS();
        UserUtil.getToken(context);
        TrackerUtil.getTrackerProvider(context);
        // The request has no body beyond the three common parts; the server picks the readings
        // from the token.
        Response<String> response = NetworkHelper.execute(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context)));

        // A cancelled job returns here without parsing the reply or posting anything.
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        boolean isShow = object.isShow();
        String resData = object.getData();
        // With null data, the failure event is posted.
        if (resData != null) {
            String data = object.getData();
            int type = object.getType();

            // Only type 1 is parsed; the list is built before posting, so listeners receive
            // HBA1CItem objects rather than the raw data string.
            if(type == 1) {
                ArrayList<HBA1CItem> hba1cItems = HBA1CItem.toList(data);
                EventBus.getDefault().post(new TrackerEvent.OnGetHBA1C(hba1cItems, type));
            } else {
                EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
            }

            // checkResponse runs whenever isShow is set, after the success or failure event.
            if(isShow) BaseNetwork.checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new TrackerEvent.OnUpdateFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off exponentially from 1000 ms; others cancel the job at once.
        if(isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // One retry after the first run, then onCancel posts OnUpdateFailed.
        return 2;
    }
}
