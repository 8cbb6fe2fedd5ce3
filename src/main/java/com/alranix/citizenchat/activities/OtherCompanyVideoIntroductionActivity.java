/*
 * Plays a company's introduction video and shows its like and view counts. onCreate applies the
 * saved language and night mode, binds the views, and reads the video URL, counts and company id
 * from intent extras. It then posts one view record to the server, and a successful reply raises
 * the shown view count by one. The ExoPlayer is created and released in lifecycle callbacks chosen
 * by SDK level, and the position, window and play flag are saved in fields so playback resumes
 * where it stopped. Tapping like posts a like record the same way, and leaving returns the current
 * counts to the caller as result extras.
 */
package com.alranix.citizenchat.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherCompanyVideoIntroductionActivity extends AppCompatActivity  {
    CompanyProfileViewModel companyProfileViewModel;
    private PrefManager prefManager;
    String user_introductionvideo_ulr = null;
    String company_introductionvideo_ulr;
    String videoPath = "";
    private SimpleExoPlayer player;
    /**
     * Playback state saved by releasePlayer and restored by initializePlayer. The initial values
     * true, 0 and 0 make the first run start automatically from the beginning.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;
    /**
     * One static meter is shared by every instance. It feeds the adaptive track selection built in
     * initializePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    @BindView(R.id.tv_videotime)
    TextView videoIntroTime;
    @BindView(R.id.video_player)
    PlayerView playerView;
    @BindView(R.id.tv_videolikecount)
    TextView videoLikeCount;
    @BindView(R.id.tv_videoviewcount)
    TextView videoViewCount;
    @BindView(R.id.imgv_videolikes)
    ImageView videolike;
    String videoIntrolike;
    String videoIntroViews;
    String companyvideoIntrolike;
    String companyvideoIntroViews;
    String videoIntroductionLike;
    String videoIntroductionView;
    String otherProfileUsedId;
    String companyidothers;
    String otherProfileFriendstatus;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the layout is inflated with the selected
        // language's resources.
        applyLanguage();
        // Only the exact value "on" turns night mode on; any other stored value turns it off.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_other_company_video_introduction);
        ButterKnife.bind(this);
        // Each extra is null if the caller did not supply it.
        company_introductionvideo_ulr = getIntent().getStringExtra("company_introductionvideo_ulr");
        companyvideoIntrolike = getIntent().getStringExtra("company_introductionvideo_videolike");
        companyvideoIntroViews = getIntent().getStringExtra("company_introductionvideo_views");
        companyidothers = getIntent().getStringExtra("companyprofileid");

        videoIntroductionLike="";
        videoIntroductionView="";
        // String.valueOf turns an absent like count into the text "null" rather than an empty
        // field.
        videoLikeCount.setText(String.valueOf(companyvideoIntrolike));
        videoViewCount.setText(companyvideoIntroViews);
        // One view record is posted each time this activity is created.
        getcompanyvideointroviews();

    }

    public void logout(){

    }

    //Post LikeView Database

    private JSONObject getcompanyintroview() {
        // The body names the viewed company, the current user and a videoView flag; the like
        // request differs only in carrying videoLike instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyID", companyidothers);
            jsonObject.put("videoView", true);
            jsonObject.put("userID", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();;
        }
        return jsonObject;
    }
    public void getcompanyvideointroviews(){
        // Views and likes go to the same endpoint, and the flag in the body tells them apart.
        ApiService.getInstance().companyintroductionlikeview(getcompanyintroview(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // get throws JSONException when "success" is missing, and that is caught and
                    // logged. equals(true) matches only a boolean true, not the string "true".
                    if(response.get("success").equals(true)){
                        // The count is held as a string, so it is parsed, incremented and turned
                        // back into text: "41" becomes "42". This updates only the local copy; it
                        // does not re-read the server's total.
                        companyvideoIntroViews = (Integer.parseInt(companyvideoIntroViews) + 1) + "";
                        videoViewCount.setText(companyvideoIntroViews);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, and the shown count stays as it was.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    private JSONObject getcompanyintrolike() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyID", companyidothers);
            jsonObject.put("videoLike", true);
            jsonObject.put("userID", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();;
        }

        return jsonObject;
    }

    public void getcompanyvideolikes(){
        ApiService.getInstance().companyintroductionlikeview(getcompanyintrolike(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if(response.get("success").equals(true)){
                        // Same local increment as for views: a like count of "7" becomes "8" after
                        // a successful post.
                        companyvideoIntrolike = (Integer.parseInt(companyvideoIntrolike) + 1) + "";

                        videoLikeCount.setText(companyvideoIntrolike);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    public void applyLanguage() {
        // Builds a Locale from the saved language code, makes it the JVM default, and writes it
        // into the resources' own configuration, which is what string lookups use.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration configuration1 = resources.getConfiguration();
        configuration1.locale = locale;
        resources.updateConfiguration(configuration1, resources.getDisplayMetrics());
    }

    @Override
    public void onStart() {
        super.onStart();
        // On SDK above 23 the player lives from onStart to onStop, so it keeps playing while the
        // activity is visible but paused, as in multi-window. On 23 and below it lives from
        // onResume to onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer SDKs this runs only if onStart left no player; on older ones it creates the
        // player on every resume.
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

    // przygotuj nowy player
    private void initializePlayer() {
        // The player is built only when none exists, but a fresh media source is prepared on every
        // call.
        if (player == null) {
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);

            player = ExoPlayerFactory.newSimpleInstance(
                    this,
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(trackSelectionFactory),
                    new DefaultLoadControl()
            );

            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);

            player.setPlayWhenReady(playWhenReady);
            // Restores the window and position saved by releasePlayer, so returning to the screen
            // resumes at the same point.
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
                    // In the ready state the duration is known.
                    if (playbackState == Player.STATE_READY){
                        long duration = player.getDuration();
                        // Whole seconds, truncated: 65400 ms shows as "65 Sec".
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
                        // STATE_READY can be reached again after a seek or rebuffering, so this
                        // text is rewritten each time with the same duration.
                        videoIntroTime.setText((int)seconds + " Sec");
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
        // Passing false for both reset flags keeps the seek position set above instead of
        // restarting at zero.
        player.prepare(mediaSource, false, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // State is read before release because the player cannot be queried once it has been
            // released and set to null.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // The user agent combines the given app name with the app's version and the library
        // version. ExtractorMediaSource plays single progressive files loaded from this URL.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);


    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // These flags hide the status and navigation bars. Sticky immersive mode lets a swipe show
        // them briefly before they hide again.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked(){
        // Releasing first saves the playback state and frees the player before the screen closes.
        releasePlayer();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // The counts are returned as strings under "likesCount" and "viewsCount", including any
        // increments made on this screen. The result is set before finish so the caller receives
        // it.
        intent.putExtra("likesCount",companyvideoIntrolike);
        intent.putExtra("viewsCount",companyvideoIntroViews);
        setResult(Activity.RESULT_OK,intent);
        finish();

        super.onBackPressed();
    }

    @OnClick(R.id.fullscreen)
    public void fullscreen(){
        // Only the URL is passed on, so the full-screen screen starts its own playback without the
        // current position.
        Intent intent = new Intent(this, FullScreenVideoActivity.class);
        intent.putExtra("videourl",company_introductionvideo_ulr);
        startActivity(intent);
    }
    @OnClick(R.id.imgv_videolikes)
    public void otherscompanylikeclicked(){
        // The method returns early only when the stored company id is the literal "null" and the
        // viewed company id is something else. For example, stored "null" with viewed "12"
        // returns, while stored "5" with viewed "12" posts a like. Each accepted tap sends one
        // request.
        if("null".equals(prefManager.getCompanyId())  && !prefManager.getCompanyId().equals(companyidothers)){
            return;
        }
            getcompanyvideolikes();

    }


}
