// Stand-in for the Huawei task API (device service, not served): an already finished task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
