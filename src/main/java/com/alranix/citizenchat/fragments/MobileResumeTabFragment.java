/*
 * Backs the resume tab of a user's profile, where the user views and edits a current job, previous
 * jobs, skills, certifications, a gallery of work images and an uploaded resume document. Profile
 * data arrives through the activity-scoped UserProfileViewModel, and every emission clears and
 * rebuilds the local lists and their RecyclerView adapters. Most successful edits call
 * fetchUserInfo so the server's copy flows back through that same observer, while deletes patch
 * the local list on success. Each server call is a Volley JSON request with a bearer token from
 * PrefManager. Picked or captured files go to S3 on a background UploadingFile task, and the
 * resulting object URLs are then registered with the backend. Fields such as the upload flags,
 * destination, filestoserver and filepathfromawslist carry state from the picker result to the
 * background task and its callbacks, so they must be set before uploadFileToServer starts the
 * task.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.SkillsEditActivity;
import com.alranix.citizenchat.adapters.CertificationAdapter;
import com.alranix.citizenchat.adapters.EditResumeCertificationAdapter;
import com.alranix.citizenchat.adapters.EditResumeSkillsAdapter;
import com.alranix.citizenchat.adapters.EditWorkExperienceAdapter;
import com.alranix.citizenchat.adapters.EditWorkgalleryAdapter;
import com.alranix.citizenchat.adapters.ExperienceJobAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.SkillsAdapter;
import com.alranix.citizenchat.adapters.SkillsNameAdapter;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.alerts.AddCurrentjobDialog;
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
import com.alranix.citizenchat.models.JobDetails;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.models.UserCertifications;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.models.Userjobs;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.models.skills;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;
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
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that implements every adapter and dialog listener it is handed to, so those views
 * call straight back into it. The callbacks it does not need have empty bodies further down.
 */
