package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.ChasCard;
import com.dalvovia.switchplus.event.ChasCardEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The CHAS card types offered (sign-up and program screens). controllerId is not used.
 */
public class GetChasCardTypeNetwork extends BaseNetwork {
    private final int controllerId;

    public GetChasCardTypeNetwork(int controllerId) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeEventFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Response<String> response = RequestHelper.execute(Ion.with(context).load(NetworkURL.getChasCardType(LangUtils.getLang(context), MyMobileInfo.getOS(), UserUtil.getToken(context))).setTimeout(MAX_TIMEOUT));
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        // Null data posts no event.
        if (object.getData() != null) {
            String data = object.getData();
            int type = object.getType();
            if (type == 1)
                EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeEvent(ChasCard.toList(data), type));
            else
                EventBus.getDefault().post(new ChasCardEvent.OnGetChasCardTypeEventFailed());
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
