/*
 * Shows people who match a set of search filters and lets the user act on each result. On first
 * creation the fragment reads the filter criteria from its arguments and POSTs them to a filter
 * endpoint, which is chosen by the signed-in user's type. Each successful page of results is
 * appended to userList, and a fresh copy is submitted to the list adapter. An endless-scroll
 * listener asks for the next page, either by name search or by the original filters depending on
 * whether the search box has text. Typing a name or e-mail starts a new search from page 0. The
 * shared counter pagination_number drives paging: 0 rebuilds the list, each success increments it,
 * and -1 stops further loads. Row callbacks from the adapter open chats or profiles, or change
 * friend status in place.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's FriendRequestListener, so row clicks in the results list come back to
 * onConnectionClicked, onPersonalDetailsClicked and onprofileImageCllicked.
 */
public class MainFilterResultFragment extends Fragment  implements CitizensListViewAdapter.FriendRequestListener {
    PrefManager prefManager;
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    boolean currentlyWorkingStatus;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    /**
     * Filter criteria copied from the fragment arguments in onCreateView. The strings default to
     * "" when their key is absent, which is the value getFilterResults treats as "no filter".
     */
    String selectedNationalityId,selectedcityId,selectedcountryofresidenceId,job_totalExperince,selectedoccupationId;
    /**
     * These come straight from getStringArrayList, which returns null for an absent key.
     * getFilterResults calls size() on each, so callers must supply all three list keys.
     */
    ArrayList<String> selectedLanguageIDs,selectedHobbyIDs;
    ArrayList<String> selectedSkillsIDList = new ArrayList();

    boolean isRecyclerViewInitialized;

    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;

    SnackBarUtil snackBarUtil;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    CitizensListViewAdapter citizensListViewAdapter;
    Citizen selectedCard;

    /*filter options*/
    String age, gender,notificationsrelationstatus;
    boolean setAvailabilitytoWork,setFinancialSupportStaus,setBusinessSupportstatus,setProductSaleStatus;

    /**
     * Next page to request. 0 means the following response replaces the list, and -1 (set when
     * parsing fails) makes onLoadMore do nothing.
     */
    int pagination_number = 0;

    int userlistsize = 0;
    int loadedUserListSize = 0;
    /**
     * Backing list for the adapter, always submitted as a new copy. Row positions reported by the
     * adapter index into it directly.
     */
    ArrayList<Citizen> userList = new ArrayList<>();
    HashMap<String, String> usersHashMap = new HashMap<>();
    int oldListSize = 0;
    private FragmentManager fragmentManager;
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Chooses name search over e-mail search in searchByEmailClicked. It starts true, and no code
     * in this class sets it to false.
     */
    boolean searchByNameEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain every view bound with @BindView below, because ButterKnife.bind
        // fails otherwise.
        View v = inflater.inflate(R.layout.activity_main_filter_results, container, false);

        ButterKnife.bind(this, v);

        prefManager = PrefManager.getInstance();

        // The activity's manager is kept so that backBtnClicked replaces the container that holds
        // this fragment.
        fragmentManager = getActivity().getSupportFragmentManager();