public class MobileResumeTabFragment extends Fragment implements ExperienceJobAdapter.ExperienceClickListener,
        EditWorkExperienceAdapter.ExperienceAddClickListener,
        EditResumeCertificationAdapter.CertificateClickListener,
        EditResumeSkillsAdapter.SkillEditClickListener, CertificationDialog.CertificateAddClickListener,
        EditWorkgalleryAdapter.ImageClickListener, SkillsNameAdapter.SkillsSelectionListener, DatePickerDialog.OnDateSetListener, RegistrationListener, SkillsAdapter.SkillClickListener, CertificationAdapter.CertificateClickListener {


    /**
     * A request code, not referenced elsewhere in this class. The code that starts the camera uses
     * REQUEST_CAMERA instead.
     */
    public static final int PICK_IMAGE_REQUEST = 5;
    private final int PICK_IMAGE_MULTIPLE = 4;

    @BindView(R.id.recycler_view_exp)
    RecyclerView jobexperiencerecyclerview;
    @BindView(R.id.recycler_view_skills)
    RecyclerView RecyclervieSkills;
    @BindView(R.id.recyclerview_certification)
    RecyclerView RecyclerviewCerfications;

    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;

    /**
     * Shown or hidden by checkEmptyExperience and populateJobExpList depending on whether
     * experienceArrayList has entries.
     */
    @BindView(R.id.empty_exp_msg)
    TextView empty_exp_msg;

    @BindView(R.id.empty_certification_msg)
    TextView empty_certification_msg;

    @BindView(R.id.empty_skill_msg)
    TextView empty_skill_msg;

    @BindView(R.id.empty_work_gallery)
    TextView empty_work_gallery;



    WorkgalleryAdapter imageAdapter;

    /**
     * Adapter over workgalleryArrayList. populatPortfolioList replaces it on each profile
     * emission, and uploadGalleryFile creates it only if it is still null.
     */
    EditWorkgalleryAdapter editWorkgalleryAdapter;
    /**
     * Adapter over SkillArrayList. It stays null until a profile arrives with a non-null skill
     * list, so skillnextClicked checks it before notifying.
     */
    EditResumeSkillsAdapter skillsAdapter;
    EditResumeCertificationAdapter certificationAdapter;
    /**
     * Holds the gallery item most recently touched by a click handler. It is overwritten on each
     * click.
     */
    Workgallery workgallery;


    EditWorkExperienceAdapter editWorkExperienceAdapter;



    @BindView(R.id.et_current_job)
    TextView et_current_job;

    @BindView(R.id.et_previous_job)
    TextView et_previous_job;

    @BindView(R.id.et_skill)
    TextView et_skill;

    @BindView(R.id.et_certification)
    TextView et_certification;

    @BindView(R.id.et_portfolio)
    TextView et_portfolio;

    @BindView(R.id.et_resume)
    TextView et_resume;

    /**
     * Shows the uploaded resume through the online viewer prefix in DOCS_URL. Clicking it starts a
     * download in downloadRsume.
     */
    @BindView(R.id.resumeUploadTxt)
    WebView resumeUploadTxt;

    @BindView(R.id.iv_resume)
    ImageView iv_resume;

    @BindView(R.id.resume_delete_icon)
    ImageView resume_delete_icon;

    @BindView(R.id.empty_resume_txt)
    TextView empty_resume_txt;

    /**
     * Hidden by onPageFinished once the resume viewer page has loaded, and by populateUserData
     * when there is no resume.
     */
    @BindView(R.id.resume_reprogressBar)
    ProgressBar resumeprogressbar;

    @BindView(R.id.tv_currentCompany)
    TextView tv_currentCompany;

    @BindView(R.id.currentjobdata)
    ConstraintLayout currentjobdata;

    @BindView(R.id.tv_currentrole)
    TextView tv_currentrole;

    @BindView(R.id.tv_joiningdate)
    TextView tv_joiningdate;

    @BindView(R.id.iv_add_current_jobarrow)
    ImageView iv_add_current_jobarrow;

    @BindView(R.id.iv_delete_job)
    ImageView iv_delete_job;

    @BindView(R.id.iv_previousjob_arrow)
    ImageView iv_previousjob_arrow;

    @BindView(R.id.iv_addskill)
    ImageView iv_addskill;

    @BindView(R.id.iv_addcertification)
    ImageView iv_addcertification;

    @BindView(R.id.iv_addportfolio)
    ImageView iv_addportfolio;

    @BindView(R.id.resume_scrollView)
    ScrollView resume_scrollView;


    PrefManager prefManager;
    SnackBarUtil snackBarUtil;

    /**
     * The backing list for editWorkgalleryAdapter. Each adapter built here keeps a reference to
     * this one instance, so the list is cleared and refilled rather than replaced.
     */
    ArrayList<Workgallery> workgalleryArrayList;

    /**
     * Holds only jobs whose status is not "Current". Adapter positions reported by
     * EditWorkExperienceAdapter index into this list.
     */
    ArrayList<Userjobs> experienceArrayList;

    /**
     * The backing list for skillsAdapter. Its positions line up with selectedskillIDs only right
     * after populateskillList runs, because later removals go by index in one list and by value in
     * the other.
     */
    ArrayList<SkillName> SkillArrayList;
    private ExperienceJobAdapter experienceJobAdapter;

    /**
     * Request codes compared in onActivityResult. cameraIntent starts the camera with
     * REQUEST_CAMERA, which is 0.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    Bitmap bm = null;

    ArrayList<UserCertifications> certifiedArrayList;
    /**
     * Skill names appended by skillnextClicked and sent with each addskills request. Unlike
     * selectedskillIDs, populateskillList does not clear it.
     */
    ArrayList<String> selectedskillNames;
    /**
     * Skill IDs currently on the profile plus any newly picked ones. skillnextClicked checks it
     * for duplicates, addskilldata sends it, and the skills dialog receives the same list
     * instance.
     */
    ArrayList<String> selectedskillIDs;
    Calendar calendar;
    int startYear;
    int starthMonth;
    int startDay;
    /**
     * Built with today's date in onCreateView. This class itself never shows it, and onDateSet is
     * empty.
     */
    DatePickerDialog datePickerDialog;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    /**
     * S3 URLs of the gallery images in the current upload batch. uploadGalleryFile fills it,
     * uploadWorkgalleryImagesToServer sends it, and only a successful reply clears it.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();
    /**
     * Files queued for the next gallery upload, filled by the camera result or by the multi-photo
     * picker. Like filepathfromawslist, it is cleared only after the backend accepts the batch.
     */
    ArrayList<File> filestoserver = new ArrayList<>();
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    String actualFromDate;

    UserProfileViewModel userProfileViewModel;
    /**
     * Content URIs that doInBackground turns into files when no camera file is pending.
     */
    ArrayList<Uri> mArrayUri = new ArrayList<>();
    String isAddImage = "";
    /**
     * The S3 client set by UploadingFile.setAmazonS3Client. onCreateView prepares it so
     * deleteWorkGalleryFromS3 can use it without an upload having run first.
     */
    AmazonS3 s3;
    TransferUtility transferUtility;
    /**
     * Holds the S3 key of the resume being uploaded; the transfer listener reads it on completion
     * to build the object URL. uploadGalleryFile also writes full URLs into it, so the value read
     * is whatever was written last.
     */
    String file_to_send_aws;
    Uri destinationUri = null;
    Uri imageUri;
    ArrayList<skills> items = new ArrayList<>();
    /**
     * Set by onActivityResult just before uploadFileToServer. doInBackground resets the flag it
     * acts on, so the next task does not repeat the resume upload.
     */
    boolean isPdfUploading = false;
    boolean isDocumentUploading = false;
    /**
     * The resume file picked most recently. It is read by the PDF and document branches of
     * doInBackground.
     */
    File selectedDocument = null;
    Bitmap pdfBitmap;
    /**
     * One progress dialog per operation: resume registration, skill delete, certificate delete,
     * and job delete. dialog4 is shared by deleteExperience and deleteCurrentJobDetails, and each
     * call replaces it.
     */
    private ProgressDialog resumeuploading;
    private ProgressDialog dialog2;
    private ProgressDialog dialog3;
    private ProgressDialog dialog4;


    /**
     * The download id from the most recent resume download is kept in both refid and list;
     * downloadRsume clears list first, so it holds one id at a time.
     */
    private DownloadManager downloadManager;
    private long refid;
    ArrayList<Long> list = new ArrayList<>();

    View view;
    FragmentManager fragmentManager;

    /**
     * The photo file written by onCaptureImageResult. When it is non-null, doInBackground uploads
     * just this file. It is set back to null after the backend accepts a gallery batch or a
     * resume.
     */
    File destination;

    /**
     * The jobID of the current job, taken from the last "Current" entry found by
     * showcurrentjobdetails. deleteCurrentJobDetails sends it.
     */
    String CurrentJobId;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;


    String selectedDocumentName = "";
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;
    public static final int RequestPermissionCode = 2;
    String filePath;
    File resumeuploadFileName;

    /**
     * The resume path picked most recently. It is passed back to the picker as the
     * already-selected file.
     */
    ArrayList<String> docPaths = null;
    /**
     * URLs of gallery images marked for deletion by long press or single tap. deleteImages clears
     * it after removing the matching items.
     */
    private List<String> selectedWorkGalleryImagesList = new ArrayList<>();
    /**
     * Every gallery URL removed by deleteImages is appended here, and each delete request sends
     * the whole list. This class never removes entries from it.
     */
    ArrayList<String> workGaleeryDeleteImageArrayList;
    /**
     * A prefix for an embedded online document viewer. loadPdfInWebView appends the resume URL to
     * it without encoding, as the value of the url query parameter.
     */
    final String DOCS_URL = "https://docs.google.com/gview?embedded=true&url=";
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * Photo paths returned by the multi-image picker. galleryIntent starts it as an empty list so
     * no photos are preselected.
     */
    ArrayList<String> photoPaths = null;
    EventBus bus;

    String process_type = "";
    JSONObject Userprofile;
    AmazonRelated amazonRelated;
    /**
     * The URL of the resume on the profile. It is set from the profile or after a successful
     * upload, and downloadRsume reads it.
     */
    String resume_Url = "";

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, for example
     * after a configuration change.
     */
    public MobileResumeTabFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Inflates and binds the layout, starts the lists empty, subscribes to profile updates and
     * prepares the S3 client. No data is loaded here; the lists fill when the view model emits a
     * profile.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_mobile_resume_tab, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must follow inflation and come before any @BindView field is used, including
        // inside the observer below.
        ButterKnife.bind(this, view);

        prefManager = PrefManager.getInstance();
        // Keeps the soft keyboard hidden while this tab is shown, even though the screen holds
        // text views.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        workgalleryArrayList = new ArrayList<>();
        SkillArrayList = new ArrayList<>();
        certifiedArrayList = new ArrayList<>();
        workGaleeryDeleteImageArrayList = new ArrayList<>();
        selectedskillNames = new ArrayList<>();
        selectedskillIDs = new ArrayList<>();
        experienceArrayList = new ArrayList<>();
        calendar = Calendar.getInstance();
        // Today's year, month (zero-based, as Calendar returns it) and day become the date
        // picker's starting date.
        startYear = calendar.get(Calendar.YEAR);
        starthMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme,
                this, startYear, starthMonth, startDay);
        datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        calendar.setTimeInMillis(System.currentTimeMillis());

        workgalleryArrayList = new ArrayList<>();



        // Scoping the view model to the activity means other fragments of the same activity share
        // this profile data and its fetchUserInfo refreshes.
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        // Registering with the fragment as lifecycle owner delivers emissions only while it is
        // started and removes the observer when it is destroyed. Order matters below:
        // populateJobExpList runs after showcurrentjobdetails and writes the same company and date
        // views, so its non-null values win.
        userProfileViewModel.getUserProfileMutableLiveData().observe(MobileResumeTabFragment.this,
                new Observer<UserProfile>() {
                    @Override
                    public void onChanged(UserProfile userProfile) {
                        showcurrentjobdetails(userProfile);
                        populateJobExpList(userProfile);
                        populateskillList(userProfile);
                        populatecertificateList(userProfile);
                        populateUserData(userProfile);
                        populatPortfolioList(userProfile);

                    }
                });
        // The task is never executed; it is created only so credentialsProvider can set the s3
        // field before any gallery delete needs it.
        UploadingFile amazonRelated = new UploadingFile();
        amazonRelated.credentialsProvider();
        return view;
    }

   /**
    * Finds jobs whose status equals "Current", with exact case, and shows their company, role and
    * joining date in the header. If several match, the last one's values and jobID remain. The
    * whole update is skipped when the fragment is detached.
    */
   private void showcurrentjobdetails(UserProfile response) {
        if(getActivity() != null){
            ArrayList<Userjobs> getuserjobdetails = response.getGetuserjobdetails();
            Userjobs userjobs;

            for (int i = 0; i < getuserjobdetails.size(); i++) {
                userjobs = getuserjobdetails.get(i);

                if (userjobs.getJobstatus().equals("Current")) {
                    // A company given as Java null or as the text "null" counts as missing, and
                    // then the whole header for that job is skipped.
                    if(userjobs.getJob_Company() !=null && !userjobs.getJob_Company().equals("null")){
                        String job_company = userjobs.getJob_Company();

                        tv_currentCompany.setText(job_company);

                        String currentRole = userjobs.getJob_Role();

                        tv_currentrole.setVisibility(View.VISIBLE);
                        tv_currentCompany.setVisibility(View.VISIBLE);
                        tv_currentrole.setText(currentRole);
                        // Stored so the delete icon shown next to it knows which job to remove.
                        CurrentJobId = userjobs.getJobID();
                        iv_delete_job.setVisibility(View.VISIBLE);
                        // With a current job shown, the add prompt and its arrow are hidden and
                        // the delete icon takes their place.
                        et_current_job.setVisibility(View.GONE);
                        iv_add_current_jobarrow.setVisibility(View.GONE);

                        String fromdateele = userjobs.getJob_expstartdate();

                        // The joining date is shown only when present. The text "null" counts as
                        // absent, just as Java null does.
                        if (fromdateele != null && !fromdateele.equals("null")) {

                            tv_joiningdate.setVisibility(View.VISIBLE);
                            tv_joiningdate.setText(fromdateele);

                            actualFromDate = fromdateele;
                        }
                    }
                }
            }
        }
   }

    /**
     * Rebuilds the gallery from the profile's photo URL list. Clearing first stops repeated
     * emissions from duplicating items. When the list is null, the gallery stays cleared, the
     * adapter is not rebuilt and the empty message is left unchanged.
     */
    public void populatPortfolioList(UserProfile response) {
        workgalleryArrayList.clear();


        ArrayList<String> user_Galaryphotolist = response.getUser_Galaryphotolist();


        if (user_Galaryphotolist != null) {
            for (int j = 0; j < user_Galaryphotolist.size(); j++) {
                Workgallery workgallery = new Workgallery();
                workgallery.setUser_Galaryphotolist(user_Galaryphotolist.get(j));
                workgalleryArrayList.add(workgallery);

            }
            // A fresh adapter wraps the same list instance, so later additions made in
            // uploadGalleryFile appear through notifyItemInserted.
            editWorkgalleryAdapter = new EditWorkgalleryAdapter(MobileResumeTabFragment.this.workgalleryArrayList, getActivity(), MobileResumeTabFragment.this);
            RecyclerviewWorkGallery.setHasFixedSize(true);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            RecyclerviewWorkGallery.setLayoutManager(horizontalLayoutManager);
            RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
            checkEmptyWorkGallery();
        }
    }

   /**
    * Splits the profile's jobs. Jobs that are not current go into experienceArrayList for the
    * list, and a current job only updates the company and date header.
    */
   private void populateJobExpList(UserProfile response) {
        if(getActivity() != null){
            experienceArrayList.clear();
            ArrayList<Userjobs> getuserjobdetails = response.getGetuserjobdetails();

            for (int i = 0; i < getuserjobdetails.size(); i++) {

                Userjobs userjobs = getuserjobdetails.get(i);
                if (!userjobs.getJobstatus().equals("Current")) {
                    experienceArrayList.add(userjobs);

                } else if (userjobs.getJobstatus().equals("Current")) {
                    String job_company = userjobs.getJob_Company();
                    if (job_company != null) {
                        tv_currentCompany.setText(job_company);
                    }

                    // Reads getJob_expstart, whereas showcurrentjobdetails reads
                    // getJob_expstartdate for the same view. Because this runs second, its
                    // non-null value is the one shown.
                    String currentRole = userjobs.getJob_expstart();
                    if (currentRole != null) {
                        tv_joiningdate.setText(currentRole);
                    }

                }
                System.out.println("length: " + experienceArrayList.size());

                // The adapter is set up on each pass of the loop. With three jobs it is built
                // three times, and the last adapter sees all the non-current jobs. With no jobs
                // the loop never runs and the list keeps its previous adapter.
                editWorkExperienceAdapter = new EditWorkExperienceAdapter(experienceArrayList, getActivity().getApplicationContext(), this);
                jobexperiencerecyclerview.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                jobexperiencerecyclerview.setLayoutManager(layoutManager);
                jobexperiencerecyclerview.setItemAnimator(new DefaultItemAnimator());
                jobexperiencerecyclerview.setAdapter(editWorkExperienceAdapter);
                if (experienceArrayList.size() != 0) {
                    empty_exp_msg.setVisibility(View.GONE);
                    et_previous_job.setVisibility(View.GONE);
                }
                else {
                    et_previous_job.setVisibility(View.VISIBLE);
                }
            }
        }
   }

   /**
    * Rebuilds the skills list and the ID list from the profile. For each skill it prepares image
    * fields for the adapter. A null skill list returns right after clearing, without rebinding the
    * adapter or updating the empty views.
    */
   private void populateskillList(UserProfile response) {

       if(getActivity() != null){
           SkillArrayList.clear();
           selectedskillIDs.clear();

           if (response.getGetUserskilldetails() == null) {
               return;
           }
           ArrayList<SkillName> getUserskilldetails = response.getGetUserskilldetails();
           for (int i = 0; i < getUserskilldetails.size(); i++) {
               SkillName skill = getUserskilldetails.get(i);

               if(skill.getSkill_GalleryLists() != null && skill.getSkill_GalleryLists().size() != 0){
                   int gallerySize = skill.getSkill_GalleryLists().size();
                   System.out.println("gallerySize "+ gallerySize);

                   // Up to three gallery images go into the three fixed image fields; for example,
                   // two images fill one and two. With more than three, all of them are copied
                   // into piclist instead and the fixed fields are not set. A null entry among the
                   // first three leaves its field unset.
                   if(gallerySize <= 3){
                       if(gallerySize >= 1 && skill.getSkill_GalleryLists().get(0) != null){
                           skill.setSkillimageone(skill.getSkill_GalleryLists().get(0));
                       }

                       if(gallerySize >= 2 && skill.getSkill_GalleryLists().get(1) != null){
                           skill.setSkillimagetwo(skill.getSkill_GalleryLists().get(1));
                       }

                       if(gallerySize >= 3 && skill.getSkill_GalleryLists().get(2) != null){
                           skill.setSkillimagethree(skill.getSkill_GalleryLists().get(2));
                       }

                   }
                   else {
                       ArrayList<String> picList =  new ArrayList<>();
                       for(int j = 0; j < skill.getSkill_GalleryLists().size(); j++){
                           picList.add(skill.getSkill_GalleryLists().get(j));
                       }
                       skill.setPiclist(picList);
                   }
               }


               SkillArrayList.add(skill);
               // Keeps the ID list in step with the server's skills, so skillnextClicked skips
               // skills already on the profile and addskilldata sends them again.
               selectedskillIDs.add(skill.getSkillID());
           }

           skillsAdapter = new EditResumeSkillsAdapter(SkillArrayList, getActivity(), this);
           RecyclervieSkills.setHasFixedSize(true);
           LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
           RecyclervieSkills.setLayoutManager(layoutManager);
           RecyclervieSkills.setItemAnimator(new DefaultItemAnimator());
           RecyclervieSkills.setAdapter(skillsAdapter);

           checkEmptySkillList();
       }

   }

   /**
    * Rebuilds the certifications list from the profile. It copies each server name into the field
    * set by setCerficatename and the year into the field set by setCertificateyear. A null list
    * returns right after clearing, without rebinding.
    */
   private void populatecertificateList(UserProfile response) {
       if(getActivity() != null){
           certifiedArrayList.clear();

           if (response.getGetUserCertifications() == null) {
               return;
           }
           ArrayList<UserCertifications> getUserCertifications = response.getGetUserCertifications();
           for (int i = 0; i < getUserCertifications.size(); i++) {

               UserCertifications certificationsarray = getUserCertifications.get(i);

               certificationsarray.setCerficatename(certificationsarray.getUser_Certificationname());


               // The year is copied only when it is present and not the text "null", so an absent
               // year leaves that field at its default.
               if (certificationsarray.getUser_CertificationYear() != null && !certificationsarray.getUser_CertificationYear().equals("null"))
               {
                   certificationsarray.setCertificateyear(certificationsarray.getUser_CertificationYear());
               }
               certificationsarray.setUser_Certificationid(certificationsarray.getUser_Certificationid());
               certifiedArrayList.add(certificationsarray);
           }

           System.out.println("length: " + certifiedArrayList.size());

           certificationAdapter = new EditResumeCertificationAdapter(certifiedArrayList, getActivity(), this);
           RecyclerviewCerfications.setHasFixedSize(true);
           LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
           RecyclerviewCerfications.setLayoutManager(layoutManager);
           RecyclerviewCerfications.setItemAnimator(new DefaultItemAnimator());
           RecyclerviewCerfications.setAdapter(certificationAdapter);
           emptyCertification();
       }



   }

   /**
    * Shows the resume viewer with its delete icon when the profile has a resume URL, and otherwise
    * shows the upload prompt. Any non-null URL counts as present here, whereas checkAndLoadResume
    * also treats a zero-length URL as absent.
    */
   private void populateUserData(UserProfile response) {

       if(getActivity() != null){
           if(response.getResume_Url() != null){
               resume_Url = response.getResume_Url();
               resumeUploadTxt.setVisibility(View.VISIBLE);
               loadPdfInWebView(resume_Url);
               resume_delete_icon.setVisibility(View.VISIBLE);
               et_resume.setVisibility(View.GONE);
               empty_resume_txt.setVisibility(View.GONE);
           }
           else {
               resume_delete_icon.setVisibility(View.GONE);
               et_resume.setVisibility(View.VISIBLE);
               resumeUploadTxt.setVisibility(View.GONE);
               resumeprogressbar.setVisibility(View.GONE);
           }
       }
   }

    @Optional
    @OnClick({R.id.et_current_job, R.id.iv_add_current_jobarrow})
    public void addcurrentjobclicked() {
        AddCurrentjobDialog addCurrentjobDialog = new AddCurrentjobDialog(getActivity(), this);
        addCurrentjobDialog.show();
        addCurrentjobDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Optional
    @OnClick({R.id.et_previous_job, R.id.iv_previousjob_arrow})
    public void addpreviousjobclicked() {
        WorkExperienceDialog expDialog = new WorkExperienceDialog(getActivity(), this);
        expDialog.show();
        expDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Optional
    @OnClick({R.id.et_skill, R.id.iv_addskill})
    public void addskills() {
        // Passes the live selectedskillIDs list, not a copy, so the dialog sees the same IDs that
        // skillnextClicked later checks against.
        SkillsOfJobEditDialog skillsDialog = new SkillsOfJobEditDialog(getActivity(), this, selectedskillIDs);
        skillsDialog.show();
        skillsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Optional
    @OnClick({R.id.et_certification, R.id.iv_addcertification})
    public void addcertifications() {
        CertificationDialog certificationDialog = new CertificationDialog(getActivity(), this);
        certificationDialog.show();
        certificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called by WorkExperienceDialog when the user confirms a previous job.
     */
    @Override
    public void onExperienceSelected(String companyName, Editable fromdate, Editable todate, String roleselected) {
        addJobExperience(companyName, fromdate, todate, roleselected);
    }

    /**
     * Posts one previous job to the backend. On success it appends the returned job locally and
     * then asks the view model for a full refresh, which clears and rebuilds the list through the
     * observer.
     */
    public void addJobExperience(String companyName, Editable fromdate, Editable todate, String roleselected) {
        // Makes sure the shared request queue exists; the returned queue is not used.
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/adduserjobdetails/v1";

        final JSONObject userjobsParams = new JSONObject();

        try {
            userjobsParams.put("userID", prefManager.getUserid());
            // The Editable values are stored as they are. Android's org.json writes any unknown
            // object out by calling toString, so the body carries the typed text.
            userjobsParams.put("job_expstart", fromdate);
            userjobsParams.put("job_expend", todate);
            userjobsParams.put("job_Company", companyName.trim());
            userjobsParams.put("job_Role", roleselected.trim());
            userjobsParams.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, userjobsParams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // logout() has an empty body in this class, so processing carries on
                            // to the success check either way.
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);

                            // getString turns a JSON boolean true into "true", so the check works
                            // whether the server sends a boolean or a string. If "success" is
                            // missing, JSONException is only printed and the user sees nothing.
                            if (response.getString("success").equals("true")) {

                                prefManager.setProfileEditStatus(true);
                                populateNewlyAddedjobDetails(response);
                                userProfileViewModel.fetchUserInfo();

                            } else {

                                // This reply is read with the key "Message", capitalised, while
                                // the other handlers read "message". A missing key throws
                                // JSONException, which is printed only.
                                displaySnackBarUtil(response.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Maps Volley's error subclasses to string resources. Any other
                        // VolleyError leaves message null, and that null is passed to
                        // displaySnackBarUtil unchanged.
                        String message = null;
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

                        displaySnackBarUtil(message);

                    }
                }) {
            // Headers are built when Volley sends the request, so the token is the one stored at
            // that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        // An initial timeout of 0 ms is used. Each retry adds timeout times multiplier, so it
        // stays 0. Volley's HurlStack passes the value to HttpURLConnection, where 0 means no time
        // limit.
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers the listener and error callbacks on the main thread, so they can update
        // views directly.
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Called by AddCurrentjobDialog when the user confirms a current job.
     */
    @Override
    public void onCurrentJobdata(String companyName, Editable fromdate, String roleselected) {
        addingCurrentJobuser(companyName, fromdate, roleselected);

    }

    /**
     * Posts the current job using the same endpoint as previous jobs, adding a jobstatus field.
     * The end date is filled with today's date, since a current job has not ended.
     */
    public void addingCurrentJobuser(String companyName, Editable fromdate, String roleselected) {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/adduserjobdetails/v1";

        final JSONObject addingcurrentjobparams = new JSONObject();
        try {
            addingcurrentjobparams.put("userID", prefManager.getUserid());
            addingcurrentjobparams.put("job_expstart", fromdate);
            Date m = Calendar.getInstance().getTime();
            // Formats today in the device's default locale as a four-digit year, two-digit month
            // and two-digit day separated by hyphens.
            String dateStringFormate = new SimpleDateFormat("yyyy-MM-dd").format(m);
            addingcurrentjobparams.put("job_expend", dateStringFormate);
            addingcurrentjobparams.put("job_Role", roleselected);
            addingcurrentjobparams.put("job_Company", companyName.trim());
            addingcurrentjobparams.put("jobstatus", "current");
            addingcurrentjobparams.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (
                JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, addingcurrentjobparams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // Only success is handled. A reply without success shows no message,
                            // unlike addJobExperience.
                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                userProfileViewModel.fetchUserInfo();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        String message = null;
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
                   displaySnackBarUtil(message);

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());

                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * The position the adapter reports indexes experienceArrayList. The passed job object is not
     * used.
     */
    @Override
    public void onExpDeleted(Userjobs experiencedata, final int position) {
        deleteExperience(experienceArrayList.get(position).getJobID(), position);
    }

    /**
     * Sends a DELETE with userID and jobID as query parameters, showing a progress dialog until
     * either callback dismisses it. On success it removes the row locally instead of refetching
     * the profile.
     */
    public void deleteExperience(String jobIdselected, final int position) {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteuserjobdetails/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("jobID", jobIdselected);

        dialog4 = new ProgressDialog(getActivity(), R.style.MyTheme);
        String message = getResources().getString(R.string.loader_delete_experience);
        dialog4.setMessage(message);
        dialog4.show();
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.DELETE, builder.toString(), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (dialog4.isShowing())
                            dialog4.dismiss();

                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);


                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                // The item is removed from the list before notifyItemRemoved, so
                                // the adapter's count already matches when the RecyclerView asks.
                                experienceArrayList.remove(position);
                                editWorkExperienceAdapter.notifyItemRemoved(position);
                                jobexperiencerecyclerview.removeViewAt(position);
                                checkEmptyExperience();

                            } else {
                                // On a failed reply the list is unchanged, so this only refreshes
                                // the prompt before the server's message is shown.
                                checkEmptyExperience();

                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog4.isShowing())
                            dialog4.dismiss();
                        String message = null;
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

                        displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());


                return headers;
            }
        };

        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Asks for storage permission through Dexter, then opens the picker for a single PDF, DOC or
     * DOCX file. The chosen path comes back in onActivityResult under REQUEST_CODE_DOC. A denied
     * permission does nothing.
     */
    @Optional
    @OnClick({R.id.iv_resume, R.id.et_resume})
    public void showFileChooser() {

        String[] pdfTypes = {
                ".pdf"};
        String[] docTypes = {
                ".doc",
                ".docx"};

        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {


                        // Passing docPaths marks the previous choice as selected; on the first use
                        // it is null.
                        FilePickerBuilder.getInstance().setMaxCount(1)
                                .setSelectedFiles(docPaths)
                                .showFolderView(true)
                                .setActivityTheme(R.style.LibAppTheme)
                                .addFileSupport("PDF", pdfTypes)
                                .addFileSupport("DOC", docTypes)
                                .pickFile(MobileResumeTabFragment.this, FilePickerBuilder.REQUEST_CODE_DOC);

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request shows the system dialog again without showing a
                        // custom rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void certificateClicked(int position) {

    }

    /**
     * Looks the ID up by position in certifiedArrayList rather than using the passed object.
     */
    @Override
    public void deletecertificate(UserCertifications userCertifications, int position) {
        deletecertificates(certifiedArrayList.get(position).getUser_Certificationid(), position);
    }

    /**
     * Called by CertificationDialog with the entered name and year. It wraps them in a
     * Certification so addcertificatedata can read them through getters.
     */
    @Override
    public void onCertificateAdded(String name, String year) {

        Certification certification = new Certification();
        certification.setCerficatename(name);
        certification.setCertificateyear(year);
        addcertificatedata(certification);
    }

    /**
     * Posts the new certification. On success a full profile refresh rebuilds the list; nothing is
     * added locally. Unlike the job and skill calls, this body carries no language id.
     */
    private void addcertificatedata(final Certification newcertfiicatedata) {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/addcertifications/v1";
        final JSONObject certificatesParams = new JSONObject();

        try {
            certificatesParams.put("userID", prefManager.getUserid());
            certificatesParams.put("user_Certificationname", newcertfiicatedata.getCerficatename());
            certificatesParams.put("user_CertificationYear", newcertfiicatedata.getCertificateyear());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, certificatesParams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);
                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                userProfileViewModel.fetchUserInfo();
                            } else {
                                // On a failed reply only the prompt visibility is refreshed, from
                                // the unchanged list.
                                emptyCertification();
                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        String message = null;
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
                       displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Appends one certification and binds a fresh adapter over the same list. The empty check then
     * hides the add prompt.
     */
    public void populateCertificateFromServerAfterAdding(UserCertifications __certificationsarrays) {
        certifiedArrayList.add(__certificationsarrays);

        if (certifiedArrayList.size() != 0) {
            certificationAdapter = new EditResumeCertificationAdapter(certifiedArrayList, getActivity(), this);

            RecyclerviewCerfications.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            RecyclerviewCerfications.setLayoutManager(layoutManager);
            RecyclerviewCerfications.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewCerfications.setAdapter(certificationAdapter);
            certificationAdapter.notifyDataSetChanged();

        }
        emptyCertification();
    }

    /**
     * Merges the skills picked in the dialog into the local lists, skipping any whose ID is
     * already in selectedskillIDs. It then posts the whole list to the server. For example,
     * existing IDs [a, b] and picked [b, c] give [a, b, c], and only c is appended.
     */
    @Override
    public void skillnextClicked(ArrayList<SkillName> skillsName) {


        for (SkillName names : skillsName) {
            // With no IDs yet there is nothing to compare against, so every picked skill is added
            // directly.
            if (selectedskillIDs.size() == 0) {
                SkillArrayList.add(names);
                selectedskillNames.add(names.getSkillname());
                selectedskillIDs.add(names.getSkillID());
            } else {
                boolean  isalreadyadded = false;
                for (int i = 0; i < selectedskillIDs.size(); i++) {
                    if (selectedskillIDs.get(i).equals(names.getSkillID())) {
                        isalreadyadded = true;
                        System.out.print("already skill exist");
                        break;
                    }
                }
                if (isalreadyadded == false) {
                    SkillArrayList.add(names);
                    selectedskillNames.add(names.getSkillname());
                    selectedskillIDs.add(names.getSkillID());
                }
            }
        }

        if (SkillArrayList.size() != 0) {
            empty_skill_msg.setVisibility(View.GONE);
        }
        else {
            empty_skill_msg.setVisibility(View.VISIBLE);
        }

        if (skillsAdapter != null) {
            skillsAdapter.notifyDataSetChanged();
        }

        // The post is sent even when every picked skill was a duplicate, and in that case it
        // resends the unchanged lists.
        addskilldata();

    }

    @Override
    public void skillClicked(int position) {

    }



    /**
     * Sends the full skill ID and name lists, not just the new ones. The JSONArray copies of both
     * lists are made when this method runs, so later changes do not alter the body.
     */
    public void addskilldata() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/addskills/v1";
        final JSONObject skillsParams = new JSONObject();

        try {

            skillsParams.put("userID", prefManager.getUserid());
            skillsParams.put("user_Skilllist", new JSONArray(selectedskillIDs));
            skillsParams.put("User_Skilllistname", new JSONArray(selectedskillNames));
            skillsParams.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, skillsParams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);
                            if (response.getString("success").equals("true")) {
                                // The empty check runs right away against the local list; the
                                // refresh that follows then rebuilds the list from the server.
                                checkEmptySkillList();
                                userProfileViewModel.fetchUserInfo();
                                prefManager.setProfileEditStatus(true);
                            }
                            else {
                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        String message = null;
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
                        displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());

                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Opens the skill editor with the ID, name and description taken from SkillArrayList at the
     * given position. The passed skill object is not used.
     */
    @Override
    public void skillEditClicked(SkillName skills, int position) {
        SkillName skill = SkillArrayList.get(position);
        Intent intent = new Intent(getActivity(), SkillsEditActivity.class);
        intent.putExtra("skillID", skill.getSkillID());
        intent.putExtra("skillName", skill.getSkillname());
        intent.putExtra("skilldescription", skill.getSkill_Description());
        startActivity(intent);
    }

    @Override
    public void skillDeleteClicked(SkillName skillName, final int position) {
        String jobIdselected = SkillArrayList.get(position).getSkillID();
        deleteSkills(jobIdselected, position);
    }

    /**
     * Sends a DELETE for one skill, showing a progress dialog until a reply arrives. On success
     * updateSkillArrayList removes the skill locally with the position captured when the delete
     * was clicked.
     */
    public void deleteSkills(String selectedskillselectedskillid, final int position) {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteskill/v1";
        dialog2 = new ProgressDialog(getActivity(), R.style.MyTheme);
        String message = getResources().getString(R.string.loader_delete_skills);
        dialog2.setMessage(message);
        dialog2.show();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid())
                .appendQueryParameter("skillID", selectedskillselectedskillid);


        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.DELETE, builder.toString(), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (dialog2.isShowing())
                            dialog2.dismiss();
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);
                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                updateSkillArrayList(selectedskillselectedskillid, position);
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
                        if (dialog2.isShowing())
                            dialog2.dismiss();
                        String message = null;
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


                        displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Removes the skill from both local lists. SkillArrayList loses the item at the index.
     * selectedskillIDs loses the matching ID, because a String argument selects
     * ArrayList.remove(Object) rather than remove(int).
     */
    public void updateSkillArrayList(String skillid, int position) {
        SkillArrayList.remove(position);
        selectedskillIDs.remove(skillid);
        skillsAdapter.notifyItemRemoved(position);
        RecyclervieSkills.removeViewAt(position);
        // Rebinds the rows from position onward so the positions they report match the shorter
        // list. For example, after deleting index 1 of four skills, the rows that were at 2 and 3
        // now rebind as 1 and 2.
        skillsAdapter.notifyItemRangeChanged(position, SkillArrayList.size());
        // Only the add prompt is toggled here; empty_skill_msg is left as it was.
        if (SkillArrayList.size() != 0) {
            et_skill.setVisibility(View.GONE);
        } else {
            et_skill.setVisibility(View.VISIBLE);
        }
    }

    @Optional
    @OnClick({R.id.iv_addportfolio, R.id.et_portfolio})
    public void onaddPortfolioClicked() {
        getpermission();
    }

    /**
     * Checks only the storage permission. If it is missing, it asks for camera and storage
     * together in that order, and onRequestPermissionsResult relies on that order to read index 0
     * as camera and index 1 as storage.
     */
    public void getpermission() {

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);

        } else {
            displaymenu();
        }
    }

    /**
     * Fragment.requestPermissions sends the result here. Both permissions must be granted to
     * continue. An empty result, as when the request is cancelled, counts as denied; for example
     * [granted, denied] shows the denial message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            boolean writeExternalStorage = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean camera = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (writeExternalStorage && camera) {
                displaymenu();
            } else {
                displaySnackBarUtil(getString(R.string.Permission_Denied));
            }
        }
    }

    /**
     * Offers camera, library or cancel. The tapped item is matched against the same string
     * resources, so the comparison follows the current locale. Camera or library starts only when
     * Utilities.checkPermission returns true.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo),
                getString(R.string.Choose_from_Library), getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);

        builder.setTitle(getString(R.string.Add_Photo));


        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {


                boolean result = Utilities.checkPermission(getActivity());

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

    private String userChoosenTask;

    /**
     * No output URI is supplied, so the camera returns a small thumbnail bitmap in the result
     * extras under "data", which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * Opens the multi-image picker, limited to 30 images with GIFs allowed and videos excluded.
     * Its result is handled in the REQUEST_CODE_PHOTO branch of onActivityResult.
     */
    private void galleryIntent() {

        photoPaths = new ArrayList<>();
        FilePickerBuilder.getInstance().setMaxCount(30)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .pickPhoto(this);
    }

    /**
     * Returns the text after the last dot, uppercased: a path ending in "cv.pdf" gives "PDF". With
     * no dot, lastIndexOf returns -1, so the whole string is uppercased; for example "resume"
     * gives "RESUME", which onActivityResult then treats as a document.
     */
    public String getFileExtension(String url) {
        return url.substring(url.lastIndexOf(".") + 1).toUpperCase();
    }

    /**
     * Handles a SELECT_FILE result. It decodes the chosen image into bm and starts an upload.
     * Whatever the data, it then appends an item with a fixed placeholder image and an ID of
     * "image" plus the new size; with two items that ID is "image3".
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                uploadFileToServer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Workgallery workgallery = new Workgallery();
        workgallery.setProfileImage("https://www.google.co.in/intl/en_com/images/srpr/logo1w.png");
        workgallery.setID("image" + (workgalleryArrayList.size() + 1));
        workgalleryArrayList.add(workgallery);


        if (workgalleryArrayList.size() != 0) {
            empty_work_gallery.setVisibility(View.GONE);

            // Requires editWorkgalleryAdapter to exist, which it does once a profile with a
            // non-null photo list has been shown.
            editWorkgalleryAdapter.notifyItemInserted(workgalleryArrayList.size() - 1);
        }



    }

    /**
     * Writes the camera thumbnail as a JPEG at quality 90 to the root of external storage, named
     * by the current time in milliseconds plus ".jpg". Setting destination makes doInBackground
     * take the single-file branch. The upload starts only after the write succeeds; on an IO error
     * nothing is uploaded.
     */
    private void onCaptureImageResult(Intent data) {


        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
            uploadFileToServer();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs uploads off the main thread. doInBackground picks one branch in this order of priority:
     * document resume, PDF resume, camera file, then the URI list. Exceptions are printed and the
     * task returns null, which onPostExecute ignores.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Each flag is reset before its upload starts, so a later execute for gallery
                // images does not repeat the resume upload.
                if (isDocumentUploading) {
                    isDocumentUploading = false;
                    uploadResumeFileToServer(selectedDocument, FILE_TYPES.DOCUMENT);
                } else if (isPdfUploading) {
                    isPdfUploading = false;
                    uploadResumeFileToServer(selectedDocument, FILE_TYPES.PDF);
                } else {
                    // With destination null and mArrayUri empty the loop below does nothing, and
                    // the files that onMultiSelectPhotosFromGalleryResult put in filestoserver are
                    // uploaded.
                    if (destination != null) {
                        File file = destination.getAbsoluteFile();
                        filestoserver.add(file);
                        uploadGalleryFile(filestoserver);
                    }

                    else {
                        for (int i = 0; i < mArrayUri.size(); i++) {

                            // Each URI is decoded, saved as a new MediaStore image, and its file
                            // path is read back, so the uploader gets a plain File.
                            bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mArrayUri.get(i));
                            Uri imageUri = getImageUri(getActivity(), bm);
                            File imagefile = new File(getRealPathFromURI(imageUri));
                            filestoserver.add(imagefile);

                        }
                        uploadGalleryFile(filestoserver);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();


            }
            return null;
        }

        /**
         * Builds a Cognito caching credentials provider for the configured identity pool and
         * region, then creates the S3 client from it. onCreateView and douploadtoawsserver both
         * call it, so the s3 field is replaced on each call.
         */
        public void credentialsProvider() {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getActivity(),
                    "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            setAmazonS3Client(credentialsProvider);
        }

        /**
         * Recreates the client and TransferUtility, then uploads the file under the given key in
         * the app's bucket. The listener attached afterwards reports progress and, on completion,
         * registers the resume URL with the backend.
         */
        public void douploadtoawsserver(File selectedcertifatepdf, String file_to_send_aws) {
            credentialsProvider();
            setTransferUtility();

            TransferObserver transferObserverOne = transferUtility.upload(
                    "ccrootapp",
                    file_to_send_aws,
                    selectedcertifatepdf
            );
            transferObserverListener(transferObserverOne);
        }

        /**
         * Records the document name without its extension and starts the upload under the file's
         * plain name. The same name always maps to the same key, and S3 replaces an existing
         * object stored under it.
         */
        private void uploadResumeFileToServer(File selectedCertificatePdf, FILE_TYPES fileType) {
            if (fileType == FILE_TYPES.DOCUMENT) {
                selectedDocumentName = stripExtension(String.valueOf(selectedCertificatePdf.getName()));
            } else if (fileType == FILE_TYPES.PDF) {
                selectedDocumentName = stripExtension(String.valueOf(selectedCertificatePdf.getName()));
            }

            // The S3 key is the bare file name; the completed upload's listener puts the bucket's
            // URL in front of it.
            MobileResumeTabFragment.this.file_to_send_aws = selectedCertificatePdf.getName();
            douploadtoawsserver(selectedCertificatePdf, file_to_send_aws);

        }

        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);
            // Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        /**
         * TransferUtility needs the S3 client, so setAmazonS3Client must run first, as
         * douploadtoawsserver arranges.
         */
        public void setTransferUtility() {
            transferUtility = new TransferUtility(s3, getActivity());
        }
    }

    /**
     * An AsyncTask instance can run only once, so each upload gets a new one. It is called on the
     * main thread because it sets the percentage text before starting.
     */
    public void uploadFileToServer() {
        uploadPercentageTv.setText("0");
        UploadingFile uploadingFile = new UploadingFile();
        uploadingFile.execute();
    }

    public void transferObserverListener(final TransferObserver transferObserver) {

        // A resume upload moves to the backend step only once the state name is "COMPLETED". The
        // URL is built from the region endpoint, the bucket and the file_to_send_aws field as it
        // stands at that moment.
        transferObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                System.out.println("onStateChanged");
                if (String.valueOf(state).equals("COMPLETED")) {
                    String id_get = "https://s3.ap-south-1.amazonaws.com/ccrootapp/" + file_to_send_aws;
                    calltoservertouploadResume(id_get);


                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Integer percent of bytes sent; for example 512 of 2048 bytes gives 51200 / 2048
                // = 25. When bytesTotal is 0, the long division throws ArithmeticException.
                int percentage = (int) (bytesCurrent * 100L / bytesTotal);
                System.out.println("onProgressChanged " + percentage);
                setProgress(String.valueOf(percentage));
            }

            // Transfer failures leave the interface as it is and show no message.
            @Override
            public void onError(int id, Exception ex) {

            }

        });
    }


    /**
     * Chooses the branch in uploadResumeFileToServer for the picked resume.
     */
    enum FILE_TYPES {
        PDF,
        DOCUMENT
    }

    /**
     * Works on the whole string, not only the file name. "cv.final.pdf" gives "cv.final", but a
     * full path such as "/dir.v2/file" gives "/dir" because the last dot lies in a folder name.
     */
    static String stripExtension(String str) {
        // Handle null case specially.
        if (str == null) return null;
        // Get position of last '.'.
        int pos = str.lastIndexOf(".");
        // If there wasn't any '.' just return the string as is.
        if (pos == -1) return str;
        // Otherwise return the string, up to the dot.
        return str.substring(0, pos);
    }

    public void hideFileUploadLayout() {
        fileUploadLayout.setVisibility(View.GONE);
    }

    /**
     * Touches a view, so callers must be on the main thread; uploadGalleryFile posts through
     * runOnUiThread for that reason.
     */
    public void setProgress(final String progress) {
        uploadPercentageTv.setText(progress);
    }

    /**
     * Runs on the AsyncTask worker thread. It uploads all queued files in one batch, then on the
     * main thread builds their URLs, adds them to the gallery and registers them with the backend.
     * An empty list throws at get(0), and doInBackground catches and prints that exception.
     */
    private void uploadGalleryFile(final ArrayList<File> selectedFiles) {
        // Uses fixed credentials from MyApplication for a TransferManager client, separate from
        // the Cognito-based s3 field.
        BasicAWSCredentials credentials = new BasicAWSCredentials(MyApplication.S3_ACCESS_KEY, MyApplication.S3_SECRET_KEY);
        TransferManager transferManager = new TransferManager(AmazonRelated.s3Client(new StaticCredentialsProvider(credentials)));

        ObjectMetadataProvider objectMetadataProvider = new ObjectMetadataProvider() {
            @Override
            public void provideObjectMetadata(File file, ObjectMetadata metadata) {
                // Stores each file's path text as user metadata on its S3 object.
                metadata.addUserMetadata("original-image-date", String.valueOf(file));
            }
        };


        // Keys are the "city" prefix plus each file's path relative to the first file's parent
        // folder. For files in that folder, that is "city/" plus the file name, which the URLs
        // built below assume.
        MultipleFileUpload Upload = transferManager.uploadFileList("ccrootapp",
                "city", new File(selectedFiles.get(0).getParent()), selectedFiles, objectMetadataProvider);
        TransferProgress progress = Upload.getProgress();
        int lastPercent = -1;
        // Polls until the batch is done and posts to the main thread only when the whole-number
        // percent changes. For example, readings 0, 0, 3, 3, 7 post 0, 3 and 7. The loop blocks
        // only the worker thread.
        while (!Upload.isDone()) {
            final int percent = (int) progress.getPercentTransferred();
            if (percent != lastPercent) {
                lastPercent = percent;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setProgress(String.valueOf(percent));
                    }
                });
            }
        }
        if (Upload.isDone()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideFileUploadLayout();
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        file_to_send_aws = "https://s3.ap-south-1.amazonaws.com/ccrootapp/city/" + selectedFiles.get(i).getName();
                        filepathfromawslist.add(file_to_send_aws);
                    }

                    // Every entry in filepathfromawslist is added to the gallery. That is just
                    // this batch when the previous registration succeeded and cleared the list.
                    for (int i = 0; i < filepathfromawslist.size(); i++) {
                        Workgallery workgallery = new Workgallery();
                        workgallery.setUser_Galaryphotolist(filepathfromawslist.get(i));
                        workgalleryArrayList.add(workgallery);
                    }

                    if (editWorkgalleryAdapter == null) {
                        editWorkgalleryAdapter = new EditWorkgalleryAdapter(workgalleryArrayList, getActivity(), MobileResumeTabFragment.this);
                        RecyclerviewWorkGallery.setHasFixedSize(true);
                        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        RecyclerviewWorkGallery.setLayoutManager(horizontalLayoutManager);
                        RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
                        RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
                    }

                    editWorkgalleryAdapter.notifyItemInserted(workgalleryArrayList.size() - 1);
                    uploadWorkgalleryImagesToServer();
                }
            });
        }
    }

    /**
     * PUTs the batch's S3 URLs to the profile gallery. Success clears the file and URL queues and
     * destination, so the next task does not upload them again. On failure the queues keep their
     * entries and the next upload sends them along with its own.
     */
    public void uploadWorkgalleryImagesToServer() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/usermainworkgallery/v1";
        final JSONObject imageParams = new JSONObject();

        try {
            imageParams.put("userID", prefManager.getUserid());
            imageParams.put("user_Galaryphotolist", new JSONArray(filepathfromawslist));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.PUT, url, imageParams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                String msg;
                                msg = response.getString("message");
                                displaySnackBarUtil(msg);
                                prefManager.setProfileEditStatus(true);
                                destination = null;

                                filestoserver.clear();
                                filepathfromawslist.clear();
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
                        String message = null;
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

                      displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());

                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsObjectRequest);

    }

    /**
     * Saves the bitmap as a new MediaStore image titled "Title" and returns its content URI.
     * insertImage returns null on failure, and Uri.parse(null) then throws, which doInBackground
     * catches.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the content URI and reads the DATA column of its first row, which is the file system
     * path MediaStore recorded for the image.
     */
    public String getRealPathFromURI(Uri uri) {
        Context mContext = getActivity();
        Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
        }
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        return path;


    }

    /**
     * Only RESULT_OK results are handled, and they are routed by request code. A cancelled picker
     * or camera leaves every field as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);

            else if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                photoPaths = new ArrayList<>();
                // The photo picker returns its choices under the "SELECTED_PHOTOS" extra, and they
                // are copied into a fresh list.
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));

                onMultiSelectPhotosFromGalleryResult();
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_DOC) {
                docPaths = new ArrayList<>();
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                // The picker was limited to one file, so only the first path is used. An empty
                // result starts no upload.
                if (docPaths.size() > 0) {

                    selectedDocument = new File(docPaths.get(0));
                    // Set from the full path here; uploadResumeFileToServer later overwrites it
                    // with the name taken from the file name alone.
                    selectedDocumentName = stripExtension(String.valueOf(selectedDocument));

                    DocumentFile documentFile = DocumentFile.fromFile(new File(docPaths.get(0)));
                    String fileExtension = getFileExtension(docPaths.get(0));
                    // For example "PDF" sets the PDF flag, while "DOCX", "DOC" or a name with no
                    // extension sets the document flag.
                    if (fileExtension.equals("PDF")) {
                        isPdfUploading = true;
                    } else {
                        isDocumentUploading = true;
                    }
                    uploadFileToServer();

                }
            }
        }
    }

    /**
     * Renames each picked photo in place to the user ID, a random UUID and the original extension,
     * for example ".jpg", so each upload key is unique. The renamed files join filestoserver. A
     * path without any dot makes substring(-1) throw.
     */
    public void onMultiSelectPhotosFromGalleryResult() {
        if (photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                File currentFile = new File(photoPaths.get(i));
                String fileExtension = currentFile.getAbsolutePath().substring(currentFile.getAbsolutePath().lastIndexOf("."));
                UUID uuid = UUID.randomUUID();
                String strencryptfilename = uuid.toString();
                strencryptfilename = prefManager.getUserid() + strencryptfilename;

                String currentFilePath = currentFile.getParentFile() + File.separator + strencryptfilename + fileExtension;
                File newFile = new File(currentFilePath);
                currentFile.renameTo(newFile);
                filestoserver.add(newFile);
            }
            uploadFileToServer();
            // photoPaths can be cleared straight after starting the task, because the task reads
            // filestoserver and not this list.
            photoPaths.clear();

        }
    }

    /**
     * Registers an uploaded resume's S3 URL on the profile with a PUT, showing a progress dialog
     * until a reply arrives. On success it records the URL in resume_Url and loads it in the
     * viewer.
     */
    public void calltoservertouploadResume(final String resumeurlcerrturl) {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        resumeuploading = new ProgressDialog(getActivity(), R.style.MyTheme);
        String message = getResources().getString(R.string.uploading_media);
        resumeuploading.setMessage(message);
        resumeuploading.show();

        String url = "https://api.backend.example/api/cc-user/resumeupload/v1";
        final JSONObject resumeParams = new JSONObject();

        try {
            resumeParams.put("userID", prefManager.getUserid());
            resumeParams.put("resume_Url", resumeurlcerrturl);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.PUT, url, resumeParams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (resumeuploading.isShowing())
                            resumeuploading.dismiss();
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                destination = null;

                                iv_resume.setVisibility(View.GONE);
                                resume_Url = resumeurlcerrturl;

                                hideFileUploadLayout();
                                checkAndLoadResume(resumeurlcerrturl);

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

                        if (resumeuploading.isShowing())
                            resumeuploading.dismiss();
                        String message = null;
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

                     displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());

                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Sends a DELETE for one certification and shows a progress dialog until a reply arrives. On
     * success it removes the row locally at the position captured at click time, with no profile
     * refresh.
     */
    public void deletecertificates(String certifiactionid, final int position) {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deletecertifications/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("user_Certificationid", certifiactionid);


        dialog3 = new ProgressDialog(getActivity(), R.style.MyTheme);
        String message = getResources().getString(R.string.loader_delete_certificates);
        dialog3.setMessage(message);
        dialog3.show();
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.DELETE, builder.toString(), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (dialog3.isShowing())
                            dialog3.dismiss();

                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);
                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                certifiedArrayList.remove(position);
                                certificationAdapter.notifyItemRemoved(position);
                                RecyclerviewCerfications.removeViewAt(position);
                                emptyCertification();
                            } else {
                                displaySnackBarUtil(response.getString("message"));
                                emptyCertification();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog3.isShowing())
                            dialog3.dismiss();
                        String message = null;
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

                      displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);


    }

    /**
     * A long press only marks the item and adds its URL to the selection. Nothing is removed until
     * a single tap runs deleteImages.
     */
    @Override
    public void onWorkGalleryItemLongClicked(int position) {
        workgallery = workgalleryArrayList.get(position);
        workgallery.setSelectedImagesToDelete(true);
        selectedWorkGalleryImagesList.add(workgallery.getUser_Galaryphotolist());
        editWorkgalleryAdapter.notifyItemChanged(position);
    }


    @Override
    public void workGalleryImageSingleClickToShow(String imageUrl) {
        loadPhoto(imageUrl);
    }

    /**
     * Shows the image full screen in a zoomable TouchImageView. Glide shows the avatar drawable
     * until the image loads. The dialog closes with its close button or with back, since it is
     * cancelable.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView imagePreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(getActivity()).load(imageUrl)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(imagePreview);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * Toggles the tapped item in the selection and then deletes everything selected right away.
     * For example, long-press A then tap B deletes both. Long-press A then tap A deselects it, so
     * nothing is removed, but deleteImages still posts workGaleeryDeleteImageArrayList as it
     * stands.
     */
    @Override
    public void workGalleryImageSingleClickToDelete(int position) {
        workgallery = workgalleryArrayList.get(position);
        if (selectedWorkGalleryImagesList.size() != 0) {
            if (selectedWorkGalleryImagesList.contains(workgallery.getUser_Galaryphotolist())) {
                workgallery.setSelectedImagesToDelete(false);
                selectedWorkGalleryImagesList.remove(workgallery.getUser_Galaryphotolist());
            } else {
                workgallery.setSelectedImagesToDelete(true);
                selectedWorkGalleryImagesList.add(workgallery.getUser_Galaryphotolist());
            }
        } else {
            workgallery = workgalleryArrayList.get(position);
            workgallery.setSelectedImagesToDelete(true);
            selectedWorkGalleryImagesList.add(workgallery.getUser_Galaryphotolist());
            editWorkgalleryAdapter.notifyItemChanged(position);
        }
        editWorkgalleryAdapter.notifyItemChanged(position);

        deleteImages();

    }

    /**
     * Removes every gallery item whose URL is selected and records each removed URL for the delete
     * request. After a removal, j is decremented so the item that slid into slot j is checked as
     * well; this way, duplicates of one URL are all removed.
     */
    public void deleteImages() {
        for (int i = 0; i < selectedWorkGalleryImagesList.size(); i++) {
            for (int j = 0; j < workgalleryArrayList.size(); j++) {
                if (this.workgalleryArrayList.get(j).getUser_Galaryphotolist().equals(selectedWorkGalleryImagesList.get(i))) {
                    workGaleeryDeleteImageArrayList.add(workgalleryArrayList.get(j).getUser_Galaryphotolist());
                    workgalleryArrayList.remove(j);
                    editWorkgalleryAdapter.notifyItemRemoved(j);
                    j--;
                }
            }
        }
        selectedWorkGalleryImagesList.clear();
        checkEmptyWorkGallery();

        deleteworkGalleryImage();
    }

    /**
     * POSTs the full list of removed gallery URLs. On success it deletes from S3 and marks the
     * profile edited. The local list was already trimmed by deleteImages before this request was
     * sent.
     */
    public void deleteworkGalleryImage() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteworkgalleryimages/v1";

        final JSONObject certificatesParams = new JSONObject();

        try {
            certificatesParams.put("userID", prefManager.getUserid());
            certificatesParams.put("user_Galaryphotolist", new JSONArray(workGaleeryDeleteImageArrayList));
            certificatesParams.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, certificatesParams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error")) {
                               logout();
                            }
                            System.out.println(response);
                            if (response.getString("success").equals("true")) {

                                checkEmptyWorkGallery();
                                deleteWorkGalleryFromS3(workGaleeryDeleteImageArrayList);
                                prefManager.setProfileEditStatus(true);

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

                        String message = null;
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

                      displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());

                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * S3 client calls are blocking network calls and cannot run on the main thread, so a plain
     * thread is used. Only the first URL in the list is deleted. Its key is the URL with the
     * bucket's address prefix removed; for example, a URL ending in "/city/x.jpg" gives the key
     * "city/x.jpg".
     */
    public void deleteWorkGalleryFromS3(final ArrayList<String> workGaleeryDeleteImageArrayList) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                s3.deleteObject(new DeleteObjectRequest("ccrootapp", workGaleeryDeleteImageArrayList.get(0).replace("https://s3.ap-south-1.amazonaws.com/ccrootapp/", "")));
            }
        });
        thread.start();
        // The message is shown as soon as the thread starts, before S3 has replied.
        displaySnackBarUtil(getString(R.string.Deleted_image_successfully));
    }


    /**
     * Each call creates a new SnackBarUtil anchored to the scroll view; the field keeps only the
     * latest one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), resume_scrollView, message);
    }

    /**
     * Hides the empty message and the add prompt when jobs exist. When the list is empty, only the
     * prompt is shown again and empty_exp_msg keeps its current visibility.
     */
    public void checkEmptyExperience() {
        if (experienceArrayList.size() != 0) {
            empty_exp_msg.setVisibility(View.GONE);
            et_previous_job.setVisibility(View.GONE);
        }
        else {
            et_previous_job.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for certifications: both views are hidden when entries exist, and only the add
     * prompt comes back when the list is empty.
     */
    public void emptyCertification() {
        if (certifiedArrayList.size() != 0) {
            empty_certification_msg.setVisibility(View.GONE);
            et_certification.setVisibility(View.GONE);
        }
        else {
            et_certification.setVisibility(View.VISIBLE);
        }
    }




    public void checkEmptyWorkGallery() {
        if (workgalleryArrayList.size() != 0) {
            empty_work_gallery.setVisibility(View.GONE);
        }

        else {
            empty_work_gallery.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same rule for skills: both views are hidden when entries exist, and only the add prompt
     * comes back when the list is empty.
     */
    public void checkEmptySkillList() {
        if (SkillArrayList.size() != 0) {
            empty_skill_msg.setVisibility(View.GONE);
            et_skill.setVisibility(View.GONE);
        }
        else {
            et_skill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A zero-length URL resets the section to the upload prompt; any other URL is loaded into the
     * viewer.
     */
    private void checkAndLoadResume(String resumeUrl) {

        if (resumeUrl.length() == 0) {
            et_resume.setVisibility(View.VISIBLE);
            resumeUploadTxt.setVisibility(View.GONE);
            resume_delete_icon.setVisibility(View.GONE);
            resumeprogressbar.setVisibility(View.GONE);
        } else {
            iv_resume.setVisibility(View.GONE);
            loadPdfInWebView(resumeUrl);
        }

    }

    /**
     * Queues a download of resume_Url through the system DownloadManager, over mobile data or
     * Wi-Fi, roaming included. The file is saved under the public Downloads folder in an app
     * subfolder, named by the URL's last path segment. DownloadManager.Request accepts only http
     * or https URIs and throws IllegalArgumentException for anything else.
     */
    @OnClick(R.id.resumeUploadTxt)
    public void downloadRsume() {
        list.clear();
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(resume_Url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        request.setTitle(getResources().getString(R.string.Citizenchat_file_Downloading));
        request.setDescription(resume_Url);
        request.setVisibleInDownloadsUi(true);

        //Save File in download directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Citizenchat//" + uri.getLastPathSegment());

        //Enqueue file in the Download Manager
        refid = downloadManager.enqueue(request);
        list.add(refid);
    }

    /**
     * Loads the resume through the viewer prefix. JavaScript and file access are enabled on the
     * WebView for the loaded page. loadUrl runs asynchronously, so the client set after it is the
     * one that receives this page's events.
     */
    private void loadPdfInWebView(String fileUrl) {
        resumeUploadTxt.getSettings().setAllowFileAccess(true);
        resumeUploadTxt.getSettings().setJavaScriptEnabled(true);
        resumeUploadTxt.setWebViewClient(new WebViewClient());
        resumeUploadTxt.loadUrl(DOCS_URL + fileUrl);
        resumeUploadTxt.setWebChromeClient(new WebChromeClient());
        resumeUploadTxt.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                resumeprogressbar.setVisibility(View.GONE);
                iv_resume.setVisibility(View.GONE);
            }

            // Any link followed inside the viewer opens in an external app instead, and returning
            // true keeps the WebView on the current page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browse);
                return true;

            }
        });

        empty_resume_txt.setVisibility(View.GONE);
        et_resume.setVisibility(View.GONE);
        resumeUploadTxt.setVisibility(View.VISIBLE);
        resume_delete_icon.setVisibility(View.VISIBLE);
    }

    /**
     * The viewer and icon are hidden at once, before the server replies. If the delete succeeds,
     * deletingresume shows the upload prompt again.
     */
    @OnClick(R.id.resume_delete_icon)
    public void deleteResume() {
        deletingresume();
        resumeUploadTxt.setVisibility(View.GONE);
        resume_delete_icon.setVisibility(View.GONE);
    }

    /**
     * Sends a DELETE for the user's resume. Success shows the upload prompt and the server's
     * message. resume_Url is not changed here.
     */
    public void deletingresume() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteresume/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.DELETE, builder.toString(), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        try {
                            if (response.has("error")) {
                               logout();
                            }
                            System.out.println(response);
                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                et_resume.setVisibility(View.VISIBLE);
                                displaySnackBarUtil(response.getString("message"));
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

                        String message = null;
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
                      displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());

                return headers;
            }
        };
        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }



    /**
     * Required by the implemented listener interfaces. This fragment ignores these events, and
     * each of the methods down to onSkillsSelected has an empty body.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome annualIncomerange) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {

    }

    @Override
    public void EmprangeNextClicked(Emprange empmrange) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }

    @Override
    public void occupationNextClicked(Occupation occupationIS) {

    }

    @Override
    public void cityNextClicked(City cityNames) {

    }

    @Override
    public void experiencenextClicked(Experience experiencerange) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {

    }
    @Override
    public void onSkillImageClickPopup(String imageUrl) {

    }

    @Override
    public void onSkillsSelected(SkillName sendinginrterestarrys) {

    }

    @Override
    public void onSkillsSelected(final SkillName sendingskillarrays, final int position) {

    }

    @Override
    public void onSkillsSelected(final ArrayList<SkillName> sendinginrterestarrysnp) {

    }

    /**
     * Bound to the delete icon that showcurrentjobdetails shows next to the current job.
     */
    @OnClick(R.id.iv_delete_job)
    public void ondeletecurrentjoddata(){
        deleteCurrentJobDetails();
    }
    /**
     * Deletes the current job by CurrentJobId through the same endpoint as previous jobs. On
     * success it hides the company, role and date texts without refetching the profile.
     */
    public void deleteCurrentJobDetails() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-user/deleteuserjobdetails/v1";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("jobID", CurrentJobId);


        dialog4 = new ProgressDialog(getActivity(), R.style.MyTheme);
        String message = getResources().getString(R.string.delete_currentjob);
        dialog4.setMessage(message);
        dialog4.show();
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.DELETE, builder.toString(), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (dialog4.isShowing())
                            dialog4.dismiss();

                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println(response);


                            if (response.getString("success").equals("true")) {
                                prefManager.setProfileEditStatus(true);
                                tv_currentCompany.setVisibility(View.GONE);
                                tv_currentrole.setVisibility(View.GONE);
                                tv_joiningdate.setVisibility(View.GONE);


                            } else {
                                // On a failed reply it only refreshes the previous-job prompt
                                // before showing the server's message.
                                checkEmptyExperience();

                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog4.isShowing())
                            dialog4.dismiss();
                        String message = null;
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

                       displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());


                return headers;
            }
        };

        jsObjectRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Reads the "data" object of a reply into a JobDetails. A missing key stops the parsing at
     * that field and is printed, and a non-numeric job_totalExperince throws
     * NumberFormatException, which this handler does not catch.
     */
    public void populateCurrentJobdetails(JSONObject currentjobresponse) {
        JobDetails jobdata = new JobDetails();
        JSONObject jobarrays = null;
        try {
            jobarrays = currentjobresponse.getJSONObject("data");
            jobdata.setJob_Company(jobarrays.getString("job_Company"));
            jobdata.setJob_expstart(jobarrays.getString("job_expstartdate"));
            jobdata.setJob_expend(jobarrays.getString("job_expenddate"));
            jobdata.setJob_Role(jobarrays.getString("job_Role"));
            jobdata.setJobID(jobarrays.getString("jobID"));
            jobdata.setJob_totalExperince(Integer.parseInt(jobarrays.getString("job_totalExperince")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a Userjobs from the reply's "data" object and appends it to experienceArrayList, then
     * binds a fresh adapter. If a key is missing, the fields read before it are kept and the
     * partly filled job is still appended. For example, a reply without "jobID" adds a job with
     * company, dates and role set but no ID.
     */
    public void populateNewlyAddedjobDetails(JSONObject previousjobresponse) {
        Userjobs jobdata = new Userjobs();
        JSONObject jobarrays = null;
        try {
            jobarrays = previousjobresponse.getJSONObject("data");
            jobdata.setJob_Company(jobarrays.getString("job_Company"));
            jobdata.setJob_expstartdate(jobarrays.getString("job_expstartdate"));
            jobdata.setJob_expenddate(jobarrays.getString("job_expenddate"));
            jobdata.setJob_Role(jobarrays.getString("job_Role"));
            jobdata.setJobID(jobarrays.getString("jobID"));
            jobdata.setJob_totalExperince(Integer.parseInt(jobarrays.getString("job_totalExperince")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        experienceArrayList.add(jobdata);
        if (experienceArrayList.size() != 0) {
            editWorkExperienceAdapter = new EditWorkExperienceAdapter(MobileResumeTabFragment.this.experienceArrayList, getActivity(), this);
            jobexperiencerecyclerview.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            jobexperiencerecyclerview.setLayoutManager(layoutManager);
            jobexperiencerecyclerview.setItemAnimator(new DefaultItemAnimator());
            jobexperiencerecyclerview.setAdapter(editWorkExperienceAdapter);
            editWorkExperienceAdapter.notifyDataSetChanged();

        }

        // Shows both empty views only when the list is empty, which cannot happen right after an
        // append.
        if (experienceArrayList.size() != 0) {
            et_previous_job.setVisibility(View.GONE);
            empty_exp_msg.setVisibility(View.GONE);
        } else {
            empty_exp_msg.setVisibility(View.VISIBLE);
            et_previous_job.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void workexperienceClicked(int position) {

    }

    /**
     * Called whenever a reply contains an "error" key. Its body is empty, so callers go on
     * processing the reply.
     */
    public void logout() {
    }
}
