/*
 * Encodes a run of JPEG images into an H.264 track inside a new mp4 file. Each frame is converted
 * to NV12, queued with a timestamp taken from the frame counter, and any ready output is drained
 * into the muxer. The muxer gets its track, and starts, only when the encoder reports its output
 * format, so no sample is written before that. Calls must go Init, then AddFrame for each frame,
 * then CreateVideo once.
 */
package com.alranix.citizenchat.tiktok.storymaker.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.alranix.citizenchat.tiktok.tiktok.utils.Utils;
import com.alranix.citizenchat.utils.ProgressDialogUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Makes an H.264 mp4 out of JPEG frames: Init opens the encoder and shows a progress dialog,
 * AddFrame encodes one frame, CreateVideo finishes the file and plays it in PlayVideoActivity.
 */
public class MMediaMuxer {

    private static final String TAG = "MMediaMuxer";
    private static final String MIME_TYPE = "video/avc";
    private static final long TIMEOUT_US = 10000;

    /**
     * Read by Init for the format and by every frame timestamp, so set it before Init.
     */
    private int frameRate = 24;
    private int width;
    private int height;
    private Activity activity;
    private ProgressDialog progressDialog;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    /**
     * Set when the encoder's format arrives in drain; stays -1, with muxerStarted false, until
     * then.
     */
    private int trackIndex = -1;
    private boolean muxerStarted = false;
    /**
     * Counts queued frames; it drives each presentation time and the end-of-stream timestamp.
     */
    private long frameIndex = 0;
    private File outputFile;

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Runs on the caller's worker thread; the dialog is shown on the UI thread. The encoder needs
     * even sizes, so an odd width or height loses one pixel.
     */
    public void Init(Activity activity, int width, int height, String title, String message) {
        this.activity = activity;
        // For example a width of 721 becomes 720, while 720 stays as it is.
        this.width = width - width % 2;
        this.height = height - height % 2;
        activity.runOnUiThread(() -> progressDialog = ProgressDialogUtil.show(activity, title, message));
        outputFile = new File(Utils.INSTANCE.getOutputPath() + UUID.randomUUID() + ".mp4");
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, this.width, this.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // Four bits per pixel each second: 720 by 1280 gives 3,686,400 bits per second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, this.width * this.height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            // One key frame every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(MIME_TYPE);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            Log.e(TAG, "Init: " + e.getMessage());
            // A null encoder makes AddFrame and CreateVideo return early, so a failed setup yields
            // no frames and no playback.
            encoder = null;
        }
    }

    /**
     * One JPEG frame, scaled to the size given to Init when it differs.
     */
    public void AddFrame(byte[] jpeg) {
        if (encoder == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return;
        }
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        byte[] yuv = toNv12(bitmap);
        // Waits up to one second (TIMEOUT_US times 100) for an input buffer. If none frees up, the
        // frame is skipped and frameIndex does not advance.
        int inputIndex = encoder.dequeueInputBuffer(TIMEOUT_US * 100);
        if (inputIndex >= 0) {
            ByteBuffer input = encoder.getInputBuffer(inputIndex);
            input.clear();
            input.put(yuv);
            // Microseconds from the frame count: at 24 frames per second, frame 1 is at 41,666 and
            // frame 24 at 1,000,000.
            encoder.queueInputBuffer(inputIndex, 0, yuv.length, frameIndex * 1000000L / frameRate, 0);
            frameIndex++;
        }
        // Collects the ready output and returns once none appears within 10 ms, so the encoder's
        // output buffers keep being freed.
        drain(false);
    }

    /**
     * Ends the stream, closes the file and opens it in PlayVideoActivity.
     */
    public void CreateVideo() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (encoder == null) {
            return;
        }
        try {
            int inputIndex = encoder.dequeueInputBuffer(TIMEOUT_US * 100);
            if (inputIndex >= 0) {
                // An empty buffer flagged end of stream, stamped one frame after the last, makes
                // the encoder flush.
                encoder.queueInputBuffer(inputIndex, 0, 0, frameIndex * 1000000L / frameRate, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            drain(true);
            encoder.stop();
            encoder.release();
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
        } catch (Exception e) {
            Log.e(TAG, "CreateVideo: " + e.getMessage());
            return;
        } finally {
            // Cleared even after an error, so a second CreateVideo or a later AddFrame does
            // nothing.
            encoder = null;
        }
        // Only a muxer that received its track has a playable file; the catch above returns before
        // this point on any error.
        if (muxerStarted) {
            Intent intent = new Intent(activity, PlayVideoActivity.class);
            intent.putExtra("videoPath", outputFile.getAbsolutePath());
            activity.startActivity(intent);
        }
    }

    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int outputIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // At the end of the stream the loop keeps polling, 10 ms at a time, until the
                // buffer flagged end of stream arrives.
                if (!endOfStream) {
                    return;
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format reported here carries the codec setup data, so the muxer takes its
                // track from it and must start before any sample is written.
                trackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (outputIndex >= 0) {
                ByteBuffer output = encoder.getOutputBuffer(outputIndex);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec setup data is already in the track format, so it is not written as a
                    // sample.
                    info.size = 0;
                }
                if (info.size > 0 && muxerStarted) {
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    muxer.writeSampleData(trackIndex, output, info);
                }
                encoder.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * ARGB to NV12: the Y plane, then interleaved U and V at quarter resolution.
     */
    private byte[] toNv12(Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Integer BT.601 limited-range conversion: white (255,255,255) gives Y 235 and U
                // and V 128, while black gives Y 16.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                // Chroma is sampled once per 2 by 2 block, from its top-left pixel, and appended
                // after the Y plane as U then V. A 4 by 2 image takes 8 Y bytes and 4 chroma
                // bytes, matching the 3/2 array size.
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                }
            }
        }
        return yuv;
    }
}
