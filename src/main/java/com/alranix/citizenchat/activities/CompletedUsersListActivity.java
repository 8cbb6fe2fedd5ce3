package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompletedUsersListAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CompletedUserList;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.viewmodels.CompletedUsersViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Users who took up an offer (its coupons), for the offer in the "offerObj" JSON extra, paged
 * through CompletedUsersViewModel.
 */
public class CompletedUsersListActivity extends AppCompatActivity implements CompletedUsersListAdapter.CompletedUsresListener {
    PrefManager prefManager;
    Offer offerCard;
    CompletedUsersViewModel completedUsersViewModel;
    CompletedUsersListAdapter completedUsersListAdapter;
    RecyclerView usersRecyclerView;
    TextView emptyMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_completed_users_list);
        usersRecyclerView = findViewById(R.id.users_recyclerview);
        emptyMsg = findViewById(R.id.empty_msg);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        offerCard = new Gson().fromJson(getIntent().getStringExtra("offerObj"), Offer.class);

        completedUsersListAdapter = new CompletedUsersListAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        usersRecyclerView.setLayoutManager(layoutManager);
        usersRecyclerView.setAdapter(completedUsersListAdapter);
        usersRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                completedUsersViewModel.fetchNextPage();
            }
        });

        completedUsersViewModel = ViewModelProviders.of(this).get(CompletedUsersViewModel.class);
        completedUsersViewModel.initCompleteduser(offerCard.getOfferID());
        completedUsersViewModel.getCompletedUserList().observe(this, new Observer<List<CompletedUserList>>() {
            @Override
            public void onChanged(List<CompletedUserList> completedUserLists) {
                completedUsersListAdapter.submitList(new ArrayList<>(completedUserLists));
                emptyMsg.setVisibility(completedUserLists.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        completedUsersViewModel.fetchCompletedUsersList(offerCard.getOfferID());
    }

    @Override
    public void oncompletedusersClicked(CompletedUserList completedUserList, int pos) {
    }
}
