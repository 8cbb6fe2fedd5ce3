/*
 * Finishes a company registration by collecting a street address and a set of operating countries,
 * posting the whole registration, and optionally uploading a profile photo. onCreate rebuilds a
 * CompanyUserRegistration from the launching intent's JSON extra. The next button copies the two
 * fields into it and runs Saripaar validation. On success the object is posted as JSON, the
 * returned ids are stored in PrefManager, and NavigationActivity opens. The photo path runs from a
 * permission check to a camera or gallery pick, then to UploadingFile, which sends the image to S3
 * and posts the resulting URL to a profile-photo endpoint. The fields destination, bm and
 * file_to_send_aws carry state between these callbacks.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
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
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CountryMultiselectDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.CompanyUserRegistration;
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
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the RegistrationListener that CountryMultiselectDialog reports back to, so
 * country choices arrive through countriesClicked.
 */
public class Operational_info extends AppCompatActivity implements  Validator.ValidationListener, RegistrationListener {

    @BindView(R.id.nextButton2)
    Button nextButton;
    @BindView(R.id.et_complete_address)
    @NotEmpty
    EditText completeAddress;
    @BindView(R.id.et_countries_of_operation)
    @NotEmpty
    EditText countriesOfOperation;
    Validator validator;
    @BindView(R.id.containerlanguage)
    ConstraintLayout containerlanguage;
    SnackBarUtil snackBarUtil;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to route a camera
     * result (0) or a gallery result (1) to the right handler.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private String userChoosenTask;
    /**
     * Request code for the camera plus storage permission prompt, matched again in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    PrefManager prefManager;
    /**
     * Gallery bitmap waiting for upload. UploadingFile uses it only when destination is null, and
     * both are reset only after the profile-photo endpoint reports success.
     */
    Bitmap bm = null;
    @BindView(R.id.img_operating_license)
    ImageView imagecamera;
    CompanyUserRegistration companyUserRegistration;
    String CountriesID;
    EventBus bus;
    @BindView(R.id.tv_countries_of_operation)
    TextView CountriesTv;
    String selectedEmployeesRange;
    String selectedTurnoverRange;
    String CountrymultiID;
    String selectedcountriesName;
    CountryMultiselectDialog countryMultiselectDialog;
    String shareProfileVal = "on";
    String selectedoccupationId, selectedoccupationName, selectedcityId, selectedcityName;

    TransferUtility transferUtility;
    AmazonS3 s3;
    AmazonRelated amazonRelated;
    /**
     * JPEG file written from a camera thumbnail. It takes precedence over bm when UploadingFile
     * picks what to send.
     */
    File destination;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    /**
     * S3 object key of the most recent upload, written in upload() and read later by the transfer
     * listener to build the public URL.
     */
    String file_to_send_aws;
    @BindView(R.id.photoimageView)
    CircleImageView uploadphotoCircular;
    String selectedNationalityName;
    String selectedNationalityId;
    String selectedcountryofresidenceId;
    String selectedcountryofresidenceName;
    String typeof_user;
    /**
     * Parallel lists kept index-aligned by countriesClicked: the names go into the registration
     * payload and the ids are handed to the multiselect dialog.
     */
    ArrayList<String> selectedCountryNamesList = new ArrayList<>();
    ArrayList<String> selectedCountryIDList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale is applied before setContentView so the layout inflates with strings in the
        // stored language.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_operational_info);
        // Binding has to happen before the Validator is built and before any bound view is touched
        // below.
        ButterKnife.bind(this);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Starts the button dimmed. Alpha only changes how it looks, and clicks still reach
        // nextButtonBtnClicked and validation.
        nextButton.getBackground().setAlpha(60);

        completeAddress.addTextChangedListener(mTextWatcher);
        countriesOfOperation.addTextChangedListener(mTextWatcher);
        // Runs once so the alpha matches any text already restored into the fields.
        checkFieldsForEmptyValues();

