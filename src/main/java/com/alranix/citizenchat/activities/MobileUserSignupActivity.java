/*
 * Runs phone-number signup with Firebase phone authentication. The user picks a dial code or gets
 * one from the SIM, and types a number. Once the number has at least 8 characters the get-OTP
 * button appears, and tapping it runs Saripaar validation, whose success asks Firebase to send a
 * code. When onCodeSent fires, the number field is locked and the OTP panel opens with a 60-second
 * countdown. A full 6-digit entry then clicks the next button, which signs in with the credential
 * and posts the number and device ID to the signup endpoint. The reply either fills PrefManager
 * and opens the home screen, or sends a new user to the details page, while the flags
 * isOtpReceived, isAnimated and isErrorFromVolley decide which step each button takes.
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
import android.net.Uri;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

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

public class MobileUserSignupActivity extends AppCompatActivity implements Validator.ValidationListener {
    SnackBarUtil snackBarUtil;
    @BindView(R.id.auth_layout)
    ConstraintLayout authLayout;
    /**
     * NotEmpty makes validator.validate() fail for a blank field, which routes to
     * onValidationFailed instead of requesting a code.
     */
    @BindView(R.id.et_mobilenumber)
    @NotEmpty
    EditText mobileNumber;
    /**
     * Set in onCreate and again by the picker listener. Its dial code is joined to the typed
     * number for Firebase, the signup request and the stored mobile number, and only
     * onActivityResult checks it for null before use.
     */
    Country selectedCountry;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.next_btn)
    TextView signinBtn;
    @BindView(R.id.auth_loader)
    ProgressBar authLoader;
    @BindView(R.id.get_otp_btn)
    TextView getOtpTv;
    @BindView(R.id.get_otp_loader)
    ProgressBar getOtpLoader;
    @BindView(R.id.resend_otp_btn)
    TextView resendOtp;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.otp_layout)
    ConstraintLayout otpLayout;

    /**
     * Replaced with a new instance each time startOTPTimer runs, which happens on every
     * onCodeSent.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.otp_et)
    OtpEditText otpEditText;
    @BindView(R.id.login_tv)
    TextView login_tv;
    private FragmentManager fragmentManager;
    /**
     * Makes the get-OTP slide-in animation play only the first time the number reaches 8
     * characters, not on every later edit.
     */
    boolean isAnimated;
    PrefManager prefManager;
    /**
     * Static, so the count is shared by all instances and outlives a recreated activity within the
     * process. Starting from 0, three resend taps raise it to 3, and the fourth tap only shows the
     * toast.
     */
    public static int RESEND_TRY;
    /**
     * Set when the signup request fails or its reply cannot be handled. Firebase sign-in has
     * already succeeded by then, so validateOTP skips Firebase and retries only checkUserStatus.
     * No shown code sets it back to false.
     */
    boolean isErrorFromVolley = false;
    AutoDetectOTP autoDetectOTP;

    /**
     * The same instance builds the phone-verification options and performs signInWithCredential.
     */
    private FirebaseAuth mAuth;

    /**
     * Becomes true only in onCodeSent. Before that, a 6-digit OTP neither enables nor clicks the
     * next button. After it, the get-OTP button stays hidden even when the number is long enough.
     */
    boolean isOtpReceived;

    // string containing verification id
    private String verificationId;


    /**
     * Checks the annotated fields of this activity and reports back through onValidationSucceeded
     * or onValidationFailed.
     */
    Validator validator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // applyLanguage reads prefManager, so it must be fetched first. Locale and night mode are
        // both set before setContentView so the inflated layout uses them.
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_mobile_user_signup);
        // Must follow setContentView because it finds views by id. Every @BindView field is null
        // until this runs.
        ButterKnife.bind(this);
        mAuth = FirebaseAuth.getInstance();
        ViewAnimator
                .animate(countryNameTv)
                .translationX(100,0)
                .alpha(0,1)
                .andAnimate(mobileNumber)
                .dp()
                .translationX(100,0)
                .decelerate()
                .duration(1000)
                .start();
        // Whenever the user picks a country from the bottom sheet, the listener replaces
        // selectedCountry and refreshes the dial code shown.
        builder = new CountryPicker.Builder().with(this).listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                selectedCountry = country;
                updateCountryFlags();
            }
        });
        picker = builder.build();
        // Prefers the SIM country and falls back to the "IN" ISO entry when the SIM gives none.
        selectedCountry = picker.getCountryFromSIM();
        if(selectedCountry == null){
            selectedCountry = picker.getCountryByISO("IN");
        }
        updateCountryFlags();
        mobileNumber.addTextChangedListener(mTextWatcher);
        mobileNumber.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        // Runs once at start so a short or empty field hides the get-OTP button, because the
        // watcher reacts only to later edits.
        checkNumberFieldForEmptyValues();
        validator = new Validator(this);
        validator.setValidationListener(this);
        otpEditText.triggerErrorAnimation();
        // Fires when every OTP box is filled; checkOTPFieldsForEmptyValues then submits
        // automatically if a code has already been sent.
        otpEditText.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(String otp) {
                checkOTPFieldsForEmptyValues();
            }
        });
        // Walks the whole view tree so that a tap anywhere outside a text field closes the
        // keyboard.
        setupUI(findViewById(R.id.auth_layout));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy, so onEvent receives referral events for
        // the whole life of the screen.
        bus.register(this);
        // Any non-empty stored referral code shows the referral dialog. The transparent background
        // is set after show(), on the dialog's window.
        if(prefManager.getReferralCode().length() > 0){
            ReferredByProfileDialog alert = new ReferredByProfileDialog(MobileUserSignupActivity.this, prefManager.getReferralCode());
            alert.setCancelable(true);
            alert.show();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        autoDetectOTP = new AutoDetectOTP(MobileUserSignupActivity.this);
        // Asks the system for a phone-number hint; onActivityResult handles the answer under
        // request code 1000.
        autoDetectOTP.requestPhoneNoHint();
    }
    /**
     * Only the dial code is written to the country field, not the country name.
     */
    public void updateCountryFlags() {
        countryNameTv.setText(selectedCountry.getDialCode());
    }
    EventBus bus;
    @Subscribe
    public void onEvent(final ReferralInvitationEvent referralInvitationEvent){
        if (prefManager != null){
            LoggerHelper.e("REFERRAL", "Login PAGE");
            prefManager.setReferralCode(referralInvitationEvent.getReferralCode());
        }

    }
    CountryPicker picker;
    CountryPicker.Builder builder;
    /**
     * Tapping either the dial code text or the code field opens the same picker bottom sheet.
     */
    @OnClick({R.id.country_name_tv, R.id.editTextCode})
    public void showCountryList(){
        picker.showBottomSheet(this);
    }
    @OnClick(R.id.login_tv)
    public void loginBtnClicked(){
        finish();
    }
    @OnClick(R.id.tc_tv)
    public void tcBtnClikced(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.storage-host.example:8080/TERMS_AND_CONDITIONS_CitizenChat.pdf"));
        startActivity(intent);
    }

    @OnClick(R.id.resend_otp_btn)
    public void resendOTPClicked(){
        if(RESEND_TRY != 3){
            resendOtp.setVisibility(View.GONE);
            // Reuses the get-OTP path: success calls sendVerificationCode again, and the next
            // onCodeSent restarts the countdown.
            validator.validate();
            hideResendOTP();
            RESEND_TRY++;
        }else {
            Toast.makeText(MobileUserSignupActivity.this, ""+getResources().getString(R.string.resend_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the view tree recursively and attaches a listener to every view that is not an
     * EditText. The listener returns false, so the touch still reaches the view and buttons keep
     * getting their clicks.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) MobileUserSignupActivity.this.getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
     * Builds a Locale from the stored language code, sets it as the JVM default and writes it into
     * the resources configuration, so later string lookups use that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Optional lets binding succeed when the layout lacks one of the two back ids.
     */
    @OnClick({R.id.back_button, R.id.back_iv})
    @Optional
    public void backBtnClicked(){
        this.supportFinishAfterTransition();
        super.onBackPressed();
    }

    @OnClick(R.id.signup_btn)
    public void signupBtnClicked(){

        // Switches to company signup and finishes this screen, so back does not return here.
        Intent intent = new Intent(MobileUserSignupActivity.this, MobileCompanySignupActivity.class);
        startActivity(intent);
        finish();

    }
    @OnClick(R.id.get_otp_btn)
    public void getOtpClicked(){
        // Validation success calls onValidationSucceeded, which requests the code.
        validator.validate();
    }

    public void redirectingToHomePAge() {
        // LoginSuccessfulEvent is posted before the next screen starts so that registered
        // subscribers learn of the login. Finishing keeps this screen off the back stack.
        EventBus.getDefault().post(new LoginSuccessfulEvent());
        Intent intent = new Intent(MobileUserSignupActivity.this, CategoryselectAfterLoginActivity.class);
        startActivity(intent);
        finish();
    }

    public void redirectingToSigupDetailsPage() {
        // The details screen gets the country name and dial code as extras; the number itself is
        // not passed here.
        Intent signUpUserDetailsIntent = new Intent(MobileUserSignupActivity.this, SignUpUserDetailsActivity.class);
        signUpUserDetailsIntent.putExtra("countryName", selectedCountry.getName());
        signUpUserDetailsIntent.putExtra("dialCode", selectedCountry.getDialCode());
        startActivity(signUpUserDetailsIntent);
        finish();
    }

    public void enableOTPLayout(){
        otpLayout.setVisibility(View.VISIBLE);
        ViewAnimator.animate(otpLayout)
                .translationY(100, 0)
                .alpha(0, 1)
                .duration(700)
                .start();
        startOTPTimer();

    }

    public void startOTPTimer() {
        timerTv.setVisibility(View.VISIBLE);
        // Runs 60000 ms with a tick every 1000 ms, matching the 60-second Firebase timeout. With
        // 45 s left the text reads " 00:45". With 9 s left it reads " 00:9", because no padding is
        // added.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerTv.setText(" 00:"+millisUntilFinished / 1000);
            }
            @Override
            public void onFinish() {
                // When the countdown ends, the timer text is replaced by the resend button.
                timerTv.setVisibility(View.GONE);
                resendOtp.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    public void showAuthLoader() {
        // The next button and its spinner swap places while sign-in and the signup request run.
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

    public void hideGetOTPLoaderOnSuccess() {
        // Hides both the button and its spinner because, once a code is sent, the number step is
        // over.
        getOtpTv.setVisibility(View.GONE);
        getOtpLoader.setVisibility(View.GONE);
    }

    public void hideResendOTP() {
        // Shows the timer text right away so the resend button is not offered again before a new
        // countdown.
        resendOtp.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
    }

    public void showResendOTP() {
        resendOtp.setVisibility(View.VISIBLE);
        timerTv.setVisibility(View.GONE);
    }

    /**
     * The dial code and number are joined with no separator or trimming, so the string holds
     * exactly what the user typed after the code.
     */
    private void sendVerificationCode(String countryCode, String number) {

        // this method is used for getting
        // OTP on user phone number.
        showGetOTPLoader();
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode+number)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        // Firebase reports back through mCallbacks, bound to this activity.
        PhoneAuthProvider.verifyPhoneNumber(options);
    }
    /**
     * Handles the three Firebase outcomes: automatic verification, failure, and code sent.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks
            mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential)
        {
            // When Firebase gives the SMS code, it is placed in the OTP field instead of signing
            // in here. Without a code, as in instant verification, the credential is used to sign
            // in at once.
            String code = credential.getSmsCode();
            if (code != null) {
                otpEditText.setText(code);
            } else {
                signInWithPhoneAuthCredential(credential);
            }
        }
        @Override
        public void onVerificationFailed(FirebaseException e)
        {
            // Shows the Firebase message and brings back the get-OTP button so the user can try
            // again.
            Toast.makeText(MobileUserSignupActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            hideGetOTPLoader();
        }
        @Override
        public void onCodeSent(@NonNull String s,
                @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // verifyVerificationCode depends on this id, so the next button only makes sense after
            // this callback has run.
            verificationId = s;
            isOtpReceived = true;
            // Locks the number so the number later sent to the signup endpoint is the one Firebase
            // verified.
            mobileNumber.setEnabled(false);
            hideGetOTPLoaderOnSuccess();
            enableOTPLayout();
        }
    };
    private void verifyVerificationCode(String code)
    {
        // Combines the stored verification id with the code the user typed.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithPhoneAuthCredential(credential);
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(MobileUserSignupActivity.this,
                        new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task)
                            {
                                // Success goes on to the backend signup request. Failure
                                // re-enables OTP entry so the user can retype. Invalid credentials
                                // get the incorrect-OTP message, and any other error gets the
                                // generic one.
                                if (task.isSuccessful()) {
                                    checkUserStatus();
                                }
                                else {
                                    enableOTPInputs();
                                    String message = "Something went wrong, Try again after sometime...";
                                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                        message = "You have entered an incorrect OTP...";

                                    }
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MobileUserSignupActivity.this);
                                    builder1.setMessage(message);
                                    builder1.setCancelable(true);

                                    builder1.setPositiveButton(
                                            "OK  ",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();

                                }
                            }
                        });
    }

    @Override
    public void onValidationSucceeded() {
        // The number is sent as the raw field text, with no formatting.
        sendVerificationCode(selectedCountry.getDialCode(), mobileNumber.getText().toString());
    }
    private void displaySnackBarUtil(String message){
        // Builds a new SnackBarUtil over authLayout for each message; the field keeps only the
        // latest one.
        snackBarUtil = new SnackBarUtil(this,authLayout, message);
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors on an EditText are shown inline with an icon, and any other view's error goes to
        // the snack bar.
        for(ValidationError error : errors){
            View view = error.getView();
            String errorMessage = error.getCollatedErrorMessage(getApplicationContext());
            if(view instanceof EditText){
                Drawable drawable = getResources().getDrawable(R.drawable.error_icon);
                // setError with an icon needs the drawable's bounds set beforehand.
                drawable.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(errorMessage, drawable);
            }else {
                displaySnackBarUtil(errorMessage);
            }
        }
    }
    /**
     * Attached only to the number field, yet it re-runs both the number check and the OTP check on
     * every edit.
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
    // Keeps the numeric keyboard while showing the digits in plain text
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }
    }
    /**
     * Despite the name, this checks length. "1234567" (7 characters) hides the get-OTP button, and
     * "12345678" shows it unless a code has already been sent.
     */
    private void checkNumberFieldForEmptyValues(){
        if(mobileNumber.getText().toString().length() >= 8){
            if(!isOtpReceived){
                getOtpTv.setVisibility(View.VISIBLE);
            }
            if(!isAnimated){
                ViewAnimator
                        .animate(getOtpTv)
                        .translationX(100,0)
                        .alpha(0,1)
                        .duration(600)
                        .start();
                isAnimated = true;
            }

        } else
        {
            getOtpTv.setVisibility(View.GONE);
        }

    }
    /**
     * Only exactly 6 characters count as complete. After a code is sent, a full entry enables the
     * next button and clicks it, which runs validateOTP. Anything shorter disables the button and
     * dims it to half opacity.
     */
    private void checkOTPFieldsForEmptyValues() {
        String otpValue = otpEditText.getOtpValue();
        if(otpValue != null && otpValue.length() == 6){
            if(isOtpReceived){
                signinBtn.setVisibility(View.VISIBLE);
                signinBtn.setEnabled(true);
                signinBtn.setAlpha(1);
                signinBtn.performClick();
            }
        }else {
            signinBtn.setEnabled(false);
            signinBtn.setAlpha(0.5f);
        }
    }
    public void clear(){
        // Empties the OTP field; checkUserStatus calls this when its reply cannot be handled.
        otpEditText.setText("");
    }
    @OnClick(R.id.next_btn)
    public void validateOTP() {
        // The timer is hidden, the spinner shown and OTP input locked before either path starts,
        // so the code cannot be edited while a request is running.
        timerTv.setVisibility(View.GONE);
        showAuthLoader();
        disableOTPInputs();
        if(isErrorFromVolley){
            checkUserStatus();
        }else {
            verifyVerificationCode(otpEditText.getOtpValue());
        }
    }

    private void CallUserRegistrationClass(){


    }
    private void CallHRRegistrationClass(){


    }
    public void checkUserStatus(){
        // The device's ANDROID_ID from Settings.Secure is sent as deviceID.
        String android_id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        JSONObject jsonObject = new JSONObject();
        try {
            // The full number with dial code goes as user_Mobileno and the local part alone as
            // mobileno.
            jsonObject.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumber.getText());
            jsonObject.put("mobileno", mobileNumber.getText());
            jsonObject.put("deviceID", android_id);
            jsonObject.put("typeofUser", "USER");
            jsonObject.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply decides between a full login, new-user signup, or showing the server message.
        ApiService.getInstance().postRequest(jsonObject, new BasicPostResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if(response.getString("success").equals("true")){
                        JSONObject data = response.getJSONObject("data");
                        // Tokens are stored only when the reply includes them, but userID is
                        // always read, and a missing userID throws into the catch below.
                        if(data.has("access_token")){
                            prefManager.setAccessToken(data.getString("access_token"));
                            prefManager.setRefreshToken(data.getString("refresh_token"));
                        }
                        prefManager.setUserid(data.getString("userID"));
                        prefManager.setMobileNumber( selectedCountry.getDialCode()+mobileNumber.getText());
                        // A non-null user_Name marks an existing profile and leads to a full
                        // login. Otherwise the user is treated as new, typed as USER and sent to
                        // the details page.
                        if(data.has("user_Name") && !data.isNull("user_Name")){
                            String typeOfUser = data.getString("typeof_user");
                            prefManager.setUserType(typeOfUser);
                            if (data.has("darkModeStatus")){
                                // Only the exact string "on" turns dark mode on; any other value,
                                // or no value at all, stores "off".
                                if(data.getString("darkModeStatus").equals("on")){
                                    prefManager.setDarkModeStatus("on");
                                } else {
                                    prefManager.setDarkModeStatus("off");
                                }
                            } else {
                                prefManager.setDarkModeStatus("off");
                            }
                            if(data.has("enableStoryNotification")){
                                prefManager.setEnableMomentNotificationStatus(data.getBoolean("enableStoryNotification"));
                            }
                            if(data.has("enableProjectNotification")){
                                prefManager.setEnableProjectNotificationStatus(data.getBoolean("enableProjectNotification"));
                            }
                            if(data.has("autoSyncStatus")){
                                prefManager.setAutoSyncStatus(data.getBoolean("autoSyncStatus"));
                            }

                            // USER takes name and photo from user fields. HR takes them from
                            // company fields and also stores country, city and industry when
                            // present.
                            if(typeOfUser.equals("USER")){
                                prefManager.setName(data.getString("user_Name"));
                                prefManager.setUser_profile_pic(data.getString("user_profilephoto_Url"));
                                if(data.has("profileThumbnail")){
                                    prefManager.setProfileThumbnail(data.getString("profileThumbnail"));
                                }

                            } else if(typeOfUser.equals("HR")){
                                prefManager.setName(data.getString("companyName"));
                                prefManager.setCompanyID(data.getString("companyID"));
                                prefManager.setUser_profile_pic(data.getString("companylogo"));
                                if(data.has("profileThumbnail")){
                                    prefManager.setProfileThumbnail(data.getString("profileThumbnail"));
                                }
                                prefManager.setSelectedCountryID(data.getString("incCountryID"));
                                if(data.has("incCity")){
                                    if(data.getString("incCity") != null){
                                        prefManager.setSelectedCityName(data.getString("incCity"));
                                    }
                                }
                                if(data.has("incCityID")){
                                    if(data.getString("incCityID") != null){
                                        prefManager.setSelectedCityId(data.getString("incCityID"));
                                    }
                                }
                                if(data.has("industryID")){
                                    if(data.getString("industryID") != null){
                                        prefManager.setCompanyIndustryid(data.getString("industryID"));
                                    }
                                }
                                if(data.has("industry")){
                                    if(data.getString("industry") != null){
                                        prefManager.setCompanyIndustryname(data.getString("industry"));
                                    }
                                }
                            }
                            // The login flags are set before redirecting, so the next screen
                            // already finds the user logged in.
                            prefManager.setLoggedInWithOAuth(true);
                            prefManager.setUserLoggedIn(true);
                            prefManager.setAWSUserLoggedIn(true);
                            // Both keys must be present before the static S3 fields on
                            // MyApplication are replaced.
                            if(data.has("accessKey") && data.has("secreyKey")){
                                MyApplication.S3_SECRET_KEY = data.getString("secreyKey");
                                MyApplication.S3_ACCESS_KEY = data.getString("accessKey");
                            }

                            redirectingToHomePAge();
                        }else {
                            displaySnackBarUtil("Welcome to CitizenChat. Please complete your profile");
                            prefManager.setUserType("USER");
                            redirectingToSigupDetailsPage();
                        }

                    } else {
                        // A reply whose success is not "true" restores the next button and OTP
                        // entry and shows the server's message.
                        hideAuthLoader();
                        enableOTPInputs();
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a missing key, clears the OTP
                    // and sets isErrorFromVolley, so the next tap retries only this request.
                    clear();
                    isErrorFromVolley = true;
                    hideAuthLoader();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Exception error) {
                // A network failure keeps the completed Firebase sign-in and sets the flag, so the
                // next tap only repeats this request.
                isErrorFromVolley = true;
                hideAuthLoader();
                enableOTPInputs();
                displaySnackBarUtil("Something went wrong, Try again after sometime...");
            }
        }, "https://api-host.example/api/cc-admin/signup/v5");
    }


    /**
     * This is the result from Activity, do not forget to override it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the phone number hint request
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                String phoneNo = autoDetectOTP.getPhoneNo(data);
                Log.e("phoneNo", phoneNo);
                // The hint is used only if it starts with the selected dial code; that prefix is
                // cut off by its length, so a 3-character code drops the first 3 characters. The
                // get-OTP click then runs validation and requests a code without further input.
                if(selectedCountry != null && phoneNo.startsWith(selectedCountry.getDialCode())){
                    mobileNumber.setText(phoneNo.substring(selectedCountry.getDialCode().length()));
                    getOtpTv.performClick();
                }else {
                    displaySnackBarUtil("Country dial codes not matching. Please Enter Manually.");
                }
            } else {
                Log.e("phoneNo", "Nothing Selected");
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, matching the registration in onCreate.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }
}
