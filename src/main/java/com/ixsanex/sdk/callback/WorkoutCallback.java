/*
 * Reports a workout request: untyped workout records or an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;


import java.util.List;

public interface WorkoutCallback {
    void onSuccess(List<Object> list);
    void onFailed(ErrorInfo errorInfo);
}
