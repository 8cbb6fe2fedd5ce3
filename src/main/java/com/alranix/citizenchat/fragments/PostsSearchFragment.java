/*
 * Shows a two-column grid of posts matching a hashtag search and keeps it in step with a shared
 * PostSearchResultsViewModel. onCreateView binds the views, builds the adapter and scroll
 * listener, resets the view model and starts the first fetch, then observes the list and a loading
 * status. The list drives the adapter, and the status (LOADING, LOADED, NODATA) switches between
 * the spinner, the grid and the empty message. Scrolling near the end asks the view model for the
 * next page. Taps on items, hashtags and authors open other screens, and most of them send
 * logged-out users to the login screen instead.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.PostsResultsGridActivity;
import com.alranix.citizenchat.adapters.StaggeredGridPostsAdapter;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.events.MomentCountEvent;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.PostSearchResultsViewModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.utils.PlayerViewContainer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostsSearchFragment extends Fragment implements StaggeredGridPostsAdapter.GridItemClicked {

    private View view;
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;

    int mypostscount;
    int moreOptionsIndex;
    DailyMoment moreOptionsMoment;
    CustomLoader customLoader;
    long lastApiCall = System.currentTimeMillis();
    int loadedListSize = 0;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    StaggeredGridPostsAdapter staggeredGridPostsAdapter;
    ArrayList<String> imageUrlArray = new ArrayList<>();
    @BindView(R.id.noposts_img)
    ImageView nopostsimg;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    PrefManager prefManager;
    MomentsLikeListsDialog likelistdialog;
    LikeModel likeModel;
    private FragmentManager fragmentManager;
    PostSearchResultsViewModel mobileDailyMomentsViewModel;
    DailyMoment selectedMoment;
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    int pagination_number = 0;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    SnackBarUtil snackBarUtil;
    MomentsViewListsDialog viewlistdialog;
    boolean isGridVisible = true;
    boolean isRecyclerViewInitialized = false;
    boolean itemAlreadScrolled = false;
    boolean isFromMomentsProjects = false;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    boolean isScrollToTopVisible = false;
    boolean frommypost;
    boolean frommyposts;
    boolean fromhashtag;
    ShareModel shareModel;
    String hashName;
    private ProgressDialog mProgressDialog;
    ArrayList<Long> list = new ArrayList<>();
    DownloadManager downloadManager;
    private long downloadID;
    public static Fragment context;
    List<String> hashIdCollections;
    String searchHash;
    EventBus bus;
    String UserStoryid;

    Bundle bundle;


    public PostsSearchFragment() {
    }


    /**
     * Nothing is done here; all setup happens in onCreateView, so it runs again each time the view
     * is recreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_posts_search, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        prefManager = PrefManager.getInstance();
        // A local that shadows the bundle field; only the hashtag flag and tag name are read from
        // it.
        Bundle bundle = this.getArguments();

        // Rewrites the default locale and resource configuration from the saved language choice.
        applyLanguage();
        // Binding must come before initializeRecyclerView, which reads the bound recycler view.
        ButterKnife.bind(this, view);
        context = this;

        if (bundle != null) {
            if (bundle.containsKey("isfromhashtag")) {
                fromhashtag = bundle.getBoolean("isfromhashtag");
                hashName = bundle.getString("Tagname");
            }
        }
        // Scoped to the activity, so the fragment shares the same view model instance and its
        // loaded list with the activity's other users.
        mobileDailyMomentsViewModel = ViewModelProviders.of(getActivity()).get(PostSearchResultsViewModel.class);
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        mProgressDialog = new ProgressDialog(getActivity());
        // The adapter must exist before searchHashMoments, which calls notifyDataSetChanged on it.
        initializeRecyclerView();
        // init is called before resetData; the initial search then clears any list left in the
        // shared view model before fetching.
        mobileDailyMomentsViewModel.init();
        mobileDailyMomentsViewModel.resetData();

            searchHashMoments("");

        bus = EventBus.getDefault();
        // The guard avoids a second registration, which EventBus rejects, when the view is rebuilt
        // without onDestroyView having unregistered.
        if (!bus.isRegistered(this)) {
            bus.register(this);

        }
        mobileDailyMomentsViewModel.getUsersList().observe(this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> dailyMoments) {

                if (staggeredGridPostsAdapter != null) {
                    // Copies the list so the adapter gets its own list instance rather than the
                    // view model's live list.
                    ArrayList<DailyMoment> dailymomentsList = new ArrayList<>(dailyMoments);
                    loadedListSize = dailymomentsList.size();
                    staggeredGridPostsAdapter.submitList(dailymomentsList);
                }

                // The first page carries the user's total post count on its first item. The count
                // is saved to preferences and broadcast as a MomentCountEvent.
                if (mobileDailyMomentsViewModel.getPaginationNumber() == 1) {
                    if (dailyMoments.size() > 0) {
                        DailyMoment dailyMoment = dailyMoments.get(0);
                        mypostscount = dailyMoment.getUserMomentsCount();
                        prefManager.setMypostsCount(mypostscount);
                        EventBus.getDefault().post(new MomentCountEvent(mypostscount));
                    }
                    // Jumps back to the top only when no moment is selected and the data came from
                    // the network. The 50 ms delay lets the submitted list reach the recycler view
                    // first.
                    if (selectedMoment == null && mobileDailyMomentsViewModel.isFromNetworkResponse()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dailymomentsPostsUsersRecyclerview.scrollToPosition(0);
                            }
                        }, 50);

                    }
                }
            }

        });

        // Maps each load state to a UI state. Any other status value falls through the switch and
        // leaves the screen unchanged.
        mobileDailyMomentsViewModel.getLoadingStatus().observe(this, new Observer<PostSearchResultsViewModel.STATUS>() {
            @Override
            public void onChanged(PostSearchResultsViewModel.STATUS status) {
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for storage and audio permissions when the activity is created. A rationale request
        // is continued straight away, so the system dialog is shown again.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    public void onDestroyView() {
        // Unregisters in onDestroyView to match registration in onCreateView, so events are not
        // delivered to a fragment whose views are gone.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    private void displaySnackBarUtil(String msg) {
        // Each call builds a new SnackBarUtil anchored on the company-profile layout and keeps
        // only the latest one.
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, msg);
    }

    /**
     * Pull-to-refresh entry point. It clears the view model, marks the request as coming from the
     * user's own profile, starts a new fetch, then rebuilds the adapter and layout manager.
     */
    public void refresh() {
        if (empty_msg != null) {
            empty_msg.setVisibility(View.GONE);
        }
        mobileDailyMomentsViewModel.resetData();
        mobileDailyMomentsViewModel.setFromMyProfile(true);
        mobileDailyMomentsViewModel.setFromOthersProfile(false);
        mobileDailyMomentsViewModel.fetchDailyMomentsList();
        initializeRecyclerView();
        staggeredGridPostsAdapter.notifyDataSetChanged();
    }

    public void logout() {

    }

    public void openChatPage() {

    }

    /**
     * Shown during LOADING. It hides the grid, the empty text and the scroll-to-top button and
     * shows only the spinner.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

    }

    /**
     * Handles LOADED. It hides the full-screen spinner, the empty-state image and text and the
     * load-more bar, shows the grid and stops the swipe-refresh indicator.
     */
    public void onSuccessResponse() {
        if (frommyposts) {
            spinKitView.setVisibility(View.GONE);

        }
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        nopostsimg.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA has two meanings. If items are already loaded, a later page came back empty and only
     * the load-more bar is hidden. Otherwise the empty-state image and text replace the grid.
     */
    public void noUsersResponse() {
        if ((mobileDailyMomentsViewModel.getUsersList().getValue() != null)
                && (mobileDailyMomentsViewModel.getUsersList().getValue().size() > 0)) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                nopostsimg.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }

            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(R.string.empty_posts_list);
            nopostsimg.setVisibility(View.VISIBLE);

            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void redirectTologinPage() {
        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Starts a new search. It resets the view model's data, refreshes the adapter, turns
     * pagination back on and fetches the first page for the given hashtag, which is kept in
     * searchHash for the grid screen.
     */
    public void searchHashMoments(String hashname) {
        searchHash = hashname;
        mobileDailyMomentsViewModel.resetData();
        staggeredGridPostsAdapter.notifyDataSetChanged();
        mobileDailyMomentsViewModel.setPaginationAvailable(true);
        mobileDailyMomentsViewModel.setHashName(hashname);
        mobileDailyMomentsViewModel.fetchDailyMomentsList();

    }

    public void initializeRecyclerView() {
        staggeredGridPostsAdapter = new StaggeredGridPostsAdapter(getContext(), this, false);
        // Two spans, vertical.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Lets the staggered layout move items between columns to close gaps left as item heights
        // change.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Ignore load-more calls that arrive within 300 ms of the previous one
                if ((System.currentTimeMillis() - lastApiCall) < 300) {
                    return;
                }
                lastApiCall = System.currentTimeMillis();
                // Fetches only while the view model reports more pages and at least one page has
                // loaded. The load-more bar shows first, and the fetch runs 100 ms later.
                if (mobileDailyMomentsViewModel.isPaginationAvailable()) {
                    if (mobileDailyMomentsViewModel.getPaginationNumber() > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mobileDailyMomentsViewModel.fetchNextPage();

                            }
                        }, 100);
                    }
                }


            }

            @Override
            public void onScroll(RecyclerView view, int dx, int dy) {

            }
        };
        DefaultItemAnimator animator = new DefaultItemAnimator();
        dailymomentsPostsUsersRecyclerview.setItemAnimator(animator);
        dailymomentsPostsUsersRecyclerview.setAdapter(staggeredGridPostsAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);
    }


    /**
     * Smooth-scrolls back to the first item and hides the button until something shows it again.
     */
    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returns a count of new comments, which the view model adds to its data.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("newComments")) {
                int newcomments = data.getIntExtra("newComments", 0);
                mobileDailyMomentsViewModel.increaseCommentsCount(newcomments);
            }
        }
        // Request 323 returns the post last viewed on the other screen. The grid scrolls to that
        // post only if the view model finds its ID, and NO_POSITION means it is not in the list.
        if (requestCode == 323 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("currentIndex")) {
                int currentIndex = data.getIntExtra("currentIndex", 0);
                String postId = data.getStringExtra("currentPostID");
                int scrollToPostIndex = mobileDailyMomentsViewModel.getStoryIndex(postId);
                if (scrollToPostIndex != RecyclerView.NO_POSITION) {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(scrollToPostIndex);
                }
            }
        }
    }


    /**
     * Receives a translated description. The view model stores it, and the Bundle payload asks the
     * adapter for a partial rebind of that one item rather than a full rebind.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent event) {
        if (event.getDailyMoment() == null) {
            return;
        }
        mobileDailyMomentsViewModel.showTranslatedStorydesc(event.getIndex(), event.getDailyMoment());
        Bundle update = new Bundle();
        update.putString("translatedStoryDesc", event.getDailyMoment().getStoryDescrp());
        staggeredGridPostsAdapter.notifyItemChanged(event.getIndex(), update);

    }



    public void profileupdate() {
        refresh();
    }

    public void applyLanguage() {
        // Builds the locale from the saved language code, sets it as the JVM default and writes it
        // into the live resource configuration. Text resolved from resources after this uses that
        // language.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Each finished download removes its ID from list, and remove(Object) matches by value because
     * the long is boxed. The toast appears once no tracked IDs remain.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            list.remove(id);
            if (list.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();
            }


        }
    };

    /**
     * Passes the page's visibility to the PlayerViewContainer. The null checks cover calls made
     * before onCreateView has built the adapter and bound the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "MOMENTS" + isVisibleToUser);
        {
            if (staggeredGridPostsAdapter != null) {
                if (dailymomentsPostsUsersRecyclerview != null) {
                    if (isVisibleToUser) {
                        dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.VISIBLE);
                    } else {
                        dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.GONE);
                    }
                }
            }
        }


    }

    @Override
    public void onGridItemClicked(int postion, DailyMoment dailyMoment) {
        Intent intent = new Intent(getActivity(), PostsResultsGridActivity.class);
        Gson gson = new Gson();
        List<DailyMoment> dailyMoments = mobileDailyMomentsViewModel.getUsersList().getValue();
        // Pass the page containing the clicked post (plus neighbouring pages) to the grid results screen
        int page = (postion / mobileDailyMomentsViewModel.getItemsPerPage());
        int paginationNumber = page + 1;
        int start, end = 0;
        // With 10 items per page, position 3 gives page 0, start 0, end min(10, size) and index 3,
        // with paginationNum 1.
        if (page == 0) {
            start = 0;
            end = Math.min(mobileDailyMomentsViewModel.getItemsPerPage(), dailyMoments.size());
        } else {
            // With 10 per page, position 25 gives page 2, start 10 and paginationNum 3. If the
            // list holds more than 30 items, end is 30 and paginationNum becomes 4; otherwise end
            // is the list size.
            start = (page - 1) * mobileDailyMomentsViewModel.getItemsPerPage();
            if (dailyMoments.size() > (mobileDailyMomentsViewModel.getItemsPerPage() * paginationNumber)) {
                end = paginationNumber * mobileDailyMomentsViewModel.getItemsPerPage();
                paginationNumber += 1;
            } else {
                end = dailyMoments.size();
            }
            // The slice starts one page before the tapped page, so the index is one page plus the
            // offset within the page. For position 25 that is 10 + 5 = 15, and index 15 in
            // subList(10, end) is item 25.
            postion = (mobileDailyMomentsViewModel.getItemsPerPage() + (postion % mobileDailyMomentsViewModel.getItemsPerPage()));
        }
        intent.putExtra("mypostsList", gson.toJson(dailyMoments.subList(start, end)));
        intent.putExtra("paginationNum", paginationNumber);
        intent.putExtra("index", postion);
        intent.putExtra("postID", dailyMoment.getStoryID());
        intent.putExtra("Tagname", searchHash);
        startActivity(intent);
    }

    /**
     * Only logged-in users reach HashPageActivity. When hashtag is null, Tagname is userId with
     * every "#" removed; otherwise userId is passed unchanged.
     */
    @Override
    public void onHashTagClicked(String hashtag, String userId) {
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), HashPageActivity.class);
            intent.putExtra("hashName", hashtag);
            if (hashtag != null) {
                intent.putExtra("Tagname", userId);
            } else
                intent.putExtra("Tagname", userId.replace("#", ""));
            getActivity().startActivity(intent);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void profileClicked(int position, DailyMoment moment) {
        if (prefManager.getUserLoggedIn()) {
            if (moment.getTypeof_user().equals("USER")) {
                if (!prefManager.getUserid().equals(moment.getUserID())) {
                    Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", moment.getUserID());
                    intent.putExtra("othersUserName", moment.getAuthor());
                    intent.putExtra("otherProfileImage", moment.getUrlToImage());
                    startActivity(intent);
                }
            } else {
                if (moment.getTypeof_user().equals("HR")) {
                    if (moment.getCompanyID() != null) {
                        if (prefManager.getUserLoggedIn()) {
                            if (!prefManager.getUserid().equals(moment.getUserID())) {
                                Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                                intent.putExtra("companyUserID", moment.getUserID());
                                intent.putExtra("otherProfilecompanyId", moment.getCompanyID());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

        } else {
            redirectTologinPage();
        }
    }

}
