/*
 * Shows the signed-in user's own posts in a two-column staggered grid and keeps that grid in step
 * with a view model shared with the host activity. The view is built, the list is reset and the
 * first page is requested, and two LiveData observers then drive the screen: one feeds each new
 * list to the adapter, and the other switches between the loading, loaded and empty layouts. More
 * pages are requested as the user scrolls, with a short debounce. EventBus events from other
 * screens patch single items in place, and activity results bring back comment counts or scroll to
 * a post. Taps open a paged grid viewer, hashtag pages, other profiles or the add-post screen, and
 * signed-out users are sent to login instead.
 */
package com.alranix.citizenchat.fragments;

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

import androidx.annotation.NonNull;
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
import com.alranix.citizenchat.activities.AddDailyMomentActivity;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileMyPostsGridActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.StaggeredGridPostsAdapter;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.events.MomentCountEvent;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.events.PostCommentsEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.MobileDailyMomentsViewModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.utils.PlayerViewContainer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MobileProfileMyPostsFragment extends Fragment implements StaggeredGridPostsAdapter.GridItemClicked {
    MobileDailyMomentsViewModel mobileDailyMomentsViewModel;
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.addpost_layout)
    ConstraintLayout addpostlayout;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    PrefManager prefManager;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noposts_img)
    ImageView nopostsimg;
    EventBus bus;
    /**
     * Replaced by each call to initializeRecyclerView, and its onLoadMore callback is what
     * requests further pages.
     */
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    ArrayList<String> imageUrlArray = new ArrayList<>();
    int pagination_number = 0;
    SnackBarUtil snackBarUtil;
    Bundle bundle;
    boolean isGridVisible = true;
    boolean isRecyclerViewInitialized = false;
    boolean itemAlreadScrolled = false;
    boolean isFromMomentsProjects = false;
    private View view;
    boolean fromhashtag;
    boolean frommypost;
    String hashName, UserStoryid;
    boolean frommyposts;
    CustomLoader customLoader;
    private FragmentManager fragmentManager;
    int moreOptionsIndex;

    LikeModel likeModel;
    ShareModel shareModel;
    DailyMoment moreOptionsMoment, selectedMoment;

    MomentsLikeListsDialog likelistdialog;
    MomentsViewListsDialog viewlistdialog;
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    String searchHash;
    boolean isScrollToTopVisible = false;

    private ProgressDialog mProgressDialog;
    private long downloadID;
    DownloadManager downloadManager;

    StaggeredGridPostsAdapter staggeredGridPostsAdapter;

    /**
     * Download IDs still in progress; onComplete removes each finished one and shows a toast once
     * none are left.
     */
    ArrayList<Long> list = new ArrayList<>();

    /**
     * Size of the last list handed to the adapter, updated by the users-list observer.
     */
    int loadedListSize = 0;
    /**
     * Time of the last page request that got past the debounce in onLoadMore, in epoch
     * milliseconds.
     */
    long lastApiCall = System.currentTimeMillis();
    List<String> hashIdCollections;
    /**
     * Static, so it survives while AddDailyMomentActivity is in front; addpostclicked sets it and
     * onResume clears it and refreshes, so the list reloads once after a post may have been added.
     */
    public static boolean isAddPostOpened;
    int mypostscount;

    public MobileProfileMyPostsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.mobile_fragment_daily_moments_users, container, false);
        // Order matters here: prefManager must exist before applyLanguage reads it, ButterKnife
        // must bind the views before initializeRecyclerView uses them, and the adapter must exist
        // before loadMyMoments calls notifyDataSetChanged on it.
        fragmentManager = getActivity().getSupportFragmentManager();
        prefManager =PrefManager.getInstance();

        getArguments();
        applyLanguage();
        ButterKnife.bind(this, view);
        // Scoped to the activity, so fragments of the same activity get this same view model
        // instance and its list and paging state.
        mobileDailyMomentsViewModel = ViewModelProviders.of(getActivity()).get(MobileDailyMomentsViewModel.class);

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(getActivity());

        initializeRecyclerView();
        mobileDailyMomentsViewModel.init();

        // loadMyMoments resets again and also marks paging as available before the first fetch.
        mobileDailyMomentsViewModel.resetData();
        loadMyMoments();

        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // Fires for every list the view model publishes, including each appended page, so work
        // meant only for the first page is guarded by the pagination check below.
        mobileDailyMomentsViewModel.getUsersList().observe(this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> dailyMoments) {
                if (staggeredGridPostsAdapter != null) {
                    // The adapter gets its own copy rather than the LiveData's list, so changes
                    // the view model later makes to its list don't reach the adapter's list.
                    List<DailyMoment> list = new ArrayList(dailyMoments);
                    loadedListSize = list.size();
                    staggeredGridPostsAdapter.submitList(list);
                }

                // On the first page the first item carries the user's total post count; it is
                // saved in preferences and posted as a MomentCountEvent for other screens.
                if (mobileDailyMomentsViewModel.getPaginationNumber() == 1) {
                    if (dailyMoments.size() > 0) {
                        DailyMoment dailyMoment = dailyMoments.get(0);
                        mypostscount= dailyMoment.getUserMomentsCount();
                        prefManager.setMypostsCount(mypostscount);
                        EventBus.getDefault().post(new MomentCountEvent(mypostscount));
                    }
                    // Only a fresh network load with no moment selected jumps back to the top; the
                    // 50 ms delay lets the newly submitted list be laid out before scrolling.
                    if (selectedMoment == null) {
                        if (mobileDailyMomentsViewModel.isFromNetworkResponse()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dailymomentsPostsUsersRecyclerview.scrollToPosition(0);
                                }
                            }, 50);
                        }

                    }
                }
            }
        });

        mobileDailyMomentsViewModel.getLoadingStatus().observe(this, new Observer<MobileDailyMomentsViewModel.STATUS>() {
            @Override
            public void onChanged(MobileDailyMomentsViewModel.STATUS loadingStatus) {
                // LOADING hides the list behind the spinner, LOADED shows the list, and NODATA
                // shows either the empty state or just ends the footer spinner, depending on
                // whether items are already loaded.
                switch (loadingStatus) {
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



        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) () -> refresh());

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onCreateView, so it is paired with this view teardown rather
        // than with onDestroy.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isAddPostOpened) {
            // Flips the static flag back to false before refreshing, so later resumes don't reload
            // again.
            isAddPostOpened = !isAddPostOpened;
            refresh();
        }

    }




    private void displaySnackBarUtil(String message) {

        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);


    }


    /**
     * Reloads from scratch: clears the view model, sets it to this user's own posts, starts a
     * fetch and builds a new adapter and layout manager, so the grid shows nothing stale while the
     * first page arrives.
     */
    public void refresh() {
        if (empty_msg != null) empty_msg.setVisibility(View.GONE);
        if (mobileDailyMomentsViewModel != null) {
            mobileDailyMomentsViewModel.resetData();
            mobileDailyMomentsViewModel.setFromMyProfile(true);
            mobileDailyMomentsViewModel.setFromOthersProfile(false);
            mobileDailyMomentsViewModel.fetchDailyMomentsList();
            initializeRecyclerView();
            staggeredGridPostsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the list, the empty message and the scroll-to-top button and shows the full-screen
     * spinner; this runs when the view model reports LOADING.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Shows the list and clears every loading and empty indicator, including the swipe-refresh
     * spinner and the load-more footer bar.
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
        addpostlayout.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * NODATA can mean "no posts at all" or "no further page"; when items are already loaded only
     * the footer bar is hidden, otherwise the empty message, image and add-post layout are shown
     * in place of the list.
     */
    public void noUsersResponse() {
        if ((mobileDailyMomentsViewModel.getUsersList().getValue() != null) && (mobileDailyMomentsViewModel.getUsersList().getValue().size() > 0)) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        } else {
            // The spinner is hidden only if it is still showing; the empty-state views set in this
            // branch appear either way.
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);

                addpostlayout.setVisibility(View.GONE);
                nopostsimg.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }

            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(R.string.empty_posts_list);
            addpostlayout.setVisibility(View.VISIBLE);
            nopostsimg.setVisibility(View.VISIBLE);
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

        }
        // Ends the pull-to-refresh spinner in both cases.
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Sets the static flag first so that onResume reloads the list when the user comes back from
     * the add-post screen.
     */
    @OnClick(R.id.addpost_layout)
    public void addpostclicked() {
        isAddPostOpened = true;
        Intent intent = new Intent(getActivity(), AddDailyMomentActivity.class);
        startActivity(intent);
    }

    private void redirectTologinPage() {
        Intent refresh = new Intent(getActivity(), MobileLoginActivity.class);
        startActivity(refresh);
    }


    /**
     * Each broadcast carries the finished download's ID, or -1 when the extra is missing; the long
     * is boxed, so the ID is removed from the list by value, not used as a position.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Get extra data included in the Intent
            long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            list.remove(reference);

            // The toast shows only after the last tracked download finishes; an ID that was never
            // tracked leaves the list as it was.
            if (list.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Marks paging as available before the first fetch so the scroll listener can request further
     * pages; requires initializeRecyclerView to have run because it touches the adapter.
     */
    public void loadMyMoments() {
        mobileDailyMomentsViewModel.resetData();
        staggeredGridPostsAdapter.notifyDataSetChanged();
        mobileDailyMomentsViewModel.setPaginationAvailable(true);
        mobileDailyMomentsViewModel.setFromMyProfile(true);
        mobileDailyMomentsViewModel.setFromOthersProfile(false);
        mobileDailyMomentsViewModel.fetchDailyMomentsList();
    }

    public void initializeRecyclerView() {
        // A new adapter is built on every call, so the observer's null check passes and later
        // lists go to this adapter.
        staggeredGridPostsAdapter = new StaggeredGridPostsAdapter(getContext(), this, false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the manager move items between the two columns to close gaps when item heights
        // change.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(staggeredGridLayoutManager);

        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener(staggeredGridLayoutManager) {

            @Override
            public void onScroll(RecyclerView view, int dx, int dy) {

            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Debounce: calls less than 300 ms after the last accepted one are dropped, so
                // with accepted calls at 1000 ms, a call at 1200 ms is ignored and one at 1350 ms
                // goes through.
                if (System.currentTimeMillis() - lastApiCall < 300) {
                    return;
                }
                lastApiCall = System.currentTimeMillis();

                // The footer bar shows only while the view model says more pages exist; the fetch
                // itself is always posted, 100 ms later.
                if (mobileDailyMomentsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mobileDailyMomentsViewModel.fetchNextPage();
                    }
                }, 100);
            }




        };

        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(staggeredGridPostsAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "MOMENTS" + isVisibleToUser);

        // Both are null until onCreateView has run, and this callback can come before that.
        if (staggeredGridPostsAdapter != null && dailymomentsPostsUsersRecyclerview != null) {
            if (isVisibleToUser) {

                // Forwards the tab's visibility to the PlayerViewContainer as a window visibility
                // change.
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.VISIBLE);
            } else {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.GONE);
            }
        }
    }

    /**
     * Sends the grid viewer a window of at most two pages around the tapped item, not the whole
     * list, plus a 1-based page number and the tapped item's position within that window.
     */
    @Override
    public void onGridItemClicked(int index, DailyMoment dailyMoment) {
        Intent intent = new Intent(getActivity(), MobileMyPostsGridActivity.class);
        Gson gson = new Gson();
        List<DailyMoment> list = mobileDailyMomentsViewModel.getUsersList().getValue();
        // Page of the tapped item, as a 0-based index.
        int paginationIndex = index / mobileDailyMomentsViewModel.getItemsPerPage();
        int indexStart, indexEnd, newIndex;
        // First page: the window is that page alone and the index is unchanged; with 10 items per
        // page, 25 loaded and index 5, the window is 0 to 10, paginationNum is 1 and index stays
        // 5.
        if (paginationIndex == 0) {
            indexStart = 0;
            indexEnd = Math.min(mobileDailyMomentsViewModel.getItemsPerPage(), list.size());
        } else {
            // Later pages: the window starts one page before the tapped page, and the tapped item
            // is placed in its second page.
            indexStart = (paginationIndex - 1) * mobileDailyMomentsViewModel.getItemsPerPage();
            // If the tapped page is not fully loaded and more pages exist, the window stops at the
            // start of the tapped page.
            if (list.size() < mobileDailyMomentsViewModel.getItemsPerPage() * (paginationIndex + 1) && mobileDailyMomentsViewModel.isNextPageAvailable()) {
                indexEnd = paginationIndex * mobileDailyMomentsViewModel.getItemsPerPage();
            } else {
                // Otherwise the window covers the previous and tapped pages, capped at the list
                // size; with 10 per page, 25 loaded and index 13, it is 0 to 20, the page index
                // becomes 2 and paginationNum 3.
                indexEnd = mobileDailyMomentsViewModel.getItemsPerPage() * (paginationIndex + 1);
                if (list.size() <= indexEnd) indexEnd = list.size();
                paginationIndex = paginationIndex + 1;
            }
            // Re-bases the index into the window's second page: 10 + 13 % 10 = 13 in the example
            // above.
            newIndex = mobileDailyMomentsViewModel.getItemsPerPage() + (index % mobileDailyMomentsViewModel.getItemsPerPage());
            index = newIndex;
        }

        intent.putExtra("mypostsList", gson.toJson(list.subList(indexStart, indexEnd)));
        // page numbers sent to the grid screen are 1-based
        intent.putExtra("paginationNum", paginationIndex + 1);
        intent.putExtra("index", index);
        intent.putExtra("postID", dailyMoment.getStoryID());
        startActivity(intent);

    }

    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returns a count of new comments, which the view model adds to the affected
        // post.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("newComments")) {
                int count = data.getIntExtra("newComments", 0);
                mobileDailyMomentsViewModel.increaseCommentsCount(count);
            }
        } else if (requestCode == 323 && resultCode == Activity.RESULT_OK) {
            // Request 323 returns the ID of the post last shown in the viewer; the grid scrolls to
            // its position if the view model still holds that post, and getStoryIndex returns -1
            // when it doesn't.
            if (data.hasExtra("currentIndex")) {
                data.getIntExtra("currentIndex", 0);
                String storyID = data.getStringExtra("currentPostID");
                int newIndex= mobileDailyMomentsViewModel.getStoryIndex(storyID);
                if(newIndex!=-1){
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(newIndex);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(MomentStoryDescEvent momentStoryDescEvent) {
        if (momentStoryDescEvent.getDailyMoment() == null) {
            return;
        }
        // The view model stores the translated text first, and then only that item is rebound,
        // with a payload holding the new description so the adapter can do a partial bind.
        mobileDailyMomentsViewModel.showTranslatedStorydesc(momentStoryDescEvent.getIndex(), momentStoryDescEvent.getDailyMoment());
        Bundle payload = new Bundle();
        payload.putString("translatedStoryDesc", momentStoryDescEvent.getDailyMoment().getStoryDescrp());
        staggeredGridPostsAdapter.notifyItemChanged(momentStoryDescEvent.getIndex(), payload);

    }

    @Subscribe
    public void onEvent(PostCommentsEvent postCommentsEvent) {
        if (postCommentsEvent.getDailyMoment() == null) {
            return;
        }

        try {
            // The view model records whether a comment was added, and the post's position is then
            // looked up in the current list; -1 means the post isn't loaded here, so nothing is
            // redrawn.
            mobileDailyMomentsViewModel.updateNewCommentsStatus(postCommentsEvent.getDailyMoment(), postCommentsEvent.isNewCommentAdded());
            int index = mobileDailyMomentsViewModel.getMomentPosition(postCommentsEvent.getDailyMoment());

            if (index != -1) {
                staggeredGridPostsAdapter.notifyItemChanged(index);
            }
        } catch (Exception e) {
            // A failure while updating one item is logged and dropped so that the event delivery
            // goes on.
            e.printStackTrace();
        }

    }

    public void profileupdate() {
        refresh();
    }



    @Override
    public void onHashTagClicked(String hashName, String tagName) {
        // Both hashtag pages and profiles need a signed-in user; otherwise the login screen opens.
        if (prefManager.getUserLoggedIn()) {
            Intent refresh = new Intent(getActivity(), HashPageActivity.class);
            refresh.putExtra("hashName", hashName);
            // With no hash name, the tag text is passed on with its "#" characters removed.
            if (hashName != null) {
                refresh.putExtra("Tagname", tagName);
            } else {
                refresh.putExtra("Tagname", tagName.replace("#", ""));
            }
            getActivity().startActivity(refresh);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void profileClicked(int position, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            // Regular users open the other-profile screen and HR users the company profile screen,
            // which needs a company ID; taps on the user's own posts open nothing, and any other
            // user type is ignored.
            if(dailyMoment.getTypeof_user().equals("USER")){
                if(!prefManager.getUserid().equals( dailyMoment.getUserID())){
                    Intent refresh = new Intent(getActivity(), OtherprofileActivity.class);
                    refresh.putExtra("otherProfileUsedId", dailyMoment.getUserID());
                    refresh.putExtra("othersUserName", dailyMoment.getAuthor());
                    refresh.putExtra("otherProfileImage", dailyMoment.getUrlToImage());
                    startActivity(refresh);
                }

            }else if (dailyMoment.getTypeof_user().equals("HR")){
                if (dailyMoment.getCompanyID() != null) {
                    if (prefManager.getUserLoggedIn() && !prefManager.getUserid().equals(dailyMoment.getUserID())) {
                        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                        intent.putExtra("companyUserID", dailyMoment.getUserID());
                        intent.putExtra("otherProfilecompanyId", dailyMoment.getCompanyID());
                        startActivity(intent);
                    }
                }
            }

        } else {
            redirectTologinPage();
        }

    }
    public void applyLanguage() {

        // Sets the locale saved in preferences as the JVM default and on the fragment's resources,
        // so strings looked up after this call, such as the empty-list message and toasts, use
        // that language.
        String selectedLan= prefManager.getSelectedLanguage();
        Locale locale = new Locale(selectedLan);
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void logout(){

    }
    public  void openChatPage(){

    }
}
