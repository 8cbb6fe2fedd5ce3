/*
 * Shows another user's moments as a vertical feed with one card per page. It starts from a list
 * and page number passed in the hosting activity's intent, then loads further pages through
 * MobileDailyMomentsViewModel. onCreateView seeds the view model and wires LiveData observers that
 * push list changes, loading states, comment counts and friend-request results into
 * DailyMomentsUsersAdapter. It then scrolls to the story whose ID came with the intent. Card and
 * menu actions return through listener callbacks; most check PrefManager's login flag, call
 * ApiService, then update the view model and refresh one row with a Bundle naming the changed
 * field.
 */
package com.alranix.citizenchat.fragments;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddDailyMomentActivity;
import com.alranix.citizenchat.activities.BlogDetailsActivity;
import com.alranix.citizenchat.activities.CourseDescriptionActivity;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MyPostsActivity;
import com.alranix.citizenchat.activities.SuggestedAndCommentsActivity;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.adapters.StaggeredGridPostsAdapter;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.alerts.MomentCommentsPopup;
import com.alranix.citizenchat.alerts.MomentDescrptionDialog;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.alerts.SavingVideoLoader;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.events.PostCommentsEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICommentChangeListener;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.MobileDailyMomentsViewModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.models.WowModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.TranslateMomentsMessage;
import com.alranix.citizenchat.tiktok.recordingfilter.DuetActivity;
import com.alranix.citizenchat.utils.CenterLayoutManager;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.PlayerViewContainer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance listens for the feed adapter, the view-list and like-list dialogs, the
 * citizen-of-month alert and the more-options sheet, so every card and menu callback below lands
 * here.
 */
