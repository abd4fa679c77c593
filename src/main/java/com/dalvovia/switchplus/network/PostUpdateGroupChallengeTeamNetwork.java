/*
 * Edits a group challenge team by posting its id, name and image as multipart parts, together with
 * language, OS and token; the image is sent as a toBase64 string. A reply with data and type 1
 * posts EditTeamEvent.OnUpload with the raw data. Any other reply posts OnUploadFailed, as does
 * onCancel when the job queue gives up or the job is cancelled. Retryable throwables rerun onRun
 * with exponential backoff, so the image is encoded again on each run.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.ion.job.IonJobHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.EditTeamEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateGroupChallengeTeamNetwork extends BaseNetwork {


    private final int controllerId;
    private int teamId;
    private Bitmap imageTeam;
    private String name;

    public PostUpdateGroupChallengeTeamNetwork(int controllerId,
                                               int teamId,
                                               Bitmap imageTeam,
                                               String name) {
        super(IonJobHelper.networkParams(1000));
        this.controllerId = controllerId;
        this.teamId = teamId;
        // Bitmap.createBitmap reads the source's width and height, so imageTeam must be non-null
        // or the constructor throws before the job exists.
        this.imageTeam = Bitmap.createBitmap(imageTeam);
        this.name = name;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String url = NetworkURL.postEditGroupChallengeTeam();

        Response<String> response = IonJobHelper.getMultipartStringResponse(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile",MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("teamId", String.valueOf(teamId))
                .setMultipartParameter("imageTeam", toBase64(imageTeam))
                .setMultipartParameter("name",name));

        // Once the job is cancelled during the upload, the reply is dropped here and only
        // onCancel's failure event reaches listeners.
        if (isCancelled())
            return;

        BaseObject base = BaseObject.fromJson(response.getResult());

        boolean show = base.isShow();

        String data;

        // When data is null, the failure event is posted and checkResponse is skipped.
        if (base.getData() != null) {

            data = base.getData();

            int type = base.getType();

            if (type == 1) {
                EventBus.getDefault().post(new EditTeamEvent.OnUpload(data, type));
            } else {
                EventBus.getDefault().post(new EditTeamEvent.OnUploadFailed());
            }

            // Called after the upload event for any type, with the same data and type.
            if (show)
                checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new EditTeamEvent.OnUploadFailed());
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new EditTeamEvent.OnUploadFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // 1000 ms is the first delay, and each later run doubles it.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Caps the runs of this job before the queue cancels it and onCancel posts OnUploadFailed.
        return 2;
    }
}
