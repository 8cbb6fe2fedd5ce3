/*
 * Drives a sign-in screen that uses an email and a one-time code. Typing a well-formed email
 * reveals a Get OTP button. Tapping it runs Saripaar validation, and on success posts the email
 * and device ID to the login endpoint, saves any returned tokens, locks the email field and shows
 * a four-box code layout with a 60-second timer. Filling all four boxes while isOtpReceived is
 * true posts the joined code for verification; success stores tokens and settings in PrefManager
 * and opens EmailMobileMappingActivity, while failure clears the boxes and offers a resend. One
 * TextWatcher and the ButterKnife text-change handlers act on the same boxes.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.github.florent37.viewanimator.ViewAnimator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Validator.ValidationListener lets validator.validate() report back through
 * onValidationSucceeded or onValidationFailed, which makes field validation the only route from
 * the Get OTP button to the network request.
 */
public class MobileEmailLoginActivity extends AppCompatActivity implements Validator.ValidationListener {

    PrefManager prefManager;
    /**
     * Guards the Get OTP slide-in so it plays only the first time the email becomes valid; later
     * edits that make the email valid again just set the visibility, without animating.
     */
    boolean isAnimated = false;
    /**
     * Becomes true once the login or resend request succeeds. Until then the timer hides itself on
     * its first tick, the Get OTP button can still reappear, and a full set of code boxes does not
     * auto-submit.
     */
    boolean isOtpReceived = false;
    Validator validator;
    EventBus bus;

    /**
     * The Saripaar annotations make validator.validate() check this field for a non-empty value in
     * email form, and any failure lands in onValidationFailed as an inline error.
     */
    @Email
    @NotEmpty
    @BindView(R.id.et_email)
    EditText emailEt;

    @BindView(R.id.get_otp_btn)
    TextView getOtpTv;

