/*
 * Shows the user's reward points and a horizontal list of reward products, with a spinner while
 * they load. Products and loading state come from a RewardsListViewModel scoped to the host
 * activity: the list observer rebuilds the adapter and submits a copy of each list, and the status
 * observer switches between spinner and list. Points are read from PrefManager on resume and
 * whenever a RewardsDataLoadedEvent is posted on the default EventBus, which the fragment joins in
 * onCreateView and leaves in onDestroyView. Tapping a product opens CitizenChatPremiumActivity
 * with the product as JSON, and the see-all buttons open RedeemPointsActivity.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CitizenChatPremiumActivity;
import com.alranix.citizenchat.activities.RedeemPointsActivity;
import com.alranix.citizenchat.adapters.RewardProductsAdapter;
import com.alranix.citizenchat.events.RewardsDataLoadedEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Rewards;
import com.alranix.citizenchat.viewmodels.RewardsListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RewardsFragment extends Fragment implements RewardProductsAdapter.ProductItemClickListener {

    View view;
    @BindView(R.id.products_recyclerview)
    RecyclerView productsRecyclerView;
    @BindView(R.id.points_number_tv)
    TextView rewardPointsTv;
    RewardProductsAdapter rewardProductsAdapter;
    PrefManager prefManager;
    /**
     * Default EventBus instance; registration runs from onCreateView to onDestroyView, so events
     * are received only while the view exists.
     */
    EventBus eventBus;
    FragmentTransaction ft;
    private RewardsListViewModel rewardsListViewModel;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    ArrayList<Rewards> jobsList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        eventBus = EventBus.getDefault();
        // onCreateView can run again for the same fragment instance, and EventBus throws when an
        // already registered subscriber registers again, hence the check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        rewardsListViewModel = ViewModelProviders.of(getActivity()).get(RewardsListViewModel.class);
        rewardsListViewModel.init();
        rewardsListViewModel.getRewardsList().observe(this, new Observer<List<Rewards>>() {
            @Override
            public void onChanged(List<Rewards> rewardsList) {
                // A new adapter is attached on every list change, and it receives a copy of the
                // list rather than the LiveData's own list object.
                initializeRecyclerview();
                if (rewardProductsAdapter != null) {
                    rewardProductsAdapter.submitList(new ArrayList<>(rewardsList));
                }
            }
        });

        rewardsListViewModel.getLoadingStatus().observe(this, new Observer<RewardsListViewModel.STATUS>() {
            @Override
            public void onChanged(RewardsListViewModel.STATUS status) {
                // Only these three states change the view; any other status value falls through
                // and does nothing.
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

        return view;
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnPress() {
        getActivity().onBackPressed();
    }

    private void initiateLoders() {
        spinKitView.setVisibility(View.VISIBLE);
        productsRecyclerView.setVisibility(View.GONE);
    }

    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        productsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when there is no list or an empty one: the spinner and the list are both hidden.
     * If a list with items is already shown, a NODATA status leaves the screen unchanged.
     */
    public void noUsersResponse() {
        if (rewardsListViewModel.getRewardsList().getValue() == null || rewardsListViewModel.getRewardsList().getValue().size() <= 0) {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            productsRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Lays products out in one horizontal row.
     */
    public void initializeRecyclerview() {
        rewardProductsAdapter = new RewardProductsAdapter(getActivity(), this);
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        productsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productsRecyclerView.setAdapter(rewardProductsAdapter);

    }

    /**
     * Points may have changed while another screen was in front, so they are reread each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateRewardPoints();
    }

    /**
     * Unregisters before the view is torn down, matching the registration in onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(RewardsDataLoadedEvent event) {
        Log.e("Eventbus", "RewardsDataLoadedEvent");
        updateRewardPoints();
    }

    @Optional
    @OnClick({R.id.see_all_btn, R.id.see_all_arrow_btn})
    public void onClick(View view) {

        Intent rewardsActivity;
        switch (view.getId()) {
            case R.id.see_all_btn:
            case R.id.see_all_arrow_btn:
                rewardsActivity = new Intent(getActivity(), RedeemPointsActivity.class);
                startActivity(rewardsActivity);
                break;

        }


    }

    /**
     * Does nothing when the fragment is detached. Concatenating with "" turns the points value
     * into a String, so setText shows it as text rather than as a resource id.
     */
    public void updateRewardPoints() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardPointsTv.setText("" + prefManager.getPoints());
                }
            });

        }
    }

    /**
     * Serializes the whole product with Gson under the key "itemDetails"; the receiving activity
     * must read that key and parse the JSON back.
     */
    @Override
    public void onProductClicked(Rewards rewards) {
        Intent productDetailActivity = new Intent(getActivity(), CitizenChatPremiumActivity.class);
        Gson gson = new Gson();
        String jsonVal = gson.toJson(rewards);
        productDetailActivity.putExtra("itemDetails", jsonVal);
        startActivity(productDetailActivity);
    }
}
