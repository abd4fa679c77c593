/*
 * Stores the SDK's values in SharedPreferences: the access token, the last sync time as epoch
 * milliseconds, and JSON strings for developer settings, user settings and weight history. Each
 * call looks up the preferences again from IxsanexManager's application.
 */
package com.ixsanex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsanex.sdk.IxsanexManager;

import java.util.Date;

/** The SDK's values on the device (SharedPreferences "ixsanex_sdk" of the initialized application). */
public class IxsanexPreferencesManager {
    private static final IxsanexPreferencesManager instance = new IxsanexPreferencesManager();

    public static IxsanexPreferencesManager getInstance() { return instance; }

    /**
     * Not cached, so IxsanexManager must hold an application at every call, or the chain throws.
     */
    private SharedPreferences prefs() {
        return IxsanexManager.getInstance().getApplication().getSharedPreferences("ixsanex_sdk", Context.MODE_PRIVATE);
    }

    public String getUserAccessToken() { return prefs().getString("access_token", null); }
    /**
     * commit writes to disk synchronously on the calling thread before returning.
     */
    public void setUserAccessToken(String token) { prefs().edit().putString("access_token", token).commit(); }
    public void setDeveloperSettings(String json) { prefs().edit().putString("developer_settings", json).commit(); }
    public String getUserSettings() { return prefs().getString("user_settings", null); }
    public void setUserSettings(String json) { prefs().edit().putString("user_settings", json).commit(); }
    public String getWeightHistoryData() { return prefs().getString("weight_history", null); }
    public void setWeightHistoryData(String json) { prefs().edit().putString("weight_history", json).commit(); }
    /**
     * Returns 0 when no sync has been stored. GeneralUtil.getDaysBetweenDate(0) then gives the
     * whole days since the epoch.
     */
    public long getLastSyncDate() { return prefs().getLong("last_sync", 0); }
    /**
     * A null date throws NullPointerException before anything is stored.
     */
    public void setLastSyncDate(Date date) { prefs().edit().putLong("last_sync", date.getTime()).commit(); }
}
