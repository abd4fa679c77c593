package com.dalvovia.switchplus.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a photo (camera or gallery) or, in the PDF variant, a file. The choice is started for a
 * result; the screens pass the result back through onActivityResult, which returns the picked URIs.
 * REQUEST_FILE (31337) is the code the screens take as a file to keep uncropped.
 */
public class PhotoPickerHelper {

    public static final int REQUEST_CAMERA = 31335;
    public static final int REQUEST_GALLERY = 31336;
    public static final int REQUEST_FILE = 31337;

    public static boolean isPhotoPickerResult(int requestCode) {
        return requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY || requestCode == REQUEST_FILE;
    }

    public static boolean hasRequiredCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The screens ask for WRITE_EXTERNAL_STORAGE to reach the gallery, so that is the one checked.
     */
    public static boolean hasRequiredGalleryPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static Dialog getPickerDialog(Activity activity) {
        return picker(activity, false);
    }

    public static Dialog getPickerPDFDialog(Activity activity) {
        return picker(activity, true);
    }

    private static Dialog picker(Activity activity, boolean withFile) {
        String[] items = withFile ? new String[]{"Take photo", "Choose from gallery", "Choose PDF file"}
                : new String[]{"Take photo", "Choose from gallery"};
        return new AlertDialog.Builder(activity)
                .setTitle("Upload")
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    } else {
                        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                                .setType(which == 1 ? "image/*" : "application/pdf");
                        activity.startActivityForResult(Intent.createChooser(pick, items[which]), which == 1 ? REQUEST_GALLERY : REQUEST_FILE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * The URIs of a picker result; empty for any other request, a cancel or no data. A camera
     * result without a URI carries its picture as the "data" extra, which is saved to the cache.
     */
    public static Uri[] onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (!isPhotoPickerResult(requestCode) || resultCode != Activity.RESULT_OK || data == null)
            return new Uri[0];
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (data.getData() != null) {
            uris.add(data.getData());
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++)
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        } else if (requestCode == REQUEST_CAMERA && data.getParcelableExtra("data") instanceof Bitmap) {
            File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                uris.add(Uri.fromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uris.toArray(new Uri[0]);
    }
}
