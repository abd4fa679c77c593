package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.support.outline.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.HCPContact;
import com.dalvovia.switchplus.event.HCPContactEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the clinics the patient can message and reports them through HCPContactEvent.
 */
public class GetHCPContactNetwork extends BaseNetwork {
    private final int controllerId;

    public GetHCPContactNetwork(int controllerId) {
        super(NetworkHelper.priorityOf(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new HCPContactEvent.OnHCPContactFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getHCPContact(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context));

        Response<String> response = (Response<String>) NetworkHelper.awaitResult(
                Ion.with(context).load(url).setTimeout(60 * 1000));

        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1) {
                EventBus.getDefault().post(new HCPContactEvent.OnHCPContact(HCPContact.toList(data), type));
            } else {
                EventBus.getDefault().post(new HCPContactEvent.OnHCPContactFailed());
            }
            if (baseObject.isShow()) {
                BaseNetwork.checkResponse(data, type);
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
