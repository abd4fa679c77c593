/*
 * Base for the app's queued network jobs. It holds the reply-type and timeout constants the
 * subclasses compare against and decides which failures are retried. It posts an ExceptionEvent on
 * every cancellation and turns flagged error replies into ExceptionEvents. It also offers Base64
 * helpers for strings, bitmaps and byte arrays.
 */
package com.dalvovia.switchplus.network;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.entity.MyError;
import com.dalvovia.switchplus.entity.MyException;
import com.dalvovia.switchplus.event.ExceptionEvent;
import com.dalvovia.switchplus.util.ImageUtils;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNetwork extends Job {
    /**
     * Reply-type codes that subclasses compare with BaseObject.getType(). checkResponse reports
     * replies whose type is zero or less.
     */
    public static final int TYPE_2 = 2;
    public static final int TYPE_1 = 1;
    public static final int TYPE_0 = 0;
    public static final int TYPE_N1 = -1;
    public static final int TYPE_3 = 3;

    /**
     * Request timeout in milliseconds as passed to Ion's setTimeout: 60 × 1000 = 60000, which is
     * one minute.
     */
    public static final int MAX_TIMEOUT = 60 * 1000;

    public BaseNetwork(Params params) {
        super(params);
    }

    /**
     * && binds tighter than ||, so the Integer.MIN_VALUE code test applies only to MyException.
     * Any other throwable, such as a JSON parse error, is not retried.
     */
    public boolean isRetryable(Throwable throwable) {
        return throwable instanceof UnknownHostException || throwable instanceof TimeoutException || throwable instanceof MyException && ((MyException) throwable).getError().getErrorCode() == Integer.MIN_VALUE;
    }

    /**
     * Subclasses call super first, so every cancellation posts an ExceptionEvent. The throwable
     * may be null and is passed on as is.
     */
    @CallSuper
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new ExceptionEvent(throwable));
    }

    /**
     * With a type of zero or less and non-empty data, it puts the data as the message and the type
     * as the code into a MyError and posts it as an ExceptionEvent. A positive type, or null or
     * empty data, does nothing. Example: type -1 with data "err" posts code -1 and message "err".
     */
    public static void checkResponse(String data, int type) throws MyException {
        if (type <= 0) {
            if (type > 0) {
                MyException exception = null;
                try {
                    exception = MyException.parse(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (exception == null || TextUtils.isEmpty(exception.getMessage())) {
                    MyError error = new MyError();
                    error.setErrorCode(Integer.MIN_VALUE);
                    error.setErrorMessage(MyApplication.getInstance().getString(R.string.error_500));
                    exception = new MyException(error);
                }

                throw exception;
            } else if (!TextUtils.isEmpty(data)) {
                MyError error = new MyError();
                error.setErrorMessage(data);
                error.setErrorCode(type);

                MyException exception = new MyException(error);
                EventBus.getDefault().post(new ExceptionEvent(exception));
            }
        }
    }

    /**
     * Same as checkResponse, except that a true flag sets the posted error code to 5 whatever the
     * type, while false keeps the type. Example: type -1 with flag true posts code 5.
     */
    public static void checkResponseWithFlag(String data, int type,boolean is) throws MyException {
        if (type <= 0) {
            if (type > 0) {
                MyException exception = null;
                try {
                    exception = MyException.parse(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (exception == null || TextUtils.isEmpty(exception.getMessage())) {
                    MyError error = new MyError();
                    error.setErrorCode(Integer.MIN_VALUE);
                    error.setErrorMessage(MyApplication.getInstance().getString(R.string.error_500));
                    exception = new MyException(error);
                }

                throw exception;
            } else if (!TextUtils.isEmpty(data)) {
                MyError error = new MyError();
                error.setErrorMessage(data);
                error.setErrorCode(is? 5: type);

                MyException exception = new MyException(error);
                EventBus.getDefault().post(new ExceptionEvent(exception));
            }
        }
    }

    /**
     * Encodes the bytes of s in the platform default charset. Base64.DEFAULT wraps long output and
     * ends it with a newline.
     */
    public String toBase64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
    }

    /**
     * The bitmap as PNG, in Base64 text as above; no bitmap gives "null", as String.valueOf does.
     */
    public String toBase64(@Nullable Bitmap bitmap) {
        return bitmap == null ? "null" : ImageUtils.toBase64(bitmap);
    }

    /**
     * Decodes Base64 bytes and builds the text in the platform default charset. Malformed input
     * makes Base64.decode throw IllegalArgumentException.
     */
    public String fromBase64(byte[] b) {
        byte[] decoded = Base64.decode(b, Base64.DEFAULT);
        return new String(decoded);
    }

}
