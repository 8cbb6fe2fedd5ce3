/*
 * Shows a two-column grid of nearby jobs that match filters passed in the launching intent,
 * fetching them page by page from a backend endpoint. onCreate applies the saved language and
 * night mode, reads the filter extras, starts the first POST and builds the grid. The Volley
 * response arrives later on the main thread, so the adapter already exists when the response is
 * handled. A successful first page swaps in a fresh adapter and a scroll listener whose load-more
 * calls fetch the next page, and each parsed page is appended to userList before the whole list is
 * resubmitted. paginationNumber is shared between the request body, the response handler and that
 * scroll listener.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.JobFiltersViewAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.JobFilters;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyJobFiltersActivity extends AppCompatActivity implements JobFiltersViewAdapter.JobFiltersListener {


    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;

    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    @BindView(R.id.results_layout) ConstraintLayout results_layout;


    /**
     * Every job loaded so far across pages; it is cleared only when page 0 arrives, so later pages
     * append to it.
     */
    ArrayList<JobFilters> userList=new ArrayList<>();
    public JobFiltersViewAdapter companyProductListViewAdapter;
    boolean isRecyclerViewInitialized;
    private List<JobFilters> getProductList;
    public EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Page number sent with the next request; it starts from the intent extra, rises by one per
     * parsed page and is set to -1 after a parse failure so no further pages are requested.
     */
    int paginationNumber = 0;
    int oldListSize = 0;

    String userID,industry,city,country,occupationID,companyID,latitude,longitude;
    private PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    double distance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager= PrefManager.getInstance();
        // Locale and night mode are set before setContentView so the inflated layout picks up the
        // chosen language and theme.
        applyLanguage();


        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_nearby_job_filters);
        ButterKnife.bind(this);
        prefManager=PrefManager.getInstance();
        isRecyclerViewInitialized=true;
        getProductList=new ArrayList<>();

        // latitude and longitude must be numeric strings, since getFilterResults parses them;
        // getInt and getDouble fall back to 0 when their key is absent.
        Bundle data=getIntent().getExtras();
        industry=data.getString("industry");
        city=data.getString("incCity");
        country=data.getString("incCountry");
        userID=data.getString("userID");
        occupationID=data.getString("user_occupationid");
        companyID=data.getString("companyID");
        paginationNumber = data.getInt("paginationNumber");
        latitude=data.getString("latitude");
        longitude=data.getString("longitude");
        distance=data.getDouble("distance");

        // The request is only queued here; its callback runs after onCreate returns, by which time
        // initializeRecyclerView has set the adapter.
        getFilterResults();
        initializeRecyclerView();
    }


    private void displaySnackBarUtil(String msg) {
        snackBarUtil=new SnackBarUtil(this, results_layout, msg);
    }

    public void getFilterResults()
    {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        JSONObject params=new JSONObject();
        ArrayList<Double> loc=new ArrayList<>();

        try {
            // Coordinates go longitude first, then latitude, as a two-element array under "loc".
            loc.add(Double.parseDouble(longitude));
            loc.add(Double.parseDouble(latitude));

            params.put("industry",industry);
            params.put("incCity",city);
            params.put("incCountry",country);
            // Accounts of type USER send only their own id; any other type also sends the company
            // id from preferences.
            if(prefManager.getUserType().equals("USER")){
                params.put("userID",prefManager.getUserid());
            }else{
                params.put("userID",prefManager.getUserid());
                params.put("companyID",prefManager.getCompanyId());
            }

            params.put("user_occupationid",occupationID);
            params.put("paginationNumber",paginationNumber);
            params.put("loc",new JSONArray(loc));
            params.put("distance",distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest=new  JsonObjectRequest(
                Request.Method.POST,
                "https://backend.example/api/cc-job/companyNearbyFilterJobs",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        onSuccessResponse();
                        try {
                            response.has("error");
                            // The success flag is compared as text, so either a boolean true or
                            // the string "true" matches.
                            if(response.getString("success").equals("true")){


                                populateUserList(response);

                            }else{

                                // With no earlier pages loaded, an unsuccessful reply shows the
                                // no-results text; otherwise the jobs already shown stay visible.
                                if(userList.size()==0){
                                    productRecyclerView.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;

                        // Each Volley error type maps to a localized message shown in a snackbar
                        // over the results layout.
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
                }


        )   {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        int socketTimeout = 0;
        // Zero initial timeout, one retry and a backoff multiplier of 1, so the retry uses the
        // same timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,1,1.f);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Runs on every reply, including an unsuccessful one, before the body is checked; the else
     * branch in getFilterResults may hide the grid again.
     */
    public void onSuccessResponse() {


        productRecyclerView.setVisibility(View.VISIBLE);


    }

    public void populateUserList(JSONObject response)
    {
        if (getApplicationContext() != null) {



            try {
                JSONArray jobArray=response.getJSONArray("data");
                // For page 0 the grid gets a fresh adapter and the load-more scroll listener, and
                // results from any earlier search are dropped.
                if (paginationNumber == 0) {

                    refreshRecyclerView();
                    userList.clear();
                }

                for (int i = 0; i < jobArray.length(); i++) {
                    JSONObject object=jobArray.getJSONObject(i);
                    // Each array element is mapped onto JobFilters by Gson using field names.
                    JobFilters jobFilters= new Gson().fromJson(object.toString(),JobFilters.class);
                    userList.add(jobFilters);
                }
                // Example: starting at 0, the first parsed page sets this to 1, so the next
                // scroll-triggered request asks for page 1.
                paginationNumber = paginationNumber + 1;

                companyProductListViewAdapter.submitList(userList);
                checkEmptyList();

            } catch (Exception e) {
                // Any parse failure, including a missing data array, stops pagination through the
                // -1 check in the load-more listener.
                paginationNumber = -1;
               e.printStackTrace();
            }
        }
    }
    /**
     * Shows the no-results text only when no job has been loaded; it does not change the grid's
     * visibility.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }
    public void initializeRecyclerView() {

        // The adapter starts from the empty getProductList; jobs reach it later through
        // submitList.
        companyProductListViewAdapter = new JobFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gridLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }
        };

        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
    }
    /**
     * Builds the same grid as initializeRecyclerView, but with a scroll listener that requests
     * further pages.
     */
    private void refreshRecyclerView() {

        companyProductListViewAdapter = new JobFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gridLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Load the next page unless a previous page failed to parse
                if (paginationNumber != -1)
                    getFilterResults();
            }
        };

        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = userList.size();
    }

    /**
     * Opens the job detail screen for the tapped card, passing its job id under the "jobid" extra.
     */
    @Override
    public void onProductCardCllicked(JobFilters jobID) {

        Intent intent=new Intent(this, UserJobDescription.class);
        intent.putExtra("jobid",jobID.getJobID());
        startActivity(intent);

    }

    /**
     * Splits spacing between grid columns so every column gets the same total horizontal inset.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;


        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 2 and spacing 16: column 0 gets left 16 and right 8, and
                // column 1 gets left 8 and right 16, so the outer edges and the gap between
                // columns are all 16.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing here, while every row gets bottom spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same example without edges: column 0 gets left 0 and right 8, and column 1 gets
                // left 8 and right 0, leaving 16 between the columns and none at the sides; rows
                // after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    private int dpToPx(int dp) {
        // Converts density-independent pixels to whole pixels with rounding; at density 2.0, 8 dp
        // becomes 16 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * The close button behaves the same as the back button.
     */
    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {

        super.onBackPressed();
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reads the saved language code, makes it the JVM default and writes it into the resources
     * configuration, so later getString calls and inflated layouts resolve in that language.
     */
    public void applyLanguage(){
        Locale locale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());

        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();

        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
}
