// Stand-in for Firebase Analytics: keeps the screen and the logged events in memory, sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
    }

    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only the screen name is kept here and the activity and class override are ignored, whereas
     * Firebase records the screen class from them.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name + (params == null ? "" : " " + params));
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
