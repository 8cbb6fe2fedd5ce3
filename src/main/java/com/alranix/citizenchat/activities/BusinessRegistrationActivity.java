/*
 * Collects a business account's company details and logo, then hands them to the next registration
 * screen. Country, city, nationality and industry are picked in list dialogs that call back
 * through the RegistrationListener methods, which store the chosen ids and names in fields and
 * prefManager. The logo is taken from the camera or gallery and uploaded to S3 by the inner
 * UploadingFile task. A nudity check then either rejects it or sets filepathfromaws. The apply
 * button runs Saripaar validation, and it moves on only when the annotated fields pass and
 * filepathfromaws holds an accepted upload URL.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.IndustryListDialog;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.app.GlideApp;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the dialogs' RegistrationListener, so each list dialog built with this activity
 * reports its pick here. It also serves as the validator's listener, so validate() ends in
 * onValidationFailed or onValidationSucceeded.
 */
public class BusinessRegistrationActivity extends AppCompatActivity implements RegistrationListener, Validator.ValidationListener {


    @BindView(R.id.imagecamera)
    ImageView imagecamera;
    /**
     * Saripaar checks this field for at least 3 characters and for not being empty. Both rules
     * report through onValidationFailed with the error icon.
     */
    @BindView(R.id.name_et)
    @Length(min = 3, message = "Please enter minimum 3 characters")
    @NotEmpty
    EditText username;
    @BindView(R.id.apply_btn)
    ImageButton applyBtn;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.percentage_layout)
    RingProgressBar percentageLayout;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.country_residency_tv)
    @NotEmpty
    TextView countryResidencyTv;
    @BindView(R.id.city_residence_tv)
    @NotEmpty
    TextView cityResidenceTv;
    @BindView(R.id.nationality_tv)
    @NotEmpty
    TextView nationalityTv;
    @BindView(R.id.photoimageView)
    CircleImageView uploadphotoCircular;
    @BindView(R.id.registrationActivity)
    ConstraintLayout registrationActivity;
    @BindView(R.id.img_camera)
    ImageView cameraicon;
    @BindView(R.id.photoimageView_layer)
    CircleImageView uploadphotoCircularLayer;
    @BindView(R.id.tg_share_profile)
    CheckBox shareProfileToggle;

    String selectedoccupationId, selectedoccupationName;
    SnackBarUtil snackBarUtil;
    private String userChoosenTask;
    /**
     * Request codes that onActivityResult uses to route the camera result and the gallery result.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    PrefManager prefManager;
    /**
     * The camera capture written to external storage. When non-null, UploadingFile uploads it in
     * preference to bm.
     */
    File destination;
    String typeof_user;
    String selectedcountryofresidenceName;
    String selectedcountryofresidenceId;
    String selectedcityId, selectedcityName;
    String selectedNationalityId, selectedNationalityName;
    String selectedindustryId, selectedindustryName;
    String selectOccindustry;
    /**
     * Starts as "on" and is flipped only by shareProfileToggleClicked.
     */
    String shareProfileVal = "on";
    /**
     * Public S3 URL of the logo, set only after an upload finishes and passes the nudity check.
     * onValidationSucceeded refuses to continue while it is null or empty.
     */
    String filepathfromaws;
    /**
     * S3 object key of the latest upload, a random UUID followed by the source file name. The
     * transfer listener and the nudity check read it.
     */
    String file_to_send_aws;
    /**
     * Gallery bitmap used as the upload source when destination is null.
     */
    Bitmap bm = null;
    AmazonRelated amazonRelated;
    TransferUtility transferUtility;
    /**
     * Local file that was last uploaded. uploadedeImage shows it with Glide so the preview needs
     * no download.
     */
    File selectedFile;
    TransferObserver transferObsserver;
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    AmazonS3 s3;
    Validator validator;

    /**
     * Order matters here. prefManager must exist before applyLanguage and the night-mode check
     * read it. requestWindowFeature must come before setContentView, which Android requires.
     * ButterKnife.bind must follow setContentView so the annotated views exist before the
     * validator and watcher use them.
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_business_registration);
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        username.addTextChangedListener(mTextWatcher);
        // Dims the apply button until the name has text (alpha 60 of 255, roughly 24% opacity).
        // checkFieldsForEmptyValues raises it to 250 once the name is not empty.
        applyBtn.getBackground().setAlpha(60);
        typeof_user = "HR";
        setupUI(registrationActivity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Occupation, nationality and industry ids start as null and country and city ids as "".
        // Each value is passed to its list dialog as the preselected item.
        selectedoccupationId = null;
        selectedoccupationName = "";
        selectedcountryofresidenceName = "";
        selectedcountryofresidenceId = "";
        selectedcityId = "";
        selectedcityName = "";
        selectedNationalityId = null;
        selectedNationalityName = "";
        selectedindustryId = null;
        selectedindustryName = "";

    }

    /**
     * Each call builds a new SnackBarUtil anchored to parent with the message. The field keeps
     * only the latest one.
     */
    private void displaySnackBarUtil(String displayMessage) {
        snackBarUtil = new SnackBarUtil(BusinessRegistrationActivity.this, parent, displayMessage);
    }


    /**
     * Sets the JVM default locale and updates the resources' configuration with the stored
     * language. Running it before setContentView lets the inflated layout and later getString
     * calls use that language.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        config = res.getConfiguration();
        config.locale = myLocale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Walks the view tree recursively and gives every non-EditText view a touch listener that
     * hides the soft keyboard. The listener returns false so the touch still reaches the view's
     * own click handling. Only views present when this runs get the listener.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    @OnClick(R.id.nationality_tv)
    public void nationalityLayoutSelected() {
        NationalityListDialog countryListDialog = new NationalityListDialog(BusinessRegistrationActivity.this,
                this, selectedNationalityId);
        countryListDialog.show();
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The true argument and selectedindustryId are passed to IndustryListDialog, and the pick
     * returns through industryNextClicked. industryTv has no validation annotation, so the
     * industry may be left empty.
     */
    @OnClick(R.id.industry_tv)
    public void occupationLayoutClicked() {
        IndustryListDialog countryListDialog = new IndustryListDialog(BusinessRegistrationActivity.this,
                this, true, selectedindustryId);
        countryListDialog.show();
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void redirectToHomePage() {

        if (getApplicationContext() != null) {
            Intent reg = new Intent(BusinessRegistrationActivity.this, MoreAboutYou.class);
            startActivity(reg);
            finish();
        }
    }

    /**
     * The pick returns through countryofresidenceNextClicked, which also stores the country id
     * that cityResidenceClicked needs.
     */
    @OnClick(R.id.country_residency_tv)
    public void countryofresidenceLayoutSelected() {
        CountryofresidenceDialog countryListDialog = new CountryofresidenceDialog(
                BusinessRegistrationActivity.this, this,
                selectedcountryofresidenceId);
        countryListDialog.show();
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The city list is keyed by the country id saved in prefManager, not by the field. Without a
     * stored id a snackbar shows the countryName string and no dialog opens.
     */
    @OnClick(R.id.city_residence_tv)
    public void cityResidenceClicked() {
        if (prefManager.getSelectedCountryID() != null) {
            CityListDialog countryListDialog = new CityListDialog(
                    BusinessRegistrationActivity.this, this,
                    prefManager.getSelectedCountryID(),
                    selectedcountryofresidenceName, selectedcityId);
            countryListDialog.show();
            countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.countryName));
        }
    }

    /**
     * Reads the box state at click time. Checked leads to unchecking it and "off"; unchecked leads
     * to checking it and "on".
     */
    @OnClick(R.id.tg_share_profile)
    public void shareProfileToggleClicked() {
        if (shareProfileToggle.isChecked()) {
            shareProfileToggle.setChecked(false);
            shareProfileVal = "off";
        } else {
            shareProfileToggle.setChecked(true);
            shareProfileVal = "on";
        }
    }

    /**
     * Shows each failure in place when it can. EditText and TextView fields get setError with a
     * custom icon, and any other view falls back to a snackbar. The bounds make the icon 36 px
     * wide (26 - (-10)) and 47 px tall (50 - 3), shifted 10 px left of the text edge.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages
            if (view instanceof EditText) {
                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                Rect bounds = new Rect(-10, 3, 26, 50);
                dr.setBounds(bounds);
                ((EditText) view).setError(message, dr);
            } else if (view instanceof TextView) {
                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                Rect bounds = new Rect(-10, 3, 26, 50);
                dr.setBounds(bounds);
                ((TextView) view).setError(message, dr);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * Passing validation is not enough to continue: a logo must have been uploaded and accepted.
     * Until the nudity check sets filepathfromaws, a toast asks for a profile photo instead.
     */
    @Override
    public void onValidationSucceeded() {
        if (filepathfromaws != null && filepathfromaws.length() > 0) {
            continueClicked();
        } else {
            Toast.makeText(this, getString(R.string.upload_profile_photo), Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.apply_btn)
    public void applybtnclicked() {
        String enteredUsername = username.getText().toString().trim();
        if (enteredUsername.equals("")) {
            username.setText(enteredUsername);
        }
        validator.validate();
    }

    private void changeColor() {
        if (!username.getText().toString().isEmpty()) {
            applyBtn.setEnabled(true);
            username.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            username.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        }
    }

    /**
     * Recolors the name on every keystroke. After each change it resets the apply button's alpha
     * from whether the text is empty.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            username.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
            changeColor();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };

    private void checkFieldsForEmptyValues() {
        if (username.getText().toString().equals("")) {
            applyBtn.getBackground().setAlpha(60);
        } else {
            applyBtn.getBackground().setAlpha(250);
        }
    }

    /**
     * Serializes the collected company data with Gson into the "basicInfo" extra for MoreAboutYou.
     * Unlike redirectToHomePage it does not finish this activity, so back returns here.
     * Nationality is not placed in basicInfo; nationalityNextClicked only stores it through
     * prefManager.
     */
    public void continueClicked() {
        Intent productBidDetails = new Intent(BusinessRegistrationActivity.this, MoreAboutYou.class);
        CompanyUserRegistration basicInfo = new CompanyUserRegistration();
        basicInfo.setCompanyName(username.getText().toString());
        basicInfo.setIndustryID(selectedindustryId);
        basicInfo.setIndustry(selectedindustryName);
        basicInfo.setIncCountryID(selectedcountryofresidenceId);
        basicInfo.setIncCountry(selectedcountryofresidenceName);
        basicInfo.setIncCity(selectedcityName);
        basicInfo.setIncCityID(selectedcityId);
        basicInfo.setUserID(prefManager.getUserid());
        basicInfo.setCompanylogo(filepathfromaws);

        productBidDetails.putExtra("basicInfo", new Gson().toJson(basicInfo));
        startActivity(productBidDetails);

    }

    /**
     * RegistrationListener callbacks for values this screen does not collect are left with empty
     * bodies.
     */
    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    /**
     * Stores the picked nationality in the fields and in prefManager. It then clears any error the
     * validator set on the field.
     */
    @Override
    public void nationalityNextClicked(Country nationality) {
        selectedNationalityId = nationality.getNationalityID();
        selectedNationalityName = nationality.getNationalityname();
        nationalityTv.setText(selectedNationalityName);
        prefManager.setSelectedNationalityID(selectedNationalityId);
        nationalityTv.setError(null);
        nationalityTv.setTextColor(getResources().getColor(R.color.edittext_after_enter));


    }



    @Override
    public void cityNextClicked(City country) {
        selectedcityId = country.getCityID();
        selectedcityName = country.getCityname();
        cityResidenceTv.setText(selectedcityName);
        cityResidenceTv.setError(null);
        cityResidenceTv.setTextColor(getResources().getColor(R.color.edittext_after_enter));

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> languagesSelected) {


    }

    @Override
    public void industryNextClicked(Industry industry) {
        selectedindustryId = industry.getIndustryID();
        selectedindustryName = industry.getIndustryName();
        industryTv.setText(selectedindustryName);
        industryTv.setError(null);
        industryTv.setTextColor(getResources().getColor(R.color.edittext_after_enter));


    }

    @Override
    public void occupationNextClicked(Occupation occupation) {
    }

    @Override
    public void countryofresidenceNextClicked(CountryName occupation) {
        selectedcountryofresidenceId = occupation.getCountryID();
        selectedcountryofresidenceName = occupation.getCountryname();
        countryResidencyTv.setText(selectedcountryofresidenceName);
        prefManager.setSelectedCountryID(selectedcountryofresidenceId);
        prefManager.setSelectedCountryName(selectedcountryofresidenceName);
        countryResidencyTv.setError(null);
        cityResidenceTv.setText("");
        countryResidencyTv.setTextColor(getResources().getColor(R.color.edittext_after_enter));

    }

    /**
     * All three photo views share this handler. Dexter asks for camera and storage permission and
     * opens the source menu only if both are granted. A refusal shows nothing.
     */
    @OnClick({R.id.photoimageView, R.id.img_camera, R.id.photoimageView_layer})
    public void sendMedia() {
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
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The permissions are requested in a fixed order: index 0 is camera and index 1 is storage.
     * onRequestPermissionsResult reads grantResults in that same order.
     */
    public void getpermission() {
        if (ActivityCompat.checkSelfPermission(BusinessRegistrationActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BusinessRegistrationActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_MULTIPLE_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            // The length checks handle an interrupted request, which yields an empty array, so an
            // empty array counts as a refusal and does not index out of range.
            boolean writeExternalFile = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (writeExternalFile && cameraPermission) {
                displaymenu();
            } else {
                displaySnackBarUtil(getString(R.string.Permission_Denied));
            }
        }
    }


    /**
     * Matches the tapped entry by comparing its text to the same string resources used to build
     * the list. Utilities.checkPermission must also return true before the camera or gallery
     * intent is launched.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(BusinessRegistrationActivity.this,R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(BusinessRegistrationActivity.this);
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
     * No output URI is supplied, so the camera app returns only a small thumbnail bitmap in the
     * "data" extra. onCaptureImageResult reads that extra.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Re-encodes the thumbnail as JPEG at quality 90 and writes it to external storage as
     * "<current millis>.jpg". It then starts the upload, which uses destination because it is now
     * non-null. An I/O failure is only printed and no upload starts.
     */
    public void onCaptureImageResult(Intent data) {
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


    public void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Cancelled or failed picks, where resultCode is not RESULT_OK, are ignored, so the previous
     * logo state stays.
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

    /**
     * Decodes the chosen content URI into bm. If decoding throws, no upload starts.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplication().getContentResolver(), data.getData());
                // an earlier camera capture would otherwise take precedence in the upload
                destination = null;
                uploadFileToServer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the ring progress at 0 before the background task starts. The transfer listener then
     * advances it and hides it.
     */
    public void uploadFileToServer() {
        percentageLayout.setVisibility(View.VISIBLE);
        percentageLayout.setProgress(0);
        new UploadingFile().execute();
    }


    /**
     * Runs the upload source selection and the S3 transfer start off the main thread. Its helper
     * methods post UI changes back with runOnUiThread, and the onPreExecute and onPostExecute
     * overrides only call super. doInBackground always returns null, and any exception there is
     * printed and swallowed.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(final String success) {
            super.onPostExecute(success);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A camera file wins over a gallery bitmap. Gallery results null out destination
                // so that an older capture does not win.
                if (destination != null) {
                    upload(destination.getAbsoluteFile());
                } else {
                    if (bm != null) {
                        // The gallery bitmap has no file path of its own. It is inserted into
                        // MediaStore and the path is read back through the new URI's DATA column.
                        Uri uri = getImageUri(BusinessRegistrationActivity.this, bm);
                        upload(new File(getRealPathFromURI(uri)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void hideFileUploadLayout() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    percentageLayout.setVisibility(View.GONE);
                }
            });
        }

        public void setProgress(final int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    percentageLayout.setProgress(progress);
                }
            });
        }

        /**
         * insertImage saves the bitmap as a new MediaStore image titled "Title" and returns its
         * content URI as a string, which is parsed back into a Uri.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Reads the DATA column, which holds the file system path, from the first row of the query
         * on the MediaStore URI.
         */
        public String getRealPathFromURI(Uri uri) {

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {

                int idx = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                cursor.moveToFirst();
                return cursor.getString(idx);
            }
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)); //to get media path
        }

        /**
         * The key is a random UUID followed directly by the file name, with no separator; for
         * example a UUID then "photo.jpg". The key and file are kept in fields so the transfer
         * listener and uploadedeImage can use them later.
         */
        private void upload(File sourceFile) {
            String fileName = UUID.randomUUID().toString() + sourceFile.getName();
            file_to_send_aws = fileName;
            selectedFile = sourceFile;
            douploadtoawsserver(sourceFile, file_to_send_aws);
        }

        /**
         * Rebuilds the credentials, S3 client and TransferUtility on every upload.
         * credentialsProvider must run first because setTransferUtility reads the s3 field it
         * sets.
         */
        public void douploadtoawsserver(File sourceFile, final String file_to_send_aws) {
            credentialsProvider();
            setTransferUtility();
            transferObsserver = transferUtility.upload(GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE),
                    file_to_send_aws, sourceFile);
            transferObserverListener(transferObsserver);
        }

        /**
         * The client region is AP_SOUTH_1, the same region used for the credentials and for the
         * public URL built after upload.
         */
        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
            s3 = AmazonRelated.s3Client(credentialsProvider);
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        public void credentialsProvider() {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    BusinessRegistrationActivity.this.getApplicationContext(), "<COGNITO_IDENTITY_POOL_ID>",
                    Regions.AP_SOUTH_1
            );
            setAmazonS3Client(credentialsProvider);
        }

        public void setTransferUtility() {
            transferUtility = new TransferUtility(s3, BusinessRegistrationActivity.this.getApplicationContext());
        }

        /**
         * Only the COMPLETED state is acted on; other state changes only print a line. Completion
         * triggers a nudity check on the uploaded object before the URL is accepted.
         */
        public void transferObserverListener(TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    System.out.println("onStateChanged");
                    if (String.valueOf(state).equals("COMPLETED")) {
                        new NudityCheckAsync() {
                            @Override
                            protected void onPostExecute(Boolean result) {
                                // On rejection filepathfromaws is left as it was, so a first
                                // upload that fails this check still blocks validation. The
                                // preview reverts to the picture stored in prefManager.
                                if (result) {
                                    Log.e("NUDE_CONTENT", "YES");
                                    percentageLayout.setVisibility(View.GONE);
                                    displaySnackBarUtil("Your profile picture has objectionable content.Sorry we can't update at this time.");
                                    loadProfilePhoto();
                                } else {
                                    // The URL is the regional S3 host, the bucket name from
                                    // GetS3BucketName, a slash, and then the object key.
                                    filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE))
                                            + file_to_send_aws;
                                    percentageLayout.setVisibility(View.GONE);
                                    hideAndShowViews();
                                }
                            }
                        }.execute("cc-filestore", "profile/" + file_to_send_aws);
                    }
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {
                    // The multiplication happens in long arithmetic before the cast, so large byte
                    // counts do not overflow int. For example, 512 of 2048 bytes gives
                    // 512*100/2048 = 25.
                    int percentage = (int) (current * 100 / total);
                    LoggerHelper.e("status", "percentage" + percentage);
                    percentageLayout.setProgress(percentage);
                }

                @Override
                public void onError(int id, Exception ex) {
                    ex.printStackTrace();
                    hideFileUploadLayout();
                    runOnUiThread(() -> displaySnackBarUtil(getString(R.string.check_internet_connection)));
                }
            });
        }

        /**
         * Called once the upload is accepted. It hides the progress ring and then shows the local
         * file as the new logo.
         */
        public void hideAndShowViews() {
            hideFileUploadLayout();
            uploadedeImage();
        }

        /**
         * Sends a POST with userID and the photo URL in a JSON body. Authentication is the stored
         * access token as a Bearer header, added in getHeaders.
         */
        public void calltoservertouploadphoto(final String filepathfromaws) {
            RequestQueueSingleton.getInstance(BusinessRegistrationActivity.this.getApplicationContext()).
                    getRequestQueue();
            JSONObject basicInfo = new JSONObject();
            try {
                basicInfo.put("userID", prefManager.getUserid());
                basicInfo.put("user_profilephoto_Url", filepathfromaws);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST
                    , "https://backend.example/api/user/profilephoto", basicInfo,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A response with an "error" key calls logout. The code then still
                                // goes on to read "Success".
                                if (response.has("error")) {
                                    logout();
                                }

                                // "Success" is compared as the string "true". Clearing destination
                                // and bm on success means a later upload cannot reuse the old
                                // source. A missing key throws JSONException, which is only
                                // printed.
                                if (response.getString("Success").equals("true")) {
                                    destination = null;
                                    bm = null;
                                    hideFileUploadLayout();
                                    response.getJSONObject("details").getString("user_profilephoto_Url");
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
                    // Volley's NoConnectionError extends NetworkError, so the first branch already
                    // handles it. An error type that matches no branch leaves message null for the
                    // snackbar.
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

                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                    return headers;
                }
            };

            // The initial timeout is 0 ms, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueSingleton.getInstance(BusinessRegistrationActivity.this.getApplicationContext().
                    getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        }

        /**
         * Hides the camera overlays and loads the local file into the circular view. It records
         * the S3 URL as the user's profile picture in prefManager, which loadProfilePhoto later
         * reads after a rejected upload. Any exception here is swallowed, so the preview may
         * simply stay unchanged.
         */
        public void uploadedeImage() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        cameraicon.setVisibility(View.GONE);
                        imagecamera.setVisibility(View.GONE);
                        uploadphotoCircularLayer.setVisibility(View.GONE);
                        GlideApp.with(getApplication())
                                .load(selectedFile.getAbsolutePath())
                                .fitCenter()
                                .placeholder(R.drawable.avatar)
                                .into(uploadphotoCircular);
                        prefManager.setUser_profile_pic(filepathfromaws);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Chooses Glide's GIF decoding when the stored URL ends in "gif" and static loading otherwise.
     * Both show the avatar placeholder until the image loads.
     */
    private void loadProfilePhoto() {
        if (prefManager.getUser_profile_pic().endsWith("gif")) {
            GlideApp.with(getApplicationContext())
                    .asGif()
                    .load(prefManager.getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(uploadphotoCircular);
        } else {
            GlideApp.with(getApplicationContext())
                    .load(prefManager.getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(uploadphotoCircular);
        }

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprangeName) {

    }


    @Override
    public void languageNextClicked(ArrayList<LanguageName> languagesSelected) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillsSelected) {


    }



    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbiesSelected) {


    }

    @Override
    public void experiencenextClicked(Experience selectedexperience) {

    }


    public void logout() {

    }
}
