/*
 * Shows one company's posted offers in a two-column grid, fed by a PostedOfferViewModel scoped to
 * this fragment. The fragment gives the view model its companyID and then observes two LiveData
 * streams. The offer list is copied into a CompanyPromoAdapter, and the loading status switches
 * the grid and the no-results message on and off. Whenever a list arrives while the view model's
 * page number is 1, the adapter and the scroll listener that fetches later pages are rebuilt. A
 * successful return from the add-offer screen or an offer's detail screen resets the view model
 * and refetches the first page.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanyPromoDetailsActivity;
import com.alranix.citizenchat.activities.OffersActivity;
import com.alranix.citizenchat.adapters.CompanyPromoAdapter;
import com.alranix.citizenchat.adapters.PostedOffersListAdapters;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.viewmodels.PostedOfferViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing CompanyofferListener lets the adapter send taps on an offer back to
 * onOfferDetailsClicked.
 */
public class CompanyOffersFragment extends Fragment implements CompanyPromoAdapter.CompanyofferListener {
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    int paginationnumber=0;
    PostedOfferViewModel postedOfferViewModel;
    /**
     * Size of the last list delivered. initiateLoders sets it back to 0, and noUsersResponse reads
     * it to decide whether to show the no-results text.
     */
    int oldListSize=0;
    private PostedOffersListAdapters adapter;
    private RecyclerView offer_recyclerview;
    private PrefManager prefManager;
    Context context;
    /**
     * Only the one-argument constructor sets this; with the empty constructor it stays null and
     * the add-offer label is never made visible.
     */
    String companyID;
    @BindView(R.id.addOffer)
    TextView addOfferLabel;
    CompanyPromoAdapter companyPromoAdapter;
    public CompanyOffersFragment() {
    }

    public CompanyOffersFragment(String companyID) {
        this.companyID = companyID;

    }

    private EndlessRecyclerViewScrollListener scrollListener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_offers, container, false);
        ButterKnife.bind(this, view);

        offer_recyclerview = (RecyclerView) view.findViewById(R.id.prod_recycler_view);
        prefManager = PrefManager.getInstance();

        // Passing the fragment itself ties the view model to this fragment, not to the hosting
        // activity.
        postedOfferViewModel = ViewModelProviders.of(this).get(PostedOfferViewModel.class);
        postedOfferViewModel.setCompanyID(companyID);
        postedOfferViewModel.init();
        // Observing with the view's lifecycle owner stops these callbacks once the fragment's view
        // is destroyed.
        postedOfferViewModel.getUsersList().observe(getViewLifecycleOwner(), new Observer<List<Offer>>() {
            @Override
            public void onChanged(List<Offer> offers) {
                int size = offers.size();

                // Page 1 marks a fresh load, so a new adapter and scroll listener replace the old
                // ones before the list is submitted; later pages go to the adapter that already
                // exists.
                if (postedOfferViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                // If the first list to arrive is not page 1, no adapter exists yet and that list
                // is not shown.
                if (companyPromoAdapter != null) {
                    // The adapter receives a new ArrayList copy, not the list instance held by the
                    // view model.
                    companyPromoAdapter.submitList(new ArrayList(offers));
                }

                oldListSize = size;
            }
        });

        postedOfferViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<PostedOfferViewModel.STATUS>() {
            @Override
            public void onChanged(PostedOfferViewModel.STATUS status) {
                // Statuses other than these three fall through with no change to the views.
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
            }
        });

        // Only the company's own owner may add offers
        if(companyID!=null && companyID.equals(prefManager.getCompanyId())) {
            addOfferLabel.setVisibility(View.VISIBLE);
        }

        return view;
    }
    @OnClick(R.id.addOffer)
    public void AddOfferClicked(){
        Intent intent=new Intent(getContext(), OffersActivity.class);
      // Request code 10003 is matched in onActivityResult to reload the offers after one is added.
      startActivityForResult(intent, 10003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches only act on RESULT_OK, so a cancelled add or detail screen leaves the
        // current list as it is.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {

            postedOfferViewModel.resetData();
            postedOfferViewModel.fetchDefaultOfferList();


        } else if (requestCode == 1014 && resultCode == Activity.RESULT_OK) {

            postedOfferViewModel.resetData();
            postedOfferViewModel.fetchDefaultOfferList();


        }
    }



    /**
     * Hides the grid while a load runs and zeroes oldListSize, so a NODATA that arrives before any
     * list shows the no-results text.
     */
    public void initiateLoders() {
        oldListSize=0;
        offer_recyclerview.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter on each call, so a page-1 reload starts from an empty grid.
     */
    public void initializeRecyclerView() {

        companyPromoAdapter = new CompanyPromoAdapter(getActivity(), this);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        offer_recyclerview.setLayoutManager(mLayoutManager);
        // Removing the previous listener keeps only one pager attached, so one scroll does not
        // fire fetchNextPage twice.
        if (scrollListener != null) {
            offer_recyclerview.removeOnScrollListener(scrollListener);
        }
        // The cast is valid because GridLayoutManager is a subclass of LinearLayoutManager.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager)mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page and count arguments are ignored; the view model keeps track of which
                // page comes next.
                postedOfferViewModel.fetchNextPage();
            }
        };
        offer_recyclerview.setItemAnimator(new DefaultItemAnimator());
        offer_recyclerview.setAdapter(companyPromoAdapter);
        offer_recyclerview.addOnScrollListener(scrollListener);
        // Turning off nested scrolling lets an enclosing scrolling parent handle the scroll
        // instead of the grid.
        offer_recyclerview.setNestedScrollingEnabled(false);
    }
    public void onSuccessResponse() {
        offer_recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * For example, if loading starts (oldListSize becomes 0) and then a list of 6 arrives, NODATA
     * hides the message; if NODATA comes straight after loading, oldListSize is still 0 and the
     * message shows.
     */
    public void noUsersResponse() {

        if (oldListSize == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
        if (postedOfferViewModel.getUsersList().getValue() != null && (postedOfferViewModel.getUsersList().getValue().size() > 0)) {
        }
    }
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    @Override
    public void onOfferDetailsClicked(String offerObj) {
        Intent intent = new Intent(( getActivity()), CompanyPromoDetailsActivity.class);
        intent.putExtra("offerObj", offerObj);
        startActivityForResult(intent, 1014);
    }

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
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }


        }


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the RecyclerView that is being destroyed; the
        // companyPromoAdapter field is kept until the next page-1 list replaces it.
        offer_recyclerview.setAdapter(null);
    }
}
