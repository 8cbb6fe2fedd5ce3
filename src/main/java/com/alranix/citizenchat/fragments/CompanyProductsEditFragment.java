/*
 * Lets a company manage its products in a two-column grid, with entry points for adding a product
 * and for opening one product's details. Unlike the offers screen, the ProductViewModel comes from
 * the activity's store and always receives the company ID saved in PrefManager. The fragment
 * observes the view model's list, feeding copies to one CompanyProductListViewAdapter, and its
 * loading status, which drives the spinner, the grid and the paging progress bar. After most state
 * changes, CheckForProductsSize reads getproductsList to choose between the compact add-product
 * link and the large empty-state prompt. Pull-to-refresh and a successful return from the add or
 * details screen reset the view model and fetch the first page again.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.ybq.android.spinkit.SpinKitView;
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

public class CompanyProductsEditFragment extends Fragment implements CompanyProductListViewAdapter.ProductListListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.prodImg)
    ImageView prodImg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    CustomLoader customLoader;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    public CompanyProductListViewAdapter companyProductListViewAdapter;
    private List<Product> getProductList;
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;

    @BindView(R.id.tv_addAProducttext)
    TextView addAProducttext;

    @BindView(R.id.tv_addAProductLabel)
    TextView tv_addAProducttextlabel;
    @BindView(R.id.add_a_product_background)
    ImageView add_a_product_background;

    ProductViewModel productViewModel;
    public EndlessRecyclerViewScrollListener scrollListener;
    PrefManager prefManager;
    FragmentTransaction ft;
    int oldListSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_products_edit, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        getProductList = new ArrayList<>();

        // Created once per view; initializeRecyclerView reattaches this same adapter each time
        // instead of building a new one.
        companyProductListViewAdapter = new CompanyProductListViewAdapter(getContext(), this);

        // Taking the view model from the activity keeps it, and its loaded list, beyond the
        // lifetime of this fragment's view.
        productViewModel = ViewModelProviders.of(getActivity()).get(ProductViewModel.class);
        productViewModel.setCompanyID(prefManager.getCompanyId());
        productViewModel.init();
        initializeRecyclerView();
        // Sets the prompts from whatever list the view model already holds, before any observer
        // has fired.
        CheckForProductsSize();

        productViewModel.getUsersList().observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                int size = products.size();

                // A page-1 list rebuilds the layout manager, the decorations and the scroll
                // listener, but keeps the adapter, so later pages are appended by the existing
                // adapter.
                if (productViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if (companyProductListViewAdapter != null) {
                    companyProductListViewAdapter.submitList(new ArrayList(products));
                }
                oldListSize = size;

            }
        });
        // Pull-to-refresh is handled by this anonymous listener; the swipe spinner is stopped by
        // onSuccessResponse or noUsersResponse once the fetch reports back.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CheckForProductsSize();
                empty_msg.setVisibility(View.GONE);
                oldListSize = 0;
                productViewModel.resetData();
                productViewModel.fetchDefaultProductList();
            }
        });
        productViewModel.getLoadingStatus().observe(this, new Observer<ProductViewModel.STATUS>() {
            @Override
            public void onChanged(ProductViewModel.STATUS status) {
                switch (status) {
                    case LOADING:
                        initiateLoders();
                        CheckForProductsSize();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        CheckForProductsSize();
                        break;
                    case NODATA:
                        noUsersResponse();
                        CheckForProductsSize();
                        break;

                }
            }
        });
        return view;
    }

    // Shows the small "add" text when products exist, otherwise the large empty-state prompt
    private void CheckForProductsSize() {
        // A null list counts as empty. For example, one product shows only the small add text,
        // while zero products hide it and show the image, the background and the label instead.
        if (productViewModel.getproductsList().getValue() != null && (productViewModel.getproductsList().getValue().size() > 0)) {
            addAProducttext.setVisibility(View.VISIBLE);
            prodImg.setVisibility(View.GONE);
            add_a_product_background.setVisibility(View.GONE);
            tv_addAProducttextlabel.setVisibility(View.GONE);
        } else {
            addAProducttext.setVisibility(View.GONE);
            prodImg.setVisibility(View.VISIBLE);
            add_a_product_background.setVisibility(View.VISIBLE);
            tv_addAProducttextlabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading spinner and hides the grid until LOADED or NODATA arrives.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        oldListSize = 0;
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        productRecyclerView.setVisibility(View.GONE);
        CheckForProductsSize();
    }
    /**
     * Ends every kind of loading feedback at once: the spinner group, the swipe-refresh spinner
     * and the bottom progress bar shown by onLoadMore.
     */
    public void onSuccessResponse() {
        loaderGroup.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        productRecyclerView.setVisibility(View.VISIBLE);
        empty_msg.setVisibility(View.GONE);
        CheckForProductsSize();
        swipeRefreshLayout.setRefreshing(false);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * NODATA has two outcomes. If products are already listed, the grid stays and only the paging
     * bar is hidden; otherwise the grid is hidden and CheckForProductsSize shows the empty-state
     * prompt instead of empty_msg.
     */
    public void noUsersResponse() {

        if (productViewModel.getproductsList().getValue() != null && (productViewModel.getproductsList().getValue().size() > 0)) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else {
            // The spinner is cleared only when it is showing, which is the case after a LOADING
            // status.
            if (spinKitView.getVisibility() == View.VISIBLE) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.GONE);
            productRecyclerView.setVisibility(View.GONE);
            CheckForProductsSize();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.tv_addAProductLabel, R.id.add_a_product_background})
    @Optional
    public void addProductClicked() {
        Intent intent = new Intent(getContext(), AddProductActivity.class);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10001 comes from the add screens and 10012 from the details page; either one, on
        // RESULT_OK, clears the list and fetches the first page again.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {

            productViewModel.resetData();
            productViewModel.fetchDefaultProductList();

        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {

            productViewModel.resetData();
            productViewModel.fetchDefaultProductList();
        }

    }

    @OnClick(R.id.tv_addAProducttext)
    public void addProductTextClicked() {
        Intent intent = new Intent(getContext(), AddProductActivity.class);
        startActivityForResult(intent, 10001);
    }

    /**
     * Checks the list again on resume so the prompts match any change made while another screen
     * was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        CheckForProductsSize();
    }

    @OnClick(R.id.prodImg)
    public void addProductImageClicked() {
        Intent intent = new Intent(getContext(), AddProductActivity.class);
        startActivityForResult(intent, 10001);
    }


    public void initializeRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        productRecyclerView.setLayoutManager(layoutManager);
        // Removing every decoration first keeps repeated calls from stacking up spacing.
        while (productRecyclerView.getItemDecorationCount() > 0) {
            productRecyclerView.removeItemDecorationAt(0);
        }
        if (scrollListener != null) {
            productRecyclerView.removeOnScrollListener(scrollListener);
        }
        // dpToPx(0) gives 0 px, so all offsets this decoration computes are 0, for example a left
        // offset of 0 - 1 * 0 / 2 = 0.
        productRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(0), true));
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyProductListViewAdapter);

        // Replaced on every call, so the paging listener's count starts again from the new layout
        // manager.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bar stays visible until onSuccessResponse or noUsersResponse hides it.
                progressBar.setVisibility(View.VISIBLE);
                productViewModel.fetchNextPage();
            }
        };
        productRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onProductCardCllicked(int position, Product proudct) {
        Intent intent = new Intent(( getActivity()), ProductDetailsPage.class);
        intent.putExtra("productid", proudct.getProductID());
        intent.putExtra("productname", proudct.getProductName());
        intent.putExtra("productcurrencytype", proudct.getCurrencyType());

        intent.putExtra("productdescription", proudct.getProductDescription());
        intent.putExtra("productcost", proudct.getProductCost()+"");

        intent.putExtra("productspecification", proudct.getProductSpecification());
        startActivityForResult(intent, 10012);

    }

    /**
     * The result is rounded to the nearest pixel; for example, 4 dp at a density of 2.625 gives
     * 10.5, which rounds to 11.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    /**
     * Splits the spacing across the columns so that every gap is the same width. For example, with
     * spanCount 2, spacing 16 and includeEdge, column 0 gets left 16 and right 8, and column 1
     * gets left 8 and right 16, so there is 16 at each outer edge and 8 + 8 = 16 in the middle.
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

            // With edges included, only the first row gets top spacing, and every item gets bottom
            // spacing, so rows are separated by exactly one spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, for spacing 16 over 2 columns: column 0 gets left 0 and right 8,
                // and column 1 gets left 8 and right 0; top spacing starts from the second row.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }


        }


    }

    @Override
    public void onRefresh() {

    }

}
