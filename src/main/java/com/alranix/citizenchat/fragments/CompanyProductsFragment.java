/*
 * Shows one company's products as a two-column grid that loads more items as the user scrolls. The
 * list and loading state come from a ProductViewModel scoped to the hosting activity; this
 * fragment sets the company ID on it, starts it, and observes both its product list and its
 * status. A LOADING status hides the grid, LOADED shows it, and NODATA decides whether to show the
 * no-results text. Returning from adding a product, or from a product's detail page, with
 * RESULT_OK resets the view model and fetches the first page again. The add-product label is made
 * visible only for the user's own company.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddProductActivity;
import com.alranix.citizenchat.activities.ProductDetailsPage;
import com.alranix.citizenchat.adapters.CompanyProductListViewAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.viewmodels.ProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyProductsFragment extends Fragment implements CompanyProductListViewAdapter.ProductListListener {
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.addProduct)
    TextView addProdLabel;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    String companyID;

    /**
     * Holds the size of the last list received. Each LOADING status resets it to 0, and
     * noUsersResponse reads it to tell an empty result from the end of a longer list.
     */
    int oldListSize = 0;
    private PrefManager prefManager;
    public CompanyProductListViewAdapter companyProductListViewAdapter;
    CustomLoader customLoader;
    ProductViewModel productViewModel;
    private List<Product> getProductList;
    public EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Used when the framework re-creates the fragment. companyID then comes back from the arguments
     * in onCreateView.
     */
    public CompanyProductsFragment() {
    }

    /**
     * Keeps the company ID both in the field and in the arguments bundle; only the arguments
     * survive re-creation through the no-argument constructor.
     */
    public CompanyProductsFragment(String companyID) {
        this.companyID=companyID;
        Bundle args = new Bundle();
        args.putString("companyID", companyID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_products_fragment, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        if (getArguments() != null) {
            companyID = getArguments().getString("companyID");
        }
        getProductList=new ArrayList<>();
        // The view model is tied to the activity, so it outlives this fragment when the tab is
        // replaced; the company ID is set and init is called again on every view creation.
        productViewModel = ViewModelProviders.of(getActivity()).get(ProductViewModel.class);
        productViewModel.setCompanyID(companyID);
        productViewModel.init();
        initializeRecyclerView();
        productViewModel.getUsersList().observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                int totalListsize=products.size();
                // On the first page the adapter, layout manager and scroll listener are rebuilt,
                // so a reset list starts in a fresh adapter rather than being merged with the old
                // items.
                if (productViewModel.getPaginationNumber()==1) {
                    initializeRecyclerView();
                }
                if (companyProductListViewAdapter != null) {
                    // A copy is passed so the adapter holds a list object distinct from the one
                    // the view model emits.
                    companyProductListViewAdapter.submitList(new ArrayList<>(products));
                }
                oldListSize=totalListsize;

            }
        });
        productViewModel.getLoadingStatus().observe(this, new Observer<ProductViewModel.STATUS>() {
            @Override
            public void onChanged(ProductViewModel.STATUS status) {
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
                    default:
                        break;
                }
            }
        });
        // Guards a null companyID.
        if(companyID!=null){
            if(companyID.equals(prefManager.getCompanyId())){
                addProdLabel.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @OnClick(R.id.addProduct)
    public void AddProduct() {
        // Request code 10001 lets onActivityResult recognise results from the add-product screen.
        startActivityForResult(new Intent(getContext(), AddProductActivity.class), 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes get the same handling: on RESULT_OK the data is reset and the first
        // page is fetched again, while any other result leaves the list as it is.
        if (requestCode == 10001) {
            if(resultCode==Activity.RESULT_OK){
                productViewModel.resetData();
                productViewModel.fetchDefaultProductList();
            }

        }else if(requestCode==1012){
            if(resultCode==Activity.RESULT_OK){
                productViewModel.resetData();
                productViewModel.fetchDefaultProductList();
            }
        }
    }

    public void initiateLoders() {
        Log.d("Executed", "Initiate Loaders");
        oldListSize = 0;
        productRecyclerView.setVisibility(View.GONE);
    }

    public void onSuccessResponse() {

        productRecyclerView.setVisibility(View.VISIBLE);
    }

    public void noUsersResponse() {
        Log.d("Executed", "No Users response");

        // Example: if a list of 20 products arrived after the last LOADING status, oldListSize is
        // 20 and the no-results text is hidden; if no list came since LOADING, it is 0 and the
        // text shows.
        if (oldListSize == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }

        // The grid is hidden only when the view model's product list is null or empty.
        if (!(productViewModel.getproductsList().getValue() != null && productViewModel.getproductsList().getValue().size() > 0)) {
            productRecyclerView.setVisibility(View.GONE);
        }
    }

    public void initializeRecyclerView() {
        companyProductListViewAdapter = new CompanyProductListViewAdapter(getContext(), this);
        // Two spans give two columns.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        // onLoadMore ignores its page and count arguments and leaves paging to fetchNextPage.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                productViewModel.fetchNextPage();
            }
        };
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
        // Nested scrolling is turned off so the grid's scrolling is not handed to an enclosing
        // scrolling parent.
        productRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Gives grid cells even gaps by splitting one spacing value between the left and right insets
     * of neighbouring columns.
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

            // Example with spanCount 2 and spacing 10: with includeEdge, column 0 gets left 10 and
            // right 5 and column 1 gets left 5 and right 10, so the outer edges and the gap
            // between columns are all 10. Without it, column 0 gets 0 and 5 and column 1 gets 5
            // and 0, leaving only the 10 gap in the middle. Integer division can lose a pixel when
            // spacing is not a multiple of spanCount.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With includeEdge only the first row gets top spacing, since the bottom spacing
                // of every row covers the gap below it; without it every row except the first gets
                // top spacing, so there is none above the grid.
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


    @Override
    public void onProductCardCllicked(int position, Product getProduct) {
        Intent intent = new Intent(getActivity(), ProductDetailsPage.class);
        intent.putExtra("productid", getProduct.getProductID());
        intent.putExtra("productname", getProduct.getProductName());
        intent.putExtra("productcurrencytype", getProduct.getCurrencyType());
        intent.putExtra("productdescription", getProduct.getProductDescription());
        // The cost is turned into text by concatenation, so the detail page receives it as a
        // String extra, not a number.
        intent.putExtra("productcost", getProduct.getProductCost() + "");
        intent.putExtra("productspecification", getProduct.getProductSpecification());
        // Request code 1012 lets onActivityResult reload the list when the detail page reports
        // RESULT_OK.
        startActivityForResult(intent, 1012);

    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        // Converts density-independent pixels to pixels for the current display and rounds; at
        // density 2.0, 8 dp gives 16 px.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter when the view is destroyed, since the fragment itself may stay
        // alive after its views are gone.
        productRecyclerView.setAdapter(null);
    }
}
