/*
 * Forwards two Outline helpers under other method names. It holds no state.
 */
package common.shared.outline.helper;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import shared.outline.helper.util.Outline;

/**
 * Row inflation and submenu visibility, as one call each.
 */
public final class OutlineHelper {

    private OutlineHelper() {
    }

    /**
     * parent supplies only the Context; root and attachToRoot go to LayoutInflater unchanged.
     */
    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return Outline.inflate(parent, layout, root, attachToRoot);
    }

    /**
     * Outline toggles the subMenu item first, then looks up settingId in menu. If findItem finds
     * no item for either id, the call throws.
     */
    public static Menu setVisibleAndGetSubMenu(Menu subMenu, int id, boolean visible, Menu menu, int settingId) {
        return Outline.setSubMenuItemVisible(subMenu, id, visible, menu, settingId);
    }
}
