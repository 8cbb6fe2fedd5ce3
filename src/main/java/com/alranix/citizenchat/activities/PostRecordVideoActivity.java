/*
 * Records a video with CameraView into a newly created, uniquely named mp4 under the public Movies
 * folder, plays it back with ExoPlayer, and returns its path and length in seconds to the caller.
 * onCreate sets the camera limits and creates the empty output file, and the start button hands
 * that file to takeVideo. The inner Listener's callbacks then drive the screen: recording start
 * shows the stop button and starts the chronometer, and a finished video hides the timer, computes
 * the duration, shows the after-record controls and loads the player. The player is created and
 * released from the lifecycle hooks according to SDK level. Its position, window and play flag are
 * saved in fields across releases, and while videoPath is empty the hooks create no player.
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
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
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

public class PostRecordVideoActivity extends AppCompatActivity {


    /**
     * Views are filled in by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.icons_group)
    Group iconsGroup;
    @BindView(R.id.stop_record)
    ImageView stopRecordBtn;
    @BindView(R.id.water_mark)
    ImageView watermark;
    @BindView(R.id.after_record_group)
    Group afterRecordGroup;
    @BindView(R.id.current_time)
    Chronometer currentTime;
    @BindView(R.id.timer_layout)
    ConstraintLayout timerLayout;

    /**
     * Output target passed to takeVideo; assigned in onCreate once the file has been created.
     */
    File file;

    /**
     * Animator for the pulsing watermark, replaced each time the camera opens.
     */
    ValueAnimator animator;
    @BindView(R.id.media_video)
    PlayerView playerView;
    /**
     * Recording length in milliseconds, measured from the chronometer base set when recording
     * started.
     */
    long recordedDuration;
    VideoResult videoResult;
    /**
     * Stays empty until onVideoTaken, and the lifecycle hooks test its length so no player is
     * built before a video exists.
     */
    String videoPath = "";
    private SimpleExoPlayer player;

    /**
     * Playback state that releasePlayer saves and initializePlayer restores, so playback resumes
     * where it was after a stop or pause.
     */
    private boolean playWhenReady = false;
    private int currentWindow;
    private long playbackPosition;
    /**
     * Index into mAllFilters, so 0 selects the first enum constant.
     */
    private int mCurrentFilter = 0;
    private final Filters[] mAllFilters = Filters.values();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_record_video);
        ButterKnife.bind(this);

        // Ties opening and closing the camera to this activity's lifecycle.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new Listener());
        // Caps recordings at 70 * 1024 * 1024 = 73,400,320 bytes and 4 * 60 * 1000 = 240,000 ms,
        // which is four minutes.
        cameraView.setVideoMaxSize(70 * 1024 * 1024);
        cameraView.setVideoMaxDuration(4 * 60 * 1000);
        cameraView.setVideoCodec(VideoCodec.DEVICE_DEFAULT);

        try {
            // Prepare the output file in the public Movies directory
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES), "CitizenChat Videos");
            // A random UUID gives each recording its own name, so earlier videos in the folder are
            // not overwritten.
            String fileName = "CitizenChat_Video_"+ UUID.randomUUID() + ".mp4";
            // A failed mkdirs is only logged and execution carries on to createNewFile, whose
            // IOException path closes the screen.
            if (!file.exists()) {
                if (file.mkdirs()) {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + file
                            .getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + file
                            .getAbsolutePath());
                }
            }
            this.file = new File(file + File.separator + fileName);
            if (!this.file.exists()) {
                // createNewFile returns false without error if the file already exists, and the
                // result is ignored.
                this.file.createNewFile();
            }
            Log.e("FILE_PATH",this.file.getName());
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    @OnClick(R.id.toggle_icon)
    public void toggleVideo(){
        cameraView.toggleFacing();
    }

    @OnClick(R.id.filter_icon)
    public void changeCurrentFilter() {

        // Cycles through every filter and wraps around, so with n filters a click at index n-1
        // returns to index 0. Each click applies a new filter instance.
        if (mCurrentFilter < mAllFilters.length - 1) {
            mCurrentFilter++;
        } else {
            mCurrentFilter = 0;
        }
        Filters filter = mAllFilters[mCurrentFilter];
        cameraView.setFilter(filter.newInstance());
    }

    @OnClick(R.id.start_record)
    public void startRecording(){
        // The camera is switched to video mode before takeVideo writes into the file prepared in
        // onCreate.
        cameraView.setMode(Mode.VIDEO);
        cameraView.takeVideo(file);
    }

    @OnClick(R.id.stop_record)
    public void stopRecording(){
        cameraView.stopVideo();
    }

    @OnClick(R.id.select_video)
    public void selectVideo(){

        Intent intent = new Intent();
        // videoResult is null until onVideoTaken runs. The duration is truncated to whole seconds,
        // so 65,900 ms is returned as 65.
        intent.putExtra("filePath", videoResult.getFile().getAbsolutePath());
        intent.putExtra("duration", (int)TimeUnit.MILLISECONDS.toSeconds(recordedDuration));
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.cancel_video)
    public void cancleVideo(){

        // Finishes without setting a result.
        finish();
    }

    /**
     * Camera callbacks that move the screen from preview, to recording, to reviewing the finished
     * video.
     */
    private class Listener extends CameraListener {

        @Override
        public void onCameraOpened(CameraOptions options) {
            super.onCameraOpened(options);
            // The control icons and the watermark animation appear only once the camera has
            // opened.
            iconsGroup.setVisibility(View.VISIBLE);
            startWaterMarkAnimation();
        }

        @Override
        public void onCameraError(CameraException exception) {
            // Errors are passed to the base class only, with no change to the UI.
            super.onCameraError(exception);
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            videoResult = result;
            videoPath = videoResult.getFile().getAbsolutePath();
            stopWaterMarkAnimation();
            timerLayout.setVisibility(View.GONE);
            // Elapsed time since the base was set at recording start; for example, a base of
            // 10,000 ms and a current elapsedRealtime of 25,500 ms give 15,500 ms.
            recordedDuration = SystemClock.elapsedRealtime() - currentTime.getBase();
            currentTime.stop();
            stopRecordBtn.setVisibility(View.GONE);
            afterRecordGroup.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            // videoPath was set just above, so the player loads the new recording.
            initializePlayer();
        }

        @Override
        public void onVideoRecordingStart() {
            Log.e("inside", "onVideoRecordingStart");
            iconsGroup.setVisibility(View.GONE);
            stopRecordBtn.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.VISIBLE);
            // "%s" shows the elapsed time alone, with no extra text.
            currentTime.setFormat("%s");
            // Setting the base to the current time makes the chronometer count from zero.
            currentTime.setBase(SystemClock.elapsedRealtime());
            currentTime.start();
        }

        @Override
        public void onVideoRecordingEnd() {
            // Only logs; the switch to review mode happens in onVideoTaken.
            Log.e("inside", "onVideoRecordingEnd");

        }
    }

    public void startWaterMarkAnimation(){
        // Any earlier animator is stopped first so two animators never drive the watermark at
        // once.
        stopWaterMarkAnimation();
        // Scale swings from 1.0 down to 0.8 and back, two seconds each way, with no end. Each
        // frame adds 2 degrees of rotation, so the spin speed follows the frame rate.
        animator = ValueAnimator.ofFloat(1.0f, 0.8f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((float) (animation.getAnimatedValue()));
                watermark.setScaleX(value);
                watermark.setScaleY(value);
                watermark.setRotation(watermark.getRotation() + 2);
            }
        });
        animator.start();
    }

    public void stopWaterMarkAnimation(){
        if(animator != null){
            // Listeners are removed before cancel so no further updates reach the watermark. The
            // animator field itself stays set.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        // The animation repeats forever, so it has to be stopped here.
        stopWaterMarkAnimation();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Above API 23 the player lives from onStart to onStop; on API 23 and below it lives from
        // onResume to onPause.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and below, or when no player exists, a player is created, but only once a
        // recording path is known.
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
        if (Util.SDK_INT > 23 && videoPath.length() > 0) {
            initializePlayer();
        }
    }
    private void initializePlayer() {
        // A new player is built only when none exists, and it restores the saved play flag, window
        // and position. The media source is rebuilt and the player is prepared on every call.
        if (player == null) {
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            player = ExoPlayerFactory.newSimpleInstance(this,new DefaultRenderersFactory(this),new DefaultTrackSelector(trackSelectionFactory),new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(true);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.prepare(mediaSource, true, false);
    }
    private void releasePlayer() {
        if (player != null) {
            // State is read before release, and player is set to null so the next initializePlayer
            // builds a fresh instance.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }
    private MediaSource buildMediaSource(Uri uri) {
        // videoPath is an absolute file path, parsed as a Uri with no scheme and read through the
        // default data source with a "CitizenChat" user agent.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * One bandwidth meter is shared by every player's adaptive track selection.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    private void hideSystemUi() {
        // Hides the status and navigation bars on the player. Sticky immersive mode lets them
        // reappear briefly after a swipe and then hide again.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
