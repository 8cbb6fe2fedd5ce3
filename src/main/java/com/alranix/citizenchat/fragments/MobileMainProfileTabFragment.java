/*
 * Runs the main-profile tab of the profile editor. It fills its fields from the activity-scoped
 * UserProfileViewModel and lets the user change name, user ID, age, gender and the four
 * list-picked values. On save it validates with Saripaar, asks for confirmation in
 * SaveChangesDialog, screens a changed name against the slang endpoint and posts everything to the
 * profile-edit endpoint. Seven toggles each flip a field flag and send one request, writing
 * PrefManager only when the server reports success, and onResume reloads all seven from
 * PrefManager. A new photo goes from the permission check to the option menu, camera or file
 * picker, then UCrop (GIFs skip it), then the inner UploadingFile task, which copies or compresses
 * the image, uploads it to S3, runs NudityCheckAsync on the stored object and finally PUTs the
 * public URL. These stages pass work through fragment fields such as imageUri, destinationUri,
 * isGif and file_to_send_aws rather than through parameters, so they only work in that order.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ThemeSelectionActivity;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.alerts.SaveChangesDialog;
import com.alranix.citizenchat.alerts.SignUpInfoDialog;
import com.alranix.citizenchat.app.GlideApp;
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
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.NudityCheckAsync;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.yalantis.ucrop.UCrop;
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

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
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list dialog, the validator, SaveChangesDialog and SignUpInfoDialog is built with this
 * fragment as its listener, so their results come back through the interface methods below rather
 * than through return values.
 */
public class MobileMainProfileTabFragment extends Fragment implements RegistrationListener, Validator.ValidationListener, SaveChangesDialog.OnSaveprofileEdit, SignUpInfoDialog.SignupInfolistener {
    View view;

    /**
     * Taken from the host activity in onCreateView.
     */
    FragmentManager fragmentManager;

    /**
     * Saripaar rejects an empty name or one shorter than 3 characters. The text is also compared
     * with userName in onSave to decide whether the slang check runs.
     */
    @BindView(R.id.et_profilenameedit)
    @Length(message = "Please enter minimum 3 characters", min = 3)
    @NotEmpty
    EditText usernameTxt;

    @BindView(R.id.et_age)
    @NotEmpty
    @Pattern(regex = "^[0-9]*$", message = "Enter only numbers")
    EditText ageTxt;

    /**
     * Filled from the loaded profile and sent back unchanged as user_Mobileno.
     */
    @BindView(R.id.et_mobileedit)
    @NotEmpty
    TextView mobilenotxt;

    @BindView(R.id.et_emailedit)
    TextView et_emailedit;

    /**
     * Set either from the loaded profile or by countryofresidenceNextClicked; its text, not
     * country_Name, is what sendEditprofileData sends as the country name.
     */
    @BindView(R.id.et_country_residence)
    @NotEmpty
    TextView contryTxt;

    /**
     * Its text is sent as cityname and is emptied whenever a new country is picked.
     */
    @BindView(R.id.et_city_residence)
    @NotEmpty
    TextView cityTxt;

    /**
     * Only the text is filled from the loaded profile; the matching id and name fields are set
     * when the nationality dialog returns.
     */
    @BindView(R.id.et_nationality_residence)
    @NotEmpty
    TextView nationalityTxt;

    /**
     * Text shown and sent as user_occupationname; the id comes only from occupationNextClicked.
     */
    @BindView(R.id.et_occupation_residence)
    @NotEmpty
    TextView occupationTxt;

    /**
     * Shows the stored photo through loadProfilePhoto, and during an upload shows the local file
     * as a preview until the server call finishes or the nudity check rejects it.
     */
    @BindView(R.id.Im_image_profile)
    CircleImageView profileImg;

    /**
     * This label and IDNotavailaible are switched by getUserNameID, and both are hidden when the
     * ID is 2 characters or fewer.
     */
    @BindView(R.id.tv_IDavailable)
    TextView IDavailable;

    @BindView(R.id.tv_IDNotavailaible)
    TextView IDNotavailaible;

    /**
     * Gender label texts; their colours are swapped between white and grey to show which gender is
     * selected.
     */
    @BindView(R.id.male)
    TextView maletxt;

    @BindView(R.id.female)
    TextView femaletxt;

    /**
     * Gender buttons; the selected one gets the filled blue background and the other the grey
     * border.
     */
    @BindView(R.id.cn_female)
    ConstraintLayout femalecn_layout;

    @BindView(R.id.cn_male)
    ConstraintLayout malecn_layout;

    MyProfileFragment myProfileFragment;

    /**
     * Built from s3 at the start of every upload by setTransferUtility, so it always uses the
     * client from the latest credentialsProvider call.
     */
    TransferUtility transferUtility;
    /**
     * S3 client set by setAmazonS3Client; first created in onCreateView and re-created before each
     * upload.
     */
    AmazonS3 s3;
    /**
     * Observer of the most recent upload; its listener drives the progress ring, the nudity check
     * and the server update.
     */
    TransferObserver transferObsserver;

    /**
     * Same length rules as the name. onuserIDChecking runs on every text change and keeps
     * ccUserIDAvailable current.
     */
    @BindView(R.id.et_userIDedit)
    @Length(message = "Please enter minimum 3 characters", min = 3)
    @NotEmpty
    EditText userIDtxt;

    /**
     * Ring reset to 0 by upload, advanced by onProgressChanged, and hidden once the nudity check
     * returns.
     */
    @BindView(R.id.profile_progress)
    RingProgressBar profileProgressBar;

    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;

    /**
     * Shows the server's alternative ID when the typed one is taken.
     */
    @BindView(R.id.tv_suggestedUserid)
    TextView suggestedUserid;

    @BindView(R.id.img_camera)
    ImageView img_camera;

    @BindView(R.id.img_info)
    ImageView img_info;

    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;

    @BindView(R.id.mainprofile_scrollView)
    ScrollView mainprofile_scrollView;

    @BindView(R.id.tb_onlinestatus)
    ToggleButton onlineStatusToggleBtn;

    @BindView(R.id.tb_relationshipStatus)
    ToggleButton relationshipToggleBtn;

    @BindView(R.id.tb_jobLookingStatus)
    ToggleButton jobLookingToggleBtn;

    @BindView(R.id.tb_workAvailability)
    ToggleButton workAvailabilityToggleBtn;

    @BindView(R.id.tb_financeStatus)
    ToggleButton financeStatusToggleBtn;

    @BindView(R.id.tb_businessStatus)
    ToggleButton businessStatusToggleBtn;

    @BindView(R.id.tb_product_selling)
    ToggleButton productSellingToggleBtn;

