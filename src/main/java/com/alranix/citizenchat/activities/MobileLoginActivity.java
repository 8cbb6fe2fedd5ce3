/*
 * Signs a user in by phone number: the number is validated, verified by Firebase with an SMS code,
 * and then exchanged with the backend for the stored profile. Tapping Get OTP runs the saripaar
 * Validator, whose success callback calls sendVerificationCode. Firebase's callbacks then either
 * sign in directly or reveal the OTP field, and a complete six-digit entry clicks the sign-in
 * button, which checks the code and signs in. A successful Firebase sign-in leads to
 * checkUserStatus, which posts the number and device ID, saves tokens and profile fields into
 * PrefManager, and opens either the home flow or the signup-details screen. Shared flags such as
 * isOtpReceived, isErrorFromVolley and the static RESEND_TRY decide which branch later clicks
 * take.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.broooapps.otpedittext2.OnCompleteListener;
import com.broooapps.otpedittext2.OtpEditText;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.alranix.citizenchat.AutoDetectOTPAndroid.AutoDetectOTP;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.ReferredByProfileDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicPostResponseCallback;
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
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the Validator's listener, so validation results come back to onValidationSucceeded
 * and onValidationFailed on this instance.
 */
public class MobileLoginActivity extends AppCompatActivity implements Validator.ValidationListener {

