/*
 * Lists completed contests in a paged RecyclerView, loading each page from a backend over Volley
 * with the stored bearer token. onCreate applies dark mode, binds views and requests page 0. Each
 * successful response is parsed with Gson into contestDataArrayList and advances
 * pagination_number. The adapter is created on the first page and, on later pages, told which
 * range was appended. More pages are requested by an endless scroll listener while the list size
 * is a multiple of 10 and neither the sorted nor the search flag is set. Tapping a winner opens
 * ProjectDetailsActivity with the story id.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alranix.citizenchat.adapters.CompletedContestsAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ContestWinnerClickListener;
import com.alranix.citizenchat.models.ContestData;
import com.alranix.citizenchat.models.ParentcontestData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompletedContests extends AppCompatActivity implements ContestWinnerClickListener {
    /**
     * This list is the adapter's backing list; the adapter gets this same instance, so appending
     * here and then notifying the adapter updates the rows.
     */
    ArrayList<ParentcontestData> contestDataArrayList = new ArrayList<>();
    CompletedContestsAdapter completedContestsAdapter;
    ContestData contestData;
    /**
     * Next page to request; it advances only after a response's data array has been read.
     */
    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;
    /**
     * Number of rows the adapter has already been told about; it is the start of the next inserted
     * range.
     */
    int oldListSize = 0;
    PrefManager prefManager;
    @BindView(R.id.contests_recyclerview)
    RecyclerView contest_recyclerview;
    /**
     * While either flag is true, scrolling does not request more pages.
     */
    boolean issorted = false;
    boolean issearch = false;
    @BindView(R.id.page_layout)
    ConstraintLayout pageLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.tv_emptytext)
    TextView noResultTv;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_completed_contests);
        ButterKnife.bind(this);
        // The background drawable follows the same dark-mode preference used for the night mode
        // above.
        if (prefManager.getDarkModeStatus().equals("on")) {
            pageLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.contest_bg_dark));
        } else {
            pageLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.contest_bg));
        }
        getInactiveContestList();
    }

    public void getInactiveContestList() {
        String endPoint = "https://backend.example/api/cc-user/getInactiveContestList?paginationNumber=" + pagination_number;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                endPoint, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    System.out.println("response " + response);
                    // An "error" key calls logout, and the success check below still runs.
                    if (response.has("error")) {
                        logout();
                    }
                    // A missing "success" key throws and ends up in the catch; org.json's
                    // getString also turns a boolean true into "true".
                    if (response.getString("success").equals("true")) {
                        spinKitView.setVisibility(View.GONE);
                        populateContestList(response);
                    } else {
                        // If a later page fails, the rows already loaded stay; the empty text
                        // appears only when nothing was ever loaded.
                        if (contestDataArrayList.size() == 0) {
                            noResultTv.setVisibility(View.VISIBLE);
                            spinKitView.setVisibility(View.GONE);
                            contest_recyclerview.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each VolleyError subtype maps to a string resource, with network, auth and
                // no-connection errors sharing the internet-connection message; other types leave
                // message null.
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
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The token is read each time headers are built, so every page request uses the
                // current stored token.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // The policy allows one retry, and with a backoff multiplier of 1.0 the retry uses the
        // same timeout as the first attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shows the empty-result text and hides the spinner when no contests are loaded, and hides the
     * empty text otherwise.
     */
    public void checkEmptyList() {
        if (contestDataArrayList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        } else noResultTv.setVisibility(View.GONE);
    }

    private void populateContestList(JSONObject response) {
        try {
            // Reading "data" before incrementing pagination_number means a response without a data
            // array neither adds rows nor skips a page.
            JSONArray dataarray = response.getJSONArray("data");
            pagination_number++;
            for (int i = 0; i < dataarray.length(); i++) {
                JSONObject profileObject = dataarray.getJSONObject(i);
                Gson gson = new Gson();
                ParentcontestData contestData = gson.fromJson(profileObject.toString(), ParentcontestData.class);
                contestDataArrayList.add(contestData);
            }
            // For example, with oldListSize 10 and a page of 10 more rows, this notifies an insert
            // at 10 of 10 rows, then sets oldListSize to 20.
            if (isRecyclerViewInitialized) {
                completedContestsAdapter.notifyItemRangeInserted(oldListSize,
                        (contestDataArrayList.size() - oldListSize));
                oldListSize = contestDataArrayList.size();
            } else initializeRecyclerView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initializeRecyclerView() {
        // The adapter receives the activity's own list rather than a copy, which is what lets
        // later pages appear through notifyItemRangeInserted alone.
        completedContestsAdapter = new CompletedContestsAdapter(contestDataArrayList, getApplicationContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        contest_recyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A size of 20 requests the next page, while 17 stops paging because it is not a
                // multiple of 10. An empty page leaves the size unchanged, so paging then carries
                // on.
                if ((contestDataArrayList.size() % 10) == 0) {
                    if (!issorted && !issearch) {
                        getInactiveContestList();
                    }
                }
            }
        };
        contest_recyclerview.setItemAnimator(new DefaultItemAnimator());
        contest_recyclerview.setAdapter(completedContestsAdapter);
        contest_recyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        // Records the first page's count, so the next append starts its inserted range after these
        // rows.
        oldListSize = contestDataArrayList.size();
    }

    @OnClick(R.id.back_btn)
    public void backpressed() {
        super.onBackPressed();
    }

    @Override
    public void onWinnerClicked(String storyID) {
        // The clicked contest's story id is passed under the "storyID" extra.
        Intent intent = new Intent(CompletedContests.this, ProjectDetailsActivity.class);
        intent.putExtra("storyID", storyID);
        startActivity(intent);
    }

    public void logout() {

    }
}