    /**
     * Passed back into NationalityListDialog as the current choice and sent as user_Nationality.
     * Both nationality fields are set only by nationalityNextClicked.
     */
    String nationalityId = null;
    String nationalityName = null;
    /**
     * Country id sent as user_Countryofresidence and passed to the country and city dialogs; it is
     * set together with country_Name, either from the profile or from the dialog.
     */
    String country_NameId = null;
    /**
     * Sent to ThemeSelectionActivity as the selectedThemeUrl extra.
     */
    String selectedThemeUrl = "";
    /**
     * City id sent as user_Cityofresidence and passed to CityListDialog as the current selection.
     */
    String cityNameId = null;
    /**
     * Occupation id sent as user_occupationid and passed to OccupationListDialog; set only when an
     * occupation is picked there.
     */
    String user_occupationid = null;
    /**
     * Sent as user_Gender; only femaleClicked and maleClicked assign it ("Female" or "Male").
     */
    String genederClicked;
    /**
     * Cleared after the photo URL is saved on the server.
     */
    Bitmap bm = null;
    UserProfile userProfile;
    /**
     * REQUEST_CAMERA is the request code cameraIntent starts the camera with and onActivityResult
     * matches against.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Label of the last menu choice in displaymenu (take photo or choose from library).
     */
    private String userChoosenTask;
    File destination;
    /**
     * imageUri is the FileProvider URI the camera writes to, kept here because the camera result
     * is read from this field and not from the returned Intent. destinationUri is the image that
     * UploadingFile reads: the UCrop output, or the raw path of a picked GIF.
     */
    Uri imageUri, destinationUri = null;
    /**
     * Paths from the file picker; passed back to it as the current selection and replaced with a
     * fresh list on every successful pick.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Progress dialog shown by uploadFileToServer and closed in UploadingFile.onPostExecute.
     */
    private ProgressDialog dialog;
    File compressedFile;
    /**
     * Both strings are set to "AddImage" by addWorkGalleryImageLabel. isAddImage decides whether
     * the progress dialog is dismissed and whether upload progress reaches the ring.
     */
    String process_type = "";
    String isAddImage = "";
    /**
     * Last copy made by copyFileToDownloads.
     */
    File saveFile;
    /**
     * Set by onSelectFromGalleryResult; decides whether compressImage copies the file as a GIF or
     * compresses it to JPEG.
     */
    boolean isGif = false;
    PrefManager prefManager;
    Validator validator;
    UserProfileViewModel userProfileViewModel;
    public EventBus bus;
    /**
     * file_to_send_aws holds the S3 key (the local file name) of the upload in flight; the
     * transfer listener reads it to build the nudity-check key and the public URL.
     */
    String file_to_send_aws,frommainprofile;
    /**
     * Public URL of the uploaded photo, built after a clean nudity check and sent to the
     * profile-photo endpoint.
     */
    String filepathfromaws = null;
    SnackBarUtil snackBarUtil;
    CustomLoader customLoader;

    /**
     * Request code that onRequestPermissionsResult matches for the combined camera and storage
     * request.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    String country_Name;
    /**
     * Last name suggested by the server when the typed user ID is taken.
     */
    String suggestedUserID;
    String cityname;
    String userOccupation;
    String afterresponsestatus;

    /**
     * Each flag mirrors one toggle. It is loaded from PrefManager on resume and flipped at once on
     * tap, before its request is sent, so the request carries the new value. PrefManager is only
     * written on a successful response, so after a failed request the next onResume restores the
     * stored value.
     */
    public boolean setonlinestatus = true;
    public boolean setLookingforJobStatus = false;
    public boolean setAvailabilitytoWork = false;
    public boolean setFinancialSupportStaus = false;
    public boolean setBusinessSupportstatus = false;
    public boolean setProductSellingStaus = false;

    /**
     * Holds "YES", "NO" or the literal string "null", as read from PrefManager or returned by the
     * server.
     */
    String notificationsrelationstatus;

    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * False until the first text change of the user-ID field, which onuserIDChecking skips; that
     * change is normally the one made when the stored ID is filled in.
     */
    boolean isDataPopulated = false;
    /**
     * Starts true so an unchanged ID does not block saving. getUserNameID sets it from each
     * availability response, and OpenSavemainProfileChagesDialod refuses to open the save dialog
     * while it is false.
     */
    boolean ccUserIDAvailable = true;

