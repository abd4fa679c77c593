/*
 * Generic result callback: a list of T on success, otherwise an error.
 */
package com.ixsanex.sdk.callback;

import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

public interface DataCallback<T> {
    void onSuccess(List<T> list);
    void onFailed(ErrorInfo errorInfo);
}
