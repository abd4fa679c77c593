package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.Purchase.BrandByProgram;
import com.dalvovia.switchplus.entity.Purchase.NewPurchaseEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the clinics of a program with the brands each sells, and posts
 * NewPurchaseEvent.OnGetBrandByProgram.
 */
public class GetBrandByProgramNetwork extends BaseNetwork {
    private final String programId;


    public GetBrandByProgramNetwork(String programId) {
        super(NetworkHelper.createJobParams(1000));
        this.programId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgramFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getBrandByProgram(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), programId);

        Response<String> response = NetworkHelper.getResponse(Ion.with(context).load(url).setTimeout(MAX_TIMEOUT));

        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1) {
                EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgram(type, BrandByProgram.fromJson(data)));
            } else {
                EventBus.getDefault().post(new NewPurchaseEvent.OnGetBrandByProgramFailed());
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
