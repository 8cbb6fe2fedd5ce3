/*
 * Lets the user edit personal profile details and manage a profile photo and an introduction
 * video. onCreate loads the profile JSON from the backend and fills the form, starting an
 * ExoPlayer preview when a video URL is present; saving runs Saripaar validation and then posts
 * the changed fields. Photos come from the camera or a file picker and pass through UCrop and
 * compression unless they are GIFs; videos come from a recorder screen or the system picker. The
 * UploadingFile task sends either kind to Amazon S3, and on completion the object URL is reported
 * to the backend with a PUT. Fields such as process_type, isAddImage, destinationUri,
 * isVideoUploading and file_to_send_aws carry state between these steps.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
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
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.alerts.RemoveVideoIntroductionDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.ProfileVideoRecordedEvent;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as Saripaar's validation listener and as the callback of RemoveVideoIntroductionDialog, and
 * passes itself to NationalityListDialog; the ButterKnife-bound view fields are usable only after
 * ButterKnife.bind runs in onCreate.
 */
public class MyProfilePersonalDetailsActivity extends AppCompatActivity implements Validator.ValidationListener, RegistrationListener, RemoveVideoIntroductionDialog.OnButtonClicked {

    /**
     * One bandwidth meter shared by every instance of this activity; it feeds the adaptive track
     * selection factory built in initializePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    String user_introductionvideo_views;
    String user_introductionvideo_likes;
    String username;
    String age;
    String mobileno;
    String biodata;
    String genederClicked;
    String selectedDocumentName = "";
    File saveFile;
    private ProgressDialog dialog;
    /**
     * process_type is "AddImage" for the photo flow and "VIDEO" for the video flows;
     * douploadtoawsserver uses it to pick the S3 bucket, and the completed-transfer listener uses
     * it to choose which backend update to send.
     */
    String process_type = "";
    /**
     * When equal to "AddImage", uploadFileToServer shows a ProgressDialog and transfer progress
     * drives the profile-photo ring instead of the video ring and percentage text.
     */
    String isAddImage = "";
    /**
     * S3 key of the current transfer; it is written just before each upload starts and read when a
     * transfer completes to build the object URL sent to the backend.
     */
    String file_to_send_aws;
    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;
    @BindView(R.id.tv_profile_name)
    @Length(min = 3, message = "Please enter minimum 3 characters")
    @NotEmpty
    EditText usernameTxt;
    @BindView(R.id.tv_ph_num)
    @NotEmpty
    TextView mobilenotxt;
    @BindView(R.id.tv_age)
    @NotEmpty
    @Pattern(regex = "^[0-9]*$", message = "Enter only numbers")
    EditText ageTxt;
    @BindView(R.id.tv_place)
    @NotEmpty
    TextView contryTxt;
    @BindView(R.id.profile_progress)
    io.netopen.hotbitmapgg.library.view.RingProgressBar profileProgressBar;
    @BindView(R.id.et_bio_info)
    @NotEmpty
    EditText bioTxt;
    @BindView(R.id.progress_bar_1)
    io.netopen.hotbitmapgg.library.view.RingProgressBar uploadProgress;
    @BindView(R.id.male)
    TextView Male;
    @BindView(R.id.female)
    TextView Female;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.constraintLayout17)
    ConstraintLayout malelayout;
    @BindView(R.id.constraintLayout_gender)
    ConstraintLayout femalelayout;
    @BindView(R.id.updateProfilePic)
    TextView updateProfilePic;
    @BindView(R.id.Im_image_profile)
    de.hdodenhof.circleimageview.CircleImageView profileImageCircle;
    @BindView(R.id.myprofile_background)
    ConstraintLayout profileditFrame;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.im_videoplay)
    ImageView im_videoplay;

    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;


    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @BindView(R.id.tv_video_delete)
    TextView tv_video_delete;


    TransferObserver transferObsserver;
    TransferUtility transferUtility;
    AmazonS3 s3;


    File destination;
    Bitmap bm = null;
