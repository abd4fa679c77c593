/*
 * Registers a messaging channel SID against a clinic on the app's server as a queued job. Token,
 * OS, language, clinic id and channel SID all go into the URL built by NetworkURL.registerChannel,
 * and the POST carries an empty body. A reply of type 1 posts OnChannelRegister with the channel
 * SID and clinic name. Other types post OnChannelRegisterFailed, and a reply without data posts no
 * event.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.ChannelRegistrationEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostChannelRegistrationNetwork extends BaseNetwork {

    private final int controllerId;
    private String clinicId;
    private String  channelSid;
    /**
     * clinicName is never sent to the server. It only travels back to listeners in the success
     * event.
     */
    private String clinicName;

    public PostChannelRegistrationNetwork(int controllerId, String clinicId, String channelSid, String clinicName) {
        super(RequestHelper.priority(1000));

        this.controllerId = controllerId;
        this.clinicId = clinicId;
        this.channelSid = channelSid;
        this.clinicName = clinicName;

    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Unlike most jobs here, cancelling this one posts no event.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.registerChannel(UserUtil.getToken(context),MyMobileInfo.getOS(),LangUtils.getLang(context),clinicId,channelSid);

        // An explicit zero Content-Length matches the empty POST body, and MAX_TIMEOUT bounds the
        // wait.
        Response<String> response = RequestHelper.execute(Ion.with(context)
                .load("POST", url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));



        if (isCancelled()) {
            return;
        }



        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();

        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();

            // Type 1 is the only success. For example, a reply of type 0 with data posts
            // OnChannelRegisterFailed, and if isShow is set it still passes the message to
            // checkResponse.
            if (type == 1) {
                EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegister(type, channelSid,clinicName));
            } else {
                EventBus.getDefault().post(new ChannelRegistrationEvent.OnChannelRegisterFailed());
            }

            if (isShow) BaseNetwork.checkResponse(message, type);
        }
    }
}
