// Stand-in for the blood pressure monitor vendor's Connect-app wrapper (device, not served): readings come from a data file.
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the monitor's registered device and readings from files/standin/ixdadex_monitor.json:
 * {"device": {"deviceType": "...", "serialId": "...", "userId": 1},
 *  "readings": [{"time": "yyyy-MM-dd HH:mm:ss", "systolic": 120, "diastolic": 80}, ...]}.
 * No file means no registered device and no readings.
 */
public class WrapperApi {
    public static final String FILE = "standin/ixdadex_monitor.json";
    public static final String VITAL_SYSTOLIC = "1";
    public static final String VITAL_DIASTOLIC = "2";

    private final Activity activity;

    public WrapperApi(Activity activity, String apiKey, String packageName) {
        this.activity = activity;
    }

    private JSONObject data() {
        File f = new File(activity.getApplicationContext().getFilesDir(), FILE);
        try {
            return f.exists() ? new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The registered monitor (at most one); null when the data file is missing. */
    public ArrayList<EquipmentInfo> getDeveiceList(boolean registeredOnly) {
        JSONObject data = data();
        if (data == null) return null;
        ArrayList<EquipmentInfo> list = new ArrayList<>();
        JSONObject device = data.optJSONObject("device");
        if (device != null) {
            EquipmentInfo info = new EquipmentInfo();
            info.setDeviceModel(device.optString("deviceType"));
            info.setSerialId(device.optString("serialId"));
            info.setUserId(device.optInt("userId", 1));
            info.setRegisteredFlag(EquipmentInfo.EQUIP_INFO_VALUE_REGISTERED);
            list.add(info);
        }
        return list;
    }

    /**
     * The readings of one vital ("1" systolic, "2" diastolic) measured in [from, to) (epoch ms; -1 = open),
     * in file order, or sorted by time when sort is true. Null when the data file is missing.
     */
    public ArrayList<VitalData> GetVitalData(String deviceType, String vitalType, long from, long to, int a, int b, int c,
                                             boolean sort, int userId, String serialId) {
        JSONObject data = data();
        if (data == null) return null;
        ArrayList<VitalData> list = new ArrayList<>();
        JSONArray readings = data.optJSONArray("readings");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (int i = 0; readings != null && i < readings.length(); i++) {
            JSONObject r = readings.optJSONObject(i);
            long time;
            try {
                time = format.parse(r.getString("time")).getTime();
            } catch (Exception e) {
                continue;
            }
            if ((from >= 0 && time < from) || (to >= 0 && time >= to)) continue;
            VitalData v = new VitalData();
            v.setDeviceType(deviceType);
            v.setSerialId(serialId);
            v.setUserId(userId);
            v.setIndexId(i);
            v.setStartDate(time);
            v.setStartDateLocal(time + TimeZone.getDefault().getOffset(time));
            v.setEndDate(time);
            v.setEndDateLocal(time + TimeZone.getDefault().getOffset(time));
            v.setMeasurement(r.optInt(VITAL_SYSTOLIC.equals(vitalType) ? "systolic" : "diastolic"));
            v.setExponent(0);
            v.setUnit(0);
            v.setTimeZone(TimeZone.getDefault().getID());
            v.setDevidedVitalData(new ArrayList<DividedVitalData>());
            list.add(v);
        }
        if (sort) {
            java.util.Collections.sort(list, (x, y) -> Long.compare(x.getStartDate(), y.getStartDate()));
        }
        return list;
    }
}
