// Stand-in for the phone's camera behind otaliastudios CameraView 2.7.2 (com.otaliastudios:cameraview). The library is
// served and stays on the class path for its other classes, but under Robolectric there is no camera, no GL preview surface
// and no encoder, so its CameraView opens nothing and records nothing. This class takes its place: a dark viewfinder, a
// camera that opens when the CAMERA permission is granted, and recordings written where the code asks, as plain grey
// frames (one a second of recording) encoded with jcodec. Listeners are called on the main thread, as the library does.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.AudioCodec;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import org.jcodec.api.android.AndroidSequenceEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraView extends FrameLayout implements LifecycleEventObserver {

    public static final int PERMISSION_REQUEST_CODE = 16;

    /** The one video size of the stand-in camera, 9:16. */
    private static final Size VIDEO_SIZE = new Size(144, 256);

    private final Handler ui = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private final List<FrameProcessor> frameProcessors = new ArrayList<>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<>(Gesture.class);
    private Lifecycle lifecycle;
    private boolean opened;

    /**
     * These settings are only stored and read back by the getters; none of them changes what is
     * recorded. The library applies them to the camera, but here every clip is 144x256 grey frames
     * at one frame a second.
     */
    private Engine engine = Engine.CAMERA1;
    private Preview preview = Preview.GL_SURFACE;
    private Mode mode = Mode.PICTURE;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private WhiteBalance whiteBalance = WhiteBalance.AUTO;
    private Hdr hdr = Hdr.OFF;
    private Audio audio = Audio.ON;
    private VideoCodec videoCodec = VideoCodec.DEVICE_DEFAULT;
    private AudioCodec audioCodec = AudioCodec.DEVICE_DEFAULT;
    private PictureFormat pictureFormat = PictureFormat.JPEG;
    private Grid grid = Grid.OFF;
    private int gridColor = Color.argb(160, 255, 255, 255);
    private boolean pictureMetering = true;
    private boolean pictureSnapshotMetering;
    private boolean useDeviceOrientation = true;
    private float previewFrameRate;
    private int frameProcessingFormat = ImageFormat.NV21;
    private int videoMaxDuration;
    private long videoMaxSize;
    private SizeSelector videoSizeSelector;
    private Filter filter;

    private VideoResult.Stub recording;
    private long recordingStart;
    private final Runnable maxDurationReached = () -> endVideo(VideoResult.REASON_MAX_DURATION_REACHED);

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(33, 33, 33));
    }

    /** Opens the camera while the owner is resumed, as the library does. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = owner == null ? null : owner.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            setLifecycleOwner(null);
        }
    }

    /** Without the CAMERA permission the activity is asked for it and the camera stays closed. */
    public void open() {
        if (opened) {
            return;
        }
        Context context = getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                // This stub always asks for RECORD_AUDIO together with CAMERA, whatever the mode
                // and audio setting, and only CAMERA decides whether the camera opens. The library
                // asks for audio only when video with sound is set up.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
            }
            return;
        }
        opened = true;
        CameraOptions options = new CameraOptions() {
        };
        options.supportedFacing.addAll(Arrays.asList(Facing.BACK, Facing.FRONT));
        options.supportedFlash.addAll(Arrays.asList(Flash.OFF, Flash.TORCH));
        options.supportedWhiteBalance.add(WhiteBalance.AUTO);
        options.supportedHdr.add(Hdr.OFF);
        options.supportedPictureFormats.add(PictureFormat.JPEG);
        options.supportedFrameProcessingFormats.add(ImageFormat.NV21);
        options.supportedVideoSizes.add(VIDEO_SIZE);
        options.supportedVideoAspectRatio.add(AspectRatio.of(VIDEO_SIZE));
        options.previewFrameRateMinValue = 30f;
        options.previewFrameRateMaxValue = 30f;
        ui.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onCameraOpened(options);
            }
        });
    }

    public void close() {
        if (!opened) {
            return;
        }
        stopVideo();
        opened = false;
        ui.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onCameraClosed();
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        // Processors are kept but never called, because this stub produces no preview frames. The
        // library hands each frame to them.
        frameProcessors.add(processor);
    }

    public void takeVideo(@NonNull File file) {
        startVideo(file, false, videoMaxDuration);
    }

    public void takeVideo(@NonNull File file, int durationMillis) {
        startVideo(file, false, durationMillis);
    }

    public void takeVideoSnapshot(@NonNull File file, int durationMillis) {
        startVideo(file, true, durationMillis);
    }

    private void startVideo(File file, boolean snapshot, int durationMillis) {
        // The mode is not checked here, so a recording also starts in PICTURE mode, where the
        // library's takeVideo throws IllegalStateException.
        if (!opened || recording != null) {
            return;
        }
        recording = new VideoResult.Stub();
        recording.file = file;
        recording.isSnapshot = snapshot;
        recording.size = VIDEO_SIZE;
        recording.facing = facing;
        recording.audio = audio;
        recording.videoCodec = videoCodec;
        recording.audioCodec = audioCodec;
        recording.maxDuration = durationMillis;
        // The size limit is copied into the result but never enforced. Only the duration limit
        // ends a recording on its own, unlike the library, which also stops when the file reaches
        // the maximum size.
        recording.maxSize = videoMaxSize;
        recording.videoFrameRate = 1;
        recordingStart = SystemClock.elapsedRealtime();
        if (durationMillis > 0) {
            ui.postDelayed(maxDurationReached, durationMillis);
        }
        ui.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onVideoRecordingStart();
            }
        });
    }

    public void stopVideo() {
        endVideo(VideoResult.REASON_USER);
    }

    /** Writes the clip, one grey frame for each second recorded (at least one), and hands it to the listeners. */
    private void endVideo(int reason) {
        VideoResult.Stub stub = recording;
        if (stub == null) {
            return;
        }
        recording = null;
        ui.removeCallbacks(maxDurationReached);
        stub.endReason = reason;
        long seconds = Math.max(1, (SystemClock.elapsedRealtime() - recordingStart + 500) / 1000);
        Exception error = null;
        try {
            AndroidSequenceEncoder encoder = AndroidSequenceEncoder.createSequenceEncoder(stub.file, 1);
            Bitmap frame = Bitmap.createBitmap(VIDEO_SIZE.getWidth(), VIDEO_SIZE.getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            for (int i = 0; i < seconds; i++) {
                encoder.encodeImage(frame);
            }
            encoder.finish();
        } catch (Exception e) {
            Log.e("CameraView", "writing the video failed", e);
            error = e;
        }
        Exception failure = error;
        ui.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onVideoRecordingEnd();
                if (failure == null) {
                    listener.onVideoTaken(new VideoResult(stub));
                } else {
                    listener.onCameraError(new CameraException(failure, CameraException.REASON_VIDEO_FAILED));
                }
            }
        });
    }

    public boolean isTakingVideo() {
        return recording != null;
    }

    public boolean isTakingPicture() {
        return false;
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void setVideoSize(@NonNull SizeSelector selector) {
        videoSizeSelector = selector;
    }

    public void setVideoMaxDuration(int durationMillis) {
        videoMaxDuration = durationMillis;
    }

    public void setVideoMaxSize(long size) {
        videoMaxSize = size;
    }

    public void setFilter(@NonNull Filter filter) {
        this.filter = filter;
    }

    public Engine getEngine() {
        return engine;
    }

    public void setEngine(@NonNull Engine engine) {
        this.engine = engine;
    }

    public Preview getPreview() {
        return preview;
    }

    public void setPreview(@NonNull Preview preview) {
        this.preview = preview;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(@NonNull Mode mode) {
        this.mode = mode;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(@NonNull Flash flash) {
        this.flash = flash;
    }

    public WhiteBalance getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(@NonNull WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public Hdr getHdr() {
        return hdr;
    }

    public void setHdr(@NonNull Hdr hdr) {
        this.hdr = hdr;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(@NonNull Audio audio) {
        this.audio = audio;
    }

    public VideoCodec getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(@NonNull VideoCodec codec) {
        this.videoCodec = codec;
    }

    public AudioCodec getAudioCodec() {
        return audioCodec;
    }

    public void setAudioCodec(@NonNull AudioCodec codec) {
        this.audioCodec = codec;
    }

    public PictureFormat getPictureFormat() {
        return pictureFormat;
    }

    public void setPictureFormat(@NonNull PictureFormat format) {
        this.pictureFormat = format;
    }

    public Grid getGrid() {
        return grid;
    }

    public void setGrid(@NonNull Grid grid) {
        this.grid = grid;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public boolean getPictureMetering() {
        return pictureMetering;
    }

    public void setPictureMetering(boolean enable) {
        this.pictureMetering = enable;
    }

    public boolean getPictureSnapshotMetering() {
        return pictureSnapshotMetering;
    }

    public void setPictureSnapshotMetering(boolean enable) {
        this.pictureSnapshotMetering = enable;
    }

    public boolean getUseDeviceOrientation() {
        return useDeviceOrientation;
    }

    public void setUseDeviceOrientation(boolean use) {
        this.useDeviceOrientation = use;
    }

    public float getPreviewFrameRate() {
        return previewFrameRate;
    }

    public void setPreviewFrameRate(float frameRate) {
        this.previewFrameRate = frameRate;
    }

    public int getFrameProcessingFormat() {
        return frameProcessingFormat;
    }

    public void setFrameProcessingFormat(int format) {
        this.frameProcessingFormat = format;
    }

    public GestureAction getGestureAction(@NonNull Gesture gesture) {
        GestureAction action = gestures.get(gesture);
        return action == null ? GestureAction.NONE : action;
    }

    public boolean mapGesture(@NonNull Gesture gesture, @NonNull GestureAction action) {
        // Every mapping is accepted here. The library returns false and ignores an action that
        // does not suit the gesture, such as a tap action mapped to PINCH.
        gestures.put(gesture, action);
        return true;
    }
}
