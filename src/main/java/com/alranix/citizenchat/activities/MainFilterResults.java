/*
 * Shows a paged list of citizens that match search filters passed in through the launching Intent.
 * onCreate reads the filters from the extras and calls getFilterResults, which POSTs them as JSON
 * together with the current pagination_number. The success listener passes the response to
 * populateUserList, which appends the parsed Citizen objects to userList and then either builds
 * the RecyclerView (first page) or resubmits the list (later pages). Scrolling near the end makes
 * the endless scroll listener call getFilterResults again, so userList, pagination_number and
 * isRecyclerViewInitialized are shared across every page request. Row taps come back through the
 * FriendRequestListener callbacks and open chat or profile screens.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's listener so row taps are routed back here; refreshRecyclerView passes
 * this activity to the adapter as both context and listener.
 */
public class MainFilterResults extends AppCompatActivity implements CitizensListViewAdapter.FriendRequestListener{

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    /**
     * Preferences singleton read for the user ID, access token, language and dark mode; onCreate
     * must assign it before applyLanguage, which reads from it.
     */
    PrefManager prefManager;
    String selectedNationalityId;
    String selectedcityId;
    String selectedcountryofresidenceId;
    String selectedoccupationId;
    /**
     * Filled from the extras; getFilterResults sends each list only when it is non-empty.
     */
    ArrayList<String> selectedLanguageIDs;
    ArrayList<String> selectedHobbyIDs;
    /**
     * The empty initial list is replaced by the extras value in onCreate, which may be null if
     * that extra is absent.
     */
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    ArrayList<String> selectedSkillsNameList = new ArrayList<>();
    String job_totalExperince;
    boolean currentlyWorkingStatus;
    /**
     * Starts false so the first successful page builds the adapter; refreshRecyclerView sets it
     * true so later pages only resubmit the list.
     */
    boolean isRecyclerViewInitialized;
    int pagination_number = 0;//sent with each request; replaced by the server's paginationNumber
    ArrayList<Citizen> userList = new ArrayList<>();
    Citizen selectedCard;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Records userList's size after each adapter update.
     */
    int oldListSize = 0;
    String age;

