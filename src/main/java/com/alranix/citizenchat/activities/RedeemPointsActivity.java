/*
 * Shows the stored points count and a two-column grid of Rewards fed by the LiveData of
 * RewardsListViewModel. Each emitted list is copied into the grid adapter. A redeem click on a row
 * serialises that reward with Gson and opens CitizenChatPremiumActivity with it. The points label
 * is filled in onResume rather than onCreate, so it updates on every return to this screen.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.RedeemProductsGridAdaptor;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Rewards;
import com.alranix.citizenchat.viewmodels.RewardsListViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's reward points and every reward they can be spent on, in a two-column grid. Redeem
 * opens the reward's detail screen, where the redeem request is sent.
 */
public class RedeemPointsActivity extends AppCompatActivity implements RedeemProductsGridAdaptor.RedeemClickListener {
    PrefManager prefManager;
    RewardsListViewModel rewardsListViewModel;
    RedeemProductsGridAdaptor redeemProductsGridAdaptor;
    RecyclerView productsRecyclerView;
    TextView rewardPointsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_redeem_points);
        productsRecyclerView = findViewById(R.id.products_recyclerview);
        rewardPointsTv = findViewById(R.id.points_number_tv);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());

        redeemProductsGridAdaptor = new RedeemProductsGridAdaptor(this, this);
        productsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        productsRecyclerView.setAdapter(redeemProductsGridAdaptor);

        // ViewModelProviders keeps the same RewardsListViewModel across configuration changes.
        // Observing with this activity as owner delivers lists only while it is started and
        // removes the observer on destroy.
        rewardsListViewModel = ViewModelProviders.of(this).get(RewardsListViewModel.class);
        rewardsListViewModel.init();
        rewardsListViewModel.getRewardsList().observe(this, new Observer<List<Rewards>>() {
            @Override
            public void onChanged(List<Rewards> rewardsList) {
                // ListAdapter skips a submit whose list is the same instance as its current one,
                // so submitting a fresh copy makes every emission diff and redraw.
                redeemProductsGridAdaptor.submitList(new ArrayList<>(rewardsList));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A redeem on the detail screen changes the stored points.
        rewardPointsTv.setText("" + prefManager.getPoints());
    }

    @Override
    public void onRedeemClicked(int position) {
        // A negative position, such as RecyclerView.NO_POSITION (-1) for a row already removed, is
        // ignored instead of being used to index the list.
        if (position < 0) {
            return;
        }
        Rewards rewards = redeemProductsGridAdaptor.getCurrentList().get(position);
        Intent intent = new Intent(this, CitizenChatPremiumActivity.class);
        // The reward travels as JSON under "itemDetails", so the detail screen must read that key
        // and parse it back into Rewards.
        intent.putExtra("itemDetails", new Gson().toJson(rewards));
        startActivity(intent);
    }
}
