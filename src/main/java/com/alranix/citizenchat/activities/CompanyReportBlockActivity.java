/*
 * Lets the user report and block a company account by picking reasons from a list, answering
 * whether the account is fake, adding a comment, and submitting. onCreate applies the saved
 * language and night mode before inflating the layout. It then binds views, reads the company and
 * profile ids from the intent, and builds the fixed reason list. Tapping a reason toggles it in
 * the shared reasons list and rewrites the reasons field. Tapping Done gathers the selected names
 * and runs the Saripaar validator, whose success callback posts the block request. On success the
 * screen either finishes with RESULT_OK or reopens the company profile, depending on
 * reportingtime.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.alranix.citizenchat.adapters.ReasonsforReportingAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.ReportingReasons;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the adapter's selection callback and the validator's listener, so the reason list
 * and the Done flow both report back here.
 */
public class CompanyReportBlockActivity extends AppCompatActivity  implements ReasonsforReportingAdapter.ReasonSelectionListener, Validator.ValidationListener {
    private Context context;
    private PrefManager prefManager;
    @BindView(R.id.reasonsback_arrow)
    ImageButton reasonsbackarrow;
    @BindView(R.id.no_radio_btn)
    RadioButton noradiobtn;
    @BindView(R.id.yes_radio_btn)
    RadioButton yesradiobtn;


    @BindView(R.id.recyclervew_reasonsreporting)
    RecyclerView recyclerreportingreasons;
    ReasonsforReportingAdapter reasonsforReportingAdapter;
    @BindView(R.id.et_reasons)
    @NotEmpty
    EditText reasonstoreport;
    @BindView(R.id.radiogroup)
    @Checked
    RadioGroup radiogroupreporting;
    @BindView(R.id.et_comments)
    @NotEmpty
    EditText  commenttext;

    /**
     * Read from the intent extra of the same name, with 0 as the default. A value of 2 makes
     * blockingEvent finish with a result instead of opening the profile.
     */
    int reportingtime;
    String companyUserID, otherProfileUsedId,reportingcomments;

    String selectdreasonsreporting = " ";
    /**
     * Set only by yes() or no() and sent as account_fake. It holds a sentence rather than a flag.
     */
    private String fakeaccount;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Names of the selected reasons, sent as reason_forBlocking. doneclicked clears and refills it
     * before validating, so the request reflects the current selection.
     */
    private ArrayList<String> selectedreasons = new ArrayList<>();
    String othersprofileimage;
    Validator validator;

    /**
     * Backing list shared with the adapter. onReasonSelected flips selectedStatus in place and
     * then asks the adapter to redraw that row.
     */
    ArrayList<ReportingReasons> reasons = new ArrayList<>();

    @BindView(R.id.btn_done)
    Button doneBtn;

    String othersFriendstatus,typeofuser;
    SnackBarUtil snackBarUtil;
    EventBus bus;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        // The language is applied before setContentView, so strings inflated from the layout
        // resolve for the chosen locale.
        applyLanguage();
        // The night mode is also set before inflating, so the layout is built with the matching
        // theme.
        if(prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_report_block);

        ButterKnife.bind(this);
        companyUserID = getIntent().getStringExtra("companyUserID");
        otherProfileUsedId = getIntent().getStringExtra("companyotherProfileUsedId");
        reportingtime = getIntent().getIntExtra("reportingtime",0);
        // Keeps the soft keyboard hidden on entry even though the screen contains text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        othersprofileimage = getIntent().getStringExtra("companyotherProfileImage");
        // The list is replaced before reasonslist fills it, so a recreated activity starts with
        // five unselected reasons.
        reasons=new ArrayList<ReportingReasons>();
        reportingcomments="";
        reasonslist();

