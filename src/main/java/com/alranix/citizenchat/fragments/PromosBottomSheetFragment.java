/*
 * Shows one company's offers in a two-column grid with endless scrolling, driven by
 * PostedOfferViewModel. onCreateView hands the company ID to a fragment-scoped view model, calls
 * init(), and observes two LiveData streams. The offer list is copied into CompanyPromoAdapter,
 * and the loading status hides the list, shows it, or reports an empty result. When the view model
 * reports page 1 the recycler view is set up again, and scrolling near its end asks the view model
 * for the next page. oldListSize carries the last list size from the list observer to the
 * empty-result check.
 */
package com.alranix.citizenchat.fragments;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanyPromoAdapter;
import com.alranix.citizenchat.adapters.PostedOffersListAdapters;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.PostedOfferViewModel;

import java.util.ArrayList;
import java.util.List;

public class PromosBottomSheetFragment extends Fragment implements CompanyPromoAdapter.CompanyofferListener {
    private PrefManager prefManager;
    private PostedOffersListAdapters adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private RecyclerView offer_recyclerview;

    int paginationnumber = 0;
    /**
     * Holds the size of the latest list delivered. It is reset to 0 on LOADING and read by
     * noUsersResponse to decide whether to show the empty message.
     */
    int oldListSize = 0;
    String companyID;
    PostedOfferViewModel postedOfferViewModel;
    CompanyPromoAdapter companyPromoAdapter;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    SnackBarUtil snackBarUtil;
    public PromosBottomSheetFragment(){

    }

    /**
     * companyID is set only through this constructor; the no-argument constructor leaves it null.
     */
    public PromosBottomSheetFragment(String companyID){
        this.companyID = companyID;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.promos_bottom_sheet, container, false);
        ButterKnife.bind(this, rootView);
        offer_recyclerview = (RecyclerView) rootView.findViewById(R.id.recycler);
        prefManager = PrefManager.getInstance();

            // Scoped to this fragment, so the view model and the pages it has loaded outlive a
            // configuration change.
            postedOfferViewModel = ViewModelProviders.of(this).get(PostedOfferViewModel.class);
            // The ID is handed over before init() is called.
            postedOfferViewModel.setCompanyID(companyID);
            postedOfferViewModel.init();

            // Observing with the view's lifecycle owner stops updates once the view is destroyed,
            // so the handlers never touch views of a dead layout.
            postedOfferViewModel.getUsersList().observe(getViewLifecycleOwner(), new Observer<List<Offer>>() {
                @Override
                public void onChanged(List<Offer> offers) {
                    int offersListSize = offers.size();
                    // On page 1 the adapter and layout manager are built before the list is
                    // submitted, so the first page reaches a fresh adapter; later pages reuse it.
                    if (postedOfferViewModel.getPaginationNumber() == 1) {
                        initializeRecyclerView();

                    }
                    if (companyPromoAdapter != null) {
                        // A new copy is passed rather than the LiveData's own list. Until the
                        // first page-1 delivery the adapter is null, and the list is skipped.
                        companyPromoAdapter.submitList(new ArrayList<>(offers));
                    }
                    oldListSize = offersListSize;

                }
            });

            postedOfferViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<PostedOfferViewModel.STATUS>() {
                @Override
                public void onChanged(PostedOfferViewModel.STATUS state) {
                    // Any status other than the three handled below is ignored.
                    switch (state) {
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
        return rootView;

    }

    private void displaySnackBarUtil(String content) {
        snackBarUtil = new SnackBarUtil(getActivity(), relativelayout, content);
    }


    /**
     * Clears oldListSize so that a following NODATA counts as empty unless a list with items
     * arrives in between.
     */
    public void initiateLoders() {
        oldListSize = 0;
        offer_recyclerview.setVisibility(View.GONE);

    }

    public void initializeRecyclerView() {
        companyPromoAdapter = new CompanyPromoAdapter(getActivity(),  this);
        // Two columns; the item decoration below uses the same span count.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        offer_recyclerview.setLayoutManager(linearLayoutManager);
        // GridLayoutManager extends LinearLayoutManager, so this cast is valid.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                postedOfferViewModel.fetchNextPage();
            }
        };
        // 10 dp with edges included: at density 2.0 that is 20 px, so each outer edge gets 20 px
        // and the middle gap 10 + 10 = 20 px.
        offer_recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        offer_recyclerview.setItemAnimator(new DefaultItemAnimator());
        offer_recyclerview.setAdapter(companyPromoAdapter);
        offer_recyclerview.addOnScrollListener(scrollListener);
    }

    public void onSuccessResponse() {
        offer_recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * The message shows only when no items were delivered since the last LOADING, so a NODATA
     * after earlier pages stays silent.
     */
    public void noUsersResponse() {
        if (oldListSize == 0) {
            displaySnackBarUtil("Please add promos to show");
        }
        if (postedOfferViewModel.getUsersList().getValue() != null) {
            postedOfferViewModel.getUsersList().getValue().size();
        }

    }

    /**
     * Splits a fixed spacing across the columns of a grid so that each column keeps the same width
     * after offsets.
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
            // Assumes items fill the columns left to right, one span each.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 10 and 2 columns, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10, so the outer edges and the shared gap are all 10.
                // Integer division can lose a pixel when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing while every item adds bottom spacing, so
                // each row gap is applied once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges and with spacing 10, column 0 gets left 0 and right 5, and column
                // 1 gets left 5 and right 0, so only the inner gap appears; rows after the first
                // get a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies by the display density, so 10 dp at density 2.0 gives 20 px,
        // rounded to the nearest pixel.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    @Override
    public void onOfferDetailsClicked(String offerID) {

    }
}
