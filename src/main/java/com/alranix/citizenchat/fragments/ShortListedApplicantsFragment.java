/*
 * Shows the shortlisted applicants for one job and lets a company user page through them, sort
 * them, search them by name and toggle each one's shortlist status. Rows come from POST requests
 * through the shared Volley queue, and each successful page is appended to friendsList, which the
 * adapter shares. The flags issorted and issearch record which of three endpoints filled the list,
 * so endless-scroll load-more asks the same endpoint for the next pagination_number. Every reset
 * clears the list, zeroes pagination_number and oldListSize, and clears isRecyclerViewInitialized
 * before a new first page. Counts travel over EventBus as NotifyApplicantionCount, and the
 * fragment is registered between onCreateView and onDestroyView.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.ApplicatantsListAdapter;
import com.alranix.citizenchat.events.CompanyJobFilterSelected;
import com.alranix.citizenchat.events.NotifyApplicantionCount;
import com.alranix.citizenchat.events.ShortListed;
import com.alranix.citizenchat.events.UpdateMyApplicantsListCount;
import com.alranix.citizenchat.events.UpdateShortListedCount;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.User;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The onRefresh required by SwipeRefreshLayout.OnRefreshListener is empty here; pull-to-refresh is
 * handled by the anonymous listener set in onCreateView.
 */
