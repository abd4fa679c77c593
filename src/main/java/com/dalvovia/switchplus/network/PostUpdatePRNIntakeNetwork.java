/*
 * Records a PRN intake of a medicine by sending a POST to a URL that NetworkURL builds from the
 * language, OS, token, medicine ID, intake date, time taken and dosage. onRun blocks until the
 * reply arrives and parses it through BaseObject. On type 1 it turns the returned data back into a
 * MedicineReminder, which is sent with OnUpdatePRNIntake. Other types, a reply without data,
 * used-up retries and cancellation all post OnUpdatePRNIntakeFailed.
 */
package com.dalvovia.switchplus.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.PRNEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdatePRNIntakeNetwork extends BaseNetwork{
    private final int controllerId;
    /**
     * After a successful reply this field holds the server's version, not the object passed to the
     * constructor.
     */
    public MedicineReminder medicineReminder;
    public PostUpdatePRNIntakeNetwork(int controllerId, MedicineReminder medicineReminder) {
        super(  new Params(1)
                .requireNetwork()
                .setDelayMs(1000)
        );
        this.controllerId = controllerId;
        this.medicineReminder = medicineReminder;

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // A failure PRNEvent is posted here, so subscribers get a reply when the job gives up.
        EventBus.getDefault().post(new PRNEvent.OnUpdatePRNIntakeFailed());
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        String language = LangUtils.getLang(getApplicationContext());
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(getApplicationContext());
        Future<Response<String>> getData;
        // Every value goes in the URL, so the headers declare a body of zero length.
        getData = Ion.with(getApplicationContext())
                .load("POST", NetworkURL.postUpdateMedicineIntakePRN(language, mobile, token, medicineReminder.getMyMedicineId(), medicineReminder.getIntakeDate(), medicineReminder.getTimetaken(), medicineReminder.getDosageIntake()) )
                .setTimeout(MAX_TIMEOUT)
                .addHeader("Content-Length", "0")
                .addHeader("Content-Type", "application/json")
                .asString().withResponse();

        Response<String> response = getData.get();

        // A job that was cancelled during the wait posts nothing here; the failure event comes
        // from onCancel.
        if(isCancelled()){
            return;
        }

        String json = response.getResult();
        BaseObject object = BaseObject.fromJson(json);

        boolean isShow = object.isShow();
        String data = object.getData();
        if(data != null){
            String message = object.getData();
            int type = object.getType();

            if(type == 1) {
                // message is the data string, and toData turns it into the reminder that
                // subscribers receive.
                medicineReminder = MedicineReminder.toData(message);
                EventBus.getDefault().post(new PRNEvent.OnUpdatePRNIntake(type, medicineReminder));


            } else {
                EventBus.getDefault().post(new PRNEvent.OnUpdatePRNIntakeFailed());
            }

            if(isShow) {
                // This runs for any type whenever isShow is true, after the event has been posted.
                checkResponse(message,type);
            }
        } else {
            EventBus.getDefault().post(new PRNEvent.OnUpdatePRNIntakeFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // isRetryable decides whether to retry; the backoff starts at 1000 ms and doubles with
        // each run, so runCount 2 waits 2000 ms.
        if(isRetryable(throwable)){
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // After two runs the queue stops and cancels the job, which posts OnUpdatePRNIntakeFailed.
        return 2;
    }

    @Override
    public void onAdded() {
    }
}
