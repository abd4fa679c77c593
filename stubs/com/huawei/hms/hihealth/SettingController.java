// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent("com.huawei.hms.hihealth.AUTH").putExtra("scopes", scopes);
    }

    /** The stand-in grants every request. */
    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return data == null ? null : new HealthKitAuthResult(true, 0);
    }
}