    @BindView(R.id.et_mobilenumber)
    @NotEmpty
    EditText mobileNumber;
    @BindView(R.id.next_btn)
    TextView signinBtn;
    @BindView(R.id.signup_tv)
    TextView signupTv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.auth_loader)
    ProgressBar authLoader;
    @BindView(R.id.get_otp_btn)
    TextView getOtpTv;
    @BindView(R.id.get_otp_loader)
    ProgressBar getOtpLoader;
    @BindView(R.id.otp_layout)
    ConstraintLayout otpLayout;
    @BindView(R.id.otp_et)
    OtpEditText otpEditText;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.auth_layout)
    ConstraintLayout authLayout;
    @BindView(R.id.resend_otp_btn)
    TextView resendOtp;
    /**
     * Supplies the dial code that is prepended to the number for Firebase, for the backend request
     * and for the stored mobile number; it is set from the SIM, falls back to India, and is
     * replaced by picker selections.
     */
    Country selectedCountry;
    CountryPicker picker;
    Validator validator;
    /**
     * Set once the Get OTP button has played its slide-in, so typing more digits does not replay
     * it.
     */
    boolean isAnimated;
    CountDownTimer countDownTimer;
    /**
     * Becomes true in onCodeSent and is not reset in this class; it keeps Get OTP hidden
     * afterwards and gates the automatic sign-in click when six OTP digits are entered.
     */
    boolean isOtpReceived;
    /**
     * Set when the backend step fails after Firebase sign-in; the next sign-in click then retries
     * checkUserStatus instead of checking the OTP again.
     */
    boolean isErrorFromVolley = false;
    SnackBarUtil snackBarUtil;
    EventBus bus;
    CountryPicker.Builder builder;
    PrefManager prefManager;
    /**
     * Static, so the resend count is shared by every instance of this screen within the process;
     * resendOTPClicked compares it with 3.
     */
    public static int RESEND_TRY;
    private FirebaseAuth mAuth;
    /**
     * Verification ID from onCodeSent, paired with the typed code in verifyVerificationCode to
     * build the credential.
     */
    private String mVerificationId;
    private FragmentManager fragmentManager;
    AutoDetectOTP autoDetectOTP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The language has to be applied before setContentView so that the inflated strings use
        // the chosen locale.
        applyLanguage();
        // Night mode is also chosen before the layout is inflated; any stored value other than
        // "on" means light mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_login);
        // Binding must come before every use of the annotated views below.
        ButterKnife.bind(this);
        mAuth = FirebaseAuth.getInstance();
        ViewAnimator.animate(countryNameTv)
                .translationX(100, 0)
                .alpha(0, 1)
                .andAnimate(mobileNumber)
                .dp().translationX(100, 0)
                .decelerate()
                .duration(1000)
                .start();

        // Picking a country replaces selectedCountry and refreshes the dial code label; the
        // builder is kept in a field but used only for this one build.
        builder = new CountryPicker.Builder().with(this)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        selectedCountry = country;
                        updateCountryFlags();

                    }
                });
        picker = builder.build();
        // The SIM country is tried first, and India is the default when it can't be read, so later
        // dial-code reads have a country to use.
        selectedCountry = picker.getCountryFromSIM();
        if (selectedCountry == null) {
            selectedCountry = picker.getCountryByISO("IN");
        }
        updateCountryFlags();
        // The watcher re-evaluates Get OTP visibility on every edit; the direct call after it sets
        // the initial state for any text already present.
        mobileNumber.addTextChangedListener(mTextWatcher);
        mobileNumber.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        checkNumberFieldForEmptyValues();
        validator = new Validator(this);
        validator.setValidationListener(this);
        otpEditText.triggerErrorAnimation();
        // Reaching the full OTP length fires onComplete, which may submit automatically through
        // checkOTPFieldsForEmptyValues.
        otpEditText.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(String s) {
                checkOTPFieldsForEmptyValues();

            }
        });

        // Every non-text view under the root layout gets a touch listener that closes the
        // keyboard.
        setupUI(findViewById(R.id.auth_layout));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy, so ReferralInvitationEvent posts reach
        // onEvent while the screen exists.
        bus.register(this);
        // A non-empty stored referral code opens a cancelable dialog about that code when the
        // screen is created.
        if (prefManager.getReferralCode().length() > 0) {
            ReferredByProfileDialog referredByProfileDialog = new ReferredByProfileDialog(this, prefManager.getReferralCode());
            referredByProfileDialog.setCancelable(true);
            referredByProfileDialog.show();
            referredByProfileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        autoDetectOTP = new AutoDetectOTP(MobileLoginActivity.this);
        // Asks the system for a phone number hint; the chosen number comes back through
        // onActivityResult.
        autoDetectOTP.requestPhoneNoHint();

    }


    public void updateCountryFlags() {

        // The label shows the dial code of selectedCountry, the same value sendVerificationCode
        // and checkUserStatus read.
        countryNameTv.setText(selectedCountry.getDialCode());
    }

    // Keeps the password-style numeric keyboard while showing the digits in plain text.
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }
    }

    @Subscribe
    public void onEvent(ReferralInvitationEvent event) {
        if (prefManager != null) {
            LoggerHelper.e("REFERRAL", "Login PAGE");
            // Saves the incoming referral code into PrefManager; the dialog in onCreate checks the
            // stored code only at creation, so a code arriving later is stored but not shown on
            // this screen.
            prefManager.setReferralCode(event.getReferralCode());

        }
    }

    @OnClick(R.id.login_otp_via_email_tv)
    public void loginViaEmailClicked() {

        startActivity(new Intent(MobileLoginActivity.this, MobileEmailLoginActivity.class));

    }

    @OnClick({R.id.country_layout, R.id.country_name_tv})
    public void showCountryList() {
        picker.showBottomSheet(this);
    }

    @OnClick(R.id.resend_otp_btn)
    public void resendOTPClicked() {
        // The counter starts at 0, so resends at values 0, 1 and 2 go through and the fourth tap
        // shows the toast; validate() re-runs the whole send path, and onCodeSent starts a new
        // timer.
        if (RESEND_TRY != 3) {
            resendOtp.setVisibility(View.GONE);
            validator.validate();
            hideResendOTP();
            RESEND_TRY++;
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.resend_toast), Toast.LENGTH_SHORT).show();

        }

    }

    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so the view's own click
                    // handling still runs.
                    return false;
                }

            });
        }

        // The recursion covers the whole subtree; EditTexts themselves get no listener, so tapping
        // a field still brings up the keyboard.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        // The locale code from PrefManager becomes the JVM default and is written into the live
        // Resources configuration, which updateConfiguration then applies.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @OnClick(R.id.signup_tv)
    public void signupBtnClicked() {
        startActivity(new Intent(this, MobileUserSignupActivity.class));
    }

    @OnClick(R.id.get_otp_btn)
    public void getOtpClicked() {
        // Only starts validation; the SMS request itself happens in onValidationSucceeded.
        validator.validate();
    }

    public void redirectingToHomePAge() {
        // The event goes out on the default bus before this activity finishes, so registered
        // subscribers learn about the login; finish() removes the login screen from the back
        // stack.
        EventBus.getDefault().post(new LoginSuccessfulEvent());
        startActivity(new Intent(this, CategoryselectAfterLoginActivity.class));
        finish();
    }

    public void enableOTPLayout() {
        otpLayout.setVisibility(View.VISIBLE);
        ViewAnimator.animate(otpLayout).translationY(100, 0)
                .alpha(0, 1)
                .duration(700)
                .start();
        // The visible countdown starts together with the OTP field.
        startOTPTimer();

    }

    public void startOTPTimer() {
        timerTv.setVisibility(View.VISIBLE);
        // Runs 60 seconds and ticks every second, matching the 60-second Firebase timeout in
        // sendVerificationCode; when it ends, the timer text is swapped for the resend button.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, so 42,300 ms displays " 00:42".
                timerTv.setText(" 00:" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                timerTv.setVisibility(View.GONE);
                resendOtp.setVisibility(View.VISIBLE);

            }
        }.start();
    }

    public void showAuthLoader() {
        signinBtn.setVisibility(View.GONE);
        authLoader.setVisibility(View.VISIBLE);

    }

    public void disableOTPInputs() {
        otpEditText.setEnabled(false);
    }

    public void enableOTPInputs() {
        otpEditText.setEnabled(true);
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
     * Used after the code is sent: both the button and its loader stay hidden so Get OTP can't be
     * pressed again, and resends go through the resend button instead.
     */
    public void hideGetOTPLoaderOnSuccess() {
        getOtpTv.setVisibility(View.GONE);
        getOtpLoader.setVisibility(View.GONE);
    }

    /**
     * Used when a resend starts: the resend button goes away and the timer text returns.
     */
    public void hideResendOTP() {
        resendOtp.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
    }

    public void showResendOTP() {
        resendOtp.setVisibility(View.VISIBLE);
        timerTv.setVisibility(View.GONE);
    }

    private void sendVerificationCode(String dialCode, String mobile) {
        showGetOTPLoader();
        // The dial code and local digits are joined directly, so "+91" and "9876543210" give
        // "+919876543210"; the outcome arrives later in mCallbacks, not as a return value.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(dialCode + mobile)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);


    }

    /**
     * Firebase reports the outcome of verifyPhoneNumber here: instant or auto-retrieved
     * verification goes to onVerificationCompleted, errors to onVerificationFailed, and a sent SMS
     * to onCodeSent. As a field initializer it is assigned before onCreate, so it is set by the
     * time sendVerificationCode runs.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {

            //Getting the code sent by SMS
            String code = credential.getSmsCode();

            //on instant verification no code is sent
            //in this case the code will be null
            //so the credential signs in directly
            if (code != null) {
                // When an SMS code is available, the code fills the OTP field instead of signing
                // in directly.
                otpEditText.setText(code);
            } else {
                signInWithPhoneAuthCredential(credential);
            }
        }


        @Override
        public void onVerificationFailed(FirebaseException e) {
            Toast.makeText(MobileLoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            // Restores the Get OTP button so the user can request a code again.
            hideGetOTPLoader();

        }
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // The verification ID is required by verifyVerificationCode; the number field is
            // locked so the code stays tied to the number it was sent to, and the Get OTP controls
            // are hidden.
            mVerificationId = s;
            isOtpReceived = true;
            mobileNumber.setEnabled(false);
            hideGetOTPLoaderOnSuccess();
            enableOTPLayout();
        }
    };

    private void verifyVerificationCode(String otp) {
        // Needs onCodeSent to have stored mVerificationId first.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, otp);
        signInWithPhoneAuthCredential(credential);

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The listener is bound to this activity, so it is removed when the activity stops. On
        // success the backend lookup follows; on failure the OTP field is re-enabled and a dialog
        // explains the cause.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            checkUserStatus();

                        } else {
                            //verification unsuccessful.. display an error message
                            enableOTPInputs();
                            String message = "Something went wrong, Try again after sometime...";

                                // Wrong or expired codes raise
                                // FirebaseAuthInvalidCredentialsException and get the specific
                                // message; every other failure keeps the generic one.
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                    message = "You have entered an incorrect OTP...";
                                }


                            AlertDialog.Builder builder = new AlertDialog.Builder(MobileLoginActivity.this);
                            builder.setMessage(message);
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    "OK  ",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        }
                    }
                });
    }


    @Override
    public void onValidationSucceeded() {
        // Reached only after @NotEmpty passes; the number is sent as typed.
        sendVerificationCode(selectedCountry.getDialCode(), mobileNumber.getText().toString());
    }


    private void displaySnackBarUtil(String message) {
        // Each call constructs a new SnackBarUtil over authLayout with the message and replaces
        // the field's previous reference; constructing it is the only step taken.
        snackBarUtil = new SnackBarUtil(this, authLayout, message);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its own view or in a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                Rect r = new Rect(-10, 5, 70, 70);
                // setError with a drawable needs the icon's bounds set first; this rect is 80 by
                // 65 pixels and starts 10 pixels left of the origin.
                errorIcon.setBounds(r);
                ((EditText) view).setError(message, errorIcon);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit re-checks whether Get OTP should be shown.
            checkNumberFieldForEmptyValues();
        }

    };

    private void checkNumberFieldForEmptyValues() {


        String numberInput = mobileNumber.getText().toString();


        // Eight characters is the threshold: "1234567" keeps Get OTP hidden, while "12345678"
        // shows it unless a code has already been sent.
        if (numberInput.length() >= 8) {
            if (!isOtpReceived) {
                getOtpTv.setVisibility(View.VISIBLE);

            }


            // The slide-in plays only once per activity instance.
            if (!isAnimated) {
                ViewAnimator.animate(getOtpTv).translationX(100, 0).alpha(0, 1).duration(600).start();
                isAnimated = true;
            }


        } else {
            getOtpTv.setVisibility(View.GONE);
        }
    }

    private void checkOTPFieldsForEmptyValues() {
        String otpInput = otpEditText.getOtpValue();
        // Exactly six digits are required; once the code has been sent, the sign-in button is
        // enabled and clicked programmatically, so a complete entry submits by itself.
        if (otpInput != null && otpInput.length() == 6) {
            if (isOtpReceived) {
                signinBtn.setVisibility(View.VISIBLE);
                signinBtn.setEnabled(true);
                signinBtn.setAlpha(1.0f);
                signinBtn.performClick();
            }

        } else {
            // With fewer digits, or none, the button is disabled and dimmed to half opacity.
            signinBtn.setEnabled(false);
            signinBtn.setAlpha(0.5f);
        }
    }

    public void clear() {
        // Empties the OTP field; called after the backend response fails to parse.
        otpEditText.setText("");
    }

    @OnClick(R.id.next_btn)
    public void validateOTP() {

        // The timer is hidden and the inputs are locked while the request runs.
        timerTv.setVisibility(View.GONE);
        showAuthLoader();
        disableOTPInputs();

        // If Firebase sign-in already succeeded but the backend step failed, the retry skips OTP
        // verification and calls checkUserStatus again.
        if (isErrorFromVolley) {
            checkUserStatus();
        } else {
            verifyVerificationCode(otpEditText.getOtpValue());
        }

    }


    public void checkUserStatus() {
        String android_id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        JSONObject jsonObject = new JSONObject();
        try {
            // The backend gets both forms of the number, user_Mobileno with the dial code and
            // mobileno without it, plus the device ID.
            jsonObject.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumber.getText());
            jsonObject.put("mobileno", mobileNumber.getText());
            jsonObject.put("deviceID", android_id);
            jsonObject.put("typeofUser", "USER");
            jsonObject.put("devicetype", "android");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiService.getInstance().postRequest(jsonObject, new BasicPostResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // success is compared as the string "true"; any other value shows the server's
                    // message and reopens the OTP input.
                    if (response.getString("success").equals("true")) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        // Tokens are stored only when present, but userID is read unconditionally,
                        // so a missing userID throws into the catch below.
                        if (jsonObject.has("access_token")) {
                            prefManager.setAccessToken(jsonObject.getString("access_token"));
                            prefManager.setRefreshToken(jsonObject.getString("refresh_token"));
                        }
                        prefManager.setUserid(jsonObject.getString("userID"));
                        prefManager.setMobileNumber(selectedCountry.getDialCode() + mobileNumber.getText());
                        // A non-null user_Name marks an existing profile whose settings are copied
                        // into PrefManager; otherwise the account is new and goes to signup
                        // details with type USER.
                        if (jsonObject.has("user_Name") && !jsonObject.isNull("user_Name")) {
                            String typeOfuser = jsonObject.getString("typeof_user");
                            prefManager.setUserType(typeOfuser);

                            // Any darkModeStatus other than "on", or none at all, is stored as
                            // "off".
                            if (jsonObject.has("darkModeStatus")) {
                                if(jsonObject.getString("darkModeStatus").equals("on")) {
                                    prefManager.setDarkModeStatus("on");
                                }else {
                                    prefManager.setDarkModeStatus("off");

                                }
                            }else {
                                prefManager.setDarkModeStatus("off");

                            }


                            if (jsonObject.has("enableStoryNotification")) {
                                prefManager.setEnableMomentNotificationStatus(jsonObject.getBoolean("enableStoryNotification"));
                            }
                            if (jsonObject.has("enableProjectNotification")) {
                                prefManager.setEnableProjectNotificationStatus(jsonObject.getBoolean("enableProjectNotification"));

                            }

                            if (jsonObject.has("autoSyncStatus")) {
                                prefManager.setAutoSyncStatus(jsonObject.getBoolean("autoSyncStatus"));

                            }
                            // USER profiles take their name and photo from the user fields; HR
                            // profiles take them from the company fields plus location and
                            // industry; any other type stores neither.
                            if (typeOfuser.equals("USER")) {
                                prefManager.setName(jsonObject.getString("user_Name"));
                                prefManager.setUser_profile_pic(jsonObject.getString("user_profilephoto_Url"));
                                if (jsonObject.has("profileThumbnail")) {
                                    prefManager.setProfileThumbnail(jsonObject.getString("profileThumbnail"));

                                }
                            } else if (typeOfuser.equals("HR")) {
                                prefManager.setName(jsonObject.getString("companyName"));
                                prefManager.setCompanyID(jsonObject.getString("companyID"));
                                prefManager.setUser_profile_pic(jsonObject.getString("companylogo"));
                                if (jsonObject.has("profileThumbnail")) {
                                    prefManager.setProfileThumbnail(jsonObject.getString("profileThumbnail"));

                                }
                                prefManager.setSelectedCountryID(jsonObject.getString("incCountryID"));
                                if (jsonObject.has("incCity")) {
                                    if (jsonObject.getString("incCity") != null) {
                                        prefManager.setSelectedCityName(jsonObject.getString("incCity"));

                                    }
                                }
                                if (jsonObject.has("incCityID")) {

                                    if (jsonObject.getString("incCityID") != null) {
                                        prefManager.setSelectedCityId(jsonObject.getString("incCityID"));

                                    }
                                }
                                if (jsonObject.has("industryID")) {
                                    if (jsonObject.getString("industryID") != null) {
                                        prefManager.setCompanyIndustryid(jsonObject.getString("industryID"));

                                    }
                                }
                                if (jsonObject.has("industry")) {
                                    if (jsonObject.getString("industry") != null) {
                                        prefManager.setCompanyIndustryname(jsonObject.getString("industry"));

                                    }

                                }

                            }
                            // All three login flags are set before leaving, so later screens see
                            // the user as signed in.
                            prefManager.setLoggedInWithOAuth(true);
                            prefManager.setUserLoggedIn(true);
                            prefManager.setAWSUserLoggedIn(true);

                            // The storage keys replace the static values in MyApplication only
                            // when both are present.
                            if (jsonObject.has("accessKey") && jsonObject.has("secreyKey")) {
                                MyApplication.S3_SECRET_KEY = jsonObject.getString("secreyKey");
                                MyApplication.S3_ACCESS_KEY = jsonObject.getString("accessKey");
                            }


                            redirectingToHomePAge();
                        } else {
                            displaySnackBarUtil("Welcome to CitizenChat. Please complete your profile");
                            prefManager.setUserType("USER");
                            redirectingToSigupDetailsPage();
                        }
                    } else {
                        hideAuthLoader();
                        enableOTPInputs();
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (Exception e) {
                    clear();
                    isErrorFromVolley = true;
                    hideAuthLoader();
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(Exception e) {
                // A network failure sets the same retry flag, so the user can press sign-in again
                // without requesting a new code.
                isErrorFromVolley = true;
                hideAuthLoader();
                enableOTPInputs();
                displaySnackBarUtil("Something went wrong, Try again after sometime...");
            }
        }, "https://api.backend.example/api/cc-admin/signup/v5");
    }

    public void redirectingToSigupDetailsPage() {
        Intent intent = new Intent(this, SignUpUserDetailsActivity.class);
        // The chosen country's name and dial code are passed on, so the details screen starts with
        // the same country.
        intent.putExtra("countryName", selectedCountry.getName());
        intent.putExtra("dialCode", selectedCountry.getDialCode());
        startActivity(intent);
        finish();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1000 are handled.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                String phoneNo = autoDetectOTP.getPhoneNo(data);
                Log.e("phoneNo",phoneNo);
                // The dial code is stripped when the hinted number starts with it: dial code "+91"
                // and "+919876543210" leave "9876543210", which is then submitted by clicking Get
                // OTP. A number from another country is rejected with a message instead.
                if (selectedCountry != null && phoneNo.startsWith(selectedCountry.getDialCode())) {
                    String onlyNumber = phoneNo.substring(selectedCountry.getDialCode().length());
                    mobileNumber.setText(onlyNumber);
                    getOtpTv.performClick();
                } else {
                    displaySnackBarUtil("Country dial codes not matching. Please Enter Manually.");
                }

            }else {
                Log.e("phoneNo","Nothing Selected");

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The default bus keeps a reference to each registered subscriber, so without this the
        // destroyed activity would stay reachable and keep receiving events.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }

}
