/*
 * Shows the signed-in user's own posts as a full-screen feed that scrolls vertically and snaps to
 * one post at a time. The feed starts from a JSON list passed in the launching intent and is then
 * held in MobileDailyMomentsViewModel, whose LiveData drives both the adapter and the loading,
 * empty and refresh views. The adapter, dialogs and bottom sheet call back into the listener
 * methods here for likes, wows, shares, downloads, deletions, comments and navigation. Most of
 * these first check the logged-in flag and open the login screen when it is false. Server calls go
 * through ApiService; on success the view model is updated and only the affected row is rebound
 * through a payload Bundle. The grid button finishes with the current index and story ID as the
 * activity result.
 */
package com.alranix.citizenchat.activities;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.adapters.ImageSliderAdapter;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.MomentDescrptionDialog;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.alerts.SavingVideoLoader;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.events.PostCommentsEvent;
import com.alranix.citizenchat.fragments.MobileProfileMyPostsFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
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
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.http.util.ByteArrayBuffer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of the adapter, the view and like list dialogs, the
 * citizen-of-month alert and the more-options bottom sheet, so each of them reports clicks back to
 * this activity. Several of these callbacks have empty bodies.
 */
public class MobileMyPostsGridActivity extends AppCompatActivity implements DailyMomentsUsersAdapter.DailyMomentsItemClickListener , MomentsViewListsDialog.MomentViewClickListener, MomentsLikeListsDialog.MomentLikeClickListener, CitizenOfMonthAlert.CitizenMonthclickListener, MomentMoreOptionsBottomSheet.IMomentMoreOptionsListener {
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    MyProfileFragment myProfileFragment;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    /**
     * Built in initializeRecyclerView; its onLoadMore asks the view model for the next page once
     * scrolling nears the end of the loaded rows.
     */
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    DailyMoment selectedMoment;
    FriendStatusViewModel friendStatusViewModel;
    MomentsViewListsDialog viewlistdialog;
    MomentsLikeListsDialog likelistdialog;
    private FragmentManager fragmentManager;
    private View view;
    EventBus bus;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    ArrayList<String> imageUrlArray = new ArrayList<>();
    String searchHash;
    CustomLoader customLoader;
    int pagination_number = 0;
    String hashName;
    MobileDailyMomentsViewModel mobileDailyMomentsViewModel;
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    SnackBarUtil snackBarUtil;
    LikeModel likeModel;
    ShareModel shareModel;
    String UserStoryid;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    Bundle bundle;
    boolean isRecyclerViewInitialized = false;
    boolean itemAlreadScrolled = false;
    boolean fromhashtag, frommyposts, frommypost;
    List<String> hashIdCollections;
    boolean isFromMomentsProjects = false;
    String shortURL;
    DownloadManager downloadManager;
    /**
     * Together with moreOptionsMoment, this records which row's bottom sheet was opened last, so
     * that hidePostsOptionUpdate and reportPost act on that row once the sheet calls back.
     */
    int moreOptionsIndex;
    DailyMoment moreOptionsMoment;
    boolean isScrollToTopVisible = false;
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    SavingVideoLoader savingVideoLoader;
    /**
     * Set by createFile; the output path in shareVideoFilePath is later read by execFFmpegBinary
     * and shareVideoViaIntent.
     */
    public File shareVideoFile;
    public File watermarkFile;

