/*
 * Runs a phone-number signup for the "HR" user type: the user picks a country, types a number,
 * asks for an OTP, enters or auto-fills four OTP digits and, once verified, is sent on to the
 * business registration screen. One shared text watcher and the ButterKnife bindings decide
 * whether the Get OTP and next buttons show, based on what the fields hold. The shared
 * isOtpReceived flag is set to true only in the success branches of the signup and resend
 * responses, and it gates the next button, the Get OTP button and the countdown text. Three Volley
 * POST requests (signup, resend, verification) follow the user's actions, and their responses
 * write tokens, ids and settings into PrefManager. An EventBus subscription keeps the stored
 * referral code current, and AutoDetectOTP supplies a phone-number hint and reads the OTP SMS.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.alranix.citizenchat.AutoDetectOTPAndroid.AutoDetectOTP;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.ReferredByProfileDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Validator.ValidationListener so that validator.validate() in getOtpClicked reports
 * back through onValidationSucceeded, which sends the signup request, or through
 * onValidationFailed, which shows the errors.
 */
public class MobileCompanySignupActivity extends AppCompatActivity implements
        Validator.ValidationListener {
    @BindView(R.id.et_mobilenumber)
    @NotEmpty
    EditText mobileNumber;
    @BindView(R.id.auth_loader)
    ProgressBar authLoader;
    private FragmentManager fragmentManager;
    @BindView(R.id.auth_layout)
    ConstraintLayout authLayout;
    PrefManager prefManager;
    @BindView(R.id.otp_layout)
    ConstraintLayout otpLayout;
    @BindView(R.id.otp1)
    EditText otp1;
    @BindView(R.id.otp2)
    EditText otp2;
    @BindView(R.id.otp3)
    EditText otp3;
    @BindView(R.id.otp4)
    EditText otp4;
    @BindView(R.id.next_btn)
    ImageButton signinBtn;
    /**
     * Starts false and is set to true only after a successful signup or resend response. While it
     * is false, the next button cannot be shown by checkOTPFieldsForEmptyValues, and a running
     * countdown hides itself.
     */
    boolean isOtpReceived;
    @BindView(R.id.resend_otp_btn)
    TextView resendOtp;
    EventBus bus;
    SnackBarUtil snackBarUtil;
    /**
     * Holds the countdown most recently created by startOTPTimer. The tick callback cancels
     * whatever timer this field holds at that moment.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.get_otp_btn)
    TextView getOtpTv;
    @BindView(R.id.get_otp_loader)
    ProgressBar getOtpLoader;
    CountryPicker picker;
    Validator validator;
    /**
     * One watcher instance is attached to the number field and all four OTP fields. Any edit in
     * any of them therefore re-checks both the Get OTP button and the next button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkNumberFieldForEmptyValues();
            checkOTPFieldsForEmptyValues();
        }
    };
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    /**
     * Set in onCreate from the SIM or the fallback, and replaced whenever the picker listener
     * fires. Its dial code is put in front of the typed number in all three requests, and its name
     * and dial code are passed on to the registration screen.
     */
    Country selectedCountry;
    CountryPicker.Builder builder;

    AutoDetectOTP autoDetectOTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // applyLanguage reads prefManager, so it must run after the assignment above. It also runs
        // before setContentView, so the layout's strings resolve in the chosen locale.
        applyLanguage();
        // Only the exact value "on" selects night mode. Any other stored value selects day mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Views are inflated and bound only here, so every use of a @BindView field has to come
        // after ButterKnife.bind.
        setContentView(R.layout.activity_mobile_company_signup);
        ButterKnife.bind(this);

        ViewAnimator
                .animate(countryNameTv)
                .translationX(100,0)
                .alpha(0,1)
                .andAnimate(mobileNumber)
                .dp()
                .translationX(100,0)
                .decelerate()
                .duration(1000)
                .start()
        ;


        // The listener stores the chosen country and refreshes the label, so any request sent
        // afterwards uses the new dial code.
        builder = new CountryPicker.Builder().with(MobileCompanySignupActivity.this)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        MobileCompanySignupActivity.this.selectedCountry = country;
                        updateCountryFlags();
                    }
                });
        picker = builder.build();
        // Tries the SIM's country first. When that gives null, the code falls back to the country
        // with ISO code "IN".
        selectedCountry = picker.getCountryFromSIM();

        if (selectedCountry == null) {
            selectedCountry = picker.getCountryByISO("IN");
        }
        updateCountryFlags();

        mobileNumber.addTextChangedListener(mTextWatcher);
        // The subclass returns the text unchanged, so the digits are shown exactly as typed.
        mobileNumber.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        otp1.addTextChangedListener(mTextWatcher);
        otp2.addTextChangedListener(mTextWatcher);
        otp3.addTextChangedListener(mTextWatcher);
        otp4.addTextChangedListener(mTextWatcher);

        // Both checks run once here so the buttons start in the right state for the empty fields,
        // before any typing fires the watcher.
        checkNumberFieldForEmptyValues();
        checkOTPFieldsForEmptyValues();


        validator = new Validator(this);
        validator.setValidationListener(this);
        // Walks the whole tree under auth_layout so that tapping any non-input area closes the
        // soft keyboard.
        setupUI(findViewById(R.id.auth_layout));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Registered here and unregistered in onDestroy. Between those two calls, onEvent receives
        // ReferralInvitationEvent posts.
        bus = EventBus.getDefault();
        bus.register(this);

        // The dialog appears only when a referral code is already stored at creation time. A code
        // that arrives later through onEvent is saved but does not open the dialog.
        if (prefManager.getReferralCode().length()>0){
            ReferredByProfileDialog referredByProfileDialog = new ReferredByProfileDialog(this,prefManager.getReferralCode());
            referredByProfileDialog.setCancelable(true);
            referredByProfileDialog.show();
            referredByProfileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        // The phone-number hint result comes back through onActivityResult under request code
        // 1000.
        autoDetectOTP= new AutoDetectOTP(this);
        autoDetectOTP.requestPhoneNoHint();

    }

    /**
     * For a country named N with dial code D, the label reads "N (D)".
     */
    public void updateCountryFlags() {
        countryNameTv.setText(selectedCountry.getName() + " (" + selectedCountry.getDialCode() + ")");
    }

    /**
     * Updates only the stored referral code, and only when prefManager is already set. The null
     * check covers events that arrive before onCreate has assigned it.
     */
    @Subscribe
    public void onEvent(ReferralInvitationEvent invitationEvent) {
        if(prefManager!=null){
            LoggerHelper.e("REFERRAL", "Login PAGE");
            prefManager.setReferralCode(invitationEvent.getReferralCode());
        }
    }

    @OnClick({R.id.selected_country_flag, R.id.country_name_tv})
    public void showCountryList() {
        picker.showBottomSheet(MobileCompanySignupActivity.this);
    }

    /**
     * Sends the same concatenated number that signup sent. The resend link is hidden before the
     * request goes out so it cannot be tapped again while the request is pending. On success, the
     * link stays hidden, the timer is shown and a fresh 60-second countdown starts. On a "false"
     * reply or a network error, the link is shown again.
     */
    @OnClick(R.id.resend_otp_btn)
    public void resendOTPClicked() {
        JSONObject jsonObject = new JSONObject();

        try {
            // The dial code and the typed digits are joined with no separator. For example, dial
            // code "+1" and digits "5551234567" give "+15551234567".
            jsonObject.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumber.getText());
            jsonObject.put("mobileno", mobileNumber.getText());
            jsonObject.put("devicetype", "android");
            jsonObject.put("typeofUser", "HR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resendOtp.setVisibility(View.GONE);
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/resendotp/v4", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // JSONObject.getString converts non-string values to text, so a
                            // boolean true in the reply also compares equal to "true".
                            if (response.getString("success").equals("true")) {
                                hideResendOTP();
                                isOtpReceived = true;
                                startOTPTimer();
                            } else {
                                showResendOTP();
                                displaySnackBarUtil(response.getString("message"));
                            }

                        } catch (JSONException e) {
                            hideGetOTPLoader();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showResendOTP();
                // The message stays null when the error matches none of the listed types, and
                // displaySnackBarUtil is still called with that null.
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
        });
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(req);

    }

    /**
     * Moves focus to the next digit once this field has text. Because there is no earlier field to
     * step back to, clearing it shows an error hint on this field instead.
     */
    @OnTextChanged(value = R.id.otp1, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editFieldOne() {
        if (otp1.getText().toString().trim().length() > 0) {
            otp2.requestFocus();
        } else {
            otp1.setError(getResources().getString(R.string.Enter_the_digit));
        }
    }

    /**
     * Typing moves focus forward and clearing moves it back one field, so repeated backspaces walk
     * left through the digits.
     */
    @OnTextChanged(value = R.id.otp2, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editFieldTwo() {
        if (otp2.getText().toString().trim().length() > 0) {
            otp3.requestFocus();
        } else {
            otp1.requestFocus();
        }
    }

    @OnTextChanged(value = R.id.otp3, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editFieldThree() {
        if (otp3.getText().toString().trim().length() > 0) {
            otp4.requestFocus();
        } else {
            otp2.requestFocus();
        }
    }

    /**
     * Filling the last digit enables the next button directly. The shared watcher separately sets
     * the button's alpha and visibility from all four fields.
     */
    @OnTextChanged(value = R.id.otp4, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void editFieldFour() {
        if (otp4.getText().toString().trim().length() > 0) {
            signinBtn.setEnabled(true);
        } else {
            otp3.requestFocus();
        }
    }


    /**
     * Recurses through every child. Each view that is not an EditText gets a touch listener that
     * hides the keyboard. The listener returns false, so the touch still reaches the view's own
     * click handling. EditTexts are skipped, so tapping them can still bring up the keyboard.
     * Setting this listener replaces any touch listener those views already had.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager in = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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
     * Changes both the process-wide default locale and the locale in this context's resource
     * configuration, so later string lookups resolve in the saved language.
     */
    public void applyLanguage() {
        String languageToLoad = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @OnClick({R.id.back_button, R.id.back_btn})
    @Optional
    public void backBtnClicked() {
        super.supportFinishAfterTransition();
        super.onBackPressed();
    }

    /**
     * Finishes this screen after starting the user signup screen, so pressing back there does not
     * return here.
     */
    @OnClick(R.id.user_signup_btn)
    public void signupBtnClicked() {
        Intent intent = new Intent(MobileCompanySignupActivity.this,MobileUserSignupActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.get_otp_btn)
    public void getOtpClicked() {
        validator.validate();
    }

    /**
     * The registration screen receives the selected country's name and dial code as the extras
     * "countryName" and "dialCode". This activity then finishes, so it is not left on the back
     * stack.
     */
    public void redirectingToSigupDetailsPage(){
        Intent intent = new Intent(MobileCompanySignupActivity.this,BusinessRegistrationActivity.class);
        intent.putExtra("countryName",selectedCountry.getName());
        intent.putExtra("dialCode",selectedCountry.getDialCode());
        startActivity(intent);
        finish();

    }

    /**
     * Shows the OTP layout, slides it up from 100 to 0 while fading it in over 700 ms, and starts
     * the countdown.
     */
    public void enableOTPLayout(){
        otpLayout.setVisibility(View.VISIBLE);
        ViewAnimator
                .animate(otpLayout)
                .translationY(100,0)
                .alpha(0,1)
                .duration(700)
                .start();
        startOTPTimer();
    }


    /**
     * Counts down 60000 ms, ticking every 1000 ms. The label shows " 00:" followed by the whole
     * seconds left, with no zero padding: 45000 ms gives " 00:45" and 9000 ms gives " 00:9". When
     * the countdown finishes, the timer is hidden and the resend link is shown.
     */
    public void startOTPTimer(){
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long milliSeconds) {

                // When isOtpReceived is false, the tick hides the timer and cancels it, and
                // onFinish then does not run. Both shown callers set isOtpReceived to true before
                // starting the timer, so the countdown is shown.
                if (isOtpReceived){
                    timerTv.setText(" 00:"+milliSeconds / 1000);
                }else{
                    timerTv.setVisibility(View.GONE);
                    countDownTimer.cancel();
                }

            }

            @Override
            public void onFinish() {
                timerTv.setVisibility(View.GONE);
                resendOtp.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Called before the verification request so the digits cannot change while it is pending.
     * enableOTPInputs reverses this on each failure path.
     */
    public void disableOTPInputs() {
        otp1.setEnabled(false);
        otp2.setEnabled(false);
        otp3.setEnabled(false);
        otp4.setEnabled(false);
    }

    public void enableOTPInputs() {
        otp1.setEnabled(true);
        otp2.setEnabled(true);
        otp3.setEnabled(true);
        otp4.setEnabled(true);

    }


    /**
     * Swaps the next button for the spinner while verification runs. hideAuthLoader swaps them
     * back.
     */
    public void showAuthLoader() {
        signinBtn.setVisibility(View.GONE);
        authLoader.setVisibility(View.VISIBLE);
    }

    public void hideAuthLoader() {
        signinBtn.setVisibility(View.VISIBLE);
        authLoader.setVisibility(View.GONE);
    }

    public void showGetOTPLoader() {
        getOtpTv.setVisibility(View.GONE);
        getOtpLoader.setVisibility(View.VISIBLE);
    }

    public void hideGetOTPLoader() {
        getOtpTv.setVisibility(View.VISIBLE);
        getOtpLoader.setVisibility(View.GONE);
    }

    /**
     * Unlike hideGetOTPLoader, this hides the Get OTP button too. After isOtpReceived is set,
     * checkNumberFieldForEmptyValues no longer makes that button visible again.
     */
    public void hideGetOTPLoaderOnSuccess() {
        getOtpTv.setVisibility(View.GONE);
        getOtpLoader.setVisibility(View.GONE);
    }

    public void hideResendOTP() {
        resendOtp.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
    }

    public void showResendOTP() {
        resendOtp.setVisibility(View.VISIBLE);
        timerTv.setVisibility(View.GONE);
    }

    /**
     * Sends the signup request with the full number, the device's ANDROID_ID and the user type. On
     * success, it stores tokens when present and the userID, sets isOtpReceived, locks the number
     * field and reveals the OTP layout. A reply whose "success" is not "true" restores the Get OTP
     * button and shows the server's message.
     */
    @Override
    public void onValidationSucceeded() {
        String deviceId = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumber.getText());
            jsonObject.put("deviceID", deviceId);
            jsonObject.put("typeofUser", "HR");
            jsonObject.put("devicetype", "android");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showGetOTPLoader();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/signup/v4", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {

                                JSONObject data = response.getJSONObject("data");
                                    // Only the presence of access_token is checked. Both tokens
                                    // are then read with getString.
                                    if(data.has("access_token")){
                                        prefManager.setAccessToken(data.getString("access_token"));
                                        prefManager.setRefreshToken(data.getString("refresh_token"));
                                    }
                                hideGetOTPLoaderOnSuccess();
                                // getString throws JSONException when "userID" is missing. That
                                // sends control to the catch, which restores the Get OTP button,
                                // while any tokens saved just before remain stored.
                                prefManager.setUserid(data.getString("userID"));
                                isOtpReceived = true;
                                // Locking the number field keeps the number sent at verification
                                // the same as the one the OTP was sent to.
                                mobileNumber.setEnabled(false);
                                enableOTPLayout();
                            } else {
                                hideGetOTPLoader();
                                displaySnackBarUtil(response.getString("message"));
                            }

                        } catch (JSONException e) {
                            hideGetOTPLoader();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideGetOTPLoader();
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
        });
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(req);
    }


    /**
     * Constructing SnackBarUtil with authLayout and the message is the whole action here. The new
     * instance replaces the previous one in the snackBarUtil field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, authLayout, message);
    }

    /**
     * Each failed field is reported once. EditTexts get an inline error with the error icon, and
     * any other view gets a snackbar with the collated message.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof EditText) {
                Drawable drawable = this.getResources().getDrawable(R.drawable.error_icon);
                // The icon's bounds run from -10 to 70 horizontally and from 5 to 70 vertically,
                // which is an 80 by 65 pixel box.
                drawable.setBounds(new Rect(-10, 5, 70, 70));

                ((EditText) view).setError(message, drawable);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * Makes the Get OTP slide-in play only once per activity instance, even if the number drops
     * below 8 characters and then reaches 8 again.
     */
    boolean isAnimated;

    /**
     * Uses a threshold of 8 characters. With 7 characters the Get OTP button is hidden, and with 8
     * it is shown unless an OTP was already received. Once isOtpReceived is true, reaching the
     * threshold leaves the button's visibility unchanged.
     */
    private void checkNumberFieldForEmptyValues() {
        if (mobileNumber.getText().toString().length() >= 8) {
            if (!isOtpReceived)
                getOtpTv.setVisibility(View.VISIBLE);
            if (!isAnimated) {
                ViewAnimator
                        .animate(getOtpTv)
                        .translationX(100,0)
                        .alpha(0,1)
                        .duration(600)
                        .start();
                isAnimated = true;
            }
        } else {
            getOtpTv.setVisibility(View.GONE);
        }
    }

    /**
     * If any digit is empty, the next button is disabled and dimmed to 0.5 alpha. When all four
     * are filled, it is shown, enabled and set to full alpha, but only after an OTP was received.
     */
    private void checkOTPFieldsForEmptyValues() {
        String otp1Text = otp1.getText().toString();
        String otp2Text = otp2.getText().toString();
        String otp3Text = otp3.getText().toString();
        String otp4Text = otp4.getText().toString();
        if (otp1Text.equals("") || otp2Text.equals("") || otp3Text.equals("") || otp4Text.equals("")) {
            signinBtn.setEnabled(false);
            signinBtn.setAlpha(0.5f);
        } else {
            if (isOtpReceived) {
                signinBtn.setVisibility(View.VISIBLE);
                signinBtn.setEnabled(true);
                signinBtn.setAlpha(1f);
            }
        }
    }


    /**
     * Clearing each field fires the watcher and the focus handlers, which move focus backward.
     * That is why the failure path in validateOTP requests focus on otp1 afterwards.
     */
    public void clear() {
        otp1.getText().clear();
        otp2.getText().clear();
        otp3.getText().clear();
        otp4.getText().clear();
    }

    /**
     * Verifies the OTP. On success, it stores tokens, the user id, the "HR" user type, the
     * dark-mode and notification settings, the S3 keys and the full number, then opens the
     * registration screen. On failure, it clears the digits and their errors, re-enables the
     * inputs and shows the resend link so the user can try again.
     */
    @OnClick(R.id.next_btn)
    public void validateOTP() {
        timerTv.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        // The four fields are joined in order. For example, "1", "2", "3" and "4" give "1234".
        String UserOTP = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() + otp4.getText().toString();
        String mobileNumberWithCountryCode = selectedCountry.getDialCode()+mobileNumber.getText();
        try {
            jsonObject.put("user_Mobileno", mobileNumberWithCountryCode);
            jsonObject.put("mobileno", mobileNumber.getText());
            jsonObject.put("typeofUser", "HR");
            jsonObject.put("userOtp", UserOTP);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAuthLoader();
        disableOTPInputs();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/signupotpverification/v4", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                //        storing the user in shared preferences

                                JSONObject data = response.getJSONObject("data");
                                if(data.has("access_token")){
                                    prefManager.setAccessToken(data.getString("access_token"));
                                    prefManager.setRefreshToken(data.getString("refresh_token"));
                                }
                                prefManager.setUserid(data.getString("userID"));
                                prefManager.setUserType("HR");
                                // Dark mode is stored as "on" only when the reply has
                                // darkModeStatus equal to "on". A missing key or any other value
                                // stores "off".
                                if (data.has("darkModeStatus") && data.getString("darkModeStatus").equals("on")){
                                    prefManager.setDarkModeStatus("on");
                                }else{
                                    prefManager.setDarkModeStatus("off");
                                }

                                if(data.has("enableStoryNotification")){
                                    prefManager.setEnableMomentNotificationStatus(data.getBoolean("enableStoryNotification"));
                                }
                                if(data.has("enableProjectNotification")){
                                    prefManager.setEnableProjectNotificationStatus(data.getBoolean("enableProjectNotification"));
                                }
                                // The two static MyApplication fields are replaced only when the
                                // reply carries both "accessKey" and "secreyKey". Otherwise they
                                // keep their earlier values.
                                if (data.has("accessKey") && data.has("secreyKey")){
                                    MyApplication.S3_SECRET_KEY = data.getString("secreyKey");
                                    MyApplication.S3_ACCESS_KEY = data.getString("accessKey");
                                }
                                // The stored number is the dial-code-prefixed form, not the raw
                                // digits that were sent as mobileno.
                                prefManager.setMobileNumber(mobileNumberWithCountryCode);

                                redirectingToSigupDetailsPage();
                            } else {
                                clear();
                                otp1.setError(null);
                                otp2.setError(null);
                                otp3.setError(null);
                                otp4.setError(null);

                                otp1.requestFocus();
                                enableOTPInputs();
                                resendOtp.setVisibility(View.VISIBLE);
                                hideAuthLoader();
                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            enableOTPInputs();
                            resendOtp.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideAuthLoader();
                enableOTPInputs();
                resendOtp.setVisibility(View.VISIBLE);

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
        });
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000: phone number hint request started by AutoDetectOTP
        if (requestCode == 1000){
            if (resultCode == RESULT_OK){
                 // For example, with dial code "+1" and the hint "+15551234567", the prefix
                 // matches and the field receives "5551234567".
                 String phoneNo = autoDetectOTP.getPhoneNo(data);
                 Log.e("phoneNo",phoneNo);
                if (selectedCountry!=null && phoneNo.startsWith(selectedCountry.getDialCode())) {
                    mobileNumber.setText(phoneNo.substring(selectedCountry.getDialCode().length()));
                    // Clicking the Get OTP button goes through getOtpClicked, so validation and
                    // the signup request run as if the user had tapped it. The SMS listener then
                    // starts waiting for the code.
                    getOtpTv.performClick();
                    readOTPSMS();

                }else{
                    displaySnackBarUtil("Country dial codes not matching. Please Enter Manually.");
                }
            }else{
                Log.e("phoneNo","Nothing Selected");
            }

        }
    }

    /**
     * Registers for incoming OTP SMS through AutoDetectOTP. The connection success and failure
     * callbacks do nothing.
     */
    public void readOTPSMS() {
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void connectionSuccess(Void unused) {

            }

            @Override
            public void connectionfailed() {

            }

            @Override
            public void smsCallback(String smsString) {
                Log.e("smsCallback","READING MESSAGE");
                    // For example, the text "Your code is: 4821. Thanks" gives "4821" after
                    // trimming.
                    if(smsString.contains(":") && smsString.contains(".")) {
                        // the OTP is the text between the first ':' and the first '.'
                        String otp = smsString.substring(smsString.indexOf(":") + 1, smsString.indexOf(".")).trim();
                        // Four 200 ms steps run one after another, for 800 ms in all. Each step
                        // writes one character of the code into its field. Each write fires the
                        // shared watcher and the focus handlers, so once the fourth digit is
                        // written the next button reflects the completed code.
                        ViewAnimator.animate(otp1)
                                .custom(new AnimationListener.Update<TextView>() {
                                    @Override
                                    public void update(TextView target, float value) {
                                        target.setText(otp.charAt(0) + "");
                                    }
                                }, 0, 1)
                                .duration(200)
                                .thenAnimate(otp2)
                                .custom(new AnimationListener.Update<TextView>() {
                                    @Override
                                    public void update(TextView target, float value) {
                                        target.setText(otp.charAt(1) + "");
                                    }
                                }, 0, 1)
                                .duration(200)
                                .thenAnimate(otp3)
                                .custom(new AnimationListener.Update<TextView>() {
                                    @Override
                                    public void update(TextView target, float value) {
                                        target.setText(otp.charAt(2) + "");
                                    }
                                }, 0, 1)

                                .duration(200)
                                .thenAnimate(otp4)
                                .custom(new AnimationListener.Update<TextView>() {
                                    @Override
                                    public void update(TextView target, float value) {
                                        target.setText(otp.charAt(3) + "");
                                    }
                                }, 0, 1)
                                .duration(200)
                                .start();
                    }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The SMS receiver is stopped whenever the activity stops. Within the code above,
        // readOTPSMS is started only from onActivityResult.
        autoDetectOTP.stopSmsReciever();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, so a call to onDestroy where registration never
        // happened does not throw.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }

    private void CallHRRegistrationClass() {
    }

    private void CallUserRegistrationClass() {
    }

    /**
     * Extends PasswordTransformationMethod but returns the input untouched from getTransformation,
     * so the text is never masked.
     */
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence charSequence, View view) {
            return charSequence;
        }
    }
}
