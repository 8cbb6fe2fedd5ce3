/*
 * Collects the rest of a new user's sign-up details: a display name, a unique user ID, a city of
 * residence and an optional profile picture. It then registers the account and opens the home
 * screen. A picture comes from the camera or the file picker and is cropped with UCrop, except
 * GIFs, which skip cropping. It is then copied and compressed into the public Pictures directory
 * in the background, uploaded to S3 through TransferUtility, and checked by NudityCheckAsync.
 * Typing a user ID asks the server whether it is free, and the Next button runs Saripaar
 * validation, then a restricted-word check on the name, then registration. All of these steps talk
 * through activity fields, so registration sends whatever city, ID availability and picture URL
 * the latest finished callback left.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListFromDialCodeDialog;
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
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.CustomJsonObjectRequest;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.NudityCheckAsync;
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
import com.yalantis.ucrop.UCrop;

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
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the city dialog's RegistrationListener, the Saripaar ValidationListener and the info
 * dialog's listener. Of the many selection callbacks it must implement, only cityNextClicked has a
 * body.
 */
public class SignUpUserDetailsActivity extends AppCompatActivity implements RegistrationListener, Validator.ValidationListener,
        SignUpInfoDialog.SignupInfolistener {
    /**
     * Shows the local file while it uploads, the avatar drawable after a rejected picture, and the
     * server URL once uploadedeImage runs.
     */
    @BindView(R.id.photoimageView)
    CircleImageView uploadphotoCircular;
    @BindView(R.id.img_info)
    ImageView img_info;

    @BindView(R.id.auth_loader)
    ProgressBar authLoader;

    /**
     * Made visible by onCityTextChange once both a city and a name exist. showLoader and
     * hideLoader swap it with authLoader while registration is in flight.
     */
    @BindView(R.id.next_btn)
    ImageButton registerBtn;

    @BindView(R.id.auth_layout)
    ConstraintLayout registrationActivity;

    /**
     * Holds the alternative ID the server suggests when the typed one is taken; getUserNameID
     * shows or hides it.
     */
    @BindView(R.id.tv_suggestedUserid)
    TextView suggestedUserid;
    /**
     * getUserNameID keeps this label and IDNotavailaible mutually exclusive, and onuserIDCheck
     * hides both for IDs of two characters or fewer.
     */
    @BindView(R.id.tv_IDavailable)
    TextView IDavailable;
    @BindView(R.id.tv_IDNotavailaible)
    TextView IDNotavailaible;

    /**
     * Reset to 0 when an upload starts and fed whole percentages by onProgressChanged. It is
     * hidden after the content check finishes or when the transfer reports an error.
     */
    @BindView(R.id.profile_progress)
    RingProgressBar profileProgressBar;
    /**
     * Request code for the system permission dialog started by getpermission;
     * onRequestPermissionsResult reacts to this code alone.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    private String userChoosenTask;
    /**
     * FileProvider URI given to the camera as EXTRA_OUTPUT. The camera writes the photo here, so
     * onCaptureImageResult crops from this URI rather than from the returned intent.
     */
    Uri imageUri;
    PrefManager prefManager;
    /**
     * Saripaar checks these annotations when validator.validate() runs. The trimmed text is also
     * the name sent to the restricted-word check and to registration.
     */
    @BindView(R.id.name_et)
    @NotEmpty
    @Length(min = 3, message = "Please enter minimum 3 characters")
    EditText username;

    /**
     * Each change is sent to the availability check once the trimmed text is longer than two
     * characters, and the trimmed text becomes ccUserID at registration.
     */
    @BindView(R.id.userid_et)
    @NotEmpty
    @Length(min = 3, message = "Please enter minimum 3 characters")
    EditText useridName;
    /**
     * Set to "AddImage" by sendMedia. Upload progress updates and the closing of the wait dialog
     * both test for this exact value.
     */
    String isAddImage = "";
    /**
     * Passed back to the picker as its preselected files and replaced by each picker result; only
     * the first entry is used.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    @BindView(R.id.city_residence_tv)
    @NotEmpty
    TextView cityResidenceTv;

    @BindView(R.id.imagecamera)
    ImageView imagecamera;


    Validator validator;
    /**
     * The image to upload: UCrop's cropped output, or the raw path of a picked GIF. compressImage
     * reads it through getPath().
     */
    Uri destinationUri = null;
    /**
     * Chooses the upload branch in compressImage: GIFs are copied unchanged, and everything else
     * is compressed to JPEG.
     */
    boolean isGif = false;
    AmazonRelated amazonRelated;
    /**
     * Rebuilt for every upload by setTransferUtility, from the S3 client that credentialsProvider
     * creates just before.
     */
    TransferUtility transferUtility;
    File saveFile;

    String process_type = "";
    AmazonS3 s3;
    TransferObserver transferObsserver;
    /**
     * Taken from the launching intent and passed to the city dialog, which lists cities for it.
     */
    String dialCode;
    /**
     * Starts as the intent's country name and is overwritten by the selected city's country in
     * cityNextClicked.
     */
    String selectedCountryName;
    String selectedCountryOfResidenceID;
    /**
     * Stays null until an uploaded picture passes the content check, and is reset to null when one
     * is flagged. continueClicked sends a photo URL only while this is non-null.
     */
    String filepathfromaws = null;
    /**
     * The S3 object key, which is the bare file name of the uploaded file. It is reused to build
     * the public URL and the key checked for objectionable content.
     */
    String file_to_send_aws;
    File destination;
    File compressedFile;
    Bitmap bm = null;
    String typeof_user;
    /**
     * Sent unchanged as showProfileStatus in the registration body.
     */
    String shareProfileVal = "on";
    /**
     * Starts as an empty string in onCreate, so the length test in onCityTextChange and the dialog
     * argument have a value before any city is chosen.
     */
    String selectedcityId;
    String selectedcityName;
    /**
     * Starts true and is changed only by getUserNameID responses. A failed availability request
     * leaves the previous value, which onValidationSucceeded then relies on.
     */
    boolean ccUserIDAvailable = true;
    String suggestedUserID;
    SnackBarUtil snackBarUtil;

    /**
     * The order matters here. The locale is applied before setContentView, so inflated layouts use
     * the chosen language. requestWindowFeature must also run before any content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any stored value other than "on" forces day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_signup_user_details);
        // Views are bound before the Validator is created, because Saripaar reads the annotated
        // view fields of this activity.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Expects "countryName" and "dialCode" extras; without any extras getExtras() returns null
        // and the next line throws.
        Bundle bundle = getIntent().getExtras();
        selectedCountryName = bundle.getString("countryName");
        dialCode = bundle.getString("dialCode");
        typeof_user = "USER";

        // Registers keyboard-hiding touch listeners across the whole view tree under the root
        // layout.
        setupUI(registrationActivity);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        selectedcityId = "";
        selectedcityName = "";
    }


    /**
     * Each message builds a new SnackBarUtil attached to the root layout, and only the latest one
     * is kept in the field.
     */
    private void displaySnackBarUtil(String description) {
        snackBarUtil = new SnackBarUtil(this, registrationActivity, description);
    }


    /**
     * Builds a Locale from the stored language code, sets it as the process default, and writes it
     * into the resources' current configuration so later string lookups use it.
     */
    public void applyLanguage() {
        Locale myLocale_ar = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale_ar);
        Configuration config_ar = new Configuration();
        config_ar.locale = myLocale_ar;
        // Update the locale of the current configuration
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = myLocale_ar;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Walks the view tree depth first. Every view that is not an EditText, containers included,
     * gets a listener that hides the soft keyboard on touch, and children of a ViewGroup are
     * visited the same way.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work after the keyboard is hidden.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK removes the sign-up screens from the back stack, so Back from the
     * home screen cannot return here.
     */
    private void redirectToHomePage() {
        if (getApplicationContext() != null) {
            Intent intent = new Intent(this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }
    }

    @Optional
    @OnClick(R.id.signuptoolbar)
    public void backpressed() {
        super.onBackPressed();
    }

    /**
     * Shows the Next button once a city ID exists and the trimmed name is non-empty; nothing here
     * ever hides it again. For example, a chosen city with a name of only spaces leaves the button
     * as it was.
     */
    @OnTextChanged({R.id.city_residence_tv})
    public void onCityTextChange() {
        if (((selectedcityId.length() > 0) && (username.getText().toString().trim().length() > 0))) {
            registerBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each edit with more than two trimmed characters sends a new availability request. Shorter
     * text hides both status labels but leaves ccUserIDAvailable and the suggestion label as they
     * were.
     */
    @OnTextChanged({R.id.userid_et})
    public void onuserIDCheck() {
        if ((useridName.getText().toString().trim().length() > 2)) {
            useridName.requestFocus();
            getUserNameID();
        } else {
            IDavailable.setVisibility(View.GONE);
            IDNotavailaible.setVisibility(View.GONE);
        }
    }

    public void showLoader() {
        registerBtn.setVisibility(View.GONE);
        authLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        registerBtn.setVisibility(View.VISIBLE);
        authLoader.setVisibility(View.GONE);
    }

    /**
     * Passes the current city ID so the dialog can mark it, and passes this activity as the
     * listener that receives cityNextClicked.
     */
    @OnClick({R.id.city_residence_tv, R.id.city_of_residence})
    public void cityResidenceClicked() {
        CityListFromDialCodeDialog cityListFromDialCodeDialog = new CityListFromDialCodeDialog(this, this, dialCode, selectedCountryName, selectedcityId);
        cityListFromDialCodeDialog.show();
        cityListFromDialCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * The city ID is stored before setText, so the OnTextChanged callback fired by setText already
     * sees it; the explicit call afterwards repeats the same check. This is the only place the
     * country-of-residence ID is set.
     */
    @Override
    public void cityNextClicked(City city) {
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        cityResidenceTv.setText(city.getCityname());
        // Clears any validation error icon that an earlier failed validation left on the city
        // field.
        cityResidenceTv.setError(null);
        selectedCountryOfResidenceID = city.getCountryID();
        selectedCountryName = city.getCountryname();
        onCityTextChange();
    }

    /**
     * Sets the "AddImage" markers before asking for permissions, so the later progress and dialog
     * code passes its checks. The photo menu opens only when Dexter reports both camera and
     * storage permissions granted; otherwise nothing is shown.
     */
    @OnClick(R.id.imagecamera)
    public void sendMedia() {
        process_type = "AddImage";
        isAddImage = "AddImage";
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            displaymenu();

                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without first showing an
                        // explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Decides on the storage permission alone: if that is already granted the menu opens at once,
     * otherwise both permissions are requested and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void getpermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_MULTIPLE_REQUEST);
            }
        } else {
            displaymenu();
        }


    }

    /**
     * Results come in the order requested in getpermission, so index 0 is camera and index 1 is
     * storage. Fewer than two results, as in an interrupted request, does nothing at all.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // The result arrays are empty when the request was interrupted
                if (grantResults.length > 1) {
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (writePermission && cameraPermission) {
                        displaymenu();
                    } else {
                        displaySnackBarUtil(getString(R.string.Permission_Denied));

                    }
                }
                break;
        }
    }

    /**
     * Items are matched by their localized text. When Utilities.checkPermission returns false, a
     * choice is still recorded in userChoosenTask but no camera or picker is launched.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpUserDetailsActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(SignUpUserDetailsActivity.this);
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


    /**
     * Reserves a unique file name and then deletes the file, so the camera creates it itself
     * through the FileProvider URI. The authority is the package name plus ".provider". If
     * createTemporaryFile returns null, photo.delete() throws, the catch shows the SD-card
     * message, and the camera is not started.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = null;
        try {
            // place where to store camera taken picture
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photo);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);

    }


    /**
     * Creates the ".temp" folder under external storage if needed, then a uniquely named file such
     * as picture plus random digits plus ".jpg". Returns null when creation throws an IOException.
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
        }
        return null;

    }

    /**
     * Allows one photo, shows GIFs and hides videos; the selection comes back in onActivityResult
     * under FilePickerBuilder.REQUEST_CODE_PHOTO.
     */
    public void galleryIntent() {

        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .pickPhoto(this);
    }

    /**
     * REQUEST_CAMERA tags the camera intent, and its value must stay distinct from the picker and
     * UCrop request codes for the dispatch in onActivityResult to work.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;

    /**
     * Anything except RESULT_OK is ignored. Picker results go to cropping or straight to upload
     * for GIFs, camera results go to cropping, and crop results start the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                // A fresh list replaces the old selection, so only the newest pick is kept.
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onSelectFromGalleryResult();

            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);

            } else if (requestCode == UCrop.REQUEST_CROP) {
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                LoggerHelper.e("UCROP_ERROR", cropError.toString());
            }
        }
    }

    /**
     * The ".gif" test is case-sensitive: "a.gif" uploads uncropped, while "a.GIF" goes to the
     * cropper. An empty selection does nothing.
     */
    private void onSelectFromGalleryResult() {

        if (photoPaths.size() > 0) {
            File file = new File(photoPaths.get(0));
            if (file.getName().endsWith("gif")) {
                destinationUri = Uri.parse(file.getAbsolutePath());
                isGif = true;
                uploadFileToServer();
            } else {
                isGif = false;
                openUCropper(file);
            }
        }
    }

    /**
     * Crops into "selectedImage.png" in the app cache, overwriting the previous crop each time.
     * The result returns under UCrop.REQUEST_CROP.
     */
    public void openUCropper(File file) {
        // Uri from path
        String dstFileName = "selectedImage";
        String dstFileExtension = "." + "png";
        final Uri fromUri = Uri.fromFile(file);
        final Uri toUri = Uri.fromFile(new File(this.getCacheDir(), dstFileName + dstFileExtension));

        final UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        final UCrop uCrop = UCrop.of(fromUri, toUri).withOptions(options);
        uCrop.start(this);
    }

    /**
     * Same cropping setup as the File overload, starting from a URI such as the camera's
     * FileProvider URI.
     */
    public void openUCropper(Uri fromUri) {
        String dstFileName = "selectedImage";
        String dstFileExtension = "." + "png";


        final Uri toUri = Uri.fromFile(new File(this.getCacheDir(), dstFileName + dstFileExtension));

        final UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        final UCrop uCrop = UCrop.of(fromUri, toUri).withOptions(options);
        uCrop.start(this);
    }

    /**
     * The returned intent is not read, because with EXTRA_OUTPUT the photo is already stored at
     * imageUri.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);
    }


    /**
     * Created anew for every upload, and dismissed by UploadingFile.onPostExecute when isAddImage
     * is "AddImage".
     */
    private ProgressDialog dialog;

    /**
     * Shows the wait dialog, then moves the copy, compression and upload start off the main
     * thread.
     */
    public void uploadFileToServer() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.show();
        new UploadingFile().execute();
    }

    /**
     * The info dialog gets this activity as its listener, and its window background is cleared to
     * transparent.
     */
    @OnClick(R.id.img_info)
    public void onInfoClicked() {
        SignUpInfoDialog signUpInfoDialog = new SignUpInfoDialog(this, this);
        signUpInfoDialog.show();
        signUpInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * doInBackground hands destinationUri to compressImage and swallows any exception. The wait
     * dialog closes when doInBackground returns, which can be before compression and the S3
     * transfer finish; from then on profileProgressBar shows upload progress.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if ((isAddImage.equals("AddImage")) && dialog.isShowing()) {
                dialog.dismiss();
            }

        }

        @Override
        protected String doInBackground(final String... paths) {

            try {
                if (destinationUri != null) {
                    compressImage(destinationUri);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return null;
        }

        public void hideFileUploadLayout() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }


        /**
         * GIFs are copied unchanged into Pictures under a random UUID name ending in "_203.gif"
         * and uploaded. If that copy throws, upload gets the bare relative File created first.
         * Other images are first copied into Pictures, and that copy is compressed by
         * ImageCompressionAsyncTask. A null result from the compression task stops the chain, so
         * no upload starts.
         */
        public void compressImage(Uri destinationUri) {

            File imgFile = new File(destinationUri.getPath());
            if (isGif) {
                String fileName = UUID.randomUUID().toString() + "_" + 203 + ".gif";
                File compressedFile = new File(fileName);
                try {
                    compressedFile = copyFileToPictures(imgFile, fileName);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Log.e("compressImage", "GIF FILE UPLOADING>");
                upload(compressedFile);
            } else {

                ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask() {
                    @Override
                    protected void onPostExecute(String compressedFilePath) {
                        if (compressedFilePath == null) {
                            return;
                        }
                        // This writes the activity's compressedFile field; the local of the same
                        // name in the GIF branch is out of scope here.
                        compressedFile = new File(compressedFilePath);

                        upload(compressedFile);

                    }
                };
                try {
                    File file = copyFileToDownloads(destinationUri);
                    imageCompressionAsyncTask.execute(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Copies the image into the public Pictures directory under "<millis>_<user id>" plus
         * ".gif" or ".jpeg". For example, millis 1000 and user ID 7 give "1000_7.jpeg". The copy
         * is also kept in saveFile.
         */
        private File copyFileToDownloads(Uri destinationUri) throws Exception {
            // Get the directory for the user's public pictures directory.
            File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File downloadsPath = new File(pictureFolder.getAbsolutePath());

            String mimeType = isGif ? ".gif" : ".jpeg";
            String nameFile = String.format("%d_%s",
                    Calendar.getInstance().getTimeInMillis(), prefManager.getUserid()) + mimeType;
            Log.e("FILE_NAME", nameFile);
            saveFile = new File(downloadsPath.getAbsolutePath(), nameFile);
            FileInputStream inStream = new FileInputStream(new File(destinationUri.getPath()));
            FileOutputStream outStream = new FileOutputStream(saveFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // Copies the whole source in one channel transfer, starting at offset 0 for the file's
            // full size.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();
            Log.e("SAVE_FILE", saveFile.getAbsolutePath());
            return saveFile;
        }

        /**
         * Same channel copy as copyFileToDownloads, but into Pictures under the name the caller
         * supplies.
         */
        private File copyFileToPictures(File file, String fileName) throws Exception {
            File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File downloadsPath = new File(pictureFolder.getAbsolutePath());

            Log.e("FILE_NAME", fileName);
            File destinationFile = new File(downloadsPath.getAbsolutePath(), fileName);
            FileInputStream inStream = new FileInputStream(file);
            FileOutputStream outStream = new FileOutputStream(destinationFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();
            return destinationFile;
        }

        /**
         * Writes the bitmap into MediaStore with the title "Title" and returns the content URI of
         * the inserted image.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Reads the DATA column from the first row that the query returns for the URI.
         */
        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }

        /**
         * The preview and the progress reset are posted to the UI thread. The S3 upload starts on
         * the calling thread, using the file's bare name as its key.
         */
        private void upload(final File finalFile) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    GlideApp.with(getApplicationContext())
                            .load(finalFile)
                            .fitCenter()
                            .into(uploadphotoCircular);


                    profileProgressBar.setVisibility(View.VISIBLE);
                    profileProgressBar.setProgress(0);
                }
            });


            file_to_send_aws = finalFile.getName();
            douploadtoawsserver(finalFile, file_to_send_aws);
        }

        /**
         * The calls run in a fixed order. credentialsProvider sets the S3 client,
         * setTransferUtility needs it, and only then can the upload start and the listener be
         * attached.
         */
        public void douploadtoawsserver(File file, String file_to_send_aws) {

            Log.e("IMAGE_PATH", file.getAbsolutePath());

            credentialsProvider();

            setTransferUtility();

            transferObsserver = transferUtility.upload(GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE), file_to_send_aws, file);
            transferObserverListener(transferObsserver);
        }

        /**
         * The region here has to match the regional endpoint used to build filepathfromaws after a
         * finished upload.
         */
        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);
            // Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        /**
         * Builds a Cognito caching credentials provider for the AP_SOUTH_1 region and hands it
         * straight to setAmazonS3Client.
         */
        public void credentialsProvider() {
            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            setAmazonS3Client(credentialsProvider);

        }

        /**
         * Needs the S3 client from setAmazonS3Client, so it must run after credentialsProvider.
         */
        public void setTransferUtility() {

            transferUtility = new TransferUtility(s3, getApplicationContext());

        }

        /**
         * Progress updates the ring only for AddImage uploads, and an error hides it. A completed
         * transfer runs the content check, which decides whether the picture URL is kept.
         */
        public void transferObserverListener(TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    System.out.println("onStateChanged");
                    // Only the COMPLETED state triggers anything, and the state is compared by its
                    // name. In every other state filepathfromaws is left unchanged; a failed
                    // upload hides the ring progress bar through onError.
                    if (String.valueOf(state).equals("COMPLETED")) {

                        // Rejects the uploaded picture when it is flagged as objectionable
                        new NudityCheckAsync() {
                            // true means the picture was flagged: the ring is hidden, the URL
                            // cleared, the avatar restored and a message shown. false builds the
                            // public URL from the regional S3 endpoint, the bucket name and the
                            // key, and continueClicked will then send it.
                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                if (aBoolean == true) {
                                    Log.e("NUDE_CONTENT", "YES");

                                    profileProgressBar.setVisibility(View.GONE);
                                    filepathfromaws = null;
                                    displaySnackBarUtil("Your profile picture has objectionable content.Sorry we can't update at this time.");
                                    GlideApp.with(getApplicationContext())
                                            .load(R.drawable.avatar)
                                            .fitCenter()
                                            .into(uploadphotoCircular);

                                } else {
                                    filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE)) + file_to_send_aws;

                                    profileProgressBar.setVisibility(View.GONE);
                                }

                            }
                        }.execute("cc-filestore", "profile" + "/" + file_to_send_aws);

                    }


                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                    // Multiplying before dividing, in long arithmetic, keeps small fractions from
                    // rounding to zero and large files from overflowing. For example, 512 of 2048
                    // bytes gives 51200 / 2048 = 25.
                    int progress_persentage = (int) ((bytesCurrent * 100) / bytesTotal);

                    LoggerHelper.e("status", "percentage" + progress_persentage);

                    if (isAddImage.equals("AddImage")) {
                        profileProgressBar.setProgress(progress_persentage);
                    }

                }

                @Override
                public void onError(int id, Exception ex) {
                    profileProgressBar.setVisibility(View.GONE);
                    displaySnackBarUtil(getString(R.string.check_internet_connection));
                }

            });


        }

        /**
         * POSTs the user ID and picture URL with the stored bearer token. This endpoint's reply
         * uses the capitalised keys "Success" and "Message". An "error" key calls logout() and
         * parsing then continues. A missing "Success" key throws a JSONException, which is only
         * printed.
         */
        public void calltoservertouploadphoto(String user_image_filepath) {
            RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

            JSONObject upload_details = new JSONObject();
            try {
                upload_details.put("userID", prefManager.getUserid());
                upload_details.put("user_profilephoto_Url", user_image_filepath);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://backend.example/api/cc-user/profilephoto", upload_details, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        if (response.has("error")) {
                            logout();
                        }
                        boolean Success = response.getString("Success").equals("true");
                        if (Success) {

                            destination = null;
                            bm = null;

                            hideFileUploadLayout();

                            JSONObject object = response.getJSONObject("details");
                            String profile_url = object.getString("user_profilephoto_Url");

                            // Shows and stores the URL the server returns in details, not the one
                            // that was sent.
                            uploadedeImage(profile_url);

                        } else {
                            displaySnackBarUtil(response.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String msg = null;
                    if (error instanceof NetworkError) {
                        msg = getString(R.string.check_internet_connection);
                    } else if (error instanceof ServerError) {
                        msg = getString(R.string.server_connection);
                    } else if (error instanceof AuthFailureError) {
                        msg = getString(R.string.check_internet_connection);
                    } else if (error instanceof ParseError) {
                        msg = getString(R.string.parsing_error);
                    } else if (error instanceof NoConnectionError) {
                        msg = getString(R.string.check_internet_connection);
                    } else if (error instanceof TimeoutError) {
                        msg = getString(R.string.timeout_internet_connection);
                    }
                    displaySnackBarUtil(msg);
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

            // Passes 0 as the initial timeout, together with Volley's default retry count and
            // backoff multiplier.
            int MY_SOCKET_TIMEOUT_MS = 0;
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest);


        }

        /**
         * Runs on the UI thread. It hides the camera icon, loads the URL with the avatar as
         * placeholder, and saves the URL to preferences; any exception here is swallowed.
         */
        public void uploadedeImage(String profile_url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        imagecamera.setVisibility(View.GONE);
                        uploadphotoCircular.setBackgroundDrawable(null);
                        GlideApp.with(getApplication())
                                .load(profile_url)
                                .fitCenter()
                                .placeholder(R.drawable.avatar)
                                .into(uploadphotoCircular);

                        prefManager.setUser_profile_pic(profile_url);

                    } catch (Exception e) {
                    }
                }
            });
        }


        // Compresses an image into the public pictures directory
        public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

            /**
             * Returns null when no path is given or compression throws an IOException. Otherwise
             * the image is scaled within 640 by 480, saved as JPEG at quality 75 into Pictures,
             * and named "<user id>_<uuid>_203.jpg"; its absolute path is returned.
             */
            @Override
            protected String doInBackground(String... params) {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                if (params.length == 0 || params[0] == null)
                    return null;
                try {
                    String fileName = UUID.randomUUID().toString() + "_" + 203 + ".jpg";
                    return new Compressor(SignUpUserDetailsActivity.this).setMaxWidth(640)
                            .setMaxHeight(480).setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES)
                                            .getAbsolutePath()).compressToFile(new File(params[0]),
                                    prefManager.getUserid() + "_" + fileName).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Left abstract so each caller decides what to do with the path, and every
             * implementation must handle a null path.
             */
            @Override
            protected abstract void onPostExecute(String compressFilePath);
        }
    }

    /**
     * EditText is tested before TextView because it is a subclass. Both branches attach the same
     * error icon with fixed bounds, so the city TextView gets the icon too. Views that are not
     * text views fall back to a snackbar message.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            // Display error messages
            if (view instanceof EditText) {
                Drawable iEmail = getResources().getDrawable(R.drawable.error_icon);
                iEmail.setBounds(new Rect(-10, 3, 26, 50));
                ((EditText) view).setError(message, iEmail);
            } else if (view instanceof TextView) {
                Drawable iEmail = getResources().getDrawable(R.drawable.error_icon);
                iEmail.setBounds(new Rect(-10, 3, 26, 50));
                ((TextView) view).setError(message, iEmail);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * A taken user ID blocks registration here even when every field passes its annotations.
     */
    @Override
    public void onValidationSucceeded() {

        if (ccUserIDAvailable) {
            validateSlangWords();
        } else {
            Toast.makeText(this, "Please choose unique User ID", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * The loader cannot be cancelled while the request runs. The server's "success" value is read
     * in reverse: "true" means the name contains a restricted word and registration stops.
     * Anything else goes on to continueClicked. A network failure only closes the loader, with no
     * message.
     */
    public void validateSlangWords() {
        CustomLoader customLoader = new CustomLoader(SignUpUserDetailsActivity.this, getResources().getString(R.string.validating_details));
        customLoader.setCancelable(false);
        customLoader.show();
        String url = "https://backend.example/api/cc-admin/slangword?slangName=" + Uri.encode(username.getText().toString().trim());
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                customLoader.dismiss();
                try {
                    if (response.getString("success").equals("true")) {
                        displaySnackBarUtil("Your name contains restricted key words. Please change name.");
                    } else {
                        continueClicked();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                customLoader.dismiss();
            }
        });

    }

    /**
     * Text made only of spaces is cleared first, so the empty-field checks fail for it instead of
     * accepting blanks.
     */
    @OnClick(R.id.next_btn)
    public void applybtnclicked() {

        if ((username.getText().toString().trim().length() == 0)) {
            username.setText("");
        }
        if ((useridName.getText().toString().trim().length() == 0)) {
            useridName.setText("");
        }
        validator.validate();

    }

    /**
     * Sends the name, ID, language, city and country fields with the earlier user ID, and adds the
     * photo URL only after a passed content check. On "success" equal to "true", the returned user
     * ID, name and optional photo plus the login flags are saved before the home screen opens. Any
     * other reply restores the button and shows the server's "message".
     */
    public void continueClicked() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        JSONObject registerDetails = new JSONObject();
        try {
            registerDetails.put("userID", prefManager.getUserid());
            registerDetails.put("user_Name", username.getText().toString().trim());
            registerDetails.put("ccUserID", useridName.getText().toString().trim());
            registerDetails.put("user_Selected_Languageid", prefManager.getLanguageId());
            registerDetails.put("typeof_user", typeof_user);
            registerDetails.put("user_Cityofresidence", selectedcityId);
            registerDetails.put("cityname", selectedcityName);
            registerDetails.put("user_Countryofresidencename", selectedCountryName);
            registerDetails.put("user_Countryofresidence", selectedCountryOfResidenceID);
            if (filepathfromaws != null) {
                registerDetails.put("user_profilephoto_Url", filepathfromaws);
            }
            registerDetails.put("showProfileStatus", shareProfileVal);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("USER__OBJECT", registerDetails.toString());

        showLoader();
        CustomJsonObjectRequest loginRequest = new CustomJsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-admin/userregistration/v4", registerDetails, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    boolean success = response.getString("success").equals("true");
                    if (success) {
                        JSONObject dataObject = response.getJSONObject("data");
                        prefManager.setUserid(dataObject.getString("userID"));
                        prefManager.setName(dataObject.getString("user_Name"));
                        if (dataObject.has("user_profilephoto_Url")) {
                            prefManager.setUser_profile_pic(dataObject.getString("user_profilephoto_Url"));
                        }
                        prefManager.setUserType("USER");
                        prefManager.setUserLoggedIn(true);
                        prefManager.setAWSUserLoggedIn(true);
                        prefManager.setLoggedInWithOAuth(true);

                        redirectToHomePage();
                    } else {
                        hideLoader();
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    // Restores the Next button when the reply cannot be parsed, without showing a
                    // message.
                    hideLoader();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                String msg = null;
                // NoConnectionError is a subclass of NetworkError in Volley, so the NetworkError
                // branch catches it first; both show the same text. Error types that are not
                // listed leave msg null.
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
            }
        });

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(loginRequest);

    }


    /**
     * Every selection callback from here through skillnextClicked has an empty body, because this
     * screen reacts to city selection alone.
     */
    @Override
    public void countryofresidenceNextClicked(CountryName countryNameModel) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void onCloseClicked() {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> language) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNameModel) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbies) {

    }

    @Override
    public void EmprangeNextClicked(Emprange currencyName) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillName) {

    }

    /**
     * GETs the suggestion endpoint with the typed ID and name as encoded query parameters.
     * "success" equal to "true" marks the ID as free, although a suggestion label already shown
     * stays visible. Otherwise "data" holds a suggestion: org.json returns the text "null" for a
     * JSON null, which is why that string is tested. Errors only show a toast and leave
     * ccUserIDAvailable unchanged.
     */
    public void getUserNameID() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-admin/suggestedNames").buildUpon();
        builder.appendQueryParameter("ccUserID", useridName.getText().toString().trim());
        builder.appendQueryParameter("userName", username.getText().toString().trim());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    if (response.has("error")) {
                        logout();
                    }
                    Log.e("USERID_SUGGESTION", response.toString());
                    boolean success = response.getString("success").equals("true");
                    if (success) {
                        IDavailable.setVisibility(View.VISIBLE);
                        IDNotavailaible.setVisibility(View.GONE);
                        ccUserIDAvailable = true;
                    } else {
                        suggestedUserID = response.getString("data");
                        ccUserIDAvailable = false;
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
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getApplicationContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getApplicationContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getApplicationContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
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

        int MY_SOCKET_TIMEOUT_MS = 0;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);

    }


    public void logout() {
    }
}
