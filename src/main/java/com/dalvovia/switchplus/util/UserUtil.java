package com.dalvovia.switchplus.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved values, on SharedPreferences. The session (token, store token, ids, dashboard,
 * name, push token) is kept in the "secure" file that logout clears; the last user id and the
 * store choice are kept across sessions, so the login screen can prefill the user id.
 */
public class UserUtil {

    private static final String SECURE_PREFS = "user_secure";
    private static final String PREFS = "user";

    private static final String TOKEN = "token";
    private static final String STORE_TOKEN = "token_store";
    private static final String MEMBER_ID = "member_id";
    private static final String MEDICAL_ID = "medical_id";
    private static final String DASHBOARD = "dashboard";
    private static final String USERNAME = "username";
    private static final String NOTIFICATION_TOKEN = "notification_token";
    private static final String TEAM_IMG = "team_img";
    private static final String IXDADEX_REGISTRATION = "ixdadex_registration";
    private static final String USER_ID = "user_id";
    private static final String MOBILE = "mobile";

    private static SharedPreferences secure(Context context) {
        return context.getApplicationContext().getSharedPreferences(SECURE_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The session token; "" when no user is logged in. */
    public static String getToken(Context context) {
        return secure(context).getString(TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        secure(context).edit().putString(TOKEN, token).commit();
    }

    /** Names the local store of this user's food snaps; "" when not logged in. */
    public static String getStoreToken(Context context) {
        return secure(context).getString(STORE_TOKEN, "");
    }

    public static void setStoreToken(Context context, String storeToken) {
        secure(context).edit().putString(STORE_TOKEN, storeToken).commit();
    }

    public static String getMemberId(Context context) {
        return secure(context).getString(MEMBER_ID, "");
    }

    public static void setMemberId(Context context, String memberId) {
        secure(context).edit().putString(MEMBER_ID, memberId).commit();
    }

    public static String getMedicalId(Context context) {
        return secure(context).getString(MEDICAL_ID, "");
    }

    public static void setMedicalId(Context context, String medicalId) {
        secure(context).edit().putString(MEDICAL_ID, medicalId).commit();
    }

    /** The last dashboard Profile as JSON; null when none is saved or it was cleared with "". */
    public static String getDashboard(Context context) {
        String dashboard = secure(context).getString(DASHBOARD, null);
        return dashboard == null || dashboard.isEmpty() ? null : dashboard;
    }

    public static void setDashboard(Context context, String dashboard) {
        secure(context).edit().putString(DASHBOARD, dashboard).commit();
    }

    public static String getUsername(Context context) {
        return secure(context).getString(USERNAME, "");
    }

    public static void setUsername(Context context, String username) {
        secure(context).edit().putString(USERNAME, username).commit();
    }

    public static String getNotificationToken(Context context) {
        return secure(context).getString(NOTIFICATION_TOKEN, null);
    }

    public static void setNotificationToken(Context context, String notificationToken) {
        secure(context).edit().putString(NOTIFICATION_TOKEN, notificationToken).commit();
    }

    /** Path of the last cropped card picture. */
    public static void setTeamImg(Context context, String path) {
        secure(context).edit().putString(TEAM_IMG, path).commit();
    }

    public static void setIxdadexRegistration(Context context, boolean registered) {
        secure(context).edit().putBoolean(IXDADEX_REGISTRATION, registered).commit();
    }

    /** The user id of the last login; kept after logout. */
    public static String getUserId(Context context) {
        return prefs(context).getString(USER_ID, "");
    }

    public static void setUserId(Context context, String userId) {
        prefs(context).edit().putString(USER_ID, userId).commit();
    }

    /** "Android" or "Huawei", from the store found on the device. */
    public static String getMobile(Context context) {
        return prefs(context).getString(MOBILE, "Android");
    }

    public static void setMobile(Context context, String mobile) {
        prefs(context).edit().putString(MOBILE, mobile).commit();
    }

    /** Ends the session on this device: clears every session value. */
    public static void removeSecurePreference(Context context) {
        secure(context).edit().clear().commit();
    }
}
