// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo:android-image-cropper), which no registry here serves: the interactive crop screen is not rebuilt; it crops the source image around its centre to the requested aspect ratio (the whole image when none), saves it as a JPEG in the cache folder and returns its Uri.
package com.theartofdev.edmodo.cropper;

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

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        try {
            Bitmap bitmap;
            try (InputStream in = "file".equals(source.getScheme())
                    ? new FileInputStream(new File(source.getPath())) : getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Cannot decode image " + source);
            int ratioX = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0);
            int ratioY = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0);
            // The library lets the user drag the crop window, but here the window is fixed and
            // centred: a 1000x800 image with ratio 1:1 gives 800x800 starting at x 100, y 0.
            if (ratioX > 0 && ratioY > 0) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int cropWidth = Math.min(width, height * ratioX / ratioY);
                int cropHeight = Math.min(height, cropWidth * ratioY / ratioX);
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                        Math.max(1, cropWidth), Math.max(1, cropHeight));
            }
            File output = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(output)));
        } catch (IOException | RuntimeException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        }
        // The result is set and the screen closed inside onCreate, so the caller never gets
        // RESULT_CANCELED, which the library returns when the user backs out.
        finish();
    }
}
