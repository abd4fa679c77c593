/*
 * Looks up patient details for a scanned clinic program QR code as a queued job and posts the
 * result as ScanQrEvent events. The constructor takes the scanned code, an extra data string and
 * an isExisting flag, and onRun passes them with the language and OS to
 * NetworkURL.getScanClinicProgramQR. After the blocking GET, a type 1 envelope is parsed into
 * PatientDetails and posted as OnGetPatientDetails. Any other type posts OnGetPatientDetailsFailed
 * with the raw data. A null data field, or a cancel, posts OnGetDataFailed instead, so listeners
 * can tell an empty reply from a refused one.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.support.outline.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.SignUp.PatientDetails;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

public class GetScanClinicProgramQRNetwork extends BaseNetwork {

    private final String code;
    private final String data;
    /**
     * A boxed Boolean, so null can be passed in and is handed to the URL builder as is.
     */
    private final Boolean isExisting;

    public GetScanClinicProgramQRNetwork(String code, String data, Boolean isExisting) {
        super(NetworkHelper.priorityOf(1000));
        this.code = code;
        this.data = data;
        this.isExisting = isExisting;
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
        // this.data is named explicitly because a local called data, read from the reply, shadows
        // the field further down.
        String url = NetworkURL.getScanClinicProgramQR(
                LangUtils.getLang(context),
                MyMobileInfo.getOS(),
                code,
                this.data,
                isExisting
                );

        Builders.Any.B request = null;

        request = Ion.with(context).load(url);
        request.setTimeout(MAX_TIMEOUT);
        request.addHeader("Content-Type", "application/json");

        Response<String> response = NetworkHelper.awaitResult(
                request);

        // Returning on cancel keeps OnGetDataFailed from onCancel as the only event for a
        // cancelled run.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        if (baseObject.getData() != null) {
            // From here on data means the reply's data string, not the request field passed in the
            // constructor.
            String data = baseObject.getData();
            int type = baseObject.getType();

            PatientDetails patientDetails;
            if (type == 1) {
                patientDetails = PatientDetails.fromJson(data);
                EventBus.getDefault().post(new ScanQrEvent.OnGetPatientDetails(patientDetails, type));
            } else {
                // The failure event carries the server's data string, so the receiver can read
                // what came back for a non-1 type.
                EventBus.getDefault().post(new ScanQrEvent.OnGetPatientDetailsFailed(baseObject.getData()));
            }
            if (showResponse) {
                BaseNetwork.checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable throwables rerun after 1000 ms, then 2000 ms; others cancel and post
        // OnGetDataFailed.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Two total runs, so one retry at most before onCancel.
        return 2;
    }
}
