package generated.menu.helper.util;

import android.view.Menu;

import shared.outline.helper.util.Outline;

/**
 * Shows or hides a settings submenu item and returns the submenu, for chaining.
 */
public final class MenuItemHelper {

    private MenuItemHelper() {
    }

    public static Menu setItemVisible(Menu subMenu, int id, boolean visible, Menu menu, int settingId) {
        return Outline.setSubMenuItemVisible(subMenu, id, visible, menu, settingId);
    }
}
