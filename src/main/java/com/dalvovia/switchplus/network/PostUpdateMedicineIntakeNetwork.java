/*
 * Reports whether a medicine dose was taken. It sends the reminder's minutes id, time taken,
 * dosage and yes/no answer, along with language, OS and token, all inside the URL built by
 * NetworkURL, as a POST with no body. A reply with data and type 1 is parsed back into a
 * MedicineReminder, which replaces the field and is posted in OnUpdateMedicineIntake; any other
 * reply posts OnUpdateMedicineIntakeFailed. Retryable throwables rerun onRun with backoff, which
 * rebuilds the URL from the field each time.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.ion.job.IonJobHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateMedicineIntakeNetwork extends BaseNetwork {

    private final int controllerId;

    /**
     * Public, and replaced on success by the server's version, so code holding the job sees the
     * parsed reply after a type-1 run.
     */
    public MedicineReminder medicineReminder;

    public PostUpdateMedicineIntakeNetwork(int controllerId,
                                           MedicineReminder medicineReminder) {
        super(IonJobHelper.networkParams(1000));
        this.controllerId = controllerId;
        this.medicineReminder = medicineReminder;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        // Every value is read from the reminder at run time, so medicineReminder must be non-null
        // when the job runs.
        String url = NetworkURL.postUpdateMedicineIntake(LangUtils.getLang(context),
                                                        MyMobileInfo.getOS(),
                                                        UserUtil.getToken(context),
                                                        medicineReminder.getMyMedicineReminderMinutesId(),
                                                        medicineReminder.getTimetaken(),
                                                        medicineReminder.getDosageIntake(),
                                                        medicineReminder.getYesNo());

        // Content-Length 0 declares the empty POST body. MAX_TIMEOUT sets a 60-second timeout.
        Response<String> response = IonJobHelper.getStringResponse(Ion.with(context)
                .load("POST", url)
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json"));

        // Returning here on cancel means the field keeps the passed-in reminder and no success
        // event is posted.
        if (isCancelled())
            return;

        BaseObject base = BaseObject.fromJson(response.getResult());

        boolean show = base.isShow();

        String data;

        // When data is null, the failure event is posted and medicineReminder is left as passed in.
        if (base.getData() != null) {

            data = base.getData();

            int type = base.getType();

            if (type == 1) {
                // MedicineReminder.toData turns the data string into a new reminder, and that same
                // object is the one carried by the event.
                medicineReminder = MedicineReminder.toData(data);
                EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntake(type,medicineReminder));
            } else {
                EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntakeFailed());
            }

            // checkResponse runs after the event for any type when show is set.
            if (show)
                checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntakeFailed());
        }
    }

    /**
     * OnUpdateMedicineIntakeFailed is posted on cancel, so a non-retryable error or exhausted
     * retries still answer the screen.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ReminderEvent.OnUpdateMedicineIntakeFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // The first retry waits 1000 ms, and createExponentialBackoff doubles the delay for each
        // later run.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Caps the runs of this job before the queue cancels it and onCancel posts the failure.
        return 2;
    }
}
