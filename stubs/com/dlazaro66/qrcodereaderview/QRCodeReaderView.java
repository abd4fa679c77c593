// Stand-in for dlazaro66 qrcodereaderview (not served): no camera; each startCamera() "reads" the text a QR code would carry.
package com.dlazaro66.qrcodereaderview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The text comes from the hosting activity's intent extra {@link #EXTRA_QR_TEXT}, else from the
 * setting (Java system property) {@link #PROPERTY_QR_TEXT}. While decoding is enabled and a
 * listener is set, startCamera() hands that text to onQRCodeRead on the main thread.
 */
public class QRCodeReaderView extends View {

    public static final String EXTRA_QR_TEXT = "qrcodereaderview.text";
    public static final String PROPERTY_QR_TEXT = "qrcodereaderview.text";

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private boolean running;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMs) {
    }

    public void setTorchEnabled(boolean enabled) {
    }

    public void setFrontCamera() {
    }

    public void setBackCamera() {
    }

    public void startCamera() {
        running = true;
        final String text = scannedText();
        if (!TextUtils.isEmpty(text)) {
            post(() -> {
                if (running && decodingEnabled && listener != null)
                    listener.onQRCodeRead(text, new PointF[0]);
            });
        }
    }

    public void stopCamera() {
        running = false;
    }

    private String scannedText() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity))
            c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity && ((Activity) c).getIntent() != null) {
            String extra = ((Activity) c).getIntent().getStringExtra(EXTRA_QR_TEXT);
            if (!TextUtils.isEmpty(extra))
                return extra;
        }
        return System.getProperty(PROPERTY_QR_TEXT);
    }
}