        /*setting up sarch view and text watchers*/
        searchFriends.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                        searchByEmailClicked();
                    return true;
                }
                return false;
            }
        });



        // The fetch runs only on first creation. After a state restore the filter fields are not
        // read again, and no request is made here.
        if (savedInstanceState == null) {
            Bundle b = getArguments();
            if (b != null) {
                selectedNationalityId = b.getString("user_Nationality","");
                selectedcityId = b.getString("user_Cityofresidence","");
                selectedcountryofresidenceId = b.getString("user_Countryofresidence","");
                selectedoccupationId= b.getString("user_occupationid","");
                selectedLanguageIDs=b.getStringArrayList("user_Languages");
                selectedHobbyIDs = b.getStringArrayList("user_hobbies");
                selectedSkillsIDList = b.getStringArrayList("user_Skilllist");
                currentlyWorkingStatus = b.getBoolean("currently_working");
                job_totalExperince = b.getString("job_totalExperince","");
                setAvailabilitytoWork = b.getBoolean("available_towork");
                notificationsrelationstatus = b.getString("relationshipStatus","");
                gender = b.getString("user_Gender",null);
                setFinancialSupportStaus = b.getBoolean("financialSupportStatus");
                setBusinessSupportstatus = b.getBoolean("businessPartnerStatus");
                setProductSaleStatus = b.getBoolean("productSaleStatus");
                isRecyclerViewInitialized = false;
                // This first call goes out with pagination_number 0, so its response builds the
                // adapter and the scroll listener.
                getFilterResults();
            }
        }


        return v;

    }

    /**
     * A new SnackBarUtil is created for each message, anchored to the root constraint layout.
     */
    private void displaySnackBarUtil(final String msg) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, msg);
    }

    /**
     * Shows the empty-results text only when userList holds no items. It is called after each page
     * is submitted.
     */
    public void checkEmptyList() {
        if(userList.size()==0)
            noResultTv.setVisibility(View.VISIBLE);
        else
            noResultTv.setVisibility(View.GONE);
    }
    /**
     * Reveals the list but leaves noResultTv alone, so callers decide separately whether the empty
     * text should show.
     */
    public void hideLoader() {
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        nearByRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the list and the empty text while a request runs, so only the spinner is visible.
     */
    public void showLoader() {
        spinKitView.setVisibility(View.VISIBLE);
        nearByRecyclerview.setVisibility(View.GONE);
        noResultTv.setVisibility(View.GONE);
    }

    /**
     * Builds the filter request body from the fields, then queues a POST. The response is handled
     * asynchronously on the main thread through Volley's listeners.
     */
    public void getFilterResults() {

        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("userID", prefManager.getUserid());

            // Each optional filter is sent only when non-empty, so a blank criterion is left out
            // rather than sent as "". Here the value is trimmed first, so a nationality of spaces
            // is also left out.
            if (selectedNationalityId.trim().length() != 0) {
                jsonBody.put("user_Nationality", selectedNationalityId);
            }
            if (selectedcityId.length() != 0) {
                jsonBody.put("user_Cityofresidence", selectedcityId);
            }
            if (selectedcountryofresidenceId.length() != 0) {
                jsonBody.put("user_Countryofresidence", selectedcountryofresidenceId);
            }
            if (selectedoccupationId.length() != 0) {
                jsonBody.put("user_occupationid", selectedoccupationId);
            }
            if(selectedLanguageIDs.size() > 0) {
                JSONArray jsonArray = new JSONArray(selectedLanguageIDs);
                jsonBody.put("user_Languages", jsonArray);
            }
            if (selectedSkillsIDList.size() > 0) {
                JSONArray jsonArray = new JSONArray(selectedSkillsIDList);
                jsonBody.put("user_Skilllist", jsonArray);
            }
            if (selectedHobbyIDs.size() > 0) {
                JSONArray jsonArray = new JSONArray(selectedHobbyIDs);
                jsonBody.put("user_hobbies", jsonArray);
            }

            // Experience is sent as a number. For example, "5" is sent as 5, while "five" fails to
            // parse and is sent as 0.
            if (job_totalExperince.length() != 0) {
                int job_totalExperinceInt = 0;
                try {
                    job_totalExperinceInt  = Integer.parseInt(job_totalExperince);
                } catch (NumberFormatException e) {
                    System.out.println("parse value is not valid : " + e);
                }
                jsonBody.put("job_totalExperince", job_totalExperinceInt);
            }
            // The page counter travels with every filter request, so repeated calls from the
            // scroll listener ask for successive pages.
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("currently_working", currentlyWorkingStatus);
            jsonBody.put("languageID", prefManager.getLanguageId());
            jsonBody.put("available_towork", setAvailabilitytoWork);
            jsonBody.put("relationshipStatus", notificationsrelationstatus);
            jsonBody.put("user_Gender", gender);
            jsonBody.put("financialSupportStatus", setFinancialSupportStaus);
            jsonBody.put("businessPartnerStatus", setBusinessSupportstatus);
            // A JSONException while building leaves the body with whatever keys were already
            // added, and the request is still sent.
            jsonBody.put("productSaleStatus", setProductSaleStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        // Users of type "USER" go to the individual filter endpoint. Any other type uses the
        // company people-filter endpoint.
        if(prefManager.getUserType().equals("USER")){
            url = "https://api.example/api/cc-filter-search/searchuserlist/V3";
        }

        else{
            url = "https://api.example/api/cc-job/companyPeopleGlobalFilterV2";
        }
        JsonObjectRequest sendHobbiesRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The spinner is hidden before the body is checked, so it disappears on every
                // response, including failures.
                hideLoader();

                try {
                    // An "error" key triggers logout(). Processing then continues and still reads
                    // "success".
                    if (response.has("error")) {
                        logout();
                    }

                    // getString throws if "success" is missing. The catch below then prints the
                    // trace, and no list change or empty text appears.
                    if (response.getString("success").equals("true")) {

                        populateUserList(response);


                    } else {
                        /*show no list data*/
                        if (userList.size() == 0) {
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner is hidden before the detached-fragment check. This is because
                // getString needs an attached activity, while the view calls do not.
                hideLoader();
                if (getActivity() == null) {
                    return;
                }
                String errorMsg=null;
                // Each Volley error subtype is mapped to a user-facing message. Auth failures and
                // lost connections share the connectivity text.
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
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };



        // Sets an initial timeout of 0 ms with one retry and the default backoff multiplier.
        sendHobbiesRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        /*adding volley to request queue and it's automatically processed in background thread.*/
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(sendHobbiesRequest);
    }
    /**
     * Appends one page from the response's "data" array. When the page is the first one, it first
     * rebuilds the adapter and clears the old results.
     */
    public void populateUserList(JSONObject response) {
        // A response can arrive after the fragment has left its activity. In that case the page is
        // dropped and nothing is changed.
        if (getActivity() == null) {
            return;
        }

        try {
            JSONArray usersArray = response.getJSONArray("data");
            // This must run before addAll. refreshRecyclerView records oldListSize and installs a
            // new adapter, and the clear then drops the previous search's rows. For example, with
            // 20 old rows and pagination_number 0, the list ends holding only this page.
            if (pagination_number == 0) {
                refreshRecyclerView();
                userList.clear();
            }

            userList.addAll(CitizensUtil.getCitizensListFromJSONArray(usersArray));
            // Incremented only after a page parses, so the next onLoadMore asks for page 1, then
            // 2, and so on.
            pagination_number++;
            // A new ArrayList is submitted each time so the adapter receives a separate list
            // instance instead of the one being mutated here.
            citizensListViewAdapter.submitList(new ArrayList<>(userList));

            checkEmptyList();
        } catch (Exception e) {
            // Any exception, such as a missing "data" array, sets the counter to -1. This stops
            // endless-scroll loads until a new search resets it to 0.
            pagination_number = -1;
            e.printStackTrace();
        }
    }


    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text fires onTextChanged, which hides the search button and the clear icon
        // again.
        searchFriends.getText().clear();
    }

    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        // The search button and the clear icon both appear only while the box has at least one
        // character.
        if (searchFriends.getText().toString().length() > 0) {
            searchBtn.setVisibility(View.VISIBLE);
        } else {
            searchBtn.setVisibility(View.GONE);
        }
        if (searchFriends.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);

        }
    }

    /*searches by name or by e-mail depending on searchByNameEnabled*/
    @OnClick(R.id.search_btn)
    public void searchByEmailClicked() {
        // Both branches reset the shared paging state before fetching, so the first response
        // rebuilds the list from page 0.
        String searchString = searchFriends.getText().toString();
        if (searchByNameEnabled) {

            // Name search needs at least three characters. For example, "Al" only shows a hint,
            // while "Ali" clears the results, shows the spinner and requests page 0.
            if (searchString.length() >= 3) {
                userList.clear();
                isRecyclerViewInitialized = false;
                loadedUserListSize = 0;
                usersHashMap.clear();
                showLoader();
                pagination_number = 0;
                fetchUserByName(searchString);
            } else if (searchString.length() > 0) {
                displaySnackBarUtil(getString(R.string.please_enter_complete_name));
            } else {
                displaySnackBarUtil(getString(R.string.please_enter_complete_name));
            }
        } else {
            // E-mail search requires text matching VALID_EMAIL_ADDRESS_REGEX. Anything else,
            // including empty text, only shows the hint.
            if (searchString.length() > 0) {
                if (validate(searchString)) {
                    userList.clear();
                    isRecyclerViewInitialized = false;
                    showLoader();
                    loadedUserListSize = 0;
                    usersHashMap.clear();
                    pagination_number = 0;
                    fetchUserByEmail(searchString);
                } else {
                    displaySnackBarUtil(getString(R.string.please_enter_complete_email));
                }
            } else {
                displaySnackBarUtil(getString(R.string.please_enter_complete_email));
            }
        }
    }

    /**
     * Uses find() on an anchored pattern, so the whole string must match.
     */
    public static boolean validate(String userEnteredusername) {
        return VALID_EMAIL_ADDRESS_REGEX.matcher(userEnteredusername).find();
    }

    /**
     * Looks up users by exact e-mail in a single request with no pagination number. The result
     * replaces the list wholesale.
     */
    public void fetchUserByEmail(String filterString) {

        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("userID", prefManager.getUserid());
            jsonParams.put("user_Email", filterString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest sendHobbiesRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-filter-search/searchbymailv2", jsonParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoader();
                try {
                    if (response.has("error")) {
                        logout();
                    }

                    if (response.getString("success").equals("true")) {
                        // The list is cleared again here, so the rows come only from this
                        // response's "userlist" array, each parsed into a Citizen with Gson.
                        userList.clear();
                        JSONArray usersArray = response.getJSONArray("userlist");

                        for (int i = 0; i < usersArray.length(); i++) {
                            JSONObject userObject = usersArray.getJSONObject(i);
                            Citizen citizen = new Gson().fromJson(userObject.toString(), Citizen.class);
                            userList.add(citizen);
                        }
                        // The adapter is rebuilt after the list is filled, so oldListSize records
                        // the new count. pagination_number is not incremented on this path.
                        refreshRecyclerView();
                        citizensListViewAdapter.submitList(new ArrayList<>(userList));


                    } else {
                        /*show no list data*/
                        if (userList.size() == 0) {
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();

                if (getActivity() == null) {
                    return;
                }
                String errorMsg=null;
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
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };


        sendHobbiesRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        /*adding volley to request queue and it's automatically processed in background thread.*/
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(sendHobbiesRequest);
    }

    /**
     * Sends the name and the current page number. The response goes through populateUserList, so
     * name results page the same way filter results do.
     */
    public void fetchUserByName(String filterString) {

        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("userID", prefManager.getUserid());
            jsonParams.put("user_Name", filterString);
            jsonParams.put("paginationNumber", pagination_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        // Uses the same user-type split as getFilterResults: "USER" gets the individual endpoint,
        // and others get the company endpoint.
        if(prefManager.getUserType().equals("USER")){
            url = "https://api.example/api/cc-filter-search/searchbyname/V3";
        }
        else{
            url = "https://api.example/api/cc-job/companyPeopleSearchByNameV2";
        }


        JsonObjectRequest sendHobbiesRequest = new JsonObjectRequest(Request.Method.POST, url, jsonParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoader();
                try {
                    if (response.has("error")) {
                        logout();
                    }

                    if (response.getString("success").equals("true")) {

                        // Page 0 of a name search rebuilds the list, and later pages append to it.
                        populateUserList(response);

                    } else {
                        /*show no list data*/
                        if (userList.size() == 0) {
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                if (getActivity() == null) {
                    return;
                }
                String errorMsg=null;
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
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };


        sendHobbiesRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        /*adding volley to request queue and it's automatically processed in background thread.*/
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(sendHobbiesRequest);
    }

    /**
     * Replaces the adapter, layout manager and scroll listener. Any rows held only by the old
     * adapter disappear until a list is submitted to the new one.
     */
    private void refreshRecyclerView() {

        citizensListViewAdapter = new CitizensListViewAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        nearByRecyclerview.setLayoutManager(layoutManager);
         scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A value of -1 means the last parse failed, so no further pages are requested.
                if (pagination_number == -1)
                    return;
                // The scroll listener decides the next request from the search box. Non-empty text
                // continues a name search, and empty text continues the filter search.
                if (searchFriends.getText().length() > 0) {
                    fetchUserByName(searchFriends.getText().toString());
                } else {
                    getFilterResults();
                }
            }
        };
        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that content changes will not change its own size.
        nearByRecyclerview.setHasFixedSize(true);
        nearByRecyclerview.setAdapter(citizensListViewAdapter);
        nearByRecyclerview.addOnScrollListener(scrollListener);
        // oldListSize is taken at the moment of rebuild. From populateUserList that is before the
        // clear, and from fetchUserByEmail it is after the list is filled.
        isRecyclerViewInitialized = true;
        oldListSize = userList.size();
    }

    @Override
    public void onConnectionClicked(int position, String actionText) {

        Citizen citizen = userList.get(position);
        // The status callbacks below update citizen, the card clicked. position is the row that
        // gets redrawn.
        selectedCard = userList.get(position);
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + citizen.getUserID());
        // The status strings are compared exactly. A status that matches none of the branches does
        // nothing.
        if (citizen.getFriend_status().equals("friend")) {
            Intent mainActivityIntent = new Intent(getContext(), ChatActivity.class);
            mainActivityIntent.putExtra("userName", citizen.getUser_Name());
            mainActivityIntent.putExtra("profilepic", citizen.getUser_profilephoto_Url());
            // The chat is opened with the user's ID joined to a fixed XMPP domain as the friend's
            // JID, along with the name, photo and relationship status.
            mainActivityIntent.putExtra("friendJID", citizen.getUserID() + "@xmpp.example");
            mainActivityIntent.putExtra("relationstatus", citizen.getRelationshipStatus());
            startActivity(mainActivityIntent);
        } else if (citizen.getFriend_status().equals("requestsent")) {

        } else if (citizen.getFriend_status().equals("requestreceived")) {
            // Accepting a received request updates the same Citizen object the adapter holds, then
            // redraws its row as a friend.
            CitizensUtil.acceptFriendRequest(citizen.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() == null)
                        return;
                    displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    citizen.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() == null)
                        return;
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        } else if (citizen.getFriend_status().equals("not friend")) {
            // actionText from the row is passed along with the request. On success the row
            // switches to request-sent.
            CitizensUtil.sendFriendRequest(citizen.getUserID(), actionText, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    citizen.setFriend_status("requestsent");
                    citizensListViewAdapter.notifyItemChanged(position);

                }

                @Override
                public void onError() {
                    if (getActivity() == null)
                        return;
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        }   else if (citizen.getFriend_status().equals("block")) {
            // A successful unblock marks the user as a friend and redraws the row.
            CitizensUtil.unBlockUser(citizen.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    citizen.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);

                }

                @Override
                public void onError() {
                    if (getActivity() == null)
                        return;

                    displaySnackBarUtil("Something Went wrong.Please try again.");

                }
            });
        }

    }

    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {
        // IDs containing the support marker are ignored, so that account has no profile screen.
        if(citizen.getUserID().contains("citizenchatsupport")){
            return;
        }

        Intent mainscreenintent = new Intent(getContext(), OtherprofileActivity.class);
        mainscreenintent.putExtra("otherProfileUsedId", citizen.getUserID());
        mainscreenintent.putExtra("otherProfileFriendstatus", citizen.getFriend_status());
        mainscreenintent.putExtra("othersUserName", citizen.getUser_Name());
        mainscreenintent.putExtra("otherProfileImage", citizen.getUser_profilephoto_Url());
        mainscreenintent.putExtra("otherProfileoccupationname", citizen.getUser_occupationname());
        mainscreenintent.putExtra("otherProfilecityname", citizen.getCityname());
        mainscreenintent.putExtra("otherProfileconnectioncount", citizen.getFriendscount());


        // isPremiumUser is true only when the account type resolves to PREMIUM. Every other type,
        // including an unrecognized one, sends false.
        if(AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM)
            mainscreenintent.putExtra("isPremiumUser", true);
        else
            mainscreenintent.putExtra("isPremiumUser", false);
        startActivity(mainscreenintent);
    }

    @Override
    public void onprofileImageCllicked(String profileUrl) {

    }


    /**
     * Shows an image full screen in a cancelable dialog, so Back or the close button dismisses it.
     * Glide shows the launcher icon until the URL loads.
     */
    private void loadPhoto(String imageUrl) {
        Dialog builder = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCancelable(true);
        builder.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton close_btn = builder.findViewById(R.id.close_btn);
        TouchImageView image = builder.findViewById(R.id.fullimage);
        GlideApp.with(this)
                .load(imageUrl)
                .placeholder(getResources().getDrawable(R.mipmap.ic_launcher))
                .into(image);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    @OnClick(R.id.backbtn_img)
    public void backBtnClicked(){
        MainFilterFragment mainFilterFragment = new MainFilterFragment();
        // The transaction is committed without being added to the back stack, so Back does not
        // return to these results.
        fragmentManager.beginTransaction().replace(R.id.mainfiltercontainer, mainFilterFragment, "PostJobFragment").commit();
    }
    public void logout(){}
}
