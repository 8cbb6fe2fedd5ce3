/*
 * Runs the screen where a user types an email address to ask for a password-reset code. onCreate
 * applies the stored language and dark-mode setting, binds the views and dims the send button
 * until the field has text. It also makes touches outside the text box hide the keyboard. Tapping
 * the button runs Saripaar validation, and only success posts the email to the backend. A
 * successful reply stores the email and tokens in PrefManager and opens the OTP verification
 * screen, while failures show a snackbar.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotpasswordActivity extends AppCompatActivity implements Validator.ValidationListener{

    /**
     * Created in onCreate after binding, because it reads the annotations on email_forgotpwd and
     * needs the bound view.
     */
    Validator validator;

    /**
     * The validator checks that the field is non-empty and holds an email address, although the
     * view id is et_password.
     */
    @NotEmpty
    @Email
    @BindView(R.id.et_password)
    EditText email_forgotpwd;

    @BindView(R.id.reset)
    Button sendcode;

    @BindView(R.id.back_btn_forgotpwd)
    ImageButton backbtn;

    @BindView(R.id.containerlanguage)
    ConstraintLayout containerlanguage;
    /**
     * Replaced with a new instance every time displaySnackBarUtil runs.
     */
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;

    @BindView(R.id.imgv_email)
    ImageView emailImage;
    View view;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale must be set before setContentView so that the inflated layout picks up the
        // selected language's strings.
        applyLanguage();
        // Any stored value other than "on" selects light mode; a null status would throw here.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fragment_forgot_password);
        // Fills the @BindView fields and wires the @OnClick methods, so every later use of those
        // fields must come after this line.
        ButterKnife.bind(this);
        // An alpha of 60 out of 255 dims the button; it matches the empty case of
        // checkFieldsForEmptyValues.
        sendcode.getBackground().setAlpha(60);

        email_forgotpwd.addTextChangedListener(mTextWatcher);
        // The watcher fires only on edits, so the initial state is synced here once.
        checkFieldsForEmptyValues();

        validator = new Validator(this);
        validator.setValidationListener(this);
        setupUI(findViewById(R.id.forgot_pwdcontainer));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    private void displaySnackBarUtil(String message){
        snackBarUtil = new SnackBarUtil(ForgotpasswordActivity.this, containerlanguage, message);
    }
    /**
     * Walks the view tree recursively and gives each non-EditText view a listener that hides the
     * keyboard; returning false lets the touch continue, so buttons still receive their clicks.
     */
    public  void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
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
    public void applyLanguage() {
        // The stored language code becomes the JVM default locale and is also written into the
        // shared resources configuration, so later getString calls return that language.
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



    @OnClick(R.id.reset)
    public void sendcodeBtnClicked() {
        // Calls onValidationSucceeded or onValidationFailed, so the network request is only sent
        // from the success path.
        validator.validate();
    }

    public void getOTP(){
        RequestQueue queue = RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            // The trimmed text is sent; the same trimmed value is what gets saved on success.
            jsonBody.put("user_Email", email_forgotpwd.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://backend.example/api/cc-admin/forgotpasswordotp/v1";
        // Shown before the request is queued; both listeners dismiss it first, so it closes on
        // every reply or error.
        final CustomLoader customLoader = new CustomLoader(ForgotpasswordActivity.this, getResources().getString(R.string.forgot_password_verification));
        customLoader.show();
        JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                customLoader.dismiss();
                try {
                    // getString returns the value as text, so a JSON boolean true also matches
                    // "true".
                    if (response.getString("success").equals("true")) {
                        // The OTP screen is started with no extras, so these stored preferences
                        // are the only data this screen hands over.
                        prefManager.setEmail(email_forgotpwd.getText().toString().trim());
                        JSONObject jsonObject = response.getJSONObject("data");
                        prefManager.setAccessToken(jsonObject.getString("access_token"));
                        prefManager.setRefreshToken(jsonObject.getString("refresh_token"));
                        redirectToforgotpwdotpverification();
                    } else {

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
                String errorMesg = null;
                // Each Volley error type is matched to a string resource in turn, and the first
                // match wins.
                if (error instanceof NetworkError) {
                    errorMesg =getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesg =getString(R.string.check_internet_connection);

                } else if (error instanceof ParseError) {


                    errorMesg =getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errorMesg =getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesg =getString(R.string.timeout_internet_connection);

                }
                displaySnackBarUtil(errorMesg);
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Uses Volley's default timeout, retry count and backoff multiplier.
        jsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest1);

    }

    public void redirectToforgotpwdotpverification() {
        Intent intent = new Intent(this, ForgotpasswordOTPverificationActivity.class);

        startActivity(intent);
    }

    @OnClick(R.id.back_btn_forgotpwd)
    public void backBtnClicked() {
        // Finishes the activity, letting any shared-element return transition play.
        supportFinishAfterTransition();
        super.onBackPressed();
    }
    @Override
    public void onValidationSucceeded() {
        getOTP();
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages
            if (view instanceof EditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                // Sets bounds from (-10, 5) to (30, 50), which gives a 40 by 45 pixel icon shifted
                // 10 pixels left.
                errorIcon.setBounds(new Rect(-10,5, 30, 50));
                ((EditText) view).setError(message, errorIcon);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }
    /**
     * Tints the email icon with the "after enter" colour once the field has any text, and with the
     * "before enter" colour when it is empty.
     */
    private void changeColor() {
        boolean isSequenceEmpty = email_forgotpwd.getText().toString().isEmpty();
        if (!isSequenceEmpty) {
            emailImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            emailImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_before_enter));
        }
    }
    /**
     * onTextChanged updates the icon tint and afterTextChanged updates the button alpha, so both
     * follow every edit.
     */
    private TextWatcher mTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            changeColor();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };
    /**
     * Text is not trimmed here, so a single space already raises the alpha to 250, even though
     * validation later judges the trimmed value.
     */
    private void checkFieldsForEmptyValues() {



        String e = email_forgotpwd.getText().toString();
        if (e.equals("")  ) {
            sendcode.getBackground().setAlpha(60);
        } else {
            sendcode.getBackground().setAlpha(250);
        }
    }

}
