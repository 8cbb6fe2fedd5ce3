/*
 * Shows the company's gift coupons as a paged list fed by GiftsViewModel. After applying the saved
 * locale and theme, onCreate gives the view model the company id, initialises it and observes two
 * LiveData values: the offer list and a loading status. The list observer rebuilds the adapter
 * when page 1 arrives and submits a copy of each list. The status observer switches between the
 * loader, the list and an empty message. Scrolling near the end asks for the next page,
 * pull-to-refresh resets and refetches, and tapping an offer opens its details unless it is
 * deleted.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.GiftCouponsAdaptor;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.GiftsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GiftsCornerActivity extends AppCompatActivity implements GiftCouponsAdaptor.GiftCouponClickListener {
    GiftsViewModel giftsViewModel;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @BindView(R.id.gift_coupon_recyclerview)
    RecyclerView giftCouponsRecyclerview;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    GiftCouponsAdaptor giftCouponsAdaptor;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Size of the last list delivered; reset to 0 on pull-to-refresh and when loading starts.
     */
    int oldListSize = 0;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager= PrefManager.getInstance();
        applyLanguage();

        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);}
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_gifts_corner);
        ButterKnife.bind(this);

        giftsViewModel = ViewModelProviders.of(this).get(GiftsViewModel.class);
        // The company id is set before init() so the view model already holds it when init runs.
        giftsViewModel.setCompanyID(prefManager.getCompanyId());
        giftsViewModel.init();
        giftsViewModel.getGiftList().observe(this, new Observer<List<Offer>>() {
            @Override
            public void onChanged(List<Offer> filterableUsers) {
                int currentListSize=filterableUsers.size();

                // the first page rebuilds the list from scratch
                if(giftsViewModel.getPaginationNumber()==1){
                    // Each page-1 emission builds a new adapter and scroll listener, so a
                    // refreshed list starts from scratch.
                    initializeRecyclerView();
                }
                // Until a page-1 emission has created the adapter, lists that arrive are not
                // shown.
                if (giftCouponsAdaptor != null) {
                    // A fresh ArrayList is submitted each time, so the adapter never holds the
                    // view model's own list object.
                    List<Offer> users4submitList = new ArrayList<>(filterableUsers);
                    giftCouponsAdaptor.submitList(users4submitList);
                }
                oldListSize=currentListSize;
            }
        });

        giftsViewModel.getLoadingStatus().observe(this, new Observer<GiftsViewModel.STATUS>() {
            @Override
            public void onChanged(GiftsViewModel.STATUS status) {
                // Statuses other than LOADING, LOADED and NODATA fall to the empty default and
                // change nothing.
                switch (status){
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
                }
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the empty message, clears the view model's data and fetches the first page
                // again; the spinner stops when LOADED or NODATA arrives.
                empty_msg.setVisibility(View.GONE);
                oldListSize=0;
                giftsViewModel.resetData();
                giftsViewModel.fetchDefaultGiftsList();
            }
        });
    }

    private void displaySnackBarUtil(String msg){
        // Each message builds a new SnackBarUtil tied to the root layout.
        snackBarUtil= new SnackBarUtil(this,constraintlayout,msg);
    }

    /**
     * Shows the loader and hides both the list and the empty message while a fetch runs.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        oldListSize=0;
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        giftCouponsRecyclerview.setVisibility(View.GONE);
    }

    public void initializeRecyclerView() {
        giftCouponsAdaptor = new GiftCouponsAdaptor(this,this);
        // The layout manager uses the application context, not the activity.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplication().getApplicationContext());
        giftCouponsRecyclerview.setLayoutManager(linearLayoutManager);
        // The old listener is removed first; otherwise both the old and the new one would stay on
        // the same RecyclerView and each would trigger fetchNextPage.
        if (scrollListener != null) {
            giftCouponsRecyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The view model tracks the page itself, so the page and count given here are not
                // passed on.
                giftsViewModel.fetchNextPage();
            }
        };
        giftCouponsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        giftCouponsRecyclerview.setAdapter(giftCouponsAdaptor);
        giftCouponsRecyclerview.addOnScrollListener(scrollListener);
    }

    public void onSuccessResponse(){
            loaderGroup.setVisibility(View.GONE);
            spinKitView.setVisibility(View.GONE);
            spinKitView.clearAnimation();
            empty_msg.setVisibility(View.GONE);
            giftCouponsRecyclerview.setVisibility(View.VISIBLE);
            // Stops the pull-to-refresh spinner. This happens on the LOADED and NODATA statuses.
            swipeRefreshLayout.setRefreshing(false);
    }

    public void noUsersResponse(){
        swipeRefreshLayout.setRefreshing(false);
        // NODATA with items already loaded keeps the list: after page 1 gave 10 offers, an empty
        // page 2 leaves those 10 visible; only a null or empty list shows the empty message.
        if(giftsViewModel.getGiftList().getValue()!=null && giftsViewModel.getGiftList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);
        }else {
            // The loader is hidden only if it is still showing.
            if(spinKitView.getVisibility()==View.VISIBLE){
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(getString(R.string.no_coupons_available));
            giftCouponsRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where giftsViewModel was never assigned; both observers
        // are then removed before the activity is torn down.
        if(giftsViewModel!=null) {
            giftsViewModel.getGiftList().removeObservers(this);
            giftsViewModel.getLoadingStatus().removeObservers(this);
        }
        super.onDestroy();
    }

    @OnClick(R.id.back_btn)
    public void backpressed(){
        super.onBackPressed();
    }

    @Override
    public void onGiftCouponClick(Offer offer) {
        // A deleted offer opens nothing; the user sees a snackbar message instead.
        if(offer.isOfferDeleted()){
            displaySnackBarUtil(getString(R.string.open_deleted_gift));
        }else {
            // The offer is sent to CompanyPromoDetailsActivity as Gson JSON under the key
            // "offerObj".
            String offerJson = new Gson().toJson(offer);
            Intent intent = new Intent(this, CompanyPromoDetailsActivity.class);
            intent.putExtra("offerObj", offerJson);
            startActivity(intent);
        }
    }

    public void applyLanguage(){
        // Builds the locale from the stored language code, sets it as the JVM default and writes
        // it into the resources' configuration so that string lookups follow it.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;


        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }
}
