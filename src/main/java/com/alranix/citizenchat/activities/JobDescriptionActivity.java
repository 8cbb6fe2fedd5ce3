/*
 * Displays one posted job fetched from the server and gives its owner actions on it: see
 * applicants, edit, delete, mail the contact address and open the website. onCreate applies locale
 * and night mode, inflates the layout, binds views, reads the jobid extra and calls getJobDetails,
 * whose Volley callback fills the views and stores createJob and applicantscount. Those two fields
 * feed the edit and applicants handlers, so both reflect the last successful load. Editing returns
 * through onActivityResult, which reloads; deleting goes through RemoveJobDialog, whose onOk posts
 * JobRemoved on EventBus and leaves. finish is overridden so the caller receives RESULT_OK.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.RemoveJobDialog;
import com.alranix.citizenchat.events.JobRemoved;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.CreateJob;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobDescriptionActivity extends AppCompatActivity implements RemoveJobDialog.OnButtonClicked {
    @BindView(R.id.pd_btnLeftArrow)
    ImageButton backBtn;
    @BindView(R.id.tv_viwsIn_numbers)
    TextView Views;
    @BindView(R.id.tv_uiDev)
    TextView jobDesignation;
    @BindView(R.id.tv_company)
    TextView companyName;
    @BindView(R.id.tv_city)
    TextView workLocation;
    @BindView(R.id.textView23)
    TextView remainderDays;
    @BindView(R.id.tv_pdExp)
    TextView workExperience;
    @BindView(R.id.tv_pd_JobType)
    TextView EmploymentType;
    @BindView(R.id.iv_nofifyText)
    TextView daysleftTxt;
    @BindView(R.id.tv_pdOpenings)
    TextView jobOpenings;
    @BindView(R.id.tv_subscription)
    TextView premiumSubscription;
    @BindView(R.id.ed_skills)
    TextView keySkills;
    @BindView(R.id.salarytype)
    TextView salarytypeTxt;
    @BindView(R.id.ed_ProfileDescription)
    TextView jobdescription;
    @BindView(R.id.iv_star)
    ImageView ratingStar;
    @BindView(R.id.tv_mailCompany)
    TextView companyMailId;
    @BindView(R.id.tv_companyMail)
    TextView companyWebsite;
    @BindView(R.id.btn_apply)
    Button applyButton;
    @BindView(R.id.tv_comma)
    TextView commaaftercity;
    @BindView(R.id.tv_country)
    TextView countryname;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.delete_job)
    TextView deleteJobTv;
    @BindView(R.id.edtpostlist)
    ImageView EdtPostJobList;

    SnackBarUtil snackBarUtil;

    String jobProfile;
    /**
     * Applicant count from the last parsed response; it stays 0 until then, which keeps
     * getApplicants on the snackbar path.
     */
    int applicantscount;
    String jobid;
    PrefManager prefManager;
    /**
     * The whole response deserialized by Gson, replaced only when a response contains jobID;
     * editpostjobClicked serializes it back to JSON for AddJobActivity.
     */
    CreateJob createJob;
    Gson gson;
    RemoveJobDialog removeJobDialog;


    @OnClick(R.id.delete_job)
    public void removejobClicked() {
        // The dialog gets the job id, the current user id and this activity as its listener, so
        // its outcome comes back through onOk, onCancel or sendRequestCode.
        RemoveJobDialog dialog = new RemoveJobDialog(this, jobid, prefManager.getUserid(), this);
        dialog.show();
        // Applied after show(); the transparent drawable replaces the dialog window's default
        // background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.edtpostlist)
    public void editpostjobClicked() {
        Intent intent = new Intent(JobDescriptionActivity.this, AddJobActivity.class);
        // The job travels as a JSON string, together with isEditJob set to true.
        intent.putExtra("jobData", gson.toJson(createJob));
        intent.putExtra("isEditJob", true);
        // 4343 must match the check in onActivityResult, which reloads the details when the edit
        // ends with RESULT_OK.
        startActivityForResult(intent, 4343);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is set before setContentView so the layout inflates in the chosen language.
        applyLanguage();
        // Compared with the exact string on; any other value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            // if dark mode is on it will change whole app to night mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_job_description);
        // Binding must follow setContentView; the @BindView fields and @OnClick handlers are wired
        // only here.
        ButterKnife.bind(this);

        gson = new Gson();
        // Puts the delete icon in the right-hand compound drawable slot at its intrinsic size,
        // loaded through AppCompatResources.
        deleteJobTv.setCompoundDrawablesWithIntrinsicBounds(null,
                null, AppCompatResources.getDrawable(this, R.drawable.ic_job_delete), null);

        // The job to show comes from the launching intent's jobid extra and is reused for the
        // request, the delete dialog and the applicants screen.
        jobid = getIntent().getStringExtra("jobid");
        getJobDetails();

    }

    /**
     * Hands the message to SnackBarUtil anchored on the root ConstraintLayout; each call creates a
     * new instance.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, message);
    }

    @OnClick({R.id.tv_mailCompany})
    public void openPersonalMail() {

        // ACTION_SEND with the contact address as the single EXTRA_EMAIL recipient and a fixed
        // subject; the chooser, with an empty title, lets the user pick an app.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{companyMailId.getText().toString().trim()});
        email.putExtra(Intent.EXTRA_SUBJECT, "subject");

        startActivity(Intent.createChooser(email, ""));


    }

    @OnClick({R.id.tv_companyMail})
    public void openCompanyWebsite() {

        Intent privacyLink = new Intent(Intent.ACTION_VIEW);
        privacyLink.setData(Uri.parse(companyWebsite.getText().toString()));
        startActivity(privacyLink);


    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @OnClick(R.id.pd_btnLeftArrow)
    public void onBackBtnClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_apply)
    public void getApplicants() {
        // With 0 applicants, or before any load, only a snackbar is shown.
        if (applicantscount > 0) {
            Intent intent = new Intent(this, ApplicantsListActivity.class);
            intent.putExtra("jobid", jobid);
            // getText returns CharSequence, so these extras are CharSequence values taken from
            // what the views currently show.
            intent.putExtra("jobname", jobDesignation.getText());
            intent.putExtra("companyName", companyName.getText());
            startActivity(intent);
        } else
            displaySnackBarUtil(getString(R.string.applicantsMessage));


    }

    /**
     * Fetches the job for this user and jobid with an authenticated GET and fills the views from
     * the JSON reply in Volley's main-thread callback. A loader stays up until either callback
     * dismisses it.
     */
    public void getJobDetails() {

        final CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.jobdata));
        customLoader.show();
        Uri.Builder builder = Uri.parse("https://jobs-api.example/api/cc-job/jobdetails/v1").buildUpon();
        // Both ids go as query parameters, which appendQueryParameter encodes.
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("jobID", jobid);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        customLoader.dismiss();
                        // A reply containing an error key leads to logout and nothing is
                        // displayed.
                        if (response.has("error")) {
                            logout();
                        }else {
                            String startExp = null;
                            // Read on its own so a missing start value does not stop the rest;
                            // startExp then stays null and the experience text shows null in its
                            // place.
                            try {
                                startExp = response.getString("job_expstart");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // When the reply lacks jobID, an earlier createJob value is kept.
                            if (response.has("jobID"))
                                createJob = gson.fromJson(response.toString(), CreateJob.class);
                            String endExp = null;
                            // These reads share one try: the first missing key throws and every
                            // later view in the block keeps its previous text.
                            try {
                                endExp = response.getString("job_expend");
                                companyName.setText(response.getString("companyName"));
                                jobDesignation.setText(response.getString("user_occupationname"));
                                workLocation.setText(response.getString("jobCity"));
                                countryname.setText(response.getString("jobCountry"));
                                jobOpenings.setText(response.getString("openingsCount"));
                                EmploymentType.setText(response.getString("jobType"));
                                String companyweb = response.getString("contactWebsite").trim();
                                if (companyweb.startsWith("https://") || companyweb.startsWith("http://")) {
                                    companyWebsite.setText(companyweb);
                                } else {
                                    companyWebsite.setText("https://" + companyweb);
                                }

                                companyMailId.setText(response.getString("contactEmail"));
                                jobdescription.setText(response.getString("jobDescription"));
                                Views.setText(response.getString("jobViewCount"));
                                String appliedcount;
                                appliedcount = response.getString("applicantsCount");
                                // The same applicantsCount string labels the button and is parsed
                                // into applicantscount; a count of 3 gives See Applicants(3).
                                applicantscount = Integer.parseInt(response.getString("applicantsCount"));
                                String counter = "See Applicants" + "(" + appliedcount + ")";
                                applyButton.setText(counter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // e.g. 2 and 5 give 2-5 years; it is shown only inside the currency
                            // branch below.
                            String exp = startExp + "-" + endExp + " years";
                            // Salary, experience and remaining days are shown only when
                            // currencytype exists and is not the text null; otherwise those views
                            // keep their layout text.
                            if (checkField("currencytype", response)) {
                                try {
                                    // getString turns a JSON null into the string null, hence the
                                    // text comparison.
                                    if (response.getString("currencytype") != null && !response.getString("currencytype").equals("null")) {
                                        // e.g. currency USD with 100 and 200 gives USD 100-200,
                                        // and salarytype month gives per month.
                                        String currencystart = response.getString("currencytype") + " " + response.getString("salarystart") + "-" + response.getString("salaryend");
                                        premiumSubscription.setText(currencystart);
                                        salarytypeTxt.setText("per " + response.getString("salarytype"));

                                        workExperience.setText(exp);
                                        // Negative counts mean days since expiry: -3 shows 3 with
                                        // Days Ago, and only -1 uses the singular Day Ago.
                                        if (Integer.parseInt(response.getString("jobRemainingDaysCount")) < 0) {
                                            remainderDays.setText(String.valueOf(Math.abs((Integer.parseInt(response.getString("jobRemainingDaysCount"))))));
                                            if (response.getString("jobRemainingDaysCount").equals("-1")) {
                                                daysleftTxt.setText("Day Ago");
                                            } else {
                                                daysleftTxt.setText("Days Ago");
                                            }

                                        } else {
                                            // Zero and positive counts mean days left; only 1 uses
                                            // Day Left, so 0 shows 0 with Days Left.
                                            if (response.getString("jobRemainingDaysCount").equals("1")) {
                                                daysleftTxt.setText("Day Left");
                                                remainderDays.setText(response.getString("jobRemainingDaysCount"));
                                            } else {
                                                daysleftTxt.setText("Days Left");
                                                remainderDays.setText(response.getString("jobRemainingDaysCount"));
                                            }

                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Skills are checked only when currencytype is present, whatever
                                // its value.
                                if (checkField("user_Skilllistname", response)) {
                                    try {
                                        if (response.getString("user_Skilllistname") != null && !response.getString("user_Skilllistname").equals("null")) {
                                            JSONArray jsonArray = response.getJSONArray("user_Skilllistname");
                                            String SkillsArray = "";
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                // Joins entries with a trailing comma, e.g. Java and
                                                // Kotlin become Java,Kotlin, and the substring below
                                                // drops the last comma; an empty array leaves
                                                // keySkills unchanged.
                                                SkillsArray = SkillsArray + jsonArray.get(i) + ",";
                                            }
                                            if (!SkillsArray.equals("")) {
                                                keySkills.setText(SkillsArray.substring(0, SkillsArray.length() - 1));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error type to a message resource; an AuthFailureError also
                // triggers logout.
                customLoader.dismiss();
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                    logout();
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        // Initial timeout argument 0, at most one retry, and Volley's default backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared request queue; the callbacks run later, so the views are filled
        // after onCreate returns.
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * True when the key exists, even if its value is JSON null.
     */
    public boolean checkField(String field, JSONObject response) {
        return response.has(field);
    }

    public void logout() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onOk(String req) {
        // Subscribers to JobRemoved are told the job was deleted before this screen closes.
        EventBus.getDefault().post(new JobRemoved());

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the edit screen started with 4343 reloads the job.
        if (resultCode == RESULT_OK && requestCode == 4343) {
            getJobDetails();
        }
    }

    @Override
    public void sendRequestCode(int req) {
        // finish() then sets RESULT_OK again, which replaces this result and leaves no data
        // intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void finish() {
        // Each call to finish reports RESULT_OK to the launching activity.
        setResult(RESULT_OK);
        super.finish();

    }
}
