/*
 * Runs the sign-up screen. It applies the saved language and dark-mode choice, inflates the form,
 * and keeps the submit arrow's opacity and the field icons' tint in step with what is typed.
 * Tapping the arrow runs annotation-based validation on the email, password and mobile fields.
 * Failures show inline on each field; success builds a JSON body and posts it with Volley. A
 * successful reply stores tokens and the user id in PrefManager and opens OTP verification, while
 * any failure appears as a snackbar. The selected country, which comes from the SIM, a US fallback
 * or the picker, supplies the dial code put in front of the mobile number.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupActivity extends AppCompatActivity implements Validator.ValidationListener {
    /**
     * Saripaar reads these annotations when validate() runs: the email must be non-empty and well
     * formed, and the password must be non-empty with at least 6 characters.
     */
    @BindView(R.id.et_email)
    @Email
    @NotEmpty()
    EditText email;
    @BindView(R.id.et_password)
    @NotEmpty()
    @Password(min = 6, message = "Please enter minimum 6 characters")

    EditText password;

    @BindView(R.id.imgv_email)
    ImageView emailImage;
    @BindView(R.id.imgv_password)
    ImageView passwordImage;
    @BindView(R.id.imgv_mobile)
    ImageView mobileImage;

    @BindView(R.id.frontArrow)
    Button otpArrow;
    Validator validator;

    @BindView(R.id.containerlanguage)
    ConstraintLayout containerlanguage;

    private PrefManager prefManager;

    SnackBarUtil snackBarUtil;
    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Boolean mLocationPermissionsGranted = false;
    Location currentLocation;

    @BindView(R.id.imgv_country_flag)
    ImageView countryFlagImgView;

    /**
     * Never null once onCreate has passed its fallback; updateCountryFlags and Signup both
     * dereference it.
     */
    Country selectedCountry;
    @BindView(R.id.dail_code_number)
    TextView dialCodeTv;
    /**
     * Only non-emptiness is checked, so any length of digits passes validation.
     */
    @BindView(R.id.et_mobilenumber)
    @NotEmpty()
    EditText mobileNumberET;




    Locale locale;
    /**
     * Built once in onCreate; its listener replaces selectedCountry and refreshes the flag and
     * dial code on every pick.
     */
    CountryPicker picker;
    CountryPicker.Builder builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefManager must be set before applyLanguage, which reads the selected language from it.
        prefManager=PrefManager.getInstance();
        // Runs before setContentView so that strings inflated from the layout already use the
        // chosen locale.
        applyLanguage();
        // Night mode is also set before inflation; any value other than "on" gives light mode.
        if(prefManager.getDarkModeStatus().equals("on"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fragment_signup);
        ButterKnife.bind(this);
        // Alpha runs from 0 to 255, so 60 leaves the arrow mostly transparent until all three
        // fields hold text. This is only visual: the arrow stays clickable, and validation is what
        // blocks an incomplete form.
        otpArrow.getBackground().setAlpha(60);

        // One watcher is shared by all three fields, so typing in any of them re-evaluates every
        // icon and the arrow.
        email.addTextChangedListener(mTextWatcher);
        password.addTextChangedListener(mTextWatcher);
        mobileNumberET.addTextChangedListener(mTextWatcher);
        mobileNumberET.setTransformationMethod(new NumericKeyBoardTransformationMethod());

        builder = new CountryPicker.Builder().with(this)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        selectedCountry=country;
                       updateCountryFlags();
                    }
                });
        picker = builder.build();
        // A SIM country is preferred; with no SIM, or an unrecognised one, the picker's US entry
        // is used instead.
        selectedCountry = picker.getCountryFromSIM();
        if(selectedCountry==null)
        {
            selectedCountry=picker.getCountryByISO("US");
        }

        updateCountryFlags();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Starts at the root view so every non-text view in the form dismisses the keyboard when
        // touched.
        setupUI(findViewById(R.id.signupFragment));
        // Keeps the keyboard closed when the screen opens, even though an EditText may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * A new SnackBarUtil is built with the message on each call; the field only keeps the latest
     * instance.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(SignupActivity.this, containerlanguage, message);
    }



    private TextWatcher mTextWatcher = new TextWatcher() {

        // Tints the icons as each character arrives, while the arrow opacity is updated once the
        // edit completes.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeColor();
        }

        @Override
        public void afterTextChanged(Editable s) {

            checkFieldsForEmptyValues();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

    };

    public void updateCountryFlags()
    {
        // getFlag returns a drawable resource id, which is resolved here against the current
        // theme-less resources.
        int flagDrawableResID = selectedCountry.getFlag();
        Drawable drawable = getResources().getDrawable(flagDrawableResID);
        countryFlagImgView.setImageDrawable(drawable);
        // The dial code shown here is the same text that Signup later puts in front of the mobile
        // number.
        dialCodeTv.setText(selectedCountry.getDialCode());
    }


    public void applyLanguage() {

        // The stored language value is used as a language code for a new Locale, with no country
        // part.
        locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        // The locale is set both as the JVM default and on the activity's resources, so formatting
        // calls and getString lookups both follow it.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    @OnClick(R.id.frontArrow)
    public void GetOptBtnClicked()
    {
        // Validation is synchronous here: the listener's succeeded or failed callback runs before
        // validate() returns.
        validator.validate();

    }


    @OnClick(R.id.imgv_country_flag)
    public void countryClicked()
    {
        // The bottom sheet reports its choice through the listener set up in onCreate.
        picker.showBottomSheet(this);
    }
    @Override
    public void onValidationSucceeded() {
        Signup();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each failing rule produces one entry. An EditText gets an inline error with an icon, and
        // any other view falls back to a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            if (view instanceof EditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                // Bounds are left -10, top 5, right 70, bottom 70, so the icon is drawn 80 px wide
                // and 65 px tall, shifted 10 px left of its anchor.
                errorIcon.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message,errorIcon );
            } else {

                displaySnackBarUtil(message);
            }
        }
    }
    public void Signup()
    {
        // The email is saved before the request is sent, so it stays stored even when sign-up
        // fails.
        prefManager.setEmail(email.getText().toString());
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            // ANDROID_ID identifies the device to the server as deviceID.
            @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            jsonBody.put("user_Email", email.getText().toString());
            jsonBody.put("user_Password", password.getText().toString());
            jsonBody.put("deviceID", deviceId);
            // The dial code and the typed digits are joined with no separator. For example, "+91"
            // and "9876543210" become "+919876543210".
            jsonBody.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumberET.getText().toString());
            jsonBody.put("devicetype", "android");
            jsonBody.put("user_Selected_Languageid",prefManager.getLanguageId());
            String referralCode=prefManager.getReferralCode();
            // The referral code is optional; the key is omitted entirely when none is stored or it
            // is empty.
            if(referralCode!=null && referralCode.length()>0)
            {
                jsonBody.put("referralCode",referralCode);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request is queued and dismissed as the first step of both the success
        // and the error listener, so it closes whatever the outcome.
        final CustomLoader customLoader=new CustomLoader(SignupActivity.this,getResources().getString(R.string.user_signin));
        customLoader.show();
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/signup/v1", jsonBody,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                customLoader.dismiss();
                                try {
                                    // getString renders the value as text, so either a JSON
                                    // boolean true or the string "true" counts as success.
                                    if(response.getString("success").equals("true")) {
                                        JSONObject dataObj=response.getJSONObject("data");
                                        // Tokens are optional, but when access_token is present
                                        // refresh_token must be too. Otherwise getString throws,
                                        // the catch below swallows it, the user id is not saved
                                        // and no redirect happens.
                                        if(dataObj.has("access_token"))
                                        {
                                           prefManager.setAccessToken(dataObj.getString("access_token"));
                                            prefManager.setRefreshToken(dataObj.getString("refresh_token"));
                                        }
                                        prefManager.setUserid(dataObj.getString("userID"));
                                        redirectToOTPVerfication();
                                    }
                                    else
                                    {
                                        // A reply without success set to true shows the server's
                                        // own message instead.
                                        displaySnackBarUtil(response.getString("message"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                      customLoader.dismiss();
                        String errorString = null;
                        // Each Volley error type maps to a string resource, and authentication
                        // failures reuse the internet-connection message.
                        if (error instanceof NetworkError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorString = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorString = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorString = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorString);


                    }
                })
                {
                    // Passing some request headers
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

        // The arguments are an initial timeout of 0 ms, one retry and a backoff multiplier of 1.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        // Volley delivers both listeners on the main thread, so they can touch views and
        // PrefManager directly.
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }
    public void redirectToOTPVerfication()
    {
        // This activity is not finished, so pressing back from OTP verification returns to the
        // filled form.
        Intent intent=new Intent(SignupActivity.this, OTPverificationActivity.class);
        startActivity(intent);
    }
    public void setupUI(View view) {

        // EditTexts are skipped so that touching a field keeps or opens the keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks on buttons and the
                    // flag image still fire after the keyboard hides.
                    return false;

                }
            });
        }

        // Recurses depth-first through every child, so nested layouts get the same listener at any
        // depth.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    private void changeColor()
    {
        //get the data from the text (edit text) boxes and store in string
        String SEmail = email.getText().toString();
        String SPassword = password.getText().toString();
        String SMobileNumber=mobileNumberET.getText().toString();
        // Each icon gets the "after enter" tint when its own field has text and the "before enter"
        // tint when it is empty, independently of the other fields.
        if(!SEmail.isEmpty())
        {
            emailImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        }
        else {
            emailImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_before_enter));
        }
        if(!SPassword.isEmpty())
        {
            passwordImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        }
        else {
            passwordImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_before_enter));
        }
        if(!SMobileNumber.isEmpty())
        {
            mobileImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        }
        else {
            mobileImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_before_enter));
        }
    }

    private void checkFieldsForEmptyValues()
    {
        //get the data from the text (edit text) boxes and store in string
        String SEmail = email.getText().toString();
        String SPassword = password.getText().toString();
        String SMobileNumber=mobileNumberET.getText().toString();
        // Any single empty field keeps the arrow at 60; only when all three hold text does it rise
        // to 250, close to fully opaque.
        if(SEmail.equals("") || SPassword.equals("") || SMobileNumber.equals("")  )
        {
            otpArrow.getBackground().setAlpha(60);

        }
        else {
            otpArrow.getBackground().setAlpha(250);
        }
    }
    // Keeps the numeric keyboard while showing the digits in plain text
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }
    }

    public void logout()
    {

    }

}
