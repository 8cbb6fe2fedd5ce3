/*
 * Runs a settings-style screen: a points counter, links to other screens, six on/off toggles, and
 * sign-out. Each resume reads the user type and stored flags from PrefManager, shows or hides rows
 * for "USER" versus other user types, and sets every toggle to match. Tapping a toggle flips its
 * boolean field, moves the toggle at once, shows a snackbar and sends an authenticated Volley
 * request. Only a response with success re-applies the toggle and writes the flag back to
 * PrefManager. Sign-out goes through SettingsSignoutPopup, whose callback tells the backend, stops
 * background work, clears pending chats and the session, and opens the login screen.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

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
import com.alranix.citizenchat.activities.AddProductActivity;
import com.alranix.citizenchat.activities.GiftsCornerActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.OffersActivity;
import com.alranix.citizenchat.activities.RedeemPointsActivity;
import com.alranix.citizenchat.activities.ReferFriendActivity;
import com.alranix.citizenchat.activities.SettingsActivity;
import com.alranix.citizenchat.activities.TutorsCornerActivity;
import com.alranix.citizenchat.alerts.SettingsSignoutPopup;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the listener for SettingsSignoutPopup, so a confirmed sign-out in that popup runs
 * onSettingSignoutClicked here.
 */
public class MobileOtherOptionsFragment extends Fragment implements SettingsSignoutPopup.SettingsSignoutclickListener{
    View view;
    /**
     * Root layout that every snackbar made by displaySnackBarUtil is anchored to.
     */
    @BindView(R.id.settingsOtheroptionsfragment)
    ConstraintLayout settingsOtheroptionsfragment;
    PrefManager prefManager;
    /**
     * Shows the stored points count as plain text; it is refreshed on every resume.
     */
    @BindView(R.id.redeem_txt)
    TextView pointsTv;
    FragmentManager fragmentManager;
    @BindView(R.id.tb_onlinestatus)
    ToggleButton onlineStatusToggleBtn;
    @BindView(R.id.tb_jobLookingStatus)
    ToggleButton jobLookingToggleBtn;
    @BindView(R.id.tb_workAvailability)
    ToggleButton workAvailabilityToggleBtn;
    @BindView(R.id.tb_relationshipStatus)
    ToggleButton relationshipToggleBtn;
    @BindView(R.id.tb_financeStatus)
    ToggleButton financeStatusToggleBtn;
    @BindView(R.id.tb_businessStatus)
    ToggleButton businessStatusToggleBtn;
    /**
     * True means the user shows as online. The server is sent the negation as offlineStatus, but
     * PrefManager stores this value itself. initializeUserData overwrites the default true before
     * any tap can read it.
     */
    public boolean setonlinestatus=true;
    /**
     * These four flags mirror their toggles. A tap flips one before its request is sent, and it is
     * written to PrefManager only when the server reports success.
     */
    public boolean setLookingforJobStatus =false ;
    public boolean setAvailabilitytoWork =false;
    public boolean setFinancialSupportStaus =false;
    public boolean setBusinessSupportstatus =false;
    /**
     * The relationship flag is kept as a string, "YES" or "NO", not a boolean. afterresponsestatus
     * holds the "data" string from the last successful relationship update.
     */
    String notificationsrelationstatus, afterresponsestatus;
/**
 * Replaced with a new instance on each displaySnackBarUtil call.
 */
SnackBarUtil snackBarUtil;
    /**
     * Rows of this group are shown only for user type "USER" and hidden for every other type.
     */
    @BindView(R.id.relation_group)
    Group relationGroup;
    @BindView(R.id.offers_group)
    Group offersGroup;
    @BindView(R.id.gift_corner_group)
    Group giftCornerGroup;
    /**
     * productsLayout and the job and work rows below are changed only in the non-"USER" branch of
     * initializeUserData; for "USER" they keep their layout visibility.
     */
    @BindView(R.id.products_layout)
    ConstraintLayout productsLayout;
    @BindView(R.id.lookingJob_status_constraint)
    ConstraintLayout lookingJob_status_constraint;
    @BindView(R.id.work_status_constraint)
    ConstraintLayout work_status_constraint;
    @BindView(R.id.work_status_view)
    View work_status_view;
    @BindView(R.id.lookingjob_status_view)
    View lookingjob_status_view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view= inflater.inflate(R.layout.fragment_mobile_other_options,container,false);
        // getActivity() must be non-null here, so this runs only while the fragment is attached.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must happen before onResume, which reads the bound views at once; the click
        // handlers are also wired here.
        ButterKnife.bind(this,view);
        prefManager = PrefManager.getInstance();

