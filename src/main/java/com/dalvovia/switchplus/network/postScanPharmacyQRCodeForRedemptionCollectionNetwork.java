/*
 * Sends the enrolment, redemption, collection date and scanned code as one multipart POST with the
 * token. accepts admits reply types 1 and 0, and onReply forwards either one with its message to
 * ScanQrEvent subscribers. onFailed posts OnGetDataFailed.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;

import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that posts the pharmacy QR code scanned to collect a redemption, and forwards the server's
 * message as ScanQrEvent.OnGetData (type 1 collected, type 0 refused).
 */
public class postScanPharmacyQRCodeForRedemptionCollectionNetwork extends EnvelopeNetwork {

    /**
     * The four values are kept as strings and sent exactly as given.
     */
    private final String programEnrolledId;
    private final String redemptionId;
    /**
     * Sent under the part name collectionDate, not date.
     */
    private final String date;
    private final String code;

    /**
     * The controllerId goes to EnvelopeNetwork; the other four arguments fill the parts in
     * request.
     */
    public postScanPharmacyQRCodeForRedemptionCollectionNetwork(int controllerId, String programEnrolledId,
                                                                String redemptionId, String date, String code) {
        super(controllerId);
        this.programEnrolledId = programEnrolledId;
        this.redemptionId = redemptionId;
        this.date = date;
        this.code = code;
    }

    @Override
    protected Builders.Any.F request(Context context, String lang, String os, String token) {
        // The code is sent under the part name QRCode, with its capitals kept as written.
        return Ion.with(context)
                .load("POST", NetworkURL.postScanPharmacyQRCodeForRedemptionCollection())
                .setTimeout(MAX_TIMEOUT)
                .setMultipartParameter("language", lang)
                .setMultipartParameter("mobile", os)
                .setMultipartParameter("token", token)
                .setMultipartParameter("programEnrolledId", programEnrolledId)
                .setMultipartParameter("redemptionId", redemptionId)
                .setMultipartParameter("collectionDate", date)
                .setMultipartParameter("QRCode", code);
    }

    /**
     * Reply types other than 1 and 0 are not accepted, so they never reach onReply as OnGetData.
     */
    @Override
    protected boolean accepts(int type) {
        return type == TYPE_1 || type == TYPE_0;
    }

    @Override
    protected void onReply(int type, String data) {
        // The data comes before the type in OnGetData, the same order the profile events use.
        EventBus.getDefault().post(new ScanQrEvent.OnGetData(data, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ScanQrEvent.OnGetDataFailed());
    }
}
