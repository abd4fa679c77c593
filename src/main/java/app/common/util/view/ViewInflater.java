package app.common.util.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the inflater of the given view's context.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup context, int layout, ViewGroup parent, boolean attachToParent) {
        return app.util.view.layout.ViewInflater.inflate(context, layout, parent, attachToParent);
    }
}
