// Stand-in for the step SDK's Bluetooth band/scale (device): answers from files/standin/ixsanex_band.json.
package com.ixsanex.sdk.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.listener.BluetoothChangeListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The band or scale in reach, described by files/standin/ixsanex_band.json:
 * {"deviceId": "AA:BB:CC:DD:EE:FF", "steps": {"yyyy-MM-dd": steps, ...}, "weighings": [UserWeightData json, ...]}.
 * No file means no device in reach. Every answer reaches the listener from the main looper, as a radio's would.
 */
public class BandManager {
    public enum BAND_TYPE { JStyle, JSCALE }
    public enum BLUETOOH_STATUS { CONNECT, DISCONNECT }
    public enum DEVICE_MODE { NORMAL, SLEEP }
    public enum ACTIVITY_TYPE { WALK, RUN }

    private static final BandManager instance = new BandManager();
    public static final String FILE = "standin/ixsanex_band.json";

    public boolean isNormalMode;
    private BluetoothChangeListener listener;
    private boolean serviceStarted;
    private BAND_TYPE bandType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BandManager getInstance() { return instance; }

    public void setBluetoothChangeListener(BluetoothChangeListener listener) { this.listener = listener; }
    public boolean isServiceStarted() { return serviceStarted; }

    private JSONObject band() {
        Context context = IxsanexManager.getInstance().getApplication();
        File f = new File(context.getFilesDir(), FILE);
        try {
            return f.exists() ? new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void post(Runnable r) {
        handler.post(() -> { if (listener != null) r.run(); });
    }

    /**
     * scanMillis and timeoutMillis are ignored, so no radio scan runs: the result is posted once,
     * holding only the data file's device with a fixed RSSI of -50, or an empty set when there is
     * no file.
     */
    public void scanDevices(long scanMillis, long timeoutMillis, BAND_TYPE type) {
        bandType = type;
        JSONObject band = band();
        Set<BLEDevice> found = new HashSet<>();
        if (band != null) found.add(new BLEDevice(band.optString("deviceId"), -50));
        post(() -> listener.onScanResultCallback(true, found, found.isEmpty()));
    }

    public void startBLEService(String address) {
        serviceStarted = true;
        connect(address);
    }

    public void connect(String address) {
        post(() -> listener.onBluetoohConDisconnectChange(BLUETOOH_STATUS.CONNECT, true, address));
        if (bandType == BAND_TYPE.JSCALE) {
            JSONObject band = band();
            JSONArray weighings = band == null ? null : band.optJSONArray("weighings");
            for (int i = 0; weighings != null && i < weighings.length(); i++) {
                UserWeightData data = new Gson().fromJson(weighings.optJSONObject(i).toString(), UserWeightData.class);
                post(() -> listener.onGetBodyMassCallback(true, data));
            }
        }
    }

    public void getDeviceId() {
        JSONObject band = band();
        post(() -> listener.onGetDeviceIdCallback(band != null, band == null ? null : band.optString("deviceId")));
    }

    public void getDeviceTime() {
        Calendar now = Calendar.getInstance();
        post(() -> listener.onGetDeviceTimeCallback(true, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
    }

    /** The last days (today included) that the band holds steps for, oldest first. */
    public void getSteps(int days, int mode) {
        JSONObject steps = band() == null ? null : band().optJSONObject("steps");
        ArrayList<ActivityBandData> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (int i = 0; i < days && steps != null; i++) {
            String key = f.format(day.getTime());
            if (steps.has(key)) {
                int n = steps.optInt(key);
                list.add(new ActivityBandData(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH),
                        n, n / 100, n * 4, n * 7));
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        Collections.reverse(list);
        post(() -> listener.onStepsCallback(list, steps != null));
    }

    public void stopBLEService() { serviceStarted = false; }
    public void enableDisconnect() { post(() -> listener.onBluetoohConDisconnectChange(BLUETOOH_STATUS.DISCONNECT, true, null)); }
    /**
     * The offset here, and the password and random number in the next method, are ignored; success
     * is posted without anything being sent to a band.
     */
    public void setTimeOffset(int offset) { post(() -> listener.onSetTimeOffsetCallback(true)); }
    public void setVerifyCode(String password, String randomNum) { post(() -> listener.onSetUserProfileCallback(true)); }
}