        bus = EventBus.getDefault();
        // Created after ButterKnife.bind, so the annotated fields it checks are already bound when
        // validate runs.
        validator=new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * Builds a new SnackBarUtil anchored to constraintlayout for each message and keeps only the
     * latest one in snackBarUtil.
     */
    private void displaySnackBarUtil(String message){
        snackBarUtil = new SnackBarUtil(this,constraintlayout,message);
    }
    /**
     * Builds a Locale from the saved language code, makes it the default, and writes it into the
     * current resource configuration so later getString calls use it.
     */
    public void applyLanguage() {
        Locale locale;
        String mLanguage = prefManager.getSelectedLanguage();
        locale = new Locale(mLanguage);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @OnClick(R.id.yes_radio_btn)
    public void yes(){
        fakeaccount ="yes it is fake";
        setDefaultGenderBackground();
    }
    @OnClick(R.id.no_radio_btn)
    public void no(){
        fakeaccount ="no it is not fake";

        setDefaultGenderBackground();
    }

    public  void onRadioButtonClicked(View view) {
        ((RadioButton) view).isChecked();
    }

    /**
     * Clears only the yes button's background. The no button's background is left as it is.
     */
    public void setDefaultGenderBackground(){
        yesradiobtn.setBackgroundResource(0);
    }


    /**
     * Fills reasons with five fixed names, all unselected, and then attaches the adapter. It must
     * run after ButterKnife.bind, because initRecyclerView uses the bound RecyclerView.
     */
    private void reasonslist() {
        reasons.add(new ReportingReasons("Verbal Abuse", false));
        reasons.add(new ReportingReasons("Discrimination", false));
        reasons.add(new ReportingReasons("Inappropriate", false));
        reasons.add(new ReportingReasons("Spammer", false));
        reasons.add(new ReportingReasons("Privacy Issues", false));
        initRecyclerView();
    }


    private void initRecyclerView() {
        reasonsforReportingAdapter=new ReasonsforReportingAdapter(reasons,getApplicationContext(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerreportingreasons.setLayoutManager(linearLayoutManager);
        recyclerreportingreasons.setItemAnimator(new DefaultItemAnimator());
        recyclerreportingreasons.setAdapter(reasonsforReportingAdapter);

    }

    @Override
    public void onReasonSelected(ReportingReasons reason, int position) {
        boolean isselected=reason.isSelectedStatus();
        reasons.get(position).setSelectedStatus(!isselected);
        String hopeofreporting="";

        // Walks the whole list in order, so the text follows list order rather than the order of
        // taps.
        for (int i=0;i<reasons.size();i++){
            if(reasons.get(i).selectedStatus){
                selectedreasons.add(reasons.get(i).reasonname);


                hopeofreporting=hopeofreporting+reasons.get(i).reasonname+",";
            }
        }
        // Drop the trailing comma
        if (hopeofreporting!=""){
            hopeofreporting=hopeofreporting.trim();
            // Cuts the final character, which is the comma added after the last name.
            hopeofreporting=hopeofreporting.substring(0,hopeofreporting.length()-1);
            reasonstoreport.setText(hopeofreporting);
        }


        // Set again outside the if, so deselecting the last reason clears the field to empty text.
        reasonstoreport.setText(hopeofreporting);
        // Removes any validation error left on the field from an earlier failed Done.
        reasonstoreport.setError(null);
        // Redraws only the toggled row.
        reasonsforReportingAdapter.notifyItemChanged(position);


    }

    @OnClick(R.id.et_reasons)
    public void reasonsclicked() {
        // Tapping the reasons field shows or hides the reason list.
        if (recyclerreportingreasons.getVisibility() == View.GONE) {
            recyclerreportingreasons.setVisibility(View.VISIBLE);
        } else {
            recyclerreportingreasons.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the JSON body from the user id, companyUserID, the fake-account answer, the selected
     * reason names and the trimmed comment, then posts it with a bearer token. It runs only from
     * onValidationSucceeded.
     */
    private void showreportingreasons() {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject parameters = new JSONObject();
        System.out.println("response do work ");
        try{
            parameters.put("from_userID", prefManager.getUserid());
            parameters.put("to_userID", companyUserID);
            parameters.put("account_fake", fakeaccount);
            parameters.put("reason_forBlocking", new JSONArray(selectedreasons));
            parameters.put("block_Comment",commenttext.getText().toString().trim());
            parameters.put("toUserType","HR");
        }catch (JSONException e){
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-job/companyBlock",
                parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{

                            if(response.has("error") ) {
                                logout();
                            }
                            System.out.println("response "+response);
                            // success is compared as text, so either a boolean true or the string
                            // "true" counts as success.
                            if( String.valueOf(response.get("success")).equals("true") ) {
                                // Done stays disabled, as set in onValidationSucceeded, and is
                                // also made unclickable, so the report cannot be sent again while
                                // the delay runs.
                                doneBtn.setClickable(false);
                                displaySnackBarUtil(response.getString("message"));
                                // blockingEvent runs 500 ms later on the main thread, after the
                                // success message has been shown.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        blockingEvent();
                                    }
                                },500);

                            }else {
                                // On a reported failure, Done is re-enabled so the user can try
                                // again.
                                doneBtn.setEnabled(true);
                                doneBtn.setClickable(true);
                                reasonstoreport.setError(null);
                                displaySnackBarUtil(response.getString("message"));
                            }


                        }catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Picks a message string by the Volley error type, then re-enables Done so
                        // the report can be retried.
                        String s=null;
                        if (error instanceof NetworkError) {
                            s=getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            s=getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            s=getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            s=getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            s=getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            s=getString(R.string.timeout_internet_connection);
                        }
                        doneBtn.setEnabled(true);
                        doneBtn.setClickable(true);
                        displaySnackBarUtil(s);
                    }
                }
        ){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // DefaultRetryPolicy takes an initial timeout of 0 ms, a maximum of 1 retry and a backoff
        // multiplier of 1.0, so a failed attempt is retried once.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
/**
 * Prepares an intent back to the company profile carrying the ids and reportingtime as a string.
 * When reportingtime is 2, it instead updates the stored block status and finishes with RESULT_OK.
 * Otherwise it starts the profile with FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above
 * an existing profile instance.
 */
public void blockingEvent(){
    Intent intent=new Intent(CompanyReportBlockActivity.this, MobileOtherCompanyProfileActivity.class);
    intent.putExtra("companyUserID",companyUserID);
    intent.putExtra("otherProfilecompanyId",otherProfileUsedId);
    intent.putExtra("otherProfileImage",othersprofileimage);
    intent.putExtra("reportingtime",String.valueOf(reportingtime));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (reportingtime==2){
        // Updates the stored block status for otherProfileUsedId before this screen closes.
        ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(otherProfileUsedId,1);
        sendRequestCode();
    }else {
        startActivity(intent);
    }

}



    @OnClick(R.id.btn_done)
    public void doneclicked(){
        // Rebuilds selectedreasons from scratch using the current flags, so the request lists each
        // selected reason once, in list order.
        selectedreasons.clear();
        for (int i=0;i<reasons.size();i++){
            if(reasons.get(i).selectedStatus){
                selectedreasons.add(reasons.get(i).reasonname);
            }
        }
        String commentedittext=commenttext.getText().toString().trim();
        // A comment of only spaces is written back as empty text, so @NotEmpty, which checks the
        // raw text, fails on it.
        if (commentedittext.equals("")){
            commenttext.setText(commentedittext);
        }
        // The result arrives through onValidationSucceeded or onValidationFailed.
        validator.validate();

    }
    @OnClick(R.id.reasonsback_arrow)
    public void backBtnClicked(){
        super.onBackPressed();
    }

    @Override
    public void onValidationSucceeded() {
        // Disables Done right after sending, so further taps cannot queue duplicate requests until
        // a failure callback re-enables it.
        showreportingreasons();
        doneBtn.setEnabled(false);
        doneBtn.setClickable(false);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Text fields get an inline error with an icon bounded by Rect(-10, 0, 70, 70), which is
        // 80 px wide and 70 px tall. Other views, such as the radio group, get a snackbar instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            // Display error messages
            if (view instanceof EditText) {
                Drawable dra = getResources().getDrawable(R.drawable.error_icon);
                dra.setBounds(new Rect(-10, 0, 70, 70));
                ((EditText) view).setError(message, dra);

            } else {
                displaySnackBarUtil(message);
            }
        }
    }
    /**
     * Only calls finish; the result is set in the overridden finish below.
     */
    public void sendRequestCode() {
        finish();
    }
    @Override
    public void finish() {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        super.finish();
    }
    public void logout(){
    }
}
