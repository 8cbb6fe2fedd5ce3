// Stand-in for uCrop 2.2 (com.github.yalantis:ucrop), which no registry here serves: the interactive crop screen is not rebuilt; it crops the source image around its centre to the requested aspect ratio (the whole image when none), writes it to the destination Uri and returns that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap;
            try (InputStream in = "file".equals(source.getScheme())
                    ? new FileInputStream(new File(source.getPath())) : getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Cannot decode image " + source);
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            // The window is fixed and centred, with no user drag: 1000x800 at 16:9 gives width
            // min(1000, round(1422.2)) = 1000 and height round(562.5) = 563, starting at y 118.
            if (ratioX > 0 && ratioY > 0) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int cropWidth = Math.min(width, Math.round(height * ratioX / ratioY));
                int cropHeight = Math.min(height, Math.round(cropWidth * ratioY / ratioX));
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                        Math.max(1, cropWidth), Math.max(1, cropHeight));
            }
            try (OutputStream out = "file".equals(destination.getScheme())
                    ? new FileOutputStream(new File(destination.getPath())) : getContentResolver().openOutputStream(destination)) {
                String path = destination.getPath() != null ? destination.getPath().toLowerCase() : "";
                // A destination ending in .png is written as PNG; the library picks the format
                // from its options, JPEG by default, whatever the extension.
                bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
