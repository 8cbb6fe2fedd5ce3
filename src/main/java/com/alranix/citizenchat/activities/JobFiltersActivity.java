/*
 * Shows job search results in a two-column grid, fetched page by page by POSTing the criteria from
 * the launching intent. onCreate reads the criteria and the starting page, sends the first request
 * and then builds the grid. Each successful response appends parsed JobFilters to userList,
 * advances paginationNumber and passes the list to the adapter. A page-0 response rebuilds the
 * adapter with a scroll listener that requests later pages, and a parse failure sets
 * paginationNumber to -1, which stops that paging. Tapping a card opens the job detail screen.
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

public class JobFiltersActivity extends AppCompatActivity implements JobFiltersViewAdapter.JobFiltersListener {
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.results_layout)
    ConstraintLayout results_layout;
    public JobFiltersViewAdapter companyProductListViewAdapter;
    private List<JobFilters> getProductList;
    String industry, city, userID, occupationID, companyID, country;
    boolean isRecyclerViewInitialized;
    /**
     * Index of the page the next request asks for; -1 after a failed parse, which stops further
     * loads.
     */
    int paginationNumber;
    public EndlessRecyclerViewScrollListener scrollListener;
    int oldListSize;
    /**
     * Results of every page loaded so far, in arrival order; emptied when a page-0 response starts
     * a new result set.
     */
    ArrayList<com.alranix.citizenchat.models.JobFilters> userList = new ArrayList<>();
    SnackBarUtil snackBarUtil;

    private PrefManager prefManager;

    public JobFiltersActivity() {
        paginationNumber = 0;
        oldListSize = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = prefManager.getInstance();

        // Locale and night mode are applied before setContentView so the inflated layout uses the
        // chosen language and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }

        setContentView(R.layout.activity_job_filters);
        ButterKnife.bind(this);
        isRecyclerViewInitialized = true;
        getProductList = new ArrayList<>();
        // The launching intent must carry extras, because the bundle is used without a null check;
        // a string extra that is absent comes back null, and JSONObject.put with null leaves that
        // key out of the request body.
        Bundle bundle=getIntent().getExtras();
        industry=bundle.getString("industry");
        city=bundle.getString("incCity");
        country=bundle.getString("incCountry");
        userID=bundle.getString("userID");
        occupationID=bundle.getString("user_occupationid");
        companyID=bundle.getString("companyID");
        paginationNumber=bundle.getInt("paginationNumber");
        // The request runs asynchronously and Volley delivers its callbacks on the main thread
        // after onCreate returns, so the adapter built next already exists when populateUserList
        // uses it.
        getFilterResults();
        initializeRecyclerView();
    }

    private void displaySnackBarUtil(String error) {
        snackBarUtil = new SnackBarUtil(this, results_layout, error);
    }

    /**
     * Sends one POST with the filter criteria and the current paginationNumber; the callback
     * either appends the page through populateUserList or shows the empty state, and a network
     * failure becomes a snackbar message.
     */
    public void getFilterResults() {

        RequestQueueSingleton.getInstance(getApplicationContext()).
                getRequestQueue();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("industry", industry);
            jsonObject.put("incCity",city);
            jsonObject.put("incCountry",country);
            // Ordinary users send only their own id; every other user type also sends the company
            // id. Both values come from preferences, not from the userID and companyID extras
            // stored in onCreate.
            if(prefManager.getUserType().equals("USER")){
                jsonObject.put("userID", prefManager.getUserid());

            }else{
                jsonObject.put("userID", prefManager.getUserid());
                jsonObject.put("companyID", prefManager.getCompanyId());
            }

            jsonObject.put("user_occupationid",occupationID);
            jsonObject.put("paginationNumber", paginationNumber);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-job/companyGlobalFilterJobs", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The grid is made visible for every answer, including an unsuccessful
                        // one.
                        onSuccessResponse();
                        try {
                            response.has("error");
                            // The success flag is compared as the string "true"; a missing success
                            // key raises JSONException, which is only printed.
                            if (response.getString("success").equals("true")) {
                                populateUserList(response);
                            } else {
                                // The empty state appears only when nothing has been loaded yet,
                                // so an unsuccessful later page keeps the earlier results on
                                // screen.
                                if (userList.size() == 0) {
                                    productRecyclerView.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error class to a localized message; an error of any other class
                // leaves message null.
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
                // Every request carries a JSON content type and the stored access token as a
                // Bearer credential.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueueSingleton.getInstance(this.getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);

    }

    public void onSuccessResponse() {
        productRecyclerView.setVisibility(View.VISIBLE);

    }
    /**
     * Parses the data array into JobFilters, appends them to userList and advances the page; any
     * exception, such as a missing data key, sets paginationNumber to -1 so the scroll listener
     * asks for no more pages.
     */
    public void populateUserList(JSONObject response) {
        if (getApplicationContext() != null) {
            try {
                JSONArray data = response.getJSONArray("data");
                // Page 0 means a fresh result set: the grid gets a new adapter and a new paging
                // listener, and items loaded before are dropped.
                if (paginationNumber == 0) {
                    refreshRecyclerView();
                    userList.clear();
                }

                for (int index = 0; index < data.length(); index++) {
                    JSONObject listItem = data.getJSONObject(index);
                    Gson gson = new Gson();
                    JobFilters message = gson.
                            fromJson(listItem.toString(), com.alranix.citizenchat.models.JobFilters.class);
                    userList.add(message);
                }
                // After a page-0 response paginationNumber becomes 1, so the next request made on
                // scrolling asks for page 1.
                paginationNumber++;
                companyProductListViewAdapter.submitList(userList);
                checkEmptyList();
            } catch (Exception e) {
                paginationNumber = -1;
                e.printStackTrace();
            }
        }
    }


    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the first adapter and a two-column grid. This listener's onLoadMore does nothing,
     * so scrolling fetches no pages until a page-0 response runs refreshRecyclerView and installs
     * a listener that does.
     */
    public void initializeRecyclerView() {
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

    private void refreshRecyclerView() {
        companyProductListViewAdapter = new JobFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gridLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Paging stops once a parse failure has set -1; otherwise each load-more request
                // fetches the page that paginationNumber points at.
                if (paginationNumber != -1) {
                    getFilterResults();
                }
            }
        };
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = userList.size();
    }


    @Override
    public void onProductCardCllicked(JobFilters jobFilters) {
        Intent intent= new Intent(this, UserJobDescription.class);
        intent.putExtra("jobid", jobFilters.getJobID());
        startActivity(intent);

    }



    /**
     * Spaces grid cells evenly across spanCount columns. With includeEdge the outer edges also get
     * the full spacing; without it only the gaps between cells do.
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
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer arithmetic splits the spacing between neighbours: with 2 columns and
                // spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and
                // right 10. That gives 10 at each edge and 5+5 between cells.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing here, and every row gets bottom spacing, so
                // rows end up one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, 2 columns and spacing 10 give column 0 left 0 and right 5, and
                // column 1 left 5 and right 0, so only the middle gap is 10.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to rounded screen pixels; for example, 8 dp on a display
     * with density 2.0 gives 16.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * The close button and the back key both just finish the screen.
     */
    @OnClick(R.id.close_btn)
    public void closeBtnClicked(){
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sets the JVM default locale and the app resources' configuration to the language code stored
     * in preferences, so later string lookups use it; it must run before setContentView to affect
     * inflated text.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration conf = new Configuration();
        conf.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