Validator validator;
    public EventBus bus;
    private View view;
    private FragmentManager fragmentManager;
    /**
     * Data object from the profile response; it stays null until showUserData succeeds, and
     * checkField, assignProperData and sendEditprofileData all read it.
     */
    JSONObject userDetails;
    /**
     * Request codes for startActivityForResult: REQUEST_CAMERA (0) tags camera captures and
     * SELECT_VIDEO (2) tags system video picks in onActivityResult.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2;
    /**
     * Request code of ProfileVideoIntroductionActivity, whose result may report that the video was
     * deleted.
     */
    private int VIDEO_INTRO = 4;
    public String profile_url = "";
    private String userChoosenTask;
    String gender = "";
    /**
     * Set from the profile or from nationalityNextClicked; sendEditprofileData compares the id
     * against the loaded value and sends both id and name when it differs.
     */
    String nationalityId = null,nationalityName = null;
    int startDay, startYear, starthMonth;
    String country = null;
    String country_NameId = null;
    Uri imageUri;
    private PrefManager prefManager;
    /**
     * Path of the first recording accepted by onEvent since recordVideoClicked reset it to null;
     * it lets repeat events for that same file be skipped.
     */
    String lastUploadedFilePath = null;
    /**
     * The most recent compressed JPEG produced for a photo upload; onDestroy deletes it along with
     * its media-store entry.
     */
    File compressedFile;
    /**
     * The image waiting to be uploaded, either the crop output or a GIF's path; UploadingFile
     * clears it once that upload starts, so a later run picks up a pending video instead.
     */
    Uri destinationUri = null;

    CustomLoader customLoader;
    /**
     * Marks the current picker selection as a GIF, which bypasses cropping and compression and
     * keeps the .gif extension.
     */
    boolean isGif = false;
    ArrayList<Uri> mArrayUri = new ArrayList<>();
    /**
     * Intro video URL from the profile or from the last successful video update; the literal text
     * "null" or an empty string both mean no video.
     */
    String user_introductionvideo_ulr = "";
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    /**
     * isMute starts true because initializePlayer sets the volume to 0; currentVolume keeps the
     * player's original level so unmuting can restore it.
     */
    private boolean isMute=true;
    float currentVolume=0;
    private SimpleExoPlayer player;

    SnackBarUtil snackBarUtil;
    /**
     * Source the player prepares; while it is empty onResume does not create a player.
     */
    String videoPath="";
    AmazonRelated amazonRelated;
    int duration = 0;
    File recordedVideo = null;
    /**
     * Tells UploadingFile to upload recordedVideo when no image is pending in destinationUri.
     */
    boolean isVideoUploading = false;
    /**
     * Playback flag, window index and position saved by releasePlayer and restored when
     * initializePlayer builds a new player.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;
    /**
     * Request code passed to requestPermissions in getpermission and matched in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * Both the file picker's preselection and its result; onActivityResult replaces it with each
     * new selection.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * Shows the female label, hides the male one and swaps the two layout backgrounds so the
     * female box carries the border; genederClicked is the value sendEditprofileData compares and
     * sends.
     */
    @OnClick(R.id.im_female)
    public void femaleClicked() {
        Female.setVisibility(View.VISIBLE);
        Male.setVisibility(View.GONE);
        malelayout.setBackground((getResources().getDrawable(R.drawable.gender_color)));
        femalelayout.setBackground((getResources().getDrawable(R.drawable.gender_layout_border)));
        genederClicked = "Female";
    }

    /**
     * Mirror of femaleClicked for the male choice; assignProperData also calls it for any stored
     * gender other than "Female", including an empty one.
     */
    @OnClick(R.id.im_male)
    public void maleClicked() {
        Male.setVisibility(View.VISIBLE);
        Female.setVisibility(View.GONE);
        genederClicked = "Male";
        femalelayout.setBackground(getResources().getDrawable((R.drawable.gender_color)));
        malelayout.setBackground((getResources().getDrawable(R.drawable.gender_layout_border)));

    }

    /**
     * Applies the stored language and night mode before setContentView so the inflated layout uses
     * them, then binds views, attaches keyboard-hiding touch listeners across the layout,
     * registers with EventBus and the validator, and requests the profile. The cached profile
     * picture is shown at once; assignProperData loads the server's URL when the response arrives.
     */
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
        setContentView(R.layout.fragment_my_profile_edit_personaldetails);
        ButterKnife.bind(this);
       fragmentManager = getSupportFragmentManager();
        setupUI(profileditFrame);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        bus = EventBus.getDefault();
        // Registration also happens in onResume, which checks isRegistered first; EventBus rejects
        // a subscriber registered twice, so that check keeps the resume path from failing.
        bus.register(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        showUserData();
        GlideApp.with(this.getApplicationContext()).load(prefManager.getUser_profile_pic()).fitCenter().placeholder(R.drawable.ic_camera_icon_over_profile).into(profileImageCircle);
    }


    /**
     * Builds a SnackBarUtil on the root layout for each message and keeps the latest instance in
     * snackBarUtil. The error mappers can pass null here when an error type is not matched.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, profileditFrame, message);
    }


    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the resources configuration, so strings resolved afterwards come from that language. It must
     * run before setContentView to affect the inflated layout.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }


    /**
     * Toggles mute, applies it through setVolume and swaps the icon to show the new state.
     */
    @OnClick(R.id.mute_btn)
    public void muteBtnClicked() {
        isMute = !isMute;
        setVolume();
        if (isMute) {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(MyProfilePersonalDetailsActivity.this, R.drawable.ic_volume_off_black_24dp));
        } else
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(MyProfilePersonalDetailsActivity.this, R.drawable.ic_volume_up_black_24dp));
    }

    /**
     * Opens FullpageVideoPlayer on the current videoPath, marked as not downloaded.
     */
    @OnClick(R.id.fullscreen_btn)
    public void fullScreenBtnClicked() {
        Intent intent= new Intent(MyProfilePersonalDetailsActivity.this, FullpageVideoPlayer.class);
        intent.putExtra("video_path",videoPath);
        intent.putExtra("isDownloaded",false);
        intent.putExtra("title","CC Momemnt");
        startActivity(intent);


    }

    /**
     * Does nothing without a player; unmuting restores currentVolume, the level read when the
     * player was built.
     */
    public void setVolume() {
        if (player != null) {
            if (isMute) {
                player.setVolume(0.0f);
            } else {
                player.setVolume(currentVolume);
            }
        }
    }

    /**
     * On API levels above 23 the player is freed here; onPause does it on 23 and below, so exactly
     * one of the two releases it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
    /**
     * Re-registers for ProfileVideoRecordedEvent, which onPause dropped. A player is built on API
     * 23 and below, or whenever none exists, and only if videoPath is set; on newer versions this
     * rebuilds the player released in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        if ((Util.SDK_INT <= 23 || player == null)&&videoPath.length()>0) {
            initializePlayer();
        }

    }

    /**
     * Unregisters from EventBus, so ProfileVideoRecordedEvent is not delivered while the activity
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bus.isRegistered(this)) {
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






    /**
     * Builds the player once and reuses it: the first call wires the view, restores playWhenReady,
     * window and position from releasePlayer, records the default volume and mutes. Each call then
     * prepares a fresh media source from videoPath, so calling it again after videoPath changes
     * switches the video.
     */
    private void initializePlayer() {
        if (player == null) {
            DefaultTrackSelector trackSelector;
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            LoadControl loadControl = new DefaultLoadControl();
            player = ExoPlayerFactory.newSimpleInstance(this, defaultRenderersFactory, trackSelector, loadControl);
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
            currentVolume = player.getVolume();
            // Starts silent to match isMute's initial true; currentVolume holds the level for
            // unmuting.
            player.setVolume(0);
            // The mute and fullscreen buttons appear and disappear together with the player's
            // controller.
            playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public void onVisibilityChange(int visibility) {
                    if (visibility == View.VISIBLE) {
                        muteBtn.setVisibility(View.VISIBLE);
                        fullScreenBtn.setVisibility(View.VISIBLE);
                    } else {
                        muteBtn.setVisibility(View.GONE);
                        fullScreenBtn.setVisibility(View.GONE);
                    }
                }
            });


        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.prepare(mediaSource, true, false);
    }


    /**
     * Saves position, window index and play flag before releasing, then nulls the player so
     * initializePlayer builds a new one next time.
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
     * Wraps the URI in an ExtractorMediaSource read through a DefaultDataSourceFactory whose user
     * agent string is built from "CitizenChat".
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CitizenChat"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Puts the player view into sticky immersive fullscreen, hiding the status and navigation bars
     * while keeping the layout stable.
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


    /**
     * Copies each key present in userDetails into fields and views. org.json's getString returns
     * the text "null" for a JSON null, so that text is treated as missing; an age of "0" leaves
     * the age field empty. A JSONException is logged and skips just that key.
     */
    public void assignProperData() {
        if (checkField("user_Name")) {
            try {
                if (!userDetails.getString("user_Name").equals("null") && userDetails.getString("user_Name") != null) {
                    this.username = userDetails.getString("user_Name").trim();
                    usernameTxt.setText(this.username);
                    }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The id is stored even when it is the text "null"; only the display name is filtered.
        if (checkField("user_Nationality")) {
            try {
                this.nationalityId = userDetails.getString("user_Nationality");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }if (checkField("user_Nationalityname")) {
            try {
                if (!userDetails.getString("user_Nationalityname").equals("null")) {
                    this.nationalityName = userDetails.getString("user_Nationalityname");
                    contryTxt.setText(this.nationalityName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The URL is cached in preferences and loaded into the photo view; profile_url keeps its
        // initial empty string when this key is absent.
        if (checkField("user_profilephoto_Url")) {
            try {
                profile_url = userDetails.getString("user_profilephoto_Url");
                prefManager.setUser_profile_pic(this.profile_url);
                GlideApp.with(this.getApplicationContext()).load(prefManager.getUser_profile_pic()).fitCenter().placeholder(R.drawable.ic_camera_icon_over_profile).into(profileImageCircle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Mobileno")) {
            try {
                if (!userDetails.getString("user_Mobileno").equals("null") && userDetails.getString("user_Mobileno") != null) {
                    this.mobileno = userDetails.getString("user_Mobileno");
                    mobilenotxt.setText(this.mobileno);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Age")) {
            try {
                if (!userDetails.getString("user_Age").equals("0")) {
                    this.age = userDetails.getString("user_Age");

                    ageTxt.setText(this.age);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Any stored gender other than "Female" selects male, so gender and genederClicked hold
        // the stored text while the UI shows male for unknown values.
        if (checkField("user_Gender")) {
            try {
                gender = userDetails.getString("user_Gender");
                genederClicked = userDetails.getString("user_Gender");
                if (genederClicked.equals("Female")) {
                    femaleClicked();
                } else {
                    maleClicked();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Bio")) {
            try {
                if (!userDetails.getString("user_Bio").equals("null")) {
                    this.biodata = userDetails.getString("user_Bio");
                bioTxt.setText(this.biodata);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        GlideApp.with(this.getApplicationContext()).load(profile_url).fitCenter().placeholder(R.drawable.ic_camera_icon_over_profile).into(profileImageCircle);

        // An intro URL that is non-empty and not "null" becomes videoPath, reveals the player and
        // delete button and starts the player; otherwise the empty-video placeholder is shown and
        // the delete button hidden.
        try{
        if (checkField("user_Introductionvideo_Ulr")) {
            try {
                user_introductionvideo_ulr = userDetails.getString("user_Introductionvideo_Ulr");
                if(user_introductionvideo_ulr != null && user_introductionvideo_ulr.length()>0 && !user_introductionvideo_ulr.equals("null")) {
                    videoPath=user_introductionvideo_ulr;
                    videoMediaLayout.setVisibility(View.VISIBLE);
                    tv_video_delete.setVisibility(View.VISIBLE);
                    initializePlayer();
                }else {
                    videoMediaLayout.setVisibility(View.GONE);
                    video_media_layout_empty.setVisibility(View.VISIBLE);
                    tv_video_delete.setVisibility(View.GONE);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Likes and views default to "0" when the server sends null; they are passed on to
        // ProfileVideoIntroductionActivity by playvideo.
        if (checkField("introductionvideo_Nolike")) {
            try {
                if(userDetails.getString("introductionvideo_Nolike") != null && !userDetails.getString("introductionvideo_Nolike").equals("null")){
                user_introductionvideo_likes = userDetails.getString("introductionvideo_Nolike");
                }else{
                    user_introductionvideo_likes="0";
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (checkField("introductionvideo_Numberofview")) {
            try {
                if(userDetails.getString("introductionvideo_Numberofview") != null && !userDetails.getString("introductionvideo_Numberofview").equals("null")){
                user_introductionvideo_views = userDetails.getString("introductionvideo_Numberofview");
                }else {
                    user_introductionvideo_views ="0";
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



    }

    /**
     * GETs the profile with the user id in the first and last path segments and the language id
     * between them, sending the access token as a Bearer header. When success is "true" the data
     * object is stored in userDetails and the form is filled; otherwise the server message goes to
     * the snackbar. A body with an error key calls logout() first.
     */
    public void showUserData() {
        RequestQueueSingleton.getInstance(this.getApplicationContext()).
                getRequestQueue();

        String url = "https://backend.example/api/cc-user/showotheruserprofile/v1/" + prefManager.getUserid() +  "/" + prefManager.getLanguageId() + "/" + prefManager.getUserid();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);
                    if(response.getString("success").equals("true")){
                        userDetails = response.getJSONObject("data");

                        assignProperData();
                    }else {
                            displaySnackBarUtil(response.getString("message"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps Volley error types to string resources; a type not listed leaves the
                // message null.
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };


        // Retry policy arguments: an initial timeout of 0 ms, one retry and a backoff multiplier
        // of 1.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1));

        // Adding request to request queue
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    @OnClick(R.id.button2)
    public void updateProfilePage() {
        String name = usernameTxt.getText().toString().trim();
        if(name.equals("")){
            usernameTxt.setText(name);
        }
        String bio = bioTxt.getText().toString().trim();
        if(bio.equals("")) {
            bioTxt.setText(bio);
        }
        String age = ageTxt.getText().toString().trim();
        if(age.equals("")) {
            ageTxt.setText(age);
        }
        validator.validate();
    }

    /**
     * Each failing EditText or TextView gets an inline error with the error icon; failures on any
     * other view are sent to the snackbar instead.
     */
    @Override
    public void onValidationFailed(final List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            if (view instanceof EditText) {

                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                // These bounds make the icon 36 px wide and 47 px tall, starting 10 px left of its
                // origin: 26 − (−10) = 36 and 50 − 3 = 47.
                Rect rect = new Rect(-10, 3, 26, 50 + 0);

                dr.setBounds(rect);
                ((EditText) view).setError(message, dr);



            }
            else if(view instanceof TextView){

                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                Rect rect = new Rect(-10, 3, 26, 50 + 0);
                dr.setBounds(rect);
                ((TextView) view).setError(message, dr);

            }else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * Every annotated field passed, so the edit request is sent.
     */
    @Override
    public void onValidationSucceeded() {
        sendEditprofileData();

    }

    /**
     * Shows a non-cancelable loader and posts userID, the fields whose text differs from
     * userDetails, the age as an integer and the selected language id. getString throws
     * JSONException for a key missing from userDetails, which stops the puts at that point and the
     * request goes out with what was added. Success sets the profile-edit flag and finishes the
     * activity on the UI thread; a failure response or exception shows a message.
     */
    public void sendEditprofileData() {
        customLoader = new CustomLoader(this,getResources().getString(R.string.updating_profile));
        customLoader.setCancelable(false);
        customLoader.show();
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("userID",prefManager.getUserid());
            // Example: if the loaded name is "Sam" and the field reads " Sam ", the trimmed text
            // matches and user_Name is left out of the body.
            if(userDetails.getString("user_Name")!= null && !userDetails.getString("user_Name").equals(usernameTxt.getText().toString().trim())) {
                jsonObject.put("user_Name", usernameTxt.getText().toString().trim());
            }
            if(userDetails.getString("user_Bio")!= null && !userDetails.getString("user_Bio").equals(bioTxt.getText().toString().trim())) {
                jsonObject.put("user_Bio",bioTxt.getText().toString().trim());
            }
            if(userDetails.getString("user_Mobileno")!= null && !userDetails.getString("user_Mobileno").equals(mobilenotxt.getText())) {
                jsonObject.put("user_Mobileno",mobilenotxt.getText());
            }
            if(userDetails.getString("user_Gender")!= null && !userDetails.getString("user_Gender").equals(genederClicked)) {
                jsonObject.put("user_Gender",genederClicked);
            }
            if(userDetails.getString("user_profilephoto_Url")!= null && !userDetails.getString("user_profilephoto_Url").equals(profile_url)) {
                jsonObject.put("user_profilephoto_Url",profile_url);
            }
            // Nationality is compared by id; when it differs both the new name and the id are
            // sent.
            if(userDetails.getString("user_Nationality")!= null && !userDetails.getString("user_Nationality").equals(nationalityId)) {
                jsonObject.put("user_Nationalityname",nationalityName);
                jsonObject.put("user_Nationality",nationalityId);
            }

            // Saripaar has already required the age to be non-empty and made of digits before this
            // parse runs.
            jsonObject.put("user_Age", Integer.parseInt(String.valueOf(ageTxt.getText()).trim()));
            jsonObject.put("user_Selected_Languageid",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("PROFILE_INFO",jsonObject.toString());

        ApiService.getInstance().postRequest( jsonObject,new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    customLoader.dismiss();
                    if(response.getString("success").equals("true")) {
                        prefManager.setProfileEditStatus(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goBack();
                            }
                        });
                    }else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Exception e) {
                // Same type-to-message mapping as the Volley listeners, applied to the callback's
                // exception; any other type gives a null message.
                customLoader.dismiss();
                String errorMessage = null;
                if (e instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (e instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (e instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (e instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (e instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (e instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }

        }, "https://backend.example/api/cc-user/profileedit/v1");
    }

    private void goBack() {
        finish();
    }



    /**
     * Reports whether the loaded profile contains the key; userDetails must already be set.
     */
    public boolean checkField(String fieldName) {
        return userDetails.has(fieldName);

    }

    /**
     * Walks the view tree from the given root: every non-EditText view gets a touch listener that
     * hides the keyboard, and the children of every ViewGroup are visited recursively. The
     * listener returns false, so the touch still reaches the view's normal handling.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(MyProfilePersonalDetailsActivity.this.INPUT_METHOD_SERVICE);
                    //Hide the keyboard
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Opens the nationality picker with the current id; the choice comes back through
     * nationalityNextClicked.
     */
    @OnClick(R.id.tv_place)
    public void selectNationality() {
        NationalityListDialog dialog = new NationalityListDialog(this, this,nationalityId);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.back_btn)
    public void backtoProfileedit() {
        super.onBackPressed();
    }

    /**
     * Stores the picked nationality and clears any validation error left on the place field.
     */
    @Override
    public void nationalityNextClicked(Country country) {
        nationalityId = country.getNationalityID();
        nationalityName = country.getNationalityname();
        contryTxt.setText(nationalityName);
        contryTxt.setError(null);
    }


    /**
     * Starts the photo flow: marks the process as an image for bucket and completion handling,
     * then checks permissions before showing the menu.
     */
    @OnClick(R.id.Im_image_profile)
    public void sendMedia() {
        process_type = "AddImage";
        isAddImage = "AddImage";
                getpermission();
    }

    /**
     * Only the storage write permission is checked, but when it is missing both camera and storage
     * are requested, in that order; the answer arrives in onRequestPermissionsResult.
     */
    public void getpermission() {

        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // grantResults follows the order of the request array, so index 0 is camera and index
            // 1 is storage write. The length checks treat an empty result, as for an interrupted
            // request, as denied. The menu opens only when both are granted.
            case PERMISSIONS_MULTIPLE_REQUEST:
                // for each permission check if the user granted/denied them

                boolean writePermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (writePermission && cameraPermission) {
                    displaymenu();
                } else {
                    displaySnackBarUtil(getString(R.string.Permission_Denied));
                }
                break;
        }
    }




    /**
     * Offers camera, library or cancel. The tapped item is matched against the same localized
     * strings that built the list, and each action runs only when Utilities.checkPermission
     * returns true; otherwise the choice is just recorded in userChoosenTask.
     */
    private void displaymenu() {
                final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};


        AlertDialog.Builder builder = new AlertDialog.Builder(MyProfilePersonalDetailsActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(MyProfilePersonalDetailsActivity.this);
                if (items[item].equals(getString(R.string.Take_Photo))) {
                    userChoosenTask = getString(R.string.Take_Photo);
                    if (result) {
                        cameraIntent();
                    }
                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result) {
                        galleryIntent();
                    }
                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * Video counterpart of displaymenu: recording opens the recorder flow and the library choice
     * opens the system video picker, under the same permission gate.
     */
    private void displayVideoSelectionmenu() {
        final CharSequence[] items = {getString(R.string.record_video), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(MyProfilePersonalDetailsActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_video));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(MyProfilePersonalDetailsActivity.this);
                if (items[item].equals(getString(R.string.record_video))) {
                    userChoosenTask = getString(R.string.record_video);
                    if (result) {
                        recordVideoClicked();
                    }
                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result) {
                        videoIntent();
                    }
                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * Reserves a unique temporary file name, deletes the empty file and asks the camera to write
     * to its FileProvider URI; imageUri is kept because the picture is read from it afterwards. If
     * the temporary file cannot be made, the null it returns raises a NullPointerException that
     * the catch turns into a snackbar.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = null;
        try {
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible)) ;
            return;
        }
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file's directory.
        imageUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * Creates the file in a hidden .temp folder at the external storage root, making the folder
     * first if needed; returns null when createTempFile fails.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = Environment.getExternalStorageDirectory();
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Configures the shared picker for a single photo, preselecting the previous choice and
     * allowing GIFs but not videos; the result arrives under FilePickerBuilder.REQUEST_CODE_PHOTO.
     */
    public void galleryIntent() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .pickPhoto(this);
    }


    public void videoIntent() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_VIDEO);
    }


    /**
     * Starts UCrop from a local file; the cropped image goes to selectedImage.png in the cache
     * directory, replacing any earlier crop, and returns under UCrop.REQUEST_CROP.
     */
    public void openUCropper(File destination) {
        String destinationFileName = "selectedImage";
        destinationFileName += ".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        UCrop basisConfig = UCrop.of(Uri.fromFile(destination), Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        basisConfig.withOptions(options);
        basisConfig.start(MyProfilePersonalDetailsActivity.this);
    }

    /**
     * Same crop setup for a URI, used for camera captures.
     */
    public void openUCropper(Uri destination) {
        String destinationFileName = "selectedImage";
        destinationFileName += ".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        UCrop basisConfig = UCrop.of(destination, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        basisConfig.withOptions(options);
        basisConfig.start(MyProfilePersonalDetailsActivity.this);
    }


    /**
     * The intent is not read because the camera wrote to imageUri through EXTRA_OUTPUT.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);
    }


    /**
     * Results other than RESULT_OK are ignored. A photo-picker result is handled by its own test;
     * then the request code selects one branch: video pick, camera capture, crop output,
     * intro-screen result or recording result (125).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // result of the photo picker
            if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                // The picker's selection replaces photoPaths and becomes the preselection next
                // time.
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onSelectFromGalleryResult();
            }
            if (requestCode == SELECT_VIDEO) {
                onSelectVideoFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The crop output becomes the pending image that UploadingFile uploads.
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());
            } else if (requestCode == VIDEO_INTRO) {
                // A deletion reported by the intro screen clears the stored URL and resets
                // profile_image to its avatar placeholder.
                if(data.hasExtra("isVideoDeleted")){
                    boolean isVideoDeleted=data.getBooleanExtra("isVideoDeleted",false);
                    if(isVideoDeleted){
                        user_introductionvideo_ulr="";
                        GlideApp.with(this.getApplicationContext()).load(user_introductionvideo_ulr).fitCenter().placeholder(R.drawable.avatar).into(profile_image);
                    }

                }
            }   else if(requestCode == 125){
                // 125 is the request code recordVideoClicked uses; the recorder returns the file
                // path in the filePath extra.
                String filePath = data.getStringExtra("filePath");
                uploadRecordedVideo(filePath);
            }
        }
    }


    /**
     * Uploads the first picked file. The test is on the name suffix "gif" and is case-sensitive:
     * "a.gif" skips cropping and compression, while "a.GIF" goes through UCrop like any other
     * image.
     */
    private void onSelectFromGalleryResult() {
        if (photoPaths.size() > 0) {
            File mainFile = new File(photoPaths.get(0));
            if (mainFile.getName().endsWith("gif")) {
                // The absolute path is wrapped as a URI so compressImage can read it back with
                // getPath.
                destinationUri = Uri.parse(mainFile.getAbsolutePath());
                isGif = true;
                uploadFileToServer();
            } else {
                isGif = false;
                openUCropper(mainFile);
            }
        }
    }


    /**
     * Resolves the picked content URI to a file path with RealPathUtils and ignores a null result;
     * files picked here go through the size check in setVideoUploadConfig.
     */
    private void onSelectVideoFromGalleryResult(Intent data) {
        if (data != null) {
            String filePath = RealPathUtils.getRealPath(this, data.getData());
            if (filePath != null) {
                process_type = "VIDEO";
                setVideoUploadConfig(filePath);
            }

        }
    }


    /**
     * Photo uploads show a blocking ProgressDialog; video uploads reset the ring and percentage to
     * 0 and hide the play icon and the file upload layout. Either way UploadingFile decides which
     * file to send.
     */
    public void uploadFileToServer() {

        if(isAddImage.equals("AddImage")){
            dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.show();
            new UploadingFile().execute();
        }else {
            uploadPercentageTv.setText("0");
            im_videoplay.setVisibility(View.GONE);
            uploadProgress.setVisibility(View.VISIBLE);
            uploadProgress.setProgress(0);
            fileUploadLayout.setVisibility(View.GONE);

            new UploadingFile().execute();
        }

    }


    @OnClick(R.id.tv_video_intro)
    public void videoButtonClicked() {
        displayVideoSelectionmenu();
    }

    /**
     * Resets lastUploadedFilePath so the next recording event is accepted, asks Dexter for camera,
     * storage and microphone access, and opens ProfileRecordVideoActivity with request code 125
     * only when all three are granted; a denial does nothing.
     */
    public void recordVideoClicked() {
        process_type = "VIDEO";
     lastUploadedFilePath = null;
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent intent = new Intent(MyProfilePersonalDetailsActivity.this,ProfileRecordVideoActivity.class);
                            startActivityForResult(intent,125);
                        }
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).check();
    }


    /**
     * Accepts the file only up to a fixed byte limit; accepted files set isVideoUploading and
     * start the upload, larger ones only get the size message.
     */
    public void setVideoUploadConfig(String filePath) {
       recordedVideo = new File(filePath);
        // 52,428,800 bytes is 50 × 1024 × 1024, i.e. 50 MiB. A 41,943,040-byte (40 MiB) video
        // passes, a 60 MiB one does not; a missing file reports length 0 and passes.
        if(recordedVideo.length() <=52428800 ) {
            isVideoUploading = true;
            uploadFileToServer();
        }else {
            displaySnackBarUtil(getString(R.string.cannot_upload_larger_size_files));
        }

    }



    /**
     * Used for recorder results; unlike setVideoUploadConfig it applies no size limit.
     */
    public void uploadRecordedVideo(final String filePath){
        recordedVideo = new File(filePath);
        isVideoUploading = true;
        uploadFileToServer();

    }


    /**
     * Posts to the UI thread, so background code can call it; the text must be a whole number such
     * as "45", which Integer.parseInt also turns into the ring value.
     */
    public void setProgress(final String progress){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadPercentageTv.setText(progress);
                uploadProgress.setProgress(Integer.parseInt(progress));
            }
        });
    }


    /**
     * Posted to the UI thread so upload callbacks can call it from any thread.
     */
    public void hideFileUploadLayout(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fileUploadLayout.setVisibility(View.GONE);
            }
        });
    }




    /**
     * Runs on the UI thread. Recordings whose reported duration is under 3 get the three-second
     * message. The first accepted path is stored and uploaded; later events are uploaded only when
     * their path differs from that stored one, so a repeated event for the same file is ignored.
     */
    @Subscribe
    public void onEvent(final ProfileVideoRecordedEvent event){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(event.getDuration() >=3) {
                duration=event.getDuration();
                if(lastUploadedFilePath == null){
                    lastUploadedFilePath = event.getFilePath();
                    setVideoUploadConfig(event.getFilePath());
                }else if(!lastUploadedFilePath.equals(event.getFilePath())){
                    setVideoUploadConfig(event.getFilePath());
                }
                }else {
                    displaySnackBarUtil(getString(R.string.Please_record_for_three_seconds_minimum)) ;
                }
            }
        });

    }

    /**
     * Reports the new photo URL to the backend with a PUT carrying userID and the URL. On success
     * it sets the picture-changed and profile-edit flags, caches the URL, hides the upload layout
     * and clears destination and bm; a failure response hides the layout and shows its message.
     */
    public void calltoservertouploadphoto(final String filename) {
        Log.e("Final Path", filename);
        RequestQueueSingleton.getInstance(this.getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_profilephoto_Url", filename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-user/profilephoto/v1", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        Toast.makeText(MyProfilePersonalDetailsActivity.this, "Profile Picture Updated Successfully", Toast.LENGTH_SHORT).show();
                        prefManager.setProfilePicChanged(true);
                        hideFileUploadLayout();
                        prefManager.setProfileEditStatus(true);
                        prefManager.setUser_profile_pic(filename);
                        destination = null;
                        bm = null;
                    } else {
                        hideFileUploadLayout();
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    hideFileUploadLayout();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1));

        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Reports the uploaded video URL with a PUT carrying userID and the URL; failures are mapped
     * to messages as in the other requests.
     */
    public void calltoservertouploadvideo(final String filename) {
        RequestQueueSingleton.getInstance(this.getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Introductionvideo_Ulr", filename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-user/introductionvideo/v1", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        prefManager.setProfileEditStatus(true);
                        // The URL becomes both the stored intro URL and videoPath, so the play
                        // button and the preview use the new video; initializePlayer reuses an
                        // existing player and just prepares the new source.
                        user_introductionvideo_ulr = filename;
                        videoPath = filename;
                        initializePlayer();
                        videoMediaLayout.setVisibility(View.VISIBLE);
                        tv_video_delete.setVisibility(View.VISIBLE);
                        hideFileUploadLayout();
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1));

        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    enum FILE_TYPES {
        VIDEO
    }
    /**
     * Compresses the image at params[0] in the background and hands the result path to the
     * subclass's onPostExecute on the UI thread. The output is a JPEG of at most 640 × 480 at
     * quality 75 in the public Pictures folder, named with the user id, an underscore, a random
     * UUID and "_203.jpg"; a missing argument or an IOException yields null.
     */
    public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            if (params.length == 0 || params[0] == null)
                return null;
            try {
                String destinationFileName = UUID.randomUUID().toString() + "_203.jpg";
                return new Compressor(MyProfilePersonalDetailsActivity.this)
                        .setMaxWidth(640).setMaxHeight(480).setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(new File(params[0]), prefManager.getUserid() + "_" + destinationFileName).getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Subclasses decide what to do with the path; null means no compressed file was produced.
         */
        @Override
        protected abstract void onPostExecute(String absolutePath /* returns the path of the compressed image*/);
    }

/**
 * Inner task that starts the upload chosen from the activity's fields on a background thread.
 * doInBackground returns once the S3 transfer is started; completion, progress and errors come
 * back through transferObserverListener.
 */
class UploadingFile extends AsyncTask<String, Void, String> {
    /**
     * Closes the photo dialog when doInBackground returns. For a non-GIF image the compression
     * task started from compressImage runs separately, so the dialog can close before that image
     * is uploaded.
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(isAddImage.equals("AddImage")){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // An image URI takes precedence over a pending video and is cleared once its upload
            // starts. The video is only uploaded while destinationUri is null.
            if (destinationUri != null) {
                compressImage(destinationUri);
                destinationUri = null;
            } else if (isVideoUploading) {
                uploadVideoFile(recordedVideo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * GIFs are copied unchanged into Pictures under a random UUID plus "_203.gif" and uploaded
     * from there. Other images are first copied into Pictures under a time-and-user name, then
     * compressed by an ImageCompressionAsyncTask whose onPostExecute uploads the result; a null
     * path stops there.
     */
    public void compressImage(Uri imageUri) {
        File imageFile = new File(imageUri.getPath());
        if (isGif) {
            String destinationFileName = UUID.randomUUID().toString() + "_203.gif";
            File destinationFile = new File(destinationFileName);
            try {
                destinationFile = copyFileToPictures(imageFile, destinationFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("compressImage", "GIF FILE UPLOADING>");
            upload(destinationFile);
        } else {

                    ImageCompressionAsyncTask asyncTask = new ImageCompressionAsyncTask() {
                        @Override
                        protected void onPostExecute(String absolutePath) {
                            if (absolutePath == null) {
                                return;
                            }
                            compressedFile= new File(absolutePath);
                            upload(compressedFile);
                        }
                    };
                    try {
                        File convertedFile = copyFileToDownloads(imageUri);
                        asyncTask.execute(convertedFile.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
        }


    }

    /**
     * Copies the whole file with one FileChannel.transferTo into the public Pictures folder under
     * the given name and returns the new file.
     */
    private File copyFileToPictures(File imageFile, String fileName) throws Exception {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String destinationFolder = file.getAbsolutePath();
        Log.e("FILE_NAME", fileName);
        File destinationFile = new File(destinationFolder, fileName);
        FileInputStream inputStream = new FileInputStream(imageFile);
        FileOutputStream outputStream = new FileOutputStream(destinationFile);
        FileChannel inChannel = inputStream.getChannel();
        FileChannel outChannel = outputStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inputStream.close();
        outputStream.close();
        return destinationFile;
    }


    /**
     * Writes the copy into the public Pictures folder. The name is the current time in
     * milliseconds, an underscore, the user id and ".jpeg" (".gif" when isGif): time 123456 and
     * user 42 give 123456_42.jpeg. The copy is also kept in saveFile.
     */
    private File copyFileToDownloads(Uri uri) throws Exception {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String destinationFolder = file.getAbsolutePath();
        String format = ".jpeg";
        if (isGif) {
            format = ".gif";
        }
        String destinationFileName = String.format("%d_%s",
                Calendar.getInstance().getTimeInMillis(), prefManager.getUserid())+format;
        Log.e("FILE_NAME", destinationFileName);
       saveFile = new File(destinationFolder, destinationFileName);
        File fileToCopy =  new File(uri.getPath());

        FileInputStream inputStream = new FileInputStream(fileToCopy);
        FileOutputStream outputStream = new FileOutputStream(saveFile);
        FileChannel inChannel = inputStream.getChannel();
        FileChannel outChannel = outputStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inputStream.close();
        outputStream.close();
        Log.e("SAVE_FILE", saveFile.getAbsolutePath());
        return saveFile;
    }


    /**
     * Unlike the activity's setProgress, this one updates the views directly on the calling
     * thread; unqualified setProgress calls inside this inner class, including the transfer
     * listener's, resolve to it.
     */
    public void setProgress(final String progress){

       uploadPercentageTv.setText(progress);
       uploadProgress.setProgress(Integer.parseInt(progress));
    }


    /**
     * Writes the bitmap to the media store with the title "Title" and returns the string the store
     * gives back, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Reads the DATA column of the first row returned for the URI.
     */
    public String getRealPathFromURI(Uri uri) {
        Context mCtx = MyProfilePersonalDetailsActivity.this;
        Cursor cursor = mCtx.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        return path;
    }


    /**
     * Builds the Cognito credentials and S3 client, then the TransferUtility that needs that
     * client, in that order, and starts the upload under the given key. The bucket is the profile
     * video bucket when process_type is "VIDEO" and the profile image bucket otherwise.
     */
    public void douploadtoawsserver(File file, String filename){
                            Log.e("IMAGE_PATH", file.getAbsolutePath());
                            credentialsProvider();
                            setTransferUtility();
                            transferObsserver = transferUtility.upload(
                                    GetS3BucketName.getName(FEATURES.PROFILE, process_type.equals("VIDEO") ? S3FILETYPE.VIDEO : S3FILETYPE.IMAGE),
                                    filename,
                                    file
                            );
                            transferObserverListener(transferObsserver);


    }



    /**
     * The completion URLs built in transferObserverListener assume this same region's host.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider){

        // Create an S3 client
        s3 = AmazonRelated.s3Client(credentialsProvider);

        // Set the region of your S3 bucket ap-south-1
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

    }

    /**
     * Each call builds a new caching credentials provider for the identity pool and passes it to
     * setAmazonS3Client, so s3 is replaced on every upload.
     */
    public void credentialsProvider(){

        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider= new CognitoCachingCredentialsProvider(
                getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.AP_SOUTH_1 // Region
        );
        setAmazonS3Client(credentialsProvider);
    }

    /**
     * Requires s3 to have been set by credentialsProvider first.
     */
    public void setTransferUtility(){
        transferUtility = new TransferUtility(s3, MyProfilePersonalDetailsActivity.this.getApplicationContext());
    }



    /**
     * On COMPLETED, builds the object URL from the regional S3 host, the bucket for process_type
     * and file_to_send_aws, then reports it through the photo or video backend call. Progress
     * drives the photo ring or the video percentage, and errors hide both rings and show the
     * connection message.
     */
    public void transferObserverListener(TransferObserver transferObserver){

        transferObserver.setTransferListener(new TransferListener(){

            @Override
            public void onStateChanged(int id, TransferState state) {
                System.out.println("onStateChanged");
                // Comparing the enum's name text is the same as checking for
                // TransferState.COMPLETED. Other states fall through without any action; a failed
                // upload hides the rings through onError.
                if(String.valueOf(state).equals("COMPLETED")) {
                    if(process_type.equals("AddImage")) {
                        // For key 42_x_203.jpg the URL is the regional S3 host, the image bucket
                        // name as the first path segment and then 42_x_203.jpg. The photo ring is
                        // hidden before the backend call is made.
                        String imageTxt = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE)) + file_to_send_aws;
                        profileProgressBar.setVisibility(View.GONE);
                        calltoservertouploadphoto(imageTxt);
                    }else if(process_type.equals("VIDEO")){
                        String videoUrl = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.VIDEO)) + file_to_send_aws;
                        calltoservertouploadvideo(videoUrl);
                    }

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The multiplication happens in long before dividing, so the percentage is a whole
                // number: 1,048,576 of 4,194,304 bytes gives 104,857,600 / 4,194,304 = 25.
                int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                LoggerHelper.e("status","percentage" + percentage);
                if(isAddImage.equals("AddImage")){
                    profileProgressBar.setProgress(percentage);
                }else {
                    // Resolves to UploadingFile.setProgress, which sets the views directly.
                    setProgress(String.valueOf(percentage));
                    // At 100 the ring is swapped for the video layout before the backend has
                    // confirmed the new URL.
                    if(percentage == 100){
                        uploadProgress.setVisibility(View.GONE);
                        videoMediaLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                profileProgressBar.setVisibility(View.GONE);
                uploadProgress.setVisibility(View.GONE);
                displaySnackBarUtil(getString(R.string.check_internet_connection));
            }

        });
    }


    /**
     * Posts the local preview and a zeroed progress ring to the UI thread, then, on the calling
     * thread, uses the file name as the S3 key, records it in file_to_send_aws and starts the
     * transfer.
     */
    private void upload(final File finalFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlideApp.with(MyProfilePersonalDetailsActivity.this.getApplicationContext()).load(finalFile).fitCenter().into(profileImageCircle);

                profileProgressBar.setVisibility(View.VISIBLE);
                profileProgressBar.setProgress(0);

                }
        });
                String imageName = finalFile.getName();
                file_to_send_aws = imageName;
                douploadtoawsserver(finalFile, imageName);
            }




        /**
         * Prefixes the file name with a random UUID so repeated recordings with the same name get
         * distinct keys; the key is recorded for the completion URL.
         */
        private void uploadVideoFile(File videoFile){
            String videoName = UUID.randomUUID().toString() + videoFile.getName();
            file_to_send_aws = videoName;
            douploadtoawsserver(videoFile,videoName);
        }


    public void callBack(boolean isNude, Bitmap bitmap, float confidence) {
    }

    public void checkNudity(){
    }

    }

    /**
     * Opens the intro screen only when a URL exists; both the text "null" and an empty string
     * count as no video. The likes and views read from the profile are passed along, and the
     * result returns under VIDEO_INTRO.
     */
    @OnClick(R.id.im_videoplay)
    public void playvideo() {
         if(user_introductionvideo_ulr.equals("null")){
             displaySnackBarUtil(getString(R.string.empty_videintroduction));
         }
         else if(user_introductionvideo_ulr.equals("")){
             displaySnackBarUtil(getString(R.string.empty_videintroduction));
         }
         else {
             Intent intent = new Intent(MyProfilePersonalDetailsActivity.this, ProfileVideoIntroductionActivity.class);
             intent.putExtra("user_introductionvideo_ulr", user_introductionvideo_ulr);
             intent.putExtra("user_introductionvideo_videolike", user_introductionvideo_likes);
             intent.putExtra("user_introductionvideo_views", user_introductionvideo_views);
             startActivityForResult(intent, VIDEO_INTRO);
         }
    }


    /**
     * Asks for confirmation in RemoveVideoIntroductionDialog, which reports back through
     * deleteVideoIntroduction.
     */
    @OnClick(R.id.tv_video_delete)
    public void deleteVideo(){
        RemoveVideoIntroductionDialog dialog = new RemoveVideoIntroductionDialog(MyProfilePersonalDetailsActivity.this,MyProfilePersonalDetailsActivity.this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    /**
     * Sets the profile-edit flag for every status; on "success" it also sets RESULT_OK with
     * isVideoDeleted so the screen that opened this one receives the deletion.
     */
    @Override
    public void deleteVideoIntroduction(String status) {
        prefManager.setProfileEditStatus(true);
        if(status.equals("success")){
            Intent intent = new Intent();
            intent.putExtra("isVideoDeleted",true);
            // The player and video views are cleared whatever status is received.
            setResult(Activity.RESULT_OK,intent);
        }
        releasePlayer();
        videoPath="";
        videoMediaLayout.setVisibility(View.GONE);
        video_media_layout_empty.setVisibility(View.VISIBLE);
        tv_video_delete.setVisibility(View.GONE);

    }

    /**
     * Deletes the most recent compressed photo and its media-store row when one exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compressedFile!= null){
            removeFile(compressedFile);
        }
    }


    /**
     * Looks up the media-store image row whose DATA path equals the file's absolute path and
     * deletes the first match by id, so the gallery stops listing a file that is about to be
     * removed.
     */
    public void refreshGallery(File newFile) {
        String[] projection = {MediaStore.Images.Media._ID};

// Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[] { newFile.getAbsolutePath() };

// Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // Delete the media store entry for the found ID
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            // The row is addressed by appending the found id to the external images content URI.
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();


    }

    /**
     * Removes the media-store row before deleting the file and logs whether the delete succeeded;
     * null or absent files are skipped.
     */
    public void removeFile(File file){

        if (file != null) {
            if (file.exists()) {
                refreshGallery(file);
                if (file.delete()) {

                    Log.e("file Deleted :", file.getPath());
                } else {

                    Log.e("file not Deleted :", file.getPath());
                }
            }
        }

    }


    /**
     * Of the listener callbacks implemented here, nationalityNextClicked is the one with a body;
     * this and the following overrides leave their arguments unused.
     */
    @Override
    public void countriesClicked(ArrayList<CountryName> selectedCountries) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName selectedLanguage) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> selectedLanguage) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> selectedHobbies) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedSkills) {

    }

    @Override
    public void cityNextClicked(City selectedCity) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void onCancel() {

    }

    public void logout(){

    }
    
}
