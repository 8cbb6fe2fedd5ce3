/*
 * Shows search-result posts as a vertical, page-snapping list, seeded from a JSON list and page
 * number passed in the intent, and relays every per-post action to the server.
 * PostSearchResultsViewModel holds the list, the loading status, the selected position and
 * pagination state. LiveData observers here copy the list into DailyMomentsUsersAdapter and switch
 * between spinner, list and empty message. Row, dialog and bottom-sheet callbacks call ApiService,
 * update the view model on success, then refresh a single row with a Bundle payload keyed by the
 * changed field. The grid button returns the current index and post ID to the caller and finishes.
 * Downloads go through DownloadManager, and video shares are re-encoded with EpEditor into a file
 * that is media-scanned and then shared.
 */
package com.alranix.citizenchat.activities;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.Color;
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

import androidx.annotation.Nullable;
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
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.alerts.MomentCommentsPopup;
import com.alranix.citizenchat.alerts.MomentDescrptionDialog;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.alerts.SavingVideoLoader;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.fragments.PostsSearchFragment;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICommentChangeListener;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.PostSearchResultsViewModel;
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
 * Implements the listener interfaces of the row adapter, the like and view list dialogs, the
 * monthly alert and the more-options sheet, so every click from those components is handled in
 * this one activity.
 */
