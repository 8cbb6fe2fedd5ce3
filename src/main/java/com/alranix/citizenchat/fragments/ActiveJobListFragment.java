/*
 * Shows the user's active jobs as a paged list fetched from a server, and opens a job's detail
 * screen when a row is tapped. getActiveJobListFromServer posts the user id, the page number and
 * the language id; on success it stores the page number the server returns, and
 * populateFullJobList parses the "jobs" array into the shared jobs list. The first page after a
 * start or reset attaches a new adapter and scroll listener; later pages only announce the newly
 * inserted range. Swipe-to-refresh and a JobRemoved event both clear the list and reset the paging
 * state before fetching again.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.JobDescriptionActivity;
import com.alranix.citizenchat.adapters.CitizenJobAdapter;
import com.alranix.citizenchat.events.JobRemoved;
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

public class ActiveJobListFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View view;

    /**
     * Page number sent with each request. It is replaced by the value in each successful response,
     * so the server decides which page comes next, and it is set back to 0 to start over.
     */
    int pagination_number = 0;
    ArrayList<CitizenJobs> userList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is cleared and appended in place so the adapter keeps
     * reading the same object across pages.
     */
    ArrayList<CitizenJobs> jobs;
    ArrayList<CitizenJobs> userArrayList;
    @BindView(R.id.recycleviewJobs)
    RecyclerView chatsRecyclerview;
    @BindView(R.id.activejoblist)
    ConstraintLayout activejoblist;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    private FragmentManager fragmentManager;
    CustomLoader customLoader;
    private EndlessRecyclerViewScrollListener scrollListener;
    CitizenJobAdapter citizenJobAdapter;
    CitizenJobs selectedCard;
    EventBus bus;
    /**
     * False until an adapter is attached; it decides whether a response builds the list view or
     * only notifies the inserted rows.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * Number of jobs already announced to the adapter, used as the start index of the next
     * inserted range.
     */
    int oldListSize = 0;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activejoblist_fragment, container, false);

        fragmentManager = (getActivity()).getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Applies the saved dark-mode choice app-wide; any value other than "on" selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        jobs = new ArrayList<>();
        getActiveJobListFromServer();
        bus = EventBus.getDefault();
        // Registered here and unregistered in onDestroyView, so JobRemoved events arrive only
        // while this view exists.
        bus.register(this);



        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying and notifying first clears the visible rows. Resetting the flag and the
                // count makes the next response build a fresh adapter instead of inserting against
                // stale counts.
                jobs.clear();
                if (citizenJobAdapter != null) {
                    citizenJobAdapter.notifyDataSetChanged();
                }
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getActiveJobListFromServer();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Hands the message to SnackBarUtil, anchored on the fragment's root layout.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), activejoblist, message);
    }

    @Override
    public void onRefresh() {

    }

    @Subscribe
    public void onMessageEvent(JobRemoved jobRemoved) {

        jobs.clear();
        if (citizenJobAdapter != null) {
            citizenJobAdapter.notifyDataSetChanged();
        }
        oldListSize = 0;
        pagination_number = 0;
        isRecyclerViewInitialized = false;
        getActiveJobListFromServer();

    }

    public void getActiveJobListFromServer(){
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            // If a put throws, the exception is printed and the request is still sent with the
            // fields added so far.
            jsonObject.put("userID",prefManager.getUserid());
            jsonObject.put("pagination_number", pagination_number);
            jsonObject.put("user_Selected_Languageid",  prefManager.getLanguageId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kept as a final local so each callback dismisses the loader of its own request, even
        // after a later call has replaced customLoader.
        final CustomLoader loader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_getactive_joblist));
        customLoader = loader;

        customLoader.show();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://jobs-api.example/api/cc-job/jobs/activejobs", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                swipeRefreshLayout.setRefreshing(false);
                loader.dismiss();
                try {

                    // An "error" key triggers logout, but parsing carries on; a missing "Success"
                    // key then throws a JSONException, which is caught below.
                    if (response.has("error")) {
                        logout();
                    }
                    // Success is compared as the string "true". Any other value only refreshes the
                    // empty-list message.
                    if (response.getString("Success").equals("true")) {
                        pagination_number = response.getInt("pagination_number");
                        // Skips the list update when the fragment is no longer attached by the
                        // time the response arrives.
                        if (getActivity() != null) {
                            populateFullJobList(response);

                        }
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
                loader.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // Returns early if the fragment is detached, because getString needs an attached
                // context.
                if (getActivity() == null) {
                    return;
                }
                String message = null;
                // Each listed Volley error type maps to a string resource, and the first matching
                // branch wins. An unlisted type leaves message null.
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                // These headers are read when Volley sends the request, so they use the access
                // token stored at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };

        // Adding request to volley request queue
        int socketTimeout = 0;
        // Retry count and backoff multiplier use Volley's defaults.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds an adapter, a layout manager and an endless-scroll listener like
     * initializeRecyclerView, but also sets a fixed size. It leaves isRecyclerViewInitialized and
     * oldListSize unchanged.
     */
    public void refreshRecyclerView(){
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this );
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        chatsRecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only a full page of ten suggests more jobs may follow
                if(jobs.size() % 10 == 0) {
                    getActiveJobListFromServer();
                }


            }
        };

        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setHasFixedSize(true);
        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);

    }

    public void logout(){

    }

    /**
     * Appends every job in the response, then chooses between a first attach and a range insert. A
     * JSONException stops parsing, and jobs added before it stay in the list.
     */
    private void populateFullJobList(JSONObject response){
        try {
            JSONArray jobarray = response.getJSONArray("jobs");
            Gson gson= new Gson();
            for (int i=0; i<jobarray.length();i++) {
                // Each array element is turned back into text and mapped by Gson onto a
                // CitizenJobs object.
                CitizenJobs citizenJobs = gson.fromJson(jobarray.getJSONObject(i).toString(), CitizenJobs.class);
                jobs.add(citizenJobs);
            }

            if(isRecyclerViewInitialized) {
                // Example: 10 rows are shown and a page adds 10 more, so the range notified is
                // (10, 10) and oldListSize becomes 20.
                citizenJobAdapter.notifyItemRangeInserted(oldListSize, jobs.size() - oldListSize);
                oldListSize = jobs.size();
            } else {
                // First page after start or reset: a new adapter is attached, and that call
                // records oldListSize.
                initializeRecyclerView();

            }

            // Runs after every page, so the empty message hides as soon as any job is present.
            checkEmptyList();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches an adapter over the shared jobs list along with an endless-scroll listener. It then
     * sets the flag and the current count, so later pages are announced as inserts after the
     * existing rows.
     */
    public void initializeRecyclerView(){
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this );
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only a full page of ten suggests more jobs may follow
                    if(jobs.size() % 10 == 0) {
                        getActiveJobListFromServer();
                    }


            }
        };
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());

        chatsRecyclerview.setAdapter(citizenJobAdapter);
        chatsRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = jobs.size();
    }

    public void checkEmptyList() {
        // The empty message is visible exactly when jobs holds no items.
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);

        } else {
            empty_msg.setVisibility(View.GONE);
        }
        }

    @Override
    public void onJobItemClick(int position, View view) {
        // The adapter position indexes directly into jobs, and the job's id travels to the detail
        // screen as the "jobid" extra.
        selectedCard = jobs.get(position);
        Intent intent = new Intent(getContext(), JobDescriptionActivity.class);
        intent.putExtra("jobid", selectedCard.getJobID());
        startActivity(intent);
    }
}
