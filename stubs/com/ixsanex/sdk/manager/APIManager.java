// Stand-in for the step SDK's own server (a host of the vendor): answers in-process from files/standin/ixsanex_server.json.
package com.ixsanex.sdk.manager;

import com.google.gson.Gson;
import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.config.Config;
import com.ixsanex.sdk.internalmodel.DeveloperSettings;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.model.AuthData;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.GeneralResponse;
import com.ixsanex.sdk.model.IxsanexDevice;
import com.ixsanex.sdk.model.IxsanexSetting;
import com.ixsanex.sdk.model.WeightData;
import com.ixsanex.sdk.utils.GeneralUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The vendor server as the user's account there stands, read from files/standin/ixsanex_server.json:
 * {"needToSyncWithDevice": false, "devices": [{"deviceId": "...", "productCode": "AX-A1010"}],
 *  "activities": {"yyyy-MM-dd": steps, ...}}.
 * Uploaded days are kept for the process. A request without an access token is refused (code 401).
 */
public class APIManager {
    private static final APIManager instance = new APIManager();
    public static final String FILE = "standin/ixsanex_server.json";

    private final Map<String, Integer> uploaded = new TreeMap<>();
    private final List<WeightData> weighings = new ArrayList<>();

    public static APIManager getInstance() { return instance; }

    private JSONObject account() {
        File f = new File(IxsanexManager.getInstance().getApplication().getFilesDir(), FILE);
        try {
            return f.exists() ? new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static GeneralResponse ok() {
        return new GeneralResponse(new GeneralResponse.Status(0, "Success"));
    }

    private static boolean refused(String token, BaseCallback callback) {
        if (token != null) return false;
        callback.onRequestSuccess(new GeneralResponse(new GeneralResponse.Status(401, "Unauthorized doing this action")));
        return true;
    }

    private List<DailyActivity> activities(String startDate, String endDate) {
        Map<String, Integer> days = new TreeMap<>();
        JSONObject stored = account().optJSONObject("activities");
        for (Iterator<String> it = stored == null ? new ArrayList<String>().iterator() : stored.keys(); it.hasNext(); ) {
            String day = it.next();
            days.put(day, stored.optInt(day));
        }
        days.putAll(uploaded);
        List<DailyActivity> list = new ArrayList<>();
        for (Map.Entry<String, Integer> day : days.entrySet()) {
            if (GeneralUtil.getInstance().isWithinRange(day.getKey(), startDate, endDate, false)) {
                DailyActivity a = new DailyActivity();
                a.setDate(day.getKey());
                a.setSteps(day.getValue());
                list.add(a);
            }
        }
        return list;
    }

    public void doGetDeveloperSettings(AuthData authData, boolean isProduction, BaseCallback callback) {
        boolean fromDevice = account().optBoolean("needToSyncWithDevice", false);
        GeneralResponse r = ok();
        r.setDeveloperSettings(new DeveloperSettings(new IxsanexSetting(Config.SERVER_TIMEOUT, Config.DEFAULT_LANGGUAGE),
                new DeveloperSettings.DeviceSettings(30.0, fromDevice, true, true),
                new DeveloperSettings.DeviceSettings(30.0, fromDevice, true, true)));
        callback.onRequestSuccess(r);
    }

    /**
     * The access token is built in-process from the client ID and the code rather than issued by a
     * server, and refused() then accepts any non-null token.
     */
    public void doGetAccessToken(AuthData authData, String code, BaseCallback callback) {
        GeneralResponse r = ok();
        r.setAccessToken("ixsanex-" + authData.getClientID() + "-" + code);
        callback.onRequestSuccess(r);
    }

    public void doCheckAuthorized(String token, BaseCallback callback) {
        if (!refused(token, callback)) callback.onRequestSuccess(ok());
    }

    public void doLogout(String token, BaseCallback callback) {
        callback.onRequestSuccess(ok());
    }

    public void doGetDevices(String token, IxsanexManager.IxsanexDeviceType type, BaseCallback callback) {
        if (refused(token, callback)) return;
        List<IxsanexDevice> devices = new ArrayList<>();
        JSONArray list = account().optJSONArray("devices");
        for (int i = 0; list != null && i < list.length(); i++) {
            devices.add(new Gson().fromJson(list.optJSONObject(i).toString(), IxsanexDevice.class));
        }
        GeneralResponse r = ok();
        r.setIxsanexDevices(devices);
        callback.onRequestSuccess(r);
    }

    public void doGetFitness(String token, String startDate, String endDate, BaseCallback callback) {
        if (refused(token, callback)) return;
        GeneralResponse r = ok();
        r.setFitnessDataSyncs(activities(startDate, endDate));
        callback.onRequestSuccess(r);
    }

    public void doUpdateActivityHistory(String token, String startDate, String endDate, List<DailyActivity> days, BaseCallback callback) {
        if (refused(token, callback)) return;
        for (DailyActivity day : days) uploaded.put(day.getDate(), day.getSteps());
        doGetFitness(token, startDate, endDate, callback);
    }

    public void doGetPhysicalHistory(String token, String startDate, String endDate, BaseCallback callback) {
        if (refused(token, callback)) return;
        GeneralResponse r = ok();
        r.setPhysicalHistories(new ArrayList<>(weighings));
        callback.onRequestSuccess(r);
    }

    public void doUpdatePhysicalHistory(String token, String startDate, String endDate, List<UserWeightData> data, BaseCallback callback) {
        if (refused(token, callback)) return;
        for (UserWeightData d : data) {
            WeightData w = new WeightData();
            w.setDateTime(d.getDate());
            w.setWeight(d.getWeight());
            w.setMetabolism(d.getMetabolism());
            weighings.add(w);
        }
        doGetPhysicalHistory(token, startDate, endDate, callback);
    }

    /**
     * This method and the sleep, workout and raw heart rate requests below return a bare success
     * status carrying no data.
     */
    public void doGetAllDayHeartRate(String token, String startDate, String endDate, BaseCallback callback) {
        if (!refused(token, callback)) callback.onRequestSuccess(ok());
    }

    public void doGetDailyRawHeartRate(String token, String startDate, String endDate, BaseCallback callback) {
        if (!refused(token, callback)) callback.onRequestSuccess(ok());
    }

    public void doGetSleepDuration(String token, String startDate, String endDate, BaseCallback callback) {
        if (!refused(token, callback)) callback.onRequestSuccess(ok());
    }

    public void doGetWorkoutData(String token, String startDate, String endDate, BaseCallback callback) {
        if (!refused(token, callback)) callback.onRequestSuccess(ok());
    }
}
