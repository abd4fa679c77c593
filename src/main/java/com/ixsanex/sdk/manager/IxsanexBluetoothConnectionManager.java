/*
 * Runs one Bluetooth sync at a time against either a scale or a step tracker and reports the
 * outcome through one BluetoothCallback. A sync first binds to the Ixsanex app's remote service
 * and asks it to pause, then scans through BandManager and connects to the chosen device. It then
 * follows BandManager's callbacks step by step: device id, device time and steps for a tracker, or
 * body-mass readings for a JSCALE. A sync ends in doCallbackSuccess or doCallbackFailed, from a
 * callback or from the sync timeout. The singleton's fields carry the request and its progress
 * between callbacks, so they describe only one sync at a time.
 */
package com.ixsanex.sdk.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.ixsanex.ixsanex.IIxsanexService;
import com.ixsanex.ixsanex.IIxsanexServiceCallback;
import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.ble.BLEDevice;
import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.ble.BluetoothHelper;
import com.ixsanex.sdk.internalcallback.BluetoothCallback;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.AlarmItem;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.listener.BluetoothChangeListener;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;
import com.ixsanex.sdk.utils.DeveloperSettingsHelper;
import com.ixsanex.sdk.utils.GeneralUtil;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;
import com.ixsanex.sdk.utils.TrackerTimeHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class IxsanexBluetoothConnectionManager implements
        BluetoothChangeListener {

    /**
     * Request parameters from the last sync call; syncTracker sets only deviceID, so password,
     * productCode and accountID keep the values from an earlier syncScale.
     */
    private String deviceID, password, productCode, accountID;
    /**
     * handlerSync holds the whole-sync timeout and handlerWeight holds the one-second wait after
     * the latest scale reading; both are cleared when a sync ends.
     */
    private Handler handlerSync, handlerWeight;
    private static final IxsanexBluetoothConnectionManager ourInstance = new IxsanexBluetoothConnectionManager();
    /**
     * Receives the current sync's outcome; it is set to null once reported, so a second success or
     * failure in the same sync reaches no one.
     */
    private BluetoothCallback bluetoothCallback;
    /**
     * Weight history, loaded from preferences at the start of a scale sync when stored, grown by
     * each reading and saved back whole; with nothing stored it keeps what it held from earlier
     * syncs.
     */
    private List<UserWeightData> userWeightDatas = new ArrayList<>();
    /**
     * Set by a reading during the current scale sync and reset by syncScale; it decides whether a
     * scale disconnect counts as success.
     */
    private boolean hasNewWeight;
    private Integer height;

    public static IxsanexBluetoothConnectionManager getInstance() {
        return ourInstance;
    }

    private static Logger logger = Logger.getInstance();

    /**
     * Days of steps requested from the tracker; starts at 30, and once syncTracker recomputes it,
     * that value stays for later syncs.
     */
    private int days = 30;

    // Constructor
    private IxsanexBluetoothConnectionManager() {
    }

    // Service
    private ServiceConnection serviceConnection;
    /**
     * Remote service proxy, non-null only between onServiceConnected and resumeIxsanexDevices or a
     * service disconnect.
     */
    private IIxsanexService ixsanexService;
    private IIxsanexServiceCallback mCallback;

    /**
     * Non-null while a sync is running: both sync methods use it as the busy flag, and the
     * callbacks use it to choose scale or tracker handling.
     */
    private BandManager.BAND_TYPE currentBandType;

    /**
     * Starts a scale sync by storing the request, loading the weight history, asking the Ixsanex
     * app to pause before scanning and arming the sync timeout.
     */
    public void syncScale(BandManager.BAND_TYPE bandType, String deviceID, String password, Integer height, String productCode, String accountID, BluetoothCallback bluetoothCallback) {

        if (currentBandType == null) {

            // Only the scale path sets this BandManager flag; syncTracker leaves it unchanged.
            BandManager.getInstance().isNormalMode = true;

            this.bluetoothCallback = bluetoothCallback;
            this.currentBandType = bandType;
            this.hasNewWeight = false;
            this.deviceID = deviceID;
            this.password = password;
            this.height = height;
            this.productCode = productCode;
            this.accountID = accountID;

            // From here BandManager reports scan, connection and data results to this object's
            // callback methods.
            BandManager.getInstance().setBluetoothChangeListener(this);

            Double timeout = DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getSyncTimeout();
            // The scan gets 150 per unit of timeout, while the overall timer uses 1000 per unit as
            // milliseconds: a timeout of 20 gives 3000 for the scan and 20000 ms for the whole
            // sync.
            long delay = timeout.longValue() * 150;

            String weightDatas = IxsanexPreferencesManager.getInstance().getWeightHistoryData();
            if (weightDatas != null) {
                Type listType = new TypeToken<ArrayList<UserWeightData>>() {
                }.getType();
                // An unchecked cast of the parsed JSON; when stored history exists it replaces the
                // in-memory list.
                userWeightDatas = (List<UserWeightData>) GsonHelper.getInstance().parseJSONString(weightDatas, listType);
            }

            // start scanning device
            requestPauseIxsanexConnectedTracker(delay, bandType);

            // Fails with 991 after timeout seconds unless the sync ends first; both end methods
            // remove this pending run.
            handlerSync = new Handler(Looper.getMainLooper());
            handlerSync.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doCallbackFailed(991, "syncing timeout");
                }
            }, timeout.longValue() * 1000);

        } else {
            // The busy reply goes to the new caller's callback; the running sync's callback and
            // state stay as they are.
            bluetoothCallback.onFailed(new ErrorInfo(String.valueOf(991), "Still scanning, Please try it later!"));
        }
    }

    /**
     * Starts a tracker sync the same way as syncScale, with the tracker timeout, and fixes how
     * many days of steps to request.
     */
    public void syncTracker(BandManager.BAND_TYPE bandType, String deviceID, BluetoothCallback bluetoothCallback) {

        if (currentBandType == null) {
            this.bluetoothCallback = bluetoothCallback;
            this.currentBandType = bandType;
            this.deviceID = deviceID;

            BandManager.getInstance().setBluetoothChangeListener(this);

            Double timeout = DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getSyncTimeout();
            long delay = timeout.longValue() * 150;

            // start scanning device
            requestPauseIxsanexConnectedTracker(delay, bandType);

            // days is recomputed only when a last sync date is stored and server sync is enabled;
            // otherwise it keeps its current value.
            if (IxsanexPreferencesManager.getInstance().getLastSyncDate() > 0 && DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getNeedToSyncWithServer()) {
                days = (int) GeneralUtil.getDaysBetweenDate(IxsanexPreferencesManager.getInstance().getLastSyncDate());
            }

            handlerSync = new Handler(Looper.getMainLooper());
            handlerSync.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doCallbackFailed(991, "syncing timeout");
                }
            }, timeout.longValue() * 1000);

        } else {
            bluetoothCallback.onFailed(new ErrorInfo(String.valueOf(991), "Still scanning, Please try it later!"));
        }
    }

    /**
     * Ends a sync with success. Timers are removed first so the timeout cannot report a failure
     * afterwards. Then the remote app is resumed, the callback is told once, the BLE service
     * stops, and the listener and busy flag are cleared.
     */
    private void doCallbackSuccess(List<ActivityBandData> activityBandDataList, List<UserWeightData> userWeightDatas) {

        // cancel the pending sync timeout
        if (handlerSync != null) {
            handlerSync.removeCallbacksAndMessages(null);
        }
        if (handlerWeight != null) {
            handlerWeight.removeCallbacksAndMessages(null);
        }

        // start ixsanex
        resumeIxsanexDevices();

        if (bluetoothCallback != null) {
            bluetoothCallback.onSuccess(activityBandDataList, userWeightDatas);
            // Once nulled, a later success or failure in this sync still runs the teardown but
            // reports nothing.
            bluetoothCallback = null;
        }

        // off service
        BandManager.getInstance().stopBLEService();

        // set listener null
        BandManager.getInstance().setBluetoothChangeListener(null);

        // Cleared last, so a new syncScale or syncTracker can start only after teardown.
        currentBandType = null;
    }

    /**
     * Same teardown as doCallbackSuccess, but reports the code as a string, so 993 arrives as
     * "993" with the message.
     */
    private void doCallbackFailed(Integer errorCode, String errorMessage) {

        // cancel the pending sync timeout
        if (handlerSync != null) {
            handlerSync.removeCallbacksAndMessages(null);
        }
        if (handlerWeight != null) {
            handlerWeight.removeCallbacksAndMessages(null);
        }

        // start ixsanex
        resumeIxsanexDevices();

        if (bluetoothCallback != null) {
            bluetoothCallback.onFailed(new ErrorInfo(String.valueOf(errorCode), errorMessage));
            bluetoothCallback = null;
        }

        // off service
        BandManager.getInstance().stopBLEService();

        // set listener null
        BandManager.getInstance().setBluetoothChangeListener(null);

        currentBandType = null;
    }


    @Override
    public void onBluetoohOnOffChange(boolean isOn) {

    }

    /**
     * Picks a device from a successful scan: for JSCALE the scale matched to accountID, otherwise
     * the nearest one. Each branch that finds no device fails with 993, and a failed scan fails
     * with 992.
     */
    @Override
    public void onScanResultCallback(boolean isSuccess, Set<BLEDevice> deviceList, boolean isTimeOut) {

        if (isSuccess) {
            if (deviceList.size() > 0) {
                if (currentBandType != null) {
                    BLEDevice bleDevice = null;
                    if (currentBandType.equals(BandManager.BAND_TYPE.JSCALE)) {
                        bleDevice = BluetoothHelper.getInstance().getUserScaleDevice(deviceList, accountID);
                    } else {
                        bleDevice = BluetoothHelper.getInstance().getNearestDevice(deviceList);
                    }

                    // get device
                    if (bleDevice != null) {

                        // Reuses a running BLE service to connect; otherwise the service is
                        // started with the address.
                        if (BandManager.getInstance().isServiceStarted()) {
                            BandManager.getInstance().connect(bleDevice.getDevice().getAddress());
                        } else {
                            BandManager.getInstance().startBLEService(bleDevice.getDevice().getAddress());
                        }


                    } else {
                        // no device
                        doCallbackFailed(993, "No devices found");
                    }
                } else {
                    // no device
                    doCallbackFailed(993, "No devices found");
                }
            } else {
                // no device
                doCallbackFailed(993, "No devices found");
            }

        } else {
            // Scan result failed
            doCallbackFailed(992, "Scan failed, please try again");
        }
    }

    /**
     * A successful connection moves a tracker to the id check, and a disconnect ends the sync.
     */
    @Override
    public void onBluetoohConDisconnectChange(BandManager.BLUETOOH_STATUS status, boolean isSuccess, String address) {
        if (status == BandManager.BLUETOOH_STATUS.CONNECT) {
            if (isSuccess) {
                // A scale needs no request here; this class collects its readings in
                // onGetBodyMassCallback.
                if (currentBandType != null && !currentBandType.equals(BandManager.BAND_TYPE.JSCALE)) {
                    // start getting data
                    BandManager.getInstance().getDeviceId();
                }
            }
        } else if (status == BandManager.BLUETOOH_STATUS.DISCONNECT) {

            if (currentBandType != null) {
                // A scale disconnect succeeds only if a reading came in during this sync, and the
                // whole history is saved before reporting; any other disconnect fails with 887.
                if (currentBandType.equals(BandManager.BAND_TYPE.JSCALE)) {
                    logger.info("IxsanexModule.log", "Scale Disconnected data " + userWeightDatas.size());
                    // get user weight data
                    if (hasNewWeight) {
                        IxsanexPreferencesManager.getInstance().setWeightHistoryData(GsonHelper.getInstance().parseToJSONString(userWeightDatas));

                        doCallbackSuccess(null, userWeightDatas);
                    } else {
                        doCallbackFailed(887, "Disconnected by Scale");
                    }
                } else {
                    doCallbackFailed(887, "Disconnected by Tracker");
                }
            } else {
                // With no sync running the teardown still runs, but there is no callback to report
                // to.
                doCallbackFailed(887, "Disconnected by Tracker");
            }


        }
    }

    @Override
    public void onGetVersionCallback(boolean success, String conID, String versionNum) {

    }

    @Override
    public void onSetUserInfoCallback(boolean success) {

    }

    @Override
    public void onSetGoalsCallback(boolean success) {

    }

    @Override
    public void onSetDeviceModeCallback(BandManager.DEVICE_MODE deviceMode, boolean success) {

    }

    @Override
    public void onSetAlarmCallback(boolean success) {

    }

    @Override
    public void onGetAlarmCallback(List<AlarmItem> alarmItem, boolean success) {

    }

    @Override
    public void onSetNotificationCallback(boolean success) {

    }

    @Override
    public void onGetPasswordCallback(boolean success, String passWord) {

    }

    /**
     * Only a failed time offset is acted on, by asking BandManager to enable disconnect.
     */
    @Override
    public void onSetTimeOffsetCallback(boolean success) {

        if (success) {

        } else {
            BandManager.getInstance().enableDisconnect();
        }
    }

    /**
     * After the profile is set, sends the device its clock as seconds since 2010-01-01 00:00:00
     * local time; a failed profile ends the sync with 991.
     */
    @Override
    public void onSetUserProfileCallback(boolean success) {

        if (success) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2010, 0, 1, 0, 0, 0);
            // Example: exactly one day after the start gives 86400000 ms, which divides to 86400
            // seconds; an int holds about 68 years of seconds.
            Calendar now = Calendar.getInstance();

            // seconds elapsed since 2010-01-01 00:00:00
            int offset = (int) (Math.abs(now.getTimeInMillis() - startDate.getTimeInMillis()) / 1000);

            try {
                // Blocks the calling thread for 300 ms before the offset is sent.
                Thread.sleep(300);
            } catch (Exception e) {

            }

            BandManager.getInstance().setTimeOffset(offset);
        } else {
            doCallbackFailed(991, "Set user profile failed");
        }
    }

    @Override
    public void onConnectUserCallback(boolean success) {

    }

    @Override
    public void onGetUserDataCallback(boolean success, ArrayList<String> steps) {

    }

    @Override
    public void onActivityFinishCallback(BandManager.ACTIVITY_TYPE activityType, boolean success) {

    }

    /**
     * Checks, ignoring case, that the connected tracker has the requested id. A match moves on to
     * reading the device time, a mismatch fails with 997 and a failed read with 996.
     */
    @Override
    public void onGetDeviceIdCallback(boolean success, String deviceId) {

        logger.info("IxsanexModule", "onGetDeviceIdCallback " + deviceId);

        if (success) {

            if (deviceId.equalsIgnoreCase(deviceID)) {
                // get device time
                BandManager.getInstance().getDeviceTime();
            } else {
                doCallbackFailed(997, "Tracker not matches, Please try again later!");
            }
        } else {
            doCallbackFailed(996, "Failed To connect to steps tracker! Please try again later");
        }
    }

    @Override
    public void onGetDeviceTimeCallback(boolean success, int year, int month, int day) {
        if (success) {

            // The tracker's date is stored before steps are requested.
            TrackerTimeHelper.getInstance().setDay(day);
            TrackerTimeHelper.getInstance().setMonth(month);
            TrackerTimeHelper.getInstance().setYear(year);

            // get steps
            BandManager.getInstance().getSteps(days, 0);

        } else {
            doCallbackFailed(886, "Failed to get time from tracker! Please try again Later!");
        }
    }


    @Override
    public void onGetWeightCallback(boolean success, UserWeightData userWeightData) {

    }

    /**
     * Answers the device's random number with setVerifyCode after a blocking one-second pause; the
     * password is the one last given to syncScale. A failure ends the sync with 991.
     */
    @Override
    public void onGetRandomNumCallback(boolean success, String randomNum) {

        if (success) {

            try {
                Thread.sleep(1000);
            } catch (Exception e) {

            }

            BandManager.getInstance().setVerifyCode(password, randomNum);

        } else {
            doCallbackFailed(991, "Get Random Number Failed!");
        }
    }

    @Override
    public void onGetDeviceBatteryStatusCallback(boolean success, int status) {

    }

    /**
     * Last tracker step: steps are reported with a null weight list, and a failure ends the sync
     * with 991.
     */
    @Override
    public void onStepsCallback(ArrayList<ActivityBandData> activityBandDataList, boolean success) {
        if (success) {
            doCallbackSuccess(activityBandDataList, null);
        } else {
            doCallbackFailed(991, "Get steps failed! Please try again later!");
        }
    }

    @Override
    public void onSleepDataCallback(ArrayList<String> activityBandDataList, boolean success) {

    }

    /**
     * Turns one scale reading into a history record, appends it and restarts a one-second wait, so
     * the sync succeeds one second after the latest reading.
     */
    @Override
    public void onGetBodyMassCallback(boolean success, UserWeightData userWeightData) {

        UserWeightData weightData = new UserWeightData();
        // The metabolism field receives the BMI computed from the reading's weight and the height
        // given to syncScale.
        weightData.setMetabolism(GeneralUtil.getBMI(userWeightData.getWeight(), height));
        weightData.setBodyFat(userWeightData.getBodyFat());
        weightData.setBodyWater(userWeightData.getBodyWater());
        weightData.setBoneMass(userWeightData.getBoneWeight());
        weightData.setMuscleMass(userWeightData.getMuscleMass());
        // Device id and product code come from the syncScale request, not from the reading.
        weightData.setDeviceUniqueID(deviceID);
        weightData.setProductCode(productCode);
        weightData.setWeight(userWeightData.getWeight());
        weightData.setWeightUnit(userWeightData.getWeightUnit());
        // The timestamp must be a decimal string of epoch milliseconds; otherwise Long.parseLong
        // throws NumberFormatException.
        String date = GeneralUtil.convertDateFormatPhysicalHistory(new Date(Long.parseLong(userWeightData.getTimestamp())));
        weightData.setDate(date);

        userWeightDatas.add(weightData);
        hasNewWeight = true;

        if (handlerWeight == null) {
            handlerWeight = new Handler(Looper.getMainLooper());
        }
        // Removing the pending run restarts the wait: readings at 0 ms and 600 ms lead to one
        // report at 1600 ms that contains both.
        handlerWeight.removeCallbacksAndMessages(null);

        handlerWeight.postDelayed(new Runnable() {
            @Override
            public void run() {
                // stop service
                BandManager.getInstance().stopBLEService();

                if (userWeightDatas.size() > 0) {
                    // Saves the whole history as JSON before reporting it.
                    IxsanexPreferencesManager.getInstance().setWeightHistoryData(GsonHelper.getInstance().parseToJSONString(userWeightDatas));

                    doCallbackSuccess(null, userWeightDatas);
                } else {
                    doCallbackFailed(887, "Disconnected by Scale");
                }
            }
        }, 1000);

    }

    @Override
    public void onClearActivityDataCallback(boolean success) {

    }

    /**
     * Runs from onServiceConnected with the new proxy and the callback built in
     * requestPauseIxsanexConnectedTracker. Any exception from the remote call ends the sync with
     * 991, and that teardown unbinds too.
     */
    private void processIxsanexPausingRequest() {

        logger.info("IxsanexModule", "processIxsanexPausingRequest");
        try {

            // Asks the Ixsanex app to pause its own tracker connection. The scan starts only once
            // onPausedNotificationCallback reports code 0.
            ixsanexService.pauseNotification(mCallback);

        } catch (Exception e) {
            logger.info("IxsanexModule", "pauseIxsanexConnectedTracker exception");

            doCallbackFailed(991, "Error while stopping ixsanex bluetooth! Please try again later!");
        }
    }

    /**
     * Binds to the Ixsanex app's remote service before scanning, so that app releases the device
     * first. If the bind fails, the scan starts directly.
     */
    public void requestPauseIxsanexConnectedTracker(final long timeout, final BandManager.BAND_TYPE bandType) {
        logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker");
        // A new stub for each request; the remote app reports through it whether pausing worked.
        mCallback = new IIxsanexServiceCallback.Stub() {

            @Override
            public void onPausedNotificationCallback(final int code) throws RemoteException {
                logger.info("IxsanexModule", "onPausedNotificationCallback " + code);

                // Any nonzero code ends the sync with 991. This callback arrives on a binder
                // thread, so the result is handled on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 0 goes on to the scan, with timeout passed for both scan
                        // values as on the direct path.
                        if (code == 0) {
                            logger.info("IxsanexModule", "onPausedNotificationCallback Scan" + code);
                            BandManager.getInstance().scanDevices((timeout), (timeout), bandType);
                        } else {
                            doCallbackFailed(991, "Error while stopping ixsanex bluetooth! Please try again later!");
                        }
                    }
                });
            }
        };

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service onServiceConnected");
                // Wraps the binder in the AIDL proxy so calls reach the other process.
                ixsanexService = IIxsanexService.Stub.asInterface(service);
                processIxsanexPausingRequest();
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {

                // The proxy is dropped, but serviceConnection is kept so resumeIxsanexDevices
                // still unbinds.
                ixsanexService = null;

                logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service onServiceDisconnected");
            }
        };

        Intent in = new Intent();
        in.setPackage("com.ixsanex.ixsanex");
        in.setAction("com.ixsanex.ixsanex.RemoteService");
        // When bindService returns false, the scan starts at once with no pause request; when it
        // returns true, the scan waits for onServiceConnected and the pause result.
        if (!IxsanexManager.getInstance().getApplication().bindService(in, serviceConnection, Context.BIND_AUTO_CREATE))//gather ixsanex services functionality
        {
            logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service not found");
            // ixsanex not installed or not found
            // start scan
            BandManager.getInstance().scanDevices((timeout), (timeout), bandType);
        } else {
            logger.info("IxsanexModule", "requestPauseIxsanexConnectedTracker ixsanex service found");
        }

    }

    /**
     * Resumes the Ixsanex app when its service is connected, and releases any binding. Exceptions
     * are logged and never fail the sync.
     */
    public void resumeIxsanexDevices() {

        logger.info("IxsanexModule", "resumeIxsanexDevices");
        try {

            // With no connected proxy there is nothing to resume, but the binding is still
            // released below.
            if (ixsanexService != null) {
                ixsanexService.resumeNotification();
            }

        } catch (Exception e) {

            e.printStackTrace();
            logger.info("IxsanexModule", "resumeIxsanexDevices exception");
        } finally {
            if (serviceConnection != null) {
                try {
                    // unbindService can throw, for example after a bind that returned false; the
                    // exception is only printed so teardown goes on.
                    IxsanexManager.getInstance().getApplication().unbindService(serviceConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                serviceConnection = null;
            }
            // With both fields cleared, calling this again only logs.
            ixsanexService = null;
        }
    }
}