public class ShortListedApplicantsFragment extends Fragment implements ApplicatantsListAdapter.ApplicatantsListClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Loader for the default-list request, replaced on every call to getFriendsListFromServer;
     * sortedApplicantslist uses its own local loader instead.
     */
    CustomLoader customLoader;
    /**
     * Backing list handed to the adapter by reference, so every add, remove or clear here must be
     * followed by an adapter notification or a new adapter.
     */
    ArrayList<FriendsCard> friendsList;
    @BindView(R.id.posts_recycler_view)
    RecyclerView challengeListRecyclerview;
    ApplicatantsListAdapter shortListedListAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    PrefManager prefManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    SnackBarUtil snackBarUtil;

    @BindView(R.id.empty_msg)
    TextView empty_msg;
    /**
     * Read from the "jobid" argument and sent as jobID in every request.
     */
    String jobid;

    /**
     * Card the user last clicked; the PUT response handlers change its status, so it has to be set
     * before removeJobShortList or addJobShortList is called.
     */
    FriendsCard selectedCard;
    EventBus bus;

    /**
     * Shortlisted count kept as a string and parsed with Integer.parseInt whenever it is adjusted,
     * so it must always hold an integer; it is posted together with allappilcantscount.
     */
    String shortlistedcount = "0";
    String allappilcantscount = "0";
    String sortedtype;
    String jobname, companyName;

    private DownloadManager downloadManager;

    private long refid;

    private Uri Download_Uri;

    private FragmentManager fragmentManager;

    private View view;
    @BindView(R.id.searchtxt)
    EditText searchtxt;

    @BindView(R.id.clearicon)
    ImageView clearedittext;

    ArrayList<Long> list = new ArrayList<>();

    /**
     * Page index sent as paginationNumber; populateFriendsList advances it after each page it
     * reads, and each reset sets it back to 0.
     */
    int pagination_number = 0;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Last filter type from CompanyJobFilterSelected, reused by load-more while issorted is true.
     */
    String sortType;
    /**
     * False means the next page builds a new adapter and scroll listener; true means the page is
     * announced with notifyItemRangeInserted.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * List size at the last adapter notification, used as the start of the next inserted range.
     */
    int oldListSize = 0;
    ArrayList<User> userArrayList;
    /**
     * With issearch, picks the endpoint for load-more: sorted, search, or the default list when
     * both are false.
     */
    boolean issorted = false;
    boolean issearch = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is also passed to ButterKnife.bind, so the @BindView fields are usable
        // only after the next lines run.
        view = inflater.inflate(R.layout.fragment_short_listed_applicants, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        friendsList = new ArrayList<>();
        // The fragment must be created with arguments; without them getArguments() returns null
        // and these reads throw.
        jobid = getArguments().getString("jobid");

        companyName = getArguments().getString("companyName");
        jobname = getArguments().getString("jobname");
        searchtxt.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_search_gray), null, null, null);
        // The first page is requested at once, and checkEmptyList below runs against the
        // still-empty list, so the empty message shows until the response fills the list.
        getFriendsListFromServer();


        checkEmptyList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the default list from page 0; the spinner is stopped
                // right after queuing, and the custom loader shows progress instead.
                friendsList.clear();
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getFriendsListFromServer();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        bus = EventBus.getDefault();
        // Registration here is matched by unregister in onDestroyView; the @Subscribe methods
        // below touch views, so they must only run while the view exists.
        bus.register(this);
        setupUI(view.findViewById(R.id.shared_fragment));
        // Keeps the soft keyboard hidden when the screen opens even though a search box is
        // present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
    }


    /**
     * A new SnackBarUtil is built for each message, anchored on constraintlayout, and the last one
     * is kept in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view still gets its normal click
            // and scroll handling after the keyboard is hidden.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Requests one page of the list ordered by type, for the current jobID, companyID and
     * pagination_number; callers reset paging first when they want page 0.
     */
    public void sortedApplicantslist(String type) {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject parmas = new JSONObject();
        try {
            parmas.put("jobID", jobid);
            parmas.put("companyID", prefManager.getCompanyId());
            parmas.put("paginationNumber", pagination_number);
            parmas.put("sortType", type);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This local loader shadows the field, so the sort response dismisses exactly the loader
        // this call showed.
        CustomLoader customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.profiledata));
        customLoader.show();
        JsonObjectRequest shortPeople = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-job/filtershortlistusersv2", parmas,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Processing continues after logout(), so a response carrying "error"
                            // is still read as a normal reply below.
                            if (response.has("error")) {
                                logout();
                            }
                            customLoader.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            System.out.println("response " + response);
                            // If "success" is missing, getString throws and the catch only prints
                            // it; the loader has already been dismissed by then.
                            if (response.getString("success").equals("true")) {

                                // Marks the list as sorted so load-more keeps calling this method
                                // with sortType.
                                issorted = true;
                                issearch = false;
                                populateFriendsList(response);
                                checkEmptyList();

                            } else {

                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loader and spinner are cleared before the activity check, so they do not
                // stay on screen even when the fragment has been detached.
                customLoader.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                String message = null;
                // getString needs an attached fragment, so a detached one returns without building
                // a message.
                if (getActivity() == null) {
                    return;

                }
                // Connection and authentication failures share one message; an error of any other
                // type leaves message null.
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
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        // Zero initial timeout, one retry and a backoff multiplier of 1.0.
        shortPeople.setRetryPolicy(new DefaultRetryPolicy(0,
                1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(shortPeople);
    }

    /**
     * Shows the empty message exactly when friendsList has no rows; the callers run it after each
     * change to the list.
     */
    public void checkEmptyList() {
        if (friendsList.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of the default shortlisted list; a success also refreshes shortlistedcount
     * from the server.
     */
    public void getFriendsListFromServer() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject parmas = new JSONObject();
        try {
            parmas.put("companyID", prefManager.getCompanyId());
            parmas.put("jobID", jobid);
            parmas.put("paginationNumber", pagination_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_shortlisted));
        customLoader.show();

        // The request has the same shape as the sorted one, minus sortType.
        JsonObjectRequest shortPeople = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-job/defaultshortlistusersv2", parmas,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            customLoader.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.getString("success").equals("true")) {

                                // The server's "userlistsize" becomes the shortlisted count that
                                // reflectCount posts.
                                shortlistedcount = response.getString("userlistsize");
                                issorted = false;
                                issearch = false;
                                populateFriendsList(response);
                                checkEmptyList();
                                reflectCount();
                            } else {
                                // A failed page only zeroes the count when nothing has been
                                // loaded; e.g. if page 2 fails with 10 rows already shown, the
                                // count from page 1 is kept.
                                if (friendsList.size() == 0) {
                                    shortlistedcount = "0";
                                    reflectCount();
                                }
                                issorted = false;
                                issearch = false;
                                checkEmptyList();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                customLoader.dismiss();
                String message = null;
                if (getActivity() == null) {
                    return;

                }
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
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        shortPeople.setRetryPolicy(new DefaultRetryPolicy(0,
                1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(shortPeople);
    }

    /**
     * Emptying the box fires searchtextTyped, which loads the default list again.
     */
    @OnClick({R.id.clearicon})
    public void cleared() {
        searchtxt.getText().clear();
    }

    /**
     * Runs on every text change: the list is emptied and the adapter told at once, then a
     * non-empty box starts a search from page 0 and an empty box reloads the default list from
     * page 0.
     */
    @OnTextChanged({R.id.searchtxt})
    public void searchtextTyped() {
        friendsList.clear();
        if (shortListedListAdapter != null) shortListedListAdapter.notifyDataSetChanged();
        oldListSize = 0;
        isRecyclerViewInitialized = false;

        if (searchtxt.length() > 0) {
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            oldListSize = 0;
            searchedApplicantslist();
            clearedittext.setVisibility(View.VISIBLE);

        } else {
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            oldListSize = 0;
            getFriendsListFromServer();
            clearedittext.setVisibility(View.GONE);

        }
    }

    /**
     * Searches shortlisted applicants by name for this job; no loader is shown, so typing is not
     * interrupted.
     */
    public void searchedApplicantslist() {
        // The query is captured when the request is sent so the response can be matched against
        // the box's text when it arrives.
        final String query = searchtxt.getText().toString();
        issearch = true;
        issorted = false;
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject parmas = new JSONObject();
        try {
            parmas.put("jobID", jobid);
            parmas.put("companyID", prefManager.getCompanyId());
            parmas.put("paginationNumber", pagination_number);
            // "shortlisted" limits the shared search endpoint to this tab's applicants.
            parmas.put("searchType", "shortlisted");
            parmas.put("user_Name", searchtxt.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest shortPeople = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-job/searchbynameinappliedandshortlistedv2", parmas,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }

                            swipeRefreshLayout.setRefreshing(false);
                            System.out.println("response " + response);
                            // Answers to older queries are dropped; typing "ab" sends "a" then
                            // "ab", and if the "a" reply arrives while the box reads "ab" it
                            // returns before touching the list or pagination_number.
                            if (!query.equals(searchtxt.getText().toString())) {
                                return;
                            }
                            if (response.getString("success").equals("true")) {
                                issorted = false;
                                issearch = true;
                                populateFriendsList(response);
                                checkEmptyList();

                            } else {

                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                String message = null;
                if (getActivity() == null) {
                    return;

                }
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
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        shortPeople.setRetryPolicy(new DefaultRetryPolicy(0,
                1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(shortPeople);
    }

    @Override
    public void onRefresh() {
    }

    public void hideShrimmerAndShowList() {
        challengeListRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one page from the response's "data" array; nothing happens once the fragment is
     * detached, so pagination_number is not advanced then.
     */
    private void populateFriendsList(JSONObject parmas) {
        if (getActivity() == null) {
            return;
        } else {
            try {
                JSONArray friendsArray = parmas.getJSONArray("data");
                // The page counter is advanced before the rows are parsed; a missing "data" array
                // throws first and leaves it unchanged.
                pagination_number++;
                Gson gson = new Gson();
                for (int i = 0; i < friendsArray.length(); i++) {
                    JSONObject object = friendsArray.getJSONObject(i);
                    // Gson maps each array element onto FriendsCard through the element's JSON
                    // text.
                    FriendsCard model = gson.fromJson(
                            object.toString(),
                            FriendsCard.class);
                    friendsList.add(model);
                }
                // Example: 10 rows shown and oldListSize 10, a page of 10 arrives, so rows 10 to
                // 19 are announced with notifyItemRangeInserted(10, 10) and oldListSize becomes
                // 20.
                if (isRecyclerViewInitialized) {
                    shortListedListAdapter.notifyItemRangeInserted(oldListSize, friendsList.size() - oldListSize);
                    oldListSize = friendsList.size();
                } else {
                    initializeRecyclerView();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new adapter over the same friendsList and a new endless-scroll listener, then marks
     * the view as initialized so later pages use range inserts.
     */
    public void initializeRecyclerView() {
        shortListedListAdapter = new ApplicatantsListAdapter(friendsList, getContext(), this);
        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(getActivity());
        challengeListRecyclerview.setLayoutManager(linearLayoutManagerVertical);
        // The previous scroll listener is removed before a new one is added, so only one listener
        // triggers load-more.
        challengeListRecyclerview.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManagerVertical) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only request another page when the last one came back full (10 items)
                if (friendsList.size() % 10 == 0) {
                    // Load-more goes to the same source that filled the list; with 20 rows 20 % 10
                    // is 0 and the next page is fetched, while 17 rows stop paging.
                    if (issorted) {
                        sortedApplicantslist(sortType);
                    } else if (issearch) {
                        searchedApplicantslist();
                    } else {
                        getFriendsListFromServer();
                    }
                }

            }
        };
        challengeListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        challengeListRecyclerview.setAdapter(shortListedListAdapter);
        challengeListRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        isRecyclerViewInitialized = true;
        // Records the size after the first page so the next page's inserted range starts after it.
        oldListSize = friendsList.size();
    }

    /**
     * Only records the clicked card in selectedCard.
     */
    @Override
    public void onConnectionClicked(int position, String shortlisted) {
        FriendsCard card = friendsList.get(position);
        selectedCard = friendsList.get(position);

    }


    /**
     * Removes the applicant at position from this job's shortlist with a PUT of jobID and userID;
     * position is captured and reused when the reply arrives.
     */
    public void removeJobShortList(int position) {
        FriendsCard card = friendsList.get(position);
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject parmas = new JSONObject();
        try {
            parmas.put("jobID", jobid);
            parmas.put("userID", card.getFriendId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest removejobshortlist = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-job/removefromshortlist/v1", parmas,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // On success the row leaves the list and the count drops by one, e.g.
                            // "5" becomes "4", before the new count is posted.
                            if (response.getString("success").equals("true")) {
                                selectedCard.setStatus(null);
                                friendsList.remove(position);
                                shortListedListAdapter.notifyItemRemoved(position);
                                shortListedListAdapter.notifyDataSetChanged();
                                int shortlistedcountinteger = Integer.parseInt(shortlistedcount) - 1;
                                shortlistedcount = String.valueOf(shortlistedcountinteger);
                                reflectCount();
                                // This fragment subscribes to ShortListed itself, so the post also
                                // clears the list and reloads it from page 0.
                                EventBus.getDefault().post(new ShortListed());

                                displaySnackBarUtil(response.getString("message"));
                            } else {
                                // A reply that is not a success sets the posted shortlisted count
                                // to "0" and shows the server's message.
                                shortlistedcount = "0";
                                reflectCount();
                                displaySnackBarUtil(response.getString("message"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = null;
                if (getActivity() == null) {
                    return;
                }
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
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        removejobshortlist.setRetryPolicy(new DefaultRetryPolicy(0,
                1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(removejobshortlist);
    }

    /**
     * Puts the applicant at position back on this job's shortlist; on success only that row is
     * redrawn with status "shortlisted".
     */
    public void addJobShortList(int position) {
        FriendsCard card = friendsList.get(position);
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject parmas = new JSONObject();
        try {
            parmas.put("jobID", jobid);
            parmas.put("userID", card.getFriendId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest addjobshortlist = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-job/addjobshortlist/v1", parmas,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                selectedCard.setStatus("shortlisted");
                                shortListedListAdapter.notifyItemChanged(position);

                                displaySnackBarUtil(response.getString("message"));
                            } else {
                                displaySnackBarUtil(response.getString("message"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = null;
                if (getActivity() == null) {
                    return;
                }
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
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        addjobshortlist.setRetryPolicy(new DefaultRetryPolicy(0,
                1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(addjobshortlist);
    }

    /**
     * A null or "shortlisted" status sends a removal, and any other status sends an add, so the
     * click toggles the card's state.
     */
    @Override
    public void onShortlistedClicked(int position, View view) {
        selectedCard = friendsList.get(position);
        if (selectedCard.status == null || selectedCard.status.equals("shortlisted")) {
            removeJobShortList(position);
        } else {
            addJobShortList(position);
        }
    }


    /**
     * Opens the applicant's profile, passing the card's fields as extras for OtherprofileActivity.
     */
    @Override
    public void onPersonalDetailsClicked(FriendsCard friendsCard) {
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", friendsCard.getFriendId());
        intent.putExtra("otherProfileFriendstatus", friendsCard.getFriend_status());
        intent.putExtra("otherProfileImage", friendsCard.getProfileImage());
        intent.putExtra("otherProfileoccupationname", friendsCard.getOccupationName());
        intent.putExtra("otherProfilecityname", friendsCard.getCityname());
        intent.putExtra("othersUserName", friendsCard.getUser_Name());

        // isPremiumUser is true only when AccountType.get maps the card's account type to PREMIUM.
        if (AccountType.get(friendsCard.getAccountType()) == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        startActivity(intent);
    }

    public void logout() {
    }


    /**
     * A new filter restarts paging from 0 and keeps the filter in sortType so load-more can
     * request the following sorted pages.
     */
    @Subscribe
    public void onMessageEvent(CompanyJobFilterSelected event) {
        friendsList.clear();
        pagination_number = 0;
        isRecyclerViewInitialized = false;
        oldListSize = 0;
        sortType = event.getFilterType();
        sortedApplicantslist(sortType);

    }


    /**
     * Posts both counts together, so any change to either one resends the pair.
     */
    public void reflectCount() {
        EventBus.getDefault().post(new NotifyApplicantionCount(shortlistedcount, allappilcantscount));
    }

    /**
     * Adds the event's delta to the stored count, e.g. "3" with a delta of 2 becomes "5"; a
     * negative delta lowers it.
     */
    @Subscribe
    public void onShortlistedUpdateEvent(UpdateShortListedCount event) {
        int shortlisted = Integer.parseInt(shortlistedcount) + event.getShortlistedcount();
        shortlistedcount = String.valueOf(shortlisted);
        reflectCount();
    }

    @Subscribe
    public void onEventUpdateMyApplicationCount(UpdateMyApplicantsListCount event) {
        allappilcantscount = String.valueOf(event.getShortlistedcount());
        reflectCount();
    }

    /**
     * Any ShortListed event, including the one removeJobShortList posts, reloads the default list
     * from page 0 and drops sort and search results.
     */
    @Subscribe
    public void onEvent(ShortListed event) {
        friendsList.clear();
        pagination_number = 0;
        isRecyclerViewInitialized = false;
        oldListSize = 0;
        getFriendsListFromServer();

    }


}
