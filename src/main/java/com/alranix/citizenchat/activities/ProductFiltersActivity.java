/*
 * Shows a two-column grid of products that match filter criteria passed in the launching intent,
 * and opens ProductDetailsPage for a tapped card. onCreate applies the saved language and night
 * mode, reads the criteria, and posts them through Volley in getFilterResults. populateUserList
 * then parses each page of results with Gson into userList and submits a copy to the adapter.
 * Paging is tracked in paginationNumber, which starts at the intent's value, rises by one per
 * parsed page and becomes -1 on a parse failure, stopping further requests from scrolling. A
 * ProductFiltersViewModel is observed as well; its list and loading status drive the same adapter
 * and the visibility of the list and the empty-result text.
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

public class ProductFiltersActivity extends AppCompatActivity implements ProductFiltersViewAdapter.ProductFiltersListener {
    /**
     * Holds the intent's "categoryID" extra and is sent under that key.
     */
    String productID;
    boolean offer;
    String companyID;
    /**
     * Page index sent with each request; -1 means loading stopped after a parse failure.
     */
    int paginationNumber =0;
    public ProductFiltersViewAdapter companyProductListViewAdapter;
    // RcyclerView
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    //Pagination scroll listiener
    public EndlessRecyclerViewScrollListener scrollListener;

    ProductFilters selectedCard;

    /**
     * Empty list handed to each new adapter as its starting data; results reach the adapter
     * through submitList instead.
     */
    private List<ProductFilters>getProductList;
    // shared preference
    private PrefManager prefManager;

    //snackbar
    SnackBarUtil snackBarUtil;
    @BindView(R.id.results_layout)
    ConstraintLayout results_layout;

    String industry;
    String city;
    String country;
    String userID;

    boolean isRecyclerViewInitialized;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    CustomLoader customLoader;
    ProductFiltersViewModel productViewModel;

    /**
     * Every product parsed so far across pages, in arrival order; cleared when page 0 arrives.
     */
    ArrayList<ProductFilters>userList=new ArrayList<>();

    /**
     * Only sets companyID; onCreate overwrites it from the intent extras.
     */
    public ProductFiltersActivity(String companyID) {this.companyID=companyID;
    }

    public ProductFiltersActivity(){

    }

    /**
     * Size of the list the ViewModel last delivered; noUsersResponse shows the empty-result text
     * only when this is 0.
     */
    int oldListSize =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with the saved locale; prefManager
        // must be assigned first because applyLanguage reads from it.
        applyLanguage();
        // Any stored value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")){
            //dark mode is on
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_product_filters);
        ButterKnife.bind(this);

        // The extras carry the filter criteria; a missing "paginationNumber" reads as 0, which
        // makes the first response rebuild the list.
        Bundle bundle = getIntent().getExtras();
        industry = bundle.getString("industry");
        city= bundle.getString("incCity");
        country = bundle.getString("incCountry");
        userID = bundle.getString("userID");
        productID = bundle.getString("categoryID");
        companyID=bundle.getString("companyID");
        paginationNumber = bundle.getInt("paginationNumber");
        offer = bundle.getBoolean("offer");
        isRecyclerViewInitialized = true;
        // The request is sent before the adapter is created below; populateUserList uses
        // companyProductListViewAdapter, so handling the response relies on initializeRecyclerView
        // having run by then.
        getFilterResults();

        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        getProductList =new ArrayList<>();
        productViewModel = ViewModelProviders.of(this)
                .get(ProductFiltersViewModel.class);
        productViewModel.init();
        initializeRecyclerView();
        // Each delivered list replaces the adapter content as a new copy; when the ViewModel is on
        // page 1, the adapter and scroll listener are rebuilt first so no earlier items remain.
        productViewModel.getUsersList().observe(this, new Observer<List<ProductFilters>>() {
            @Override
            public void onChanged(List<ProductFilters> dataModels) {
                int newListSize = dataModels.size();
                if (productViewModel.getPaginationNumber()==1){
                    initializeRecyclerView();
                }
                if (companyProductListViewAdapter != null) {
                    companyProductListViewAdapter.submitList(new ArrayList<>(dataModels));
                }
                oldListSize = newListSize;
            }
        });

        // LOADING hides the list and resets oldListSize, LOADED shows it, and NODATA shows the
        // empty text if nothing had been delivered; any other status changes nothing.
        productViewModel.getLoadingStatus().observe(this, status -> {
            switch (status) {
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
        });

    }
    /**
     * Creates a SnackBarUtil for the message over results_layout and keeps it in snackBarUtil; the
     * message may be null when onErrorResponse matched no error type.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, results_layout, message);
    }

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * the resources configuration, so strings and layouts loaded afterwards use that language.
     */
    public void applyLanguage() {
        String languageToLoad = null;
        languageToLoad = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale=locale;
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }
    /**
     * Shows the empty-result text when no products have been parsed yet, for example after a first
     * page with an empty "data" array.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }

    /**
     * Resetting to 0 here makes a NODATA status after this load count as an empty result.
     */
    public void initiateLoders(){
        oldListSize = 0;
        productRecyclerView.setVisibility(View.GONE);
    }
    public void onSuccessResponse(){
        productRecyclerView.setVisibility(View.VISIBLE);
    }
    public void noUsersResponse() {
        if (oldListSize == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
        // Hides the list only when the ViewModel's products list is null or empty; otherwise it
        // stays as it is.
        if (productViewModel.getproductsList().getValue() != null && productViewModel.getproductsList().getValue().size() > 0) {
        } else {
            productRecyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Builds a fresh adapter over the empty getProductList and a two-column grid, and swaps the
     * scroll listener. The old listener is removed first so only one listener triggers loading.
     * This listener pages through the ViewModel.
     */
    public void initializeRecyclerView() {
        companyProductListViewAdapter = new ProductFiltersViewAdapter(this,this,getProductList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,  2);
        productRecyclerView.setLayoutManager(gridLayoutManager);
        productRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                productViewModel.fetchNextPage();
            }
        };
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
    }
    @Override
    public void onProductCardCllicked(ProductFilters cards) {
        Intent intent = new Intent(ProductFiltersActivity.this,ProductDetailsPage.class);
        intent.putExtra("productid",cards.getProductID());
        intent.putExtra("productname",cards.getProductName());
        intent.putExtra("productcurrencytype",cards.getCurrencyType());
        intent.putExtra("productdescription",cards.getProductDescription());
        intent.putExtra("productcost",""+cards.getProductCost());
        intent.putExtra("productspecification","");
        startActivity(intent);
    }
    public void getFilterResults(){
    RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
    JSONObject requestObject = new JSONObject();
    try {
        requestObject.put("industry",industry);
        requestObject.put("incCity",city);
        requestObject.put("incCountry",country);
        requestObject.put("categoryID",productID);
        // userID is sent for every user type; companyID is added only when the saved user type is
        // not "USER".
        if (prefManager.getUserType().equals("USER")){
            requestObject.put("userID",prefManager.getUserid());
        }else {
            requestObject.put("userID",prefManager.getUserid());
            requestObject.put("companyID",prefManager.getCompanyId());
        }

        requestObject.put("offer",offer);
        requestObject.put("paginationNumber",paginationNumber);
    } catch (JSONException e) {
        e.printStackTrace();
    }
    JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,"https://backend.example/api/cc-job/companyGlobalFilterProducts",requestObject,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The list is made visible for every response, before success is checked.
                    onSuccessResponse();
                    try {
                        String success = response.getString("success");
                        // Only the string "true" counts as success; otherwise the list is hidden
                        // and the empty text shown only if nothing has loaded yet, so earlier
                        // pages stay visible.
                        if (success.equals("true")) {
                            populateUserList(response);
                        }else{
                            if (userList.size()==0){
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
            // Maps Volley error types to a message. NoConnectionError extends NetworkError, so it
            // takes the first branch. An error matching no branch leaves message null.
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
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
            return headers;
        }
    };
    // Keeps Volley's default retry count and backoff multiplier.
    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
            0, // No timeout
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
}

/**
 * Parses the response's "data" array into ProductFilters with Gson. On page 0 it first rebuilds
 * the adapter and clears userList; it then appends, advances the page and submits a copy. For
 * example, a first response with 10 items leaves userList at 10 and paginationNumber at 1, so the
 * next scroll request asks for page 1. Any exception, including a missing "data" key, sets
 * paginationNumber to -1, and the adapter is not given the partly parsed items.
 */
public void populateUserList(JSONObject userObject) {
        if (getApplicationContext() != null) {
            try {
                JSONArray userDataObjects = userObject.getJSONArray("data");
                if (paginationNumber==0) {
                    refreshRecyclerView();
                    userList.clear();
                }
                for (int i = 0; i < userDataObjects.length(); i++) {
                    JSONObject jsonObject = userDataObjects.getJSONObject(i);
                    Gson gson = new Gson();
                    ProductFilters userListViewModel = gson.fromJson(jsonObject.toString(), ProductFilters.class);
                    userList.add(userListViewModel);
                }
                paginationNumber = paginationNumber + 1;
                // A new ArrayList is submitted each time so the adapter never shares userList,
                // which keeps changing.
                companyProductListViewAdapter.submitList(new ArrayList<>(userList));
                checkEmptyList();
            } catch (Exception e) {
                paginationNumber = -1;
                e.printStackTrace();
            }
        }
    }
    /**
     * Like initializeRecyclerView, but it replaces the ViewModel paging listener with one that
     * loads through getFilterResults until paginationNumber is -1. It also records the current
     * userList size as oldListSize.
     */
    private void refreshRecyclerView() {
        companyProductListViewAdapter = new ProductFiltersViewAdapter(this,this,getProductList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,  2);
        productRecyclerView.setLayoutManager(gridLayoutManager);

        productRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (paginationNumber!=-1){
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

    /**
     * Item offsets for an even grid gap. With includeEdge, column c gets left spacing -
     * c*spacing/spanCount and right (c+1)*spacing/spanCount, plus top spacing on the first row and
     * bottom spacing on every item. For example, spanCount 2 and spacing 10 give left|right of
     * 10|5 and 5|10, so every gap is 10. Without includeEdge the outer sides are 0 and top spacing
     * starts from the second row, so the same values give 0|5 and 5|0. Integer division truncates
     * when spacing is not a multiple of spanCount.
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
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Converts density-independent pixels to whole pixels for this display, rounded to the
     * nearest; e.g. 8 dp at density 2.0 gives 16.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    @OnClick(R.id.close_btn)
    public void closeBtnClicked(){
        super.onBackPressed();
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
