package com.dalvovia.switchplus.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalvovia.switchplus.BuildConfig;
import com.dalvovia.switchplus.R;
import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.model.AuthData;
import com.ixsanex.sdk.model.DeploymentType;

import org.joda.time.DateTime;

/**
 * The tracker values kept on the device (SharedPreferences "tracker"): the step provider, the
 * latest readings shown in the screen headers, and the step and weight goals.
 */
public class TrackerUtil {

    private static final String PREFS = "tracker";
    private static final String PROVIDER = "tracker_provider";
    private static final String BLOOD_PRESSURE = "blood_pressure";
    private static final String BLOOD_SUGAR = "blood_sugar";
    private static final String CUR_STEP = "cur_step";
    private static final String STEP_GOAL = "step_goal";
    private static final String WEIGHT = "weight";
    private static final String WEIGHT_GOAL = "weight_goal";
    private static final String WEIGHT_TYPE = "weight_type";
    private static final String HEIGHT = "height";
    private static final String LAST_POST_STEP = "last_post_step";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** "GoogleFit", "Ixsanex", or a provider the server reads (e.g. "Fitbit"); "" when none is chosen. */
    public static String getTrackerProvider(Context context) {
        return prefs(context).getString(PROVIDER, "");
    }

    public static void setTrackerProvider(Context context, String provider) {
        prefs(context).edit().putString(PROVIDER, provider).commit();
    }

    /** The latest reading as "systolic/diastolic"; null before the first one. */
    public static String getBloodPressure(Context context) {
        return prefs(context).getString(BLOOD_PRESSURE, null);
    }

    public static void setBloodPressure(Context context, String value) {
        prefs(context).edit().putString(BLOOD_PRESSURE, value).commit();
    }

    public static float getBloodSugar(Context context) {
        return prefs(context).getFloat(BLOOD_SUGAR, 0f);
    }

    public static void setBloodSugar(Context context, float value) {
        prefs(context).edit().putFloat(BLOOD_SUGAR, value).commit();
    }

    /** Today's step count from the provider. */
    public static int getCurStep(Context context) {
        return prefs(context).getInt(CUR_STEP, 0);
    }

    public static void setCurStep(Context context, int steps) {
        prefs(context).edit().putInt(CUR_STEP, steps).commit();
    }

    /** 0 means no goal is set. */
    public static int getStepGoal(Context context) {
        return prefs(context).getInt(STEP_GOAL, 0);
    }

    public static void setStepGoal(Context context, int goal) {
        prefs(context).edit().putInt(STEP_GOAL, goal).commit();
    }

    /** Stores the latest weight entered, in kg. */
    public static void addWeight(Context context, float weight) {
        prefs(context).edit().putFloat(WEIGHT, weight).commit();
    }

    /** The latest weight entered with addWeight; 0 before the first one. */
    public static float getAddtWeight(Context context) {
        return prefs(context).getFloat(WEIGHT, 0f);
    }

    /** The goal weight in whole kg; 0 when none is set. */
    public static int getWeightGoal(Context context) {
        return prefs(context).getInt(WEIGHT_GOAL, 0);
    }

    public static void setWeightGoal(Context context, int goal) {
        prefs(context).edit().putInt(WEIGHT_GOAL, goal).commit();
    }

    /** 0 no goal, 1 reduce, 2 maintain, 3 gain. */
    public static int getWeightType(Context context) {
        return prefs(context).getInt(WEIGHT_TYPE, 0);
    }

    public static void setWeightType(Context context, int type) {
        prefs(context).edit().putInt(WEIGHT_TYPE, type).commit();
    }

    /** The user's height in cm; 0 when unknown. */
    public static float getHeight(Context context) {
        return prefs(context).getFloat(HEIGHT, 0f);
    }

    /**
     * Starts the "Ixsanex" step SDK for this process (its client id is R.string.ixsanex_client_id).
     * Needed before IxsanexManager.getInstance(): when that provider is chosen and at the app's start.
     */
    public static void initIxsanex(Application application) {
        IxsanexManager.initialize(BuildConfig.DEBUG ? DeploymentType.DEVELOPMENT : DeploymentType.PRODUCTION,
                new AuthData(application.getString(R.string.ixsanex_client_id)), application);
    }

    /** When step counts were last posted to the server. */
    public static void setLastPostStep(Context context, DateTime time) {
        prefs(context).edit().putLong(LAST_POST_STEP, time.getMillis()).commit();
    }
}
