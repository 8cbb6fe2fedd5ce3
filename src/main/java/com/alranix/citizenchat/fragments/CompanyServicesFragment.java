/*
 * Shows one company's services in a two-column grid fed by a ServiceViewModel shared at activity
 * scope. onCreateView reads the company and owner IDs from the arguments, passes them to the view
 * model, calls init, builds the grid and then observes two LiveData streams. The list stream
 * pushes copies into the adapter, and rebuilds the adapter first whenever the view model reports
 * page 1. The status stream switches the grid and the empty message between visible and gone.
 * Scrolling near the end asks for the next page, and an OK result from the add or details screen
 * resets and refetches the list.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddProductActivity;
import com.alranix.citizenchat.activities.ServiceDetailsPage;
import com.alranix.citizenchat.adapters.CompanyServiceListViewAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.viewmodels.ServiceViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyServicesFragment extends Fragment implements CompanyServiceListViewAdapter.ServiceListListener {
    private List<Service> getProductList;
    CustomLoader customLoader;
    public CompanyServiceListViewAdapter companyServiceListViewAdapter;
    private PrefManager prefManager;
    @BindView(R.id.prod_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    @BindView(R.id.addService)
    TextView addServiceLabel;

    ServiceViewModel serviceViewModel;
    public EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Size of the last list the observer delivered. initiateLoders sets it back to 0, and
     * noUsersResponse reads it to decide whether the empty message shows.
     */
    int oldListSize = 0;

    String companyID;
    String companyUserID;


    /**
     * The IDs are also kept in the arguments, so they survive the system recreating the fragment.
     * A null companyID skips the owner check in onCreateView.
     */
    public CompanyServicesFragment(String companyID, String companyUserID){
        this.companyID = companyID;
        this.companyUserID = companyUserID;
        Bundle args = new Bundle();
        args.putString("companyID", companyID);
        args.putString("companyUserID", companyUserID);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the IDs then come back from the arguments in
     * onCreateView.
     */
    public CompanyServicesFragment(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_company_services, container, false);
        ButterKnife.bind(this, view);

        prefManager = PrefManager.getInstance();
        if (getArguments() != null) {
            companyID = getArguments().getString("companyID");
            companyUserID = getArguments().getString("companyUserID");
        }
        getProductList = new ArrayList<>();
        // The view model belongs to the activity, so it outlives this view and keeps earlier
        // values. That is why the IDs are set again on every view creation.
        serviceViewModel = ViewModelProviders.of(getActivity()).get(ServiceViewModel.class);
        serviceViewModel.setCompanyID(companyID);
        serviceViewModel.setCompanyUserID(companyUserID);
        serviceViewModel.init();

        // The adapter has to exist before the observers attach, or the first list delivery would
        // find companyServiceListViewAdapter null and be dropped.
        initializeRecyclerView();

        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // started.
        serviceViewModel.getUsersList().observe(this, new Observer<List<Service>>() {
            @Override
            public void onChanged(List<Service> cards) {
                int newListSize = cards.size();
                // Page 1 means a fresh first page, so a new adapter and a new scroll listener
                // replace the old ones before the list is submitted.
                if (serviceViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }

                if(companyServiceListViewAdapter != null){
                    // A new ArrayList is passed each time. The adapter therefore gets a different
                    // object even when the view model hands back the same list it has changed.
                    companyServiceListViewAdapter.submitList(new ArrayList<>(cards));
                }

                oldListSize = newListSize;

            }
        });



        serviceViewModel.getLoadingStatus().observe(this, new Observer<ServiceViewModel.STATUS>() {
            @Override
            public void onChanged(ServiceViewModel.STATUS status) {



                // Any status other than these three falls to default and changes nothing on
                // screen.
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


        // This is the only place the add label is made visible: when a companyID is present and
        // the owner ID equals the signed-in user's ID. Otherwise it keeps the visibility the
        // layout gives it.
        if(companyID != null){
            if(companyUserID.equals(prefManager.getUserid())){
                addServiceLabel.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }


    @OnClick(R.id.addService)
    public void AddServiceClicked(){
        // Request code 10002 marks this launch, so onActivityResult can tell it apart from the
        // details screen's 1013.
        startActivityForResult(new Intent(getContext(), AddProductActivity.class), 10002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same reset-then-fetch pair. A cancelled result or any
        // other code leaves the list as it is.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            serviceViewModel.resetData();
            serviceViewModel.fetchDefaultProductList();
        }else if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            serviceViewModel.resetData();
            serviceViewModel.fetchDefaultProductList();
        }
    }

    /**
     * Zeroing oldListSize here means a NODATA status that follows, with no list delivered in
     * between, shows the empty message.
     */
    public void initiateLoders() {
        oldListSize = 0;
        productRecyclerView.setVisibility(View.GONE);

    }

    public void onSuccessResponse() {
        productRecyclerView.setVisibility(View.VISIBLE);
    }




    /**
     * Example: after loading starts, oldListSize is 0. If the observer then delivers 5 items, it
     * becomes 5 and a later NODATA hides the message. If nothing arrived, NODATA shows it. The
     * grid is hidden only when getproductsList holds null or an empty list.
     */
    public void noUsersResponse() {
        if (oldListSize == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }

        if (serviceViewModel.getproductsList().getValue() == null
                || serviceViewModel.getproductsList().getValue().size() <= 0) {
            productRecyclerView.setVisibility(View.GONE);

        }

    }

    /**
     * Each call makes a new adapter, a new two-column grid layout manager and a new scroll
     * listener whose onLoadMore calls fetchNextPage. Turning off nested scrolling stops the grid
     * from passing scroll events on to a scrolling parent.
     */
    public void initializeRecyclerView(){
        companyServiceListViewAdapter = new CompanyServiceListViewAdapter(getContext(), this);
        RecyclerView.LayoutManager layoutManager;
        layoutManager=new GridLayoutManager(getContext(),2);
        productRecyclerView.setLayoutManager(layoutManager);
        scrollListener=new EndlessRecyclerViewScrollListener((GridLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page,int totalItemsCount,RecyclerView view) {
                serviceViewModel.fetchNextPage();
            }

        };
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productRecyclerView.setAdapter(companyServiceListViewAdapter);
        productRecyclerView.addOnScrollListener(scrollListener);
        productRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onProductCardCllicked(int position, Service productCard) {
        Intent intent = new Intent(getActivity(), ServiceDetailsPage.class);
        intent.putExtra("serviceid", productCard.getServiceID() );
        intent.putExtra("servicename", productCard.getServiceName() );
        intent.putExtra("servicecurrencytype", productCard.getCurrencyType());
        intent.putExtra("servicedescription", productCard.getServiceDescription());
        intent.putExtra("servicecost", ""+productCard.getServiceCost());
        intent.putExtra("servicespecification", productCard.getServiceSpecification());
        startActivityForResult(intent, 1013);

    }

    /**
     * Rounds to the nearest pixel. Example: 8 dp on a screen with density 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
    /**
     * Sets per-item padding so that columns in a grid get even gaps. Example with 2 columns,
     * spacing 16 and includeEdge true: column 0 gets left 16 and right 8, column 1 gets left 8 and
     * right 16. The outer edges are 16 and the middle gap is 8 + 8.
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
            int position = parent.getChildAdapterPosition(view);
            // Taking the position modulo spanCount assumes each item fills exactly one cell.
            // Example: with 2 spans, position 5 falls in column 1.
            int column = position % spanCount;

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // With edges included, only the first row gets top spacing, since every row
                // already gets bottom spacing. Without edges, every row except the first gets top
                // spacing.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                // Example without edges, 2 columns and spacing 16: column 0 gets left 0 and right
                // 8, column 1 gets left 8 and right 0.
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the destroyed RecyclerView drop its hold on the adapter,
        // which keeps this fragment as its click listener.
        productRecyclerView.setAdapter(null);
    }
}
