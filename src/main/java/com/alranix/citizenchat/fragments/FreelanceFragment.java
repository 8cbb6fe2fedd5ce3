/*
 * Shows a paged list of job cards and lets the user switch between three sources for it: a default
 * list, four filtered lists, and an opportunity search. Each source builds a JSON POST with
 * Volley, adds the server's items to the shared `jobs` list, and either creates the RecyclerView
 * adapter (first page) or reports the appended range (later pages). Two EventBus subscribers reset
 * the list and start a filter or a search. Pull-to-refresh goes back to the default list. The
 * scroll listener installed on the first page decides which request to repeat, using the stored
 * mode names (`sotingTypename`, `searchopportunityname`) and the `pagination_number` returned by
 * the server.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.alranix.citizenchat.activities.UserJobDescription;
import com.alranix.citizenchat.adapters.CitizenJobAdapter;
import com.alranix.citizenchat.events.JobFilterSelected;
import com.alranix.citizenchat.events.SearchByOppurtunity;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.CitizenJobs;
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
 * Acts as the click listener for the adapter's job cards, and is registered on the default
 * EventBus while its view exists.
 */
public class FreelanceFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private FragmentManager fragmentManager;
    @BindView(R.id.chats_recyclerview)
    RecyclerView chatsRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    /**
     * Created anew by initializeRecyclerView or initializeSortingRecyclerView each time the list
     * restarts. It holds the same `jobs` list object, so adding to `jobs` and then notifying the
     * adapter is how new rows appear.
     */
    CitizenJobAdapter citizenJobAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    EventBus bus;
    ArrayList<CitizenJobs> userArrayList ;
    /**
     * Last card the user tapped, taken from `jobs` at the adapter position.
     */
    CitizenJobs selectedCard;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Backing list shared with the adapter. Every populate method appends to it, and every reset
     * path clears it before a new first page.
     */
    ArrayList<CitizenJobs> jobs;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    /**
     * Search criteria saved by the SearchByOppurtunity handler, so the scroll listener can request
     * later pages with the same values.
     */
    String job_expend,job_expstart;
    String occupationId;
    String cityId;
    String countryID;



    CustomLoader customLoader;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    /**
     * Page cursor sent in each request body. After each successful response it is replaced by the
     * number the server returns, and each reset path sets it back to 0.
     */
    int pagination_number = 0;
    /**
     * Fires when the user nears the end of the list. Its onLoadMore picks the request to repeat
     * from the current mode fields.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * False until the adapter and scroll listener exist for the current list. The populate methods
     * use it to choose between building the RecyclerView and notifying an inserted range.
     */
    boolean isRecyclerViewInitialized = false; 
    /**
     * Count of items the adapter already knows about. It is the start index for the next
     * notifyItemRangeInserted, and it is updated after each notify.
     */
    int oldListSize = 0;
    boolean issorted = false;
    boolean issearch = false;
    /**
     * One of "recent", "popular", "applied" or "shortlisted" once a filter event arrives. The
     * sorting scroll listener matches it to repeat the same filter for the next page.
     */
    String sotingTypename="";
    /**
     * "Fulltime", "Internship" or "Freelance" after a search event, and empty after a refresh.
     * When it is empty, the default scroll listener falls back to the default list.
     */
    String searchopportunityname="";

    public FreelanceFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The ButterKnife bind below needs this inflated view, so every @BindView field is null
        // until it runs.
        view = inflater.inflate(R.layout.fragment_freelance, container, false);
        // Stored but not read by the methods in this class.
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);


        // Creates the list before the first request, because the response and scroll handlers add
        // to it.
        jobs=new ArrayList<>();
        prefManager=PrefManager.getInstance();
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Starts the first default page with pagination_number 0. The response arrives later on
        // the main thread and builds the adapter.
        getFreelanceListFromServer();
        // Refresh puts every piece of paging and mode state back to its starting values, so the
        // next response is treated as a first page and rebuilds the adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears first and notifies at once, so the adapter never holds positions past the
                // emptied list.
                jobs.clear();
                if (citizenJobAdapter != null) {
                    citizenJobAdapter.notifyDataSetChanged();
                }
                pagination_number = 0;
                issorted = false;
                issearch = false;
                searchopportunityname = "";

                // Resetting this flag and oldListSize makes populateInternshipList call
                // initializeRecyclerView again instead of inserting at a stale offset.
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getFreelanceListFromServer();
                // The request is asynchronous, so the spinner is hidden here without waiting for
                // the reply; the response handler also clears it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Registering here and unregistering in onDestroyView keeps one registration per created
        // view. EventBus throws if the same subscriber is registered twice.
        bus=EventBus.getDefault();
        bus.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops events from reaching this fragment after its bound views are gone, because the
        // handlers touch those views.
        bus.unregister(this);
        super.onDestroyView();
    }

    /**
     * Builds a SnackBarUtil over the root ConstraintLayout with the given text; a null message is
     * passed on as is.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    @Subscribe
    public void onMessageEvent(JobFilterSelected jobFilterSelected) {

        // Only events whose index is 2 are handled here; other indices are ignored. The list is
        // cleared first, so the filtered first page replaces the current contents.
        if(jobFilterSelected.getIndex()==2){
            jobs.clear();
            if (citizenJobAdapter != null) {
                citizenJobAdapter.notifyDataSetChanged();
            }
            // Zeroing the size and the cursor and clearing the flag lets populatefilterList build
            // a new adapter with initializeSortingRecyclerView.
            oldListSize = 0;
            pagination_number = 0;
            isRecyclerViewInitialized = false;


            // Filter types 0 to 3 each store a mode name for later pages and send the matching
            // request. Any other type leaves the list cleared and sends no request.
            if (jobFilterSelected.getFilterType()==0){
                sotingTypename="recent";
                recentjoblist();
            }
            else if (jobFilterSelected.getFilterType()==1){
                sotingTypename="popular";

                popularjoblist();
            }
            else if (jobFilterSelected.getFilterType()==2){
                sotingTypename="applied";

                Jobsappliedlist();
            }
            else  if (jobFilterSelected.getFilterType()==3){
                sotingTypename="shortlisted";

                shortlistedlist();
            }


        }
    }


    /**
     * Receives opportunity-search criteria. Like the filter handler, it acts only when the index
     * is 2.
     */
    @Subscribe
    public void eventmethdselected(SearchByOppurtunity oppurtunity) {
        // Clears the list, the cursor and the initialized flag, so the search results start a new
        // adapter. oldListSize is left as it was.
        if (oppurtunity.getIndex()==2){
            jobs.clear();
            if (citizenJobAdapter != null) {
                citizenJobAdapter.notifyDataSetChanged();
            }
            pagination_number = 0;

            isRecyclerViewInitialized = false;

            // Saves the criteria in fields, so scroll-triggered pages repeat the same search.
            countryID=oppurtunity.getCountryID();
            cityId=oppurtunity.getCityId();
            occupationId=oppurtunity.getOccupationId();
            job_expstart=oppurtunity.getJob_expstart();
            job_expend=oppurtunity.getJob_expend();
            // Job type 0, 1 and 2 select the Fulltime, Internship and Freelance search; any other
            // type sends nothing. The chosen name is also what the default scroll listener checks.
            if (oppurtunity.getJobtype()==0){
                searchopportunityname="Fulltime";

                searchbyoppurtunityFULLTIME(oppurtunity.getCountryID(),oppurtunity.getCityId()
                        ,oppurtunity.getOccupationId(),oppurtunity.getJob_expstart(),oppurtunity.getJob_expend());
            }

            else if (oppurtunity.getJobtype()==1) {
                searchopportunityname="Internship";

                searchbyoppurtunityINTERNSHIP(oppurtunity.getCountryID(),oppurtunity.getCityId()
                        ,oppurtunity.getOccupationId(),oppurtunity.getJob_expstart(),oppurtunity.getJob_expend());

            }

            else if (oppurtunity.getJobtype()==2) {
                searchopportunityname="Freelance";

                searchbyoppurtunityFREELANCE(oppurtunity.getCountryID(),oppurtunity.getCityId()
                        ,oppurtunity.getOccupationId(),oppurtunity.getJob_expstart(),oppurtunity.getJob_expend());

            }
        }


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onJobItemClick(int position, View view) {

        // The adapter shares `jobs`, so the clicked position indexes the same item. Only the job
        // ID is passed to the detail activity.
        selectedCard = jobs.get(position);
        Intent intent=new Intent(getActivity(), UserJobDescription.class);
        intent.putExtra("jobid",selectedCard.getJobID());
        startActivity(intent);
    }

    /**
     * Requests one page of the default freelance list. On success it stores the next cursor and
     * hands the body to populateInternshipList; on failure it shows a message.
     */
    public void getFreelanceListFromServer() {
        issorted = false;

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {
            // The body identifies the user and page. The language goes under "languageID", while
            // the filter requests use "user_Selected_Languageid".
            object.put("userID", prefManager.getUserid());
            object.put("jobType", "Freelance");
            object.put("paginationNumber",pagination_number);
            object.put("languageID",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shows the loading overlay before the request is queued. Both the success and error paths
        // hide it again.
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        // The listener runs on the main thread once Volley delivers the reply, so it can touch
        // views directly.
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/defaultjoblist", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // This runs before the new page is added, so it reflects the list as it
                        // stood when the request went out.
                        checkEmptyList();
                        spinKitView.clearAnimation();
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);

                        try {
                            // When the body has an "error" key, logout() runs and parsing
                            // continues. If "Success" is then missing, getString throws and the
                            // catch below ends the handler.
                            if ((response.has("error")))
                            {
                               logout();
                                }

                            // "Success" is compared as the string "true". Any other value leaves
                            // the list unchanged and only refreshes the empty message.
                            if (response.getString("Success").equals("true"))
                            {
                                // The cursor comes from the server's "paginationNumber", so the
                                // next default request asks for whatever page the server names.
                                pagination_number = response.getInt("paginationNumber");
                                issorted = false;
                                issearch = false;
                                populateInternshipList(response);
                            }
                            else
                            {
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
            public void onErrorResponse(VolleyError volleyError) {
                // Hides the loader first, so the overlay disappears even if the fragment has
                // detached.
                swipeRefreshLayout.setRefreshing(false);
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // getString needs an attached fragment; a reply that arrives after detaching
                // returns here without showing anything.
                if(getActivity() == null) {
                    return;
                }
                String message = null;
                // Maps Volley error subclasses to string resources. For a VolleyError of none of
                // these types, message stays null.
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
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Sets a zero initial timeout together with Volley's default retry count and backoff
        // multiplier. The filter and search requests use the same policy.
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queues the request on the app-wide queue, using the application context rather than the
        // activity.
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);
    }

    /**
     * Parses the default list reply. Each element of "joblist" is turned into a CitizenJobs by
     * Gson and appended to `jobs`.
     */
    private void populateInternshipList(JSONObject response) {

        // Skips parsing when the fragment is detached, so no adapter is built against a missing
        // context.
        if (getActivity() == null) {
            return;
        }
        try {
            JSONArray internship_array=response.getJSONArray("joblist");
            Gson gson=new Gson();
            for (int i = 0; i < internship_array.length(); i++) {
                JSONObject jsonObject=internship_array.getJSONObject(i);
                CitizenJobs citizenJobs = gson.fromJson(jsonObject.toString(), CitizenJobs.class);

                jobs.add(citizenJobs);
            }
            // Later pages report only the added range. For example, with oldListSize 10 and 20
            // items now, the adapter gets an insert at 10 of 10 items, and oldListSize becomes 20.
            if (isRecyclerViewInitialized) {
                citizenJobAdapter.notifyItemRangeInserted(this.oldListSize, jobs.size() - this.oldListSize);
                oldListSize = jobs.size();
            } else {
                // First page: builds the adapter and a scroll listener that routes by
                // searchopportunityname.
                initializeRecyclerView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter and layout manager for the default list and search results. It checks the
     * empty state and records the current size as the base for later inserts.
     */
    public void initializeRecyclerView() {

        // Passes `jobs` itself, so later additions need only a notify call, not a new adapter.
        citizenJobAdapter=new CitizenJobAdapter(jobs,getContext(),this);
        final LinearLayoutManager   mLayoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);

        // The listener follows the layout manager's visible positions and calls onLoadMore when
        // the user scrolls near the end.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Asks for more only when the count is a multiple of 10, so a short last page
                // stops paging. For example, 20 items trigger a request and 23 do not. An empty
                // list also passes the check.
                if (jobs.size() % 10 == 0) {
                    // A non-empty search name repeats that search with the saved criteria.
                    // Otherwise it falls back to the default freelance list.
                    if (searchopportunityname.equals("Fulltime")){
                        searchbyoppurtunityFULLTIME(countryID,cityId,occupationId,job_expstart,job_expend);
                    }
                    else if (searchopportunityname.equals("Internship")){
                        searchbyoppurtunityINTERNSHIP(countryID,cityId,occupationId,job_expstart,job_expend);

                    }
                    else if (searchopportunityname.equals("Freelance")){
                        searchbyoppurtunityFREELANCE(countryID,cityId,occupationId,job_expstart,job_expend);

                    }
                    else {
                        getFreelanceListFromServer();
                    }
                }
            }
        };
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before the scroll listener, so the first scroll events already
        // see items.
        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        // Set last, so the next response appends and notifies rather than building a second
        // adapter.
        isRecyclerViewInitialized = true;
        oldListSize = jobs.size();
    }





    /**
     * Shows the empty-message view when `jobs` has no items and hides it otherwise. It only reads
     * the list.
     */
    public void checkEmptyList() {
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }


    /**
     * Requests one page of the "recent" filter. The reply goes to populatefilterList, which
     * appends it and builds the sorting adapter if none exists.
     */
    public void recentjoblist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {


            object.put("userID", prefManager.getUserid());
            object.put("jobType", "Freelance");
            object.put("paginationNumber", pagination_number);
            // Filter bodies send the language as "user_Selected_Languageid", unlike the default
            // list's "languageID".
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This filter does not show the loading overlay; only the pull-to-refresh spinner is
        // cleared on reply.
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/filterrecentjoblist", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Same response contract as the default list: an "error" key calls
                            // logout(), then "Success" must equal the string "true".
                            if ((response.has("error"))) {
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.getString("Success").equals("true")) {
                                // The cursor key here is "paginationNumber", the same key the
                                // default list reads.
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Clears the refresh spinner before the detached check, so it stops even if the
                // fragment has gone.
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String message = null;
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);

    }

    /**
     * Requests a page of the "popular" filter. The body, headers, error handling and reply path
     * match recentjoblist; only the endpoint differs.
     */
    public void popularjoblist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {


            object.put("userID", prefManager.getUserid());
            object.put("jobType", "Freelance");
            object.put("paginationNumber", pagination_number);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success passes the body to populatefilterList, which reads "joblist".
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/filterpopularjoblist", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if ((response.has("error"))) {
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.getString("Success").equals("true")) {

                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);

                if (getActivity() == null) {
                    return;
                }
                String message = null;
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);

    }
    /**
     * Requests a page of the "applied" filter. It has the same structure as the other filters and
     * a different endpoint.
     */
    public void Jobsappliedlist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {


            object.put("userID", prefManager.getUserid());
            object.put("jobType", "Freelance");
            object.put("paginationNumber", pagination_number);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The scroll listener calls this again when sotingTypename is "applied".
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/filterappliedjoblist", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if ((response.has("error"))) {
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.getString("Success").equals("true")) {
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);

                if (getActivity() == null) {
                    return;
                }
                String message = null;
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);

    }
    /**
     * Requests a page of the "shortlisted" filter. The endpoint path says wishlist, and the mode
     * name stored for paging is "shortlisted".
     */
    public void shortlistedlist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {


            object.put("userID", prefManager.getUserid());
            object.put("jobType", "Freelance");
            object.put("paginationNumber", pagination_number);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success passes the body to populatefilterList like the other three filters.
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/filterwishlistjoblist", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if ((response.has("error"))) {
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.getString("Success").equals("true")) {
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);

                if (getActivity() == null) {
                    return;
                }
                String message = null;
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);

    }
    /**
     * Appends a filter page from "joblist" and then builds or notifies the adapter. Unlike
     * populateInternshipList, it refreshes the empty message on every page.
     */
    private void populatefilterList(JSONObject response) {
        if (getActivity() == null) {
            return;
        }
        try {
            // A missing "joblist" throws here before anything is added, and the catch leaves the
            // list unchanged.
            JSONArray job_array=response.getJSONArray("joblist");
            Gson gson=new Gson();
            for (int i = 0; i < job_array.length(); i++) {
                JSONObject jsonObject=job_array.getJSONObject(i);
                CitizenJobs citizenJobs = gson.fromJson(jsonObject.toString(), CitizenJobs.class);

                jobs.add(citizenJobs);
            }
            // Same insert arithmetic as the default path: start at oldListSize, count jobs.size()
            // minus oldListSize.
            if (isRecyclerViewInitialized) {
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                // First filtered page: the new adapter's scroll listener routes by sotingTypename
                // instead of searchopportunityname.
                initializeSortingRecyclerView();
            }
            // Runs after the items are added, so the empty message matches the new contents.
            checkEmptyList();



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same setup as initializeRecyclerView, except onLoadMore repeats the current filter instead
     * of the default list or a search.
     */
    public void initializeSortingRecyclerView() {

        citizenJobAdapter=new CitizenJobAdapter(jobs,getContext(),this);
        final LinearLayoutManager   mLayoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        // Uses the same multiple-of-10 rule before asking for another page.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (jobs.size() % 10 == 0) {
                    // When sotingTypename matches none of the four names, nothing is requested.
                    if (sotingTypename.equals("recent")){
                        recentjoblist();
                    }
                    else if (sotingTypename.equals("popular")){
                        popularjoblist();
                    }
                    else if (sotingTypename.equals("applied")){
                        Jobsappliedlist();
                    }
                    else if (sotingTypename.equals("shortlisted")){
                        shortlistedlist();
                    }
                }
            }
        };

        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        isRecyclerViewInitialized = true;
        oldListSize = jobs.size();
    }

    /**
     * Searches full-time jobs with the given criteria and the current cursor. The reply goes to
     * populateoppurtunityList, which reads the "jobs" array.
     */
    public void searchbyoppurtunityFULLTIME(String user_countryid,String user_cityid, String user_occupationid, String job_expstart, String job_expend) {
        issearch = true;
        issorted = false;

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {
            // The search body has no userID. It carries location, occupation, the experience range
            // and the job type in place of user identity.
            object.put("jobCountryid", user_countryid);
            object.put("jobCityid", user_cityid);
            object.put("user_occupationid", user_occupationid);
            object.put("jobType", "Fulltime");
            object.put("job_expstart", job_expstart);
            object.put("job_expend", job_expend);
            // Search requests send the cursor as "pagination_number", unlike the
            // "paginationNumber" key used by the list and filter requests.
            object.put("pagination_number", pagination_number);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All three search types post to the same endpoint and differ only in the "jobType" value.
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/searchbyopportunity", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if ((response.has("error"))) {
                               logout();
                            }
                            if (response.getString("Success").equals("true"))
                            {
                                // The reply's cursor is also read from "pagination_number". A
                                // reply that lacks it throws, and the catch skips populating.
                                pagination_number = response.getInt("pagination_number");
                                issorted = false;
                                issearch = true;
                                // Search results go to a separate parser, because the array key is
                                // "jobs" instead of "joblist".
                                populateoppurtunityList(response);
                            }
                            else
                            {
                                checkEmptyList();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);
                if(getActivity() == null) {
                    return;
                }
                String message = null;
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
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);
    }

    /**
     * Same request as the full-time search with jobType "Internship". The scroll listener repeats
     * it when searchopportunityname is "Internship".
     */
    public void searchbyoppurtunityINTERNSHIP(String user_countryid,String user_cityid, String user_occupationid, String job_expstart, String job_expend) {
        issorted = false;
        issearch = true;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {
            object.put("jobCountryid", user_countryid);
            object.put("jobCityid", user_cityid);
            object.put("user_occupationid", user_occupationid);
            // The only body field that differs from the other two search methods.
            object.put("jobType", "Internship");
            object.put("job_expstart", job_expstart);
            object.put("job_expend", job_expend);
            object.put("pagination_number", pagination_number);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/searchbyopportunity", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if ((response.has("error"))) {
                                logout();
                            }
                            if (response.getString("Success").equals("true"))
                            {
                                pagination_number = response.getInt("pagination_number");
                                issorted = false;
                                issearch = true;
                                populateoppurtunityList(response);
                            }
                            else
                            {
                                checkEmptyList();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);
                if(getActivity() == null) {
                    return;
                }
                String message = null;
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
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);
    }

    /**
     * Same request as the other searches with jobType "Freelance".
     */
    public void searchbyoppurtunityFREELANCE(String user_countryid,String user_cityid, String user_occupationid, String job_expstart, String job_expend) {
        issorted = false;
        issearch = true;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {
            object.put("jobCountryid", user_countryid);
            object.put("jobCityid", user_cityid);
            object.put("user_occupationid", user_occupationid);
            object.put("jobType", "Freelance");
            object.put("job_expstart", job_expstart);
            object.put("job_expend", job_expend);
            object.put("pagination_number", pagination_number);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest req2 = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/searchbyopportunity", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if ((response.has("error"))) {
                                logout();
                            }
                            if (response.getString("Success").equals("true"))
                            {
                                pagination_number = response.getInt("pagination_number");
                                // On success this variant updates the cursor and parses without
                                // setting the two flags that the other searches set here.
                                populateoppurtunityList(response);
                            }
                            else
                            {
                                checkEmptyList();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);
                if(getActivity() == null) {
                    return;
                }
                String message = null;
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
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        req2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req2);
    }
    /**
     * Appends search results and then builds or notifies the adapter. It reuses
     * initializeRecyclerView, whose scroll listener repeats the search named in
     * searchopportunityname.
     */
    private void populateoppurtunityList(JSONObject response) {
        if (getActivity() == null) {
            return;
        }
        try {
            // Search replies carry their items under "jobs". A missing key throws, and nothing is
            // added.
            JSONArray job_array=response.getJSONArray("jobs");
            Gson gson=new Gson();
            for (int i = 0; i < job_array.length(); i++) {

                JSONObject jsonObject=job_array.getJSONObject(i);
                CitizenJobs citizenJobs = gson.fromJson(jsonObject.toString(), CitizenJobs.class);

                jobs.add(citizenJobs);
            }
            if (isRecyclerViewInitialized) {
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                // Because the search handler leaves oldListSize untouched, initializeRecyclerView
                // is what sets it back to the current size for the search adapter.
                initializeRecyclerView();
            }

            // Runs after appending, so the empty message reflects the search results.
            checkEmptyList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void logout(){

    }
}
