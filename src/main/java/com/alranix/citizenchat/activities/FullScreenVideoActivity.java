/*
 * Plays one video, whose address comes from the launching intent's "videourl" extra, in an
 * ExoPlayer view that fills the screen. onCreate applies the saved language and the dark-mode
 * choice before inflating the layout. The player is built and released by lifecycle callbacks that
 * split on API level: above 23 in onStart and onStop, at 23 or below in onResume and onPause. On
 * release, the position, window index and play-when-ready flag are kept in fields, and the next
 * player seeks back to them, so playback resumes where it stopped.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class FullScreenVideoActivity extends AppCompatActivity {
    @BindView(R.id.videoViewId)
    PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Starts true, so the first player plays as soon as it has buffered; after that, releasePlayer
     * overwrites it with whatever the user last chose.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    /**
     * Filled in by releasePlayer together with currentWindow and read back by seekTo in
     * initializePlayer; both are zero on first creation, so playback starts at the beginning.
     */
    private long playbackPosition;
    /**
     * Static, so one meter is shared by every instance of this activity; the adaptive track
     * selector uses its estimates.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    String user_introductionvideo_ulr;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager= PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with strings for the chosen locale.
        applyLanguage();

        // Only the exact value "on" selects night mode; any other value selects day mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);}
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_full_screen_video);
        ButterKnife.bind(this);
        // The URL is read once here and parsed again on every initializePlayer call.
        user_introductionvideo_ulr = getIntent().getStringExtra("videourl");

    }

    public void applyLanguage(){
        // Builds a Locale from the stored language code, makes it the JVM default and writes it
        // into the resources' own configuration.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;


        // Pushes the changed locale into the resources so later string lookups in this activity
        // use it.
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }

    /**
     * The view with id fullscreen acts as a close button; the player is then released by the
     * onPause or onStop that follows.
     */
    @OnClick(R.id.fullscreen)
    public void backClicked(){
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above SDK 23 the player lives from onStart to onStop, so it keeps running while the
        // activity is visible but paused, as in multi-window.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // At 23 or below the player is always built here; above 23, onStart has usually built it
        // already, and the null check only rebuilds it if it is missing.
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
        // The player is created once per started span, but the media source below is prepared on
        // every call, even when the player already exists.
        if (player == null) {
            // 1. Create a default TrackSelector
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            // 2. Create the player
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            // Restores the saved window and position; with zeros on first creation this seeks to
            // the start.
            player.seekTo(currentWindow, playbackPosition);
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(user_introductionvideo_ulr));
        // Both reset flags are false, so the seek done above survives the prepare.
        player.prepare(mediaSource, false, false);
    }

    /*
     * Method to release player
     * */
    private void releasePlayer() {
        if (player != null) {
            // State is captured before release so the next initializePlayer can rebuild at the
            // same point; nulling the field lets it create a new player.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Wraps the URI in a progressive extractor source whose data source factory sends a user agent
     * built from "CitizenChat".
     */
    private MediaSource buildMediaSource(Uri uri) {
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
        // Immersive sticky mode: the status and navigation bars stay hidden and reappear only
        // briefly after a swipe from the edge.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
