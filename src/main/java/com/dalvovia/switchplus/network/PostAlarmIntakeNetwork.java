package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

/**
 * Job that reports the answer given to a medication alarm: taken, or skipped with a reason.
 * Nothing listens for the reply; only a message the server asks to show is raised.
 */
public class PostAlarmIntakeNetwork extends BaseNetwork {

    private final String medicalId;
    private final String alarmId;
    private final String alarmDate;
    private final String taken;
    private final String reason;

    public PostAlarmIntakeNetwork(String medicalId, String alarmId, String alarmDate, String taken, String reason) {
        super(NetworkHelper.createJobParams(1000));
        this.medicalId = medicalId;
        this.alarmId = alarmId;
        this.alarmDate = alarmDate;
        this.taken = taken;
        this.reason = reason;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postAlarmIntake(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context),
                medicalId, alarmId, alarmDate, taken, reason);

        Response<String> response = (Response<String>) NetworkHelper.getResponse(Ion.with(context)
                .load("POST", url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        if (baseObject.getData() != null && baseObject.isShow()) {
            checkResponse(baseObject.getData(), baseObject.getType());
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