        // Expects a "basicInfo" extra holding CompanyUserRegistration as JSON. Without extras,
        // companyUserRegistration stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String basicInfoString = bundle.getString("basicInfo");
            Gson gson = new Gson();
            companyUserRegistration = gson.fromJson(basicInfoString, CompanyUserRegistration.class);
        }

    }

    /**
     * Each call builds a new SnackBarUtil anchored on the root layout with the given text.
     */
    private void displaySnackBarUtil(String output) {
        snackBarUtil = new SnackBarUtil(Operational_info.this, containerlanguage, output);
    }

    /**
     * Builds a Locale from the stored language code and pushes it into both the JVM default and
     * this activity's resource configuration.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Shared by both input fields, so typing in either one recolors the text and re-evaluates the
     * button alpha.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeColor();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the programmatic setText in countriesClicked.
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Plays any shared-element return transition, then performs the normal back behaviour.
     */
    @OnClick(R.id.back)
    public void backBtnClicked() {
        supportFinishAfterTransition();
        super.onBackPressed();

    }

    /**
     * Clears this screen from the back stack so back from the home screen does not return to
     * registration.
     */
    private void redirectToHomePage() {
        if (getApplicationContext() != null) {
            Intent intent = new Intent(Operational_info.this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /*
     * validation
     * */
    @OnClick(R.id.nextButton2)
    public void nextButtonBtnClicked() {
        // The model is updated before validation so onValidationSucceeded serializes the current
        // address.
        companyUserRegistration.setCompanyAddress(completeAddress.getText().toString().trim());
        // Country names, not ids, are what the registration payload carries.
        companyUserRegistration.setOperatedCountries(selectedCountryNamesList);
        // Calls back into onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    /**
     * Called from the watcher on each text change to set the text colour of both fields.
     */
    private void changeColor() {
        String stringone = completeAddress.getText().toString();
        String stringtwo = countriesOfOperation.getText().toString();

        if (!stringone.isEmpty()) {
            completeAddress.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            completeAddress.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        }

        if (!stringtwo.isEmpty()) {
            countriesOfOperation.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            countriesOfOperation.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        }
    }

    /**
     * Full alpha (250) only when both fields hold text. For example, an address with no countries
     * chosen gives 60.
     */
    private void checkFieldsForEmptyValues() {
        String stringone = completeAddress.getText().toString();
        String stringtwo = countriesOfOperation.getText().toString();

        if (stringone.equals("") || stringtwo.equals("")) {
            nextButton.getBackground().setAlpha(60);
        } else {
            nextButton.getBackground().setAlpha(250);
        }
    }

    /**
     * Sends the full registration once both required fields pass validation.
     */
    @Override
    public void onValidationSucceeded() {

        // The device's ANDROID_ID is sent alongside the registration as deviceID.
        String DeviceID = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).
                getRequestQueue();

        Gson gson1 = new Gson();
        // If JSON conversion throws, the request still goes out with whatever this object holds at
        // that point.
        JSONObject CompanyJSONObject = new JSONObject();
        try {
            String json;
            json = gson1.toJson(companyUserRegistration);
            // Gson serializes the model, and the string is reparsed into an org.json object so
            // extra keys can be added to it.
            CompanyJSONObject = new JSONObject(json);
            CompanyJSONObject.put("deviceID", DeviceID);
            CompanyJSONObject.put("devicetype", "android");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader is dismissed on every response path, success, failure or error, before any
        // message is shown.
        CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.create_new_account));
        customLoader.show();

        System.out.println("CompanyJSONObject  " + CompanyJSONObject);

        // Volley delivers both listeners on the main thread, so views and the loader can be
        // touched directly inside them.
        JsonObjectRequest completeuserdetailsRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/companyregistration/v4", CompanyJSONObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    customLoader.dismiss();
                    String success = response.getString("success");
                    // The "success" value is compared as text, so a boolean true in the JSON also
                    // matches through getString.
                    if (success.equals("true")) {
                        JSONObject dataObject = response.getJSONObject("data");

                        // Marks the session as a logged-in HR user with the returned user and
                        // company ids before the home screen opens.
                        prefManager.setUserType("HR");
                        prefManager.setUserid(dataObject.getString("userID"));
                        prefManager.setName(dataObject.getString("companyName"));
                        prefManager.setCompanyID(dataObject.getString("companyID"));
                        prefManager.setUser_profile_pic(dataObject.getString("companylogo"));

                        prefManager.setLoggedInWithOAuth(true);
                        prefManager.setUserLoggedIn(true);
                        prefManager.setAWSUserLoggedIn(true);
                        //redirect to nav activity
                        redirectToHomePage();

                    } else {
                        // When success is not "true", the server's "message" text is shown and the
                        // user stays on this screen.
                        String messsgae = response.getString("message");
                        displaySnackBarUtil(messsgae);
                    }

                } catch (JSONException e) {
                    customLoader.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                customLoader.dismiss();
                // Maps the Volley error subclass to a localized message; network, auth and
                // no-connection failures share one text.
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
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built on each send, so the bearer token is whatever PrefManager holds when the
                // request is dispatched.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).
                addToRequestQueue(completeuserdetailsRequest);

    }

    /**
     * Same navigation as redirectToHomePage.
     */
    public void redirectingToHomePAge() {
        if (getApplicationContext() != null) {
            Intent intent = new Intent(Operational_info.this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Each failing field gets its own error: EditTexts show an inline error with an icon, and any
     * other view falls back to a snackbar.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof EditText) {
                Drawable icon = getResources().getDrawable(R.drawable.error_icon);
                // Bounds run from x -10 to 70 and y 5 to 70, giving an 80 by 65 pixel icon shifted
                // 10 pixels left.
                Rect bounds = new Rect(-10, 5, 70, 70);
                icon.setBounds(bounds);
                ((EditText) view).setError(message, icon);

            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * The photo button first goes through the permission check, and only then can the source menu
     * appear.
     */
    @OnClick(R.id.sendImage)
    public void sendMedia() {
        getpermission();
    }

    /**
     * This and the other empty callbacks ignore selections this screen does not collect; only
     * countriesClicked and countryofresidenceNextClicked store anything.
     */
    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void cityNextClicked(City city) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> nameList) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> nameList) {

    }

    @OnClick(R.id.tv_countries_of_operation)
    public void annualCountryMulSelected() {
        // The same selectedCountryIDList instance is handed to the dialog each time it opens,
        // along with this activity as listener.
        countryMultiselectDialog = new CountryMultiselectDialog(Operational_info.this, this, selectedCountryIDList);
        countryMultiselectDialog.show();
        // The window background is made transparent after show().
        countryMultiselectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> nameList) {

    }

    /**
     * Only the storage permission is tested. If it is granted the menu opens directly; otherwise
     * camera and storage are requested together.
     */
    public void getpermission() {
        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(Operational_info.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Operational_info.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);

        } else {
            displaymenu();
        }
    }

    /**
     * Handles the answer to the combined camera and storage prompt started by getpermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // results are empty when the request was interrupted
                if (grantResults.length > 1) {
                    // grantResults follows the order of the array passed to requestPermissions:
                    // index 0 is CAMERA, index 1 is WRITE_EXTERNAL_STORAGE. Both must be granted.
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    // The menu opens only when both are granted; a partial grant shows the denial
                    // message.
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
     * Shows a three-item dialog: take photo, pick from library, or cancel.
     */
    private void displaymenu() {
        //Selecting camera or gallery
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(Operational_info.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int item) {
                // The chosen intent starts only if Utilities.checkPermission returns true.
                // userChoosenTask is recorded either way.
                boolean result = Utilities.checkPermission(Operational_info.this);
                // Items are matched by comparing localized label text, so the three labels must
                // differ.
                if (items[item].equals(getString(R.string.Take_Photo))) {
                    userChoosenTask = getString(R.string.Take_Photo);
                    if (result == true) {
                        cameraIntent();
                    }

                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result == true) {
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
     * With no output URI supplied, the camera app returns a small thumbnail bitmap in the "data"
     * extra instead of a full-size file.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);

    }


    public void onCaptureImageResult(Intent data) {
        // Reads the thumbnail bitmap from the result extras.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Re-encodes the thumbnail as JPEG at quality 90 into memory before writing it out.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // Named by current epoch milliseconds, e.g. "<millis>.jpg", in the external storage root.
        destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
            // The upload starts only after the file is fully written and closed; a failed write
            // skips it.
            uploadFileToServer();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens a chooser for any image type; the result returns with SELECT_FILE.
     */
    public void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                // Decodes the picked image at full size through the content resolver. An
                // IOException skips the upload.
                bm = MediaStore.Images.Media.getBitmap(getApplication().getContentResolver(), data.getData());
                uploadFileToServer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Resets the percentage label to "0" and shows the progress layout before starting the
     * background task.
     */
    public void uploadFileToServer() {
        uploadPercentageTv.setText("0");
        fileUploadLayout.setVisibility(View.VISIBLE);
        new UploadingFile().execute();
    }

    /**
     * Stores the chosen country of residence both in fields and in PrefManager.
     */
    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {
        selectedcountryofresidenceId = countryName.getCountryID();
        selectedcountryofresidenceName = countryName.getCountryname();
        prefManager.setSelectedCountryID(selectedcountryofresidenceId);
        prefManager.setSelectedCountryName(selectedcountryofresidenceName);
    }

    /**
     * Runs on a background thread only the file preparation and the start of the S3 transfer;
     * progress and completion arrive later through the TransferListener.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
        }

        @Override
        protected String doInBackground(final String... args) {
            try {
                // A camera file wins over a gallery bitmap. The bitmap is first copied into
                // MediaStore to get a file path.
                if (destination != null) {
                    upload(destination.getAbsoluteFile());
                } else if (bm != null) {
                    Uri tempUri = getImageUri(Operational_info.this, bm);
                    upload(new File(getRealPathFromURI(tempUri)));
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * View changes are posted to the UI thread because these helpers may run from non-UI
         * callbacks.
         */
        public void hideFileUploadLayout() {
            Operational_info.this.runOnUiThread(new Runnable() {
                public void run() {
                    fileUploadLayout.setVisibility(View.GONE);
                }
            });
        }

        public void setProgress(final String output) {

            Operational_info.this.runOnUiThread(new Runnable() {
                public void run() {
                    uploadPercentageTv.setText(output);
                }
            });
        }

        /**
         * Inserts the bitmap into the MediaStore image collection under the title "Title" and
         * returns the content URI string as a Uri.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Queries the row and reads the DATA column to turn the content URI into a filesystem path
         * for the upload.
         */
        public String getRealPathFromURI(Uri uri) {
            ContentResolver cr = Operational_info.this.getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }

        /**
         * Builds the S3 key and records it in the shared field before the transfer starts, so the
         * completion handler can find it.
         */
        private void upload(File file) {

            // The UUID is concatenated straight onto the file name with no separator, e.g.
            // "<36-char uuid>photo.jpg".
            final String randomString = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = randomString;
            douploadtoawsserver(file, file_to_send_aws);

        }

        /**
         * Order matters: credentials create the S3 client, setTransferUtility needs that client,
         * and only then can the transfer start and get its listener.
         */
        public void douploadtoawsserver(File file, String fileName) {
            credentialsProvider();

            // set the Transfer Utility
            setTransferUtility();

            // Uploads the file to the "ccrootapp" bucket under the given key.
            TransferObserver transferObserver = transferUtility.upload(
                    "ccrootapp",
                    fileName,
                    file
            );

            // listen for the upload's state and progress
            transferObserverListener(transferObserver);

        }

        /**
         * Replaces the shared s3 field on every upload, using the Cognito provider for
         * credentials.
         */
        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);

            // Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        /**
         * Creates a Cognito caching provider in the AP_SOUTH_1 region and passes it on to build
         * the S3 client.
         */
        public void credentialsProvider() {

            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "YOUR_COGNITO_IDENTITY_POOL_ID",
                    Regions.AP_SOUTH_1
            );
            setAmazonS3Client(credentialsProvider);
        }

        /**
         * Wraps the current s3 client, so it must run after setAmazonS3Client.
         */
        public void setTransferUtility() {

            transferUtility = new TransferUtility(s3, getApplicationContext());
        }

        /**
         * Attaches the callbacks that drive the progress label, the profile-photo request and the
         * error message.
         */
        public void transferObserverListener(TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    System.out.println("onStateChanged");

                    // The state's name is compared as text, so only COMPLETED triggers the profile
                    // update. Other states leave the upload layout visible; onError hides it.
                    if (String.valueOf(state).equals("COMPLETED")) {
                        // The public URL is the regional S3 host plus bucket plus the key read
                        // from file_to_send_aws at completion time.
                        String aws_image_url = "https://s3.ap-south-1.amazonaws.com/ccrootapp/" + file_to_send_aws;
                        calltoservertouploadphoto(aws_image_url);
                    }

                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                    // Integer percentage truncated toward zero; for example 333 of 1000 bytes
                    // gives 33.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    System.out.println("onProgressChanged " + percentage);
                    setProgress(String.valueOf(percentage));

                }

                @Override
                public void onError(int id, Exception ex) {
                    // A transfer error hides the progress layout and shows the generic
                    // connectivity message.
                    hideFileUploadLayout();
                    displaySnackBarUtil(getString(R.string.check_internet_connection));
                }

            });
        }

        /**
         * Tells the backend the new photo URL for the stored user id.
         */
        public void calltoservertouploadphoto(String awsImageUrl) {

            RequestQueueSingleton.getInstance(getApplicationContext()).
                    getRequestQueue();

            JSONObject params = new JSONObject();
            try {
                params.put("userID", prefManager.getUserid());
                params.put("user_profilephoto_Url", awsImageUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    "https://backend.example/api/cc-user/profilephoto", params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                if (response.has("error")) {
                                    logout();
                                }
                                // This endpoint's keys are capitalized ("Success", "Message",
                                // "details"), unlike the registration response.
                                String checkstts = response.getString("Success");

                                if (checkstts.equals("true")) {
                                    // Both sources are cleared so the next upload picks whichever
                                    // of destination or bm is set afresh.
                                    destination = null;
                                    bm = null;
                                    hideFileUploadLayout();
                                    JSONObject jsonObject = response.getJSONObject("details");
                                    String profile_image_url_from_server = jsonObject.getString("user_profilephoto_Url");
                                    uploadedeImage(profile_image_url_from_server);

                                } else {
                                    // On a non-"true" result the progress layout stays as it is
                                    // and only the server's message is shown.
                                    String Message = response.getString("Message");
                                    displaySnackBarUtil(Message);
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
                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                    return headers;
                }
            };
            // Volley retry policy: initial timeout 0 ms, at most one retry, default backoff
            // multiplier.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjReq);

        }

        /**
         * Swaps the camera placeholder for the loaded photo and saves the URL as the stored
         * profile picture.
         */
        public void uploadedeImage(String awsImageUrl) {
            Operational_info.this.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        imagecamera.setVisibility(View.GONE);
                        uploadphotoCircular.setBackgroundDrawable(null);
                        // Glide shows the avatar drawable until the remote image arrives; any
                        // exception here is swallowed.
                        GlideApp.with(getApplication()).load(awsImageUrl).fitCenter().placeholder(R.drawable.avatar).
                                into(uploadphotoCircular);
                        prefManager.setUser_profile_pic(awsImageUrl);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Receives the dialog's final selection and replaces any earlier one instead of adding to it.
     */
    @Override
    public void countriesClicked(ArrayList<CountryName> OperatingcountryList) {
        selectedCountryNamesList.clear();
        selectedCountryIDList.clear();
        for (CountryName s : OperatingcountryList) {
            selectedCountryNamesList.add(s.getCountryname());
            selectedCountryIDList.add(s.getCountryID());
        }

        // Joins the names with " , " for display; setText fires the watcher, so the button alpha
        // follows the selection.
        if (selectedCountryNamesList.size() > 0) {
            StringBuilder countryNameList = new StringBuilder();
            for (String data : selectedCountryNamesList) {
                countryNameList.append(data).append(" , ");
            }
            // The two deletes remove only the last comma and the space after it: "A , B , "
            // becomes "A , B ", keeping the space before the comma.
            countryNameList.deleteCharAt(countryNameList.length() - 1);
            countryNameList.deleteCharAt(countryNameList.length() - 1);
            countriesOfOperation.setVisibility(View.VISIBLE);
            countriesOfOperation.setText(countryNameList.toString());
        }else{
            // An empty selection clears the field, which dims the button and fails @NotEmpty on
            // the next validation.
            countriesOfOperation.setText("");
        }
    }

    public void logout() {
    }


}