public class DailyMomentsOtherUserFragment extends Fragment implements StaggeredGridPostsAdapter.GridItemClicked,
        DailyMomentsUsersAdapter.DailyMomentsItemClickListener, MomentsViewListsDialog.MomentViewClickListener,
        MomentsLikeListsDialog.MomentLikeClickListener, CitizenOfMonthAlert.CitizenMonthclickListener, MomentMoreOptionsBottomSheet.IMomentMoreOptionsListener {
    private View view;
    private ProgressDialog mProgressDialog;
    MomentsViewListsDialog viewlistdialog;
    MomentsLikeListsDialog likelistdialog;
    CustomLoader customLoader;
    /**
     * Default EventBus, registered in onCreateView and unregistered in onDestroyView, so onEvent
     * only runs while this fragment's view exists.
     */
    EventBus bus;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initializeRecyclerView before any observer is attached; every row refresh in this
     * class goes through it, usually with a Bundle payload naming the single field that changed.
     */
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    private FragmentManager fragmentManager;
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    /**
     * Moments decoded from the OtherspostsList intent extra and handed to the view model as the
     * starting list.
     */
    ArrayList<DailyMoment> otherspostsInfo;
    /**
     * Paging listener built in initializeRecyclerView; it requests the next page and hides the
     * scroll-to-top button when the user scrolls up.
     */
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    PrefManager prefManager;
    LikeModel likeModel;
    /**
     * URLs of the card last chosen for download: its video list for VIDEO or AUDIO moments,
     * otherwise its image list.
     */
    ArrayList<String> imageUrlArray = new ArrayList<>();
    Bundle bundle;
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;

    SnackBarUtil snackBarUtil;
    /**
     * Story ID of the signed-in user's own card, recorded by like, wow and view clicks instead of
     * sending a reaction.
     */
    String UserStoryid;
    MobileDailyMomentsViewModel mobileDailyMomentsViewModel;
    FriendStatusViewModel friendStatusViewModel;
    MyProfileFragment myProfileFragment;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    int pagination_number = 0;
    /**
     * ID returned by the most recent DownloadManager enqueue; every queued ID is also kept in list
     * until its completion broadcast arrives.
     */
    private long downloadID;
    DownloadManager downloadManager;
    ShareModel shareModel;
    /**
     * Path set by createFile; the edited video is written here and later shared from the same
     * path.
     */
    public String shareVideoFilePath;
    public File shareVideoFile;
    public File watermarkFile;
    /**
     * Loader shown while a video is being processed for sharing; onCreateView makes it
     * non-cancelable so it stays up until the editor reports success or failure.
     */
    SavingVideoLoader savingVideoLoader;
    boolean frommypost, frommyposts, fromhashtag;
    /**
     * Moment and position saved by moreOptionsClicked; sendFollowRequest and onSendRequestClicked
     * read them afterwards, so the sheet must be opened first.
     */
    DailyMoment moreOptionsMoment;
    int moreOptionsIndex;
    /**
     * otherProfileUsedId is read from the intent and passed to the view model so that later pages
     * are fetched for that profile.
     */
    String otherProfileUsedId, hashName, searchHash, shortURL;
    boolean isRecyclerViewInitialized = false;
    boolean itemAlreadScrolled = false;
    boolean isFromMomentsProjects = false;
    boolean isScrollToTopVisible = false;
    List<String> hashIdCollections;
    /**
     * Video length reported by the card being shared; it starts at 30 and each shareClick
     * overwrites it.
     */
    public int videoDuration = 30;
    DailyMoment selectedMoment;
    int index;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_daily_moments_other_user, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        prefManager = PrefManager.getInstance();
        getArguments();
        // Binding must happen before initializeRecyclerView and the observers below, all of which
        // use the @BindView fields.
        ButterKnife.bind(this, view);
        // The owner ID is read only when the activity intent has extras; otherwise the field stays
        // null when it is passed to the view model.
        if (getActivity().getIntent().getExtras() != null) {
            otherProfileUsedId = getActivity().getIntent().getStringExtra("otherProfileUsedId");
        }
        bus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when the view is recreated while still registered.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // The intent carries a JSON array of moments, the page number that list reached, the index
        // shown, and the ID of the story to open at.
        String data = getActivity().getIntent().getStringExtra("OtherspostsList");
        int paginationNum = getActivity().getIntent().getIntExtra("paginationNum", 0);
        index = getActivity().getIntent().getIntExtra("index", 0);
        String storyID = getActivity().getIntent().getStringExtra("postID");

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DailyMoment objects rather than maps; if the extra is absent, Gson returns null.
        otherspostsInfo = new Gson().fromJson(data, new TypeToken<List<DailyMoment>>() {
        }.getType());

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment lives.
        mobileDailyMomentsViewModel = ViewModelProviders.of(this).get(MobileDailyMomentsViewModel.class);
        // The profile ID is set before init so the view model knows whose moments it serves.
        mobileDailyMomentsViewModel.setOthersprofileID(otherProfileUsedId);
        mobileDailyMomentsViewModel.init();

        savingVideoLoader = new SavingVideoLoader(getActivity());
        savingVideoLoader.setCancelable(false);
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(getActivity());

        // The adapter and layout manager are set up before the view model is seeded. The list
        // observer attached later delivers the seeded value to an adapter that already exists.
        initializeRecyclerView();
        // Clears any state left from an earlier use, sets the other-profile mode flags, then
        // installs the handed-over list and its page number.
        mobileDailyMomentsViewModel.resetData();
        mobileDailyMomentsViewModel.setFromMyProfile(false);
        mobileDailyMomentsViewModel.setFromOthersProfile(true);
        mobileDailyMomentsViewModel.setInitialList(otherspostsInfo, paginationNum);

        friendStatusViewModel = ViewModelProviders.of(this).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();

        // Bound to the fragment's lifecycle; LiveData delivers the current value once the fragment
        // starts, which is how the seeded list first reaches the adapter.
        mobileDailyMomentsViewModel.getUsersList().observe(this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> DailyMomentLists) {
                if (dailyMomentsUsersAdapter != null) {
                    // A new ArrayList is submitted, so the adapter gets a list instance separate
                    // from the one the LiveData holds.
                    dailyMomentsUsersAdapter.submitList(new ArrayList<>(DailyMomentLists));
                }
            }
        });

        // The scroll is deferred by 50 ms, after this method returns, so the list observed above
        // can reach the adapter and be laid out before positioning.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getStoryIndex maps the postID extra to its position in the view model's list, so
                // the feed opens on the story the user tapped.
                dailymomentsPostsUsersRecyclerview.scrollToPosition(mobileDailyMomentsViewModel.getStoryIndex(storyID));
            }
        },50);

        // Maps the view model's loading states to screen states; any status other than the three
        // listed leaves the views as they are.
        mobileDailyMomentsViewModel.getLoadingStatus().observe(this, new Observer<MobileDailyMomentsViewModel.STATUS>() {
            @Override
            public void onChanged(MobileDailyMomentsViewModel.STATUS status) {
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

        mobileDailyMomentsViewModel.getCommentCountUpdated().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String commentCount) {
                if (dailyMomentsUsersAdapter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentCount", commentCount);
                    // The Bundle payload lets the adapter update only the comment count on the
                    // selected row instead of rebinding the whole card.
                    dailyMomentsUsersAdapter.notifyItemChanged(
                            mobileDailyMomentsViewModel.getSelectedPosition(), bundle);

                    // Broadcasts the commented moment, read from the list at the same selected
                    // position, with false as the flag for other EventBus subscribers.
                    EventBus.getDefault().post(new PostCommentsEvent(mobileDailyMomentsViewModel.getUsersList()
                            .getValue().get(mobileDailyMomentsViewModel.getSelectedPosition()), false));
                }
            }
        });

        friendStatusViewModel.getFriendStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Null or empty messages are skipped, so only real friend-request results produce
                // a snackbar.
                if (message != null && message.length() > 0) {
                    displaySnackBarUtil(message);
                }
            }
        });

        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus status) {
                // The new status is stored on the selected moment first; the row refresh then
                // carries a payload whose value is always SENT, whatever status arrived.
                mobileDailyMomentsViewModel.setFriendStatus(status);
                Bundle bundle = new Bundle();
                bundle.putString("friend_status", "SENT");
                dailyMomentsUsersAdapter.notifyItemChanged(mobileDailyMomentsViewModel.getSelectedPosition(), bundle);
            }
        });

        // Pull-to-refresh clears and refetches the first page. notifyDataSetChanged redraws the
        // rows right away, and onSuccessResponse or noUsersResponse stops the refresh indicator
        // later.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                mobileDailyMomentsViewModel.resetData();
                mobileDailyMomentsViewModel.setFromOthersProfile(true);
                mobileDailyMomentsViewModel.setFromMyProfile(false);
                mobileDailyMomentsViewModel.fetchDailyMomentsList();
                dailyMomentsUsersAdapter.notifyDataSetChanged();
            }
        });

        return view;
    }


    /**
     * Builds a SnackBarUtil for the message, anchored on the profile views layout; only the most
     * recent instance is kept in the field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);
    }

    /**
     * Scrolls the feed back to the first card and hides the button at once, without waiting for
     * the scroll to finish.
     */
    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    /**
     * Same reset as pull-to-refresh, but it also re-enables pagination, so paging resumes even if
     * an earlier fetch reached the end.
     */
    public void loadMyMoments() {
        mobileDailyMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();
        mobileDailyMomentsViewModel.setPaginationAvailable(true);
        mobileDailyMomentsViewModel.setFromMyProfile(false);
        mobileDailyMomentsViewModel.setFromOthersProfile(true);
        mobileDailyMomentsViewModel.fetchDailyMomentsList();

    }

    /**
     * LOADING state: the list and helper views are hidden and only the spinner shows until LOADED
     * or NODATA arrives.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

    }

    /**
     * LOADED state: hides the spinner and the paging progress bar, shows the list and ends any
     * pull-to-refresh.
     */
    public void onSuccessResponse() {
        if (frommyposts) {
            spinKitView.setVisibility(View.GONE);
        }
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * NODATA means either that paging ran out with cards already shown, or that there is nothing
     * to show at all.
     */
    public void noUsersResponse() {

        scrollTopBtn.setVisibility(View.GONE);
        // With cards present (for example 12 already loaded), the list stays visible and only the
        // paging indicator is hidden; with none, the view model's error text replaces the list.
        if (mobileDailyMomentsViewModel.getUsersList().getValue() != null &&
                mobileDailyMomentsViewModel.getUsersList().getValue().size() > 0) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            String englishMessage = mobileDailyMomentsViewModel.getErrorMessage();
            empty_msg.setText(englishMessage);
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The snap helper, full-page adapter, centring layout manager and paging listener together
     * make each swipe settle on exactly one moment.
     */
    public void initializeRecyclerView() {

        // PagerSnapHelper makes every fling stop on a single item, so the card in view is the
        // current moment.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);

        dailyMomentsUsersAdapter = new DailyMomentsUsersAdapter(getActivity(), this, false);
        dailyMomentsUsersAdapter.setFullPage(true);

        // Vertical, not reversed; the same manager instance is given to the scroll listener so it
        // can read visible positions for paging.
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bottom progress bar appears only while the view model reports more pages,
                // but the next-page request is still made.
                if (mobileDailyMomentsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // The fetch runs 500 ms later, leaving the progress bar on screen briefly before
                // the view model starts loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mobileDailyMomentsViewModel.fetchNextPage();
                    }
                }, 500);
            }

            @Override
            public void onScroll(RecyclerView view, int dx, int dy) {
                // dy of zero or less means upward or no vertical movement, and the scroll-to-top
                // button is hidden in both cases.
                if (dy <= 0) {
                    scrollTopBtn.setVisibility(View.GONE);
                }
            }
        };

        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(dailyMomentsUsersAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);
    }

    /**
     * With one full-page card snapped in view, the first visible position is the card the user is
     * looking at.
     */
    private int getCurrentItem() {
        int index = ((LinearLayoutManager) dailymomentsPostsUsersRecyclerview.getLayoutManager()).findFirstVisibleItemPosition();
        return index;
    }

    /**
     * Treats the card in view as the grid tap target, returning its position and moment to the
     * caller.
     */
    public void onGridBtnClick() {
        int index = getCurrentItem();
        onGridItemClicked(index, mobileDailyMomentsViewModel.getUsersList().getValue().get(index));
    }


    /**
     * Returns the position and story ID to the activity that started this screen, then closes it
     * so that screen can show the same moment.
     */
    @Override
    public void onGridItemClicked(int position, DailyMoment userCard) {
        Intent intent = new Intent();
        intent.putExtra("currentIndex", position);
        intent.putExtra("currentPostID", userCard.getStoryID());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void likeClick(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            // Reactions to one's own story are not sent; only its ID is recorded.
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();
            } else {
                // An already-liked story returns here, so repeated taps send no second request.
                if (citizen.isStoryLikeStatus()) {
                    return;
                } else {
                    // Notes whether the scroll-to-top button was showing when the reaction was
                    // made.
                    if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                        isScrollToTopVisible = true;
                    } else {
                        isScrollToTopVisible = false;
                    }
                    // The like request is a LikeModel filled from the signed-in user's PrefManager
                    // data, with Like set to YES for this story.
                    likeModel = new LikeModel();
                    likeModel.setUser_Name(prefManager.getName());
                    likeModel.setUserID(prefManager.getUserid());
                    likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                    likeModel.setStoryID(citizen.getStoryID());
                    likeModel.setTypeof_user(prefManager.getUserType());
                    likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
                    likeModel.setLike("YES");
                    JSONObject jsonObject = null;
                    try {
                        // Gson serialises the model to a string that is re-parsed as a JSONObject;
                        // a parse failure is printed and no request is sent.
                        jsonObject = new JSONObject(new Gson().toJson(likeModel));
                        System.out.println(jsonObject);

                        ApiService.getInstance().addMomentUsersCardLike(jsonObject,
                                new BasicResponseCallback() {
                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        // On success the view model records the like, and the row
                                        // payload shows the count read from the moment plus one,
                                        // for example 41 becoming 42.
                                        mobileDailyMomentsViewModel.updatedLikedStatus(index, citizen);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("likesCount", citizen.getLikeCount() + 1);
                                        dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        // The callback can arrive after the fragment has detached,
                                        // so the toast is shown only while an activity is
                                        // attached.
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            redirectTologinPage();
        }
    }


    private void redirectTologinPage() {
        startActivity(new Intent(getActivity(), MobileLoginActivity.class));
    }

    @Override
    public void wowClicked(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();
            } else {
                if (citizen.isStoryWowStatus()) {
                    return;
                } else {
                    if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                        isScrollToTopVisible = true;
                    } else {
                        isScrollToTopVisible = false;
                    }
                    WowModel wowModel = new WowModel();
                    wowModel.setUser_Name(prefManager.getName());
                    wowModel.setUserID(prefManager.getUserid());
                    wowModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                    wowModel.setStoryID(citizen.getStoryID());
                    wowModel.setTypeof_user(prefManager.getUserType());
                    wowModel.setProfileThumbnail(prefManager.getProfileThumbnail());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(new Gson().toJson(wowModel));
                        System.out.println(jsonObject);
                        ApiService.getInstance().addMomentUsersCardWow(jsonObject, new BasicResponseCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                mobileDailyMomentsViewModel.updatedWowStatus(index, citizen);
                                Bundle bundle = new Bundle();
                                // updatedWowStatus has already counted this wow.
                                bundle.putInt("wowCount", citizen.getWowCount());
                                dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            redirectTologinPage();
        }
    }

    /**
     * A view tap only records the story ID for the user's own card; other cards get no action
     * beyond the login check.
     */
    @Override
    public void viewClick(int position, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();
            }
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Sharing needs write access to external storage because videos are written to a file first; a
     * denial does nothing and no share record is sent.
     */
    @Override
    public void shareClick(int index, DailyMoment citizen, int videoLength) {
        if (prefManager.getUserLoggedIn()) {
            // The card's reported video length is kept in videoDuration before permission is
            // requested.
            this.videoDuration = videoLength;
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            sharePostApiCall(citizen, index, "www.app-share.example");
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                       PermissionToken token) {
                            // Continuing the request lets the system permission dialog show again
                            // after a rationale case.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            redirectTologinPage();
        }

    }


    /**
     * Videos are shared as a processed file and everything else as plain text. In both cases the
     * share is recorded on the server right away, without waiting for the chooser or the video
     * editing.
     */
    public void sharePostApiCall(DailyMoment citizen, int index, String shareType) {
        if ("VIDEO".equals(citizen.getStoryType())) {
            shareVideo(citizen.getCfVideoUrl(), citizen.getStoryID());
        } else {
            shareProfileImage(shareType.toString());
        }
        // The share record reuses the like endpoint, marked with Share set to YES instead of Like.
        likeModel = new LikeModel();
        likeModel.setUser_Name(prefManager.getName());
        likeModel.setUserID(prefManager.getUserid());
        likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
        likeModel.setStoryID(citizen.getStoryID());
        likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
        likeModel.setShare("YES");

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(likeModel));
            System.out.println(jsonObject);
            ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // On success the share count on the row becomes the moment's count plus one;
                    // failures are ignored.
                    mobileDailyMomentsViewModel.increaseShareCount(index, citizen);
                    Bundle bundle = new Bundle();
                    bundle.putInt("shareCount", citizen.getShareCount() + 1);
                    dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                }

                @Override
                public void onFailure(Exception e) {
                }
            }, false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * createFile must run first so that shareVideoFilePath points at the output file used by
     * execFFmpegBinary.
     */
    public void shareVideo(String VideoUrl, String storyID) {
        createFile(storyID);
        String cmd = "-i " + VideoUrl + " -codec copy " + shareVideoFilePath;
        execFFmpegBinary(VideoUrl);
    }

    /**
     * Output goes to a subfolder of the public Movies directory, named after the story ID. Sharing
     * the same story again targets the same path.
     */
    public void createFile(String storyID) {
        try {
            File dir =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                            "CC_Share");
            String mVideoRecordedFileName = storyID + ".mp4";
            // Directory creation is attempted only when it is missing, and either outcome is just
            // logged.
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    Log.e("VIDEO_RECORDER",
                            " Files directory created successfully :" + dir.getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + dir.getAbsolutePath());
                }
            }
            // The paths are built by string concatenation on the directory; if anything above
            // throws, the exception is printed and these fields keep their previous values.
            shareVideoFile = new File(dir + File.separator + mVideoRecordedFileName);
            watermarkFile = new File(dir + File.separator + "cc_mark.png");
            shareVideoFilePath = dir + File.separator + mVideoRecordedFileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-encodes the remote video into shareVideoFilePath with EpEditor, showing the saving loader
     * until the editor finishes.
     */
    private void execFFmpegBinary(String VideoUrl) {
        savingVideoLoader.show();
        // A transparent window background leaves only the loader's own layout visible.
        savingVideoLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EpVideo epVideo = new EpVideo(VideoUrl);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(shareVideoFilePath);
        // The output is written with a frame rate of 30 and a bitRate value of 10.
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                savingVideoLoader.dismiss();
                // Sharing starts only after the output file has been fully written.
                shareVideoViaIntent("CC Video", shareVideoFilePath);
            }

            @Override
            public void onFailure() {
                // On failure the loader is dismissed without a message, and nothing is shared.
                savingVideoLoader.dismiss();
            }

            @Override
            public void onProgress(float progress) {
                Log.e("Progress", "" + progress);
            }
        });
    }

    //share single video intent
    public void shareVideoViaIntent(String shareSubject, String filePath) {
        // The file is scanned first so the media store has a content Uri for it; the share intent
        // is built only in the scan callback, using that Uri.
        MediaScannerConnection.scanFile(getActivity(), new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String pathVideo, Uri uriVideo) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download CitizenChat Now and Enjoy.\nhttp://www.app-share.example/");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download CitizenChat Now and Enjoy.\nhttp://www.app-share.example/");
                        // The Uri comes from the scan result rather than the raw file path.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uriVideo);
                        // FLAG_ACTIVITY_NEW_DOCUMENT opens the chooser's target as its own
                        // document task.
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(Intent.createChooser(shareIntent,
                                getString(R.string.share_this_video)));
                    }
                });
    }

    /**
     * Sends the given text through a plain-text chooser. It is reached from sharePostApiCall for
     * non-video moments, and checks the login flag again.
     */
    public void shareProfileImage(String shareType) {
        if (prefManager.getUserLoggedIn()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareType);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else {
            redirectTologinPage();
        }

    }

    /**
     * Only the story's owner may delete it; the server is asked to remove it, and the local list
     * changes only when the response confirms.
     */
    @Override
    public void deleteClick(int index, DailyMoment moments) {
        if (moments.getUserID().equals(prefManager.getUserid())) {
            // The query parameters are added with Uri.Builder, so user and story IDs are
            // URL-encoded.
            Uri CC_URI = Uri.parse("https://api.app-backend.example/api/cc-user/deletestory").buildUpon().build();
            Uri.Builder builder = CC_URI.buildUpon();
            builder.appendQueryParameter("userID", moments.getUserID());
            builder.appendQueryParameter("storyID", moments.getStoryID());
            CC_URI = builder.build();
            String url = CC_URI.toString();

            ApiService.getInstance().deletemomentUserCard(url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // true autoboxes to Boolean.TRUE here, so only a JSON boolean true
                        // matches; a string "true" would not.
                        if (response.get("success").equals(true)) {
                            mobileDailyMomentsViewModel.deletePost(index);
                            // Removes the post from the view model, then rebinds that row without
                            // a payload.
                            dailyMomentsUsersAdapter.notifyItemChanged(index);
                            Toast.makeText(getActivity(), getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(Exception e) {

                }
            });


        } else {
            Toast.makeText(getActivity(), "You can't delete", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void imageClick(int index, DailyMoment userCard) {
        String url = userCard.getStoryUrl();
    }

    /**
     * Plain setter for selectedMoment.
     */
    public void setSelectedMoment(DailyMoment selectedMoment) {
        this.selectedMoment = selectedMoment;
    }

    /**
     * Queues every URL of the card's media with DownloadManager and records the download on the
     * server.
     */
    @Override
    public void downloadClick(int position, DailyMoment userCard) {
        if (prefManager.getUserLoggedIn()) {
            mobileDailyMomentsViewModel.setSelectedDailyMoment(position, userCard);
            // VIDEO and AUDIO moments download their video URL list; every other type downloads
            // its image list.
            if ("VIDEO".equals(userCard.getStoryType()) || "AUDIO".equals(userCard.getStoryType()))
                imageUrlArray = userCard.getStoryVideoUrl();
            else
                imageUrlArray = userCard.getStoryImageUrl();
            // Permission is only checked, not requested: without it a toast appears and nothing is
            // queued, yet the download count below is still updated.
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "No Permission",
                        Toast.LENGTH_SHORT).show();
            } else {
                // An empty URL list queues nothing and leaves the completion receiver
                // unregistered.
                for (int index = 0; index < imageUrlArray.size(); index++) {
                    Uri uri = Uri.parse(imageUrlArray.get(index));
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Downloads may use Wi-Fi or mobile data but not roaming.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                            DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    // A random UUID in the title and description tells parallel downloads apart in
                    // the system downloads list.
                    String uuID = UUID.randomUUID().toString();
                    request.setTitle("CitizenChat Files Downloading " + uuID);
                    request.setDescription("Downloading " + uuID);
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CitizenChat/" + uri.getLastPathSegment());
                    // Each returned ID is stored in list, so the receiver can tell when all queued
                    // files of this session have finished.
                    downloadID = downloadManager.enqueue(request);
                    list.add(downloadID);
                    // The receiver is registered once and kept until the view is destroyed.
                    // onComplete reacts to every completion broadcast it receives.
                    if (!receiverRegistered) {
                        getActivity().registerReceiver(onComplete,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        receiverRegistered = true;
                    }
                }
            }
            // Runs even when nothing was queued, so every tap records a download on the server.
            updateDownloadCount(position, userCard);
        } else {
            redirectTologinPage();
        }

    }

    /**
     * Posts a download record to the same endpoint used for likes and shares, then shows the count
     * the server returns.
     */
    public void updateDownloadCount(int position, DailyMoment userCard) {
        JSONObject updateDownloadCountJson = null;
        try {
            updateDownloadCountJson = new JSONObject();
            updateDownloadCountJson.put("userID", prefManager.getUserid());
            updateDownloadCountJson.put("typeof_user", prefManager.getUserType());
            updateDownloadCountJson.put("downLoad", "YES");
            updateDownloadCountJson.put("storyID", userCard.getStoryID());
            System.out.println(updateDownloadCountJson);
            ApiService.getInstance().addMomentUsersCardLike(updateDownloadCountJson, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // The server's count in the data field is used as is rather than adding
                        // one locally; a missing field is printed and the row is not updated.
                        int downloadCount = Integer.parseInt(response.getString("data"));
                        mobileDailyMomentsViewModel.increaseDownloadCount(position, userCard, downloadCount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        dailyMomentsUsersAdapter.notifyItemChanged(position, bundle);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(getActivity(), e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * IDs of downloads still pending; entries are added in downloadClick and removed in
     * onComplete.
     */
    ArrayList<Long> list = new ArrayList<>();
    private boolean receiverRegistered = false;

    /**
     * Counts down queued downloads and shows one toast when the last pending ID completes.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is used when the broadcast has no download ID, and it matches no stored entry.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1);
            // The primitive long boxes to Long, so ArrayList.remove(Object) is chosen and the ID
            // is removed by value, not by index.
            list.remove(referenceId);
            // Example: with IDs 7 and 8 queued, completing 7 leaves [8] and shows nothing, while
            // completing 8 empties the list and shows the toast.
            if (list.isEmpty()) {
                Toast.makeText(getActivity(),
                        getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Saves the moment's description as a text file in public Downloads, then records a download
     * as downloadClick does.
     */
    @Override
    public void downloadMessageClick(int position, DailyMoment userCard) {
        if (prefManager.getUserLoggedIn()) {
            mobileDailyMomentsViewModel.setSelectedDailyMoment(position, userCard);
            // An empty description writes no file, but the download count is still updated below.
            if (!userCard.getStoryDescrp().isEmpty()) {
                try {
                    File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!direct.exists()) {
                        direct.mkdirs();
                    }
                    // A random UUID file name means each save creates a new file and never
                    // overwrites an earlier one.
                    File file = new File(direct, UUID.randomUUID().toString() + ".txt");
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(userCard.getStoryDescrp());
                    fileWriter.flush();
                    fileWriter.close();
                    Toast.makeText(getActivity(), getString(R.string.downloadfile), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            updateDownloadCount(position, userCard);
        } else {
            redirectTologinPage();
        }

    }


    /**
     * Shows the citizen-of-month alert with a transparent window background, after the login
     * check.
     */
    @Override
    public void combadgeClicked(int position, DailyMoment userCard) {
        if (prefManager.getUserLoggedIn()) {
            CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(getActivity(), this);
            citizenOfMonthAlert.show();
            citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void commentsClicked(int position, DailyMoment userCard) {
        if (prefManager.getUserLoggedIn()) {
            mobileDailyMomentsViewModel.setSelectedDailyMoment(position, userCard);

            // The owner, or a viewer with suggestion status, gets the full comments screen;
            // everyone else gets the comments popup.
            if (prefManager.getUserid().equals(userCard.getUserID()) || userCard.isSuggestionStatus()) {
                Intent commentsIntent = new Intent(getActivity(), SuggestedAndCommentsActivity.class);
                commentsIntent.putExtra("storyID", userCard.getStoryID());
                commentsIntent.putExtra("enablePublicComments", userCard.isEnablePublicComments());
                commentsIntent.putExtra("userID", userCard.getUserID());
                commentsIntent.putExtra("suggestedFriendCount", userCard.getSuggestedFriendCount());
                // Started for a result with request code 111; the slide_in animation is applied to
                // both the entering and the exiting screen.
                startActivityForResult(commentsIntent, 111);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_in);
            } else {
                // For private comments, a snackbar explains the restriction, but the popup still
                // opens with the public-comments flag passed through.
                if (!userCard.isEnablePublicComments()) {
                    displaySnackBarUtil(getString(R.string.comments_are_private));
                }
                MomentCommentsPopup commentsPopup = new MomentCommentsPopup(this, userCard.getAuthor(),
                        userCard.getStoryID(), userCard.getUserID(), userCard.isEnablePublicComments(),
                        false);
                commentsPopup.setiCommentChangeListener(new ICommentChangeListener() {
                    @Override
                    public void onCommentAdded() {
                        // Each added comment raises the selected moment's count by one.
                        mobileDailyMomentsViewModel.increaseCommentsCount(1);
                    }

                    @Override
                    public void onCommentDeleted(int momentLength) {
                        // Deletion lowers the count by momentLength; for example, a momentLength
                        // of 3 lowers it by 3.
                        mobileDailyMomentsViewModel.increaseCommentsCount(momentLength * -1);
                    }
                });
                commentsPopup.show(getActivity().getSupportFragmentManager(),
                        "daily_moments_users_fragment");
            }
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Opens the author's posts screen, passing the author's ID and name.
     */
    @Override
    public void seeAllPostsBtnClicked(int position, DailyMoment userCard) {
        Intent mIntent = new Intent(getActivity(), MyPostsActivity.class);
        mIntent.putExtra("userID", userCard.getUserID());
        mIntent.putExtra("userName", userCard.getAuthor());
        startActivity(mIntent);
    }

    @Override
    public void momentsTranslateClicked(int position, DailyMoment userCard) {
        // Creating the TranslateMomentsMessage is the only step here; the object is not kept.
        TranslateMomentsMessage translateMomentsMessage = new TranslateMomentsMessage(position, userCard);
    }

    @Override
    public void onAddNewClciked() {
        startActivity(new Intent(getActivity(), AddDailyMomentActivity.class));
    }

    @Override
    public void onMyPostsClicked() {
        startActivity(new Intent(getActivity(), MyPostsActivity.class));
    }


    /**
     * When called from the more-options sheet, no moment is passed, so the one saved by
     * moreOptionsClicked is used; if both are null nothing happens.
     */
    @Override
    public void onSendRequestClicked(int position, String userId, DailyMoment userCard) {
        if (userCard == null) {
            userCard = moreOptionsMoment;
        }
        if (userCard != null) {
            // The friend's ID and the selected moment are set before the request, so the
            // friend-status observer in onCreateView stores the result on this card.
            friendStatusViewModel.setFriendUserID(userCard.getUserID());
            mobileDailyMomentsViewModel.setSelectedDailyMoment(position, userCard);
            friendStatusViewModel.sendFriendRequest(userId);
        }

    }


    /**
     * Saves the moment and position for follow-up callbacks, then opens the options sheet with the
     * story and author details.
     */
    @Override
    public void moreOptionsClicked(int position, DailyMoment userCard) {
        moreOptionsMoment = userCard;
        moreOptionsIndex = position;
        moreOptionsBottomSheet = new MomentMoreOptionsBottomSheet(getActivity(), this);
        // Follow is offered only when the friend status equals the NOT_FRIEND status string; a
        // null status hides it.
        boolean showFollowOption = (userCard.getFriend_status() != null &&
                (userCard.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus())));
        Bundle bundle = new Bundle();
        bundle.putBoolean("showFollow", showFollowOption);
        bundle.putString("storyID", userCard.getStoryID());
        bundle.putString("typeof_user", userCard.getTypeof_user());
        bundle.putString("authorID", userCard.getUserID());
        moreOptionsBottomSheet.setArguments(bundle);
        moreOptionsBottomSheet.show(getActivity().getSupportFragmentManager(), "daily_moments_users_fragment");
    }


    /**
     * Profile, citizen and community taps have no action on this screen.
     */
    @Override
    public void profileClicked(int position, DailyMoment userCard) {

    }

    @Override
    public void onCitizenClick(int position, DailyMoment userCard) {

    }

    @Override
    public void onCommunityClick(int position, DailyMoment userCard) {

    }

    /**
     * Shows the full description in a dialog with a transparent window background.
     */
    @Override
    public void viewMoreClicked(int position, DailyMoment userCard) {
        MomentDescrptionDialog dialog = new MomentDescrptionDialog(getActivity(), userCard.getStoryDescrp());
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void sendRequest(int position, DailyMoment userCard) {

    }


    /**
     * Applies a translated description delivered over EventBus; events without a moment are
     * ignored.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent momentStoryDescEvent) {
        if (momentStoryDescEvent.getDailyMoment() == null) return;
        mobileDailyMomentsViewModel.showTranslatedStorydesc(momentStoryDescEvent.getIndex(),
                momentStoryDescEvent.getDailyMoment());
        Bundle bundle = new Bundle();
        // The payload carries the translated text, so the adapter updates only that part of the
        // row at the event's index.
        bundle.putString("translatedStoryDesc", momentStoryDescEvent.getDailyMoment().getStoryDescrp());
        dailyMomentsUsersAdapter.notifyItemChanged(momentStoryDescEvent.getIndex(), bundle);
    }

    /**
     * Asks for microphone access, which the audio visualiser needs; a signed-out user gets no
     * prompt and no redirect.
     */
    @Override
    public void requestAudioPermission(int position, DailyMoment userCard) {
        if (prefManager.getUserLoggedIn()) {
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.RECORD_AUDIO)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            Toast.makeText(getActivity(), "Audio visualiser will not be shown. Please accept AUDIO permission.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                       PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    /**
     * When a video ends, the feed moves on to the next card; for example, with 5 cards, finishing
     * position 2 scrolls to 3.
     */
    @Override
    public void onVideoCompleted(int position) {
        if (mobileDailyMomentsViewModel.getUsersList().getValue().size() > position) {
            dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(position + 1);
        }

    }

    @Override
    public void onDuetClicked(int position, DailyMoment userCard) {
        // The first video URL and the thumbnail of the moment are passed to the duet recorder.
        if (prefManager.getUserLoggedIn()) {
            Intent loginIntent = new Intent(getActivity(), DuetActivity.class);
            loginIntent.putExtra("prerecordedVideo", userCard.getStoryVideoUrl().get(0));
            loginIntent.putExtra("videoThumbnail", userCard.getVideoThumbnail());
            startActivity(loginIntent);
        } else {
            redirectTologinPage();
        }
    }


    @Override
    public void onContinueWatchingClicked(int position, DailyMoment momentLists) {
        // A blog ID takes precedence over a course ID; a moment with neither does nothing.
        if (momentLists.getBlogID() != null) {
            Intent intent = new Intent(getActivity(), BlogDetailsActivity.class);
            intent.putExtra("blogID", momentLists.getBlogID());
            startActivity(intent);
        } else if (momentLists.getCourseId() != null) {
            Intent intent = new Intent(getActivity(), CourseDescriptionActivity.class);
            intent.putExtra("courseId", momentLists.getCourseId());
            startActivity(intent);

        }
    }

    /**
     * Same result as onGridItemClicked: returns the position and story ID, then finishes the
     * activity.
     */
    @Override
    public void onSwapGridClicked(int position, DailyMoment userCard) {
        Intent intent = new Intent();
        intent.putExtra("currentIndex", position);
        intent.putExtra("currentPostID", userCard.getStoryID());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onHashTagClicked(String id, String name) {
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), HashPageActivity.class);
            // The ID goes under hashName. The tag name is passed as is when an ID exists;
            // otherwise its # characters are removed, so "#travel" becomes "travel".
            intent.putExtra("hashName", id);
            if (id != null) {
                intent.putExtra("Tagname", name);
            } else {
                intent.putExtra("Tagname", name.replace("#", ""));
            }
            getActivity().startActivity(intent);
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Relies on moreOptionsClicked having saved the moment and index, and passes them with the
     * adapter so the popup can act on that row.
     */
    @Override
    public void sendFollowRequest() {
        IconClickPopup popup = new IconClickPopup(getActivity(),
                dailyMomentsUsersAdapter, moreOptionsIndex, moreOptionsMoment.getFriend_status());
        popup.show();
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * These listener callbacks have no action on this screen.
     */
    @Override
    public void carouselImageClicked(int position, ArrayList<String> userCard) {

    }

    @Override
    public void followOptionUpdated(boolean show) {

    }

    @Override
    public void hidePostsOptionUpdate(boolean hide) {

    }

    @Override
    public void onViewClicked(JSONObject respobj) {

    }

    @Override
    public void reportPost() {

    }

    /**
     * Undoes both registrations made while this view was active before calling super, so neither
     * the bus nor the download receiver reaches a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        if (receiverRegistered) {
            getActivity().unregisterReceiver(onComplete);
            // The flag is reset so a recreated view registers the receiver again on its next
            // download.
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

}
