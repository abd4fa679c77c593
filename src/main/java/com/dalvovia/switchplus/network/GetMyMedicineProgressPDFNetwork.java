package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the progress report as a PDF; the reply is the link to download it.
 */
public class GetMyMedicineProgressPDFNetwork extends EnvelopeNetwork {

    public GetMyMedicineProgressPDFNetwork(int controllerId) {
        super(controllerId);
    }

    @Override
    protected String url(String lang, String os, String token) {
        return NetworkURL.getMyMedicineProgressPDF(lang, os, token);
    }

    @Override
    protected void onReply(int type, String data) {
        EventBus.getDefault().post(new ProgressEvent.OnPDFDownload(data, type));
    }

    @Override
    protected void onFailed() {
        EventBus.getDefault().post(new ProgressEvent.OnPDFDownloadFailed());
    }
}
