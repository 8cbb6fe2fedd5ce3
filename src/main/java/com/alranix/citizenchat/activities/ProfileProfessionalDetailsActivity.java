package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.EditResumeCertificationAdapter;
import com.alranix.citizenchat.adapters.EditResumeSkillsAdapter;
import com.alranix.citizenchat.adapters.EditWorkExperienceAdapter;
import com.alranix.citizenchat.adapters.EditWorkgalleryAdapter;
import com.alranix.citizenchat.adapters.ExperienceJobAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.SkillsNameAdapter;
import com.alranix.citizenchat.alerts.CertificationDialog;
import com.alranix.citizenchat.alerts.SkillsOfJobEditDialog;
import com.alranix.citizenchat.alerts.WorkExperienceDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.Certification;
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
import com.alranix.citizenchat.models.UserCertifications;
import com.alranix.citizenchat.models.Userjobs;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.models.skills;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.ImageCompression;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several adapter and dialog callback interfaces, so rows and dialogs can call straight
 * back into this activity; RegistrationListener and DatePickerDialog.OnDateSetListener are among
 * them, and the callbacks this screen has no use for have empty bodies.
 */
public class ProfileProfessionalDetailsActivity extends AppCompatActivity implements ExperienceJobAdapter.ExperienceClickListener, EditWorkExperienceAdapter.ExperienceAddClickListener,
        EditResumeCertificationAdapter.CertificateClickListener, EditResumeSkillsAdapter.SkillEditClickListener, CertificationDialog.CertificateAddClickListener, EditWorkgalleryAdapter.ImageClickListener, SkillsNameAdapter.SkillsSelectionListener, DatePickerDialog.OnDateSetListener, RegistrationListener {
    String currentstatus;
    @BindView(R.id.recycler_view_skills)
    RecyclerView RecyclervieSkills;
    @BindView(R.id.label_skills)
    TextView skilltv;
    @BindView(R.id.tv_currentjob)
    EditText userscurrentjob;
    @BindView(R.id.delete_btn)
    TextView delete_btn;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.myProfileEditResumeFragment)
    ConstraintLayout myProfileEditResumeFragment;
    @BindView(R.id.recycler_view_exp)
    RecyclerView jobexperiencerecyclerview;
    @BindView(R.id.recyclerview_certification)
    RecyclerView RecyclerviewCerfications;
    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;
    /**
     * Shows the resume through the document viewer once one is loaded; tapping it starts a
     * download of the same file.
     */
    @BindView(R.id.resumeUploadTxt)
    WebView resumeUploadTxt;
