/*
 * Shows short posts ("moments") either as a two-column staggered grid or as a full-page vertical
 * list that snaps one post at a time, and both are fed from one activity-scoped
 * DailyMomentsViewModel. onCreateView reads the arguments to pick a single load mode, sets the
 * view model's mode flags and starts a fetch. LiveData observers then push each new list into both
 * adapters and switch the spinner, empty message and list visibility by loading status. Scroll
 * listeners page in more data, and a shared timestamp throttles their load-more calls. Adapter
 * callbacks handle likes, wows, shares, downloads, comments, deletes and navigation through
 * ApiService, Retrofit and local file work, while grid and list swap through onGridItemClicked,
 * which the back key and EventBus events also reach.
 */
package com.alranix.citizenchat.fragments;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddDailyMomentActivity;
import com.alranix.citizenchat.activities.BlogDetailsActivity;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.activities.CourseDescriptionActivity;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.MomentDetailsActivity;
import com.alranix.citizenchat.activities.MyPostsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.SuggestedAndCommentsActivity;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.adapters.ImageSliderAdapter;
import com.alranix.citizenchat.adapters.StaggeredGridPostsAdapter;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.CommunitySuccessDialog;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.alerts.MomentCommentsPopup;
import com.alranix.citizenchat.alerts.MomentDescrptionDialog;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.alerts.SavingVideoLoader;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.GridListToggleEvent;
import com.alranix.citizenchat.events.GridTileButtonClickedEvent;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.EndlessGridRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICommentChangeListener;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.DailyMomentsViewModel;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.models.WowModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.TranslateMomentsMessage;
import com.alranix.citizenchat.tiktok.recordingfilter.DuetActivity;
import com.alranix.citizenchat.utils.CenterLayoutManager;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.PlayerViewContainer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import im.ene.toro.exoplayer.Config;
import im.ene.toro.exoplayer.ExoCreator;
import im.ene.toro.exoplayer.MediaSourceBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyMomentsUsersFragment extends Fragment implements StaggeredGridPostsAdapter.GridItemClicked, DailyMomentsUsersAdapter.DailyMomentsItemClickListener, MomentsViewListsDialog.MomentViewClickListener , 
        MomentsLikeListsDialog.MomentLikeClickListener, CitizenOfMonthAlert.CitizenMonthclickListener, MomentMoreOptionsBottomSheet.IMomentMoreOptionsListener  {
    private static ExoCreator exoCreator;
    /**
     * Upper bound for the LRU media cache built in initializeToroCache: 1024 * 1024 * 2 =
     * 2,097,152 bytes. Once the cache grows past it, the least recently used entries are evicted.
     */
    private static long mediaCacheMaxBytes = 1024 * 1024 * 2;

    private FragmentManager fragmentManager;
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    DailyMomentsViewModel dailyMomentsViewModel;
    CustomLoader customLoader;
    ArrayList<String> imageUrlArray = new ArrayList<>();
    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;
    boolean itemAlreadScrolled = false, isFromMomentsProjects = false, isScrollToTopVisible=false;

    /**
     * Full-page list of moments; onCreateView attaches a PagerSnapHelper to it so each fling
     * settles on a single post.
     */
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Two-column staggered grid showing the same momentsList as the full-page list; only one of
     * the two is visible at a time, chosen by isGridVisible.
     */
    @BindView(R.id.grid_recyclerview)
    PlayerViewContainer gridRecyclerview;
    StaggeredGridLayoutManager mGridLayoutManager;
    StaggeredGridPostsAdapter gridPostsAdapter;

    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;

    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.cc_text)
    ImageView ccText;


    /**
     * Anchor view for every snackbar built by displaySnackBarUtil.
     */
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;

    /**
     * Each time initializeRecyclerView runs, setFullListScrollListener and setGridScrollListener
     * rebuild these paging listeners, removing the old instance first so only one listener stays
     * attached per list.
     */
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    private EndlessGridRecyclerViewScrollListener gridScrollListener;

    SnapHelper linearSnapHelper;
    private View view;


    String fileName;
    private long downloadID;
    DownloadManager downloadManager;
    LikeModel likeModel;
    PrefManager prefManager;
    FriendStatusViewModel friendStatusViewModel;
    List<String> hashIdCollections;
    EventBus bus;
    private ProgressDialog mProgressDialog;
    /**
     * Set by createFileName: the local .mp4 target for a re-encoded shared video and the watermark
     * image path in the same folder. execFFmpegBinary, saveVideoForDuet and addWaterMark read
     * these, so createFileName has to run before them.
     */
    public File shareVideoFile, watermarkFile;
    public String shareVideoFilePath;
    String shortURL, UserStoryid;
    /**
     * Set by createFileObject to an .mp4 path inside the share folder of the public Movies
     * directory.
     */
    public File duetVideoFile;
    public String duetVideoFilePath;
    /**
     * Folder chosen by createFileForDuet; downloadVideo builds the path it scans and forwards to
     * DuetActivity from this folder.
     */
    File rootPath = null;
    boolean fromhashtag;
    /**
     * Static, and also stored in MyApplication by initializeToroCache;
     * checkPermissionsAndInitializeToro only builds it when MyApplication holds none yet.
     */
    public static Config toroConfig;
    String hashName, searchHash,postID;
    /**
     * Progress dialog shared by downloadVideo and addWaterMark; its message is rewritten with a
     * percentage or processing text while their work runs.
     */
    private ProgressDialog downloadProgress;

    MomentsViewListsDialog viewlistdialog;
    MomentsLikeListsDialog likelistdialog;
    Bundle bundle;
    boolean frommyposts, frommypost;
    ShareModel shareModel;
    SnackBarUtil snackBarUtil;
    /**
     * Index and moment captured by moreOptionsClicked. The bottom-sheet callbacks (hide, report,
     * follow request, and the fallback in onSendRequestClicked) act on these, so they always refer
     * to the last post whose options sheet was opened.
     */
    int moreOptionsIndex;
    DailyMoment moreOptionsMoment;
    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    DailyMoment selectedMoment;
    SavingVideoLoader savingVideoLoader;
    /**
     * Video length passed with the last share click; it starts at 30 and shareClick overwrites it.
     */
    public int videoDuration=30;
    /**
     * isGridVisible decides grid versus full-page list wherever the lists are shown. onCreateView
     * clears it for a single post or a story, and onGridItemClicked flips it. isCCLogoVisible is
     * cleared in hashtag mode, so the logo image stays hidden over the grid there.
     */
    boolean isGridVisible=true, isCCLogoVisible = true;
    /**
     * Snapshot of the latest list emitted by the view model. The list observer replaces it with a
     * new copy on each emission, and back handling and onSwapGridClicked index into it.
     */
    ArrayList<DailyMoment> momentsList=new ArrayList<>();
    /**
     * Index of the post last settled on in the full-page list, or last opened from the grid. It
     * restores the scroll position after a network refresh and serves as the index for
     * GridTileButtonClickedEvent.
     */
    int currentPostPosition=0;
    /**
     * backClickGap holds the time of the last list-to-grid switch, so a back press in grid mode
     * within 500 ms of it is ignored. lastApiCall is the time of the last accepted load-more, and
     * both scroll listeners drop calls less than 300 ms after it: after a call at 1,000 ms, one at
     * 1,200 ms is dropped and one at 1,350 ms runs.
     */
    long backClickGap=0, lastApiCall = System.currentTimeMillis();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in the view field so handleBackPress attaches its key listener to this same root.
        view = inflater.inflate(R.layout.fragment_daily_moments_users, container, false);
        fragmentManager = (getActivity()).getSupportFragmentManager();
        // prefManager has to be set before applyLanguage, which reads the selected language from
        // it.
        prefManager = PrefManager.getInstance();
        Bundle bundle = getArguments();

        applyLanguage();
        // Binding has to happen before any @BindView field is used; the snap helper attached below
        // and every observer rely on these fields being non-null.
        ButterKnife.bind(this, view);

        // Hashtag arguments: hashName carries the hash key and Tagname the display name, matching
        // the extras onHashTagClicked writes. A postID asks for one post, so the full-page list is
        // used instead of the grid and a stub moment holding only that story ID becomes
        // selectedMoment, which scrollToSelectedMoment looks up later.
        if (bundle != null) {
            if(bundle.containsKey("isfromhashtag")){
                fromhashtag = bundle.getBoolean("isfromhashtag");
                searchHash = bundle.getString("hashName");
                hashName = bundle.getString("Tagname");
                postID = bundle.getString("postID");
                if(postID!=null) {
                    isGridVisible=false;
                    selectedMoment =new DailyMoment();
                    selectedMoment.setStoryID(postID);
                }
                isCCLogoVisible =false;
            }
        }

        // Dialogs are created once here and reused. The saving loader cannot be cancelled by the
        // user, so only the editor callbacks dismiss it.
        downloadProgress = new ProgressDialog(getActivity());
        downloadProgress.setMessage("Saving Video...");
        savingVideoLoader =new SavingVideoLoader(getActivity());
        savingVideoLoader.setCancelable(false);

        // Scoped to the activity, so this DailyMomentsViewModel instance is shared with anything
        // else in that activity that asks for it. init and then resetData run before any load
        // method touches it.
        dailyMomentsViewModel = ViewModelProviders.of(getActivity()).get(DailyMomentsViewModel.class);
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(getActivity());
        linearSnapHelper = new PagerSnapHelper();
        linearSnapHelper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);


        dailyMomentsViewModel.init();
        dailyMomentsViewModel.resetData();
        dailyMomentsUsersAdapter = new DailyMomentsUsersAdapter(getActivity(), this, false);
        gridPostsAdapter = new StaggeredGridPostsAdapter(getActivity(), this, false);
        bus = EventBus.getDefault();
        // Guarded because EventBus rejects registering the same subscriber twice; onDestroyView
        // unregisters it.
        if(!bus.isRegistered(this)) {
            bus.register(this);
        }

        // Load modes are checked in this order and only the first match runs: my posts, top posts,
        // selfie, video, connections, one user, hashtag, story details. A bundle with none of
        // these keys, or no bundle at all, loads video moments. isFromMomentsProjects is
        // independent of the chain and only sets a flag on the view model.
        if (bundle != null) {
            if (bundle.containsKey("isFromMomentsProjects")) {
                isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");
                dailyMomentsViewModel.setFromMomentsProjects(true);
            }
            if (bundle.containsKey("isfrommypost")) {
                loadMyMoments();
            } else if(bundle.containsKey("isfromtopposts")){
                loadTopMoments();
            }else if(bundle.containsKey("isfromselfie")){
                loadselfieMoments();
            }
            else if(bundle.containsKey("isfromvideo")){
                loadvideoMoments();
            }
            else if (bundle.containsKey("loadMyConnectionMoments") && bundle.getBoolean("loadMyConnectionMoments")) {
                loadCCMyConnectionsMoments();
            } else if (bundle.containsKey("loadUserMoments") && bundle.getBoolean("loadUserMoments")) {
                loadCCMomentsOfUser(bundle.getString("userID"));
            } else if (fromhashtag) {
                loadHashMoments();
            } else if(bundle.containsKey("isFromStoryDetails")){
                // Story-details mode shows one story in the full-page list with paging off;
                // noUsersResponse treats an empty result in this mode as a deleted story.
                dailyMomentsViewModel.setStoryID(bundle.getString("storyID"));
                isGridVisible = false;
                loadSingleStory();
            }
            else {
                loadvideoMoments();
            }
        } else {
            loadvideoMoments();
        }

        // Scoped to the fragment, unlike DailyMomentsViewModel, so friend-request state is not
        // shared with the rest of the activity.
        friendStatusViewModel = ViewModelProviders.of(DailyMomentsUsersFragment.this).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();


        // Runs on every list emission. On page 1 the recycler views are rebuilt only when the size
        // differs from the previous snapshot, so the size check has to come before momentsList is
        // replaced further down. Both adapters then receive the same new copy.
        dailyMomentsViewModel.getUsersList().observe(DailyMomentsUsersFragment.this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> dailyMoments) {
                if (dailyMomentsViewModel.getPaginationNumber() == 1) {
                    Log.e("POSTS","OLD:"+momentsList.size()+" :: CURRENT:"+dailyMoments.size());
                    if (momentsList.size() != dailyMoments.size()){
                        initializeRecyclerView();
                    }
                }

                if(dailyMomentsUsersAdapter!=null) {
                    // A new ArrayList is made on each emission, so the adapters get a list object
                    // separate from the LiveData value and from the previous submission.
                    momentsList = new ArrayList<>(dailyMoments);
                    gridPostsAdapter.submitList(momentsList);
                    dailyMomentsUsersAdapter.submitList(momentsList);
                }

                // Once page 1 arrives, a pending selectedMoment takes priority over restoring
                // currentPostPosition. The restore only runs for network responses and is posted
                // 50 ms later, so the adapter already holds the submitted list when the jump
                // happens.
                if (dailyMomentsViewModel.getPaginationNumber() == 1) {
                    if(selectedMoment!=null){
                        scrollToSelectedMoment();
                    }
                    else if(dailyMomentsViewModel.isFromNetworkResponse()){


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("CURRENT_INDEX",""+currentPostPosition);
                                dailyMomentsUsersAdapter.notifyDataSetChanged();
                                dailymomentsPostsUsersRecyclerview.scrollToPosition(currentPostPosition);
                            }
                        },50);
                    }
                }
            }
        });
        // Maps view-model status to screen state. LOADING shows the spinner and hides both lists,
        // LOADED shows the active list, and NODATA shows the empty message or keeps the existing
        // list; any other status changes nothing.
        dailyMomentsViewModel.getLoadingStatus().observe(DailyMomentsUsersFragment.this, new Observer<DailyMomentsViewModel.STATUS>() {
            @Override
            public void onChanged(DailyMomentsViewModel.STATUS status) {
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
                    default:
                        break;
                }
            }
        });


        // Comment-count changes arrive as a partial-update payload on the position stored by
        // setSelectedDailyMoment, which commentsClicked sets before opening comments.
        dailyMomentsViewModel.getCommentCountUpdated().observe(DailyMomentsUsersFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if(dailyMomentsUsersAdapter!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentCount", data);
                    dailyMomentsUsersAdapter.notifyItemChanged(dailyMomentsViewModel.getSelectedPosition(),bundle);
                }
            }
        });

        // Non-empty server messages from friend requests are shown as a snackbar; null or empty
        // ones are skipped.
        friendStatusViewModel.getFriendStatusResponse().observe(DailyMomentsUsersFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(s!=null && s.length()>0){
                    displaySnackBarUtil(s);
                }
            }
        });

        // A friend-status change is written into the selected moment and that row is redrawn with
        // a SENT payload. The position comes from setSelectedDailyMoment, which
        // onSendRequestClicked calls before the request goes out.
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(DailyMomentsUsersFragment.this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus status) {
                dailyMomentsViewModel.setFriendStatus(status);
                Bundle bundle=new Bundle();
                bundle.putString("friend_status","SENT");
                dailyMomentsUsersAdapter.notifyItemChanged(dailyMomentsViewModel.getSelectedPosition(),bundle);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onSwipeToRefresh();
            }
        });

        // Attached after all setup, so the key listener only ever sees bound views and created
        // adapters.
        handleBackPress(view);
        return view;
    }


    /**
     * Story-details mode reloads its single story. Every other mode refetches through
     * fetchDailyMomentsList, including modes first loaded by another fetch method.
     */
    public void onSwipeToRefresh(){
        // resetData is called before the refetch, in the same order every load method uses.
        empty_msg.setVisibility(View.GONE);
        dailyMomentsViewModel.resetData();
        if (dailyMomentsViewModel.isFromStoryDetails()){
            dailyMomentsViewModel.getSingleStoryData();
        }else {
            dailyMomentsViewModel.fetchDailyMomentsList();
        }
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for storage and audio permissions and, only when all three are granted, builds the
     * player cache config. The MyApplication null check keeps a second SimpleCache from being
     * opened over the same folder, which ExoPlayer refuses while the first is in use. If any
     * permission is denied, nothing happens.
     */
    public void checkPermissionsAndInitializeToro() {
        Dexter.withActivity(getActivity())
                .withPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (MyApplication.getToroConfig() == null) {
                                initializeToroCache();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system prompt appear instead of stopping
                        // at the rationale step.
                        token.continuePermissionRequest();

                    }
                })
                .check();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the player configuration: an LRU disk cache in the app cache folder capped at
     * mediaCacheMaxBytes, default media sources and custom buffering. The result is stored both in
     * the static toroConfig and in MyApplication.
     */
    public void initializeToroCache() {

        SimpleCache cache = new SimpleCache(
                new File(getActivity().getCacheDir().getAbsolutePath() + "/media_cache"),
                new LeastRecentlyUsedCacheEvictor(mediaCacheMaxBytes) //2 mb
        );

        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // The arguments are min buffer, max buffer, buffer before playback starts and buffer after
        // a rebuffer, in milliseconds: 50 s, 50 s, 2.5 s and 5 s. With min equal to max, loading
        // continues whenever less than 50 s is buffered.
        builder.setBufferDurationsMs(50000, 50000, 2500, 5000);
        DefaultLoadControl loadControl = builder.createDefaultLoadControl();

        toroConfig = new Config.Builder()
                .setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
                .setCache(cache)
                .setLoadControl(loadControl)
                .build();
        MyApplication.setToroConfig(toroConfig);
    }



    /**
     * Builds a fresh SnackBarUtil for every message, anchored on companyprofile_views_layout.
     */
    private void displaySnackBarUtil (String message){
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The visible list and the adapter's full-page flag are derived from isGridVisible on
        // every resume, so both match it after the user returns from another screen.
        if(isGridVisible) {
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            gridRecyclerview.setVisibility(View.VISIBLE);
            if (dailyMomentsUsersAdapter != null) {
                dailyMomentsUsersAdapter.setFullPage(false);
            }
        } else {
            dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
            gridRecyclerview.setVisibility(View.GONE);
            if (dailyMomentsUsersAdapter != null) {
                dailyMomentsUsersAdapter.setFullPage(true);
            }
        }

    }


    @Override
    public void onDestroyView() {
        // EventBus and the download receiver are both released here. The receiver flag is cleared
        // so that the next download after a recreated view registers it again.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        if (isDownloadReceiverRegistered) {
            getActivity().unregisterReceiver(onComplete);
            isDownloadReceiverRegistered = false;
        }
        super.onDestroyView();
    }


    /**
     * Used for LOADING status. Only the centre spinner stays visible; both lists, the empty
     * message and the scroll-to-top button are hidden.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
        gridRecyclerview.setVisibility(View.GONE);
    }


    public void onSuccessResponse() {
        if(frommyposts){
            spinKitView.setVisibility(View.GONE);
        }
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();

        // Shows whichever list isGridVisible selects. The logo appears only over the grid and only
        // when isCCLogoVisible is set, which hashtag mode clears.
        if(isGridVisible){
            gridRecyclerview.setVisibility(View.VISIBLE);
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            if(isCCLogoVisible)
                ccText.setVisibility(View.VISIBLE);
            else
                ccText.setVisibility(View.GONE);
        } else {
            gridRecyclerview.setVisibility(View.GONE);
            ccText.setVisibility(View.GONE);
            dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
        }

        // Ends both refresh indicators: the pull-to-refresh spinner and the footer bar that
        // load-more shows.
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }


    public void noUsersResponse() {
        // In story-details mode an empty result means the story is gone, so the user is sent to
        // NavigationActivity and this activity is finished.
        if (dailyMomentsViewModel.isFromStoryDetails()){
            Toast.makeText(getActivity(), getString(R.string.moment_might_have_deleted), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), NavigationActivity.class));
            getActivity().finish();
        }else {
            scrollTopBtn.setVisibility(View.GONE);
            // NODATA after earlier pages only ends the load-more footer and keeps the list. With
            // nothing loaded at all, the spinner stops and the view model's error message takes
            // the place of the full-page list.
            if (dailyMomentsViewModel.getUsersList().getValue() != null && dailyMomentsViewModel.getUsersList().getValue().size() > 0) {
                empty_msg.setVisibility(View.GONE);
                if (progressBar != null){
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                if (spinKitView.getVisibility() == View.VISIBLE) {
                    spinKitView.setVisibility(View.GONE);
                    spinKitView.clearAnimation();
                }
                empty_msg.setVisibility(View.VISIBLE);
                empty_msg.setText(dailyMomentsViewModel.getErrorMessage());
                dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Turns on connection mode with paging and clears the my-post, hashtag, top, selfie, video and
     * single-user flags before fetching, so no earlier mode carries into the request.
     */
    public void loadCCMyConnectionsMoments() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }

        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromselfiePost(false);
        dailyMomentsViewModel.setIsfromVideoPost(false);

        dailyMomentsViewModel.setLoadMomentsOfUser(false);
        dailyMomentsViewModel.setLoadConnectionMoments(true);

        dailyMomentsViewModel.fetchDailyMomentsList();
    }

    /**
     * Single-user mode clears the other mode flags. setOtherUserID runs before
     * fetchDailyMomentsList so the request reads this user's ID.
     */
    public void loadCCMomentsOfUser(String userID) {
        dailyMomentsViewModel.resetData();
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadConnectionMoments(false);
        dailyMomentsViewModel.setIsfromselfiePost(false);
        dailyMomentsViewModel.setIsfromVideoPost(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(true);
        dailyMomentsViewModel.setOtherUserID(userID);

        dailyMomentsViewModel.fetchDailyMomentsList();
    }

    /**
     * Selects the signed-in user's own posts with paging on and every other listed mode flag
     * cleared, then fetches through fetchDailyMomentsList.
     */
    public void loadMyMoments() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(true);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(false);
        dailyMomentsViewModel.setLoadConnectionMoments(false);
        dailyMomentsViewModel.setIsfromselfiePost(false);
        dailyMomentsViewModel.setIsfromVideoPost(false);
        dailyMomentsViewModel.fetchDailyMomentsList();
    }


    /**
     * Top posts are fetched through fetchTopPostslist rather than the general list fetch, after
     * every other mode flag is cleared.
     */
    public void loadTopMoments() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsFromTopPosts(true);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(false);
        dailyMomentsViewModel.setIsfromselfiePost(false);
        dailyMomentsViewModel.setIsfromVideoPost(false);

        dailyMomentsViewModel.setLoadConnectionMoments(false);
        dailyMomentsViewModel.fetchTopPostslist();
    }



    /**
     * Default mode when no argument selects another. It sets the video flag, clears the selfie
     * flag and calls fetchselfielist, the same fetch loadselfieMoments uses; the two methods
     * differ only in which of these flags is true.
     */
    public void loadvideoMoments() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(false);

        dailyMomentsViewModel.setLoadConnectionMoments(false);
        dailyMomentsViewModel.setIsfromVideoPost(true);
        dailyMomentsViewModel.setIsfromselfiePost(false);

        dailyMomentsViewModel.fetchselfielist();
    }
    /**
     * Mirror of loadvideoMoments with selfie on and video off.
     */
    public void loadselfieMoments() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.notifyDataSetChanged();
        }
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(false);

        dailyMomentsViewModel.setLoadConnectionMoments(false);
        dailyMomentsViewModel.setIsfromselfiePost(true);
        dailyMomentsViewModel.setIsfromVideoPost(false);

        dailyMomentsViewModel.fetchselfielist();
    }

    /**
     * Unlike the mode loaders above, it does not notify the adapter and leaves the video flag as
     * it was, then fetches through fetchDailyMomentsList.
     */
    public void loadAll() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(false);

        dailyMomentsViewModel.setLoadConnectionMoments(false);
        dailyMomentsViewModel.setIsfromselfiePost(false);

        dailyMomentsViewModel.fetchDailyMomentsList();
    }

    /**
     * Clears the listed flags but touches neither the selfie nor the video flag, so both keep
     * whatever an earlier loader set.
     */
    public void loadAllVideo() {
        momentsList.clear();
        dailyMomentsViewModel.resetData();
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsFromTopPosts(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setLoadMomentsOfUser(false);
        dailyMomentsViewModel.setLoadConnectionMoments(false);

        dailyMomentsViewModel.fetchDailyMomentsList();
    }


    /**
     * Uses searchHash and hashName, read from the arguments in onCreateView. The top, selfie,
     * video and single-user flags are left as they were.
     */
    public void loadHashMoments() {
        dailyMomentsViewModel.resetData();
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsfromhashtag(true);
        dailyMomentsViewModel.setHashKey(searchHash);
        dailyMomentsViewModel.setHashName(hashName);
        dailyMomentsViewModel.setLoadConnectionMoments(false);

        dailyMomentsViewModel.fetchDailyMomentsList();
    }

    /**
     * Only the display name is replaced; the hash key that loadHashMoments set earlier stays on
     * the view model.
     */
    public void searchHashMoments(String hashName) {
        dailyMomentsViewModel.resetData();
        dailyMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsfromhashtag(true);
        dailyMomentsViewModel.setHashName(hashName);
        dailyMomentsViewModel.setLoadConnectionMoments(false);

        dailyMomentsViewModel.fetchDailyMomentsList();
    }

    /**
     * Paging is off because one story is expected, and onSwipeToRefresh checks the story-details
     * flag set here to reload with getSingleStoryData. onCreateView stores the story ID on the
     * view model before calling this.
     */
    public void loadSingleStory(){
        dailyMomentsViewModel.resetData();
        dailyMomentsViewModel.setPaginationAvailable(false);
        dailyMomentsViewModel.setIsFromMyPost(false);
        dailyMomentsViewModel.setIsfromhashtag(false);
        dailyMomentsViewModel.setFromStoryDetails(true);
        dailyMomentsViewModel.setHashKey(searchHash);
        dailyMomentsViewModel.setHashName(hashName);
        dailyMomentsViewModel.setLoadConnectionMoments(false);

        dailyMomentsViewModel.getSingleStoryData();
    }

    /**
     * Rebuilds both lists with new layout managers, adapters and paging listeners; the list
     * observer calls it on page 1 when the item count changes. The adapter's full-page flag is
     * only switched on when the list view is the active one.
     */
    public void initializeRecyclerView() {
        if(!isGridVisible)
            dailyMomentsUsersAdapter.setFullPage(true);

        mLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(mLayoutManager);
        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(dailyMomentsUsersAdapter);
        setFullListScrollListener();

        // Two columns. Moving items between spans lets the staggered grid fill the gaps left when
        // item heights differ.
        mGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        mGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        gridRecyclerview.setLayoutManager(mGridLayoutManager);
        gridRecyclerview.setItemAnimator(new DefaultItemAnimator());
        gridRecyclerview.setAdapter(gridPostsAdapter);
        setGridScrollListener();

        if(isGridVisible) {
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            gridRecyclerview.setVisibility(View.VISIBLE);
        } else {
            dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
            gridRecyclerview.setVisibility(View.GONE);
        }

    }

    public void setFullListScrollListener(){
        if (scrollListener != null) {
            dailymomentsPostsUsersRecyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Throttle shared with the grid listener through lastApiCall: a call within 300 ms
                // of the last accepted one is dropped.
                if((System.currentTimeMillis()-lastApiCall)<300)
                    return;

                lastApiCall = System.currentTimeMillis();
                // The footer spinner only shows while the view model still reports more pages, but
                // the fetch is posted 500 ms later either way.
                if (dailyMomentsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dailyMomentsViewModel.fetchNextPageFullPosts();
                    }
                }, 500);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the settled post sits on a page boundary, the full-page data for that
                // position is fetched. With 10 items per page, positions 0, 10 and 20 trigger it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    currentPostPosition = getCurrentItem();
                    if (currentPostPosition%dailyMomentsViewModel.getItemsPerPage() == 0){

                        dailyMomentsViewModel.fetchFullPageAllPostList(currentPostPosition);
                    }
                }
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling toward the top, or no vertical movement, hides the scroll-to-top
                // button.
                if (dy <= 0) {
                    scrollTopBtn.setVisibility(View.GONE);
                }
            }
        };
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);
    }

    public void setGridScrollListener(){
        if (gridScrollListener != null) {
            gridRecyclerview.removeOnScrollListener(gridScrollListener);
        }
        gridScrollListener = new EndlessGridRecyclerViewScrollListener(mGridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Same 300 ms throttle as the full-page listener; the grid calls fetchNextPage
                // after 100 ms instead of fetchNextPageFullPosts after 500 ms.
                if((System.currentTimeMillis()-lastApiCall)<300)
                    return;

                lastApiCall = System.currentTimeMillis();
                if (dailyMomentsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dailyMomentsViewModel.fetchNextPage();
                    }
                }, 100);
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {
            }
        };
        gridRecyclerview.addOnScrollListener(gridScrollListener);
    }

    /**
     * First visible adapter position of the full-page list, which under a pager snap is the post
     * on screen. RecyclerView reports -1 (NO_POSITION) when nothing is laid out.
     */
    private int getCurrentItem() {
        return ((LinearLayoutManager) dailymomentsPostsUsersRecyclerview.getLayoutManager())
                .findFirstVisibleItemPosition();
    }


    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        // The list animates back to the first post while the button is hidden straight away.
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCitizenClick(int index, DailyMoment citizen) {

    }
    @Override
    public void likeClick(int index, DailyMoment citizen) {

        // A like is sent at most once per post. Own posts only record UserStoryid and send
        // nothing, posts already liked return early, and the rest send a like. The null check on
        // the stored user ID means a signed-out user never takes the owner branch.
        if(prefManager.getUserid()!=null && citizen.getUserID().equals(prefManager.getUserid())){
            UserStoryid=citizen.getStoryID();
        } else if(citizen.isStoryLikeStatus()) {
            return;
        }else {

            if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                isScrollToTopVisible = true;
            } else {
                isScrollToTopVisible = false;
            }

            likeModel = new LikeModel();
            likeModel.setUser_Name(prefManager.getName());
            likeModel.setUserID(prefManager.getUserid());
            likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
            likeModel.setStoryID(citizen.getStoryID());
            likeModel.setTypeof_user(prefManager.getUserType());
            likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
            likeModel.setLike("YES");
            try {
                JSONObject jsonobject1 = new JSONObject(new Gson().toJson(likeModel));
                System.out.println(jsonobject1);
                ApiService.getInstance().addMomentUsersCardLike(jsonobject1, new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The view model is updated before the row is redrawn. The payload carries
                        // the count read from citizen plus one, so a post showing 7 likes gets 8.
                        dailyMomentsViewModel.updatedLikedStatus(index, citizen);
                        Bundle bundle = new Bundle();
                        bundle.putInt("likesCount", (citizen.getLikeCount() + 1));
                        dailyMomentsUsersAdapter.notifyItemChanged(index,bundle);

                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // The activity may be gone when the reply arrives, and the toast is
                        // skipped then.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void wowClicked(int index, DailyMoment citizen) {
        // Same gating as likeClick: own posts only record the story ID, posts already wowed
        // return, and the rest send a wow.
        if (prefManager.getUserid() != null && citizen.getUserID().equals(prefManager.getUserid())) {
            UserStoryid = citizen.getStoryID();
        } else if (citizen.isStoryWowStatus()) {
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
            try {
                JSONObject jsonobject1 = new JSONObject(new Gson().toJson(wowModel));
                System.out.println(jsonobject1);
                ApiService.getInstance().addMomentUsersCardWow(jsonobject1, new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Unlike the like payload, the wow count is sent as citizen reports it
                        // after updatedWowStatus, with nothing added here.
                        dailyMomentsViewModel.updatedWowStatus(index, citizen);
                        Bundle bundle = new Bundle();
                        bundle.putInt("wowCount", citizen.getWowCount());
                        dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);

                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Toast wowToast = Toast.makeText(getActivity(),exception.getMessage(), Toast.LENGTH_SHORT);
                        // The toast sits bottom-centre, with 30 dp x and y offsets converted to
                        // pixels.
                        wowToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, (int)DimensionsUtil.dpToPx(30),(int)DimensionsUtil.dpToPx(30));
                        wowToast.show();
                    }
                }, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void shareClick(int index, DailyMoment citizen, int videoDuration) {
        // Signed-in users get a storage-permission prompt, and the share starts only once
        // WRITE_EXTERNAL_STORAGE is granted; a denial does nothing. Signed-out users are sent to
        // login.
        if(prefManager.getUserLoggedIn()){
            this.videoDuration = videoDuration;
            Dexter.withActivity(getActivity()).withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // A fixed site link is passed as the text that non-video posts share.
                            sharePostApiCall(citizen,index,"www.appsite.example");
                            String link = "https://profilelinks.example/?id="+prefManager.getUserid()+"&type="+"DailyMoments"+
                                    "&storyID="+citizen.getStoryID();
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
     * Starts the local share first, then records the share on the server through the same endpoint
     * likes use, marked share = YES. Only a successful reply raises the share count; on failure
     * the count is left as it was.
     */
    public void sharePostApiCall(DailyMoment citizen, int index, String shortLink){
        // The literal comes first, so a null story type falls to the text branch instead of
        // throwing.
        if ("VIDEO".equals(citizen.getStoryType())) {
            shareVideo(citizen.getCfVideoUrl(), citizen.getStoryID());
        } else {
            shareProfileImage(shortLink.toString());
        }
        likeModel = new LikeModel();
        likeModel.setUser_Name(prefManager.getName());
        likeModel.setUserID(prefManager.getUserid());
        likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
        likeModel.setStoryID(citizen.getStoryID());
        likeModel.setProfileThumbnail(prefManager.getProfileThumbnail());
        likeModel.setShare("YES");
        try {
            JSONObject jsonobject1 = new JSONObject(new Gson().toJson(likeModel));
            System.out.println(jsonobject1);
            ApiService.getInstance().addMomentUsersCardLike(jsonobject1, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    dailyMomentsViewModel.increaseShareCount(index, citizen);
                }

                @Override
                public void onFailure(Exception exception) {
                }
            },false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * createFileName runs first because it sets shareVideoFilePath, which execFFmpegBinary writes
     * to. The story ID becomes the file name, so story abc is saved as abc.mp4 in the share
     * folder.
     */
    public void shareVideo(String url, String recorded_Id) {
        createFileName(recorded_Id);
        StringBuilder cmd = new StringBuilder();
        cmd.append("-i ").append(url).append(" ").append("-codec copy ").append(shareVideoFilePath);

        execFFmpegBinary(url);
    }

    /**
     * Points rootPath at a duet folder under the public Movies directory, creating it when
     * missing. A failed mkdirs is only logged, and rootPath is set all the same.
     */
    public void createFileForDuet() {
        try {
            //directory Folder name
            File cacheDir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_MOVIES), "CC_Duet");

            if (!cacheDir.exists()) {
                if (cacheDir.mkdirs()) {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + cacheDir.getAbsolutePath());

                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + cacheDir.getAbsolutePath());
                }
            }
            rootPath = cacheDir;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same share folder as createFileName, but fills duetVideoFile and duetVideoFilePath instead.
     * The argument becomes the file stem, so 42 gives 42.mp4.
     */
    public void createFileObject(String shortdiff) {
        try {
            File cacheDir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_MOVIES), "CC_Share");

            // Create a media file name
            String timeStamp = shortdiff + ".mp4";
            if (!cacheDir.exists()) {
                if (cacheDir.mkdirs()) {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + cacheDir.getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + cacheDir.getAbsolutePath());
                }
            }

            File videoPath = new File(cacheDir + File.separator + timeStamp);
            duetVideoFile = videoPath;
            duetVideoFilePath = cacheDir + File.separator + timeStamp;

            Log.e("FILE_PATH", duetVideoFile.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the three share fields together: the .mp4 target, its path string, and the watermark
     * image path in the same folder.
     */
    public void createFileName(String shortdiff) {
        try {
             File cacheDir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                     android.os.Environment.DIRECTORY_MOVIES), "CC_Share");

            // Create a media file name
            String timeStamp = shortdiff + ".mp4";
            if (!cacheDir.exists()) {
                if (cacheDir.mkdirs()) {
                    Log.e("VIDEO_RECORDER", " Files directory created successfully :" + cacheDir.getAbsolutePath());
                } else {
                    Log.e("VIDEO_RECORDER", " Could not create Files directory :" + cacheDir.getAbsolutePath());
                }
            }
            shareVideoFile = new File(cacheDir + File.separator + timeStamp);
            watermarkFile = new File(cacheDir + File.separator + "cc_mark.png");
            shareVideoFilePath = cacheDir + File.separator + timeStamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-encodes the remote video into shareVideoFilePath at frameRate 30 and bitRate 10, in the
     * editor library's units, and opens the share sheet on success. The loader is shown before the
     * job and dismissed on both outcomes; a failure shows nothing further.
     */
    private void execFFmpegBinary(final String url) {
        savingVideoLoader.show();
        savingVideoLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EpVideo epVideo = new EpVideo(url);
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
            public void onProgress(float v) {
                Log.e("Progress", v + "");
            }
        });
    }


    /**
     * Same re-encode as execFFmpegBinary into shareVideoFilePath, but on success it opens
     * DuetActivity with that local file and the thumbnail. It depends on createFileName having set
     * the path first.
     */
    private void saveVideoForDuet(String storyId, String storyUrl, final String thumbnail) {
        savingVideoLoader.show();
        savingVideoLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EpVideo epVideo = new EpVideo(storyUrl);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(shareVideoFilePath);
        outputOption.frameRate = 30;
        outputOption.bitRate = 10;
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                savingVideoLoader.dismiss();
                Intent intent = new Intent(getActivity(), DuetActivity.class);
                intent.putExtra("prerecordedVideo", shareVideoFilePath);
                intent.putExtra("videoThumbnail", thumbnail);
                startActivity(intent);
            }

            @Override
            public void onFailure() {
                savingVideoLoader.dismiss();
            }

            @Override
            public void onProgress(float v) {
                Log.e("Progress", v + "");
            }
        });
    }

    /**
     * Downloads url into filePath under the name shortdiff with PRDownloader. When done, it asks
     * the media scanner to index the file and opens DuetActivity with it. The scanned and
     * forwarded path is built from rootPath, so filePath is expected to be the folder
     * createFileForDuet chose.
     */
    public void downloadVideo(String url, String filePath, String shortdiff, String thumbnail) {
        downloadProgress.show();
        PRDownloader.download(url, filePath, shortdiff)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        downloadProgress.dismiss();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress progress) {
                        // Percent of bytes received: 512 of 2,048 bytes gives 512 * 100 / 2048 =
                        // 25. Multiplying before dividing stops integer division from turning
                        // every partial value into 0.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        downloadProgress.setMessage("Downloading: " + progressPercent + "%");
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        downloadProgress.dismiss();
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        String eventsPath = (rootPath + File.separator + shortdiff);
                        File MyEvents = new File(eventsPath);
                        Uri contentUri = Uri.fromFile(MyEvents);
                        mediaScanIntent.setData(contentUri);
                        getActivity().sendBroadcast(mediaScanIntent);
                        Intent intent = new Intent(DailyMomentsUsersFragment.this.getActivity(), DuetActivity.class);
                        intent.putExtra("prerecordedVideo", eventsPath);
                        intent.putExtra("videoThumbnail", thumbnail);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        downloadProgress.dismiss();
                    }
                });
    }


    /**
     * Removes the MediaStore image row whose DATA path equals the file's absolute path. Only the
     * first match is deleted, and nothing happens when no row matches.
     */
    public void refreshGallery(File imageFile) {
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{imageFile.getAbsolutePath()};

        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getActivity().getContentResolver();
        Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        cursor.close();
    }

    /**
     * Copies the raw watermark resource into watermarkFile in 1 KB chunks, so watermarkFile has to
     * be set by createFileName beforehand. IO errors are swallowed, and whatever was written by
     * then stays.
     */
    private void copyAssets() {
        InputStream inputStream = getResources().openRawResource(R.raw.watermark);
        OutputStream output = null;
        try {
            output = new FileOutputStream(watermarkFile);

            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = inputStream.read(bytes)) > 0)
                output.write(bytes, 0, read);

            output.close();
            inputStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * Copies the whole source into dst through NIO channels, from position 0 for the source
     * channel's size. Both channels are closed in finally, even when the transfer throws.
     */
    public static void copyFdToFile(FileDescriptor src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Overlays the watermark on the saved share video and shares the result from out.mp4 in the
     * same folder; if the overlay fails, the plain video at shareVideoFilePath is shared instead.
     * The watermark image is copied from resources only when it is missing or empty.
     */
    public void addWaterMark() {
        try {
            EpVideo epVideo = new EpVideo(shareVideoFile.getPath());
            if (!watermarkFile.exists() || watermarkFile.length() <= 0) {
                copyAssets();
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(shareVideoFile.getPath());
            // Dimensions come back as metadata strings and are parsed, and the retriever is
            // released before the edit starts.
            int wediaWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int wediaHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            retriever.release();
            Log.e("DIMENSIONS", "H:" + wediaHeight + " :: W:" + wediaWidth);
            // The overlay offsets are the height minus 50 and the width minus 200, with a 200 by
            // 200 image: a video 1080 wide and 1920 high gives 1870 and 880.
            epVideo.addDraw(new EpDraw(shareVideoFile.getParent() + "/cc_mark.png", wediaHeight - 50, wediaWidth - 200, 200, 200, false));


            String outPath = shareVideoFile.getParent() + "/out.mp4";
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    downloadProgress.dismiss();
                    shareVideoViaIntent("CC Video", outPath);
                }

                @Override
                public void onFailure() {
                    Log.e("WATERMARK", "onFailure");
                    downloadProgress.dismiss();
                    shareVideoViaIntent("CC Video", shareVideoFilePath);
                }

                @Override
                public void onProgress(float progress) {
                    Log.e("WATERMARK", "onProgress: " + (int) (progress * 100));
                    downloadProgress.setMessage("Processing...");
                }
            });
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, reaches the caller unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    public void shareVideoViaIntent(String message, String shareVideoFilepath) {
        // The file is scanned first so the media store gives it a content Uri. The send intent is
        // built inside the scan callback because the Uri is only known there.
        MediaScannerConnection.scanFile(getActivity(), new String[]{shareVideoFilepath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download CitizenChat Now and Enjoy." + "\n" + "http://www.appsite.example/");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download CitizenChat Now and Enjoy." + "\n" + "http://www.appsite.example/");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                getActivity().startActivity(Intent.createChooser(shareIntent, getString(R.string.share_this_video)));
            }
        });
    }

    @Override
    public void deleteClick(int index, DailyMoment citizen) {
        // Only the owner can delete. The request URL carries userID and storyID as query
        // parameters, added through Uri.Builder so they are encoded.
        if(citizen.getUserID().equals(prefManager.getUserid())) {
            Uri uri_login = Uri.parse("https://api.backend.example/api/cc-user/deletestory").buildUpon().build();
            Uri.Builder builder = uri_login.buildUpon();
            builder.appendQueryParameter("userID", citizen.getUserID());
            builder.appendQueryParameter("storyID", citizen.getStoryID());
            String urladdress = builder.toString();
            ApiService.getInstance().deletemomentUserCard(urladdress, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {

                        // equals(true) compares against a boxed Boolean, so only a JSON boolean
                        // true passes. A string "true" leaves the post in place, and a missing key
                        // makes get throw the JSONException caught below.
                        if (response.get("success").equals(true)) {
                            dailyMomentsViewModel.deletePost(index);
                            // The view model drops the item first, then the row at that index is
                            // redrawn.
                            dailyMomentsUsersAdapter.notifyItemChanged(index);
                            Toast.makeText(getActivity(), getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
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
            Toast.makeText(getActivity(), "You can't delete", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void imageClick(int index, DailyMoment citizen) {
        String viewUrl = citizen.getStoryUrl();
    }

    public void setSelectedMoment(DailyMoment selectedMoment) {
        // The stored moment is used by scrollToSelectedMoment on the next page-1 list emission.
        this.selectedMoment = selectedMoment;
    }

    public void scrollToSelectedMoment() {

        if(selectedMoment==null){
            return;
        }
        // getMomentPosition returns -1 when the moment is not in the loaded list. When it is
        // found, the scroll is posted 500 ms later and selectedMoment is cleared only then. When
        // it is not found, the story opens in MomentDetailsActivity and selectedMoment stays set.
        int index = dailyMomentsViewModel.getMomentPosition(selectedMoment);
        Log.e("SELECTED_INDEX",""+index);
        if (index !=-1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index);
                    selectedMoment = null;
                }
            },500);
        }else {
            Intent intent = new Intent(getActivity(), MomentDetailsActivity.class);
            intent.putExtra("storyID",selectedMoment.getStoryID());
            startActivity(intent);

        }
    }

    @Override
    public void downloadClick(int index, DailyMoment citizen) {
        // Signed-in users download every media URL of the post: video and audio posts use the
        // video URLs, and all others use the image URLs. The download count is reported to the
        // server whether or not storage permission was granted.
        if(prefManager.getUserLoggedIn()){
            dailyMomentsViewModel.setSelectedDailyMoment(index, citizen);

            if ("VIDEO".equals(citizen.getStoryType())||"AUDIO".equals(citizen.getStoryType())) {
                imageUrlArray = citizen.getStoryVideoUrl();
            } else {
                imageUrlArray = citizen.getStoryImageUrl();
            }

            // This only checks the permission and never requests it, so without an earlier grant
            // the user just sees a toast.
            int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionCheck==PackageManager.PERMISSION_GRANTED){
                for (int i=0; i<imageUrlArray.size(); i++) {
                    Uri uri= Uri.parse(imageUrlArray.get(i));
                    DownloadManager.Request request=new DownloadManager.Request(uri);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.setAllowedOverRoaming(false);
                    String guidStr= UUID.randomUUID().toString();
                    request.setTitle("CitizenChat Files Downloading "+guidStr);
                    request.setDescription("Downloading "+guidStr);
                    request.setVisibleInDownloadsUi(true);
                    // The second destination call replaces the first, so the file lands in a
                    // subfolder of Downloads under the URL's last segment; a URL ending in
                    // /clip.mp4 is saved as clip.mp4.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,uri.getLastPathSegment());
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"CitizenChat/"+uri.getLastPathSegment());
                    // Each enqueued ID is kept in list so onComplete can tell when the whole batch
                    // has finished. The receiver is registered once and released in onDestroyView.
                    downloadID=downloadManager.enqueue(request);
                    list.add(downloadID);
                    if (!isDownloadReceiverRegistered) {
                        getActivity().registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        isDownloadReceiverRegistered = true;
                    }
                }
            }else{
                Toast.makeText(getContext(),"No Permission",Toast.LENGTH_SHORT).show();
            }
            updateDownloadCount(index, citizen);
        } else {
            redirectTologinPage();
        }
    }

    BroadcastReceiver onComplete=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // -1 is the fallback when the broadcast carries no ID, and it matches nothing in list.
            long referenceId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);

            // The primitive long is boxed to Long, so ArrayList.remove(Object) runs and removes by
            // value, not by index. With IDs 5 and 6 queued, finishing 5 leaves [6], and finishing
            // 6 empties the list and shows the toast.
            list.remove(referenceId);
            if(list.isEmpty()){
                Toast.makeText(getActivity(),getString(R.string.downloadgallery),Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * IDs of downloads started by downloadClick that have not yet been reported complete.
     */
    ArrayList<Long> list=new ArrayList<>();
    boolean isDownloadReceiverRegistered = false;

    /**
     * save image to external storage directory
     */
    public void saveImageToExternal(String imgName, Bitmap bm, String fileExtension, ByteArrayBuffer baf) throws IOException {
        // Writes into the public Pictures folder, creating it if needed. The file name is imgName
        // plus the extension, e.g. a random UUID followed by .gif.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        file.mkdirs();
        file = new File(file, imgName + "." + fileExtension);
        // Create Output Streams to our Destination
        FileOutputStream fileOutS = new FileOutputStream(file);
        try {
            // A null bitmap means raw bytes were collected (gif or mp4 in myAsyncTask), and they
            // are written unchanged. Otherwise the bitmap is encoded as PNG, which is lossless, so
            // the quality value of 100 has no effect.
            if (bm == null) {
                fileOutS.write(baf.toByteArray());
            } else {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutS);
            }
            //Flush the FileOutPutStream
            fileOutS.flush();

            //Close the Stream.
            fileOutS.close();

            // Scanning makes the saved file appear in gallery apps; the callback only logs the
            // path and Uri.
            MediaScannerConnection.scanFile(getContext(),
                    new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

        } catch (Exception e) {
            // Any failure in the block, including the scan call, is rethrown as a new IOException.
            throw new IOException();
        }
    }


    @Override
    public void hidePostsOptionUpdate(boolean isChecked) {
        // Relies on moreOptionsClicked having set moreOptionsMoment and moreOptionsIndex. Posts by
        // that author are hidden in the view model, and the row at the stored index is redrawn.
        dailyMomentsViewModel.hideMomentsFromAuthor(moreOptionsMoment.getUserID());
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    @Override
    public void reportPost() {
        // A reported post is removed from the list at the index moreOptionsClicked stored.
        dailyMomentsViewModel.deletePost(moreOptionsIndex);
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    @Override
    public void followOptionUpdated(boolean isChecked) {
    }

    @Override
    public void sendFollowRequest() {
        // The popup receives the adapter, the stored index and the author's friend status, and the
        // video player is stopped once it is shown.
        IconClickPopup popup = new IconClickPopup(getActivity(), dailyMomentsUsersAdapter, moreOptionsIndex, moreOptionsMoment.getFriend_status());
        popup.show();
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dailyMomentsUsersAdapter.stopVideoPlayer();
    }

    @Override
    public void carouselImageClicked(int index, ArrayList<String> viewPagerArray) {
        if(prefManager.getUserLoggedIn()) {
            // Full-screen dialog with a ViewPager over every carousel image, opened at the tapped
            // index. It is cancelable, so both the close button and back dismiss it.
            Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(true);
            nagDialog.setContentView(R.layout.image_slider_dialog);
            ImageButton elasticImageButton = (ImageButton) nagDialog.findViewById(R.id.close_btn);
            ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), viewPagerArray);
            ViewPager viewPager = nagDialog.findViewById(R.id.viewPager);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(index);
            elasticImageButton.setOnClickListener(new View.OnClickListener() {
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
    public void profileClicked(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {

            // Routing: an HR author with a company ID opens the company profile unless it is the
            // viewer, and any other non-USER type opens nothing. A USER author, or one with no
            // type, opens the personal profile unless it is the viewer, so tapping your own avatar
            // does nothing.
            if(citizen.getTypeof_user()!=null && !citizen.getTypeof_user().equals("USER")){
                if(citizen.getTypeof_user().equals("HR") && citizen.getCompanyID()!=null
                        && prefManager.getUserLoggedIn() && !prefManager.getUserid().equals(citizen.getUserID())) {
                    Intent iv = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                    iv.putExtra("companyUserID", citizen.getUserID());
                    iv.putExtra("otherProfilecompanyId", citizen.getCompanyID());
                    startActivity(iv);
                }
            }
            else if (!prefManager.getUserid().equals(citizen.getUserID())) {
                Intent aboutme=new Intent(getActivity(), OtherprofileActivity.class);
                aboutme.putExtra("otherProfileUsedId", citizen.getUserID());
                aboutme.putExtra("othersUserName", citizen.getAuthor());
                aboutme.putExtra("otherProfileImage", citizen.getUrlToImage());
                startActivity(aboutme);
            }
        } else {
            redirectTologinPage();
        }
    }

    private void redirectTologinPage() {
        // Common fallback for every action here that needs a signed-in user.
        Intent go = new Intent(getActivity(), MobileLoginActivity.class);
        startActivity(go);
    }

    @Override
    public void combadgeClicked(int index, DailyMoment moment) {
        if(prefManager.getUserLoggedIn()) {
            // The alert reports its clicks back to this fragment as its CitizenMonthclickListener.
            CitizenOfMonthAlert monthAlert = new CitizenOfMonthAlert(getContext(), this);
            monthAlert.show();
            monthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void commentsClicked(int index, DailyMoment citizen) {
        if(prefManager.getUserLoggedIn()){
            // The moment is marked as selected first, so count changes reach the right row through
            // the comment-count observer. Other people's posts without suggestion status open the
            // comments popup, with a notice when public comments are off. Own posts and suggestion
            // posts open SuggestedAndCommentsActivity for result 111.
            dailyMomentsViewModel.setSelectedDailyMoment(index, citizen);
            if (!prefManager.getUserid().equals(citizen.getUserID()) && !citizen.isSuggestionStatus()){
                if (!citizen.isEnablePublicComments()){
                    displaySnackBarUtil(getString(R.string.comments_are_private));
                }
                MomentCommentsPopup momentCommentsPopup = new MomentCommentsPopup(this, citizen.getAuthor(), citizen.getStoryID(), citizen.getUserID(),
                        citizen.isEnablePublicComments(), false);
                momentCommentsPopup.setiCommentChangeListener(new ICommentChangeListener() {
                    @Override
                    public void onCommentAdded() {
                        dailyMomentsViewModel.increaseCommentsCount(1);
                    }

                    @Override
                    public void onCommentDeleted(int count) {
                        // Deletion reports a positive count, which is negated here, so deleting 3
                        // comments changes the count by -3.
                        dailyMomentsViewModel.increaseCommentsCount(count * -1);
                    }
                });
                momentCommentsPopup.show(getActivity().getSupportFragmentManager(), "daily_moments_users_fragment");
            } else {
                Intent intent = new Intent(getActivity(), SuggestedAndCommentsActivity.class);
                intent.putExtra("storyID", citizen.getStoryID());
                intent.putExtra("enablePublicComments", citizen.isEnablePublicComments());
                intent.putExtra("userID", citizen.getUserID());
                intent.putExtra("suggestedFriendCount", citizen.getSuggestedFriendCount());
                // onActivityResult matches request code 111 and adds the returned newComments
                // count.
                startActivityForResult(intent, 111);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_in);
            }
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void seeAllPostsBtnClicked(int index, DailyMoment citizen) {
        // No login check is made, so signed-out users can open the author's post list as well.
        Intent intent = new Intent(getActivity(), MyPostsActivity.class);
        intent.putExtra("userID", citizen.getUserID());
        intent.putExtra("userName", citizen.getAuthor());
        startActivity(intent);
    }

    @Override
    public void viewClick(int index, DailyMoment citizen) {
        if(prefManager.getUserLoggedIn()) {
            // Only records the story ID when the viewer owns the post; no view request is sent
            // from here.
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();
            }
        } else {
            redirectTologinPage();
        }
    }
    @Override
    public void onViewClicked(JSONObject response) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 111 is handled. getIntExtra falls back to 0 when the extra
        // has no int value.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK){
            if (data.hasExtra("newComments")){
                dailyMomentsViewModel.increaseCommentsCount(data.getIntExtra("newComments",0));
            }
        }
    }

    @Override
    public void momentsTranslateClicked(int index, DailyMoment citizen) {
        // Constructing TranslateMomentsMessage is the whole action, and no reference to it is
        // kept.
        new TranslateMomentsMessage(index, citizen);
    }

    @Subscribe
    public void onEvent(GridTileButtonClickedEvent event) {
        // Toggles grid and list at currentPostPosition. Passing null is fine because
        // onGridItemClicked never reads its moment argument.
        onGridItemClicked(currentPostPosition,null);
    }

    @Override
    public void onGridItemClicked(int index, DailyMoment dailyMoment) {

        // The grid's actual visibility, not isGridVisible, picks the direction. From the grid, it
        // switches to the full-page list at index, fetches full data for it and announces list
        // mode on the bus. From the list, it shows the grid at index, announces grid mode and
        // stops playback.
        if(gridRecyclerview.getVisibility()==View.VISIBLE) {
            Log.e("GRID_INDEX",""+index);
            isGridVisible = false;
            dailyMomentsUsersAdapter.setFullPage(true);
            dailyMomentsViewModel.setIsFromGrid(false);
            dailymomentsPostsUsersRecyclerview.scrollToPosition(index);
            dailyMomentsUsersAdapter.notifyItemChanged(index);
            dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
            ccText.setVisibility(View.GONE);
            // Compared before currentPostPosition is updated below: reopening the post that is
            // already current starts playback directly.
            if (currentPostPosition == index) {
                dailyMomentsUsersAdapter.startVideoPlayer();
            }
            currentPostPosition = index;
            gridRecyclerview.setVisibility(View.GONE);
            // Requests full-page data for the tapped index, the same call the full-page scroll
            // listener makes at page boundaries.
            dailyMomentsViewModel.fetchFullPageAllPostList(index);
            bus.post(new GridListToggleEvent(false));
        } else {
            isGridVisible = true;
            Log.e("BACK_TO_GRID",""+index);
            dailyMomentsViewModel.setIsFromGrid(true);
            dailyMomentsUsersAdapter.setFullPage(false);
            gridRecyclerview.setVisibility(View.VISIBLE);
            ccText.setVisibility(View.VISIBLE);
            dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            gridRecyclerview.scrollToPosition(index);
            bus.post(new GridListToggleEvent(true));
            dailyMomentsUsersAdapter.stopVideoPlayer();
        }
    }

    @Override
    public void onHashTagClicked(String hashKey, String hashName) {
        if(prefManager.getUserLoggedIn()) {
            Intent in = new Intent(getActivity(), HashPageActivity.class);
            in.putExtra("hashName", hashKey);
            // Without a hash key, the display name is sent with every # removed, so "#travel"
            // becomes "travel"; with a key, the name goes as given. The extra names match what
            // onCreateView reads back.
            if (hashKey != null) {
                in.putExtra("Tagname", hashName);
            } else {
                in.putExtra("Tagname", hashName.replace("#", ""));
            }
            getActivity().startActivity(in);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void onAddNewClciked() {
        startActivity(new Intent(getActivity(), AddDailyMomentActivity.class));
    }

    @Override
    public void onMyPostsClicked() {
        startActivity(new Intent(getActivity(), MyPostsActivity.class));
    }

    @Override
    public void sendRequest(int index, DailyMoment citizen) {
    }

    @Override
    public void onSendRequestClicked(int position, String message, DailyMoment dailyMoment) {
        // Requests from the more-options sheet arrive without a moment, so the one
        // moreOptionsClicked stored is used.
        if (dailyMoment == null){
            dailyMoment = moreOptionsMoment;
        }
        if (dailyMoment != null) {
            // The target user and the selected position are set before sending, because the
            // friend-status observer redraws the row at the selected position when the reply
            // arrives.
            friendStatusViewModel.setFriendUserID(dailyMoment.getUserID());
            dailyMomentsViewModel.setSelectedDailyMoment(position, dailyMoment);
            friendStatusViewModel.sendFriendRequest(message);
        }

    }

    @Override
    public void moreOptionsClicked(int index, DailyMoment citizen) {
        // Stored for the bottom-sheet callbacks that fire later.
        moreOptionsMoment = citizen;
        moreOptionsIndex = index;
        moreOptionsBottomSheet = new MomentMoreOptionsBottomSheet(getActivity(),this);
        // The follow option appears only when a friend status is present and equals NOT_FRIEND's
        // status string; a null status hides it.
        boolean showFollowOption = citizen.getFriend_status() != null && citizen.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus());
        Bundle bundle = new Bundle();
        bundle.putBoolean("showFollow", showFollowOption);
        bundle.putString("storyID", citizen.getStoryID());
        bundle.putString("typeof_user", citizen.getTypeof_user());
        bundle.putString("authorID", citizen.getUserID());
        moreOptionsBottomSheet.setArguments(bundle);
        moreOptionsBottomSheet.show(getActivity().getSupportFragmentManager(), "daily_moments_users_fragment");

    }

    @Override
    public void viewMoreClicked(int index, DailyMoment dailyMoment) {
        // Shows the full description in a dialog with a transparent window background.
        MomentDescrptionDialog dialog = new MomentDescrptionDialog(getActivity(),dailyMoment.getStoryDescrp());
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onVideoCompleted(int index) {

        // Auto-advances only while the full-page list is showing, the index is inside the loaded
        // list and no video is being saved: finishing post 4 of 10 scrolls to post 5.
        if (dailymomentsPostsUsersRecyclerview.getVisibility() == View.VISIBLE &&
                dailyMomentsViewModel.getUsersList().getValue().size() > index&&!savingVideoLoader.isShowing()) {
            dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index+1);
        }

    }

    @Override
    public void onDuetClicked(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), DuetActivity.class);
            // Passes the post's first video URL straight to DuetActivity; nothing is downloaded
            // first.
            intent.putExtra("prerecordedVideo", citizen.getStoryVideoUrl().get(0));
            intent.putExtra("videoThumbnail", citizen.getVideoThumbnail());
            startActivity(intent);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void requestAudioPermission(int index, DailyMoment citizen) {
        // Only signed-in users are asked, and signed-out users are not redirected. A denial shows
        // a toast, and a grant does nothing more here.
        if (prefManager.getUserLoggedIn()) {
            Dexter.withActivity(getActivity())
                    .withPermission(android.Manifest.permission.RECORD_AUDIO)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            Toast.makeText(getActivity(), "Audio visualiser will not be shown. Please accept AUDIO permission.", Toast.LENGTH_SHORT).show();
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
    public void onContinueWatchingClicked(int index, DailyMoment dailyMoment) {
        // A blog ID takes priority over a course ID; with neither, the click does nothing.
        if (dailyMoment.getBlogID() != null){
            Intent intent = new Intent(getActivity(), BlogDetailsActivity.class);
            intent.putExtra("blogID",dailyMoment.getBlogID());
            startActivity(intent);
        }else if (dailyMoment.getCourseId() != null){
            Intent intent = new Intent(getActivity(), CourseDescriptionActivity.class);
            intent.putExtra("courseId",dailyMoment.getCourseId());
            startActivity(intent);
        }
    }

    @Override
    public void onSwapGridClicked(int index, DailyMoment dailyMoment) {
        // In list mode this switches back to the grid at the given index and stamps backClickGap;
        // if index is outside momentsList, the exception leads to a normal back press instead. In
        // grid mode it leaves the screen, unless the last switch to the grid was less than 500 ms
        // ago.
        if(!isGridVisible){

            backClickGap=System.currentTimeMillis();
            getCurrentItem();
            dailyMomentsUsersAdapter.stopVideoPlayer();
            try {
                onGridItemClicked(index,momentsList.get(index));
            }catch (Exception e) {
                getActivity().onBackPressed();
            }
        } else {
            if(System.currentTimeMillis()-backClickGap>=500) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onCommunityClick(int index, DailyMoment dailyMoment) {
        try {
            String userID = prefManager.getUserid();
            String user_occupationname = prefManager.getOccupationName();
            String cityname = prefManager.getSelectedCityName();
            String profileThumbn = prefManager.getProfileThumbnail();
            String user_profile_pic = prefManager.getUser_profile_pic();
            // Every value is concatenated onto an empty string, so a null is sent as the text
            // "null" rather than being left out of the body.
            JsonObject gsonObject = new JsonObject();
            gsonObject.addProperty("communityID", "" + dailyMoment.getCommunityID());
            gsonObject.addProperty("communityName", "" + dailyMoment.getAuthor());
            gsonObject.addProperty("communityDesc", "" + dailyMoment.getStoryDescrp());
            gsonObject.addProperty("communityIcon", "" + dailyMoment.getUrlToImage());
            gsonObject.addProperty("userID", "" + userID);
            gsonObject.addProperty("user_occupationname", "" + user_occupationname);
            gsonObject.addProperty("cityname", "" + cityname);
            gsonObject.addProperty("profileThumbnail", "" + profileThumbn);
            gsonObject.addProperty("user_profilephoto_Url", "" + user_profile_pic);
            RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sending_data", "" + gsonObject.toString());
            // enqueue runs the call off the main thread, and Retrofit delivers these callbacks on
            // the main thread on Android, which is why toasts and dialogs are shown directly.
            retrofitAPICall.Join_community(gsonObject).enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // The response is treated as an error when there is no body or the code is
                    // not 200.
                    if (response.body() == null || response.code() != 200) {
                        Toast.makeText(getActivity(), "" + response.code() + "," + "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    } else {
                        // An OK status with success true shows the success dialog. Any other body
                        // still joins the group chat and then opens it directly in
                        // CommunityChatActivity.
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                            if (dailyMoment.getUrlToImage() != null) {

                                // Joining the chat room is network work, so it runs on a new
                                // thread rather than in this main-thread callback. A missing
                                // community image is sent as an empty string.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(dailyMoment.getCommunityID(), dailyMoment.getAuthor(), dailyMoment.getUrlToImage());
                                    }
                                }).start();

                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(dailyMoment.getCommunityID(), dailyMoment.getAuthor(), "");
                                    }
                                }).start();
                            }

                            CommunitySuccessDialog dailog = new CommunitySuccessDialog(getActivity(), String.valueOf(dailyMoment.getCommunityMemberCount()),
                                    dailyMoment.getAuthor(), dailyMoment.getStoryType());
                            dailog.show();
                            dailog.setCancelable(false);
                            dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        } else {

                            if (dailyMoment.getUrlToImage() != null) {

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(dailyMoment.getCommunityID(), dailyMoment.getAuthor(), dailyMoment.getUrlToImage());
                                    }
                                }).start();

                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(dailyMoment.getCommunityID(), dailyMoment.getAuthor(), "");
                                    }
                                }).start();
                            }


                            Intent intent = new Intent(getActivity(), CommunityChatActivity.class);
                            intent.putExtra("userName", dailyMoment.getAuthor());
                            intent.putExtra("profilepic", dailyMoment.getUrlToImage());
                            // The chat JID is the community ID followed by the fixed group-chat
                            // domain.
                            intent.putExtra("friendJID", dailyMoment.getCommunityID() + "@muc.chat.example");
                            intent.putExtra("isBlocked", 0);
                            intent.putExtra("isOnline", 0);
                            intent.putExtra("isGroupChat", true);
                            intent.putExtra("autojoin", "autojoin");
                            getActivity().startActivity(intent);
                        }

                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    // Network or conversion failures show the same generic error as a bad
                    // response, but without a status code.
                    Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(MomentStoryDescEvent event) {
        // Events without a moment are ignored. Otherwise the description is stored in the view
        // model and the row redraws with it as a payload.
        if(event.getDailyMoment()==null){
            return;
        }
        dailyMomentsViewModel.showTranslatedStorydesc(event.getIndex(), event.getDailyMoment());
        Bundle bundle = new Bundle();
        bundle.putString("translatedStoryDesc", event.getDailyMoment().getStoryDescrp());
        dailyMomentsUsersAdapter.notifyItemChanged(event.getIndex(), bundle);
    }

    @SuppressLint("IntentReset")
    public void shareProfileImage(String mProfilePiclink) {

        // Shares the given link as plain text through the system chooser; signed-out users are
        // sent to login instead.
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
            intent.putExtra(Intent.EXTRA_TEXT, mProfilePiclink);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share via"));
        }else{
            redirectTologinPage();
        }
    }

    public void applyLanguage() {
        // Sets both the JVM default locale and the fragment resources' locale from the saved
        // language code, so code "ar" yields new Locale("ar"). Strings read through getString
        // after this call use that language.
        String languageCode = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageCode);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void downloadMessageClick(int index, DailyMoment citizen) {
        if(prefManager.getUserLoggedIn()){
            dailyMomentsViewModel.setSelectedDailyMoment(index, citizen);

            // Text posts are saved as a .txt file with a random UUID name in the public Downloads
            // folder. An empty description writes nothing, but the download is still reported
            // below.
            if(!citizen.getStoryDescrp().isEmpty()){
                File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                try {
                    if(!direct.exists())
                        direct.mkdirs();

                    File file = new File(direct, UUID.randomUUID().toString() + ".txt");

                    FileWriter writer = new FileWriter(file);

                    writer.append(citizen.getStoryDescrp());

                    writer.flush();
                    writer.close();

                    Toast.makeText(getContext(), getString(R.string.downloadfile), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            updateDownloadCount(index, citizen);
        }else{
            redirectTologinPage();
        }
    }

    /**
     * Reports a download through the like endpoint with downLoad = YES. The reply's data field
     * holds the new total as a string, so "12" is parsed to 12, stored in the view model and sent
     * to the row as a payload.
     */
    public void updateDownloadCount(int index, DailyMoment citizen){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("typeof_user", prefManager.getUserType());
            jsonObject.put("downLoad", "YES");
            jsonObject.put("storyID", citizen.getStoryID());
            System.out.println(jsonObject);
            ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        int downloadCount = Integer.parseInt(response.getString("data"));
                        dailyMomentsViewModel.increaseDownloadCount(index, citizen, downloadCount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        dailyMomentsUsersAdapter.notifyItemChanged(index,bundle);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            },false);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    // Back from the full-page list returns to the grid; from the grid it leaves the screen.
    private void handleBackPress(View v) {
        // The root view has to be focusable and focused, or key events never reach its
        // OnKeyListener.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @SuppressLint("LongLogTag")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey runs for both the press and the release of BACK. In list mode the press
                // switches to the grid and stamps backClickGap, and the release then lands in grid
                // mode under 500 ms later and is ignored, so one tap goes back one level: a press
                // at 1,000 ms and a release at 1,120 ms give 120 < 500, so there is no exit.
                boolean isBackPressHandled =false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("Back Pressed","ON BACK PRESSED");
                    if(!isGridVisible) {

                        backClickGap=System.currentTimeMillis();
                        int i = getCurrentItem();
                        // NO_POSITION (-1) means nothing is laid out, so position 0 is used and
                        // the grid still opens. If momentsList is empty, get(0) throws and the
                        // activity's own back handling runs instead.
                        if (i == -1){
                            i = 0;
                        }
                        dailyMomentsUsersAdapter.stopVideoPlayer();
                        try {
                            onGridItemClicked(i,momentsList.get(i));
                        }catch (Exception e) {
                            getActivity().onBackPressed();
                        }
                    } else {
                        if(System.currentTimeMillis()-backClickGap>=500) {
                            getActivity().onBackPressed();
                        }
                    }
                    // Every BACK event is reported as handled, so the key is consumed here
                    // whichever branch ran.
                    isBackPressHandled = true;

                }
                return isBackPressHandled;
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before the view exists, hence the null checks. Visibility is forwarded to
        // the player container as a window-visibility change.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint","MOMENTS"+isVisibleToUser);
        if (dailyMomentsUsersAdapter!=null && dailymomentsPostsUsersRecyclerview!=null){
            if (isVisibleToUser){
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.VISIBLE);
            }else {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.GONE);
            }
        }
    }

    public void logout() {
    }

    public void openChatPage() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to the type variable is erased, so nothing is checked at run time and t is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) t;
    }

    /**
     * Downloads every URL in imageUrlArray on a background thread and saves each under a random
     * name in Pictures, with a horizontal progress dialog open meanwhile; it returns null.
     */
    private class myAsyncTask extends AsyncTask<String, Integer,ArrayList> {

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

        protected ArrayList doInBackground(String[] params) {

            // An IO error skips only the current URL, and the loop goes on with the next one.
            for (String url : imageUrlArray) {
                try {
                    URL downloadUrl = new URL(url);
                    Bitmap bm = null;
                    ByteArrayBuffer baf = null;
                    int current = 0;

                    // The extension is the text after the last dot, lower-cased, so a URL ending
                    // in photo.JPG gives jpg.
                    String extension = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
                    // gif and mp4 are kept as raw bytes, read one byte at a time into a growing
                    // buffer. Other types are decoded to a Bitmap, which saveImageToExternal
                    // encodes as PNG while the file name keeps the original extension.
                    if (extension.equals("gif") || extension.equals("mp4")) {

                        InputStream is = downloadUrl.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        baf = new ByteArrayBuffer(50);
                        while ((current = bis.read()) != -1) {
                            baf.append((byte) current);
                        }


                    } else {

                        bm = BitmapFactory.decodeStream(downloadUrl.openConnection()
                                .getInputStream());
                    }

                    // A second fetch of the same URL that drives the progress dialog through
                    // publishProgress.
                    downloadImage(url);

                    String getDate =  UUID.randomUUID().toString();

                    saveImageToExternal(getDate, bm, extension, baf);

                } catch (IOException e) {
                    System.out.println(e);
                }
            }

            return null;
        }

        /**
         * Reads the URL into memory in 512-byte chunks, publishing percent done after each chunk,
         * then decodes the bytes at full size (inSampleSize 1). It returns null when the URL is
         * malformed, reading fails or the bytes are not an image.
         */
        private Bitmap downloadImage(String urlS) {
            Bitmap bitmap = null;

            try {
                URL url = new URL(urlS);
                URLConnection ucon = url.openConnection();
                int lengthOfFile = ucon.getContentLength();
                InputStream is = new BufferedInputStream(url.openStream());
                OutputStream os = new ByteArrayOutputStream();
                OutputStream outStream = new BufferedOutputStream(os);

                byte data[] = new byte[512];
                long total = 0;
                int count;
                while ((count = is.read(data)) != -1) {
                    // total counts the bytes read so far, and the published percent is total * 100
                    // / lengthOfFile, so 256 of 1,024 bytes publishes 25.
                    total += count;
                    // publishing the progress....
                    publishProgress((int) ((total * 100) / lengthOfFile));

                    outStream.write(data, 0, count);
                }
                outStream.flush();

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                byte[] bytes = ((ByteArrayOutputStream) os).toByteArray();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // The bar shows the last published percent.
            mProgressDialog.setProgress(values[0]);
            if (imageUrlArray != null) {

                mProgressDialog
                        .setMessage("Loading " + (imageUrlArray.size() + 1) + "/" + imageUrlArray.size());
            }

        }


        @Override
        protected void onPostExecute(ArrayList result) {
            super.onPostExecute(result);
            // Runs on the main thread once every URL has been processed.
            mProgressDialog.dismiss();
        }
    }

}
