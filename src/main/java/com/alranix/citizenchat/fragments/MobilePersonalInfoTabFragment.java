/*
 * Shows and edits the signed-in user's bio, languages, hobbies and introduction video. Profile
 * data arrives through the activity-scoped UserProfileViewModel's LiveData and fills the views and
 * the index-aligned id and name lists, which the language and hobby dialogs then replace through
 * the RegistrationListener callbacks. The save button posts those lists with the bio. Video
 * changes take a separate path: a picked or recorded file goes through onActivityResult to an S3
 * upload, whose completion registers the new URL with the server and then shows it in the inline
 * ExoPlayer. The player is created lazily, released in onPause or onStop depending on API level,
 * and recreated in onResume while videoPath is set.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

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
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.activities.ProfileRecordVideoActivity;
import com.alranix.citizenchat.activities.ProfileVideoIntroductionActivity;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.LanguagesListDialog;
import com.alranix.citizenchat.alerts.RemoveVideoIntroductionDialog;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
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
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal info tab of MobileProfileEditActivity: bio, languages known, hobbies and the
 * introduction video. The profile comes from the activity's UserProfileViewModel. Bio, languages
 * and hobbies are saved together through the profile edit call; the video is uploaded to S3 and
 * registered, or removed, on its own, as on MyProfilePersonalDetailsActivity.
 */
public class MobilePersonalInfoTabFragment extends Fragment implements RegistrationListener, RemoveVideoIntroductionDialog.OnButtonClicked {

