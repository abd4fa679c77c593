/*
 * Runs a background job that enrols an existing patient into a program by POSTing a multipart form
 * to the self-enrolment endpoint. The job then reports the outcome on the default EventBus as
 * ProgramEvent.OnEnrollNewProgram or OnEnrollNewProgramFailed. The constructors only store their
 * inputs. onRun builds the form, attaches a CHAS card upload when a file was given, parses the
 * reply into a BaseObject and picks the event. The token comes from UserUtil at run time and the
 * program and clinic ids come from the TermsConditionsContent, while the patient detail parts go
 * out as empty strings with isExisting "true". Jobs that end by error or retry limit reach
 * onCancel, which posts the same failure event.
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
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.program.ProgramEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostCreatePatientSelfEnrolmentForProgramNetwork extends BaseNetwork {

    private final int controllerId;
    private final String token;
    private final TermsConditionsContent patientDetails;
    private final String patientName;
    private final String patientNric;
    private final String dateOfBirth;
    private final String contactNo;
    /**
     * These three fields are set only by the ten-argument constructor and stay null otherwise,
     * which sends onRun down the branch without the CHAS parts.
     */
    private String chasCardType;
    private String chasCardValidity;
    private File file;

    /**
     * Leaves chasCardType, chasCardValidity and file null, so the request carries no card type,
     * validity date or CHASCardFile part.
     */
    public PostCreatePatientSelfEnrolmentForProgramNetwork(int controllerId, String token,
                                                           TermsConditionsContent patientDetails,
                                                           String patientName, String patientNric,
                                                           String dateOfBirth, String contactNo) {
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
     * Stores the CHAS card details with the file; a null file here still selects the branch
     * without the card parts, so the type and validity are then not sent.
     */
    public PostCreatePatientSelfEnrolmentForProgramNetwork(int controllerId, String token,
                                                           TermsConditionsContent patientDetails,
                                                           String patientName, String patientNric,
                                                           String dateOfBirth, String contactNo,
                                                           String chasCardType, String chasCardValidity,
                                                           File file) {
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

    /**
     * Nothing happens when the job is queued; all network work waits for onRun.
     */
    @Override
    public void onAdded() {

    }

    /**
     * The job queue calls this when the job is given up, for example after a non-retryable error
     * or the retry limit, so listeners still get a failure event.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        // Both enrolment jobs use this same endpoint; the form's isExisting value and patient
        // fields tell the requests apart.
        String url = NetworkURL.postCreatePatientSelfEnrolment();
        Response<String> response;
        // The two branches send identical form parts except that this one adds chasCardType,
        // patientCashValidDate and the CHASCardFile upload.
        if (file != null) {
            response = NetworkHelper.execute(Ion.with(context)
                    .load("POST", url)
                    .setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", UserUtil.getToken(context))
                    .setMultipartParameter("programId", patientDetails.getProgramId())
                    .setMultipartParameter("patientId", "")
                    .setMultipartParameter("patientName", "")
                    .setMultipartParameter("patientNRIC", "")
                    .setMultipartParameter("patientContact", "")
                    .setMultipartParameter("patientDOB", "")
                    .setMultipartParameter("doctorId", "")
                    .setMultipartParameter("subscriptionOptionId", "")
                    .setMultipartParameter("drugManufacturerId", "")
                    .setMultipartParameter("isPatientConsentObtained", "")
                    .setMultipartParameter("clinicId", patientDetails.getClinicId())
                    .setMultipartParameter("isExisting", "true")
                    .setMultipartParameter("chasCardType", chasCardType)
                    .setMultipartParameter("patientCashValidDate", chasCardValidity)
                    .setMultipartFile("CHASCardFile",file));
        } else {
            response = NetworkHelper.execute(Ion.with(context)
                    .load("POST", url)
                    .setMultipartParameter("language", LangUtils.getLang(context))
                    .setMultipartParameter("mobile", MyMobileInfo.getOS())
                    .setMultipartParameter("token", UserUtil.getToken(context))
                    .setMultipartParameter("programId", patientDetails.getProgramId())
                    .setMultipartParameter("patientId", "")
                    .setMultipartParameter("patientName", "")
                    .setMultipartParameter("patientNRIC", "")
                    .setMultipartParameter("patientContact", "")
                    .setMultipartParameter("patientDOB", "")
                    .setMultipartParameter("doctorId", "")
                    .setMultipartParameter("subscriptionOptionId", "")
                    .setMultipartParameter("drugManufacturerId", "")
                    .setMultipartParameter("isPatientConsentObtained", "")
                    .setMultipartParameter("clinicId", patientDetails.getClinicId())
                    .setMultipartParameter("isExisting", "true"));
        }

        // A job cancelled while its request ran stops here without parsing or posting; the failure
        // event then comes from onCancel.
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        boolean isShow = object.isShow();
        String resData = object.getData();
        // A null data field posts the failure event, so listeners still hear an outcome for that
        // response.
        if (resData != null) {
            String data = object.getData();
            int type = object.getType();
            // Only type 1 counts as success; for example a reply of type 0 or 2 posts
            // OnEnrollNewProgramFailed.
            if (type == 1) {
                EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgram(data, type));
            } else {
                EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramFailed());
            }
            // checkResponse runs after the event whenever the server sets isShow, for success and
            // failure alike.
            if (isShow) BaseNetwork.checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new ProgramEvent.OnEnrollNewProgramFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A throwable that isRetryable accepts is retried after an exponential delay from a 1000
        // ms base, so the retry after the first run waits 1000 ms; any other throwable cancels at
        // once and onCancel posts the failure.
        if (isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Two runs at most: the first attempt plus one retry, after which the queue cancels the
        // job and onCancel posts the failure event.
        return 2;
    }
}
