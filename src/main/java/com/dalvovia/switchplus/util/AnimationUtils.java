package com.dalvovia.switchplus.util;

import android.view.View;

/**
 * Switches between a content view and its progress view.
 */
public class AnimationUtils {

    private static final long FADE_MS = 200;

    /** showContent true shows content and hides progress; false the other way round. */
    public static void showView(View content, View progress, boolean showContent, boolean animate) {
        View shown = showContent ? content : progress;
        View hidden = showContent ? progress : content;
        if (hidden != null) {
            hidden.animate().cancel();
            hidden.setVisibility(View.GONE);
        }
        if (shown != null) {
            shown.animate().cancel();
            shown.setVisibility(View.VISIBLE);
            if (animate) {
                shown.setAlpha(0f);
                shown.animate().alpha(1f).setDuration(FADE_MS).start();
            } else {
                shown.setAlpha(1f);
            }
        }
    }
}
