/*
 * Screen for composing a project post: a title and a description with hashtag highlighting and
 * live tag suggestions, dialogs for duration, budget and location, a funding toggle, and image or
 * video attachments that are uploaded to S3 before posting. onCreate wires input filters, focus
 * listeners and text watchers that keep the hashTagIsComing counters, and a delayed task sends the
 * word being typed to AutoSuggestHashViewModel, whose LiveData fills the suggestion lists.
 * Attachments come from the camera, the cropper, the multi-picker or the recorder, then
 * UploadingFile (one file through TransferUtility) or UploadAWSFiles (a batch through
 * TransferManager) fill filepathfromaws or filepathfromawslist. Posting runs Saripaar validation,
 * then PostClicked gathers hashtags and SendDataToServer serializes a NewProject to JSON for
 * ApiService.
 */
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
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.DailyMomentUploadImage;
import com.alranix.citizenchat.models.NewProject;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.models.TrendingHashTagModel;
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

public class AddCCProjectActivity extends AppCompatActivity implements ProjectsImageNewAdapter.DailyMomentImageClickListener,
        AutoSuggestedHashTagAdapter.AutoSuggestedHasItemClickListener, ProjectDurationDialog.ProjectDurationSelectListener,
        ProjectLocationDialog.ProjectLocationSelectListener, EstimatedBudgetDialog.EstimatedBudgetSelectListener, Validator.ValidationListener {
    @BindView(R.id.et_projecttitle)
    @NotEmpty
    CustomTextInputEditText projectTitleEt;
    @BindView(R.id.text_edit)
    @NotEmpty
    CustomTextInputEditText textEdit;
    @BindView(R.id.moment_placeholder_img)
    ImageView placeholderImage;
    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;
    /**
     * Adapter for the horizontal attachment strip; initialiserecyclerview builds a new one over
     * dailyMomentUploadImageArrayList on each call, and updateProgress creates it when it is still
     * null.
     */
    ProjectsImageNewAdapter dailyMomentsImageNewAdapter;
    @BindView(R.id.char_count_tv)
    TextView charCountTv;

    /**
     * Project being built; the funding toggle and the duration, budget and location callbacks
     * write into it as they happen, and SendDataToServer fills the rest before serializing it.
     */
    NewProject moment;
    @BindView(R.id.video_img)
    ImageView videoImg;
    @BindView(R.id.recycler_view_trendinghashtags_title)
    RecyclerView recyclerViewAutoSuggestHashesForTitle;
    /**
     * Fetches tag suggestions; its LiveData observer in onCreate pushes results into
     * autoSuggestedHashTagAdapter.
     */
    AutoSuggestHashViewModel autoSuggestHashViewModel;
    /**
     * Shared suggestion adapter; each focus change replaces it with a new instance attached to the
     * title or description list, so results go to the list that was initialized last.
     */
    AutoSuggestedHashTagAdapter autoSuggestedHashTagAdapter;
    @BindView(R.id.recycler_view_dailymoment)
    RecyclerView recyclerview_dailymomentimages;
    @BindView(R.id.recycler_view_trendingtags)
    RecyclerView recyclerViewAutoSuggestHashes;
    @BindView(R.id.post_tv)
    TextView postTv;
    @BindView(R.id.post_progressbar)
    ProgressBar progressBar;
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    SnackBarUtil snackBarUtil;
    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;
    @BindView(R.id.projectduration_layout)
    ConstraintLayout durationLayout;
    @BindView(R.id.pro_location_layout)
    ConstraintLayout locationLayout;
    @BindView(R.id.duration_title)
    TextInputLayout durationInputLayout;
    @BindView(R.id.location_title)
    TextInputLayout locationInputLayout;
    @BindView(R.id.budget_title)
    TextInputLayout budgetInputLayout;

    @BindView(R.id.budget_layout)
    ConstraintLayout budgetLayout;
    @BindView(R.id.cam_img)
    ImageView camImageView;
    private final int PICK_IMAGE_MULTIPLE = 4;
    @BindView(R.id.tb_notification)
    ToggleButton fundingToggle;
    @BindView(R.id.tv_funding)
    TextView funding_text;
    @BindView(R.id.tv_onoff)
    TextView onofffunding;
    /**
     * Paths returned by the multi-picker; replaced on each pick and cleared once the batch upload
     * has been started.
     */
    ArrayList<String> photoPaths = null;
    String isAddImage = "";
    @BindView(R.id.tv_duration)
    TextInputEditText project_duration;
    @BindView(R.id.tv_budget)
    TextInputEditText project_budget;
    @BindView(R.id.tv_location)
    TextInputEditText project_location;
    /**
     * Request code passed with the camera and storage request in getpermission and matched in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * Length in seconds of the last accepted recording, taken from ProfileVideoRecordedEvent.
     */
    int duration = 0;
    @BindView(R.id.project_title)
    TextInputLayout projectTitleEtLayout;
    @BindView(R.id.project_description_layout)
    TextInputLayout projectDescriptionLayout;
    /**
     * Together with isCameraImageUploading, selects which UI the single-file transfer listener
     * updates: the ring and video thumbnail, or the last row of the image strip.
     */
    boolean isVideoUploading = false;
    /**
     * Video file that UploadingFile uploads when destinationUri is null; once set, the camera
     * button shows the notice dialog from open() instead of the photo menu.
     */
    File recordedVideo = null;
    /**
     * Path of the recording already sent to upload, compared in onEvent so the same recording is
     * not uploaded twice; recordVideoClicked resets it.
     */
    String lastUploadedFilePath = null;
    EventBus bus;
    String process_type = "";
    PrefManager prefManager;
    private int progress = 0;
    CustomLoader customLoader;
    @BindView(R.id.refresh24hrs)
    TextView refreshTime;
    /**
     * Contest id read from the launching intent in contest mode and copied into the project in
     * SendDataToServer.
     */
    String contestID;
    CurrencyName selectedcurrency = null;
    Bitmap bm = null;
    /**
     * Request codes for startActivityForResult: camera 0, single gallery image 1, gallery video 2;
     * the recorder uses 125 and the multi-picker uses FilePickerBuilder.REQUEST_CODE_PHOTO.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2;
    Service service;
    Validator validator;
    private String userChoosenTask;
    File destination;
    /**
     * FileProvider uri the camera writes the photo into; onCaptureImageResult passes it to the
     * cropper because the capture is stored at this uri rather than read from the result intent.
     */
    Uri imageUri;
    String imageEncoded;
    /**
     * Cropper output; a non-null value makes UploadingFile copy and upload an image, so the video
     * paths set it to null before uploading.
     */
    Uri destinationUri = null;

    ProjectDialog projectDialog;
    /**
     * Renamed copies that make up one batch upload; cleared at the start of each multi-select.
     */
    ArrayList<File> filestoserver = new ArrayList<>();

    /**
     * S3 client rebuilt for each single-file upload; upload and transferProgress below belong to
     * the batch upload and are dropped in onDestroy.
     */
    AmazonS3 s3;
    MultipleFileUpload upload;
    TransferProgress transferProgress;

    TransferUtility transferUtility;
    TransferObserver transferObsserver;

    /**
     * URL of the latest single-file upload, image or video; SendDataToServer treats it as a video
     * only when filepathfromawslist is empty, and a multi-select clears it.
     */
    String filepathfromaws;
    /**
     * URLs of uploaded images, in the same order as the rows in dailyMomentUploadImageArrayList;
     * its size is what MAX_FILES_UPLOAD caps.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();

    /**
     * Rows shown in the attachment strip, each a local path with an upload percentage; rows are
     * added before their upload finishes, so while uploads run this list can be longer than
     * filepathfromawslist.
     */
    ArrayList<DailyMomentUploadImage> dailyMomentUploadImageArrayList = new ArrayList<>();
    boolean isImagePost = false;
    EditImageAdapter editWorkgalleryAdapter;
     /**
      * Nonzero while the word being typed in the description (and, below, the title) is a hashtag;
      * only zero versus nonzero is read, and each keystroke inside a tag increments it.
      */
     int hashTagIsComing=0;
     int hashTagIsComingForTitle=0;
     /**
      * Contest tag placed at the start of the title and put back whenever deletions cut into it.
      */
     String hashTagName;
     boolean isFromContest;
    /**
     * Last plain word seen by PostClicked; it is only logged.
     */
    String desc = "";
    /**
     * Tags from the title followed by those from the description, rebuilt on every PostClicked.
     */
    ArrayList<String> hashtags = new ArrayList<>();
    /**
     * S3 key of the current single-file upload, read when the transfer completes to build the
     * public URL; the batch task overwrites it with full URLs.
     */
    String file_to_send_aws;

    boolean isCameraImageUploading = false;
    Gson gson;
    /**
     * Renamed copies made during multi-select; onDestroy removes their MediaStore rows and deletes
     * them.
     */
    ArrayList<File> copiedFilesToDelete = new ArrayList<>();
    String[] projectTitle;
    String[] storyDescrition;
    /**
     * Live editables of the description and title; changeTheColor adds spans to them directly, and
     * they are reassigned after each setText because that replaces the editable.
     */
    Spannable mspanable,mspannableTitle;
    /**
     * Image limit: displaymenu refuses once filepathfromawslist holds 7, and the picker allows 7
     * minus the uploaded count, e.g. 3 uploaded leaves 4.
     */
    public static int MAX_FILES_UPLOAD = 7;
    private int currentPosition;
    private String newText;
    /**
     * Last batch percentage drawn, so repeated equal values from the polling loop do not redraw
     * the strip.
     */
    int oldProgressValue = 0;
    /**
     * Set by the title watcher only in contest mode, when an edit removes characters.
     */
    private boolean isBackspaceClicked = false;
    /**
     * Set by PostClicked when a blocked tag appears; a true value stops the post.
     */
    private boolean hashTagCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Language is applied before setContentView so the inflated layout resolves strings in the
        // stored locale.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode follows the stored preference; only the value "on" turns it on.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_add_cc_project);

        // Binding must come before any use of the annotated views below, including the validator
        // and filters.
        ButterKnife.bind(this);
        // Saripaar reads the @NotEmpty fields of this activity and reports back through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        moment = new NewProject();
        // Both fields share one filter; it never changes the text and only recomputes the hashtag
        // counters when characters are deleted.
        textEdit.setFilters(new InputFilter[]{filter});
        projectTitleEt.setFilters(new InputFilter[]{filter});
        isFromContest = getIntent().getBooleanExtra("isFromContest", false);
        // Contest mode fills the title with the contest tag and a space and colors it; the title
        // watcher later restores the tag if deletions reach into it.
        if (isFromContest) {
            hashTagName = getIntent().getStringExtra("hash_tag");
            contestID = getIntent().getStringExtra("contestID");
            Editable edit = projectTitleEt.getEditableText();
            edit.replace(0, projectTitleEt.length(), hashTagName);
            edit.append(" ");
            changeTextColorForProjectTitle();
        } else {
            projectTitleEt.setSelection(textEdit.getText().length());
        }
        // Keep the current editables so the watchers can add spans without calling setText.
        mspanable = textEdit.getText();
        mspannableTitle=projectTitleEt.getText();
        // The title list gets the shared adapter first; focus changes move it between the two
        // lists afterwards.
        initializeRecyclerTitleView();
        autoSuggestHashViewModel = ViewModelProviders.of(this).get(AutoSuggestHashViewModel.class);
        // init must run before the LiveData from getTendingHashes is observed below.
        autoSuggestHashViewModel.init();
        autoSuggestHashViewModel.setIsFromProjects(true);
        // Shows the character counter only while the title has focus and tints its hint blue,
        // restoring hint colors on blur.
        projectTitleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    charCountTv.setVisibility(View.GONE);
                    updateLabelHintColor();
                } else {
                    charCountTv.setVisibility(View.VISIBLE);
                    projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));
                }
            }
        });
        // On focus the description's list receives a new shared adapter, and on blur the title's
        // list does, so suggestions always land in the list of the field being edited.
        textEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    initializeRecyclerTitleView();
                    updateLabelHintColor();
                } else {
                    initializeRecyclerView();
                    projectDescriptionLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));
                }
            }
        });
        // Tints the title hint blue while focused and refreshes all hint colors when focus leaves.
        projectTitleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    updateLabelHintColor();
                } else {
                    projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));
                }
            }
        });
        /*
         * places cursor at the last of text in edit text view
         * */
        textEdit.setSelection(textEdit.getText().length());

        // This callback is for after a hashtag is completed, it will change the css
        // If hashTag is edited at anywhere in the text then the subsequent text will also be colored
       textEdit.addListener(new GoEditTextListener() {
            // Recolors every tag in the description: each '#' starts a tag ending at the nearest
            // following space or newline, or at the end of the text. For "hi #a b #c", the '#' at
            // 3 ends at the space at 5, so 3..5 is colored; the next '#' is found from 6 at 8 and,
            // with no delimiter, ends at length 10, which stops the loop.
            @Override
            public void onUpdate() {
                Log.e("HERE", ":::");
                SpannableString spannableString = new SpannableString(textEdit.getText().toString());
                int currentIndex = textEdit.getText().toString().indexOf("#", 0);
                int lastSpaceIndex = 0;

                while (currentIndex != -1)//In java, if String.indexOf() return -1, means not found
                {
                    try {
                        int endIndex = -1;
                        lastSpaceIndex = textEdit.getText().toString().indexOf(" ", currentIndex + 1);
                        int lastNewLineIndex = -1;
                        lastNewLineIndex = textEdit.getText().toString().indexOf("\n", currentIndex + 1);
                        // With both delimiters present the nearer one ends the tag; with one
                        // missing its index is -1, so Math.max picks the one that exists.
                        if (lastSpaceIndex != -1 && lastNewLineIndex != -1) {
                            endIndex = Math.min(lastSpaceIndex, lastNewLineIndex);
                        } else {
                            endIndex = Math.max(lastSpaceIndex, lastNewLineIndex);
                        }
                        if (endIndex == -1) {
                            endIndex = textEdit.getText().toString().length();

                        }
                        colorSpannable(spannableString, currentIndex, endIndex);

                        // A tag reaching the end of the text ends the scan; otherwise the next '#'
                        // is searched after the delimiter.
                        if (endIndex == textEdit.getText().toString().length())
                            currentIndex = -1;
                        else
                            currentIndex = textEdit.getText().toString().indexOf("#", endIndex + 1);
                    } catch (Exception e) {
                    }
                }
                // finally change the alreadyEdited text to modified spanned text.
                textEdit.clearComposingText();
                // setText swaps in the spanned copy, which replaces the editable, so mspanable is
                // refreshed and the caret moved back to the end.
                textEdit.setText(spannableString);
                mspanable = textEdit.getText();
                textEdit.setSelection(textEdit.getText().length());
            }
        });
       // The title uses the same tag scan through changeTextColorForProjectTitle.
       projectTitleEt.addListener(new GoEditTextListener() {
           @Override
           public void onUpdate() {
               changeTextColorForProjectTitle();
           }
       });
        /*
         * changes text color when # have been inserted and calls initiateAutoSuggestCall to display suggestion list
         *
         * */
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int _start, int before, int _count) {

                String s1 = null;
                int start = _start;
                int count = _count;
                try {
                    s1 = Character.toString(s.charAt(start));
                    Log.i(this.getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + s1);
                } catch (Exception e) {
                    s1 = "";
                }
                Log.e("CHANGED", ":" + start + ":");
                // A typed space or newline, or an empty field, ends any tag: the list hides and
                // the counter resets.
                if (s1.equals(" ") || s.toString().length() == 0||s1.equals("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    hashTagIsComing = 0;
                }

                // When the text from the edit point starts with '#', the last space-separated word
                // must also be a tag before the list shows and the inserted range is colored.
                if (s.toString().substring(start).startsWith("#")) {

                    recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                    String[] words = textEdit.getText().toString().split(" ");
                    if (words[words.length - 1].startsWith("#") && textEdit.getText().length() != 0) {
                        Log.e("SUBSTRING", s.toString().substring(start));
                        changeTheColor(mspanable, s.toString().substring(start), start, start + count);
                        hashTagIsComing++;
                    } else {
                        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                        hashTagIsComing = 0;
                    }
                }
                // With spaces or newlines present, the decision is remade from the last word after
                // newlines become spaces: "hello #wo" keeps counting, "hello #wo x" resets.
                if (s.toString().contains(" ") || s.toString().contains("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    String[] words = s.toString().replaceAll("\n", " ").split(" ");
                    if (textEdit.getText().length() > 0 && words.length > 0 && (words[words.length - 1].startsWith("#") || (words[words.length - 1].contains("\n") && words[words.length - 1].replaceAll("\n", "").startsWith("#")))) {
                        hashTagIsComing++;
                    } else {
                        hashTagIsComing = 0;
                    }
                }
                // While a tag is being typed, each inserted range gets the tag color, since the
                // exclusive spans do not grow over new characters.
                if (hashTagIsComing != 0) {
                    changeTheColor(mspanable, s.toString().substring(start), start, start + count);
                    hashTagIsComing++;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                mspanable = textEdit.getText();

                new Timer().cancel();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        AddCCProjectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hashTagIsComing != 0) {
                                    if (s.toString().contains(" ")) {

                                        String[] words = s.toString().replaceAll("\n", " ").split(" ");
                                        initiateAutoSuggestCall(words[words.length - 1]);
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


                // Once the field is emptied, suggestions hide and the placeholder returns unless a
                // single-file upload URL exists.
                if ((hashTagIsComing == 0 || (hashTagIsComing != 0)) && s.length() == 0) {
                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    if ((filepathfromaws != null) && filepathfromaws.length() > 0) {
                        placeholderImage.setVisibility(View.GONE);
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        projectTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // An edit whose replacement is shorter than the removed text counts as a deletion;
                // outside contest mode the flag is never set, so every edit takes the typing path.
                if (isFromContest) {
                    if (after < count) {
                        isBackspaceClicked = true;
                    } else {
                        isBackspaceClicked = false;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int _start, int before, int _count) {
                // Typing path, the same logic as the description watcher but using the title
                // counter, list and spannable.
                if (!isBackspaceClicked) {
                    String s1 = null;
                    int start = _start;
                    int count = _count;
                    try {
                        s1 = Character.toString(s.charAt(start));
                        Log.i(this.getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + s1);
                    } catch (Exception e) {
                        s1 = "";
                    }
                    Log.e("CHANGED", ":" + start + ":");
                    if (s1.equals(" ") || s.toString().length() == 0 || s1.equals("\n")) {
                        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                        hashTagIsComingForTitle = 0;
                    }

                    if (s.toString().substring(start).startsWith("#")) {

                        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.VISIBLE);
                        String[] words = projectTitleEt.getText().toString().split(" ");
                        if (words[words.length - 1].startsWith("#") && projectTitleEt.getText().length() != 0) {
                            Log.e("SUBSTRING", s.toString().substring(start));
                            changeTheColor(mspannableTitle, s.toString().substring(start), start, start + count);
                            hashTagIsComingForTitle++;
                        } else {
                            recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                            hashTagIsComingForTitle = 0;
                        }
                    }
                    if (s.toString().contains(" ") || s.toString().contains("\n")) {
                        recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                        String[] words = s.toString().replaceAll("\n", " ").split(" ");
                        if (projectTitleEt.getText().length() > 0 && words.length > 0 && (words[words.length - 1].startsWith("#") || (words[words.length - 1].contains("\n") && words[words.length - 1].replaceAll("\n", "").startsWith("#")))) {
                            hashTagIsComingForTitle++;
                        } else {
                            hashTagIsComingForTitle = 0;
                        }
                    }
                    if (hashTagIsComingForTitle != 0) {
                        changeTheColor(mspannableTitle, s.toString().substring(start), start, start + count);
                        hashTagIsComingForTitle++;
                    }
                } else {
                    // Deletion in contest mode: if the title is now just "tag " or shorter than
                    // the tag plus a space, it is reset to the tag and a space. With tag "#green",
                    // a title of "#green " or "#gree" is restored, while "#green x" only resets
                    // the counter.
                    if (isFromContest) {
                        if ((projectTitleEt.getText().toString().startsWith(hashTagName + " ") && projectTitleEt.getText().length() == hashTagName.length() + 1) || projectTitleEt.getText().length() < hashTagName.length() + 1) {
                            Editable edit = projectTitleEt.getEditableText();
                            edit.replace(0, projectTitleEt.length(), hashTagName);
                            edit.append(" ");
                            projectTitleEt.setSelection(projectTitleEt.getText().length());
                        } else {
                            hashTagIsComingForTitle = 0;
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 300 ms delayed suggestion check as the description, driven by the title
                // counter and list.
                mspannableTitle = projectTitleEt.getText();

                new Timer().cancel();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        AddCCProjectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hashTagIsComingForTitle != 0) {
                                    if (s.toString().contains(" ")) {

                                        String[] words = s.toString().replaceAll("\n", " ").split(" ");
                                        initiateAutoSuggestCall(words[words.length - 1]);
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


                if ((hashTagIsComingForTitle == 0 || (hashTagIsComingForTitle != 0)) && s.length() == 0) {
                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                    if ((filepathfromaws != null) && filepathfromaws.length() > 0) {
                        placeholderImage.setVisibility(View.GONE);
                    } else {
                        placeholderImage.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // The toggle writes straight into the project and recolors the label with a yes or no
        // text.
        fundingToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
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

        // The keyboard opens with the screen and the layout resizes above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        autoSuggestHashViewModel.getTendingHashes().observe(this, new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> moments) {

                if (autoSuggestedHashTagAdapter != null && moments.size() > 0) {
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    autoSuggestedHashTagAdapter.submitList(new ArrayList<TrendingHashTagModel>(moments));
                } else {
                    moments.clear();
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
                    if ((filepathfromaws == null || filepathfromaws.length() <= 0) && textEdit.getText().length() == 0) {
                        placeholderImage.setVisibility(View.VISIBLE);
                    } else {
                        placeholderImage.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The terms dialog opens each time the screen opens until the agreement is stored in
        // preferences.
        if (!prefManager.getAgreeProjectTerms()) {
            opentermsdialg();
        }
    }

    /**
     * Same '#'-to-delimiter scan as the description's onUpdate, applied to the title; onCreate
     * also calls it to color the prefilled contest tag.
     */
    private void changeTextColorForProjectTitle() {
        Log.e("HERE", ":::");
        SpannableString spannableString = new SpannableString(projectTitleEt.getText().toString());
        int currentIndex = projectTitleEt.getText().toString().indexOf("#", 0);
        int lastSpaceIndex = 0;

        while (currentIndex != -1)//In java, if String.indexOf() return -1, means not found
        {
            try {
                int endIndex = -1;
                lastSpaceIndex = projectTitleEt.getText().toString().indexOf(" ", currentIndex + 1);
                int lastNewLineIndex = -1;
                lastNewLineIndex = projectTitleEt.getText().toString().indexOf("\n", currentIndex + 1);
                if (lastSpaceIndex != -1 && lastNewLineIndex != -1) {
                    endIndex = Math.min(lastSpaceIndex, lastNewLineIndex);
                } else {
                    endIndex = Math.max(lastSpaceIndex, lastNewLineIndex);
                }
                if (endIndex == -1) {
                    endIndex = projectTitleEt.getText().toString().length();
                }
                colorSpannable(spannableString, currentIndex, endIndex);

                if (endIndex == projectTitleEt.getText().toString().length())
                    currentIndex = -1;
                else
                    currentIndex = projectTitleEt.getText().toString().indexOf("#", endIndex + 1);
            } catch (Exception e) {
            }
        }
        // finally change the alreadyEdited text to modified spanned text.
        projectTitleEt.clearComposingText();
        projectTitleEt.setText(spannableString);
        mspannableTitle = projectTitleEt.getText();
        projectTitleEt.setSelection(projectTitleEt.getText().length());
    }

    /**
     * A transparent window background lets the dialog's own layout define its visible shape.
     */
    public void opentermsdialg() {

        ProjectDialog termsDialog = new ProjectDialog(this);
        termsDialog.show();
        termsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * @param spannableText The text to change the css to
     * @param startIndex    The index of # symbol
     * @param endIndex      the index where we can find the next space after #
     */
    public void colorSpannable(Spannable spannableText, int startIndex, int endIndex) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge from inheriting the
        // color, which is why the watchers color each inserted range themselves.
        spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Runs before each edit and returns source unchanged. On deletions (empty source or a
     * non-empty replaced range) it re-reads the focused field's text before the change: deleting
     * the last letter of "go #ab" still sees "#ab" as the last word, so the counter increments.
     */
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {

        if (end == 0 || dstart < dend) {
            Log.e("BACKEY", ":" + dstart + "\n" + dend);
            if (textEdit.hasFocus()) {

                String[] words = textEdit.getText().toString().split(" ");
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

            // An empty title hides the title list; otherwise an empty description hides its list.
            if (projectTitleEt.getText().length() == 0) {
                recyclerViewAutoSuggestHashesForTitle.setVisibility(View.GONE);
            } else if (textEdit.getText().length() == 0) {
                recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            }
        }
        return source;

    };

    /**
     * initializes the recyclerview
     */
    private void initializeRecyclerView() {
        // A new adapter is made on every call and replaces the shared field; the other list keeps
        // the adapter it already had.
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(this.getApplicationContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewAutoSuggestHashes.setLayoutManager(mLayoutManager);
        recyclerViewAutoSuggestHashes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashes.setAdapter(autoSuggestedHashTagAdapter);
    }

    /**
     * initializes the recyclerview
     */
    private void initializeRecyclerTitleView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(this.getApplicationContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewAutoSuggestHashesForTitle.setLayoutManager(mLayoutManager);
        recyclerViewAutoSuggestHashesForTitle.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashesForTitle.setAdapter(autoSuggestedHashTagAdapter);
    }

    /*
     * Initiate the apis call
     * */
    private void initiateAutoSuggestCall(String text) {
        // Hides the attachment strip and placeholder, shows the focused field's list only while
        // its counter is nonzero, then asks the ViewModel; results arrive through the observer set
        // in onCreate.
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
        autoSuggestHashViewModel.initiateApiCall(text);

    }

    /**
     * @param spannableText The text to change the css to
     * @param hashTag       the text after # usually the text that is called for autosuggested apis call
     * @param startIndex    The index of # symbol
     * @param endIndex      the index where we can find the next space after #
     */
    private void changeTheColor(Spannable spannableText, String hashTag, int startIndex, int endIndex) {
        // Spans cover startIndex to endIndex of the inserted text, with the same color and bold
        // style as colorSpannable.
        spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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

    @OnClick(R.id.video_img)
    public void GalleryClicked() {
        if (dailyMomentUploadImageArrayList.size() > 0) {
            videoClicked();
        } else {
            displayVideoSelectionmenu();
        }
    }

    @OnTextChanged(R.id.et_projecttitle)
    public void onTitleChange() {
        // Display only: 12 characters show as "12/80"; nothing here stops longer input.
        charCountTv.setText(projectTitleEt.getText().toString().length() + "/80");
    }

    @OnClick({R.id.projectduration_layout, R.id.tv_duration})
    @Optional
    public void durationClicked() {

        // The chosen duration comes back through onProjectDurationSelected.
        ProjectDurationDialog durationDialog = new ProjectDurationDialog(this, this);
        durationDialog.show();
        durationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.budget_layout, R.id.tv_budget})
    @Optional
    public void budgetClicked() {

        // The chosen budget comes back through onEstimatedBudgetSubmitted.
        EstimatedBudgetDialog budgetDialog = new EstimatedBudgetDialog(this, this);
        budgetDialog.show();
        budgetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.pro_location_layout, R.id.tv_location})
    @Optional
    public void locationClicked() {

        // The chosen country and city come back through onProjectLocationSubmitted.
        ProjectLocationDialog locationDialog = new ProjectLocationDialog(this, this);
        locationDialog.show();
        locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void applyLanguage() {

        Locale locale = null;
        // The stored language code becomes the JVM default locale and is written into the
        // resources' current configuration, which later string lookups use.
        locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


    }

    private void displaySnackBarUtil(String message) {
        // A new SnackBarUtil is built for each message, bound to mainLayout.
        snackBarUtil = new SnackBarUtil(this, mainLayout, message);
    }

    /**
     * Closes the active activity
     */
    @OnClick(R.id.close_btn)
    public void CloseClicked() {
        finish();
    }

    /**
     * Validates all the form fields
     */
    @OnClick(R.id.post_tv)
    public void onValidatingPostClicked() {
        // Results come back through onValidationSucceeded, which posts, or onValidationFailed.
        validator.validate();
    }

    /**
     * Collects hashtags from the title and then the description into one list. It blocks the post
     * if any tag contains "#citizenchat", matched case-insensitively. The list and the block are
     * reset first so a second attempt does not repeat tags or stay blocked.
     */
    public void PostClicked() {
        hashtags.clear();
        hashTagCheck = false;

        // Words are split on spaces only, so text such as "a\n#b" stays one word and counts as a
        // tag only when it starts with '#'.
        projectTitle = projectTitleEt.getText().toString().split(" ");

        for (int i = 0; i < projectTitle.length; i++) {
            if (!projectTitle[i].startsWith("#")) {
                desc = projectTitle[i];
            } else {

                // Matching is done on the lowercased word, so any capitalization of the blocked
                // tag is caught.
                if (projectTitle[i].toLowerCase().contains("#citizenchat") || projectTitle[i].toLowerCase().contains("#citizen chat")) {
                    hashTagCheck = true;

                }
                // A tag containing newlines has them replaced by the system line separator before
                // being stored.
                if (projectTitle[i].contains("\n")) {
                    hashtags.add(projectTitle[i].replace("\n", System.getProperty("line.separator")));
                } else {
                    hashtags.add(projectTitle[i]);
                }
            }

        }
        Log.e(this.getClass().getSimpleName(), "desc" + desc + new Gson().toJson(hashtags));
        for (String s : hashtags) {
            Log.e(this.getClass().getSimpleName(), "\nhashtags::" + s);
        }
        // The progress bar is shown before the description is scanned; the blocked branch below
        // restores the post button.
        postTv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        storyDescrition = textEdit.getText().toString().split(" ");
        for (int i = 0; i < storyDescrition.length; i++) {
            String word = storyDescrition[i];
            Log.e(this.getClass().getSimpleName(), "" + word);
            if (!word.startsWith("#")) {
                desc = word;
            } else {
                if (word.toLowerCase().contains("#citizenchat") || word.toLowerCase().contains("#citizen chat")) {
                    hashTagCheck = true;

                }
                if (storyDescrition[i].contains("\n")) {
                    hashtags.add(storyDescrition[i].replace("\n", System.getProperty("line.separator")));
                } else {
                    hashtags.add(word);
                }
            }
        }

        // Only when no blocked tag was found is the request sent.
        if (!hashTagCheck) {
            SendDataToServer();
        } else {
            postTv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            displaySnackBarUtil(getResources().getString(R.string.block_hash_tag));
        }

    }

    /**
     * Sends a post request to server
     */

    public void SendDataToServer() {
        // The user type decides the profile fields: "USER" copies occupation and country of
        // residence; any other type copies company industry and sets the project city from the
        // user's selected city, replacing a city chosen in the location dialog.
        String userType = prefManager.getUserType();

        moment.setProjectTitle(projectTitleEt.getText().toString());
        moment.setStoryDescrp(textEdit.getText().toString());
        moment.setAuthor(prefManager.getName());
        moment.setUserID(prefManager.getUserid());
        moment.setUrlToImage(prefManager.getUser_profile_pic());
        moment.setTypeof_user(userType);
        moment.setProfileThumbnail(prefManager.getProfileThumbnail());
        if (userType.equals("USER")) {
            moment.setUser_occupationid(prefManager.getOccupationId());
            moment.setUser_occupationname(prefManager.getOccupationName());
            moment.setUser_Countryofresidence(prefManager.getSelectedCountryID());
            moment.setUser_Countryofresidencename(prefManager.getSelectedCountryName());

        } else {
            moment.setUser_occupationid(prefManager.getCompanyIndustryid());
            moment.setUser_occupationname(prefManager.getCompanyIndustryname());
            moment.setProjectCityID(prefManager.getSelectedCityId());
            moment.setProjectCityName(prefManager.getSelectedCityName());
        }

        // Contest posts carry the contest id and a contest flag.
        if (isFromContest) {
            moment.setContestID(contestID);
            moment.setContestStatus(true);
        }
        // Tags are set only when at least one was found.
        if (hashtags != null && hashtags.size() > 0) {
            moment.setHashtags(hashtags);
        }
        moment.setAvailable_towork(prefManager.getAvailabilityToWork());

        moment.setLookForJobStatus(prefManager.getLookingForStatus());
        moment.setOfflineStatus(prefManager.getGlobalNotificationOfflineStatus());
        moment.setRelationshipStatus(prefManager.getRelationStatus());
        moment.setBestStoryStatus(prefManager.getBestStoryStatus());
        moment.setFinancialSupportStatus(prefManager.getFinancialSupportStatus());

        moment.setBusinessPartnerStatus(prefManager.getBusinessPartnerStatus());
        moment.setProductSaleStatus(prefManager.getProductSellingStatus());
        moment.setUser_Cityofresidence(prefManager.getSelectedCityId());
        moment.setCityname(prefManager.getSelectedCityName());
        if (prefManager.isPremiumProfile()) {
            moment.setAccountType("Premium");
        }
        // Only "HR" users attach a company id.
        if (userType.equals("HR")) {
            moment.setCompanyID(prefManager.getCompanyId());
        }
        // The story type follows the attachments: any image URLs make it IMAGE, even when
        // filepathfromaws is also set by a cropped photo; else a single upload URL makes it VIDEO;
        // else non-blank description text makes it TEXT; else the post stops with a toast and the
        // post button returns.
        if (filepathfromawslist != null && filepathfromawslist.size() > 0) {
            moment.setStoryImageUrl(filepathfromawslist);
            moment.setStoryType("IMAGE");
        } else if (filepathfromaws != null && filepathfromaws.length() > 0) {
            ArrayList<String> filepathfromaws_list = new ArrayList<>();
            filepathfromaws_list.add(filepathfromaws);
            moment.setStoryVideoUrl(filepathfromaws_list);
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
        JSONObject jsonObject = null;
        try {
            // The project goes to JSON through Gson and then into a JSONObject for the API call; a
            // JSONException is only printed.
            jsonObject = new JSONObject(new Gson().toJson(moment));
            ApiService.getInstance().addProject(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    Toast.makeText(AddCCProjectActivity.this, "Added Project Successfully", Toast.LENGTH_SHORT).show();
                    // Success returns RESULT_OK to the caller and closes the screen.
                    closeActivityOnSuccess();
                }

                // On failure a toast shows and the form stays open.
                @Override
                public void onFailure(Exception e) {
                    postTv.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(AddCCProjectActivity.this, "Adding Project Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void closeActivityOnSuccess() {
        Intent returnIntent = new Intent();
        // RESULT_OK with an empty intent tells the launching screen a project was added.
        setResult(RESULT_OK, returnIntent);
        super.finish();
    }

    public void getpermission() {
        // Only storage is checked, but camera and storage are requested together in that order,
        // which onRequestPermissionsResult relies on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }

    //handling permission results
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSIONS_MULTIPLE_REQUEST:

                // Indices follow the request array: 0 is camera, 1 is storage; both must be
                // granted to open the menu.
                boolean write_external_storage = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (write_external_storage && cameraPermission) {
                    displaymenu();
                } else {
                    displaySnackBarUtil(getString(R.string.Permission_Denied));
                }
                break;
        }
    }

    /*
     * Calls a dialog that displays Camera and Gallery Option
     * */
    private void displaymenu() {
        // At exactly MAX_FILES_UPLOAD uploaded images the menu is refused with a toast.
        if (filepathfromawslist.size() == MAX_FILES_UPLOAD) {
            Toast.makeText(this, getString(R.string.maximum_reached), Toast.LENGTH_SHORT).show();
        } else {
            final CharSequence[] items = {getString(R.string.Take_Photo),
                    getString(R.string.Choose_from_Library), getString(R.string.Cancel)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
            builder.setTitle(getString(R.string.Add_Photo));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The chosen item is matched by its label text, and the intent starts only
                    // when Utilities.checkPermission returns true.
                    boolean result = Utilities.checkPermission(AddCCProjectActivity.this);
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

    private void displayVideoSelectionmenu() {

        final CharSequence[] items = {getString(R.string.record_video),
                getString(R.string.Choose_from_Library), getString(R.string.Cancel)};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_video));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Recording goes through recordVideoClicked and its permission check; library
                // choice opens the system video chooser.
                boolean result = Utilities.checkPermission(AddCCProjectActivity.this);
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

    /**
     * Initiates the action when Take Photo option clicked
     */
    private void cameraIntent() {
        // A temp file is reserved under the external ".temp" folder and then deleted so the camera
        // can write its capture to that path through the FileProvider uri. If createTemporaryFile
        // returned null, the delete call throws and the catch shows the storage snackbar.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = null;

        try {
            photo = createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private File createTemporaryFile(String part, String ext) {
        // Creates the ".temp" folder under external storage when missing; returns null if the temp
        // file cannot be created.
        File tempDir = Environment.getExternalStorageDirectory();
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts the gallery intent.
     */
    public void galleryIntent() {

        // The picker limit is the remaining room: with 2 images uploaded it allows 5. Results
        // return with FilePickerBuilder.REQUEST_CODE_PHOTO and the "SELECTED_PHOTOS" extra.
        this.photoPaths = new ArrayList<>();

        FilePickerBuilder.getInstance().setMaxCount(MAX_FILES_UPLOAD - filepathfromawslist.size())
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .pickPhoto(this);
    }

    public void videoIntent() {

        // Opens a chooser for any video type; the result comes back under SELECT_VIDEO.
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_VIDEO);


    }

    /*
    * Method to open uCropper
    * */
    public void openUCropper(Uri imageUri) {
        // The crop output always goes to the same cache file, so each crop overwrites the previous
        // output; the result arrives under UCrop.REQUEST_CROP, where the field destinationUri is
        // set from it.
        String filename = "selectedImage" + ".png";

        UCrop.Options options = new UCrop.Options();

        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), filename));

        UCrop.of(imageUri, destinationUri)
                .withOptions(options)
                .start(this);

    }


    /**
     * Opens UCropper with the captured image.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);

    }

    /**
     * Handles the results of the started activities when they succeeded
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Picking or recording a video first clears the image
        // lists, and a multi-pick clears the video URL and hides its thumbnail, so a new choice
        // replaces the other kind of attachment.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            if (requestCode == SELECT_VIDEO) {
                filepathfromawslist.clear();
                dailyMomentUploadImageArrayList.clear();
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                onSelectVideoFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
            else if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                filepathfromaws = null;
                videoImg.setVisibility(View.GONE);
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onMultiSelectPhotosFromGalleryResult();
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A finished crop switches to image mode and starts the single-file upload of the
                // cropped file.
                destinationUri = UCrop.getOutput(data);
                isCameraImageUploading = true;
                uploadFileToServer();

            } else if (resultCode == UCrop.RESULT_ERROR) {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());
            } else if (requestCode == 125) {
                filepathfromawslist.clear();
                dailyMomentUploadImageArrayList.clear();
                recyclerview_dailymomentimages.setVisibility(View.GONE);
                uploadRecordedVideo(data.getStringExtra("filePath"));
            }
        }
    }

    private void addImageGallery(File file) {

        try {
            // Registers the file in MediaStore as a JPEG image.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void onMultiSelectPhotosFromGalleryResult() {
        // Each picked file is copied beside the original as user id plus a random UUID plus
        // ".jpg", giving unique S3 names. Copies are queued for deletion in onDestroy, made
        // visible to the gallery, and added as rows at 0% before the batch upload starts.
        filestoserver.clear();
        if (photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                File file = new File(photoPaths.get(i));
                String fileName = prefManager.getUserid() + UUID.randomUUID().toString();
                String newPath = file.getParentFile() + "/" + fileName + ".jpg";
                File newFileName = new File(newPath);
                copyFileToDownloads(file, newFileName);
                filestoserver.add(newFileName);
                copiedFilesToDelete.add(newFileName);
                scanForNewFile(newFileName);
                DailyMomentUploadImage dailyMomentUploadImage = new DailyMomentUploadImage();
                dailyMomentUploadImage.setFilePath(newFileName.getAbsolutePath());
                dailyMomentUploadImage.setProgress(0);
                dailyMomentUploadImageArrayList.add(dailyMomentUploadImage);


            }

            placeholderImage.setVisibility(View.GONE);
            initialiserecyclerview();
            new UploadAWSFiles(filestoserver).execute();
            photoPaths.clear();
        }
    }

    public void scanForNewFile(File file) {
        // Asks the media scanner to index the new file.
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(Uri.fromFile(file));
        sendBroadcast(scanFileIntent);
    }

    private boolean copyFileToDownloads(File src, File destFilePath) {
        // Copies with a channel transfer of the whole file; any exception makes it return false.
        try {
            FileInputStream fis = new FileInputStream(src);
            FileOutputStream fos = new FileOutputStream(destFilePath);

            FileChannel src_in = fis.getChannel();
            FileChannel fos_out = fos.getChannel();
            src_in.transferTo(0, src_in.size(), fos_out);
            fis.close();
            fos.close();
            return true;
        } catch (Exception e) {
            return false;
        }


    }

    public void updateLabelHintColor() {
        // Each of the five hints is blue when its field has text and grey when empty.
        if (projectTitleEt.getText().toString().length() > 0) {
            projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            projectTitleEtLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorGrey)));
        }
        if (textEdit.getText().toString().length() > 0) {
            projectDescriptionLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            projectDescriptionLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorGrey)));
        }

        if (project_duration.getText().toString().length() > 0) {
            durationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));
        } else {
            durationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorGrey)));
        }

        if (project_budget.getText().toString().length() > 0) {
            budgetInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));

        } else {
            budgetInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorGrey)));

        }

        if (project_location.getText().toString().length() > 0) {
            locationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorBluereward)));

        } else {
            locationInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(AddCCProjectActivity.this, R.color.colorGrey)));
        }
    }

    /**
     * This triggers from the AutoSuggestedHashTagAdapter when the user has clicked on any list item
     * and then changes the existing text with the selected Hash
     */
    @Override
    public void onTagClick(String getHashSelectedFromList, String isFromList, String hashTagSelectedID, String extra) {
        // The focused field receives the chosen tag; otherwise the title does, and that field's
        // counter resets.
        if (textEdit.hasFocus()) {
            updateEditText(textEdit, recyclerViewAutoSuggestHashes, getHashSelectedFromList);
            hashTagIsComing=0;
        } else {
            updateEditText(projectTitleEt, recyclerViewAutoSuggestHashesForTitle, getHashSelectedFromList);
            hashTagIsComingForTitle=0;
        }
    }

    private void updateEditText(CustomTextInputEditText customTextInputEditText, RecyclerView recyclerViewAutoSuggestHashes, String getHashSelectedFromList) {
        // With a space in the text, everything after the last space (or the last newline when the
        // last word contains one) becomes the chosen tag plus a space: "my #gre" with "#green"
        // gives "my #green ". Without spaces, the text from the last occurrence of the ViewModel's
        // typed query is replaced instead.
        String[] words = customTextInputEditText.getText().toString().split(" ");
        if (words.length > 0 && customTextInputEditText.getText().toString().contains(" ")) {
            String modifiedText = words[words.length - 1].replace(words[words.length - 1], getHashSelectedFromList);
            int spaceIndex = customTextInputEditText.getText().toString().lastIndexOf(" ");
            if (words[words.length - 1].contains("\n")) {
                int newLineFeedIndex = customTextInputEditText.getText().toString().lastIndexOf("\n");
                Editable edit = customTextInputEditText.getEditableText();
                edit.replace(newLineFeedIndex + 1, customTextInputEditText.length(), modifiedText);
                edit.append(" ");
                recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            } else {
                Editable edit = customTextInputEditText.getEditableText();
                edit.replace(spaceIndex + 1, customTextInputEditText.length(), modifiedText);
                 edit.append(" ");
                recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            }
        } else {
            int index = customTextInputEditText.getText().toString().lastIndexOf(autoSuggestHashViewModel.getHashTagEntered());

            this.newText = getHashSelectedFromList;
            Editable edit = customTextInputEditText.getEditableText();

            edit.replace(index, customTextInputEditText.getText().length(), this.newText);

            edit.append(" ");
            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        }

        // The placeholder shows only when there is no single upload URL and the edited field is
        // empty.
        if (filepathfromaws != null && filepathfromaws.length() > 0 || customTextInputEditText.getText().length() != 0) {
            placeholderImage.setVisibility(View.GONE);
        } else {
            placeholderImage.setVisibility(View.VISIBLE);
            recyclerview_dailymomentimages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEstimatedBudgetSubmitted(CurrencyName selectedCurrency, String budgetAmount) {
        // The project stores currency and amount joined by a space while the field shows them
        // joined by a comma, e.g. "USD 500" and "USD,500"; focus then moves on to location.
        moment.setProjectBudget(selectedCurrency.getCurrencyname() + " " + budgetAmount);
        project_budget.setText(selectedCurrency.getCurrencyname() + "," + budgetAmount);
        project_location.requestFocus();
        updateLabelHintColor();
    }

    @Override
    public void onProjectDurationSelected(String type, String projectDuration) {
        // Focus moves on to the budget, so the fields can be filled in the order duration, budget,
        // location.
        moment.setProjectDuration(projectDuration);
        project_duration.setText(projectDuration);
        project_budget.requestFocus();
        updateLabelHintColor();
    }

    @Override
    public void onProjectLocationSubmitted(CountryName country, City city) {
        // Both names and ids of the country and city go into the project; the field shows
        // "country,city".
        moment.setProjectCountryName(country.getCountryname());
        moment.setProjectCountryID(country.getCountryID());
        moment.setProjectCityName(city.getCityname());
        moment.setProjectCityID(city.getCityID());
        project_location.setText(country.getCountryname() + "," + city.getCityname());
        updateLabelHintColor();
    }

    /**
     * This is triggered after validating the form field and if validation was successful
     */
    @Override
    public void onValidationSucceeded() {
        // Validation passed, so hashtags are gathered and the post may be sent.
        PostClicked();
    }

    /**
     * This is triggered if the form validation gets failed
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets an error icon sized by the bounds rect; a TextInputEditText
        // shows it inline, any other field also shows the message in a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages
            if (view instanceof TextInputEditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                errorIcon.setBounds(new Rect(-10, 5, 70, 70));
                ((TextInputEditText) view).setError(message, errorIcon);
            } else {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                errorIcon.setBounds(new Rect(-10, 5, 70, 70));
                ((CustomTextInputEditText) view).setError(message, errorIcon);
                displaySnackBarUtil(message);
            }
        }
    }

    public void updateProgress(int percentageCompleted, boolean isSingleImage) {
        // A single upload updates only the last row, the one its upload added; a batch gives every
        // row the same overall percentage.
        if (isSingleImage) {
            int size = dailyMomentUploadImageArrayList.size() - 1;
            DailyMomentUploadImage dailyMomentUploadImage = dailyMomentUploadImageArrayList.get(size);
            dailyMomentUploadImage.setProgress(percentageCompleted);
            dailyMomentUploadImageArrayList.set(size, dailyMomentUploadImage);
        } else {
            for (DailyMomentUploadImage dailyMomentUploadImage : dailyMomentUploadImageArrayList) {
                dailyMomentUploadImage.setProgress(percentageCompleted);
            }
        }

        if (dailyMomentsImageNewAdapter == null) {
            initialiserecyclerview();
        }
        dailyMomentsImageNewAdapter.notifyDataSetChanged();

    }

    public void initialiserecyclerview() {
        // Builds a new horizontal adapter over the shared row list on every call.
        placeholderImage.setVisibility(View.GONE);
        recyclerview_dailymomentimages.setVisibility(View.VISIBLE);

        Log.e("AWS_LIST", filepathfromawslist.toString());
        dailyMomentsImageNewAdapter = new ProjectsImageNewAdapter(dailyMomentUploadImageArrayList, getApplicationContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_dailymomentimages.setLayoutManager(mLayoutManager);
        recyclerview_dailymomentimages.setAdapter(dailyMomentsImageNewAdapter);


    }

    private void onSelectFromGalleryResult(Intent data) {
        // Decodes the chosen image into bm, then opens it in the cropper; an IOException skips the
        // crop.
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                openUCropper(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onSelectVideoFromGalleryResult(Intent data) {
        if (data != null) {
            // The content uri is resolved to a file path; a null path means nothing is uploaded.
            String realPath = RealPathUtils.getRealPath(this, data.getData());
            if (realPath != null) {
                process_type = "VIDEO";
                setVideoUploadConfig(realPath);
            }
        }
    }

    /**
     * Background task for one upload: a cropped image when destinationUri is set, otherwise the
     * recorded or picked video when isVideoUploading is set. doInBackground returns once the
     * transfer has been started; progress and completion then arrive through
     * transferObserverListener.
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

        private void copyFileToDownloads(Uri uri) throws Exception {
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

            // The copy is named with the current time in milliseconds, an underscore and the uri's
            // last path segment, such as selectedImage.png from the crop output.
            String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), uri.getLastPathSegment());

            File downloadsDirectoryFilePath = new File(downloadsDirectoryPath, filename);
            // uri.getPath reads the file directly, which works because the crop output is a file
            // uri.
            FileInputStream fis = new FileInputStream(new File(uri.getPath()));
            FileOutputStream fos = new FileOutputStream(downloadsDirectoryFilePath);
            FileChannel src = fis.getChannel();
            FileChannel dst = fos.getChannel();
            src.transferTo(0, src.size(), dst);
            fis.close();
            fos.close();
            upload(downloadsDirectoryFilePath);
        }

        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compresses at quality 100 into a buffer, inserts the bitmap into MediaStore with the
            // title "Title", and parses the returned string as a uri.
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }


        public String getRealPathFromURI(Uri uri) {
            Context context = AddCCProjectActivity.this;
            context.getContentResolver();
            // Reads the DATA column of the first row the query returns for this uri.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }

        public void douploadtoawsserver(File file, String fileName) {
            // Credentials, the S3 client and the TransferUtility are rebuilt on each call, then
            // the file is uploaded with fileName as its key and the listener is attached to the
            // returned observer.
            percentageLayout.setVisibility(View.VISIBLE);
            credentialsProvider();
            setTransferUtility();
            transferObsserver = transferUtility.upload(
                    "example-bucket",
                    fileName,
                    file
            );
            transferObserverListener(transferObsserver);
        }

        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

            s3 = AmazonRelated.s3Client(credentialsProvider);
            //Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

        }

        public void credentialsProvider() {
            // Cognito credentials come from the identity pool in the AP_SOUTH_1 region and are
            // cached by the provider.
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            setAmazonS3Client(credentialsProvider);
        }

        public void setTransferUtility() {

            transferUtility = new TransferUtility(s3, getApplicationContext());
        }

        public void transferObserverListener(TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // On completion the public URL is the bucket prefix plus the key in
                    // file_to_send_aws. A video shows its thumbnail through Glide and hides the
                    // ring; a cropped image appends its URL, which lines up with the row added in
                    // upload().
                    if (String.valueOf(state).equals("COMPLETED")) {

                        filepathfromaws = "https://s3.ap-south-1.amazonaws.com/example-bucket/" + file_to_send_aws;
                        if (isVideoUploading) {
                            Log.e("VIDEO_URL", filepathfromaws);
                            videoImg.setVisibility(View.VISIBLE);
                            GlideApp.with(AddCCProjectActivity.this).load(filepathfromaws).centerCrop().placeholder(getResources().getDrawable(R.drawable.ic_place_holder_daily_moment)).into(videoImg);
                            percentageLayout.setVisibility(View.GONE);
                        } else if (isCameraImageUploading) {
                            Log.e("IMAGE_URL", filepathfromaws);
                            filepathfromawslist.add(filepathfromaws);
                        }
                        placeholderImage.setVisibility(View.GONE);
                    }
                }


                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // The multiplication happens in long before the cast: 512000 of 2048000 bytes
                    // gives 25.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    Log.e("VIDEO_UPLOAD", percentage + "");

                    if (isCameraImageUploading) {
                        updateProgress(percentage, true);
                    } else if (isVideoUploading) {
                        percentageLayout.setVisibility(View.VISIBLE);
                        percentageLayout.setProgress(percentage);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.e("UPLOAD_ERROR", String.valueOf(ex));
                    percentageLayout.setVisibility(View.GONE);
                    // If a cropped image fails before its URL was added, its row is dropped so
                    // rows and URLs stay aligned by index for deletion.
                    if (isCameraImageUploading && dailyMomentUploadImageArrayList.size() > filepathfromawslist.size()) {
                        dailyMomentUploadImageArrayList.remove(dailyMomentUploadImageArrayList.size() - 1);
                        initialiserecyclerview();
                    }
                    Toast.makeText(AddCCProjectActivity.this, "Upload Failed", Toast.LENGTH_SHORT).show();
                }

            });
        }

        private void upload(File file) {
            // The key is a random UUID followed by the file name; it is stored in file_to_send_aws
            // because the completion callback builds the URL from it.
            String file_name = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = file_name;
            DailyMomentUploadImage dailyMomentUploadImage = new DailyMomentUploadImage();
            dailyMomentUploadImage.setFilePath(file.getAbsolutePath());
            dailyMomentUploadImage.setProgress(0);
            // The row is added before the transfer starts so updateProgress can target it as the
            // last row.
            dailyMomentUploadImageArrayList.add(dailyMomentUploadImage);
            douploadtoawsserver(file, file_name);

        }

        private void uploadVideoFile(File file) {

            /*
             *  Upload the file
             * */
            String file_name = UUID.randomUUID().toString() + file.getName();

            file_to_send_aws = file_name;
            douploadtoawsserver(file, file_name);
        }
    }

    /**
     * Starts video recording once the required permissions are granted
     */
    public void recordVideoClicked() {
        // Clearing lastUploadedFilePath lets the next recording event upload. The recorder starts
        // with code 125 only after camera, storage and audio are all granted; a denial does
        // nothing.
        process_type = "VIDEO";
        lastUploadedFilePath = null;
        Dexter.withActivity(AddCCProjectActivity.this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(AddCCProjectActivity.this, ProfileRecordVideoActivity.class);
                    startActivityForResult(intent, 125);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }
        }).check();
    }

    /**
     * @param filePath The path of local file that will be uploaded to server
     */
    public void setVideoUploadConfig(String filePath) {
        recordedVideo = new File(filePath);
        // The size limit is 70 * 1024 * 1024 = 73,400,320 bytes; a larger file only shows a
        // snackbar. The flags switch to video mode, and destinationUri is nulled so UploadingFile
        // takes the video branch.
        if (recordedVideo.length() <= 70 * 1024 * 1024) {
            destinationUri = null;
            isCameraImageUploading = false;
            isVideoUploading = true;
            uploadFileToServer();
        } else {
            displaySnackBarUtil(getString(R.string.cannot_upload_larger_size_files));
        }
    }

    /**
     * This function is called on activity result of record video activity
     */
    public void uploadRecordedVideo(String videoPath) {
        // Same as setVideoUploadConfig but with no size check, for the path returned by the
        // recorder.
        recordedVideo = new File(videoPath);
        destinationUri = null;
        isCameraImageUploading = false;
        isVideoUploading = true;
        uploadFileToServer();
    }

    public void uploadFileToServer() {
        // A new task is made per upload because an AsyncTask instance can be executed only once.
        UploadingFile uploadingFile = new UploadingFile();
        uploadingFile.execute();
    }

    /**
     * @param recordedProgress Set the progress bar while uploading the video file
     */
    public void setProgress(String recordedProgress) {
        // The string is parsed as an integer and applied on the UI thread, so this can be called
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                percentageLayout.setProgress(Integer.parseInt(recordedProgress));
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

    /*
     * Only recordings of at least three seconds are uploaded,
     * otherwise the user is asked to record for three seconds minimum.
     * */
    @Subscribe
    public void onEvent(final ProfileVideoRecordedEvent event) {
        // The event is handled on the UI thread. The first accepted recording stores its path; a
        // later event with a different path is uploaded without updating the stored path, and an
        // event repeating the stored path is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.getDuration() >= 3) {

                    duration = event.getDuration();


                    if (lastUploadedFilePath == null) {
                        lastUploadedFilePath = event.getFilePath();
                        setVideoUploadConfig(event.getFilePath());
                    } else if (!lastUploadedFilePath.equals(event.getFilePath())) {
                        setVideoUploadConfig(event.getFilePath());
                    }

                } else {
                    displaySnackBarUtil(getString(R.string.Please_record_for_three_seconds_minimum));
                }
            }
        });

    }

    @Override
    public void MomentGalleryImageSingleClickToDelete(int position) {
        // Rows beyond the URL count are still uploading and cannot be removed yet; otherwise the
        // URL and row at the same index are both removed, and an empty list brings back the
        // placeholder.
        if (position >= filepathfromawslist.size()) {
            Toast.makeText(this, getString(R.string.uploading_media), Toast.LENGTH_SHORT).show();
            return;
        }
        filepathfromawslist.remove(position);
        dailyMomentUploadImageArrayList.remove(position);
        if (filepathfromawslist.size() == 0) {
            placeholderImage.setVisibility(View.VISIBLE);
            recyclerview_dailymomentimages.setVisibility(View.GONE);

        } else {
            initialiserecyclerview();
        }
    }

    @Override
    public void imageEditBtnClicked(int position) {
    }

    public void open() {
        // Notice with only a cancel button, shown by the camera button when a video is already
        // selected.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        alert.setMessage(getString(R.string.select_image));
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    public void videoClicked() {
        // The same notice, shown by the video button when images are already attached.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        alert.setMessage(getString(R.string.select_image));
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the single-file listener so late callbacks do not touch this screen's views,
        // and drops the batch upload references.
        if (transferObsserver != null) {
            transferObsserver.cleanTransferListener();
        }
        if (upload != null) {
            upload = null;
        }
        if (transferProgress != null) {
            transferProgress = null;
        }
        // Each renamed copy still on disk first has its MediaStore row removed, then the file is
        // deleted; an exception stops the loop and is printed.
        if (copiedFilesToDelete != null && copiedFilesToDelete.size() > 0) {
            try {
                for (File fileToDelete : copiedFilesToDelete) {
                    if (fileToDelete.exists()) {
                        refreshGallery(fileToDelete);
                        if (fileToDelete.delete()) {
                            System.out.println("file Deleted :" + fileToDelete.getPath());
                        } else {
                            System.out.println("file not Deleted :" + fileToDelete.getPath());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void refreshGallery(File file) {
        // Finds the MediaStore row whose DATA column equals the file's absolute path and deletes
        // the first match through its id uri.
        String[] projection = {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // Remove the media entry found for the file
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);

        }
        c.close();
    }

    /**
     * Uploads one multi-select batch with static credentials from MyApplication through
     * TransferManager, polls its progress, then records the resulting URLs.
     */
    class UploadAWSFiles extends AsyncTask<Void, Integer, Boolean> {
        ArrayList<File> files;

        public UploadAWSFiles(ArrayList<File> files) {
            this.files = files;
        }

        @Override
        protected void onPreExecute() {
            Toast.makeText(AddCCProjectActivity.this, getString(R.string.uploading_media), Toast.LENGTH_SHORT).show();
        }


        @Override
        protected Boolean doInBackground(Void... voids) {
            BasicAWSCredentials credentials = new BasicAWSCredentials(MyApplication.S3_ACCESS_KEY, MyApplication.S3_SECRET_KEY);
            TransferManager transferManager = new TransferManager(AmazonRelated.s3Client(new StaticCredentialsProvider(credentials)));

            ObjectMetadataProvider metadataProvider = new ObjectMetadataProvider() {
                @Override
                public void provideObjectMetadata(File file, ObjectMetadata metadata) {
                    metadata.addUserMetadata("original-image-date", String.valueOf(file));
                }
            };

            // Keys are "city" followed by each file's path relative to the parent folder of the
            // first file, which is why the URLs below are built as the bucket prefix plus "city/"
            // and the file name.
            upload = transferManager.uploadFileList(
                    "example-bucket",
                    "city",
                    new File(files.get(0).getParent()),
                    files, metadataProvider
            );
            transferProgress = upload.getProgress();
            // Polls every 1.5 seconds and publishes the overall percentage; a null progress object
            // cancels the task.
            while (!upload.isDone()) {

                try {
                    Thread.sleep(1500);
                    if (transferProgress != null) {
                        int progress = (int) transferProgress.getPercentTransferred();
                        Log.e("MULTI_UPLOAD_PROGRESS", progress + "");
                        publishProgress(progress);
                    } else {
                        cancel(true);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // URLs are appended in file order after the rows added in
            // onMultiSelectPhotosFromGalleryResult, keeping rows and URLs aligned by index.
            if (upload.isDone()) {
                for (int i = 0; i < files.size(); i++) {

                    String file_name = "https://s3.ap-south-1.amazonaws.com/example-bucket/city/" + files.get(i).getName();

                    file_to_send_aws = file_name;
                    filepathfromawslist.add(file_to_send_aws);
                }
            }


            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Marks the post as having images and refreshes the strip once the batch has finished.
            isImagePost = true;
            placeholderImage.setVisibility(View.GONE);
            dailyMomentsImageNewAdapter.notifyDataSetChanged();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread; a percentage equal to the last one drawn is skipped.
            int progress = values[0];
            if (oldProgressValue != progress) {
                oldProgressValue = progress;
                updateProgress(values[0], false);

            }
        }


    }
}
