/*
 * Shows a paginated, pull-to-refresh list of offers for the stored company, driven by a
 * PostedOfferViewModel scoped to this activity. onCreate applies the saved language and night mode
 * before inflating the layout. It then observes two LiveData streams from the view model. The
 * offer list stream rebuilds the adapter whenever the view model reports page 1 and then submits a
 * copy of the list. The loading-status stream switches between the full-screen spinner, the list
 * and the empty-text message. Scrolling near the end asks the view model for the next page, and a
 * swipe resets the view model's data and fetches the default list again. Tapping an offer opens a
 * detail page with the offer as JSON, and the new-offer button shows a dialog whose next button
 * opens the offer creation page.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.alranix.citizenchat.adapters.PostedOffersListAdapters;
import com.alranix.citizenchat.alerts.OffersDialog;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.viewmodels.PostedOfferViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class OffersActivity extends AppCompatActivity implements OffersDialog.OnButtonNextClickedInterface ,
PostedOffersListAdapters.PostedOfferListener{
    PrefManager prefManager;

    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.offer_recyclerview)
    RecyclerView offer_recyclerview;

    PostedOffersListAdapters postedOffersListAdapters;
    PostedOfferViewModel postedOfferViewModel;
    Offer selectedCard;


    @BindView(R.id.offeremptyTxt)
    TextView offeremptyTxt;

    CustomLoader customLoader;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;


    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Size of the last list the view model delivered; set back to 0 when loading starts and on a
     * swipe refresh, and updated after each list change.
     */
    int oldListSize = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale and night mode are applied before the layout is inflated below, so the
        // inflated views use the chosen language and theme.
        applyLanguage();

        // Only the exact stored string "on" selects dark mode; any other value selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        }

        setContentView(R.layout.activity_offers);
        ButterKnife.bind(this);

        // ViewModelProviders.of(this) keeps the same view model across configuration changes; the
        // company ID is set on it before init() is called.
        postedOfferViewModel = ViewModelProviders.of(this).get(PostedOfferViewModel.class);
        postedOfferViewModel.setCompanyID(prefManager.getCompanyId());
        postedOfferViewModel.init();

        // Each emission reports its size into oldListSize after the adapter has been updated.
        postedOfferViewModel.getUsersList().observe(this, new Observer<List<Offer>>() {
            @Override
            public void onChanged(List<Offer> userList) {

                int newListSize = userList.size();

                // Page 1 means a first load or a refresh, so a new adapter and a new scroll
                // listener replace the old ones; the fresh listener starts its page tracking from
                // scratch.
                if (postedOfferViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }

                // The adapter is still null if a list arrives before any page-1 emission. A new
                // ArrayList is passed so the adapter always gets a different list instance, even
                // when the view model emits the same list object again.
                if (postedOffersListAdapters != null) {
                    postedOffersListAdapters.submitList(new ArrayList<>(userList));

                }
                oldListSize = newListSize;
            }
        });

        postedOfferViewModel.getLoadingStatus().observe(this, new Observer<PostedOfferViewModel.STATUS>() {
            @Override
            public void onChanged(PostedOfferViewModel.STATUS status) {

                // Any status other than these three leaves the screen unchanged.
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


        // A swipe hides the empty message and clears the view model's stored data before asking
        // for the default list again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offeremptyTxt.setVisibility(View.GONE);
                oldListSize = 0;
                postedOfferViewModel.resetData();
                postedOfferViewModel.fetchDefaultOfferList();
            }
        });

    }

    /**
     * Handles LOADING: shows the full-screen loader and hides both the list and the empty message.
     */
    public void initiateLoders() {
        offeremptyTxt.setVisibility(View.GONE);
        oldListSize = 0;

        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        offer_recyclerview.setVisibility(View.GONE);

    }

    /**
     * Builds a new adapter, layout manager and endless scroll listener. The previous listener is
     * removed first, so only one onLoadMore handler stays attached to the RecyclerView across
     * refreshes.
     */
    public void initializeRecyclerView() {
        postedOffersListAdapters = new PostedOffersListAdapters(getApplicationContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplication().getApplicationContext());
        offer_recyclerview.setLayoutManager(linearLayoutManager);

        if (scrollListener != null) {
            offer_recyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered when the list is scrolled near its end and the next page is needed

                progressBar.setVisibility(View.VISIBLE);
                // The bottom progress bar made visible just above is hidden again by
                // onSuccessResponse or noUsersResponse once the status changes.
                postedOfferViewModel.fetchNextPage();
            }
        };

        offer_recyclerview.setItemAnimator(new DefaultItemAnimator());
        offer_recyclerview.setAdapter(postedOffersListAdapters);


        offer_recyclerview.addOnScrollListener(scrollListener);
    }


    /**
     * Handles LOADED: hides the full-screen loader, shows the list, and stops both the
     * swipe-refresh spinner and the bottom load-more bar.
     */
    public void onSuccessResponse() {

        loaderGroup.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);

        spinKitView.clearAnimation();

        offer_recyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles NODATA. When offers are already listed, only the load-more bar and the empty text
     * are hidden and the list stays visible. Otherwise the view model's error message is shown as
     * the empty text in place of the list.
     */
    public void noUsersResponse() {
        swipeRefreshLayout.setRefreshing(false);
        if (postedOfferViewModel.getUsersList().getValue() != null && postedOfferViewModel.getUsersList().getValue().size() > 0) {

            offeremptyTxt.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);

            }

        } else {

            // The loader is torn down only if it is still showing, as on a first load that
            // returned nothing.
            if (spinKitView.getVisibility() == View.VISIBLE) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);

                spinKitView.clearAnimation();

            }

            offeremptyTxt.setVisibility(View.VISIBLE);
            offeremptyTxt.setText(postedOfferViewModel.getErrorMessage());
            offer_recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * The whole offer is serialized with Gson and sent as a JSON string under the "offerObj"
     * extra; the position argument is not used.
     */
    @Override
    public void onOfferDetailsClicked(Offer offer, int position) {
        Gson gson = new Gson();
        String userstr = gson.toJson(offer);
        Intent intent = new Intent(this, OfferDescriptionPage.class);
        intent.putExtra("offerObj", userstr);
        startActivity(intent);
    }

    /**
     * Detaches both observers registered in onCreate; the null check covers a destroy that happens
     * before the view model was created.
     */
    @Override
    public void onDestroy() {
        if (postedOfferViewModel != null) {
            postedOfferViewModel.getUsersList().removeObservers(this);
            postedOfferViewModel.getLoadingStatus().removeObservers(this);
        }

        super.onDestroy();
    }

    /**
     * The button label passed back by the dialog is ignored; any press of next opens the new-offer
     * page.
     */
    @Override
    public void onButtonNextClicked(String button) {
        Intent intent = new Intent(this, NewOfferPage.class);
        startActivity(intent);
    }

    @OnClick(R.id.back_btn)
    public void backpressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.newOfferBtn)
    public void newOfferBtnClicked() {

        // This activity is passed both as the context and as the next-button listener.
        // requireNonNull turns a missing dialog window into an immediate NullPointerException.
        OffersDialog dialog = new OffersDialog(this, this);
        dialog.show();

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Builds a Locale from the stored language code, makes it the JVM default, and writes it into
     * this activity's Resources configuration, so later resource lookups use that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        new Configuration().locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
