/*
 * Plays one introduction video with ExoPlayer and shows its like and view counts. The counts are
 * kept as strings, first taken from the intent and then updated by two requests to the same
 * like/view endpoint. The player is created and released in lifecycle callbacks chosen by API
 * level. Its position, window and play flag are saved on release and restored when it is built
 * again, so playback resumes where it stopped.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays another user's introduction video from the "user_introductionvideo_ulr" extra. It records
 * one view on open, lets the user like the video, and on back returns the counts as "likesCount"
 * and "viewsCount" with RESULT_OK (request 4343 in OthersProfilePersonalInfo).
 */
public class OtherProfileVideoIntroductionActivity extends AppCompatActivity {
    private PrefManager prefManager;
    String user_introductionvideo_ulr;
    String userintrolikes;
    String userintroviews;
    String otherProfileUsedId;
    private SimpleExoPlayer player;
    /**
     * Playback state saved by releasePlayer and restored in initializePlayer. It starts as window
     * 0 at position 0, playing when ready.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;
    /**
     * Static, so one bandwidth meter is shared by every instance of this screen for adaptive track
     * selection.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    TextView videoIntroTime;
    PlayerView playerView;
    TextView videoLikeCount;
    TextView videoViewCount;
    ImageView videolike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Same screen as another company's introduction video.
        setContentView(R.layout.activity_other_company_video_introduction);
        videoIntroTime = findViewById(R.id.tv_videotime);
        playerView = findViewById(R.id.video_player);
        videoLikeCount = findViewById(R.id.tv_videolikecount);
        videoViewCount = findViewById(R.id.tv_videoviewcount);
        videolike = findViewById(R.id.imgv_videolikes);
        // The back button goes through the overridden onBackPressed, so it also returns the
        // counts.
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.fullscreen).setOnClickListener(v -> fullscreen());
        videolike.setOnClickListener(v -> getuservideolikes());

        user_introductionvideo_ulr = getIntent().getStringExtra("user_introductionvideo_ulr");
        userintrolikes = getIntent().getStringExtra("user_introductionvideo_videolike");
        userintroviews = getIntent().getStringExtra("user_introductionvideo_views");
        otherProfileUsedId = getIntent().getStringExtra("othersprofileid");
        // The intent's strings are shown as given; a missing extra gives null, which the TextView
        // shows as empty.
        videoLikeCount.setText(userintrolikes);
        videoViewCount.setText(userintroviews);
        // Each opening records one view.
        getuservideoviews();
    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * userID is the profile owner whose video it is; givenuserID is the viewer who likes it.
     */
    private JSONObject getuserintrolike() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userID", otherProfileUsedId);
            obj.put("user_Introductionvideo_Ulr", user_introductionvideo_ulr);
            obj.put("introductionvideo_like", "Yes");
            obj.put("givenuserID", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void getuservideolikes() {
        ApiService.getInstance().userIntroductionlikeview(getuserintrolike(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Only a boolean true matches this equals check; a string "true" would not
                    // count as success.
                    if (response.get("success").equals(true)) {
                        // The count goes up by one locally, for example "12" to "13".
                        // userintrolikes must hold an integer string, or parseInt throws, and this
                        // catch handles only JSONException.
                        userintrolikes = "" + (Integer.parseInt(userintrolikes) + 1);
                        videoLikeCount.setText(userintrolikes);
                    }
                    // The server's message appears both when the like succeeds and when it is
                    // refused.
                    Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures leave the counts unchanged and show nothing to the user.
            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * Unlike the like body, this one carries no viewer ID but does send the selected language ID.
     */
    private JSONObject getuserintroviews() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userID", otherProfileUsedId);
            obj.put("introductionvideo_view", "YES");
            obj.put("user_Introductionvideo_Ulr", user_introductionvideo_ulr);
            obj.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void getuservideoviews() {
        ApiService.getInstance().userIntroductionlikeview(getuserintroviews(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.get("success").equals(true)) {
                        // The view count is replaced with the server's figure, not incremented
                        // locally.
                        userintroviews = response.getJSONObject("data").getString("introductionvideo_Numberofview");
                        videoViewCount.setText(userintroviews);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the activity can be visible while paused in multi-window mode, so the player
        // lives from onStart to onStop there. On older levels it lives from onResume to onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check also rebuilds the player on newer levels if one does not exist when the
        // screen resumes.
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

    private void initializePlayer() {
        // The player and its listener are built only once per create-release cycle. The media
        // source below is prepared on every call.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(BANDWIDTH_METER)), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            // Restores the window and position that releasePlayer saved; the first time, it seeks
            // to the start.
            player.seekTo(currentWindow, playbackPosition);
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == Player.STATE_READY) {
                        // A duration of 45300 ms becomes 45 seconds and shows as "45 Sec".
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(player.getDuration());
                        videoIntroTime.setText((int) seconds + " Sec");
                    }
                }
            });
        }
        // Neither position nor state is reset, so the seek made above still applies after
        // preparing.
        player.prepare(buildMediaSource(Uri.parse(user_introductionvideo_ulr)), false, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // Saved before release, so the next initializePlayer resumes at the same point and
            // keeps the same play or pause state.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // The HTTP user agent is built from the app's name string and this context.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    public void fullscreen() {
        Intent intent = new Intent(this, FullScreenVideoActivity.class);
        intent.putExtra("videourl", user_introductionvideo_ulr);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Hands the counts, with any like or view made here, back to the profile.
        Intent intent = new Intent();
        intent.putExtra("likesCount", userintrolikes);
        intent.putExtra("viewsCount", userintroviews);
        // RESULT_OK is set on every back press, even when the counts did not change.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
