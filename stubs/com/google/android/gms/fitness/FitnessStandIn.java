// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reads the phone's step counts: files/standin/google_fit_steps.json = {"yyyy-MM-dd": steps, ...}. */
public final class FitnessStandIn {
    public static final String FILE = "standin/google_fit_steps.json";

    private FitnessStandIn() { }

    public static File file(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), FILE);
    }

    /** Steps stored for the local day of the given moment, or -1 when the file has none. */
    static int stepsOn(Context context, long millis) {
        File f = file(context);
        if (!f.exists()) return -1;
        try {
            JSONObject days = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
            return days.has(day) ? days.getInt(day) : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
