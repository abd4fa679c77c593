package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.util.LangUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up: the terms of the programs a scanned QR code offers. token is the answered challenge's token.
 */
public class GetTermsConditionsContentNetwork extends BaseNetwork {
    private final String token;
    private final String code;

    public GetTermsConditionsContentNetwork(String token, String code) {
        super(RequestHelper.priority(1000));
        this.token = token;
        this.code = code;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = RequestHelper.execute(Ion.with(context).load(NetworkURL.getSignUpTermsConditionsContent(token, code, LangUtils.getLang(context))).setTimeout(MAX_TIMEOUT));
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        // Null data posts no event.
        if (object.getData() != null) {
            String data = object.getData();
            int type = object.getType();
            if (type == 1)
                EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContent(TermsConditionsContent.toList(data), type));
            else
                EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentFailed());
            if (object.isShow()) BaseNetwork.checkResponse(data, type);
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
