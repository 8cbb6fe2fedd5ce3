/*
 * Shows another user's posts in a two-column staggered grid, fed by a view model that is shared at
 * activity scope. onCreateView binds the views and switches the view model to others'-profile
 * mode. It then registers on the default EventBus, builds the grid and requests the first page.
 * From there, two LiveData observers drive the adapter contents and the choice between spinner,
 * grid and empty message. Scroll callbacks ask for further pages at a limited rate, and
 * pull-to-refresh resets and refetches. A grid tap opens a detail activity with a JSON slice of
 * nearby pages, and its result scrolls the grid to the post last viewed there.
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
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.MobileOthersPostsGridActivity;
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
import com.alranix.citizenchat.models.MobileOtherPostsViewModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.utils.PlayerViewContainer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MobileOthersProfilePostsFragment extends Fragment implements StaggeredGridPostsAdapter.GridItemClicked{

    private View view;
    PrefManager prefManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    CustomLoader customLoader;
    private FragmentManager fragmentManager;
    String otherProfileUsedId;
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    ArrayList<String> imageUrlArray=new ArrayList<>();
    MobileOtherPostsViewModel mobileDailyMomentsViewModel;
    StaggeredGridPostsAdapter staggeredGridPostsAdapter;
    int pagination_number=0;
    ArrayList<DailyMoment> othersmomentsList=new ArrayList<>();
    boolean isRecyclerViewInitialized=false;
    boolean itemAlreadScrolled=false;
    boolean isFromMomentsProjects=false;
    EventBus bus;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.noposts_img)
    ImageView nopostsimg;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    DailyMoment selectedMoment;
    boolean isScrollToTopVisible=false;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    /**
     * Kept so the same listener instance created in initializeRecyclerView stays attached to the
     * grid for the fragment's lifetime.
     */
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    DownloadManager downloadManager;
    private ProgressDialog mProgressDialog;
    /**
     * Download IDs that onComplete waits on; each completion broadcast removes its ID, and the
     * toast appears once nothing is left.
     */
    ArrayList<Long> list = new ArrayList<>();
    private long downloadID;

    @BindView(R.id.addpost_layout)
    ConstraintLayout addpostlayout;
    String UserStoryid;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    boolean frommyposts;
    boolean frommypost;
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    DailyMoment moreOptionsMoment;
    String searchHash;
    int otherspostcounts=0;
    String hashName;
    int moreOptionsIndex;
    boolean fromhashtag;
    Bundle bundle;
    List<String> hashIdCollections;
    LikeModel likeModel;
    /**
     * Size of the list most recently submitted to the adapter, updated on every observer change.
     */
    int loadedListSize=0;
    MomentsViewListsDialog viewlistdialog;
    MomentsLikeListsDialog likelistdialog;
    ShareModel shareModel;
    /**
     * Millisecond time of the last accepted load-more call; it starts at construction time, so a
     * load-more within 300 ms of creating the fragment is also dropped.
     */
    long lastApiCall=System.currentTimeMillis();
    SnackBarUtil snackBarUtil;
    /**
     * Copy of the latest observed post list, replaced wholesale on each change rather than
     * mutated.
     */
    ArrayList<DailyMoment> postList;

    // Shows a toast once every tracked download has finished
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the ID extra yields -1, which matches no tracked ID.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Boxing to Long makes this remove by value; a bare long would widen to nothing and
            // the remove(int) overload would treat it as a list position.
            list.remove(Long.valueOf(id));
            // Runs after every broadcast, so an unknown ID arriving while the list is already
            // empty still shows the toast.
            if (list.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile_others_profile_posts, container, false);
        // Uses getActivity(), so the fragment must be attached when its view is created.
        fragmentManager=getActivity().getSupportFragmentManager();
        prefManager = PrefManager.getInstance();
        // Needs prefManager from the line above, since the language comes from saved preferences.
        applyLanguage();

        // Must precede every use of a @BindView field, including the grid setup and the refresh
        // listener below.
        ButterKnife.bind(this, view);

        getArguments();

        // Scoped to the activity, so the instance outlives this fragment's view and is shared with
        // any fragment of the same activity asking for this class; the mode flags are therefore
        // set here each time.
        mobileDailyMomentsViewModel = ViewModelProviders.of(getActivity()).get(MobileOtherPostsViewModel.class);
        mobileDailyMomentsViewModel.init();
        mobileDailyMomentsViewModel.setFromOthersProfile(true);
        mobileDailyMomentsViewModel.setFromMyProfile(false);

        // Guarded because EventBus rejects registering the same subscriber twice, which could
        // happen if the view is created again before being destroyed.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(getActivity());

        // Has to come before loadMyMoments, which calls notifyDataSetChanged on the adapter
        // created here.
        initializeRecyclerView();
        mobileDailyMomentsViewModel.resetData();

        loadMyMoments();

        // Each change hands the adapter a fresh copy, so the adapter never holds the same list
        // instance as the LiveData.
        mobileDailyMomentsViewModel.getUsersList().observe(this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> dailyMoments) {
                if (staggeredGridPostsAdapter != null){
                    postList=new ArrayList<>(dailyMoments);
                    loadedListSize=postList.size();
                    staggeredGridPostsAdapter.submitList(postList);
                }
                // Pagination number 1 marks the first page: the poster's total post count is read
                // from the first moment, saved to preferences and broadcast as a MomentCountEvent.
                if (mobileDailyMomentsViewModel.getPaginationNumber() == 1) {
                    if(dailyMoments.size()>0){
                        DailyMoment dailyMoment = dailyMoments.get(0);
                        otherspostcounts = dailyMoment.getUserMomentsCount();
                        prefManager.setOtherspostsCount(otherspostcounts);
                        bus.post(new MomentCountEvent(otherspostcounts));
                    }
                    // The jump to the top happens only for network data when no moment is
                    // selected, so cached results leave the position alone.
                    if (selectedMoment == null && mobileDailyMomentsViewModel.isFromNetworkResponse()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Deferred by 50 ms so the scroll runs after the just-submitted
                                // list has been handed over.
                                dailymomentsPostsUsersRecyclerview.scrollToPosition(0);
                            }
                        }, 50);
                    }
                }
            }
        });

        mobileDailyMomentsViewModel.getLoadingStatus().observe(this, new Observer<MobileOtherPostsViewModel.STATUS>() {
            @Override
            public void onChanged(MobileOtherPostsViewModel.STATUS status) {
                // Only these three states change the UI; any other status value is ignored.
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

        // Pull-to-refresh clears the empty state first and reapplies the others'-profile flags
        // after the reset, matching the setup in onCreateView before refetching from the first
        // page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                nopostsimg.setVisibility(View.GONE);
                mobileDailyMomentsViewModel.resetData();
                mobileDailyMomentsViewModel.setFromOthersProfile(true);
                mobileDailyMomentsViewModel.setFromMyProfile(false);

                mobileDailyMomentsViewModel.fetchDailyMomentsList();
                staggeredGridPostsAdapter.notifyDataSetChanged();
            }
        });

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView so events stop reaching handlers that touch
        // the adapter after the views are gone.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Builds a SnackBarUtil anchored on the profile container; keeping the instance in a field
     * replaces any earlier one.
     */
    private void displaySnackBarUtil(String message){
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);}

    /**
     * Loading state: the scroll-to-top button, grid and empty message are hidden while the
     * full-screen spinner shows.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        nopostsimg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Loaded state: the spinner is removed, the grid shown, and both the swipe indicator and the
     * bottom load-more bar are cleared.
     */
    public void onSuccessResponse() {
        if(frommyposts){
            spinKitView.setVisibility(View.GONE);
        }
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        nopostsimg.setVisibility(View.GONE);
        // The null check covers a call made before the view is bound.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Requires selectedMoment to be set whenever the view model's post count list is non-empty,
     * because its count is written to preferences.
     */
    private void CheckPostSize() {
        if (mobileDailyMomentsViewModel.getpostcount().getValue() != null
                && mobileDailyMomentsViewModel.getpostcount().getValue().size() > 0){
            List<DailyMoment> dailyMoments = new ArrayList<>();
            dailyMoments.add(selectedMoment);
            prefManager.setOtherspostsCount(selectedMoment.getUserMomentsCount());
        }}
    /**
     * With posts already on screen, NODATA leaves the grid in place and only hides the load-more
     * bar; with nothing loaded, the empty message and image replace the grid.
     */
    public void noUsersResponse() {

        if (mobileDailyMomentsViewModel.getUsersList().getValue() != null &&
                mobileDailyMomentsViewModel.getUsersList().getValue().size() > 0) {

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
        // Stops the swipe indicator in both branches, so a refresh that returns nothing does not
        // keep spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Used when a signed-out user taps a hashtag or a profile.
     */
    private void redirectTologinPage(){
        Intent loginintent = new Intent(getActivity(), MobileLoginActivity.class);
        startActivity(loginintent);}

    public void logout() {
    }

    /**
     * Starts a fresh first-page load: data is reset and pagination re-enabled before the fetch,
     * and the adapter must already exist.
     */
    public void loadMyMoments(){
        mobileDailyMomentsViewModel.resetData();
        staggeredGridPostsAdapter.notifyDataSetChanged();
        mobileDailyMomentsViewModel.setPaginationAvailable(true);
        mobileDailyMomentsViewModel.setFromMyProfile(false);
        mobileDailyMomentsViewModel.setFromOthersProfile(true);
        mobileDailyMomentsViewModel.fetchDailyMomentsList();
    }
    /**
     * Vertical grid with two columns; the gap strategy lets items move between spans to close gaps
     * left by items of different heights.
     */
    public void initializeRecyclerView(){
        staggeredGridPostsAdapter = new StaggeredGridPostsAdapter(getContext(),this,false);
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        // onLoadMore calls arriving within 300 ms of the last accepted call are dropped; for
        // example, calls at 0 and 250 ms make one request, and a further call at 400 ms makes
        // another.
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener(staggeredGridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Throttle page requests that arrive within 300 ms of each other
                if(System.currentTimeMillis()-lastApiCall<300){
                    return;
                }
                lastApiCall=System.currentTimeMillis();

                // The bottom bar shows only while more pages are expected, but fetchNextPage is
                // still scheduled, leaving the view model to decide whether a request is made.
                if (mobileDailyMomentsViewModel.isPaginationAvailable()){
                    progressBar.setVisibility(View.VISIBLE);}
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mobileDailyMomentsViewModel.fetchNextPage();
                    }
                }, 100);
            }
            // Up and down scroll callbacks are not used here.
            @Override
            public void onScroll(RecyclerView view, int dx, int dy) {
            }};
        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(staggeredGridPostsAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);
    }

    /**
     * Updates one cell's comment state after a comment change elsewhere; a position of -1 means
     * the post is not in this grid, and any exception is only logged.
     */
    @Subscribe
    public void onEvent(PostCommentsEvent postCommentsEvent) {
        if (postCommentsEvent.getDailyMoment() == null) return;
        try {
            int index = mobileDailyMomentsViewModel.getMomentPosition(postCommentsEvent.getDailyMoment());
            if (index != -1) {
                mobileDailyMomentsViewModel.updateNewCommentsStatus(postCommentsEvent.getDailyMoment(), postCommentsEvent.isNewCommentAdded());
                staggeredGridPostsAdapter.notifyItemChanged(index);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Smooth-scrolls to the first post and hides the button straight away.
     */
    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked(){
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    /**
     * Request code 111 adds the returned number of new comments. Code 323, used by
     * onGridItemClicked, scrolls the grid to the post ID last viewed in the detail screen, if that
     * post is still loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data.hasExtra("newComments")) {
            mobileDailyMomentsViewModel.increaseCommentsCount(data.getIntExtra("newComments", 0));
        }
        if (requestCode == 323 && resultCode == Activity.RESULT_OK && data.hasExtra("currentIndex")) {
            data.getIntExtra("currentIndex", 0);
            String postId = data.getStringExtra("currentPostID");
            int updatedIndex = mobileDailyMomentsViewModel.getStoryIndex(postId);
            if (updatedIndex != -1) {
                dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(updatedIndex);
            }
        }}

    /**
     * The bundle is passed as a change payload so the adapter can rebind just the description. The
     * event's index is used for both the view model and the adapter, so it must be the adapter
     * position.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent storyDescEvent) {
        if (storyDescEvent.getDailyMoment() == null) return;
        mobileDailyMomentsViewModel.showTranslatedStorydesc(storyDescEvent.getIndex(), storyDescEvent.getDailyMoment());
        Bundle bundle = new Bundle();
        bundle.putString("translatedStoryDesc", storyDescEvent.getDailyMoment().getStoryDescrp());
        staggeredGridPostsAdapter.notifyItemChanged(storyDescEvent.getIndex(), bundle);
    }

    /**
     * Sets the JVM default locale and the resources' configuration to the saved language, so later
     * resource lookups through this fragment's resources use it.
     */
    public void applyLanguage() {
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
     * Forwards page visibility to the grid container through onWindowVisibilityChanged. The null
     * checks cover the hint arriving before onCreateView has built the adapter and view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "MOMENTS"+isVisibleToUser);
        if (staggeredGridPostsAdapter != null && dailymomentsPostsUsersRecyclerview !=null) {
            if (isVisibleToUser) {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.VISIBLE);
            } else {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.GONE);
            }
        }
    }

    /**
     * Opens the detail activity with a JSON slice of posts around the tapped one, plus the index
     * of that post within the slice.
     */
    @Override
    public void onGridItemClicked(int index, DailyMoment moment) {
        Intent intent = new Intent(getContext(), MobileOthersPostsGridActivity.class);
        intent.putExtra("otherProfileUsedId",moment.getUserID());

        Gson gson = new Gson();

        List<DailyMoment> postList = mobileDailyMomentsViewModel.getUsersList().getValue();
        int page = 0;
        page = index / mobileDailyMomentsViewModel.getItemsPerPage();
        int fromIndex = 0, toIndex = 0;

        // Pass the surrounding pages; index becomes the position inside that sublist
        if (page == 0) {
            fromIndex = 0;
            toIndex = Math.min(mobileDailyMomentsViewModel.getItemsPerPage(), postList.size());
        } else {
            fromIndex = (page - 1) * mobileDailyMomentsViewModel.getItemsPerPage();

            // When the list is shorter than the end of the tapped page and another page is still
            // available, the slice stops at the start of the tapped page; otherwise it runs to the
            // page's end, capped at the list size.
            if (postList.size() < (page + 1) * mobileDailyMomentsViewModel.getItemsPerPage() &&
                    mobileDailyMomentsViewModel.isNextPageAvailable()) {
                toIndex = page * mobileDailyMomentsViewModel.getItemsPerPage();
            } else {
                toIndex = (page + 1) * mobileDailyMomentsViewModel.getItemsPerPage();
                if (postList.size() <= toIndex) {
                    toIndex = postList.size();
                }
            }
            index = (index % mobileDailyMomentsViewModel.getItemsPerPage()) + mobileDailyMomentsViewModel.getItemsPerPage();
        }

        List<DailyMoment> toSendList = postList.subList(fromIndex, toIndex);
        // Gson turns the slice into a JSON string so the whole list travels as one string extra.
        String jsonCars = gson.toJson(toSendList);
        intent.putExtra("OtherspostsList", jsonCars);
        intent.putExtra("paginationNum", mobileDailyMomentsViewModel.getPaginationNumber());
        intent.putExtra("index", index);
        intent.putExtra("postID", moment.getStoryID());

        // Request code 323 is the one onActivityResult checks to scroll back to the post last
        // viewed.
        startActivityForResult(intent, 323);
    }

    /**
     * Signed-in users go to the hashtag page, and signed-out users are sent to login. When hashID
     * is null, any '#' characters are stripped from the tag name before it is passed on.
     */
    @Override
    public void onHashTagClicked(String hashID, String tagName) {
        if (prefManager.getUserLoggedIn()) {
            Intent hashPageIntent = new Intent(getActivity(), HashPageActivity.class);
            hashPageIntent.putExtra("hashName", hashID);
            if (hashID != null) {
                hashPageIntent.putExtra("Tagname", tagName);
            } else {
                hashPageIntent.putExtra("Tagname", tagName.replace("#",""));
            }
            getActivity().startActivity(hashPageIntent);
        } else {
            redirectTologinPage();
        }}

    /**
     * Signed-in users only. A "USER" moment shows the viewer's own profile fragment inside the
     * container or opens the other user's profile. An "HR" moment with a company ID does the same
     * for company profiles. Any other user type does nothing.
     */
    @Override
    public void profileClicked(int index, DailyMoment moment) {
        if (prefManager.getUserLoggedIn()){
            if (moment.getTypeof_user().equals("USER")) {
                if (prefManager.getUserid().equals(moment.getUserID())) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.companyprofile_views_layout, new MyProfileFragment())
                            .commit();
                } else {
                    Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", moment.getUserID());
                    intent.putExtra("othersUserName", moment.getAuthor());
                    intent.putExtra("otherProfileImage", moment.getUrlToImage());
                    startActivity(intent);

                }
            } else if (moment.getTypeof_user().equals("HR")) {
                if (moment.getCompanyID() != null && prefManager.getUserLoggedIn()) {
                    if (prefManager.getUserid().equals(moment.getUserID())) {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.companyprofile_views_layout, new MobileMyCompanyProfileFragment())
                                .commit();
                    } else {
                        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                        intent.putExtra("companyUserID", moment.getUserID());
                        intent.putExtra("otherProfilecompanyId", moment.getCompanyID());
                        startActivity(intent);
                    }
                }
            }

        }  else{
            redirectTologinPage();
        }
    }
}
