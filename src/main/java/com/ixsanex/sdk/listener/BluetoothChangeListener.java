/*
 * Single callback surface for the Bluetooth layer. BandManager reports each asynchronous result of
 * a band or scale operation to one implementation through these methods. Every method except the
 * on/off change pairs its payload with a success or isSuccess flag. Step days arrive already
 * parsed as ActivityBandData. User data and sleep data arrive as raw strings. Weighings arrive as
 * UserWeightData.
 */
package com.ixsanex.sdk.listener;

import com.ixsanex.sdk.ble.BLEDevice;
import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.AlarmItem;
import com.ixsanex.sdk.internalmodel.UserWeightData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Everything a band or scale reports back through BandManager. */
public interface BluetoothChangeListener {
    void onBluetoohOnOffChange(boolean isOn);
    /**
     * isTimeOut tells a scan that ended by timeout apart from one that ended otherwise. deviceList
     * holds the devices found.
     */
    void onScanResultCallback(boolean isSuccess, Set<BLEDevice> deviceList, boolean isTimeOut);
    /**
     * address identifies the device whose connection state changed.
     */
    void onBluetoohConDisconnectChange(BandManager.BLUETOOH_STATUS status, boolean isSuccess, String address);
    void onGetVersionCallback(boolean success, String conID, String versionNum);
    void onSetUserInfoCallback(boolean success);
    void onSetGoalsCallback(boolean success);
    void onSetDeviceModeCallback(BandManager.DEVICE_MODE deviceMode, boolean success);
    void onSetAlarmCallback(boolean success);
    void onGetAlarmCallback(List<AlarmItem> alarmItem, boolean success);
    void onSetNotificationCallback(boolean success);
    void onGetPasswordCallback(boolean success, String passWord);
    void onSetTimeOffsetCallback(boolean success);
    void onSetUserProfileCallback(boolean success);
    void onConnectUserCallback(boolean success);
    /**
     * The steps come as raw strings, unlike onStepsCallback, which delivers parsed days.
     */
    void onGetUserDataCallback(boolean success, ArrayList<String> steps);
    void onActivityFinishCallback(BandManager.ACTIVITY_TYPE activityType, boolean success);
    void onGetDeviceIdCallback(boolean success, String deviceId);
    /**
     * Delivers the band's date as three ints, matching the day, month and year setters of
     * TrackerTimeHelper.
     */
    void onGetDeviceTimeCallback(boolean success, int year, int month, int day);
    /**
     * Both this method and onGetBodyMassCallback deliver a UserWeightData.
     */
    void onGetWeightCallback(boolean success, UserWeightData userWeightData);
    void onGetRandomNumCallback(boolean success, String randomNum);
    void onGetDeviceBatteryStatusCallback(boolean success, int status);
    void onStepsCallback(ArrayList<ActivityBandData> activityBandDataList, boolean success);
    /**
     * Sleep data arrives as a list of strings, not as ActivityBandData.
     */
    void onSleepDataCallback(ArrayList<String> activityBandDataList, boolean success);
    void onGetBodyMassCallback(boolean success, UserWeightData userWeightData);
    void onClearActivityDataCallback(boolean success);
}
