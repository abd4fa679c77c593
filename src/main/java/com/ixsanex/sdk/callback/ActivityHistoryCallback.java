/*
 * Reports a request for daily activity: either its list of days or an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.DailyActivity;

import java.util.List;

public interface ActivityHistoryCallback {
    void onSuccess(List<DailyActivity> list);
    void onFailed(ErrorInfo errorInfo);
}
