/*
 * Fetches a single medicine through the EnvelopeNetwork run. It posts
 * MedicineEvent.OnGetMedicineDetails with the record parsed by MedicineReminder.toData, or
 * OnGetMedicineDetailsFailed when the envelope fails or the job is cancelled.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.MedicineReminder;
import com.dalvovia.switchplus.event.MedicineEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads one medicine with its whole schedule, for the edit form.
 */
public class GetMedicineDetailsNetwork extends EnvelopeNetwork {
    private final String medicineId;

    public GetMedicineDetailsNetwork(int controllerId, String medicineId) {
        super(controllerId);
        this.medicineId = medicineId;
    }

    @Override
    protected String url(String lang, String os, String token) {
        // medicineId is forwarded unchanged together with the session token.
        return NetworkURL.getMyMedicineDetails(lang, os, token, medicineId);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new MedicineEvent.OnGetMedicineDetails(type, MedicineReminder.toData(data)));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new MedicineEvent.OnGetMedicineDetailsFailed());
    }
}
