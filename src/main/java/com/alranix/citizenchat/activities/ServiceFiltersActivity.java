/*
 * Shows a two-column grid of services that match filters passed in the launching intent, fetched
 * page by page from a backend endpoint with POST requests. onCreate applies the saved language and
 * night mode, reads the filters, sends the first request and builds the grid. A successful
 * response is parsed into userList, which is resubmitted to the adapter, and paginationNumber
 * advances. When paginationNumber is 0 the grid is rebuilt first, and only that rebuilt grid's
 * scroll listener asks for further pages. Tapping a card opens ServiceDetailsPage with the chosen
 * service's fields as extras.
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
import com.alranix.citizenchat.adapters.ServiceFiltersViewAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ServiceFilters;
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

public class ServiceFiltersActivity extends AppCompatActivity implements ServiceFiltersViewAdapter.ServiceFiltersListener {
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.results_layout)
    ConstraintLayout results_layout;
    public ServiceFiltersViewAdapter companyProductListViewAdapter;
    public EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Empty list handed to each new adapter; the displayed rows arrive later through submitList.
     */
    private List<ServiceFilters> getProductList;
    SnackBarUtil snackBarUtil;
    /**
     * Every service received so far across pages; emptied only when a page-zero response is
     * parsed.
     */
    ArrayList<ServiceFilters> userList = new ArrayList<>();
    private PrefManager prefManager;
    /**
     * Page index sent with each request. It starts from the intent extra and goes up by one per
     * parsed page. A parse failure sets it to -1, and the scroll listener then stops requesting
     * pages.
     */
    int paginationNumber = 0;
    String industry, city, country, userID, serviceID, companyID, occupationID;
    boolean offer;
    int oldListSize = 0;
    boolean isRecyclerViewInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language is applied before setContentView so the inflated layout uses strings in the
        // chosen language.
        applyLanguage();
        // The value "on" selects dark mode; any other stored value selects light.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_service_filters);
        ButterKnife.bind(this);
        isRecyclerViewInitialized = true;
        getProductList = new ArrayList<>();
        // getExtras returns null when the intent carries no extras, so this activity has to be
        // started with them.
        Bundle extra = getIntent().getExtras();
        industry = extra.getString("industry");
        city = extra.getString("incCity");
        country = extra.getString("incCountry");
        userID = extra.getString("userID");
        serviceID = extra.getString("categoryID");
        companyID = extra.getString("companyID");
        // Missing int and boolean extras read as 0 and false, so by default the first page is
        // requested with offer false.
        paginationNumber = extra.getInt("paginationNumber");
        offer = extra.getBoolean("offer");
        // Volley delivers the response on the main thread after onCreate returns, so
        // initializeRecyclerView creates the adapter before any response uses it.
        getFilterResults();
        initializeRecyclerView();
    }
    /**
     * Builds a new SnackBarUtil for results_layout with the message; no other call is made on it
     * here.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, results_layout, message);
    }
    /**
     * Sets the saved language as the default locale and writes it into the resources
     * configuration, which affects strings loaded after this call.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    /**
     * Sends one page request. The body carries the intent filters, the current paginationNumber
     * and the user's ids from PrefManager.
     */
    public void getFilterResults() {
        RequestQueueSingleton.getInstance(this.getApplicationContext()).
                getRequestQueue();
        JSONObject request = new JSONObject();
        try {
            request.put("industry", industry);
            request.put("incCity", city);
            request.put("incCountry", country);
            request.put("categoryID", serviceID);
            // Both branches send the stored user id rather than the one from the intent; non-USER
            // accounts also send their company id.
            if (prefManager.getUserType().equals("USER")) {
                request.put("userID", prefManager.getUserid());
            } else {
                request.put("userID", prefManager.getUserid());
                request.put("companyID", prefManager.getCompanyId());
            }
            request.put("offer", offer);
            request.put("paginationNumber", paginationNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest postBookingRequest = new JsonObjectRequest
                (Request.Method.POST, "https://api.backend.example/api/cc-job/companyGlobalFilterServices", request, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The grid is made visible on every successful reply, before the body is
                        // checked.
                        onSuccessResponse();
                        try {


                            if (response.has("error")) {


                            }
                            String success = response.getString("success");
                            // Only the text true adds results. Any other value shows the empty
                            // message, and only when nothing has been loaded yet, so a failed
                            // later page leaves the earlier rows on screen.
                            if (success.equals("true")) {
                                populateUserList(response);

                            } else {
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
                        // Error types not listed below leave message null, and it is still passed
                        // to displaySnackBarUtil.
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
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                        return headers;
                    }
                };

        // Default initial timeout and at most one retry.
        postBookingRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide queue from RequestQueueSingleton, which is built from the
        // application context.
        RequestQueueSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(postBookingRequest);
    }

    public void onSuccessResponse() {
        productRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one page of results. For page 0 the grid is rebuilt and userList emptied first. Then
     * each element of data is mapped to ServiceFilters with Gson. Example: starting at 0 with 10
     * items, userList holds 10 and paginationNumber becomes 1; the next page of 10 brings userList
     * to 20.
     */
    public void populateUserList(JSONObject response) {
        if (getApplicationContext() != null) {
            try {
                JSONArray dataJsonarray = response.getJSONArray("data");

                if (paginationNumber == 0) {
                    refreshRecyclerView();
                    userList.clear();
                }
                for (int i = 0; i < dataJsonarray.length(); i++) {
                    JSONObject userObj = dataJsonarray.getJSONObject(i);
                    ServiceFilters person = new Gson().fromJson(userObj.toString(), ServiceFilters.class);
                    userList.add(person);

                }
                paginationNumber++;
                // submitList receives the userList instance itself on every page.
                companyProductListViewAdapter.submitList(userList);
                checkEmptyList();
            } catch (Exception e) {
                paginationNumber = -1;
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the no-results text only while userList is empty, so one loaded item hides it.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);

        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the first two-column grid. Its scroll listener does nothing, so later pages are
     * fetched only after refreshRecyclerView has attached its own listener.
     */
    public void initializeRecyclerView() {
        companyProductListViewAdapter = new ServiceFiltersViewAdapter(ServiceFiltersActivity.this, ServiceFiltersActivity.this, getProductList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gridLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener((GridLayoutManager) productRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

            }
        };
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);

    }

    /**
     * Replaces the adapter, layout manager and scroll listener with new ones. populateUserList
     * calls it for page 0 before adding rows. The new listener calls getFilterResults whenever
     * onLoadMore fires, unless paginationNumber is -1.
     */
    private void refreshRecyclerView() {
        companyProductListViewAdapter = new ServiceFiltersViewAdapter(ServiceFiltersActivity.this, ServiceFiltersActivity.this, getProductList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gridLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener((GridLayoutManager) productRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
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
    public void onProductCardCllicked(ServiceFilters serviceFilters) {
        Intent intent = new Intent(this, ServiceDetailsPage.class);
        intent.putExtra("serviceid",serviceFilters.getServiceID());
        intent.putExtra("servicename",serviceFilters.getServiceName());
        intent.putExtra("servicecurrencytype",serviceFilters.getCurrencyType());
        intent.putExtra("servicedescription",serviceFilters.getServiceDescription());
        intent.putExtra("servicecost",serviceFilters.getServiceCost()+"");
        intent.putExtra("servicespecification","");
        startActivity(intent);
    }

    /**
     * Item decoration that divides the gap between grid cells according to each cell's column.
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

            // With edges, the outer sides get the full spacing and the two halves of each inner
            // gap add up to spacing. Example with spanCount 2 and spacing 10: column 0 gets left
            // 10 and right 5, column 1 gets left 5 and right 10, so every gap is 10.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density and rounds to the nearest pixel; at density
     * 2.0, 8 dp gives 16.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * The close button takes the same path as back and finishes the activity.
     */
    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {
        super.onBackPressed();
        finish();
    }

    /**
     * finish after the default back handling makes sure the activity ends.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
