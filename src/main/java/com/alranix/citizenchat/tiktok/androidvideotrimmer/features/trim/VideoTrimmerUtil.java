/*
 * Computes the strip sizes once, when the class loads, from the system display metrics. It also
 * grabs evenly spaced frames of a video on a new thread. Both public shooters go through
 * shootFrames and differ only in frame width. Each decoded frame is scaled to that width by
 * THUMB_HEIGHT and posted to the UI thread through UiThreadExecutor before the callback sees it.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import iknow.android.utils.callback.SingleCallback;
import iknow.android.utils.thread.UiThreadExecutor;

/**
 * Sizes of the thumbnail strip under the editor panels, and the frame grabbing that fills it.
 * Frames are taken off the UI thread; each one is handed to the callback on the UI thread.
 */
public class VideoTrimmerUtil {

    private static final String TAG = "VideoTrimmerUtil";

    /**
     * Resources.getSystem() describes the whole display, and these finals are read once, so later
     * changes in rotation or window size do not update them.
     */
    public static final int SCREEN_WIDTH_FULL_Actual = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int RECYCLER_VIEW_PADDING = dpToPx(35);
    /**
     * Example: a 1080 px screen at density 3 gives 105 px padding, an 870 px strip and 87 px
     * thumbs; the thumbs are 150 px high.
     */
    public static final int VIDEO_FRAMES_WIDTH = SCREEN_WIDTH_FULL_Actual - RECYCLER_VIEW_PADDING * 2;
    public static final int THUMB_WIDTH = (SCREEN_WIDTH_FULL_Actual - RECYCLER_VIEW_PADDING * 2) / 10;
    public static final int THUMB_HEIGHT = dpToPx(50);

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 35 dp at density 2.625 is 91.875,
     * plus 0.5 gives 92.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * totalThumbsCount frames, evenly spread from startPosition to endPosition (ms), at thumb size.
     */
    public static void shootVideoThumbInBackground(Context context, Uri videoUri, int totalThumbsCount, long startPosition,
                                                   long endPosition, SingleCallback<Bitmap, Integer> callback) {
        shootFrames(context, videoUri, totalThumbsCount, startPosition, endPosition, THUMB_WIDTH, callback);
    }

    /**
     * The same for the effects timeline: the frames share the strip width between them.
     */
    public static void shootVideoThumbInBackgroundeffects(Context context, Uri videoUri, int totalThumbsCount, long startPosition,
                                                          long endPosition, SingleCallback<Bitmap, Integer> callback) {
        // Example: an 870 px strip and 20 frames give 43 px each. More frames than pixels still
        // give 1 px each. A count of 0 falls through to shootFrames, which returns.
        int width = totalThumbsCount > 0 ? Math.max(1, VIDEO_FRAMES_WIDTH / totalThumbsCount) : THUMB_WIDTH;
        shootFrames(context, videoUri, totalThumbsCount, startPosition, endPosition, width, callback);
    }

    private static void shootFrames(Context context, Uri videoUri, int totalThumbsCount, long startPosition, long endPosition,
                                    int width, SingleCallback<Bitmap, Integer> callback) {
        // A zero or negative count starts no thread and never calls back.
        if (totalThumbsCount <= 0) {
            return;
        }
        // Each call runs on its own new thread, so two calls decode at the same time.
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, videoUri);
                // Spreads the frames so that the first is at startPosition and the last at
                // endPosition: 0–9000 ms with 10 frames gives 1000 ms steps. A single frame takes
                // startPosition.
                long interval = totalThumbsCount > 1 ? (endPosition - startPosition) / (totalThumbsCount - 1) : 0;
                for (int i = 0; i < totalThumbsCount; i++) {
                    long frameTime = startPosition + interval * i;
                    // Positions are in ms and the retriever takes µs, hence × 1000. CLOSEST_SYNC
                    // returns the nearest sync frame, so neighbouring thumbs can show the same
                    // image.
                    Bitmap frame = retriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        // A frame that cannot be decoded is skipped, so fewer than
                        // totalThumbsCount callbacks can arrive.
                        continue;
                    }
                    // Scales to the exact size without filtering, which ignores the video's aspect
                    // ratio.
                    Bitmap thumb = Bitmap.createScaledBitmap(frame, width, THUMB_HEIGHT, false);
                    final int index = (int) interval;
                    UiThreadExecutor.runTask("", () -> callback.onSingleCallback(thumb, index), 0L);
                }
            } catch (Exception e) {
                // Any exception, such as a uri that cannot be read, ends the loop. Frames already
                // posted still reach the callback.
                Log.e(TAG, "shootFrames: " + e.getMessage());
            } finally {
                try {
                    // Runs in finally so the retriever is released on every path. An exception
                    // from the release itself is swallowed.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