    /**
     * Name as loaded from the profile; onSave skips the slang check when the trimmed field still
     * equals it.
     */
    String userName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding has to happen before the validator or observer can touch views. The observer may
     * call showUserMainProfileInfo, which writes into bound fields, as soon as the LiveData holds
     * a profile.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile_main_profile_tab, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Keeps the soft keyboard closed when the screen opens, even though the first field is an
        // EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Scoped to the activity, so every fragment of the same activity gets this same view model
        // and profile LiveData.
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        // Registered with the activity as lifecycle owner, so updates arrive while the activity is
        // started. The current value, if any, is delivered right after registration.
        userProfileViewModel.getUserProfileMutableLiveData().observe(getActivity(), new Observer<UserProfile>() {
            @Override
            public void onChanged(@Nullable UserProfile userProfile) {
                showUserMainProfileInfo(userProfile);
            }
        });
        // An UploadingFile instance is created only for its methods here, never executed, so that
        // s3 exists before any upload.
        new UploadingFile().credentialsProvider();
        return view;
    }

    /**
     * Each message builds a new SnackBarUtil anchored on the scroll view; the field only keeps the
     * latest one.
     */
    private void displaySnackBarUtil(String snackbarmsg) {
        snackBarUtil = new SnackBarUtil(getActivity(), mainprofile_scrollView, snackbarmsg);
    }

    /**
     * Re-reads the toggles on every resume so values saved elsewhere are shown. Work availability
     * is loaded here rather than in initializeUserData.
     */
    @Override
    public void onResume() {
        super.onResume();
        initializeUserData();
        setAvailabilitytoWork = prefManager.getAvailabilityToWork();
        if (setAvailabilitytoWork == false) {
            workAvailabilityToggleBtn.setToggleOff(true);
        } else {
            workAvailabilityToggleBtn.setToggleOn(true);
        }


    }

    /**
     * Sets the fields and toggles of six switches from PrefManager. The stored online value is the
     * same boolean as setonlinestatus (settingstatus saves it directly), so true means the online
     * toggle is on.
     */
    private void initializeUserData() {
        setonlinestatus = prefManager.getGlobalNotificationOfflineStatus();
        if (setonlinestatus == false) {
            onlineStatusToggleBtn.setToggleOff(true);
        } else {
            onlineStatusToggleBtn.setToggleOn(true);
        }


        // Only "YES" turns the toggle on; "NO" and the string "null" turn it off, and any other
        // value leaves the toggle as it is.
        notificationsrelationstatus = prefManager.getRelationStatus();
        if (notificationsrelationstatus.equals("NO")) {
            relationshipToggleBtn.setToggleOff(true);
        } else if (notificationsrelationstatus.equals("YES")) {
            relationshipToggleBtn.setToggleOn(true);
        } else if (notificationsrelationstatus.equals("null")) {
            relationshipToggleBtn.setToggleOff(true);
        }

        setLookingforJobStatus = prefManager.getLookingForStatus();
        if (setLookingforJobStatus == false) {
            jobLookingToggleBtn.setToggleOff(true);
        } else {
            jobLookingToggleBtn.setToggleOn(true);
        }


        setFinancialSupportStaus = prefManager.getFinancialSupportStatus();
        if (setFinancialSupportStaus == false) {
            financeStatusToggleBtn.setToggleOff(true);
        } else {
            financeStatusToggleBtn.setToggleOn(true);
        }

        setBusinessSupportstatus = prefManager.getBusinessPartnerStatus();
        if (setBusinessSupportstatus == false) {
            businessStatusToggleBtn.setToggleOff(true);
        } else {
            businessStatusToggleBtn.setToggleOn(true);
        }

        setProductSellingStaus = prefManager.getProductSellingStatus();
        if (setProductSellingStaus == false) {
            productSellingToggleBtn.setToggleOff(true);
        } else {
            productSellingToggleBtn.setToggleOn(true);
        }

    }

    //this method to call when click on preferences layout
    @OnClick(R.id.tb_onlinestatus)
    public void preferences() {

        // Flips the flag, sends it, then updates the toggle and snackbar straight away without
        // waiting for the server. The response handler sets the toggle again and only then saves
        // the value.
        if (setonlinestatus == false) {
            setonlinestatus = true;
            settingstatus();
            onlineStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setonlinestatus = false;
            settingstatus();
            onlineStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));

        }

    }

    ///its used for lokking job
    @OnClick(R.id.tb_jobLookingStatus)
    public void lokkingJob() {
        // Same optimistic pattern as the online toggle: flag first, request second, toggle and
        // snackbar immediately.
        if (setLookingforJobStatus == false) {
            setLookingforJobStatus = true;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));

        } else {
            setLookingforJobStatus = false;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));

        }
    }

    ///its used for relationstatus early to save
    @OnClick(R.id.tb_relationshipStatus)
    public void relationstatus() {
        // Only "NO" switches on; any other value, including "YES" and "null", switches to "NO".
        // The server's reply can still override the value sent.
        if (notificationsrelationstatus.equals("NO")) {
            notificationsrelationstatus = "YES";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            notificationsrelationstatus = "NO";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    ///its used for availability to work
    @OnClick(R.id.tb_workAvailability)
    public void availabilitytoWork() {
        // Optimistic flip; the request is the profile-edit POST carrying only this one field.
        if (setAvailabilitytoWork == false) {
            setAvailabilitytoWork = true;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setAvailabilitytoWork = false;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    ///its used for financial status update
    @OnClick(R.id.tb_financeStatus)
    public void financeStatus() {
        // Optimistic flip of the financial-support flag before its PUT is sent.
        if (setFinancialSupportStaus == false) {
            setFinancialSupportStaus = true;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setFinancialSupportStaus = false;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    ///its used for business partner status update
    @OnClick(R.id.tb_businessStatus)
    public void setbusinessStatus() {
        // Optimistic flip of the business-partner flag before its PUT is sent.
        if (setBusinessSupportstatus == false) {
            setBusinessSupportstatus = true;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setBusinessSupportstatus = false;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    ///its used for product selling status update
    @OnClick(R.id.tb_product_selling)
    public void setSetProductSellingStaus() {
        // Optimistic flip of the product-selling flag before its PUT is sent.
        if (setProductSellingStaus == false) {
            setProductSellingStaus = true;
            updateProductSellingStatus();
            productSellingToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setProductSellingStaus = false;
            updateProductSellingStatus();
            productSellingToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    //this method sends the user's offline status to the server
    public void settingstatus() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        Uri.Builder builder = Uri.parse("https://api.backend.example/api/cc-user/setOfflineStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("offlineStatus", String.valueOf(!setonlinestatus));
        // The user type comes from PrefManager here, unlike the finance and business requests,
        // which always send "USER".
        builder.appendQueryParameter("typeof_user",prefManager.getUserType());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // An "error" key triggers logout(), and handling then continues into
                            // the success check below.
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            // getBoolean throws JSONException when "success" is missing or not
                            // boolean-like; that is caught below, so the toggle keeps its
                            // optimistic state and PrefManager is not written.
                            if (response.getBoolean("success")) {
                                if (setonlinestatus == true) {
                                    onlineStatusToggleBtn.setToggleOn(true);
                                    prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                                } else {
                                    onlineStatusToggleBtn.setToggleOff(true);
                                    prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error class to a message. NoConnectionError extends
                // NetworkError, so it already matches the first branch (same message). An error of
                // any other class leaves the message null.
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        // Arguments are initial timeout 0 ms, one retry and backoff multiplier 1.0; every Volley
        // request built in this fragment uses the same values.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    //this method to update relationstatus if "YES" or "NO"
    public void relationshipstatusUpdate() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://api.backend.example/api/cc-user/addrelationandemoji/v1";
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("relationshipStatus", notificationsrelationstatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getBoolean("success")) {
                                // The returned "data" string becomes the new state: "YES" stays
                                // on, and every other reply is stored as "NO".
                                afterresponsestatus = response.getString("data");
                                if (afterresponsestatus.equals("YES")) {
                                    notificationsrelationstatus = "YES";
                                    relationshipToggleBtn.setToggleOn(true);
                                    prefManager.setRelationStatus("YES");

                                } else {
                                    notificationsrelationstatus = "NO";
                                    relationshipToggleBtn.setToggleOff(false);
                                    prefManager.setRelationStatus("NO");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Same error mapping as settingstatus, but the message goes to a Toast rather than the
            // snackbar.
            String message = null;
            if (error instanceof NetworkError) {
                message = getActivity().getString(R.string.check_internet_connection);
            } else if (error instanceof ServerError) {
                message = getActivity().getString(R.string.server_connection);
            } else if (error instanceof AuthFailureError) {
                message = getActivity().getString(R.string.check_internet_connection);
            } else if (error instanceof ParseError) {
                message = getActivity().getString(R.string.parsing_error);
            } else if (error instanceof NoConnectionError) {
                message = getActivity().getString(R.string.check_internet_connection);
            } else if (error instanceof TimeoutError) {
                message = getActivity().getString(R.string.timeout_internet_connection);
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    //this method is to update user looking for job status
    public void lookingforJobUpdate() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        Uri.Builder builder = Uri.parse("https://api.backend.example/api/cc-user/setLookingForJobStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("lookForJobStatus", String.valueOf(setLookingforJobStatus));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            // On success the pref is set to the flag value as it stands when the
                            // response arrives.
                            if (response.getBoolean("success")) {
                                if (setLookingforJobStatus == true) {
                                    jobLookingToggleBtn.setToggleOn(true);
                                    prefManager.setLookingForStatus(setLookingforJobStatus);
                                } else {
                                    jobLookingToggleBtn.setToggleOff(true);
                                    prefManager.setLookingForStatus(setLookingforJobStatus);
                                }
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    //this method is to update user availability to work
    private void updateAvailabilitytoWork() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://api.backend.example/api/cc-user/profileedit/v1";
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("available_towork", setAvailabilitytoWork);
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // JSONObject.getString turns a boolean true into "true", so this test
                            // passes whether the server sends the flag as a boolean or as a
                            // string.
                            if (response.getString("success").equals("true")) {
                                if (setAvailabilitytoWork == true) {
                                    workAvailabilityToggleBtn.setToggleOn(true);
                                    prefManager.setAvailabilityToWork(setAvailabilitytoWork);
                                } else {
                                    workAvailabilityToggleBtn.setToggleOff(true);
                                    prefManager.setAvailabilityToWork(setAvailabilitytoWork);
                                }
                            } else {
                                // Unlike the other toggles, a refusal from the server shows the
                                // server's own message.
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    ///financial support status update
    private void updateFinanceStatus() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        Uri.Builder builder = Uri.parse("https://api.backend.example/api/cc-user/setFinancialSupportStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("financialSupportStatus", String.valueOf(setFinancialSupportStaus));
        builder.appendQueryParameter("typeof_user", "USER");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            // A successful reply saves the flag; any other reply leaves
                            // PrefManager unchanged, so the next onResume shows the stored value
                            // again.
                            if (response.getBoolean("success")) {
                                if (setFinancialSupportStaus == true) {
                                    financeStatusToggleBtn.setToggleOn(true);
                                    prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                                } else {
                                    financeStatusToggleBtn.setToggleOff(true);
                                    prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                                }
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    ///business support status update
    private void updateBusinessStatus() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        Uri.Builder builder = Uri.parse("https://api.backend.example/api/cc-user/setBusinessPartnerStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("businessPartnerStatus", String.valueOf(setBusinessSupportstatus));
        builder.appendQueryParameter("typeof_user", "USER");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            if (response.getBoolean("success")) {
                                if (setBusinessSupportstatus == true) {
                                    businessStatusToggleBtn.setToggleOn(true);
                                    prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                                } else {
                                    businessStatusToggleBtn.setToggleOff(true);
                                    prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                                }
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    ///product selling status update
    private void updateProductSellingStatus() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        Uri.Builder builder = Uri.parse("https://api.backend.example/api/cc-user/productsalestatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("productSaleStatus", String.valueOf(setProductSellingStaus));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            if (response.getBoolean("success")) {
                                if (setProductSellingStaus == true) {
                                    productSellingToggleBtn.setToggleOn(true);
                                    prefManager.setProductSellingStatus(setProductSellingStaus);
                                } else {
                                    productSellingToggleBtn.setToggleOff(true);
                                    prefManager.setProductSellingStatus(setProductSellingStaus);
                                }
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    ///opens the theme selection screen
    @OnClick(R.id.theme_name_tv)
    public void onThemesClicked() {
        Intent intent = new Intent(getActivity(), ThemeSelectionActivity.class);
        intent.putExtra("selectedThemeUrl", selectedThemeUrl);
        startActivity(intent);
    }

    ///bind data to visible female or male action in layout
    @OnClick(R.id.cn_female)
    public void femaleClicked() {
        femalecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_filled_colorblue));
        malecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_border_with_grey));
        femaletxt.setTextColor(getResources().getColor(R.color.colorWhite));
        maletxt.setTextColor(getResources().getColor(R.color.colorGrey));
        genederClicked = "Female";


    }

    /**
     * Mirror of femaleClicked: highlights the male button and sets genederClicked to "Male".
     */
    @OnClick(R.id.cn_male)
    public void maleClicked() {
        malecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_filled_colorblue));
        femalecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_border_with_grey));
        maletxt.setTextColor(getResources().getColor(R.color.colorWhite));
        femaletxt.setTextColor(getResources().getColor(R.color.colorGrey));
        genederClicked = "Male";

    }

    ///opens the nationality list dialog
    @OnClick(R.id.et_nationality_residence)
    public void selectNationality() {
        NationalityListDialog dialog = new NationalityListDialog(getActivity(), this, nationalityId);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    ///opens the country of residence dialog
    @OnClick(R.id.et_country_residence)
    public void selectCountry() {
        // The pick comes back through countryofresidenceNextClicked, which also empties the city.
        CountryofresidenceDialog dialog = new CountryofresidenceDialog(getActivity(), this, country_NameId);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    ///opens the city list dialog for the selected country
    @OnClick(R.id.et_city_residence)
    public void selectCity() {
        if (country_Name != null) {
            CityListDialog dialog = new CityListDialog(getActivity(), this, country_NameId, country_Name, cityNameId);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.countryName));
        }
    }

    ///opens the occupation list dialog
    @OnClick(R.id.et_occupation_residence)
    public void selectOccupation() {
        // The true argument is passed as given to OccupationListDialog; the pick comes back
        // through occupationNextClicked.
        OccupationListDialog dialog = new OccupationListDialog(getActivity(), this, true, user_occupationid);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    ///function for next click after selected nationality data through nationality list dialog
    @Override
    public void nationalityNextClicked(Country nationality) {
        // Setting the error to null removes any icon left by onValidationFailed.
        nationalityId = nationality.getNationalityID();
        nationalityName = nationality.getNationalityname();
        nationalityTxt.setText(nationalityName);
        nationalityTxt.setError(null);

    }

    ///function for next click after selected city data through city list dialog
    @Override
    public void cityNextClicked(City selectedCityName) {
        // Stores the city id and name for the save request and clears the validation error icon.
        cityNameId = selectedCityName.getCityID();
        cityname = selectedCityName.getCityname();
        cityTxt.setText(cityname);
        cityTxt.setError(null);
    }

    ///function for next click after selected occupation data through occupation list dialog
    @Override
    public void occupationNextClicked(Occupation selectedoccupationtxtView) {
        // Stores the occupation id and name; the name is what the field shows and the id is what
        // the save request sends.
        user_occupationid = selectedoccupationtxtView.getOccupationID();
        userOccupation = selectedoccupationtxtView.getOccupationname();
        occupationTxt.setText(userOccupation);
        occupationTxt.setError(null);
    }

    /**
     * The empty callbacks below belong to RegistrationListener or the two dialog listeners; this
     * tab only uses the nationality, city, occupation and country-of-residence results.
     */
    @Override
    public void experiencenextClicked(Experience selectedexperience) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> selectedLanguagename) {

    }

    @Override
    public void industryNextClicked(Industry selectedindustry) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedSkillName) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> selectedHobbies) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome selectedAnualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange selectedEmprange) {

    }

    @Override
    public void currencyNextClicked(CurrencyName selectedEmprange) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCloseClicked() {

    }

    ///function for next click after selected Country of residence data through country of residence list dialog
    @Override
    public void countryofresidenceNextClicked(CountryName selectedcountryofresidence) {
        // Besides storing the country, this empties the city text so the city shown never comes
        // from a previously picked country.
        country_NameId = selectedcountryofresidence.getCountryID();
        country_Name = selectedcountryofresidence.getCountryname();
        contryTxt.setText(country_Name);
        cityTxt.setText("");
        contryTxt.setError(null);
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> selectedcountries) {

    }


    ///validates the main profile fields before saving
    @OnClick(R.id.btn_mainprofileinfo_save)
    public void onSavemainProfiledata() {
        // Whitespace-only input is written back as an empty string so @NotEmpty fails on it;
        // non-blank input is left untrimmed in the field. Example: "   " becomes "" and validation
        // reports the field.
        String username = usernameTxt.getText().toString().trim();
        if (username.equals("")) {
            usernameTxt.setText(username);
        }

        String userid = userIDtxt.getText().toString().trim();
        if (userid.equals("")) {
            userIDtxt.setText(userid);
        }
        String age = ageTxt.getText().toString().trim();
        if (age.equals("")) {
            ageTxt.setText(age);
        }
        // Saripaar checks the annotated fields and then calls onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }


    ///Validator for edittext function
    @Override
    public void onValidationSucceeded() {
        OpenSavemainProfileChagesDialod();

    }

    ///this method to open save profile changes dialog fragment
    private void OpenSavemainProfileChagesDialod() {
        // Blocks saving while the last availability reply said the user ID is taken.
        if (ccUserIDAvailable) {
            // SaveChangesDialog reports back through onSave.
            SaveChangesDialog dialog = new SaveChangesDialog(getActivity(), this, "frommainprofile");
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }else {
            Toast.makeText(getActivity(), "Please choose unique User ID", Toast.LENGTH_LONG).show();
        }
    }

    //Validator for edittext function
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText is tested before TextView because EditText is a subclass of TextView; views of
        // neither kind get a snackbar instead of an inline error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                Drawable drawable = getResources().getDrawable(R.drawable.error_icon);
                // Bounds give the error icon 36 by 47 pixels (from -10 to 26 across, 3 to 50
                // down), moved 10 pixels to the left of the view's usual position.
                drawable.setBounds(new Rect(-10, 3, 26, 50));
                ((EditText) view).setError(message, drawable);
            } else if (view instanceof TextView) {
                Drawable drawable = getResources().getDrawable(R.drawable.error_icon);
                drawable.setBounds(new Rect(-10, 3, 26, 50));
                ((TextView) view).setError(message, drawable);
            } else {
                displaySnackBarUtil(message);
            }
        }

    }

    @Override
    public void onSave(String success) {
        // Only the "success" reply proceeds. An unchanged name, compared after trimming both
        // sides, saves at once; example: loaded "Sam" and field " Sam " match, so no slang request
        // is sent.
        if (success.equals("success")) {
            if (userName.trim().equals(usernameTxt.getText().toString().trim())) {
                sendEditprofileData();
            }else {
                validateSlangWords();
            }
        }
    }

    public void validateSlangWords() {
        // The loader cannot be cancelled, so the user waits for the reply.
        customLoader = new CustomLoader(getActivity(), getResources().getString(R.string.validating_details));
        customLoader.setCancelable(false);
        customLoader.show();
        // The name is URL-encoded so spaces and symbols survive as one query value.
        String url = "https://api.backend.example/api/cc-admin/slangword?slangName=" + Uri.encode(usernameTxt.getText().toString().trim());
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                customLoader.dismiss();
                try {
                    // "true" here means the name contains a restricted word and saving stops; any
                    // other value continues to sendEditprofileData.
                    if (response.getString("success").equals("true")) {
                        displaySnackBarUtil("Your name contains restricted key words. Please change name.");
                    } else {
                        sendEditprofileData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure only the loader closes; nothing is saved and no message is shown.
                customLoader.dismiss();
            }
        });
    }

    public void setEditedProfileData() {
        UserProfile userProfile = new UserProfile();
        userProfile.setUser_Name(usernameTxt.getText().toString());
        userProfile.setUser_occupationname(occupationTxt.toString());
        // Flags the shared view model as coming from a profile edit.
        userProfileViewModel.setIsFromMyProfileEdit(true);
    }

    ///this method to set the userprofile main details from USerprofile pojo class
    private void showUserMainProfileInfo(UserProfile userProfile) {
        // Each field is copied only when it is neither null nor the literal string "null", so a
        // missing value leaves the view's current text as it is.
        if (userProfile.getUser_Email() != null && !userProfile.getUser_Email().equals("null")) {
            et_emailedit.setText(userProfile.getUser_Email());
        }
        if (userProfile.getUser_Mobileno() != null && !userProfile.getUser_Mobileno().equals("null")) {
            mobilenotxt.setText(userProfile.getUser_Mobileno());
        }
        if (userProfile.getUser_Name() != null && !userProfile.getUser_Name().equals("null")) {
            usernameTxt.setText(userProfile.getUser_Name());
            // Kept so onSave can tell whether the name was changed.
            userName = userProfile.getUser_Name();
        }
        if (userProfile.getCcUserID() != null && !userProfile.getCcUserID().equals("null")) {
            userIDtxt.setText(userProfile.getCcUserID());
        }


        if (userProfile.getUser_Countryofresidencename() != null && !userProfile.getUser_Countryofresidencename().equals("null")) {
            contryTxt.setText(userProfile.getUser_Countryofresidencename());
            // Name and id are copied together so selectCity can work before the user opens the
            // country dialog.
            country_Name = userProfile.getUser_Countryofresidencename();
            country_NameId = userProfile.getUser_Countryofresidence();
        }
        if (userProfile.getCityname() != null && !userProfile.getCityname().equals("null")) {
            cityTxt.setText(userProfile.getCityname());
            cityNameId = userProfile.getUser_Cityofresidence();
        }

        if (userProfile.getUser_Nationalityname() != null && !userProfile.getUser_Nationalityname().equals("null")) {
            nationalityTxt.setText(userProfile.getUser_Nationalityname());
        }

        if (userProfile.getUser_occupationname() != null && !userProfile.getUser_occupationname().equals("null")) {
            occupationTxt.setText(userProfile.getUser_occupationname());
        }

        // The photo comes from the URL stored in PrefManager, not from userProfile.
        loadProfilePhoto();

        // Age is written without the null checks the other fields use.
        ageTxt.setText(String.valueOf(userProfile.getUser_Age()));
        if (userProfile.getUser_Gender() != null && !userProfile.getUser_Gender().equals("null")) {
            // Only the exact value "Male" selects male; any other value that is not null or "null"
            // selects female. genederClicked is not set here.
            if (userProfile.getUser_Gender().equals("Male")) {
                malecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_filled_colorblue));
                femalecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_border_with_grey));
                femaletxt.setTextColor(getResources().getColor(R.color.colorGrey));
                maletxt.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                femalecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_filled_colorblue));
                malecn_layout.setBackground(getResources().getDrawable(R.drawable.rounded_border_with_grey));
                femaletxt.setTextColor(getResources().getColor(R.color.colorWhite));
                maletxt.setTextColor(getResources().getColor(R.color.colorGrey));
            }
        }


    }

    private void loadProfilePhoto() {
        // A URL ending in "gif" is loaded with asGif so it animates; everything else is loaded as
        // a still image. Both show the avatar placeholder while loading.
        if (prefManager.getUser_profile_pic().endsWith("gif")) {
            GlideApp.with(getActivity())
                    .asGif()
                    .load(prefManager.getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(profileImg);
        } else {

            GlideApp.with(getActivity()).load(prefManager.getUser_profile_pic()).fitCenter().placeholder(R.drawable.avatar).into(profileImg);
        }
    }

    ////this method to open camera and galary option dialog
    @OnClick({R.id.img_camera, R.id.Im_image_profile})
    public void addWorkGalleryImageLabel() {
        process_type = "AddImage";
        isAddImage = "AddImage";
        getpermission();

    }

    ///permission checking
    public void getpermission() {
        // Only storage permission is tested. If it is missing, camera and storage are requested
        // together; if it is granted, the menu opens without checking the camera permission here.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }

    //permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The grant array follows the order of the request, so index 0 is CAMERA and index 1 is
        // WRITE_EXTERNAL_STORAGE. The length checks treat the empty arrays of an interrupted
        // request as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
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
     * Picks are told apart by comparing the tapped label with the same string resources, and the
     * chosen label is stored in userChoosenTask.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // When Utilities.checkPermission returns false, neither the camera nor the picker
                // is started from here.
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

////this method opens the camera to take a photo

    private void cameraIntent() {
        // The camera writes to the URI in EXTRA_OUTPUT, so the full image ends up in that file and
        // onCaptureImageResult reads imageUri instead of the returned Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = null;
        try {
            photo = createTemporaryFile("picture", ".jpg");
            // The temporary file only reserves a unique path; it is deleted so the camera app can
            // create it fresh. If createTemporaryFile returned null, this call throws, and the
            // catch below shows the SD-card message and stops.
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        // The authority is the package name plus ".provider", which has to match the FileProvider
        // declared for the app.
        imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Creates a hidden ".temp" directory at the external-storage root if needed. createTempFile
     * puts random digits between prefix and suffix, for example "picture123.jpg". Returns null
     * when the file cannot be created.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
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
     * The picker is given photoPaths as the current selection.
     */
    public void galleryIntent() {
        // One image at most, GIFs allowed, videos and documents off. The result comes back through
        // onActivityResult with request code FilePickerBuilder.REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .enableDocSupport(false)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .pickPhoto(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera, picker or crop does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                // A new list replaces the old one before the picker's SELECTED_PHOTOS are copied
                // in.
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped image in the cache directory becomes destinationUri and is uploaded
                // right away.
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());
            }
        }
    }

    //THIS METHOD IS USED FOR SELECTED FROM SELECT FROM GALLERY
    private void onSelectFromGalleryResult(Intent data) {
        // Only the first path is used, since the picker allows one image. The "gif" suffix test is
        // case-sensitive: a file ending in "GIF" goes through the cropper.
        if (photoPaths.size() > 0) {
            File file = new File(photoPaths.get(0));
            if (file.getName().endsWith("gif")) {
                // A GIF skips cropping. Its plain path is wrapped in a Uri, and compressImage
                // reads it back with getPath().
                destinationUri = Uri.parse(file.getAbsolutePath());
                isGif = true;
                uploadFileToServer();
            } else {
                isGif = false;
                openUCropper(file);
            }
        }
    }

    public void openUCropper(File file) {
        // The crop output is always "selectedImage.png" in the app cache directory, so each crop
        // replaces the last one. This overload sets no aspect ratio.
        String destinationFileName = "selectedImage";
        destinationFileName += ".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName))).withOptions(options).start(getActivity(), this, UCrop.REQUEST_CROP);
    }

    //THIS METHOD IS USED FOR OPENING U CROPPER LIBRARY BY TAKING IMAGE FROM CAMERA
    public void openUCropper(Uri imagePath) {
        String destinationFileName = "selectedImage";
        destinationFileName += ".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        options.setFreeStyleCropEnabled(false);
        options.withAspectRatio(1, 1);

        UCrop.of(imagePath, Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName))).withOptions(options).start(getActivity(), this, UCrop.REQUEST_CROP);
    }

    private void onCaptureImageResult(Intent data) {
        // The returned Intent is ignored; the crop starts from imageUri, which cameraIntent set
        // before launching the camera.
        openUCropper(imageUri);
    }

    public void uploadFileToServer() {
        // The dialog is stored in a field because UploadingFile.onPostExecute dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.show();
        // A fresh task is created each time, since an AsyncTask instance can only be executed
        // once.
        new UploadingFile().execute();
    }


    /**
     * Inner class so it can read and write the fragment's upload fields (destinationUri, isGif,
     * s3, transferUtility, file_to_send_aws). It is also used without execute in onCreateView just
     * to create the S3 client.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // This runs once doInBackground has returned. For a JPEG, compression and upload go on
            // afterwards in their own task, so the dialog closes early and the progress ring shows
            // the rest.
            if (isAddImage.equals("AddImage")) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }

        }

        @Override
        protected String doInBackground(String... strings) {

            // Any exception from copying or starting the upload is printed and swallowed; the task
            // always returns null.
            try {
                if (destinationUri != null) {
                    compressImage(destinationUri);;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        public void compressImage(Uri destinationUri) {

            File compressFile = new File(destinationUri.getPath());
            if (isGif) {
                // A GIF is copied to the public Pictures directory under a random UUID name ending
                // in "_203.gif", and that copy is uploaded unchanged.
                String filename= UUID.randomUUID().toString()+"_203.gif";
                File gifFilePath = new File(filename);
                try {
                    gifFilePath= copyFileToPictures(compressFile,filename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("compressImage","GIF FILE UPLOADING>");
                upload(gifFilePath);

            }else {
                // Non-GIF images are copied first, then compressed in a second task. Its
                // onPostExecute uploads the result or, on null, stops without uploading.
                ImageCompressionAsyncTask imageCompressionAsyncTask  = new ImageCompressionAsyncTask() {
                    @Override
                    protected void onPostExecute(String s) {
                        if (s == null) {
                            return;
                        }
                        compressedFile = new File(s);
                        upload(compressedFile);
                    }
                };
                try {
                    // Started from this task's background thread. Under the default serial
                    // executor it begins only after this doInBackground returns, and its
                    // onPostExecute runs on the main thread.
                    imageCompressionAsyncTask.execute(copyFileToDownloads(destinationUri).getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Copies the image into the public Pictures directory under a name built from the current
         * time in milliseconds and the user ID. Example: time 123456 and user "u1" give
         * "123456_u1.jpeg", or ".gif" when isGif is set.
         */
        private File copyFileToDownloads(Uri imageUri) throws Exception{
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String fileExtension =".jpeg";
            String fileName = "file";
            if (isGif) {
                fileExtension=".gif";
            }else {
                fileExtension=".jpeg";
            }
            fileName=String.format("%d_%s",
                    Calendar.getInstance().getTimeInMillis(),prefManager.getUserid())+fileExtension;
            Log.e("FILE_NAME",fileName);
            saveFile =new File(downloadsDirectoryPath,fileName);
            FileInputStream in = new FileInputStream(new File(imageUri.getPath()));
            FileOutputStream out = new FileOutputStream(saveFile);
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            // Copies the whole source with a single channel transfer from offset 0 to the source
            // size.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            in.close();
            out.close();
            Log.e("SAVE_FILE",saveFile.getAbsolutePath());
            return saveFile;

        }

        /**
         * Same copy as copyFileToDownloads but under the caller's file name.
         */
        private File copyFileToPictures(File sourceFile,String filename)throws Exception {
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();
            Log.e("FILE_NAME",filename);
            File destinationFile =new File(downloadsDirectoryPath,filename);
            FileInputStream in = new FileInputStream(sourceFile);
            FileOutputStream out = new FileOutputStream(destinationFile);
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            in.close();
            out.close();
            return destinationFile;
        }

        /**
         * Stores the bitmap in the shared MediaStore gallery with the title "Title" and returns
         * the URI string it reports.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Reads the file-system path from the DATA column of the first row the content resolver
         * returns for the URI.
         */
        public String getRealPathFromURI(Uri uri) {
            Context context = getActivity();
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            return path;

        }

        private void upload(final File finalFile) {
            // Posted to the UI thread because the GIF path calls upload from the background
            // thread; the local file is previewed and the ring reset to 0 before the transfer
            // starts.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GlideApp.with(getActivity()).load(finalFile).fitCenter().into(profileImg);
                    profileProgressBar.setVisibility(View.VISIBLE);
                    profileProgressBar.setProgress(0);
                }
            });
            String filename = finalFile.getName();
            // The local file name becomes the S3 key and is remembered for the transfer listener.
            file_to_send_aws = filename;
            douploadtoawsserver(finalFile, filename);

        }

        /**
         * Expects a decimal integer string such as "40", which is shown as text and also set as
         * the ring's progress.
         */
        public void setProgress(final String progress) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    profileProgressBar.setVisibility(View.VISIBLE);
                    uploadPercentageTv.setText(progress);
                    profileProgressBar.setProgress(Integer.parseInt(progress));
                }
            });

        }


        public void douploadtoawsserver(File finalFile, String finalFilename) {

            Log.e("IMAGE_PATH",finalFile.getAbsolutePath());

            // The credentials and client are rebuilt before every upload, then the TransferUtility
            // is built from them; setTransferUtility needs s3 to be set first.
            credentialsProvider();
            setTransferUtility();
            // The bucket comes from GetS3BucketName for profile images and the key is the file
            // name; upload returns an observer straight away while the transfer runs on.
            transferObsserver = transferUtility.upload(GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE), finalFilename, finalFile);
            transferObserverListener(transferObsserver);
        }

        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
            s3 = AmazonRelated.s3Client(credentialsProvider);
            // The region set here is also written into the public URL built after upload, so the
            // two have to agree.
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        public void credentialsProvider() {
            // Cognito caching provider for the identity pool and region; setAmazonS3Client stores
            // the resulting client in the fragment's s3 field.
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getActivity(),
                    "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.AP_SOUTH_1); // Region
            setAmazonS3Client(credentialsProvider);
        }

        public void setTransferUtility() {

            // Binds the TransferUtility to the current s3 client and the activity.
            transferUtility = new TransferUtility(s3, getActivity());
        }

        public void transferObserverListener(TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {

                    System.out.println("onStateChanged");
                    // Compares the state's name, which equals TransferState.COMPLETED; every other
                    // state, including failure, is ignored here.
                    if (String.valueOf(state).equals("COMPLETED")) {
                            new NudityCheckAsync() {
                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    // A true result hides the ring, shows the rejection message
                                    // and reloads the stored photo over the local preview; the new
                                    // URL is never sent to the server.
                                    if (aBoolean) {
                                        Log.e("NUDE_CONTENT","YES");
                                        profileProgressBar.setVisibility(View.GONE);
                                        displaySnackBarUtil("Your profile picture has objectionable content.Sorry we can't update at this time.");
                                        loadProfilePhoto();
                                    } else {
                                        // The public URL is the regional S3 host, the bucket and
                                        // the key. Example: bucket "b" and key "k.jpg" give a URL
                                        // ending in "/b/k.jpg".
                                        filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE)) + file_to_send_aws;

                                        profileProgressBar.setVisibility(View.GONE);
                                        calltoservertouploadphoto(filepathfromaws);
                                    }

                                }
                            }.execute("cc-filestore","profile/"+file_to_send_aws);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Multiplying before dividing keeps whole-number precision: 1023 of 2048 bytes
                    // gives 102300 / 2048 = 49, whereas dividing first would give 0.
                    int progress = (int) ((bytesCurrent * 100) / bytesTotal);

                    LoggerHelper.e("status", "percentage" + progress);
                    // Progress only reaches the ring for uploads started by the add-image flow.
                    if (isAddImage.equals("AddImage")) {
                        profileProgressBar.setProgress(progress);
                    }

                }

                @Override
                public void onError(int id, Exception ex) {
                }
            });
        }

        /**
         * Stores the uploaded photo URL on the server with a PUT of userID and
         * user_profilephoto_Url.
         */
        public void calltoservertouploadphoto(final String filename) {
            Log.e("Final Path",filename);
            final RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
            JSONObject jsonObject = new JSONObject();
            String url = "https://api.backend.example/api/cc-user/profilephoto/v1";
            try {
                jsonObject.put("userID", prefManager.getUserid());
                jsonObject.put("user_profilephoto_Url", filename);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.PUT, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.has("error")) {
                                    logout();
                                }
                                if (response.getString("success").equals("true")) {
                                    // The toast is skipped when the fragment is no longer
                                    // attached, since there is no activity to show it in.
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "Profile Picture Updated Successfully", Toast.LENGTH_SHORT).show();
                                    }
                                    prefManager.setProfilePicChanged(true);
                                    hideFileUploadLayout();
                                    prefManager.setProfileEditStatus(true);
                                    // Saving the URL makes later loadProfilePhoto calls show the
                                    // new photo.
                                    prefManager.setUser_profile_pic(filename);
                                    System.out.println("After Uploading img testing" + filename);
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
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                    return headers;
                }

            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        }

        /**
         * Shows the given path as the profile image and stores it as the current profile picture;
         * any exception is dropped.
         */
        public void uploadedeImage(String deleteimagePath) {
            try {
                GlideApp.with(getActivity()).load(deleteimagePath).fitCenter().placeholder(R.drawable.avatar).into(profileImg);
                prefManager.setUser_profile_pic(deleteimagePath);

            } catch (Exception e) {
            }
        }


        public void hideFileUploadLayout() {
        }

        /**
         * Abstract so each caller supplies onPostExecute, which gets the compressed file path or
         * null.
         */
        public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                // Raises the priority of the pooled worker thread, which keeps that priority for
                // later tasks run on it.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // A missing or null path returns null, and the caller then stops without
                // uploading.
                if (params.length == 0 || params[0] == null)
                    return null;

                try {
                    // The output goes to the public Pictures directory as JPEG at quality 75,
                    // limited to 640 by 480, and is named with the user ID, an underscore and a
                    // random UUID ending in "_203.jpg".
                    String filename= UUID.randomUUID().toString()+"_203.jpg";
                    String filePath = new Compressor(getActivity())
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(new File(params[0]),prefManager.getUserid()+"_"+filename).getAbsolutePath();
                    return filePath;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected abstract void onPostExecute(String imageKey);


        }
    }

    @OnTextChanged(R.id.et_userIDedit)
    public void onuserIDChecking() {
        String userIDstring = userIDtxt.getText().toString().trim();
        // The first text change is skipped and only sets the flag, so filling in the stored ID
        // does not send an availability request.
        if (!isDataPopulated) {
            isDataPopulated = true;
            return;
        }
        // More than 2 characters matches the @Length minimum of 3; shorter input hides both labels
        // without asking the server and leaves ccUserIDAvailable unchanged.
        if (userIDstring.length() > 2) {
            userIDtxt.requestFocus();
            getUserNameID();
        } else {
            IDavailable.setVisibility(View.GONE);
            IDNotavailaible.setVisibility(View.GONE);
        }
    }

    ///check user id is unique or not
    public void getUserNameID() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        Uri.Builder builder =Uri.parse("https://api.backend.example/api/cc-admin/suggestedNames").buildUpon();
        builder.appendQueryParameter("ccUserID",userIDtxt.getText().toString().trim());
        builder.appendQueryParameter("userName",usernameTxt.getText().toString().trim());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                IDavailable.setVisibility(View.VISIBLE);
                                IDNotavailaible.setVisibility(View.GONE);
                                ccUserIDAvailable = true;
                            } else {
                                // The flag is cleared before "data" is read, so even when reading
                                // "data" throws the ID still counts as unavailable.
                                ccUserIDAvailable = false;
                                suggestedUserID = response.getString("data");
                                // A suggestion is shown only when "data" is neither null nor the
                                // string "null".
                                if (suggestedUserID != null && !suggestedUserID.equals("null")) {
                                    suggestedUserid.setVisibility(View.VISIBLE);
                                    suggestedUserid.setText(suggestedUserID);
                                } else {
                                    suggestedUserid.setVisibility(View.GONE);
                                }
                                IDNotavailaible.setVisibility(View.VISIBLE);
                                IDavailable.setVisibility(View.GONE);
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
                    message = getActivity().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getActivity().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getActivity().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getActivity().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getActivity().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getActivity().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    ///send all details to update user edit details
    public void sendEditprofileData() {
        // The loader cannot be cancelled and is closed in both callbacks.
        customLoader = new CustomLoader(getActivity(), getResources().getString(R.string.updating_profile));
        customLoader.setCancelable(false);
        customLoader.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Name", usernameTxt.getText().toString().trim());
            jsonObject.put("ccUserID", userIDtxt.getText().toString().trim());
            jsonObject.put("user_Mobileno", mobilenotxt.getText());
            jsonObject.put("user_Gender", genederClicked);

            // Android's JSONObject.put drops the key when the value is null, so ids and names
            // never set by a dialog are left out of the body rather than sent as null.
            jsonObject.put("user_Nationalityname", nationalityName);
            jsonObject.put("user_Nationality", nationalityId);
            jsonObject.put("user_Cityofresidence", cityNameId);
            jsonObject.put("cityname", cityTxt.getText());
            jsonObject.put("user_Countryofresidencename", contryTxt.getText());
            jsonObject.put("user_Countryofresidence", country_NameId);

            jsonObject.put("user_occupationname", occupationTxt.getText());
            jsonObject.put("user_occupationid", user_occupationid);

            // user_Age is sent as a number; @Pattern lets only digits through.
            jsonObject.put("user_Age", Integer.parseInt(String.valueOf(ageTxt.getText()).trim()));
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("PROFILE_INFO", jsonObject.toString());
        ApiService.getInstance().postRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    customLoader.dismiss();

                    if (response.getString("success").equals("true")) {
                        // On success the name, occupation and city are saved to PrefManager before
                        // the host activity is closed.
                        prefManager.setProfileEditStatus(true);
                        prefManager.setName(usernameTxt.getText().toString().trim());
                        prefManager.setOccupationName(String.valueOf(occupationTxt.getText()));
                        prefManager.setSelectedCityName(String.valueOf(cityTxt.getText()));
                        getActivity().finish();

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
                String message = null;
                // Same class-to-message mapping as the Volley requests, applied to whatever
                // exception ApiService reports.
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
        }, "https://api.backend.example/api/cc-user/profileedit/v1");

    }

    ///open Sign Up info Dialog
    @OnClick(R.id.img_info)
    public void onInfoClicked() {
        // The dialog reports back through onCloseClicked, which does nothing here.
        SignUpInfoDialog dialog = new SignUpInfoDialog(getActivity(), this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void logout() {
    }


}
