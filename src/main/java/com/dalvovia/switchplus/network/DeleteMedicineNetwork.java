/*
 * Queued job that sends an empty POST to the medicine delete URL built from the saved token,
 * language, OS and medicine id. It posts OnDeleteMedicine with the type on a type 1 reply, or
 * OnDeleteMedicineFailed on any other type. Null data and cancellation post no medicine event.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.common.network.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.MedicineEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteMedicineNetwork extends BaseNetwork{

    private final int controllerId;
    /**
     * Placed into the URL by NetworkURL.deleteMyMedicine without any check on its value.
     */
    private String medicineId;


    public DeleteMedicineNetwork(int controllerId, String medicineId) {
        super(NetworkHelper.createJobParams(1000));
        this.controllerId = controllerId;
        this.medicineId = medicineId;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Adds nothing to BaseNetwork, so a cancelled delete reaches subscribers only as an
     * ExceptionEvent, not as OnDeleteMedicineFailed.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();

        String lang = LangUtils.getLang(context);
        String os = MyMobileInfo.getOS();
        String token = UserUtil.getToken(context);

        String url = NetworkURL.deleteMyMedicine(lang,os,token,medicineId);


        // Sent as a POST with no body. The Content-Length header states the empty body, and all
        // parameters travel in the URL.
        Builders.Any.B request = Ion.with(context)
                .load("POST", url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length","0")
                .addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.getResponse(request);


        // If the job was cancelled mid-request, the reply is dropped and nothing is posted.
        if (isCancelled()) {
            return;
        }

        BaseObject baseObject = BaseObject.fromJson(response.getResult());

        boolean showError = baseObject.isShow();

        String data = baseObject.getData();
        // When data is null, no event is posted at all.
        if (data != null) {
            int type = baseObject.getType();

            if (type == TYPE_1) {
                EventBus.getDefault().post(new MedicineEvent.OnDeleteMedicine(type));
            }
            else
                EventBus.getDefault().post(new MedicineEvent.OnDeleteMedicineFailed());

            // A type of zero or less with non-empty data adds an ExceptionEvent after the failure
            // event. Example: type -1 gives OnDeleteMedicineFailed, then an error with code -1.
            if (showError) {
                checkResponse(baseObject.getData(), type);
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only lookup failures, timeouts and a MyException with code Integer.MIN_VALUE are
        // retried, with backoff from 1000 ms. All other failures cancel.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // When the second run fails, the queue cancels the job.
        return 2;
    }
}
