package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;

/** The answer of one request to the SDK's server. */
public interface BaseCallback {
    void onRequestFailed(ErrorInfo errorInfo);
    void onRequestSuccess(GeneralResponse response);
}
