/*
 * Verifies a four-digit code typed into four single-digit fields before moving on to user
 * registration. Each edit fires two paths: the shared text watcher dims or brightens the continue
 * button, and the per-field handlers move focus and enable or disable it. Continue runs field
 * validation; on success the digits are joined and posted with the saved email and access token.
 * The reply either opens registration or clears the fields and offers a resend. A 90-second
 * countdown, coordinated through otpReceived and countDownTimer, shows the resend control when it
 * runs out, and an SMS listener can fill the fields directly.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.listener.SmsListener;
import com.alranix.citizenchat.receivers.SmsReceiver;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPverificationActivity extends AppCompatActivity implements Validator.ValidationListener {
    @BindView(R.id.continueBtn)
    Button continuebtn;
    /**
     * The NotEmpty annotations are what the validator checks when continue is pressed; each of the
     * four fields holds one digit of the code.
     */
    @BindView(R.id.otp1)
    @NotEmpty
    EditText otp1;
    @BindView(R.id.otp2)
    @NotEmpty
    EditText otp2;
    @BindView(R.id.otp3)
    @NotEmpty
    EditText otp3;
    @BindView(R.id.otp4)
    @NotEmpty
    EditText otp4;
    private PrefManager prefManager;
    Validator validator;
    @BindView(R.id.containerlanguage)
    ConstraintLayout containerlanguage;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.resendBtn)
    TextView resendotp;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.resend_group)
    Group resendGroup;
    CountDownTimer countDownTimer;
    /**
     * Set true once a code arrives by SMS or passes validation; the countdown reads it on each
     * tick to stop itself.
     */
    boolean otpReceived = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Preferences and language are applied before inflation so the layout loads strings in the
        // chosen locale.
        setContentView(R.layout.fragment_otp_verification);
        ButterKnife.bind(this);
        // Drawable alpha runs from 0 to 255, so 60 draws the button faint until all four fields
        // hold text.
        continuebtn.getBackground().setAlpha(60);
        // One watcher on all four fields re-checks the button alpha after any edit.
        otp1.addTextChangedListener(mTextWatcher);
        otp2.addTextChangedListener(mTextWatcher);
        otp3.addTextChangedListener(mTextWatcher);
        otp4.addTextChangedListener(mTextWatcher);
        // Sets the starting alpha from the current field contents, which are empty on a fresh
        // screen.
        checkFieldsForEmptyValues();
        // The validator scans this activity's annotated fields and reports back through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Starts at the root of the layout so that every non-text view, however deeply nested,
        // hides the keyboard when touched.
        setupUI(findViewById(R.id.otpVerificationFragment));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        startTimer();
    }
    private void displaySnackBarUtil(String errorMessage)
    {
        // Constructing SnackBarUtil is all it takes to show the message, anchored to
        // containerlanguage.
        snackBarUtil = new SnackBarUtil(OTPverificationActivity.this, containerlanguage, errorMessage);
    }
    /**
     * Each call resets otpReceived, hides the resend controls, shows the countdown and starts a
     * new timer.
     */
    public void startTimer()
    {
        resendGroup.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
        otpReceived = false;
        // Runs for 90000 ms and ticks every 1000 ms; the label shows whole seconds left by integer
        // division, so 45500 ms remaining reads 45.
        countDownTimer= new CountDownTimer(90000, 1000) {

            public void onTick(long millisUntilFinished) {
                if(!otpReceived)
                {
                    timerTv.setText(getString(R.string.seconds_remain) + " " + millisUntilFinished / 1000);
                }
                else
                {
                    // Once a code has arrived, the next tick hides both the label and the resend
                    // controls and cancels the timer; a cancelled timer never calls onFinish, so
                    // resend stays hidden.
                    timerTv.setVisibility(View.GONE);
                    resendGroup.setVisibility(View.GONE);
                    countDownTimer.cancel();
                }

            }

            // Reached only if no code arrived during the full 90 seconds; the user can then tap
            // resend.
            public void onFinish() {
                timerTv.setVisibility(View.GONE);
                resendGroup.setVisibility(View.VISIBLE);
            }

        }.start();
    }
    public void askForMessagePermission()
    {
        // Requests the SMS-receive permission at runtime; a listener is bound to SmsReceiver only
        // when it is granted, and a denial leaves manual entry as the only path.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.RECEIVE_SMS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        SmsReceiver.bindListener(new SmsListener() {
                            @Override
                            public void messageReceived(String messageText) {
                                updateOTPValues(messageText);
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response)
                    {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system dialog appear without first
                        // showing an explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    public void updateOTPValues(String messageText)
    {
        // Views may only be changed on the UI thread, and the listener may be called from another
        // thread, so the update is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message needs at least four characters or charAt throws; the first four
                // become the digits, so "4821 is your code" fills 4, 8, 2 and 1. Each setText also
                // fires the text handlers, which move focus along.
                otp1.setText(""+messageText.charAt(0), TextView.BufferType.EDITABLE);
                otp2.setText(""+messageText.charAt(1), TextView.BufferType.EDITABLE);
                otp3.setText(""+messageText.charAt(2), TextView.BufferType.EDITABLE);
                otp4.setText(""+messageText.charAt(3), TextView.BufferType.EDITABLE);
                // Tells the countdown to stop itself on its next tick.
                otpReceived = true;

            }
        });
    }
    public void applyLanguage()
    {
        Locale locale = new Locale((prefManager.getSelectedLanguage()));
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = this.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
    //Hides keyboard on window frame click
    public void setupUI(View view) {
        // Text fields are skipped so that touching one still opens the keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // reach the view.
                    return false;
                }

            });
        }
        // Recurses into every child so nested layouts get the same listener.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }
    @OnClick(R.id.continueBtn)
    public void otpContinueBtnClicked()
    {
        // Validation runs synchronously and calls either onValidationSucceeded or
        // onValidationFailed before returning.
        validator.validate();

    }
    public void clear()
    {
        otp1.getText().clear();
        otp2.getText().clear();
        otp3.getText().clear();
        otp4.getText().clear();

    }
    public void checkOTP()
    {
        // Both controls are hidden while the request is pending; a rejected code shows resend
        // again.
        resendGroup.setVisibility(View.GONE);
        timerTv.setVisibility(View.GONE);
        String URL = "https://chat-backend.example/api/cc-admin/otpverification/v1";
        RequestQueueSingleton.getInstance(getApplicationContext() ).getRequestQueue();
        JSONObject jsonBodyObj = new JSONObject();
        try{
            // The fields are joined in order, so "1", "2", "3", "4" become "1234".
            String otp =otp1.getText().toString() + otp2.getText().toString()+ otp3.getText().toString()+otp4.getText().toString();
            jsonBodyObj.put("user_Email", prefManager.getEmail());
            jsonBodyObj.put("user_Otp", otp);
        }catch (JSONException e){
            e.printStackTrace();
        }

        final CustomLoader customLoader =new CustomLoader(this, getResources().getString(R.string.otp_verification));
        // The loader stays up until the response handler or the error handler dismisses it.
        customLoader.show();

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, URL, jsonBodyObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        customLoader.dismiss();
                        try {
                            // After this branch, execution still continues to the success check
                            // below.
                            if(response.has("error"))
                            {
                                logout();

                            }
                            System.out.println("response dddd  "+ response);

                            // Android's getString turns a boolean into its text, so either true or
                            // "true" passes. A reply without "success" throws a JSONException,
                            // which is printed and leaves the screen unchanged.
                            if(response.getString("success").equals("true"))
                            {
                                redirectToRegistrationPage();
                            }
                            else
                            {
                                // On rejection the fields are emptied and old error marks removed,
                                // focus returns to the first digit, and resend is offered
                                // alongside the server's message.
                                clear();
                                otp1.setError(null);
                                otp2.setError(null);
                                otp3.setError(null);
                                otp4.setError(null);
                                otp1.requestFocus();
                                resendGroup.setVisibility(View.VISIBLE);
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
                        customLoader.dismiss();
                        String errorMsg = null;
                        // Each Volley error type maps to one user-facing string, and only the
                        // first matching branch applies.
                        if (error instanceof NetworkError)
                        {
                            errorMsg =  getString(R.string.check_internet_connection);
                        } else if(error instanceof ServerError) {
                            errorMsg = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError)
                        {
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

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The token is read from preferences whenever Volley asks for headers, so each
                // attempt, retries included, carries the current value.
                headers.put("Authorization", "Bearer "+ prefManager.getAccessToken());
                return headers;
            }

        };

        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        // Sets Volley's default timeout, retry count and backoff explicitly on this request.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request_json.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(request_json);

    }
    public void redirectToRegistrationPage()
    {
        // Registration opens on top of this screen, which is not finished, so back returns here.
        Intent intent = new Intent(this, UserRegistrationActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.resendBtn)
    public void resendOTP()
    {
        // Only restarts the countdown, which hides resend again for another 90 seconds.
        startTimer();

    }

    @OnClick(R.id.backBtn)
    public void backBtnClicked()
    {
        // Calls the superclass back handling directly, which closes this screen as the system back
        // key would.
        super.onBackPressed();

    }

    @Override
    public void onValidationSucceeded() {
        // Setting the flag first makes the countdown stop on its next tick while the check is in
        // flight.
        otpReceived = true;
        checkOTP();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule becomes an inline error on its text field, or a snackbar for any other
        // view.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());


            // Display error messages
            if (view instanceof EditText) {
                Drawable drawable = getResources().getDrawable(R.drawable.error_icon);
                // The bounds give the icon a 33 by 45 pixel box, from -10 to 23 across and 5 to 50
                // down, beside the error text.
                drawable.setBounds(new Rect(-10,5,23,50));
                ((EditText) view).setError(message,drawable);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }
    @OnTextChanged(R.id.otp1)
    public void editFieldOne()
    {
        // A filled first field moves focus forward; an empty one gets the enter-a-digit error
        // instead, since there is no earlier field to move back to.
        if(otp1.getText().toString().trim().length()>0)
        {
            otp2.requestFocus();
        }
        else
        {
            otp1.setError(getResources().getString(R.string.Enter_the_digit));

        }
        continueButtonChanged();

    }
    @OnTextChanged(R.id.otp2)
    public void editFieldTwo()
    {
        if(otp2.getText().toString().trim().length() >0)
        {
            otp3.requestFocus();
        }
        else
        {
            // Emptying a field sends focus back one field, so deleting can continue leftward.
            otp1.requestFocus();
        }
        continueButtonChanged();

    }
    @OnTextChanged(R.id.otp3)
    public void editFieldThree()
    {
        if(otp3.getText().toString().trim().length()>0)
        {
            otp4.requestFocus();
        }
        else
        {
            otp2.requestFocus();
        }
        continueButtonChanged();

    }
    @OnTextChanged(R.id.otp4)
    public void editFieldFour()
    {
        if(otp4.getText().toString().trim().length()>0)
        {
            // continueButtonChanged runs right after and rechecks all four fields, so it decides
            // the final state.
            continuebtn.setEnabled(true);
        }
        else
        {
            otp3.requestFocus();
        }
        continueButtonChanged();

    }
    /**
     * Enables continue only when all four fields are non-blank after trimming.
     * checkFieldsForEmptyValues does not trim, so a lone space brightens the button yet leaves it
     * disabled.
     */
    public void continueButtonChanged()
    {
        String userName1 = otp1.getText().toString().trim();
        String userName2 = otp2.getText().toString().trim();
        String userName3 = otp3.getText().toString().trim();
        String userName4 = otp4.getText().toString().trim();
        if(userName1.equals("") || userName2.equals("") || userName3.equals("") || userName4.equals(""))
        {
            continuebtn.setEnabled(false);

        }
        else
        {
            continuebtn.setEnabled(true);
        }

    }

    /**
     * Initialised with the object, before onCreate runs, so it already exists when it is added to
     * the fields.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Only the button's opacity changes here; whether it can be clicked is set in
     * continueButtonChanged.
     */
    private void checkFieldsForEmptyValues() {
        String s1 = otp1.getText().toString();
        String s2 = otp2.getText().toString();
        String s3 = otp3.getText().toString();
        String s4 = otp4.getText().toString();

        if (s1.equals("") || s2.equals("") || s3.equals("") || s4.equals("")) {
            continuebtn.getBackground().setAlpha(60);
        } else {
            continuebtn.getBackground().setAlpha(250);
        }
    }
   public void logout()
   {

   }
}
