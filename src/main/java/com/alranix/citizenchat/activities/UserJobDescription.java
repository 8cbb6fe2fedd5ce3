/*
 * Shows one job posting loaded from a backend and lets the user apply to it, share it, mail the
 * company, open the company website, and add or remove the job from a wishlist. onCreate applies
 * the stored language and night mode, inflates and binds the layout, reads the "jobid" extra, and
 * then queues two separate Volley requests: one records a view and one loads the details. The
 * details response fills the views and sets the string fields that the later actions read: jobid,
 * appliedstatus, wishlisted, salary, jobTitle, city, email, and the company name and logo.
 * Applying goes through a confirmation dialog and then a PUT request. Every request sends a bearer
 * token taken from PrefManager when Volley asks for headers, and each passes 0 as the initial
 * timeout of its DefaultRetryPolicy.
 */
package com.alranix.citizenchat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alranix.citizenchat.alerts.ApplyJobPopup;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserJobDescription extends AppCompatActivity {
    /**
     * Root layout of the screen; displaySnackBarUtil anchors every snackbar here.
     */
    @BindView(R.id.cn_constraintlayout)
    ConstraintLayout cn_constraintlayout;

    @BindView(R.id.pd_btnLeftArrow)
    ImageButton imgbackarrow;

    @BindView(R.id.tv_country)
    TextView user_country;


    @BindView(R.id.tv_pd_JobType)
    TextView employmenttype;

    @BindView(R.id.tv_city)
    TextView worklocation;

    @BindView(R.id.tv_pdOpenings)
    TextView jobopenings;

    @BindView(R.id.tv_viwsIn_numbers)
    TextView views;

    @BindView(R.id.tv_applicantIn_numbers)
    TextView applicants;

    @BindView(R.id.ed_ProfileDescription)
    TextView job_description;

    @BindView(R.id.ed_skills)
    TextView skills;

    @BindView(R.id.tv_pdExp)
    TextView workingexperience;

    @BindView(R.id.tv_company)
    TextView CompanyName;

    @BindView(R.id.tv_mailCompany)
    TextView companymailid;

    @BindView(R.id.tv_companyMail)
    TextView companyWebsite;

    @BindView(R.id.iv_star)
    ImageView ratingstar;

    /**
     * Shows the remaining-days count from the details response; daysleftTxt next to it switches
     * between the singular and plural label.
     */
    @BindView(R.id.textView23)
    TextView remainderday_number;

    @BindView(R.id.tv_uiDev)
    TextView designation;

    /**
     * The label of this button doubles as the apply state: jobconfirmopopup and applyJob compare
     * its text with the applybtnjob string to decide whether to act, so changing the label text
     * changes the behaviour.
     */
    @BindView(R.id.btn_apply)
    Button apply;

    @BindView(R.id.iv_nofifyText)
    TextView daysleftTxt;

    /**
     * Receives the salary range text (currency, start and end), and only when the response carries
     * a usable currencytype.
     */
    @BindView(R.id.tv_subscription)
    TextView premiumSubscription;

    @BindView(R.id.salarytype)
    TextView salarytypeTxt;

    /**
     * Apply state taken from the server's "applyed" field; it becomes "Yes" after a successful
     * applyJob response.
     */
    String appliedstatus = "No";
    /**
     * Holds "Yes" or "No". It guards the wishlist methods, so addJobToWishlist sends only when it
     * is "No" and removeJobFromoWishlist only when it is "Yes". A server null is stored as "No".
     */
    String wishlisted = "No";
    /**
     * Starts as the "jobid" intent extra and is overwritten with the server's jobID once details
     * load; every request and the share intent use it.
     */
    String jobid;

    /**
     * Set from contactEmail; onShareClicked forwards it only when it is non-null and non-empty.
     */
    String email;
    String companyNameString;
    /**
     * Set only when the details response has a "companylogo" key; otherwise it stays null and is
     * shared as a null "profilePic" extra.
     */
    String companyLogo;
    @BindView(R.id.tv_comma)
    TextView commaaftercity;
    /**
     * Set only in the currencytype branch of getJobDetails, so it is null in the share intent when
     * the currency is absent or null.
     */
    String salary;
    String jobTitle;
    String city;
    private PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    String jobidd,prevPageName;
    String jobProfile;

    /**
     * Runs setup in a fixed order. Preferences are read first, then language and theme are set,
     * then the layout is inflated, bound and filled from the network.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before applyLanguage, which reads the selected language from it.
        prefManager = PrefManager.getInstance();
        // Language and night mode are set before setContentView so the inflated layout picks up
        // both the locale and the theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.user_job_description);

        // Binding has to follow setContentView. Until it runs, every @BindView field is null, and
        // both request callbacks write to those fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        jobid = intent.getStringExtra("jobid");
        LoggerHelper.e("JOBID", jobid);
        // HR accounts never see the apply button; getJobDetails can also hide it when the job
        // belongs to the user's own company.
        if (prefManager.getUserType().equals("HR")){
            apply.setVisibility(View.GONE);
        }
        // The two requests are queued independently and their completion order is not fixed. The
        // view count ignores its response, and the numbers shown come only from the details call.
        getJobDetails();
        getViewCount();


    }
    /**
     * Creates a new SnackBarUtil on each call against the root layout and keeps only the latest
     * one in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(UserJobDescription.this, cn_constraintlayout, message);
    }

    /**
     * Addresses a send intent to the trimmed address currently shown in companymailid
     * (contactEmail once details have loaded), adds a fixed subject and lets the user pick an app
     * from an untitled chooser.
     */
    @OnClick(R.id.tv_mailCompany)
    public void openPersonalMail(){
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {companymailid.getText().toString().trim()});
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
        this.startActivity(Intent.createChooser(intent, ""));
    }

    @OnClick(R.id.tv_companyMail)
    public void openCompanyWebsite(){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(companyWebsite.getText().toString()));
        startActivity(i);
    }
    /**
     * Builds a Locale from the stored language code, makes it the JVM default, writes it into the
     * current resources configuration and applies it with updateConfiguration, so later getString
     * calls on this activity resolve in that language.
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
     * The on-screen back arrow goes through the standard back handling, the same as the system
     * back button.
     */
    @OnClick(R.id.pd_btnLeftArrow)
    public void onBackBtnClick(){
        super.onBackPressed();
    }

    /**
     * Sends a PUT with jobID, userID and the selected language id in a JSON body. Both listeners
     * are empty, so success and failure look the same to the user and nothing on screen changes.
     */
    public void getViewCount(){
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        JSONObject params = new JSONObject();
        // A JSONException from put is only logged, and the request is still sent with whatever
        // keys were added before it.
        try {
            params.put("jobID", jobid);
            params.put("userID", prefManager.getUserid());
            params.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://jobs-backend.example/api/cc-job/jobviewcount/v1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Headers are built each time Volley asks for them, so the access token is read from
            // PrefManager at send time, not when the request is created.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization",  "Bearer " + prefManager.getAccessToken());

                return headers;
            }
        };
        // The initial timeout is 0 and the retry count and backoff multiplier are Volley's
        // defaults; the same policy appears on every request in this activity.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);



    }

    /**
     * Sends a GET with userID and jobID as query parameters while a loader labelled with the
     * jobdata string is shown; either listener dismisses the loader.
     */
    public void getJobDetails(){
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        CustomLoader customLoader = new CustomLoader(UserJobDescription.this, getResources().getString(R.string.jobdata));
        customLoader.show();
        Uri.Builder builder = Uri.parse("https://jobs-backend.example/api/cc-job/jobdetails/v1").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("jobID", jobid);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        // The loader is dismissed before any parsing, so a JSONException later in
                        // this handler cannot leave it on screen.
                        customLoader.dismiss();
                        // A response that carries an "error" key goes to logout, and no views are
                        // filled from it.
                        if (object.has("error")) {
                            logout();
                        } else {
                            // Most fields are read with getString, which throws when a key is
                            // missing. The catch at the end then stops filling views part of the
                            // way through: views set before the missing key keep their new text
                            // and later ones keep their layout text.
                            try {
                                jobid = object.getString("jobID");
                                // Example: job_expstart "2" and job_expend "5" give "2-5years",
                                // with no space before "years".
                                String experience = object.getString("job_expstart") + "-" + object.getString("job_expend") + "years";
                                companyNameString =object.getString("companyName");
                                if (object.has("companylogo")){
                                    companyLogo = object.getString("companylogo");
                                }
                                CompanyName.setText(companyNameString);
                                final String salarystart=object.getString("salarystart");
                                final String salaryend=object.getString("salaryend");

                                // The star is made visible before the optional fields are parsed,
                                // so it shows even if a later read throws.
                                ratingstar.setVisibility(View.VISIBLE);
                                // The currency is optional and has its own try block, so a failure
                                // here does not stop the required fields. Example: currencytype
                                // "USD", salarystart "1000" and salaryend "2000" give "USD
                                // 1000-2000". A JSON null comes back from getString as the text
                                // "null", which is why that string is also checked.
                                if(checkField("currencytype",object)){
                                    try {
                                        if(object.getString("currencytype")!=null&& !object.getString("currencytype").equals("null")){
                                            String temp=object.getString("currencytype");
                                            salary   = temp+" "+salarystart + "-" + salaryend;
                                            premiumSubscription.setText(salary);
                                        }
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                                // Joins the skill array with commas and then cuts the trailing
                                // comma. For example, ["Java","SQL"] builds "Java,SQL," and shows
                                // "Java,SQL". An empty array leaves lastValue empty, so the skills
                                // view keeps its previous text.
                                if (checkField("user_Skilllistname", object)) {
                                    try {
                                        if (object.getString("user_Skilllistname") != null && !object.getString("user_Skilllistname").equals("null")) {
                                            JSONArray array = object.getJSONArray("user_Skilllistname");
                                            String lastValue = "";
                                            for (int j = 0; j < array.length(); j++) {
                                                lastValue = lastValue + array.get(j) + ",";
                                            }
                                            if (!lastValue.equals("")) {
                                                skills.setText(lastValue.substring(0, lastValue.length() - 1));
                                            }
                                        }
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                                // The salary type is shown with a "per " prefix, for example "per
                                // month".
                                salarytypeTxt.setText("per "+object.getString("salarytype"));
                                jobTitle = object.getString("jobProfile");
                                designation.setText(jobTitle);
                                city = object.getString("jobCity");
                                worklocation.setText(city);
                                user_country.setText(object.getString("jobCountry"));
                                jobopenings.setText(object.getString("openingsCount"));
                                employmenttype.setText(object.getString("jobType"));
                                remainderday_number.setText(object.getString("jobRemainingDaysCount"));
                                // The singular label is used only when the count is exactly the
                                // string "1"; every other value, including "0", gets the plural.
                                if (object.getString("jobRemainingDaysCount").equals("1")){
                                    daysleftTxt.setText("Day Left");
                                }else{
                                    daysleftTxt.setText("Days Left");
                                }
                                String webaddress = object.getString("contactWebsite").trim();
                                if (webaddress.startsWith("https://") || webaddress.startsWith("http://")){
                                    companyWebsite.setText(webaddress);

                                }else{
                                    companyWebsite.setText("https://" + webaddress);

                                }

                                email = object.getString("contactEmail");
                                companymailid.setText(email);
                                job_description.setText(object.getString("jobDescription"));
                                views.setText(object.getString("jobViewCount"));
                                applicants.setText(object.getString("applicantsCount"));
                                workingexperience.setText(experience);
                                // First pass on the apply state. Null or "null" gives the apply
                                // label and background, and any other value gives the applied
                                // label.
                                appliedstatus = object.getString("applyed");
                                if (appliedstatus == null || "null".equals(appliedstatus)) {
                                    apply.setText(getResources().getString(R.string.applybtnjob));
                                    apply.setBackgroundResource(R.drawable.pd_buttonbackground);
                                } else {
                                    apply.setText(getResources().getString(R.string.applied));

                                }
                                // The apply button is hidden when the stored company id matches
                                // the job's companyID, so users cannot apply to their own
                                // company's postings.
                                if (prefManager.getCompanyId()!=null && prefManager.getCompanyId().equals(object.getString("companyID"))){
                                    apply.setVisibility(View.GONE);
                                }
                                // Wishlist state is normalised so that only "Yes" turns the star
                                // yellow. Anything else leaves the star image from the layout.
                                wishlisted = object.getString("wishlisted");
                                if (wishlisted == null || "null".equals(wishlisted)) {
                                    wishlisted = "No";
                                }
                                if ("Yes".equals(wishlisted)) {
                                    ratingstar.setImageResource(R.drawable.ic_star_yellow);
                                }
                                // Second pass on the apply state. "Yes" and "No" set the label
                                // explicitly, and other non-null values keep the applied label
                                // from the first pass. So null, "null" and "No" all end with the
                                // apply label, and those are the cases in which clicking the
                                // button opens the confirmation dialog.
                                if ("Yes".equals(appliedstatus)) {
                                    apply.setText(getResources().getString(R.string.applied));
                                } else if ("No".equals(appliedstatus)) {
                                    apply.setText(getResources().getString(R.string.applybtnjob));
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public  void onErrorResponse(VolleyError error) {
                customLoader.dismiss();
                String userFriendlyMessage = null;
                if(error instanceof NetworkError) {
                    userFriendlyMessage = getString(R.string.check_internet_connection);
                } else if(error instanceof ServerError) {
                    userFriendlyMessage = getString(R.string.server_connection);
                } else if(error instanceof AuthFailureError) {
                    // An auth failure also calls logout(); every error type picks a message.
                    userFriendlyMessage = getString(R.string.check_internet_connection);
                    logout();
                } else if(error instanceof ParseError) {
                    userFriendlyMessage = getString(R.string.parsing_error);
                } else if(error instanceof NoConnectionError) {
                    userFriendlyMessage = getString(R.string.check_internet_connection);
                } else if(error instanceof TimeoutError) {
                    userFriendlyMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(userFriendlyMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization",  "Bearer " + prefManager.getAccessToken());

                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued against the application context, so the queue is not tied to this
        // activity instance.
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest);



    }

    /**
     * Checks only that the key is present. A key whose value is JSON null still counts as present,
     * so callers also compare the value with "null".
     */
    public  boolean checkField(String key, JSONObject job) {

        return job.has(key);
    }

    /**
     * Opens the confirmation dialog only while the label equals the apply string. Any other label
     * disables the button, so a job that is already applied cannot start another request from
     * here.
     */
    @OnClick(R.id.btn_apply)
    public void jobconfirmopopup() {
        if(apply.getText().equals(getResources().getString(R.string.applybtnjob))) {
            openPopup();
        }else{
            apply.setEnabled(false);
        }
    }
    /**
     * Checks the label again because this runs later from the dialog's confirm button, then sends
     * a PUT with userID and jobID in a JSON body while an applyjob loader is shown.
     */
    public void applyJob(){
        if(apply.getText().equals(getResources().getString(R.string.applybtnjob))){
            RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

            JSONObject params = new JSONObject();
            try {
                System.out.println("in try============================");
                params.put("userID",prefManager.getUserid());
                params.put("jobID",jobid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CustomLoader customLoader = new CustomLoader(UserJobDescription.this, getResources().getString(R.string.applyjob));
            customLoader.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://jobs-backend.example/api/cc-job/applyjob/v1", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try{
                                // After logout the handler carries on: the loader is still
                                // dismissed and "success" is still read from the same response.
                                if (response.has("error")){
                                    logout();
                                }
                                customLoader.dismiss();
                                System.out.println("response "+response);
                                // On success, appliedstatus, the label and the confirmation popup
                                // are all updated. Otherwise the server's message is shown. A
                                // missing "success" or "message" key throws, and the exception is
                                // only logged after the loader has been dismissed.
                                if (response.getBoolean("success")){
                                    appliedstatus = "Yes";
                                    apply.setText(getResources().getString(R.string.applied));
                                    popupConfirmJob();

                                }else{
                                    displaySnackBarUtil(response.getString("message"));

                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Dismisses the loader and maps the failure to the same messages as
                    // getJobDetails, but does not call logout on an auth failure.
                    customLoader.dismiss();
                    String userFriendlyMessage = null;
                    if(error instanceof NetworkError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof ServerError) {
                        userFriendlyMessage = getString(R.string.server_connection);
                    } else if(error instanceof AuthFailureError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof ParseError) {
                        userFriendlyMessage = getString(R.string.parsing_error);
                    } else if(error instanceof NoConnectionError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof TimeoutError) {
                        userFriendlyMessage = getString(R.string.timeout_internet_connection);
                    }
                    displaySnackBarUtil(userFriendlyMessage);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization",  "Bearer " + prefManager.getAccessToken());

                    return headers;
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

        }else{
            apply.setEnabled(false);
        }


    }
    /**
     * Shows a dialog that cannot be cancelled by tapping outside it. Confirm calls applyJob, and
     * Cancel closes the dialog without sending anything.
     */
    public void openPopup(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.confirm_jobapplied))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        applyJob();
                    }
                })
                .setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();



    }
    /**
     * The popup's window background is made transparent after show, so the popup's own layout
     * draws its visible shape.
     */
    public void popupConfirmJob(){
        ApplyJobPopup jobpopup = new ApplyJobPopup(UserJobDescription.this, UserJobDescription.this);
        jobpopup.show();
        jobpopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void logout(){}




    /**
     * Forwards the fields cached by getJobDetails to JobShareActivity with type "JOB". If the
     * details have not loaded, or a field was absent from the response, the matching extra is
     * null, except email, which is left out when it is null or empty.
     */
    @OnClick(R.id.iv_share)
    public void onShareClicked(){
        Intent intent = new Intent(this, JobShareActivity.class);
        intent.putExtra("companyName", companyNameString);
        intent.putExtra("profilePic", companyLogo);
        intent.putExtra("jobID", jobid);
        intent.putExtra("salary", salary);
        intent.putExtra("jobTitle", jobTitle);
        intent.putExtra("city", city);
        intent.putExtra("type", "JOB");
        if (email!=null && email.length()>0){
            intent.putExtra("email", email);
        }
        startActivity(intent);
    }
    /**
     * Runs only while wishlisted is "No". It sends a PUT with userID and jobID as query parameters
     * and no body, and shows no loader.
     */
    public void addJobToWishlist(){
        if ("No".equals(wishlisted)) {
            RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

            JSONObject params = new JSONObject();
            Uri.Builder builder = Uri.parse("https://jobs-backend.example/api/cc-job/addjobwishlist/v1").buildUpon();
            builder.appendQueryParameter("userID", prefManager.getUserid());
            builder.appendQueryParameter("jobID", jobid);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try{
                                // An "error" key triggers logout, but the success check below
                                // still runs on the same response.
                                if (response.has("error")){
                                    logout();
                                }
                                System.out.println("response "+response);
                                // On success the local state becomes "Yes" and the star turns
                                // yellow. In both outcomes the server's message is shown.
                                if (response.getBoolean("success")){
                                    wishlisted = "Yes";
                                    ratingstar.setImageResource(R.drawable.ic_star_yellow);
                                    displaySnackBarUtil(response.getString("message"));
                                }else{
                                    displaySnackBarUtil(response.getString("message"));

                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the failure to a message in the same way as the other requests, without
                    // changing wishlisted or the star.
                    String userFriendlyMessage = null;
                    if(error instanceof NetworkError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof ServerError) {
                        userFriendlyMessage = getString(R.string.server_connection);
                    } else if(error instanceof AuthFailureError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);

                    } else if(error instanceof ParseError) {
                        userFriendlyMessage = getString(R.string.parsing_error);
                    } else if(error instanceof NoConnectionError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof TimeoutError) {
                        userFriendlyMessage = getString(R.string.timeout_internet_connection);
                    }
                    displaySnackBarUtil(userFriendlyMessage);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization",  "Bearer " + prefManager.getAccessToken());

                    return headers;
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

        }
    }

    /**
     * The reverse of addJobToWishlist. It runs only while wishlisted is "Yes" and sends a PUT with
     * the same query parameters to the remove endpoint.
     */
    public void removeJobFromoWishlist(){
        if ("Yes".equals(wishlisted)) {
            RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

            JSONObject params = new JSONObject();

            Uri.Builder builder = Uri.parse("https://jobs-backend.example/api/cc-job/removejobwishlist/v1").buildUpon();
            builder.appendQueryParameter("userID", prefManager.getUserid());
            builder.appendQueryParameter("jobID", jobid);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try{
                                if (response.has("error")){
                                    logout();
                                }
                                System.out.println("response "+response);
                                // On success the state goes back to "No" and the star returns to
                                // its default image, so addJobToWishlist can send again.
                                if (response.getBoolean("success")){
                                    wishlisted = "No";
                                    ratingstar.setImageResource(R.drawable.ic_star_pd);
                                    displaySnackBarUtil(response.getString("message"));
                                }else{
                                    displaySnackBarUtil(response.getString("message"));

                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Shows the mapped error message, and the wishlist state and star stay
                    // unchanged.
                    String userFriendlyMessage = null;
                    if(error instanceof NetworkError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof ServerError) {
                        userFriendlyMessage = getString(R.string.server_connection);
                    } else if(error instanceof AuthFailureError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof ParseError) {
                        userFriendlyMessage = getString(R.string.parsing_error);
                    } else if(error instanceof NoConnectionError) {
                        userFriendlyMessage = getString(R.string.check_internet_connection);
                    } else if(error instanceof TimeoutError) {
                        userFriendlyMessage = getString(R.string.timeout_internet_connection);
                    }
                    displaySnackBarUtil(userFriendlyMessage);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization",  "Bearer " + prefManager.getAccessToken());

                    return headers;
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

        }
    }
}
