package com.ixsanex.sdk.internalcallback;

import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.model.ErrorInfo;

import java.util.List;

/** The end of one sync with a band or scale: its step days or its weighings. */
public interface BluetoothCallback {
    void onSuccess(List<ActivityBandData> activityBandDatas, List<UserWeightData> userWeightDatas);
    void onFailed(ErrorInfo errorInfo);
}
