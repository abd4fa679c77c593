package com.dalvovia.switchplus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small device and parsing helpers shared by the screens and jobs.
 */
public class Util {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    /** True when the device has a connected network. */
    public static boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Screen height in pixels. */
    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getHeight(context);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    /** The text of an asset, looked up by its name or its name plus ".json"; null if absent. */
    public static String loadJSONFromAsset(Context context, String name) {
        for (String file : new String[]{name, name + ".json"}) {
            try (InputStream in = context.getAssets().open(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toString("UTF-8");
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }
}