        return view;
    }

    /**
     * Builds a new SnackBarUtil for the message, anchored to the root layout. The toggle handlers
     * and most error listeners report through this.
     */
    private void displaySnackBarUtil(String message) {

        snackBarUtil = new SnackBarUtil(getActivity(), settingsOtheroptionsfragment, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Coming back from screens such as
        // RedeemPointsActivity or SettingsActivity re-reads points, user type and flags from
        // PrefManager.
        initializeUserData();

        pointsTv.setText(""+prefManager.getPoints());

       // The availability-to-work toggle is set only here, not in initializeUserData, so it also
       // tracks the stored value on each resume.
       setAvailabilitytoWork = prefManager.getAvailabilityToWork();
        if (!setAvailabilitytoWork)
        {
            workAvailabilityToggleBtn.setToggleOff(true);
        }else {
            workAvailabilityToggleBtn.setToggleOn(true);

        }


    }

    /**
     * Pushes the stored state into the UI. It never sends requests, so a toggle moved by a failed
     * request returns to the stored value on the next resume.
     */
    private void initializeUserData() {

        pointsTv.setText(""+prefManager.getPoints());

        // getUserType() must not return null here, or equals throws. Any type other than exactly
        // "USER" takes the else branch, which shows offers and products and hides the
        // relationship, job and work rows.
        if(prefManager.getUserType().equals("USER")){
            offersGroup.setVisibility(View.GONE);
            relationGroup.setVisibility(View.VISIBLE);
            giftCornerGroup.setVisibility(View.GONE);
        } else {
            productsLayout.setVisibility(View.VISIBLE);
            lookingJob_status_constraint.setVisibility(View.GONE);
            work_status_constraint.setVisibility(View.GONE);
            relationshipToggleBtn.setVisibility(View.GONE);
            offersGroup.setVisibility(View.VISIBLE);
            relationGroup.setVisibility(View.GONE);
            giftCornerGroup.setVisibility(View.GONE);
            work_status_view.setVisibility(View.GONE);
            lookingjob_status_view.setVisibility(View.GONE);
        }

        // The stored value is read straight into the online flag. True turns the toggle on,
        // matching how settingstatus saves setonlinestatus through the same setter.
        setonlinestatus = prefManager.getGlobalNotificationOfflineStatus();
            if (!setonlinestatus)
             {
                 onlineStatusToggleBtn.setToggleOff(true);

             }else
                 {
                     onlineStatusToggleBtn.setToggleOn(true);
                 }

        // getRelationStatus() must not return null. "YES" turns the toggle on. "NO" and the
        // literal text "null" turn it off. Any other string leaves the toggle as it was.
        notificationsrelationstatus = prefManager.getRelationStatus();
            if (notificationsrelationstatus.equals("NO"))
            {
                relationshipToggleBtn.setToggleOff(true);
            }else if(notificationsrelationstatus.equals("YES")) {
                relationshipToggleBtn.setToggleOn(true);
            }else if(notificationsrelationstatus.equals("null")){
                relationshipToggleBtn.setToggleOff(true);
            }

        // The job, finance and business flags follow the same pattern: the stored boolean is
        // copied into the field, then the toggle is set on or off to match.
        setLookingforJobStatus = prefManager.getLookingForStatus();
            if (!setLookingforJobStatus)
            {
                jobLookingToggleBtn.setToggleOff(true);
            }else {
                jobLookingToggleBtn.setToggleOn(true);
        }
            setFinancialSupportStaus = prefManager.getFinancialSupportStatus();
            if (!setFinancialSupportStaus)
             {
                financeStatusToggleBtn.setToggleOff(true);
             }else {
                financeStatusToggleBtn.setToggleOn(true);
             }
        setBusinessSupportstatus = prefManager.getBusinessPartnerStatus();
        if (!setBusinessSupportstatus)
        {
            businessStatusToggleBtn.setToggleOff(true);
        }else {
            businessStatusToggleBtn.setToggleOn(true);
        }
    }

    /**
     * Each navigation handler is bound to several view ids, so tapping the row, its text or its
     * icon opens the same screen.
     */
    @OnClick({R.id.offers_layout, R.id.offers_txt})
    public void OnOffersClicked(){
        startActivity(new Intent(getActivity(), OffersActivity.class));
    }
    @OnClick({R.id.gift_corner_layout, R.id.gift_corner_txt, R.id.gift_corner_icon})
    public void onGiftCornerClicked(){
        startActivity(new Intent(getActivity(), GiftsCornerActivity.class));
    }

    @OnClick({R.id.tutor_corner_txt, R.id.tutor_corner_icon})
    public void onTutorCornerClicked(){
        startActivity(new Intent(getActivity(), TutorsCornerActivity.class));
    }
@OnClick(R.id.products_layout)
public void onProductsClicked(){
        startActivity(new Intent(getActivity(), AddProductActivity.class));
    }

    @OnClick({R.id.refertheApp_icon_iv, R.id.refertheApp_txt})
    public void refertheAppTxtClicked(){
        startActivity(new Intent(getActivity(), ReferFriendActivity.class));
    }

    @OnClick({R.id.privacypolicy_icon_iv, R.id.privacypolicy_txt})
    public void privacypolicyTxtClicked(){
        // ACTION_VIEW hands the document address to whatever app handles it; nothing is downloaded
        // inside this fragment.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://files.example:8080/TERMS_AND_CONDITIONS.pdf"));
        startActivity(browserIntent);
    }
@OnClick({R.id.feedback_txt, R.id.feedback_icon_iv})
public void rate_the_appTxtClicked(){
    // The package name is taken at runtime, so the store link always points at the installed app's
    // own listing.
    final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
    try {
        // The market: scheme opens the installed store app. If no app handles it,
        // ActivityNotFoundException is caught and the https store page is opened instead.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (android.content.ActivityNotFoundException anfe) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 is checked, and it only writes a debug log. Other results pass
        // through to the superclass and nothing more.
        if(requestCode==2)
        {
            Log.d("Hello","Hello2");
       }

    }


    @OnClick({R.id.setting_img_iv, R.id.setting_iv, R.id.mySettings})
    public void MySettings(){
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.redeem_layout)
    public void redeemClicked(){
        startActivity(new Intent(getActivity(), RedeemPointsActivity.class));
    }

    /**
     * Flips the flag first, then calls settingstatus, which reads the field while building the
     * URL. Reversing the two steps would send the old state. The toggle and snackbar change before
     * the server answers.
     */
    @OnClick(R.id.tb_onlinestatus)
    public void preferences()
    {
        // Example: the flag is false, so the tap sets it true, settingstatus sends
        // offlineStatus=false, the toggle turns on and the snackbar says On_mode.
        if(!setonlinestatus)
        {
            setonlinestatus=true;
            settingstatus();
          onlineStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }

        else {
            setonlinestatus=false;
            settingstatus();
            onlineStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }
    /**
     * Same flip, send, update pattern as preferences; lookingforJobUpdate reads
     * setLookingforJobStatus after it is flipped.
     */
    @OnClick(R.id.tb_jobLookingStatus)
    public void lokkingJob()
    {
        if(!setLookingforJobStatus)
        {
            setLookingforJobStatus=true;
          lookingforJobUpdate();
          jobLookingToggleBtn.setToggleOn(true);
          displaySnackBarUtil(getString(R.string.On_mode));
        }
        else
        {
            setLookingforJobStatus=false;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }
    @OnClick(R.id.tb_relationshipStatus)
    public void relationstatus()
    {
        // Only exactly "NO" turns the flag to "YES". Any other value, including "YES" or the text
        // "null", becomes "NO". For example, a stored "null" sends relationshipStatus "NO".
        if(notificationsrelationstatus.equals("NO"))
        {
            notificationsrelationstatus="YES";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }
        else
        {
            notificationsrelationstatus="NO";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }
    /**
     * updateAvailabilitytoWork puts the flipped boolean into its JSON body, so the flip must come
     * first.
     */
    @OnClick(R.id.tb_workAvailability)
    public void availabilitytoWork()
    {
        if(!setAvailabilitytoWork)
        {
            setAvailabilitytoWork=true;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }
        else
        {
            setAvailabilitytoWork=false;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    /**
     * Same pattern for the financial-support flag, sent by updateFinanceStatus.
     */
    @OnClick(R.id.tb_financeStatus)
    public void financeStatus()
    {
        if(!setFinancialSupportStaus)
        {
            setFinancialSupportStaus=true;
           updateFinanceStatus();
            financeStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }
        else
        {
            setFinancialSupportStaus=false;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));

        }

    }

    /**
     * Same pattern for the business-partner flag, sent by updateBusinessStatus.
     */
    @OnClick(R.id.tb_businessStatus)
    public void setbusinessStatus()
    {
        if(!setBusinessSupportstatus)
        {
            setBusinessSupportstatus=true;
           updateBusinessStatus();
            businessStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }
        else
        {
            setBusinessSupportstatus=false;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }



    /**
     * Sends the online flag as a PUT with query parameters and no body. The request is queued
     * asynchronously, and the flag is written to PrefManager only from the success branch of its
     * listener.
     */
    public void settingstatus()
    {
        RequestQueue queue= RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();

        JSONObject obj = new JSONObject();

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setOfflineStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        // The server field is offlineStatus, so the value is inverted. For example,
        // setonlinestatus true is sent as offlineStatus=false.
        builder.appendQueryParameter("offlineStatus",String.valueOf(!setonlinestatus));
        // Sends the stored user type. The finance and business updates send a fixed "USER"
        // instead.
        builder.appendQueryParameter("typeof_user",prefManager.getUserType());
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // An "error" key calls logout() and then still goes on to check
                            // "success" below.
                            if (response.has("error"))
                            {
                                logout();
                            }
                            System.out.println("response " + response);
                            // getBoolean throws JSONException if "success" is missing or not
                            // boolean-like. The catch below only prints it, so neither the toggle
                            // nor PrefManager changes.
                            if (response.getBoolean("success"))
                            {
                                // Re-applies the toggle from the field, which holds the value sent
                                // unless another tap has flipped it since, then persists that
                                // value.
                                if (setonlinestatus)
                                {
                                    onlineStatusToggleBtn.setToggleOn(true);
                                    prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                                }
                                else
                                {
                                    onlineStatusToggleBtn.setToggleOff(true);
                                    prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Maps the Volley error subclass to a message. NoConnectionError extends
                        // NetworkError in Volley, so it takes the first branch with the same text.
                        // A VolleyError of any other type leaves errorString null, and null is
                        // passed to the snackbar.
                        String errorString = null;
                        if (error instanceof NetworkError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorString = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorString = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorString = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorString);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        // Initial timeout 0 ms, at most one retry, backoff multiplier 1.0; every request in this
        // fragment uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1.0f));
        // The request goes through the singleton's addToRequestQueue, not the local queue variable
        // fetched at the top.
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }


    /**
     * Unlike the query-string updates, this sends a JSON body with userID and the "YES"/"NO"
     * string as a PUT.
     */
    public void relationshipstatusUpdate()
    {
        RequestQueue queue= RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject obj = new JSONObject();
        try {
            obj.put("userID", prefManager.getUserid());
            obj.put("relationshipStatus",notificationsrelationstatus);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        String URL_CHECK= "https://backend.example/api/cc-user/addrelationandemoji/v1";
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.PUT,URL_CHECK,obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error"))
                            {
                                logout();
                            }
                            if (response.getBoolean("success"))
                            {
                                // The server's "data" string decides the final state, not the
                                // value that was sent. Only exactly "YES" turns the toggle on, and
                                // any other text is stored as "NO".
                                afterresponsestatus = response.getString("data");
                                if (afterresponsestatus.equals("YES"))
                                {
                                    notificationsrelationstatus = "YES";
                                    relationshipToggleBtn.setToggleOn(true);
                                    prefManager.setRelationStatus("YES");
                                }
                                else
                                {
                                    notificationsrelationstatus = "NO";
                                    relationshipToggleBtn.setToggleOff(false);
                                    prefManager.setRelationStatus("NO");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This listener shows a Toast instead of a snackbar and calls
                        // getActivity().getString. The fragment must still be attached when the
                        // error arrives, or getActivity() returns null and the call throws.
                        String errorString = null;
                        if (error instanceof NetworkError) {
                            errorString = getActivity().getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorString = getActivity().getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorString = getActivity().getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorString = getActivity().getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorString = getActivity().getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorString = getActivity().getString(R.string.timeout_internet_connection);
                        }
                        Toast.makeText(getActivity(), errorString, Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Sends the job-looking flag as the query parameter lookForJobStatus. Unlike settingstatus, it
     * sends no typeof_user parameter.
     */
    public void lookingforJobUpdate() {
        RequestQueue queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();

        JSONObject obj = new JSONObject();

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setLookingForJobStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("lookForJobStatus", String.valueOf(setLookingforJobStatus));

            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                if (response.has("error")) {
                                    logout();
                                }
                                System.out.println("response " + response);
                                if (response.getBoolean("success")) {
                                    // On success the toggle is set from the current field and the
                                    // same value is stored with setLookingForStatus.
                                    if (setLookingforJobStatus) {
                                        jobLookingToggleBtn.setToggleOn(true);
                                        prefManager.setLookingForStatus(setLookingforJobStatus);
                                    } else {
                                        jobLookingToggleBtn.setToggleOff(true);
                                        prefManager.setLookingForStatus(setLookingforJobStatus);
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            String errorString = null;
                            if (error instanceof NetworkError) {
                                errorString = getString(R.string.check_internet_connection);
                            } else if (error instanceof ServerError) {
                                errorString = getString(R.string.server_connection);
                            } else if (error instanceof AuthFailureError) {
                                errorString = getString(R.string.check_internet_connection);
                            } else if (error instanceof ParseError) {
                                errorString = getString(R.string.parsing_error);
                            } else if (error instanceof NoConnectionError) {
                                errorString = getString(R.string.check_internet_connection);
                            } else if (error instanceof TimeoutError) {
                                errorString = getString(R.string.timeout_internet_connection);
                            }
                            displaySnackBarUtil(errorString);
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                    return headers;
                }
            };

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    1,
                    1.0f));
            RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
        }


    /**
     * Updates availability through the profile-edit endpoint as a POST with a JSON body. The body
     * carries userID, the boolean flag and the stored language id.
     */
    private void updateAvailabilitytoWork()
    {
               RequestQueue queue= RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
               JSONObject obj = new JSONObject();

        try {
            obj.put("userID", prefManager.getUserid());
            // The boolean goes into the JSON as a real boolean, unlike the query-string endpoints,
            // which send "true" or "false" text.
            obj.put("available_towork",setAvailabilitytoWork);
            obj.put("user_Selected_Languageid",prefManager.getLanguageId());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        String url = "https://backend.example/api/cc-user/profileedit/v1";
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url,obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error"))
                            {
                                logout();
                            }
                            // getString turns a boolean true into "true", so this accepts
                            // "success" sent either as a boolean or as the string "true". A
                            // missing key throws and is caught below.
                            if (response.getString("success").equals("true"))
                            {
                                if (setAvailabilitytoWork)
                                {
                                    workAvailabilityToggleBtn.setToggleOn(true);
                                    prefManager.setAvailabilityToWork(setAvailabilitytoWork);

                                }
                                else
                                {
                                    workAvailabilityToggleBtn.setToggleOff(true);
                                    prefManager.setAvailabilityToWork(setAvailabilitytoWork);

                                }
                            }else {
                                // When success is not "true", the server's "message" text is
                                // shown. If "message" is missing, getString throws and the catch
                                // only prints the trace.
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
                        String errorString = null;
                        if (error instanceof NetworkError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorString = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorString = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorString = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorString);

                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Sends the financial-support flag as query parameters on a PUT with no body. typeof_user is
     * always "USER" here, whatever type is stored.
     */
    private void updateFinanceStatus()
    {
               RequestQueue queue= RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();

               JSONObject obj = new JSONObject();

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setFinancialSupportStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("financialSupportStatus",String.valueOf(setFinancialSupportStaus));
        builder.appendQueryParameter("typeof_user","USER");
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error"))
                            {
                                logout();
                            }
                            System.out.println("response " + response);
                            // On success the toggle and PrefManager are set from the current
                            // field. A failed or unparseable response leaves the stored value
                            // unchanged.
                            if (response.getBoolean("success"))
                            {
                                if (setFinancialSupportStaus)
                                {
                                    financeStatusToggleBtn.setToggleOn(true);
                                    prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                                }
                                else
                                    {
                                    financeStatusToggleBtn.setToggleOff(true);
                                        prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorString = null;
                        if (error instanceof NetworkError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorString = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorString = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorString = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorString);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Sends the business-partner flag with the same query-parameter PUT pattern as
     * updateFinanceStatus, also with a fixed typeof_user of "USER".
     */
    private void updateBusinessStatus()
    {
               RequestQueue queue= RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
               JSONObject obj = new JSONObject();

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setBusinessPartnerStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("businessPartnerStatus",String.valueOf(setBusinessSupportstatus));
        builder.appendQueryParameter("typeof_user","USER");
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error"))
                            {
                                logout();
                            }
                            System.out.println("response " + response);
                            if (response.getBoolean("success"))
                            {
                                // Success re-applies the toggle and stores the flag with
                                // setBusinessPartnerStatus.
                                if (setBusinessSupportstatus)
                                {
                                    businessStatusToggleBtn.setToggleOn(true);
                                    prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                                }
                                else
                                    {
                                    businessStatusToggleBtn.setToggleOff(true);
                                        prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorString = null;
                        if (error instanceof NetworkError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorString = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorString = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorString = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorString = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorString);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * All three sign-out handlers open the same popup with this fragment as listener. The fragment
     * acts only when onSettingSignoutClicked is called back.
     */
    @OnClick(R.id.t_lay)
    public void signoutlayoutClicked() {
        SettingsSignoutPopup settingsSignoutPopup = new SettingsSignoutPopup(getActivity(), this);
        settingsSignoutPopup.show();
        // Replaces the dialog window's background with a transparent drawable, so only the popup
        // layout's own content is drawn.
        settingsSignoutPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.sl_iv)
    public void signoutClicked() {
        SettingsSignoutPopup settingsSignoutPopup = new SettingsSignoutPopup(getActivity(), this);
        settingsSignoutPopup.show();
        settingsSignoutPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.signout_iv)
    public void signouticonClicked() {
        SettingsSignoutPopup settingsSignoutPopup = new SettingsSignoutPopup(getActivity(), this);
        settingsSignoutPopup.show();
        settingsSignoutPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called by SettingsSignoutPopup on confirm; it runs the full local and server logout.
     */
    @Override
    public void onSettingSignoutClicked() {

        onLogoutSelected();
    }

    /**
     * The user id is read into the logout URL first, because prefManager.clearSession() at the end
     * runs before the async call could read it again. The server call is not awaited: local
     * teardown runs at once, and the outcome is only logged on success and ignored on failure.
     */
    public void onLogoutSelected() {

        //method to unregister logout status in server
        String urlLogoutStatus = "https://backend.example/api/cc-admin/userlogout?userID=" + prefManager.getUserid();

        ApiService.getInstance().logoutUser(urlLogoutStatus, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                LoggerHelper.e("Logout User", "Successful");
            }

            @Override
            public void onFailure(Exception error) {
            }
        });

        // Disconnects XMPP and cancels background work before chats are deleted and the session is
        // cleared.
        stopXMPPConnectionService();
        stopWorkers();

        // Any exception from deleting pending chats is caught and printed, so a chat-store failure
        // cannot stop the rest of the logout.
        try {
            ChatModel chatModel = ChatModel.get(getActivity());
            chatModel.deletePendingChats();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

        Intent broadcast = new Intent("com.alranix.citizenchat.logout_flag");
        // setPackage limits delivery of the broadcast to receivers inside this app.
        broadcast.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(broadcast);

        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task's activities, so Back from
        // the login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // startActivity only queues the launch, so the session is cleared before the login screen
        // is created.
        prefManager.clearSession();

    }

    /**
     * Cancels the uniquely named worker for GlobalValues.WORKER_TAG, then cancels all remaining
     * WorkManager work for the app.
     */
    private void stopWorkers() {

        WorkManager workManager = WorkManager.getInstance();
        workManager.cancelUniqueWork(GlobalValues.WORKER_TAG);
        workManager.cancelAllWork();
    }


    /**
     * Disconnects through the service's shared INSTANCE field; no service stop intent is sent from
     * here.
     */
    public void stopXMPPConnectionService() {
        RoosterConnectionService.INSTANCE.disconnect();
    }

    @OnClick(R.id.adkadk)
    public void FAQsTxtClicked() {
    }
    private void logout() {
    }
}
