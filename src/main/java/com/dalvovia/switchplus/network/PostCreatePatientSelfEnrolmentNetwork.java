/*
 * Runs a background job that submits a new patient's self-enrolment to the self-enrolment endpoint
 * as a multipart POST. It reports the result on the default EventBus as ScanQrEvent.OnGetData or
 * OnGetDataFailed. The form takes the token, name, NRIC, contact number and date of birth from the
 * constructor, and the program, clinic and drug manufacturer ids from the TermsConditionsContent.
 * It fixes patientId and doctorId at "0", subscriptionOptionId at "1", consent at "true" and
 * isExisting at "false". onRun adds a CHAS card upload when a file was given, parses the reply
 * into a BaseObject and picks the event. Jobs that end by error or retry limit post the failure
 * event from onCancel.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shared.network.job.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostCreatePatientSelfEnrolmentNetwork extends BaseNetwork {

    private final int controllerId;
    private final String token;
    private final TermsConditionsContent patientDetails;
    private final String patientName;
    private final String patientNric;
    private final String dateOfBirth;
    private final String contactNo;
    /**
     * Only the ten-argument constructor sets these; when file is null, onRun sends neither the
     * card type, the validity date nor the CHASCardFile part.
     */
    private String chasCardType;
    private String chasCardValidity;
    private File file;

    /**
     * Leaves the CHAS fields and file null, so the form goes out without the card parts.
     */
    public PostCreatePatientSelfEnrolmentNetwork(int controllerId, String token, TermsConditionsContent patientDetails, String patientName, String patientNric, String dateOfBirth, String contactNo) {
        super(NetworkHelper.timeoutParams(1000));
        this.controllerId = controllerId;
        this.token = token;
        this.patientDetails = patientDetails;
        this.patientName = patientName;
        this.patientNric = patientNric;
        this.dateOfBirth = dateOfBirth;
        this.contactNo = contactNo;
    }

    /**
     * Stores the CHAS card details; they are sent only when file is non-null.
     */
    public PostCreatePatientSelfEnrolmentNetwork(int controllerId, String token, TermsConditionsContent patientDetails, String patientName, String patientNric, String dateOfBirth, String contactNo, String chasCardType, String chasCardValidity, File file) {
        super(NetworkHelper.timeoutParams(1000));
        this.controllerId = controllerId;
        this.token = token;
        this.patientDetails = patientDetails;
        this.patientName = patientName;
        this.patientNric = patientNric;
        this.dateOfBirth = dateOfBirth;
        this.contactNo = contactNo;
        this.chasCardType = chasCardType;
        this.chasCardValidity = chasCardValidity;
        this.file = file;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Reached when the queue gives up on the job, so a retry-limit or non-retryable failure still
     * posts OnGetDataFailed to listeners.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postCreatePatientSelfEnrolment();
        Response<String> response;

        // The branches differ only in the chasCardType, patientCashValidDate and CHASCardFile
        // parts, so a change to a shared form part must be made in both.
        if (file != null) {
            response = NetworkHelper.execute(Ion.with(context)
                    .load("POST", url)
                    .setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", token)
                    .setMultipartParameter("programId", patientDetails.getProgramId())
                    .setMultipartParameter("patientId", "0")
                    .setMultipartParameter("patientName", patientName)
                    .setMultipartParameter("patientNRIC", patientNric)
                    .setMultipartParameter("patientContact", contactNo)
                    .setMultipartParameter("patientDOB", dateOfBirth)
                    .setMultipartParameter("doctorId", "0")
                    .setMultipartParameter("subscriptionOptionId", "1")
                    .setMultipartParameter("drugManufacturerId", patientDetails.getDrugManufacturerId())
                    .setMultipartParameter("isPatientConsentObtained", String.valueOf(true))
                    .setMultipartParameter("clinicId", patientDetails.getClinicId())
                    .setMultipartParameter("isExisting", "false")
                    .setMultipartParameter("chasCardType", chasCardType)
                    .setMultipartParameter("patientCashValidDate", chasCardValidity)
                    .setMultipartFile("CHASCardFile",file));
        } else {
            response = NetworkHelper.execute(Ion.with(context)
                    .load("POST", url)
                    .setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", token)
                    .setMultipartParameter("programId", patientDetails.getProgramId())
                    .setMultipartParameter("patientId", "0")
                    .setMultipartParameter("patientName", patientName)
                    .setMultipartParameter("patientNRIC", patientNric)
                    .setMultipartParameter("patientContact", contactNo)
                    .setMultipartParameter("patientDOB", dateOfBirth)
                    .setMultipartParameter("doctorId", "0")
                    .setMultipartParameter("subscriptionOptionId", "1")
                    .setMultipartParameter("drugManufacturerId", patientDetails.getDrugManufacturerId())
                    .setMultipartParameter("isPatientConsentObtained", String.valueOf(true))
                    .setMultipartParameter("clinicId", patientDetails.getClinicId())
                    .setMultipartParameter("isExisting", "false"));
        }

        // A cancelled job returns without posting; onCancel supplies the failure event.
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        boolean isShow = object.isShow();
        String resData = object.getData();
        // When data is null, OnGetDataFailed is posted.
        if (resData != null) {
            String data = object.getData();
            int type = object.getType();
            // Type 1 and type 0 both post OnGetData with the type attached, so listeners must tell
            // them apart; for example type 0 gives OnGetData(data, 0), while type 2 gives
            // OnGetDataFailed.
            if (type == 1 || type == 0) {
                EventBus.getDefault().post(new ScanQrEvent.OnGetData(data, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
            }
            // checkResponse runs whenever the server sets isShow, for any type.
            if (isShow) BaseNetwork.checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off exponentially from a 1000 ms base; any other error cancels the
        // job, which posts OnGetDataFailed.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // The first run plus one retry; the queue then cancels and onCancel reports the failure.
        return 2;
    }
}
