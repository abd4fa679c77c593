/*
 * Builds one multipart POST that creates a medicine reminder on the server, then turns the outcome
 * into EventBus events. request copies the schedule fields of the held MedicineReminder into named
 * parts next to the language, mobile and token values it is given. It adds the image part only
 * when the reminder has a file. onReply and onFailed post the add or add-failed event for whatever
 * screen subscribes.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.MedicineEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a medicine with its schedule: the same multipart fields as PostUpdateMyMedicineNetwork,
 * without myMedicineId and with the start date.
 */
public class PostAddMyMedicineNetwork extends EnvelopeNetwork {

    /**
     * Only the reference is stored, so the reminder's field values are read when request runs, not
     * when the job is built.
     */
    public final MedicineReminder medicineReminder;

    /**
     * The controllerId is handed to EnvelopeNetwork unchanged; this class never reads it again.
     */
    public PostAddMyMedicineNetwork(int controllerId, MedicineReminder medicineReminder) {
        super(controllerId);
        this.medicineReminder = medicineReminder;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        MedicineReminder m = medicineReminder;
        // Each part name is the key the server reads. isPRN is sent through String.valueOf, so it
        // arrives as the text "true" or "false".
        Builders.Any.M builder = Ion.with(context)
                .load("POST", NetworkURL.postAddMyMedicine())
                .setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("token", token)
                .setMultipartParameter("drugName", m.getDrugName())
                .setMultipartParameter("strength", m.getStrength())
                .setMultipartParameter("unitCode", m.getUnitCode())
                .setMultipartParameter("startDate", m.getStartDate())
                .setMultipartParameter("isPRN", String.valueOf(m.isPRN()))
                .setMultipartParameter("frequencyCode", m.getFrequencyCode())
                .setMultipartParameter("durationCode", m.getDurationCode())
                .setMultipartParameter("currentQuantity", m.getCurrentQuantity())
                .setMultipartParameter("remindQuantity", m.getRemindQuantity())
                .setMultipartParameter("durationUntilDate", m.getDurationUntilDate())
                .setMultipartParameter("forXdays", m.getForXdays())
                .setMultipartParameter("reminderFrequencyIntakeBulk", m.getReminderFrequencyIntakeBulk())
                .setMultipartParameter("reminderTimeBulk", m.getReminderTimeBulk())
                .setMultipartParameter("quantityIntakeBulk", m.getQuantityIntakeBulk());
        // With no file the drugImage part is omitted, and the medicine is sent as text parts only.
        if (m.getFile() != null)
            builder.setMultipartFile("drugImage", m.getFile());
        return builder;
    }

    @Override
    protected void onReply(int type, String data) {
        // Only the reply type goes into OnAddMedicine; the data string is dropped here.
        EventBus.getDefault().post(new MedicineEvent.OnAddMedicine(type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new MedicineEvent.OnAddMedicineFailed());
    }
}
