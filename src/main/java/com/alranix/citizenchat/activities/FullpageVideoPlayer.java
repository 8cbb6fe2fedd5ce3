/*
 * Plays a video whose path and title come from the launching intent, under a toolbar with a back
 * arrow. As in the other activities, onCreate applies the saved language and dark mode before
 * inflating the layout. The player is built and released across start/stop or resume/pause
 * depending on API level. Position, window and play-when-ready are saved on release and restored
 * on rebuild. Here the player uses custom buffer durations, and its source comes from
 * MediaSourceBuilder.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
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
import com.alranix.citizenchat.helpers.MediaSourceBuilder;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class FullpageVideoPlayer extends AppCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.video_view)
    PlayerView playerView;
    private SimpleExoPlayer player;
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    @BindView(R.id.my_toolbar)
    ConstraintLayout toolbarLayout;
    String videoPath = "";

    /**
     * Taken from PrefManager.getInstance() in onCreate before anything reads it.
     */
    PrefManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager= PrefManager.getInstance();
        // Called before the theme is chosen and before setContentView, so the inflated views get
        // the chosen locale.
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);}
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_fullpage_video_player);
        ButterKnife.bind(this);
        // Extras are read on every creation; the launching intent is kept across recreation.
        {
            Intent intent = getIntent();
            videoPath = intent.getStringExtra("video_path");
            // Whatever title the caller passed is shown in the toolbar text.
            toolbarTitle.setText(intent.getStringExtra("title"));
        }
    }

    public void applyLanguage(){
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;


        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }

    @OnClick(R.id.imgv_backarrow)
    public void backButtonClicked(){
        // Releasing here stops playback at once; the onPause or onStop that follows finds player
        // null and skips its own release.
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above SDK 23 the player spans onStart to onStop, so it stays alive while the activity is
        // visible but not focused.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // At 23 or below this is the only place the player is built; above 23 it is rebuilt here
        // only if it is still missing.
        if ((Util.SDK_INT <= 23 || player == null)) {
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

    /*
    * Method to initialise the player and to set bandwidth,track selection,controller etc.
    * */
    private void initializePlayer() {
        if (player == null) {
            // 1. Create a load control and a default TrackSelector
            DefaultLoadControl.Builder builder= new DefaultLoadControl.Builder();
            // Arguments are min buffer, max buffer, buffer before starting, and buffer before
            // resuming after a stall: the player keeps about 50 s loaded, starts once 2.5 s is
            // buffered and resumes after a stall once 5 s is buffered.
            builder.setBufferDurationsMs(50000, 50000, 2500, 5000);
            DefaultLoadControl defaultLoadControl= builder.createDefaultLoadControl();
            // This factory is default-constructed, so it is given no bandwidth meter here.
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // 2. Create the player
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(videoTrackSelectionFactory), defaultLoadControl);
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            // Restores the saved play/pause choice and position; on first creation this means play
            // from position 0 of window 0.
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
        }

        MediaSourceBuilder msb = new MediaSourceBuilder();
        // A new MediaSourceBuilder is made on each call and builds the source from the parsed
        // video path.
        MediaSource mediaSource = msb.build(Uri.parse(videoPath));
        // Neither reset flag is set, so the seek done above is kept when the source is prepared.
        player.prepare(mediaSource, false, false);

    }

    /*
     * Method to release player
     * */
    private void releasePlayer() {
        if (player != null) {
            // Saved before release so initializePlayer can seek back; setting player to null makes
            // the next call create a fresh one.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Builds a progressive extractor source whose data source factory sends a user agent built
        // from "CitizenChat".
        DefaultDataSourceFactory manifestDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "CitizenChat"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(manifestDataSourceFactory).createMediaSource(uri);
        return mediaSource;
    }

    /*
     * Method to hide system ui
     * */
    private void hideSystemUi() {
        // Sets immersive sticky mode: system bars are hidden and return only briefly after an edge
        // swipe.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