@BindView(R.id.resumeUploadImg)
ImageView uploadResume;
    @BindView(R.id.empty_skill_msg)
    TextView empty_skill_msg;
    @BindView(R.id.empty_certification_msg)
    TextView empty_certification_msg;
    @BindView(R.id.empty_work_gallery)
    TextView empty_work_gallery;
    @BindView(R.id.empty_exp_msg)
    TextView empty_exp_msg;
    @BindView(R.id.resume_delete_icon)
    ImageView resume_delete_icon;
    @BindView(R.id.resume_reprogressBar)
    ProgressBar resumeprogressbar;
    /**
     * Panel with the percentage text, shown by uploadFileToServer and hidden by
     * hideFileUploadLayout when an upload ends or fails.
     */
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    /**
     * Shows the current job's start date as dd-MM-yyyy; the backend form is kept separately in
     * actualFromDate.
     */
    @BindView(R.id.et_from)
    EditText fromDateTxt;
    @BindView(R.id.empty_resume_txt)
    TextView empty_resume_txt;
    EventBus bus;
    /**
     * The data object of the latest profile response, set by getProfileData and again by
     * showcurrentjoblist.
     */
    JSONObject Userprofile;
    /**
     * Asks for external-storage write permission through Dexter and, once it is granted, opens the
     * file picker limited to one PDF or Word file; the path comes back through onActivityResult
     * under FilePickerBuilder.REQUEST_CODE_DOC.
     */
    @OnClick(R.id.resumeUploadImg)
    public void showFileChooser() {
        String[] pdfformat = {".pdf"};
        String[] docFormats = {".doc", ".docx"};
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // docPaths, filled by the last document result, is passed as the
                        // preselected files, and the PDF and DOC filters decide which extensions
                        // the picker lists.
                        FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(docPaths).showFolderView(true)
                                .setActivityTheme(R.style.LibAppTheme)
                                .addFileSupport("PDF", pdfformat)
                                .addFileSupport("DOC", docFormats)
                                .pickFile(ProfileProfessionalDetailsActivity.this);
                    }

                    // A denial does nothing, so the picker simply does not open and no message is
                    // shown.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets Dexter go on to the system permission prompt
                        // without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    Bitmap pdfBitmap;
    /**
     * Skills shown in the skills list, in the same order as the skills adapter, so positions from
     * the adapter's callbacks index straight into this list.
     */
    ArrayList<SkillName> SkillArrayList;
    ArrayList<UserCertifications> certifiedArrayList;
    /**
     * URLs removed from the gallery on screen; deleteworkGalleryImage sends them to the backend.
     */
    ArrayList<String> workGaleeryDeleteImageArrayList;
    /**
     * Backing list of the gallery adapter; each entry carries one image URL in its
     * user_Galaryphotolist field.
     */
    ArrayList<Workgallery> workGaleeryImageArrayList;


    private View view;
    EditWorkExperienceAdapter editWorkExperienceAdapter;
    EditWorkgalleryAdapter editWorkgalleryAdapter;
    EditResumeCertificationAdapter certificationAdapter;
    EditResumeSkillsAdapter skillsAdapter;
    private FragmentManager fragmentManager;
    public static final int RequestPermissionCode = 2;
    public static final int PICK_IMAGE_REQUEST = 5;
    DatePickerDialog datePickerDialog;
    /**
     * S3 client rebuilt by credentialsProvider; TransferUtility wraps it for resume uploads and
     * deleteWorkGalleryFromS3 calls it directly.
     */
    AmazonS3 s3;

    TransferUtility transferUtility;
    Calendar calendar;
    /**
     * Written by two paths: uploadResumeFileToServer stores a resume's S3 key here, and
     * uploadGalleryFile stores a full gallery URL.
     */
    String file_to_send_aws;
    String filePath;
    Uri imageUri;
    /**
     * Prefix of the web document viewer; loadPdfInWebView appends the encoded resume URL so the
     * WebView can render PDF and Word files alike.
     */
    final String DOCS_URL = "https://docs.google.com/gview?embedded=true&url=";
    /**
     * URL of the resume on display; it stays empty until loadPdfInWebView runs, and downloadRsume
     * downloads from it.
     */
    String resume_Url = "";
    // variables for getting start date values.
    int startYear, starthMonth, startDay;

    /**
     * Names and IDs of the chosen skills; skillnextClicked appends to both together, addskilldata
     * sends them as parallel arrays, and the IDs also drive the duplicate check and go to the
     * skill dialog.
     */
    ArrayList<String> selectedskillNames;
    ArrayList<String> selectedskillIDs;
    Workgallery workgallery;
    /**
     * Past jobs shown in the experience list; the job whose status is Current is kept out of it
     * and shown in the current-job field instead.
     */
    ArrayList<Userjobs> experienceArrayList;

    /**
     * Tells uploadResumeFileToServer which kind of resume file it has received.
     */
    enum FILE_TYPES{PDF,DOCUMENT};

    PrefManager prefManager;
    AmazonRelated amazonRelated;
    File resumeuploadFileName;
    ArrayList<String> photoPaths = null;
    Bitmap bm = null;
    /**
     * Full S3 URLs of gallery images just uploaded; uploadWorkgalleryImagesToServer sends them and
     * clears the list once the backend accepts them.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();
    /**
     * Local files queued for the next gallery upload; the camera and photo-picker paths fill it
     * and the backend's success answer clears it.
     */
    ArrayList<File> filestoserver = new ArrayList<>();
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();


    /**
     * Set in onActivityResult from the picked file's extension; UploadingFile reads them to choose
     * a resume branch and resets the one it used.
     */
    boolean isPdfUploading = false;
    boolean isDocumentUploading = false;

    File selectedDocument = null;
    SnackBarUtil snackBarUtil;
    /**
     * Camera capture written to external storage; while it is non-null, UploadingFile treats the
     * next upload as a camera upload.
     */
    File destination;
    /**
     * Request code for the camera and storage request made in getpermission, matched again in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;




    /**
     * ID of the last enqueued download; list holds the IDs still pending, and onComplete waits for
     * it to empty.
     */
    private long refid;
    ArrayList<Long> list = new ArrayList<>();
    private DownloadManager downloadManager;
    String selectedDocumentName = "";
    private String userChoosenTask;
    /**
     * Request codes routed in onActivityResult; cameraIntent starts the camera under
     * REQUEST_CAMERA.
     */
    private int REQUEST_CAMERA = 0,
            SELECT_FILE = 1;
    private final int PICK_IMAGE_MULTIPLE = 4;
    /**
     * dialog2, dialog3 and dialog4 are the progress dialogs for deleting a skill, a certificate
     * and a past job.
     */
    private ProgressDialog dialog,dialog2,dialog3,dialog4;
    ArrayList<skills> items = new ArrayList<>();
    ArrayList<String> docPaths = null;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;
    private ExperienceJobAdapter experienceJobAdapter;
    /**
     * URLs of gallery images marked for deletion; deleteImages matches them against
     * workGaleeryImageArrayList by string equality.
     */
    private List<String> selectedWorkGalleryImagesList = new ArrayList<>();
    /**
     * Start date of the current job as sent in job_expstart: yyyy-MM-dd when picked here, or the
     * server's own string when loaded from the profile.
     */
    String actualFromDate;
    /**
     * Uris from the last multi-select gallery pick; UploadingFile reads them in its last branch.
     */
    ArrayList<Uri> mArrayUri = new ArrayList<>();
    String userDetails;
    /**
     * Sets the language and night mode before setContentView so the layout is inflated with the
     * chosen locale and theme, then binds the views, prepares the helpers and loads the profile.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();


        // The stored preference must be the string on to select night mode; any other value
        // selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.fragment_my_profile_edit_resume);
        // Must follow setContentView: until this runs, every @BindView field is null and any view
        // access would fail.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        userscurrentjob.clearFocus();
        bus = EventBus.getDefault();

        // Keeps the keyboard closed when the screen opens, even though the current-job field can
        // take input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The lists are created before the empty checks below because each check reads a list's
        // size.
        workGaleeryImageArrayList = new ArrayList<>();
        SkillArrayList= new ArrayList<>();
        certifiedArrayList=new ArrayList<>();
        workGaleeryDeleteImageArrayList=new ArrayList<>();

        // Installs keyboard-hiding touch listeners on every view under the root that is not a text
        // field.
        setupUI(myProfileEditResumeFragment);
        selectedskillNames = new ArrayList<>();
        selectedskillIDs = new ArrayList<>();

        experienceArrayList=new ArrayList<>();

        emptyCertification();
        checkEmptyWorkGallery();
        checkEmptySkillList();
        checkEmptyExperience();

        // Initialize the fields with calender's instance.
        calendar = Calendar.getInstance();

        // Assign the current year, month and day.
        startYear = calendar.get(Calendar.YEAR);
        starthMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // One dialog is built up front with today's date and reused by getCalenderFromDate; the
        // chosen date comes back to onDateSet.
        datePickerDialog = new DatePickerDialog(this,R.style.DatePickerDialogTheme, this, startYear, starthMonth, startDay);

        // Sizes the dialog window to wrap its content.
        datePickerDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        calendar.setTimeInMillis(System.currentTimeMillis());
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

        // Initialize AWS Cognito credentials
        credentialsProvider();

        // Runs after credentialsProvider, so s3 already exists before any response handler could
        // need it.
        getProfileData();

    }
    /**
     * Builds a SnackBarUtil on the root layout with the given text; each call replaces the
     * instance held in snackBarUtil.
     */
    private void displaySnackBarUtil(String msg) {

        snackBarUtil = new SnackBarUtil(this, myProfileEditResumeFragment, msg);
    }










    /**
     * An empty URL shows the no-resume text and hides the viewer, delete icon and spinner; any
     * other value goes to loadPdfInWebView, where the spinner is hidden once the page finishes.
     */
    private void checkAndLoadResume(String resumeUrl) {
        if (resumeUrl.length() == 0) {
            empty_resume_txt.setVisibility(View.VISIBLE);
            resumeUploadTxt.setVisibility(View.GONE);
            resume_delete_icon.setVisibility(View.GONE);
            resumeprogressbar.setVisibility(View.GONE);
        } else {
            loadPdfInWebView(resumeUrl);
        }
    }

    /**
     * Reads the response's data object again and fills the current-job field and its start date;
     * every entry whose jobstatus is exactly Current overwrites the field, so the last such entry
     * wins.
     */
    private void showcurrentjoblist(JSONObject object) {
        try {
            Userprofile = object.getJSONObject("data");
            JSONArray jsonCurrentjobArray = Userprofile.getJSONArray("getuserjobdetails");
            for (int i = 0; i < jsonCurrentjobArray.length(); i++) {
                JSONObject object1 = jsonCurrentjobArray.getJSONObject(i);


                String jobstatus = object1.getString("jobstatus");
                if (jobstatus.equals("Current")) {
                    // org.json returns the text null for a JSON null value, hence the string test;
                    // in that case the field keeps whatever it held.
                    if (object1.has("job_Company") && !object1.getString("job_Company").equals("null") && object1.getString("job_Company") != null) {
                        String CurrentJob = object1.getString("job_Company");

                        userscurrentjob.setText(CurrentJob);
                        String job_expstartdate = object1.getString("job_expstartdate");
                        // A null start date is skipped, which leaves actualFromDate unset unless
                        // onDateSet sets it later.
                        if (job_expstartdate != null && !job_expstartdate.equals("null")) {
                            fromDateTxt.setText(job_expstartdate);
                            actualFromDate = job_expstartdate;
                        }
                    }
                }
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the user's own profile, with the user ID in both user slots of the path, and
     * rebuilds every section from its data object; a failure only shows a message.
     */
    public void getProfileData() {
        // Makes sure the shared request queue exists; the request itself is added at the end of
        // the method.
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/showotheruserprofile/v1/" + prefManager.getUserid() + "/" + prefManager.getLanguageId() + "/" + prefManager.getUserid();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // A body with an error key calls logout() first; the handler then carries
                        // on and reads success.
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            System.out.println(response);
                            // success is read as a string, so a JSON boolean true also compares
                            // equal, since org.json turns it into the text true.
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                JSONObject extraJob = response.getJSONObject("data");

                                // Each populate method resets its own list first, so calling
                                // getProfileData again replaces the sections rather than appending
                                // to them.
                                populateSkillslist(extraJob);
                                populateJobList(extraJob);
                                populatecertificateList(extraJob);

                                Userprofile=response.getJSONObject("data");
                                showcurrentjoblist(response);
                                // A missing or JSON-null resume_Url becomes the empty string,
                                // which checkAndLoadResume treats as no resume.
                                if (extraJob.has("resume_Url") && !extraJob.isNull("resume_Url")) {
                                    String resumeUrl = extraJob.getString("resume_Url");
                                    checkAndLoadResume(resumeUrl);
                                } else {
                                    checkAndLoadResume("");
                                }

                                populateGalleryList(extraJob);
                            } else {
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Dismisses dialog if it is showing, then maps Volley's error subclasses to a string
            // resource; the first instanceof that matches decides the message.
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            // Volley builds the headers when it sends the request, so the bearer token is whatever
            // PrefManager holds at that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // A timeout of 0 ms, one retry and a backoff multiplier of 1.0; every request in this
        // class uses the same policy.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Sets the JVM default locale and the resources' configuration to the saved language, so later
     * getString calls and inflation use it; updateConfiguration changes this activity's resources
     * in place.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = myLocale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    /**
     * Shows the single date dialog built in onCreate.
     */
    @OnClick(R.id.et_from)
    public void getCalenderFromDate() {
        datePickerDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pads month and day to two digits and keeps two forms: yyyy-MM-dd in actualFromDate for the
     * backend and dd-MM-yyyy in the field. monthOfYear is zero-based, so for monthOfYear 2 and
     * dayOfMonth 7 the stored value ends in -03-07 and the shown one begins 07-03-.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        String fromDate = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        actualFromDate = fromDate;
        String disPlaFromData = ((dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + year);
        fromDateTxt.setText(disPlaFromData);

    }



    /**
     * Walks the view tree depth first; every view that is not an EditText gets a listener that
     * hides the keyboard on touch, so tapping outside a text field dismisses it.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on that
                    // view still work.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Children are visited whether or not their parent got a listener, so nested
            // containers are covered at every depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }

    }

    /**
     * Closes the screen the way the back action does, without saving the current-job field.
     */
    @OnClick(R.id.back_btn)
    public void backtoProfileedit(){
        super.onBackPressed();
    }

    /**
     * Posts the user ID, every URL collected in workGaleeryDeleteImageArrayList and the language
     * ID; on success it refreshes the empty message, removes the S3 object and marks the profile
     * as edited.
     */
    public void deleteworkGalleryImage() {

        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteworkgalleryimages/v1";

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            // new JSONArray(collection) copies the list's current contents, so later changes to
            // the list do not alter this body.
            jsonBody.put("user_Galaryphotolist", new JSONArray(workGaleeryDeleteImageArrayList));
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            System.out.println(response);
                            String success = response.getString("success");


                            if (success.equals("true")) {
                                checkEmptyWorkGallery();
                                deleteWorkGalleryFromS3(workGaleeryDeleteImageArrayList);
                                prefManager.setProfileEditStatus(true);

                            } else {
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Runs the S3 delete on a new thread because the client call blocks on the network, which
     * Android does not allow on the UI thread; the key is the stored URL with the bucket's URL
     * prefix removed.
     */
    public void deleteWorkGalleryFromS3(ArrayList<String> workGaleeryDeleteImageArrayList) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest("ccrootapp", workGaleeryDeleteImageArrayList.get(0).replace("https://s3.ap-south-1.amazonaws.com/ccrootapp/", ""));
                s3.deleteObject(deleteObjectRequest);
            }
        });
        thread.start();

        displaySnackBarUtil(getString(R.string.Deleted_image_successfully));
    }

    /**
     * Marks the item for deletion and records its URL; nothing is removed until deleteImages runs.
     */
    @Override
    public void onWorkGalleryItemLongClicked(int position) {
        workgallery = workGaleeryImageArrayList.get(position);
        workgallery.setSelectedImagesToDelete(true);
        selectedWorkGalleryImagesList.add(workgallery.getUser_Galaryphotolist());
        editWorkgalleryAdapter.notifyItemChanged(position);
    }

    /**
     * A plain tap in preview mode opens the image full screen.
     */
    @Override
    public void workGalleryImageSingleClickToShow(String imageUrl) {
        loadPhoto(imageUrl);
    }

    /**
     * Shows the image full screen in a dialog with a zoomable TouchImageView; Glide shows the
     * avatar drawable until the image arrives, and the close button or the back action dismisses
     * the dialog.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(getApplicationContext()).load(imageUrl).placeholder(getResources().getDrawable(R.drawable.avatar)).into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * Toggles the tapped item's mark by its URL and then calls deleteImages, which removes
     * whatever is marked at that point: tapping a marked item unmarks it so it stays, while other
     * items marked earlier are removed.
     */
    @Override
    public void workGalleryImageSingleClickToDelete(int position) {
        workgallery = workGaleeryImageArrayList.get(position);
        if (selectedWorkGalleryImagesList.size() != 0) {
            if (selectedWorkGalleryImagesList.contains(workgallery.getUser_Galaryphotolist())) {
                workgallery.setSelectedImagesToDelete(false);
                selectedWorkGalleryImagesList.remove(workgallery.getUser_Galaryphotolist());
            } else {
                workgallery.setSelectedImagesToDelete(true);
                selectedWorkGalleryImagesList.add(workgallery.getUser_Galaryphotolist());
            }
        } else {
            workgallery = workGaleeryImageArrayList.get(position);
            workgallery.setSelectedImagesToDelete(true);
            selectedWorkGalleryImagesList.add(workgallery.getUser_Galaryphotolist());
            editWorkgalleryAdapter.notifyItemChanged(position);
        }
        editWorkgalleryAdapter.notifyItemChanged(position);
        deleteImages();
    }

    /**
     * For each marked URL, removes every gallery entry with that URL, copies the URL to
     * workGaleeryDeleteImageArrayList and notifies the adapter, then clears the marks, updates the
     * empty message and sends the delete request.
     */
    @OnClick(R.id.delete_btn)
    public void deleteImages() {
        for (int i = 0; i < selectedWorkGalleryImagesList.size(); i++) {
            for (int j = 0; j < workGaleeryImageArrayList.size(); j++) {
                if (workGaleeryImageArrayList.get(j).getUser_Galaryphotolist().equals(selectedWorkGalleryImagesList.get(i))) {
                    workGaleeryDeleteImageArrayList.add(workGaleeryImageArrayList.get(j).getUser_Galaryphotolist());
                    workGaleeryImageArrayList.remove(j);
                    editWorkgalleryAdapter.notifyItemRemoved(j);
                    // Removal shifts later items left, so j steps back to recheck the same index:
                    // with entries a, b, b and b marked, removing at index 1 moves the second b to
                    // index 1, and j returns to 1 after the increment.
                    j = j - 1;
                }
            }
        }
        selectedWorkGalleryImagesList.clear();
        checkEmptyWorkGallery();
        deleteworkGalleryImage();
    }


    /**
     * Saves the text in the current-job field as a job with status current, start date
     * actualFromDate and end date today in yyyy-MM-dd, then closes the screen when the backend
     * reports success.
     */
    public void addingCurrentJobuser() {
        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/adduserjobdetails/v1";

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("job_expstart", actualFromDate);
            Date c = Calendar.getInstance().getTime();
            // Formats with the default locale, which applyLanguage has set to the chosen language.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c);
            jsonBody.put("job_expend", formattedDate);
            jsonBody.put("job_Company", userscurrentjob.getText().toString().trim());
            jsonBody.put("jobstatus", "current");
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            String success = response.getString("success");
                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                // Closing only on success keeps the screen open, with the user's
                                // input, after any failure.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }




    /**
     * Hands the user_Galaryphotolist array to updateWorkGalleryList; a missing key throws
     * JSONException, which leaves the just-cleared list empty and no adapter attached.
     */
    private void populateGalleryList(JSONObject object) {
        if (getApplicationContext() != null) {
            workGaleeryImageArrayList.clear();
            try {
                updateWorkGalleryList(object.getJSONArray("user_Galaryphotolist"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the gallery from an array of URL strings and attaches a new horizontal adapter;
     * each element is cast to String, so the array must hold only strings.
     */
    public void updateWorkGalleryList(JSONArray jsonArray) {
        try {
            workGaleeryImageArrayList.clear();
            for (int j = 0; j < jsonArray.length(); j++) {
                Workgallery workgallery = new Workgallery();
                workgallery.setUser_Galaryphotolist((String) jsonArray.get(j));
                workGaleeryImageArrayList.add(workgallery);
            }


            // A new adapter replaces any earlier one and editWorkgalleryAdapter now refers to it,
            // so later notify calls reach the list on screen.
            editWorkgalleryAdapter = new EditWorkgalleryAdapter(workGaleeryImageArrayList, this,this);
            RecyclerviewWorkGallery.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            RecyclerviewWorkGallery.setLayoutManager(linearLayoutManager);
            RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
            checkEmptyWorkGallery();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Starts the add-photo flow, which first checks storage permission.
     */
    @OnClick(R.id.add_work_gallery_img_btn)
    public void addWorkGalleryImage() {
        getpermission();

    }


    /**
     * Only the write-storage permission is checked; if it is granted the menu opens at once,
     * otherwise camera and storage are requested together and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void getpermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // grantResults follows the order of the request in getpermission: index 0 is
                // CAMERA and index 1 is WRITE_EXTERNAL_STORAGE; a shorter array, as when the
                // request is interrupted, counts as a denial.
                boolean writestorage = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean camera = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writestorage && camera) {
                    displaymenu();
                } else {
                    displaySnackBarUtil(getString(R.string.Permission_Denied));
                }
                break;
        }
    }

    /**
     * Offers camera, library or cancel; the tapped entry is matched by its localized text, and
     * Utilities.checkPermission's result decides whether the camera or the picker opens.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(ProfileProfessionalDetailsActivity.this);
                if (items[item].equals(getString(R.string.Take_Photo))) {
                    userChoosenTask = getString(R.string.Take_Photo);
                    if (result)
                        cameraIntent();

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
     * Without EXTRA_OUTPUT the camera app returns only a small bitmap in the data extra, which
     * onCaptureImageResult saves to a file.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the photo picker for up to 30 images, GIFs included and videos excluded; the paths
     * come back in onActivityResult under REQUEST_CODE_PHOTO.
     */
    private void galleryIntent() {
        photoPaths = new ArrayList<>();
        FilePickerBuilder.getInstance().setMaxCount(30)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .pickPhoto(this);
    }

    /**
     * A single pick arrives in getData and several arrive in ClipData; each Uri goes into a fresh
     * mArrayUri, and a non-empty result starts uploadFileToServer, whose task takes the mArrayUri
     * branch when no resume flag or camera file is pending.
     */
    private void onMultipleSelectImageFromGallery(Intent data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ArrayList<String> imagesEncodedList = new ArrayList<>();
        String imageEncoded = null;

        mArrayUri = new ArrayList<>();

        if (data.getData() != null) {
            Uri mImageUri = data.getData();

            mArrayUri.add(mImageUri);
            // Get the cursor
            Cursor cursor = getContentResolver().query(mImageUri,
                    filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            imageEncoded = cursor.getString(columnIndex);
            cursor.close();

        } else {
            if (data.getClipData() != null) {
                ClipData mClipData = data.getClipData();

                for (int i = 0; i < mClipData.getItemCount(); i++) {

                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();
                    mArrayUri.add(uri);
                    // Get the cursor
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imageEncoded = cursor.getString(columnIndex);
                    imagesEncodedList.add(imageEncoded);
                    cursor.close();

                }
                Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
            }
        }
        if (mArrayUri.size() > 0) {
            uploadFileToServer();
        }

    }

    /**
     * Returns the text after the last dot in upper case, for example PDF for cv.final.pdf; with no
     * dot, lastIndexOf gives -1, so the whole string comes back upper-cased.
     */
    public String getFileExtension(String filePath) {
        return filePath.substring(filePath.lastIndexOf(".") + 1).toUpperCase();
    }

    /**
     * Handles SELECT_FILE results: loads the picked image as a bitmap into bm, starts
     * uploadFileToServer, and appends a new Workgallery whose ID is image followed by the new
     * size, so with 3 items the new ID is image4.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                uploadFileToServer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Workgallery workgallery1 = new Workgallery();
        workgallery1.setProfileImage("https://www.google.co.in/intl/en_com/images/srpr/logo1w.png");
        workgallery1.setID("image" + (workGaleeryImageArrayList.size() + 1));
        workGaleeryImageArrayList.add(workgallery1);
        if (!(workGaleeryImageArrayList.size() == 0)) {
            empty_work_gallery.setVisibility(View.GONE);
            editWorkgalleryAdapter.notifyItemInserted(workGaleeryImageArrayList.size() - 1);
        }
    }



    /**
     * Compresses the returned thumbnail to JPEG at quality 90 and writes it to a file named after
     * the current time in milliseconds at the root of external storage; setting destination is
     * what routes the next UploadingFile run to the camera branch.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap bm = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);


        destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo = null;

        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);

            fo.write(bytes.toByteArray());
            fo.close();

            // Starts the upload only after the stream is closed, so the task reads a complete
            // JPEG.
            uploadFileToServer();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the percentage to 0, shows the upload panel and starts UploadingFile; it changes
     * views, so it must be called on the UI thread, and AsyncTask.execute runs tasks one at a
     * time, so a second call waits for the first.
     */
    public void uploadFileToServer() {
        uploadPercentageTv.setText("0");
        fileUploadLayout.setVisibility(View.VISIBLE);
        new UploadingFile().execute();
    }

    /**
     * Posts to the UI thread because the upload task and the transfer callbacks call it from other
     * threads.
     */
    public void hideFileUploadLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fileUploadLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the text change to the UI thread for the same reason, since progress is reported from
     * the upload thread.
     */
    public void setProgress(String progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadPercentageTv.setText(progress);
            }
        });

    }

    /**
     * Runs on the UploadingFile background thread: uploads every file through a TransferManager
     * under the city prefix, blocks until that finishes while reporting progress, then on the UI
     * thread turns the names into S3 URLs, adds them to the gallery and sends them to the backend.
     */
    private void uploadGalleryFile(ArrayList<File> fileArray) {
        BasicAWSCredentials myCredentials = new BasicAWSCredentials(MyApplication.S3_ACCESS_KEY, MyApplication.S3_SECRET_KEY);
        final TransferManager transferManager = new TransferManager(AmazonRelated.s3Client(new StaticCredentialsProvider(myCredentials)));
        ObjectMetadataProvider metadataProvider = new ObjectMetadataProvider() {
            @Override
            public void provideObjectMetadata(File file, ObjectMetadata objectMetadata) {
                // Each object carries the local file's path as user metadata under the key
                // original-image-date.
                objectMetadata.addUserMetadata("original-image-date", String.valueOf(file));
            }
        };

        // Keys are each file's path relative to the first file's folder, under the city virtual
        // directory; for a file x.jpg in that folder the key is city/x.jpg, which matches the URL
        // built below.
        MultipleFileUpload multipleFileUpload_upload = transferManager.uploadFileList("ccrootapp", "city", new File(fileArray.get(0).getParent()), fileArray, metadataProvider);
        TransferProgress progress = multipleFileUpload_upload.getProgress();
        // Poll the upload and report its progress until it finishes.
        while (!multipleFileUpload_upload.isDone()) {
            setProgress(String.valueOf((int) progress.getPercentTransferred()));

        }

        if (multipleFileUpload_upload.isDone()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideFileUploadLayout();

                    for (int i = 0; i < fileArray.size(); i++) {
                        // Rebuilds each URL from the bucket's S3 address, the city prefix and the
                        // file name.
                        file_to_send_aws = "https://s3.ap-south-1.amazonaws.com/ccrootapp/" + "city/" + fileArray.get(i).getName();
                        filepathfromawslist.add(file_to_send_aws);

                    }
                    for (int i =  0; i < filepathfromawslist.size() ; i++){
                        Workgallery workgallery = new Workgallery();
                        workgallery.setUser_Galaryphotolist(filepathfromawslist.get(i));
                        workGaleeryImageArrayList.add(workgallery);

                    }

                    // The adapter does not exist yet when the profile had no gallery array,
                    // because populateGalleryList then stops before attaching one; in that case it
                    // is created and attached here.
                    if(editWorkgalleryAdapter == null){
                        editWorkgalleryAdapter = new EditWorkgalleryAdapter(workGaleeryImageArrayList, ProfileProfessionalDetailsActivity.this, ProfileProfessionalDetailsActivity.this);
                        RecyclerviewWorkGallery.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProfileProfessionalDetailsActivity.this, RecyclerView.HORIZONTAL, false);
                        RecyclerviewWorkGallery.setLayoutManager(linearLayoutManager);
                        RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
                        RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
                    }

                    editWorkgalleryAdapter.notifyItemInserted(workGaleeryImageArrayList.size() - 1);
                    // Runs only after the S3 upload has finished, so the backend only receives
                    // URLs of objects already stored.
                    uploadWorkgalleryImagesToServer();
                }
            });
        }
    }

    /**
     * PUTs the new URLs; on success it shows the server's message and clears filepathfromawslist,
     * filestoserver and destination so the next upload starts empty, and on a false success flag
     * or a parse error it hides the upload panel.
     */
    public void uploadWorkgalleryImagesToServer(){
        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/usermainworkgallery/v1";

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("user_Galaryphotolist", new JSONArray(filepathfromawslist));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            String success = response.getString("success");

                            if (success.equals("true")) {


                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                                prefManager.setProfileEditStatus(true);

                                filepathfromawslist.clear();
                                filestoserver.clear();
                                destination = null;
                                hideFileUploadLayout();
                                checkEmptyWorkGallery();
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
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjReq);

    }




    /**
     * Lets code on another thread replace the gallery: the array is handed to
     * updateWorkGalleryList on the UI thread.
     */
    public void updateWorkGalleryImages(JSONArray workGalleryImagesList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateWorkGalleryList(workGalleryImagesList);
            }
        });
    }



    /**
     * Inserts the bitmap into the device's MediaStore under the title Title and returns the new
     * item's content Uri; each call adds another image to the user's media.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Looks up the DATA column, the file-system path, of a MediaStore Uri, reading the first row
     * of the query.
     */
    public String getRealPathFromURI(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        String filePath = "";
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        filePath = cursor.getString(column_index);
        return filePath;
    }


    /**
     * An empty or blank current-job field closes the screen without any request; otherwise
     * addingCurrentJobuser saves it and closes the screen on success.
     */
    @OnClick(R.id.done_skillselect_btn)
    public void donebuttonclicked() {
        if (userscurrentjob.getText().toString().trim().equals("")) {
            finish();
        } else {
            addingCurrentJobuser();
        }

    }

    /**
     * Hands the dialog the current selectedskillIDs, with this activity passed as its listener.
     */
    @OnClick(R.id.add_skill)
    public void skillclicked() {

        SkillsOfJobEditDialog skillsOfJobEditDialog=new SkillsOfJobEditDialog(this,this,selectedskillIDs);
        skillsOfJobEditDialog.show();
        // Makes the dialog window's background transparent so only the dialog's own layout is
        // visible.
        skillsOfJobEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sends a DELETE with userID and skillID as query parameters behind a progress dialog; only a
     * success answer removes the skill locally, through updateSkillArrayList at the same position.
     */
    public void deleteSkills(String skillid,int position) {

        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        dialog2 = new ProgressDialog(this,R.style.MyTheme);
        dialog2.setMessage(getResources().getString(R.string.loader_delete_skills));
        dialog2.show();
        String url = "https://api.backend.example/api/cc-user/deleteskill/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("skillID", skillid);




        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                builder.toString(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is dismissed before anything else, so it never stays
                        // up over the result.
                        if (dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println(response);
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                updateSkillArrayList(skillid,position);

                            } else {
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Dismisses the progress dialog before showing the mapped error message, as the
            // success path does.
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }

                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);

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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Removes the row at position i from the list and the adapter, and removes the ID by value:
     * remove with a String argument uses the Object overload, not an index.
     */
    public void updateSkillArrayList(String skillid,int i){
        SkillArrayList.remove(i);
        selectedskillIDs.remove(skillid);
        skillsAdapter.notifyItemRemoved(i);
        RecyclervieSkills.removeViewAt(i);
        // Rebinds the rows from i on, so rows that moved up are bound again with their new
        // positions.
        skillsAdapter.notifyItemRangeChanged(i, SkillArrayList.size());
        if (SkillArrayList.size() != 0) {
            empty_skill_msg.setVisibility(View.GONE);
        } else {
            empty_skill_msg.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Reads the skill at position from SkillArrayList and opens SkillsEditActivity with its ID,
     * name and description as extras.
     */
    @Override
    public void skillEditClicked(SkillName skillName, int position) {
        SkillName skillName1 = SkillArrayList.get(position);
        Intent intent = new Intent(this,SkillsEditActivity.class);
        intent.putExtra("skillID",skillName1.getSkillID());
        intent.putExtra("skillName",skillName1.getSkillname());
        intent.putExtra("skilldescription",skillName1.getSkill_Description());
        startActivity(intent);
    }

    /**
     * Takes the ID from SkillArrayList at the given position and asks the backend to delete it.
     */
    @Override
    public void skillDeleteClicked(SkillName skillName,int position) {
        SkillName skillName1 = SkillArrayList.get(position);
        String skillid = skillName1.getSkillID();
        deleteSkills(skillid,position);
    }


    /**
     * Opens the certification dialog, passing this activity as its CertificateAddClickListener.
     */
    @OnClick(R.id.add_certification)
    public void addCerification() {
        CertificationDialog certificationDialog=new CertificationDialog(this,this);
        certificationDialog.show();
        certificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Posts the whole selection, IDs and names as parallel arrays, rather than only the new
     * skills; on success getProfileData reloads the profile, so the list and IDs come back from
     * the server.
     */
    public void addskilldata() {


        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String updateJobUrl = "https://api.backend.example/api/cc-user/addskills/v1";


        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("user_Skilllist", new JSONArray(selectedskillIDs));
            jsonBody.put("User_Skilllistname", new JSONArray(selectedskillNames));
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, updateJobUrl, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            System.out.println(response);
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                checkEmptySkillList();
                                getProfileData();
                                prefManager.setProfileEditStatus(true);

                            } else {
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }



    /**
     * Wraps the name and year in a Certification and sends it to the backend.
     */
    @Override
    public void onCertificateAdded(String certName, String mYear) {
        Certification certification=new Certification();


        certification.setCerficatename(certName);
        certification.setCertificateyear(mYear);
        addcertificatedata(certification);

    }

    /**
     * Appends one certificate, attaches a fresh adapter over the whole list and updates the empty
     * message.
     */
    public void populateCertificateFromServerAfterAdding(UserCertifications userCertifications){
        certifiedArrayList.add(userCertifications);
        if (certifiedArrayList.size() != 0) {
            certificationAdapter = new EditResumeCertificationAdapter(certifiedArrayList, getApplicationContext(),this);
            RecyclerviewCerfications.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            RecyclerviewCerfications.setLayoutManager(linearLayoutManager);
            RecyclerviewCerfications.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewCerfications.setAdapter(certificationAdapter);
            certificationAdapter.notifyDataSetChanged();
        }
        emptyCertification();

    }
    /**
     * Posts the name and year; a success only marks the profile as edited and leaves
     * certifiedArrayList as it is, while a failure refreshes the empty message and shows the
     * server's text.
     */
    private void addcertificatedata(Certification certification) {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String updateJobUrl = "https://api.backend.example/api/cc-user/addcertifications/v1";


        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("user_Certificationname", certification.getCerficatename());
            jsonBody.put("user_CertificationYear", certification.getCertificateyear());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, updateJobUrl, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            System.out.println(response);
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                            } else {
                                emptyCertification();
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    @Override
    public void certificateClicked(int position) {

    }

    @Override
    public void deletecertificate(UserCertifications certification, int position) {

    }

    /**
     * Sends a DELETE with userID and user_Certificationid as query parameters; on success the row
     * at i leaves the list, the adapter and the RecyclerView, so i must still be that
     * certificate's position when the answer arrives.
     */
    public void deletecertificates(String certificateID,int i) {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deletecertifications/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("user_Certificationid", certificateID);
        dialog3 = new ProgressDialog(this,R.style.MyTheme);
        dialog3.setMessage(getResources().getString(R.string.loader_delete_certificates));
        dialog3.show();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                builder.toString(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (dialog3.isShowing()) {
                            dialog3.dismiss();
                        }

                        try {
                            if (response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                certifiedArrayList.remove(i);
                                certificationAdapter.notifyItemRemoved(i);
                                RecyclerviewCerfications.removeViewAt(i);
                                emptyCertification();
                            } else {
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                                emptyCertification();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);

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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Opens the add-experience dialog with this activity as its listener.
     */
    @OnClick(R.id.add_exp)
    public void experienceclicked() {

        WorkExperienceDialog workExperienceDialog = new WorkExperienceDialog(this,this);
        workExperienceDialog.show();
        workExperienceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds a Userjobs from the data object of the add response and appends it, then attaches a
     * new adapter over the whole list; job_totalExperince arrives as a string and goes through
     * Integer.parseInt, so it must be a plain integer.
     */
    public void populateNewlyAddedjobDetails(JSONObject object){
        Userjobs userjobs = new Userjobs();
        try {
            JSONObject jsonObject = object.getJSONObject("data");
            userjobs.setJob_Company(jsonObject.getString("job_Company"));

            userjobs.setJob_expstartdate(jsonObject.getString("job_expstartdate"));
            userjobs.setJob_expenddate(jsonObject.getString("job_expenddate"));
            userjobs.setJob_Role(jsonObject.getString("job_Role"));
            userjobs.setJobID(jsonObject.getString("jobID"));
            userjobs.setJob_totalExperince(Integer.parseInt(jsonObject.getString("job_totalExperince")));
        } catch (JSONException e) {
            e.printStackTrace();
        }




        experienceArrayList.add(userjobs);
        if (experienceArrayList.size() != 0) {
            editWorkExperienceAdapter = new EditWorkExperienceAdapter(experienceArrayList, getApplicationContext(),this);
            jobexperiencerecyclerview.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            jobexperiencerecyclerview.setLayoutManager(linearLayoutManager);
            jobexperiencerecyclerview.setItemAnimator(new DefaultItemAnimator());
            jobexperiencerecyclerview.setAdapter(editWorkExperienceAdapter);
            editWorkExperienceAdapter.notifyDataSetChanged();

        }
        if (experienceArrayList.size() != 0) {
            empty_exp_msg.setVisibility(View.GONE);
        } else {
            empty_exp_msg.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Forwards the dialog's fields unchanged to addJobExperience.
     */
    @Override
    public void onExperienceSelected(String jobCompanyName,Editable startDate,Editable endDate,String jobPosition) {
            addJobExperience(jobCompanyName,startDate,endDate,jobPosition);
    }

    /**
     * Posts a past job; the dates are the dialog's Editable fields, which org.json writes through
     * toString when it serializes the body, and the company and role are trimmed first.
     */
    public void addJobExperience(String jobCompanyName, Editable startDate, Editable endDate, String jobPosition){

        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/adduserjobdetails/v1";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("job_expstart", startDate);
            jsonBody.put("job_expend", endDate);
            jsonBody.put("job_Company", jobCompanyName.trim());
            jsonBody.put("job_Role", jobPosition.trim());
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }

                        try {
                            System.out.println(response);
                            String success = response.getString("success");


                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                populateNewlyAddedjobDetails(response);

                            } else {
                                String msg = response.getString("Message");
                                displaySnackBarUtil(msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);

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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);


    }



    /**
     * Follows the same pattern as deletecertificates: a DELETE with userID and jobID, and on
     * success the item at i leaves experienceArrayList, the adapter and the RecyclerView.
     */
    public void deleteExperience(String jodID,int i) {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteuserjobdetails/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("jobID", jodID);
        dialog4 = new ProgressDialog(this,R.style.MyTheme);
        dialog4.setMessage(getResources().getString(R.string.loader_delete_experience));
        dialog4.show();



        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                builder.toString(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (dialog4.isShowing()) {
                            dialog4.dismiss();
                        }
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println(response);
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                experienceArrayList.remove(i);
                                editWorkExperienceAdapter.notifyItemRemoved(i);
                                jobexperiencerecyclerview.removeViewAt(i);
                                checkEmptyExperience();
                            } else {
                                checkEmptyExperience();
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (dialog4.isShowing()) {
                    dialog4.dismiss();
                }
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);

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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    @Override
    public void workexperienceClicked(int position) {

    }

    /**
     * Routes results by request code and ignores anything that is not RESULT_OK: SELECT_FILE and
     * REQUEST_CAMERA go to their handlers, picked photos to onMultiSelectPhotosFromGalleryResult,
     * and a picked document to the resume upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                // Photos returned by the file picker
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onMultiSelectPhotosFromGalleryResult();
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_DOC) {
                // Documents returned by the file picker
                docPaths = new ArrayList<>();
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (docPaths.size() > 0) {
                    selectedDocument = new File(docPaths.get(0));
                    // Here selectedDocumentName keeps the full path minus its extension;
                    // uploadResumeFileToServer later overwrites it with the bare file name minus
                    // its extension.
                    selectedDocumentName = stripExtension(String.valueOf(selectedDocument));
                    DocumentFile.fromFile(new File(docPaths.get(0)));
                    // Only the extension sets the flag: PDF in any letter case sets
                    // isPdfUploading, and every other extension, doc and docx included, sets
                    // isDocumentUploading.
                    if (getFileExtension(docPaths.get(0)).equals("PDF")) {
                        isPdfUploading = true;
                    } else {
                        isDocumentUploading = true;
                    }
                    uploadFileToServer();
                }
            }
        }
    }

    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        } else {
            mimeType = null;
        }
        return mimeType == null ? "*/*" : mimeType;
    }

    public static boolean isVideoFile(String path) {
        return isVideo(getMimeType(path));
    }

    public static boolean isImageFile(String path) {
        return isImage(getMimeType(path));
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * Renames each picked photo in place to the user ID followed by a random UUID, keeping its
     * extension, so names do not collide in the bucket's city folder; the renamed files are queued
     * in filestoserver for the upload.
     */
    public void onMultiSelectPhotosFromGalleryResult() {
        if (photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                File file = new File(photoPaths.get(i));
                // Takes the extension together with its dot, for example .jpg from IMG_1.jpg.
                String extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                // Rename each photo to a unique name before uploading
                String uniqueName = prefManager.getUserid() + UUID.randomUUID().toString();
                String renamedPath = file.getParentFile() + File.separator + uniqueName + extension;
                File renamedFile = new File(renamedPath);
                file.renameTo(renamedFile);
                filestoserver.add(renamedFile);
            }
            // The upload runs in UploadingFile, off the UI thread.
            uploadFileToServer();
            // When no resume flag or camera file is pending, the task's last branch uploads
            // filestoserver; photoPaths is not read by the task, so clearing it here does not
            // affect the upload.
            photoPaths.clear();
        }
    }


    @Override
    public void onSkillsSelected(SkillName skill) {

    }

    /**
     * Merges the chosen skills into the selection, skipping any whose ID is already in
     * selectedskillIDs, updates the empty message and the adapter, and posts the merged selection
     * with addskilldata. With IDs 3 and 5 selected and 5 and 8 chosen, only 8 is added.
     */
    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {
        for(SkillName skillName : skillNames){
            // With nothing selected yet there is nothing to compare against, so the skill is added
            // directly, with the same result as the loop below finding no match.
            if(selectedskillIDs.size() == 0){
                SkillArrayList.add(skillName);
                selectedskillNames.add(skillName.getSkillname());
                selectedskillIDs.add(skillName.getSkillID());
            }else {

                Boolean alreadyAvaialble = false;
                for (int i = 0; i < selectedskillIDs.size(); i++) {

                    if (selectedskillIDs.get(i).equals(skillName.getSkillID())) {
                        alreadyAvaialble = true;
                        System.out.print("already skill exist");
                        break;
                    }
                }
                if (!alreadyAvaialble) {
                    SkillArrayList.add(skillName);
                    selectedskillNames.add(skillName.getSkillname());
                    selectedskillIDs.add(skillName.getSkillID());

                }
            }
        }
        if (SkillArrayList.size() != 0) {
            empty_skill_msg.setVisibility(View.GONE);
        } else {
            empty_skill_msg.setVisibility(View.VISIBLE);
        }
        if (skillsAdapter != null){
            skillsAdapter.notifyDataSetChanged();
        }
        addskilldata();
    }

    @Override
    public void onSkillsSelected(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void onSkillsSelected(SkillName skillName, int position) {

    }

    /**
     * Shows the experience empty message only when experienceArrayList has no entries.
     */
    public void checkEmptyExperience() {
        if (!(experienceArrayList.size() == 0)) {
            empty_exp_msg.setVisibility(View.GONE);
        } else {
            empty_exp_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the certification empty message only when certifiedArrayList has no entries.
     */
    public void emptyCertification(){
        if (!(certifiedArrayList.size() == 0)) {
            empty_certification_msg.setVisibility(View.GONE);
        } else {
            empty_certification_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the gallery empty message only when workGaleeryImageArrayList has no entries.
     */
    public void checkEmptyWorkGallery(){
        if (!(workGaleeryImageArrayList.size() == 0)) {
            empty_work_gallery.setVisibility(View.GONE);
        } else {
            empty_work_gallery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the skills empty message only when SkillArrayList has no entries.
     */
    public void checkEmptySkillList(){
        if (!(SkillArrayList.size() == 0)) {
            empty_skill_msg.setVisibility(View.GONE);
        } else {
            empty_skill_msg.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Resets the skills and their IDs, then parses each entry of getUserskilldetails with Gson
     * into a SkillName; a new adapter is attached only when there are entries.
     */
    public void populateSkillslist(JSONObject object) {
        SkillArrayList.clear();
        selectedskillIDs.clear();
        try {
            JSONArray JsonArray = object.getJSONArray("getUserskilldetails");
            if (!(JsonArray.length() == 0)){
                empty_skill_msg.setVisibility(View.GONE);
                for (int i = 0; i < JsonArray.length(); i++) {
                    JSONObject object1 = JsonArray.getJSONObject(i);
                    SkillName skillName = new Gson().fromJson(object1.toString(), SkillName.class);
                    SkillArrayList.add(skillName);
                    selectedskillIDs.add(skillName.getSkillID());
                }
                refreshSkillsList();
            }else {
                empty_skill_msg.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a new vertical adapter over SkillArrayList; skillsAdapter then refers to it, so
     * later notify calls reach the list on screen.
     */
    public void refreshSkillsList() {
        skillsAdapter = new EditResumeSkillsAdapter(SkillArrayList,this,this);
        RecyclervieSkills.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclervieSkills.setLayoutManager(linearLayoutManager);
        RecyclervieSkills.setItemAnimator(new DefaultItemAnimator());
        RecyclervieSkills.setAdapter(skillsAdapter);
    }

    /**
     * Fills experienceArrayList with every job whose status is not exactly Current, since that one
     * appears in the current-job field; the optional fields are set only when the key is present.
     */
    private void populateJobList(JSONObject object){
        experienceArrayList.clear();
        try {
            JSONArray JsonArray = object.getJSONArray("getuserjobdetails");

            for (int i = 0; i < JsonArray.length(); i++) {
                JSONObject object1 = JsonArray.getJSONObject(i);
                if (!(object1.getString("jobstatus").equals("Current"))){

                    Userjobs userjobs = new Userjobs();
                    userjobs.setJobID(object1.getString("jobID"));
                    userjobs.setJob_Company(object1.getString("job_Company"));
                    if(object1.has("job_expstartdate")){
                        userjobs.setJob_expstartdate(object1.getString("job_expstartdate"));
                    }
                    if(object1.has("job_expenddate")){
                        userjobs.setJob_expenddate(object1.getString("job_expenddate"));
                    }
                    if(object1.has("job_totalExperince")){
                        userjobs.setJob_totalExperince(Integer.parseInt(object1.getString("job_totalExperince")));
                    }
                    if(object1.has("job_Role")){
                        userjobs.setJob_Role(object1.getString("job_Role"));
                    }
                    experienceArrayList.add(userjobs);
                }


                System.out.println("length: " + experienceArrayList.size());
                editWorkExperienceAdapter = new EditWorkExperienceAdapter(experienceArrayList, getApplication().getApplicationContext(),this);
                jobexperiencerecyclerview.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                jobexperiencerecyclerview.setLayoutManager(linearLayoutManager);
                jobexperiencerecyclerview.setItemAnimator(new DefaultItemAnimator());
                jobexperiencerecyclerview.setAdapter(editWorkExperienceAdapter);

                if (!(experienceArrayList.size() == 0)) {
                    empty_exp_msg.setVisibility(View.GONE);
                } else {
                    empty_exp_msg.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
      
    /**
     * Rebuilds the certificates from getUserCertifications, leaving the year unset when it is JSON
     * null, then attaches a new adapter and updates the empty message.
     */
    private void populatecertificateList(JSONObject object) {
        certifiedArrayList.clear();
        try {
            JSONArray JsonArray = object.getJSONArray("getUserCertifications");

            for (int i = 0; i < JsonArray.length(); i++) {
                UserCertifications userCertifications= new UserCertifications();
                JSONObject object1 = (JSONObject) JsonArray.get(i);

                userCertifications.setCerficatename(object1.getString("user_Certificationname"));

                if(object1.getString("user_CertificationYear") != null && !object1.getString("user_CertificationYear").equals("null")){
                    userCertifications.setCertificateyear(object1.getString("user_CertificationYear"));
                }
                userCertifications.setUser_Certificationid(object1.getString("user_Certificationid"));



                certifiedArrayList.add(userCertifications);
            }
            System.out.println("length: " + certifiedArrayList.size());
            certificationAdapter = new EditResumeCertificationAdapter(certifiedArrayList, getApplicationContext(),this);
            RecyclerviewCerfications.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            RecyclerviewCerfications.setLayoutManager(linearLayoutManager);
            RecyclerviewCerfications.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewCerfications.setAdapter(certificationAdapter);
            emptyCertification();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Compresses one image off the UI thread with ImageCompression and gives the resulting path to
     * the subclass's onPostExecute; no argument, or a null path, yields null without compressing
     * anything.
     */
    public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... imagePath) {
            // Raises the priority of the pool thread that runs this task.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            if (imagePath.length == 0 || imagePath[0] == null) {
                return null;
            }
            ImageCompression imageCompression = new ImageCompression(getApplicationContext());
            return imageCompression.compressImage(imagePath[0]);
        }

        @Override
        protected abstract void onPostExecute(String imagePath);
    }


    /**
     * Runs the blocking upload work started by uploadFileToServer off the UI thread; it returns
     * nothing, and all UI updates are posted from inside the upload methods.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String v) {
            super.onPostExecute(v);

        }

        @Override
        protected String doInBackground(String... voidq) {
            try {

                // The checks run in a fixed order: a picked document, then a PDF, then a camera
                // capture in destination, and only then the URIs in mArrayUri. The two flags are
                // set in onActivityResult and cleared here once used.
                if (isDocumentUploading) {
                    isDocumentUploading = false;
                    uploadResumeFileToServer(selectedDocument, FILE_TYPES.DOCUMENT);
                }else if (isPdfUploading) {
                    isPdfUploading = false;
                    uploadResumeFileToServer(selectedDocument, FILE_TYPES.PDF);
                }else if (destination != null) {

                    // The camera file joins any files already queued in filestoserver before the
                    // upload starts.
                    File imagePath = destination.getAbsoluteFile();
                    filestoserver.add(imagePath);
                    uploadGalleryFile(filestoserver);



                } else {
                    // Each picked Uri is decoded, saved again through MediaStore to obtain a file
                    // path, and queued; with an empty mArrayUri the loop adds nothing and only the
                    // files already queued are sent.
                    for (int i = 0; i < mArrayUri.size(); i++) {
                        bm = MediaStore.Images.Media.getBitmap(getContentResolver(), mArrayUri.get(i));
                        Uri tempUri = getImageUri(ProfileProfessionalDetailsActivity.this, bm);
                        File imagepathfile = new File(getRealPathFromURI(tempUri));
                        filestoserver.add(imagepathfile);

                    }
                    uploadGalleryFile(filestoserver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

    }


    /**
     * Posts loadPdfInWebView to the UI thread, so it can be called from a background thread.
     */
    public void updateResumeName(String resumeFileNameRecd){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadPdfInWebView(resumeFileNameRecd);
            }
        });


    }

    /**
     * Downloads resume_Url into an app subfolder of the public Downloads directory, named after
     * the URL's last path segment, over Wi-Fi or mobile data with roaming allowed; the download ID
     * is tracked in list.
     */
    @OnClick(R.id.resumeUploadTxt)
    public void downloadRsume(){
        // Clearing first means only this download's completion ends the wait in onComplete.
        list.clear();
        Uri uri = Uri.parse(resume_Url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        String title = getResources().getString(R.string.Citizenchat_file_Downloading);
        request.setTitle(title);
        request.setDescription(resume_Url);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Citizenchat//" + uri.getLastPathSegment());
        refid = downloadManager.enqueue(request);
        list.add(refid);
    }

    /**
     * Removes the finished download's ID from list and, when none remain, shows a message and
     * posts a notification with a fixed ID, so a later completion replaces the earlier
     * notification rather than adding another.
     */
    BroadcastReceiver onComplete=new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            list.remove(Long.valueOf(id));
            if (list.isEmpty()) {
                displaySnackBarUtil(getString(R.string.File_Downloaded_Successfully_Check_in_DownloadsCitizenchat_folder));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(ProfileProfessionalDetailsActivity.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("GadgetSaint")
                        .setContentText(getResources().getString(R.string.All_Download_completed));

                NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(455, builder.build());
            }

        }
    };

    /**
     * Loads the resume through the document viewer, with its URL percent-encoded as a query value,
     * stores it in resume_Url and switches the section to its loaded state; JavaScript is on for
     * the viewer and file access is off.
     */
    private void loadPdfInWebView(String url){


        resumeUploadTxt.getSettings().setAllowFileAccess(false);
        resumeUploadTxt.getSettings().setJavaScriptEnabled(true);

        resumeUploadTxt.setWebViewClient(new WebViewClient());
        resumeUploadTxt.loadUrl(DOCS_URL + Uri.encode(url));
        resume_Url = url;

        resumeUploadTxt.setWebChromeClient(new WebChromeClient());

        // This client replaces the one set above: it hides the spinner when a page finishes and
        // sends any link the user follows to an external app through ACTION_VIEW, returning true
        // so the WebView itself stays on the viewer.
        resumeUploadTxt.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);

                resumeprogressbar.setVisibility(View.GONE);
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });
        empty_resume_txt.setVisibility(View.GONE);
        resumeUploadTxt.setVisibility(View.VISIBLE);
        resume_delete_icon.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the section to its empty state at once, without waiting for the server's answer.
     */
    @OnClick(R.id.resume_delete_icon)
    public void deleteResume(){

        deletingresume();
        empty_resume_txt.setVisibility(View.VISIBLE);
        resumeUploadTxt.setVisibility(View.GONE);
        resume_delete_icon.setVisibility(View.GONE);
    }


    /**
     * Sends a DELETE with userID as a query parameter; both outcomes show the server's message,
     * and a success also marks the profile as edited.
     */
    public void deletingresume() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteresume/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("userID", prefManager.getUserid());


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE,
                builder.toString(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            System.out.println(response);
                            String success = response.getString("success");

                            if (success.equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                            } else {
                                String msg = response.getString("message");
                                displaySnackBarUtil(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * For /sdcard/cv.docx it returns /sdcard/cv.
     */
    static String stripExtension (String str) {
        // Handle null case specially.

        if (str == null) return null;

        // Get position of last '.'.

        int pos = str.lastIndexOf(".");

        // If there wasn't any '.' just return the string as is.

        if (pos == -1) return str;

        // Otherwise return the string, up to the dot.

        return str.substring(0, pos);
    }


    /**
     * Records the name without its extension in selectedDocumentName for either file type and
     * starts the S3 upload keyed by the file name.
     */
    private void uploadResumeFileToServer(File selectedDocumentPrimeArray,FILE_TYPES fileTypes) {
        if (fileTypes == FILE_TYPES.DOCUMENT){
            selectedDocumentName = stripExtension(String.valueOf(selectedDocumentPrimeArray.getName()));
        }else if (fileTypes == FILE_TYPES.PDF){
            selectedDocumentName = stripExtension(String.valueOf(selectedDocumentPrimeArray.getName()));
        }
        // file_to_send_aws is the S3 key, the bare file name. It is read again by the transfer
        // listener on completion, which puts the bucket's URL in front of it, so it must not
        // change while a resume upload runs.
        file_to_send_aws = selectedDocumentPrimeArray.getName();
        douploadtoawsserver(selectedDocumentPrimeArray,file_to_send_aws);

    }




    /**
     * Rebuilds the Cognito-backed client and TransferUtility, then starts the upload with path as
     * the key; the parameter named destination shadows the camera-file field, so this method never
     * touches that field.
     */
    public void douploadtoawsserver(File destination,String path) {
        credentialsProvider();

        // set the region of your S3 bucket
        setTransferUtility();

        TransferObserver uploadObserver_upload = transferUtility.upload("ccrootapp",path, destination);

        // Attach a listener to the observer to get state update and progress notifications
        transferObserverListener(uploadObserver_upload);

    }
    /**
     * Region AP_SOUTH_1 matches the region in the S3 URLs this class builds for uploaded files.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

        // Create an S3 client
        s3 = AmazonRelated.s3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

    /**
     * Creates a caching Cognito provider for the identity pool in AP_SOUTH_1 and rebuilds s3 on
     * it; onCreate calls it, and so does each resume upload.
     */
    public void credentialsProvider() {

        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(),
                "ap-south-1:00000000-0000-0000-0000-000000000000", // Identity pool ID
                Regions.AP_SOUTH_1 // Region
        );

        setAmazonS3Client(credentialsProvider);
    }
    /**
     * Must follow credentialsProvider, since it wraps whatever s3 currently holds.
     */
    public void setTransferUtility() {

        transferUtility = new TransferUtility(s3, getApplicationContext());
    }

    /**
     * Connects one resume transfer to the UI: progress updates the percentage, completion reports
     * the file to the backend, and an error hides the panel.
     */
    public void transferObserverListener(TransferObserver transferObserver) {

        transferObserver.setTransferListener(new TransferListener() {


            @Override
            public void onStateChanged(int id, TransferState state) {
                System.out.println("onStateChanged");
                // Compares the state's enum name; only COMPLETED goes on to report the resume to
                // the backend, and every other state is printed and otherwise ignored here.
                if (String.valueOf(state).equals("COMPLETED")) {
                    String file_uploaded = "https://s3.ap-south-1.amazonaws.com/ccrootapp/" + file_to_send_aws;
                    calltoservertouploadResume(file_uploaded);


                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Integer arithmetic truncates: 1023 of 2048 bytes gives 49, not 49.95.
                int percentage = (int) (bytesCurrent * 100/bytesTotal);
                System.out.println("onProgressChanged "+percentage);
                //Display percentage transfered to user
                setProgress(String.valueOf(percentage));
            }

            @Override
            public void onError(int id, Exception ex) {
                // Any transfer error hides the panel and shows the connection message.
                hideFileUploadLayout();
                displaySnackBarUtil(getString(R.string.check_internet_connection));
            }

        });
    }



    /**
     * PUTs the resume URL; on success it clears destination, hides the panel and shows the resume
     * through checkAndLoadResume.
     */
    public void calltoservertouploadResume(String file) {
        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
            String url = "https://api.backend.example/api/cc-user/resumeupload/v1";


        String resumeUploadPath = file;
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("resume_Url", resumeUploadPath);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("error")){
                            logout();
                        }
                        try {
                            String success = response.getString("success");

                            if (success.equals("true")) {

                                prefManager.setProfileEditStatus(true);

                                destination=null;

                                hideFileUploadLayout();
                                checkAndLoadResume(file);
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
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(errorMsg);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * RegistrationListener callbacks that this screen does not act on; their bodies are empty.
     */
    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {
    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {
    }

    @Override
    public void cityNextClicked(City city) {
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {
    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {
    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {
    }

    @Override
    public void experiencenextClicked(Experience experience) {
    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {
    }

    @Override
    public void industryNextClicked(Industry industry) {
    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {
    }

    /**
     * Called whenever a response carries an error key; its body is empty here.
     */
    public void logout() {
    }

    @Override
    public void nationalityNextClicked(Country country) {
    }

    @Override
    public void occupationNextClicked(Occupation occupation) {
    }

    @Override
    public void onCurrentJobdata(String jobCompanyName, Editable startDate, String jobPosition) {
    }

    @Override
    public void onExpDeleted(Userjobs userjobs, int position) {
    }



}
