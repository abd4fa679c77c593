// Stand-in for yalantis uCrop's crop screen (not served): crops the image centred to the aspect ratio, no user interaction.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the input URI, cuts the largest centred part with the requested aspect ratio, writes it as
 * JPEG to the output URI and returns RESULT_OK with the output URI. Bytes that do not decode as an
 * image are written unchanged. Any failure returns UCrop.RESULT_ERROR with the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            byte[] bytes;
            try (InputStream is = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                    : getContentResolver().openInputStream(source)) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = is.read(b)) > 0; ) buf.write(b, 0, n);
                bytes = buf.toByteArray();
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            try (OutputStream os = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    centreCrop(bitmap, in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0))
                            .compress(Bitmap.CompressFormat.JPEG, 90, os);
                } else {
                    os.write(bytes);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private static Bitmap centreCrop(Bitmap bitmap, float x, float y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x <= 0 || y <= 0)
            return bitmap;
        int cw = w, ch = Math.round(w * y / x);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * x / y);
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
    }
}
