/*
 * Links an email address passed in by the launching intent to a phone number through a one-time
 * code, then signs the user in. onCreate applies the stored language and night mode before
 * inflating the layout, picks a starting country, wires the watchers and shows the migration
 * sheet. Typing nine or more digits reveals Get OTP; when validation passes, the email and number
 * are posted, the four code boxes appear and a one-minute countdown starts. Filling all four boxes
 * after a code was sent posts the code automatically, and the reply either routes to a
 * registration screen or stores the profile and login flags and opens NavigationActivity. A
 * phone-number hint can fill the number, after which the SMS retriever types the received code
 * into the boxes; isOtpReceived, isAnimated and isNumberPopupOpened carry state between these
 * callbacks.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.alranix.citizenchat.AutoDetectOTPAndroid.AutoDetectOTP;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.ReferredByProfileDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
import com.alranix.citizenchat.fragments.MigrateInfoFragment;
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
 * Acts as its own Saripaar validation listener, so validator.validate() ends in
 * onValidationSucceeded or onValidationFailed on this instance.
 */
public class EmailMobileMappingActivity extends AppCompatActivity implements Validator.ValidationListener {

    @BindView(R.id.auth_layout)
    ConstraintLayout authLayout;
    /**
     * NotEmpty makes validation fail when the number box is blank; this is the only annotated
     * rule, so it is the only check Get OTP performs before sending.
     */
    @NotEmpty
    @BindView(R.id.et_mobilenumber)
    EditText mobileNumber;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.next_btn)
    ImageButton signinBtn;
    @BindView(R.id.et_email)
    TextView emailTv;
    private FragmentManager fragmentManager;
    @BindView(R.id.auth_loader)
    ProgressBar authLoader;
    /**
     * Shared by the number box and all four code boxes, so an edit in any of them re-runs both
     * checks; the checks read the fields directly, so it does not matter which field changed.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkNumberFieldForEmptyValues();
            checkOTPFieldsForEmptyValues();
        }
    };
    /**
     * Starts as the SIM country or India and changes through the picker; its dial code is prefixed
     * to the typed number in every request body.
     */
    Country selectedCountry;
    Validator validator;
    @BindView(R.id.otp1)
    EditText otp1;
    @BindView(R.id.otp2)
    EditText otp2;
    @BindView(R.id.otp3)
    EditText otp3;
    @BindView(R.id.otp4)
    EditText otp4;
    @BindView(R.id.otp_layout)
    ConstraintLayout otpLayout;
    @BindView(R.id.get_otp_btn)
    TextView getOtpTv;
    @BindView(R.id.resend_otp_btn)
    TextView resendOtp;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    CountryPicker picker;
    CountryPicker.Builder builder;
    /**
     * Set after the Get OTP button has slid in, so the entrance animation plays only the first
     * time the number passes eight characters.
     */
    boolean isAnimated = false;
    CountDownTimer countDownTimer;
    SnackBarUtil snackBarUtil;
    /**
     * Becomes true only after a send or resend request succeeds. Until then the countdown cancels
     * itself and four filled boxes do not trigger verification; afterwards the Get OTP button is
     * not shown again.
     */
    boolean isOtpReceived = false;
    @BindView(R.id.get_otp_loader)
    ProgressBar getOtpLoader;
    PrefManager prefManager;
    EventBus bus;
    MigrateInfoFragment migrateInfoFragment;
    AutoDetectOTP autoDetectOTP;
    /**
     * Limits the phone-number hint to one request per activity instance; nothing sets it back to
     * false.
     */
    boolean isNumberPopupOpened=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with the stored language's
        // resources.
        applyLanguage();
        // Any stored value other than "on" selects day mode; like the language, this is set before
        // the layout is inflated.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_email_mobile_mapping);
        ButterKnife.bind(this);
        // The launching intent must carry extras with an "email" string; without extras getExtras
        // returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String mEmail = bundle.getString("email");
        emailTv.setText(mEmail);
        migrateInfoFragment = new MigrateInfoFragment();
        // The country label and number box slide in 100 units from the right while the label fades
        // in, over one second.
        ViewAnimator
                .animate(countryNameTv)
                .translationX(100, 0)
                .alpha(0, 1)
                .andAnimate(mobileNumber)
                .dp().translationX(100, 0)
                .decelerate()
                .duration(1000)
                .start();

        // Every country chosen in the bottom sheet replaces selectedCountry and rewrites the
        // label.
        builder = new CountryPicker.Builder().with(this)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        selectedCountry = country;
                        updateCountryFlags();
                    }
                });
        picker = builder.build();
        selectedCountry = picker.getCountryFromSIM();
        if (selectedCountry == null) {
            // fall back to India when the SIM gives no country
            selectedCountry = picker.getCountryByISO("IN");
        }
        // Writes the starting label as name then dial code in brackets, for example "India (+91)".
        updateCountryFlags();
        mobileNumber.addTextChangedListener(mTextWatcher);
        // ButterKnife.bind above already gave this view the country-list click through
        // showCountryList; this call replaces that listener, so a tap on the number box asks for
        // the phone-number hint instead. autoDetectOTP is assigned further down, but the listener
        // only runs on a later tap, after onCreate has finished.
        mobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isNumberPopupOpened){
                    isNumberPopupOpened=true;
                    autoDetectOTP.requestPhoneNoHint();
                }
            }
        });
        // The transformation passes text through unchanged, so typed digits stay readable.
        mobileNumber.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        otp1.addTextChangedListener(mTextWatcher);
        otp2.addTextChangedListener(mTextWatcher);
        otp3.addTextChangedListener(mTextWatcher);
        otp4.addTextChangedListener(mTextWatcher);
        // Run once up front so an empty form starts with Get OTP hidden and the sign-in button
        // dimmed and disabled.
        checkNumberFieldForEmptyValues();
        checkOTPFieldsForEmptyValues();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Starts at the root layout so a touch anywhere outside an input hides the keyboard.
        setupUI(findViewById(R.id.auth_layout));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Registration lets onEvent receive referral events while the screen exists; onDestroy
        // unregisters.
        bus = EventBus.getDefault();
        bus.register(this);
        // A referral code stored earlier, for example by onEvent, is shown in a cancelable dialog
        // whose window background is made transparent once it is showing.
        if (prefManager.getReferralCode().length() > 0) {
            ReferredByProfileDialog dialog2 = new ReferredByProfileDialog(EmailMobileMappingActivity.this, prefManager.getReferralCode());
            dialog2.setCancelable(true);
            dialog2.show();
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        autoDetectOTP=new AutoDetectOTP(this);
        // The migration sheet is shown on every creation of this activity, on top of the form.
        migrateInfoFragment.show(getSupportFragmentManager(), "migrate_info_fragment");

    }
    /**
     * Called from onCreate and the picker listener; selectedCountry must be non-null here.
     */
    public void updateCountryFlags() {
        countryNameTv.setText(selectedCountry.getName() + " (" + selectedCountry.getDialCode() + ")");
    }

    /**
     * Only stores the code; nothing on this screen reacts to it until the referral check in
     * onCreate runs on a later creation.
     */
    @Subscribe
    public void onEvent(final ReferralInvitationEvent event) {
        if (prefManager != null) {
            LoggerHelper.e("REFERRAL", "Login PAGE");
            prefManager.setReferralCode(event.getReferralCode());
        }

    }

    /**
     * Bound to both the label and the number box, but onCreate replaces the number box's click
     * listener, so in practice only the label opens the sheet.
     */
    @OnClick({R.id.country_name_tv, R.id.et_mobilenumber})
    public void showCountryList() {
        picker.showBottomSheet(this);
    }

    /**
     * Resends with the same email and number fields as the first request but without a device ID.
     * Hiding the resend button at once means it cannot be tapped again before the reply arrives.
     */
    @OnClick(R.id.resend_otp_btn)
    public void resendOTPClicked() {
        JSONObject juserdata = new JSONObject();
        try {
            juserdata.put("userEmail", emailTv.getText().toString());
            // user_Mobileno joins dial code and typed digits, for example "+91" and "9876543210"
            // give "+919876543210"; mobileno keeps the digits alone.
            juserdata.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumber.getText());
            juserdata.put("mobileno", mobileNumber.getText());
            juserdata.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resendOtp.setVisibility(View.GONE);
        JsonObjectRequest jobj = new JsonObjectRequest(Request.Method.POST, "https://api.chatservice.example/api/cc-admin/resendotp/v4", juserdata,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getString turns a boolean true into "true", so the check passes
                            // whether the server sends success as a string or a boolean.
                            if (response.getString("success").equals("true")) {
                                hideResendOTP();
                                isOtpReceived = true;
                                // isOtpReceived is set before the countdown starts so its ticks do
                                // not cancel it straight away.
                                startOTPTimer();
                            } else {
                                showResendOTP();
                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            showResendOTP();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure path brings the resend button back so the user can try again.
                showResendOTP();
                String message = null;
                // In Volley NoConnectionError is a subclass of NetworkError, so it is matched by
                // the first branch, which gives the same text. Any error type not listed leaves
                // message null, and that null is passed to the snackbar.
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
        // Both getApplicationContext calls return the application context, so the queue is tied to
        // the app rather than to this activity.
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).
                addToRequestQueue(jobj);
    }



    /**
     * Each code box moves focus forward when it gets a character and back when emptied, so
     * deleting walks focus leftwards; the first box has nowhere to go back to and shows an error
     * instead.
     */
    @OnTextChanged(R.id.otp1)
    public void editFieldOne() {
        if (otp1.getText().toString().trim().length() > 0)
            otp2.requestFocus();
        else
            otp1.setError(getResources().getString(R.string.Enter_the_digit));
    }

    @OnTextChanged(R.id.otp2)
    public void editFieldTwo() {
        if (otp2.getText().toString().trim().length() > 0)
            otp3.requestFocus();
        else
            otp1.requestFocus();
    }

    @OnTextChanged(R.id.otp3)
    public void editFieldThree() {
        if (otp3.getText().toString().trim().length() > 0)
            otp4.requestFocus();
        else
            otp2.requestFocus();
    }

    /**
     * The last box enables the sign-in button, but checkOTPFieldsForEmptyValues, run by the shared
     * watcher on the same edit, disables it again if an earlier box is empty.
     */
    @OnTextChanged(R.id.otp4)
    public void editFieldFour() {
        if (otp4.getText().toString().trim().length() > 0)
            signinBtn.setEnabled(true);
        else
            otp3.requestFocus();
    }

    /**
     * Recurses through the view tree and gives every view that is not an EditText, ViewGroups
     * included, a listener that hides the keyboard on touch. Returning false leaves the touch
     * unconsumed, so clicks and scrolling still work. Any touch listener already on these views is
     * replaced.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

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
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the current Resources configuration, so strings loaded afterwards come from that language.
     */
    public void applyLanguage() {


        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        Configuration conf = resources.getConfiguration();
        conf.locale = myLocale;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());

    }
    /**
     * Only validates; the request is sent from onValidationSucceeded once the number box is
     * non-empty.
     */
    @OnClick(R.id.get_otp_btn)
    public void getOtpClicked() {
        validator.validate();
    }

    /**
     * The login event is posted before the home screen starts, and finish() takes this screen off
     * the back stack.
     */
    public void redirectingToHomePAge() {
        bus.post(new LoginSuccessfulEvent());
        Intent intent = new Intent(EmailMobileMappingActivity.this, NavigationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Slides the code boxes up 100 units while fading them in over 700 ms, then starts the
     * countdown.
     */
    public void enableOTPLayout() {
        otpLayout.setVisibility(View.VISIBLE);
        ViewAnimator
                .animate(otpLayout)
                .translationY(100, 0)
                .alpha(0, 1)
                .duration(700)
                .start();
        startOTPTimer();
    }

    /**
     * Counts down 60 seconds in 1-second steps. Each tick shows whole seconds after " 00:", for
     * example 42500 ms left shows " 00:42" and 5000 ms shows " 00:5". If no code has been
     * received, the timer hides its text and cancels itself. When it runs out, the resend button
     * takes the timer's place.
     */
    public void startOTPTimer() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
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
     * This helper and the matching ones below swap a button with its spinner, so only one of each
     * pair is visible while a request is in flight.
     */
    public void showAuthLoader() {
        signinBtn.setVisibility(View.GONE);
        authLoader.setVisibility(View.VISIBLE);
    }

    /**
     * While verification is in flight the boxes cannot be typed into, so the watcher cannot start
     * another verification from user input.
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
     * Hides both the button and its spinner after a code is sent, because the code boxes take
     * over; checkNumberFieldForEmptyValues keeps the button hidden once isOtpReceived is set.
     */
    public void hideGetOTPLoaderOnSuccess() {
        getOtpTv.setVisibility(View.GONE);
        getOtpLoader.setVisibility(View.GONE);
    }

    /**
     * Timer and resend button are kept mutually exclusive: this pair shows the timer,
     * showResendOTP shows the button.
     */
    public void hideResendOTP() {
        resendOtp.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
    }

    public void showResendOTP() {
        resendOtp.setVisibility(View.VISIBLE);
        timerTv.setVisibility(View.GONE);
    }


    /**
     * Called by the validator once the NotEmpty check passes. Sends the email, the full and bare
     * number, the device's ANDROID_ID and the device type; on success the number box locks and the
     * code boxes appear.
     */
    @Override
    public void onValidationSucceeded() {
        String android_id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject juserdata = new JSONObject();
        try {
            juserdata.put("userEmail", emailTv.getText().toString());
            juserdata.put("user_Mobileno", selectedCountry.getDialCode()+mobileNumber.getText());
            juserdata.put("mobileno", mobileNumber.getText());
            juserdata.put("deviceID", android_id);
            juserdata.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showGetOTPLoader();
        JsonObjectRequest jobj = new JsonObjectRequest(Request.Method.POST, "https://api.chatservice.example/api/cc-admin/recoverwitnumber/v4", juserdata,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // As with resend, success may arrive as a string or a boolean.
                            if (response.getString("success").equals("true")) {
                                JSONObject data = response.getJSONObject("data");
                                // Tokens are stored only when the reply has access_token, and then
                                // refresh_token must also be present or getString throws and the
                                // catch restores the Get OTP button. userID is required in every
                                // successful reply.
                                if(data.has("access_token")){
                                    prefManager.setAccessToken(data.getString("access_token"));
                                    prefManager.setRefreshToken(data.getString("refresh_token"));
                                }
                                hideGetOTPLoaderOnSuccess();
                                prefManager.setUserid(data.getString("userID"));
                                // Set before enableOTPLayout starts the countdown, so the first
                                // tick does not cancel it.
                                isOtpReceived = true;
                                // Locking the number box keeps the number that verification sends
                                // equal to the one the code was sent for.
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
        }) {
            // Applies to this request only; with a zero retry count Volley sends it once, and the
            // 1.0 multiplier would only matter if retries were allowed.
            @Override
            public RetryPolicy getRetryPolicy() {
                int socketTimeout = 30000; // 30 seconds, no retries
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
                return policy;
            }
        };
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).
                addToRequestQueue(jobj);
    }

    /**
     * Each message creates a new SnackBarUtil bound to authLayout, and snackBarUtil keeps only the
     * latest one. The message can be null after an unrecognised network error.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(EmailMobileMappingActivity.this, authLayout, message);
    }

    /**
     * Puts each failure on its own view: EditTexts get the collated message with the error icon,
     * anything else shows a snackbar. Rect(-10, 5, 70, 70) makes the icon 80 by 65 pixels, offset
     * 10 left and 5 down.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof EditText) {
                Drawable mDrawable = getResources().getDrawable(R.drawable.error_icon);
                mDrawable.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, mDrawable);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * Shows Get OTP once the number has more than 8 characters, for example at 9 digits but not at
     * 8; at 8 or fewer it is hidden. After a code has been received it is never shown again,
     * though shortening the number still hides it.
     */
    private void checkNumberFieldForEmptyValues() {
        if (mobileNumber.getText().toString().length() > 8) {
            if (!isOtpReceived) {
                getOtpTv.setVisibility(View.VISIBLE);
            }
            if (!isAnimated) {
                ViewAnimator
                        .animate(getOtpTv)
                        .translationX(100, 0)
                        .alpha(0, 1)
                        .duration(600)
                        .start();
                isAnimated = true;
            }
        } else {
            getOtpTv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every edit of the five watched fields, including the programmatic fills from
     * readOTPSMS and the emptying done by clear(). So while all four boxes are filled and a code
     * has been sent, each further edit sends another verification.
     */
    private void checkOTPFieldsForEmptyValues() {
        String s = otp1.getText().toString();
        String f = otp2.getText().toString();
        String t = otp3.getText().toString();
        String d = otp4.getText().toString();
        // When all four OTP digits are filled, enable the sign-in button and verify
        if (!s.equals("") && !f.equals("") && !t.equals("") && !d.equals("")) {
            // Before any code has been sent, four filled boxes leave the button exactly as it was.
            if (isOtpReceived) {
                signinBtn.setVisibility(View.VISIBLE);
                signinBtn.setEnabled(true);
                signinBtn.setAlpha(1f);
                validateOTP();
            }
        } else {
            signinBtn.setEnabled(false);
            signinBtn.setAlpha(.5f);
        }
    }

    /**
     * Each clear fires the shared watcher and the OnTextChanged handlers, which move focus and put
     * an error on the first box; callers reset these afterwards.
     */
    public void clear() {
        otp1.getText().clear();
        otp2.getText().clear();
        otp3.getText().clear();
        otp4.getText().clear();
    }

    /**
     * Also bound to the sign-in button, so it runs from a tap as well as automatically from
     * checkOTPFieldsForEmptyValues. The code is the four box texts joined in order, for example
     * "4", "8", "2", "1" give "4821".
     */
    @OnClick(R.id.next_btn)
    public void validateOTP() {
        timerTv.setVisibility(View.GONE);
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject juserdata = new JSONObject();
        String otp = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString()
                + otp4.getText().toString();
        String phoneNumber=selectedCountry.getDialCode()+mobileNumber.getText();
        try {
            juserdata.put("userEmail", emailTv.getText().toString());
            juserdata.put("user_Mobileno", phoneNumber);
            juserdata.put("mobileno", mobileNumber.getText());
            juserdata.put("userOtp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The spinner replaces the sign-in button and the boxes stay locked until the reply.
        showAuthLoader();
        disableOTPInputs();
        JsonObjectRequest jobj = new JsonObjectRequest(Request.Method.POST, "https://api.chatservice.example/api/cc-admin/recoverotpverification/v4", juserdata,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                JSONObject data = response.getJSONObject("data");
                                if(data.has("access_token")){
                                    prefManager.setAccessToken(data.getString("access_token"));
                                    prefManager.setRefreshToken(data.getString("refresh_token"));
                                }
                                prefManager.setUserid(data.getString("userID"));
                                String userType=data.getString("typeof_user");
                                prefManager.setUserType(userType);
                                // A USER without user_Name or an HR account without companyName
                                // goes to the matching sign-up screen and returns before the login
                                // flags and mobile number below are stored.
                                if (userType.equals("USER") && data.isNull("user_Name")) {
                                    CallUserRegistrationClass();
                                    return;
                                } else if (userType.equals("HR") && data.isNull("companyName")) {
                                    CallHRRegistrationClass();
                                    return;
                                } else {
                                    // A missing key or any value other than "on" stores "off".
                                    if(data.has("darkModeStatus") && data.getString("darkModeStatus").equals("on")){
                                        prefManager.setDarkModeStatus("on");
                                    }else {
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
                                    // Profile fields depend on the account type: users store name
                                    // and photo URL, HR accounts store company name, ID, logo,
                                    // country ID and optional city and industry fields. Keys
                                    // guarded by has are optional, the rest must be present or the
                                    // catch below runs. Any other type stores neither set.
                                    if(userType.equals("USER")) {
                                        prefManager.setName(data.getString("user_Name"));
                                        prefManager.setUser_profile_pic(data.getString("user_profilephoto_Url"));
                                        if(data.has("profileThumbnail"))
                                            prefManager.setProfileThumbnail(data.getString("profileThumbnail"));
                                    }
                                    else if(userType.equals("HR")) {
                                        prefManager.setName(data.getString("companyName"));
                                        prefManager.setCompanyID(data.getString("companyID"));
                                        prefManager.setUser_profile_pic(data.getString("companylogo"));
                                        if(data.has("profileThumbnail"))
                                            prefManager.setProfileThumbnail(data.getString("profileThumbnail"));
                                        prefManager.setSelectedCountryID(data.getString("incCountryID"));
                                        if(data.has("incCity") && data.getString("incCity")!=null)
                                            prefManager.setSelectedCityName(data.getString("incCity"));
                                        if(data.has("incCityID") && data.getString("incCityID")!=null)
                                            prefManager.setSelectedCityId(data.getString("incCityID"));
                                        if(data.has("industryID") && data.getString("industryID")!=null)
                                            prefManager.setCompanyIndustryid(data.getString("industryID"));
                                        if(data.has("industry") && data.getString("industry")!=null)
                                            prefManager.setCompanyIndustryname(data.getString("industry"));

                                    }
                                }

                                    // Reached only by accounts that passed the registration checks
                                    // above; sets the three login flags and saves the full number
                                    // with dial code.
                                    prefManager.setLoggedInWithOAuth(true);
                                    prefManager.setUserLoggedIn(true);
                                    prefManager.setAWSUserLoggedIn(true);
                                    prefManager.setMobileNumber(phoneNumber);

                                    // Copies the key pair into static fields on MyApplication only
                                    // when both keys are present.
                                    if(data.has("accessKey") && data.has("secreyKey")){
                                        MyApplication.S3_SECRET_KEY=data.getString("secreyKey");
                                        MyApplication.S3_ACCESS_KEY=data.getString("accessKey");
                                    }
                                    redirectingToHomePAge();
                            } else {
                                // Rejected code: clear() empties the boxes, which fires the focus
                                // handlers and leaves an error on the first box, so the errors are
                                // wiped and focus is returned to the first box afterwards; the
                                // resend button reappears.
                                clear();
                                enableOTPInputs();
                                otp1.setError(null);
                                otp2.setError(null);
                                otp3.setError(null);
                                otp4.setError(null);
                                otp1.requestFocus();
                                resendOtp.setVisibility(View.VISIBLE);
                                hideAuthLoader();
                                displaySnackBarUtil(response.getString("message"));
                            }

                        } catch (JSONException e) {
                            // A malformed reply unlocks the boxes and offers resend.
                            enableOTPInputs();
                            resendOtp.setVisibility(View.VISIBLE);
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            // Network failure restores the sign-in button, unlocks the boxes and offers resend;
            // the message is chosen as in the other two requests.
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
        RequestQueueSingleton.getInstance(getApplicationContext()).
                addToRequestQueue(jobj);
    }
    /**
     * Passes the selected country's name and dial code to the sign-up screen and finishes this
     * one; CallHRRegistrationClass does the same for the business screen.
     */
    private void CallUserRegistrationClass() {
        Intent profileIntent = new Intent(EmailMobileMappingActivity.this, SignUpUserDetailsActivity.class);
        profileIntent.putExtra("countryName", selectedCountry.getName());
        profileIntent.putExtra("dialCode", selectedCountry.getDialCode());
        startActivity(profileIntent);
        finish();
    }
    private void CallHRRegistrationClass() {
        Intent intent = new Intent(EmailMobileMappingActivity.this, BusinessRegistrationActivity.class);
        intent.putExtra("countryName", selectedCountry.getName());
        intent.putExtra("dialCode", selectedCountry.getDialCode());
        startActivity(intent);
        finish();
    }
    /**
     * Only request code 1000 is handled. A chosen number must start with the selected dial code,
     * which is cut off, for example "+91" and "+919876543210" leave "9876543210". performClick
     * then runs getOtpClicked as if Get OTP had been tapped, and the SMS retriever starts
     * listening for the code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                String number = autoDetectOTP.getPhoneNo(data);
                Log.e("phoneNo", number);
                if(selectedCountry!=null && number.startsWith(selectedCountry.getDialCode())) {
                    mobileNumber.setText(number.substring(selectedCountry.getDialCode().length()));
                    getOtpTv.performClick();
                    readOTPSMS();
                }else {
                    displaySnackBarUtil("Country dial codes not matching. Please Enter Manually.");
                }
            } else {
                Log.e("phoneNo", "Nothing Selected");
            }
        }
    }
    /**
     * The message must contain ":" and ".", with the first ":" before the first "."; the code is
     * the trimmed text between them, for example "Code: 4821. Do not share" gives "4821", and it
     * needs at least four characters. The boxes are then filled one after another, 200 ms each.
     */
    public void readOTPSMS() {
        autoDetectOTP.startSmsRetriver(new AutoDetectOTP.SmsCallback() {
            @Override
            public void smsCallback(String data) {
                Log.e("smsCallback", "READING MESSAGE");
                if (data.contains(":") && data.contains(".")) {
                    final String otp = data.substring(data.indexOf(":") + 1, data.indexOf(".")).trim();
                    ViewAnimator.animate(otp1)
                            .custom(new AnimationListener.Update<TextView>() {
                                @Override
                                public void update(TextView target, float value) {
                                    // Writes only when the box differs, so the text is set once
                                    // rather than on every animation frame; each write fires the
                                    // watchers, and repeated writes with the four boxes full would
                                    // send verification again.
                                    if (!otp1.getText().toString().equals(otp.charAt(0) + ""))
                                        otp1.setText(otp.charAt(0) + ""); // the value is progressing from 0 to 1
                                }
                            }, 0, 1)
                            .duration(200)
                            .thenAnimate(otp2)
                            .custom(new AnimationListener.Update<TextView>() {
                                @Override
                                public void update(TextView target, float value) {
                                    if (!otp2.getText().toString().equals(otp.charAt(1) + ""))
                                        otp2.setText(otp.charAt(1) + ""); // the value is progressing from 0 to 1
                                }
                            }, 0, 1)
                            .duration(200)
                            .thenAnimate(otp3)
                            .custom(new AnimationListener.Update<TextView>() {
                                @Override
                                public void update(TextView target, float value) {
                                    if (!otp3.getText().toString().equals(otp.charAt(2) + ""))
                                        otp3.setText(otp.charAt(2) + ""); // the value is progressing from 0 to 1
                                }
                            }, 0, 1)
                            .duration(200)
                            .thenAnimate(otp4)
                            .custom(new AnimationListener.Update<TextView>() {
                                @Override
                                public void update(TextView target, float value) {
                                    // Filling the last box completes the set, so the shared
                                    // watcher calls validateOTP without a tap.
                                    if (!otp4.getText().toString().equals(otp.charAt(3) + ""))
                                        otp4.setText(otp.charAt(3) + ""); // the value is progressing from 0 to 1
                                }
                            }, 0, 1)
                            .duration(200).start();

                }

            }

            @Override
            public void connectionSuccess(Void aVoid) {

            }

            @Override
            public void connectionfailed() {
            }

        });
    }
    /**
     * Stops the SMS receiver whenever the screen leaves view; it only starts again through another
     * phone-number hint.
     */
    @Override
    protected void onStop() {
        super.onStop();
        autoDetectOTP.stopSmsReciever();
    }
    /**
     * Unregisters before super.onDestroy so no later referral event reaches this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroy();
    }
    /**
     * Returns the source unchanged, so the text is never masked even though the field's
     * transformation is a PasswordTransformationMethod subclass.
     */
    private class NumericKeyBoardTransformationMethod extends
            PasswordTransformationMethod {
        public CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }
    }
}
