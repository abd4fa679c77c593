// Stand-in for Firebase Remote Config: nothing is fetched; each key answers its value in a data file (see FILE), else the in-app default (false, ""), so without the file no update is required.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    /** In the app's files dir: a flat JSON object of key -> value, e.g. {"update_required": true}. */
    public static final String FILE = "standin/firebase_remote_config.json";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The file's values, read on each call; empty when there is no file or it can't be read. */
    private static JSONObject values() {
        File f = new File(ActivityThread.currentApplication().getFilesDir(), FILE);
        try {
            return f.exists() ? new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public boolean getBoolean(String key) {
        return values().optBoolean(key, DEFAULT_VALUE_FOR_BOOLEAN);
    }

    public String getString(String key) {
        return values().optString(key, DEFAULT_VALUE_FOR_STRING);
    }
}
