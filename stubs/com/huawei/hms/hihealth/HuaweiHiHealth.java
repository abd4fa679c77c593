// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth;

import android.content.Context;

/** Step counts of the phone's health app: files/standin/huawei_health_steps.json = {"yyyy-MM-dd": steps, ...}. */
public class HuaweiHiHealth {
    public static final String FILE = "standin/huawei_health_steps.json";

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context) {
        return new DataController(context);
    }
}
