/*
 * Builds a context whose resources resolve in one chosen locale: wrap copies the base context's
 * configuration, makes that locale the only entry in its locale list, and wraps the context
 * created from it.
 */
package com.dalvovia.switchplus.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * A context whose resources resolve in the given locale.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // The configuration is copied, so the base context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
