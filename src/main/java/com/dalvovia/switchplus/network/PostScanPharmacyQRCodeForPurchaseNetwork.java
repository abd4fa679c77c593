/*
 * Uploads a pharmacy purchase as a multipart POST holding the user token, the purchase details
 * given to the constructor and the scanned QR code, then reports the outcome on the EventBus.
 * onRun parses the reply into BaseObject. If the type is 1 and data is present, the nested data is
 * parsed into ScanQrReturn and posted as a new-purchase event, and every other outcome posts the
 * failed event. Retryable throwables rerun the job with exponential backoff up to the retry limit,
 * and other throwables cancel it. onCancel posts the same failed event, so the listener hears back
 * either way.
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
import com.dalvovia.switchplus.entity.Purchase.ScanQrReturn;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class PostScanPharmacyQRCodeForPurchaseNetwork extends BaseNetwork {

    private final int controllerId;

    /**
     * Each purchase field starts as null and is replaced by the constructor. The values go out
     * unchanged as multipart parts, with date sent as purchaseDate, quantity as purchaseQuantity
     * and invoiceNo as receiptNo.
     */
    private String programId = null;
    private String brandId = null;
    private String clinicId = null;
    private String date = null;
    private String quantity = null;
    private String sellingPrice = null;
    private String invoiceNo = null;
    private String code = null;

    public PostScanPharmacyQRCodeForPurchaseNetwork(int controllerId,
                                                    String programId,
                                                    String brandId,
                                                    String clinicId,
                                                    String date,
                                                    String quantity,
                                                    String sellingPrice,
                                                    String invoiceNo,
                                                    String code) {
        super(IonJobHelper.networkParams(1000));
        this.controllerId = controllerId;

        this.programId = programId;
        this.brandId = brandId;
        this.clinicId = clinicId;
        this.date = date;
        this.quantity = quantity;
        this.sellingPrice = sellingPrice;
        this.invoiceNo = invoiceNo;
        this.code = code;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        Context context = getApplicationContext();

        String url = NetworkURL.postScanPharmacyQRCodeForPurchase();


        Response<String> response = IonJobHelper.getMultipartStringResponse(Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("programId", programId)
                .setMultipartParameter("brandId", brandId)
                .setMultipartParameter("clinicId", clinicId)
                .setMultipartParameter("purchaseDate", date)
                .setMultipartParameter("purchaseQuantity", quantity)
                .setMultipartParameter("sellingPrice", sellingPrice)
                .setMultipartParameter("receiptNo", invoiceNo)
                .setMultipartParameter("QRCode", code));

        // Checked after the blocking request returns, so a job cancelled mid-flight posts nothing
        // from here and leaves the reply to onCancel.
        if (isCancelled())
            return;

        BaseObject base = BaseObject.fromJson(response.getResult());

        boolean show = base.isShow();

        String data;

        // When data is null, the failure event is posted and checkResponseWithFlag is skipped.
        if (base.getData() != null) {

            data = base.getData();

            int type = base.getType();

            if (type == 1) {
                // The nested data string is parsed into ScanQrReturn, and the type stays in the
                // event so the listener sees the server code as well.
                ScanQrReturn mScanQrReturn = ScanQrReturn.fromJson(base.getData());
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQR(mScanQrReturn, type));
            } else {
                EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRFailed());
            }

            // Runs after the success or failed event has already been posted, for any type,
            // passing true as the extra flag.
            if (show)
                checkResponseWithFlag(data, type, true);
        } else {
            EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRFailed());
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new ScanQrEvent.OnGetNewPurchaseQRFailed());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Backoff starts at 1000 ms and doubles each run: runCount 1 waits 1000 ms, runCount 2
        // waits 2000 ms.
        if (isRetryable(throwable))
            return RetryConstraint.createExponentialBackoff(runCount, 1000);

        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Caps how many times the job queue runs this job before cancelling it, which then reaches
        // onCancel and its failed event.
        return 2;
    }
}
