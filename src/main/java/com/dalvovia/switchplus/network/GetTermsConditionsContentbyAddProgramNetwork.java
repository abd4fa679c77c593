package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.support.outline.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.util.LangUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that looks up the program(s) a scanned clinic QR code enrols the signed-in user in, with
 * their terms and conditions, and posts ScanQrEvent.OnGetTermsConditionsContentbyAddProgram.
 */
public class GetTermsConditionsContentbyAddProgramNetwork extends BaseNetwork {

    private final String token;
    private final String code;

    public GetTermsConditionsContentbyAddProgramNetwork(String token, String code) {
        super(NetworkHelper.priorityOf(1000));
        this.token = token;
        this.code = code;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getTermsConditionsContentByAddProgram(token, code, LangUtils.getLang(context));

        Response<String> response = NetworkHelper.awaitResult(Ion.with(context).load(url).setTimeout(MAX_TIMEOUT));

        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1) {
                EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgram(TermsConditionsContent.toList(data), type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed());
            }
            if (baseObject.isShow()) {
                checkResponse(data, type);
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
