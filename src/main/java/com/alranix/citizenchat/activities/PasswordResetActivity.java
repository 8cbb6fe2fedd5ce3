/*
 * Validates a new password typed twice and posts it as JSON to the reset endpoint through the
 * shared Volley queue, together with the email kept in PrefManager. The reset button calls
 * resetBtnClicked, which calls resetPassword only once both fields pass. resetPassword shows a
 * CustomLoader, and each Volley callback dismisses it before doing anything else. A success flag
 * sends the user to LoginActivity and finishes this screen. Any other answer, or a Volley error,
 * is shown through SnackBarUtil on the constraint layout.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of "forgot password": after the emailed OTP is verified, the user sets a new password
 * for the email stored by ForgotpasswordActivity, and goes back to the login screen.
 */
public class PasswordResetActivity extends AppCompatActivity {
    /**
     * Used in onCreate for the dark mode setting, when the request body is built for the email,
     * and when the headers are sent for the access token.
     */
    PrefManager prefManager;
    EditText newPasswordEt;
    EditText confirmPasswordEt;
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The night mode is set before setContentView so the layout is inflated with the matching
        // theme; any value other than "on" means light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_password_reset);
        newPasswordEt = findViewById(R.id.new_password_et);
        confirmPasswordEt = findViewById(R.id.confirm_password_et);
        constraintlayout = findViewById(R.id.constraintlayout);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.reset_btn).setOnClickListener(v -> resetBtnClicked());
    }

    /**
     * Only builds a new SnackBarUtil over constraintlayout with the given message; the field keeps
     * just the latest one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, message);
    }

    public void resetBtnClicked() {
        String password = newPasswordEt.getText().toString();
        // Blank or whitespace-only input is rejected, but a non-blank password is sent untrimmed,
        // so "  abc " is stored with its spaces.
        if (password.trim().length() == 0) {
            newPasswordEt.setError(getString(R.string.Please_enter_text));
            return;
        }
        // The comparison is exact, so "abc" against "abc " is a mismatch, and the error is shown
        // on the confirm field rather than the first one.
        if (!password.equals(confirmPasswordEt.getText().toString())) {
            confirmPasswordEt.setError(getString(R.string.password_mismatch));
            return;
        }
        resetPassword(password);
    }

    public void resetPassword(String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The email is whatever PrefManager holds at this moment, so the earlier
            // forgot-password steps must already have stored it.
            jsonObject.put("user_Email", prefManager.getEmail());
            jsonObject.put("user_Password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.forgot_password));
        customLoader.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/resetpassword/v1", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                customLoader.dismiss();
                try {
                    // getString turns a JSON boolean true into "true", so both true and "true"
                    // count as success. A missing key throws, is caught below, and shows nothing,
                    // because the loader has already been dismissed.
                    if (response.getString("success").equals("true")) {
                        // Back to login, dropping the forgot-password screens underneath.
                        Intent intent = new Intent(PasswordResetActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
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
                String errorMessage = null;
                // Each Volley error class maps to a string resource, and the first instanceof that
                // matches decides which message the snackbar gets.
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when the request is actually sent, so the access token is read
                // at that point, not when the request object was built.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Volley's default timeout, retry count and backoff multiplier, set explicitly on this
        // request.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
