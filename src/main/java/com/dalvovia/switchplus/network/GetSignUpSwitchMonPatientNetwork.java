/*
 * Registers a patient for a sign-up id as a queued job and reports the outcome as RegisterEvent
 * events. onRun builds the URL from the OS, the language, the app version code and the sign-up id,
 * then sends a multipart POST with the patient's name, date of birth, gender, email, user id and
 * password. A type 1 envelope posts OnSuccessfulSignUp with the raw data string, unparsed. Every
 * other reply, and a cancel through onCancel, posts OnFailedSignUp. A retryable throwable reruns
 * the job with a growing delay until the run limit, after which onCancel reports the failure.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.support.outline.helper.NetworkHelper;
import support.network.request.helper.RequestHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.BuildConfig;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.event.RegisterEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;

import org.greenrobot.eventbus.EventBus;

public class GetSignUpSwitchMonPatientNetwork extends BaseNetwork {
    private final String patientDob;
    private final String signupId;
    private final String userId;
    private final String userPassword;
    private final String patientName;
    private final String patientGender;
    private final String patientEmail;

    /**
     * The parameter order, with userId and userPassword last, differs from the field order, so
     * callers must pass arguments in this signature's order.
     */
    public GetSignUpSwitchMonPatientNetwork(String signupId,
                                            String patientName,
                                            String patientDob,
                                            String patientGender,
                                            String patientEmail,
                                            String userId,
                                            String userPassword) {
        super(NetworkHelper.priorityOf(1000));
        this.signupId = signupId;
        this.patientName = patientName;
        this.patientDob = patientDob;
        this.patientGender = patientGender;
        this.patientEmail = patientEmail;
        this.userId = userId;
        this.userPassword = userPassword;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Cancellation, from a CANCEL result or the run limit, is reported through the same
        // OnFailedSignUp as a refused sign-up.
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new RegisterEvent.OnFailedSignUp());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        Builders.Any.B request = null;

        // Unlike most of the sibling jobs, OS comes before language here, followed by the version
        // code as a string and then the sign-up id.
        String url = NetworkURL.getSignUpSwitchMonPatientNetwork(
                MyMobileInfo.getOS(),
                LangUtils.getLang(context),
                String.valueOf(BuildConfig.VERSION_CODE),
                this.signupId);

        // The method is set to POST explicitly because the body is built as multipart parameters.
        request = Ion.with(context)
                .load("POST", url);

        request.setTimeout(MAX_TIMEOUT);

        // The patient's details and password travel in the form body, not in the URL.
        Response<String> response = RequestHelper.executeMultipart(request
                .setMultipartParameter("patientName", this.patientName)
                .setMultipartParameter("patientDob", this.patientDob)
                .setMultipartParameter("patientGender", this.patientGender)
                .setMultipartParameter("patientEmail", this.patientEmail)
                .setMultipartParameter("userId", this.userId)
                .setMultipartParameter("userPassword", this.userPassword));

        // A cancel while waiting ends the run here, so OnFailedSignUp from onCancel is the only
        // event posted.
        if (isCancelled())
            return;

        BaseObject baseObject = BaseObject.fromJson(response.getResult());
        boolean showResponse = baseObject.isShow();

        // A null data field posts OnFailedSignUp.
        if (baseObject.getData() != null) {
            String data = baseObject.getData();
            int type = baseObject.getType();
            if (type == 1) {
                // Success hands on the reply's data string as is, leaving any parsing to the
                // receiver.
                EventBus.getDefault().post(new RegisterEvent.OnSuccessfulSignUp(data, type));
            } else {
                EventBus.getDefault().post(new RegisterEvent.OnFailedSignUp());
            }
            if (showResponse) {
                // checkResponse runs only when the envelope's show flag is set, for both success
                // and failure types.
                BaseNetwork.checkResponse(data, type);
            }
        } else {
            EventBus.getDefault().post(new RegisterEvent.OnFailedSignUp());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Delays are 1000 ms after the first failed run and 2000 ms after the second;
        // non-retryable throwables cancel at once.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Caps total runs at two, so a retryable failure gets one more attempt before onCancel
        // posts OnFailedSignUp.
        return 2;
    }

}
