/*
 * Lets a user report and leave a group or community: five fixed reasons are listed in a
 * RecyclerView, and each tap toggles one and rewrites the comma-joined reasons field. Pressing
 * Done rebuilds selectedreasons and runs the Saripaar validator over the annotated fields. On
 * success, the fromCommunity intent extra chooses the path. Without that extra, the user leaves
 * the MUC Light room and a Volley POST reports and removes them, marking the chat blocked on
 * success. With it, the user leaves the community and a Retrofit call sends the report, then opens
 * NavigationActivity when the reply is OK.
 */
package com.alranix.citizenchat.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ReasonsforReportingAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.ReportingReasons;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's selection listener so row taps reach onReasonSelected, and the
 * validator's listener so validate() ends in onValidationSucceeded or onValidationFailed.
 */
public class GroupReportBlockActivity extends AppCompatActivity implements ReasonsforReportingAdapter.ReasonSelectionListener, Validator.ValidationListener {

    EventBus bus;

    String selectdreasonsreporting = " ";
    @BindView(R.id.recyclervew_reasonsreporting)
    RecyclerView recyclerreportingreasons;
    ReasonsforReportingAdapter reasonsforReportingAdapter;
    @BindView(R.id.tv_accountfake)
    TextView accoutnFakeText;
    @BindView(R.id.btn_done)
    Button doneBtn;
    @BindView(R.id.et_reasons)
    @NotEmpty
            EditText reasonstoreport;
    @BindView(R.id.et_comments)
    @NotEmpty
            EditText commenttext;
    @BindView(R.id.yes_radio_btn)
            RadioButton yesradiobtn;
    @BindView(R.id.no_radio_btn)
            RadioButton noradiobtn;
    @BindView(R.id.radiogroup)
    @Checked
    RadioGroup radiogroupreporting;
    @BindView(R.id.reasonsback_arrow)
    ImageButton reasonsbackarrow;
    /**
     * Set to a fixed phrase by yes() and no().
     */
    private String fakeaccount;
    private PrefManager prefManager;

    /**
     * Backing list shared with the adapter; onCreate replaces it before reasonslist fills it, so
     * the adapter gets the filled instance.
     */
    ArrayList<ReportingReasons> reasons = new ArrayList<>();
    private Context context;
/**
 * Rebuilt from the selected reasons on every reason toggle and on every Done press.
 */
private ArrayList<String> selectedreasons=new ArrayList<>();
    String reportingcomments;
    int reportingtime;

    String otherProfileUsedId;
    String othersFriendstatus;
    String othersprofileimage;
    View view;
    /**
     * groupID and friendJID come from intent extras and stay null if the extra is absent;
     * leaveFromGroup returns early on a null groupID.
     */
    String groupID = "";
    String friendJID = "";
    Validator validator;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrefManager must be fetched first because applyLanguage and the dark-mode check both
        // read from it.
        prefManager = PrefManager.getInstance();

        // Locale and night mode are applied before setContentView so the inflated layout picks
        // them up.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_group_report_block);
        // Must follow setContentView; every @BindView field is null before it, and reasonslist
        // below uses the RecyclerView.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        groupID = getIntent().getStringExtra("groupID");
        friendJID = getIntent().getStringExtra("friendJID");
        reasons = new ArrayList<ReportingReasons>();

        reportingcomments = "";

        // Adds the five reasons and attaches the adapter, so it depends on bind() having run.
        reasonslist();


        bus = EventBus.getDefault();


        // Saripaar scans this activity's annotated fields; the listener must be set before
        // validate() is called from Done.
        validator = new Validator(this);


