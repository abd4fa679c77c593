package shared.outline.helper.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovia.switchplus.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One-call helpers shared by screens: row inflation, the analytics screen tag, submenu items.
 */
public final class Outline {

    private Outline() {
    }

    /** Inflates layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Puts the class's simple name under key and returns the app's analytics instance. */
    public static FirebaseAnalytics putClassName(Class<?> cls, Bundle bundle, String key) {
        bundle.putString(key, cls.getSimpleName());
        return MyApplication.getFirebaseInstance();
    }

    /** Shows or hides item id of subMenu and returns the submenu of menu's item settingId, for chaining. */
    public static Menu setSubMenuItemVisible(Menu subMenu, int id, boolean visible, Menu menu, int settingId) {
        subMenu.findItem(id).setVisible(visible);
        return menu.findItem(settingId).getSubMenu();
    }
}
