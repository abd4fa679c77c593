/*
 * Reports a login as succeeded, failed with an error, or cancelled.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface LoginCallback {
    void onLoginSuccess();
    void onLoginFailed(ErrorInfo errorInfo);
    void onLoginCancelled();
}
