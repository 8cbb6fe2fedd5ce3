/*
 * Builds and publishes a post made of text plus at most one kind of media: several images, one
 * video, or one audio file, optionally with tagged users, a language, a category, a course and a
 * community. The selectedMoment value records which media kind is active, and the click handlers
 * consult it to decide which picker may open. PostClicked collects the hashtags, blocks a reserved
 * tag and demands a language, then checkAndUploadMedia sends images through the RxJava chain
 * uploadMultiple and sends video or audio through UploadingFile and transferObserverListener.
 * Every path ends in SendDataToServer, which fills a Moment, serialises it with Gson and posts it
 * through ApiService. The lists filestoserver and dailyMomentUploadImageArrayList are kept
 * index-aligned, uploaded URLs gather in filepathfromawslist and filepathfromaws, and results from
 * other screens come back through onActivityResult by request code, while recordings arrive as
 * EventBus events.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transfermanager.MultipleFileUpload;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferProgress;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkConnectionType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AutoSuggestedHashTagAdapter;
import com.alranix.citizenchat.adapters.DailyMomentsImageNewAdapter;
import com.alranix.citizenchat.alerts.AudioRecordDialog;
import com.alranix.citizenchat.alerts.CategorySingleSelecttDialog;
import com.alranix.citizenchat.alerts.LanguagesSingleSelecttDialog;
import com.alranix.citizenchat.alerts.SelectAudioDialog;
import com.alranix.citizenchat.alerts.TakeSelfieDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.AudioRecordedEvent;
import com.alranix.citizenchat.events.ProfileVideoRecordedEvent;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.GoEditTextListener;
import com.alranix.citizenchat.libraries.photoeditor.EditImageActivity;
import com.alranix.citizenchat.models.AWSFile;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.DailyMomentUploadImage;
import com.alranix.citizenchat.models.Moment;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.models.TaggedUser;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment;
import com.alranix.citizenchat.tiktok.recordingfilter.CameraActivity;
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.CustomEditText;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.AutoSuggestHashViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mobsandgeeks.saripaar.Validator;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import id.zelory.compressor.Compressor;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDailyMomentActivity extends AppCompatActivity implements DailyMomentsImageNewAdapter.DailyMomentImageClickListener, AutoSuggestedHashTagAdapter.AutoSuggestedHasItemClickListener,
        LanguagesSingleSelecttDialog.LanguageListener, CategorySingleSelecttDialog.CategoryListener, TakeSelfieDialog.TakeSelfieListener, SelectAudioDialog.SelectAudioListener {
    /**
     * Limit checked in setVideoUploadConfig after converting megabytes to bytes: 400 * 1048576 =
     * 419430400 bytes, which still fits in an int. The same number is formatted into the
     * size-exceeded message, so changing it updates both the check and the text.
     */
    private static final int VIDEO_SIZE_MB = 400;

    /**
     * Callback from TakeSelfieDialog: brings the image strip back into view in place of the
     * hashtag suggestions before starting the camera capture, so the cropped photo appears where
     * the user expects it.
     */
    @Override
    public void onSelfieClicked() {
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        cameraIntent();
    }

    /**
     * Callback from TakeSelfieDialog for the library choice; like onSelfieClicked, it swaps the
     * suggestion list for the image strip before opening the multi-photo picker.
     */
    @Override
    public void onImageGalleryClicked() {
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        galleryIntent();
    }

    /**
     * SelectAudioDialog callback; goes through recordAudioClicked, so the Dexter permission check
     * runs before the recording dialog appears.
     */
    @Override
    public void onRecordAudioClicked() {
        recordAudioClicked();
    }

    /**
     * SelectAudioDialog callback; opens the file picker limited to one audio file, whose result
     * comes back as FilePickerBuilder.REQUEST_CODE_DOC.
     */
    @Override
    public void onSelectAudioFromLibraryClicked() {
        openGalleryAudioFiles();
    }

    /**
     * Chained animation: the selfie and video buttons pulse from full size to half and back while
     * fading in over 2000 ms, then the audio button pulses and turns a full 360 degrees over 1000
     * ms. Called from onCreate and each time the buttons are shown again.
     */
    public void animateButtons() {
        ViewAnimator
                .animate(takeSelfieBtn)
                .scale(1f, 0.5f, 1f)
                .alpha(0f, 1f)
                .andAnimate(selectVideoBtn)
                .scale(1f, 0.5f, 1f)
                .decelerate()
                .duration(2000)
                .thenAnimate(selectAudioBtn)
                .scale(1f, 0.5f, 1f)
                .rotation(360)
                .accelerate()
                .duration(1000)
                .start();
    }

    /**
     * Used whenever the post has no media left (field emptied, video removed, last image deleted),
     * so the three entry buttons reappear with their animation.
     */
    public void showSelectionButtons() {
        takeSelfieBtn.setVisibility(View.VISIBLE);
        selectVideoBtn.setVisibility(View.VISIBLE);
        selectAudioBtn.setVisibility(View.VISIBLE);
        animateButtons();
    }

    /**
     * Called whenever media or suggestions take the space the placeholder and buttons occupy; it
     * only hides the buttons, and callers hide placeholderImage themselves.
     */
    public void hideSelectionButtons() {
        takeSelfieBtn.setVisibility(View.GONE);
        selectVideoBtn.setVisibility(View.GONE);
        selectAudioBtn.setVisibility(View.GONE);
    }


    /**
     * Resolves a content URI to a file path. RealPathUtils is tried first; only an
     * IllegalArgumentException from it leads to copying the content into a local file with
     * copyImage. Any other exception, or a failure while copying, yields null.
     */
    public static String getPath(Context context, Uri uri) {
        try {
            String path = RealPathUtils.getRealPath(context, uri);
            return path;
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                try {
                    String path = copyImage(context, uri);
                    return path;
                } catch (Exception ee) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Copies the stream behind a URI into the public Downloads folder and returns the new file's
     * path. The name is the current time in milliseconds, an underscore and the last path segment,
     * for example 123_clip.mp4; a null segment is formatted as the text "null", giving 123_null.
     */
    public static String copyImage(Context context, Uri uri) {
        InputStream inputStream = null;
        String filePath = null;
        File file = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // A resolver may return a null stream; no file is created in that case and null is
            // returned.
            if (inputStream == null) {
                return null;
            }

            String folderPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String lastSegment = uri.getLastPathSegment();
            String fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(),
                    lastSegment != null ? new File(lastSegment).getName() : null);

            // The File object is assigned before any byte is written, so an IOException during the
            // copy still returns this path, pointing at a partial or empty file.
            file = new File(folderPath, fileName);

            try {
                OutputStream outputStream = new FileOutputStream(file);
                int read = 0;
                byte[] bytes = new byte[1024];

                // Copies in 1024-byte chunks until read reports no more data.
                while ((read = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, read);
                }
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable ignore) {
        }
        // filePath is never assigned, so the result is null only when the method returned or
        // failed before a File was created.
        return file != null ? file.getAbsolutePath() : filePath;
    }

    /**
     * Only ACTION_SEND intents whose MIME type starts with "video/" are acted on; other shared
     * content is ignored. onCreate calls this only for a logged-in user.
     */
    public void checkIsFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("video/")) {
                handleSendVideo(intent);
            }
        }
    }

    private void handleSendVideo(Intent intent) {
        videoUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        checkFileSize(videoUri);
    }

    /**
     * Reads the shared video's stream and compares available() against a fixed byte threshold. At
     * or under it, the path from getPath becomes MasterProcessorFragment's master video file and
     * VideoEditActivity opens; above it nothing happens and no message is shown. Note the path is
     * taken from the videoUri field, which handleSendVideo has just set to the same URI.
     */
    private void checkFileSize(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            Log.e("TEST", "File Size: " + inputStream.available());
            if (inputStream.available() <= 41779200) {
                File file = new File(getPath(getApplicationContext(), videoUri));
                MasterProcessorFragment.Companion.setMasterVideoFile(file);
                Intent intent = new Intent(this, VideoEditActivity.class);
                // The request-code branch for GALLARY_VIDEO_SHARE_INTENT in onActivityResult is
                // empty; the edited video is loaded only if the editor returns 444 or
                // RESULT_POST_VIDEO as its result code.
                startActivityForResult(intent, GALLARY_VIDEO_SHARE_INTENT);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @BindView(R.id.tv_contentlanguage)
    TextView tv_contentlanguage;

    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;
    @BindView(R.id.img_languageselect)
    ImageView img_languageselect;
    @BindView(R.id.close_reply_btn)
    ImageView clearCourseBtn;

    @BindView(R.id.category_layout)
    ConstraintLayout category_layout;
    /**
     * Static and mutable, so its value is shared by every instance. galleryIntent subtracts the
     * images already chosen: with the cap at 5 and 2 images in filestoserver, the picker allows 3
     * more.
     */
    public static int MAX_FILES_UPLOAD = 5;
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    /**
     * One request code serves every runtime permission request in this class;
     * onRequestPermissionsResult tells callers apart only through onPermissionsGranted.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    @BindView(R.id.cam_img)
    ImageView camImageView;
    @BindView(R.id.record_img)
    ImageView recordImage;
    @BindView(R.id.moment_placeholder_img)
    ImageView placeholderImage;
    @BindView(R.id.text_edit)
    CustomEditText textEdit;
    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;
    @BindView(R.id.video_img)
    ImageView videoImg;
    @BindView(R.id.video_thumb_layout)
    CardView videoThumbLayout;
    @BindView(R.id.video_close_btn)
    ImageView videoCloseBtn;
    @BindView(R.id.video_play_btn)
    ImageView playBtn;
    @BindView(R.id.post_tv)
    TextView postTv;
    @BindView(R.id.post_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view_dailymoment)
    RecyclerView recyclerview_dailymomentimages;
    @BindView(R.id.audio_layout)
    ConstraintLayout audioLayout;
    @BindView(R.id.linear_selfie_hint)
    LinearLayout linear_selfie_hint;
    @BindView(R.id.linear_video_hint)
    LinearLayout linear_video_hint;
    @BindView(R.id.linear_audio_hint)
    FrameLayout linear_audio_hint;
    @BindView(R.id.tag_names_close_btn)
    ImageView taggedUsersClearBtn;
    @BindView(R.id.tag_layout)
    ConstraintLayout tagLayout;

    @BindView(R.id.course_btn)
    ImageView courseBtn;
    @BindView(R.id.community_btn)
    ImageView community_btn;

    @BindView(R.id.select_video_btn)
    ImageButton selectVideoBtn;
    @BindView(R.id.select_audio_btn)
    ImageButton selectAudioBtn;
    @BindView(R.id.take_selfie_btn)
    ImageButton takeSelfieBtn;


    @BindView(R.id.tb_momentStatus)
    ToggleButton momentStatustoggle;

    @BindView(R.id.tb_commentStatus)
    ToggleButton commentStatusToggle;

    @BindView(R.id.tb_suggestFriendsStatus)
    ToggleButton suggestFriendStatus;
    @BindView(R.id.tv_moment_public_status)
    TextView publicMomentStatusTv;
    @BindView(R.id.tv_comment_public_status)
    TextView publicCommentStatusTv;
    @BindView(R.id.tv_suggest_friend_status)
    TextView suggestFriendStatusTv;
    @BindView(R.id.tv_duet_status)
    TextView enableDuteStatusTv;

    @BindView(R.id.tagged_users_names_tv)
    TextView taggedUsersNames;

  @BindView(R.id.refresh24hrs)
    TextView refreshTime;

  @BindView(R.id.tb_duetStatus)
  ToggleButton duetStatusToggle;

  @BindView(R.id.post_duet_togggle)
  ConstraintLayout enableDuetLayout;

    @BindView(R.id.recycler_view_trendingtags)
    RecyclerView recyclerViewAutoSuggestHashes;



    /**
     * Tick interval and total length of the first-run hint CountDownTimer in onCreate; the counter
     * field advances once per tick and selects which hint is shown.
     */
    private static final int COUNTDOUND = 1000;
    private static final int TOTAL_TIME_HINT = 12000;

    /**
     * Filled from the photo picker's "SELECTED_PHOTOS" extra; also handed to galleryIntent and
     * videoIntent as the preselected list.
     */
    ArrayList<String> photoPaths = null;
    ArrayList<String> audioPaths = null;

    File recordedVideo = null;
    /**
     * Request codes compared in onActivityResult. Other codes are written inline: 125 for recorded
     * video, 444 for CameraActivity, 565 for a course, 656 for a community and 676 for the content
     * language.
     */
    private int REQUEST_CAMERA = 0;
    CognitoCachingCredentialsProvider credentialsProvider;
    private int SELECT_FILE = 1;
    private int SELECT_VIDEO = 2;
    private int TAG_USERS = 109;
    private final int PHOTO_EDITOR_REQUEST_CODE = 231;
    private final int GALLARY_VIDEO_SHARE_INTENT = 333;
    private String userChoosenTask;
    FilePickerBuilder pickerBuilder;
    private String newText;
    Validator validator;
    Uri imageUri;
    Bitmap bm = null;
    File cameraFile = null;
    /**
     * Counts ticks of the first-run hint timer: at 4 the video hint replaces the selfie hint, at 8
     * the audio hint follows, at 12 all are hidden. It starts at zero and is not reset.
     */
    public int counter;
    /**
     * Local image files waiting for upload. Position i matches position i in
     * dailyMomentUploadImageArrayList; deletion and the photo editor result index both lists with
     * the same position, so they must be changed together. onDestroy deletes every file still
     * listed.
     */
    ArrayList<File> filestoserver = new ArrayList<>();
    /**
     * Public URLs of uploaded images, appended by upload() as each transfer completes; concat runs
     * the uploads in order, so URLs follow filestoserver order. A non-empty list makes
     * SendDataToServer treat the post as an image or image-plus-audio post.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();
    ArrayList<String> communityicon = new ArrayList<>();
    /**
     * Items shown by DailyMomentsImageNewAdapter, each holding a file path and an upload progress
     * value; kept aligned with filestoserver.
     */
    ArrayList<DailyMomentUploadImage> dailyMomentUploadImageArrayList = new ArrayList<>();
    DailyMomentsImageNewAdapter dailyMomentsImageNewAdapter;
    /**
     * URL of the single uploaded video or audio file, set when transferObserverListener sees
     * COMPLETED.
     */
    String filepathfromaws = null;
    CustomLoader customLoader;

    AutoSuggestedHashTagAdapter autoSuggestedHashTagAdapter;

    /**
     * S3 object key chosen in uploadVideoFile or uploadAudioFile; transferObserverListener appends
     * it to the bucket URL after the transfer completes.
     */
    String file_to_send_aws;

    AutoSuggestHashViewModel autoSuggestHashViewModel;

    AmazonS3Client s3;
    TransferUtility transferUtility;
    MultipleFileUpload upload;
    TransferProgress transferProgress;
    SnackBarUtil snackBarUtil;
    /**
     * Post settings sent by SendDataToServer; all start true to match the toggles that onCreate
     * switches on, and each click handler flips one of them together with its toggle and label.
     */
    boolean setmomentStatus = true, setCommentStatus = true, suggestFriendsStatus = true,setDuetReactions = true;
    /**
     * Filled from the community screen's result (request 656). SendDataToServer parses
     * community_member_count with Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException there.
     */
    String community_id,community_member_count,community_name,community_desc,community_icon;

    Gson gson;
    CurrencyName selectedcurrency = null;
    String courseId;
    boolean isImagePost = false;
    boolean isObjectionablePost;
    Moment moment;
    PrefManager prefManager;
    TransferObserver observer;
    boolean isFromDuet = false;
    /**
     * Counts FAILED states reported to transferObserverListener; the fifth failure stops resuming
     * the transfer.
     */
    int retryCount = 0;
    /**
     * Non-zero while the word being typed is a hashtag. Only zero versus non-zero matters:
     * afterTextChanged's timer queries suggestions when it is non-zero and hides them otherwise.
     * Spaces, newlines and a chosen suggestion reset it to 0.
     */
    int hashTagIsComing = 0;

    String desc = "";
    /**
     * Tokens of the post text from PostClicked, split on single whitespace characters.
     */
    String[] storyDescrition;
    /**
     * Hashtag tokens collected by PostClicked; cleared at the start of each post attempt so
     * retries do not duplicate entries.
     */
    ArrayList<String> hashtags = new ArrayList<>();
    boolean isCameraImageUploading = false;
    ArrayList<File> copiedFilesToDelete = new ArrayList<>();
    /**
     * Configured in onCreate and drawn onto every non-GIF image inside upload() just before its
     * transfer starts.
     */
    WatermarkImage watermarkImage;
    // Hides the suggestions and tracks whether the last word being edited is a hashtag
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // end == 0 means the inserted text is empty (a deletion), and dstart < dend means existing
        // characters are being replaced. The filter runs before the edit is applied, so the words
        // examined are those of the text prior to the change.
        if (end == 0 || dstart < dend) {
            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            String[] words = textEdit.getText().toString().split(" ");
            if (words.length > 0 && words[words.length - 1].startsWith("#") && textEdit.getText().length() != 0) {
                hashTagIsComing++;
            } else {
                hashTagIsComing = 0;
            }
        }
        // Returning source unchanged means the filter never alters what is typed; it exists only
        // for its side effects.
        return source;
    };
    ArrayList<TaggedUser> taggedUsers = new ArrayList<>();
    Service service;
    View view;

    int oldProgressValue = 0;
    Disposable disposable;
    EventBus bus;
    /**
     * The field's Editable; changeTheColor puts spans straight onto it, so onUpdate must reassign
     * it after setText replaces the content.
     */
    Spannable mspanable;
    /**
     * Debounce timer: afterTextChanged cancels the previous one and schedules a new 500 ms task,
     * so only a pause in typing triggers a suggestion query.
     */
    Timer hashTagTimer;

    /**
     * Set when any token contains the reserved tag; PostClicked then refuses to post and shows the
     * block message.
     */
    private boolean hashTagCheck = false;
    File audioFile = null;
    boolean isHealthMoment = false;
    /**
     * Drives which media buttons may open pickers and which upload path checkAndUploadMedia takes;
     * TEXT means no media.
     */
    MOMENTTYPE selectedMoment = MOMENTTYPE.TEXT;

    /**
     * First recorded file path seen from an event. Events repeating that path are ignored;
     * recordVideoClicked and recordAudioClicked reset it to null before a new recording.
     */
    String lastUploadedFilePath = null;
    Uri videoUri;
    int s3FileIndex = 0;
    /**
     * Length reported by the latest accepted recording event; events under 3 are rejected before
     * it is stored.
     */
    int duration = 0;
    boolean isVideoUploading = false;
    boolean isAudioUploading = false;
    TransferObserver videoTransferObserver;
    /**
     * Position of the image sent to the photo editor; the editor result replaces the file and item
     * at this position.
     */
    int editImageIndex = 0;
    /**
     * Set only after the post button found no language; it makes onconfirmClicked continue
     * straight into the upload once a language is chosen.
     */
    boolean postBtnClicked = false;
    /**
     * Action to rerun after the shared permission request succeeds; each requester stores itself
     * or its follow-up here before asking.
     */
    private Runnable onPermissionsGranted;
    /**
     * Setup order matters: the saved locale and night mode are applied before setContentView so
     * inflated views use them, ButterKnife binding must follow setContentView, and listeners, the
     * view model observer and the watermark are prepared before any path that can preload a video
     * or leave for login.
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
        setContentView(R.layout.activity_add_daily_moment);
        ButterKnife.bind(this);
        moment = new Moment();
        MAX_FILES_UPLOAD = 5;
        pickerBuilder = FilePickerBuilder.getInstance();
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) // check if the event is not registered earlier
        {
            bus.register(this);
        }
        isHealthMoment = getIntent().getBooleanExtra("isHealthMoment", false);
        // The filter is installed before the text listeners so its counter update is in place
        // before onTextChanged reads hashTagIsComing.
        textEdit.setFilters(new InputFilter[]{filter});
        mspanable = textEdit.getText();
        momentStatustoggle
                .setToggleOn(true);
        commentStatusToggle
                .setToggleOn(true);
        suggestFriendStatus
                .setToggleOn(true);
        duetStatusToggle
                .setToggleOn();
        // When opened for a duet, the duet setting is hidden and the master video is loaded
        // further down through videoSelected.
        isFromDuet = getIntent().getBooleanExtra("isFromDuet", false);
        if (isFromDuet){
            enableDuetLayout.setVisibility(View.GONE);
        }
        initializeRecyclerView();

        autoSuggestHashViewModel = ViewModelProviders.of(this).get(AutoSuggestHashViewModel.class);
        autoSuggestHashViewModel.init();
        // The community button appears only when the stored user name equals one fixed name,
        // ignoring case.
        if (prefManager.getName().equalsIgnoreCase("CC communities")){
            community_btn.setVisibility(View.VISIBLE);
        }
        else {
            community_btn.setVisibility(View.GONE);
        }

        textEdit.setSelection(textEdit.getText().length());
        // Recolours the whole text in one pass. Each '#' runs to the nearer of the next space or
        // newline after it, to whichever of the two exists, or to the end of the text. In "a #x
        // b\n#y" the first tag spans 2 to 4 (space at 4, newline at 6); the search resumes at 5
        // and finds '#' at 7, where neither exists, so it spans 7 to 9.
        textEdit.addListener(new GoEditTextListener() {
            @Override
            public void onUpdate() {
                Log.e("HERE",":::");
                SpannableString s = new SpannableString( textEdit.getText().toString());

                int start= textEdit.getText().toString().indexOf("#",0);
                while (start!=-1){
                    try {
                        int spaceIndex=textEdit.getText() .toString().indexOf(" ",start+1);
                        int lastindex=textEdit.getText().toString().indexOf("\n",start+1);
                        int finalEnd=0;
                        if (spaceIndex!=-1&&lastindex!=-1){
                            finalEnd=Math.min(spaceIndex,lastindex);
                        }
                        else {
                            finalEnd=Math.max(spaceIndex,lastindex);
                        }
                        if (finalEnd==-1){
                            finalEnd= textEdit.getText().toString().length();
                        }
                        colorSpannable(s, start, finalEnd);
                        // A tag that reaches the end of the text ends the scan; otherwise the next
                        // '#' is searched after the terminating space or newline.
                        if (finalEnd== textEdit.getText().toString().length()){
                            start=-1;
                        }
                        else {
                            start=textEdit.getText().toString().indexOf("#",finalEnd+1);
                        }
                    }
                    catch (Exception e){

                    }
                }
                textEdit.clearComposingText();
                // Replacing the text with the spanned copy moves the cursor, so it is put back at
                // the end below; an edit made mid-text therefore leaves the cursor at the end.
                textEdit.setText(s);
                mspanable = textEdit.getText();


                textEdit.setSelection(textEdit.getText().length());
            }
        });
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // start is where the change begins and count how many characters were inserted. On a
            // deletion at the end, charAt(start) is past the text and throws, so the caught case
            // yields an empty string and the whitespace check below does not fire.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("CHANGED",":"+start+":");

                String lastCharacterOfWord = "";

                //determines whether continuous space or not
                try {
                    lastCharacterOfWord = Character.toString(charSequence.charAt(start));
                    Log.i(getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + lastCharacterOfWord);
                } catch (Exception e) {
                    lastCharacterOfWord = "";
                }

                if (lastCharacterOfWord.equals(" ") || (charSequence.toString().length() == 0) || (lastCharacterOfWord.equals("\n"))) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    hashTagIsComing = 0;
                }
                // When the changed part begins with '#', suggestions are shown only if the last
                // space-separated word is a hashtag, and the inserted range start to start+count
                // gets the blue bold spans.
                if (charSequence.toString().substring(start).startsWith("#")) {
                        recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                        String[] storyDescrition = textEdit.getText().toString().split(" ");
                        if (storyDescrition[storyDescrition.length - 1].startsWith("#") && (textEdit.getText().length() != 0)) {
                            Log.e("SUBSTRING", charSequence.toString().substring(start));
                            changeTheColor(charSequence.toString().substring(start),start, start+ count);
                            hashTagIsComing++;
                        } else {
                            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                            hashTagIsComing = 0;
                        }

                }

                // Whenever the text holds a space or newline, the last token after turning
                // newlines into spaces decides the counter: "hi #fo" keeps it counting, "hi fo"
                // resets it to 0.
                if (charSequence.toString().contains(" ") || charSequence.toString().contains("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    String[] storyDescritions = charSequence.toString().replaceAll("\n", " ").split(" ");
                    if (textEdit.getText().length() > 0 && storyDescritions.length > 0 && (storyDescritions[storyDescritions.length - 1]
                            .startsWith("#") || (storyDescritions[storyDescritions.length - 1].contains("\n")&& storyDescritions[storyDescritions.length - 1].replaceAll("\n","").startsWith("#")))) {
                        hashTagIsComing++;
                    } else {
                        hashTagIsComing = 0;
                    }
                }
                // While a hashtag is being typed, every further change colours its inserted
                // characters, because the exclusive spans do not grow to cover text typed at their
                // edge.
                if (hashTagIsComing != 0) {
                    changeTheColor(charSequence.toString().substring(start),start, start+ count);
                    hashTagIsComing++;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (hashTagTimer != null) {
                    hashTagTimer.cancel();
                }
                hashTagTimer = new Timer();

                // TimerTask.run executes on the Timer's own thread, which is why view changes
                // here, and in initiateAutoSuggestCall, go through runOnUiThread.
                hashTagTimer.schedule(new TimerTask() {
                    @Override
                    public void run(){
                        if(hashTagIsComing!=0) {
                            // split drops trailing empty strings, so "hi #fo " queries "#fo". Text
                            // without any space is sent whole, and initiateAutoSuggestCall then
                            // reduces text with newlines to its last line.
                            if (editable.toString().contains(" ")) {
                                String[]charSequence = editable.toString().replaceAll("\n", " ").split(" ");
                                initiateAutoSuggestCall(charSequence[charSequence.length - 1]);
                            } else {
                                initiateAutoSuggestCall(editable.toString());
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                                    if (recordedVideo != null){
                                        videoThumbLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                }, 500);

                // Runs whenever the field becomes empty, whatever the counter holds: the media
                // strip and any video thumbnail come back, and the placeholder and entry buttons
                // show only if no image file and no video are chosen.
                if ((hashTagIsComing == 0 || hashTagIsComing != 0) && editable.length() == 0){
                   recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    if (recordedVideo != null){
                        videoThumbLayout.setVisibility(View.VISIBLE);
                    }
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    if(filestoserver!=null&&filestoserver .size()>0|| recordedVideo != null) {
                        placeholderImage.setVisibility(View.GONE);
                        hideSelectionButtons();
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                        showSelectionButtons();
                    }
                }
            }
        });


        // Keeps the keyboard open on entry and resizes the layout so the post button and media
        // strip stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // A non-empty result is copied into a new list before submitList, so the adapter's differ
        // receives a fresh list instance. An empty result clears the suggestions and restores the
        // media view, with the placeholder shown only when there are no images and no text.
        autoSuggestHashViewModel.getTendingHashes().observe(this, new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(final List<TrendingHashTagModel> trendingHashTagModels) {
                if (autoSuggestedHashTagAdapter != null && trendingHashTagModels.size() > 0) {
                    // Uses Android Async Differ to Add The New Data
                    autoSuggestedHashTagAdapter.submitList(new ArrayList<>(trendingHashTagModels));
                } else {
                    trendingHashTagModels.clear();
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();

                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    if (filestoserver!=null&&filestoserver .size()>0||(!(textEdit.getText().length() == 0))) {
                        placeholderImage.setVisibility(View.GONE);
                        hideSelectionButtons();
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                        showSelectionButtons();
                    }
                }
            }
        });

        // The watermark sits at x 0.75, y 0.95 with alpha 180, and is applied by upload() to each
        // non-GIF image.
        watermarkImage = new WatermarkImage(this, R.drawable.cc_image_watermark);
        watermarkImage.setPositionX(0.75);
        watermarkImage.setPositionY(0.95);
        watermarkImage.setImageAlpha(180);

        if (isFromDuet){
            videoSelected();
        }

        // A logged-out user is sent to login in a cleared task; this activity's setup below still
        // runs.
        if (prefManager.getUserLoggedIn()) {
            checkIsFromIntent();
        } else {
            Intent intent = new Intent(this, MobileLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        checkCoursePostAccess();
        animateButtons();


        // The hint flag is written on every tick, so the hints appear only once even if the screen
        // closes before the timer ends.
        if(!prefManager.getAddpostHintStatus()){
            linear_selfie_hint.setVisibility(View.VISIBLE);
            linear_video_hint.setVisibility(View.GONE);
            linear_audio_hint.setVisibility(View.GONE);
            new CountDownTimer(TOTAL_TIME_HINT, COUNTDOUND) {
                @Override
                public void onTick(long millisUntilFinished) {
                    prefManager.setAddpostHintStatus(true);

                    if(counter==4){
                        linear_selfie_hint.setVisibility(View.GONE);
                        linear_audio_hint.setVisibility(View.GONE);
                        linear_video_hint.setVisibility(View.VISIBLE);
                    } if(counter==8) {
                        linear_selfie_hint.setVisibility(View.GONE);
                        linear_video_hint.setVisibility(View.GONE);
                        linear_audio_hint.setVisibility(View.VISIBLE);
                    }
                    if(counter==12){
                        linear_selfie_hint.setVisibility(View.GONE);
                        linear_video_hint.setVisibility(View.GONE);
                        linear_audio_hint.setVisibility(View.GONE);

                    }
                    counter++;
                }

                @Override
                public void onFinish() {
                    linear_selfie_hint.setVisibility(View.GONE);
                    linear_video_hint.setVisibility(View.GONE);
                    linear_audio_hint.setVisibility(View.GONE);
                }
            }.start();
        }

        else {
            linear_selfie_hint.setVisibility(View.GONE);
            linear_video_hint.setVisibility(View.GONE);
            linear_audio_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the backend whether this user may attach a course; a success field of true shows the
     * course button and anything else hides it. A failed request changes nothing, leaving the
     * button as the layout defines it.
     */
    private void checkCoursePostAccess(){

        String url = "https://backend.example/api/cc-recommendation/course/checkCourseAdmin?userID=" + prefManager.getUserid();
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.has("success") && response.getBoolean("success")){
                        showCourseIcon();
                    } else {
                        hideCourseIcon();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    /**
     * Both spans are exclusive at both ends, so characters typed at either edge stay uncoloured
     * until changeTheColor or the next onUpdate pass adds spans for them.
     */
    public void colorSpannable(Spannable spannable, int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Vertical list of suggested hashtags; item taps come back to onTagClick through the listener
     * this activity provides.
     */
    private void initializeRecyclerView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(getApplicationContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewAutoSuggestHashes.setLayoutManager(linearLayoutManager);
        recyclerViewAutoSuggestHashes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashes.setAdapter(autoSuggestedHashTagAdapter);
    }

    private void initiateAutoSuggestCall(final String hashTag) {
        // This runs from the timer thread, so the views and the view model, whose page reset must
        // run on the main thread, are reached through runOnUiThread.
        String toBeQueried = hashTag;
        // A query containing a newline is narrowed to the field's last line: for "a\n#fo" the
        // query becomes "#fo".
        if (hashTag.contains("\n")){
            String[] values = textEdit.getText().toString().split("\n");
            toBeQueried = values[values.length-1];
        }
        final String query = toBeQueried;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                videoThumbLayout.setVisibility(View.GONE);
                if (hashTagIsComing != 0) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                }
                placeholderImage.setVisibility(View.GONE);
                hideSelectionButtons();
                autoSuggestHashViewModel.initiateApiCall(query);
            }
        });
    }


    /**
     * Only sets the window's soft-input mode to always hidden; a null activity is ignored.
     */
    public static void hideKeyboard(Activity context) {
        if (context == null)
            return;
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Adds blue bold spans on mspanable from start to end, the range of characters onTextChanged
     * reported as inserted.
     */
    private void changeTheColor(String charSequence, int start, int end) {
        Log.e("START","::"+start+"SPAN::"+mspanable.length()+"LENGTH::"+textEdit.getText().length());
        Log.e("END","::"+end+mspanable.length());
        mspanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mspanable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Replaces the partial hashtag at the end of the text with the chosen one and appends a space.
     * For "hi #fo" choosing "#food": the last space is at 2, the token "#fo" starts at 3 with '#'
     * at offset 0, so similarIndex 3 lies after the space and 3 to the end is replaced, giving "hi
     * #food ".
     */
    @Override
    public void onTagClick(String hashTagSelected, String hashTagEntered, String userId, String retailerId) {

        String[]storyDescritions = textEdit.getText().toString().split(" ");
        if (storyDescritions.length>0&&textEdit.getText().toString().contains(" ")){
            // Replacing the whole last token with the selection always yields the selection itself
            // when the token is non-empty.
            String hashTag = storyDescritions[storyDescritions.length-1].replace(storyDescritions[storyDescritions.length-1],hashTagSelected);
            // The last space-separated token can hold a newline, as in "hi a\n#fo": the newline is
            // at 4 and '#' at 5, so the replacement starts after the newline, giving "hi a\n#food
            // ".
            if (storyDescritions[storyDescritions.length-1].contains("\n")){
                int index = textEdit.getText().toString().lastIndexOf("\n");
                int lastIndex = textEdit.getText().toString().lastIndexOf(storyDescritions[storyDescritions.length-1]);
                int similarCharacterIndex = storyDescritions[storyDescritions.length-1].indexOf("#");
                Editable text = textEdit.getEditableText();
                if (similarCharacterIndex!=-1){
                    int similarIndex = lastIndex+similarCharacterIndex;
                    if (index < similarIndex){
                        text.replace(index+1, textEdit.length(), hashTag);
                    } else {
                        text.replace(similarIndex, textEdit.length(), hashTag);
                    }
                } else {
                    text.replace(index+1, textEdit.length(), hashTag);
                }
                text.append(" ");
                hashTagIsComing = 0;
                recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            } else {
                Editable text = textEdit.getEditableText();
                int index = textEdit.getText().toString().lastIndexOf(" ");
                int lastIndex = textEdit.getText().toString().lastIndexOf(storyDescritions[storyDescritions.length-1]);
                int similarCharacterIndex = storyDescritions[storyDescritions.length-1].indexOf("#");
                if (similarCharacterIndex!=-1){
                    int similarIndex = lastIndex+similarCharacterIndex;
                    if (index < similarIndex){
                        text.replace(index+1, textEdit.length(), hashTag);
                    } else {
                        text.replace(similarIndex, textEdit.length(), hashTag);
                    }
                } else {
                    text.replace(index+1, textEdit.length(), hashTag);
                }
                text.append(" ");
                hashTagIsComing = 0;
                recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            }
        } else {
            // With no space in the text, the replacement starts where the view model's recorded
            // entered text last occurs, so "#fo" becomes "#food ".
            int index = textEdit.getText().toString().lastIndexOf(autoSuggestHashViewModel.getHashTagEntered());
            newText = hashTagSelected;
            Editable text = textEdit.getEditableText();
            text.replace(index, textEdit.getText().length(), newText);
            text.append(" ");
            hashTagIsComing = 0;
            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        }
        // After a choice the placeholder and entry buttons return only when there are no images
        // and the text is empty; otherwise the buttons stay hidden.
        if (filestoserver != null && filestoserver.size() > 0 || (!(textEdit.getText().length() == 0))) {
            placeholderImage.setVisibility(View.GONE);
            hideSelectionButtons();
        } else {
            placeholderImage.setVisibility(View.VISIBLE);
            showSelectionButtons();
            recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
            if (recordedVideo != null){
                videoThumbLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Photos may be added while the post is text, image or audio; with a video chosen, only an
     * informational dialog opens.
     */
    @OnClick(R.id.cam_img)
    public void CameraClicked() {
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        if (selectedMoment == MOMENTTYPE.TEXT || selectedMoment == MOMENTTYPE.IMAGE || selectedMoment == MOMENTTYPE.AUDIO) {
            getpermission();
        } else {
            open();
        }
    }

    /**
     * Stores itself as the continuation, so after permission is granted it runs again and this
     * time shows the dialog. Only storage is checked, but both camera and storage are requested
     * and both must be granted to continue.
     */
    @OnClick(R.id.take_selfie_btn)
    public void showSelfieDialog() {
        onPermissionsGranted = this::showSelfieDialog;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSIONS_MULTIPLE_REQUEST);

        } else {
            TakeSelfieDialog takeSelfieDialog = new TakeSelfieDialog(this, this);
            takeSelfieDialog.show();
            takeSelfieDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    /**
     * Opens the choice between recording audio and picking a file; the dialog reports back through
     * onRecordAudioClicked or onSelectAudioFromLibraryClicked.
     */
    @OnClick(R.id.select_audio_btn)
    public void showAudioDialog() {
        SelectAudioDialog selectAudioDialog = new SelectAudioDialog(this, this);
        selectAudioDialog.show();
        selectAudioDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.select_video_btn)
    public void selectVideoBtnClicked() {
        getVideoPermission();
    }

    /**
     * A video may be chosen only while the post is text or already video; with images or audio,
     * only the informational dialog opens.
     */
    @OnClick(R.id.video_img)
    public void GalleryClicked() {
        if (selectedMoment == MOMENTTYPE.TEXT || selectedMoment == MOMENTTYPE.VIDEO) {
            getVideoPermission();
        } else {
            videoClicked();
        }
    }

    /**
     * Audio is allowed for text or audio posts, and for an image post holding exactly one image;
     * checkAndUploadMedia then uploads that image and the audio together.
     */
    @OnClick(R.id.record_img)
    public void RecordClicked() {
        if (selectedMoment == MOMENTTYPE.TEXT || selectedMoment == MOMENTTYPE.AUDIO || (selectedMoment == MOMENTTYPE.IMAGE && filestoserver.size() == 1)) {
            displayAudioSelectionmenu();
        } else {
            videoClicked();
        }
    }

    /**
     * Sends the IDs of users already tagged so the list opens with them selected; the chosen users
     * return as JSON under request code TAG_USERS.
     */
    @OnClick(R.id.tag_layout)
    public void tagClicked(){
        Intent intent = new Intent(this, TagUsersListActivity.class);
        ArrayList<String> preSelectedUsers = new ArrayList<>();
        for (TaggedUser user: taggedUsers) {
            preSelectedUsers.add(user.getUserID());
        }
        intent.putStringArrayListExtra("selectedIDs", preSelectedUsers);
        startActivityForResult(intent, TAG_USERS);
    }
    @OnClick(R.id.tag_names_close_btn)
    public void clearTaggedUsers(){
        taggedUsers.clear();
        taggedUsersClearBtn.setVisibility(View.GONE);
        taggedUsersNames.setVisibility(View.GONE);
    }
    @OnClick(R.id.close_selfie_hint)
    public void CloseSelfieHint(){
        linear_selfie_hint.setVisibility(View.GONE);
    }
    @OnClick(R.id.close_video_hint)
    public void CloseVideoHint(){
        linear_video_hint.setVisibility(View.GONE);
    }
    @OnClick(R.id.close_audio_hint)
    public void CloseAudioHint(){
        linear_audio_hint.setVisibility(View.GONE);
    }

    /**
     * Sets the JVM default locale and writes the saved language into the resources' own
     * Configuration, so strings loaded after this call come from that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


    }

    /**
     * Each message creates a new SnackBarUtil over mainLayout and keeps it in snackBarUtil,
     * replacing the previous one.
     */
    private void displaySnackBarUtil(String msg){
        snackBarUtil = new SnackBarUtil(this, mainLayout, msg);
    }


    /**
     * Flips the public-visibility setting together with its toggle and yes/no label;
     * SendDataToServer reads only the boolean.
     */
    @OnClick(R.id.moment_status_toggle_lay)
    public void visibleToPublic() {
        if (!setmomentStatus) {
            setmomentStatus = true;
            momentStatustoggle
                    .toggleOn();
            publicMomentStatusTv.setText(getString(R.string.yes));
        } else {
            setmomentStatus = false;
            momentStatustoggle
                    .toggleOff();
            publicMomentStatusTv.setText(getString(R.string.no));

        }

    }


    /**
     * Same flip pattern for public comments, read by SendDataToServer as setCommentStatus.
     */
    @OnClick(R.id.comment_status_toggle_lay)
    public void commentsToPublic() {
        if (!setCommentStatus) {
            setCommentStatus = true;
            commentStatusToggle
                    .toggleOn();
            publicCommentStatusTv.setText(getString(R.string.yes));
        } else {
            setCommentStatus = false;
            commentStatusToggle
                    .toggleOff();
            publicCommentStatusTv.setText(getString(R.string.no));
        }

    }


    /**
     * Same flip pattern for friend suggestions, sent as the suggestion status.
     */
    @OnClick(R.id.suggest_friend_toggle_lay)
    public void suggestFriendsPublic() {
        if (!suggestFriendsStatus) {
            suggestFriendsStatus = true;
            suggestFriendStatus
                    .toggleOn();
            suggestFriendStatusTv.setText(getString(R.string.yes));
        } else {
            suggestFriendsStatus = false;
            suggestFriendStatus
                    .toggleOff();
            suggestFriendStatusTv.setText(getString(R.string.no));
        }

    }


      /**
       * Same flip pattern for duet reactions; the layout holding it is hidden for duet posts and
       * when the video is removed.
       */
      @OnClick(R.id.duet_status_toggle_lay)
      public void enableDuetsClicked() {
        if (!setDuetReactions) {
          setDuetReactions = true;
            duetStatusToggle
                    .toggleOn();
          enableDuteStatusTv.setText(getString(R.string.yes));
        } else {
          setDuetReactions = false;
          duetStatusToggle
                    .toggleOff();
          enableDuteStatusTv.setText(getString(R.string.no));
        }

      }

    public void showCourseIcon() {
        courseBtn.setVisibility(View.VISIBLE);
    }

    public void hideCourseIcon() {
        courseBtn.setVisibility(View.GONE);
    }

    /**
     * Bound to both the course button and the small clear button. With a course attached it asks
     * for confirmation and then clears courseId and restores the icon; with none it opens the
     * course list for request 565.
     */
    @OnClick({R.id.course_btn, R.id.close_reply_btn})
    public void courseBtnClicked() {
        if (courseId != null) {
            final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this, R.style.AlertBuilderTheme);
            alertDialog.setTitle(getString(R.string.confirm));
            alertDialog.setMessage(R.string.remove_hint);
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    courseId = null;
                    courseBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_online_course));
                    clearCourseBtn.setVisibility(View.GONE);
                }
            });
            alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.create().show();
        } else {
            Intent intent = new Intent(this, CoursesListActivity.class);
            startActivityForResult(intent, 565);
        }
    }

    /**
     * With a community chosen it asks before clearing community_id; otherwise it opens the
     * community screen for request 656 with a "post" flag.
     */
    @OnClick({R.id.community_btn})
    public void communityBtnClicked() {
        if (community_id != null) {
            final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this, R.style.AlertBuilderTheme);
            alertDialog.setTitle(getString(R.string.confirm));
            alertDialog.setMessage(R.string.remove_hint);
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    community_id = null;
                    community_btn.setImageDrawable(getResources().getDrawable(R.drawable.ic_community_member));
                }
            });
            alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.create().show();
        } else {
            Intent intent = new Intent(this, PostCommunityActivity.class);
            intent.putExtra("post","true");
            startActivityForResult(intent, 656);
        }
    }
    @OnClick(R.id.img_close)
    public void CloseClicked() {
        finish();
    }

    /**
     * Returns the post to text with no video. The recorded file is not deleted, and the upload
     * mode flags are left as they were.
     */
    @OnClick(R.id.video_close_btn)
    public void deleteVideoClicked(){
        selectedMoment = MOMENTTYPE.TEXT;
        recordedVideo = null;
        videoThumbLayout.setVisibility(View.GONE);
        placeholderImage.setVisibility(View.VISIBLE);
        showSelectionButtons();
        enableDuetLayout.setVisibility(View.GONE);
    }

    /**
     * Plays MasterProcessorFragment's master video file, not recordedVideo; the two are the same
     * only when the video came through videoSelected.
     */
    @OnClick(R.id.video_play_btn)
    public void playVideoClicked(){
        Intent intent = new Intent(this, FullpageVideoPlayer.class);
        intent.putExtra("video_path", MasterProcessorFragment.Companion.getMasterVideoFile().getPath());
        intent.putExtra("isDownloaded", true);
        intent.putExtra("title", "Video");
        startActivity(intent);
    }

    /**
     * Tokenises the text on single whitespace characters, so consecutive spaces produce empty
     * tokens. Tokens starting with '#' go into hashtags; any token containing the reserved tag, in
     * any case, blocks the post.
     */
    @OnClick(R.id.post_tv)
    public void PostClicked() {
        hashtags.clear();
        hashTagCheck = false;
        postTv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        storyDescrition = textEdit.getText().toString().split("\\s|\\n");
        for (String substring : storyDescrition){
            Log.e("SPLIT", "::" + substring);
        }
        if (storyDescrition.length != 0) {
            for (int i = 0; i < storyDescrition.length; i++) {
                Log.e(getClass().getSimpleName(), "" + storyDescrition[i]);
                if (!storyDescrition[i].startsWith("#")) {
                    desc = storyDescrition[i];
                } else {
                    if (storyDescrition[i].toLowerCase().contains("#citizenchat")||storyDescrition[i].toLowerCase().contains("#citizen chat")){
                       hashTagCheck=true;
                    }
                  if (storyDescrition[i].contains("\n")){
                      hashtags.add(storyDescrition[i].replaceAll("\n", System.getProperty("line.terminator")));
                  }
                  else {
                      hashtags.add(storyDescrition[i]);
                  }
                }
            }
            Log.e(getClass().getSimpleName(), "desc" + desc + new Gson().toJson(hashtags));
            for (String tag:hashtags
                    ) {
                Log.e(getClass().getSimpleName(), "\nhashtags::" + tag);

            }
        } else {
            if (storyDescrition.length > 0&&(storyDescrition[0].equalsIgnoreCase("#citizenchat")||storyDescrition[0].equalsIgnoreCase("#citizen chat"))) {
              hashTagCheck=true;
            }
            if (storyDescrition.length > 0) {
                hashtags.add(storyDescrition[0]);
            }

        }
        // An unblocked post needs a language. Without one, a message appears and a second later
        // the language screen opens with postBtnClicked set, so onconfirmClicked resumes the
        // upload after the choice.
        if (!hashTagCheck) {
            if (userSelectedLanguageID == null) {
                postTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                displaySnackBarUtil("For better user reach, please select the content’s language.");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        postBtnClicked = true;
                        onselectLangBtnClicked();
                    }
                }, 1000);
            } else {
                checkAndUploadMedia();
            }
        } else {
            postTv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            displaySnackBarUtil(getResources().getString(R.string.block_hash_tag));
        }
    }

    /**
     * IMAGE and AUDIO both start the RxJava image chain; for audio, its onComplete hands over to
     * uploadFileToServer, and an empty image list completes at once. VIDEO goes straight to the
     * single-file upload and TEXT sends immediately. MIXED has no case, so nothing is uploaded or
     * sent for it.
     */
    public void checkAndUploadMedia(){
        switch (selectedMoment){
            case IMAGE:
            case AUDIO:
                credentialsProvider();
                setTransferUtility();
                s3FileIndex = 0;
                uploadMultipleFiles();
                break;
            case VIDEO:
                uploadFileToServer();
                break;
            case TEXT:
                SendDataToServer();
                break;
        }
    }


    /**
     * Builds the Moment and posts it. With a community chosen, the visible text is replaced by the
     * community description and the community's icon and name are used as author. The story type
     * follows the uploads: image URLs give IMAGE, or AUDIO when audio was uploaded too; a single
     * file URL gives VIDEO or AUDIO; nothing uploaded gives TEXT.
     */
    public void SendDataToServer() {
        String userType = prefManager.getUserType();
        if (community_id != null) {
            textEdit.setText(""+community_desc);
            moment.setCommunityID(community_id);
            // The member count arrives as a string from the community screen and must be numeric
            // here.
            moment.setCommunityMemberCount(Integer.parseInt(community_member_count));
            moment.setUrlToImage(community_icon);
            moment.setAuthor(community_name);
        }
        else {
            moment.setUrlToImage(prefManager.getUser_profile_pic());
            moment.setAuthor(prefManager.getName());
        }
        moment.setStoryDescrp(textEdit.getText().toString());
        moment.setPublicStory(setmomentStatus);
        moment.setEnableDuetReaction(setDuetReactions);
        moment.setEnablePublicComments(setCommentStatus);
        moment.setSuggestionStatus(suggestFriendsStatus);
        moment.setUserID(prefManager.getUserid());
        moment.setCcUserID(prefManager.getCCUserid());
        moment.setTypeof_user(userType);
        moment.setProfileThumbnail(prefManager.getProfileThumbnail());
        moment.setUser_Countryofresidencename(prefManager.getSelectedCountryName());
        moment.setCityname(prefManager.getSelectedCityName());
        if (hashtags != null && hashtags.size() > 0) {
            moment.setHashtags(hashtags);
        }

        if(taggedUsers.size() >0){
            moment.setTaguserList(taggedUsers);
        }


        moment.setAvailable_towork(prefManager.getAvailabilityToWork());
        moment.setLookForJobStatus(prefManager.getLookingForStatus());
        moment.setOfflineStatus(prefManager.getGlobalNotificationOfflineStatus());
        moment.setRelationshipStatus(prefManager.getRelationStatus());
        moment.setBestStoryStatus(prefManager.getBestStoryStatus());
        moment.setFinancialSupportStatus(prefManager.getFinancialSupportStatus());
        moment.setBusinessPartnerStatus(prefManager.getBusinessPartnerStatus());
        moment.setProductSellingStatus(prefManager.getProductSellingStatus());

        if (userSelectedLanguageID!= null){
            moment.setLanguageID(userSelectedLanguageID);
            moment.setLanguageName(userSelectedLanguageName);
        }
        if (userSelectedCategoryID != null) {
            moment.setStoryCategoryID(userSelectedCategoryID);
            moment.setStoryCategoryName(userSelectedcategoryName);
        }
        if (prefManager.isPremiumProfile()) {
            moment.setAccountType("Premium");
        }
        if (userType.equals("HR")) {
            moment.setCompanyID(prefManager.getCompanyId());
        }
        if (courseId != null){
            moment.setCourseId(courseId);
        }
        if (filepathfromawslist != null && filepathfromawslist.size() > 0) {
            moment.setStoryImageUrl(filepathfromawslist);
            if (isAudioUploading) {
                ArrayList<String> audioUrl = new ArrayList<>();
                audioUrl.add(filepathfromaws);
                moment.setStoryVideoUrl(audioUrl);
                moment.setStoryType("AUDIO");
            } else {
                moment.setStoryType("IMAGE");
            }
        } else if (filepathfromaws != null && filepathfromaws.length() > 0) {
            ArrayList<String> videoUrl = new ArrayList<>();
            videoUrl.add(filepathfromaws);
            moment.setStoryVideoUrl(videoUrl);
            if (isAudioUploading) {
                moment.setStoryType("AUDIO");
            } else {
                moment.setStoryType("VIDEO");
            }

        } else {
            // A text-only post needs more than 50 characters after trimming: 50 is rejected and 51
            // passes. On rejection the post button comes back.
            if (textEdit.getText().toString().trim().length() <= 50) {
                postTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Please enter at least 50 characters", Toast.LENGTH_SHORT).show();
                return;
            }
            moment.setStoryType("TEXT");
        }


        try {
            // The JSON body is Gson's serialisation of Moment, so the field names sent follow
            // Moment's Gson mapping.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(moment));
            Log.e("INPUT", jsonObject.toString());
            // Success shows a confirmation and closes through closeActivityOnSuccess; failure
            // dismisses the loader and finishes without a message or result.
            ApiService.getInstance().addMoment(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    String message = isHealthMoment ? "Added Health Tip Successfully" : "Added Moment Successfully";
                    Toast.makeText(AddDailyMomentActivity.this, message, Toast.LENGTH_SHORT).show();
                    closeActivityOnSuccess();
                }

                @Override
                public void onFailure(Exception exception) {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    finish();
                }

            }, isHealthMoment);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores displaymenu as the continuation before checking storage access, so a later grant
     * opens the photo menu.
     */
    public void getpermission() {
        onPermissionsGranted = this::displaymenu;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSIONS_MULTIPLE_REQUEST);

        } else {
            displaymenu();
        }
    }

    /**
     * When this screen is the root of its task there is nothing behind it, so it starts
     * NavigationActivity; otherwise it reports RESULT_OK to the caller and finishes.
     */
    private void closeActivityOnSuccess() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, NavigationActivity.class));
            finish();
        } else {
            setResult(RESULT_OK, new Intent());
            super.finish();
        }
    }


    /**
     * Index 0 is the camera and index 1 storage, matching the order in every requestPermissions
     * call here; both must be granted. With no stored continuation it falls back to the photo
     * menu.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                boolean storageAccepted = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

                boolean cameraAccepted = grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED ? false : true;
                if (storageAccepted && cameraAccepted) {
                    if (onPermissionsGranted != null) {
                        onPermissionsGranted.run();
                    } else {
                        displaymenu();
                    }
                } else {
                    displaySnackBarUtil(getString(R.string.Permission_Denied));
                }
                break;
        }
    }

    private void displaymenu() {

        // This is an equality check against the cap. MAX_FILES_UPLOAD is 5 for images and becomes
        // 1 once audio is chosen. onCreate resets it to 5 for each new instance of this activity.
        if (filestoserver.size() == MAX_FILES_UPLOAD) {
            Toast.makeText(AddDailyMomentActivity.this, getString(R.string.maximum_reached), Toast.LENGTH_SHORT).show();
        } else {

            final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                    getString(R.string.Cancel)};

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDailyMomentActivity.this, R.style.AlertBuilderTheme);
            builder.setTitle(getString(R.string.Add_Photo));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The camera or gallery starts only when Utilities.checkPermission returns
                    // true; otherwise the choice is recorded in userChoosenTask and nothing opens.
                    boolean result = Utilities.checkPermission(AddDailyMomentActivity.this);

                    if (items[item].equals(getString(R.string.Take_Photo))) {
                        userChoosenTask = getString(R.string.Take_Photo);
                        if (result)
                            cameraIntent();

                    } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                        userChoosenTask = getString(R.string.Choose_from_Library);
                        if (result)
                            galleryIntent();

                    } else if (items[item].equals(getString(R.string.Cancel))) {
                        dialog.dismiss();
                    }
                }


            });

            builder.show();
        }
    }

    /**
     * Stores itself as the continuation, so after a grant it reruns and opens CameraActivity. Its
     * video returns through the result-code test for 444 at the end of onActivityResult.
     */
    private void getVideoPermission() {
        onPermissionsGranted = this::getVideoPermission;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSIONS_MULTIPLE_REQUEST);

        } else {
            startActivityForResult(new Intent(this, CameraActivity.class), 444);
        }
    }

    /**
     * Menu of recording a video, picking one from the library, or cancelling; the first two run
     * only when Utilities.checkPermission returns true.
     */
    private void displayVideoSelectionmenu() {

        final CharSequence[] items = {getString(R.string.record_video), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDailyMomentActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_video));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(AddDailyMomentActivity.this);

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
     * Menu of recording audio, picking a file, or cancelling, gated by Utilities.checkPermission
     * like the other menus.
     */
    private void displayAudioSelectionmenu() {

        final CharSequence[] items = {getString(R.string.record_audio), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDailyMomentActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_audio));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(AddDailyMomentActivity.this);

                if (items[item].equals(getString(R.string.record_audio))) {
                    userChoosenTask = getString(R.string.record_audio);
                    if (result) {
                        recordAudioClicked();
                    }

                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result) {
                        openGalleryAudioFiles();
                    }

                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }


        });

        builder.show();


    }

    @Subscribe
    public void onEvent(final AudioRecordedEvent audioRecordedEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (audioRecordedEvent.getDuration() >= 3) {

                    duration = audioRecordedEvent.getDuration();

                    if (lastUploadedFilePath==null){
                        lastUploadedFilePath = audioRecordedEvent.getFilePath();
                        setAudioUploadConfig(audioRecordedEvent.getFilePath());
                    } else if (!lastUploadedFilePath.equals(audioRecordedEvent.getFilePath())) {
                        setAudioUploadConfig(audioRecordedEvent.getFilePath());
                    }

                } else {
                    Toast.makeText(AddDailyMomentActivity.this, getString(R.string.Please_record_for_three_seconds_minimum), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Registers the recorded file in MediaStore's audio table with its path as both data and
     * title, then switches the post to audio with a one-file cap. The audio layout appears only if
     * the file is non-empty.
     */
    public void setAudioUploadConfig(String uri) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, uri);
        values.put(MediaStore.MediaColumns.TITLE, uri);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/acc");
        values.put(MediaStore.Audio.Media.ARTIST, "CitizenChat");
        values.put(MediaStore.MediaColumns.DATA, uri);
        getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        isVideoUploading = false;
        isAudioUploading = true;
        selectedMoment = MOMENTTYPE.AUDIO;
        // Audio limits the post to one file. onCreate restores the image limit for later
        // instances.
        MAX_FILES_UPLOAD = 1;
        audioFile = new File(uri);
        LoggerHelper.e("AUDIORECORDER", "FILE SIZE" + audioFile.length());
        if (audioFile.length() > 0) {
            audioLayout.setVisibility(View.VISIBLE);
            placeholderImage.setVisibility(View.GONE);
            hideSelectionButtons();
        }
    }

    /**
     * File picker restricted to one file with an .mp3, .wav or .aac extension; images, videos and
     * documents are disabled, and the result comes back as REQUEST_CODE_DOC under "SELECTED_DOCS".
     */
    public void openGalleryAudioFiles() {
        audioPaths = new ArrayList<>();
        String[] audioExtensions = {".mp3", ".wav", ".aac"};
        pickerBuilder
                .setMaxCount(1)
                .setSelectedFiles(audioPaths)
                .showFolderView(true)
                .setActivityTheme(R.style.LibAppTheme)
                .addFileSupport("AUDIO", audioExtensions)
                .enableDocSupport(false)
                .enableVideoPicker(false)
                .enableImagePicker(false)
                .pickFile(this);
    }

    /**
     * Creates a temporary file only to reserve a unique path, deletes it so the camera app writes
     * a fresh file there, and passes a FileProvider URI as the output. If createTemporaryFile
     * returns null, the delete call throws and the catch shows the storage message instead.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File dest = null;
        try {
            dest = createTemporaryFile("picture", ".jpg");
            dest.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }


        // The provider authority is the package name plus ".provider"; it has to match the
        // authority declared for FileProvider.
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", dest);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * Temporary files go to a hidden ".temp" folder under external storage, which is created when
     * missing; an IOException returns null.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = null;
        tempDir = Environment.getExternalStorageDirectory();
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
     * Starts the multi-photo picker with only the slots left under MAX_FILES_UPLOAD; results
     * arrive as FilePickerBuilder.REQUEST_CODE_PHOTO.
     */
    public void galleryIntent() {
        photoPaths = new ArrayList<>();
        pickerBuilder
                .setMaxCount(MAX_FILES_UPLOAD - filestoserver.size())
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .pickPhoto(this);
    }


    /**
     * Single video pick with the SELECT_VIDEO request code; the chosen path is passed to
     * showVideoTrimmer.
     */
    public void videoIntent() {
        pickerBuilder
                .setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(false)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .pickPhoto(this, SELECT_VIDEO);
    }


    /**
     * The crop output is always selectedImage.png in the cache directory, so each crop overwrites
     * the last; the UCrop result branch copies it to a uniquely named file before use.
     */
    public void openUCropper(Uri uri) {
        String fileExtension = ".png";
        String destinationFileName = "selectedImage" + fileExtension;

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withOptions(options)
                .start(this);
    }


    /**
     * The capture intent's data is not used; the photo is at imageUri, set by cameraIntent before
     * the camera started.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            // Choosing a video discards any chosen images and their URLs before the path goes to
            // showVideoTrimmer.
            if (requestCode == SELECT_VIDEO) {
                filepathfromawslist.clear();
                dailyMomentUploadImageArrayList.clear();
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                String filePathFromGallery = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
                showVideoTrimmer(filePathFromGallery);
            } else if (requestCode == GALLARY_VIDEO_SHARE_INTENT) {
            }
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
            else if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {

                videoThumbLayout.setVisibility(View.GONE);
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onMultiSelectPhotosFromGalleryResult();


            }
            else if (requestCode == UCrop.REQUEST_CROP) {
                setImageTypeMoment();
                File cameraFile = null;
                try {
                    cameraFile = copyFileToPictures(UCrop.getOutput(data));
                } catch (Exception e) {
                    e.printStackTrace();
                    cameraFile = new File(UCrop.getOutput(data).getPath());
                }
                refreshGallery(cameraFile);
                compressImage(cameraFile);
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_DOC) {
                MAX_FILES_UPLOAD = 1;
                audioPaths = new ArrayList<>();
                audioPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (audioPaths.size() > 0) {
                    audioFile = new File(audioPaths.get(0));
                    isVideoUploading = false;
                    isAudioUploading = true;
                    selectedMoment = MOMENTTYPE.AUDIO;
                    audioLayout.setVisibility(View.VISIBLE);
                    placeholderImage.setVisibility(View.GONE);
                    hideSelectionButtons();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());

            } else if (requestCode == 125) {
                String filePathFromGallery = data.getStringExtra("filePath");
                filepathfromawslist.clear();
                dailyMomentUploadImageArrayList.clear();
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                showVideoTrimmer(filePathFromGallery);
            }
            else if (requestCode == 676) {
                String languageID = data.getStringExtra("selectLanguageID");
                String languageName = data.getStringExtra("selectLanguageName");
                onconfirmClicked(languageID, languageName);
            }else if (requestCode == PHOTO_EDITOR_REQUEST_CODE) {
                if (data != null) {
                    boolean isImageEdited = data.getBooleanExtra("is_image_edited", false);
                    if (isImageEdited) {
                        Log.e("PHOTO_EDIT", "SUCCESSFUL");
                        Log.e("PHOTO_EDIT", "OUTPUT: " + data.getStringExtra("output_path"));
                        try {
                            removeFile(filestoserver.get(editImageIndex));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        filestoserver.set(editImageIndex, new File(data.getStringExtra("output_path")));
                        dailyMomentUploadImageArrayList.get(editImageIndex).setFilePath(data.getStringExtra("output_path"));
                        dailyMomentsImageNewAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == TAG_USERS) {
                String friends = data.getStringExtra("selectedfriends");

                Gson gson = new Gson();
                taggedUsers = gson.fromJson(friends, new TypeToken<List<TaggedUser>>(){}.getType());
                String taggedUserNames = "";
                for (TaggedUser taggedUser :
                        taggedUsers) {
                    taggedUserNames = taggedUserNames + taggedUser.getUser_Name() + ",";
                }
                if (taggedUserNames.length() > 0) {
                    taggedUserNames = taggedUserNames.substring(0, taggedUserNames.length() - 1);
                    taggedUsersNames.setText(taggedUserNames);
                    taggedUsersNames.setVisibility(View.VISIBLE);
                    taggedUsersClearBtn.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 565){

          courseId = data.getStringExtra("courseId");
          if (courseId != null){
                    courseBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_online_course_selected));
                    clearCourseBtn.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 656) {
              community_id= data.getStringExtra("communityID");
              community_member_count= data.getStringExtra("communitymember");
              community_name= data.getStringExtra("community_name");
              community_desc= data.getStringExtra("community_desc");
              community_icon= data.getStringExtra("community_icon");
                if (community_id != null) {
                    community_btn.setImageDrawable(getResources().getDrawable(R.drawable.ic_community_member));
                }
            }
        }
        // This tests the result code, not the request code, and sits outside the RESULT_OK block.
        // Any screen returning 444 or RESULT_POST_VIDEO as its result loads the master video.
        if (resultCode == 444||resultCode == MasterProcessorFragment.RESULT_POST_VIDEO) {
           videoSelected();
        }

    }

    /**
     * Loads MasterProcessorFragment's master video as the post's video after discarding any images
     * and their URLs.
     */
    public void videoSelected(){
        filepathfromawslist.clear();
        dailyMomentUploadImageArrayList.clear();
        recyclerview_dailymomentimages.setVisibility(View.GONE);
        setVideoUploadConfig(MasterProcessorFragment.Companion.getMasterVideoFile().getPath());
    }

    /**
     * Sets the window's soft-input mode to always visible; a null activity is ignored.
     */
    public static void showKeyboard(Activity context) {
        if (context != null) {
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Adds the file to MediaStore's images table with a JPEG MIME type; failures are only logged.
     */
    private void addImageGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            ContentResolver resolver = getContentResolver();
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the file at the URI's path into Pictures as "<millis>_<userId>", with no extension,
     * using a channel transfer; the streams are closed only when the copy succeeds.
     */
    private File copyFileToPictures(Uri data) throws Exception {
        String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), prefManager.getUserid());
        Log.e("FILE_NAME", fileName);
        File newFile = new File(saveDir, fileName);
        FileInputStream inStream = new FileInputStream(new File(data.getPath()));
        FileOutputStream outStream = new FileOutputStream(newFile);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
        return newFile;
    }

    /**
     * Same channel copy as the URI overload, but with a caller-chosen file name.
     */
    private File copyFileToPictures(File data, String fileName) throws Exception {
        String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Log.e("FILE_NAME", fileName);
        File newFile = new File(saveDir, fileName);
        FileInputStream inStream = new FileInputStream(data);
        FileOutputStream outStream = new FileOutputStream(newFile);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
        return newFile;
    }


    /**
     * Switches to an image post and builds a new adapter over the same item list, so earlier
     * images stay visible.
     */
    public void setImageTypeMoment() {
        selectedMoment = MOMENTTYPE.IMAGE;
        placeholderImage.setVisibility(View.GONE);
        hideSelectionButtons();
        initialiserecyclerview();
    }

    /**
     * Appends to both aligned lists together, with progress 0, so positions in the adapter keep
     * matching filestoserver.
     */
    public void addImageToUploadLater(File file){
        filestoserver.add(file);
        DailyMomentUploadImage dailyMomentUploadImage = new DailyMomentUploadImage();
        dailyMomentUploadImage.setFilePath(file.getAbsolutePath());
        dailyMomentUploadImage.setProgress(0);
        dailyMomentUploadImageArrayList.add(dailyMomentUploadImage);
        dailyMomentsImageNewAdapter.notifyDataSetChanged();
    }


    /**
     * GIFs are copied unchanged to Pictures under "<uuid>_203.gif", keeping their animation; if
     * that copy throws, the relative File named by the UUID is still added. Other images are
     * compressed on a background task and added only when compression returns a path.
     */
    public void compressImage(File compressedImgFile) {
        if (compressedImgFile.getName().endsWith("gif")) {
            String namee = String.valueOf(UUID.randomUUID().toString() + "_203.gif");
            File gifFile = new File(namee);
            try {
                gifFile = copyFileToPictures(compressedImgFile, namee);
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshGallery(gifFile);
            addImageToUploadLater(gifFile);
        } else {
            new ImageCompressionAsyncTask() {
                @Override
                protected void onPostExecute(String compressedFilePath) {
                    if (compressedFilePath == null) {
                        return;
                    }
                    File finalcompressedImgFile = new File(compressedFilePath);
                    addImageToUploadLater(finalcompressedImgFile);
                }
            }.execute(compressedImgFile.getAbsolutePath());
        }
    }


    /**
     * Each picked path is compressed separately; compression finishes asynchronously, so images
     * may join the lists out of pick order.
     */
    public void onMultiSelectPhotosFromGalleryResult() {
        setImageTypeMoment();
        if (photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                File compressedImgFile = new File(photoPaths.get(i));
                compressImage(compressedImgFile);
            }
        }
    }


    /**
     * Broadcasts a media-scanner request for the file so the gallery index reflects its deletion.
     */
    public void scanForNewFile(File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        scanIntent.setData(contentUri);
        sendBroadcast(scanIntent);
    }


    /**
     * Channel copy that reports success as true and any exception as false.
     */
    private boolean copyFileToDownloads(File from, File to) {
        try {
            FileInputStream inStream = new FileInputStream(from);
            FileOutputStream outStream = new FileOutputStream(to);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * concat subscribes to one upload at a time and starts the next only after the previous
     * completes, so a single error ends the chain. An empty list completes at once, which the
     * audio path relies on.
     */
    public Observable<AWSFile> uploadMultiple(List<File> fileList) {
        List<Observable<AWSFile>> observableList = new ArrayList<>();
        for (File file : fileList) {
            Observable<AWSFile> fileObservable = upload(file);
            observableList.add(fileObservable);
        }
        return Observable.concat(observableList);
    }

    public Observable<AWSFile> upload(File fileData) {
        // A null file yields an observable that never emits or completes, so a chain containing it
        // never reaches onComplete.
        if (fileData == null) {
            Log.e("AWS FILE", "uploadWithTransferUtility: ");
            return Observable.never();
        }
        return Observable.create(emitter -> {
            boolean isGIF = fileData.getName().endsWith("gif");

            File fileToUpload = new File(fileData.getPath());
            // Non-GIF images are watermarked and written back over the same path as full-quality
            // JPEG, so the local file itself is overwritten before upload.
            if (!isGIF) {
                WatermarkBuilder wmarkBuilder = WatermarkBuilder.create(this, BitmapFactory.decodeFile(fileData.getPath()));
                Bitmap bitmap = wmarkBuilder.loadWatermarkImage(watermarkImage).getWatermark().getOutputImage();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(fileToUpload));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
            }
            // The object key is the local file name, placed in the moments media bucket.
            observer = transferUtility.upload(GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.MEDIA), fileToUpload.getName(), fileToUpload);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        // After a GIF upload the local copy is deleted and its gallery entry
                        // removed, falling back to the canonical path and then the app's private
                        // files if it still exists.
                        if (fileToUpload.getPath().endsWith(".gif") || fileData.getPath().endsWith(".gif")) {
                            if (fileData.delete()) {
                                refreshGallery(fileData);
                            }
                            if (fileData.exists()) {
                                try {
                                    fileData.getCanonicalFile().delete();
                                    if (fileData.exists()) {
                                        AddDailyMomentActivity.this.getApplicationContext().deleteFile(fileData.getName());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // fileToUpload and fileData name the same path, so the uploaded image
                            // is deleted and the scanner is told of the change.
                            fileToUpload.delete();
                            scanForNewFile(fileData);
                            fileData.delete();
                            if (fileData.exists()) {
                                try {
                                    fileData.getCanonicalFile().delete();
                                    if (fileData.exists()) {
                                        AddDailyMomentActivity.this.getApplicationContext().deleteFile(fileData.getName());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The public URL is the bucket URL plus the object key; adding it before
                        // onNext and onComplete means the list is complete when the chain
                        // finishes.
                        filepathfromawslist.add(String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.MEDIA)) + fileToUpload.getName());
                        emitter.onNext(AWSFile.builder().status(AWSFile.COMPLETED).file(fileToUpload).build());
                        Log.e("METHOD", "NEXT");
                        emitter.onComplete();
                    } else if (TransferState.FAILED.equals(state)) {
                        emitter.tryOnError(new Exception("Upload failed"));
                        Log.e("METHOD", "ERROR");
                        emitter.onNext(AWSFile.builder().status(AWSFile.ERROR).build());
                    } else {
                        Log.e("AWS FILE", state.name());
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // For 512 of 1024 bytes this gives 50. With a total of 0 the division gives
                    // NaN, which the int cast turns into 0.
                    int progress = (int) ((double) bytesCurrent * 100 / (double) bytesTotal);
                    emitter.onNext(AWSFile.builder().progress(progress).status(AWSFile.PROGRESS).build());
                    Log.e("METHOD", "PROGRESS");
                }

                @Override
                public void onError(int id, Exception ex) {
                    emitter.tryOnError(new Exception(ex.getMessage()));
                    fileToUpload.delete();
                    scanForNewFile(fileData);

                    if (fileData.getPath().endsWith(".gif")) {
                        if (fileData.delete()) {
                            refreshGallery(fileData);
                        }
                    }
                    Log.e("METHOD", "ERROR");
                }
            });
            // Disposing the subscription, as onDestroy does, removes the transfer listener so no
            // further events reach this emitter.
            emitter.setCancellable(observer::cleanTransferListener);
        });
    }

    /**
     * Shows a loader the user cannot cancel and uploads every image in filestoserver in order; the
     * subscription is kept in disposable so onDestroy can cancel it.
     */
    public void uploadMultipleFiles() {
        customLoader = new CustomLoader(AddDailyMomentActivity.this, getResources().getString(R.string.uploading_moment));
        customLoader.show();
        customLoader.setCancelable(false);
        uploadMultiple(filestoserver)
                .subscribe(new io.reactivex.Observer<AWSFile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(AWSFile awsFile) {
                        Log.e("METHOD", "onNext");
                    }

                    // On any failure the loader goes and the uploaded URL list is cleared, and the
                    // post button comes back so the user can retry.
                    @Override
                    public void onError(Throwable e) {
                        dismissCustomLoader();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                postTv.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                displaySnackBarUtil("Upload failed. Please try again.");
                            }
                        });

                    }

                    // Audio posts continue with the audio upload; image posts with URLs are sent
                    // unless isObjectionablePost is set, in which case the screen closes after 2
                    // seconds; with nothing uploaded the loader is simply dismissed.
                    @Override
                    public void onComplete() {
                        Log.e("METHOD", "onComplete");
                        if (isAudioUploading) {
                            uploadFileToServer();
                        } else if (filepathfromawslist != null && filepathfromawslist.size() > 0) {
                            if (isObjectionablePost) {
                                postTv.setVisibility(View.GONE);
                                if (customLoader != null) {
                                    customLoader.dismiss();
                                }
                                displaySnackBarUtil("Your post has objectionable content.Sorry We can't process at this time.");
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                submitDataToServer();
                            }
                        } else {
                            dismissCustomLoader();

                        }
                    }
                });

    }

    /**
     * Runs on the main thread and also clears the uploaded image URLs, so a retry starts from an
     * empty list.
     */
    public void dismissCustomLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                filepathfromawslist.clear();
            }
        });
    }

    /**
     * Image uploads finish on transfer callbacks, so sending is posted to the main thread, where
     * the views are refreshed before SendDataToServer.
     */
    public void submitDataToServer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isImagePost = true;
                placeholderImage.setVisibility(View.GONE);
                hideSelectionButtons();
                if (dailyMomentsImageNewAdapter != null) {
                    dailyMomentsImageNewAdapter.notifyDataSetChanged();
                }
                Log.e("MOMENTS", "UPLOADING IMAGES DATA");
                SendDataToServer();
            }
        });
    }

    /**
     * Sets one progress value on every image item; an adapter is created first if none exists yet.
     */
    public void updateProgress(int progress) {
        for (DailyMomentUploadImage dailyMomentUploadImage : dailyMomentUploadImageArrayList) {
            dailyMomentUploadImage.setProgress(progress);
        }
        if (dailyMomentsImageNewAdapter == null) {
            initialiserecyclerview();
        }
        dailyMomentsImageNewAdapter.notifyDataSetChanged();
    }

    /**
     * Sets progress for one position; an out-of-range position throws inside the try and is only
     * logged.
     */
    public void updateProgress(int position, int progress) {
        try {
            dailyMomentUploadImageArrayList.get(position).setProgress(progress);
            if (dailyMomentsImageNewAdapter == null) {
                initialiserecyclerview();
            }
            dailyMomentsImageNewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a horizontal strip over dailyMomentUploadImageArrayList with this activity as
     * listener for delete and edit taps.
     */
    public void initialiserecyclerview() {
        placeholderImage.setVisibility(View.GONE);
        hideSelectionButtons();
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        dailyMomentsImageNewAdapter = new DailyMomentsImageNewAdapter(dailyMomentUploadImageArrayList, getApplicationContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerview_dailymomentimages.setLayoutManager(layoutManager);
        recyclerview_dailymomentimages.setAdapter(dailyMomentsImageNewAdapter);
    }


    /**
     * Loads the picked image as a bitmap into bm, then sends its URI to the cropper; an
     * IOException stops before cropping.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                openUCropper(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A path that RealPathUtils cannot resolve is ignored.
     */
    private void onSelectVideoFromGalleryResult(Intent data) {
        if (data != null) {
            String realPath = RealPathUtils.getRealPath(this, data.getData());
            if (realPath != null)
                setVideoUploadConfig(realPath);
        }
    }


    /**
     * Starts the video or audio transfer off the main thread, choosing by the isVideoUploading and
     * isAudioUploading flags and setting selectedMoment to match. onPostExecute hides the
     * percentage ring once the transfer is handed off; later progress from
     * transferObserverListener shows it again.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            percentageLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            percentageLayout.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                if (isVideoUploading) {
                    selectedMoment = MOMENTTYPE.VIDEO;
                    uploadVideoFile(recordedVideo);
                } else if (isAudioUploading) {
                    selectedMoment = MOMENTTYPE.AUDIO;
                    uploadAudioFile(audioFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Saves the bitmap to MediaStore under the title "Title" and returns the URI string it
         * reports.
         */
        public Uri getImageUri(Context context, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Queries the URI and returns its DATA column from the first row.
         */
        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }

        /**
         * Builds a fresh credentials provider and TransferUtility for each upload, then sends
         * video to the video bucket and audio to the media bucket, with the observer kept in
         * videoTransferObserver for retries.
         */
        public void douploadtoawsserver(File fileToUpload, String fileName, MOMENTTYPE type) {
            percentageLayout.setVisibility(View.VISIBLE);
            credentialsProvider();
            setTransferUtility();
            String bucketName = type == MOMENTTYPE.VIDEO ? GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.VIDEO) : GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.MEDIA);
            videoTransferObserver = transferUtility.upload(bucketName, fileName, fileToUpload);
            transferObserverListener(videoTransferObserver);
        }

        private void uploadVideoFile(File videoFile) {
            // The key is "<userId>_<uuid>_203" plus the original extension, such as
            // "42_<uuid>_203.mp4"; it is kept in file_to_send_aws for building the URL.
            String fileName = String.valueOf(prefManager.getUserid() + "_" + UUID.randomUUID().toString() + "_203" + getExtension(videoFile.getName()));
            file_to_send_aws = fileName;
            douploadtoawsserver(videoFile, fileName, MOMENTTYPE.VIDEO);
        }

        private void uploadAudioFile(File audioFile) {
            String fileName = String.valueOf(prefManager.getUserid() + "_" + UUID.randomUUID().toString() + "_203" + getExtension(audioFile.getName()));
            file_to_send_aws = fileName;
            douploadtoawsserver(audioFile, fileName, MOMENTTYPE.AUDIO);
        }
    }

    /**
     * Shows the loader, does no background work, then marks an image post and sends the moment;
     * progress updates pass through only when the value changes.
     */
    class UploadAWSFiles extends AsyncTask<Void, Integer, Boolean> {
        ArrayList<File> files;

        public UploadAWSFiles(ArrayList<File> files) {
            this.files = files;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            isImagePost = true;
            placeholderImage.setVisibility(View.GONE);
            hideSelectionButtons();
            dailyMomentsImageNewAdapter.notifyDataSetChanged();
            SendDataToServer();
        }

        @Override
        protected void onPreExecute() {
            customLoader = new CustomLoader(AddDailyMomentActivity.this, getResources().getString(R.string.uploading_moment));
            customLoader.show();
            customLoader.setCancelable(false);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Repeated identical values are dropped so the adapter refreshes only when progress
            // actually moves.
            int progress = values[0];
            if (oldProgressValue != progress) {
                oldProgressValue = progress;
                updateProgress(values[0].intValue());
            }
        }
    }


    /**
     * Any earlier loader is dismissed before a new non-cancellable one appears, so only one is
     * shown while the single file uploads.
     */
    public void uploadFileToServer() {
        if (customLoader != null) {
            customLoader.dismiss();
        }
        customLoader = new CustomLoader(AddDailyMomentActivity.this, getResources().getString(R.string.uploading_moment));
        customLoader.show();
        customLoader.setCancelable(false);
        postTv.setVisibility(View.GONE);
        new UploadingFile().execute();
    }

    /**
     * Clears lastUploadedFilePath so the next recording event is accepted, then opens the recorder
     * for request 125 only when camera, storage and microphone are all granted.
     */
    public void recordVideoClicked() {
        lastUploadedFilePath = null;
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent intent = new Intent(AddDailyMomentActivity.this, PostRecordVideoActivity.class);
                            startActivityForResult(intent, 125);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).check();
    }

    /**
     * Same permission gate as recordVideoClicked; the recording dialog cannot be dismissed by
     * tapping outside and reports through AudioRecordedEvent.
     */
    public void recordAudioClicked() {
        lastUploadedFilePath = null;
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            AudioRecordDialog audioRecordDialog;
                            audioRecordDialog = new AudioRecordDialog(AddDailyMomentActivity.this);

                            audioRecordDialog.setCancelable(false);


                            audioRecordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            audioRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            audioRecordDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                            audioRecordDialog.show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).check();
    }


    /**
     * The duet setting is shown before the size check, so an oversized file still reveals it.
     * Files up to 400 MB (419430400 bytes) switch the post to video and show a thumbnail; larger
     * ones only show the size message.
     */
    public void setVideoUploadConfig(String uri) {
        recordedVideo = new File(uri);
        if (!isFromDuet) {
            enableDuetLayout.setVisibility(View.VISIBLE);
        }

        Log.e("TRIMMED:", "PATH:" + uri + " :: Size:" + recordedVideo.length() / (1024L * 1024L));
        if (recordedVideo.length() <= (VIDEO_SIZE_MB * 1048576)) {
            isAudioUploading = false;
            isVideoUploading = true;
            selectedMoment = MOMENTTYPE.VIDEO;
            videoThumbLayout.setVisibility(View.VISIBLE);
            placeholderImage.setVisibility(View.GONE);
            hideSelectionButtons();
            GlideApp.with(this)
                    .load(recordedVideo)
                    .centerCrop()
                    .placeholder(getResources().getDrawable(R.drawable.ic_place_holder_daily_moment))
                    .into(videoImg);
        } else {
            displaySnackBarUtil(String.format(getString(R.string.file_size_exceeds_error), String.valueOf(VIDEO_SIZE_MB)));
        }

    }


    /**
     * Only shows a toast; the path passed in is not used.
     */
    public void showVideoTrimmer(String uri) {
        Toast.makeText(this, "Trimmer removed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the video file and switches the upload flags to video without touching any view.
     */
    public void uploadRecordedVideo(String uri) {
        recordedVideo = new File(uri);
        isAudioUploading = false;
        isVideoUploading = true;
    }

    /**
     * Parses the text as an int on the main thread; a non-numeric string throws
     * NumberFormatException there.
     */
    public void setProgress(final String progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                percentageLayout.setProgress(Integer.parseInt(progress));
            }
        });

    }

    public void hideFileUploadLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                percentageLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Same duration and duplicate-path rules as the audio event, applied to recorded video.
     */
    @Subscribe
    public void onEvent(final ProfileVideoRecordedEvent videoRecordedEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoRecordedEvent.getDuration() >= 3) {

                    duration = videoRecordedEvent.getDuration();

                    if (lastUploadedFilePath == null) {
                        lastUploadedFilePath = videoRecordedEvent.getFilePath();
                        setVideoUploadConfig(videoRecordedEvent.getFilePath());
                    } else if (!lastUploadedFilePath.equals(videoRecordedEvent.getFilePath())) {
                        setVideoUploadConfig(videoRecordedEvent.getFilePath());
                    }

                } else {
                    displaySnackBarUtil(getString(R.string.Please_record_for_three_seconds_minimum));
                }
            }
        });

    }

    /**
     * The file is deleted while the position is still valid, then the same position is removed
     * from both aligned lists. Removing the last image returns the post to text and shows the
     * entry buttons.
     */
    @Override
    public void MomentGalleryImageSingleClickToDelete(int position) {
        try {
            removeFile(filestoserver.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dailyMomentUploadImageArrayList.remove(position);
        filestoserver.remove(position);


        if (dailyMomentUploadImageArrayList.size() == 0) {
            selectedMoment = MOMENTTYPE.TEXT;
            placeholderImage.setVisibility(View.VISIBLE);
            showSelectionButtons();
            recyclerview_dailymomentimages.setVisibility(View.GONE);
        } else {
            dailyMomentsImageNewAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * An empty file is created at the edit path while the editor receives the original path. A dot
     * inside a folder name is not treated as an extension: "/p.d/abc" becomes "/p.d/abc_edit.jpg".
     */
    @Override
    public void imageEditBtnClicked(int position) {
        editImageIndex = position;
        // The editor saves beside the photo, its extension replaced: "/p/abc.png" becomes
        // "/p/abc_edit.jpg".
        String filePath = dailyMomentUploadImageArrayList.get(position).getFilePath();
        int dot = filePath.lastIndexOf('.');
        String newPath = (dot > filePath.lastIndexOf('/') ? filePath.substring(0, dot) : filePath) + "_edit.jpg";
        File file = new File(newPath);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, EditImageActivity.class);
        intent.putExtra("filePath", dailyMomentUploadImageArrayList.get(position).getFilePath());
        startActivityForResult(intent, PHOTO_EDITOR_REQUEST_CODE);
    }

    /**
     * The gallery entry is removed before the file is deleted; a null or missing file is ignored.
     */
    public void removeFile(File file) {
        if (file != null && file.exists()) {
            refreshGallery(file);
            if (file.delete()) {
                Log.e("file Deleted :", file.getPath());
            } else {
                Log.e("file not Deleted :", file.getPath());
            }
        }
    }

    /**
     * The S3 client uses 30-second socket and connection timeouts and up to 10 retries per failed
     * request, in the AP_SOUTH_1 region.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        // Create an S3 client
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setSocketTimeout(30000);
        clientConfiguration.setConnectionTimeout(30000);
        clientConfiguration.setMaxErrorRetry(10);
        s3 = AmazonRelated.s3Client(credentialsProvider, Region.getRegion(Regions.AP_SOUTH_1), clientConfiguration);
    }

    /**
     * Must run before setTransferUtility, which reads the s3 client this method creates.
     */
    public void credentialsProvider() {

        // Initialize the Amazon Cognito credentials provider
        credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(),
                "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.AP_SOUTH_1 // Region
        );
        setAmazonS3Client(credentialsProvider);


    }

    /**
     * Builds TransferUtility over the current s3 client; calling it before credentialsProvider
     * would use a null or stale client.
     */
    public void setTransferUtility() {

        new TransferUtilityOptions(2, TransferNetworkConnectionType.ANY);

        transferUtility = TransferUtility.builder()
                .s3Client(s3)
                .context(getApplicationContext())
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .build();
    }

    /**
     * On COMPLETED the URL is built from the bucket and file_to_send_aws and the moment is sent.
     * Each FAILED state raises retryCount: failures 1 to 4 resume the transfer and reattach this
     * listener, and the fifth removes the listener and brings the post button back.
     */
    public void transferObserverListener(TransferObserver transferObserver) {

        transferObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    // Handle a completed upload.
                    if (isVideoUploading) {
                        filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.VIDEO)) + file_to_send_aws;
                        Log.e("VIDEO_URL", filepathfromaws);
                    } else if (isAudioUploading) {
                        filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.MOMENTS, S3FILETYPE.MEDIA)) + file_to_send_aws;
                        Log.e("AUDIO", filepathfromaws);
                    }

                    SendDataToServer();
                    percentageLayout.setVisibility(View.GONE);
                } else if (TransferState.FAILED == state) {
                    retryCount++;

                    if (retryCount >= 5) {
                        videoTransferObserver.cleanTransferListener();
                        if (percentageLayout != null) {
                            percentageLayout.setVisibility(View.GONE);
                            postTv.setVisibility(View.VISIBLE);
                            if (customLoader.isShowing()) {
                                customLoader.dismiss();
                            }
                        }

                    } else {
                        Log.e("POST", "Retrying # " + retryCount + " :: " + id);
                        videoTransferObserver = transferUtility.resume(videoTransferObserver.getId());
                        videoTransferObserver.setTransferListener(this);
                    }

                } else {
                    Log.e("UPLOAD_STATUS", state.name());
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The percentage uses long arithmetic: 256 of 1024 bytes gives 25. It is shown
                // only while a video or audio upload is active.
                int progress = (int) (bytesCurrent * 100L / bytesTotal);
                Log.e("VIDEO_UPLOAD", "" + progress);
                if (isVideoUploading || isAudioUploading) {
                    percentageLayout.setVisibility(View.VISIBLE);
                    percentageLayout.setProgress(progress);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
            }

        });
    }

    /**
     * Returns the extension with its dot only when the last dot follows the last separator:
     * "clip.mp4" gives ".mp4", while "a.b/c" and "c" give "".
     */
    public String getExtension(final String filename) {
        int extensionPos = filename.lastIndexOf('.');
        int lastSeparator = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return extensionPos > lastSeparator ? filename.substring(extensionPos) : "";
    }

    /**
     * Message-only dialog with a cancel button, shown when a photo cannot be added to a video
     * post.
     */
    public void open() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        alertDialog.setMessage(getString(R.string.select_image));
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        alertDialog.create().show();
    }

    /**
     * Same message dialog, used when a video or audio cannot be added to the current post.
     */
    public void videoClicked() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        alertDialog.setMessage(getString(R.string.select_image));
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        alertDialog.create().show();
    }


    /**
     * Kinds of post content; the value held in selectedMoment is consulted by the picker buttons
     * and by checkAndUploadMedia.
     */
    enum MOMENTTYPE {TEXT, IMAGE, VIDEO, AUDIO, MIXED}

    /**
     * Stops the single-file transfer listener, deletes local images still waiting for upload,
     * disposes the image upload chain, which also removes its transfer listener, and unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoTransferObserver != null) {
            videoTransferObserver.cleanTransferListener();
        }
        if (upload != null) {
            upload = null;
        }
        if (transferProgress != null) {
            transferProgress = null;
        }
        if (filestoserver != null && filestoserver.size() > 0) {
            try {
                for (File file : filestoserver) {
                    removeFile(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Looks up the MediaStore images row whose DATA column equals the file's absolute path and
     * deletes it when found, so the gallery no longer lists that file.
     */
    public void refreshGallery(File file) {
        String[] projection = {MediaStore.Images.Media._ID};

// Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};

// Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // We found the ID. Deleting the item via the content provider will also remove the file
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();
    }

    @Optional
    @OnClick({R.id.custom_lang_btn, R.id.tv_contentlanguage, R.id.img_languageselect})
    public void onselectLangBtnClicked() {
        Intent languageintent = new Intent(this, LanguageContentSingleSelectActivity.class);
        startActivityForResult(languageintent, 676);
    }


    /**
     * Stores the language for SendDataToServer; when the post button triggered the choice, the
     * upload resumes immediately.
     */
    @Override
    public void onconfirmClicked(String userSelectedLanguage, String userSelectedLanguageName) {
        userSelectedLanguageID = userSelectedLanguage;
        this.userSelectedLanguageName = userSelectedLanguageName;
        if (postBtnClicked){
            checkAndUploadMedia();
        }
    }

    /**
     * Opens the category dialog; the choice arrives in oncategoryconfirmClicked.
     */
    @OnClick({R.id.category_layout})
    public void oncategoryselectClicked() {

        CategorySingleSelecttDialog categorySingleSelecttDialog;
        categorySingleSelecttDialog = new CategorySingleSelecttDialog(AddDailyMomentActivity.this, this);

        categorySingleSelecttDialog.show();
        categorySingleSelecttDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * All null until chosen; a null language blocks posting, while a null category is simply left
     * out of the Moment.
     */
    String userSelectedCategoryID, userSelectedcategoryName, userSelectedLanguageID, userSelectedLanguageName;

    @Override

    public void oncategoryconfirmClicked(String userSelectedCategoryID, String userSelectedcategoryName) {
        this.userSelectedCategoryID = userSelectedCategoryID;
        this.userSelectedcategoryName = userSelectedcategoryName;
        System.out.println("categoryname" + this.userSelectedcategoryName);

    }

    /**
     * Compresses one image to a JPEG of at most 640 by 480 pixels at quality 70 in Pictures, named
     * "<userId>_<uuid>_203.jpg", and returns its path. A missing argument or an IOException
     * returns null, which compressImage's onPostExecute skips; subclasses must supply
     * onPostExecute.
     */
    public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            if (params.length == 0 || params[0] == null)
                return null;
            try {
                String namee = String.valueOf(UUID.randomUUID().toString() + "_203" + ".jpg");
                File mainFile = new Compressor(AddDailyMomentActivity.this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(70)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(new File(params[0]), prefManager.getUserid() + "_" + namee);
                return mainFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected abstract void onPostExecute(String compressedFilePath);
    }
}