    public String shareVideoFilePath;
    /**
     * Starts at 30 and is overwritten by each shareClick with the duration the adapter passes in.
     */
    public int videoDuration = 30;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_my_posts_grid);
        // PrefManager has to be fetched before applyLanguage and the dark-mode check, because both
        // of them read from it.
        prefManager = PrefManager.getInstance();
        applyLanguage();

        // Only the exact string "on" selects night mode; any other stored value gives day mode.
        // setDefaultNightMode applies to the whole app process, not only to this activity.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Must run before initializeRecyclerView and before any view is touched, because until
        // then the @BindView fields are null.
        ButterKnife.bind(this);
        // ViewModelProviders.of(this) scopes both view models to this activity, so they survive
        // configuration changes such as rotation.
        mobileDailyMomentsViewModel = ViewModelProviders.of(MobileMyPostsGridActivity.this).get(MobileDailyMomentsViewModel.class);
        // The loader is made non-cancelable so it cannot be dismissed while a video export for
        // sharing is still running.
        savingVideoLoader = new SavingVideoLoader(this);
        savingVideoLoader.setCancelable(false);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(this);
        friendStatusViewModel = ViewModelProviders.of(MobileMyPostsGridActivity.this).get(FriendStatusViewModel.class);
        // The posts arrive as a JSON string. Gson parses it with a TypeToken of List<DailyMoment>,
        // which produces an ArrayList for the field. If the extra is missing, Gson returns null
        // for a null string.
        String mypostsList  = getIntent().getStringExtra("mypostsList");
        int paginationNum = getIntent().getIntExtra("paginationNum", 0);
        getIntent().getIntExtra("index", 0);
        String postID = getIntent().getStringExtra("postID");
        mypostsInfo = new Gson().fromJson(mypostsList, new TypeToken<List<DailyMoment>>() {
        }.getType());

        // The adapter is created before the observers are attached, so the first list emission
        // already finds it. The observer still checks it for null.
        initializeRecyclerView();
        // The view model is initialised and cleared, then flagged as showing the user's own
        // profile and not someone else's, and only after that is it seeded with the passed list
        // and page number.
        mobileDailyMomentsViewModel.init();
        mobileDailyMomentsViewModel.resetData();
        mobileDailyMomentsViewModel.setFromMyProfile(true);
        mobileDailyMomentsViewModel.setFromOthersProfile(false);
        mobileDailyMomentsViewModel.setInitialList(mypostsInfo, paginationNum);
        // Each emission is submitted as a new ArrayList copy, so the adapter gets a list instance
        // separate from the one the view model keeps and later changes.
        mobileDailyMomentsViewModel.getUsersList()
                .observe(this, new Observer<List<DailyMoment>>() {
                    @Override
                    public void onChanged(List<DailyMoment> dailyMoments) {
                        if (dailyMomentsUsersAdapter != null) {
                            dailyMomentsUsersAdapter.submitList(new ArrayList<>(dailyMoments));
                        }
                    }
                });

        // The 50 ms delay gives the adapter time to take the seeded list before jumping to the row
        // whose story matches postID. For example, if getStoryIndex returns 7, the view jumps to
        // row 7 with no animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dailymomentsPostsUsersRecyclerview
                        .scrollToPosition(mobileDailyMomentsViewModel.getStoryIndex(postID));
            }
        }, 50);

        // Maps each view model state to a view setup. LOADING shows the spinner, LOADED shows the
        // list and NODATA shows the empty message. Any other state leaves the views as they are.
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
        // Fires after comments change. The payload Bundle rebinds only the comment count of the
        // row stored by setSelectedDailyMoment, for example in commentsClicked. The moment at that
        // position is then posted as a PostCommentsEvent for other subscribers.
        mobileDailyMomentsViewModel.getCommentCountUpdated().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String commentCount) {
                if (dailyMomentsUsersAdapter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentCount", commentCount);
                    dailyMomentsUsersAdapter.notifyItemChanged(mobileDailyMomentsViewModel.getSelectedPosition(), bundle);

                    EventBus.getDefault().post(new PostCommentsEvent(mobileDailyMomentsViewModel.getUsersList().getValue().get(mobileDailyMomentsViewModel.getSelectedPosition()), false));
                }
            }
        });

        // A pull-to-refresh discards the list passed in the intent and fetches the user's posts
        // again from the server, in the same own-profile mode.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                mobileDailyMomentsViewModel.resetData();
                mobileDailyMomentsViewModel.setFromMyProfile(true);
                mobileDailyMomentsViewModel.setFromOthersProfile(false);
                mobileDailyMomentsViewModel.fetchDailyMomentsList();
                dailyMomentsUsersAdapter.notifyDataSetChanged();
            }
        });

        // Paired with the unregister call in onDestroy. Registration is what lets onEvent receive
        // MomentStoryDescEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The download receiver is only registered on the first download, so the flag keeps
        // unregisterReceiver from running for a receiver that was never registered, which would
        // throw IllegalArgumentException.
        EventBus.getDefault().unregister(this);
        if (isDownloadReceiverRegistered) {
            unregisterReceiver(onComplete);
            isDownloadReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Holds the posts parsed from the intent in onCreate; this list seeds the view model.
     */
    ArrayList<DailyMoment> mypostsInfo;
    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        // Smoothly scrolls back to the first post and hides the button until something shows it
        // again.
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    /**
     * Resets the list and turns pagination back on before fetching, so loading starts over from
     * the first page instead of continuing where it stopped.
     */
    public void loadMyMoments() {
        mobileDailyMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();
        mobileDailyMomentsViewModel.setPaginationAvailable(true);
        mobileDailyMomentsViewModel.setFromMyProfile(true);
        mobileDailyMomentsViewModel.setFromOthersProfile(false);
        mobileDailyMomentsViewModel.fetchDailyMomentsList();
    }


    /**
     * Runs for LOADING: hides the list, the empty message and the scroll-to-top button, and shows
     * the spinner in their place.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Runs for LOADED: stops the spinner, shows the list and ends both the pull-to-refresh
     * indicator and the load-more bar at the bottom.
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
     * Runs for NODATA. When no rows are loaded, the view model's error message replaces the list.
     * When rows already exist, for example after a later page comes back empty, the list stays and
     * only the load-more bar is hidden.
     */
    public void noUsersResponse() {
        scrollTopBtn.setVisibility(View.GONE);
        if (mobileDailyMomentsViewModel.getUsersList().getValue() == null || mobileDailyMomentsViewModel.getUsersList().getValue().size() <= 0) {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(mobileDailyMomentsViewModel.getErrorMessage());
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
        } else {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        swipeRefreshLayout.setRefreshing(false);

    }

    public void initializeRecyclerView() {
        // PagerSnapHelper stops each fling on a single item, and with setFullPage(true) each post
        // takes up the whole screen.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);
        dailyMomentsUsersAdapter = new DailyMomentsUsersAdapter(MobileMyPostsGridActivity.this, this, false);
        dailyMomentsUsersAdapter.setFullPage(true);
        LinearLayoutManager linearLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(linearLayoutManager);

        // This must follow setLayoutManager, because the listener is built from getLayoutManager()
        // cast to LinearLayoutManager.
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener((LinearLayoutManager) dailymomentsPostsUsersRecyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (mobileDailyMomentsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // fetchNextPage runs 500 ms after the end of the list is reached, not at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mobileDailyMomentsViewModel.fetchNextPage();
                    }
                }, 500);
            }

            // Left empty, so scrolling by itself changes nothing on this screen.
            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {
            }
        };
        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(dailyMomentsUsersAdapter);
        // Adds the scroll listener to RecyclerView
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);
    }

    /**
     * Returns the first visible adapter position. Because items snap full-screen, this is the post
     * on screen. It returns RecyclerView.NO_POSITION, which is -1, while nothing is laid out.
     */
    private int getCurrentItem() {
        return ((LinearLayoutManager) dailymomentsPostsUsersRecyclerview
                .getLayoutManager())
                .findFirstVisibleItemPosition();
    }

    /**
     * Does nothing while no item is laid out; otherwise the current position is the list index.
     */
    @OnClick(R.id.grid_btn)
    public void onGridBtnClick() {
        int currentItem = getCurrentItem();
        if (currentItem == RecyclerView.NO_POSITION) {
            return;
        }
        DailyMoment selectedMoment = mobileDailyMomentsViewModel.getUsersList().getValue().get(currentItem);
        onGridItemClicked(currentItem, selectedMoment);
    }

    @Override
    public void onGridItemClicked(int index, DailyMoment dailyMoment) {
        Intent intent = new Intent();
        intent.putExtra("currentIndex", index);
        intent.putExtra("currentPostID", dailyMoment.getStoryID());
        setResult(RESULT_OK, intent);
        finish();
    }

    // for posts like
    @Override
    public void likeClick(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = dailyMoment.getStoryID();
            } else {
                if(dailyMoment.isStoryLikeStatus()){
                    return;
                }

                // Saves whether the scroll-to-top button was showing at the moment of the click.
                if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                    isScrollToTopVisible = true;
                } else {
                    isScrollToTopVisible = false;
                }
                likeModel = new LikeModel();
                likeModel.setUser_Name(prefManager.getName());
                likeModel.setUserID(prefManager.getUserid());
                likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                likeModel.setStoryID(dailyMoment.getStoryID());
                likeModel.setTypeof_user(prefManager.getUserType());
                likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
                likeModel.setLike("YES");

                try {
                    // The model is turned into JSON with Gson and then re-parsed as a JSONObject
                    // for ApiService. The JSONException catch covers only that re-parse.
                    JSONObject json = new JSONObject(new Gson().toJson(likeModel));
                    System.out.println(json);
                    ApiService.getInstance().addMomentUsersCardLike(json, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            mobileDailyMomentsViewModel.updatedLikedStatus(index, dailyMoment);
                            android.os.Bundle bundle = new android.os.Bundle();
                            // The payload count is the moment's count read after
                            // updatedLikedStatus, plus one. For example, a post showing 4 likes
                            // gets a payload of 5, and only that part of the row is rebound.
                            int likeCount = dailyMoment.getLikeCount() + 1;
                            bundle.putInt("likesCount", likeCount);
                            dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            // A failed request only shows the exception message. The like state
                            // and count stay as they were.
                            Toast.makeText(MobileMyPostsGridActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            redirectTologinPage();
        }

    }

    @Override
    public void wowClicked(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = dailyMoment.getStoryID();
            } else {
                if(dailyMoment.isStoryWowStatus()){
                    return;
                }

                if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                    isScrollToTopVisible = true;
                } else {
                    isScrollToTopVisible = false;
                }
                // The wow body carries the same user and story fields as a like but no like or
                // share flag, and it goes to the separate wow endpoint.
                WowModel mWowModel = new WowModel();
                mWowModel.setUser_Name(prefManager.getName());
                mWowModel.setUserID(prefManager.getUserid());
                mWowModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                mWowModel.setStoryID(dailyMoment.getStoryID());
                mWowModel.setTypeof_user(prefManager.getUserType());
                mWowModel.setProfileThumbnail(prefManager.getProfileThumbnail());

                try {
                    JSONObject json = new JSONObject(new Gson().toJson(mWowModel));
                    System.out.println(json);
                    ApiService.getInstance().addMomentUsersCardWow(json, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            mobileDailyMomentsViewModel.updatedWowStatus(index, dailyMoment);
                            android.os.Bundle bundle = new android.os.Bundle();
                            // updatedWowStatus has already counted this wow.
                            int wowCount = dailyMoment.getWowCount();
                            bundle.putInt("wowCount", wowCount);
                            dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            Toast.makeText(MobileMyPostsGridActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void viewClick(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = dailyMoment.getStoryID();
            }
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void shareClick(int index, DailyMoment dailyMoment, int videoDuration) {
        if (prefManager.getUserLoggedIn()) {
            this.videoDuration = videoDuration;
            Dexter.withActivity(MobileMyPostsGridActivity.this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            sharePostApiCall(dailyMoment, index, "www.sample-app.example");
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            redirectTologinPage();
        }
    }

    /**
     * "VIDEO".equals guards against a null story type, which takes the text branch. Videos are
     * exported to a local file and shared as a stream; every other type shares the shortURL text
     * instead.
     */
    public void sharePostApiCall(DailyMoment dailyMoment, int index, String shortURL) {
        if ("VIDEO".equals(dailyMoment.getStoryType())) {
            shareVideo(dailyMoment.getCfVideoUrl(), dailyMoment.getStoryID());
        } else {
            shareProfileImage(shortURL.toString());
        }
        // The share is counted through the like endpoint with share set to "YES". Unlike
        // likeClick, this body sets no user type and no like flag.
        likeModel = new LikeModel();
        likeModel.setUser_Name(prefManager.getName());
        likeModel.setUserID(prefManager.getUserid());
        likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
        likeModel.setStoryID(dailyMoment.getStoryID());
        likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
        likeModel.setShare("YES");
        try {
            JSONObject json = new JSONObject(new Gson().toJson(likeModel));
            System.out.println(json);
            ApiService.getInstance().addMomentUsersCardLike(json, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    mobileDailyMomentsViewModel.increaseShareCount(index, dailyMoment);
                    Bundle bundle = new Bundle();
                    // Like the like counter, this is the moment's share count plus one, so a post
                    // with 2 shares gets a payload of 3. A failed request is ignored without a
                    // message.
                    int shareCount = dailyMoment.getShareCount() + 1;
                    bundle.putInt("shareCount", shareCount);
                    dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                }

                @Override
                public void onFailure(Exception exception) {
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void shareVideo(String videoUrl, String storyId) {
        // createFile has to run first, because execFFmpegBinary writes to the shareVideoFilePath
        // that createFile sets.
        createFile(storyId);
        String sourcePath = "-i " + videoUrl + " -codec copy " + shareVideoFilePath;
        execFFmpegBinary(videoUrl);
    }


    public void createFile(String storyId) {
        // The target is <public Movies>/CC_Share/<storyId>.mp4. For example, story "s1" gives
        // …/Movies/CC_Share/s1.mp4, so sharing the same story again reuses the same file name.
        try {
            File sdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CC_Share");
            String videoFileName = storyId + ".mp4";

            // If mkdirs fails, this is only logged. The file fields are still set, and any failure
            // shows up later when the export tries to write.
            if (!sdCard.exists()) {
                if (sdCard.mkdirs()) {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + sdCard.getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + sdCard.getAbsolutePath());
                }
            }
            shareVideoFile = new File(sdCard + File.separator + videoFileName);
            watermarkFile = new File(sdCard + File.separator + "cc_mark.png");

            shareVideoFilePath = sdCard + File.separator + videoFileName;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void execFFmpegBinary(String videoUrl) {
        // The transparent background is set after show(), once the dialog's window is in use.
        savingVideoLoader.show();
        savingVideoLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // EpEditor reads the source straight from the video URL and writes to shareVideoFilePath
        // at a frame rate of 30.
        EpVideo epVideo = new EpVideo(videoUrl);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(shareVideoFilePath);
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;

        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                savingVideoLoader.dismiss();
                shareVideoViaIntent("CC Video", shareVideoFilePath);
            }

            @Override
            public void onFailure() {
                savingVideoLoader.dismiss();
            }

            @Override
            public void onProgress(float progress) {
                Log.e("Progress", progress + "");
            }
        });
    }

    public void shareVideoViaIntent(String shareText, String shareVideoFilePath) {
        // The file is scanned into the media store first so that a content Uri exists. The share
        // intent is built inside the scan callback and uses that Uri as EXTRA_STREAM.
        MediaScannerConnection.scanFile(this, new String[]{shareVideoFilePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("video/*");
                        String shareBody = "Download CitizenChat Now and Enjoy.\nhttp://www.sample-app.example/";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_this_video)));
                    }
                });
    }

    @Override
    public void requestAudioPermission(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            Dexter.withActivity(this).withPermission(Manifest.permission.RECORD_AUDIO).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    Toast.makeText(MobileMyPostsGridActivity.this, "Audio visualiser will not be shown. Please accept AUDIO permission.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    token.continuePermissionRequest();
                }

            }).check();
        }
    }

    @Override
    public void commentsClicked(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            if (prefManager.getUserid().equals(dailyMoment.getUserID()) || dailyMoment.isSuggestionStatus()) {
                // The selection is stored before leaving so that the later comment-count update in
                // onCreate rebinds the right row. Request code 111 is matched in onActivityResult.
                mobileDailyMomentsViewModel.setSelectedDailyMoment(index, dailyMoment);
                EventBus.getDefault().post(new PostCommentsEvent(dailyMoment, false));
                Intent intent = new Intent(MobileMyPostsGridActivity.this, SuggestedAndCommentsActivity.class);
                intent.putExtra("storyID", dailyMoment.getStoryID());
                intent.putExtra("userID", dailyMoment.getUserID());
                intent.putExtra("suggestedFriendCount", dailyMoment.getSuggestedFriendCount());
                startActivityForResult(intent, 111);
            }
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void seeAllPostsBtnClicked(int index, DailyMoment dailyMoment) {
        Intent intent = new Intent(this, MyPostsActivity.class);
        intent.putExtra("userID", dailyMoment.getUserID());
        intent.putExtra("userName", dailyMoment.getAuthor());
        startActivity(intent);
    }

    @Override
    public void deleteClick(int index, DailyMoment dailyMoment) {
        if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
            String deleteComapnyPostURL = "https://backend.sample-app.example/api/cc-user/deletestory";
            Uri.Builder builder = Uri.parse(deleteComapnyPostURL).buildUpon();
            builder.appendQueryParameter("userID", dailyMoment.getUserID());
            builder.appendQueryParameter("storyID", dailyMoment.getStoryID());
            String fullUrl = builder.toString();
            ApiService.getInstance().deletemomentUserCard(fullUrl, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        // equals(true) compares against Boolean.TRUE, so only a JSON boolean true
                        // counts as success; the string "true" does not. If the key is missing,
                        // get throws JSONException, which is caught below.
                        if (jsonObject.get("success").equals(true)) {
                            // The row is removed from the view model first, then the adapter is
                            // told about that position.
                            mobileDailyMomentsViewModel.deletePost(index);
                            dailyMomentsUsersAdapter.notifyItemChanged(index);
                            Toast.makeText(MobileMyPostsGridActivity.this, getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                            try {
                                // Sets the static isAddPostOpened flag on
                                // MobileProfileMyPostsFragment.
                                MobileProfileMyPostsFragment.isAddPostOpened = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // When the last post has been deleted, the screen closes, since no
                            // posts are left to show.
                            if (mobileDailyMomentsViewModel.getUsersList() != null && mobileDailyMomentsViewModel.getUsersList().getValue().size() == 0) {
                                finish();
                                Toast.makeText(MobileMyPostsGridActivity.this, getString(R.string.successfully_deleted_all), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception exception) {

                }
            });

        } else {
            Toast.makeText(MobileMyPostsGridActivity.this, "You can't delete", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void imageClick(int index, DailyMoment dailyMoment) {
        String image = dailyMoment.getStoryUrl();
    }

    public void setSelectedMoment(DailyMoment selectedMoment) {
        this.selectedMoment = selectedMoment;
    }

    /**
     * If selectedMoment is in the loaded list, the view smooth-scrolls to it after 500 ms and then
     * clears it. If it is not in the list, its details open in MomentDetailsActivity, and
     * selectedMoment keeps its value.
     */
    public void scrollToSelectedMoment() {
        if (selectedMoment == null) {
            return;
        }
        final int index = mobileDailyMomentsViewModel.getMomentPosition(selectedMoment);
        Log.e("SELECTED_INDEX", index + "");
        if (index != -1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index);
                    selectedMoment = null;
                }
            }, 500);

        } else {
            Intent intent = new Intent(this, MomentDetailsActivity.class);
            intent.putExtra("storyID", selectedMoment.getStoryID());
            startActivity(intent);
        }
    }

    @Override
    public void downloadClick(int index, DailyMoment dailyMoment) {

        if (prefManager.getUserLoggedIn()) {
            mobileDailyMomentsViewModel.setSelectedDailyMoment(index, dailyMoment);
            // Video and audio posts download their video URL list, and all other types download
            // their image URL list. Both lists go into imageUrlArray.
            if ("VIDEO".equals(dailyMoment.getStoryType())||"AUDIO".equals(dailyMoment.getStoryType())) {
                imageUrlArray = dailyMoment.getStoryVideoUrl();
            } else {
                imageUrlArray = dailyMoment.getStoryImageUrl();
            }
            //Checking for storage permission
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MobileMyPostsGridActivity.this, "No Permission", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < imageUrlArray.size(); i++) {
                    //Downloading image using download manager
                    Uri uri = Uri.parse(imageUrlArray.get(i));
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Downloads may use Wi-Fi or mobile data, but not roaming.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                    request.setAllowedOverRoaming(false);
                    // A random UUID keeps each notification title and description apart when
                    // several files are downloading at once.
                    String s=  UUID.randomUUID().toString();
                    request.setTitle("CitizenChat Files Downloading "+s);  // Title for notification...
                    request.setDescription("Downloading "+s);  // Description for notification
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());  // Storage directory path
                    // The file is saved in a subfolder of the public Downloads folder, named after
                    // the URL's last path segment. For example, …/media/clip.mp4 is saved as
                    // clip.mp4 there.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CitizenChat/" + uri.getLastPathSegment());  // Storage directory path
                    // Each enqueue ID is added to list so the receiver can tell when every queued
                    // file has finished. The receiver is registered on the first enqueue only.
                    downloadID = downloadManager.enqueue(request);
                    list.add(downloadID);
                    if (!isDownloadReceiverRegistered) {
                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        isDownloadReceiverRegistered = true;
                    }
                }
            }
                updateDownloadCount(index, dailyMoment);
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Created in onCreate and used as the progress dialog of myAsyncTask.
     */
    private ProgressDialog mProgressDialog;
    private long downloadID;

    /**
     * Saves into the public Pictures folder under imageName.format. If bm is null, the raw bytes
     * from byteArrayBuffer are written as they are. Otherwise the bitmap is encoded as PNG, which
     * is lossless, so the quality value of 100 has no effect. Any failure is raised again as an
     * IOException without a message.
     */
    public void saveImageToExternal(String imageName, Bitmap bm, String format, ByteArrayBuffer byteArrayBuffer) throws IOException {
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        path.mkdirs();
        File imageFile = new File(path, imageName + "." + format);
        FileOutputStream fos = new FileOutputStream(imageFile);
        try {
            if (bm == null) {
                fos.write(byteArrayBuffer.toByteArray());
            } else {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            fos.flush();
            fos.close();
            // Scanning the new file makes it visible to gallery apps. The callback only logs the
            // resulting path and Uri.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        } catch (Exception e) {
            throw new IOException();
        }
    }

    @Override
    public void hidePostsOptionUpdate(boolean hideAll) {
        mobileDailyMomentsViewModel.hideMomentsFromAuthor(moreOptionsMoment.getUserID());
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    @Override
    public void reportPost() {
        mobileDailyMomentsViewModel.deletePost(moreOptionsIndex);
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    /**
     * Holds the download IDs from downloadClick that have not completed yet.
     */
    ArrayList<Long> list = new ArrayList<>();
    boolean isDownloadReceiverRegistered = false;

    /**
     * Runs for each DownloadManager completion broadcast. remove is given a long, which cannot
     * narrow to the int overload, so it is boxed to Long and removes the ID by value, not by
     * index. The toast shows once list is empty.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // when all pending downloads are complete, toast a message
            long referenceid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            list.remove(referenceid);
            if (list.isEmpty()) {
                Toast.makeText(MobileMyPostsGridActivity.this, getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void carouselImageClicked(int position, ArrayList<String> imgeurl) {
        if (prefManager.getUserLoggedIn()) {
            final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(true);
            nagDialog.setContentView(R.layout.image_slider_dialog);
            ImageButton btnClose = nagDialog.findViewById(R.id.close_btn);
            ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(this, imgeurl);
            ViewPager viewPager = nagDialog.findViewById(R.id.viewPager);
            viewPager.setAdapter(imageSliderAdapter);
            viewPager.setCurrentItem(position);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nagDialog.dismiss();
                }
            });
            nagDialog.show();
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void profileClicked(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            if (dailyMoment.getTypeof_user().equals("USER")) {
                if (!prefManager.getUserid().equals(dailyMoment.getUserID())) {
                    Intent ifs = new Intent(this, OtherprofileActivity.class);
                    ifs.putExtra("otherProfileUsedId", dailyMoment.getUserID());
                    ifs.putExtra("othersUserName", dailyMoment.getAuthor());
                    ifs.putExtra("otherProfileImage", dailyMoment.getUrlToImage());
                    startActivity(ifs);
                }
            } else if (dailyMoment.getTypeof_user().equals("HR")) {
                String headerId = dailyMoment.getUserID();
                if (dailyMoment.getCompanyID() != null && prefManager.getUserLoggedIn() && !prefManager.getUserid().equals(headerId)) {
                    Intent ifs = new Intent(this, MobileOtherCompanyProfileActivity.class);
                    ifs.putExtra("companyUserID", headerId);
                    ifs.putExtra("otherProfilecompanyId", dailyMoment.getCompanyID());
                    startActivity(ifs);
                }
            }
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Opens the login screen without closing this one.
     */
    private void redirectTologinPage() {
        Intent ifs = new Intent(MobileMyPostsGridActivity.this, MobileLoginActivity.class);
        startActivity(ifs);
    }

    @Override
    public void combadgeClicked(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(this, this);
            citizenOfMonthAlert.show();
            citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void onCitizenClick(int index, DailyMoment dailyMoment) {
    }

    @Override
    public void onCommunityClick(int index, DailyMoment dailyMoment) {
    }

    @Override
    public void onViewClicked(JSONObject jsonObject) {

    }

    public void openChatPage() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data.hasExtra("newComments")) {
                mobileDailyMomentsViewModel.increaseCommentsCount(data.getIntExtra("newComments", 0));
            }
        }
    }

    @Override
    public void momentsTranslateClicked(int index, DailyMoment dailyMoment) {
        TranslateMomentsMessage translateMessage;
        translateMessage = new TranslateMomentsMessage(index, dailyMoment);
    }

    @Override
    public void onHashTagClicked(String newURL, String tag) {
        if (prefManager.getUserLoggedIn()) {
            Intent intentGrids = new Intent(this, HashPageActivity.class);
            intentGrids.putExtra("hashName", newURL);
            if (newURL != null) {
                intentGrids.putExtra("Tagname", tag);
            } else {
                String sendTag = tag.replace("#", "");
                intentGrids.putExtra("Tagname", sendTag);
            }
            startActivity(intentGrids);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void onAddNewClciked() {
        startActivity(new Intent(this, AddDailyMomentActivity.class));
    }

    @Override
    public void onMyPostsClicked() {
        startActivity(new Intent(this, MyPostsActivity.class));
    }

    @Override
    public void onSendRequestClicked(int index, String remark, DailyMoment dailyMoment) {
        friendStatusViewModel.setFriendUserID(dailyMoment.getUserID());
        mobileDailyMomentsViewModel.setSelectedDailyMoment(index, dailyMoment);
        friendStatusViewModel.sendFriendRequest(remark);
    }

    @Override
    public void sendFollowRequest() {
    }

    @Override
    public void sendRequest(int position, DailyMoment dailyMoment) {

    }

    @Override
    public void moreOptionsClicked(int index, DailyMoment dailyMoment) {
        this.moreOptionsMoment = dailyMoment;
        this.moreOptionsIndex = index;
        moreOptionsBottomSheet = new MomentMoreOptionsBottomSheet(this, this);
        boolean isFriend = false;
        if (dailyMoment.getFriend_status() != null && dailyMoment.getFriend_status()
                .equals(FriendStatus.NOT_FRIEND.getstatus())) {
            isFriend = true;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("showFollow", isFriend);
        bundle.putString("storyID", dailyMoment.getStoryID());
        bundle.putString("typeof_user", dailyMoment.getTypeof_user());
        bundle.putString("authorID", dailyMoment.getUserID());
        moreOptionsBottomSheet.setArguments(bundle);
        moreOptionsBottomSheet.show(getSupportFragmentManager(), "daily_moments_users_fragment");
    }

    @Override
    public void viewMoreClicked(int index, DailyMoment dailyMoment) {
        MomentDescrptionDialog dialog = new MomentDescrptionDialog(this, dailyMoment.getStoryDescrp());
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onVideoCompleted(int position) {
        if (mobileDailyMomentsViewModel.getUsersList().getValue().size() > position) {
            dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(position + 1);
        }
    }

    @Override
    public void followOptionUpdated(boolean followUpdated) {

    }

    @Override
    public void onDuetClicked(int position, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(this, DuetActivity.class);
            intent.putExtra("prerecordedVideo", dailyMoment.getStoryVideoUrl().get(0));
            intent.putExtra("videoThumbnail", dailyMoment.getVideoThumbnail());
            startActivity(intent);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void onContinueWatchingClicked(int position, DailyMoment dailyMoment) {
        if (dailyMoment.getBlogID() != null) {
            Intent intent = new Intent(MobileMyPostsGridActivity.this, BlogDetailsActivity.class);
            intent.putExtra("blogID", dailyMoment.getBlogID());
            startActivity(intent);
        } else if (dailyMoment.getCourseId() != null) {
            Intent intent = new Intent(MobileMyPostsGridActivity.this, CourseDescriptionActivity.class);
            intent.putExtra("courseId", dailyMoment.getCourseId());
            startActivity(intent);
        }
    }

    @Override
    public void onSwapGridClicked(int position, DailyMoment dailyMoment) {
        finish();
    }

    /**
     * Receives translation results. An event with no moment is ignored. Otherwise the view model
     * is updated first, then only the description of the event's row is rebound.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent event) {
        if (event.getDailyMoment() == null)
            return;

        mobileDailyMomentsViewModel.showTranslatedStorydesc(event.getIndex(), event.getDailyMoment());
        Bundle bundle = new Bundle();
        bundle.putString("translatedStoryDesc", event.getDailyMoment().getStoryDescrp());
        dailyMomentsUsersAdapter.notifyItemChanged(event.getIndex(), bundle);
    }

    public void shareProfileImage(String Url) {
        // Shares the URL as plain text through a chooser. Logged-out users are sent to the login
        // screen instead.
        if (prefManager.getUserLoggedIn()) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
            share.putExtra(Intent.EXTRA_TEXT, Url);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share via"));
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Builds a Locale from the stored language code, sets it as the JVM default and writes it into
     * the resources configuration, so strings looked up afterwards use that language.
     */
    public void applyLanguage() {
        Locale locale = null;
        locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resource = getResources();
        Configuration config = resource.getConfiguration();
        config.locale = locale;
        resource.updateConfiguration(config, resource.getDisplayMetrics());

    }


    /**
     * Downloads every URL in imageUrlArray in the background while the horizontal progress dialog
     * is showing. GIF and MP4 files are kept as raw bytes and other files are decoded as bitmaps,
     * and each one is saved through saveImageToExternal under a random UUID name.
     */
    private class myAsyncTask extends AsyncTask<String, Integer, ArrayList> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.setTitle("In progress...");
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(String... strings) {
            for (String s : imageUrlArray) {
                Bitmap theBitmap = null;
                try {
                    URL bitmapUrl = new URL(s);
                    ByteArrayBuffer baf = null;
                    // The extension is whatever follows the last '.', compared in lower case. For
                    // example, …/a/clip.MP4 gives "mp4", which takes the raw-bytes branch. A URL
                    // with no dot yields the whole string.
                    String fileExtenstion = s.substring(s.lastIndexOf(".") + 1);
                    if (fileExtenstion.toLowerCase().equals("gif") || fileExtenstion.toLowerCase().equals("mp4")) {
                        URLConnection ucon = bitmapUrl.openConnection();
                        InputStream is = ucon.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        baf = new ByteArrayBuffer(50);
                        int current = 0;
                        // Reads one byte at a time into a ByteArrayBuffer that starts at 50 bytes
                        // and grows as it fills.
                        while ((current = bis.read()) != -1) {
                            baf.append((byte) current);
                        }
                    } else {
                        theBitmap = BitmapFactory.decodeStream(bitmapUrl.openConnection().getInputStream());
                    }
                    Bitmap downloadBitmap = downloadImage(s);
                    String sd = UUID.randomUUID().toString();
                    saveImageToExternal(sd, theBitmap, fileExtenstion.toLowerCase(), baf);
                } catch (IOException e) {
                    // An IOException only prints and moves on to the next URL, so one failed file
                    // does not stop the rest.
                    System.out.println(e);
                }
            }
            return null;
        }


        /**
         * Reads the URL in 512-byte chunks into memory, then decodes the bytes as a bitmap at full
         * size (inSampleSize 1). It returns null if the URL or stream fails.
         */
        private Bitmap downloadImage(String fileUrl) {
            Bitmap bm = null;
            try {
                URL url = new URL(fileUrl);
                URLConnection ucon = url.openConnection();
                int fileSize = ucon.getContentLength();

                InputStream bis = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(baos);

                byte[] data = new byte[512];
                long total = 0;
                int count = 0;

                while ((count = bis.read(data)) != -1) {
                    total += count;
                    // Progress is the percentage of the reported content length read so far. For
                    // example, 1024 of 4096 bytes publishes 25.
                    publishProgress((int) ((total * 100) / fileSize)); //update progress
                    bos.write(data, 0, count);
                }

                bos.flush();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                byte[] imageData = baos.toByteArray();
                bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bm;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progress = values[0];
            mProgressDialog.setProgress(progress); //Update the progress

            if (imageUrlArray != null)
                mProgressDialog.setMessage("Loading " + (imageUrlArray.size() + 1) + "/" + (imageUrlArray.size()));


        }

        @Override
        protected void onPostExecute(ArrayList list) {
            super.onPostExecute(list);
            mProgressDialog.dismiss();


        }
    }

    /**
     * Sends downLoad "YES" to the same endpoint used for likes and shares. The server's "data"
     * string is parsed as the new total and passed to the view model and the row payload as given.
     * For example, "12" shows 12, not the old count plus one.
     */
    public void updateDownloadCount(int index, DailyMoment dailyMoment) {
        try {
            JSONObject json = new JSONObject();
            json.put("userID", prefManager.getUserid());
            json.put("typeof_user", prefManager.getUserType());
            json.put("downLoad", "YES");
            json.put("storyID", dailyMoment.getStoryID());
            System.out.println(json);
            ApiService.getInstance().addMomentUsersCardLike(json, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        String count = jsonObject.getString("data");
                        int downloadCount = Integer.parseInt(count);
                        mobileDailyMomentsViewModel.increaseDownloadCount(index, dailyMoment, downloadCount);
                        android.os.Bundle bundle = new android.os.Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Exception exception) {
                    Toast.makeText(MobileMyPostsGridActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadMessageClick(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            mobileDailyMomentsViewModel.setSelectedDailyMoment(index, dailyMoment);
            if (!dailyMoment.getStoryDescrp().isEmpty()) {

                try {
                    File path = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS);

                    // The folder is created when it is missing, so FileWriter can open the new
                    // file in it.
                    if (!path.exists()) {
                        path.mkdirs();
                    }

                    final File file = new File(path, UUID.randomUUID().toString() + ".txt");
                    FileWriter writer = null;
                    writer = new FileWriter(file);
                    writer.append(dailyMoment.getStoryDescrp());
                    writer.flush();
                    writer.close();
                    Toast.makeText(MobileMyPostsGridActivity.this,
                            getString(R.string.downloadfile), Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            updateDownloadCount(index, dailyMoment);
        } else {
            redirectTologinPage();
        }
    }

}
