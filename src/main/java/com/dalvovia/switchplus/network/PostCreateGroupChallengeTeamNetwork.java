/*
 * Creates a team in a group challenge, uploading its name and picture, as a queued background job.
 * onRun converts the bitmap to text with the inherited toBase64. It sends that with language, OS,
 * token, group id and name as multipart form fields, then parses the server's BaseObject reply.
 * Type 1 with data posts CreateTeamEvent.OnUpload. Other types, missing data, cancellation and
 * exhausted retries post OnUploadFailed.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.CreateTeamEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostCreateGroupChallengeTeamNetwork extends BaseNetwork {

    private final int controllerId;
    private int groupId;
    /**
     * The bitmap is held for the life of the job and encoded only when onRun executes, so a retry
     * encodes it again.
     */
    private Bitmap imageTeam;
    private String name;

    public PostCreateGroupChallengeTeamNetwork(int controllerId, int groupId, Bitmap imageTeam, String name) {
        super(RequestHelper.priority(1000));
        this.controllerId = controllerId;
        this.groupId = groupId;
        this.imageTeam = imageTeam;
        this.name = name;
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public int getRetryLimit() {
        // The job runs at most twice, and the retry re-sends the image in full.
        return 2;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new CreateTeamEvent.OnUploadFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postCreateGroupChallengeTeam();

        // The picture travels as a plain string field, not a file part. groupId is sent as its
        // decimal text, so a group id of 7 is sent as "7".
        Response<String> response = RequestHelper.executeMultipart(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language",LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("groupId",String.valueOf(groupId))
                .setMultipartParameter("imageTeam",toBase64(imageTeam))
                .setMultipartParameter("name",name)
        );


        // This is checked only after the upload finishes. A job cancelled meanwhile posts nothing
        // here and relies on onCancel.
        if (isCancelled()) {
            return;
        }


        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean isShow = baseObject.isShow();

        if (baseObject.getData() != null) {
            String message = baseObject.getData();
            int type = baseObject.getType();

            // Only type 1 counts as created. For example, type 0 with a message posts
            // OnUploadFailed, while checkResponse may still get the message when isShow is set.
            if (type == 1) {
                EventBus.getDefault().post(new CreateTeamEvent.OnUpload(message, type));
            } else {
                EventBus.getDefault().post(new CreateTeamEvent.OnUploadFailed());
            }

            if (isShow) BaseNetwork.checkResponse(message, type);
        } else {
            EventBus.getDefault().post(new CreateTeamEvent.OnUploadFailed());
        }
    }
}
