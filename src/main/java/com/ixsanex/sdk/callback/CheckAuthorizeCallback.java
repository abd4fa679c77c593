/*
 * Reports whether the user is authorized; a failure carries an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

public interface CheckAuthorizeCallback {
    void onAuthorizationSuccess();
    void onAuthorizationFailed(ErrorInfo errorInfo);
}
