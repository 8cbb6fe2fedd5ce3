/*
 * Shows a list of news feed cards, passed in by the caller, as pages of a FlipViewController,
 * starting at a given position. onCreate decodes the list and position from the intent and
 * initialises the news feed and friend status view models. It also starts a news feed fetch, then
 * builds a NewsSwipeAdapter over the decoded list and makes the flip view the whole content view.
 * The flip view is paused and resumed with the activity, and the adapter's back callback closes
 * the activity.
 */
package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.aphidmobile.flip.FlipViewController;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DailyMomentsNewsFeedAdapter;
import com.alranix.citizenchat.adapters.NewsSwipeAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.NewsFeed;
import com.alranix.citizenchat.models.NewsFeedViewModel;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedDetailPage extends AppCompatActivity implements NewsSwipeAdapter.BackClickInterface {
    private FragmentManager fragmentManager;
    private View view;

    PrefManager prefManager;
    String str;
    @BindView(R.id.users_recyclerview)
    RecyclerView suggestedUsersRecyclerview;

    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;

    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private ArrayList<NewsFeed> arrayList;

    NewsFeedViewModel newsFeedViewModel;
    DailyMomentsNewsFeedAdapter  suggestedUsersAdapter;
    CustomLoader customLoader;
    SnackBarUtil snackBarUtil;
    FriendStatusViewModel friendStatusViewModel;
    int pagination_number = 0;
    NewsSwipeAdapter newsFeedDetailsViewAdapter;
    FlipViewController flipView;
    private int size=0,pos=0;
    NewsFeed selectedCard;

    private EndlessRecyclerViewScrollListener scrollListener;
    boolean isRecyclerViewInitialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras carry the list as a JSON string under selectedfriends, plus the ints size and
        // pos, which default to 0 when absent. Without any extras, arrayList stays null and size
        // and pos stay 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String selectedFriends= extras.getString("selectedfriends");
            size=getIntent().getIntExtra("size",0);
            pos=getIntent().getIntExtra("pos",0);
            // The anonymous TypeToken subclass keeps the List<NewsFeed> type at runtime, so Gson
            // builds NewsFeed objects rather than generic maps.
            arrayList = new Gson().fromJson(selectedFriends, new
                    TypeToken<List<NewsFeed>>() {
                    }.getType());

        }
        // ViewModelProviders scopes both view models to this activity, so they survive
        // configuration changes, while onCreate still calls init and the fetch each time it runs.
        newsFeedViewModel = ViewModelProviders.of(this).get(NewsFeedViewModel.class);
        newsFeedViewModel.init();
        newsFeedViewModel.fetchNewsFeedList();
        friendStatusViewModel =
                ViewModelProviders.of(this).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();

        newsFeedViewModel.getUsersList().observe(this, new Observer<List<NewsFeed>>() {
            @Override
            public void onChanged(List<NewsFeed> newsFeedList) {
            }
        });

        // The adapter gets this activity as its BackClickInterface, which is how OnBackClick below
        // is reached. pos goes both to the adapter and to setAdapter, which sets the first page
        // shown.
        NewsSwipeAdapter adapter  = new NewsSwipeAdapter(this, arrayList,size,pos,this);
      flipView=new FlipViewController(this, 0);
        flipView.setAdapter(adapter,pos);

        // The flip view itself is the content view; no layout resource is inflated.
        setContentView(flipView);

    }

    public void initializeRecyclerView() {
    }
    public void logout() {
    }
    private void displaySnackBarUtil(String error_massage_str) {
        snackBarUtil = new SnackBarUtil(this, companyprofile_views_layout,
                error_massage_str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the flip view follow the activity lifecycle.
        flipView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        flipView.onPause();
    }
    @Override
    public void OnBackClick() {
    finish();
    }
}
