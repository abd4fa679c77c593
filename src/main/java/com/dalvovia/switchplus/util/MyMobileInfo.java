package com.dalvovia.switchplus.util;

import android.os.Build;

import com.dalvovia.switchplus.MyApplication;

/**
 * Device facts sent with the requests.
 */
public class MyMobileInfo {

    /** "Android" or "Huawei", as the start screens chose from the store on the device. */
    public static String getOS() {
        MyApplication app = MyApplication.getInstance();
        return app == null ? "Android" : UserUtil.getMobile(app);
    }

    public static int getVersionSDK() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
