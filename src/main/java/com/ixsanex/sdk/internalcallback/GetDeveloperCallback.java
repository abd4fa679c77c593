/*
 * Signals success, which carries no data, or failure with an error.
 */
package com.ixsanex.sdk.internalcallback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface GetDeveloperCallback {
    void onSuccess();
    void onFailed(ErrorInfo errorInfo);
}