    CitizensListViewAdapter citizensListViewAdapter;
    SnackBarUtil snackBarUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the inflated layout and getString results
        // use the selected language.
        applyLanguage();
        // The night mode is chosen before inflating so the layout is created with the matching
        // theme; any value other than "on" gives day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_main_filter_results);
        // Must follow setContentView because it looks up the bound views in the inflated layout,
        // and the request callbacks use those fields.
        ButterKnife.bind(this);
        // Extras are read on every creation, including recreation. Every filter must be present because
        // getFilterResults calls length() or size() on each. The three ID lists need extras, since
        // getStringArrayList has no default.
        {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                selectedNationalityId = extras.getString("user_Nationality","");
                selectedcityId = extras.getString("user_Cityofresidence","");
                selectedcountryofresidenceId = extras.getString("user_Countryofresidence","");
                selectedoccupationId = extras.getString("user_occupationid","");
                selectedLanguageIDs = extras.getStringArrayList("user_Languages");
                selectedHobbyIDs = extras.getStringArrayList("user_hobbies");
                selectedSkillsIDList = extras.getStringArrayList("user_Skilllist");
                currentlyWorkingStatus = extras.getBoolean("currently_working");
                job_totalExperince = extras.getString("job_totalExperince","");
                // Reset before the first request so the first successful response builds the list
                // view instead of resubmitting to a null adapter.
                isRecyclerViewInitialized = false;
                // Fetches the first page with pagination_number 0.
                getFilterResults();
            }
        }


    }
    /**
     * Builds a new SnackBarUtil over the root layout for each message; the message is null when
     * onErrorResponse matched no error type.
     */
    private void displaySnackBarUtil(String errorMessage)
    {
        snackBarUtil= new SnackBarUtil(MainFilterResults.this,constraintlayout,errorMessage);
    }

    /**
     * Sets both the JVM default locale and the resources' configuration, so later string lookups
     * and layouts use the language stored in preferences.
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
     * Bound by ButterKnife to the back arrow; it runs the normal back handling, which closes this
     * screen.
     */
    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked()
    {

        super.onBackPressed();
    }
    /**
     * Called after each page is merged, so the no-results text shows only while userList is still
     * empty.
     */
    public void checkEmptyList(){
        if(userList.size()==0){
            noResultTv.setVisibility(View.VISIBLE);
        }else {
            noResultTv.setVisibility(View.GONE);
        }
    }
    /**
     * Runs first in both the success and the error listener, so the spinner stops and the list
     * shows whatever the outcome.
     */
    public void hideLoader()
    {
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        nearByRecyclerview.setVisibility(View.VISIBLE);
    }
    /**
     * Each filter key goes into the body only when it has a value, so the server sees only the
     * chosen filters plus user ID, page, working flag and language.
     */
    public void getFilterResults(){
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            // Only nationality is trimmed: a value of "  " is left out, whereas a whitespace-only
            // city or occupation would still be sent.
            if(selectedNationalityId.trim().length()!=0){
                jsonBody.put("user_Nationality", selectedNationalityId);
            }
            if(selectedcityId.length()!=0){
                jsonBody.put("user_Cityofresidence", selectedcityId);
            }
            if(selectedcountryofresidenceId.length()!=0){
                jsonBody.put("user_Countryofresidence", selectedcountryofresidenceId);
            }
            if(selectedoccupationId.length()!=0){
                jsonBody.put("user_occupationid", selectedoccupationId);
            }
            if(selectedLanguageIDs.size()>0){
                jsonBody.put("user_Languages", new JSONArray(selectedLanguageIDs));
            }
            if(selectedSkillsIDList.size()>0){
                jsonBody.put("user_Skilllist", new JSONArray(selectedSkillsIDList));
            }
            if(selectedHobbyIDs.size()>0){
                jsonBody.put("user_hobbies", new JSONArray(selectedHobbyIDs));
            }
            // Text that is not numeric, e.g. "3y", fails parseInt, so experince stays 0 and 0 is
            // sent rather than dropping the key.
            if(job_totalExperince.length()!=0){
                int experince = 0;
                try {
                    experince = Integer.parseInt(job_totalExperince);
                } catch (NumberFormatException nfe) {
                    System.out.println("parse value is not valid : " + nfe);
                }
                jsonBody.put("job_totalExperince", experince);
            }

            // 0 on the first call; afterwards it is the paginationNumber returned by the previous
            // response.
            jsonBody.put("pagination_number", pagination_number);
            jsonBody.put("currently_working",currentlyWorkingStatus);

            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers both listeners on the main thread, which is why they can touch views
        // directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/api/cc-filter-search/globalfilter/V4", jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        hideLoader();
                        try {
                            // An "error" key triggers logout, but execution still falls through to
                            // the success check below.
                            if (response.has("error"))
                            {
                                logout();
                            }
                            // getString turns a JSON boolean true into "true" as well, so either
                            // form counts as success; a missing "success" key throws and is caught
                            // below.
                            if(response.getString("success").equals("true"))
                            {
                                populateUserList(response);
                            }else
                            {
                                // A failed response shows the empty state only if nothing was
                                // loaded yet; a failed later page leaves the existing list
                                // visible.
                                if(userList.size()==0)
                                {
                                    nearByRecyclerview.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            // Maps the Volley error subclass to a message. NoConnectionError extends NetworkError,
            // so it takes the first branch; any other type leaves the message null.
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage=getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage=getString(R.string.server_connection);

                } else if (error instanceof AuthFailureError) {
                    errorMessage=getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage=getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage=getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage=getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            // The bearer token is read from preferences each time the request is sent, so it
            // reflects the currently stored token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // An initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getApplicationContext()).
                addToRequestQueue( jsonObjReq);
    }
    public void logout()
    {

    }
    /**
     * Appends one page: pagination_number takes the server's paginationNumber so the next request
     * asks for that page. Any exception (missing key, Gson failure) is caught, keeping the items
     * appended before it.
     */
    public void populateUserList(JSONObject response)
    {
        if (getApplicationContext() == null) {
            return;
        }
        try {
            JSONArray citizensArray = response.getJSONArray("userlist");
            pagination_number = response.getInt("paginationNumber");
            for (int i = 0; i < citizensArray.length(); i++) {
                JSONObject userObject = citizensArray.getJSONObject(i);
                Gson googleJson = new Gson();
                Citizen userModel = googleJson.fromJson(userObject.toString(), Citizen.class);
                userList.add(userModel);
            }
            if (!isRecyclerViewInitialized) {
                refreshRecyclerView();
            } else {
                // Later pages resubmit the same accumulated userList instance, not just the new
                // items.
                citizensListViewAdapter.submitList(userList);
                oldListSize = userList.size();
            }
            checkEmptyList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs once, on the first successful page: it creates the adapter, layout manager and endless
     * scroll listener, then sets the initialized flag.
     */
    private void refreshRecyclerView() {
        citizensListViewAdapter = new CitizensListViewAdapter(MainFilterResults.this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        nearByRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(
                linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount,
                                   RecyclerView view) {
                // More is fetched only when the size is a multiple of 10. With 20 items the next
                // page is requested; with 17 nothing is requested, because a short page is taken
                // as the last.
                if (userList.size() % 10 == 0)
                    getFilterResults();
            }
        };

        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The item views' size does not depend on the adapter contents, letting the RecyclerView
        // skip relayout on content changes.
        nearByRecyclerview.setHasFixedSize(true);
        nearByRecyclerview.setAdapter(citizensListViewAdapter);
        nearByRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = userList.size();
    }

    /**
     * position indexes userList directly, so the adapter's positions must match userList's order.
     * Only "friend" status opens the chat; any other status does nothing.
     */
    @Override
    public void onConnectionClicked(int position, String view) {
        Citizen citizen = userList.get(position);
        selectedCard = userList.get(position);
        System.out.println("userid:"+prefManager.getUserid());
        if(citizen.getFriend_status().equals("friend"))
        {
            Intent intent = new Intent(MainFilterResults.this, ChatActivity.class);
            intent.putExtra("userName",citizen.getUser_Name());
            intent.putExtra("profilepic",citizen.getUser_profilephoto_Url());
            // The chat peer ID is the user ID plus a fixed domain suffix.
            intent.putExtra("friendJID",citizen.getUserID() + "@xmpp.example");
            intent.putExtra("relationstatus",citizen.getRelationshipStatus());
            startActivity(intent);
        }
        else if(citizen.getFriend_status().equals("requestsent"))
        {

        }
    }

    @Override
    public void onprofileImageCllicked(String imageUrl) {

    }

    /**
     * IDs containing the literal substring open nothing; any other ID opens OtherprofileActivity
     * with the row's profile data.
     */
    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {

        if(citizen.getUserID().contains("citizenchatsupport")){
        }else {
            Intent intent = new Intent(MainFilterResults.this, OtherprofileActivity.class);
            intent.putExtra("otherProfileUsedId",citizen.getUserID());
            intent.putExtra("otherProfileFriendstatus",citizen.getFriend_status());
            intent.putExtra("othersUserName",citizen.getUser_Name());
            intent.putExtra("otherProfileImage",citizen.getUser_profilephoto_Url());
            intent.putExtra("otherProfileoccupationname",citizen.getUser_occupationname());
            intent.putExtra("otherProfilecityname",citizen.getCityname());
            intent.putExtra("otherProfileconnectioncount",citizen.getFriendscount());
            // Premium is passed as a boolean derived from the account type mapping, so the profile
            // screen needs no knowledge of the raw value.
            if(AccountType.get(citizen.getAccountType())== AccountType.PREMIUM){
                intent.putExtra("isPremiumUser",true);
            }else {
                intent.putExtra("isPremiumUser",false);
            }
            startActivity(intent);
        }
    }

}
