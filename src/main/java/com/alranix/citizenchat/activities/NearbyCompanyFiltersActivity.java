/*
 * Shows a two-column grid of companies that match filter criteria from the launching Intent,
 * loading them page by page from a JSON POST endpoint. onCreate applies the stored language and
 * night mode, reads the criteria, queues the first request and installs the grid. Responses go to
 * populateUserList. On page 0 it rebuilds the adapter with a paging scroll listener, and on every
 * page it appends the parsed items to userList and advances paginationNumber. That counter is
 * shared with the scroll listener, which requests the next page until the counter becomes -1.
 * Tapping a card opens that company's profile screen.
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

public class NearbyCompanyFiltersActivity extends AppCompatActivity implements CompanyFiltersViewAdapter.CompanyFiltersListener{

    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;

    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    @BindView(R.id.results_layout)
    ConstraintLayout results_layout;
    /**
     * Search criteria read once from the Intent in onCreate. Latitude and longitude are kept as
     * strings, and getFilterResults parses them into numbers.
     */
    String longitude;
    String latitude;
    double distance;
    String companyID;
    String industry;
    /**
     * Zero-based page index sent with each request. populateUserList increments it after each
     * parsed page and sets it to -1 on a parse failure, which stops further loading.
     */
    int paginationNumber = 0;
    private PrefManager prefManager;
    /**
     * Empty list given to each new adapter. Rows are shown by calling submitList with userList,
     * not through this list.
     */
    private List<CompanyFilters> getProductList;
    boolean isRecyclerViewInitialized;
    public CompanyFiltersViewAdapter companyProductListViewAdapter;
    public EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Collects every parsed company across pages. It is cleared only when a page-0 response
     * arrives.
     */
    ArrayList<CompanyFilters> userList = new ArrayList<>();
    SnackBarUtil snackBarUtil;
    int oldListSize = 0;
    String city;
    String occupationID;
    String country;
    String userID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // The preference manager must be obtained before applyLanguage and the dark-mode check,
      // because both read it.
      prefManager = PrefManager.getInstance();
        // Locale and night mode are set before setContentView so the inflated layout uses the
        // chosen language and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_nearby_company_filters);
        // Binding must follow setContentView, since the views are looked up in the window just
        // inflated.
        ButterKnife.bind(this);
        isRecyclerViewInitialized = true;
        getProductList = new ArrayList<>();
        // The Intent must carry extras, because bundle is used without a null check. A missing
        // string key gives null, a missing page gives 0 and a missing distance gives 0.0.
        Bundle bundle = getIntent().getExtras();
        industry = bundle.getString("industry");
        city = bundle.getString("incCity");
        country = bundle.getString("incCountry");
        userID = bundle.getString("userID");
        occupationID = bundle.getString("user_occupationid");
        companyID = bundle.getString("companyID");
        paginationNumber = bundle.getInt("paginationNumber");
        latitude = bundle.getString("latitude");
        longitude = bundle.getString("longitude");
        distance = bundle.getDouble("distance");

        // The request is queued asynchronously, and Volley delivers its response on the main
        // thread after onCreate returns. So the adapter created by initializeRecyclerView exists
        // by the time populateUserList uses it.
        getFilterResults();
        initializeRecyclerView();

    }

    /**
     * Builds a SnackBarUtil on results_layout with the given message and keeps it in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(NearbyCompanyFiltersActivity.this, results_layout, message);
    }

    /**
     * Posts the filter criteria and current page to the server. On a success flag of true,
     * populateUserList appends the page. On any other flag, the empty state is shown only if
     * nothing has loaded yet. On a Volley error, a snackbar shows the matching message.
     */
    public void getFilterResults() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        JSONObject params = new JSONObject();
        // loc is sent as a two-element array in longitude, latitude order. parseDouble throws if
        // either coordinate is null or not numeric, and that exception is not one the
        // JSONException handler catches, so both must be valid.
        ArrayList locationArr = new ArrayList();
        try {
            locationArr.add(Double.parseDouble(longitude));
            locationArr.add(Double.parseDouble(latitude));
            params.put("industry", industry);
            params.put("incCity", city);
            params.put("incCountry", country);
       // userID always comes from preferences, not from the Intent. A companyID from preferences
       // is added only when the stored user type is anything other than USER.
       if (prefManager.getUserType().equals("USER")) {
             params.put("userID", prefManager.getUserid());
                } else {
             params.put("userID", prefManager.getUserid());
             params.put("companyID", prefManager.getCompanyId());
                }
            params.put("user_occupationid", occupationID);
            // The current page index is sent with every call, so a scroll-triggered call asks for
            // the page after the last one received.
            params.put("paginationNumber", paginationNumber);
            params.put("loc", new JSONArray(locationArr)); // Wrap the ArrayList in JSONArray
            params.put("distance",distance);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-job/companyNearbyFilterCompanies", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any response first makes the list visible. The else branch below hides it again
                // when the server reports no success and nothing has been loaded.
                onSuccessResponse();
                try {
                    response.has("error");
                    // success is read as a string and compared with "true". If that key is
                    // missing, JSONException is thrown and only printed, so the screen stays as it
                    // was.
                    String status = response.getString("success");
                    if (status.equals("true")) {
                        populateUserList(response);
                    } else {
                        // The empty state is shown only when no earlier page loaded, so a failing
                        // later page keeps the rows already displayed.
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
                // Each Volley error subclass maps to a string resource, and the first matching
                // instanceof check wins.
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
                // Each request carries the stored access token as a Bearer token, read when Volley
                // builds the headers.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);


    }

    public void onSuccessResponse() {
        productRecyclerView.setVisibility(View.VISIBLE);
    }

    public void populateUserList(JSONObject response) {
        if (getApplicationContext() != null) {
            try {
                JSONArray dataArr = response.getJSONArray("data");
                // Page 0 means a fresh search: a new adapter and a paging scroll listener are
                // installed, and the collected list is cleared before this page is added.
                if (paginationNumber == 0) {
                    refreshRecyclerView();
                    userList.clear();
                }
                Gson gson = new Gson();
                // Gson maps each JSON object in data onto CompanyFilters by field name and appends
                // it, so pages build up in arrival order.
                for (int i = 0; i < dataArr.length(); i++) {
                    CompanyFilters userModel = gson.fromJson(dataArr.getJSONObject(i).toString(), CompanyFilters.class);
                    userList.add(userModel);
                }
                // For example, a first response with 10 items leaves 10 rows and moves the page to
                // 1, so the next scroll-triggered request asks for page 1.
                paginationNumber++;
                companyProductListViewAdapter.submitList(userList);
                checkEmptyList();

            } catch (Exception e) {
                paginationNumber = -1;
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles only the no-results label. The list's own visibility is set in the response
     * callback.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the first adapter and a two-column grid before any response arrives. Its listener's
     * onLoadMore does nothing, so paging only starts once refreshRecyclerView adds a listener that
     * loads more, which happens on a page-0 response.
     */
    public void initializeRecyclerView() {

        companyProductListViewAdapter = new CompanyFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }

        };

        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
    }



    /**
     * Rebuilds the adapter, grid layout and scroll listener for a fresh result set. The new
     * listener requests the next page whenever onLoadMore fires, unless an earlier parse failure
     * set the page to -1.
     */
    private void refreshRecyclerView() {
        companyProductListViewAdapter = new CompanyFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                //This code is for pagination which will call the next Api and loads the next list.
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
    public void onProductCardCllicked(CompanyFilters companyModel) {
        // Opens the tapped company's profile, passing its company id, user id, name and logo as
        // extras.
        Intent oth = new Intent(this, MobileOtherCompanyProfileActivity.class);
        oth.putExtra("otherProfilecompanyId", companyModel.getCompanyID());
        oth.putExtra("companyUserID", companyModel.getUserID());
        oth.putExtra("othersUserName", companyModel.getCompanyName());
        oth.putExtra("otherProfileImage", companyModel.getCompanylogo());
        startActivity(oth);
    }
    /**
     * Converts density-independent pixels to whole pixels using the display density. For example,
     * 8 dp at a density of 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }



    @OnClick(R.id.closeBtn)
    public void closeBtnClicked() {
        // Handles the close button the same way as the back key, then finishes the activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


  /**
   * Sets the JVM default locale and updates the resources' configuration in place. After this,
   * getString calls and inflated layouts use the language code stored in preferences.
   */
  public void applyLanguage() {
      Locale myLocale = new Locale(prefManager.getSelectedLanguage());
      LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
      Locale.setDefault(myLocale);
      Configuration config = new Configuration();
      config.locale = myLocale;
      Resources res = getResources();
      Configuration conf = res.getConfiguration();
      conf.locale = myLocale;
      res.updateConfiguration(conf, res.getDisplayMetrics());
  }


  /**
   * Adds equal spacing around the cells of a grid with spanCount columns. Every cell's offsets
   * depend only on its column, position % spanCount, and on whether it is in the first row.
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
                // With spanCount 2 and spacing 10, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10. So the outer edges are 10 and the gap between cells is
                // 5 + 5 = 10. Integer division truncates when spacing is not a multiple of
                // spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows are separated by exactly one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 2 and spacing 10 give column 0 left 0 and right 5, and
                // column 1 left 5 and right 0, so only the inner gap of 10 remains.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Top spacing is skipped for the first row so no gap appears above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
