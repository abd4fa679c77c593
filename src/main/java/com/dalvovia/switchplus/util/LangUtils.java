package com.dalvovia.switchplus.util;

import android.content.Context;

import java.util.Locale;

/**
 * The app language sent to the server and used for the screens: "en" or "ms". A saved choice
 * wins; otherwise the device language, when it is Malay, else English.
 */
public class LangUtils {

    private static final String PREFS = "language";
    private static final String LANG = "lang";

    public static String getLang(Context context) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANG, null);
        if (saved != null) return saved;
        return "ms".equals(Locale.getDefault().getLanguage()) ? "ms" : "en";
    }
}
