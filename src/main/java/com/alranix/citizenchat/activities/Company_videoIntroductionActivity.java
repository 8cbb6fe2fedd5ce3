/*
 * Plays a company's introduction video with ExoPlayer and shows its like and view counts, all
 * taken from the launching Intent's extras. onCreate applies the stored language and dark-mode
 * preference before inflating the layout, then reads the video URL and counts. initializePlayer
 * builds the player and releasePlayer tears it down, split by API level: above 23 this happens in
 * onStart/onStop, and at or below 23 in onResume/onPause. releasePlayer saves the position, window
 * and play flag, so the next initializePlayer resumes where playback stopped. The duration label
 * is filled in from the player once it reports it is ready.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CompanyVideoIntrodeleteDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Company_videoIntroductionActivity extends AppCompatActivity implements CompanyVideoIntrodeleteDialog.OnButtonClicked {
    @BindView(R.id.tv_videotime)
    TextView videoIntroTime;
    @BindView(R.id.tv_videolikecount)
    TextView videoLikeCount;
    @BindView(R.id.tv_videoviewcount)
    TextView videoViewCount;
    @BindView(R.id.video_player)
    PlayerView playerView;
    @BindView(R.id.imgv_videolikes)
    ImageView companyvideolike;

    /**
     * Raw string extras from the Intent; each is null when its extra was not supplied.
     */
    String companyvideoIntroViews,companyvideoIntrolike,companytype,companyidothers;
    private PrefManager prefManager;

    /**
     * One bandwidth meter shared by every instance; it feeds the adaptive track selection built in
     * initializePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private SimpleExoPlayer player;
    /**
     * Playback resume state: it starts at window 0, position 0, playing, and releasePlayer
     * overwrites it before each release.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private View view;
    CompanyProfileViewModel companyProfileViewModel;
    /**
     * company_introductionvideo_ulr is parsed into a Uri by initializePlayer, so the launching
     * Intent must supply it.
     */
    String company_introductionvideo_ulr = null,videoIntroductionLike,videoIntroductionView,user_introductionvideo_ulr=null,videoIntroViews,videoIntrolike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are both set before setContentView, so the inflated layout picks
        // up the chosen language and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_video_introduction);
        ButterKnife.bind(this);

        company_introductionvideo_ulr = getIntent().getStringExtra("company_introductionvideo_ulr");
        companyvideoIntrolike = getIntent().getStringExtra("company_introductionvideo_videolike");
        companyvideoIntroViews = getIntent().getStringExtra("company_introductionvideo_views");

        companytype = getIntent().getStringExtra("type_ofuser");
        companyidothers = getIntent().getStringExtra("companyprofileid");

        // String.valueOf turns a missing like extra into the text "null", while the view count
        // goes straight to setText and so shows nothing when absent.
        videoLikeCount.setText(String.valueOf(companyvideoIntrolike));
        videoViewCount.setText(companyvideoIntroViews);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default, and writes it into
     * the current resource configuration so later string lookups use it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        // The resources' live configuration object is changed in place and then pushed back
        // through updateConfiguration.
        Configuration configuration1 = resources.getConfiguration();
        configuration1.locale = locale;
        resources.updateConfiguration(configuration1, resources.getDisplayMetrics());
    }
    @Override
    public void onStart() {
        super.onStart();
        // From API 24 an activity can be visible but paused in multi-window mode, so the player is
        // created on start and released on stop there.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and below the player is created here; on newer levels this runs only if
        // onStart left no player.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: older API levels release on pause, newer ones wait for onStop.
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


    private void initializePlayer() {
        // The player is built only once per lifecycle; later calls skip to re-preparing the media
        // source below.
        if (player == null) {
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            player = ExoPlayerFactory.newSimpleInstance(this,
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(trackSelectionFactory),
                    new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            // Applies the state saved by releasePlayer, so returning to the screen continues from
            // the last position.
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

                    // READY can be reported more than once, for example after buffering, and the
                    // label is simply recomputed each time. For example, a duration of 45,300 ms
                    // truncates to 45 seconds and shows as "45 Sec".
                    if (playbackState == Player.STATE_READY) {

                        final long duration = player.getDuration();

                        final long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                        videoIntroTime.setText((int) seconds + " Sec");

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

        MediaSource mediaSource = buildMediaSource(Uri.parse(company_introductionvideo_ulr));
        // Both reset flags are false, so the seek done above is kept when the source is prepared.
        player.prepare(mediaSource, false, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // Position, window and play flag are read before release, because the player cannot be
            // queried once released.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            // Nulling the player lets the next initializePlayer build a fresh instance.
            player = null;
        }
    }

    /**
     * Wraps the URI in an ExtractorMediaSource, which treats it as a single progressive media
     * file. The data source factory sends "CitizenChat" as part of its user agent.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        DefaultExtractorsFactory mediaExtractorFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource;
        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        return mediaSource;
    }

    private void hideSystemUi() {
        // The flags together hide the status and navigation bars in sticky immersive mode, with a
        // stable layout so the player does not resize when the bars come back.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked(){
        super.onBackPressed();
    }

    @OnClick(R.id.fullscreen)
    public void fullscreen(){
        // Only the URL is passed on under "videourl"; the current playback position is not passed.
        Intent intent = new Intent(Company_videoIntroductionActivity.this, FullScreenVideoActivity.class);
        intent.putExtra("videourl", company_introductionvideo_ulr);
        startActivity(intent);
    }

    @OnClick(R.id.deleteVideoIcon)
    public void deleteVideo(){
    }

    public  void  logout(){
    }

    @Override
    public void onOk(String reason) {
        // Records in preferences that the profile was edited, then closes this screen.
        prefManager.setProfileEditStatus(true);
        finish();
        super.onBackPressed();
    }

    /**
     * Dismissing the delete dialog leaves the screen unchanged.
     */
    @Override
    public void onCancel() {
    }
}
