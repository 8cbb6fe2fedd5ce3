/*
 * Shows a paged list of the signed-in user's jobs, fetched from the server with Volley.
 * onCreateView binds the views, starts the first fetch and registers on the default EventBus.
 * Pull-to-refresh and a JobRemoved event both clear the list, reset the page state and fetch
 * again. Each successful response takes pagination_number from the server and appends its jobs.
 * The first page builds the adapter and an endless-scroll listener; later pages notify only the
 * inserted range. Tapping a job opens JobDescriptionActivity with its id.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class EndedJobListFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    View view;
    CitizenJobAdapter citizenJobAdapter;
    ArrayList<CitizenJobs> userList;
    @BindView(R.id.recycleviewJobs)
    RecyclerView chatsRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    /**
     * The list the adapter shows, shared by instance. Responses only append to it, and it is
     * cleared on refresh or JobRemoved.
     */
    ArrayList<CitizenJobs> jobs;

    CitizenJobs selectedCard;
    CustomLoader customLoader;
    PrefManager prefManager;
    @BindView(R.id.activejoblist)
    ConstraintLayout activejoblist;
    SnackBarUtil snackBarUtil;

    private FragmentManager fragmentManager;
    ArrayList<CitizenJobs> userArrayList;
    /**
     * Page cursor sent with each request. It starts at 0 and is then replaced by whatever value
     * the server returns.
     */
    int pagination_number = 0;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    EventBus bus;
    /**
     * Together with oldListSize, this records whether the adapter exists and how many items it has
     * already been told about.
     */
    boolean isRecyclerViewInitialized = false;
    int oldListSize = 0;
    /**
     * Kept so initializeRecyclerView can remove the old listener first; otherwise each reset would
     * stack another listener and trigger duplicate page loads.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    public EndedJobListFragment() {
        userList = new ArrayList<>();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activejoblist_fragment, container, false);
        fragmentManager = getActivity()
                .getSupportFragmentManager();

        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        jobs = new ArrayList<>();
        getEndedJobListFromServer();
        bus = EventBus.getDefault();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        bus.register(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the flags reset means the next response rebuilds
                // the adapter through initializeRecyclerView, instead of notifying a range that no
                // longer exists.
                jobs.clear();
                if (citizenJobAdapter != null) {
                    citizenJobAdapter.notifyDataSetChanged();
                }
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getEndedJobListFromServer();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;

    }

    private void displaySnackBarUtil(String displayMessage) {
        snackBarUtil = new SnackBarUtil(getActivity(), activejoblist, displayMessage);
    }


    /**
     * Runs on the posting thread, since no thread mode is given, and repeats the pull-to-refresh
     * reset and reload.
     */
    @Subscribe
    public void onMessageEvent(JobRemoved jobRemoved) {
        jobs.clear();
        if (citizenJobAdapter != null) {
            citizenJobAdapter.notifyDataSetChanged();
        }
        oldListSize = 0;
        pagination_number = 0;
        isRecyclerViewInitialized = false;
        getEndedJobListFromServer();

    }

    /**
     * Sends the user id, the current pagination_number and the language id, so callers must reset
     * or keep the cursor before calling.
     */
    public void getEndedJobListFromServer() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("userID", prefManager.getUserid());
            jsonObjectRequest.put("pagination_number", pagination_number);
            jsonObjectRequest.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_getactive_joblist));
        customLoader.show();
        String url = "https://backend.example/api/job/jobs/inactivejobs";
        JsonObjectRequest userJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObjectRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        customLoader.dismiss();
                        try {
                            // An "error" key calls logout(), after which parsing still continues
                            // with "Success".
                            if (response.has("error")) {
                                logout();
                            }
                            // A missing "Success" key throws and is caught below, leaving the list
                            // as it was. Only the exact string "true" appends jobs; any other
                            // value just refreshes the empty-state text.
                            String status = response.getString("Success");
                            if (status.equals("true")) {
                                pagination_number = response.getInt("pagination_number");
                                populateFullJobList(response);
                            } else {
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
                        customLoader.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        String msg = null;
                        // Returns before getString if the fragment is detached, since resource
                        // lookups need an attached context.
                        if (getActivity() == null) {
                            return;
                        }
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                String bearerToken = "Bearer " + prefManager.getAccessToken();
                headers.put("Authorization", bearerToken);

                return headers;
            }
        };

        // The HTTP connection treats a timeout of 0 as no timeout. maxNumRetries 1 allows one
        // retry, and the 1.0 backoff leaves the timeout at 0.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                1.0f);

        userJsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(userJsonObjectRequest);
    }

    /**
     * Gson turns each element of "jobs" into a CitizenJobs. With oldListSize 10 and 20 jobs after
     * appending, it reports 10 items inserted at 10 and moves oldListSize to 20. A missing "jobs"
     * array throws and is caught, so nothing is added.
     */
    private void populateFullJobList(JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("jobs");
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObj = jsonArray.getJSONObject(i);
                CitizenJobs citizenJobs = gson.fromJson(dataObj.toString(), CitizenJobs.class);
                jobs.add(citizenJobs);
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
     * Builds the adapter over the shared list, then records its size in oldListSize so the next
     * page notifies from there.
     */
    public void initializeRecyclerView() {
        citizenJobAdapter = new CitizenJobAdapter(jobs, getContext(), this);
        LinearLayoutManager chatlayoutManager = new LinearLayoutManager(getContext());
        chatsRecyclerview.setLayoutManager(chatlayoutManager);
        if (scrollListener != null) {
            chatsRecyclerview.removeOnScrollListener(scrollListener);
        }

        scrollListener = new EndlessRecyclerViewScrollListener(chatlayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Fetches another page only when the count is a multiple of 10: 20 jobs fetches,
                // 17 stops, so a short page ends the scrolling loads.
                if(jobs.size()%10==0)
                {
                    getEndedJobListFromServer();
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

    public void checkEmptyList() {
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJobItemClick(int pos, View v) {
        // pos indexes the same list the adapter displays, so it picks the tapped job.
        selectedCard = jobs.get(pos);
        Intent intent = new Intent(getContext(), JobDescriptionActivity.class);
        intent.putExtra("jobid", selectedCard.getJobID());
        startActivity(intent);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        // Stops JobRemoved events reaching a fragment whose views are gone, and lets the next
        // onCreateView register again.
        bus.unregister(this);
        super.onDestroyView();
    }

    public void logout() {
    }
}
