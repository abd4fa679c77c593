/*
 * Reports a weight history request: the server's weighings as WeightData, or an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.WeightData;

import java.util.List;

public interface WeightHistoryCallback {
    void onSuccess(List<WeightData> list);
    void onFailed(ErrorInfo errorInfo);
}