    @BindView(R.id.get_otp_loader)
    ProgressBar getOtpLoader;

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
    @BindView(R.id.auth_loader)
    ProgressBar authLoader;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.resend_otp_btn)
    TextView resendOtp;
    /**
     * Holds the latest timer, so the onTick body can cancel the very timer it runs in; each
     * startOTPTimer call replaces this reference.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.next_btn)
    ImageButton signinBtn;

    @BindView(R.id.auth_layout)
    ConstraintLayout authLayout;
    SnackBarUtil snackBarUtil;
    private FragmentManager fragmentManager;
    CountryPicker.Builder builder;
    CountryPicker picker;
    Country selectedCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The language and night mode are set before setContentView, so the layout inflated next
        // picks up the chosen locale strings and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_mobile_email_login);
        ButterKnife.bind(this);
        ViewAnimator
                .animate(emailEt)
                .translationX(100f, 0f)
                .alpha(0f, 1f)
                .decelerate()
                .duration(1000)
                .start();
        // The same watcher is attached to the email field and all four code boxes, so any edit
        // re-runs both the email check and the code-completeness check.
        emailEt.addTextChangedListener(mTextWatcher);

        otp1.addTextChangedListener(mTextWatcher);
        otp2.addTextChangedListener(mTextWatcher);
        otp3.addTextChangedListener(mTextWatcher);
        otp4.addTextChangedListener(mTextWatcher);
        // Both checks run once on the empty fields to set the starting state: the Get OTP button
        // hidden and the sign-in button disabled at half alpha.
        checkNumberFieldForEmptyValues();
        checkOTPFieldsForEmptyValues();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Called on the root layout, which has no parent to walk up from, so the keyboard-hiding
        // touch listener reaches every non-EditText view in the tree.
        setupUI(findViewById(R.id.auth_layout));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Runs when a ReferralInvitationEvent is posted to a bus this object is registered on. The
     * code carried by the event is stored in PrefManager, and the null check skips the save if no
     * PrefManager has been set yet.
     */
    @Subscribe
    public void onEvent(ReferralInvitationEvent referralInvitationEvent) {
        if (prefManager != null) {
            LoggerHelper.e("REFERRAL", "Login PAGE");
            prefManager.setReferralCode(referralInvitationEvent.getReferralCode());
        }
    }

    /**
     * Asks the server to resend the code to the email shown in the locked field. The resend button
     * is hidden before the request is queued. Success swaps the button for the timer and restarts
     * the countdown; a server refusal or a network error shows the button again, along with a
     * message.
     */
    @OnClick(R.id.resend_otp_btn)
    public void resendOTPClicked() {
        String url = "https://api.chatservice.example/api/cc-admin/resendotp/v4";
        JSONObject data = new JSONObject();
        // A JSONException from put is only printed, so the request still goes out with whatever
        // fields were added before it.
        try {
            data.put("userEmail", emailEt.getText().toString());
            data.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        resendOtp.setVisibility(View.GONE);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // success is read as a string and compared with "true". A missing key
                            // throws JSONException, which this method's catch handles.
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
                String message = null;
                showResendOTP();
                // The order of checks matters: Volley's NoConnectionError is a subclass of
                // NetworkError, so the first branch takes it, and both give the same text. An
                // error of none of these types leaves message null.
                if (error instanceof NetworkError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }
        });
        // Add the request to the RequestQueue.
        RequestQueueSingleton.getInstance(this.getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * This runs alongside mTextWatcher on the first box. A digit moves focus to the second box,
     * and clearing the box puts an error hint on it instead of moving focus.
     */
    @OnTextChanged(R.id.otp1)
    public void editFieldOne() {
        if (otp1.getText().toString().trim().length() > 0) {
            otp2.requestFocus();
        } else {
            otp1.setError(getResources().getString(R.string.Enter_the_digit));
        }
    }

    /**
     * Boxes two and three move focus forward when they get a digit and back one box when cleared,
     * so deleting steps backward through the code.
     */
    @OnTextChanged(R.id.otp2)
    public void editFieldTwo() {
        if (otp2.getText().toString().trim().length() > 0) {
            otp3.requestFocus();
        } else {
            otp1.requestFocus();
        }
    }

    @OnTextChanged(R.id.otp3)
    public void editFieldThree() {
        if (otp3.getText().toString().trim().length() > 0) {
            otp4.requestFocus();
        } else {
            otp2.requestFocus();

        }
    }

    /**
     * The last box has no next box, so a digit here enables the sign-in button instead of moving
     * focus; clearing it moves focus back to box three.
     */
    @OnTextChanged(R.id.otp4)
    public void editFieldFour() {
        if (otp4.getText().toString().trim().length() > 0) {
            signinBtn.setEnabled(true);
        } else {
            otp3.requestFocus();
        }
    }

    /**
     * Walks the view tree depth-first. Each non-EditText view, ViewGroups included, gets the
     * listener, and then each child is visited in turn.
     */
    public void setupUI(View view) {
        // Touching anything outside a text field hides the keyboard
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so buttons and other handlers
                    // still receive the event after the keyboard is hidden.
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

    public void applyLanguage() {
        // The language code stored in PrefManager becomes the JVM default locale and is written
        // into the resources configuration, so strings resolved later by getString use it.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());

    }

    @OnClick({R.id.back_btn_signup, R.id.header_back})
    @Optional
    public void backBtnClicked() {

        supportFinishAfterTransition();
        super.onBackPressed();

    }


    /**
     * Finishing after starting the signup activity removes this screen from the back stack, so
     * back from signup does not return here.
     */
    @OnClick(R.id.signup_option_btn)
    public void signupBtnClicked() {
        Intent mobileRegIntent = new Intent(this, MobileCompanySignupActivity.class);
        startActivity(mobileRegIntent);
        finish();

    }

    @OnClick(R.id.get_otp_btn)
    public void getOtpClicked() {
        validator.validate();
    }

    /**
     * Passes the entered email on as the "email" extra and finishes this activity, so back from
     * the next screen does not reopen the code form.
     */
    public void redirectingToMobileVerificationPage() {
        Intent mobileIntent = new Intent(this, EmailMobileMappingActivity.class);
        mobileIntent.putExtra("email", emailEt.getText().toString());
        startActivity(mobileIntent);
        finish();
    }

    /**
     * Shows the code layout with a slide-up fade, then starts the countdown. The caller sets
     * isOtpReceived first, which lets the timer ticks display.
     */
    public void enableOTPLayout() {
        otpLayout.setVisibility(View.VISIBLE);

        ViewAnimator
                .animate(otpLayout)
                .translationY(100f, 0f)
                .alpha(0f, 1f)
                .duration(700)
                .start();
        startOTPTimer();
    }

    public void startOTPTimer() {
        // Counts down 60000 ms with a tick every 1000 ms. Integer division turns, for example,
        // 45300 ms into 45, shown as " 00:45". When the countdown ends, the timer is hidden and
        // the resend button appears.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Ticks show the countdown while isOtpReceived is true, as set once the code is
                // sent. Otherwise the tick hides the timer and cancels it.
                if (isOtpReceived) {
                    timerTv.setText(" 00:" + millisUntilFinished / 1000);
                } else {
                    timerTv.setVisibility(View.GONE);
                    countDownTimer.cancel();
                }
            }

            public void onFinish() {
                timerTv.setVisibility(View.GONE);
                resendOtp.setVisibility(View.VISIBLE);
            }
        }.start();
    }


    /**
     * Locks all four boxes while a verification request is pending; the failure paths of
     * validateOTP unlock them with enableOTPInputs.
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
     * The sign-in button and its loader share one spot, so one is always hidden when the other is
     * shown.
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
     * Unlike hideGetOTPLoader, this hides the Get OTP button as well, because after a successful
     * request the flow has moved on to the code layout.
     */
    public void hideGetOTPLoaderOnSuccess(){
        getOtpTv.setVisibility(View.GONE);
        getOtpLoader.setVisibility(View.GONE);
    }

    /**
     * The timer and the resend button swap places: the timer shows while a code is pending, and
     * the resend button shows once it has expired or failed.
     */
    public void hideResendOTP() {
        resendOtp.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
    }

    public void showResendOTP() {
        resendOtp.setVisibility(View.VISIBLE);
        timerTv.setVisibility(View.GONE);
    }

    @Override
    public void onValidationSucceeded() {
        getOtpForEmail();
    }

    /**
     * ANDROID_ID is read from Settings.Secure through the application context and sent as
     * deviceID, along with the email, the fixed user type and the platform name.
     */
    public void getOtpForEmail() {
        final String uniqueID = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String url = "https://api.chatservice.example/api/cc-admin/loginwithmail/v4";

        JSONObject data = new JSONObject();
        try {
            data.put("userEmail", emailEt.getText().toString());
            data.put("deviceID", uniqueID);
            data.put("typeofUser", "USER");
            data.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showGetOTPLoader();


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if (response.getString("success").equals("true")) {
                                JSONObject dataObject = response.getJSONObject("data");

                                // Tokens are saved only when access_token is present;
                                // refresh_token is then read with getString, so a reply holding
                                // access_token without refresh_token throws into the catch below.
                                if (dataObject.has("access_token"))
                                {
                                    prefManager.setAccessToken(dataObject.getString("access_token"));
                                    prefManager.setRefreshToken(dataObject.getString("refresh_token"));

                                }
                                if (dataObject.has("userID"))
                                    prefManager.setUserid(dataObject.getString("userID"));
                                hideGetOTPLoaderOnSuccess();
                                isOtpReceived = true;
                                // Locking the email field keeps the address fixed, so the later
                                // resend and verify calls use the same address that received the
                                // code.
                                emailEt.setEnabled(false);
                                enableOTPLayout();
                                displaySnackBarUtil("OTP code has been sent to your mail.");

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
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);

            }
        });
        // Add the request to the RequestQueue.
        RequestQueueSingleton.getInstance(this.getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds a new SnackBarUtil for each message, with this activity, authLayout and the message
     * text. The result is kept only in the snackBarUtil field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(MobileEmailLoginActivity.this, authLayout, message);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule is shown where it belongs: EditText views get an inline error with a
        // custom icon, and any other view falls back to a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof EditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                // The bounds set the icon's drawn area to 80 by 65 pixels, from left -10 to right
                // 70 and from top 5 to bottom 70.
                errorIcon.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, errorIcon);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    private void checkNumberFieldForEmptyValues() {

        String numberInput = emailEt.getText().toString();
        if (numberInput.length() > 4 && numberInput.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.+[a-zA-Z]+")) {
            // Once the code has been received, a valid email no longer brings the Get OTP button
            // back.
            if (!isOtpReceived) {
                getOtpTv.setVisibility(View.VISIBLE);
            }
            if (!isAnimated) {
                ViewAnimator
                        .animate(getOtpTv)
                        .translationX(100f, 0f)
                        .alpha(0f, 1f)
                        .duration(600)
                        .start();
                isAnimated = true;
            }
        } else {
            getOtpTv.setVisibility(View.GONE);
        }
    }

    private void checkOTPFieldsForEmptyValues() {
        String fieldOne = otp1.getText().toString();
        String fieldTwo = otp2.getText().toString();
        String fieldThree = otp3.getText().toString();
        String fieldFour = otp4.getText().toString();
        // An empty box keeps the sign-in button disabled and at half alpha. With all four filled,
        // nothing happens until isOtpReceived is true, and then the code is verified without a
        // tap.
        if (fieldOne.equals("") || fieldTwo.equals("") || fieldThree.equals("") || fieldFour.equals("")) {
            signinBtn.setEnabled(false);
            signinBtn.setAlpha(0.5f);
        } else {
            // All four digits entered: submit the code automatically
            if(isOtpReceived) {
                signinBtn.setVisibility(View.VISIBLE);
                signinBtn.setEnabled(true);
                signinBtn.setAlpha(1f);
                validateOTPBtnClicked();
            }


        }
    }

    //TextWatcher
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            MobileEmailLoginActivity.this.checkNumberFieldForEmptyValues();
            MobileEmailLoginActivity.this.checkOTPFieldsForEmptyValues();

        }
    };

    /**
     * Empties the four boxes; each clear fires the text watchers and text-change handlers, which
     * moves focus backward through the boxes.
     */
    public void clear() {
        otp1.getText().clear();
        otp2.getText().clear();
        otp3.getText().clear();
        otp4.getText().clear();
    }

    @OnClick(R.id.next_btn)
    public void validateOTPBtnClicked() {
        validateOTP();
    }


    /**
     * Joins the four boxes in order, so digits 1, 2, 3 and 4 are sent as userOtp "1234", together
     * with the email and user type. The inputs are locked and the loader is shown until the server
     * replies.
     */
    public void validateOTP() {
        timerTv.setVisibility(View.GONE);
        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        String url = "https://api.chatservice.example/api/cc-admin/mailotpverification/v4";

        JSONObject data = new JSONObject();
        String otp = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() + otp4.getText().toString();
        try {
            data.put("userEmail", emailEt.getText().toString());
            data.put("typeofUser", "USER");
            data.put("userOtp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAuthLoader();
        disableOTPInputs();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                JSONObject dataObject = response.getJSONObject("data");
                                if (dataObject.has("access_token")) {
                                    prefManager.setAccessToken(dataObject.getString("access_token"));
                                    prefManager.setRefreshToken(dataObject.getString("refresh_token"));
                                }
                                // userType is set to "USER" only when the reply carries a userID,
                                // together with saving that ID.
                                if (dataObject.has("userID")) {
                                    prefManager.setUserid(dataObject.getString("userID"));
                                    prefManager.setUserType("USER");
                                }


                                // A missing darkModeStatus key stores "off", so only an explicit
                                // "on" keeps night mode for the next onCreate.
                                if (dataObject.has("darkModeStatus") && dataObject.getString("darkModeStatus").equals("on")) {
                                    prefManager.setDarkModeStatus("on");
                                }
                                else {
                                    prefManager.setDarkModeStatus("off");
                                }

                                // Each notification flag is changed only when its key is present;
                                // otherwise the stored value stays as it was.
                                if (dataObject.has("enableStoryNotification")){
                                    prefManager.setEnableMomentNotificationStatus(dataObject.getBoolean("enableStoryNotification"));
                                }

                                if (dataObject.has("enableProjectNotification")){
                                    prefManager.setEnableProjectNotificationStatus(dataObject.getBoolean("enableProjectNotification"));
                                }

                                // Both keys must be present before either MyApplication static
                                // field is set, so the two values are always updated as a pair.
                                if (dataObject.has("accessKey") && dataObject.has("secreyKey")) {
                                    MyApplication.S3_SECRET_KEY = dataObject.getString("secreyKey");
                                    MyApplication.S3_ACCESS_KEY = dataObject.getString("accessKey");
                                }


                                // On success the auth loader and the locked inputs are left as
                                // they are, because this call finishes the activity.
                                redirectingToMobileVerificationPage();

                            } else {
                                // Rejection resets the form for another attempt: boxes cleared,
                                // their errors removed, focus back on box one, inputs unlocked,
                                // and the resend button offered.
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
                            // On a malformed reply, the inputs are unlocked and the resend button
                            // is shown, so the user can try again.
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
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = MobileEmailLoginActivity.this.getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);

            }
        });
        // Add the request to the RequestQueue.
        RequestQueueSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    private void CallHRRegistrationClass() {
    }

    private void CallUserRegistrationClass() {
    }

    /**
     * Extends PasswordTransformationMethod but returns the source unchanged, so text in a field
     * using it is shown exactly as typed.
     */
    private class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }
    }

}
