package app.common.ui.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dalvovia.switchplus.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Small view helpers used by the sort screen.
 */
public class StringUtils {

    public static void setBackgroundTint(Context context, int colorRes, View view) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Puts the class's simple name under key and returns the analytics instance. */
    public static FirebaseAnalytics putClassNameForAnalytics(Class<?> cls, Bundle params, String key) {
        params.putString(key, cls.getSimpleName());
        return MyApplication.getFirebaseInstance();
    }

    /** Shows or hides one item of the settings submenu and returns that submenu again. */
    public static Menu showMenuItem(Menu subMenu, int itemId, boolean visible, Menu menu, int settingId) {
        subMenu.findItem(itemId).setVisible(visible);
        return menu.findItem(settingId).getSubMenu();
    }
}
