/*
 * Plays one introduction video from a URL passed in the launching intent. The like and view counts
 * also come from that intent, and the video's length in seconds is shown once the player is ready.
 * initializePlayer creates the ExoPlayer and releasePlayer tears it down: above API 23 this
 * happens in onStart and onStop, and at 23 or below in onResume and onPause. releasePlayer saves
 * the position, window index and play-when-ready flag into fields that initializePlayer passes
 * back, so playback resumes where it stopped. Deleting goes through a confirmation dialog that
 * calls deleteVideoIntroduction, which sets the result and closes the screen.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.RemoveVideoIntroductionDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the dialog's OnButtonClicked callbacks; deleteVideo hands this activity to the dialog
 * so it can call back into onCancel or deleteVideoIntroduction.
 */
public class ProfileVideoIntroductionActivity extends AppCompatActivity implements RemoveVideoIntroductionDialog.OnButtonClicked {

    String videoIntroductionLike;
    String videoIntroductionView;

    String user_introductionvideo_ulr = null;
    String videoIntrolike;
    String videoIntroViews;
    private SimpleExoPlayer player;
    @BindView(R.id.video_player)
    PlayerView playerView;
    @BindView(R.id.tv_videoviewcount)
    TextView videoViewCount;

    String companyvideoIntrolike;
    String companyvideoIntroViews;
    @BindView(R.id.tv_videolikecount)
    TextView videoLikeCount;
    String company_introductionvideo_ulr = null;

    @BindView(R.id.imgv_videolikes)
    ImageView companyvideolike;
    /**
     * Playback state kept across player releases: releasePlayer writes these three fields and
     * initializePlayer applies them to the new player. Their starting values (position 0, window
     * 0, play when ready) make the first player start from the beginning and play automatically.
     */
    private long playbackPosition;
    private int currentWindow;
    private boolean playWhenReady = true;
    private View view;
    private PrefManager prefManager;

    @BindView(R.id.tv_videotime)
    TextView videoIntroTime;

    CompanyProfileViewModel companyProfileViewModel;
    /**
     * Static, so every instance of this screen shares one bandwidth meter; it feeds the adaptive
     * track selection built in initializePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    String companytype,companyidothers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale and night mode are both set before setContentView, so the inflated layout
        // picks up the chosen language and theme.
        applyLanguage();
        // Only the exact string "on" enables night mode; any other stored value selects day mode.
        if(prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_profile_video_introduction);
        ButterKnife.bind(this);
        // Kept in a field because initializePlayer and fullscreen both read it later; a missing
        // extra leaves it null.
        user_introductionvideo_ulr = getIntent().getStringExtra("user_introductionvideo_ulr");

        videoIntrolike = getIntent().getStringExtra("user_introductionvideo_videolike");
        videoIntroViews = getIntent().getStringExtra("user_introductionvideo_views");

        videoIntroductionLike="";
        videoIntroductionView="";

        company_introductionvideo_ulr = getIntent().getStringExtra("company_introductionvideo_ulr");
        companyvideoIntrolike = getIntent().getStringExtra("company_introductionvideo_videolike");
        companyvideoIntroViews = getIntent().getStringExtra("company_introductionvideo_views");

        companytype = getIntent().getStringExtra("type_ofuser");
        companyidothers = getIntent().getStringExtra("companyprofileid");

        // String.valueOf turns a missing like count into the literal text "null", while the view
        // count below is passed to setText unchanged.
        videoLikeCount.setText(String.valueOf(videoIntrolike));
        videoViewCount.setText(videoIntroViews);
    }


    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * this activity's Resources configuration, so strings looked up afterwards resolve in that
     * language.
     */
    public void applyLanguage(){
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }
    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop, so the video stays active while
        // the activity is visible but not focused, as in multi-window; at 23 and below it lives
        // from onResume to onPause instead.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // At API 23 and below this is where the player gets created; the null check also rebuilds
        // it on newer versions if no player is in place at this point.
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

    /**
     * The player and its view wiring are built only when none exists, but a new media source is
     * prepared on every call, so each call starts loading the URL again.
     */
    private void initializePlayer() {
        if (player == null) {
            // Create a default TrackSelector
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            // Restoring play-when-ready and seeking before prepare makes playback begin at the
            // saved window and position rather than at zero.
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    // Each time the player reaches STATE_READY, the duration in milliseconds is
                    // cut to whole seconds: 45,900 ms becomes 45 and shows as "45 Sec".
                    if (playbackState == Player.STATE_READY) {
                        long duration = player.getDuration();
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                        videoIntroTime.setText(((int) seconds) + " Sec");
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });

        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(user_introductionvideo_ulr));
        // The two false arguments keep the position set by seekTo and the player state instead of
        // resetting them.
        player.prepare(mediaSource, false, false);
    }

    /**
     * Reads position, window index and play-when-ready before release, because the player cannot
     * be queried after that. Setting the field to null lets initializePlayer build a fresh player.
     * Does nothing if no player exists.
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
     * Creates a progressive media source for the URI, read through a default data source whose
     * user agent is built from the string "CitizenChat".
     */
    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));

        ExtractorsFactory extractorsFactory =
                new DefaultExtractorsFactory();

        return new ExtractorMediaSource.Factory(dataSourceFactory).
                createMediaSource(uri);
    }

    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked(){
        super.onBackPressed();
    }

    @OnClick(R.id.fullscreen)
    public void fullscreen(){
        // Only the URL is handed over, under the key "videourl"; no playback position is passed.
        Intent intent = new Intent(this, FullScreenVideoActivity.class);
        intent.putExtra("videourl", user_introductionvideo_ulr);
        startActivity(intent);

    }

    @OnClick(R.id.deleteVideoIcon)
    public void deleteVideo(){
        RemoveVideoIntroductionDialog removeVideoIntroductionDialog =
                new RemoveVideoIntroductionDialog(this, this);
        removeVideoIntroductionDialog.show();
        // The window background is set to transparent after show(), so only the dialog's own
        // layout is drawn, without the default opaque frame.
        removeVideoIntroductionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void deleteVideoIntroduction(String success) {
        // The profile-edit flag is set whatever the outcome. Only the exact string "success" sets
        // RESULT_OK with isVideoDeleted; otherwise no result is set and the caller gets the
        // default canceled result. The screen closes either way.
        prefManager.setProfileEditStatus(true);
        if(success.equals("success")){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isVideoDeleted",true);
            setResult(Activity.RESULT_OK,returnIntent);
        }
        finish();
    }

    public void logout() {

    }
}
