/*
 * Records a profile video with a CameraView and lets the user play it back before returning it to
 * the caller. onCreate prepares an empty .mp4 file in the public Movies directory and limits the
 * recording's size and length. Button handlers switch camera facing, cycle through filters, and
 * start or stop recording into that file. Once the camera opens, a watermark pulses and turns.
 * When a recording ends, a Chronometer gives its length and ExoPlayer plays the file. The
 * ExoPlayer instance is created and released in step with the activity lifecycle. selectVideo
 * returns the path and the duration in seconds as the activity result.
 */
package com.alranix.citizenchat.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.filter.Filters;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ProfileRecordVideoActivity extends AppCompatActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.current_time)
    Chronometer currentTime;
    @BindView(R.id.icons_group)
    Group iconsGroup;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.water_mark)
    ImageView watermark;
    @BindView(R.id.after_record_group)
    Group afterRecordGroup;
    @BindView(R.id.stop_record)
    ImageView stopRecordBtn;
    @BindView(R.id.timer_layout)
    ConstraintLayout timerLayout;

    /**
     * Both are set only in onVideoTaken; an empty videoPath means nothing has been recorded yet
     * and blocks player setup in onStart and onResume.
     */
    VideoResult videoResult;
    String videoPath = "";
    /**
     * Starts false, so a new player does not play on its own; releasePlayer later stores the
     * player's last value so it can be restored.
     */
    private boolean playWhenReady = false;
    ValueAnimator animator;
    /**
     * Index into mAllFilters for the filter currently applied; 0 until changeCurrentFilter is
     * first clicked.
     */
    private int mCurrentFilter = 0;
    private final Filters[] mAllFilters = Filters.values();
    /**
     * Length in milliseconds measured by the Chronometer, not read from the video file.
     */
    long recordedDuration;
    private SimpleExoPlayer player;
    File file;
    /**
     * Static, so all instances share it; it feeds the adaptive track selection built in
     * initializePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Saved by releasePlayer and passed to seekTo when the next player is created, so playback
     * resumes where it stopped.
     */
    private long playbackPosition;
    private int currentWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_record_video);
        // bind must follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        // Ties opening and closing the camera to this activity's lifecycle, so no handler here
        // starts or stops the camera.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new Listener());
        // 70 * 1024 * 1024 = 73,400,320 bytes.
        cameraView.setVideoMaxSize(70 * 1024 * 1024);//70MB
        // 4 * 60 * 1000 = 240,000 ms.
        cameraView.setVideoMaxDuration(4 * 60 * 1000); // 4 Minutes max
        cameraView.setVideoCodec(VideoCodec.DEVICE_DEFAULT);

        try {
            File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CitizenChat Videos");

            // A random UUID gives every activity instance a new file name, so earlier recordings
            // are not overwritten.
            String filename = "CitizenChat_Video_" + UUID.randomUUID().toString() + ".mp4";

            // If mkdirs fails, the failure is only logged; any IOException from createNewFile
            // below is handled by the catch.
            if (!outputDir.exists()) {
                if (outputDir.mkdirs()) {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + outputDir.getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + outputDir.getAbsolutePath());
                }
            }

            file = new File(outputDir + File.separator + filename);

            if (!file.exists()) {
                file.createNewFile();
            }

            Log.e("FILE_PATH", file.getName());
        } catch (IOException e) {
            e.printStackTrace();
            this.finish();
        }
    }

    @OnClick(R.id.toggle_video)
    public void toggleVideo() {
        cameraView.toggleFacing();
    }

    @OnClick(R.id.change_filter)
    public void changeCurrentFilter() {
        // Cycles through the filter values and wraps at the end: with 3 values the index runs 1,
        // 2, 0, 1, and so on.
        if (mCurrentFilter < mAllFilters.length - 1) {
            mCurrentFilter++;
        } else {
            mCurrentFilter = 0;
        }
        Filters filter = mAllFilters[mCurrentFilter];
        // newInstance builds a new filter object on every click.
        cameraView.setFilter(filter.newInstance());
    }

    @OnClick(R.id.start_record)
    public void startRecording() {
        // Video mode is set before takeVideo, which records into the file prepared in onCreate;
        // the result arrives in Listener.onVideoTaken.
        cameraView.setMode(Mode.VIDEO);
        cameraView.takeVideo(file);
    }

    @OnClick(R.id.stop_record)
    public void stopRecording() {
        // Ends the recording, and the finished file is then delivered to onVideoTaken.
        cameraView.stopVideo();
    }

    @OnClick(R.id.select_video)
    public void selectVideo() {
        Intent resultIntent = new Intent();
        // Depends on a finished recording, because videoResult is assigned only in onVideoTaken.
        resultIntent.putExtra("filePath", videoResult.getFile().getAbsolutePath());
        // toSeconds truncates, so 65,900 ms becomes 65.
        resultIntent.putExtra("duration", (int) TimeUnit.MILLISECONDS.toSeconds(recordedDuration));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @OnClick(R.id.cancle_btn)
    public void cancleVideo() {
        // Ends without calling setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

    public void startWaterMarkAnimation() {
        // Stopping any earlier animator first means only one ever drives the watermark.
        stopWaterMarkAnimation();
        // Scale moves from 1.0 to 0.8 over 2 s and then back, without end.
        animator = ValueAnimator.ofFloat(1.0f, 0.8f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // get the value the interpolator is at
                float value = (Float) animation.getAnimatedValue();
                watermark.setScaleX(value);
                watermark.setScaleY(value);
                // Rotation grows by 2 degrees on every frame update, so the watermark keeps
                // turning while its scale pulses.
                float rotation = watermark.getRotation() + 2.f;
                watermark.setRotation(rotation);
            }
        });
        animator.start();
    }

    public void stopWaterMarkAnimation() {
        // Listeners are removed before cancel, so no further update touches the watermark.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On API levels above 23 the player is released in onStop, and on lower levels in onPause.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the endless animator so it does not keep running after the activity is gone.
        stopWaterMarkAnimation();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and lower the player is created here; above 23, only when onStart did not
        // create one. In both cases a recording must exist.
        if ((Util.SDK_INT <= 23 || player == null) && videoPath.length() > 0) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is created as soon as the activity starts, if a recording
        // exists.
        if (Util.SDK_INT > 23 && videoPath.length() > 0) {
            initializePlayer();
        }
    }

    private class Listener extends CameraListener {

        @Override
        public void onCameraOpened(CameraOptions options) {
            super.onCameraOpened(options);
            // The control icons appear only once the camera is ready.
            iconsGroup.setVisibility(View.VISIBLE);
            startWaterMarkAnimation();
        }

        @Override
        public void onCameraError(CameraException exception) {
            // Only calls the base listener; a camera error changes no UI state here.
            super.onCameraError(exception);
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            videoResult = result;
            videoPath = result.getFile().getAbsolutePath();
            stopWaterMarkAnimation();
            timerLayout.setVisibility(View.GONE);
            // The Chronometer base was set when recording started, so a base of 10,000 and a stop
            // at 75,000 elapsed ms gives 65,000 ms.
            recordedDuration = SystemClock.elapsedRealtime() - currentTime.getBase();
            currentTime.stop();
            stopRecordBtn.setVisibility(View.GONE);
            afterRecordGroup.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            // Playback of the new file starts right after the recording UI is swapped for the
            // review UI.
            initializePlayer();
        }

        @Override
        public void onVideoRecordingStart() {
            Log.e("inside", "onVideoRecordingStart");
            iconsGroup.setVisibility(View.GONE);
            stopRecordBtn.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.VISIBLE);
            // "%s" shows the elapsed time on its own, with no extra text.
            currentTime.setFormat("%s");
            // Sets the base to the current elapsed time, which onVideoTaken later subtracts to get
            // the length.
            currentTime.setBase(SystemClock.elapsedRealtime());
            currentTime.start();
        }

        @Override
        public void onVideoRecordingEnd() {
            Log.e("inside", "onVideoRecordingEnd");
        }
    }

    private void initializePlayer() {
        // A player is built only when none exists, restoring the position, window and
        // playWhenReady saved by releasePlayer.
        if (player == null) {
            TrackSelection.Factory adaptiveTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);

            player = ExoPlayerFactory.newSimpleInstance(this,
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(adaptiveTrackSelectionFactory),
                    new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(true);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
        }

        // Preparation runs on every call, so an existing player also loads the current videoPath.
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.prepare(mediaSource, true, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // Position, window and play state are saved before release so that initializePlayer
            // can restore them.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Builds a media source that reads the URI through a DefaultDataSourceFactory with a
        // "CitizenChat" user agent.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


}
