package com.dalvovia.switchplus.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads used by the screens.
 */
public class ImageLoader {

    /** Loads the image centre-cropped to the view's square. */
    public static void gliderLoaderSquare(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
