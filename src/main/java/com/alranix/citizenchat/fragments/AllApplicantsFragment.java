/*
 * Shows the applicants for one job in a paged, swipe-refreshable list and lets the company toggle
 * each applicant's shortlist status. Rows come from one of three server feeds: the default feed, a
 * feed sorted by a filter chosen elsewhere, or a search by name. Each is a Volley POST carrying
 * the job, the company and a page number, and every successful page is parsed with Gson into
 * FriendsCard rows appended to friendsList. The page counter, oldListSize and
 * isRecyclerViewInitialized are shared state that each reset path (refresh, search edit, filter
 * event, shortlist change) clears along with friendsList before fetching page 0 again. Counts and
 * shortlist changes are broadcast on the default EventBus, which this fragment also listens to.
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

public class AllApplicantsFragment extends Fragment implements ApplicatantsListAdapter.ApplicatantsListClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Job id, company name and job title are read from the fragment arguments in onCreateView; of
     * the three, only jobid is sent to the server.
     */
    String jobid,companyName,jobname;

    /**
     * Backing rows for the adapter; cleared on every reset and grown by one server page at a time
     * in populateFriendsList.
     */
    ArrayList<FriendsCard> friendsList;
    ArrayList<User> userArrayList;

    @BindView(R.id.posts_recycler_view)
    RecyclerView challengeListRecyclerview;
    /**
     * Paging listener, replaced each time initializeRecyclerView rebuilds the adapter; its
     * onLoadMore picks which feed supplies the next page.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    @BindView(R.id.empty_msg)
    TextView empty_msg;


    CustomLoader customLoader;

    PrefManager prefManager;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created by initializeRecyclerView on the first page after each reset and null until the
     * first page ever arrives, which is why the reset paths check it before notifying.
     */
    ApplicatantsListAdapter allApplicatantsListAdapter;
    Bundle bundle;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;
    String sortedtype="";
    /**
     * Card captured by the latest shortlist click; the add or remove reply writes the new status
     * into whichever card this field holds when that reply arrives.
     */
    FriendsCard selectedCard;

    /**
     * Total applicant count as the string the default feed returns in userlistsize; set to "0"
     * when that feed fails while the list is empty, and broadcast through
     * UpdateAllApllicantsCount.
     */
    String allApllicantsCount="0";

    private DownloadManager downloadManager;
    private long refid;
    private Uri Download_Uri;
    @BindView(R.id.searchtxt)
    EditText searchtxt;
    @BindView(R.id.clearicon)
    ImageView clearedittext;

    /**
     * Zero-based page index sent as paginationNumber. populateFriendsList increments it once per
     * accepted page, so after pages 0 and 1 arrive it holds 2 and the next request asks for page
     * 2.
     */
    int pagination_number = 0;
    /**
     * False until the first page after a reset builds the adapter; later pages then take the
     * range-insert path in populateFriendsList.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * Row count the adapter was last told about, used as the start position of the next inserted
     * range.
     */
    int oldListSize = 0;
    /**
     * Which feed the last accepted page came from. onLoadMore checks issorted first, then
     * issearch, and otherwise falls back to the default feed.
     */
    boolean issorted = false;
    boolean issearch = false;

    /**
     * Filter key from the latest CompanyJobFilterSelected event, reused when the sorted feed loads
     * further pages.
     */
    String sortType;

    private FragmentManager fragmentManager;
    private View view;

    /**
     * Default EventBus, registered in onCreateView and unregistered in onDestroyView, so
     * registration follows the lifetime of the view rather than the fragment.
     */
    EventBus bus;

    ArrayList<Long> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, filter and shortlist events would still reach this fragment's subscriber
        // methods after its views are torn down.
        bus.unregister(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_active_jobs, container, false); // Inflating the layout for this fragment
        fragmentManager = getActivity().getSupportFragmentManager();

        // Binding must come before any use of the annotated views below, including the search box
        // and the recycler.
        ButterKnife.bind(this, view);

        prefManager = PrefManager.getInstance();
        friendsList = new ArrayList<>();

        // The fragment must be created with an arguments bundle; a missing bundle throws here.
        jobid=getArguments().getString("jobid");
        companyName=getArguments().getString("companyName");
        jobname=getArguments().getString("jobname");

        // From here on the fragment receives CompanyJobFilterSelected and ShortListed events for
        // as long as the view exists.
        bus = EventBus.getDefault();
        bus.register(this);

        // Puts the grey search icon at the start edge of the search box.
        searchtxt.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(getActivity(),R.drawable.ic_search_gray), null, null, null);

        // Starts page 0 of the default feed. checkEmptyList runs right away on the still-empty
        // list, so the empty message stays visible until a reply adds rows and hides it.
        getFriendsListFromServer();
        checkEmptyList();

        // This anonymous listener is the one the layout calls, not the fragment's own onRefresh.
        // It resets the paging state and always returns to the default feed, even while a search
        // or sort is active. The swipe spinner is stopped at once, and the CustomLoader dialog
        // started by the fetch shows the progress.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                friendsList.clear();
                if (allApplicatantsListAdapter != null) allApplicatantsListAdapter.notifyDataSetChanged();
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getFriendsListFromServer();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        // Attaches the keyboard-hiding touch listener to the applicantslist view and every
        // descendant that is not an EditText.
        setupUI(view.findViewById(R.id.applicantslist));


        // Asks the hosting activity's window to keep the soft keyboard hidden whenever it gains
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }


    /**
     * Constructing SnackBarUtil with the activity, the root layout and the message is the whole
     * step; the field only keeps the latest instance.
     */
    private void displaySnackBarUtil(String message){
        snackBarUtil = new SnackBarUtil(getActivity(),constraintlayout,message);
    }



    /**
     * Handles a filter choice: it wipes the current rows and paging state, stores the filter key
     * and loads page 0 of the sorted feed. The key stays in sortType so onLoadMore can request
     * later pages with the same filter.
     */
    @Subscribe
    public void onMessageEvent(CompanyJobFilterSelected messageEvent)
    {
        friendsList.clear();
        if (allApplicatantsListAdapter != null) allApplicatantsListAdapter.notifyDataSetChanged();
        oldListSize=0;
        pagination_number=0;
        isRecyclerViewInitialized = false;
        sortType = messageEvent.getFilterType();
        sortedApplicantslist(sortType);
    }

    /**
     * Walks the view tree depth-first. Each non-EditText view gets a touch listener that hides the
     * soft keyboard and returns false, so the touch is not consumed and normal click handling
     * still runs. EditText views are skipped, so tapping the search box can still bring the
     * keyboard up. Any touch listener already set on a visited view is replaced.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager)getContext().
                            getSystemService(Activity.INPUT_METHOD_SERVICE);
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
     * Clearing the text fires searchtextTyped with an empty box, which switches the list back to
     * the default feed.
     */
    @OnClick(R.id.clearicon)
    public void cleared(){
        searchtxt.getText().clear();
    }

    /**
     * Runs on every text change, including the clear from the clear icon. It always drops the
     * current rows first. Non-empty text restarts the name search at page 0 and shows the clear
     * icon; empty text reloads page 0 of the default feed and hides the icon. Each keystroke
     * therefore sends a new request, and replies for outdated text are filtered out in
     * searchedApplicantslist.
     */
    @OnTextChanged(R.id.searchtxt)
    public void searchtextTyped(){

        friendsList.clear();
        if (allApplicatantsListAdapter != null) allApplicatantsListAdapter.notifyDataSetChanged();
        oldListSize=0;
        isRecyclerViewInitialized = false;

        if(searchtxt.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            oldListSize = 0;

            searchedApplicantslist();
        }else{
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            oldListSize = 0;
            getFriendsListFromServer();
            clearedittext.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the mode flags before sending, so onLoadMore keeps paging the search feed. It posts the
     * job, company, page and typed name with searchType "applied". Unlike the other two feeds, no
     * loader dialog is shown.
     */
    public void searchedApplicantslist(){
        issearch = true;
        issorted  = false;
        // The query text and page number are captured now so the reply can be checked against the
        // state at arrival. Example: the user types "an" then "ann"; if the reply for "an" comes
        // back while the box reads "ann", the text check fails and its rows are dropped. A reset
        // or another accepted page also changes pagination_number, which rejects the reply in the
        // same way.
        final String searchQuery = searchtxt.getText().toString();
        final int requestedPage = pagination_number;
        RequestQueue mRequestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("jobID", jobid);
            jsonObject.put("companyID", prefManager.getCompanyId());
            // This is 0 right after searchtextTyped resets it, and higher when onLoadMore asks for
            // later pages.
            jsonObject.put("paginationNumber", pagination_number);
            jsonObject.put("searchType", "applied");
            jsonObject.put("user_Name",searchtxt.getText() );
        } catch (JSONException e)
        {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, "https://jobs-backend.example/api/cc-job/searchbynameinappliedandshortlistedv2", jsonObject, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A body carrying an "error" key calls logout(), and processing still
                            // goes on to the success check below; the other requests follow the
                            // same order.
                            if(response.has("error")){
                                logout();
                            }
                            // A reply that fails any of the three checks only refreshes the empty
                            // message.
                            if (searchQuery.equals(searchtxt.getText().toString()) && requestedPage == pagination_number && response.getString("success").equals("true")) {
                                if (allApplicatantsListAdapter != null) allApplicatantsListAdapter.notifyDataSetChanged();

                                issorted  = false;
                                issearch=true;

                                // populateFriendsList is skipped once the fragment is detached,
                                // because building the adapter and layout manager needs the
                                // activity.
                                if (getActivity() != null) {
                                    populateFriendsList(response);
                                }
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
                        // The swipe spinner is stopped first. The handler then returns if the
                        // fragment is detached, because getString needs an attached context.
                        swipeRefreshLayout.setRefreshing(false);
                        if (getActivity() == null) {
                            return;
                        }
                        String errorMessage = null;
                        // Maps the Volley error class to a user message: server, parse and timeout
                        // errors each get their own text, while network and auth failures share
                        // the connection message.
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


                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                String auth = prefManager.getAccessToken();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + auth);
                return headers;
            }
        };
        // A 0 ms initial timeout is passed together with Volley's default retry count and backoff
        // multiplier; every request in this class uses the same policy.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Loads one page of the filtered feed for the given key and shows a CustomLoader until the
     * reply or the error arrives. issorted becomes true only on a successful reply, and issearch
     * is not changed here. Because onLoadMore tests issorted first, sorted paging takes over after
     * a filter is applied, even when a search ran before it.
     */
    public void sortedApplicantslist(String sortType){
        RequestQueue mRequestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("jobID", jobid);
            jsonObject.put("companyID", prefManager.getCompanyId());
            jsonObject.put("paginationNumber", pagination_number);
                jsonObject.put("sortType", sortType);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        // This local loader shadows the customLoader field; each request dismisses its own
        // instance in both the reply and the error path.
        final CustomLoader customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_applicantslist));
        customLoader.show();


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, "https://jobs-backend.example/api/cc-job/filterappliedusersv2", jsonObject, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }
                            customLoader.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            System.out.println("response "+response);
                            if (response.getString("success").equals("true")) {
                                issorted = true;
                                if (getActivity() != null) {
                                    populateFriendsList(response);
                                }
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
                        // The loader is dismissed before the attachment check, so it is closed
                        // even when the handler returns early.
                        customLoader.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        if (getActivity() == null) {
                            return;
                        }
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


                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                String auth = prefManager.getAccessToken();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + auth);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }



    /**
     * Shows the empty-state message only while friendsList has no rows. It runs after every reply,
     * so a page-0 reply with an empty data array leaves the message visible.
     */
    public void checkEmptyList() {

        if (friendsList.size() != 0) {
            empty_msg.setVisibility(View.GONE);
        } else {
            empty_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Default feed: posts the company, job and page number and shows a loader. On success it
     * records the server's userlistsize as the total and broadcasts it. Both mode flags are
     * cleared on success and on an unsuccessful reply, so further scrolling stays on the default
     * feed.
     */
    public void getFriendsListFromServer() {
        RequestQueue mRequestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("companyID", prefManager.getCompanyId());
            jsonObject.put("jobID", jobid);
            jsonObject.put("paginationNumber", pagination_number);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        final CustomLoader customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_applicantslist));
        customLoader.show();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, "https://jobs-backend.example/api/cc-job/defaultappliedusersv2", jsonObject, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }
                            customLoader.dismiss();
                            swipeRefreshLayout.setRefreshing(false);

                            if (response.getString("success").equals("true")) {
                                // userlistsize is forwarded as received. For example, a first page
                                // showing 10 rows can carry "37", and the count event then reports
                                // 37 while only 10 rows are listed.
                                allApllicantsCount = response.getString("userlistsize");
                                issorted = false;
                                issearch = false;


                                if (getActivity() != null) {
                                    populateFriendsList(response);
                                }
                                checkEmptyList();
                                UpdateAllApllicantsCount(allApllicantsCount);
                            } else {
                                // An unsuccessful reply resets the published total to "0" only
                                // when nothing has been loaded; a failure on a later page leaves
                                // the earlier count in place.
                                if(friendsList.size()==0){
                                    allApllicantsCount="0";
                                    UpdateAllApllicantsCount(allApllicantsCount);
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
                        if (getActivity() == null) {
                            return;
                        }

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


                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                String auth = prefManager.getAccessToken();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + auth);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }
    public void hideShrimmerAndShowList() {
        challengeListRecyclerview.setVisibility(View.VISIBLE);
    }
    /**
     * Appends one server page: each element of the data array is turned back into a JSON string
     * and parsed by Gson into a FriendsCard. pagination_number is increased as soon as the data
     * array is found, before any row is parsed, so an empty page still advances the counter. A
     * missing data array throws before the increment, and the page is ignored.
     */
    private void populateFriendsList(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("data");

            pagination_number++;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject userDetailsObj = jsonArray.getJSONObject(i);

                String friendDetailsJson = userDetailsObj.toString();
                FriendsCard car = new Gson().fromJson(friendDetailsJson, FriendsCard.class);

                //for adapter
                friendsList.add(car);

            }

            // After the first page, only the new tail is announced. Example: oldListSize is 10 and
            // a page of 10 arrives, so friendsList holds 20 rows, notifyItemRangeInserted(10, 10)
            // is sent and oldListSize becomes 20. The first page after a reset takes the other
            // branch and rebuilds the adapter.
            if (isRecyclerViewInitialized) {
                allApplicatantsListAdapter.notifyItemRangeInserted(oldListSize, friendsList.size()-oldListSize);
                oldListSize = friendsList.size();
            } else {
                initializeRecyclerView();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter over friendsList, with this fragment as its click listener, and a new
     * linear layout manager. The previous scroll listener is removed before the new one is added,
     * so after several resets only one listener triggers page loads. At the end the view is marked
     * initialised and the current row count becomes oldListSize for the next insert.
     */
    public void initializeRecyclerView() {
        allApplicatantsListAdapter = new ApplicatantsListAdapter(friendsList, getContext(), this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        challengeListRecyclerview.setLayoutManager(mLayoutManager);
        challengeListRecyclerview.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Another page is requested only when the row count is a multiple of 10, which is
                // taken as a sign that the last page was full. Example: 20 rows fetch the next
                // page, while 17 rows fetch nothing. An empty list (0 rows) also passes the check.
                if(friendsList.size()%10 == 0) {
                    if(issorted){
                        sortedApplicantslist(sortType);
                    }else if(issearch){
                        searchedApplicantslist();
                    }else {
                        getFriendsListFromServer();
                    }
                }
            }
        };


        challengeListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        challengeListRecyclerview.setAdapter(allApplicatantsListAdapter);
        challengeListRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = friendsList.size();

    }


    /**
     * Toggles the clicked row: a card whose status is exactly "shortlisted" is removed from the
     * shortlist, and any other status is added. The card is kept in selectedCard for the reply
     * handler.
     */
    @Override
    public void onShortlistedClicked(final int position, View view) {

        selectedCard = friendsList.get(position);

        if (selectedCard.getStatus().equals("shortlisted")) {
            removeJobShortList(position);
        } else {
            addJobShortList(position);
        }

    }

    /**
     * Sends a PUT with the job and the applicant's user id to take them off the shortlist. On
     * success the stored card becomes "not shortlisted", the adapter is refreshed, the shortlisted
     * total drops by one through UpdateShortListedCount and a ShortListed event is posted. The
     * server's message is shown on success and on failure. The ShortListed event also reaches
     * onEvent in this fragment, which reloads the default list from page 0.
     */
    public void removeJobShortList(final int position) {
        FriendsCard cc = friendsList.get(position);
        RequestQueue mRequestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("jobID", jobid);
            jsonObject.put("userID", cc.getFriendId());

        } catch (JSONException e)
        {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.PUT, "https://jobs-backend.example/api/cc-job/removefromshortlist/v1", jsonObject, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }

                            if (response.getString("success").equals("true")) {
                                selectedCard.setStatus("not shortlisted");
                                allApplicatantsListAdapter.notifyItemChanged(position);
                                allApplicatantsListAdapter.notifyDataSetChanged();
                                reflectCount(-1);
                                EventBus.getDefault().post(new ShortListed());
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
                        // Unlike the list requests, there is no loader or spinner to stop here, so
                        // the handler only checks that the fragment is attached before choosing a
                        // message.
                        if (getActivity() == null) {
                            return;
                        }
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


                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                String auth = prefManager.getAccessToken();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + auth);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Same as removeJobShortList but against the add endpoint: on success the stored card becomes
     * "shortlisted" and the count event carries +1 instead of -1. The same ShortListed event then
     * reloads this list.
     */
    public void addJobShortList(final int position) {
        FriendsCard cc = friendsList.get(position);
        RequestQueue mRequestQueue = RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("jobID", jobid);
            jsonObject.put("userID", cc.getFriendId());

        } catch (JSONException e)
        {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.PUT, "https://jobs-backend.example/api/cc-job/addjobshortlist/v1", jsonObject, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }

                            if (response.getString("success").equals("true")) {
                                selectedCard.setStatus("shortlisted");
                                allApplicatantsListAdapter.notifyItemChanged(position);
                                allApplicatantsListAdapter.notifyDataSetChanged();
                                reflectCount(1);
                                EventBus.getDefault().post(new ShortListed());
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
                        if (getActivity() == null) {
                            return;
                        }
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


                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                String auth = prefManager.getAccessToken();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + auth);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    public void logout() {

    }

    /**
     * Opens OtherprofileActivity for the tapped applicant and passes the id, friend status, image,
     * occupation, city and user name as extras. isPremiumUser is true only when AccountType.get
     * returns PREMIUM for the card's account type; any other result sends false.
     */
    @Override
    public void onPersonalDetailsClicked(FriendsCard cd) {
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", cd.getFriendId());
        intent.putExtra("otherProfileFriendstatus", cd.getFriend_status());
        intent.putExtra("otherProfileImage", cd.getProfileImage());
        intent.putExtra("otherProfileoccupationname", cd.getOccupationName());
        intent.putExtra("otherProfilecityname", cd.getCityname());
        intent.putExtra("othersUserName", cd.getUser_Name());
        AccountType accountType = AccountType.get(cd.getAccountType());
        if (accountType == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }

        startActivity(intent);

    }

        /**
         * Required by the OnRefreshListener interface; swipes are handled by the anonymous
         * listener set in onCreateView.
         */
        @Override
    public void onRefresh() {

        }

    @Override
    public void onConnectionClicked(int friendIdStr, String status) {

    }

    /**
     * Posts the change in the shortlisted total as a signed delta: +1 after adding and -1 after
     * removing.
     */
    public void reflectCount(int count) {

        EventBus.getDefault().post(new UpdateShortListedCount(count));
    }

    /**
     * Posts the total applicant count exactly as received, a numeric string such as "37" or "0".
     */
    public void UpdateAllApllicantsCount(String count) {
        EventBus.getDefault().post(new UpdateMyApplicantsListCount(count));
    }

    /**
     * Any ShortListed event, including the ones this fragment posts after its own shortlist
     * changes, discards the current rows and reloads page 0 of the default feed, so the statuses
     * come fresh from the server. This also leaves any active search or sort mode, because the
     * default fetch clears both flags when its reply arrives.
     */
    @Subscribe
    public void onEvent(ShortListed shortListed) {
        friendsList.clear();
        if (allApplicatantsListAdapter != null) allApplicatantsListAdapter.notifyDataSetChanged();
        pagination_number =0;
        isRecyclerViewInitialized = false;
        oldListSize = 0;
        getFriendsListFromServer();

    }



}
