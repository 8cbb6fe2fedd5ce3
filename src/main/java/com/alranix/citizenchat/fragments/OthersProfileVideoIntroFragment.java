/*
 * Shows another user's introduction video with its like and view counts, and plays it inline with
 * ExoPlayer. Profile data comes from the hosting OtherprofileActivity's JSON profile object.
 * updateUI reads it at view creation if it is already present, or later when a
 * ProfileDataLoadedEvent arrives over EventBus. It then sets videoPath and builds the player, or
 * shows the empty layout when there is no video. The player is created in initializePlayer and
 * torn down in releasePlayer as the lifecycle moves, with position, window and play state saved in
 * fields so that a new player resumes where the old one stopped. Likes and views are posted to
 * ApiService.userIntroductionlikeview, and the results update the count labels.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.events.ProfileDataLoadedEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OthersProfileVideoIntroFragment extends Fragment {
    private View view;
    /**
     * Static, so every instance shares one bandwidth estimate, which the adaptive track selection
     * in initializePlayer uses.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    @BindView(R.id.likecount)
    TextView videoLikeCount;
    @BindView(R.id.viewcount)
    TextView videoViewCount;
    @BindView(R.id.profile_image)
    CircleImageView videoImag;
    @BindView(R.id.videoplayimg)
    ImageView videoplayimg;
    @BindView(R.id.videotimeintro)
    TextView videotimeintro;
    @BindView(R.id.constraintlayout)
    CardView constraintlayout;
    @BindView(R.id.newlikesviewconstraint)
    ConstraintLayout newlikesviewconstraint;
    @BindView(R.id.media_video)
    PlayerView playerView;
    /**
     * Null whenever no player exists; onResume relies on that to decide whether to build one.
     */
    private SimpleExoPlayer player;
    /**
     * These three are written by releasePlayer and read by initializePlayer, so a recreated player
     * restarts at the saved spot; e.g. released at 12000 ms in window 0 gives seekTo(0, 12000).
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    /**
     * Starts true to match initializePlayer setting a new player's volume to 0.
     */
    private boolean isMute = true;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.userlikebtn)
    ImageView userlikebtn;
    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;
    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;
    /**
     * Empty until updateUI finds a video URL; onResume builds a player only when this is
     * non-empty.
     */
    String videoPath = "";
    /**
     * The player's original volume, captured before muting so that unmuting restores it.
     */
    float currentVolume = 0;
    /**
     * Counts are kept as text; the like handler parses userintrolikes as an integer.
     */
    String userintrolikes, userintroviews;
    String videoIntroductionLike, videoIntroductionView;

    EventBus bus;
    private PrefManager prefManager;
    UserProfileViewModel userProfileViewModel;
    DailyMoment friendsCard;
    String otherProfileUsedId;
    String otherProfileFriendstatus;
    String user_introductionvideo_ulr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_others_profile_video_intro, container, false);
        getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Arguments must be set; the "OthersProfile" value serves as the other user's id until
        // updateUI replaces it from the profile.
        otherProfileUsedId = getArguments().getString("OthersProfile");
        videoIntroductionLike = "";
        videoIntroductionView = "";

        bus = EventBus.getDefault();
        // Registration is checked first because onResume also registers, and EventBus throws when
        // the same subscriber registers twice.
        if(!bus.isRegistered(this)){
            bus.register(this);
        }
        // If the activity already has the profile, the UI is filled now; otherwise the fragment
        // waits for ProfileDataLoadedEvent.
        if(((OtherprofileActivity)getActivity()).getProfileObject() != null){
            updateUI();
        }
        // This runs after updateUI, so the argument value replaces any URL that updateUI read from
        // the profile, and the like and view requests send this value.
        user_introductionvideo_ulr = getArguments().getString("Othersvideointro");


        return view;
    }


    SnackBarUtil snackBarUtil;
    /**
     * Each call builds a new SnackBarUtil for the message, anchored on the card view, and keeps
     * only the latest one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    @OnClick(R.id.mute_btn)
    public void muteBtnClicked(){
        isMute = !isMute;
        setVolume();
        if(isMute){
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_off_black_24dp));
        } else {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_up_black_24dp));
        }
    }
    @OnClick(R.id.fullscreen_btn)
    public void fullScreenBtnClicked(){
        // Opens the full-page player on the same URL, with isDownloaded set to false.
        Intent intent=new Intent(getActivity(), FullpageVideoPlayer.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("isDownloaded", false);
        intent.putExtra("title", "CC Momemnt");
        startActivity(intent);
    }

    public void setVolume() {
        // Without a player, only the flag changes.
        if(player != null){
            if(isMute){
                player.setVolume(0f);
            } else {
                player.setVolume(currentVolume);
            }
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        // On API 24 and later a paused activity can still be visible in multi-window mode, so
        // there the player lives until onStop; older versions release it in onPause instead.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(!bus.isRegistered(this)){
            bus.register(this);
        }
        // Rebuilds the player on resume if it was released, or always on API 23 and lower where
        // onPause released it, but only once updateUI has set a video path.
        if ((Util.SDK_INT <= 23 || player == null) && videoPath.length() > 0) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With this and the registrations in onCreateView and onResume, events arrive from view
        // creation until the first pause, and from then on only while resumed.
        if(bus.isRegistered(this)){
            bus.unregister(this);
        }
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    private void initializePlayer() {
        // An existing player is reused and only given a fresh media source below.
        if (player == null) {
            AdaptiveTrackSelection.Factory trackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            player = ExoPlayerFactory.newSimpleInstance(getActivity(), new DefaultRenderersFactory(getActivity()),
                    new DefaultTrackSelector(trackSelectionFactory), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            // Keeps the controller from appearing on its own.
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            // Restores the state saved by releasePlayer; for a first player this is window 0 at
            // position 0, playing once ready.
            player.seekTo(currentWindow, playbackPosition);
            // The volume is read before muting so setVolume can restore it, and every new player
            // starts silent.
            currentVolume = player.getVolume();
            player.setVolume(0);

            // A tap while muted unmutes; a tap while unmuted mutes again and opens full screen.
            playerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-up event is consumed; other actions return false and reach
                    // the view's own touch handling.
                    if(event.getAction() == MotionEvent.ACTION_UP){

                        if(isMute){
                            isMute = !isMute;
                            setVolume();
                        } else {
                            isMute = !isMute;
                            setVolume();
                            fullScreenBtnClicked();
                        }

                        return true;
                    }
                    return false;
                }
            });
            playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public void onVisibilityChange(int visibility) {
                }

            });
        }
        // prepare is called with both reset flags false, so the position set by seekTo is kept.
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.prepare(mediaSource, false, false);
    }
    private void releasePlayer() {
        if (player != null) {
            // The state is saved before release so that initializePlayer can resume from here.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }
    private MediaSource buildMediaSource(Uri uri) {
        // The data source factory is built with a user agent made from the activity and
        // "CitizenChat".
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
                Util.getUserAgent(getActivity(), "CitizenChat"));

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(PlayerView.SYSTEM_UI_FLAG_LOW_PROFILE
                | PlayerView.SYSTEM_UI_FLAG_FULLSCREEN
                | PlayerView.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | PlayerView.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | PlayerView.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | PlayerView.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Subscribe
    public void onEvent(ProfileDataLoadedEvent event) {
        updateUI();
        if(user_introductionvideo_ulr != null){
            getuservideoviews();
        }
    }

    public void updateUI(){
        // A detached fragment has no activity to read the profile from.
        if(getActivity() == null){
            return;
        }
        JSONObject profileObject = ((OtherprofileActivity)getActivity()).getProfileObject();
        try {
            // getString throws JSONException for a missing key, which skips the rest of the block;
            // the handler only prints it.
            otherProfileUsedId = profileObject.getString("userID");
            user_introductionvideo_ulr = profileObject.getString("user_Introductionvideo_Ulr");
            // Android's org.json returns the text "null" for a JSON null, hence the string check
            // alongside the length check.
            if(user_introductionvideo_ulr != null && user_introductionvideo_ulr.length() > 0 && !user_introductionvideo_ulr.equals("null")){
                String introductionvideo_nolike = profileObject.getString("introductionvideo_Nolike");
                // isNull is true for both an absent key and a JSON null, and both are shown as
                // "0".
                userintrolikes = profileObject.isNull("introductionvideo_Nolike") ? "0" : String.valueOf(profileObject.getString("introductionvideo_Nolike"));
                userintroviews = !profileObject.isNull("introductionvideo_Numberofview") ? String.valueOf(profileObject.getString("introductionvideo_Numberofview")) : "0";

                videoLikeCount.setText(userintrolikes);
                videoViewCount.setText(userintroviews);
                videoPath = user_introductionvideo_ulr;
                // Builds the player or, if one exists, reloads it with the new path.
                initializePlayer();
            } else{
                // With no video, the player and count row are hidden and the empty layout is
                // shown.
                videoMediaLayout.setVisibility(View.GONE);
                newlikesviewconstraint.setVisibility(View.GONE);
                video_media_layout_empty.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    enum FILE_TYPES {
        VIDEO
    };
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    File destination;
    String file_to_send_aws;
    AmazonS3 s3;
    TransferUtility transferUtility;
    private String userChoosenTask;
    Uri imageUri;
    String lastUploadedFilePath = null;
    Uri destinationUri = null;
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    private int SELECT_VIDEO = 2;
    Bitmap bm = null;
    String process_type = "";
    int duration = 0;
    File recordedVideo = null;
    boolean isVideoUploading = false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = getActivity();
        // Only a successful result with request code 4343 replaces the counts, and only for the
        // extras that are present.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4343) {
                if(data!= null && data.hasExtra("likesCount")){
                    userintrolikes = data.getStringExtra("likesCount");
                }
                if(data!= null && data.hasExtra("viewsCount")){
                    userintroviews = data.getStringExtra("viewsCount");
                }
            }
        }
        // The labels are reset from the stored counts on every result, whatever its code.
        videoLikeCount.setText(userintrolikes);
        videoViewCount.setText(userintroviews);
    }
    @OnClick(R.id.userlikebtn)
    public void onIntrolikeclicked(){
        // A like is sent only once a URL is known.
        if(user_introductionvideo_ulr != null){
            getuservideolikes();
        }
    }
    /* profile intro video like start */
    private JSONObject getuserintrolike() {
        // Request body for a like: the other user's id and video URL, plus the viewer's id from
        // prefManager as givenuserID.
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
                // The response can arrive after the fragment has detached; with no activity there
                // is nothing to update.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // equals(true) matches only a Boolean true, not the string "true".
                    if (response.get("success").equals(true)) {
                        // The count shown is the local value plus one, not a server value;
                        // userintrolikes must hold a decimal integer, e.g. "4" becomes "5".
                        userintrolikes = "" + (Integer.parseInt(userintrolikes) + 1);
                        videoLikeCount.setText(userintrolikes);
                        Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(getActivity(), response.getString("message"),Toast.LENGTH_LONG).show();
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

    private JSONObject getuserintroviews() {
        // This uses the same endpoint as the like; the introductionvideo_view key and the viewer's
        // language id mark it as a view.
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
                        JSONObject data = response.getJSONObject("data");
                        // Unlike the like count, the view count is taken from the server's data
                        // object.
                        userintroviews = data.getString("introductionvideo_Numberofview");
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
}