        validator.setValidationListener(this);

radiogroupreporting.setVisibility(View.GONE);
        accoutnFakeText.setVisibility(View.GONE);
    }


    /**
     * Sets the JVM default locale and this activity's resource configuration to the saved
     * language, so getString and later inflation resolve strings in that language.
     */
    public void applyLanguage() {
        String languageToLoad = prefManager.getSelectedLanguage(); // your language
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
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


    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();


        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.no_radio_btn:

                break;
        }
    }


    /**
     * Resource id 0 removes the yes button's background; the no button is left unchanged.
     */
    public void setDefaultGenderBackground() {
        yesradiobtn.setBackgroundResource(0);
    }


    /**
     * The insertion order is the row order on screen and also the order in which reasons are
     * joined; every reason starts unselected.
     */
    private void reasonslist() {
        reasons.add(new ReportingReasons(  "Verbal Abuse", false));
        reasons.add(new ReportingReasons( "Discrimination", false));
        reasons.add(new ReportingReasons( "Inappropriate", false));
        reasons.add(new ReportingReasons( "Spammer", false));
        reasons.add(new ReportingReasons( "Privacy Issues", false));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Passing this as the listener routes each row tap back to onReasonSelected.
        reasonsforReportingAdapter = new ReasonsforReportingAdapter(reasons, getApplicationContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerreportingreasons.setLayoutManager(mLayoutManager);
        recyclerreportingreasons.setItemAnimator(new DefaultItemAnimator());
        recyclerreportingreasons.setAdapter(reasonsforReportingAdapter);
         }

    /**
     * Flips the tapped reason's flag, then walks the whole list in order to rebuild
     * selectedreasons and a comma-joined string. Example: with Spammer already selected and Verbal
     * Abuse tapped, the loop builds "Verbal Abuse,Spammer," and the cut below leaves "Verbal
     * Abuse,Spammer".
     */
    @Override
    public void onReasonSelected(ReportingReasons reason, int position) {
        boolean selectedstatus = reason.isSelectedStatus();

        reasons.get(position).setSelectedStatus(!reason.isSelectedStatus());
        String reasonstoreportingadded = "";
        selectedreasons.clear();
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).selectedStatus) {
                selectedreasons.add(reasons.get(i).reasonname);
                reasonstoreportingadded = reasonstoreportingadded + reasons.get(i).reasonname + ",";
            }

                    }
        // With nothing selected the string keeps its initial empty value and this is skipped, so
        // the field is cleared below; otherwise the substring drops the final character, the
        // trailing comma.
        if (reasonstoreportingadded != "") {
            reasonstoreportingadded = reasonstoreportingadded.trim().substring(0, reasonstoreportingadded.trim().length() - 1);
        reasonstoreport.setText(reasonstoreportingadded);
        }

        reasonstoreport.setText(reasonstoreportingadded);
        // Clears any error icon left on the field by an earlier failed Done press.
        reasonstoreport.setError(null);
        // Only the tapped row is redrawn, since only its flag changed.
        reasonsforReportingAdapter.notifyItemChanged(position);
    }


    /**
     * Tapping the reasons field shows or hides the reason list, and each tap flips between VISIBLE
     * and GONE.
     */
    @OnClick(R.id.et_reasons)
    public void reasonsclicked(){
        if(recyclerreportingreasons.getVisibility() == View.GONE)
        {
            recyclerreportingreasons.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerreportingreasons.setVisibility(View.GONE);
        }
    }




    /**
     * Group path: leaves the MUC Light room for friendJID locally, then sends the report and
     * removal request.
     */
    private void showreportingreasons(){
        ChatRoomService.leaveFromMUCLightGroup(friendJID);
        leaveFromGroup();
    }

    private void showreportingreasonsForCommunity(){
        CommunityMucManager.leaveCommunity(friendJID);
        ReportCommunity();
    }

    /**
     * Sends userID, communityID and the trimmed comment as JSON through Retrofit while a progress
     * dialog shows; the selected reasons are not part of this payload.
     */
    private void ReportCommunity() {

        try {

            JsonObject gsonObject = new JsonObject();
            gsonObject.addProperty("userID", "" + prefManager.getUserid());
            gsonObject.addProperty("communityID", "" + groupID);

            gsonObject.addProperty("reason", "" + commenttext.getText().toString().trim());
            Log.wtf("Sending_data", "" + gsonObject.toString());

            Call<CommunitySsucces> call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).commmunity_community_report(gsonObject);
            final ProgressDialog progressDoalog = new ProgressDialog(this);
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            // enqueue runs the call off the main thread and Retrofit delivers the callbacks back
            // on the Android main thread, so the toasts and startActivity below run on the UI
            // thread.
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {

                    // The code toast appears only when there is no body and the code is not 200;
                    // otherwise success needs status "OK" and isSuccess() true before navigating
                    // away.
                    if ((response.body() == null) && (response.code() != 200)) {
                        progressDoalog.dismiss();
                        Toast.makeText(GroupReportBlockActivity.this, response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    } else {

                        progressDoalog.dismiss();
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {


                            Toast.makeText(GroupReportBlockActivity.this, "Successfully Sent Request ", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(GroupReportBlockActivity.this, NavigationActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(GroupReportBlockActivity.this, response.body().getMessage() + " ", Toast.LENGTH_LONG).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    Toast.makeText(GroupReportBlockActivity.this, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Posts groupID, the user's own id in a one-element array, the reasons, the comment and the
     * language id, with a bearer token from PrefManager.
     */
    private void leaveFromGroup() {
        if (groupID == null) {
            return;
        }

        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject main = new JSONObject();
        String reasons="";
        ArrayList<String> groupUserId = new ArrayList<String>();
        groupUserId.add(prefManager.getUserid());
        try {
            // Reasons are appended with no separator; for example, Spammer then Privacy Issues
            // gives "SpammerPrivacy Issues".
            for(int i=0;i<selectedreasons.size();i++)
            {

                reasons+=selectedreasons.get(i);

            }

            main.put("groupID", groupID);
            main.put("groupUserId", new JSONArray(groupUserId));
            main.put("grpReportReason", reasons);
            main.put("grpReportComment", commenttext.getText().toString().trim());
            main.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  " + main);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://chat-backend.example/api/cc-user/removefromgroup/V4", main, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                try {
                    // A reply with an error key calls logout(), and processing then continues;
                    // getString throws JSONException if success is absent, and the catch below
                    // only prints it.
                    if (response.has("error")) {
                        logout();

                    }
                    LoggerHelper.e("Exit Group", response.toString());
                    String Result = response.getString("success");
                    // Only the exact text "true" counts as success; any other value takes the
                    // failure toast.
                    if (Result.equals("true")) {

                        // Records the chat for friendJID as blocked (1) and not joined (0) in
                        // local storage before the screen closes.
                        ChatModel.get(getApplicationContext()).updateGroupIsBlockStatus(friendJID, 1);
                        ChatModel.get(getApplicationContext()).joinedToGroup(friendJID, 0);
                        Toast.makeText(GroupReportBlockActivity.this, getString(R.string.successfully_reported_exited_the_group), Toast.LENGTH_LONG).show();

                        blockingEvent();
                    } else {
                        Toast.makeText(GroupReportBlockActivity.this, getString(R.string.failed_to_report_exited_the_group), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(GroupReportBlockActivity.this, getString(R.string.failed_to_report_exited_the_group), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // The request runs asynchronously; the listeners above fire later, after this method has
        // returned.
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonObjectRequest);
    }

    public void logout(){

    }

    public void blockingEvent() {
        finish();
    }

    /**
     * Rebuilds selectedreasons from the names that are selected now.
     */
    @OnClick(R.id.btn_done)
    public void doneclicked(){
        selectedreasons.clear();
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).selectedStatus) {
                selectedreasons.add(reasons.get(i).reasonname);

            }

        }
        // A comment made only of whitespace is replaced with empty text before validation, so it
        // is validated as empty.
        String trimmedcomment = commenttext.getText().toString().trim();
        if (trimmedcomment.equals("")) {
            commenttext.setText(trimmedcomment);
        }
        // Validation results arrive through onValidationSucceeded or onValidationFailed, not as a
        // return value.
        validator.validate();
    }

    @OnClick(R.id.reasonsback_arrow)
    public void backBtnClicked(){
        // Behaves like the system back press and leaves the screen without reporting.
        super.onBackPressed();
    }

    @Override
    public void onValidationSucceeded() {

        // The presence of the fromCommunity extra, whatever its value, selects the community path;
        // its absence selects the group path.
        if (getIntent().getStringExtra("fromCommunity") == null) {
            showreportingreasons();
        } else {
            showreportingreasonsForCommunity();
        }
        // Done is disabled as soon as validation passes, so further presses cannot start a second
        // report.
        doneBtn.setEnabled(false);
        doneBtn.setClickable(false);
    }

    /**
     * Each failing EditText gets an inline error with the error icon; any other failing view, such
     * as the radio group, gets a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                Drawable errImage = this.getResources().getDrawable(R.drawable.error_icon);
                // The bounds make the icon 80 px wide (-10 to 70) and 70 px tall.
                errImage.setBounds(new Rect(-10, 0, 70, 70));
                ((EditText) view).setError(message, errImage);
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
