package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseHistoryDetailItem;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that fetches the purchase history of one program ("0" = the first program) and posts
 * PurchaseEvent.OnPurchaseHistoryDetail.
 */
public class GetPurchaseHistoryDetailNetwork extends BaseNetwork {
    private final int controllerId;
    private final String programId;


    public GetPurchaseHistoryDetailNetwork(int controllerId, String programId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
        this.programId = programId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.getPurchaseHistoryDetail(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context), programId);

        Response<String> response = NetworkHelper.getResponse(Ion.with(context).load(url).setTimeout(MAX_TIMEOUT));

        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1) {
                EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetail(type, PurchaseHistoryDetailItem.fromJson(data)));
            } else {
                EventBus.getDefault().post(new PurchaseEvent.OnPurchaseHistoryDetailFailed());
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
