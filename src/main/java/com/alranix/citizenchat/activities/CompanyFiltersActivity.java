/*
 * Shows a two-column grid of companies matching the industry, city and country filter passed in
 * the launching intent. onCreate reads the filter values and starting page from the extras, queues
 * a Volley POST through getFilterResults, and builds an initial adapter. When a successful
 * response arrives, populateUserList parses the "data" array with Gson into userList; on page 0 it
 * first calls refreshRecyclerView, which installs a new adapter whose scroll listener requests
 * further pages. paginationNumber is the shared paging state: it is sent with each request,
 * incremented after each parsed page, and set to -1 after a parse failure, which stops further
 * loads.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanyFiltersViewAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.CompanyFilters;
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

/**
 * Registers itself as the adapter's listener, so taps on a company card arrive in
 * onProductCardCllicked.
 */
public class CompanyFiltersActivity extends AppCompatActivity implements CompanyFiltersViewAdapter.CompanyFiltersListener{


    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.results_layout)
    ConstraintLayout results_layout;
    SnackBarUtil snackBarUtil;
    /**
     * Holds every page received so far; it is cleared only when a page-0 response arrives, and
     * this same instance is handed to submitList each time.
     */
    ArrayList<CompanyFilters> userList = new ArrayList<>();
    private PrefManager prefManager;
    String industry, city, country, userID, occupationID, companyID;
    /**
     * paginationNumber is the page index sent with the next request, or -1 once parsing has
     * failed.
     */
    int paginationNumber = 0, oldListSize = 0;
    public CompanyFiltersViewAdapter companyProductListViewAdapter;
    /**
     * Empty list passed to both adapter constructors; the rows actually shown come from userList
     * through submitList.
     */
    private List<CompanyFilters> getProductList;
    boolean isRecyclerViewInitialized;
    public EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the inflated layout and its strings use the saved
        // language.
        applyLanguage();
        // Only the exact value "on" selects night mode; this sets the process-wide default, so
        // other activities are affected too.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_filters);
        // Fills the @BindView fields and wires the close button; it must follow setContentView and
        // come before any access to those views.
        ButterKnife.bind(this);
        isRecyclerViewInitialized = true;
        getProductList = new ArrayList<>();
        // The activity needs extras: launched without any, bundle is null and the getString calls
        // below throw.
        Bundle bundle = getIntent().getExtras();
        industry = bundle.getString("industry");
        city = bundle.getString("incCity");
        country = bundle.getString("incCountry");
        userID = bundle.getString("userID");
        occupationID = bundle.getString("user_occupationid");
        companyID = bundle.getString("companyID");
        // getInt yields 0 when the key is absent, so by default the first request asks for page 0
        // and its response rebuilds the adapter.
        paginationNumber = bundle.getInt("paginationNumber");
        // The request is only queued here, so initializeRecyclerView runs before any response and
        // the adapter already exists when populateUserList submits to it.
        getFilterResults();
        initializeRecyclerView();

    }

    /**
     * Constructing SnackBarUtil with the root layout and message is what displays it; the field
     * keeps only the latest instance.
     */
    private void displaySnackBarUtil(String errorMsg) {
        snackBarUtil = new SnackBarUtil(CompanyFiltersActivity.this, results_layout, errorMsg);
    }

    /**
     * Builds the JSON body from the filter fields and current page, then queues a POST carrying a
     * bearer token; Volley delivers success or error to the listeners below on the main thread.
     */
    public void getFilterResults() {
        RequestQueue queue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.example/api/cc-job/companyGlobalFilterCompanies";
        JSONObject params = new JSONObject();
        try {
            params.put("industry", industry);
            params.put("incCity", city);
            params.put("incCountry", country);
            // Both branches send the user id stored in preferences, not the userID extra; accounts
            // whose type is not "USER" also send the stored company id.
            if (prefManager.getUserType().equals("USER")) {
                params.put("userID", prefManager.getUserid());
            } else {
                params.put("userID", prefManager.getUserid());
                params.put("companyID", prefManager.getCompanyId());


            }
            params.put("user_occupationid", occupationID);
            params.put("paginationNumber", paginationNumber);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The grid is made visible before the success flag is read, so it stays
                        // visible on a "false" reply unless the empty branch below hides it.
                        onSuccessResponse();
                        try {
                            // Only a success value whose string form is "true" counts; a missing
                            // key throws JSONException, which is logged and leaves the screen
                            // unchanged.
                            if (response.getString("success").equals("true")) {
                                populateUserList(response);
                            } else {
                                // A failed page shows the no-results text only when nothing has
                                // loaded yet; items from earlier pages stay on screen.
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
            public void onErrorResponse(final VolleyError error) {


                // Error handler
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }

                // Show message to user
                displaySnackBarUtil(errorMsg);
            }

        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from preferences each time headers are built, so a token saved
                // after the request was created is still used.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }


        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsObjRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsObjRequest);


    }
    public void onSuccessResponse() {
        productRecyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Parses one page into userList, advances paginationNumber and refreshes the grid. Example:
     * the page-0 reply holds 10 items, so the list has 10 and the page becomes 1; the next scroll
     * request returns 8 more, giving 18 and page 2.
     */
    public void populateUserList(JSONObject response) {
        if (getApplicationContext() != null) {
            try {
                JSONArray jsonArray = response.getJSONArray("data");
                if (paginationNumber == 0) {
                    // Runs before the clear so the new adapter and its paging scroll listener are
                    // in place; the adapter from initializeRecyclerView never loads more, so
                    // paging starts only after a page-0 response.
                    refreshRecyclerView();
                    userList.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject individual_company = jsonArray.getJSONObject(i);
                    // Each array element is re-serialised and mapped onto CompanyFilters by Gson's
                    // field-name matching.
                    CompanyFilters companyProducts = new Gson().fromJson(individual_company.toString(), CompanyFilters.class);
                    userList.add(companyProducts);
                }
                paginationNumber = paginationNumber + 1;
                // Advancing the page before submitting means the next scroll-triggered request
                // asks for the following page.
                companyProductListViewAdapter.submitList(userList);


                checkEmptyList();

            } catch (Exception e) {
                // Any exception, including a missing "data" array, sets -1, which the scroll
                // listener checks to stop requesting pages.
                paginationNumber = -1;
                e.printStackTrace();

            }
        }
    }

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * the live resource configuration. The Configuration created first is replaced by
     * resources.getConfiguration(), so only the second locale assignment affects anything.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration configuration = new android.content.res.Configuration();
        configuration.locale = myLocale;
        Resources resources = getResources();
        configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, dm);
    }

    /**
     * Toggles only the no-results text; the grid's visibility is set elsewhere.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }

    /***
     ***********TO INITIALIZE NEW RECYCLER VIEW**********
     */

    public void initializeRecyclerView() {
        // The first adapter's scroll listener has an empty onLoadMore, so scrolling it requests
        // nothing.
        companyProductListViewAdapter = new CompanyFiltersViewAdapter(this, this,getProductList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {

            }
        };

        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        // refreshRecyclerView adds another listener without removing this one, so both remain
        // attached to the view.
        productRecyclerView.addOnScrollListener(scrollListener);

    }
    /**
     * Replaces the adapter and layout manager and attaches a scroll listener that fetches the next
     * page unless paging has stopped.
     */
    private void refreshRecyclerView() {
        companyProductListViewAdapter = new CompanyFiltersViewAdapter(this, this,getProductList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {

                // -1 is the stop marker set by populateUserList after a parse failure.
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
    public void onProductCardCllicked(CompanyFilters companyProducts) {
        Intent intent = new Intent(CompanyFiltersActivity.this, MobileOtherCompanyProfileActivity.class);
        intent.putExtra("companyUserID", companyProducts.getUserID());
        intent.putExtra("otherProfilecompanyId", companyProducts.getCompanyID());
        intent.putExtra("othersUserName", companyProducts.getCompanyName());
        intent.putExtra("otherProfileImage", companyProducts.getCompanylogo());
        startActivity(intent);
    }

    /**
     * Adds equal gaps between grid cells, optionally on the outer edges as well. Example with
     * spanCount 2, spacing 16, includeEdge true: column 0 gets left 16, right 8 and column 1 gets
     * left 8, right 16, so every gap totals 16.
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
            // For a view with no adapter position this is -1, and Java's remainder keeps the sign,
            // so column becomes -1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division, so spacing values not divisible by spanCount leave gaps that
                // differ by a pixel.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every row gets bottom spacing, so vertical
                // gaps stay at one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 of a two-column grid with spacing 16 gets left 0, right
                // 8, and column 1 gets left 8, right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // Scales dp by the screen density and rounds, e.g. 8 dp at density 2.0 gives 16 px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Calls the superclass back handling directly, skipping this class's onBackPressed override,
     * and then finishes.
     */
    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling so the activity ends even when super does not
        // finish it.
        super.onBackPressed();
        finish();
    }
}
