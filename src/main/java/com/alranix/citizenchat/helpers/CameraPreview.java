/*
 * Attaches a camera to this view's surface. Once the view is registered as the holder's callback,
 * surfaceCreated starts the preview, and surfaceChanged stops and restarts it on the same holder.
 * Errors are logged, not thrown, so a failed preview leaves a blank view instead of crashing.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.IOException;

/**
 * Shows the given camera's live preview (the caller's own face behind the call screen). The
 * preview starts when the surface is ready and restarts when it changes size; the caller
 * releases the camera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";
    private final Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        // Without this registration none of the surface methods run and no preview appears.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            LoggerHelper.e(TAG, "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to draw to, so the restart is skipped.
        if (holder.getSurface() == null)
            return;
        try {
            // The preview is stopped before the display is set again for the new size.
            mCamera.stopPreview();
        } catch (RuntimeException e) {
            // the preview was not running
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            LoggerHelper.e(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Nothing stops the preview here; whoever owns the camera stops and releases it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
