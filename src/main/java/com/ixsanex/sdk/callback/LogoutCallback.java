/*
 * Reports a logout as succeeded, or failed with an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface LogoutCallback {
    void onLogoutSuccess();
    void onLogoutFailed(ErrorInfo errorInfo);
}
