/*
 * Sends an edited medicine reminder to the server as a multipart POST from a background job and
 * reports the result on the default EventBus. The constructor stores the reminder and queues the
 * job so that it needs a network and waits one second before starting. onRun reads the language,
 * OS and login token, builds the request from the reminder's getters, blocks until the reply
 * arrives and parses it through BaseObject. A reply of type 1 posts OnUpdateMedicine and any other
 * reply posts OnUpdateMedicineFailed. When retries run out or the job is cancelled,
 * shouldReRunOnThrowable, getRetryLimit and onCancel lead to the same failure event.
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
import com.dalvovia.switchplus.event.MedicineEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostUpdateMyMedicineNetwork extends BaseNetwork{
    private final int controllerId;
    /**
     * onRun reads this field one value at a time while it builds the request, so the values sent
     * are the ones it holds when the job runs, not when the job was created.
     */
    public MedicineReminder medicineReminder;

    public PostUpdateMyMedicineNetwork(int controllerId, MedicineReminder medicineReminder) {
        // The job has priority 1, runs only while a network connection is available, and waits
        // 1000 ms after being added before its first run.
        super(  new Params(1)
                .requireNetwork()
                .setDelayMs(1000)
        );
        this.controllerId = controllerId;
        this.medicineReminder = medicineReminder;

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // A failure MedicineEvent is posted here, so subscribers get a reply when the job gives up.
        EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicineFailed());
        // The failure event is posted before the base class handles the cancellation.
        super.onCancel(cancelReason, throwable);
    }

    @Override
    public void onRun() throws Throwable {
        // These three values are read each time onRun runs, so a retried job sends any token or
        // language that changed after it was queued.
        String language = LangUtils.getLang(getApplicationContext());
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(getApplicationContext());
        Future<Response<String>> getData;
        // the drug image is only sent when one was chosen
        if (medicineReminder.getFile()!=null)
        {
             // Both branches send the same text parts to the same endpoint with the same
             // MAX_TIMEOUT; only this branch adds the file as the drugImage part. isPRN is sent as
             // the text "true" or "false".
             getData = Ion.with(getApplicationContext())
                    .load("POST", NetworkURL.postUpdateMyMedicine())
                    .setTimeout(MAX_TIMEOUT)
                     .setMultipartParameter("language", language)
                     .setMultipartParameter("mobile", mobile)
                     .setMultipartParameter("token", token)
                     .setMultipartParameter("drugName", medicineReminder.getDrugName())
                     .setMultipartFile("drugImage", medicineReminder.getFile())
                     .setMultipartParameter("strength", medicineReminder.getStrength())
                     .setMultipartParameter("myMedicineId", medicineReminder.getMyMedicineId())
                     .setMultipartParameter("unitCode", medicineReminder.getUnitCode())
                     .setMultipartParameter("isPRN", String.valueOf(medicineReminder.isPRN()))
                     .setMultipartParameter("frequencyCode", medicineReminder.getFrequencyCode())
                     .setMultipartParameter("durationCode", medicineReminder.getDurationCode())
                     .setMultipartParameter("currentQuantity", medicineReminder.getCurrentQuantity())
                     .setMultipartParameter("remindQuantity", medicineReminder.getRemindQuantity())
                     .setMultipartParameter("durationUntilDate", medicineReminder.getDurationUntilDate())
                     .setMultipartParameter("forXdays", medicineReminder.getForXdays())
                     .setMultipartParameter("reminderFrequencyIntakeBulk", medicineReminder.getReminderFrequencyIntakeBulk())
                     .setMultipartParameter("reminderTimeBulk", medicineReminder.getReminderTimeBulk())
                     .setMultipartParameter("quantityIntakeBulk", medicineReminder.getQuantityIntakeBulk())
                     .setMultipartParameter("reminderTimeWeekendBulk", medicineReminder.getReminderTimeWeekendBulk())
                     .setMultipartParameter("quantityIntakeWeekendBulk", medicineReminder.getQuantityIntakeBulk())
                    .asString()
                    .withResponse();
        } else {
             // This request matches the one above, minus the drugImage part.
             getData = Ion.with(getApplicationContext())
                    .load("POST", NetworkURL.postUpdateMyMedicine())
                    .setTimeout(MAX_TIMEOUT)
                     .setMultipartParameter("language", language)
                     .setMultipartParameter("mobile", mobile)
                     .setMultipartParameter("token", token)
                     .setMultipartParameter("drugName", medicineReminder.getDrugName())
                     .setMultipartParameter("strength", medicineReminder.getStrength())
                     .setMultipartParameter("myMedicineId", medicineReminder.getMyMedicineId())

                     .setMultipartParameter("unitCode", medicineReminder.getUnitCode())
                     .setMultipartParameter("isPRN", String.valueOf(medicineReminder.isPRN()))
                     .setMultipartParameter("frequencyCode", medicineReminder.getFrequencyCode())
                     .setMultipartParameter("durationCode", medicineReminder.getDurationCode())
                     .setMultipartParameter("currentQuantity", medicineReminder.getCurrentQuantity())
                     .setMultipartParameter("remindQuantity", medicineReminder.getRemindQuantity())
                     .setMultipartParameter("durationUntilDate", medicineReminder.getDurationUntilDate())
                     .setMultipartParameter("forXdays", medicineReminder.getForXdays())
                     .setMultipartParameter("reminderFrequencyIntakeBulk", medicineReminder.getReminderFrequencyIntakeBulk())
                     .setMultipartParameter("reminderTimeBulk", medicineReminder.getReminderTimeBulk())
                     .setMultipartParameter("quantityIntakeBulk", medicineReminder.getQuantityIntakeBulk())
                     .setMultipartParameter("reminderTimeWeekendBulk", medicineReminder.getReminderTimeWeekendBulk())
                     .setMultipartParameter("quantityIntakeWeekendBulk", medicineReminder.getQuantityIntakeBulk()).asString()
                    .withResponse();
        }

        // Blocks the job thread until Ion finishes the request or MAX_TIMEOUT from BaseNetwork
        // runs out.
        Response<String> response = getData.get();

        // If the job was cancelled during the wait, onRun posts no event of its own and the
        // failure event from onCancel stands as the reply.
        if(isCancelled()){
            return;
        }

        String json = response.getResult();
        BaseObject object = BaseObject.fromJson(json);

        // isShow only decides whether checkResponse is called; which event is posted below depends
        // on type alone.
        boolean isShow = object.isShow();
        String data = object.getData();
        // A reply without data posts the failure event.
        if(data != null){
            String message = object.getData();
            int type = object.getType();

            // Only type 1 counts as success, and the success event carries just the type, not the
            // returned data.
            if(type == 1) {
                EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicine(type));
            } else {
                EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicineFailed());
            }

            if(isShow) {
                // This is called after the event and receives the data string as the message. For
                // example, type 0 with isShow true posts OnUpdateMedicineFailed and then calls
                // checkResponse(data, 0).
                checkResponse(message,type);
            }
        } else {
            EventBus.getDefault().post(new MedicineEvent.OnUpdateMedicineFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // isRetryable from BaseNetwork decides whether to retry. createExponentialBackoff doubles
        // the 1000 ms base for each earlier run, so runCount 1 waits 1000 ms and runCount 2 would
        // wait 2000 ms. A throwable that cannot be retried cancels the job at once, which runs
        // onCancel.
        if(isRetryable(throwable)){
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Once the job has run twice the queue stops running it again and cancels it, which posts
        // the failure event through onCancel.
        return 2;
    }

    @Override
    public void onAdded() {
    }
}
