/*
 * Lets a user type a one-time code sent for a forgotten password into four fields and checks it
 * with the backend. onCreate applies the saved language and night mode before inflating the
 * layout, then binds views, attaches watchers and starts a 90-second countdown that reveals the
 * resend controls when it ends. Each edit moves focus forward and recomputes the continue button's
 * enabled state and opacity. Pressing continue runs Saripaar validation, and only on success does
 * checkOTP join the fields and POST them with the stored email and bearer token. A "true" success
 * flag opens the reset screen; otherwise the fields are cleared and the server message is shown.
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotpasswordOTPverificationActivity extends AppCompatActivity implements Validator.ValidationListener {

  @NotEmpty
  @BindView(R.id.otp1)
  EditText otp_one;
  @NotEmpty
  @BindView(R.id.otp2)
  EditText otp_two;
  @NotEmpty
  @BindView(R.id.otp3)
  EditText otp_three;
  @NotEmpty
  @BindView(R.id.otp4)
  EditText otp_four;
  @BindView(R.id.continueBtn)
  Button continue_btn;

  @BindView(R.id.back_btn_forgototp)
  ImageButton backbtnforgotpwd;
  EditText email_forgotpwd;
  private PrefManager prefManager;
  private TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

      checkFieldsForEmptyValues();
    }
  };
  View view;
  SnackBarUtil snackBarUtil;
  @BindView(R.id.containerlanguage)
  ConstraintLayout containerlanguage;

  @BindView(R.id.timer_tv)
  TextView timerTv;
  @BindView(R.id.resend_group)
  Group resendGroup;
  /**
   * Kept in a field so onTick can cancel the running countdown. otpReceived ends it early when
   * true, and startTimer resets it to false.
   */
  CountDownTimer countDownTimer;
  boolean otpReceived = false;
  /**
   * Created in onCreate, so otpContinueBtnClicked depends on onCreate having run first.
   */
  Validator validator;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prefManager = PrefManager.getInstance();
    // Language and night mode are applied before setContentView so the inflated layout uses the
    // chosen locale and theme.
    applyLanguage();
    // Any stored value other than "on" forces day mode.
    if (prefManager.getDarkModeStatus().equals("on")) {
      AppCompatDelegate.setDefaultNightMode(
              AppCompatDelegate.MODE_NIGHT_YES);

    } else {
      AppCompatDelegate.setDefaultNightMode(
              AppCompatDelegate.MODE_NIGHT_NO);

    }
    setContentView(R.layout.fragment_forgotpassword_otpverification);
    ButterKnife.bind(this);
    // An alpha of 60 out of 255 dims the button until all four fields hold text;
    // checkFieldsForEmptyValues raises it to 250.
    continue_btn.getBackground().setAlpha(60);
    otp_one.addTextChangedListener(mTextWatcher);
    otp_two.addTextChangedListener(mTextWatcher);
    otp_three.addTextChangedListener(mTextWatcher);
    otp_four.addTextChangedListener(mTextWatcher);
    // Runs once so the opacity matches the fields' contents before any edit happens.
    checkFieldsForEmptyValues();
    validator = new Validator(this);
    validator.setValidationListener(this);
    // Starting from the layout root, every non-text view is made to hide the keyboard when
    // touched.
    setupUI(findViewById(R.id.ForgotpasswordOTPVerificationFragment));
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    startTimer();

  }

  public void logout() {
  }

  /**
   * Shows the message by constructing a SnackBarUtil anchored to containerlanguage; only the
   * latest instance is kept in snackBarUtil.
   */
  private void displaySnackBarUtil(String title) {
    snackBarUtil = new SnackBarUtil(this, containerlanguage, title);
  }

  /**
   * Walks the view tree depth first. Every view that is not an EditText, ViewGroups included, gets
   * a touch listener that hides the soft keyboard, and each ViewGroup's children are then visited
   * recursively, so touching anywhere except a text field dismisses the keyboard.
   */
  public void setupUI(View view) {
    if (!(view instanceof EditText)) {
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
          InputMethodManager in = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          in.hideSoftInputFromWindow(v.getWindowToken(), 0);
          // Returning false leaves the touch unconsumed, so clicks and other handlers on the view
          // still fire.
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
   * Hides the resend controls and counts down 90 seconds in one-second ticks, showing whole
   * seconds left. For example, 45,300 ms remaining gives 45300 / 1000 = 45 after the
   * seconds_remain text.
   */
  public void startTimer() {
    resendGroup.setVisibility(View.GONE);
    otpReceived = false;
    countDownTimer = new CountDownTimer(90000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (!otpReceived) {
          timerTv.setText(getString(R.string.seconds_remain) + " " + (millisUntilFinished / 1000));
        } else {
          timerTv.setVisibility(View.GONE);
          resendGroup.setVisibility(View.GONE);
          countDownTimer.cancel();
        }
      }

      @Override
      public void onFinish() {
        // Once the countdown expires, the timer text is swapped for the resend controls.
        timerTv.setVisibility(View.GONE);
        resendGroup.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  /**
   * Builds a Locale from the stored language code, makes it the JVM default and writes it into the
   * resources' configuration, so later getString calls resolve in that language.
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

  public void redirectresetpasswordPage() {
    startActivity(new Intent(ForgotpasswordOTPverificationActivity.this, PasswordResetActivity.class));
  }

  @OnClick(R.id.continueBtn)
  public void otpContinueBtnClicked() {
    validator.validate();
  }

  /**
   * Empties every field. Each change fires the bound editField handlers, which mark blank fields
   * with the enter-digit error.
   */
  public void clear() {
    otp_one.getText().clear();
    otp_two.getText().clear();
    otp_three.getText().clear();
    otp_four.getText().clear();
  }

  /**
   * Joins the four fields in order into one code (1, 2, 3, 4 becomes "1234") and POSTs it as JSON
   * with the stored email. A loader stays on screen until one of the two listeners dismisses it.
   */
  public void checkOTP() {
    System.out.println("method is called");
    RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).getRequestQueue();
    JSONObject jsonObject = new JSONObject();
    try {

      String otp = otp_one.getText().toString() + otp_two.getText().toString() + otp_three.getText().toString() + otp_four.getText().toString();
      jsonObject.put("user_Email", prefManager.getEmail());
      jsonObject.put("user_Otp", otp);


    } catch (JSONException e) {
      e.printStackTrace();
    }
    CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.forgot_password));
    customLoader.show();
    System.out.println("JSONObject  " + jsonObject);
    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/otpverification/v1", jsonObject, new Response.Listener<JSONObject>() {

      @Override
      public void onResponse(JSONObject response) {
        customLoader.dismiss();
        try {
          // A response holding an "error" key calls logout(), and processing then continues to the
          // success check.
          if (response.has("error")) {
            logout();
          }

          System.out.println("response dddd  " + response);
          // getString turns a boolean true into "true", so either form matches. A missing
          // "success" key throws JSONException into the catch, and no message is shown.
          if (response.getString("success").equals("true")) {
            System.out.println("response   " + response);
            redirectresetpasswordPage();

          } else {
            // clear() sets enter-digit errors on the emptied fields, so they are reset to null
            // afterwards and focus goes back to the first field before the server message appears.
            clear();
            otp_one.setError(null);
            otp_two.setError(null);
            otp_three.setError(null);
            otp_four.setError(null);
            otp_one.requestFocus();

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
        // Maps Volley error types to messages. NoConnectionError is a NetworkError subclass, so
        // the first branch already matches it. An error of none of these types leaves errorMessage
        // null.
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
          errorMessage = getString(R.string.check_internet_connection);
        } else if (error instanceof TimeoutError) {
          errorMessage = getString(R.string.timeout_internet_connection);

        }
        displaySnackBarUtil(errorMessage);


      }
    }) {
      // Sends a JSON content type and a bearer token, read from PrefManager when Volley asks for
      // the headers.
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
        return headers;
      }
    };

    // Uses Volley's default initial timeout, retry count and backoff multiplier.
    request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    // Enqueues the request and returns at once; the outcome arrives later through the listeners.
    RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
  }

  /**
   * Asks the backend to send a new code for the stored email. The body carries only the email, and
   * the server's message is shown whether success is "true" or not.
   */
  @OnClick(R.id.resendBtn)
  public void resendOTP() {
    System.out.println("method is called");
    RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
    JSONObject jsonObject = new JSONObject();
    try {

      String otp = otp_one.getText().toString() + otp_two.getText().toString() + otp_three.getText().toString() + otp_four.getText().toString();
      jsonObject.put("user_Email", prefManager.getEmail());


    } catch (JSONException e) {
      e.printStackTrace();
    }
    CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.loader_otp));
    customLoader.show();
    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-admin/forgotpasswordotp/v1", jsonObject, new Response.Listener<JSONObject>() {

      @Override
      public void onResponse(JSONObject response) {
        try {
          if (response.has("error")) {
            logout();
          }
          // Here the loader is dismissed after the "error" check, just before the success flag is
          // read.
          customLoader.dismiss();
          if (response.getString("success").equals("true")) {
            System.out.println("response   " + response);
            displaySnackBarUtil(response.getString("message"));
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


        // Same error-type mapping as in checkOTP, with the same subclass ordering.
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
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
        return headers;
      }
    };

    request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
  }


  /**
   * Delegates to the default back handling, which closes this screen.
   */
  @OnClick({R.id.back_btn_forgototp})
  public void backBtnClicked() {

    super.onBackPressed();

  }


  @Override
  public void onValidationSucceeded() {
    checkOTP();
  }


  /**
   * For each failing view, takes Saripaar's collated message. EditTexts show it inline with a
   * custom icon; any other view reports it through the snackbar.
   */
  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getApplicationContext());
      // Display error messages
      if (view instanceof EditText) {
        Drawable error_icon = getResources().getDrawable(R.drawable.error_icon);
        // The icon is drawn in a rectangle from (-10, 5) to (23, 50), 33 px wide and 45 px high.
        error_icon.setBounds(new Rect(-10, 5, 23, 50));
        ((EditText) view).setError(message, error_icon);
      } else {
        displaySnackBarUtil(message);

      }
    }

  }


  /**
   * Called by the binding on each text change of the first field. Non-blank text moves focus to
   * the second field and blank text sets the enter-digit error; in both cases the continue
   * button's enabled state is then recomputed.
   */
  @OnTextChanged(R.id.otp1)
  public void editFieldOne() {
    if (otp_one.getText().toString().trim().length() > 0) {
      otp_two.requestFocus();
    } else {
      otp_one.setError(getResources().getString(R.string.Enter_the_digit));
    }
    continueButtonChanged();
  }

  @OnTextChanged(R.id.otp2)
  public void editFieldTwo() {
    if (otp_two.getText().toString().trim().length() > 0) {
      otp_three.requestFocus();
    } else {
      otp_two.setError(getResources().getString(R.string.Enter_the_digit));
    }
    continueButtonChanged();
  }

  @OnTextChanged(R.id.otp3)
  public void editFieldThree() {
    if (otp_three.getText().toString().trim().length() > 0) {
      otp_four.requestFocus();
    } else {
      otp_three.setError(getResources().getString(R.string.Enter_the_digit));
    }
    continueButtonChanged();
  }

  /**
   * The last field has no next field, so text here enables continue directly.
   * continueButtonChanged then decides the final state from all four fields.
   */
  @OnTextChanged(R.id.otp4)
  public void editFieldFour() {
    if (otp_four.getText().toString().trim().length() > 0) {
      continue_btn.setEnabled(true);
    } else {
      otp_four.setError(getResources().getString(R.string.Enter_the_digit));
    }
    continueButtonChanged();
  }

  /**
   * Enables continue only when every trimmed field is non-blank. For example, " ", "2", "3", "4"
   * trims the first field to nothing and disables the button.
   */
  public void continueButtonChanged() {
    String input1 = otp_one.getText().toString().trim();
    String input2 = otp_two.getText().toString().trim();
    String input3 = otp_three.getText().toString().trim();
    String input4 = otp_four.getText().toString().trim();
    if (input1.equals("") || input2.equals("") || input3.equals("") || input4.equals("")) {
      continue_btn.setEnabled(false);
    } else {
      continue_btn.setEnabled(true);
    }

  }

  /**
   * Unlike continueButtonChanged, this does not trim. A field holding only a space counts as
   * filled, so the button turns nearly opaque while staying disabled.
   */
  private void checkFieldsForEmptyValues() {
    String input1 = otp_one.getText().toString();
    String input2 = otp_two.getText().toString();
    String input3 = otp_three.getText().toString();
    String input4 = otp_four.getText().toString();
    if (input1.equals("") || input2.equals("") || input3.equals("") || input4.equals("")) {
      continue_btn.getBackground().setAlpha(60);
    } else {
      continue_btn.getBackground().setAlpha(250);
    }

  }

}
