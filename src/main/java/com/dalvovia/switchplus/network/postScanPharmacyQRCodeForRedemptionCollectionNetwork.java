package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.ion.job.IonJobHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that posts the pharmacy QR code scanned to collect a redemption, and forwards the server's
 * message as ScanQrEvent.OnGetData (type 1 collected, type 0 refused).
 */
public class postScanPharmacyQRCodeForRedemptionCollectionNetwork extends BaseNetwork {

    private final int controllerId;
    private final String programEnrolledId;
    private final String redemptionId;
    private final String date;
    private final String code;

    public postScanPharmacyQRCodeForRedemptionCollectionNetwork(int controllerId, String programEnrolledId,
                                                                String redemptionId, String date, String code) {
        super(IonJobHelper.networkParams(1000));
        this.controllerId = controllerId;
        this.programEnrolledId = programEnrolledId;
        this.redemptionId = redemptionId;
        this.date = date;
        this.code = code;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        Response<String> response = IonJobHelper.getMultipartStringResponse(Ion.with(context)
                .load("POST", NetworkURL.postScanPharmacyQRCodeForRedemptionCollection())
                .setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programEnrolledId", programEnrolledId)
                .setMultipartParameter("redemptionId", redemptionId)
                .setMultipartParameter("collectionDate", date)
                .setMultipartParameter("QRCode", code));

        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1 || type == 0) {
                EventBus.getDefault().post(new ScanQrEvent.OnGetData(data, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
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
