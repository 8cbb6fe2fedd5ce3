/*
 * Signs a user in by email and password: a Validator checks the two fields against their
 * annotation rules, and only when they pass is a JSON POST sent through the shared Volley queue. A
 * successful reply is copied field by field into PrefManager, with different fields read for USER
 * and HR accounts, and the activity then posts a LoginSuccessfulEvent and replaces the task with
 * NavigationActivity. A reply with no user type opens registration instead. Language and night
 * mode are applied from stored preferences before the layout is inflated, and the activity listens
 * on the default EventBus for referral codes while it is alive. One text watcher keeps the sign-in
 * button's opacity and the field icons' tint in step with whether the fields hold text.
 */
package com.alranix.citizenchat.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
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
import com.alranix.citizenchat.alerts.ReferredByProfileDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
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

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements Validator.ValidationListener {
    private FragmentManager fragmentManager;

    /**
     * Email field; the Email and NotEmpty annotations are the rules the Validator checks when the
     * sign-in button is pressed.
     */
    @BindView(R.id.et_email)
    @Email
    @NotEmpty
    EditText email;
    @BindView(R.id.frontArrow)
    Button signinBtn;
    @BindView(R.id.imgv_email)
    ImageView emailImage;
    @BindView(R.id.imgv_password)
    ImageView passwordImage;
    @BindView(R.id.back_btn)
    ImageButton arrowBackBtn;
    @BindView(R.id.cardView4)
    CardView cardView4;
    /**
     * Password must be non-empty and at least 3 characters under the Validator's rules, and the
     * message text is shown as the field error when the length rule fails.
     */
    @BindView(R.id.et_password)
    @NotEmpty
    @Password(min = 3, message = "Miminum length is 3")
    EditText password;
    /**
     * Created in onCreate with this activity as both the annotated source and the listener, so
     * each validate() call ends in onValidationSucceeded or onValidationFailed.
     */
    Validator validator;
    /**
     * Replaced on each message shown, so it only ever holds the latest snackbar helper.
     */
    SnackBarUtil snackBarUtil;
    @BindView(R.id.forgotTxt)
    TextView forgotpssword;
    @BindView(R.id.btn_signup)
    Button signUpBtn;
    @BindView(R.id.containerlanguage)
    ConstraintLayout constraintLayout;
    /**
     * Shared preference store: it is read in onCreate before the layout exists and written by the
     * login reply handler.
     */
    PrefManager prefManager;
    /**
     * Default EventBus, registered in onCreate and unregistered in onDestroy.
     */
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language is applied before setContentView so the inflated layout resolves its strings
        // for the stored locale.
        applyLanguage();

        // Night mode is also set before inflation; any stored value other than "on" selects day
        // mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fragment_login);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout, and every view field used below depends on it.
        ButterKnife.bind(this);
        // Starts the sign-in button dimmed (alpha 60 of 255); checkFieldsForEmptyValues raises it
        // once both fields hold text.
        signinBtn.getBackground().setAlpha(60);

        // Shows the back button only when the user is not marked logged in but a token is stored;
        // otherwise the button keeps its layout visibility.
        if (prefManager.getUserLoggedIn() == false && prefManager.getAccessToken() != null) {
            arrowBackBtn.setVisibility(View.VISIBLE);
        }
        // The same watcher is attached to both fields, so editing either one re-evaluates the icon
        // tints and the button opacity.
        email.addTextChangedListener(mTextWatcher);
        password.addTextChangedListener(mTextWatcher);
        // Runs once up front so the button matches the fields' starting contents before any edit.
        checkFieldsForEmptyValues();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Installs keyboard-hiding touch listeners on every non-EditText view under the root
        // layout.
        setupUI(findViewById(R.id.LoginFragment));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        createNewAccountAnimation();
        bus = EventBus.getDefault();
        // Registration here is undone in onDestroy; without the unregister, the bus would keep a
        // reference to this activity after it is destroyed.
        bus.register(this);
        // A non-empty stored referral code, which onEvent may have saved earlier, opens the
        // referral dialog; its window background is made transparent after it is shown.
        if (prefManager.getReferralCode().length() > 0) {
            ReferredByProfileDialog referredByProfileDialog = new ReferredByProfileDialog(this, prefManager.getReferralCode());
            referredByProfileDialog.setCancelable(true);
            referredByProfileDialog.show();
            referredByProfileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

    }

    /**
     * Converts sp to whole pixels using the display's metrics. The cast truncates, so 14sp at a
     * scale of 2.625 (36.75) becomes 36.
     */
    public int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp, getResources().getDisplayMetrics());
    }

    public void createNewAccountAnimation() {
        // Animate signup button text size from 14 to 20
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(14f, 20f);
        // One-second run. With the default interpolator the size eases in and out, then stays at
        // 20.
        valueAnimator.setDuration(1000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                 // The one-argument setTextSize takes sp, so the button ends at 20sp.
                 signUpBtn.setTextSize(animatedValue);
            }
        });

        valueAnimator.start();

    }
    /**
     * Stores referral codes posted on the default bus while this activity is registered. With no
     * thread mode given, it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(final ReferralInvitationEvent referralInvitationEvent) {
        // prefManager is assigned in onCreate before the bus registration.
        if (prefManager != null) {
            LoggerHelper.e("REFERRAL","Login PAGE");
            prefManager.setReferralCode(referralInvitationEvent.getReferralCode());
        }

    }

    /**
     * Walks the view tree depth first. Every view that is not an EditText gets a keyboard-hiding
     * touch listener, and ViewGroups are recursed into, so containers get the listener as well as
     * their children.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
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
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * this activity's Resources configuration, so later string lookups use it.
     */
    public void applyLanguage() {

        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Finishes with the shared-element return transition, then runs the default back handling.
     */
    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        supportFinishAfterTransition();
        super.onBackPressed();
    }

    /**
     * Opens password recovery with cardView4 as a shared element named "toSignUp"; the target
     * screen must use the same transition name for the card to animate across.
     */
    @OnClick(R.id.forgotTxt)
    public void forgotpwdClicked() {
        Intent intent = new Intent(LoginActivity.this, ForgotpasswordActivity.class);
            ActivityOptionsCompat options1 =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this,
                            cardView4,
                            "toSignUp");
            startActivity(intent, options1.toBundle());

    }

    /**
     * Shares the same card as the password screen, plus the sign-in button under "front", so both
     * views animate into the sign-up screen.
     */
    @OnClick(R.id.btn_signup)
    public void signupBtnClicked() {

        Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
            ActivityOptionsCompat options1 =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this,
                            Pair.create(cardView4, "toSignUp"),

                            Pair.create(signinBtn, "front")
                    );
            startActivity(intent, options1.toBundle());
    }

    /**
     * Only starts validation; the network call happens in onValidationSucceeded once every
     * annotated rule passes.
     */
    @OnClick(R.id.frontArrow)
    public void SigninBtnClicked() {

        validator.validate();

    }

    /**
     * Posts LoginSuccessfulEvent before navigating so current subscribers learn of the login. It
     * then starts NavigationActivity in a cleared task and finishes this screen, so back cannot
     * return to login. FLAG_ACTIVITY_NO_HISTORY also keeps NavigationActivity off the back stack
     * once another activity covers it.
     */
    public void redirectingToHomePAge() {

        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessfulEvent());
        Intent i = new Intent(LoginActivity.this, NavigationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
        finish();
    }

    /**
     * Runs after validation passes. It builds the login body from the two fields plus the device's
     * ANDROID_ID and the type "android", shows a loader, and queues a JSON POST whose callbacks
     * dismiss the loader.
     */
    @Override
    public void onValidationSucceeded() {
        // ANDROID_ID identifies this device to the server through the deviceID field.
        final String android_id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        RequestQueue queue = RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).getRequestQueue();

        JSONObject postparam = new JSONObject();
        try {
            postparam.put("user_Email", email.getText());
            postparam.put("user_Password", password.getText());
            postparam.put("deviceID", android_id);
            postparam.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Every path through both callbacks dismisses the loader, including JSON parse failures.
        final CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.loader_login));
        customLoader.show();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/api/cc-admin/login/v1", postparam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            customLoader.dismiss();
                            // Only the exact string "true" counts as success; a boolean true also
                            // reads as "true", and a missing field throws into the catch.
                            String success = response.getString("success");
                            if (success.equals("true")) {
                                JSONObject jsonObject = response.getJSONObject("data");
                                // Tokens are replaced only when the reply carries access_token,
                                // and refresh_token must then also be present or getString throws.
                                if (jsonObject.has("access_token")) {
                                    prefManager.setAccessToken(jsonObject.getString("access_token"));
                                    prefManager.setRefreshToken(jsonObject.getString("refresh_token"));
                                }
                                prefManager.setUserid(jsonObject.getString("userID"));
                                String userType = jsonObject.getString("typeof_user");
                                // The stored flag is the inverse of the server's offlineStatus, so
                                // offlineStatus false stores true.
                                prefManager.setGlobalNotificationOfflineStatus(!jsonObject.getBoolean("offlineStatus"));
                                // A JSON null user type reads as the string "null" and sends the
                                // user to registration. Nothing below runs in that case, so the
                                // login flags are not set.
                                if (userType == null || userType.equals("null")) {
                                    CallRegistrationClass();
                                } else {
                                    prefManager.setUserType(userType);
                                    // Any value other than "on", or a missing field, stores "off".
                                    if (jsonObject.has("darkModeStatus") && jsonObject.getString("darkModeStatus").equals("on")) {
                                        prefManager.setDarkModeStatus("on");
                                    } else {
                                        prefManager.setDarkModeStatus("off");
                                    }
                                    // The two notification flags keep their stored values when the
                                    // reply omits them.
                                    if (jsonObject.has("enableStoryNotification")) {
                                        prefManager.setEnableMomentNotificationStatus(jsonObject.getBoolean("enableStoryNotification"));
                                    }
                                    if (jsonObject.has("enableProjectNotification")) {
                                        prefManager.setEnableProjectNotificationStatus(jsonObject.getBoolean("enableProjectNotification"));
                                    }

                                    // USER and HR read different required fields, and a missing
                                    // required field throws, which skips the login flags and the
                                    // redirect. Any other type stores only the shared fields
                                    // above.
                                    if (userType.equals("USER")) {
                                        prefManager.setName(jsonObject.getString("user_Name"));
                                        prefManager.setUser_profile_pic(jsonObject.getString("user_profilephoto_Url"));
                                        if (jsonObject.has("profileThumbnail")) {
                                            prefManager.setProfileThumbnail(jsonObject.getString("profileThumbnail"));
                                        }

                                        prefManager.setOccupationName(jsonObject.getString("user_occupationname"));
                                        prefManager.setOccupationId(jsonObject.getString("user_occupationid"));
                                        prefManager.setSelectedCityName(jsonObject.getString("cityname"));
                                        prefManager.setSelectedCityId(jsonObject.getString("user_Cityofresidence"));
                                        prefManager.setSelectedNationalityID(jsonObject.getString("user_Nationality"));
                                        prefManager.setSelectedNationalityName(jsonObject.getString("user_Nationalityname"));
                                        prefManager.setSelectedCountryName(jsonObject.getString("user_Countryofresidencename"));
                                        prefManager.setSelectedCountryID(jsonObject.getString("user_Countryofresidence"));
                                        prefManager.setLookingForStatus(jsonObject.getBoolean("lookForJobStatus"));
                                        prefManager.setAvailabilityToWork(jsonObject.getBoolean("available_towork"));
                                        if(jsonObject.has("relationshipStatus")&& jsonObject.getString("relationshipStatus")!=null){
                                            prefManager.setRelationStatus(jsonObject.getString("relationshipStatus"));
                                        }
                                    } else if (userType.equals("HR")) {
                                        prefManager.setName(jsonObject.getString("companyName"));
                                        prefManager.setCompanyID((jsonObject.getString("companyID")));
                                        prefManager.setUser_profile_pic(jsonObject.getString("companylogo"));
                                        if (jsonObject.has("profileThumbnail")) {
                                            prefManager.setProfileThumbnail(jsonObject.getString("profileThumbnail"));
                                        }
                                        prefManager.setSelectedCountryID(jsonObject.getString("incCountryID"));
                                        if(jsonObject.has("incCity")&& jsonObject.getString("incCity")!=null){
                                            prefManager.setSelectedCityName(jsonObject.getString("incCity"));
                                        }
                                        if(jsonObject.has("incCityID")&& jsonObject.getString("incCityID")!=null){

                                        prefManager.setSelectedCityId(jsonObject.getString("incCityID"));
                                        }
                                        if(jsonObject.has("industryID")&& jsonObject.getString("industryID")!=null){
                                            prefManager.setCompanyIndustryid((jsonObject.getString("industryID")));
                                        }
                                        if(jsonObject.has("industry")&& jsonObject.getString("industry")!=null){
                                            prefManager.setCompanyIndustryname((jsonObject.getString("industry")));
                                        }
                                    }

                                    // Reached only when every required read above succeeded, so a
                                    // reply that throws leaves the user not marked logged in.
                                    // Fields stored before the failure stay written.
                                    prefManager.setLoggedInWithOAuth(true);
                                    prefManager.setUserLoggedIn(true);

                                    prefManager.setAWSUserLoggedIn(true);
                                    customLoader.dismiss();
                                    // Storage keys go into static fields on MyApplication only
                                    // when the reply carries both keys under these exact names.
                                    if (jsonObject.has("accessKey") && jsonObject.has("secreyKey")) {
                                        MyApplication.S3_SECRET_KEY = jsonObject.getString("secreyKey");
                                        MyApplication.S3_ACCESS_KEY = jsonObject.getString("accessKey");
                                    }
                                    redirectingToHomePAge();
                                }
                            } else {
                                // On failure the server's message is shown in a snackbar; a
                                // missing message field throws into the catch, which shows
                                // nothing.
                                customLoader.dismiss();
                                String errorMsg = response.getString("message");
                                displaySnackBarUtil(errorMsg);
                            }

                        } catch (JSONException e) {
                            // A JSON error only dismisses the loader and prints the trace, so the
                            // user sees no message.
                            customLoader.dismiss();

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                customLoader.dismiss();
                String errorMsg = null;
                // Maps the Volley error class to a message string. Checks run in order, so the
                // first matching class wins, and AuthFailureError gets the connection message.
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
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
                return headers;
            }
        };

        // Adding request to volley request queue
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjReq);

    }

    /**
     * Each call builds a new SnackBarUtil from this activity, the container layout and the
     * message; nothing else is called on it here.
     */
    private void displaySnackBarUtil(String msg) {

        snackBarUtil = new SnackBarUtil(this, constraintLayout, msg);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no bus event reaches this activity after teardown; the null
        // check covers a destroy that happens before registration.
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {


        // Each failed rule shows its collated message: on an EditText as an inline error with the
        // error icon, otherwise in a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof EditText) {
                Drawable drawable = getResources().getDrawable(R.drawable.error_icon);
                // setError with a drawable uses the drawable's own bounds, so they are set here.
                // These give an 80 by 65 pixel area offset 10 pixels left.
                drawable.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, drawable);
            } else {
                displaySnackBarUtil(message);

            }
        }

    }

    /**
     * Shared by both fields: tints update as characters change, and button opacity updates after
     * the edit is applied.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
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

    /**
     * Tints each field's icon independently: the entered colour when its field has any text, the
     * hint colour when it is empty.
     */
    private void changeColor() {

        String emailValue = email.getText().toString();
        String paasswordValue = password.getText().toString();

        if (!emailValue.isEmpty()) {
            emailImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            emailImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.auth_hint_color));
        }


        if (!paasswordValue.isEmpty()) {
            passwordImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            passwordImage.setColorFilter(ActivityCompat.getColor(getApplicationContext(), R.color.auth_hint_color));
        }


    }

    /**
     * The button is only dimmed, not disabled: alpha 60 while either field is empty and 250 once
     * both have text, and pressing it still runs validation.
     */
    private void checkFieldsForEmptyValues() {
        String e = email.getText().toString();
        String p = password.getText().toString();


        if (e.equals("") || p.equals("")) {
            signinBtn.getBackground().setAlpha(60);

        } else {
            signinBtn.getBackground().setAlpha(250);

        }


    }

    /**
     * Opens user registration with the same shared card transition; this screen is not finished,
     * so back returns here.
     */
    void CallRegistrationClass() {
        Intent regIntent = new Intent(getApplicationContext(), UserRegistrationActivity.class);

        startActivity(regIntent
                , ActivityOptionsCompat.makeSceneTransitionAnimation(this, cardView4, "toSignUp").toBundle());
    }

}