public class PostsResultsGridActivity extends AppCompatActivity implements DailyMomentsUsersAdapter.DailyMomentsItemClickListener,
        MomentsViewListsDialog.MomentViewClickListener, MomentsLikeListsDialog.MomentLikeClickListener,
        CitizenOfMonthAlert.CitizenMonthclickListener, MomentMoreOptionsBottomSheet.IMomentMoreOptionsListener {

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Set from the PrefManager singleton at the start of onCreate. Login state, user ID, profile
     * fields, dark mode and language are all read through it.
     */
    PrefManager prefManager;

    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;

    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private View view;

    MyProfileFragment myProfileFragment;

    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    /**
     * Holds the media URL list of the post most recently passed to downloadClick, either video or
     * image URLs. myAsyncTask reads the same field.
     */
    ArrayList<String> imageUrlArray = new ArrayList<>();
    int pagination_number = 0;
    CustomLoader customLoader;

    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;

    String shortURL;

    SnackBarUtil snackBarUtil;

    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    /**
     * Set through setSelectedMoment and read by scrollToSelectedMoment. It is cleared only after a
     * successful delayed scroll.
     */
    DailyMoment selectedMoment;
    boolean isRecyclerViewInitialized = false;
    String searchHash;

    DownloadManager downloadManager;
    private long downloadID;
    String UserStoryid;
    /**
     * Single source of the post list, loading status, selected position and pagination flags. Each
     * count change goes through it before the adapter row is refreshed.
     */
    PostSearchResultsViewModel mobileDailyMomentsViewModel;
    /**
     * Blocking progress dialog shown while a video is re-encoded for sharing. It is made
     * non-cancelable in onCreate.
     */
    SavingVideoLoader savingVideoLoader;

    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;

    LikeModel likeModel;
    ShareModel shareModel;
    MomentsLikeListsDialog likelistdialog;
    MomentsViewListsDialog viewlistdialog;

    /**
     * Index and post captured by moreOptionsClicked. The bottom-sheet callbacks that follow read
     * them, and hidePostsOptionUpdate and sendFollowRequest dereference moreOptionsMoment, so they
     * rely on moreOptionsClicked having run first.
     */
    int moreOptionsIndex;
    @Nullable
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    @Nullable
    DailyMoment moreOptionsMoment;

    private FragmentManager fragmentManager;
    FriendStatusViewModel friendStatusViewModel;
  /**
   * Output paths for video sharing, all assigned together by createFile. execFFmpegBinary writes
   * to shareVideoFilePath and shareVideoViaIntent scans it.
   */
  public File shareVideoFile;
    public File watermarkFile;
    public String shareVideoFilePath;
    boolean fromhashtag;
    String hashName;
    List<String> hashIdCollections;
EventBus bus;
 @Nullable
 Bundle bundle;

    boolean frommyposts;
    boolean frommypost;
    ArrayList<DailyMoment>mypostsInfo;

    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;

    boolean itemAlreadScrolled = false;
    boolean isFromMomentsProjects = false;

    boolean isScrollToTopVisible = false;

    /**
     * Defaults to 30 and is replaced by the duration passed to shareClick.
     */
    public int videoDuration = 30;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because every @BindView field
        // resolves against this content view.
        setContentView(R.layout.activity_mobile_my_posts_grid);
        prefManager = PrefManager.getInstance();
        // Updates the resource configuration to the saved language, so later getString calls use
        // that locale.
        applyLanguage();
        // Any stored value other than "on" selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Binding has to happen before initializeRecyclerView and the observers below, since they
        // touch the bound views.
        ButterKnife.bind(this);
        mobileDailyMomentsViewModel = ViewModelProviders.of(this).get(PostSearchResultsViewModel.class);
        friendStatusViewModel = ViewModelProviders.of(this).get(FriendStatusViewModel.class);
        savingVideoLoader = new SavingVideoLoader(this);
        savingVideoLoader.setCancelable(false);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(this);
        // The serialized list and page number let this screen continue from the caller's data.
        // postID picks the row to open first, and Tagname is handed to the view model.
        String myPostInfoStr = getIntent().getStringExtra("mypostsList");
        int paginationNum = getIntent().getIntExtra("paginationNum",0);
        getIntent().getIntExtra("index", 0);
        String storyID = getIntent().getStringExtra("postID");
        String hashTagName = getIntent().getStringExtra("Tagname");

        // parse users list
        Gson gson = new Gson();
        // Gson turns the JSON array into DailyMoment objects through the anonymous TypeToken. A
        // null string yields a null list.
        mypostsInfo = (ArrayList<DailyMoment>)gson.fromJson(myPostInfoStr,
                new TypeToken<List<DailyMoment>>() {

                }.getType());
        // setup recyclerview
        initializeRecyclerView();

        // init viewmodel
        mobileDailyMomentsViewModel.init();
        // Order matters: the view model is reset, given the hashtag, and then seeded with the
        // caller's list and page number, so the next fetchNextPage continues after the pages the
        // caller already loaded.
        mobileDailyMomentsViewModel.resetData();
        mobileDailyMomentsViewModel.setHashName(hashTagName);
        mobileDailyMomentsViewModel.setInitialList(mypostsInfo, paginationNum);

        // Each emission hands the adapter a fresh ArrayList copy, so the adapter never shares the
        // view model's own list instance. Emissions before the adapter exists are ignored.
        mobileDailyMomentsViewModel.getUsersList().observe(this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> userList) {
                if (dailyMomentsUsersAdapter != null) {
                       dailyMomentsUsersAdapter.submitList(new ArrayList<>(userList));
                    }
            }
        });
        // scroll to the post that was opened
              new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                         // Runs 50 ms later, giving the first submitted list time to reach the
                         // adapter. It then jumps, without animation, to the index the view model
                         // reports for the opened post ID.
                         dailymomentsPostsUsersRecyclerview.scrollToPosition(mobileDailyMomentsViewModel.getStoryIndex(storyID));
                    }
                },50);

        // Maps the three status values to the UI. LOADING hides the list behind the spinner,
        // LOADED shows it, and NODATA either keeps the existing rows or shows the error text. Any
        // other value changes nothing.
        mobileDailyMomentsViewModel.getLoadingStatus().observe(this, new Observer<PostSearchResultsViewModel.STATUS>() {
            @Override
            public void onChanged(PostSearchResultsViewModel.STATUS status) {
                    switch (status){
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


        // Update comment count for updated post
        mobileDailyMomentsViewModel.getCommentCountUpdated().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newDownloadsCount) {
                if (dailyMomentsUsersAdapter != null) {
                    // The "commentCount" payload lets the adapter rebind only the count on the row
                    // at getSelectedPosition. commentsClicked sets that position before the
                    // comments screen opens.
                    Bundle bundle = new Bundle();
                    bundle.putString("commentCount", newDownloadsCount);
                    dailyMomentsUsersAdapter.notifyItemChanged(mobileDailyMomentsViewModel.getSelectedPosition(), bundle);
                }
            }
        });
        // Pull-to-refresh clears the data and refetches in my-profile mode. onSuccessResponse or
        // noUsersResponse stops the refresh indicator.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                mobileDailyMomentsViewModel.resetData();
                mobileDailyMomentsViewModel.setFromMyProfile(true);
                mobileDailyMomentsViewModel.setFromOthersProfile(false);

                mobileDailyMomentsViewModel.fetchDailyMomentsList();

                // Rebinds all rows right after the reset so stale rows disappear while the new
                // fetch is running.
                dailyMomentsUsersAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so onEvent only receives events
        // while the activity is started. It also never registers twice, which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked(){
        // Animates back to the first row and hides the button until something shows it again.
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    /**
     * Reloads from the first page in my-profile mode. It differs from pull-to-refresh by
     * re-enabling pagination explicitly.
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
     * Shows only the spinner during a full load. The list, empty message and scroll-to-top button
     * are hidden.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Ends every loading indicator, including the bottom progress bar shown by onLoadMore, and
     * makes the list visible.
     */
    public void onSuccessResponse() {

        if (frommyposts == true) {
            spinKitView.setVisibility(View.GONE);
        }


        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);

        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA with rows already present means a later page came back empty, so the list stays. With
     * no rows, the view model's error message replaces the list.
     */
    public void noUsersResponse() {
        scrollTopBtn.setVisibility(View.GONE);
        if (mobileDailyMomentsViewModel.getUsersList().getValue() != null && mobileDailyMomentsViewModel.getUsersList().getValue().size() > 0) {

            empty_msg.setVisibility(View.GONE);

            if(progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(mobileDailyMomentsViewModel.getErrorMessage());
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Uses the first visible row as the current item. With full-page rows and a snap helper, that
     * is the page on screen.
     */
    private int getCurrentItem(){
        return ((LinearLayoutManager)dailymomentsPostsUsersRecyclerview.getLayoutManager())
                .findFirstVisibleItemPosition();
    }

    @OnClick(R.id.switch_to_grid_button)
    public void onGridBtnClick(){
        // Returns the current row and its post to the caller through the same result path as a
        // grid item tap.
        int index = getCurrentItem();
        onGridItemClicked(index,
                mobileDailyMomentsViewModel.getUsersList().getValue().get(index));

    }

    public void initializeRecyclerView() {
        // PagerSnapHelper settles every fling on exactly one row. Together with full-page rows,
        // this makes the vertical list behave like a pager.
        PagerSnapHelper pagerSnapHelper;
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);

        // The adapter gets this activity both as context and as its click listener.
        dailyMomentsUsersAdapter = new DailyMomentsUsersAdapter(this, this, false);
        dailyMomentsUsersAdapter.setFullPage(true);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, RecyclerView.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(layoutManager);
        // Near the end of the list, the bottom spinner shows only while the view model reports
        // more pages. fetchNextPage is still scheduled 500 ms later in either case.
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (mobileDailyMomentsViewModel.isPaginationAvailable())
                    progressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mobileDailyMomentsViewModel.fetchNextPage();
                    }
                }, 500);

            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {

            }
        };


        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());

        dailymomentsPostsUsersRecyclerview.setAdapter(dailyMomentsUsersAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);
    }

    /**
     * Hands the chosen index and story ID back with RESULT_OK and closes, so the caller can
     * reposition its own list.
     */
    @Override
    public void onGridItemClicked(int index, DailyMoment dailyMoment) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("currentIndex", index);
        resultIntent.putExtra("currentPostID", dailyMoment.getStoryID());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();

    }

    @Override
    public void likeClick(int index, DailyMoment dailyMoment) {

        // Posts by the current user only record their story ID and send nothing. For other posts a
        // like is one-way: an already liked post returns before any request.
        if (prefManager.getUserLoggedIn()) {
            if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = dailyMoment.getStoryID();
            } else {
                if (dailyMoment.isStoryLikeStatus()) {
                    return;
                }
                // Snapshots whether the scroll-to-top button is showing at the moment of the like.
                if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                    isScrollToTopVisible = true;
                } else {
                    isScrollToTopVisible = false;
                }

                // The like request body is the LikeModel serialized by Gson into JSON, with like
                // set to "YES" and the liker's profile fields copied from preferences.
                likeModel = new LikeModel();
                likeModel.setUser_Name(prefManager.getName());
                likeModel.setUserID(prefManager.getUserid());
                likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                likeModel.setStoryID(dailyMoment.getStoryID());
                likeModel.setTypeof_user(prefManager.getUserType());
                likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
                likeModel.setLike("YES");
                JSONObject postData = null;
                try {
                    postData = new JSONObject(new Gson().toJson(likeModel));
                    System.out.println(postData);
                    ApiService.getInstance().addMomentUsersCardLike(postData, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            // The row is updated only after the server accepts the like. The
                            // payload count is the post's like count plus one, so a post showing 4
                            // likes is rebound showing 5.
                            mobileDailyMomentsViewModel.updatedLikedStatus(index, dailyMoment);
                            Bundle bundle = new Bundle();
                            bundle.putInt("likesCount", dailyMoment.getLikeCount() + 1);
                            dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // On failure nothing local changes and the like stays enabled, so the
                            // user can tap again.
                            Toast.makeText(PostsResultsGridActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }, false);
                } catch (JSONException e) {
                    // A serialization failure is only printed, and no request is sent.
                    e.printStackTrace();
                }
            }
        } else {
            redirectTologinPage();

        }


    }

    /**
     * Follows the same flow as likeClick, including the early return once a wow exists. Unlike
     * likeClick, its payload carries getWowCount as read after updatedWowStatus, with no +1 added
     * here.
     */
    @Override
    public void wowClicked(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = dailyMoment.getStoryID();
            } else {
                if (dailyMoment.isStoryWowStatus()) {
                    return;
                }
                if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                    isScrollToTopVisible = true;
                } else {
                    isScrollToTopVisible = false;
                }

                WowModel wowModel = new WowModel();
                wowModel.setUser_Name(prefManager.getName());
                wowModel.setUserID(prefManager.getUserid());
                wowModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                wowModel.setStoryID(dailyMoment.getStoryID());
                wowModel.setTypeof_user(prefManager.getUserType());
                wowModel.setProfileThumbnail(prefManager.getProfileThumbnail());

                JSONObject postData = null;
                try {
                    postData = new JSONObject(new Gson().toJson(wowModel));
                    System.out.println(postData);
                    ApiService.getInstance().addMomentUsersCardWow(postData, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            mobileDailyMomentsViewModel.updatedWowStatus(index, dailyMoment);
                            Bundle bundle = new Bundle();
                            bundle.putInt("wowCount", dailyMoment.getWowCount());
                            dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(PostsResultsGridActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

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
    public void shareClick(int index, DailyMoment dailyMoment, int videoDuration) {
        if (prefManager.getUserLoggedIn()) {

            // Stored before the permission prompt so it is already set when the asynchronous grant
            // callback runs the share.
            this.videoDuration = videoDuration;
            // Dexter asks for storage write permission before sharing. A grant starts
            // sharePostApiCall, a denial does nothing, and a rationale request simply continues
            // the prompt.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            sharePostApiCall(dailyMoment, index, "www.sampleapp.example");

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            redirectTologinPage();
        }

    }

   @Override
    public void deleteClick(int index, DailyMoment dailyMoment) {

        // Only the author may delete. Others get a toast and no request is made.
        if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
            // Uri.Builder appends and encodes userID and storyID as query parameters on the delete
            // endpoint.
            Uri.Builder builder = Uri.parse("https://api.sampleapp.example/api/cc-user/deletestory").buildUpon();
            builder.appendQueryParameter("userID", dailyMoment.getUserID());
            builder.appendQueryParameter("storyID", dailyMoment.getStoryID());
            String url = builder.toString();
            ApiService.getInstance().deletemomentUserCard(url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    try {
                        // The post is removed locally only when the "success" field equals Boolean
                        // true. A missing key makes get throw JSONException, which is caught and
                        // printed.
                        if (object.get("success").equals(true)) {
                            mobileDailyMomentsViewModel.deletePost(index);
                            dailyMomentsUsersAdapter.notifyItemChanged(index);
                            Toast.makeText(PostsResultsGridActivity.this, getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();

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
            Toast.makeText(this, "You can't delete", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void imageClick(int index, DailyMoment dailyMoment) {
        dailyMoment.getStoryUrl();
    }

    public void setSelectedMoment(DailyMoment moment) {
        this.selectedMoment = moment;
    }

    /**
     * Does nothing without a selected moment. Otherwise it scrolls to the moment if it is in the
     * loaded list, or opens MomentDetailsActivity for its story ID when the view model returns -1.
     */
    public void scrollToSelectedMoment() {
        if (selectedMoment == null)
            return;

        // check if the selected moment is part of current moments(posts)
        final int index = mobileDailyMomentsViewModel.getMomentPosition(selectedMoment);
        Log.e("SELECTED_INDEX", "" + index);
        if (index != -1) {
            // Waits 500 ms before the smooth scroll, then clears the selection so a later call
            // does not scroll again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index);
                    selectedMoment = null;
                }
            }, 500);
        } else {

            // open moment details page
            final Intent intent = new Intent(this, MomentDetailsActivity.class);
            intent.putExtra("storyID", selectedMoment.getStoryID());
            startActivity(intent);
        }


    }

    // save images into gallery
    @Override
    public void downloadClick(int index, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            // Recording the selection lets the view model match later count updates to this post.
            mobileDailyMomentsViewModel.setSelectedDailyMoment(index, dailyMoment);
            // VIDEO and AUDIO posts download their video URL list, and every other type downloads
            // its image URLs.
            if ("VIDEO".equals(dailyMoment.getStoryType()) || "AUDIO".equals(dailyMoment.getStoryType())) {
                imageUrlArray = dailyMoment.getStoryVideoUrl();
            } else {
                imageUrlArray = dailyMoment.getStoryImageUrl();
            }

            // Only checks the storage permission, it does not request it. Without it the user gets
            // a toast and nothing is queued.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "No Permission", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < imageUrlArray.size(); i++) {
                    Uri uri = Uri.parse(imageUrlArray.get(i));
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    // A random UUID in the title and description keeps several simultaneous
                    // download notifications distinguishable.
                    String randomValue = UUID.randomUUID().toString();
                    request.setTitle("CitizenChat Files Downloading" + " " + randomValue);
                    request.setDescription("Downloading" + " " + randomValue);
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                    // The second destination call replaces the first, so each file is saved under
                    // a subfolder of Downloads, named after the URL's last path segment.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CitizenChat/" + uri.getLastPathSegment());
                    downloadID = downloadManager.enqueue(request);
                    // The enqueue ID is kept in list so onComplete can tell when every queued file
                    // has finished.
                    list.add(downloadID);
                    // The completion receiver is registered at most once per activity instance.
                    // onDestroy unregisters it and resets the flag.
                    if (!isDownloadReceiverRegistered) {
                        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        registerReceiver(onComplete, filter);
                        isDownloadReceiverRegistered = true;
                    }

                }
            }
            // The server download count is reported after the permission branch, whichever way
            // that branch went.
            updateDownloadCount(index, dailyMoment);


        } else {
            redirectTologinPage();
        }

    }

    // shows a toast once every queued download has completed
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // Passing a primitive long boxes to Long and selects remove(Object), so the ID is
            // removed by value, not by index. A missing ID simply leaves the list unchanged.
            long referenceID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            list.remove(referenceID);

            // The toast appears only when no tracked ID remains. For example, after three enqueues
            // it shows on the third completion.
            if (list.isEmpty()) {
                Toast.makeText(PostsResultsGridActivity.this, getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Shared progress dialog driven by myAsyncTask. It is created in onCreate.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Saves into the public Pictures folder as imgName.extension. A null bitmap means raw bytes
     * were buffered, as for gif or mp4, and they are written as-is; otherwise the bitmap is
     * written as PNG, where the quality argument has no effect. The media scan makes the file
     * visible to gallery apps. Any failure is rethrown as a bare IOException.
     */
    public void saveImageToExternal(String imgName, Bitmap bm, String imageLoaded, ByteArrayBuffer baf) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, imgName + "." + imageLoaded);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            if (bm == null) {
                fos.write(baf.toByteArray());

            } else {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            fos.flush();
            fos.close();
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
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
    public void hidePostsOptionUpdate(boolean isHidePosts) {
        // Hides every loaded post by the author chosen in the more-options sheet, then refreshes
        // the row that opened the sheet.
        mobileDailyMomentsViewModel.hideMomentsFromAuthor(moreOptionsMoment.getUserID());
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    @Override
    public void reportPost() {
        // Reporting removes the post from the local list straight away.
        mobileDailyMomentsViewModel.deletePost(moreOptionsIndex);
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    @Override
    public void followOptionUpdated(boolean isSentFollowReq) {



    }

    @Override
    public void sendFollowRequest() {
        // The popup gets the adapter, the row index and the author's friend status, so it can
        // update that row itself.
        IconClickPopup iconClickPopup = new IconClickPopup(this, dailyMomentsUsersAdapter,moreOptionsIndex,moreOptionsMoment.getFriend_status());
        iconClickPopup.show();
        iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void carouselImageClicked(int storySelection, ArrayList<String> storyimgarray) {

        if (prefManager.getUserLoggedIn()) {

            // Full-screen, title-less dialog that pages through the post's images. It opens on the
            // tapped image and closes with the button or Back.
            final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(true);
            nagDialog.setContentView(R.layout.image_slider_dialog);
            ImageButton clsbtn = (ImageButton) nagDialog.findViewById(R.id.close_btn);

            //initializing view pager adapter
            ImageSliderAdapter adapter = new ImageSliderAdapter(this, storyimgarray);
            //setting adapter to view pager
            ViewPager viewPager = nagDialog.findViewById(R.id.viewPager);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(storySelection);

            clsbtn.setOnClickListener(new View.OnClickListener() {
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
    public void onCitizenClick(int position, DailyMoment dailyMoment) {

    }

    @Override
    public void onViewClicked(JSONObject object) {

    }

    @Override
    public void onCommunityClick(int position, DailyMoment dailyMoment) {

    }

    @Override
    public void profileClicked(int positon, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            // USER authors open OtherprofileActivity and HR authors with a company ID open the
            // company profile. Tapping your own post does nothing, as does any other user type.
            if (dailyMoment.getTypeof_user().equals("USER")) {
                if (!prefManager.getUserid().equals(dailyMoment.getUserID())) {
                    Intent intent = new Intent(this, OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", dailyMoment.getUserID());
                    intent.putExtra("othersUserName", dailyMoment.getAuthor());
                    intent.putExtra("otherProfileImage", dailyMoment.getUrlToImage());
                    startActivity(intent);
                }
            } else if (dailyMoment.getTypeof_user().equals("HR")) {
                if (dailyMoment.getCompanyID() != null) {
                    if (prefManager.getUserLoggedIn()) {
                        if (!prefManager.getUserid().equals(dailyMoment.getUserID())) {
                            Intent intent = new Intent(this, MobileOtherCompanyProfileActivity.class);
                            intent.putExtra("companyUserID", dailyMoment.getUserID());
                            intent.putExtra("otherProfilecompanyId", dailyMoment.getCompanyID());
                            startActivity(intent);
                        }
                    }
                }
            }
        } else {
            redirectTologinPage();
        }

    }

    /**
     * Opens the login screen on top of this one without finishing it.
     */
    private void redirectTologinPage() {
        startActivity(new Intent(this, MobileLoginActivity.class));
    }

    @Override
    public void combadgeClicked(int position, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            // The alert gets this activity as both its context and its click listener. Its window
            // background is made transparent after show.
            CitizenOfMonthAlert alert = new CitizenOfMonthAlert(this, this);
            alert.show();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            redirectTologinPage();
        }

    }

    @Override
    public void commentsClicked(int index, DailyMoment dailyMoment) {

        if (prefManager.getUserLoggedIn()) {
            // Storing the selected index here is what lets the commentCountUpdated observer in
            // onCreate refresh the right row.
            mobileDailyMomentsViewModel.setSelectedDailyMoment(index, dailyMoment);

            // Other users' ordinary posts open the comments popup in place. The author's own posts
            // and suggestion posts open SuggestedAndCommentsActivity instead.
            if (!prefManager.getUserid().equals(dailyMoment.getUserID()) && !dailyMoment.isSuggestionStatus()) {

                // When public comments are off, a toast explains this, but the popup still opens
                // with that flag passed through.
                if (!dailyMoment.isEnablePublicComments()){
                    Toast.makeText(this, getString(R.string.comments_are_private), Toast.LENGTH_SHORT).show();

                }
                    MomentCommentsPopup momentCommentsPopup = new MomentCommentsPopup(PostsSearchFragment.context,
                            dailyMoment.getAuthor(),
                            dailyMoment.getStoryID(),
                            dailyMoment.getUserID(), dailyMoment.isEnablePublicComments(),
                            false);

                momentCommentsPopup.setiCommentChangeListener(new ICommentChangeListener() {
                    @Override
                    public void onCommentAdded() {
                        // Adding a comment raises the selected post's count by one through the
                        // view model, which then triggers the row refresh.
                        mobileDailyMomentsViewModel.increaseCommentsCount(1);
                    }

                    @Override
                    public void onCommentDeleted(int commentsCount) {
                        // The deleted count arrives as a positive number and is negated. Deleting
                        // a comment that reports 3 lowers the count by 3.
                        mobileDailyMomentsViewModel.increaseCommentsCount(-1 * commentsCount);
                    }
                });
                momentCommentsPopup.show(getSupportFragmentManager(), "daily_moments_users_fragment");

            }
            else {
                Intent intent = new Intent(this, SuggestedAndCommentsActivity.class);
                intent.putExtra("storyID", dailyMoment.getStoryID());
                intent.putExtra("enablePublicComments", dailyMoment.isEnablePublicComments());
                intent.putExtra("userID", dailyMoment.getUserID());
                intent.putExtra("suggestedFriendCount", dailyMoment.getSuggestedFriendCount());
                // Request code 111 is matched in onActivityResult to add the comments made on that
                // screen.
                startActivityForResult(intent, 111);

                overridePendingTransition(R.anim.slide_in, R.anim.slide_in);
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

    /**
     * Saves a non-empty post description as a UUID-named .txt file in the public Downloads folder,
     * using FileWriter's default charset. The server download count is updated even for an empty
     * description.
     */
    @Override
    public void downloadMessageClick(int displayPos, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            mobileDailyMomentsViewModel.setSelectedDailyMoment(displayPos, dailyMoment);
            if (!dailyMoment.getStoryDescrp().isEmpty()) {
                try {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, UUID.randomUUID().toString() + ".txt");
                    FileWriter writer = new FileWriter(file);
                    writer.append(dailyMoment.getStoryDescrp());
                    writer.flush();
                    writer.close();
                    Toast.makeText(this, getString(R.string.downloadfile), Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            updateDownloadCount(displayPos, dailyMoment);

        } else {
            redirectTologinPage();
        }

    }

    @Override
    public void viewClick(int adapterPosition, DailyMoment dailyMoment) {
        if (prefManager.getUserLoggedIn()) {
            // Only a view of the user's own post records its story ID. Nothing is sent to the
            // server.
            if (dailyMoment.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = dailyMoment.getStoryID();
            }
        } else {
            redirectTologinPage();
        }

    }


    /**
     * EventBus delivers this only between onStart and onStop. Events without a moment are ignored,
     * and otherwise the translated description is stored and that one row is rebound with it.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent event) {
        if(event.getDailyMoment() == null ){
            return;
        }
        mobileDailyMomentsViewModel.showTranslatedStorydesc(event.getIndex(), event.getDailyMoment());
        Bundle bundle = new Bundle();
        bundle.putString("translatedStoryDesc", event.getDailyMoment().getStoryDescrp());
        dailyMomentsUsersAdapter.notifyItemChanged(event.getIndex(), bundle);
    }

    /**
     * Shares plain text through the system chooser with a fixed subject. Logged-out users are sent
     * to login instead.
     */
    public void shareProfileImage(String shareBody) {

        if (prefManager.getUserLoggedIn()) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = "CitizenChat";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }else {
            redirectTologinPage();
        }
    }


    @Override
    public void momentsTranslateClicked(int adapterPosition, DailyMoment dailyMoment) {
        // Only constructs the translator object; this method keeps no reference to it.
        new TranslateMomentsMessage(adapterPosition, dailyMoment);


    }



    /**
     * Builds a Locale from the saved language code, for example "fr", and sets it as the JVM
     * default. It also writes it into the resources' current configuration, so strings loaded
     * afterwards use that language.
     */
    public void applyLanguage() {
        String selected_language = prefManager.getSelectedLanguage();
        Locale locale = new Locale(selected_language);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration configuration1 = resources.getConfiguration();
        configuration1.locale = locale;
        resources.updateConfiguration(configuration1, resources.getDisplayMetrics());

    }

    @Override
    public void sendRequest(int displayPos, DailyMoment dailyMoment) {

    }

    /**
     * Reuses the like endpoint with downLoad set to "YES". The server's new total comes back as a
     * string under "data" and is parsed to an int, so "12" is stored in the view model and sent as
     * the row payload.
     */
    public void updateDownloadCount(int displayPos, DailyMoment dailyMoment) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("userID", prefManager.getUserid());
            postData.put("typeof_user", prefManager.getUserType());
            postData.put("downLoad", "YES");
            postData.put("storyID", dailyMoment.getStoryID());
            System.out.println(postData);
            ApiService.getInstance().addMomentUsersCardLike(postData, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    try {
                        String response = object.getString("data");
                        int downloadCount = Integer.parseInt(response);
                        mobileDailyMomentsViewModel.increaseDownloadCount(displayPos, dailyMoment, downloadCount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        dailyMomentsUsersAdapter.notifyItemChanged(displayPos, bundle);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(PostsResultsGridActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }, false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the comments screen opened with code 111. A RESULT_OK carrying newComments
        // adds that many to the selected post through the view model.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data.hasExtra("newComments")) {
            int newComments = data.getIntExtra("newComments", 0);
            mobileDailyMomentsViewModel.increaseCommentsCount(newComments);
        }

    }

    @Override
    public void requestAudioPermission(int adapterPosition, DailyMoment dailyMoment) {
        if(prefManager.getUserLoggedIn()) {
            // Asks for microphone access for the audio visualiser. A grant needs no follow-up, and
            // a denial only shows a toast.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.RECORD_AUDIO)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            Toast.makeText(PostsResultsGridActivity.this, "Audio visualiser will not be shown. Please accept AUDIO permission.", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }

    }

    @Override
    public void onHashTagClicked(String storyID, String hashTagName) {
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(this, HashPageActivity.class);
            // The story ID goes under "hashName". Without a story ID the tag has its '#'
            // characters removed, so "#travel" is sent as "travel".
            intent.putExtra("hashName", storyID);
            if (storyID != null) {
                intent.putExtra("Tagname", hashTagName);
            } else {
                intent.putExtra("Tagname", hashTagName.replace("#", ""));
            }
            startActivity(intent);
        }
        else {
            redirectTologinPage();
        }

    }


    @Override
    public void onAddNewClciked() {
        startActivity(new Intent(this,AddDailyMomentActivity.class));
    }

    @Override
    public void onMyPostsClicked() {
        startActivity(new Intent(this,MyPostsActivity.class));
    }

    @Override
    public void onSendRequestClicked(int index, String userID, @Nullable DailyMoment dailyMoment) {
        // send request
        if(dailyMoment == null){
            dailyMoment = moreOptionsMoment;
        }
        if(dailyMoment != null){
            // The friend user ID and the selected moment are set before sending, so the
            // friend-status view model and the row position are ready when the request completes.
            friendStatusViewModel.setFriendUserID(dailyMoment.getUserID());
            mobileDailyMomentsViewModel.setSelectedDailyMoment(index,dailyMoment);
            friendStatusViewModel.sendFriendRequest(userID);
        }
    }

    @Override
    public void moreOptionsClicked(int index, DailyMoment dailyMoment) {

        // Saves the row for the bottom-sheet callbacks, which report only a decision and not the
        // post.
        moreOptionsMoment = dailyMoment;
        moreOptionsIndex = index;
        moreOptionsBottomSheet =  new MomentMoreOptionsBottomSheet(this,this);
        boolean isSentFollowReq = false;
        // The follow option is offered only when the author's friend status equals the NOT_FRIEND
        // status string. A null status hides it.
        if(dailyMoment.getFriend_status() != null && dailyMoment.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus())){
            isSentFollowReq = true;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("showFollow", isSentFollowReq);
        bundle.putString("storyID", dailyMoment.getStoryID());
        bundle.putString("typeof_user", dailyMoment.getTypeof_user());
        bundle.putString("authorID", dailyMoment.getUserID());
        moreOptionsBottomSheet.setArguments(bundle);
        moreOptionsBottomSheet.show(getSupportFragmentManager(), "daily_moments_users_fragment");

    }

    @Override
    public void viewMoreClicked(int index, DailyMoment dailyMoment) {
        MomentDescrptionDialog momentDescrptionDialog = new MomentDescrptionDialog(this, dailyMoment.getStoryDescrp());
        momentDescrptionDialog.show();
        momentDescrptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onVideoCompleted(int position) {
        // Advances to the next row when a video ends. A finished video at position 2 in a list of
        // 5 scrolls to position 3.
        if(mobileDailyMomentsViewModel.getUsersList().getValue().size() > position){
            dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(position+1);
        }
    }

    @Override
    public void onDuetClicked(int index, DailyMoment dailyMoment) {
        if(prefManager.getUserLoggedIn()){
            Intent intent = new Intent(this, DuetActivity.class);
            // A duet always uses the first video URL of the post, together with its thumbnail.
            intent.putExtra("prerecordedVideo", dailyMoment.getStoryVideoUrl().get(0));
            intent.putExtra("videoThumbnail", dailyMoment.getVideoThumbnail());
            startActivity(intent);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void onContinueWatchingClicked(int index, DailyMoment dailyMoment) {
        // A blog ID takes priority over a course ID. A post with neither does nothing.
        if(dailyMoment.getBlogID() != null){
            Intent intent = new Intent(this, BlogDetailsActivity.class);
            intent.putExtra("blogID", dailyMoment.getBlogID());
            startActivity(intent);
        } else if(dailyMoment.getCourseId() != null){
            Intent intent = new Intent(this, CourseDescriptionActivity.class);
            intent.putExtra("courseId", dailyMoment.getCourseId());
            startActivity(intent);
        }
    }

    @Override
    public void onSwapGridClicked(int index, DailyMoment dailyMoment) {
        // Finishing without setResult makes the caller receive RESULT_CANCELED, unlike the grid
        // button path.
        finish();
    }


    public void openChatPage(){

    }
  public void sharePostApiCall(DailyMoment dailyMoment, int index, String shareBody) {
        // Video posts are shared as a re-encoded file named after the story ID. Every other type
        // shares the given text.
        if ("VIDEO".equals(dailyMoment.getStoryType())) {
            shareVideo(dailyMoment.getCfVideoUrl(), dailyMoment.getStoryID());
        } else {
            shareProfileImage(shareBody.toString());
        }
        // The share is reported to the server as soon as sharing starts, whether or not the user
        // completes it in the chooser. This overwrites the likeModel field.
        likeModel = new LikeModel();
        likeModel.setUser_Name(prefManager.getName());
        likeModel.setUserID(prefManager.getUserid());
        likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
        likeModel.setStoryID(dailyMoment.getStoryID());
        likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
        likeModel.setShare("YES");
        JSONObject postData = null;
        try {
            postData = new JSONObject(new Gson().toJson(likeModel));
            System.out.println(postData);
            ApiService.getInstance().addMomentUsersCardLike(postData, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    mobileDailyMomentsViewModel.increaseShareCount(index, dailyMoment);
                    Bundle bundle = new Bundle();
                    // On success the row shows the post's share count plus one, so 9 becomes 10.
                    // Failures are ignored.
                    bundle.putInt("shareCount", dailyMoment.getShareCount() + 1);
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

    public void shareVideo(String videoUrl, String fileName) {
        // createFile must run first because execFFmpegBinary reads shareVideoFilePath, which only
        // createFile sets.
        createFile(fileName);

        String command = "-i " + videoUrl + " -codec copy " + shareVideoFilePath;

        execFFmpegBinary(videoUrl);
    }

    public void createFile(String fileName) {
        try {

            // Output goes to the CC_Share folder under the public Movies directory, as
            // storyID.mp4. A failed mkdirs is only logged, and the paths are set anyway.
            File myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CC_Share");

            String videos = fileName + ".mp4";

            if (!myDirectory.exists()) {
                boolean wasSuccessful = myDirectory.mkdirs();
                if (!wasSuccessful) {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + myDirectory.getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + myDirectory.getAbsolutePath());
                }
            }

            // All three share-path fields are set together. If an exception occurs, they keep
            // their previous values.
            shareVideoFile = new File(myDirectory + File.separator + videos);
            watermarkFile = new File(myDirectory + File.separator + "cc_mark.png");
            shareVideoFilePath = myDirectory + File.separator + videos;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void execFFmpegBinary(String videoUrl) {
        // The loader stays up until EpEditor reports success or failure, because onCreate made it
        // non-cancelable.
        savingVideoLoader.show();
        savingVideoLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EpVideo epVideo = new EpVideo(videoUrl);
        // EpEditor re-encodes the source URL into the share path at 30 frames per second with the
        // bitRate value 10.
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(shareVideoFilePath);
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;

        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The loader is dismissed on both outcomes. Only success goes on to share, and a
                // failure ends silently.
                savingVideoLoader.dismiss();
                shareVideoViaIntent("CC Video", shareVideoFilePath);
            }

            @Override
            public void onFailure() {
                savingVideoLoader.dismiss();
            }

            @Override
            public void onProgress(float v) {
                Log.e("Progress", "" + v);
            }
        });

    }

    public void shareVideoViaIntent(String videoAddress, String filePath) {

        // Scanning the finished file first gives a media content URI, which is then attached as
        // EXTRA_STREAM for the chooser.
        MediaScannerConnection.scanFile(this, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download CitizenChat Now and Enjoy." + "\n" + "http://www.sampleapp.example/");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download CitizenChat Now and Enjoy." + "\n" + "http://www.sampleapp.example/");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_this_video)));

            }
        });
    }

    /**
     * IDs of downloads queued by downloadClick that have not yet completed.
     */
    ArrayList<Long> list = new ArrayList<>();
    boolean isDownloadReceiverRegistered = false;

    @Override
    protected void onDestroy() {
        // Unregisters only if downloadClick registered the receiver, because unregistering a
        // receiver that was never registered throws.
        if (isDownloadReceiverRegistered) {
            unregisterReceiver(onComplete);
            isDownloadReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Background task that downloads each URL in imageUrlArray into the Pictures folder. The
     * shared progress dialog shows before the work starts and is dismissed when it finishes.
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
            String imageUrl = null;
            for (String iUrl : imageUrlArray) {
                imageUrl = iUrl;
                ByteArrayBuffer baf = null;
                Bitmap bitmap = null;
                try {
                    URL url = new URL(imageUrl);
                    // The extension is the text after the last dot, lowercased, so ".../clip.MP4"
                    // gives "mp4". A URL without a dot yields the whole URL lowercased.
                    final String extension = imageUrl.substring(imageUrl.lastIndexOf(".") + 1).toLowerCase();
                    final String gif = "gif";
                    final String video = "mp4";
                    // GIF and MP4 bytes are kept raw, because decoding them as a bitmap would lose
                    // animation or fail. They are read one byte at a time into a buffer that grows
                    // from 50 bytes.
                    if (gif.equals(extension) || video.equals(extension)) {
                        URLConnection ucon = url.openConnection();
                        InputStream is = ucon.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        baf = new ByteArrayBuffer(50);
                        int current = 0;
                        while ((current = bis.read()) != -1) {
                            baf.append((byte) current);

                        }
                    } else {
                        URLConnection ucon = url.openConnection();
                        InputStream is = ucon.getInputStream();
                        // Other formats are decoded straight from the stream into a Bitmap, which
                        // saveImageToExternal writes out as PNG.
                        bitmap = BitmapFactory.decodeStream(is);

                    }
                    // downloadImage opens the URL a second time, and its reads are what publish
                    // progress to the dialog.
                    downloadImage(imageUrl);
                    String randomValue = UUID.randomUUID().toString();
                    saveImageToExternal(randomValue, bitmap, extension, baf);


                } catch (IOException e) {
                    // A failed URL is printed and the loop moves on to the next one.
                    System.out.println(e);
                }
            }

            return null;
        }

        private Bitmap downloadImage(String url) {
            Bitmap bm = null;
            try {
                URL aURL = new URL(url);
                URLConnection conn = aURL.openConnection();
                // The content length is the denominator for the percentage shown in the dialog.
                int sizeofFile = conn.getContentLength();
                byte[] data = new byte[512];
                long total = 0;
                int count;
                InputStream is = new BufferedInputStream(aURL.openStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BufferedOutputStream baf = new BufferedOutputStream(baos);
                while ((count = is.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 does not overflow for large files. Reading
                    // 256 of 1024 bytes gives 25.
                    int progress = (int) ((total * 100) / sizeofFile);
                    publishProgress(progress);
                    baf.write(data, 0, count);
                }
                baf.flush();

                BitmapFactory.Options bfo = new BitmapFactory.Options();
                // A sample size of 1 decodes at full resolution, with no downscaling.
                bfo.inSampleSize = 1;

                byte[] bitmapdata = baos.toByteArray();
                bm = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length, bfo);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bm;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Values from publishProgress drive the horizontal bar, whose maximum is 100.
            mProgressDialog.setProgress(values[0]);

            if (imageUrlArray != null) {
                int currentImageIndex = imageUrlArray.size();
                mProgressDialog.setMessage("Loading " + (currentImageIndex + 1) + "/" + imageUrlArray.size());
            }
        }

        @Override
        protected void onPostExecute(ArrayList imageUrlArray) {
            super.onPostExecute(imageUrlArray);
            mProgressDialog.dismiss();



        }
    }

}
