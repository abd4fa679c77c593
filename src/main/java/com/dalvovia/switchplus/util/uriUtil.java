package com.dalvovia.switchplus.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked URI into a file path: a file URI gives its own path; any other URI is copied
 * into the app's cache under its display name (or a timestamp) and that copy's path is returned.
 */
public class uriUtil {

    public String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null)
            return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null)
            return uri.getPath();
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst())
                name = c.getString(0);
        } catch (Exception ignored) {
        }
        if (name == null || name.isEmpty())
            name = System.currentTimeMillis() + "";
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
