/*
 * Collects a report about another user and posts it to the backend as JSON through Volley: a set
 * of reasons, a comment and a yes/no answer on whether the account is fake. Tapping the reasons
 * field shows or hides a RecyclerView of fixed reasons, and onReasonSelected flips a reason and
 * writes the joined names back into that field. The done button rebuilds the reason list and runs
 * the Saripaar validator. Its success callback picks the user or company request by the stored
 * user type. A successful response shows the server message and may mark the contact as blocked in
 * ChatModel; 500 ms later the activity either opens OtherprofileActivity or finishes with
 * RESULT_OK.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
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
import android.widget.Toast;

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

public class ReportBlockActivity extends AppCompatActivity implements ReasonsforReportingAdapter.ReasonSelectionListener, Validator.ValidationListener {

    private Context context;
    View view;
    Validator validator;

    String selectdreasonsreporting=" ";
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.recyclervew_reasonsreporting)
    RecyclerView recyclerreportingreasons;
    ReasonsforReportingAdapter reasonsforReportingAdapter;
    /**
     * Backing list shared with the adapter; its entries' selectedStatus flags are the source of
     * truth for which reasons are chosen.
     */
    ArrayList<ReportingReasons> reasons = new ArrayList<>();
    @BindView(R.id.btn_done)
    Button doneBtn;
    @BindView(R.id.et_reasons)
    @NotEmpty
    EditText reasonstoreport;
    String reportingcomments;
    @BindView(R.id.et_comments)
    @NotEmpty
    EditText commenttext;

    @BindView(R.id.radiogroup)
    @Checked
    RadioGroup radiogroupreporting;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.reasonsback_arrow)
    ImageButton reasonsbackarrow;

    /**
     * Set by yes() or no() and sent as account_fake; it stays null until one of those buttons is
     * tapped.
     */
    private String fakeaccount;
    @BindView(R.id.yes_radio_btn)
    RadioButton yesradiobtn;
    @BindView(R.id.no_radio_btn)
    RadioButton noradiobtn;
    String othersFriendstatus;
    String otherProfileUsedId;
    String othersprofileimage;
    /**
     * Report count carried in through the intent, 0 when the extra is absent. The user path
     * increments it before sending and treats 3 as the blocking threshold; the company path
     * compares it with 2 without incrementing.
     */
    int reportingtime;
    EventBus bus;
    private PrefManager prefManager;
    /**
     * Reason names sent as the reason_forBlocking JSON array; doneclicked clears and rebuilds it
     * from the flags before every validation, so names added in onReasonSelected do not reach the
     * request.
     */
    private ArrayList<String> selectedreasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are applied before setContentView so the layout inflates with the
        // chosen language and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_report_block);
        ButterKnife.bind(this);
        otherProfileUsedId = getIntent().getStringExtra("otherProfileUsedId");
        // Keeps the soft keyboard hidden when the screen opens, even though the reasons field is
        // an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        reportingtime  = getIntent().getIntExtra("reportingtime", 0);
        othersFriendstatus  = getIntent().getStringExtra("othersFriendstatus");
        othersprofileimage  = getIntent().getStringExtra("otherProfileImage");

        reasons = new ArrayList<>();
        reportingcomments="";
        // Fills the five reasons and attaches the adapter; ButterKnife.bind above must already
        // have run because initRecyclerView uses the bound RecyclerView.
        reasonslist();
        bus = EventBus.getDefault();


        // The validator reflects over this activity's annotated views; results arrive through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);


    }

    /**
     * Each call builds a fresh SnackBarUtil on the root layout with the message, replacing the
     * previous reference.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, message);
    }
    /**
     * Builds a Locale from the stored language code and makes it the default. It then pushes the
     * locale into the app Resources configuration so later getString calls and layout inflation
     * use that language.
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
     * Wired by ButterKnife to the yes button; the RadioGroup keeps the two buttons exclusive,
     * while fakeaccount records the answer as text for the request.
     */
    @OnClick(R.id.yes_radio_btn)
    public void yes() {
        fakeaccount="yes it is fake";

        setDefaultGenderBackground();



    }

    @OnClick(R.id.no_radio_btn)
    public void no() {

        fakeaccount="no it is not fake";


        setDefaultGenderBackground();
    }


    public  void onRadioButtonClicked(View view)
    {
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId())
        {
            case R.id.no_radio_btn:
                if (checked)
                {



                }
                break;
            case R.id.yes_radio_btn:
                if (checked)
                {




                }

                break;
        }

    }

    /**
     * Clears the background drawable of the yes button only; resource id 0 means no background.
     */
    public void setDefaultGenderBackground()
    {

        yesradiobtn.setBackgroundResource(0);

    }

    /**
     * Reasons start unselected; the display names double as the values sent to the server.
     */
    private void reasonslist() {
        reasons.add(new ReportingReasons("Verbal Abuse",false));
        reasons.add(new ReportingReasons("Discrimination",false));
        reasons.add(new ReportingReasons("Inappropriate",false));
        reasons.add(new ReportingReasons("Spammer",false));
        reasons.add(new ReportingReasons("Privacy Issues",false));

        initRecyclerView();



    }

    /**
     * Uses the application context for the adapter and layout manager and passes this activity as
     * the selection listener.
     */
    private void initRecyclerView() {

        reasonsforReportingAdapter= new ReasonsforReportingAdapter(reasons, getApplicationContext(),this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerreportingreasons.setLayoutManager(mLayoutManager);
        recyclerreportingreasons.setItemAnimator(new DefaultItemAnimator());
        recyclerreportingreasons.setAdapter(reasonsforReportingAdapter);

    }

    /**
     * Toggles the tapped reason, then rebuilds the text summary from all flags. Example: with
     * Spammer and Privacy Issues selected, the loop yields "Spammer,Privacy Issues,"; trim leaves
     * it unchanged, and dropping the last character gives "Spammer,Privacy Issues".
     */
    @Override
    public void onReasonSelected(ReportingReasons reasons, int position) {

        // The parameter shadows the field, so the list is addressed through this.reasons; the new
        // flag is the opposite of the tapped item's current one.
        boolean selectedStatus = reasons.isSelectedStatus();
        this.reasons.get(position).setSelectedStatus(!selectedStatus);





        String tempvalue="";

        for (int i = 0; i < this.reasons.size(); i++) {

            if (this.reasons.get(i).selectedStatus) {

                selectedreasons.add(this.reasons.get(i).reasonname);
                tempvalue=tempvalue+this.reasons.get(i).reasonname+",";
            }

        }
        if(tempvalue!="") {
            tempvalue  = tempvalue.trim();
            tempvalue = tempvalue.substring(0, tempvalue.length() -1);
            reasonstoreport.setText(tempvalue);
        }



        // Sets the field again after the branch, so with no reason selected the field becomes
        // empty and @NotEmpty fails on the next validation.
        reasonstoreport.setText(tempvalue);
       // Clears any validation error still shown from an earlier failed attempt.
       reasonstoreport.setError(null);


        // Redraws only the toggled row so its selected state updates.
        reasonsforReportingAdapter.notifyItemChanged(position);

    }
    /**
     * Tapping the reasons field shows or hides the list; any visibility other than GONE, including
     * INVISIBLE, hides it.
     */
    @OnClick(R.id.et_reasons)
    public void reasonsclicked() {

        if(recyclerreportingreasons.getVisibility() ==View.GONE)
        {
            recyclerreportingreasons.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerreportingreasons.setVisibility(View.GONE);

        }


    }



    /**
     * Posts the individual user's report. The JSON body carries sender and target ids, the
     * fake-account answer, the reason array, the trimmed comment, the incremented count and the
     * language id. The bearer token is added in getHeaders when the request is sent.
     */
    private void showreportingreasons() {
        RequestQueueSingleton.
                getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postparams = new JSONObject();

        System.out.println("response do work ");
        try {
            // The count is raised before the body is built, so the server receives the new value;
            // it is raised on every call, even if the request later fails. Example: an incoming 2
            // is sent as 3 and triggers the block branch on success.
            reportingtime=reportingtime+1;
            postparams.put("from_userID", prefManager.getUserid());
            postparams.put("to_userID", otherProfileUsedId);
            postparams.put("account_fake",fakeaccount);
            postparams.put("reason_forBlocking", new JSONArray(selectedreasons));
            postparams.put("block_Comment", commenttext.getText().toString().trim());
            postparams.put("reportingtime", reportingtime);
            postparams.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-recommendation/blockingreasonsv2", postparams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // An error key triggers logout(), yet processing continues to the
                            // success check below.
                            if (response.has("error")) {
                                logout();
                            }

                            System.out.println("response "+response);
                            // String.valueOf lets both a JSON boolean true and the string "true"
                            // match; a body without success throws JSONException, which is only
                            // printed.
                            if (String.valueOf(response.get("success")).equals("true"))
                            {
                                doneBtn.setClickable(false);


                                // Third report: mark the contact as blocked locally and pass block
                                // as the friend status to the next screen.
                                if(reportingtime==3)
                                {
                                    othersFriendstatus="block";
                                    ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(otherProfileUsedId,1);
                                }

                                displaySnackBarUtil(response.getString("message"));

                                // Navigation waits 500 ms after the message is shown; the Handler
                                // is created on the main thread, where Volley delivers responses.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        blockingEvent();
                                    }
                                }, 500L);


                            }
                            else {


                                reasonstoreport.setError(null);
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

                        // Maps the Volley error subtype to a message. NoConnectionError extends
                        // NetworkError, so the first branch catches it; any unmatched type leaves
                        // the message null.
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
                }
        ) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " +prefManager.getAccessToken());
                return headers;
            }
        };
        // Initial timeout of 0 ms, one retry and the default backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);

    }

    /**
     * Opens OtherprofileActivity with the target's id, image, possibly updated friend status and
     * the count as a string. With CLEAR_TOP, if an instance is already in the task, the activities
     * above it are cleared.
     */
    public void blockingEvent() {

        Intent nextIntent = new Intent(this, OtherprofileActivity.class);
        nextIntent.putExtra( "otherProfileUsedId", otherProfileUsedId);
        nextIntent.putExtra( "otherProfileFriendstatus", othersFriendstatus);
        nextIntent.putExtra( "otherProfileImage", othersprofileimage);
        nextIntent.putExtra( "reportingtime", String.valueOf(reportingtime));
        nextIntent.putExtra( "IsFromReportBlockActivity", true);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);



    }
    /**
     * On done, the selection list is rebuilt from the flags and a whitespace-only comment is
     * emptied; validation then decides whether a request is sent.
     */
    @OnClick(R.id.btn_done)
    public void doneclicked() {

        // rebuild the list from the current selection so nothing is sent twice
        selectedreasons.clear();
        for (int i = 0; i < this.reasons.size(); i++) {

            if (this.reasons.get(i).selectedStatus) {

                selectedreasons.add(this.reasons.get(i).reasonname);
            }

        }

        // A comment of only spaces trims to "" and is written back, so the @NotEmpty check sees an
        // empty field.
        String comments= commenttext.getText().toString().trim();
        if(comments.equals(""))
        {
            commenttext.setText(comments);
        }


        validator.validate();



         }



    /**
     * Delegates to the default back handling rather than to this class's own navigation.
     */
    @OnClick(R.id.reasonsback_arrow)
    public void backBtnClicked() {
        super.onBackPressed();
    }


    /**
     * Any user type other than "USER" takes the company block path. The done button is disabled as
     * soon as the request is queued, so repeated taps cannot send another one.
     */
    @Override
    public void onValidationSucceeded() {

        if(prefManager.getUserType().equals("USER")) {

            showreportingreasons();

        } else{


            companyblockinguser();

        }
        doneBtn.setEnabled(false);
        doneBtn.setClickable(false);

    }

    /**
     * EditText failures get an inline error with a custom icon; the radio group failure, which is
     * not an EditText, goes to a snackbar.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages
            if (view instanceof EditText) {
                Drawable errorIcon = getResources().getDrawable(R.drawable.error_icon);
                // Bounds are set explicitly because setError with a drawable only draws an icon
                // that already has bounds.
                errorIcon.setBounds(new Rect(-10, 0, 70, 70));
                ((EditText) view).setError(message,errorIcon);
            }
            else {
                displaySnackBarUtil(message);
            }
        }
    }


    /**
     * Company variant of the report: the same ids, answer, reasons and comment plus a fixed
     * toUserType of USER, without the count or language id. A failure response clears the field
     * error without showing a message, and network errors appear as a Toast instead of a snackbar.
     */
    private void companyblockinguser() {
        RequestQueueSingleton.
                getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postparams = new JSONObject();

        System.out.println("response do work ");
        try {


            postparams.put("from_userID", prefManager.getUserid());
            postparams.put("to_userID", otherProfileUsedId);
            postparams.put("account_fake",fakeaccount);
            postparams.put("toUserType", "USER");
            postparams.put("reason_forBlocking", new JSONArray(selectedreasons));
            postparams.put("block_Comment", commenttext.getText().toString().trim());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-job/companyBlock", postparams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }

                            System.out.println("response "+response);
                            if (String.valueOf(response.get("success")).equals("true"))
                            {
                                doneBtn.setClickable(false);

                                displaySnackBarUtil(response.getString("message"));

                                // After 500 ms this hands off to companyblockingEvent, which
                                // decides between finishing and reopening the profile.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        companyblockingEvent();
                                    }
                                }, 500L);


                            }
                            else {
                                reasonstoreport.setError(null);


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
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
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();

                    }
                }
        ) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " +prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    public void logout() {

    }

    /**
     * Uses the count from the intent unchanged. At 2 the contact is marked blocked in ChatModel
     * and the activity finishes with RESULT_OK through sendRequestCode; otherwise
     * OtherprofileActivity is opened with CLEAR_TOP.
     */
    public void companyblockingEvent() {

        Intent companyintent = new Intent(this, OtherprofileActivity.class);
        companyintent.putExtra( "otherProfileUsedId", otherProfileUsedId);
        companyintent.putExtra( "otherProfileFriendstatus", othersFriendstatus);
        companyintent.putExtra( "otherProfileImage", othersprofileimage);


        companyintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(reportingtime==2)
        {
            ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(otherProfileUsedId,1);

            sendRequestCode();

        }
        else
        {
            startActivity(companyintent);
        }

    }

    public void sendRequestCode() {



        finish();

    }

    /**
     * Every call to finish(), including the one in sendRequestCode, sets RESULT_OK with an empty
     * intent, so a caller waiting for a result sees success.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }
}
