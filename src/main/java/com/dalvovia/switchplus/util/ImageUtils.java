package com.dalvovia.switchplus.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files for photos: the app's image cache folder and the food photo prepared for upload.
 */
public class ImageUtils {

    /** The bitmap as PNG, in Base64 text (Base64.DEFAULT, so lines wrap at 76 characters). */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /** The app's own image cache folder, created when missing. */
    public static File getIndividualCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Writes the photo as a JPEG (at most 1024 px on its long side) into the image cache and
     * returns that file. A file that does not decode as an image is returned as it is.
     */
    public static File saveFoodImageToFile(Context context, File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) return source;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > 1024) {
            float scale = 1024f / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(getIndividualCacheDirectory(context), "foodsnap_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out;
    }
}
