// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth;

public class HiHealthStatusCodes {
    public static String getStatusCodeMessage(int code) {
        return "status " + code;
    }
}
