package app.util.view.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row layout with the context of the given view.
 */
public class ViewInflater {

    public static View inflate(View contextView, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, parent, attachToRoot);
    }
}
