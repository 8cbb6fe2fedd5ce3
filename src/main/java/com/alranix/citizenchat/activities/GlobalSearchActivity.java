/*
 * Shows a paged list of citizens from one of three server searches: a default list, a name search
 * driven by a debounced text box, and a filter search by country, city, occupation and hobbies
 * chosen in dialogs. Each response goes through populateUserList, which appends to userList and
 * advances pagination_number, and the adapter then receives a copy of the whole list. The flags
 * isFromSearchInput and isFromSearchButton decide which request the endless scroll listener
 * repeats for the next page, and each new search first resets the list and the page counter to 0.
 * A card's connection button opens a chat or sends, accepts or unblocks a friendship, then redraws
 * that card in place.
 */
package com.alranix.citizenchat.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.fragments.MainFilterFragment;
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
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the card callbacks of CitizensListViewAdapter, the pick callbacks of the selection
 * dialogs through RegistrationListener, and the visibility and tab callbacks; several of the
 * dialog callbacks have empty bodies here.
 */
public class GlobalSearchActivity extends AppCompatActivity implements CitizensListViewAdapter.FriendRequestListener, RegistrationListener, IFragmentVisibility, INavigationTabClickListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate, which runs after setContentView,
     * so nothing may touch them earlier.
     */
    @BindView(R.id.constraint_search)
    ConstraintLayout constraint_search;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.constraint_filter)
    ConstraintLayout constraint_filter;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.results_layout)
    ConstraintLayout constraint_results_layout;
    @BindView(R.id.ed_occupation)
    TextView ed_occupation;
    @BindView(R.id.ed_country)
    TextView ed_country;
    @BindView(R.id.ed_city)
    TextView ed_city;
    @BindView(R.id.ed_hobby)
    TextView ed_hobby;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.globalFilterContainer)
    ConstraintLayout globalFilterContainer;
    /**
     * Replaced by a new instance each time refreshRecyclerView runs; it stays null until the first
     * response or refresh builds it.
     */
    CitizensListViewAdapter citizensListViewAdapter;
    String job_totalExperince;
    /**
     * isVisibleToUser makes the first tab click or GLOBAL visibility event load the default list,
     * and later events do not reload it.
     */
    boolean isRecyclerViewInitialized,isVisibleToUser=false;
    /**
     * pagination_number is the next page to request: 0 before the first page, raised by one after
     * each parsed page, and -1 after a parse failure, which stops onLoadMore from requesting more.
     */
    int pagination_number = 0, userlistsize = 0, loadedUserListSize = 0, oldListSize = 0;
    boolean searchByNameEnabled = true;
    private FragmentManager fragmentManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    String selectedcountryofresidenceName, selectedcityName, selectedoccupationName;
    ArrayList<String> selectedLanguageIDs;
    /**
     * Hobby ids go into the filter request as a JSON array; the names only build the text shown in
     * ed_hobby.
     */
    ArrayList<String> selectedHobbyNames, selectedHobbyIDs = new ArrayList<>();
    String selectedNationalityId, selectedcountryofresidenceId, selectedcityId;
    String selectedoccupationId, Countries, Cities, Occupations;
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    /**
     * Holds every page loaded for the current search, in arrival order; the adapter always gets a
     * copy of it, never this list.
     */
    ArrayList<Citizen> userList = new ArrayList<>();
    /**
     * Takes the first three citizens of page 0 when that page has at least three; rebuilt together
     * with userList when a new search starts.
     */
    ArrayList<Citizen> firstPageList = new ArrayList<>();
    HashMap<String, String> usersHashMap = new HashMap<>();
    private PrefManager prefManager;
    /**
     * Search mode for paging: name search if isFromSearchInput, filter search if
     * isFromSearchButton, otherwise the default list. At most one is set, since every place that
     * sets one clears the other.
     */
    boolean isFromSearchInput = false, isFromSearchButton = false;
    /**
     * Raised around programmatic setText calls so the TextWatcher does not schedule a name search
     * for them.
     */
    boolean ignoreSearchTextChange = false;
    SnackBarUtil snackBarUtil;
    /**
     * Card last used by onConnectionClicked.
     */
    Citizen selectedCard;
    boolean currentlyWorkingStatus;

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * the app's resource configuration, so later getString calls use that language.
     */
    public void applyLanguage() {
        String languageToLoad = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }


    /**
     * Startup order: inflate and bind views, read preferences, apply language and night mode,
     * reset the filters, build an empty list, attach the search box listener and pull-to-refresh,
     * then load the first page through onTabClicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_global_search);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        // setDefaultNightMode is app-wide, so this choice also applies to other AppCompat screens.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }


        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_search_blue), null);

        // clearall runs after these reads, so it empties the country text and id set here; the
        // nationality id and the country name survive it.
        selectedNationalityId = prefManager.getSelectedNationalityID();
        selectedcountryofresidenceId = prefManager.getSelectedCountryID();
        selectedcountryofresidenceName = prefManager.getSelectedCountryName();
        Occupations = prefManager.getOccupationName();
        Countries = prefManager.getSelectedCountryName();

        // The stored country name is shown only when it is not the literal text "null".
        if (!"null".equals(Countries)) {
            ed_country.setText(prefManager.getSelectedCountryName());
        }
        selectedLanguageIDs = new ArrayList<>();
        selectedHobbyIDs = new ArrayList<>();
        selectedHobbyNames = new ArrayList<>();
        selectedSkillsIDList = new ArrayList<>();
        currentlyWorkingStatus = false;

        job_totalExperince = "";
        isRecyclerViewInitialized = false;
        clearall();
        // Creates the adapter and scroll listener before any data arrives, so onLoadMore and
        // submitList have a target.
        refreshRecyclerView();
        // Debounces typing: each edit cancels the pending timer and starts a new one, so only the
        // edit followed by 500 ms of quiet runs onSearchInputChanged. Typing "ann" quickly gives
        // one search, not three.
        searchFriends.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cancelled Timer cannot schedule again, so a fresh one is created after each
                // cancel.
                timer.cancel();
                timer = new Timer();
                // Returns after the cancel, so a programmatic setText also drops a search already
                // queued from earlier typing.
                if (ignoreSearchTextChange) {
                    return;
                }
                // The task runs on the Timer's background thread; onSearchInputChanged moves its
                // work onto the UI thread.
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                onSearchInputChanged();
                            }
                        },
                        DELAY
                );
            }
        });
        // Pull-to-refresh drops any name search or filter and reloads page 0 of the default list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                noResultTv.setVisibility(View.GONE);
                userList.clear();
                // Setting the text here schedules no search of its own; the default list is
                // requested below.
                ignoreSearchTextChange = true;
                searchFriends.setText("");
                ignoreSearchTextChange = false;
                isFromSearchInput = false;
                isFromSearchButton = false;
                loadedUserListSize = 0;
                usersHashMap.clear();
                showLoader();
                pagination_number = 0;
                // clearall empties the filter fields and the adapter before the new default page
                // arrives.
                clearall();
                getDefaultList();
            }
        });
        onTabClicked();
    }


    /**
     * The SnackBarUtil is built on globalFilterContainer with the message and kept in
     * snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(GlobalSearchActivity.this, globalFilterContainer, message);
    }


    /**
     * Shows the no-results text only when userList is empty, and hides the bottom paging spinner
     * in both cases.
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
     * Reverses showLoader: stops the refresh indicator, hides the spinner and shows the list
     * again.
     */
    public void hideLoader() {
        swipeRefreshLayout.setRefreshing(false);
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        nearByRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and the no-results text while the spinner shows, so stale rows are not
     * visible during a reload.
     */
    public void showLoader() {
        spinKitView.setVisibility(View.VISIBLE);
        nearByRecyclerview.setVisibility(View.GONE);
        noResultTv.setVisibility(View.GONE);
    }


    /**
     * Requests the current page of the default list; callers set pagination_number first (0 for a
     * fresh list) and call showLoader.
     */
    public void getDefaultList() {
        // The user id and page number travel as query parameters of a GET; page 0 becomes
        // paginationNumber=0.
        String GetString = "https://api.service.example/api/cc-filter-search/defaultglobalsearchpage/v4" + "?userID=" + prefManager.getUserid() + "&paginationNumber=" + pagination_number;
        Log.wtf("log_url", GetString + "");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, GetString, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        hideLoader();
                        // Runs before the success check, so the page counter moves and the rows
                        // are appended even when success is not "true".
                        populateUserList(response);
                        // Process the JSON
                        try {
                            if (response.getString("success").equals("true")) {
                                // 1 here means the first page has just arrived, because
                                // populateUserList has already moved the counter from 0 to 1. That
                                // page rebuilds the list; every page shows the whole userList.
                                if (pagination_number == 1) {
                                    refreshRecyclerView();
                                    citizensListViewAdapter.submitList(new ArrayList<>(userList));
                                } else {
                                    citizensListViewAdapter.submitList(new ArrayList<>(userList));
                                }
                                checkEmptyList();
                            } else {
                                if (userList.size() == 0) {
                                    nearByRecyclerview.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
                                }
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException exp) {
                            exp.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoader();

                    }
                }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // A body that is not JSON ends in ParseError and the error listener.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject j = new JSONObject(jsonString);
                    return Response.success(j, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The bearer token is read from preferences each time the request is sent.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Adding request to request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy above passes 0 as the initial timeout in milliseconds, with Volley's
        // default retry count and backoff multiplier.
        RequestQueueSingleton.getInstance(MyApplication.getContext()).
                addToRequestQueue(jsonObjectRequest);


    }

    /**
     * Posts the chosen filters for the current page; the response handling matches
     * getDefaultList's, with the new adapter built only on the first page.
     */
    public void getFilterResults() {
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            // Only ids that are set and non-empty are sent, so clearing a filter drops its key
            // instead of sending an empty value.
            if (selectedcountryofresidenceId != null && selectedcountryofresidenceId.length() != 0) {
                params.put("user_Countryofresidence", selectedcountryofresidenceId);
            }
            if (selectedcityId != null && selectedcityId.length() != 0) {
                params.put("user_Cityofresidence", selectedcityId);
            }
            if (selectedoccupationId != null && selectedoccupationId.length() != 0) {
                params.put("user_occupationid", selectedoccupationId);
            }

            if (selectedHobbyIDs.size() > 0) {
                params.put("user_hobbies", new JSONArray(selectedHobbyIDs));
            }
            params.put("paginationNumber", pagination_number);
            params.put("languageID", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("INPUT", params.toString());
        String URL;
        // A user type of exactly "USER" uses the citizen filter endpoint; every other type uses
        // the company endpoint.
        if (prefManager.getUserType().equals("USER")) {
            URL = "https://api.service.example/api/cc-filter-search/globalfilter/V4";
        } else {
            URL = "https://api.service.example/api/cc-job/companyPeopleGlobalFilterV2";
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println("op" + URL);
                hideLoader();
                // After this call pagination_number is 1 if the first page was just parsed, so the
                // check below detects a fresh search.
                populateUserList(response);
                try {
                    if (response.getString("success").equals("true")) {
                        if (pagination_number == 1) {
                            refreshRecyclerView();
                        }

                        citizensListViewAdapter.submitList(new ArrayList<>(userList));
                        checkEmptyList();
                    } else {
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
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject j = new JSONObject(jsonString);
                    return Response.success(j, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Same retry settings as the default list: 0 ms initial timeout, default retries and
        // backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Make the request
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shared by all three searches. A missing or non-array "data" key throws, which sets
     * pagination_number to -1 and leaves userList as it was.
     */
    public void populateUserList(JSONObject data) {
        try {
            JSONArray friendsArray = data.getJSONArray("data");
            if (friendsArray == null) {
                pagination_number = -1;
                return;
            }
            // Page 0, or -1 after a failure, starts new lists instead of appending to old results.
            if (pagination_number == 0 || pagination_number == -1) {
                userList = new ArrayList<>();
                firstPageList = new ArrayList<>();
            }
            List<Citizen> list = CitizensUtil.getCitizensListFromJSONArray(friendsArray);
            userList.addAll(list);
            // Example: page 0 with 10 citizens adds entries 0 to 2 to firstPageList; with 2
            // citizens it adds none.
            if (pagination_number == 0  && list.size() >= 3)
                firstPageList.addAll(list.subList(0, 3));
            // Raised only after a page parses, so the next onLoadMore asks for the page after this
            // one.
            pagination_number++;
        } catch (Exception e) {
            pagination_number = -1;
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter and layout manager and resets paging, so the next page request follows
     * the current mode and pagination_number.
     */
    private void refreshRecyclerView() {
        citizensListViewAdapter = new CitizensListViewAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        nearByRecyclerview.setLayoutManager(layoutManager);
        // Removes the previous listener so only one listener triggers page loads.
        if (scrollListener != null) {
            nearByRecyclerview.removeOnScrollListener(scrollListener);
        }
        // Chooses the next request from the mode flags; name search reads the box's current text,
        // not the text that started the search.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                // -1 means the last response failed to parse, so no further page is requested.
                if (pagination_number != -1) {
                    if (isFromSearchInput) {
                        fetchUserByName(searchFriends.getText().toString(), pagination_number);
                    } else if (isFromSearchButton) {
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
        // Records how many rows existed when the adapter was built.
        oldListSize = userList.size();

    }

    /**
     * position indexes userList, which holds the same Citizen objects as the adapter's copy, so
     * changing a card's status here shows up when that row is redrawn.
     */
    @Override
    public void onConnectionClicked(int position, String friend_id) {
        Citizen card = userList.get(position);
        selectedCard = userList.get(position);
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + card.getUserID());
        // Statuses handled: "friend" opens chat, "requestreceived" accepts, "not friend" sends a
        // request, "block" unblocks; "requestsent" and unknown statuses do nothing.
        if (card.getFriend_status().equals("friend")) {
            // The chat target's JID is the user id followed by "@xmpp.example".
            Intent in = new Intent(this, ChatActivity.class);
            in.putExtra("userName", card.getUser_Name());
            in.putExtra("profilepic", card.getUser_profilephoto_Url());
            in.putExtra("friendJID", card.getUserID() + "@xmpp.example");
            in.putExtra("relationstatus", card.getRelationshipStatus());
            startActivity(in);
        } else if (!card.getFriend_status().equals("requestsent")) {
            if (card.getFriend_status().equals("requestreceived")) {
                CitizensUtil.acceptFriendRequest(card.getUserID(), new ICitizenFriendStatusChangeListener() {
                    @Override
                    public void onSuccess() {
                        displaySnackBarUtil(getResources().getString(R.string.Accepted_as_Friend));
                        // The status changes only on server success, so a failed call leaves the
                        // button as it was.
                        card.setFriend_status("friend");
                        citizensListViewAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError() {
                        if (GlobalSearchActivity.this != null)
                            displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                });

            } else if (card.getFriend_status().equals("not friend")) {
                CitizensUtil.sendFriendRequest(card.getUserID(), friend_id, new ICitizenFriendStatusChangeListener() {
                    @Override
                    public void onSuccess() {
                        // After sending, the card shows the pending state, and further clicks fall
                        // into the requestsent case, which does nothing.
                        card.setFriend_status("requestsent");
                        citizensListViewAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError() {
                        if (GlobalSearchActivity.this != null)
                            displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                });
            } else if (card.getFriend_status().equals("block")) {
                CitizensUtil.unBlockUser(card.getUserID(), new ICitizenFriendStatusChangeListener() {
                    @Override
                    public void onSuccess() {
                        // An unblocked card is marked "friend", so its next click opens chat.
                        card.setFriend_status("friend");
                        citizensListViewAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError() {
                        if (GlobalSearchActivity.this != null)
                            displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                });

            }
        }

    }


    @OnClick(R.id.constraint_country)
    public void countryConstraint() {
        CountryofresidenceDialog countryofresidenceDialog;
        // The current id is passed so the dialog can mark the existing choice; the pick comes back
        // through countryofresidenceNextClicked.
        countryofresidenceDialog = new CountryofresidenceDialog(this, GlobalSearchActivity.this, selectedcountryofresidenceId);
        countryofresidenceDialog.show();
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.constraint_city)
    public void cityResidenceClicked() {
        // Cities depend on the country, so without a country id only a prompt shows; clearall
        // resets that id to null.
        if (selectedcountryofresidenceId != null) {
            CityListDialog cityListDialog = new CityListDialog(this, GlobalSearchActivity.this, selectedcountryofresidenceId,
                    selectedcountryofresidenceName, selectedcityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getResources().getString(R.string.Please_Select_Country_of_residence));
        }
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        finish();
    }

    @OnClick(R.id.constraint_occupation)
    public void occupationLayoutClicked() {
        OccupationListDialog occupationListDialog;
        boolean isCancelable = false;
        // Built with isCancelable false; the pick comes back through occupationNextClicked.
        occupationListDialog = new OccupationListDialog(this, GlobalSearchActivity.this, isCancelable, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.constraint_hobby)
    public void hobbyLayoutClicked() {
        HobbiesDialog hobbiesDialog;
        // Gets the live selectedHobbyIDs list; the picks come back through hobbiesClicked.
        hobbiesDialog = new HobbiesDialog(this, GlobalSearchActivity.this, selectedHobbyIDs, true);
        hobbiesDialog.show();
        hobbiesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onprofileImageCllicked(String url) {

    }

    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {
        // Cards whose user id contains "citizenchatsupport" do not open a profile.
        if (citizen.getUserID().contains("citizenchatsupport")) {
            return;
        }
        Intent in = new Intent(this, OtherprofileActivity.class);
        in.putExtra("otherProfileUsedId", citizen.getUserID());
        in.putExtra("otherProfileFriendstatus", citizen.getFriend_status());
        in.putExtra("othersUserName", citizen.getUser_Name());
        in.putExtra("otherProfileImage", citizen.getUser_profilephoto_Url());
        in.putExtra("otherProfileoccupationname", citizen.getUser_occupationname());
        in.putExtra("otherProfilecityname", citizen.getCityname());
        in.putExtra("otherProfileconnectioncount", citizen.getFriendscount());
        // isPremiumUser is true only when the account type maps to AccountType.PREMIUM.
        if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM) {
            in.putExtra("isPremiumUser", true);
        } else {
            in.putExtra("isPremiumUser", false);
        }
        startActivity(in);
    }

    /**
     * Each dialog pick stores its id and name, clears the field's error and runs a fresh filtered
     * search right away.
     */
    @Override
    public void cityNextClicked(City city) {
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        ed_city.setText(selectedcityName);
        ed_city.setError(null);
        searchClicked();
    }

    /**
     * Replaces the previous hobby selection completely with the list from the dialog.
     */
    @Override
    public void hobbiesClicked(ArrayList<HobbyName> list) {
        selectedHobbyNames.clear();
        selectedHobbyIDs.clear();
        for (HobbyName hobbyName : list) {
            selectedHobbyNames.add(hobbyName.getHobbiename());
            selectedHobbyIDs.add(hobbyName.getHobbieID());
        }
        if (selectedHobbyNames.size() > 0) {
            StringBuilder selectedHobbiesString = new StringBuilder();
            for (String item : selectedHobbyNames) {
                selectedHobbiesString.append(item).append(" , ");
            }

            // Cutting two characters drops only the last separator's comma and space: for Chess
            // and Golf the builder holds "Chess , Golf , " and the text becomes "Chess , Golf ".
            ed_hobby.setText(selectedHobbiesString.substring(0, selectedHobbiesString.length() - 2));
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

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {


    }

    /**
     * The city id is kept when the country changes.
     */
    @Override
    public void countryofresidenceNextClicked(CountryName countryNames) {
        selectedcountryofresidenceId = countryNames.getCountryID();
        selectedcountryofresidenceName = countryNames.getCountryname();

        ed_country.setText(selectedcountryofresidenceName);
        ed_country.setError(null);
        searchClicked();
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyItem) {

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


    /**
     * Bound to the search button and called after every dialog pick. It starts the filter search
     * from page 0, or shows openPopup when the check finds all four fields empty.
     */
    @OnClick(R.id.button_search)
    public void searchClicked() {
        if (ed_country.getText().equals("") && ed_city.getText().equals("") && ed_occupation.getText().equals("") && ed_hobby.getText().equals("")) {
            openPopup();
        } else {
            // Drops earlier results and tracking state so page 0 builds a new list.
            userList.clear();
            isRecyclerViewInitialized = false;
            loadedUserListSize = 0;
            usersHashMap.clear();
            // Asks the input method to hide the keyboard using the window token of a newly created
            // View.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = new View(this);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showLoader();
            // The filter flag set here makes onLoadMore repeat getFilterResults for later pages.
            pagination_number = 0;
            isFromSearchButton = true;
            isFromSearchInput = false;
            getFilterResults();
        }
    }

    /**
     * Shows the search hint from R.string.search_string; OK only closes the dialog.
     */
    public void openPopup() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)

                .setMessage(getString(R.string.search_string))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    /**
     * Called from the TextWatcher's timer thread, so all view work is posted to the UI thread.
     */
    public void onSearchInputChanged() {
        runOnUiThread(new Runnable() {
            public void run() {
                String data = searchFriends.getText().toString();
                // Any text hides the filter panel, and clearing the box shows it again.
                if (searchByNameEnabled) {
                    if (data.length() > 0) {
                        constraint_filter.setVisibility(View.GONE);
                    } else {
                        constraint_filter.setVisibility(View.VISIBLE);
                    }
                    // Three or more characters start a name search from page 0; for example "Ann"
                    // searches and "An" does not.
                    if (data.length() >= 3) {
                        isFromSearchInput = true;
                        isFromSearchButton = false;
                        userList.clear();
                        isRecyclerViewInitialized = false;
                        loadedUserListSize = 0;
                        usersHashMap.clear();
                        showLoader();
                        pagination_number = 0;
                        fetchUserByName(data, pagination_number);
                    } else if (data.length() == 0) {
                        noResultTv.setVisibility(View.GONE);
                        userList.clear();
                        isFromSearchInput = false;
                        isFromSearchButton = false;
                        loadedUserListSize = 0;
                        usersHashMap.clear();
                        showLoader();
                        pagination_number = 0;
                        getDefaultList();
                    } else if (data.length() > 0) {
                        displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                    }
                }
            }
        });
    }

    /**
     * pageNo is the page counter when the request was made; the body sends the field
     * pagination_number, which matches at both call sites.
     */
    public void fetchUserByName(String searchText, int pageNo) {
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("user_Name", searchText);
            // The field is read here, not pageNo, so it must still equal the page being requested.
            params.put("paginationNumber", pagination_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = "";
        if (prefManager.getUserType().equals("USER")) {
            URL = "https://api.service.example/api/cc-filter-search/searchbyname/V3";
        } else {
            URL = "https://api.service.example/api/cc-job/companyPeopleSearchByNameV2";
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                URL,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideLoader();
                // Parsing first moves pagination_number, so pageNo keeps the request's page for
                // the check below.
                populateUserList(response);
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        // Covers a response that arrives before any adapter exists.
                        if (citizensListViewAdapter == null) {
                            refreshRecyclerView();
                        }
                        // A new name search (page 0) rebuilds the adapter and scrolls to the top,
                        // so the new results start at the first row.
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
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();

                if (GlobalSearchActivity.this == null) return;
                // Maps the Volley error subclass to a message; a type not listed leaves message
                // null.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                try {
                    // PROTOCOL_CHARSET is JsonRequest's default charset, used when the response
                    // headers name none.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    JSONObject j = new JSONObject(jsonString);
                    return Response.success(j, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Make the request
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Puts a MainFilterFragment into R.id.frameLayout under the tag "MainFilterResultFragment",
     * replacing what was there.
     */
    @OnClick(R.id.filter)
    public void filterClicked() {
        MainFilterFragment mainFilterFragment = new MainFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userID", prefManager.getUserid());

        // The bundle built above is not set on the fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, mainFilterFragment, "MainFilterResultFragment")
                .commit();
    }

    /**
     * Also run in onCreate and on refresh. It clears the four filter fields, their ids and the
     * results, but leaves pagination_number and the mode flags unchanged.
     */
    @OnClick(R.id.button_clear_all)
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
        // The adapter is null during onCreate's first call, before refreshRecyclerView runs.
        if (citizensListViewAdapter != null) {
            citizensListViewAdapter.submitList(new ArrayList<>());
        }


    }


    /**
     * Only the "GLOBAL" value counts; the default list loads the first time it arrives, unless
     * onTabClicked has already set isVisibleToUser.
     */
    @Override
    public void onFragmentVisibility(String visibility) {
        if (visibility.equals("GLOBAL")) {
            if (!isVisibleToUser) {
                Log.e("GLOBAL_FRAGMENT", "LOADING");
                showLoader();
                getDefaultList();
            }
            isVisibleToUser = true;
        }

    }

    /**
     * Called once from onCreate and by tab clicks; after the first call isVisibleToUser stops
     * repeated default loads.
     */
    @Override
    public void onTabClicked() {
        if (!isVisibleToUser) {
            Log.e("GLOBAL_FRAGMENT", "LOADING");
            showLoader();
            getDefaultList();
        }
        isVisibleToUser = true;
    }

    /**
     * Called by the name-search response handler whenever the response has an "error" key.
     */
    public void logout() {
    }
}
