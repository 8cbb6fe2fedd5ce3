/*
 * Decodes a file twice: first only its bounds, to choose a power-of-two sample size, then its
 * pixels. The pixels are resized, turned by the EXIF tag and written as a new JPEG. The Context
 * given at construction chooses the output folder, and the source file is only read.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo for upload: at most MAX_WIDTH x MAX_HEIGHT, turned upright from its EXIF
 * orientation, saved as JPEG at quality 80.
 */
public class ImageCompression {

    /**
     * Both limits feed one shared scale factor, so the aspect ratio is kept; e.g. 4000×3000 gives
     * scale min(1280/4000, 1280/3000) = 0.32.
     */
    private static final float MAX_WIDTH = 1280f;
    private static final float MAX_HEIGHT = 1280f;
    private final Context context;

    public ImageCompression(Context context) {
        this.context = context;
    }

    /**
     * Writes the compressed copy to the app's Pictures folder and returns its path, or null when
     * the image can't be read or written.
     */
    public String compressImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // An unreadable or non-image file leaves the bounds unset, so it stops here before any
        // pixels are loaded.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Decode at the largest power of two that keeps both sides at least the target size.
        float scale = Math.min(1f, Math.min(MAX_WIDTH / options.outWidth, MAX_HEIGHT / options.outHeight));
        int inSampleSize = 1;
        // E.g. 4000×3000 at scale 0.32 (target 1280×960): halving to 2000×1500 still covers the
        // target, but halving again to 1000 wide would not, so inSampleSize ends at 2. At scale 1
        // the loop never runs.
        while (options.outWidth / (inSampleSize * 2) >= options.outWidth * scale
                && options.outHeight / (inSampleSize * 2) >= options.outHeight * scale) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // With bounds-only off, this pass loads the subsampled pixels; null means the decoder gave
        // up even though the bounds read succeeded.
        Bitmap decoded = BitmapFactory.decodeFile(imagePath, options);
        if (decoded == null) {
            return null;
        }
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        // Filtering is on, so the final resize is smoothed rather than nearest-pixel.
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);

        // Stays the identity for the normal orientation, the mirrored values, any other tag, and a
        // failed EXIF read, so such images are saved as stored.
        Matrix matrix = new Matrix();
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With a 90° or 270° turn the result has width and height swapped relative to the scaled
        // bitmap.
        Bitmap upright = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);

        // Null when shared storage is not available; app-internal storage is used instead.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = context.getFilesDir();
        }
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        // Named from the current time in milliseconds, e.g. IMG_1700000000000.jpg.
        File output = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return output.getAbsolutePath();
    }
}
