/*
 * Shows a paged list of job notifications fetched from a backend with Volley, with pull-to-refresh
 * and load-more on scroll. onCreateView binds the views and starts the first fetch. Each
 * successful response takes its page number from the server and hands the jobs array to
 * populateJobList, which appends parsed FriendsCard objects to the shared jobs list. The first
 * page builds the adapter and scroll listener through initializeRecyclerView, and later pages only
 * notify the adapter of the inserted range, tracked by oldListSize. A refresh resets the list,
 * page number and initialization flag, so the next response rebuilds the adapter.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.alranix.citizenchat.adapters.JobsNotificationsAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobsFragment extends Fragment {
    /**
     * ButterKnife.bind in onCreateView fills the BindView fields, so they are null before that
     * call.
     */
    @BindView(R.id.constraintlayout) ConstraintLayout constraintlayout;
    @BindView(R.id.jobs_notifications_recyclerview)
    RecyclerView JobsRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    /**
     * This list is shared with the adapter. Each response appends to it and a refresh clears it,
     * so the adapter must be notified after every change.
     */
    ArrayList<FriendsCard> jobs;
    PrefManager prefManager;

    /**
     * Sent as paginationNumber with each request and overwritten by the value the server returns
     * in a successful response.
     */
    int pagination_number =0;
    JobsNotificationsAdapter jobsNotificationsAdapter;
    /**
     * Size of jobs at the last adapter notification, used as the start index of the next inserted
     * range.
     */
    int oldListSize = 0;
    /**
     * False until initializeRecyclerView runs. A refresh resets it, so the next page rebuilds the
     * adapter and scroll listener.
     */
    boolean isRecyclerViewInitialized = false;
    SnackBarUtil snackBarUtil;

    private RecyclerView recyclerView;

    private EndlessRecyclerViewScrollListener scrollListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        ButterKnife.bind(this,view);
         jobs = new ArrayList<>();
        prefManager = PrefManager.getInstance();
        getnotificationJobList();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and then notifying removes the old rows from the screen while the first
                // page reloads.
                jobs.clear();
                if (jobsNotificationsAdapter != null) {
                    jobsNotificationsAdapter.notifyDataSetChanged();
                }
                pagination_number = 0;
                // With the flag false, the next successful response goes through
                // initializeRecyclerView instead of a range insert at a stale offset.
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getnotificationJobList();
                // The spinner is hidden at once, before the request completes, and both response
                // listeners hide it again.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    private void displaySnackBarUtil(String string){
        // Each call builds a new SnackBarUtil with the message, replacing the instance held in
        // snackBarUtil.
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, string);
    }

    public void checkEmptyList() {
        // Called both before a page is added (reflecting the list as it was) and again after
        // population.
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Must run while attached: getActivity() is dereferenced without a null check.
     */
    public void getnotificationJobList(){
        RequestQueueSingleton.getInstance(this.getActivity().getApplicationContext()).getRequestQueue();
        String fetchLocationUrl = "https://backend.example/api/cc-job/jobs/jobnotification";
        JSONObject params = new JSONObject();
        try {
            // A JSONException from put is only printed, so the request is still sent with whatever
            // keys were added.
            params.put("userID", prefManager.getUserid());
            params.put("paginationNumber", pagination_number);
            params.put("user_Selected_Languageid",prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, fetchLocationUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                swipeRefreshLayout.setRefreshing(false);
                checkEmptyList();
                try {
                    // An error key triggers logout, but processing continues; if Success is then
                    // missing, getString throws and the catch below absorbs it.
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("Success").equals("true")) {
                        // The server's value replaces the local counter, so the next
                        // scroll-triggered request asks for the page it returned.
                        pagination_number = response.getInt("pagination_number");
                        populateJobList(response);
                    } else {
                        checkEmptyList();
                        displaySnackBarUtil(response.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                // A reply can arrive after the fragment detaches; getString needs an attached
                // context, so the error is dropped in that case.
                if (getActivity() == null) {
                    return;
                }
                // Stays null for any VolleyError subclass not listed here, and that null is passed
                // on to SnackBarUtil.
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls getHeaders when it sends the request, so the token is read from
                // prefManager at that moment, not when the request is built.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // A timeout of 0 ms is given to DefaultRetryPolicy together with Volley's default retry
        // count and backoff multiplier.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(this.getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
}

    private void populateJobList(JSONObject response) {
        // A response may arrive after detach, and initializeRecyclerView needs a context, so
        // parsing is skipped then.
        if (getActivity() == null) {
            return;
        }
        try {
            JSONArray jsonArray = response.getJSONArray("jobs");
            for (int k = 0;k < jsonArray.length(); k++){
                JSONObject jsonObject = jsonArray.getJSONObject(k);
                Gson gson = new Gson();
                // Each element is turned back into JSON text and mapped by Gson onto FriendsCard
                // fields by name.
                FriendsCard card = gson.fromJson(jsonObject.toString(), FriendsCard.class);
                jobs.add(card);
            }
            // Only the first page after creation or refresh builds the adapter; every later page
            // takes the range-insert branch.
            if (isRecyclerViewInitialized) {
                // For example, with oldListSize 10 and ten new cards, jobs.size() is 20, so rows
                // 10 to 19 are announced and oldListSize becomes 20.
                jobsNotificationsAdapter.notifyItemRangeInserted(oldListSize, jobs.size() -oldListSize);
                oldListSize = jobs.size();
            }
            else
                initializeRecyclerView();
            checkEmptyList();
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public void initializeRecyclerView(){
        // The adapter receives the jobs list itself, so later appends show up once the adapter is
        // notified.
        jobsNotificationsAdapter = new JobsNotificationsAdapter(jobs, getContext().getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        JobsRecyclerview.setLayoutManager(linearLayoutManager);
        // Removing the old listener first means a rebuild after refresh does not leave two
        // listeners that each request the next page.
        if (scrollListener != null) {
            JobsRecyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only a full page of 10 means more jobs may follow
                if ((jobs.size()%10) == 0){
                    // For example, 20 jobs leave remainder 0 and fetch again, while 17 leave 7, so
                    // a short last page stops further loading. An empty list also passes this
                    // check.
                    getnotificationJobList();
                }
            }
        };
        JobsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        JobsRecyclerview.setAdapter(jobsNotificationsAdapter);
        JobsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        isRecyclerViewInitialized = true;
        // Sets the starting offset for the first range insert of the next page.
        oldListSize = jobs.size();

    }
    /**
     * Called when a response has an error key. It has no statements, so such a response is
     * otherwise handled like any other.
     */
    public void logout() {
    }

}
