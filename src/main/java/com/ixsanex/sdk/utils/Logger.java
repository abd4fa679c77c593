/*
 * Thin wrapper over android.util.Log at info level.
 */
package com.ixsanex.sdk.utils;

import android.util.Log;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() { return instance; }

    /**
     * Uses the fixed tag "IxsanexSDK"; the two-argument form takes the caller's tag instead.
     */
    public void info(String message) {
        Log.i("IxsanexSDK", message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
