/*
 * Displays a camera picture that another screen parks in a static field before starting this
 * activity. onCreate reads the picture once and decodes it into a full-screen image, and onDestroy
 * drops it when the activity really ends.
 */
package com.alranix.citizenchat.tiktok.recordingfilter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.PictureResult;

/**
 * Shows the picture the camera just took. The result is handed over through setPictureResult
 * before the activity starts, since it is too large for the intent; without one the screen closes.
 */
public class PicturePreviewActivity extends AppCompatActivity {

    private static PictureResult picture;

    public static void setPictureResult(@Nullable PictureResult pictureResult) {
        picture = pictureResult;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once into a local, so a later setPictureResult call cannot change the picture
        // partway through onCreate.
        final PictureResult result = picture;
        if (result == null) {
            finish();
            return;
        }
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        try {
            // Decoding is bounded to 2000 by 2000 pixels, and the bitmap arrives through the
            // callback.
            result.toBitmap(2000, 2000, imageView::setImageBitmap);
        } catch (UnsupportedOperationException e) {
            // Formats other than JPEG cannot be turned into a bitmap; the screen stays empty.
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation recreates the activity, so the picture is kept for the new instance; any
        // other destroy clears the reference.
        if (!isChangingConfigurations()) {
            setPictureResult(null);
        }
    }
}
