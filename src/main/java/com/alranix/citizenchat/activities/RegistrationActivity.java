/*
 * Collects a new user's profile (name, occupation, country and city of residence, nationality and
 * a profile-visibility flag), validates it and posts it as JSON with a bearer token to a
 * registration endpoint. On success it copies the returned record into PrefManager and opens
 * NavigationActivity on a cleared task. Selection dialogs are built with this activity as their
 * listener and hand picks back through the RegistrationListener callbacks, which fill the
 * selected* fields that continueClicked later reads. A separate photo path requests camera and
 * storage permissions, captures or picks an image, uploads it to an S3 bucket from a background
 * task and sends the resulting object URL to a profile-photo endpoint before showing it with
 * Glide. The destination and bm fields carry the chosen image from the result handlers to that
 * task.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.app.GlideApp;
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
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RegistrationListener so that the list dialogs, which receive this activity, can
 * report selections back. Implements Validator.ValidationListener so that validator.validate()
 * ends in either onValidationSucceeded or onValidationFailed.
 */
public class RegistrationActivity extends AppCompatActivity implements
        RegistrationListener, Validator.ValidationListener {

    /**
     * Request codes that onActivityResult uses to tell a camera result (0) apart from a gallery
     * result (1).
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    /**
     * Image file written by onCaptureImageResult. A gallery pick or a successful photo update sets
     * it back to null, and doInBackground checks it before bm.
     */
    File destination;
    /**
     * S3 object key set by upload() and read again by the transfer listener on COMPLETED to build
     * the public URL. Because it is a shared field and not a parameter, the URL is always built
     * from the key set most recently.
     */
    String file_to_send_aws;
    /**
     * Bitmap loaded from a gallery pick. It is uploaded only when destination is null, and it is
     * cleared once the server accepts the photo URL.
     */
    Bitmap bm = null;
    private String userChoosenTask;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    /**
     * Value sent as showProfileStatus. It starts as "on", and shareProfileToggleClicked rewrites
     * it from the checkbox state.
     */
    String shareProfileVal = "on";
    AmazonRelated amazonRelated;
    AmazonS3 s3;
    TransferUtility transferUtility;
    /**
     * Sent as typeof_user in the registration body. onCreate sets it to "USER".
     */
    String typeof_user;
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.photoimageView)
    CircleImageView uploadphotoCircular;

    @BindView(R.id.registrationActivity)
    ConstraintLayout registrationActivity;

    /**
     * Saripaar checks these annotations during validate(). For example, "Al" fails with the length
     * message, and an empty field fails NotEmpty.
     */
    @BindView(R.id.name_et)
    @NotEmpty
    @Length(min = 3, message = "Please enter minimum 3 characters")
    EditText username;

    @BindView(R.id.tg_share_profile)
    CheckBox shareProfileToggle;

    /**
     * Validation looks at the text shown in the view and not at any stored id. Either
     * occupationNextClicked or industryNextClicked can fill this text and satisfy the check.
     */
    @BindView(R.id.occupation_tv)
    @NotEmpty
    TextView occupationTv;
    @BindView(R.id.country_residency_tv)
    @NotEmpty
    TextView countryResidencyTv;
    /**
     * countryofresidenceNextClicked clears this text, so changing the country makes NotEmpty fail
     * until a city is chosen again.
     */
    @BindView(R.id.city_residence_tv)
    @NotEmpty
    TextView cityResidenceTv;
    @BindView(R.id.nationality_tv)
    @NotEmpty
    TextView nationalityTv;
    @BindView(R.id.imagecamera)
    ImageView imagecamera;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    /**
     * Ids and names returned by the selection dialogs, sent verbatim by continueClicked. The
     * occupation and nationality ids start as null and are passed to their dialogs as the current
     * selection.
     */
    String selectedcityName, selectedcityId, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedoccupationName, selectedoccupationId, selectedNationalityId, selectedNationalityName;
    String selectedindustryId, selectedindustryName;

    Validator validator;


    /**
     * applyLanguage runs before setContentView so the layout inflates with strings in the stored
     * language. requestWindowFeature must also come before setContentView, because Android throws
     * if a window feature is requested after content is added. ButterKnife.bind needs the inflated
     * layout. The validator is created after binding so that its annotated views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // The stored dark-mode flag is compared against the literal "on"; any other value selects
        // day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_signup_registration);
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);

        typeof_user = "USER";
        // Walks the whole view tree from the root layout so that tapping outside a text field
        // dismisses the keyboard.
        setupUI(registrationActivity);
        // Keeps the keyboard closed when the screen first opens, even though the name field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Resets every selection. The occupation and nationality ids are null, while the rest use
        // empty strings, and that affects how continueClicked's JSON puts treat them.
        selectedoccupationId = null;
        selectedoccupationName = "";
        selectedcountryofresidenceName = "";
        selectedcountryofresidenceId = "";
        selectedcityId = "";
        selectedcityName = "";
        selectedNationalityId = null;
        selectedNationalityName = "";
    }

    /**
     * Creates a SnackBarUtil anchored to the root layout with the message. Nothing else is called
     * on it afterwards, and the field keeps only the latest instance.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(RegistrationActivity.this, registrationActivity, message);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the resources' configuration, so later getString calls resolve in that language.
     */
    public void applyLanguage() {

        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources res = getResources();
        // Change locale settings in the app.
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Recursive walk: each view that is not an EditText gets a touch listener that hides the soft
     * keyboard, and each ViewGroup's children are visited in turn. Returning false from onTouch
     * leaves the touch unconsumed, so clicks on those views still work.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager in = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Passes the current nationality id so the dialog can reflect the existing pick. The choice
     * comes back through nationalityNextClicked. The transparent window background lets the
     * dialog's own layout define its visible shape.
     */
    @OnClick(R.id.nantionality_layout)
    public void nationalityLayoutSelected() {
        final NationalityListDialog custom = new NationalityListDialog(this, this, selectedNationalityId);
        custom.show();
        custom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The chosen item comes back through occupationNextClicked or industryNextClicked, and both
     * write to occupationTv.
     */
    @OnClick(R.id.occupation_layout)
    public void occupationLayoutClicked() {
        final OccupationListDialog occupationListDialog = new OccupationListDialog(this, this, true, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes this activity and anything below it from the back
     * stack, so Back from the home screen cannot return to registration. finish() closes this
     * screen as well.
     */
    private void redirectToHomePage() {
        if (getApplicationContext() != null) {
            final Intent intent = new Intent(this, NavigationActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.imageView_back)
    public void backpressed() {
        super.onBackPressed();
    }

    /**
     * The pick returns through countryofresidenceNextClicked. That method also stores the country
     * id in PrefManager, where cityResidenceClicked reads it.
     */
    @OnClick(R.id.countryOfresidence_layout)
    public void countryofresidenceLayoutSelected() {
        final CountryofresidenceDialog custom = new CountryofresidenceDialog(this, this, selectedcountryofresidenceId);
        custom.show();
        custom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Reads the country id from PrefManager rather than from selectedcountryofresidenceId. Any
     * stored id, including one kept from an earlier session, opens the city dialog. If no id is
     * stored, only a snackbar is shown.
     */
    @OnClick(R.id.cityofseresidence_layout)
    public void cityResidenceClicked() {

        if (prefManager.getSelectedCountryID() != null) {
            final CityListDialog custom = new CityListDialog(this, this, prefManager.getSelectedCountryID(), selectedcountryofresidenceName, selectedcityId);
            custom.show();
            custom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.countryName));
        }


    }


    /**
     * Maps the checkbox state to the string flag: checked gives "on" and unchecked gives "off".
     */
    @OnClick(R.id.tg_share_profile)
    public void shareProfileToggleClicked() {
        if (shareProfileToggle.isChecked()) {
            shareProfileVal = "on";
        } else {
            shareProfileVal = "off";
        }
    }

    /**
     * Shows each validation error on its view. EditText is tested first because it is a subclass
     * of TextView; reversing the branches would send name errors through the TextView branch.
     * Views of any other type fall back to a snackbar.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            if (view instanceof EditText) {

                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);

                // The bounds make the icon 36 px wide (26 minus -10) and 47 px tall (50 minus 3),
                // shifted 10 px to the left of its usual origin.
                errorIcon.setBounds(new Rect(-10, 3, 26, 50));

                ((EditText) view).setError(message, errorIcon);
            } else if (view instanceof TextView) {

                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);

                errorIcon.setBounds(new Rect(-10, 3, 26, 50));

                ((TextView) view).setError(message, errorIcon);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Runs only after every annotated field has passed, so the registration request is never
        // sent with an empty required field.
        continueClicked();
    }

    @OnClick(R.id.apply_btn)
    public void applybtnclicked() {
        // A name made only of spaces is rewritten to "", so NotEmpty rejects it. Any other name is
        // left as typed, and the Length rule still measures the untrimmed text.
        String name = username.getText().toString().trim();
        if (name.equals("")) {
            username.setText(name);
        }

        validator.validate();
    }

    /**
     * Builds the registration body from the name, the selected* fields, the toggle value and the
     * language and user ids in PrefManager, then posts it. org.json's put with a null value
     * removes the key, so a null occupation or nationality id is left out of the body entirely.
     */
    public void continueClicked() {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postRegister = new JSONObject();
        try {
            postRegister.put("userID", prefManager.getUserid());
            postRegister.put("user_Name", username.getText().toString().trim());
            postRegister.put("user_occupationname", selectedoccupationName);
            postRegister.put("user_occupationid", selectedoccupationId);
            postRegister.put("user_Selected_Languageid", prefManager.getLanguageId());
            postRegister.put("typeof_user", typeof_user);
            postRegister.put("user_Countryofresidencename", selectedcountryofresidenceName);
            postRegister.put("user_Countryofresidence", selectedcountryofresidenceId);
            postRegister.put("user_Cityofresidence", selectedcityId);
            postRegister.put("cityname", selectedcityName);
            postRegister.put("user_Nationalityname", selectedNationalityName);
            postRegister.put("user_Nationality", selectedNationalityId);
            postRegister.put("showProfileStatus", shareProfileVal);
            postRegister.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loader stays on screen until onResponse dismisses it.
        final CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.loader_login));
        customLoader.show();
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.backend.example/api/cc-admin/register/v1", postRegister,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        customLoader.dismiss();
                        try {
                            // getString returns the value as text, so the check passes whether the
                            // server sends the boolean true or the string "true".
                            if (response.getString("success").equals("true")) {
                                // Copies the server's record into preferences. If any of these
                                // keys is missing, getString throws, the catch below takes over,
                                // earlier values stay written and no redirect happens.
                                prefManager.setOccupationName(response.getJSONObject("data").getString("user_occupationname"));
                                prefManager.setOccupationId(response.getJSONObject("data").getString("user_occupationid"));
                                prefManager.setSelectedCityName(response.getJSONObject("data").getString("cityname"));
                                prefManager.setSelectedCityId(response.getJSONObject("data").getString("user_Cityofresidence"));
                                prefManager.setSelectedNationalityID(response.getJSONObject("data").getString("user_Nationality"));
                                prefManager.setSelectedNationalityName(response.getJSONObject("data").getString("user_Nationalityname"));
                                prefManager.setSelectedCountryName(response.getJSONObject("data").getString("user_Countryofresidencename"));
                                prefManager.setSelectedCountryID(response.getJSONObject("data").getString("user_Countryofresidence"));
                                prefManager.setUserid(response.getJSONObject("data").getString("userID"));
                                prefManager.setUserType(response.getJSONObject("data").getString("typeof_user"));
                                prefManager.setName(response.getJSONObject("data").getString("user_Name"));
                                // The logged-in flags are set before redirectToHomePage so that
                                // NavigationActivity starts with the user already marked as signed
                                // in.
                                prefManager.setUserLoggedIn(true);
                                prefManager.setAWSUserLoggedIn(true);
                                prefManager.setLoggedInWithOAuth(true);
                                redirectToHomePage();
                            } else {
                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Maps the Volley error type to a message. NoConnectionError is a subclass
                        // of NetworkError, so the first branch already catches it. Error types not
                        // listed leave errorMessage null when it is passed to the snackbar.
                        String errorMessage = null;
                        if (error instanceof NetworkError) {
                            errorMessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorMessage = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorMessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {

                            errorMessage = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                                            /* No internet */
                            errorMessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorMessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorMessage);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        // The initial timeout is Volley's default. Volley's default retry count and backoff
        // multiplier are kept.
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        // Volley delivers both listeners on the main thread, which lets them touch views and start
        // activities directly.
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(postRequest);
    }

    /**
     * These callbacks and the other empty ones below have no body here. Only the nationality,
     * city, industry, occupation and country-of-residence picks change this screen's state.
     */
    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> language) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillName) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    /**
     * Stores the nationality and shows it, persists the id to preferences and clears any
     * validation error left on the field.
     */
    @Override
    public void nationalityNextClicked(Country country) {
        selectedNationalityId = country.getNationalityID();
        selectedNationalityName = country.getNationalityname();
        nationalityTv.setText(selectedNationalityName);
        prefManager.setSelectedNationalityID(selectedNationalityId);
        nationalityTv.setError(null);
    }

    /**
     * The city is kept only in fields here. It reaches preferences only through the registration
     * response.
     */
    @Override
    public void cityNextClicked(City city) {
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        cityResidenceTv.setText(selectedcityName);
        cityResidenceTv.setError(null);
    }


    /**
     * Fills the occupation text but stores into the industry fields, leaving selectedoccupationId
     * and selectedoccupationName unchanged. continueClicked sends only the occupation fields.
     */
    @Override
    public void industryNextClicked(Industry industry) {
        selectedindustryId = industry.getIndustryID();
        selectedindustryName = industry.getIndustryName();
        occupationTv.setText(selectedindustryName);
        occupationTv.setError(null);
    }

    @Override
    public void occupationNextClicked(Occupation occupationName) {
        selectedoccupationId = occupationName.getOccupationID();
        selectedoccupationName = occupationName.getOccupationname();
        occupationTv.setText(selectedoccupationName);
        occupationTv.setError(null);
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNameList) {

    }

    /**
     * Persists the country id and name because cityResidenceClicked reads them from PrefManager.
     * The city text is cleared so that a city from the previous country is no longer displayed.
     */
    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {
        selectedcountryofresidenceId = countryName.getCountryID();
        selectedcountryofresidenceName = countryName.getCountryname();
        countryResidencyTv.setText(selectedcountryofresidenceName);
        prefManager.setSelectedCountryID(selectedcountryofresidenceId);
        prefManager.setSelectedCountryName(selectedcountryofresidenceName);
        countryResidencyTv.setError(null);
        cityResidenceTv.setText("");
    }

    @OnClick(R.id.upload_photo_label_tv)
    public void sendMedia() {
        getpermission();
    }

    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;

    /**
     * Only the storage permission is checked. If it is missing, both camera and storage are
     * requested and the menu waits for onRequestPermissionsResult. If it is already granted, the
     * menu opens straight away.
     */
    public void getpermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            };
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }

    /**
     * Results follow the order of the PERMISSIONS array, so index 0 is camera and index 1 is
     * storage. The length checks treat a cancelled request (an empty array) as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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
     * Offers take photo, choose from library or cancel. The tapped item is identified by comparing
     * its text with the same string resources. Utilities.checkPermission decides whether the
     * camera or gallery intent is actually launched.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(RegistrationActivity.this);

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
     * No output location is supplied with the intent, so the camera app returns only a small
     * thumbnail Bitmap under the "data" extra.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Compresses the thumbnail to JPEG at quality 90 and writes it to the root of external storage
     * as <current millis>.jpg. It then starts the upload from that file, and destination is left
     * set so doInBackground chooses it over bm.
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
     * Loads the picked image as a full Bitmap and nulls destination, so that the upload task uses
     * this bitmap rather than an older camera file.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplication().getContentResolver(), data.getData());
                destination = null;
                uploadFileToServer();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread because it resets the percentage to "0" and shows the progress
     * overlay before the background task starts.
     */
    public void uploadFileToServer() {
        uploadPercentageTv.setText("0");
        fileUploadLayout.setVisibility(View.VISIBLE);
        new UploadingFile().execute();
    }

    /**
     * doInBackground runs off the main thread, so the helpers that touch views go through
     * runOnUiThread. The task returns as soon as the transfer is queued, and completion, progress
     * and errors arrive later through the TransferListener.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }

        @Override
        protected String doInBackground(String... params) {
            try {

                // A camera file takes precedence over a gallery bitmap. Both are cleared after
                // the server accepts the photo URL, and a new gallery pick clears the camera
                // file.
                if (destination != null) {
                    upload(destination.getAbsoluteFile());
                } else if (bm != null) {
                    // A Bitmap has no file of its own, so it is first inserted into MediaStore to
                    // obtain a file path that TransferUtility can upload.
                    Uri tempUri = getImageUri(RegistrationActivity.this, bm);
                    // CALL THIS METHOD TO GET THE ACTUAL PATH
                    File finalFile = new File(getRealPathFromURI(tempUri));
                    upload(finalFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        /**
         * Hides the progress overlay on the UI thread. It is called from the transfer listener on
         * error and from the photo-update response on success.
         */
        public void hideFileUploadLayout() {

            runOnUiThread(new Runnable() {
                public void run() {
                    fileUploadLayout.setVisibility(View.GONE);
                }
            });

        }

        /**
         * Writes the percentage text on the UI thread.
         */
        public void setProgress(final String message) {

            runOnUiThread(new Runnable() {
                public void run() {
                    uploadPercentageTv.setText(message);
                }
            });

        }

        /**
         * insertImage stores the bitmap as a new gallery entry titled "Title" and returns its
         * content URI as a string. If that string is null, the resulting exception ends in
         * doInBackground's catch and no upload starts.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Queries the MediaStore row for the URI and reads its DATA column, which holds the
         * image's file path.
         */
        public String getRealPathFromURI(Uri uri) {
            Context context = RegistrationActivity.this;
            context.getContentResolver();
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }

        /**
         * The key is a random UUID followed directly by the file name with no separator, for
         * example <uuid>1234.jpg. It is also stored in file_to_send_aws for the completion
         * handler.
         */
        private void upload(File file) {
            // Random prefix keeps the object key unique on the server
            String imagePath = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = imagePath;
            //call to the uploaded method
            douploadtoawsserver(file, file_to_send_aws);
        }

        /**
         * Order matters: credentialsProvider sets s3 through setAmazonS3Client, and
         * setTransferUtility needs that client. A new client and TransferUtility are built for
         * every upload.
         */
        public void douploadtoawsserver(File file, String imagePath) {
            credentialsProvider();
            setTransferUtility();

            TransferObserver transferObserver = transferUtility.upload(
                    "example-bucket",     /* The bucket to upload to */
                    imagePath,    /* The key for the uploaded object */
                    file        /* The file where the data to upload exists */
            );
            transferObserverListener(transferObserver);
        }

        /**
         * The client's region must match the host in the URL that the COMPLETED handler builds, or
         * the saved link would point to the wrong endpoint.
         */
        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

            // Create an S3 client which points to the region we're using
            s3 = AmazonRelated.s3Client(credentialsProvider);
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        /**
         * Creates a Cognito caching credentials provider for the identity pool in the same region
         * and hands it to setAmazonS3Client.
         */
        public void credentialsProvider() {

            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity POOL ID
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
                    System.out.println("onStateChanged");
                    // Comparing the state's name with "COMPLETED" has the same effect as comparing
                    // against TransferState.COMPLETED. Other states such as IN_PROGRESS are
                    // ignored.
                    if (String.valueOf(state).equals("COMPLETED")) {
                        // The URL is built from the region host, the bucket name and the stored
                        // key. It has to stay in step with the region and bucket used for the
                        // upload.
                        String userPhotoUrl = "https://s3.ap-south-1.amazonaws.com/example-bucket/" + file_to_send_aws;
                        calltoservertouploadphoto(userPhotoUrl);
                    }

                }

                @Override
                public void onProgressChanged(int id, long current, long total) {

                    // The multiplication happens in long before dividing, so large byte counts do
                    // not overflow. For example, 512000 of 2048000 bytes gives 25.
                    int progress = (int) ((current * 100) / total);
                    System.out.println("onProgressChanged " + progress);
                    setProgress(String.valueOf(progress));
                }

                @Override
                public void onError(int id, Exception ex) {
                    // On failure only the overlay is hidden. destination and bm are kept, and no
                    // retry is started.
                    ex.printStackTrace();
                    hideFileUploadLayout();
                    displaySnackBarUtil(getString(R.string.check_internet_connection));
                }

            });
        }

        /**
         * Sends the S3 URL and the user id with PUT to the profile-photo endpoint. It uses the
         * same Bearer header scheme as registration, with the token read when the request is sent.
         */
        public void calltoservertouploadphoto(String urlamazon) {
            RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
            JSONObject postUrdImage = new JSONObject();
            try {
                postUrdImage.put("userID", prefManager.getUserid());
                postUrdImage.put("user_profilephoto_Url", urlamazon);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.PUT,
                    "https://api.backend.example/api/cc-user/profilephoto/v1", postUrdImage,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // A response containing an "error" key calls logout(), whose body
                                // is empty here. The success check below still runs afterwards.
                                if (response.has("error")) {
                                    logout();
                                }
                                if (response.getString("success").equals("true")) {
                                    // Clears both image sources so that a later upload starts only
                                    // from a new camera shot or gallery pick.
                                    destination = null;
                                    bm = null;
                                    hideFileUploadLayout();
                                    // Displays and stores the URL returned by the server rather
                                    // than the one that was sent.
                                    String user_profilephoto_Url = response.getJSONObject("data").getString("user_profilephoto_Url");
                                    uploadedeImage(user_profilephoto_Url);

                                } else {
                                    displaySnackBarUtil(response.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            String errorMessage = null;
                            if (error instanceof NetworkError) {
                                errorMessage = getString(R.string.check_internet_connection);
                            } else if (error instanceof ServerError) {
                                errorMessage = getString(R.string.server_connection);
                            } else if (error instanceof AuthFailureError) {
                                errorMessage = getString(R.string.check_internet_connection);
                            } else if (error instanceof ParseError) {
                                errorMessage = getString(R.string.parsing_error);
                            } else if (error instanceof NoConnectionError) {
                                            /* No internet */
                                errorMessage = getString(R.string.check_internet_connection);
                            } else if (error instanceof TimeoutError) {
                                errorMessage = getString(R.string.timeout_internet_connection);
                            }
                            displaySnackBarUtil(errorMessage);

                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                    return params;
                }
            };
            // The photo request is given an initial timeout of 0, unlike the registration request,
            // which keeps Volley's default timeout.
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            RequestQueueSingleton.getInstance(getApplicationContext().
                    getApplicationContext()).addToRequestQueue(postRequest);
        }

        /**
         * On the UI thread, hides the camera icon, clears the circle's background, loads the URL
         * with an avatar placeholder and persists it as the user's profile picture. An exception
         * from any of these steps is swallowed.
         */
        public void uploadedeImage(String profile_url) {

            runOnUiThread(new Runnable() {
                public void run() {

                    try {
                        imagecamera.setVisibility(View.GONE);
                        uploadphotoCircular.setBackgroundDrawable(null);
                        GlideApp
                                .with(getApplication())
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
    }

    /**
     * The photo-update response calls this when it contains an "error" key. The body is empty, so
     * the call has no effect here.
     */
    public void logout() {

    }
}
