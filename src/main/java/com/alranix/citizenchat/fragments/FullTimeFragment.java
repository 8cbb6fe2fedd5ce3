/*
 * Shows a paged list of full-time jobs that it fetches with Volley POST requests, and lets the
 * user open a job, switch to a filtered list or run an opportunity search. Three request paths
 * feed one shared jobs list: the default list, four filter lists chosen by a JobFilterSelected
 * event, and a search chosen by a SearchByOppurtunity event. Each reply is parsed with Gson and
 * appended to that list. The first reply after a reset builds a new adapter and endless-scroll
 * listener, and later replies only report the rows they inserted. Paging state lives in
 * pagination_number, oldListSize and isRecyclerViewInitialized, and each reset in this class
 * clears all three before it sends its next request.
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
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is registered as the adapter's item click listener. The swipe gesture is served by the
 * anonymous listener set in onCreateView, not by this class's own onRefresh.
 */
public class FullTimeFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page number sent with every list request. Each successful reply overwrites it with the
     * number the server returns, so the next scroll request asks for whichever page the server
     * named. It starts at 0, and each refresh, filter or search reset sets it back to 0.
     */
    int pagination_number = 0;
    /**
     * Name of the active filter: "recent", "popular", "applied" or "shortlisted". The scroll
     * listener built by initializeSortingRecyclerView reads it to choose which filter endpoint
     * serves the next page. Any other value, including the initial empty string, makes that
     * listener request nothing.
     */
    String sotingTypename = "";
    /**
     * When false, the next reply builds a new adapter and scroll listener. When true, the reply
     * only reports the new rows to the existing adapter. Both initialize methods set it to true,
     * and each reset sets it back to false.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * Count of rows already reported to the adapter. It is the start index of the next inserted
     * range and is set to jobs.size() after each append or rebuild.
     */
    int oldListSize = 0;
    boolean issorted = false;
    boolean issearch = false;
    SnackBarUtil snackBarUtil;

    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.chats_recyclerview)
    RecyclerView chatsRecyclerview;
    /**
     * The one backing list, handed to every CitizenJobAdapter this class creates. Every path
     * appends to or clears this same instance, so adapter positions index straight into it.
     */
    ArrayList<CitizenJobs> jobs;
    private View view;
    private FragmentManager fragmentManager;
    CustomLoader customLoader;
    PrefManager prefManager;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    /**
     * The scroll listener attached now. It is kept so it can be removed before a new one is added;
     * otherwise an old and a new listener would both send page requests on the same scroll.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    EventBus bus;
    /**
     * Job last tapped; its id is what the detail screen receives.
     */
    CitizenJobs selectedCard;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    CitizenJobAdapter citizenJobAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Search filters copied from the last SearchByOppurtunity event so the scroll listener can ask
     * for the next page of the same search. Only searchopportunityname has an initial value (the
     * empty string); the other five stay null until a search event arrives.
     */
    String countryID, cityId, occupationId, job_expstart, job_expend,searchopportunityname = "";

    ArrayList<CitizenJobs> userArrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound before anything else, because the first request below
        // shows the bound loader views and its reply uses the RecyclerView and the empty message.
        view = inflater.inflate(R.layout.fragment_full_time, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        // PrefManager must be set before the first request, which reads the user id, the language
        // id and the access token from it.
        prefManager = PrefManager.getInstance();
        // Keeps the soft keyboard hidden while this list is on screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The list must exist before the first request, because the reply appends to it and hands
        // it to the adapter.
        jobs = new ArrayList<>();
        // The first load goes to the default list with pagination_number 0 and
        // isRecyclerViewInitialized false, so its reply builds the adapter.
        getFullJobListFromServer();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // State is reset before the request because getFullJobListFromServer sends
                // pagination_number as it stands. With isRecyclerViewInitialized false, the reply
                // builds a fresh adapter instead of notifying the old one. sotingTypename is not
                // reset here; searchopportunityname is cleared so paging follows the default list.
                jobs.clear();
                if (citizenJobAdapter != null) {
                    citizenJobAdapter.notifyDataSetChanged();
                }
                searchopportunityname = "";
                pagination_number = 0;
                issorted = false;
                issearch = false;
                isRecyclerViewInitialized = false;
                oldListSize =0;
                getFullJobListFromServer();
                // The swipe spinner is dismissed as soon as the request is queued. Until the reply
                // comes, the loader group that getFullJobListFromServer shows is the only progress
                // sign.
                swipeRefreshLayout.setRefreshing(false);

            }
        });

        // The bus is registered here and unregistered in onDestroyView, so filter and search
        // events are handled only while the bound views exist. Each handled event clears jobs and
        // sends a new request.
        bus = EventBus.getDefault();
        bus.register(this);

        return view;
    }

    /**
     * A new SnackBarUtil is built for every message and anchored to the root constraint layout.
     * The text can be null when the Volley error matches none of the classes the error listeners
     * check.
     */
    private void displaySnackBarUtil(String display) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, display);
    }

    /**
     * The swipe layout is not given this method; the anonymous listener in onCreateView does the
     * reset and reload.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        // bus is assigned only near the end of onCreateView, so it is checked before it is
        // unregistered.
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }



    @Subscribe
    public void onMessageEvent(JobFilterSelected jobFilterSelected) {
        // Only index 0 events are handled: the list, insert offset, page and adapter flag are
        // reset, the adapter is told, and the filter is reloaded. A filter type outside 0 to 3
        // leaves the list cleared with nothing requested.
        if (jobFilterSelected.getIndex() == 0) {
            jobs.clear();
            oldListSize = 0;
            if (citizenJobAdapter != null) {
                citizenJobAdapter.notifyDataSetChanged();
            }
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            // Each filter type sets sotingTypename before its request, so the scroll listener that
            // the first reply builds keeps paging the same endpoint. For example, type 1 stores
            // "popular" and calls popularjoblist with page 0.
            if (jobFilterSelected.getFilterType() == 0) {
                sotingTypename = "recent";
                recentjoblist();
            } else if (jobFilterSelected.getFilterType() == 1) {
                sotingTypename = "popular";
                popularjoblist();
            } else if (jobFilterSelected.getFilterType() == 2) {
                sotingTypename = "applied";
                Jobsappliedlist();
            } else if (jobFilterSelected.getFilterType() == 3) {
                sotingTypename = "shortlisted";
                shortlistedlist();
            }
        }
    }

    @Subscribe
    public void eventmethdselected(SearchByOppurtunity searchByOppurtunity) {
        // Only events whose index is 0 are handled. The list, insert offset, page and adapter flag
        // are reset before anything is sent, so the reply builds a fresh adapter on the emptied
        // list.
        if (searchByOppurtunity.getIndex() == 0) {
            LoggerHelper.e("FULLTIME", " :: " + searchByOppurtunity);
            jobs.clear();
            if (citizenJobAdapter != null) {
                citizenJobAdapter.notifyDataSetChanged();
            }
            oldListSize = 0;
            pagination_number = 0;
            isRecyclerViewInitialized = false;
            // The search filters are stored before the request, so a later scroll can send the
            // same search with the page number returned by the server.
            countryID = searchByOppurtunity.getCountryID();
            cityId = searchByOppurtunity.getCityId();
            occupationId = searchByOppurtunity.getOccupationId();
            job_expstart = searchByOppurtunity.getJob_expstart();
            job_expend = searchByOppurtunity.getJob_expend();
            // Job types 0, 1 and 2 map to the Fulltime, Internship and Freelance searches, and the
            // name set here is what initializeRecyclerView's listener compares. Any other type
            // leaves the list cleared with no request and searchopportunityname unchanged.
            if (searchByOppurtunity.getJobtype() == 0) {
                searchopportunityname = "Fulltime";
                searchbyoppurtunityFULLTIME(searchByOppurtunity.getCountryID(), searchByOppurtunity.getCityId(), searchByOppurtunity.getOccupationId(), searchByOppurtunity.getJob_expstart(), searchByOppurtunity.getJob_expend());
            } else if (searchByOppurtunity.getJobtype() == 1) {
                searchopportunityname = "Internship";
                searchbyoppurtunityINTERNSHIP(searchByOppurtunity.getCountryID(), searchByOppurtunity.getCityId(), searchByOppurtunity.getOccupationId(), searchByOppurtunity.getJob_expstart(), searchByOppurtunity.getJob_expend());
            } else if (searchByOppurtunity.getJobtype() == 2) {
                searchopportunityname = "Freelance";
                searchbyoppurtunityFREELANCE(searchByOppurtunity.getCountryID(), searchByOppurtunity.getCityId(), searchByOppurtunity.getOccupationId(), searchByOppurtunity.getJob_expstart(), searchByOppurtunity.getJob_expend());

            }
        }
    }

    @Override
    public void onJobItemClick(int position, View view) {
        // The position comes from an adapter built on jobs, so it indexes jobs directly. The job's
        // id is passed to UserJobDescription under the "jobid" extra.
        selectedCard = jobs.get(position);
        Intent intent = new Intent(getActivity(), UserJobDescription.class);
        intent.putExtra("jobid", selectedCard.getJobID());
        startActivity(intent);
    }

    public void logout(){

    }
    /**
     * Requests one page of the default full-time list. The body carries userID, jobType
     * "Fulltime", paginationNumber and languageID. On Success "true", the reply stores the
     * server's page number and appends rows through populateFullJobList, which builds the adapter
     * that pages this list or the last search.
     */
    public void getFullJobListFromServer() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/defaultjoblist";
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("jobType", "Fulltime");
            params.put("paginationNumber", pagination_number);
            params.put("languageID",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loader group and spinner are shown here; the success listener and the error listener
        // both hide them again.
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        JsonObjectRequest defaultJobListReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // This check runs before the new rows are appended, so on a first page it
                        // still sees the empty list. initializeRecyclerView checks again after it
                        // builds the adapter, which sets the final state; on later pages the list
                        // is already non-empty.
                        checkEmptyList();
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();

                        try {
                            // A reply that carries "error" calls logout() and is then still read
                            // as a normal reply below.
                            if (response.has("error")){
                                logout();
                            }
                            // Success is read as a string and compared with "true". If the key is
                            // missing, getString throws a JSONException, which is caught below, so
                            // nothing is appended and the empty message keeps the state set above.
                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // The server's page number replaces the local one. For example, a
                                // reply with paginationNumber 2 makes the next scroll request send
                                // 2.
                                pagination_number = response.getInt("paginationNumber");
                                issearch = false;
                                issorted = false;
                                populateFullJobList(response);
                            } else {
                                issorted = false;
                                issearch = false;

                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();

                // The loaders are hidden first. The method then stops if the fragment is detached,
                // because getString needs an attached fragment and throws IllegalStateException
                // without one.
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                // The message is chosen by Volley error class, checked in this order with the
                // first match winning. AuthFailureError shares the connection message, and any
                // other error leaves msg null.
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        // DefaultRetryPolicy takes the initial timeout in milliseconds (0 here), the maximum retry
        // count (1) and the default backoff multiplier.
        defaultJobListReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(defaultJobListReq);
    }

    /**
     * Turns the "joblist" array of a default-list reply into CitizenJobs and appends them to jobs.
     * It returns early when the fragment is detached, so no adapter is built without a context.
     */
    private void populateFullJobList(JSONObject response) {
        if (getActivity() == null) {
            return;
        }
        try {
            // A reply without "joblist" throws a JSONException, which is caught below; nothing is
            // appended and the adapter is neither built nor notified.
            JSONArray jobList = response.getJSONArray("joblist");

            CitizenJobs temp;
            Gson gson = new Gson();
            for (int index = 0; index < jobList.length(); ++index) {
                JSONObject jsonObject = jobList.getJSONObject(index);
                // Each element is written back to a string and mapped by Gson onto CitizenJobs
                // fields. Gson reports bad input with unchecked exceptions, which the
                // JSONException handler below does not catch.
                temp = gson.fromJson(jsonObject.toString(), CitizenJobs.class);
                jobs.add(temp);
            }

            // Example: 10 rows shown, oldListSize 10, and the reply adds 10, so
            // notifyItemRangeInserted(10, 10) is called and oldListSize becomes 20. The first
            // reply after a reset goes to initializeRecyclerView instead, which records the size
            // itself.
            if (isRecyclerViewInitialized) {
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
     * Shows the empty message when jobs holds no items and hides it otherwise; it changes only
     * that view's visibility.
     */
    public void checkEmptyList() {
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }


    /**
     * Requests a page of the "recent" filter list. Filter bodies send the language under
     * user_Selected_Languageid, while the default list sends languageID, so each endpoint's key
     * must be kept as it is. Replies go to populatefilterJobList, which builds the filter-paging
     * adapter.
     */
    public void recentjoblist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/filterrecentjoblist";
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("jobType", "Fulltime");
            params.put("paginationNumber", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the default list, the filter requests neither show nor hide the loader group;
        // only the swipe spinner is cleared when a reply or error arrives.
        JsonObjectRequest getRecentReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // The same page rule as the default list: the server's
                                // paginationNumber becomes the page for the next scroll of this
                                // filter.
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterJobList(response);
                            } else {
                                // With Success other than "true", nothing is appended and only the
                                // empty message is updated, so the list stays as the reset left
                                // it.
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                // getString needs an attached fragment, hence the early return before any message
                // is built.
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        getRecentReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(getRecentReq);
    }

    /**
     * Requests a page of the "popular" filter list. It has the same body, reply handling and error
     * handling as recentjoblist; only the endpoint differs.
     */
    public void popularjoblist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/filterpopularjoblist";
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("jobType", "Fulltime");
            params.put("paginationNumber", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());
            System.out.print("jsasdsgfdgfdhgf");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest popularReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            if (response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // Stores the server's page number for the next "popular" scroll
                                // request.
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterJobList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        popularReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(popularReq);
    }

    /**
     * Requests a page of the "applied" filter list, with the same body and handling as the other
     * filter requests.
     */
    public void Jobsappliedlist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/filterappliedjoblist";
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("jobType", "Fulltime");
            params.put("paginationNumber", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest appliedReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // Stores the server's page number for the next "applied" scroll
                                // request.
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterJobList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        appliedReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(appliedReq);
    }

    /**
     * Requests the list that the "shortlisted" filter name selects, from the wishlist endpoint,
     * with the same body and handling as the other filter requests.
     */
    public void shortlistedlist() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/filterwishlistjoblist";
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("jobType", "Fulltime");
            params.put("paginationNumber", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest shortlistedReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            if (response.has("error")){
                                logout();
                            }
                            System.out.println(response);
                            swipeRefreshLayout.setRefreshing(false);

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // Stores the server's page number for the next "shortlisted"
                                // scroll request.
                                pagination_number = response.getInt("paginationNumber");
                                populatefilterJobList(response);
                            } else {
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        shortlistedReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(shortlistedReq);
    }

    /**
     * Sends an opportunity search for full-time jobs using the given country, city, occupation and
     * experience range. The flags are set before sending, and the reply's "jobs" array is appended
     * by populateoppurtunityList, whose first build gives a listener that repeats this search.
     */
    public void searchbyoppurtunityFULLTIME(String jobcountryid, String jobcityid, String occupationid, String jobexpstart, String jobexpend) {
        issearch = true;
        issorted = false;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/searchbyopportunity";


        JSONObject params = new JSONObject();
        try {
            params.put("jobCountryid", jobcountryid);
            params.put("jobCityid", jobcityid);
            params.put("user_occupationid", occupationid);
            params.put("jobType", "Fulltime");
            params.put("job_expstart", jobexpstart);
            params.put("job_expend", jobexpend);
            // The search endpoint uses the underscored key pagination_number, both in this body
            // and in the reply read below, unlike the filter and default lists, which use
            // paginationNumber.
            params.put("pagination_number", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest getopporReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // The page number is read under pagination_number. A reply without
                                // that key throws a JSONException before anything is appended.
                                pagination_number = response.getInt("pagination_number");
                                issorted = false;
                                issearch = true;
                                populateoppurtunityList(response);

                            } else {
                                // An unsuccessful search leaves the reset list empty, and this
                                // call shows the empty message.
                                checkEmptyList();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        getopporReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(getopporReq);
    }

    /**
     * Same search as searchbyoppurtunityFULLTIME with jobType "Internship"; the reply handling and
     * error handling match it.
     */
    public void searchbyoppurtunityINTERNSHIP(String jobcountryid, String jobcityid, String occupationid, String jobexpstart, String jobexpend) {
        issorted = false;
        issearch = true;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/searchbyopportunity";


        JSONObject params = new JSONObject();
        try {
            params.put("jobCountryid", jobcountryid);
            params.put("jobCityid", jobcityid);
            params.put("user_occupationid", occupationid);
            params.put("jobType", "Internship");
            params.put("job_expstart", jobexpstart);
            params.put("job_expend", jobexpend);
            params.put("pagination_number", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest getopporReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);

                        try {
                            if (response.has("error")){
                                logout();
                            }

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                // Stores the server's page number for the next internship search
                                // page.
                                pagination_number = response.getInt("pagination_number");
                                issorted = false;
                                issearch = true;
                                populateoppurtunityList(response);
                            } else {
                                checkEmptyList();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        getopporReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(getopporReq);
    }

    /**
     * Same search as searchbyoppurtunityFULLTIME with jobType "Freelance". Its reply handler
     * stores the page and appends rows but does not set the two flags again.
     */
    public void searchbyoppurtunityFREELANCE(String jobcountryid, String jobcityid, String occupationid, String jobexpstart, String jobexpend) {
        issorted = false;
        issearch = true;
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://jobs-api.example/api/cc-job/jobs/searchbyopportunity";


        JSONObject params = new JSONObject();
        try {
            params.put("jobCountryid", jobcountryid);
            params.put("jobCityid", jobcityid);
            params.put("user_occupationid", occupationid);
            params.put("jobType", "Freelance");
            params.put("job_expstart", jobexpstart);
            params.put("job_expend", jobexpend);
            params.put("pagination_number", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());
            System.out.print("jsoppurtunitylist");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest getopporReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);

                        try {
                            if (response.has("error")){
                                logout();
                            }

                            String message = response.getString("Success");
                            if (message.equals("true")) {
                                pagination_number = response.getInt("pagination_number");
                                // Stores the server's page number for the next freelance search
                                // page, then appends the "jobs" array.
                                populateoppurtunityList(response);
                            } else {
                                checkEmptyList();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                String msg = null;
                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(msg);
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
        getopporReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(getopporReq);
    }


    /**
     * Turns a filter reply's "joblist" array into CitizenJobs and appends them. The first reply
     * after a reset builds through initializeSortingRecyclerView, so scrolling keeps paging the
     * filter named in sotingTypename.
     */
    private void populatefilterJobList(JSONObject response) {
        if (getActivity() == null) {
            return;
        }
        try {
            JSONArray jobList = response.getJSONArray("joblist");
            CitizenJobs temp;
            Gson gson = new Gson();

            for (int index = 0; index < jobList.length(); ++index) {
                JSONObject jsonObject = jobList.getJSONObject(index);
                temp = gson.fromJson(jsonObject.toString(), CitizenJobs.class);
                jobs.add(temp);
            }

            // Same range arithmetic as the default list. For example, 20 rows shown and 10 new
            // rows gives notifyItemRangeInserted(20, 10), and oldListSize becomes 30.
            if (isRecyclerViewInitialized) {
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                initializeSortingRecyclerView();
            }
            // The check runs after the append, so the message matches the updated list on every
            // page.
            checkEmptyList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on jobs, a new LinearLayoutManager and a scroll listener that pages the
     * filter named in sotingTypename. Any earlier listener is removed first, so a default-list or
     * search listener no longer sends requests once a filter list is shown.
     */
    public void initializeSortingRecyclerView() {

        // Without this removal, the previous listener would stay on the RecyclerView and send
        // requests for its own list on the same scroll.
        if (scrollListener != null) {
            chatsRecyclerview.removeOnScrollListener(scrollListener);
        }
        // The adapter receives the jobs list itself, so later appends followed by
        // notifyItemRangeInserted show up without a new adapter.
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(layoutManager);
        // The page and totalItemsCount arguments are not used; the next page always comes from
        // pagination_number as set by the last reply.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // only a full page of 10 means more results may follow
                if (jobs.size() % 10 == 0) {
                    // Example: 20 rows and sotingTypename "popular" call popularjoblist with the
                    // current pagination_number; 23 rows would call nothing.
                    if (sotingTypename.equals("recent")) {
                        recentjoblist();
                    } else if (sotingTypename.equals("popular")) {
                        popularjoblist();
                    } else if (sotingTypename.equals("applied")) {
                        Jobsappliedlist();
                    } else if (sotingTypename.equals("shortlisted")) {
                        shortlistedlist();
                    }
                }
            }
        };
        // The adapter is attached before the listener is added, so the listener is added only
        // after the adapter is in place.
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        // The flag and size are set last, so the next reply reports its rows from this size. For
        // example, a first page of 10 rows leaves oldListSize at 10.
        isRecyclerViewInitialized = true;
        oldListSize = jobs.size();
    }


    /**
     * Same build as initializeSortingRecyclerView, but its scroll listener repeats the last
     * opportunity search, or the default list when no search name is set. The default list and
     * search replies use this method on their first page after a reset.
     */
    public void initializeRecyclerView() {

        // The old listener is removed, so a filter listener from an earlier sort stops sending
        // requests once this list is built.
        if (scrollListener != null) {
            chatsRecyclerview.removeOnScrollListener(scrollListener);
        }
        // A new adapter on the same jobs list replaces whichever adapter the RecyclerView held
        // before.
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // only a full page of 10 means more results may follow
                if (jobs.size() % 10 == 0) {
                    // searchopportunityname starts as an empty string and is set to a job type only
                    // by a search event. Until a search has run, paging falls through to the
                    // default list. A refresh clears it; filter events leave it as it is, so after
                    // a search this listener keeps repeating that search with the stored filters.
                    if (searchopportunityname.equals("Fulltime")) {
                        searchbyoppurtunityFULLTIME(countryID, cityId, occupationId, job_expstart, job_expend);
                    } else if (searchopportunityname.equals("Internship")) {
                        searchbyoppurtunityINTERNSHIP(countryID, cityId, occupationId, job_expstart, job_expend);
                    } else if (searchopportunityname.equals("Freelance")) {
                        searchbyoppurtunityFREELANCE(countryID, cityId, occupationId, job_expstart, job_expend);
                    } else {
                        // With no search name stored, the next page comes from the default list
                        // with the current pagination_number.
                        getFullJobListFromServer();
                    }
                }
            }
        };
        // The adapter is attached before the listener is added, so the listener is added only
        // after the adapter is in place.
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        // The flag and size are set after the adapter is attached, so the next reply on this path
        // reports only the rows it adds.
        isRecyclerViewInitialized = true;
        oldListSize = jobs.size();


    }

    /**
     * Turns a search reply's "jobs" array into CitizenJobs and appends them. The first reply after
     * a reset builds through initializeRecyclerView, whose listener repeats the stored search.
     */
    private void populateoppurtunityList(JSONObject response) {

        if (getActivity() == null) {
            return;
        }
        try {
            // Search replies carry the list under "jobs", not "joblist" as the other replies do. A
            // missing key throws a JSONException, which is caught below, so nothing is appended.
            JSONArray jobList = response.getJSONArray("jobs");
            CitizenJobs temp;
            Gson gson = new Gson();

            for (int index = 0; index < jobList.length(); ++index) {
                JSONObject jsonObject = jobList.getJSONObject(index);
                temp = gson.fromJson(jsonObject.toString(), CitizenJobs.class);
                jobs.add(temp);
            }

            if (isRecyclerViewInitialized) {
                // Same range arithmetic as the other parsers. For example, 10 rows shown and 10
                // new search results gives notifyItemRangeInserted(10, 10), and oldListSize
                // becomes 20.
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                initializeRecyclerView();
            }
            // Runs after the append, so an empty first search page shows the empty message.
            checkEmptyList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
