package com.dalvovia.switchplus.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the app's lists; TAG names it in logs.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
}
