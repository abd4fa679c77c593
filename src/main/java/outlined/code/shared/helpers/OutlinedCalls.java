/*
 * Forwards two Outline helpers under other names: row inflation and the analytics screen tag. It
 * holds no state.
 */
package outlined.code.shared.helpers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import shared.outline.helper.util.Outline;

/**
 * Row inflation and the analytics screen tag, as one call each.
 */
public final class OutlinedCalls {

    private OutlinedCalls() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return Outline.inflate(parent, layout, root, attachToRoot);
    }

    /**
     * Writes the simple name of cls into bundle under key, changing the bundle in place, then
     * returns the app's FirebaseAnalytics.
     */
    public static FirebaseAnalytics putClassNameForAnalytics(Class<?> cls, Bundle bundle, String key) {
        return Outline.putClassName(cls, bundle, key);
    }
}