    @BindView(R.id.personalinfoprofile_scrollView)
    ScrollView personalinfoprofile_scrollView;
    @BindView(R.id.et_bioedit)
    EditText bioedit;
    @BindView(R.id.cn_languagesknown)
    ConstraintLayout cn_languagesknown;
    @BindView(R.id.et_languages_known)
    TextView et_languages_known;
    @BindView(R.id.cn_hobbies)
    ConstraintLayout cn_hobbies;
    @BindView(R.id.et_hobbies)
    TextView et_hobbies;
    @BindView(R.id.im_videoplay)
    ImageView im_videoplay;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.progress_bar_1)
    RingProgressBar uploadProgress;
    @BindView(R.id.tv_uploadvideonew)
    TextView tv_uploadvideonew;
    @BindView(R.id.tv_video_delete)
    TextView tv_video_delete;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;
    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;

    /**
     * Static, so every instance and every player of this fragment shares one bandwidth estimate,
     * which the adaptive track selection reads.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * 125 is the code MyProfilePersonalDetailsActivity uses for ProfileRecordVideoActivity, which
     * answers RESULT_OK with the recorded file in "filePath".
     */
    private static final int SELECT_VIDEO = 2, VIDEO_INTRO = 4, RECORD_VIDEO = 125;

    View view;
    PrefManager prefManager;
    UserProfileViewModel userProfileViewModel;
    SnackBarUtil snackBarUtil;
    CustomLoader customLoader;

    // Ids and names are kept index-aligned; the save sends both lists as they stand.
    ArrayList<String> popupLanguageId = new ArrayList<>();
    ArrayList<String> popupLanguageName = new ArrayList<>();
    ArrayList<String> popupHobbiesId = new ArrayList<>();
    ArrayList<String> popupHobbiesName = new ArrayList<>();

    /**
     * Remote URL of the current introduction video; an empty string means none, and playvideo
     * refuses to open the viewer in that case. Every path that removes the video resets it to
     * empty before calling showEmptyVideo.
     */
    String user_introductionvideo_ulr = "";
    /**
     * Likes and views are kept as strings only so they can be passed as extras to the video
     * viewer.
     */
    String user_introductionvideo_likes = "0";
    String user_introductionvideo_views = "0";
    /**
     * Source for both the inline player and the full-screen screen; onResume builds a player only
     * while it is non-empty, and showEmptyVideo clears it.
     */
    String videoPath = "";
    /**
     * S3 key of the latest upload, set in uploadVideoFile and read back when that transfer
     * completes to build the video URL.
     */
    String file_to_send_aws;

    /**
     * Replaced on every upload, together with the s3 client it wraps.
     */
    TransferUtility transferUtility;
    AmazonS3 s3;
    TransferObserver transferObsserver;

    private SimpleExoPlayer player;
    /**
     * Starts true because initializePlayer mutes every new player; currentVolume keeps the volume
     * the player had before that mute, and unmuting restores it.
     */
    private boolean isMute = true;
    float currentVolume = 0;
    /**
     * Playback state saved by releasePlayer and fed into the next player's setPlayWhenReady and
     * seekTo, so a recreated player resumes where the old one stopped.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile_personal_info_tab, container, false);
        // Views are bound before the observer is added, because LiveData may deliver at once.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        uploadProgress.setVisibility(View.GONE);
        // Scoped to the activity, so every fragment of that activity asking for
        // UserProfileViewModel gets this same instance. The observer is tied to the view
        // lifecycle, so it stops delivering after the view is destroyed and is added again on the
        // next onCreateView.
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        userProfileViewModel.getUserProfileMutableLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfile>() {
            @Override
            public void onChanged(@Nullable UserProfile userProfile) {
                if (userProfile != null) {
                    showPersonalInfo(userProfile);
                }
            }
        });
        return view;
    }

    /**
     * A new SnackBarUtil is built for each message, anchored to the scroll view; errorMessage may
     * pass null here for unrecognised errors or a detached fragment.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), personalinfoprofile_scrollView, message);
    }

    /**
     * Null values and the literal text "null" leave the views as they are.
     */
    private void showPersonalInfo(UserProfile userProfile) {
        if (userProfile.getUser_Bio() != null && !userProfile.getUser_Bio().equals("null")) {
            bioedit.setText(userProfile.getUser_Bio());
        }
        // Both the id list and the name list must be present for either to replace the current
        // selection, which keeps the two index-aligned. Copies are taken so the later in-place
        // clears never touch the profile object. Names [English, French] show as "English,
        // French".
        if (userProfile.getUser_Languages() != null && userProfile.getUser_Languagesname() != null) {
            popupLanguageId = new ArrayList<>(userProfile.getUser_Languages());
            popupLanguageName = new ArrayList<>(userProfile.getUser_Languagesname());
            et_languages_known.setText(TextUtils.join(", ", popupLanguageName));
        }
        if (userProfile.getUser_hobbies() != null && userProfile.getUser_hobbiesnamelist() != null) {
            popupHobbiesId = new ArrayList<>(userProfile.getUser_hobbies());
            popupHobbiesName = new ArrayList<>(userProfile.getUser_hobbiesnamelist());
            et_hobbies.setText(TextUtils.join(", ", popupHobbiesName));
        }
        user_introductionvideo_likes = String.valueOf(userProfile.getIntroductionvideo_Nolike());
        user_introductionvideo_views = String.valueOf(userProfile.getIntroductionvideo_Numberofview());
        // The literal text "null" counts as no video, as does an empty or missing URL; each of
        // these also clears the stored URL and releases the player.
        String videoUrl = userProfile.getUser_Introductionvideo_Ulr();
        if (videoUrl != null && videoUrl.length() > 0 && !videoUrl.equals("null")) {
            showVideo(videoUrl);
        } else {
            user_introductionvideo_ulr = "";
            showEmptyVideo();
        }
    }

    /**
     * Sets both the stored URL and the player source before initializePlayer, which builds a
     * player on first use and otherwise prepares the new source on the existing one.
     */
    private void showVideo(String videoUrl) {
        user_introductionvideo_ulr = videoUrl;
        videoPath = videoUrl;
        videoMediaLayout.setVisibility(View.VISIBLE);
        video_media_layout_empty.setVisibility(View.GONE);
        tv_video_delete.setVisibility(View.VISIBLE);
        initializePlayer();
    }

    /**
     * Releasing first saves the playback position; clearing videoPath afterwards stops onResume
     * from building a player again for the removed video.
     */
    private void showEmptyVideo() {
        releasePlayer();
        videoPath = "";
        videoMediaLayout.setVisibility(View.GONE);
        video_media_layout_empty.setVisibility(View.VISIBLE);
        tv_video_delete.setVisibility(View.GONE);
    }

    /**
     * Opens the language picker; its choice comes back through languageNextClicked because this
     * fragment is passed as the listener.
     */
    @OnClick(R.id.cn_languagesknown)
    public void selectlanguage() {
        // The current ids are passed so the dialog opens with them selected.
        LanguagesListDialog languageListDialog = new LanguagesListDialog(getActivity(), this, popupLanguageId);
        languageListDialog.show();
        languageListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.cn_hobbies)
    public void selectHobbies() {
        // As with languages, the current hobby ids go in so they show as selected, and the result
        // comes back through hobbiesClicked.
        HobbiesDialog hobbiesDialog = new HobbiesDialog(getActivity(), this, popupHobbiesId, true);
        hobbiesDialog.show();
        hobbiesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A dialog result replaces the previous selection.
     */
    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageslist) {
        popupLanguageId.clear();
        popupLanguageName.clear();
        // Entries are deduplicated by id, and each name is added in the same step as its id, so
        // the lists stay aligned: ids [3, 5, 3] with names [A, B, C] become [3, 5] and [A, B]. An
        // empty result clears both lists and the text.
        for (LanguageName item : languageslist) {
            if (!popupLanguageId.contains(item.getLanguageID())) {
                popupLanguageId.add(item.getLanguageID());
                popupLanguageName.add(item.getLanguagename());
            }
        }
        et_languages_known.setText(TextUtils.join(", ", popupLanguageName));
    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> itemslist) {
        // Same clear-and-deduplicate rule as languageNextClicked, keyed on the hobby id.
        popupHobbiesId.clear();
        popupHobbiesName.clear();
        for (HobbyName item : itemslist) {
            if (!popupHobbiesId.contains(item.getHobbieID())) {
                popupHobbiesId.add(item.getHobbieID());
                popupHobbiesName.add(item.getHobbiename());
            }
        }
        et_hobbies.setText(TextUtils.join(", ", popupHobbiesName));
    }

    @OnClick(R.id.savechanges_personalInfo)
    public void onsaveMainProfileChanges() {
        sendEditprofileData();
    }

    /**
     * Sends the bio, languages and hobbies to the profile edit endpoint. On success the host
     * activity closes, as after a main profile save.
     */
    public void sendEditprofileData() {
        // The loader is not cancelable, so the screen stays blocked until one of the callbacks
        // dismisses it.
        customLoader = new CustomLoader(getActivity(), getResources().getString(R.string.updating_profile));
        customLoader.setCancelable(false);
        customLoader.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed; the request is still sent with whatever keys
            // were put before it.
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Bio", bioedit.getText().toString().trim());
            // Each list goes out as a JSON array in its current order, so position i of
            // user_Languages matches position i of user_Languagesname.
            jsonObject.put("user_Languages", new JSONArray(popupLanguageId));
            jsonObject.put("user_Languagesname", new JSONArray(popupLanguageName));
            jsonObject.put("user_hobbies", new JSONArray(popupHobbiesId));
            jsonObject.put("user_hobbiesnamelist", new JSONArray(popupHobbiesName));
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHelper.e("PROFILE_INFO", jsonObject.toString());
        ApiService.getInstance().postRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                customLoader.dismiss();
                try {
                    // A reply with no "success" or "message" key throws a JSONException that is
                    // only printed, leaving the user on the screen with the loader already
                    // dismissed.
                    if (response.getString("success").equals("true")) {
                        // Success records the edit in PrefManager; the activity is finished only
                        // while the fragment is still attached, because getActivity returns null
                        // otherwise.
                        prefManager.setProfileEditStatus(true);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                customLoader.dismiss();
                displaySnackBarUtil(errorMessage(error));
            }
        });
    }

    /**
     * Maps a Volley error class to a string resource. getString needs an attached fragment, so a
     * detached one returns null, as does any error type not listed. Network, auth and
     * no-connection errors share one message.
     */
    private String errorMessage(Exception error) {
        String message = null;
        if (getActivity() == null) {
            return null;
        }
        if (error instanceof NetworkError) {
            message = getString(R.string.check_internet_connection);
        } else if (error instanceof ServerError) {
            message = getString(R.string.server_connection);
        } else if (error instanceof AuthFailureError) {
            message = getString(R.string.check_internet_connection);
        } else if (error instanceof ParseError) {
            message = getString(R.string.parsing_error);
        } else if (error instanceof NoConnectionError) {
            message = getString(R.string.check_internet_connection);
        } else if (error instanceof TimeoutError) {
            message = getString(R.string.timeout_internet_connection);
        }
        return message;
    }

    @OnClick(R.id.im_videoplay)
    public void playvideo() {
        // Both "" and the text "null" count as having no video, matching the checks in
        // showPersonalInfo.
        if (user_introductionvideo_ulr.equals("") || user_introductionvideo_ulr.equals("null")) {
            displaySnackBarUtil(getString(R.string.empty_videintroduction));
        } else {
            Intent intent = new Intent(getActivity(), ProfileVideoIntroductionActivity.class);
            intent.putExtra("user_introductionvideo_ulr", user_introductionvideo_ulr);
            intent.putExtra("user_introductionvideo_videolike", user_introductionvideo_likes);
            intent.putExtra("user_introductionvideo_views", user_introductionvideo_views);
            // The viewer can delete the video and reports that through the VIDEO_INTRO result
            // handled in onActivityResult.
            startActivityForResult(intent, VIDEO_INTRO);
        }
    }

    @OnClick(R.id.mute_btn)
    public void muteBtnClicked() {
        // The flag flips first so setVolume applies the new state; the icon then shows volume off
        // while muted.
        isMute = !isMute;
        setVolume();
        if (isMute) {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_off_black_24dp));
        } else {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_up_black_24dp));
        }
    }

    @OnClick(R.id.fullscreen_btn)
    public void fullScreenBtnClicked() {
        Intent intent = new Intent(getActivity(), FullpageVideoPlayer.class);
        // videoPath holds the remote URL set by showVideo, and isDownloaded is passed as false.
        intent.putExtra("video_path", videoPath);
        intent.putExtra("isDownloaded", false);
        intent.putExtra("title", "CC Momemnt");
        startActivity(intent);
    }

    /**
     * Unmuting restores the volume captured when the player was created; with no player nothing
     * happens.
     */
    public void setVolume() {
        if (player != null) {
            if (isMute) {
                player.setVolume(0);
            } else {
                player.setVolume(currentVolume);
            }
        }
    }

    @OnClick(R.id.tv_uploadvideonew)
    public void videoButtonClicked() {
        // Choices are matched by their localized text, so the three labels must stay distinct
        // strings.
        final CharSequence[] items = {getString(R.string.record_video), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_video));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The permission check runs for every choice, including Cancel, but it only gates
                // recording and picking.
                boolean result = Utilities.checkPermission(getActivity());
                if (items[item].equals(getString(R.string.record_video))) {
                    if (result) {
                        recordVideoClicked();
                    }
                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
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

    public void recordVideoClicked() {
        // Camera, storage and audio are requested together. The recorder opens only when all three
        // are granted, and any denial does nothing. Rationale requests are continued without
        // showing an explanation.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            startActivityForResult(new Intent(getActivity(), ProfileRecordVideoActivity.class), RECORD_VIDEO);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void videoIntent() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SELECT_VIDEO) {
            // RealPathUtils turns the content URI into a file path; a null path ends the flow
            // silently.
            String filePath = RealPathUtils.getRealPath(getActivity(), data.getData());
            if (filePath != null) {
                File videoFile = new File(filePath);
                // Picked files over 50 MB (52,428,800 bytes) are refused; recordings are not
                // checked.
                if (videoFile.length() <= 52428800) {
                    uploadVideoFile(videoFile);
                } else {
                    displaySnackBarUtil(getString(R.string.cannot_upload_larger_size_files));
                }
            }
        } else if (requestCode == RECORD_VIDEO) {
            // The recorder hands back a path in "filePath", which is uploaded without a size
            // check.
            String filePath = data.getStringExtra("filePath");
            if (filePath != null) {
                uploadVideoFile(new File(filePath));
            }
        } else if (requestCode == VIDEO_INTRO) {
            // The video screen answers isVideoDeleted after its own delete.
            if (data.getBooleanExtra("isVideoDeleted", false)) {
                // Clearing the URL first makes playvideo refuse to reopen the deleted video.
                user_introductionvideo_ulr = "";
                showEmptyVideo();
            }
        }
    }

    /**
     * The key is "<uuid><file name>", so two uploads of the same file get different keys.
     */
    private void uploadVideoFile(File videoFile) {
        file_to_send_aws = UUID.randomUUID().toString() + videoFile.getName();
        // The play icon stays hidden and the progress ring starts at 0 until the transfer fails or
        // the server call returns.
        im_videoplay.setVisibility(View.GONE);
        uploadProgress.setVisibility(View.VISIBLE);
        uploadProgress.setProgress(0);
        // A new credentials provider and S3 client are built on each upload, so s3 always belongs
        // to the latest transfer.
        credentialsProvider();
        transferUtility = new TransferUtility(s3, getActivity().getApplicationContext());
        // The transfer starts at once. Its bucket comes from the profile video mapping, and the
        // same mapping builds the URL on completion.
        transferObsserver = transferUtility.upload(GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.VIDEO), file_to_send_aws, videoFile);
        transferObserverListener(transferObsserver);
    }

    /**
     * Builds caching Cognito credentials for the AP_SOUTH_1 region, wraps them in a client from
     * AmazonRelated, and sets that client to the same region.
     */
    public void credentialsProvider() {
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getActivity().getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.AP_SOUTH_1); // Region
        s3 = AmazonRelated.s3Client(credentialsProvider);
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

    public void transferObserverListener(TransferObserver transferObserver) {
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on; other states just wait, and failures arrive through
                // onError.
                if (state == TransferState.COMPLETED) {
                    // The bucket name is substituted into the S3_BASE_URL format pattern and the
                    // key is appended, giving the URL sent to the server.
                    String videoUrl = String.format(GlobalValues.S3_BASE_URL, GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.VIDEO)) + file_to_send_aws;
                    calltoservertouploadvideo(videoUrl);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                if (bytesTotal > 0 && uploadProgress != null) {
                    // The multiplication stays in long before dividing, so large files neither
                    // overflow nor round down to 0: 26,214,400 of 52,428,800 bytes gives
                    // 26,214,400 * 100 / 52,428,800 = 50. A total of 0 is skipped to avoid
                    // division by zero.
                    uploadProgress.setProgress((int) (bytesCurrent * 100 / bytesTotal));
                }
            }

            // Upload failures are only logged and the play icon restored; nothing is sent to the
            // server.
            @Override
            public void onError(int id, Exception ex) {
                LoggerHelper.e("VIDEO_UPLOAD", String.valueOf(ex));
                if (uploadProgress != null) {
                    uploadProgress.setVisibility(View.GONE);
                    im_videoplay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Registers the uploaded video as the user's introduction video.
     */
    public void calltoservertouploadvideo(final String videoUrl) {
        // A JSONException is only printed, and the request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Introductionvideo_Ulr", videoUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a PUT to the introduction video endpoint; both callbacks hide the progress ring
        // before anything else.
        ApiService.getInstance().putRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (uploadProgress == null) {
                    return;
                }
                uploadProgress.setVisibility(View.GONE);
                im_videoplay.setVisibility(View.VISIBLE);
                try {
                    if (response.getString("success").equals("true")) {
                        prefManager.setProfileEditStatus(true);
                        // Only a confirmed registration switches the inline player to the new URL;
                        // a refusal leaves the previous video showing and displays the server's
                        // message.
                        showVideo(videoUrl);
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (uploadProgress == null) {
                    return;
                }
                uploadProgress.setVisibility(View.GONE);
                im_videoplay.setVisibility(View.VISIBLE);
                displaySnackBarUtil(errorMessage(error));
            }
        }, GlobalValues.NEW_UPLOAD_PROFILE_INTRODUCTION_VIDEO);
    }

    @OnClick(R.id.tv_video_delete)
    public void deleteVideo() {
        // The dialog answers through deleteVideoIntroduction with a status, or through onCancel.
        RemoveVideoIntroductionDialog dialog = new RemoveVideoIntroductionDialog(getActivity(), this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void deleteVideoIntroduction(String status) {
        // Only the status "success" clears the video; any other value leaves the screen unchanged.
        if (status.equals("success")) {
            prefManager.setProfileEditStatus(true);
            user_introductionvideo_ulr = "";
            showEmptyVideo();
        }
    }

    /**
     * Cancelling needs no action.
     */
    @Override
    public void onCancel() {
    }

    private void initializePlayer() {
        // A player is built only once between releases; later calls just prepare a new source on
        // it, so switching videos keeps the current mute state.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getActivity(), new DefaultRenderersFactory(getActivity()),
                    new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(BANDWIDTH_METER)), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            // Restores the window and position saved by releasePlayer.
            player.seekTo(currentWindow, playbackPosition);
            // The player starts muted, matching isMute's initial true.
            currentVolume = player.getVolume();
            player.setVolume(0);
        }
        // Progressive media is read from the URL through a default data source that sends the
        // app's user agent string.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(
                new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "CitizenChat")))
                .createMediaSource(Uri.parse(videoPath));
        // resetPosition is true and resetState false, so the source starts at its default
        // position.
        player.prepare(mediaSource, true, false);
    }

    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and below the player was released in onPause, so it is always rebuilt here.
        // Above 23 it was released in onStop and is rebuilt only when gone. Nothing is built while
        // no video is set.
        if ((Util.SDK_INT <= 23 || player == null) && videoPath.length() > 0) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is released on pause. Above 23 the view can stay visible
        // while paused, as in multi-window, so release waits for onStop.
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

    // Only the language and hobby dialogs are opened here; the other steps do nothing.
    @Override
    public void countryofresidenceNextClicked(CountryName countryname) {
    }

    @Override
    public void nationalityNextClicked(Country country) {
    }

    @Override
    public void cityNextClicked(City city) {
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
    public void skillnextClicked(ArrayList<SkillName> skillName) {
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
    public void countriesClicked(ArrayList<CountryName> countryName) {
    }
}
