/*
 * Shows nearby products that match filters passed in the launching intent, in a two-column grid
 * with endless scrolling. Two feeds write into the same adapter. One is a direct Volley POST whose
 * pages are parsed into userList and counted by paginationNumber. The other is a
 * ProductFiltersViewModel whose LiveData list and loading status are observed. Whichever path
 * rebuilds the grid last decides what load-more does: refreshRecyclerView pages through
 * getFilterResults, while initializeRecyclerView pages through the view model.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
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
import com.alranix.citizenchat.adapters.ProductFiltersViewAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ProductFilters;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.ProductFiltersViewModel;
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
 * Registered as the card listener by passing this to each ProductFiltersViewAdapter it builds.
 */
public class NearbyProductFiltersActivity extends AppCompatActivity implements ProductFiltersViewAdapter.ProductFiltersListener {
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.results_layout)
    ConstraintLayout results_layout;
    private PrefManager prefManager;
    /**
     * Passed to every adapter constructor; this activity never adds to it, since rows reach the
     * adapter through submitList.
     */
    private List<ProductFilters> getProductList;
    public ProductFiltersViewAdapter companyProductListViewAdapter;
    /**
     * Next page to request: read from the intent (0 if absent), incremented after each parsed
     * page, and set to -1 after a parse failure, which stops refreshRecyclerView's listener from
     * requesting more.
     */
    int paginationNumber = 0;
    /**
     * Accumulates every product parsed from the direct request; cleared only when page 0 arrives,
     * and copied on each submit so the adapter never holds this instance.
     */
    ArrayList<ProductFilters> userList = new ArrayList<>();
    ProductFilters selectedCard;
    ProductFiltersViewModel productViewModel;
    public EndlessRecyclerViewScrollListener scrollListener;
    CustomLoader customLoader;
    int oldListSize = 0;
    SnackBarUtil snackBarUtil;
    String industry,companyID,city,country,userID,productID;
    boolean offer;
    String latitude,longitude;
    double distance;
    boolean isRecyclerViewInitialized;

    /**
     * The platform creates activities through the no-argument constructor, and onCreate overwrites
     * companyID from the intent extras in any case.
     */
    public NearbyProductFiltersActivity(String companyID) {
        this.companyID=companyID;
    }
    public NearbyProductFiltersActivity(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are applied before setContentView so the layout inflates with
        // the stored locale and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_nearby_product_filters);
        ButterKnife.bind(this);
        // Missing extras fall back to Bundle defaults: null for strings, 0 for paginationNumber,
        // false for offer and 0.0 for distance.
        Bundle bundle=getIntent().getExtras();
        industry=bundle.getString("industry");
        city=bundle.getString("incCity");
        country=bundle.getString("incCountry");
        userID=bundle.getString("userID");
        productID=bundle.getString("categoryID");
        companyID=bundle.getString("companyID");
        paginationNumber=bundle.getInt("paginationNumber");
        offer=bundle.getBoolean("offer");
        latitude=bundle.getString("latitude");
        longitude=bundle.getString("longitude");
        distance=bundle.getDouble("distance");
        isRecyclerViewInitialized=true;
        // The request is only queued here; Volley delivers its response on the main thread after
        // onCreate returns, by which time initializeRecyclerView below has created the adapter the
        // response writes into.
        getFilterResults();
        ButterKnife.bind(this);

        prefManager = PrefManager.getInstance();
        getProductList = new ArrayList<>();
        productViewModel = ViewModelProviders.of(this).get(ProductFiltersViewModel.class);
        productViewModel.setCompanyID(companyID);
        productViewModel.init();
        initializeRecyclerView();
        // Each new list replaces the adapter contents with a copy; when the view model reports
        // page 1, the grid is rebuilt first, which also switches load-more back to fetchNextPage.
        productViewModel.getUsersList().observe(this, new Observer<List<ProductFilters>>() {
            @Override
            public void onChanged(List<ProductFilters> usersList) {
                int newListSize = usersList.size();
                // first page: rebuild the recycler view
                if (productViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if (companyProductListViewAdapter != null) {
                    companyProductListViewAdapter.submitList(new ArrayList<>(usersList));
                }
                oldListSize = newListSize;
            }
        });
        productViewModel.getLoadingStatus().observe(this, new Observer<ProductFiltersViewModel.STATUS>() {
            @Override
            public void onChanged(ProductFiltersViewModel.STATUS loadingStatus) {
                // Statuses other than these three are ignored.
                switch (loadingStatus) {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                }

            }
        });

    }

    /**
     * A new SnackBarUtil is built per message; the message is null for error types the error
     * listener does not match.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(NearbyProductFiltersActivity.this, results_layout, message);
    }

    /**
     * Sets the default locale and the resources' configuration from the stored language code, so
     * later getString calls and inflation use it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resource = getResources();
        Configuration config = resource.getConfiguration();
        config.locale = locale;
        resource.updateConfiguration(config, resource.getDisplayMetrics());
    }

    /**
     * The empty-state text follows userList only, not the view model's list.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }
    //Recycler View Loading
    public void initiateLoders() {
        oldListSize = 0;
        productRecyclerView.setVisibility(View.GONE);
    }

    public void onSuccessResponse() {
        productRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike checkEmptyList, this reads the view model's product list; a null value counts as
     * empty, and a non-empty list is left visible.
     */
    public void noUsersResponse() {
        // loading finished without records: hide the list when it is empty
        int currentListSize = productViewModel.getproductsList().getValue() == null ? 0 :
                productViewModel.getproductsList().getValue().size();
        if (currentListSize <= 0) {
            productRecyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Builds a fresh adapter and two-column grid and swaps the scroll listener. The old listener
     * is removed first, otherwise both would fire on load-more. Here load-more asks the view model
     * for its next page.
     */
    public void initializeRecyclerView() {
        companyProductListViewAdapter = new ProductFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager gl = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gl);
        if (scrollListener != null) {
            productRecyclerView.removeOnScrollListener(scrollListener);
        }

        scrollListener = new EndlessRecyclerViewScrollListener(gl) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                productViewModel.fetchNextPage();
            }
        };

        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
    }
    @Override
    public void onProductCardCllicked(ProductFilters productsList) {
        Intent intent = new Intent(this, ProductDetailsPage.class);
        intent.putExtra("productid", productsList.getProductID());
        intent.putExtra("productname", productsList.getProductName());
        intent.putExtra("productcurrencytype", productsList.getCurrencyType());
        intent.putExtra("productdescription", productsList.getProductDescription());
        intent.putExtra("productcost", "" + productsList.getProductCost());
        String spec="";
        intent.putExtra("productspecification", spec);
        startActivity(intent);
    }

    /**
     * Posts the filter body for page paginationNumber with a bearer token. On success the page is
     * appended through populateUserList; on a Volley error a snackbar shows a message matched to
     * the error type.
     */
    public void getFilterResults(){
        RequestQueueSingleton.getInstance(getApplicationContext()).
                getRequestQueue();
        String url = "https://api.example/api/cc-job/companyNearByFilterProducts" ;
        JSONObject jsonObject = new JSONObject();
        ArrayList<Double> coordinates = new ArrayList<>();
        try {
            // loc holds longitude then latitude, the GeoJSON order, so both extras must be numeric
            // strings.
            coordinates.add(Double.parseDouble(longitude));
            coordinates.add(Double.parseDouble(latitude));
            jsonObject.put("industry",industry);
            jsonObject.put("incCity",city);
            jsonObject.put("incCountry",country);
            // A USER sends only its own userID; any other user type also sends the company ID from
            // preferences, not the companyID extra.
            if (prefManager.getUserType().equals("USER")){
                jsonObject.put("userID",prefManager.getUserid());
            }else {
                jsonObject.put("userID",prefManager.getUserid());
                jsonObject.put("companyID",prefManager.getCompanyId());
            }
            jsonObject.put("categoryID",productID);
            jsonObject.put("offer",offer);
            jsonObject.put("paginationNumber",paginationNumber);
            jsonObject.put("loc",new JSONArray(coordinates));
            jsonObject.put("distance",distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The grid is made visible before the body is checked.
                        onSuccessResponse();
                        try {
                            if (response.has("error")) {
                            }
                            // getString also returns "true" for a JSON boolean true; a missing
                            // success key throws JSONException, which is caught below.
                            if (response.getString("success").equals("true")) {
                                populateUserList(response);
                            } else {
                                // The empty state is shown only if nothing was loaded before, so a
                                // failed later page keeps the earlier results on screen.
                                if (userList.size() == 0) {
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
                        // Error types not listed below leave the message null.
                        String errorResponse = null;
                        if (error instanceof NetworkError) {
                            errorResponse = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorResponse = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorResponse = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorResponse = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorResponse = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorResponse = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errorResponse);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Example: with paginationNumber 0 and a data array of 10, the grid is rebuilt and userList is
     * cleared, then filled with 10 items. paginationNumber becomes 1 and a copy is submitted, so
     * the next load-more requests page 1.
     */
    public void populateUserList(JSONObject response) {
        if (getApplicationContext() != null) {
            try {
                JSONArray productsJsonArray = response.getJSONArray("data");
                // refreshRecyclerView runs before the clear, so its oldListSize records the
                // previous size.
                if (paginationNumber == 0) {
                    //initialing first time refresh recyclerview
                    refreshRecyclerView();
                    userList.clear();
                }
                for (int userCounter = 0; userCounter < productsJsonArray.length(); userCounter++) {
                    JSONObject eachProductObject = productsJsonArray.getJSONObject(userCounter);
                    Gson gson = new Gson();
                    ProductFilters productFilters = gson.fromJson(eachProductObject.toString(), ProductFilters.class);
                    userList.add(productFilters);
                }
                paginationNumber++;
                // A copy of userList is passed here, so each page is a new list instance.
                companyProductListViewAdapter.submitList(new ArrayList<>(userList));
                checkEmptyList();
            } catch (Exception e) {
                paginationNumber = -1;
                e.printStackTrace();
            }
        }
    }
    /**
     * Same setup as initializeRecyclerView, except that load-more re-sends getFilterResults for
     * the current paginationNumber and is skipped once that is -1.
     */
    private void refreshRecyclerView() {
        companyProductListViewAdapter = new ProductFiltersViewAdapter(this, this, getProductList);
        GridLayoutManager gl = new GridLayoutManager(this, 2);
        productRecyclerView.setLayoutManager(gl);
        if (scrollListener != null) {
            productRecyclerView.removeOnScrollListener(scrollListener);
        }

        scrollListener = new EndlessRecyclerViewScrollListener(gl) {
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
    @OnClick(R.id.close_btn)
    public void closeBtnClicked(){
        super.onBackPressed();
        finish();
    }

    /**
     * Splits a fixed spacing across the columns of a grid so that every gap between items comes
     * out equal.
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

            // Example with spanCount 2 and spacing 10: column 0 gets left 10 and right 5, and
            // column 1 gets left 5 and right 10. Outer edges are 10 and the middle gap is 5+5.
            // Integer division can lose a pixel when spacing is not a multiple of spanCount.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Scales dp by the display density and rounds to the nearest int; for example, 8 dp at density
     * 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics()));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NearbyProductFiltersActivity.this.finish();
    }
}
