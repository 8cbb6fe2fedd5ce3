/*
 * Plays one course video with ExoPlayer, the video arriving as JSON in the "obj" intent extra and
 * being parsed into a CourseVideo. The player is built on API 23 and below in onResume and
 * released in onPause, and above 23 released in onStop and rebuilt in onResume or
 * onRestoreInstanceState when absent. Playback position and play-when-ready are captured on each
 * release and on save, then reapplied when a new player is built. A view-count request is sent
 * once per opening, and the saved-state flag stops it from being sent again when the activity is
 * recreated.
 */
package com.alranix.citizenchat.activities;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseVideo;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseVideoPlayerActivity extends AppCompatActivity {
    @BindView(R.id.video_view)
    PlayerView playerView;
    @BindView(R.id.video_name_tv)
    TextView videoNameTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.my_toolbar)
    ConstraintLayout toolbarLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private SimpleExoPlayer player;
    /**
     * Starts true so a freshly opened video plays as soon as it is ready.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;
    String videoPath="";
    CourseVideo courseVideo;
    String objString = null;
    boolean viewCountUpdated = false;
    PrefManager prefManager;
    /**
     * Shared by all instances; it supplies the bandwidth estimate the adaptive track selection
     * uses.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        if(prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_course_video_player);
        ButterKnife.bind(this);
        // Assumes the launching intent carries extras with an "obj" string; the title and duration
        // labels are filled from the parsed object.
        objString = getIntent().getExtras().getString("obj");
        courseVideo = new Gson().fromJson(objString, CourseVideo.class);
        videoNameTv.setText(courseVideo.getVideoTitle());
        durationTv.setText(courseVideo.getVideoDuration() + " Mins");

        // After recreation the saved flag is always true, so rotating the screen, for example,
        // does not count a second view.
        if (savedInstanceState != null) {
            viewCountUpdated = savedInstanceState.getBoolean("viewCountUpdated");
        }
        if(!viewCountUpdated) {
            updateVideosViewCount();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("obj", objString);
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            playWhenReady = player.getPlayWhenReady();
        }
        // The live player's position and play state are taken when it exists, otherwise those
        // from the last release.
        outState.putLong("playDuration", playbackPosition);
        outState.putBoolean("playWhenReady", playWhenReady);
        // Stored as true unconditionally: by the time state is saved, onCreate has already sent
        // the view count.
        outState.putBoolean("viewCountUpdated", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            objString = savedInstanceState.getString("obj");
            viewCountUpdated = savedInstanceState.getBoolean("viewCountUpdated");
            playbackPosition = savedInstanceState.getLong("playDuration");
            playWhenReady = savedInstanceState.getBoolean("playWhenReady", true);
        }
        // Runs after onStart and before onResume, so on API above 23 the player is rebuilt here
        // with the restored position and onResume then finds it non-null and skips a second build.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE" ,prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @OnClick(R.id.imgv_backarrow)
    public void backButtonClicked(){
        // The player is released before leaving so its decoders and network loading stop right
        // away.
        releasePlayer();
        super.onBackPressed();
    }

    public void updateVideosViewCount() {
        Log.e("Course", "View Count update");
        try {
            JSONObject updateViewCountJsonObject = new JSONObject();
            updateViewCountJsonObject.put("videoId", courseVideo.getVideoId());
            // Only the video id is sent; no response is handled here.
            ApiService.getInstance().increaseCourseVideoViewCount(updateViewCountJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // On API 23 and below the player was released in onPause, so it is always rebuilt; above
        // 23 it is built only when missing.
        if (Util.SDK_INT <= 23 || player == null) {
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
    public void onStop() {
        super.onStop();

        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Saved play state and position are applied only when a new player is created; the media
     * source is prepared on every call, with resetPosition false so the seek just made is kept.
     */
    private void initializePlayer() {
        if (player == null) {

            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);

            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(adaptiveTrackSelectionFactory), new DefaultLoadControl());

            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(playbackPosition);
        }

        MediaSource mediaSource = buildMediaSource(Uri.parse(courseVideo.getVideoUrl()));
        player.prepare(mediaSource, false, true);
    }


    /**
     * Storing the state before release is what lets the next initializePlayer resume at the same
     * point; once player is null, further calls do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Builds a progressive extractor-based source over a default data source that sends the app's
     * user-agent string.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * Requests sticky immersive full screen: status and navigation bars hide, a swipe shows them
     * only briefly, and the layout flags keep the video from jumping as the bars come and go.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
