/*
 * Reports a request for the user's registered devices: the list, or an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.IxsanexDevice;

import java.util.List;

public interface DeviceCallback {
    void onSuccess(List<IxsanexDevice> list);
    void onFailed(ErrorInfo errorInfo);
}
