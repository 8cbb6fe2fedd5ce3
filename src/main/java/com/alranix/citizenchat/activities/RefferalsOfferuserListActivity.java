/*
 * Reads an Offer from the "offerObj" extra, lists nearby users for its offer ID through
 * ReferralUsersViewModel in a paged list, and records the user picked in the adapter. Scrolling
 * near the end asks the view model for the next page. Each LiveData emission replaces the
 * adapter's list and toggles the empty message. referOffer needs a selected user; it posts the
 * offer ID, the current user ID and the picked user ID to REFER_OFFER_TO_USER, and closes the
 * screen only when the server reports success.
 */
package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.PromoUsersListAdapter;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.NearByOfferPeople;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.ReferralUsersViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refer a company's offer (the "offerObj" JSON extra) to one nearby user: the users come from
 * ReferralUsersViewModel, one is picked with its radio button, and the refer button sends it.
 */
public class RefferalsOfferuserListActivity extends AppCompatActivity implements PromoUsersListAdapter.CompletedUsresListener {
    PrefManager prefManager;
    Offer offerCard;
    ReferralUsersViewModel referralUsersViewModel;
    PromoUsersListAdapter promoUsersListAdapter;
    RecyclerView usersRecyclerView;
    TextView emptyMsg;
    ConstraintLayout constraintlayout;
    /**
     * Set by the adapter callback and null until the first pick; referOffer refuses to send while
     * it is null.
     */
    NearByOfferPeople selectedUser;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_refferals_offeruser_list);
        usersRecyclerView = findViewById(R.id.users_recyclerview);
        emptyMsg = findViewById(R.id.empty_msg);
        constraintlayout = findViewById(R.id.constraintlayout);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.refer_btn).setOnClickListener(v -> referOffer());
        // Every later step uses offerCard.getOfferID(), so the launching screen must pass the
        // extra as Offer JSON.
        offerCard = new Gson().fromJson(getIntent().getStringExtra("offerObj"), Offer.class);

        promoUsersListAdapter = new PromoUsersListAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        usersRecyclerView.setLayoutManager(layoutManager);
        usersRecyclerView.setAdapter(promoUsersListAdapter);
        // The listener is added before referralUsersViewModel is assigned below. This works
        // because scroll callbacks only arrive after onCreate has returned and the list has been
        // laid out.
        usersRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                referralUsersViewModel.fetchNextPage(offerCard.getOfferID());
            }
        });

        referralUsersViewModel = ViewModelProviders.of(this).get(ReferralUsersViewModel.class);
        referralUsersViewModel.initReferal(offerCard.getOfferID());
        referralUsersViewModel.getNearByOfferPeopleList().observe(this, new Observer<List<NearByOfferPeople>>() {
            @Override
            public void onChanged(List<NearByOfferPeople> people) {
                // A copy is submitted because ListAdapter ignores a list that is the same instance
                // as its current one. An empty list, for example zero nearby users for this offer,
                // shows emptyMsg instead.
                promoUsersListAdapter.submitList(new ArrayList<>(people));
                emptyMsg.setVisibility(people.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        referralUsersViewModel.fetchReferralOfferPeopleList(offerCard.getOfferID());
    }

    @Override
    public void oncompletedusersClicked(NearByOfferPeople nearByOfferPeople, int position) {
        // Only the latest pick is kept, and the row position is not used.
        selectedUser = nearByOfferPeople;
    }

    public void referOffer() {
        if (selectedUser == null) {
            snackBarUtil = new SnackBarUtil(this, constraintlayout, getString(R.string.Please_select_any_option));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offerID", offerCard.getOfferID());
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("referredUserID", selectedUser.getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The Toast uses the application context so it still shows after finish() closes this
        // screen.
        ApiService.getInstance().postRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The server message is shown whatever the outcome. A missing message key
                    // throws before the success check, so the screen stays open.
                    Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    if (response.getBoolean("success")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // A network or request failure shows the exception's message and keeps the
                // selection, so the user can try again.
                Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        }, GlobalValues.REFER_OFFER_TO_USER);
    }
}
