/*
 * Shows a paged list of other users and fetches it with Volley from one of three kinds of
 * endpoint. One is a default list, one is a filter search built from country, city, occupation and
 * hobby choices, and one is a name search driven by a debounced text field. Every success handler
 * passes the response to populateUserList, which appends to userList and advances
 * pagination_number. The handler then hands the adapter a copy of userList. The isFromSearchInput
 * and isFromSearchButton flags decide which request the endless-scroll listener makes for the next
 * page. Dialog choices come back through the RegistrationListener callbacks, and card taps come
 * back through the adapter's FriendRequestListener.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.interfaces.IFragmentVisibility;
import com.alranix.citizenchat.interfaces.INavigationTabClickListener;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for adapter card actions, dialog selections and tab visibility; of the
 * selection callbacks, only country, city, occupation and hobbies do anything here, and the rest
 * have empty bodies.
 */
public class GlobalSearchFragment extends Fragment implements CitizensListViewAdapter.FriendRequestListener, RegistrationListener, IFragmentVisibility, INavigationTabClickListener {

    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.results_layout)
    ConstraintLayout constraint_results_layout;
    @BindView(R.id.constraint_filter)
    ConstraintLayout constraint_filter;
    @BindView(R.id.constraint_search)
    ConstraintLayout constraint_search;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.search_people)
    EditText searchFriends;
    /**
     * Replaced by a new SnackBarUtil each time displaySnackBarUtil runs.
     */
    SnackBarUtil snackBarUtil;
    boolean currentlyWorkingStatus;
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    CitizensListViewAdapter citizensListViewAdapter;
    Citizen selectedCard;
    private PrefManager prefManager;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    View view;
    @BindView(R.id.globalFilterContainer)
    ConstraintLayout globalFilterContainer;
    @BindView(R.id.ed_city)
    TextView ed_city;
    @BindView(R.id.ed_country)
    TextView ed_country;
    @BindView(R.id.ed_hobby)
    TextView ed_hobby;
    @BindView(R.id.ed_occupation)
    TextView ed_occupation;

    /**
     * The city, country and occupation ids go into the filter request only when non-null and
     * non-empty; clearall nulls the ids but leaves the stored names.
     */
    String selectedcityName;
    String selectedcityId;
    String selectedcountryofresidenceId;
    String selectedcountryofresidenceName;
    private FragmentManager fragmentManager;
    ArrayList<String> selectedHobbyNames;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    String Occupations, Countries, Cities;
    String selectedNationalityId;
    String selectedoccupationId;
    String selectedoccupationName;
    String job_totalExperince;
    /**
     * Once true, neither onTabClicked nor onFragmentVisibility requests the default list again;
     * the call to onTabClicked in onCreateView sets it on first creation.
     */
    boolean isVisibleToUser = false;
    /**
     * Number of the next page to request; 0 makes populateUserList start fresh lists, and -1, set
     * when the response has no usable data array, stops onLoadMore from requesting more.
     */
    int pagination_number = 0;
    int userlistsize = 0;
    int loadedUserListSize = 0;
    int oldListSize = 0;
    /**
     * Gates all name-search handling in onSearchInputChanged; nothing shown assigns it other than
     * this initializer.
     */
    boolean searchByNameEnabled = true;
    ArrayList<String> selectedLanguageIDs;
    /**
     * Replaced by a fresh list in onCreateView; hobbiesClicked clears and refills the list in
     * place, and HobbiesDialog receives this same list object.
     */
    ArrayList<String> selectedHobbyIDs = new ArrayList<>();
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();

    /**
     * Results of every page loaded so far in the current mode; populateUserList swaps in a new
     * list object on page 0, so keep no reference to an older one.
     */
    ArrayList<Citizen> userList = new ArrayList<>();
    /**
     * Filled with the first three citizens of page 0, and only when that page has at least three;
     * otherwise it stays empty.
     */
    ArrayList<Citizen> firstPageList = new ArrayList<>();

    HashMap<String,String> usersHashMap = new HashMap<>();
    /**
     * Every shown assignment keeps at most one of these two flags true; both false means the
     * default list is being paged.
     */
    boolean isFromSearchInput = false;
    boolean isFromSearchButton = false;
    /**
     * Raised only around programmatic setText calls so the TextWatcher cancels any pending search
     * without scheduling a new one.
     */
    boolean ignoreSearchTextChange = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_global_search, container, false);
        // Used by filterClicked to swap the activity's frameLayout container; getActivity() is
        // non-null while the view is being created.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Must run before any @BindView field is touched, since every following line uses bound
        // views.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        // Puts the search icon at the end side of the field, which adapts to right-to-left
        // layouts.
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(), R.drawable.ic_search_blue), null);
        selectedNationalityId = prefManager.getSelectedNationalityID();
        selectedcountryofresidenceId = prefManager.getSelectedCountryID();
        selectedcountryofresidenceName = prefManager.getSelectedCountryName();
        Occupations = prefManager.getOccupationName();
        Countries = prefManager.getSelectedCountryName();
        // The stored country name can be the literal text "null", which is not displayed;
        // clearall, called a few lines below, resets this text and the country id read above.
        if(!"null".equals(Countries)){
            ed_country.setText(prefManager.getSelectedCountryName());
        }
        // Each view creation starts with empty selection lists, even when the fragment instance is
        // reused.
        selectedLanguageIDs = new ArrayList<>();
        selectedHobbyIDs = new ArrayList<>();
        selectedHobbyNames = new ArrayList<>();
        selectedSkillsIDList = new ArrayList<>();


        currentlyWorkingStatus = false;
        job_totalExperince = "";
        isRecyclerViewInitialized = false;
        // Resets filter fields and results first, so refreshRecyclerView builds an adapter over an
        // empty list before any response arrives.
        clearall();
        refreshRecyclerView();
        searchFriends.addTextChangedListener(new TextWatcher() {
            // One Timer per watcher, replaced on every edit because a cancelled java.util.Timer
            // cannot schedule new tasks.
            private Timer timer = new Timer();
            private final long DELAY = 500; // Milliseconds

            @Override
            public void afterTextChanged(final Editable editable) {
                // Debounce: search only after typing has paused
                timer.cancel();
                timer = new Timer();
                // The old timer is already cancelled at this point, so a search pending from
                // earlier typing is also dropped. Example: typing "ann" quickly cancels twice, and
                // only one search runs 500 ms after the last letter.
                if (ignoreSearchTextChange) {
                    return;
                }
                timer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       // Runs on the timer's own thread; onSearchInputChanged
                                       // moves the work to the UI thread.
                                       onSearchInputChanged();
                                   }
                               },
                        DELAY
                );
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Pull-to-refresh returns to the default list from scratch: both mode flags are cleared so
        // later onLoadMore calls page the default list. Setting pagination_number to 0 makes the
        // response rebuild userList.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                noResultTv.setVisibility(View.GONE);
                userList.clear();
                // setText here schedules no search of its own; the default list is requested
                // below.
                ignoreSearchTextChange = true;
                searchFriends.setText("");
                ignoreSearchTextChange = false;
                isFromSearchInput = false;
                isFromSearchButton = false;
                loadedUserListSize = 0;
                usersHashMap.clear();
                // Hides the list and the no-results label until a response or error calls
                // hideLoader.
                showLoader();
                pagination_number = 0;
                // Also drops the country, city, occupation and hobby selections, so a refresh
                // always shows the unfiltered list.
                clearall();
                getDefaultList();

            }
        });


        // On first creation, isVisibleToUser is false, so this starts the first default-list
        // request.
        onTabClicked();


        return view;
    }

    /**
     * Anchors each message on globalFilterContainer; the asynchronous callers check getActivity()
     * first, because the callback may run after the fragment has detached.
     */
    private void displaySnackBarUtil(String errormessage) {
        snackBarUtil = new SnackBarUtil(getActivity(), globalFilterContainer, errormessage);
    }


    /**
     * Chooses the no-results label from the size of userList alone, then hides the load-more
     * progress bar shown by onLoadMore.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Every response and error path of the three requests calls this; it also ends the
     * swipe-refresh spinner.
     */
    public void hideLoader() {

        swipeRefreshLayout.setRefreshing(false);
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        nearByRecyclerview.setVisibility(View.VISIBLE);
    }

    public void showLoader() {
        spinKitView.setVisibility(View.VISIBLE);
        nearByRecyclerview.setVisibility(View.GONE);
        noResultTv.setVisibility(View.GONE);
    }

    /**
     * GET request that carries the user id and the current pagination_number in the query string;
     * the response is appended to whatever userList already holds unless the page is 0.
     */
    public void getDefaultList() {

        String serviceUrl = "https://backend.example/api/cc-filter-search/defaultglobalsearchpage/v4?userID=" + prefManager.getUserid() + "&paginationNumber=" + pagination_number;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, serviceUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                swipeRefreshLayout.setRefreshing(false);
                hideLoader();
                // Runs before the success flag is checked, so a response with success other than
                // "true" that still has a data array is appended and advances the page, though the
                // adapter is not updated.
                populateUserList(jsonObject);
                try {
                    // A missing "success" key throws JSONException, which is only printed; the
                    // list stays as it was but visible, since hideLoader already ran.
                    if (jsonObject.getString("success").equals("true")) {
                        // populateUserList has already advanced pagination_number, so 1 here
                        // means page 0 was just parsed. That first response rebuilds the list;
                        // every page shows the whole userList. Example: a first page of 10
                        // citizens leaves userList with 10 and firstPageList with 3, and the list
                        // shows 10.
                        if (pagination_number == 1) {
                            refreshRecyclerView();
                            citizensListViewAdapter.submitList(new ArrayList<>(userList));
                        } else {
                            citizensListViewAdapter.submitList(new ArrayList<>(userList));
                        }
                        checkEmptyList();
                    } else {
                        // On failure, the list is hidden only when nothing is loaded; pages
                        // already shown stay on screen.
                        if (userList.size() == 0) {
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.VISIBLE);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors only restore the list view; userList and pagination_number are left
                // unchanged.
                hideLoader();
            }
        }) {

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject jsonObject = new JSONObject(jsonString);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Arguments are an initial timeout of 0 ms, at most one retry, and a backoff multiplier of
        // 1; the same policy is set on all three requests.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }


    /**
     * POST whose JSON body always has userID, paginationNumber and languageID, plus any filter
     * that is set. Example: country chosen, no city or occupation, two hobbies, so the body gets
     * user_Countryofresidence and a two-element user_hobbies array.
     */
    public void getFilterResults() {

        JSONObject object = new JSONObject();
        try{
            object.put("userID",prefManager.getUserid());
            if(selectedcountryofresidenceId!=null && selectedcountryofresidenceId.length()!=0){
                object.put("user_Countryofresidence",selectedcountryofresidenceId);
            }
            if(selectedcityId!=null && selectedcityId.length()!=0){
                object.put("user_Cityofresidence",selectedcityId);
            }
            if(selectedoccupationId!=null && selectedoccupationId.length()!=0){
                object.put("user_occupationid",selectedoccupationId);
            }
            if(selectedHobbyIDs.size()>0){
                object.put("user_hobbies", new JSONArray(selectedHobbyIDs));
            }
            object.put("paginationNumber",pagination_number);
            object.put("languageID",prefManager.getLanguageId());
        }catch (JSONException je){
            je.printStackTrace();
        }

        Log.e("INPUT", object.toString());

        // A user type of exactly "USER" gets the user search endpoint; any other type gets the
        // company endpoint.
        String url = prefManager.getUserType().equals("USER")?"https://backend.example/api/cc-filter-search/searchuserlist/V3":"https://backend.example/api/cc-job/companyPeopleGlobalFilterV2";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url,object,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                hideLoader();
                populateUserList(jsonObject);
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        // A value of 1 means page 0 was just parsed, so the adapter and scroll
                        // listener are rebuilt before the first page is shown.
                        if (pagination_number==1){
                            refreshRecyclerView();
                        }
                        // A copy is passed, so later changes to userList do
                        // not alter the list the adapter holds.
                        citizensListViewAdapter.submitList(new ArrayList<>(userList));
                        checkEmptyList();
                    }else{
                        if (userList.size() == 0) {
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.VISIBLE);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideLoader();
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject jsonObject = new JSONObject(jsonString);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    // Called from onResponse; a pagination_number of -1 means no further pages
    public void populateUserList(JSONObject jsonObject) {

        if (getActivity() != null) {
            try {
                JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                if (dataJSONArray == null) {
                    pagination_number = -1;
                    return;
                }
                // New list objects are used, so copies already handed to the adapter keep their
                // contents.
                if (pagination_number == 0 || pagination_number == -1) {
                    userList = new ArrayList<>();
                    firstPageList = new ArrayList<>();
                }

                List<Citizen> citizensListFromJSONArray = CitizensUtil.getCitizensListFromJSONArray(dataJSONArray);

                userList.addAll(citizensListFromJSONArray);

                if (pagination_number == 0) {
                    if (citizensListFromJSONArray.size() >= 3) {
                        firstPageList.addAll(citizensListFromJSONArray.subList(0, 3));
                    }
                }

                // Advanced here, before the response handlers check it, so they see the number of
                // the next page to request. Example: after page 0 is parsed it holds 1.
                pagination_number = pagination_number + 1;

            } catch (Exception e) {
                pagination_number = -1;
                e.printStackTrace();
            }
        }
    }

    boolean isRecyclerViewInitialized;

    /**
     * Each call builds a new adapter, layout manager and endless-scroll listener and sets
     * oldListSize from userList; the response handlers call it when page 0 arrives.
     */
    private void refreshRecyclerView() {
        citizensListViewAdapter = new CitizensListViewAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        nearByRecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);

                if (pagination_number != -1) {
                    if (isFromSearchInput) {
                        fetchUserByName(searchFriends.getText().toString(), pagination_number);
                    } else if(isFromSearchButton)  {
                        getFilterResults();
                    } else {
                        getDefaultList();
                    }
                }

            }
        };

        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        nearByRecyclerview.setAdapter(citizensListViewAdapter);
        nearByRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = userList.size();
    }

    /**
     * The position is used as an index into userList. The card's friend status picks the action:
     * "friend" opens chat, "requestsent" does nothing, "requestreceived" accepts, "not friend"
     * sends a request with the message, "block" unblocks, and any other value does nothing.
     */
    @Override
    public void onConnectionClicked(final int position, String message) {

        final Citizen citizen = userList.get(position);
        selectedCard = userList.get(position);
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + citizen.getUserID());
        if (citizen.getFriend_status().equals("friend")) {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("userName", citizen.getUser_Name());
            intent.putExtra("profilepic", citizen.getUser_profilephoto_Url());
            // The chat identifier is the user id followed by a fixed domain suffix.
            intent.putExtra("friendJID", citizen.getUserID() + "@xmpp.example");
            intent.putExtra("relationstatus", citizen.getRelationshipStatus());
            startActivity(intent);
        } else if (citizen.getFriend_status().equals("requestsent")) {
            // Request already sent; nothing to do

        } else if (citizen.getFriend_status().equals("requestreceived")) {

            CitizensUtil.acceptFriendRequest(citizen.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null)
                        displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    // The callbacks update the card clicked and redraw the row at the captured
                    // position.
                    citizen.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null)
                        displaySnackBarUtil("Something Went wrong.Please try again.");

                }
            });

        } else if (citizen.getFriend_status().equals("not friend")) {
            // The adapter was given a shallow copy of userList, so it holds the same Citizen
            // objects; changing the status here and notifying the position redraws that card with
            // the new state.
            CitizensUtil.sendFriendRequest(citizen.getUserID(), message, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    citizen.setFriend_status("requestsent");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null)
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });

        } else if (citizen.getFriend_status().equals("block")) {
            CitizensUtil.unBlockUser(citizen.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // A successful unblock marks the card as "friend", not "not friend".
                    citizen.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null)
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        }
    }

    @Override
    public void onprofileImageCllicked(String imagePath) {

    }

    public void logout() {

    }

    /**
     * Users whose id contains the fixed support marker open nothing; everyone else opens the
     * profile screen with the card's fields passed as extras.
     */
    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {

        if (!citizen.getUserID().contains("citizenchatsupport")) {
            Intent othersProfileIntent = new Intent(getContext(), OtherprofileActivity.class);
            othersProfileIntent.putExtra("otherProfileUsedId", citizen.getUserID());
            othersProfileIntent.putExtra("otherProfileFriendstatus", citizen.getFriend_status());
            othersProfileIntent.putExtra("othersUserName", citizen.getUser_Name());
            othersProfileIntent.putExtra("otherProfileImage", citizen.getUser_profilephoto_Url());
            othersProfileIntent.putExtra("otherProfileoccupationname", citizen.getUser_occupationname());
            othersProfileIntent.putExtra("otherProfilecityname", citizen.getCityname());
            othersProfileIntent.putExtra("otherProfileconnectioncount", citizen.getFriendscount());

            // Only an account type that AccountType.get maps to PREMIUM sets the premium flag to
            // true.
            if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM)
                othersProfileIntent.putExtra("isPremiumUser", true);
            else
                othersProfileIntent.putExtra("isPremiumUser", false);

            startActivity(othersProfileIntent);
        }


    }


    /**
     * The dialog receives the current country id, and the user's pick returns through
     * countryofresidenceNextClicked; the window background is made transparent after show().
     */
    @OnClick(R.id.constraint_country)
    public void countryConstraint() {
        CountryofresidenceDialog countryofresidenceDialog = new CountryofresidenceDialog(getActivity(), this, selectedcountryofresidenceId);
        countryofresidenceDialog.show();
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @OnClick(R.id.rl_city_residence)
    public void cityResidenceClicked() {
        // A city list needs a country id, so after clearall the user must pick a country again
        // before choosing a city.
        if (selectedcountryofresidenceId != null) {
            CityListDialog cityListDialog = new CityListDialog(getActivity(), this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getActivity().getResources().getString(R.string.Please_Select_Country_of_residence));
        }
    }

    @OnClick(R.id.ll_occupation)
    public void occupationLayoutClicked() {

        OccupationListDialog occupationListDialog = new OccupationListDialog(getActivity(), this, false, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @OnClick(R.id.ll_hobby)
    public void hobbyLayoutClicked() {

        // The dialog gets the live selectedHobbyIDs list, and its result returns through
        // hobbiesClicked.
        HobbiesDialog hobbyAlertDialog = new HobbiesDialog(getActivity(), this, selectedHobbyIDs, true);
        hobbyAlertDialog.show();
        hobbyAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.constraint_search)
    public void searchClicked() {
        // The check on the four filter texts decides between the hint popup and a new filter
        // search.
        if (ed_country.getText().equals("")&&ed_city.getText().equals("")&&ed_occupation.getText().equals("")&&ed_hobby.getText().equals("")){
            openPopup();

        } else {
        // Starts a fresh filter search: the list is emptied, and pagination_number is set to 0 so
        // the response rebuilds the adapter. The button flag makes later onLoadMore calls page the
        // filter endpoint.
        userList.clear();

        isRecyclerViewInitialized = false;
        loadedUserListSize = 0;
        usersHashMap.clear();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the fragment view's window token.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        showLoader();
        pagination_number = 0;

        isFromSearchButton = true;
        isFromSearchInput = false;
        getFilterResults();
      }

    }


    @Override
    public void cityNextClicked(City city) {
        // Every selection callback immediately runs searchClicked, so picking a value starts a new
        // filter search with all current selections.
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        ed_city.setText(selectedcityName);
        ed_city.setError(null);
        searchClicked();
    }


    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {
        selectedHobbyNames.clear();
        selectedHobbyIDs.clear();
        // Names and ids are added in the same order, so index i of each list refers to the same
        // hobby.
        for (HobbyName hobbyName : hobbyNames) {
            selectedHobbyNames.add(hobbyName.getHobbiename());
            selectedHobbyIDs.add(hobbyName.getHobbieID());
        }

        if (selectedHobbyNames.size() > 0) {
            StringBuilder languageStringBuilder = new StringBuilder();
            for (String languageName : selectedHobbyNames) {
                languageStringBuilder.append(languageName);
                languageStringBuilder.append(" , ");
            }
            // Trims the last two characters of the final " , " separator. Example: Chess and Golf
            // build "Chess , Golf , ", which shows as "Chess , Golf " with one trailing space.
            ed_hobby.setText(languageStringBuilder.substring(0, languageStringBuilder.length() - 2));

        } else {
            ed_hobby.setText("");
        }
        ed_hobby.setError(null);
        searchClicked();
    }


    @Override
    public void occupationNextClicked(Occupation occupation) {
        selectedoccupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        ed_occupation.setText(selectedoccupationName);
        ed_occupation.setError(null);
        searchClicked();
    }

    /**
     * These selection callbacks have empty bodies, so such choices neither change state nor start
     * a search.
     */
    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName country) {
        selectedcountryofresidenceId = country.getCountryID();
        selectedcountryofresidenceName = country.getCountryname();
        ed_country.setText(selectedcountryofresidenceName);
        ed_country.setError(null);
        searchClicked();
    }


    @Override
    public void AnualincomeNextClicked(Anualincome annualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }


    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }


    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }

    /**
     * Shown when a search is requested with no filter set; OK only closes the dialog.
     */
    public void openPopup() {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.search_string))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Called on the debounce timer's thread, so all view work is posted to the UI thread, and a
     * detached fragment is skipped. Example: "an" shows the "enter complete name" message, "ann"
     * starts a name search at page 0, and clearing the field reloads the default list.
     */
    public void onSearchInputChanged() {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String userSearchString = searchFriends.getText().toString();

                if (searchByNameEnabled) {
                    // Any typed text hides the filter panel; an empty field shows it again.
                    if (userSearchString.length() > 0)
                        constraint_filter.setVisibility(View.GONE);
                    else
                        constraint_filter.setVisibility(View.VISIBLE);

                    if (userSearchString.length() >= 3) {
                        isFromSearchInput = true;
                        isFromSearchButton = false;
                        userList.clear();
                        isRecyclerViewInitialized = false;
                        loadedUserListSize = 0;
                        usersHashMap.clear();

                        showLoader();
                        pagination_number = 0;
                        fetchUserByName(userSearchString, pagination_number);
                    } else if (userSearchString.length() == 0) {
                        noResultTv.setVisibility(View.GONE);
                        userList.clear();
                        isFromSearchInput = false;
                        isFromSearchButton = false;
                        loadedUserListSize = 0;
                        usersHashMap.clear();

                        showLoader();
                        pagination_number = 0;
                        getDefaultList();
                    } else if (userSearchString.length() > 0)
                        displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                }
            }
        });
    }

    /**
     * pageNo is the value passed in at call time and is checked only in onResponse, while the body
     * takes pagination_number. Once onResponse has called populateUserList, pagination_number is
     * one more than pageNo unless parsing failed.
     */
    public void fetchUserByName(String userSearchString, final int pageNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Name", userSearchString);
            // The body uses the field, not pageNo.
            jsonObject.put("paginationNumber", pagination_number);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "";

        // A user type of exactly "USER" gets the user name-search endpoint; any other type gets
        // the company one.
        if (prefManager.getUserType().equals("USER") ){
            url = "https://backend.example/api/cc-filter-search/searchbyname/V3";
        }else {
            url = "https://backend.example/api/cc-job/companyPeopleSearchByNameV2";
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoader();
                populateUserList(response);
                try {
                    // A response carrying an "error" key calls logout(), whose body here is empty;
                    // processing then continues.
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        // Builds the adapter if none exists; page 0 then rebuilds it anyway and
                        // scrolls to the top, so a new name search starts at the first result.
                        if (citizensListViewAdapter == null) {
                            refreshRecyclerView();
                        }
                        if (pageNo == 0) {
                            refreshRecyclerView();
                            nearByRecyclerview.scrollToPosition(0);

                        }
                        citizensListViewAdapter.submitList(new ArrayList<>(userList));
                        checkEmptyList();
                    } else {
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
            public void onErrorResponse(VolleyError volleyError) {
                hideLoader();
                if (getActivity() == null)
                    return;

                String message = null;

                // The checks run in order; NoConnectionError is a NetworkError subclass in Volley,
                // so it gets the first message. Error types that match none of these pass a null
                // message to displaySnackBarUtil.
                if (volleyError instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (volleyError instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (volleyError instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(message);
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject jsonObject = new JSONObject(jsonString);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // Queued with the activity's application context; an earlier null check has already
        // returned if the fragment is detached.
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Replaces the frameLayout container with MainFilterFragment under the
     * "MainFilterResultFragment" tag, without adding a back stack entry.
     */
    @OnClick(R.id.constraint_advfilter)
    public void filterClicked() {
        MainFilterFragment mainFilterFragment = new MainFilterFragment();
        Bundle args = new Bundle();
        args.putString("userID", prefManager.getUserid());
        fragmentManager.beginTransaction()
                .replace(R.id.frameLayout, mainFilterFragment, "MainFilterResultFragment")
                .commit();
    }

    /**
     * Bound to the clear button and also called from onCreateView and onRefresh. It resets filter
     * ids, texts and results, but keeps the stored selected names, pagination_number and the mode
     * flags. An existing adapter is given an empty list.
     */
    @OnClick(R.id.clear_all)
    public void clearall() {
        ed_city.setText(null);
        ed_country.setText(null);
        ed_occupation.setText(null);
        selectedcityId = null;
        selectedcountryofresidenceId = null;
        selectedoccupationId = null;
        ed_hobby.setText(null);
        selectedHobbyIDs.clear();
        isRecyclerViewInitialized = false;
        loadedUserListSize = 0;
        usersHashMap.clear();
        userList.clear();
        if (citizensListViewAdapter != null) {
            citizensListViewAdapter.submitList(new ArrayList<>());
        }
    }

    @Override
    public void onFragmentVisibility(String name) {
        // Only the "GLOBAL" name triggers anything, and it loads the default list just once per
        // fragment instance.
        if (name.equals("GLOBAL")) {
            if (!isVisibleToUser) {
                Log.e("GLOBAL_FRAGMENT", "LOADING");
                showLoader();
                getDefaultList();
            }
            isVisibleToUser = true;
        }
    }

    @Override
    public void onTabClicked() {
        // Shares the isVisibleToUser guard with onFragmentVisibility, so whichever runs first does
        // the single initial load.
        if (!isVisibleToUser) {
            Log.e("GLOBAL_FRAGMENT", "LOADING");
            showLoader();
            getDefaultList();
        }
        isVisibleToUser = true;
    }

}
