package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transfermanager.MultipleFileUpload;
import com.amazonaws.mobileconnectors.s3.transfermanager.ObjectMetadataProvider;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferProgress;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AutoSuggestedHashTagAdapter;
import com.alranix.citizenchat.adapters.EditImageAdapter;
import com.alranix.citizenchat.adapters.ProjectsImageNewAdapter;
import com.alranix.citizenchat.alerts.EstimatedBudgetDialog;
import com.alranix.citizenchat.alerts.ProjectDialog;
import com.alranix.citizenchat.alerts.ProjectDurationDialog;
import com.alranix.citizenchat.alerts.ProjectLocationDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.ProfileVideoRecordedEvent;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.GoEditTextListener;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.DailyMomentUploadImage;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.CustomTextInputEditText;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.AutoSuggestHashViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class EditCCProjectActivity extends AppCompatActivity implements ProjectsImageNewAdapter.DailyMomentImageClickListener,
        AutoSuggestedHashTagAdapter.AutoSuggestedHasItemClickListener, ProjectDurationDialog.ProjectDurationSelectListener, ProjectLocationDialog.ProjectLocationSelectListener, EstimatedBudgetDialog.EstimatedBudgetSelectListener, Validator.ValidationListener {
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Request code passed by getpermission to requestPermissions and matched again in
     * onRequestPermissionsResult; the two must stay equal or the permission answer is ignored.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;
    @BindView(R.id.tv_onoff)
    TextView onofffunding;
    @BindView(R.id.tv_funding)
    TextView funding_text;
    /**
     * Each toggle change is written straight into moment, so the funding flag is sent with the
     * next save without any extra step.
     */
    @BindView(R.id.tb_notification)
    ToggleButton fundingToggle;

    @BindView(R.id.post_tv)
    TextView postTv;
    @BindView(R.id.post_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.refresh24hrs)
    TextView refreshTime;
    @BindView(R.id.cam_img)
    ImageView camImageView;
    /**
     * Ring indicator for single-file uploads; a video upload drives it by percentage, while
     * cropped images report progress on their row in the image strip instead.
     */
    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;
    /**
     * Shown only while there is no video URL and no attached image; most media and suggestion
     * paths hide it again.
     */
    @BindView(R.id.moment_placeholder_img)
    ImageView placeholderImage;
    /**
     * Horizontal strip of image rows backed by dailyMomentUploadImageArrayList; it is hidden while
     * a suggestion list needs the space and restored when suggestions close.
     */
    @BindView(R.id.recycler_view_dailymoment)
    RecyclerView recyclerview_dailymomentimages;
    /**
     * Suggestion list used while the title has focus; recyclerViewAutoSuggestHashes below plays
     * the same role for the description.
     */
    @BindView(R.id.recycler_view_trendinghashtags_title)
    RecyclerView recyclerViewAutoSuggestHashesForTitle;
    @BindView(R.id.recycler_view_trendingtags)
    RecyclerView recyclerViewAutoSuggestHashes;


    /**
     * Saripaar checks this field and textEdit when validator.validate() runs; an empty value
     * routes to onValidationFailed instead of PostClicked.
     */
    @NotEmpty
    @BindView(R.id.et_projecttitle)
    CustomTextInputEditText projectTitleEt;

    @NotEmpty
    @BindView(R.id.text_edit)
    CustomTextInputEditText textEdit;
    @BindView(R.id.video_img)
    ImageView videoImg;
    /**
     * Shows the current title length as "n/80"; it is visible only while the title field has
     * focus.
     */
    @BindView(R.id.char_count_tv)
    TextView charCountTv;
    @BindView(R.id.project_title)
    TextInputLayout projectTitleEtLayout;
    @BindView(R.id.project_description_layout)
    TextInputLayout projectDescriptionLayout;
    @BindView(R.id.tv_duration)
    TextInputEditText project_duration;

    @BindView(R.id.tv_budget)
    TextInputEditText project_budget;
    @BindView(R.id.tv_location)
    TextInputEditText project_location;
    @BindView(R.id.projectduration_layout)
    ConstraintLayout durationLayout;
    @BindView(R.id.duration_title)
    TextInputLayout durationInputLayout;
    @BindView(R.id.budget_title)
    TextInputLayout budgetInputLayout;
    @BindView(R.id.budget_layout)
    ConstraintLayout budgetLayout;
    @BindView(R.id.pro_location_layout)
    ConstraintLayout locationLayout;
    @BindView(R.id.location_title)
    TextInputLayout locationInputLayout;
    File destination;
    String imageEncoded;
    Uri imageUri;
    Uri destinationUri;
    /**
     * Live Editable of the description, refreshed in afterTextChanged, so spans set through
     * changeTheColor appear directly in the field; mspannableTitle plays the same role for the
     * title.
     */
    Spannable mspanable;
    Spannable mspannableTitle;
    /**
     * Filled only when the project belongs to a contest; hashTagName is the first stored tag and
     * is kept as the fixed prefix of the title.
     */
    String hashTagName, contestID;
    String[] projectTitle;
    String[] storyDescrition;
    PrefManager prefManager;
    /**
     * Copies made for the current batch upload; cleared at the start of each batch so earlier
     * uploads are not sent again.
     */
    ArrayList<File> filestoserver = new ArrayList<>();
    /**
     * Public URLs of images already attached, either loaded from the project or added when an
     * upload finishes. Its size is the count checked against MAX_FILES_UPLOAD, and its indexes
     * line up with dailyMomentUploadImageArrayList so both can be trimmed at the same position on
     * delete.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();
    /**
     * Rows displayed in the image strip, including ones still uploading, so it can be longer than
     * filepathfromawslist while a transfer runs.
     */
    ArrayList<DailyMomentUploadImage> dailyMomentUploadImageArrayList = new ArrayList<>();
    /**
     * S3 key of the most recently started single upload; the completion listener reads it to build
     * the public URL, and the batch task overwrites it with full URLs.
     */
    String file_to_send_aws;
    CustomLoader customLoader;
    AutoSuggestHashViewModel autoSuggestHashViewModel;
    AutoSuggestedHashTagAdapter autoSuggestedHashTagAdapter;
    /**
     * Request codes for startActivityForResult; REQUEST_CAMERA is used by cameraIntent and
     * SELECT_VIDEO by videoIntent, and onActivityResult branches on them.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2;
    private final int PICK_IMAGE_MULTIPLE = 4;
    private String userChoosenTask, newText;
    private int progress = 0;
    ArrayList<Uri> mArrayUri = new ArrayList<>();
    /**
     * filepathfromaws holds the URL of the attached video (also written after a single upload
     * completes); any non-empty value keeps the placeholder hidden. process_type and isAddImage
     * record which media action was started last.
     */
    String filepathfromaws = null, isAddImage = "", desc = "", process_type = "";
    //variables to handle hash tag suggestion logic
    int hashTagIsComing = 0, hashTagIsComingForTitle = 0;
    /**
     * isVideoUploading selects the video branch in the transfer listener and the video path in
     * UploadingFile.
     */
    boolean isVideoUploading = false, isImagePost = false;
    /**
     * Selected or recorded video file; once it is set, the camera button shows a message dialog
     * instead of the photo menu.
     */
    File recordedVideo = null;
    /**
     * Path of the last recording accepted from a ProfileVideoRecordedEvent, used to skip a
     * repeated event for the same file; recordVideoClicked resets it.
     */
    String lastUploadedFilePath = null;
    EventBus bus;
    Validator validator;
    /**
     * Set by PostClicked when any word of the title or description contains one of the blocked
     * tags; a true value stops the post.
     */
    private boolean hashTagCheck = false;
    CurrencyName selectedcurrency = null;
    Gson gson;
    View view;
    Bitmap bm = null;
    boolean isFromContest;
    Service service;
    ArrayList<String> hashtags = new ArrayList<>();
    ArrayList<String> photoPaths = null;
    TransferUtility transferUtility;
    TransferObserver transferObsserver;
    //S3 client
    AmazonS3 s3;
    /**
     * Duration copied from the last accepted recording event, which must report at least 3.
     */
    int duration = 0;
    /**
     * True while a cropped camera or gallery image is the upload in progress; the transfer
     * listener then reports progress on the last image row and appends the finished URL to
     * filepathfromawslist.
     */
    boolean isCameraImageUploading = false;
    /**
     * Copies created next to picked photos for batch upload; onDestroy removes them from the media
     * store and from disk.
     */
    ArrayList<File> copiedFilesToDelete = new ArrayList<>();
    /**
     * Last batch percentage drawn, so repeated equal progress values do not redraw the strip.
     */
    int oldProgressValue = 0;
    ProjectsImageNewAdapter dailyMomentsImageNewAdapter;
    EditImageAdapter editWorkgalleryAdapter;
    MultipleFileUpload upload;
    TransferProgress transferProgress;
    /**
     * Project being edited; parsed in onCreate, then changed by the dialogs, the funding toggle
     * and SendDataToServer before it is serialised back to JSON.
     */
    CCProject moment;
    ProjectDialog projectDialog;
    /**
     * Upper bound on attached images: displaymenu refuses once filepathfromawslist reaches it, and
     * galleryIntent allows only the remaining slots, for example 7 minus 3 attached leaves 4.
     */
    public static int MAX_FILES_UPLOAD = 7;
    /**
     * Set in the title's beforeTextChanged only for contest projects, when an edit removes more
     * characters than it adds.
     */
    private boolean isBackspaceClicked = false;
    SnackBarUtil snackBarUtil;
    ArrayList<Workgallery> productImagesArrayList;

    // Updates the hash tag counters of the focused field while typing; the input itself is kept unchanged
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Runs only when the edit deletes or replaces text: end == 0 means nothing is inserted
            // (backspace), and dstart < dend means an existing range is replaced. Because a filter
            // runs before the edit is applied, the text read below is still the pre-edit content.
            if (end == 0 || dstart < dend) {
                // Focus decides which field's counter is updated, so the description counter
                // changes only while the description is focused and the title counter otherwise.
                if (textEdit.hasFocus()) {
                    String[] words = textEdit.getText().toString().split(" ");
                    // split(" ") drops trailing empty strings, so "hi #tag " still ends in "#tag"
                    // and keeps the counter running; an empty field splits to a single empty word,
                    // which fails the length check.
                    if (words.length > 0 && words[words.length - 1].startsWith("#") && textEdit.getText().length() != 0) {
                        hashTagIsComing++;
                    } else {
                        hashTagIsComing = 0;
                    }
                } else {
                    String[] words = projectTitleEt.getText().toString().split(" ");
                    if (words.length > 0 && words[words.length - 1].startsWith("#") && projectTitleEt.getText().length() != 0) {
                        hashTagIsComingForTitle++;
                    } else {
                        hashTagIsComingForTitle = 0;
                    }
                }
                // An empty title hides the title list; the description list is hidden through this
                // check only when the title is not empty.
                if (projectTitleEt.getText().length() == 0) {
                    recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                } else if (textEdit.getText().length() == 0) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                }
            }
            return source;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Applied before setContentView so the layout and its strings inflate in the chosen
        // language.
        applyLanguage();
        // Dark mode is enabled only for the exact value "on"; any other stored value selects day
        // mode.
        if (prefManager.getDarkModeStatus().equals("on")) {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_add_cc_project);
        // Binding must follow setContentView; every @BindView field is null before this call.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);

        Bundle bundle = getIntent().getExtras();
        // Expects an extra "obj" holding the project as JSON; everything below reads this parsed
        // object.
        moment = new Gson().fromJson(bundle.getString("obj"), CCProject.class);
        // A contest project needs at least one stored hashtag, because its first entry becomes the
        // fixed title prefix.
        if (moment.getContestID() != null && moment.getContestID().length() > 0) {
            isFromContest = true;
            contestID = moment.getContestID();
            hashTagName = moment.getHashTagName().get(0);

        }
        projectTitleEt.setText(moment.getProjectTitle());
        textEdit.setFilters(new InputFilter[]{filter});
        textEdit.setText(moment.getStoryDescrp());
        // Both spannable fields must refer to the live Editables returned by getText(), or colour
        // spans would be drawn onto copies and never appear.
        mspanable = textEdit.getText();
        mspannableTitle = projectTitleEt.getText();
        projectTitleEt.setFilters(new InputFilter[]{filter});
        mspannableTitle = projectTitleEt.getText();

        // Each call builds a new adapter and stores it in the same autoSuggestedHashTagAdapter
        // field, so after both calls the field refers to the title list's adapter; the focus
        // listeners below rebuild it to follow whichever field is focused.
        initializeRecyclerView();
        initializeRecyclerTitleView();

        autoSuggestHashViewModel = ViewModelProviders.of(this).get(AutoSuggestHashViewModel.class);
        // The view model is initialised and put into project mode before the observer below
        // subscribes to its trending list.
        autoSuggestHashViewModel.init();
        autoSuggestHashViewModel.setIsFromProjects(true);

        projectTitleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the title hides the length counter and recolours all hints by content;
                // gaining focus paints the title hint blue at once.
                if (!hasFocus) {
                    charCountTv.setVisibility(View.GONE);
                    updateLabelHintColor();
                } else {
                    charCountTv.setVisibility(View.VISIBLE);
                    projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
                }
            }
        });
        textEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the description points the shared adapter back at the title list;
                // focusing it rebuilds the adapter for the description list, so suggestions reach
                // the list of the active field.
                if (!hasFocus) {
                    initializeRecyclerTitleView();
                    updateLabelHintColor();
                } else {
                    initializeRecyclerView();
                    projectDescriptionLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
                }
            }
        });
        // Places the cursor after the loaded text so typing continues at the end.
        textEdit.setSelection(textEdit.getText().length());
        projectTitleEt.setSelection(projectTitleEt.getText().length());

        textEdit.addListener(new GoEditTextListener() {
            @Override
            public void onUpdate() {
                Log.e("HERE", ":::");
                // textSpan recolours every #word across the whole field, unlike the watcher below,
                // which colours only the characters just typed.
                textSpan(textEdit, mspanable);
            }
        });
        projectTitleEt.addListener(new GoEditTextListener() {
            @Override
            public void onUpdate() {

                textSpan(projectTitleEt, mspannableTitle);
            }
        });

        textEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, final int start, int before, final int count) {
                Log.e("CHANGED", ":" + start + ":");
                String lastWord;
                try {
                    // start is where the new text begins; after a deletion at the end it equals
                    // the length, charAt throws, and lastWord becomes "". Example: deleting the
                    // last character of "ab" gives start 1 in a one-character text.
                    lastWord = Character.toString(charSequence.charAt(start));
                    Log.i(getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + lastWord);
                } catch (Exception e) {
                    lastWord = "";
                }
                // A typed space or newline, or an empty field, ends the current hashtag, closes
                // the suggestions and resets the counter.
                if (lastWord.equals(" ") || charSequence.toString().length() == 0 || lastWord.equals("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    hashTagIsComing = 0;
                }

                // Tests the text from the edit point onward, so typing "#" at the end of "hi "
                // gives substring "#" and opens suggestions.
                if (charSequence.toString().substring(start).startsWith("#")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                    String[] words = textEdit.getText().toString().split(" ");
                    if (words[(words.length) - 1].startsWith("#") && textEdit.getText().length() != 0) {
                        Log.e("SUBSTRING", charSequence.toString().substring(start));
                        // Colours only the characters just inserted, from start to start + count;
                        // later characters are coloured by the counter check further down.
                        changeTheColor(mspanable, charSequence.toString().substring(start), start, start + count);
                        hashTagIsComing++;

                    } else {
                        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                        hashTagIsComing = 0;
                    }
                }

                // When the text holds any space or newline, newlines are turned into spaces and
                // the counter is recomputed from the last word, so "a\n#b" is treated as ending in
                // "#b".
                if (charSequence.toString().contains(" ") || charSequence.toString().contains("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    String str = charSequence.toString().replaceAll("\n", " ");
                    String[] words = str.split(" ");
                    if ((textEdit.getText().length() > 0 && words.length > 0)
                            && (words[words.length - 1].startsWith("#") || (words[words.length - 1].contains("\n") && words[words.length - 1].replaceAll("\n", "").startsWith("#")))) {
                        hashTagIsComing++;
                    } else {
                        hashTagIsComing = 0;
                    }
                }

                // While a hashtag is in progress, each new chunk is coloured as well, so "#gre"
                // stays blue as it grows until a space resets the counter.
                if (hashTagIsComing != 0) {
                    changeTheColor(mspanable, charSequence.toString().substring(start), start, start + count);
                    hashTagIsComing++;
                }

            }

            public void afterTextChanged(Editable s) {
                mspanable = textEdit.getText();
                new Timer().cancel();
                // Each keystroke schedules its own task on a new Timer 300 ms later; runOnUiThread
                // moves the check back to the UI thread because Timer tasks run on a background
                // thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hashTagIsComing != 0) {
                                    // Only the last word is sent as the query, with newlines
                                    // treated as spaces, so "build #gre" queries "#gre"; a text
                                    // without a space is sent whole.
                                    if (s.toString().contains(" ")) {
                                        String str = s.toString().replaceAll("\n", " ");
                                        String[] seperated = str.split(" ");
                                        initiateAutoSuggestCall(seperated[seperated.length - 1]);
                                    } else {
                                        initiateAutoSuggestCall(s.toString());
                                    }
                                } else {
                                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }, 300);

                // The left part is true for every counter value, so this branch runs whenever the
                // description becomes empty.
                if ((hashTagIsComing == 0 || hashTagIsComing != 0) && s.length() == 0) {
                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);

                    if (filepathfromaws != null && filepathfromaws.length() > 0) {
                        placeholderImage.setVisibility(View.GONE);
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        projectTitleEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {
                if (isFromContest) {
                    // after < count means the edit removes more characters than it inserts, which
                    // marks a backspace; outside contests the flag stays false and onTextChanged
                    // always takes the normal path.
                    if (after < count) {
                        isBackspaceClicked = true;
                    } else {
                        isBackspaceClicked = false;
                    }
                }
            }

            public void onTextChanged(CharSequence charSequence, final int start, int before, final int count) {
                // The normal path mirrors the description watcher but uses the title counter, list
                // and spannable.
                if (!isBackspaceClicked) {
                    Log.e("CHANGED", ":" + start + ":");
                    String lastWord;
                    try {
                        lastWord = Character.toString(charSequence.charAt(start));
                        Log.i(getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + lastWord);
                    } catch (Exception e) {
                        lastWord = "";
                    }
                    if (lastWord.equals(" ") || charSequence.toString().length() == 0 || lastWord.equals("\n")) {
                        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                        hashTagIsComingForTitle = 0;
                    }

                    if (charSequence.toString().substring(start).startsWith("#")) {
                        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.VISIBLE);
                        String[] words = projectTitleEt.getText().toString().split(" ");
                        if (words[(words.length) - 1].startsWith("#") && projectTitleEt.getText().length() != 0) {
                            Log.e("SUBSTRING", charSequence.toString().substring(start));
                            changeTheColor(mspannableTitle, charSequence.toString().substring(start), start, start + count);
                            hashTagIsComingForTitle++;

                        } else {
                            recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                            hashTagIsComingForTitle = 0;
                        }
                    }

                    if (charSequence.toString().contains(" ") || charSequence.toString().contains("\n")) {
                        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                        String str = charSequence.toString().replaceAll("\n", " ");
                        String[] words = str.split(" ");
                        if ((projectTitleEt.getText().length() > 0 && words.length > 0)
                                && (words[words.length - 1].startsWith("#") || (words[words.length - 1].contains("\n") && words[words.length - 1].replaceAll("\n", "").startsWith("#")))) {
                            hashTagIsComingForTitle++;
                        } else {
                            hashTagIsComingForTitle = 0;
                        }
                    }

                    if (hashTagIsComingForTitle != 0) {
                        changeTheColor(mspannableTitle, charSequence.toString().substring(start), start, start + count);
                        hashTagIsComingForTitle++;
                    }

                } else if (isFromContest){

                    // Deletion inside a contest title: the text is rebuilt as the contest tag plus
                    // a space whenever it falls shorter than that. Example: with tag "#build",
                    // deleting the trailing space of "#build " leaves six characters, fewer than
                    // seven, so "#build " is restored. Editing the Editable here re-enters this
                    // watcher.
                    if(projectTitleEt.getText().toString().startsWith(hashTagName+" ")  &&  projectTitleEt.getText().length()==hashTagName.length()+1 || projectTitleEt.getText().length()<hashTagName.length()+1){
                        Editable e = projectTitleEt.getEditableText();
                        e.replace(0, projectTitleEt.length(),hashTagName);
                        e.append(" ");
                        projectTitleEt.setSelection(projectTitleEt.getText().length());
                    }
                    else {
                        hashTagIsComingForTitle = 0;
                    }
                }
            }

            public void afterTextChanged(Editable s) {
                // Same delayed suggestion check as the description, using the title counter and
                // list.
                mspannableTitle = projectTitleEt.getText();
                new Timer().cancel();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hashTagIsComingForTitle != 0) {
                                    if (s.toString().contains(" ")) {
                                        String str = s.toString().replaceAll("\n", " ");
                                        String[] seperated = str.split(" ");
                                        initiateAutoSuggestCall(seperated[seperated.length - 1]);
                                    } else {
                                        initiateAutoSuggestCall(s.toString());
                                    }
                                } else {
                                    recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }, 300);

                // Like the description watcher, this runs whenever the title becomes empty,
                // whatever the counter holds.
                if ((hashTagIsComingForTitle == 0 || hashTagIsComingForTitle != 0) && s.length() == 0) {
                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);

                    if (filepathfromaws != null && filepathfromaws.length() > 0) {
                        placeholderImage.setVisibility(View.GONE);
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        fundingToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                // The model is updated first, and the label colour and yes/no text are then
                // derived from it, so what is shown always matches what will be saved.
                moment.setProjectRequirefunding(on);
                if (moment.isProjectRequirefunding()) {
                    funding_text.setTextColor(getResources().getColor(R.color.colorBluereward));
                    onofffunding.setText(getResources().getString(R.string.yes));
                } else {
                    funding_text.setTextColor(getResources().getColor(R.color.colorGrey));
                    onofffunding.setText(getResources().getString(R.string.no));
                }
            }
        });


        // Keeps the keyboard open and resizes the layout so the suggestion lists stay above it.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        autoSuggestHashViewModel.getTendingHashes().observe(this, new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> trendingHashTagModels) {
                // A non-empty result replaces the adapter's list with a copy; an empty result
                // clears the delivered list, hides both suggestion lists and restores the image
                // strip.
                if (autoSuggestedHashTagAdapter != null && trendingHashTagModels.size() > 0) {
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    autoSuggestedHashTagAdapter.submitList(new ArrayList<>(trendingHashTagModels));
                } else {
                    trendingHashTagModels.clear();
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                    // The placeholder stays hidden when a video URL exists or the description has
                    // text.
                    if ((filepathfromaws != null && filepathfromaws.length() > 0) || textEdit.getText().length() != 0) {
                        placeholderImage.setVisibility(View.GONE);
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // The terms dialog is shown on every opening until the preference records agreement.
        if (!prefManager.getAgreeProjectTerms()) {
            opentermsdialg();
        }

        if (moment != null) {
            // Called after all listeners are attached, so fields filled here go through the same
            // watchers as typed text.
            updateUI();
        }
    }

    /**
     * Rebuilds the whole field as a SpannableString of its plain text, dropping earlier spans,
     * then colours each #word up to the nearest following space or newline. When only one
     * separator exists Math.max picks it, since the other is -1; with none, the tag runs to the
     * end. Example: "a #x y\n#z" colours 2..4 and 7..9.
     */
    private void textSpan(CustomTextInputEditText editText, Spannable mspanable) {
        SpannableString spannableString = new SpannableString(editText.getText().toString());
        int startIndexOftag = editText.getText().toString().indexOf("#", 0);
        try {
            while (startIndexOftag != -1) {
                int endIndexOfTag = 0;
                if (editText.getText().toString().indexOf(" ", startIndexOftag + 1) != -1 &&
                        editText.getText().toString().indexOf("\n", startIndexOftag + 1) != -1) {
                    endIndexOfTag = Math.min(editText.getText().toString().indexOf(" ", startIndexOftag + 1),
                            editText.getText().toString().indexOf("\n", startIndexOftag + 1));
                } else {
                    endIndexOfTag = Math.max(editText.getText().toString().indexOf(" ", startIndexOftag + 1),
                            editText.getText().toString().indexOf("\n", startIndexOftag + 1));
                }
                if (endIndexOfTag == -1) {
                    endIndexOfTag = editText.getText().toString().length();
                }
                colorSpannable(spannableString, startIndexOftag, endIndexOfTag);
                // The next search starts one past the separator, so a tag directly after it is
                // still found; reaching the end of the text stops the loop.
                if (endIndexOfTag != editText.getText().toString().length())
                    startIndexOftag = editText.getText().toString().indexOf("#", endIndexOfTag + 1);
                else
                    startIndexOftag = -1;
            }
        } catch (Exception e) {

        }
        editText.clearComposingText();
        // setText replaces the content and moves the cursor to the start, so the selection is set
        // back to the end afterwards.
        editText.setText(spannableString);
        editText.getText();
        editText.setSelection(editText.getText().length());

    }

    /**
     * Copies stored project values into the form. Image URLs go both into filepathfromawslist and
     * into rows at progress 100, keeping the two lists index-aligned; a video uses only the first
     * stored URL, held in filepathfromaws and shown as a thumbnail through Glide.
     */
    private void updateUI() {
        if (moment.getStoryDescrp() != null) {
            textEdit.onTextPaste();
        }
        if (moment.getProjectTitle() != null) {
            projectTitleEt.onTextPaste();
        }
        if (moment.getProjectDuration() != null) {
            project_duration.setText(moment.getProjectDuration());
        }
        if (moment.getProjectBudget() != null) {
            project_budget.setText(moment.getProjectBudget());
        }
        if (moment.getProjectCountryName() != null) {
            // Location is shown as "Country,City"; onProjectLocationSubmitted writes the same
            // format.
            project_location.setText(moment.getProjectCountryName() + "," + moment.getProjectCityName());
        }
        if (moment.isProjectRequirefunding()) {
            fundingToggle.setToggleOn(true);
        } else {
            fundingToggle.setToggleOff(true);
        }

        // Only the exact types "IMAGE" and "VIDEO" restore media; other types leave the media area
        // empty.
        if (moment.getStoryType() != null && moment.getStoryType().equals("IMAGE")) {
            if (moment.getStoryImageUrl().size() > 0) {
                for (int i = 0; i < moment.getStoryImageUrl().size(); i++) {
                    filepathfromawslist.add(moment.getStoryImageUrl().get(i));
                    DailyMomentUploadImage dailyMomentUploadImage = new DailyMomentUploadImage();
                    dailyMomentUploadImage.setUrl(moment.getStoryImageUrl().get(i));
                    dailyMomentUploadImage.setProgress(100);
                    dailyMomentUploadImageArrayList.add(dailyMomentUploadImage);
                }
                placeholderImage.setVisibility(View.GONE);
                initialiserecyclerview();
            }
        } else if (moment.getStoryType() != null && moment.getStoryType().equals("VIDEO")) {
            filepathfromaws = moment.getStoryVideoUrl().get(0);
            placeholderImage.setVisibility(View.GONE);
            videoImg.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(filepathfromaws).centerCrop()
                    .placeholder(getResources().getDrawable(R.drawable.ic_place_holder_daily_moment)).into(videoImg);
        }

        updateLabelHintColor();
    }

    public void opentermsdialg() {

        // The dialog is kept in a local variable, so the projectDialog field is not set here; the
        // transparent window background shows only the dialog's own layout.
        ProjectDialog projectDialog = new ProjectDialog(this);
        projectDialog.show();
        projectDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Blue and bold spans; SPAN_EXCLUSIVE_EXCLUSIVE means text typed right at either edge is not
     * absorbed into the coloured range.
     */
    public void colorSpannable(Spannable mspannable, int start, int end) {
        mspannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mspannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    private void initializeRecyclerView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(getApplicationContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewAutoSuggestHashes.setLayoutManager(layoutManager);
        recyclerViewAutoSuggestHashes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashes.setAdapter(autoSuggestedHashTagAdapter);

    }

    private void initializeRecyclerTitleView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(getApplicationContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewAutoSuggestHashesForTitle.setLayoutManager(layoutManager);
        recyclerViewAutoSuggestHashesForTitle.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashesForTitle.setAdapter(autoSuggestedHashTagAdapter);

    }

    /**
     * Hides the image strip and shows the suggestion list of the focused field only while its
     * counter is non-zero, then passes the typed word to the view model, whose LiveData result
     * reaches the observer set up in onCreate.
     */
    private void initiateAutoSuggestCall(String enteredHashTag) {
        recyclerview_dailymomentimages.setVisibility(View.GONE);

        if (textEdit.hasFocus()) {
            if (hashTagIsComing != 0) {
                recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
            } else {
                recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            }
        } else {
            if (hashTagIsComingForTitle != 0) {
                recyclerViewAutoSuggestHashesForTitle.setVisibility(View.VISIBLE);
            } else {
                recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
            }
        }
        placeholderImage.setVisibility(View.GONE);
        autoSuggestHashViewModel.initiateApiCall(enteredHashTag);
    }

    /**
     * Applies the same blue and bold spans as colorSpannable to the given range of the live
     * Editable.
     */
    private void changeTheColor(Spannable mspanable, String charSequence, int start, int end) {

        mspanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mspanable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    @OnClick(R.id.cam_img)
    public void CameraClicked() {
        process_type = "AddImage";
        isAddImage = "AddImage";
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
        if (recordedVideo != null) {
            open();
        } else {
            getpermission();
        }
    }

    @OnClick(R.id.gallery_img)
    public void GalleryClicked() {
        if (dailyMomentUploadImageArrayList.size() > 0) {
            videoClicked();
        } else {
            displayVideoSelectionmenu();
        }
    }

    @OnTextChanged(R.id.et_projecttitle)
    public void onTitleChange() {
        // Shows the length against 80, for example "12/80"; the limit is displayed but not
        // enforced in this method.
        String lenthdesc = projectTitleEt.getText().toString().length() + "/80";
        charCountTv.setText(lenthdesc);
    }

    @Optional
    @OnClick({R.id.projectduration_layout, R.id.tv_duration})
    public void durationClicked() {
        ProjectDurationDialog projectDurationDialog = new ProjectDurationDialog(EditCCProjectActivity.this, this);
        projectDurationDialog.show();
        projectDurationDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
    }

    @Optional
    @OnClick({R.id.budget_layout, R.id.tv_budget})
    public void budgetClicked() {
        EstimatedBudgetDialog estimatedBudgetDialog = new EstimatedBudgetDialog(EditCCProjectActivity.this, this);
        estimatedBudgetDialog.show();
        estimatedBudgetDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
    }

    @Optional
    @OnClick({R.id.pro_location_layout, R.id.tv_location})
    public void locationClicked() {
        ProjectLocationDialog projectLocationDialog = new ProjectLocationDialog(EditCCProjectActivity.this, this);
        projectLocationDialog.show();
        projectLocationDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
    }

    public void applyLanguage() {
        // Locale.setDefault changes the process-wide default, and updateConfiguration applies the
        // locale to this activity's resources.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();

        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    private void displaySnackBarUtil(String message) {
        // Hands the message and mainLayout to a new SnackBarUtil; the reference is kept in
        // snackBarUtil.
        snackBarUtil = new SnackBarUtil(EditCCProjectActivity.this, mainLayout, message);
    }

    @OnClick(R.id.close_img)
    public void CloseClicked() {
        finish();
    }

    @OnClick(R.id.post_tv)
    public void onValidatingPostClicked() {
        // Posting is two-step: validate() calls back onValidationSucceeded, which runs
        // PostClicked, or onValidationFailed.
        validator.validate();
    }

    public void PostClicked() {
        // Both the tag list and the block flag are reset, so a second tap after a blocked attempt
        // starts clean.
        hashtags.clear();
        hashTagCheck = false;

        // Words are split on spaces only, so a tag joined to the next line stays one word:
        // "#roads\nnow" is kept whole as one hashtag.
        projectTitle = projectTitleEt.getText().toString().split(" ");
        for (int i = 0; i < projectTitle.length; i++) {

            if (!projectTitle[i].startsWith("#")) {
                // desc is overwritten by each plain word, so it ends up holding the last non-tag
                // word seen.
                desc = projectTitle[i];
            } else {
                // A word that merely contains one of the blocked tag texts, in any letter case,
                // sets the flag.
                if (projectTitle[i].toLowerCase().contains("#citizenchat") || projectTitle[i].toLowerCase().contains("#citizen chat")) {
                    hashTagCheck = true;
                }

                if (projectTitle[i].contains("\n")) {
                    hashtags.add(projectTitle[i].replace("\n", System.getProperty("line.separator")));
                } else {
                    hashtags.add(projectTitle[i]);
                }
            }
        }
        Log.e(getClass().getSimpleName(), "desc" + desc + new Gson().toJson(hashtags));
        for (String hashTag : hashtags) {
            Log.e(getClass().getSimpleName(), "\nhashtags" + "::" + hashTag);
        }


        // The progress bar replaces the post button from here on; both stop points below restore
        // the button.
        postTv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        storyDescrition = textEdit.getText().toString().split(" ");
        for (int i = 0; i < storyDescrition.length; i++) {
            Log.e(getClass().getSimpleName(), "" + storyDescrition[i]);
            if (!storyDescrition[i].startsWith("#")) {
                desc = storyDescrition[i];
            } else {
                if (storyDescrition[i].toLowerCase().contains("#citizenchat") || storyDescrition[i].toLowerCase().contains("#citizen chat")) {
                    hashTagCheck = true;
                }
                if (storyDescrition[i].contains("\n")) {
                    hashtags.add(storyDescrition[i].replace("\n", System.getProperty("line.separator")));
                } else {
                    hashtags.add(storyDescrition[i]);
                }
            }
        }

        // A blocked tag stops the post with a snackbar; otherwise the request is built and sent.
        if (!hashTagCheck) {
            SendDataToServer();
        } else {
            postTv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            displaySnackBarUtil(this.getResources().getString(R.string.block_hash_tag));
        }

    }

    /**
     * Fills the project from the form and PrefManager, then sends it. Images win over a video, and
     * a video wins over text. With no media and a blank description the post stops with a toast.
     * On success the screen closes and CCProjectsActivity opens; on failure a toast shows and the
     * form stays open.
     */
    public void SendDataToServer() {
        String userType = prefManager.getUserType();

        moment.setProjectTitle(projectTitleEt.getText().toString());
        moment.setStoryDescrp(textEdit.getText().toString());
        moment.setAuthor(prefManager.getName());
        moment.setUserID(prefManager.getUserid());
        moment.setUrlToImage(prefManager.getUser_profile_pic());
        moment.setTypeof_user(userType);
        moment.setHashTagName(hashtags);
        moment.setAvailable_towork(prefManager.getAvailabilityToWork());
        moment.setLookForJobStatus(prefManager.getLookingForStatus());
        moment.setOfflineStatus(prefManager.getGlobalNotificationOfflineStatus());
        moment.setRelationshipStatus(prefManager.getRelationStatus());

        // The collected tags replace any tags the project had, even when the list is empty,
        // because they were already set unconditionally above.
        if (hashtags != null && hashtags.size() > 0) {
            moment.setHashTagName(hashtags);
        }

        // Only premium profiles set the account type; other profiles keep whatever value the
        // loaded project carried.
        if (prefManager.isPremiumProfile()) {
            moment.setAccountType("Premium");
        }
        if (userType.equals("HR")) {
            moment.setCompanyID(prefManager.getCompanyId());
        }

        // Images take priority over video, and video over text; with no media and a blank
        // description the method returns before any request is made.
        if (filepathfromawslist != null && filepathfromawslist.size() > 0) {
            moment.setStoryImageUrl(filepathfromawslist);
            moment.setStoryType("IMAGE");
        } else if (filepathfromaws != null && filepathfromaws.length() > 0) {
            ArrayList<String> videoArray = new ArrayList<>();
            videoArray.add(filepathfromaws);
            moment.setStoryVideoUrl(videoArray);
            moment.setStoryType("VIDEO");
        } else {
            if (textEdit.getText().toString().trim().length() > 0) {
                moment.setStoryType("TEXT");
            } else {
                postTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Please Write Something", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Log.e("MOMENT:", moment.toString());
        JSONObject obj = null;
        try {
            // moment goes through Gson to a JSONObject for the API call; a JSONException only
            // prints the trace.
            obj = new JSONObject(new Gson().toJson(moment));
            ApiService.getInstance().editProject(obj, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject res) {
                    Toast.makeText(EditCCProjectActivity.this, "Project Updated Successfully", Toast.LENGTH_SHORT).show();
                    // finish() does not end this method, so the projects list still starts, and
                    // this editor is dropped from the back stack.
                    finish();
                    Intent intent = new Intent(EditCCProjectActivity.this, CCProjectsActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFailure(Exception error) {
                    postTv.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(EditCCProjectActivity.this, "Project Update Failed", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    //Get permission to Camera
    public void getpermission() {

        // Only storage permission is checked, but both camera and storage are requested together;
        // the menu opens directly when storage is already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean writeStoragePermission = false;
        boolean cameraPermission = false;
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // Results follow the order of the request above: index 0 is CAMERA and index 1 is
                // WRITE_EXTERNAL_STORAGE, and both must be granted to open the menu.
                writeStoragePermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writeStoragePermission && cameraPermission) {
                    displaymenu();
                } else {
                    displaySnackBarUtil(getString(R.string.Permission_Denied));

                }
                break;
        }
    }

    // Select Image from Camera/Gallery
    private void displaymenu() {
        // Reaching the cap exactly stops the menu with a toast before any dialog is built.
        if (filepathfromawslist.size() == MAX_FILES_UPLOAD) {
            Toast.makeText(this, getString(R.string.maximum_reached), Toast.LENGTH_SHORT).show();
            return;
        }
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The result of Utilities.checkPermission gates both choices; the chosen label is
                // still stored in userChoosenTask when it is false.
                boolean result = Utilities.checkPermission(EditCCProjectActivity.this);

                // Items are matched by their localised label text, so the comparison always uses
                // the same strings that built the list.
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

    private void displayVideoSelectionmenu() {
        final CharSequence[] items = {getString(R.string.record_video), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_video));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Same permission gate as the photo menu; recording goes through
                // recordVideoClicked and library videos through videoIntent.
                boolean result = Utilities.checkPermission(EditCCProjectActivity.this);

                if (items[item].equals(getString(R.string.record_video))) {
                    userChoosenTask = getString(R.string.record_video);
                    if (result)
                        recordVideoClicked();

                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result)
                        videoIntent();

                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void cameraIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo;
        try {
            // place where to store camera taken picture
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        // The authority must be the package name plus ".provider", matching the FileProvider
        // declared for the app.
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    private File createTemporaryFile(String part, String ext) {
        // Uses a hidden ".temp" folder under external storage, creating it on first use; the
        // mkdirs result is not checked.
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ".temp" + "/");
        if (!tempDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the file cannot be created; the caller treats that as a failed
        // capture.
        return null;
    }

    public void galleryIntent() {

        photoPaths = new ArrayList<>();
        // Only the free slots can be picked, so 7 minus the attached count, for example 2 when 5
        // are attached; the picked paths return under FilePickerBuilder.REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance().setMaxCount(MAX_FILES_UPLOAD - filepathfromawslist.size())
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .pickPhoto(EditCCProjectActivity.this);


    }

    public void videoIntent() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result returns with SELECT_VIDEO and goes through
        // onSelectVideoFromGalleryResult.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_VIDEO);

    }

    public void openUCropper(Uri sourceuri) {

        // Every crop writes to the same "selectedImage.png" in the cache directory, so each crop
        // overwrites the previous output.
        String fileNmae = new StringBuilder().append("selectedImage").append(".png").toString();
        UCrop.Options singleoptions = new UCrop.Options();
        singleoptions.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        singleoptions.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        singleoptions.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        UCrop.of(sourceuri, Uri.fromFile(new File(getCacheDir(), fileNmae)))
                .withOptions(singleoptions)
                .start(this);

    }

    private void onCaptureImageResult(Intent data) {
        // The intent data is not used; the capture was written to imageUri prepared by
        // cameraIntent.
        openUCropper(imageUri);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; cancelled pickers and captures leave the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            }
            // Choosing a video discards every attached image from both lists, so a project holds
            // images or a video, not both.
            if (requestCode == SELECT_VIDEO) {
                filepathfromawslist.clear();
                dailyMomentUploadImageArrayList.clear();
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                onSelectVideoFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                // photos picked through the file picker
                filepathfromaws = null;
                // Picking photos also clears the video URL and hides its thumbnail, for the same
                // reason.
                videoImg.setVisibility(View.GONE);
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onMultiSelectPhotosFromGalleryResult();
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A finished crop is uploaded on its own, with isCameraImageUploading switching
                // the transfer listener into per-image mode.
                destinationUri = UCrop.getOutput(data);
                isCameraImageUploading = true;
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());
            } else if (requestCode == 125) {
                // video recorded in ProfileRecordVideoActivity
                filepathfromawslist.clear();
                dailyMomentUploadImageArrayList.clear();
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                String videoPath = data.getStringExtra("filePath");
                uploadRecordedVideo(videoPath);
            }
        }
    }

    private void addImageGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMultiSelectPhotosFromGalleryResult() {
        // Cleared first so the batch contains only the photos picked this time.
        filestoserver.clear();

        if (photoPaths.size() > 0) {
            File mediaFile = null;
            for (int i = 0; i < photoPaths.size(); i++) {
                mediaFile = new File(photoPaths.get(i));

                // Copies use the user id plus a random UUID as the name, giving each upload a
                // distinct S3 key; the name always ends in ".jpg".
                String useridentifier = prefManager.getUserid() + UUID.randomUUID().toString();
                //here,mediaFile.getParentFile() is the directory where the original image located
                String newName = mediaFile.getParentFile() + "/" + useridentifier + ".jpg";
                File newFile = new File(newName);
                copyFileToDownloads(mediaFile, newFile);
                // Each copy is queued for upload and for deletion in onDestroy, and gets a row at
                // progress 0 that the batch task advances.
                filestoserver.add(newFile);
                copiedFilesToDelete.add(newFile);
                scanForNewFile(newFile);
                //this will refresh the android phone/device gallery


                DailyMomentUploadImage dailyMomentUploadImage = new DailyMomentUploadImage();
                dailyMomentUploadImage.setFilePath(newFile.getAbsolutePath());
                dailyMomentUploadImage.setProgress(0);
                dailyMomentUploadImageArrayList.add(dailyMomentUploadImage);
            }

            placeholderImage.setVisibility(View.GONE);
            initialiserecyclerview();
            // The batch starts only when at least one photo was picked, which UploadAWSFiles needs
            // because it reads the first file's folder.
            new UploadAWSFiles(filestoserver).execute();
            photoPaths.clear();
        }
    }

    public void scanForNewFile(File newFile) {
        // Broadcasts a media scan for the new copy so it appears in the device's media listings.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(newFile);
        intent.setData(uri);
        this.sendBroadcast(intent);
    }

    /**
     * Copies the file through a channel transfer; returns true once the whole size is transferred
     * and false if anything throws.
     */
    private boolean copyFileToDownloads(File originalFile, File newFile) {
        FileChannel src = null;
        FileChannel dst = null;
        try {
            FileInputStream fin = new FileInputStream(originalFile);
            FileOutputStream fout = new FileOutputStream(newFile);
            src = fin.getChannel();
            dst = fout.getChannel();
            long size = src.size();
            src.transferTo(0, size, dst);
            fin.close();
            fout.close();
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public void updateLabelHintColor() {

        if (projectTitleEt.getText().toString().length() > 0) {
            projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorGrey)));
        }
        if (textEdit.getText().toString().length() > 0) {
            projectDescriptionLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            projectDescriptionLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorGrey)));
        }
        if (project_duration.getText().toString().length() > 0) {
            durationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            durationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorGrey)));
        }
        if (project_budget.getText().toString().length() > 0) {
            budgetInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            budgetInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorGrey)));
        }
        if (project_location.getText().toString().length() > 0) {
            locationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            locationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(EditCCProjectActivity.this, R.color.colorGrey)));
        }

    }

    @Override
    public void onTagClick(String hashTagName, String link, String linkName, String linkImage) {
        // Focus decides which field receives the tag, and that field's counter is reset so
        // suggestions close.
        if (textEdit.hasFocus()) {
            updateEditText(textEdit, recyclerViewAutoSuggestHashes, hashTagName);
            hashTagIsComing = 0;
        } else {
            updateEditText(projectTitleEt, recyclerViewAutoSuggestHashesForTitle, hashTagName);
            hashTagIsComingForTitle = 0;
        }
    }

    private void updateEditText(CustomTextInputEditText editText, RecyclerView recyclerView, String hashTagName) {
        String[] words = editText.getText().toString().split(" ");
        // With a space in the text, everything after the last space (or after the last newline
        // when the last word holds one) is replaced by the tag plus a space. Example: "go #gre"
        // with "#green" gives "go #green "; "x y\n#gr" gives "x y\n#green ".
        if (words.length > 0 && editText.getText().toString().contains(" ")) {
            String str = words[(words.length) - 1].replace(words[(words.length) - 1], hashTagName);
            int index = editText.getText().toString().lastIndexOf(" ");
            if (words[(words.length) - 1].contains("\n")) {
                int index1 = editText.getText().toString().lastIndexOf("\n");
                Editable e = editText.getEditableText();
                e.replace(index1 + 1, editText.length(), str);
                e.append(" ");
                recyclerView.setVisibility(View.GONE);
            } else {
                Editable e = editText.getEditableText();
                e.replace(index + 1, editText.length(), str);
                e.append(" ");
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            // Without a space, the replacement starts where the last query word sent to the view
            // model occurs, so "#gre" becomes "#green ".
            int index = editText.getText().toString().lastIndexOf(autoSuggestHashViewModel.getHashTagEntered());
            newText = hashTagName;
            Editable e = editText.getEditableText();
            e.replace(index, editText.getText().length(), newText);
            e.append(" ");
            recyclerView.setVisibility(View.GONE);
        }

        if ((filepathfromaws != null && filepathfromaws.length() > 0) || editText.getText().length() != 0) {
            placeholderImage.setVisibility(View.GONE);
        } else {
            placeholderImage.setVisibility(View.VISIBLE);
            recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEstimatedBudgetSubmitted(CurrencyName presentCurrency, String budget) {
        // The model stores "currency amount" with a space, while the field shows
        // "currency,amount"; focus then moves on to location.
        moment.setProjectBudget(presentCurrency.getCurrencyname() + " " + budget);
        project_budget.setText(presentCurrency.getCurrencyname() + "," + budget);
        project_location.requestFocus();
        updateLabelHintColor();
    }

    /**
     * Only projectDuration is stored and shown. Focus moves to the budget field, so the dialogs lead through
     * duration, budget, then location.
     */
    @Override
    public void onProjectDurationSelected(String type, String projectDuration) {
        moment.setProjectDuration(projectDuration);
        project_duration.setText(projectDuration);
        project_budget.requestFocus();
        updateLabelHintColor();
    }

    @Override
    public void onProjectLocationSubmitted(CountryName selectedCountry, City selectedCity) {
        // Names and ids of the country and city are stored together, and the field shows
        // "Country,City".
        moment.setProjectCountryName(selectedCountry.getCountryname());
        moment.setProjectCountryID(selectedCountry.getCountryID());
        moment.setProjectCityName(selectedCity.getCityname());
        moment.setProjectCityID(selectedCity.getCityID());
        project_location.setText(selectedCountry.getCountryname() + "," + selectedCity.getCityname());
        updateLabelHintColor();
    }

    @Override
    public void onValidationSucceeded() {
        PostClicked();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failed field gets the error icon with fixed pixel bounds of 80 by 65; only fields
        // outside the TextInputEditText branch also get a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof TextInputEditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                Rect rest = new Rect(-10, 5, 70, 70);
                errorIcon.setBounds(rest);
                ((TextInputEditText) view).setError(message, errorIcon);
            } else {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                Rect rest = new Rect(-10, 5, 70, 70);
                errorIcon.setBounds(rest);
                ((CustomTextInputEditText) view).setError(message, errorIcon);
                displaySnackBarUtil(message);
            }
        }
    }

    public void updateProgress(int value, boolean isLastIndex) {
        // A single upload updates only the last row, since upload() appended it last; a batch
        // percentage is written to every row.
        if (isLastIndex) {
            int lastIndex = dailyMomentUploadImageArrayList.size() - 1;
            DailyMomentUploadImage dailyMomentUploadImage = dailyMomentUploadImageArrayList.get(lastIndex);
            dailyMomentUploadImage.setProgress(value);
            dailyMomentUploadImageArrayList.set(lastIndex, dailyMomentUploadImage);
        } else {
            for (DailyMomentUploadImage dailyMomentUploadImage : dailyMomentUploadImageArrayList) {
                dailyMomentUploadImage.setProgress(value);
            }
        }

        // The adapter is built on first use, so progress can arrive before the strip has been
        // shown.
        if (dailyMomentsImageNewAdapter == null) {
            initialiserecyclerview();
        }

        dailyMomentsImageNewAdapter.notifyDataSetChanged();
    }

    public void initialiserecyclerview() {
        placeholderImage.setVisibility(View.GONE);
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        Log.e("AWS_LIST", filepathfromawslist.toString());
        // A new adapter is created on each call over the same shared row list, so deletions and
        // uploads rebuild the strip instead of notifying item changes.
        dailyMomentsImageNewAdapter = new ProjectsImageNewAdapter(dailyMomentUploadImageArrayList, getApplicationContext(), this);
        LinearLayoutManager dailyMomentimageslayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_dailymomentimages.setLayoutManager(dailyMomentimageslayoutManager);
        recyclerview_dailymomentimages.setAdapter(dailyMomentsImageNewAdapter);


    }

    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {

                // The bitmap is decoded into bm before the selected image is sent to the cropper.
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                Uri sourceuri = data.getData();
                openUCropper(sourceuri);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void onSelectVideoFromGalleryResult(Intent data) {
        if (data != null) {
            // A URI that RealPathUtils cannot resolve to a path is ignored without a message.
            String realPath = RealPathUtils.getRealPath(this, data.getData());
            if (realPath != null) {
                process_type = "VIDEO";
                setVideoUploadConfig(realPath);
            }
        }

    }

    public void uploadFileToServer() {
        // UploadingFile chooses by state: a set destinationUri means an image, otherwise
        // isVideoUploading means a video; callers set these fields before calling.
        new UploadingFile().execute();

    }

    public void recordVideoClicked() {

        process_type = "VIDEO";
        // Resetting lastUploadedFilePath lets the next recording event upload whatever path it
        // carries.
        lastUploadedFilePath = null;
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The recorder opens with request code 125 only when camera, storage and
                        // audio are all granted; a refusal does nothing visible.
                        if (report.areAllPermissionsGranted()) {
                            Intent intent = new Intent(EditCCProjectActivity.this, ProfileRecordVideoActivity.class);
                            startActivityForResult(intent, 125);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();
    }

    public void setVideoUploadConfig(String filePath) {
        recordedVideo = new File(filePath);
        double videoSize = recordedVideo.length();
        // A file of exactly that many bytes is still accepted; anything larger only shows a
        // snackbar, for example an 80 MB file.
        if (videoSize <= 73400320L) { //70 MB
            // destinationUri must be cleared so UploadingFile takes the video branch instead of
            // reusing an earlier crop.
            destinationUri = null;
            isCameraImageUploading = false;
            isVideoUploading = true;
            uploadFileToServer();
        } else {
            displaySnackBarUtil(getString(R.string.cannot_upload_larger_size_files));
        }
    }

    public void uploadRecordedVideo(String videoPath) {
        recordedVideo = new File(videoPath);
        destinationUri = null;
        isCameraImageUploading = false;
        isVideoUploading = true;
        uploadFileToServer();
    }

    public void setProgress(String progressString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The string must hold a plain integer, as Integer.parseInt accepts nothing else.
                percentageLayout.setProgress(Integer.parseInt(progressString));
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

    @Subscribe
    public void onEvent(final ProfileVideoRecordedEvent profileVideoRecordedEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Recordings shorter than 3 are refused with a snackbar. A repeated event for the
                // same path is skipped, while a different path uploads without updating
                // lastUploadedFilePath.
                if (profileVideoRecordedEvent.getDuration() >= 3) {
                    duration = profileVideoRecordedEvent.getDuration();
                    if (lastUploadedFilePath == null) {
                        lastUploadedFilePath = profileVideoRecordedEvent.getFilePath();
                        setVideoUploadConfig(profileVideoRecordedEvent.getFilePath());
                    } else if (!lastUploadedFilePath.equals(profileVideoRecordedEvent.getFilePath())) {
                        setVideoUploadConfig(profileVideoRecordedEvent.getFilePath());
                    }
                } else {
                    displaySnackBarUtil(getString(R.string.Please_record_for_three_seconds_minimum));
                }

            }
        });
    }

    @Override
    public void MomentGalleryImageSingleClickToDelete(int position) {
        // Positions past the URL list belong to rows still uploading, which cannot be removed yet.
        if (position >= filepathfromawslist.size()) {
            Toast.makeText(this, getString(R.string.uploading_media), Toast.LENGTH_SHORT).show();
            return;
        }
        // Removing at the same index from both lists keeps URLs and rows aligned; when none
        // remain, the project's stored image list is cleared too.
        filepathfromawslist.remove(position);
        dailyMomentUploadImageArrayList.remove(position);
        if (filepathfromawslist.size() == 0) {
            moment.getStoryImageUrl().clear();
            placeholderImage.setVisibility(View.VISIBLE);
            recyclerview_dailymomentimages.setVisibility(View.GONE);
        } else {
            initialiserecyclerview();
        }
    }

    public void open() {
        // Message-only dialog with a cancel button; it adds nothing to the form.
        AlertDialog.Builder builder = new AlertDialog.Builder(EditCCProjectActivity.this, R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.select_image));
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();

    }

    public void videoClicked() {
        // Same message dialog as open(), shown from the gallery button while images are attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(EditCCProjectActivity.this, R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.select_image));

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();

    }

    @Override
    public void imageEditBtnClicked(int position) {
    }

    /**
     * Runs the single-file S3 upload off the UI thread. onPostExecute runs as soon as
     * doInBackground returns, which is right after the transfer is queued, so progress and
     * completion are reported later by the transfer listener.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            placeholderImage.setVisibility(View.GONE);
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

                // A cropped image takes priority; the video branch runs only when no crop output
                // is pending.
                if (destinationUri != null) {
                    copyFileToDownloads(destinationUri);
                } else if (isVideoUploading) {
                    uploadVideoFile(recordedVideo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private void copyFileToDownloads(Uri croppedFileuri) throws Exception {
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // The copy in Downloads is named with the current time in milliseconds plus the crop
            // file name, for example "123_selectedImage.png", so repeated crops do not collide.
            String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileuri.getLastPathSegment());
            //Create file path inside downloads directory
            File filePath = new File(downloadsDirectoryPath, filename);
            //Open input stream from uri of cropped file and copy contents to above crared filepath
            FileInputStream originalFile = new FileInputStream(new File(croppedFileuri.getPath()));
            FileOutputStream newFile = new FileOutputStream(filePath);
            FileChannel src = originalFile.getChannel();
            FileChannel dst = newFile.getChannel();
            long size = src.size();
            src.transferTo(0, size, dst);
            originalFile.close();
            newFile.close();
            // The upload starts from the Downloads copy, not from the cropped file in the cache.
            upload(filePath);
        }

        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        public String getRealPathFromURI(Uri contentUri) {
            Context context = EditCCProjectActivity.this;
            String path = null;
            Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            return path;
        }

        /**
         * Each call builds a new credentials provider, S3 client and TransferUtility, uploads the
         * file under the given key and attaches the progress listener.
         */
        public void douploadtoawsserver(File file, String uuid) {
            percentageLayout.setVisibility(View.VISIBLE);

            credentialsProvider();

            setTransferUtility();

            transferObsserver = transferUtility.upload(

                    "ccrootapp",     /* The bucket to upload to */
                    uuid,    /* The key for the uploaded object */
                    file        /* The file where the data to upload exists */
            );
            transferObserverListener(transferObsserver);
        }


        /**
         * Sets the Amazon S3 client for interacting with the service.
         */
        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);

            // Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

        }


        /**
         * Creates a Cognito caching credentials provider for the AP_SOUTH_1 region and uses it to
         * build the s3 client field.
         */
        public void credentialsProvider() {

            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            setAmazonS3Client(credentialsProvider);
        }

        public void setTransferUtility() {

            // The TransferUtility wraps the s3 client built just before, so credentialsProvider
            // must run first.
            transferUtility = new TransferUtility(s3, getApplicationContext());


        }

        public void transferObserverListener(TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // The state is matched by its name; only COMPLETED publishes a URL, built from
                    // the regional S3 host, the bucket and the key held in file_to_send_aws.
                    if (String.valueOf(state).equals("COMPLETED")) {
                        filepathfromaws = "https://s3.ap-south-1.amazonaws.com/ccrootapp/" + file_to_send_aws;
                        if (isVideoUploading) {
                            Log.e("VIDEO_URL", filepathfromaws);
                            videoImg.setVisibility(View.VISIBLE);
                            GlideApp.with(EditCCProjectActivity.this).load(filepathfromaws)
                                    .centerCrop()
                                    .placeholder(getResources().getDrawable(R.drawable.ic_place_holder_daily_moment)).into(videoImg);
                            percentageLayout.setVisibility(View.GONE);
                        } else if (isCameraImageUploading) {
                            Log.e("IMAGE_URL", filepathfromaws);
                            // Appending the URL brings filepathfromawslist level with the row list
                            // again, which MomentGalleryImageSingleClickToDelete relies on.
                            filepathfromawslist.add(filepathfromaws);
                        }
                        placeholderImage.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // The product is computed in long before the cast, so large files do not
                    // overflow: 512000 of 2048000 bytes gives 25.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    Log.e("VIDEO_UPLOAD", percentage + "");
                    if (isCameraImageUploading)
                        updateProgress(percentage, true);
                    else if (isVideoUploading) {
                        percentageLayout.setVisibility(View.VISIBLE);
                        percentageLayout.setProgress(percentage);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.e("UPLOAD_ERROR", String.valueOf(ex));
                    percentageLayout.setVisibility(View.GONE);
                    // If an image row was added without a URL, the failed upload left it behind,
                    // so the last row is removed and the strip rebuilt.
                    if (isCameraImageUploading && dailyMomentUploadImageArrayList.size() > filepathfromawslist.size()) {
                        dailyMomentUploadImageArrayList.remove(dailyMomentUploadImageArrayList.size() - 1);
                        initialiserecyclerview();
                    }
                    Toast.makeText(EditCCProjectActivity.this, "Upload Failed", Toast.LENGTH_SHORT).show();
                }
            });
        }


        private void upload(File file) {
            // A random UUID in front of the file name keeps keys unique; the key is stored for the
            // completion listener.
            String uuid = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = uuid;

            // The row is appended before the transfer starts so updateProgress(value, true)
            // targets it.
            DailyMomentUploadImage dailyMomentUploadImage = new DailyMomentUploadImage();
            dailyMomentUploadImage.setFilePath(file.getAbsolutePath());
            dailyMomentUploadImage.setProgress(0);
            dailyMomentUploadImageArrayList.add(dailyMomentUploadImage);
            douploadtoawsserver(file, uuid);
        }

        private void uploadVideoFile(File file) {
            // Videos get a key the same way but no row, since their progress is shown on the ring.
            String uuid = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = uuid;
            douploadtoawsserver(file, uuid);
        }
    }

    /**
     * Uploads a batch of copied photos through TransferManager using static credentials from
     * MyApplication, polls progress every 1.5 seconds, then records each file's public URL in list
     * order.
     */
    class UploadAWSFiles extends AsyncTask<Void, Integer, Boolean> {
        ArrayList<File> files;

        public UploadAWSFiles(ArrayList<File> files) {
            this.files = files;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            BasicAWSCredentials credentials = new BasicAWSCredentials(MyApplication.S3_ACCESS_KEY, MyApplication.S3_SECRET_KEY);
            TransferManager transferManager = new TransferManager(AmazonRelated.s3Client(new StaticCredentialsProvider(credentials)));
            ObjectMetadataProvider objectMetadataProvider = new ObjectMetadataProvider() {
                @Override
                public void provideObjectMetadata(File file, ObjectMetadata metadata) {
                    // Each object gets user metadata whose value is the file's path string.
                    metadata.addUserMetadata("original-image-date", String.valueOf(file));
                }
            };
            // Keys are formed under the "city" prefix relative to the first file's folder; the
            // list must not be empty because its first element is read here.
            upload = transferManager.uploadFileList("ccrootapp", "city", new File(files.get(0).getParent()), files, objectMetadataProvider);
            transferProgress = upload.getProgress();
            // Polling runs until the upload reports done; a missing progress object cancels the
            // task, and interrupts only print the trace.
            while (!upload.isDone()) {
                try {
                    Thread.sleep(1500);
                    if (transferProgress != null) {
                        int percentage = (int) transferProgress.getPercentTransferred();
                        Log.e("MULTI_UPLOAD_PROGRESS", percentage + "");
                        publishProgress(percentage);
                    } else {
                        cancel(true);
                    }


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (upload.isDone()) {
                for (int i = 0; i < files.size(); i++) {
                    // URLs are built as the city/ prefix plus each file name, appended in the same
                    // order as the rows added by onMultiSelectPhotosFromGalleryResult.
                    String url = "https://s3.ap-south-1.amazonaws.com/ccrootapp/city/" + files.get(i).getName();
                    file_to_send_aws = url;
                    filepathfromawslist.add(file_to_send_aws);

                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            isImagePost = true;
            placeholderImage.setVisibility(View.GONE);
            // The strip is rebuilt from the shared rows once every URL has been recorded.
            initialiserecyclerview();
        }

        @Override
        protected void onPreExecute() {
            Toast.makeText(EditCCProjectActivity.this, getString(R.string.uploading_media), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int newProgressValue = values[0];
            // Equal consecutive values are skipped: 40, 40, 55 draws only 40 and 55.
            if (oldProgressValue != newProgressValue) {
                oldProgressValue = newProgressValue;
                updateProgress(values[0], false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so no callback reaches this destroyed screen; the batch and
        // progress references are dropped.
        if (transferObsserver != null) {
            transferObsserver.cleanTransferListener();
        }
        if (upload != null) {
            upload = null;
        }
        if (transferProgress != null) {
            transferProgress = null;
        }
        // Each copy still on disk is removed from the media store first, then deleted from disk,
        // with the outcome printed per file.
        if (copiedFilesToDelete != null && copiedFilesToDelete.size() > 0) {
            try {
                for (File file : copiedFilesToDelete) {
                    if (file.exists()) {
                        refreshGallery(file);
                        if (file.delete()) {
                            System.out.println("file Deleted :" + file.getPath());
                        } else {
                            System.out.println("file not Deleted :" + file.getPath());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the media store image row whose DATA column equals the file's absolute path and
     * deletes it by its id; no match leaves the store unchanged.
     */
    public void refreshGallery(File file) {

        String[] projection = {
                MediaStore.Images.ImageColumns._ID
        };

        // Match on the file path
        String[] selectionArgs = new String[]{
                file.getAbsolutePath()
        };
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // We found the ID; delete the matching media store entry
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();
    }
}
