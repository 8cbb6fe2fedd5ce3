/*
 * Shows a paged list of jobs and loads each page from the jobs API with Volley POST requests,
 * adding the parsed CitizenJobs to one shared list. Three kinds of request feed that list: the
 * default internship list, fetched when the view is created and on pull-to-refresh; four sort
 * filters chosen by JobFilterSelected events; and an opportunity search chosen by
 * SearchByOppurtunity events. Each refresh or event clears the list and resets the paging state.
 * The next response then builds a new adapter, whose endless-scroll listener reads the stored mode
 * strings to pick the request for the following page. Each successful response supplies the
 * pagination number sent with the next request.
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
 * Registers with the default EventBus between onCreateView and onDestroyView, and receives job
 * clicks from CitizenJobAdapter through JobItemClickListener. All paging state is kept in plain
 * fields that are shared by the request methods, their response handlers and the scroll listeners.
 */
public class InternshipFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the loading indicator. Only the default-list request shows it, and both its response
     * and error handlers hide it again.
     */
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.chats_recyclerview)
    RecyclerView chatsRecyclerview;
    /**
     * Assigned in onCreateView before the first request. Every request body and Authorization
     * header reads the user id, the language id or the access token from it.
     */
    PrefManager prefManager;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    /**
     * Paging cursor sent in every request body. It starts at 0 and is set back to 0 whenever the
     * list is cleared. Otherwise it is replaced by the number the server returns in each
     * successful response, so the client never works out the next page itself.
     */
    int pagination_number = 0;
    /**
     * Stays false until the first page after a reset has arrived. The populate methods use it to
     * decide between building a new adapter and telling the existing one that rows were added.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * Number of rows the adapter has already been told about. A new page is reported as the range
     * from oldListSize up to jobs.size(), and this field then moves to the new size.
     */
    int oldListSize = 0;
    /**
     * Replaced each time an adapter is built. Its onLoadMore decides which request fetches the
     * next page.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Single list handed to every CitizenJobAdapter built here and indexed directly by
     * onJobItemClick. This class only adds to it or clears it, so adapter positions keep matching
     * its indexes.
     */
    ArrayList<CitizenJobs> jobs;
    ArrayList<CitizenJobs> userArrayList;
    CitizenJobs selectedCard;
    CitizenJobAdapter citizenJobAdapter;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    boolean issorted = false;
    boolean issearch = false;
    /**
     * Name of the active sort filter ("recent", "popular", "applied" or "shortlisted").
     * onMessageEvent sets it, and the scroll listener from initializeSortingRecyclerView reads it.
     * Pull-to-refresh does not reset it.
     */
    String sotingTypename = "";
    /**
     * Active search job type ("Fulltime", "Internship" or "Freelance"), or empty for the default
     * list. The scroll listener from initializeRecyclerView reads it. A refresh empties it, so
     * later pages go back to the default request.
     */
    String searchopportunityname = "";
    EventBus bus;
    /**
     * countryID, cityId, occupationId, job_expend and job_expstart keep the last search criteria.
     * The scroll listener uses them to request further pages of the same search without the
     * original event.
     */
    String countryID;
    String cityId;
    String occupationId;
    String job_expend;
    String job_expstart;
    private FragmentManager fragmentManager;
    SnackBarUtil snackBarUtil;
    CustomLoader customLoader;
    private View view;
    public InternshipFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       view = inflater.inflate(R.layout.fragment_internship, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must happen before getInternshipListFromServer below, which makes the loader
        // views visible at once. jobs and prefManager are also set up first, because the request
        // and its response use them.
        ButterKnife.bind(this, view);
        jobs = new ArrayList<>();
        prefManager = PrefManager.getInstance();
        // Keeps the soft keyboard hidden while this list is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts with the default internship list. pagination_number is still 0 here, so the first
        // page is requested.
        getInternshipListFromServer();
        // Pull-to-refresh goes back to the default list. It clears the rows and the search mode,
        // resets paging so the next response rebuilds the adapter, and then requests page 0 again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter notified straight away, so old rows are not
                // drawn while the new request is in flight.
                jobs.clear();
                if (citizenJobAdapter != null) {
                    citizenJobAdapter.notifyDataSetChanged();
                }
                issorted = false;
                issearch = false;
                searchopportunityname = "";
                pagination_number = 0 ;
                // While this is false, populateInternshipList builds a new adapter and scroll
                // listener instead of inserting into the old one.
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getInternshipListFromServer();
                // The refresh spinner stops at once because the request runs asynchronously. The
                // loader group shown by getInternshipListFromServer shows progress instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Subscribes both @Subscribe methods below. With EventBus's default thread mode they run
        // on the thread that posts the event. They touch the adapter and views, so events must be
        // posted from the main thread.
        bus = EventBus.getDefault();
        bus.register(this);
        return view;
    }

    /**
     * Creates a SnackBarUtil anchored to the root constraint layout with the given text, and keeps
     * the newest instance in snackBarUtil. The error handlers pass null when the VolleyError type
     * matches none of their branches.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }


    /**
     * Switches the list to one of the sort filters. Only events with index 1 are handled. The
     * list, paging cursor and adapter state are reset before the request, so the first filtered
     * page rebuilds the adapter through populatefilterList.
     */
    @Subscribe
    public void onMessageEvent(JobFilterSelected event) {
        if(event.getIndex() == 1) {
            jobs.clear();
            if (citizenJobAdapter != null) {
                citizenJobAdapter.notifyDataSetChanged();
            }
            oldListSize = 0;
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            // Filter types 0 to 3 map to recent, popular, applied and shortlisted. Any other value
            // leaves the list cleared, sends no request and leaves sotingTypename unchanged.
            if (event.getFilterType() == 0) {
                sotingTypename = "recent";
                recentjoblist();
                   } else if (event.getFilterType() == 1) {
                sotingTypename = "popular";
                popularjoblist();
                } else if (event.getFilterType() == 2) {
                sotingTypename = "applied";
                Jobsappliedlist();
                 } else if (event.getFilterType() == 3) {
                sotingTypename = "shortlisted";
                shortlistedlist();
            }
        }
    }

    /**
     * Switches the list to an opportunity search. As with the filter event, only index 1 is
     * handled, and all paging state is reset first. Job types 0, 1 and 2 choose the Fulltime,
     * Internship or Freelance request; any other value sends nothing.
     */
    @Subscribe
    public void eventmethdselected(SearchByOppurtunity event){
        if(event.getIndex() == 1) {
            jobs.clear();
            if (citizenJobAdapter != null) {
                citizenJobAdapter.notifyDataSetChanged();
            }
            oldListSize = 0;
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            // The criteria are stored before the request so onLoadMore can repeat the same search
            // for later pages. The same values are also passed directly to the first request.
            countryID = event.getCountryID();
            cityId = event.getCityId();
            occupationId = event.getOccupationId();
            job_expstart = event.getJob_expstart();
            job_expend = event.getJob_expend();
            if (event.getJobtype() == 0) {
                searchopportunityname = "Fulltime";
                searchbyoppurtunityFULLTIME(event.getCountryID(),event.getCityId(),event.getOccupationId(),event.getJob_expstart(),event.getJob_expend());
            } else if (event.getJobtype() == 1) {
                searchopportunityname = "Internship";
                searchbyoppurtunityINTERNSHIP(event.getCountryID(),event.getCityId(),event.getOccupationId(),event.getJob_expstart(),event.getJob_expend());
            } else if (event.getJobtype() == 2) {
                searchopportunityname = "Freelance";
                searchbyoppurtunityFREELANCE(event.getCountryID(),event.getCityId(),event.getOccupationId(),event.getJob_expstart(),event.getJob_expend());
            }
        }
    }

    @Override
    public void onJobItemClick(int position, View view) {
        // position is used directly as an index into jobs, so this relies on the adapter's rows
        // being in the same order as this list. The chosen job's id is passed to
        // UserJobDescription under the "jobid" extra.
        selectedCard = jobs.get(position);
        Intent intent=new Intent(getActivity(), UserJobDescription.class );
        intent.putExtra("jobid", selectedCard.getJobID());
        startActivity(intent);

    }

    /**
     * Requests the next page of the default internship list. Like every request method here, it
     * calls getActivity() directly, so it must only run while the fragment is attached.
     */
    public void getInternshipListFromServer() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        // The body holds the user id, the fixed job type Internship, the current cursor, and the
        // language id under "languageID". The filter requests send the language under
        // "user_Selected_Languageid" instead.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("jobType", "Internship");
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("languageID", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only this request shows the loader, and both of its handlers hide it again.
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/defaultjoblist", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // This check sees the list as it was before this page is added. For the
                        // first page after a reset, initializeRecyclerView checks again once the
                        // rows are in.
                        checkEmptyList();
                        swipeRefreshLayout.setRefreshing(false);
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        try {
                            // A body containing "error" calls logout(), and the Success field is
                            // still read afterwards. A missing Success key throws JSONException,
                            // which is caught below and leaves the list unchanged.
                            if(response.has("error")){
                                logout();
                            }
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                // The server's next cursor is stored before the rows are added, so
                                // a load triggered by scrolling after this point asks for the
                                // following page.
                                pagination_number = response.getInt("paginationNumber");
                                issorted = false;
                                issearch = false;
                                populateInternshipList(response);
                            }
                            else
                            {
                                // When Success is anything other than "true", no rows are added
                                // and the empty message reflects the current list.
                                issorted = false;
                                issearch = false;
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // All progress indicators are stopped before the attachment check, so they
                        // are cleared even when no message is shown.
                        swipeRefreshLayout.setRefreshing(false);
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        String errorMessage = null;
                        // getString needs the fragment to be attached, so a detached fragment
                        // returns here without a message.
                        if (getActivity() == null)
                            return;
                        // Maps the Volley error subclass to a string resource. Auth failures reuse
                        // the connection message, and a type not listed leaves errorMessage null.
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
            // Volley calls getHeaders when it sends the request, so the bearer token is read from
            // prefManager at that moment rather than when the request was built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Every request in this class uses this same policy: an initial timeout of 0 with Volley's
        // default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Parses the "joblist" array of a default-list response into CitizenJobs with Gson and adds
     * them to jobs. The first page after a reset builds the adapter; later pages are reported as
     * an inserted range.
     */
    private void populateInternshipList(JSONObject response) {
        // Returns without touching the list when the fragment is detached, because building the
        // adapter needs a context.
        if(getActivity() == null)
            return;
        try {
            // A response without "joblist" throws JSONException here. It is caught below, so no
            // rows are added and the adapter is left as it was.
            JSONArray collectionJsonArray = response.getJSONArray("joblist");
            for (int jobItem = 0; jobItem < collectionJsonArray.length(); jobItem++) {
                JSONObject collectionObject = collectionJsonArray.getJSONObject(jobItem);
                CitizenJobs job = new Gson().fromJson(collectionObject.toString(), CitizenJobs.class);
                jobs.add(job);
            }
            if (isRecyclerViewInitialized) {
                // Example: with 10 rows shown and a page of 10 items, jobs.size() becomes 20, the
                // adapter is told that 10 rows were inserted at position 10, and oldListSize moves
                // to 20.
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                initializeRecyclerView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter and endless-scroll listener used by the default list and the opportunity
     * search. It marks the view as initialized and records the current size last, so the next page
     * is inserted after the rows present now.
     */
    public void initializeRecyclerView() {
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages are requested only when the row count is a multiple of 10. For
                // example, 20 rows ask for more, while 27 rows, ending with a short last page,
                // stop loading. An empty list (0 rows) also passes. The next page is identified by
                // pagination_number, not by the listener's page argument.
                if(jobs.size() % 10 == 0){
                    // Repeats the active search with the stored criteria. When
                    // searchopportunityname is empty or matches none of the three types, it loads
                    // the default list instead.
                    if (searchopportunityname.equals("Fulltime")) {
                        searchbyoppurtunityFULLTIME(countryID, cityId, occupationId, job_expstart, job_expend);
                    } else if (searchopportunityname.equals("Internship")) {
                        searchbyoppurtunityINTERNSHIP(countryID, cityId, occupationId, job_expstart, job_expend);
                    } else if (searchopportunityname.equals("Freelance")) {
                        searchbyoppurtunityFREELANCE(countryID, cityId, occupationId, job_expstart, job_expend);
                    } else  {
                        getInternshipListFromServer();
                    }
                }
            }
        };
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        // The flag and size are set after the adapter is attached. The next response then takes
        // the insert branch and starts counting from the rows present now.
        isRecyclerViewInitialized = true;
        oldListSize = jobs.size();
    }


    /**
     * Shows empty_msg when jobs has no rows and hides it otherwise. It is called after responses
     * and after adapter setup so the message follows the list.
     */
    public void checkEmptyList() {
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        }
        else{
            empty_msg.setVisibility(View.GONE);
        }
    }


    /**
     * Requests a page of the "recent" sort filter for internships. Unlike the default list, it
     * shows no loader. Its successful pages go through populatefilterList, which builds the
     * sorting adapter; that adapter's scroll listener calls this method again while sotingTypename
     * is "recent".
     */
    public void recentjoblist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("jobType", "Internship");
            jsonBody.put("paginationNumber", pagination_number);
            // The language id is sent as "user_Selected_Languageid" here, unlike "languageID" in
            // the default request. The other fields match the default body.
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/filterrecentjoblist", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Same order as the default list: logout() runs on an "error" key,
                            // then Success is still read, and a missing key ends in the
                            // JSONException handler.
                            if(response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                // The cursor is stored before the rows are added, so the next load
                                // triggered by scrolling continues from it.
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);
                            }
                            else
                            {
                                // When Success is not "true", jobs stays unchanged and only the
                                // empty message is refreshed.
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Only the refresh spinner is stopped here, because this request never
                        // showed the loader group.
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Same body and handling as recentjoblist, against the popular endpoint. The sorting scroll
     * listener calls it while sotingTypename is "popular".
     */
    public void popularjoblist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("jobType", "Internship");
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/filterpopularjoblist", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);

                            }

                            else
                            {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Same body and handling as recentjoblist, against the applied-jobs endpoint. The sorting
     * scroll listener calls it while sotingTypename is "applied".
     */
    public void Jobsappliedlist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("jobType", "Internship");
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/filterappliedjoblist", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);

                            }
                            else
                            {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Same body and handling as recentjoblist, against the filterwishlistjoblist endpoint. It is
     * chosen for both the filter event and later pages when sotingTypename is "shortlisted".
     */
    public void shortlistedlist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("jobType", "Internship");
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/filterwishlistjoblist", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if(response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterList(response);

                            }
                            else
                            {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }



    /**
     * Parses "joblist" from a filter response and adds it to jobs, as populateInternshipList does.
     * It builds the adapter through initializeSortingRecyclerView, so later pages follow
     * sotingTypename, and it rechecks the empty message after every page.
     */
    private void populatefilterList(JSONObject response) {
        if(getActivity() == null)
            return;
        try {
            JSONArray collectionJsonArray = response.getJSONArray("joblist");
            for (int jobItem = 0; jobItem < collectionJsonArray.length(); jobItem++) {
                JSONObject collectionObject = collectionJsonArray.getJSONObject(jobItem);
                CitizenJobs job = new Gson().fromJson(collectionObject.toString(), CitizenJobs.class);
                jobs.add(job);
            }
            if (isRecyclerViewInitialized) {
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                initializeSortingRecyclerView();
            }
            // Checked after the rows are added, so the message reflects the page just received.
            checkEmptyList();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same setup as initializeRecyclerView, except that onLoadMore repeats the active sort filter.
     * If sotingTypename matches none of the four names, scrolling requests nothing.
     */
    public void initializeSortingRecyclerView() {
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Same multiple-of-10 rule as the default listener: 30 rows request more, and 14
                // rows stop.
                if(jobs.size() % 10 == 0) {
                    if (sotingTypename.equals("recent")) {
                        recentjoblist();
                    } else if (sotingTypename.equals("popular")){
                        popularjoblist();
                    } else if (sotingTypename.equals("applied")){
                        Jobsappliedlist();
                    } else if (sotingTypename.equals("shortlisted")){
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
     * Sends the opportunity search for full-time jobs with the given criteria. Its body uses
     * different keys from the list requests: location, occupation and experience fields, plus the
     * cursor as "pagination_number".
     */
    public void searchbyoppurtunityFULLTIME(String countryId,String cityId,String occupationId,String job_expstart, String job_expend) {
        issearch = true;
        issorted = false;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("jobCountryid", countryId);
            jsonBody.put("jobCityid", cityId);
            jsonBody.put("user_occupationid", occupationId);
            jsonBody.put("jobType", "Fulltime");
            jsonBody.put("job_expstart", job_expstart);
            jsonBody.put("job_expend", job_expend);
            // The cursor key here has an underscore, matching the key read back from the search
            // response.
            jsonBody.put("pagination_number", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/searchbyopportunity", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if(response.has("error")){
                                logout();
                            }

                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                // The next cursor comes back under "pagination_number", not
                                // "paginationNumber" as in the list endpoints.
                                pagination_number = response.getInt("pagination_number");
                                issorted = false;
                                issearch = true;
                                // Search results go through populateoppurtunityList. Its adapter's
                                // scroll listener repeats the search named by
                                // searchopportunityname.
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Freelance version of the opportunity search. It uses the same endpoint, body and handling as
     * searchbyoppurtunityFULLTIME, with jobType "Freelance".
     */
    public void searchbyoppurtunityFREELANCE(String countryId,String cityId,String occupationId,String job_expstart, String job_expend) {
        issorted = false;
        issearch = true;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("jobCountryid", countryId);
            jsonBody.put("jobCityid", cityId);
            jsonBody.put("user_occupationid", occupationId);
            jsonBody.put("jobType", "Freelance");
            jsonBody.put("job_expstart", job_expstart);
            jsonBody.put("job_expend", job_expend);
            jsonBody.put("pagination_number", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/searchbyopportunity", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if(response.has("error")){
                                logout();
                            }
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                                // The cursor is stored before the rows are added, so the next load
                                // triggered by scrolling repeats the Freelance search from this
                                // point.
                                pagination_number = response.getInt("pagination_number");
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }




    /**
     * Internship version of the opportunity search. It sends jobType "Internship" to the same
     * searchbyopportunity endpoint, and the scroll listener calls it again while
     * searchopportunityname is "Internship".
     */
    public void searchbyoppurtunityINTERNSHIP(String countryId,String cityId,String occupationId,String job_expstart, String job_expend) {
        issorted = false;
        issearch = true;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("jobCountryid", countryId);
            jsonBody.put("jobCityid", cityId);
            jsonBody.put("user_occupationid", occupationId);
            jsonBody.put("jobType", "Internship");
            jsonBody.put("job_expstart", job_expstart);
            jsonBody.put("job_expend", job_expend);
            jsonBody.put("pagination_number", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/searchbyopportunity", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if(response.has("error")){
                                logout();
                            }
                            String success = response.getString("Success");
                            if (success.equals("true")) {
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        String errorMessage = null;
                        if (getActivity() == null)
                            return;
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
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }


    /**
     * Parses the "jobs" array of a search response (not "joblist") and adds the items to the
     * shared list. The first page after a reset builds the adapter with initializeRecyclerView,
     * whose listener repeats the search named by searchopportunityname.
     */
    private void populateoppurtunityList(JSONObject response) {
        if(getActivity() == null)
            return;
        try {
            // A response without "jobs" throws JSONException here. It is caught below, so the list
            // and adapter are left as they were.
            JSONArray collectionJsonArray = response.getJSONArray("jobs");
            for (int jobItem = 0; jobItem < collectionJsonArray.length(); jobItem++) {
                JSONObject collectionObject = collectionJsonArray.getJSONObject(jobItem);
                CitizenJobs job = new Gson().fromJson(collectionObject.toString(), CitizenJobs.class);
                jobs.add(job);
            }
            if (isRecyclerViewInitialized) {
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                initializeRecyclerView();
            }
            checkEmptyList();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by every response handler when the body contains an "error" key, before the Success
     * field is examined.
     */
    public void logout(){

    }

    /**
     * Unregisters from EventBus before the view goes away. Registration happens in onCreateView,
     * and EventBus refuses to register the same subscriber twice, so this pairing lets the view be
     * created again.
     */
    @Override
    public void onDestroyView() {
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * The refresh gesture is handled by the anonymous listener set on swipeRefreshLayout in
     * onCreateView. That listener is the one registered there, not this override.
     */
    @Override
    public void onRefresh() {

  }
}
