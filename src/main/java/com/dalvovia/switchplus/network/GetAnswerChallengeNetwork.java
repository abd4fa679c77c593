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
import com.dalvovia.switchplus.entity.SignUp.Challenge;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up, step 2 (code 1114120): the SHA-256 hex answer; the server gives a token for a right one.
 */
public class GetAnswerChallengeNetwork extends BaseNetwork {
    private final int controllerId;
    private final String answer;

    public GetAnswerChallengeNetwork(int controllerId, String answer) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
        this.answer = answer;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallengeFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = RequestHelper.execute(Ion.with(context).load(NetworkURL.getAnswerChallenge(LangUtils.getLang(context), MyMobileInfo.getOS(), answer)).setTimeout(MAX_TIMEOUT));
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        // Null data posts no event.
        if (object.getData() != null) {
            String data = object.getData();
            int type = object.getType();
            if (type == 1)
                EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallenge(Challenge.fromJson(data), type));
            else
                EventBus.getDefault().post(new ScanQrEvent.OnGetAnswerChallengeFailed());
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
