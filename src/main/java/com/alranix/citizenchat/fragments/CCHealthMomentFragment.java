/*
 * Shows a vertically snapping feed of health moments and handles the actions that its cards,
 * dialogs and bottom sheet report back through the listener interfaces this class implements.
 * onCreateView reads the fragment arguments to pick one feed mode, sets matching flags on the
 * activity-scoped HealthMomentsViewModel and asks it to fetch. It then observes the model's list,
 * loading status and comment count, so the adapter, spinner and empty message follow the model.
 * Like, share and download actions call ApiService and, on success, update the model and refresh
 * only the affected row with a payload bundle. Several callbacks depend on state left by an
 * earlier click: the model's selected position, moreOptionsIndex and moreOptionsMoment.
 */
package com.alranix.citizenchat.fragments;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddDailyMomentActivity;
import com.alranix.citizenchat.activities.BlogDetailsActivity;
import com.alranix.citizenchat.activities.CourseDescriptionActivity;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.MomentCommentsActivity;
import com.alranix.citizenchat.activities.MomentDetailsActivity;
import com.alranix.citizenchat.activities.MyPostsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.adapters.ImageSliderAdapter;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.alerts.MomentCommentsPopup;
import com.alranix.citizenchat.alerts.MomentDescrptionDialog;
import com.alranix.citizenchat.alerts.MomentMoreOptionsBottomSheet;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.MomentsViewListsDialog;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.TranslateMomentsMessage;
import com.alranix.citizenchat.utils.CenterLayoutManager;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.PlayerViewContainer;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.viewmodels.HealthMomentsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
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

public class CCHealthMomentFragment extends Fragment implements DailyMomentsUsersAdapter.DailyMomentsItemClickListener, MomentsViewListsDialog.MomentViewClickListener, MomentsLikeListsDialog.MomentLikeClickListener, CitizenOfMonthAlert.CitizenMonthclickListener, MomentMoreOptionsBottomSheet.IMomentMoreOptionsListener {
    private View view;
    CustomLoader customLoader;
    HealthMomentsViewModel healthMomentsViewModel;
    FriendStatusViewModel friendStatusViewModel;
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    /**
     * URLs of the moment most recently passed to downloadClick, either its video or its image
     * URLs. The download loop and myAsyncTask both read this field, so they work on whatever list
     * was assigned last.
     */
    ArrayList<String> imageUrlArray = new ArrayList<>();
    PrefManager prefManager;
    DownloadManager downloadManager;
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;
    boolean itemAlreadScrolled = false;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private FragmentManager fragmentManager;
    boolean isFromMomentsProjects = false;
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    boolean fromhashtag, frommyposts;
    String searchHash, hashName;
    private ProgressDialog mProgressDialog;
    ShareModel shareModel;

    Bundle bundle;
    /**
     * Id of the most recently enqueued DownloadManager request; every id is also added to list so
     * the completion receiver can tell when all of them are done.
     */
    private long downloadID;
    List<String> hashIdCollections;

    boolean frommypost;
    MomentsViewListsDialog viewlistdialog;
    MomentsLikeListsDialog likelistdialog;
    /**
     * Moment to bring into view once the first page has loaded; setSelectedMoment sets it and the
     * delayed scroll in scrollToSelectedMoment clears it.
     */
    DailyMoment selectedMoment;
    /**
     * Records whether the scroll-to-top button was showing at the moment the user liked another
     * user's moment.
     */
    boolean isScrollToTopVisible = false;

    MomentMoreOptionsBottomSheet moreOptionsBottomSheet;
    EventBus bus;

    /**
     * Story id captured when the logged-in user taps like or view on one of their own moments.
     */
    String UserStoryid;
    /**
     * Index and moment of the card whose more-options sheet was opened last. The sheet's callbacks
     * (hide, report, follow, send request) act on these, so moreOptionsClicked has to run before
     * any of them; until then moreOptionsMoment is null.
     */
    int moreOptionsIndex;
    DailyMoment moreOptionsMoment;


    /**
     * Ids of downloads enqueued by downloadClick that have not yet reported completion; onComplete
     * removes each finished id and checks for the empty list.
     */
    ArrayList<Long> list = new ArrayList<>();
    /**
     * Keeps onComplete registered at most once: downloadClick registers it on the first enqueue
     * and onDestroy unregisters it only when this flag is set.
     */
    private boolean receiverRegistered = false;
    /**
     * Receives DownloadManager completion broadcasts and shows one gallery toast after the last
     * pending download finishes, not one per file.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields -1, which matches no entry in list.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // referenceId is boxed to Long here, so remove(Object) deletes the matching id by
            // value rather than treating it as an index.
            list.remove(referenceId);
            // With three files enqueued, the first two broadcasts shrink the list to 2 and then 1,
            // and only the third empties it and shows the toast. If a broadcast arrives while the
            // list is already empty, the toast is shown again.
            if (list.isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.downloadgallery), Toast.LENGTH_SHORT).show();
            }
        }
    };
    LikeModel likeModel;

    SnackBarUtil snackBarUtil;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Undoes the EventBus registration made in onCreateView, so onEvent is not delivered to an
     * adapter whose views are gone; the isRegistered check makes a repeated call harmless.
     */
    @Override
    public void onDestroyView() {
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * The receiver was registered on the activity, so it is unregistered there. The flag is
     * cleared so that a later call does not unregister a receiver that is no longer registered,
     * which Android rejects with an exception.
     */
    @Override
    public void onDestroy() {
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(onComplete);
            receiverRegistered = false;
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_daily_moments_users, container, false);
        // Taken from the hosting activity, so fragment transactions made through it affect the
        // activity's containers.
        fragmentManager = getActivity().getSupportFragmentManager();
        prefManager = PrefManager.getInstance();

        // This local bundle shadows the bundle field; every argument lookup below reads the
        // fragment's arguments through it, and the bundle may be null when no arguments were set.
        Bundle bundle = getArguments();

        // Changes the resources' locale before the views are bound, so strings fetched later
        // through getString, such as toast texts, come from the selected language.
        applyLanguage();
        // Binding has to happen before initializeRecyclerView and the observers, because all of
        // them use the bound recycler view, spinner, button and labels.
        ButterKnife.bind(this, view);
        // Hashtag mode reads the hashtag key into searchHash and the display tag into hashName;
        // loadHashMoments and loadSingleStory pass both on to the model.
        if (bundle != null && bundle.containsKey("isfromhashtag")) {
            fromhashtag = bundle.getBoolean("isfromhashtag");
            searchHash = bundle.getString("hashName");
            hashName = bundle.getString("Tagname");
        }

        // The model is scoped to the activity, so every fragment of this type in the same activity
        // shares one HealthMomentsViewModel and its flags and list. resetData below clears what a
        // previous fragment left behind.
        healthMomentsViewModel = ViewModelProviders.of(getActivity()).get(HealthMomentsViewModel.class);
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        mProgressDialog = new ProgressDialog(getActivity());
        // Creates the adapter before any load method runs, because each load method calls
        // notifyDataSetChanged on it.
        initializeRecyclerView();
        healthMomentsViewModel.init();
        healthMomentsViewModel.resetData();

        // Registers for MomentStoryDescEvent. The isRegistered check is needed because EventBus
        // throws when the same subscriber is registered twice.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // Applied before the load branch below, so the first fetch already sees the projects flag.
        if (bundle != null && bundle.containsKey("isFromMomentsProjects")) {
            isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");
            healthMomentsViewModel.setFromMomentsProjects(true);
        }
        // Only the first matching condition runs. For isfrommypost the key's presence alone
        // selects my moments, even when its value is false; the connection and user modes need
        // their boolean to be true. For example, a bundle holding both isfrommypost and
        // isfromhashtag loads my moments and not the hashtag feed.
        if (bundle != null && bundle.containsKey("isfrommypost")) {
            loadMyMoments();
        } else if (bundle != null && bundle.containsKey("loadMyConnectionMoments") && bundle.getBoolean("loadMyConnectionMoments")) {
            loadCCMyConnectionsMoments();
        } else if (bundle != null && bundle.containsKey("loadUserMoments") && bundle.getBoolean("loadUserMoments")) {
            // When the key is missing, getString returns null and that null is passed to the model
            // as the other user id.
            String userID = bundle.getString("userID");
            loadCCMomentsOfUser(userID);
        } else if (fromhashtag) {
            loadHashMoments();
        } else if (bundle != null && bundle.containsKey("isFromStoryDetails")) {
            // The story id is set first because loadSingleStory calls getSingleStoryData, which
            // fetches by the story held in the model.
            healthMomentsViewModel.setStoryID(bundle.getString("storyID"));
            loadSingleStory();
        } else {
            loadAll();
        }

        // Unlike the health model, this one is scoped to the fragment, so friend-request state is
        // not shared with other fragments.
        friendStatusViewModel = ViewModelProviders.of(this).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();


        // Each emission of the model's list is handed to the adapter and, on the first page,
        // triggers the jump to a pending selected moment.
        healthMomentsViewModel.getUsersList().observe(this, new Observer<List<DailyMoment>>() {
            @Override
            public void onChanged(List<DailyMoment> dailyMomentsUsersListModels) {

                if (dailyMomentsUsersAdapter != null) {
                    // A new ArrayList is passed, so the adapter never holds the same list object
                    // the model keeps changing.
                    dailyMomentsUsersAdapter.submitList(new ArrayList<>(dailyMomentsUsersListModels));
                }

                // Pagination number 1 means the first page has just arrived. Later pages do not
                // retry the scroll.
                if (healthMomentsViewModel.getPaginationNumber() == 1 && selectedMoment != null) {
                    scrollToSelectedMoment();
                }
            }
        });

        // Maps the model's loading status to the three UI states: spinner while loading, list when
        // loaded, and empty message or redirect when there is no data.
        healthMomentsViewModel.getLoadingStatus().observe(this, new Observer<HealthMomentsViewModel.STATUS>() {
            @Override
            public void onChanged(HealthMomentsViewModel.STATUS status) {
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


        // A new comment count re-renders only the row at the model's selected position, which
        // commentsClicked sets before opening the comments screen. The count string travels in a
        // payload bundle under commentCount.
        healthMomentsViewModel.getCommentCountUpdated().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resp) {
                if (dailyMomentsUsersAdapter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentCount", resp);
                    dailyMomentsUsersAdapter.notifyItemChanged(healthMomentsViewModel.getSelectedPosition(), bundle);

                }
            }
        });


        // Only non-empty messages are shown; a null or empty response is ignored.
        friendStatusViewModel.getFriendStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resp) {
                if (resp != null && resp.length() > 0) {
                    displaySnackBarUtil(resp);
                }
            }
        });

        // Stores the new status in the model and refreshes the selected row with friend_status set
        // to SENT, whichever status value arrived.
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus status) {
                healthMomentsViewModel.setFriendStatus(status);
                Bundle bundle = new Bundle();
                bundle.putString("friend_status", "SENT");
                dailyMomentsUsersAdapter.notifyItemChanged(healthMomentsViewModel.getSelectedPosition(), bundle);
            }
        });

        // Pull to refresh reloads in the mode already stored in the model, because resetData is
        // called here but the mode flags are not changed. Story-details mode reloads its single
        // story instead of the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                healthMomentsViewModel.resetData();
                if (healthMomentsViewModel.isFromStoryDetails()) {
                    healthMomentsViewModel.getSingleStoryData();
                } else {
                    healthMomentsViewModel.fetchHealthMomentsList();
                }
                // Tells the adapter its data changed right after the model was reset, so the old
                // cards are rebound while the new fetch runs.
                dailyMomentsUsersAdapter.notifyDataSetChanged();
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for storage and audio permissions once the activity exists. When a rationale is
        // due, the request simply continues, so the system dialog is shown without an explanation
        // screen.
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Creates a SnackBarUtil for the message, anchored on the profile views layout; the newest one
     * replaces the previous one in the field.
     */
    private void displaySnackBarUtil(String resp) {
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, resp);
    }

    /**
     * LOADING state: hides the list, the empty message and the scroll-to-top button, and shows the
     * full-screen spinner.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

    }

    /**
     * LOADED state: hides the spinner and the paging footer, shows the list and ends any
     * pull-to-refresh animation.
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
        // The footer bar is checked for null before it is touched.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA state. In story-details mode the single story could not be loaded, so the user gets a
     * toast and is sent to NavigationActivity while this activity finishes.
     */
    public void noUsersResponse() {
        if (healthMomentsViewModel.isFromStoryDetails()) {
            Toast.makeText(getActivity(), getString(R.string.moment_might_have_deleted), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), NavigationActivity.class));
            getActivity().finish();
        } else {
            scrollTopBtn.setVisibility(View.GONE);
            // When cards are already shown, such as an empty later page, the list stays visible
            // and only the footer is hidden. The empty message with the model's error text appears
            // only when nothing has been loaded at all.
            if (healthMomentsViewModel.getUsersList().getValue() != null && healthMomentsViewModel.getUsersList().getValue().size() > 0) {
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
                empty_msg.setText(healthMomentsViewModel.getErrorMessage());
                dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Each load method follows the same order: reset the model, refresh the adapter, set the mode
     * flags, then fetch. The other modes' flags are cleared first so that a fetch never combines
     * two modes. This one loads moments from the user's connections with paging.
     */
    public void loadCCMyConnectionsMoments() {
        healthMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();

        healthMomentsViewModel.setPaginationAvailable(true);
        healthMomentsViewModel.setIsFromMyPost(false);
        healthMomentsViewModel.setIsfromhashtag(false);
        healthMomentsViewModel.setLoadMomentsOfUser(false);
        healthMomentsViewModel.setLoadConnectionMoments(true);
        healthMomentsViewModel.fetchHealthMomentsList();
    }

    /**
     * Loads the moments of one given user with paging; the user id must be set before
     * fetchHealthMomentsList runs.
     */
    public void loadCCMomentsOfUser(String userID) {
        healthMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();

        healthMomentsViewModel.setPaginationAvailable(true);
        healthMomentsViewModel.setIsFromMyPost(false);
        healthMomentsViewModel.setIsfromhashtag(false);
        healthMomentsViewModel.setLoadConnectionMoments(false);
        healthMomentsViewModel.setLoadMomentsOfUser(true);
        healthMomentsViewModel.setOtherUserID(userID);
        healthMomentsViewModel.fetchHealthMomentsList();
    }

    /**
     * Loads the logged-in user's own moments with paging.
     */
    public void loadMyMoments() {
        healthMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();

        healthMomentsViewModel.setPaginationAvailable(true);
        healthMomentsViewModel.setIsFromMyPost(true);
        healthMomentsViewModel.setIsfromhashtag(false);
        healthMomentsViewModel.setLoadMomentsOfUser(false);
        healthMomentsViewModel.setLoadConnectionMoments(false);
        healthMomentsViewModel.fetchHealthMomentsList();
    }

    /**
     * Default feed: every mode flag is cleared and the general list is fetched with paging.
     */
    public void loadAll() {
        healthMomentsViewModel.resetData();
        healthMomentsViewModel.setPaginationAvailable(true);
        dailyMomentsUsersAdapter.notifyDataSetChanged();

        healthMomentsViewModel.setIsFromMyPost(false);
        healthMomentsViewModel.setIsfromhashtag(false);
        healthMomentsViewModel.setLoadMomentsOfUser(false);
        healthMomentsViewModel.setLoadConnectionMoments(false);
        healthMomentsViewModel.fetchHealthMomentsList();
    }

    /**
     * Loads moments for one hashtag using searchHash as the key and hashName as the display name
     * taken from the arguments. The user-moments flag is not changed here.
     */
    public void loadHashMoments() {
        healthMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();

        healthMomentsViewModel.setPaginationAvailable(true);
        healthMomentsViewModel.setIsFromMyPost(false);
        healthMomentsViewModel.setIsfromhashtag(true);
        healthMomentsViewModel.setHashKey(searchHash);
        healthMomentsViewModel.setHashName(hashName);
        healthMomentsViewModel.setLoadConnectionMoments(false);
        healthMomentsViewModel.fetchHealthMomentsList();
    }


    /**
     * Loads one story. Paging is switched off, so scrolling to the end does not show the footer,
     * and the fetch goes through getSingleStoryData rather than the list fetch.
     */
    public void loadSingleStory() {
        healthMomentsViewModel.resetData();
        dailyMomentsUsersAdapter.notifyDataSetChanged();

        healthMomentsViewModel.setPaginationAvailable(false);
        healthMomentsViewModel.setIsFromMyPost(false);
        healthMomentsViewModel.setIsfromhashtag(false);
        healthMomentsViewModel.setFromStoryDetails(true);
        healthMomentsViewModel.setHashKey(searchHash);
        healthMomentsViewModel.setHashName(hashName);
        healthMomentsViewModel.setLoadConnectionMoments(false);
        healthMomentsViewModel.getSingleStoryData();
    }

    /**
     * Sets up the paged vertical feed. PagerSnapHelper settles the list on one card after each
     * fling, and the endless scroll listener drives both paging and the scroll-to-top button.
     */
    public void initializeRecyclerView() {
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);
        dailyMomentsUsersAdapter = new DailyMomentsUsersAdapter(getContext(), this, false);
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(layoutManager);
        // The cast requires CenterLayoutManager to be a LinearLayoutManager, since the scroll
        // listener takes one.
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The footer spinner is shown only when the model says more pages exist, but
                // fetchNextPage is still called after 500 ms in either case and the model decides
                // whether to load.
                if (healthMomentsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // The Handler is created on the thread running the scroll callback, which is the
                // main thread, so fetchNextPage also runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        healthMomentsViewModel.fetchNextPage();
                    }
                }, 500);
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {
                // Only dy decides the button. A positive value shows it,
                // and zero or a negative value hides it.
                if (dy > 0) {
                    scrollTopBtn.setVisibility(View.VISIBLE);
                } else {
                    scrollTopBtn.setVisibility(View.GONE);
                }
            }
        };
        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(dailyMomentsUsersAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);

    }

    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        // Smooth-scrolls back to the first card and hides the button right away instead of waiting
        // for a scroll event.
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }


    /**
     * Tapping like on one's own moment only records its story id. On another user's moment, a like
     * that already exists is ignored; otherwise a like request is sent and the row is updated once
     * the server accepts it. A user who is not logged in is sent to the login screen.
     */
    @Override
    public void likeClick(int index, DailyMoment citizen) {

        if (prefManager.getUserLoggedIn()) {
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();
            } else {
                if (citizen.isStoryLikeStatus()) {
                    return;
                }
                if (scrollTopBtn.getVisibility() == View.VISIBLE) {
                    isScrollToTopVisible = true;
                } else {
                    isScrollToTopVisible = false;
                }
                // The request body is the LikeModel turned into JSON by Gson, with like set to YES
                // and the current user's name, id, photo and type.
                likeModel = new LikeModel();
                likeModel.setUser_Name(prefManager.getName());
                likeModel.setUserID(prefManager.getUserid());
                likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                likeModel.setStoryID(citizen.getStoryID());
                likeModel.setTypeof_user(prefManager.getUserType());
                likeModel.setLike("YES");
                try {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(likeModel));
                    System.out.println(jsonObject);
                    ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject responseObject) {
                            healthMomentsViewModel.increaseLikesCount(index, citizen);
                            Bundle bundle = new Bundle();
                            // The payload carries getLikeCount() plus one, so a card reading 4
                            // likes is re-rendered with 5 without rebinding the whole row.
                            bundle.putInt("likesCount", citizen.getLikeCount() + 1);
                            dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed request shows the exception's message in a toast, and the
                            // like count stays unchanged.
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            redirectTologinPage();
        }

    }

    /**
     * Sharing needs the storage permission through Dexter. Once it is granted, a short Firebase
     * dynamic link is built that carries the user id, the type CCHealth and the story id. A
     * successful link opens the share chooser and then records the share with the server. If the
     * permission is denied or the link cannot be built, nothing happens.
     */
    @Override
    public void shareClick(int index, DailyMoment citizen, int companyId) {
        if (prefManager.getUserLoggedIn()) {
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {

                    String dynamicLink = "https://share-links.example/?id="
                            + prefManager.getUserid() + "&type=CCHealth&storyID=" + citizen.getStoryID();

                    // Forced redirect and the minimum app version of 28 are sent as the link's
                    // navigation and Android parameters.
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse(dynamicLink))
                            .setDomainUriPrefix("https://share-links.example")
                            .setNavigationInfoParameters(
                                    new DynamicLink.NavigationInfoParameters.Builder()
                                            .setForcedRedirectEnabled(true)
                                            .build())
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder((getActivity()).getPackageName())
                                    .setMinimumVersion(28)
                                    .build())
                            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                            .addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                    if (task.isSuccessful()) {
                                        Uri mInvitationUrl = task.getResult().getShortLink();
                                        Uri flowChartLink = task.getResult().getPreviewLink();
                                        // The chooser opens first, and the share is recorded with
                                        // the server afterwards with share set to YES.
                                        shareProfileImage(mInvitationUrl.toString());

                                        likeModel = new LikeModel();
                                        likeModel.setUser_Name(prefManager.getName());
                                        likeModel.setUserID(prefManager.getUserid());
                                        likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                                        likeModel.setStoryID(citizen.getStoryID());
                                        likeModel.setShare("YES");
                                        try {
                                            JSONObject jsonObject = new JSONObject(new Gson().toJson(likeModel));
                                            System.out.println(jsonObject);
                                            ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                                                @Override
                                                public void onSuccess(JSONObject responseObject) {
                                                    // On success the model's share count is raised and
                                                    // the row gets a shareCount payload of the old count
                                                    // plus one. A failed record is silently dropped.
                                                    healthMomentsViewModel.increaseShareCount(index, citizen);

                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("shareCount", citizen.getShareCount() + 1);
                                                    dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                }
                                            }, true);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            });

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
     * Only the author can delete: the user and story ids go as query parameters to the delete
     * endpoint, and the card is removed from the model only when the response's success field
     * equals Boolean true.
     */
    @Override
    public void deleteClick(int index, DailyMoment citizen) {
        if (citizen.getUserID().equals(prefManager.getUserid())) {
            String get_city_unders_url = "https://api-host.example/api/cc-user/health/deletestory";
            Uri.Builder builder = Uri.parse(get_city_unders_url).buildUpon();
            builder.appendQueryParameter("userID", citizen.getUserID());
            builder.appendQueryParameter("storyID", citizen.getStoryID());
            String url = builder.toString();

            ApiService.getInstance().deletemomentUserCard(url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // equals(true) compares against a boxed Boolean, so a success value sent
                        // as the string true does not count as success.
                        if (response.get("success").equals(true)) {

                            healthMomentsViewModel.deletePost(index);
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
            // This toast text is a fixed English string, not a localized resource.
            Toast.makeText(getActivity(), "You can't delete", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void imageClick(int index, DailyMoment citizen) {
        String url = citizen.getStoryUrl();
    }

    /**
     * Sets the moment that the first-page observer will bring into view.
     */
    public void setSelectedMoment(DailyMoment moment) {
        selectedMoment = moment;
    }

    /**
     * Finds the selected moment in the loaded list. When it is there, the list smooth-scrolls to
     * it after 500 ms. When it is missing (index -1), its details screen opens instead with the
     * health flag set.
     */
    public void scrollToSelectedMoment() {
        if (selectedMoment == null) {
            return;
        }
        int index = healthMomentsViewModel.getMomentPosition(selectedMoment);
        Log.e("SELECTED_INDEX", "" + index);

        if (index != -1) {
            // The scroll is posted to run after the current observer call has returned, and
            // selectedMoment is cleared only once the scroll runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index);
                    selectedMoment = null;
                }
            }, 500);
        } else {
            Intent intent = new Intent(getActivity(), MomentDetailsActivity.class);
            intent.putExtra("storyID", selectedMoment.getStoryID());
            intent.putExtra("isFromHealth", true);
            startActivity(intent);
        }
    }

    /**
     * For video or audio moments the video URLs are queued, otherwise the image URLs; with the
     * constant on the left, a null story type falls to images. Each URL becomes its own
     * DownloadManager request. The download count is reported to the server even when the
     * permission is missing or there are no URLs.
     */
    @Override
    public void downloadClick(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            healthMomentsViewModel.setSelectedDailyMoment(index, citizen);
            if ("VIDEO".equals(citizen.getStoryType()) || "AUDIO".equals(citizen.getStoryType())) {
                imageUrlArray = citizen.getStoryVideoUrl();
            } else {
                imageUrlArray = citizen.getStoryImageUrl();
            }
            int permissionCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Any result other than PackageManager.PERMISSION_GRANTED means the permission is
            // not held.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "No Permission", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < imageUrlArray.size(); i++) {

                    Uri downloadUri = Uri.parse(imageUrlArray.get(i));
                    DownloadManager.Request request = new DownloadManager.Request(downloadUri);

                    // Downloads may use Wi-Fi or mobile data but not while roaming.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);

                    // A random UUID in the title and description tells downloads apart in the
                    // system downloads list.
                    String fileUUId = UUID.randomUUID().toString();
                    request.setTitle("CitizenChat Files Downloading " + fileUUId);
                    request.setDescription("Downloading " + fileUUId);
                    request.setVisibleInDownloadsUi(true);

                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadUri.getLastPathSegment());
                    // This second destination call replaces the first, so the file is saved under
                    // a CitizenChat folder in public Downloads, named after the URL's last path
                    // segment.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CitizenChat/" + downloadUri.getLastPathSegment());

                    downloadID = downloadManager.enqueue(request);
                    list.add(downloadID);
                    // The completion receiver is registered on the first enqueue only; later files
                    // reuse it, and onDestroy removes it.
                    if (!receiverRegistered) {
                        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        receiverRegistered = true;
                    }
                }
            }
            updateDownloadCount(index, citizen);
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Downloads each URL in imageUrlArray on a background thread and saves it to public Pictures
     * while a horizontal progress dialog is shown. GIF and MP4 files keep their raw bytes; every
     * other type is decoded into a Bitmap and saved as PNG.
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
        protected ArrayList doInBackground(String... params) {
            // Each URL is handled on its own. An IOException is printed and the loop goes on to
            // the next URL, so one bad link does not stop the rest.
            for (String src : imageUrlArray) {
                try {
                    URL url = new URL(src);


                    Bitmap image = null;
                    ByteArrayBuffer baf = null;
                    // The extension is the lowercased text after the last dot: a URL ending in
                    // clip.MP4 gives mp4. A URL with no dot gives index -1 + 1 = 0, so the whole
                    // URL becomes the extension.
                    String extension = src.substring(src.lastIndexOf(".") + 1).toLowerCase();
                    if (extension.equals("gif") || extension.equals("mp4")) {
                        URLConnection ucon = url.openConnection();
                        InputStream is = ucon.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        baf = new ByteArrayBuffer(50);
                        int current = 0;
                        // Reads the stream one byte at a time into the buffer until read returns
                        // -1 at end of stream.
                        while ((current = bis.read()) != -1) {
                            baf.append((byte) current);
                        }
                    } else {
                        image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    }
                    // Fetches the same URL a second time only to drive the progress dialog; the
                    // returned Bitmap is not kept.
                    downloadImage(src);
                    String fileUUId = UUID.randomUUID().toString();
                    saveImageToExternal(fileUUId, image, extension, baf);

                } catch (IOException e) {
                    System.out.println(e);
                }

            }

            return null;
        }

        /**
         * Streams the file in 512-byte chunks and reports progress as a percentage of the server's
         * content length. For example, 2048 bytes read of 4096 publishes 2048 * 100 / 4096 = 50.
         * The bytes are then decoded at full size (sample size 1).
         */
        private Bitmap downloadImage(String src) {

            URL url = null;
            try {
                url = new URL(src);
                URLConnection ucon = url.openConnection();
                int image_path_length = ucon.getContentLength();

                InputStream is = new BufferedInputStream(url.openStream());

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(os);
                byte data[] = new byte[512];
                long total = 0;
                int count;
                while ((count = is.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow int before the division; the
                    // percentage is narrowed to int afterwards.
                    publishProgress((int) ((total * 100) / image_path_length));
                    bos.write(data, 0, count);
                }
                bos.flush();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                byte[] img_in_byte = os.toByteArray();

                Bitmap bitmap = BitmapFactory.decodeByteArray(img_in_byte, 0, img_in_byte.length, options);
                return bitmap;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after a malformed URL or an I/O error, both of which are printed.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            // The dialog's bar moves to the last published percentage.
            mProgressDialog.setProgress(values[0]);
            if (imageUrlArray != null) {
                int pos = imageUrlArray.size();
                mProgressDialog.setMessage("Loading " + (pos + 1) + "/" + imageUrlArray.size());
            }
        }

        @Override
        protected void onPostExecute(ArrayList bitmap) {
            super.onPostExecute(bitmap);
            // Closes the progress dialog once every URL has been handled, whatever the outcome.
            mProgressDialog.dismiss();
        }
    }


    /**
     * Saves one downloaded file as name.extension in the public Pictures folder, creating the
     * folder when needed, and then asks the media scanner to index it. When no Bitmap is given,
     * the buffer must hold the raw bytes; any failure inside the try is rethrown as an
     * IOException, which doInBackground prints.
     */
    public void saveImageToExternal(String imgName, Bitmap bm, String extention, ByteArrayBuffer baf) throws IOException {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        path.mkdirs();
        File imageFile = new File(path, imgName + "." + extention);
        // The stream is opened before the try, so an error while creating the file reaches the
        // caller directly.
        FileOutputStream out = new FileOutputStream(imageFile);
        try {
            // Raw bytes (gif/mp4) are written as-is, decoded images are re-encoded as PNG
            if (bm == null) {
                out.write(baf.toByteArray());
            } else {
                bm.compress(Bitmap.CompressFormat.PNG, 100, out); // Compress Image
            }
            out.flush();
            out.close();

            // Tell the media scanner about the new file so that it is immediately available to the user.
            MediaScannerConnection.scanFile(getContext(), new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });

        } catch (Exception e) {
            throw new IOException();
        }
    }


    /**
     * Hides every moment by the author of the card whose options were opened, then refreshes only
     * that card's row.
     */
    @Override
    public void hidePostsOptionUpdate(boolean resp) {
        healthMomentsViewModel.hideMomentsFromAuthor(moreOptionsMoment.getUserID());
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    @Override
    public void followOptionUpdated(boolean isFollowing) {
    }

    /**
     * A reported moment is removed from the local list at the index saved by moreOptionsClicked.
     */
    @Override
    public void reportPost() {
        healthMomentsViewModel.deletePost(moreOptionsIndex);
        dailyMomentsUsersAdapter.notifyItemChanged(moreOptionsIndex);
    }

    /**
     * Opens the follow popup for the card saved by moreOptionsClicked, passing the adapter, its
     * index and its current friend status.
     */
    @Override
    public void sendFollowRequest() {
        IconClickPopup iconClickPopup = new IconClickPopup(getActivity(), dailyMomentsUsersAdapter, moreOptionsIndex, moreOptionsMoment.getFriend_status());
        iconClickPopup.show();
        iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the carousel images in a full-screen dialog with a ViewPager that starts at the tapped
     * position; the close button or back dismisses it.
     */
    @Override
    public void carouselImageClicked(int position, ArrayList<String> imageList) {
        if (prefManager.getUserLoggedIn()) {
            Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(true);
            nagDialog.setContentView(R.layout.image_slider_dialog);
            ImageButton closeButton = (ImageButton) nagDialog.findViewById(R.id.close_btn);
            ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), imageList);
            ViewPager viewPager = nagDialog.findViewById(R.id.viewPager);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    nagDialog.dismiss();
                }
            });

            nagDialog.show();
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Routes by author type. A USER author opens the user's own profile fragment or another user's
     * profile screen. An HR author with a company id opens the own company profile or another
     * company's profile. Any other type, or HR without a company id, does nothing.
     */
    @Override
    public void profileClicked(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            if (citizen.getTypeof_user().equals("USER")) {
                if (prefManager.getUserid().equals(citizen.getUserID())) {
                    // The own profile replaces the fragment inside the companyprofile_views_layout
                    // container through the activity's fragment manager instead of starting a new
                    // activity.
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.companyprofile_views_layout, new MyProfileFragment())
                            .commit();
                } else {
                    Intent otherProfileIntent = new Intent(getActivity(), OtherprofileActivity.class);
                    otherProfileIntent.putExtra("otherProfileUsedId", citizen.getUserID());
                    otherProfileIntent.putExtra("othersUserName", citizen.getAuthor());
                    otherProfileIntent.putExtra("otherProfileImage", citizen.getUrlToImage());
                    startActivity(otherProfileIntent);
                }
            } else if (citizen.getTypeof_user().equals("HR") && citizen.getCompanyID() != null) {
                if (prefManager.getUserLoggedIn()) {
                    if (prefManager.getUserid().equals(citizen.getUserID())) {
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.companyprofile_views_layout, new MobileMyCompanyProfileFragment())
                                .commit();
                    } else {
                        Intent otherProfileIntent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                        otherProfileIntent.putExtra("companyUserID", citizen.getUserID());
                        otherProfileIntent.putExtra("otherProfilecompanyId", citizen.getCompanyID());
                        startActivity(otherProfileIntent);
                    }
                } else {
                    redirectTologinPage();
                }
            }
        } else {
            redirectTologinPage();
        }

    }

    /**
     * Every action that needs a login falls back to this when the user is not logged in.
     */
    private void redirectTologinPage() {
        startActivity(new Intent(getActivity(), MobileLoginActivity.class));
    }

    @Override
    public void combadgeClicked(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            // Passes itself as the listener so the alert's clicks come back to this fragment.
            CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(getContext(), this);
            citizenOfMonthAlert.show();
            citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void sendRequest(int index, DailyMoment citizen) {

    }

    /**
     * Marks the moment as selected so a later comment-count update refreshes its row. The author
     * gets the full comments screen, started for result with request code 111; other users get the
     * comments popup.
     */
    @Override
    public void commentsClicked(int index, DailyMoment moment) {
        if (prefManager.getUserLoggedIn()) {
            healthMomentsViewModel.setSelectedDailyMoment(index, moment);
            if (prefManager.getUserid().equals(moment.getUserID())) {
                Intent intent = new Intent(getActivity(), MomentCommentsActivity.class);
                intent.putExtra("storyID", moment.getStoryID());
                intent.putExtra("userID", moment.getUserID());
                intent.putExtra("isFromHealth", true);
                startActivityForResult(intent, 111);
            } else {
                MomentCommentsPopup commentsPopup = new MomentCommentsPopup(this, moment.getAuthor(), moment.getStoryID(), moment.getUserID(), false, true);
                commentsPopup.show(getActivity().getSupportFragmentManager(), "daily_moments_users_fragment");
            }
        } else {
            redirectTologinPage();
        }

    }

    @Override
    public void seeAllPostsBtnClicked(int index, DailyMoment moment) {
        // Opens the author's posts screen in health mode with the author's id and name.
        Intent intent = new Intent(getActivity(), MyPostsActivity.class);
        intent.putExtra("userID", moment.getUserID());
        intent.putExtra("userName", moment.getAuthor());
        intent.putExtra("isFromHealth", true);
        startActivity(intent);
    }

    public void openChatPage() {
    }

    /**
     * When the comments screen opened with code 111 returns OK with newComments, the model's
     * comment count is raised by that number, read with a default of 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data.hasExtra("newComments")) {
            healthMomentsViewModel.increaseCommentsCount(data.getIntExtra("newComments", 0));
        }
    }


    @Override
    public void momentsTranslateClicked(int index, DailyMoment moment) {
        // Only builds the translate message from the index and moment; this method takes no
        // further step.
        TranslateMomentsMessage translateMomentsMessage = new TranslateMomentsMessage(index, moment);
    }

    /**
     * The hashtag key goes out under hashName and the display name under Tagname, the same keys
     * onCreateView reads from its arguments. With no key, a leading # is stripped from the name,
     * so #fitness is sent as fitness.
     */
    @Override
    public void onHashTagClicked(String hashkey, String hashName) {
        if (prefManager.getUserLoggedIn()) {
            Intent hashTagpage = new Intent(getActivity(), HashPageActivity.class);
            hashTagpage.putExtra("isFromHealth", true);
            hashTagpage.putExtra("hashName", hashkey);
            if (hashkey != null) {
                hashTagpage.putExtra("Tagname", hashName);
            } else {
                hashTagpage.putExtra("Tagname", hashName.replace("#", ""));
            }

            getActivity().startActivity(hashTagpage);
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void onViewClicked(JSONObject response) {
    }

    @Override
    public void onAddNewClciked() {
        // Opens the add-moment screen with the health flag so the new post is created as a health
        // moment.
        Intent intent = new Intent(getActivity(), AddDailyMomentActivity.class);
        intent.putExtra("isHealthMoment", true);
        startActivity(intent);
    }

    @Override
    public void onMyPostsClicked() {
        Intent intent = new Intent(getActivity(), MyPostsActivity.class);
        intent.putExtra("isHealthMoment", true);
        startActivity(intent);
    }

    /**
     * A null moment falls back to the one saved by moreOptionsClicked. The friend's id and the
     * selected row are set before the request, so the friend-status observers later refresh the
     * right row. If both moments are null, nothing is sent.
     */
    @Override
    public void onSendRequestClicked(int index, String message, DailyMoment moment) {
        if (moment == null) {
            moment = moreOptionsMoment;
        }
        if (moment != null) {
            friendStatusViewModel.setFriendUserID(moment.getUserID());
            healthMomentsViewModel.setSelectedDailyMoment(index, moment);
            friendStatusViewModel.sendFriendRequest(message);
        }
    }

    /**
     * Saves the card for the sheet's later callbacks and opens the sheet. The follow option is
     * offered only when the friend status equals the NOT_FRIEND status string; a null status hides
     * it.
     */
    @Override
    public void moreOptionsClicked(int index, DailyMoment moment) {
        moreOptionsMoment = moment;
        moreOptionsIndex = index;
        moreOptionsBottomSheet = new MomentMoreOptionsBottomSheet(getActivity(), this);
        boolean showFollow = moment.getFriend_status() != null && moment.getFriend_status().equals(FriendStatus.NOT_FRIEND.getstatus());

        Bundle bundle = new Bundle();
        bundle.putBoolean("showFollow", showFollow);
        bundle.putString("storyID", moment.getStoryID());
        bundle.putString("typeof_user", moment.getTypeof_user());
        bundle.putString("authorID", moment.getUserID());
        bundle.putBoolean("isFromHealth", true);

        moreOptionsBottomSheet.setArguments(bundle);
        moreOptionsBottomSheet.show(getActivity().getSupportFragmentManager(), "daily_moments_users_fragment");
    }

    /**
     * Like likeClick, this records the story id only for the user's own moment and sends
     * logged-out users to login.
     */
    @Override
    public void viewClick(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();
            }
        } else {
            redirectTologinPage();
        }
    }

    @Override
    public void viewMoreClicked(int index, DailyMoment moment) {
        // Shows the moment's full description in a dialog with a transparent window background.
        MomentDescrptionDialog descrptionDialog = new MomentDescrptionDialog(getActivity(), moment.getStoryDescrp());
        descrptionDialog.show();
        descrptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A blog link takes precedence over a course link; a moment with neither does nothing.
     */
    @Override
    public void onContinueWatchingClicked(int index, DailyMoment moment) {
        if (moment.getBlogID() != null) {
            Intent intent = new Intent(getActivity(), BlogDetailsActivity.class);
            intent.putExtra("blogID", moment.getBlogID());
            startActivity(intent);
        } else if (moment.getCourseId() != null) {
            Intent intent = new Intent(getActivity(), CourseDescriptionActivity.class);
            intent.putExtra("courseId", moment.getCourseId());
            startActivity(intent);
        }
    }

    @Override
    public void onSwapGridClicked(int index, DailyMoment moment) {
        // Finishes the hosting activity, which returns the user to the previous screen.
        getActivity().finish();
    }

    @Override
    public void onCitizenClick(int index, DailyMoment model) {

    }

    @Override
    public void onCommunityClick(int index, DailyMoment model) {

    }

    @Override
    public void onGridItemClicked(int index, DailyMoment model) {

    }

    /**
     * Applies a translated description delivered over EventBus: the model updates the moment at
     * the event's index, and the row is refreshed with the new text as a translatedStoryDesc
     * payload. An event without a moment is ignored.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent event) {
        if (event.getDailyMoment() == null) {
            return;
        }
        healthMomentsViewModel.showTranslatedStorydesc(event.getIndex(), event.getDailyMoment());
        Bundle bundle = new Bundle();
        bundle.putString("translatedStoryDesc", event.getDailyMoment().getStoryDescrp());
        dailyMomentsUsersAdapter.notifyItemChanged(event.getIndex(), bundle);
    }

    @Override
    public void requestAudioPermission(int index, DailyMoment moment) {

    }

    @Override
    public void wowClicked(int index, DailyMoment moment) {

    }

    @Override
    public void onDuetClicked(int index, DailyMoment moment) {
    }

    @Override
    public void onVideoCompleted(int index) {
    }


    /**
     * Sends the given string, here the short share link, as plain text through the system chooser;
     * logged-out users go to login instead.
     */
    public void shareProfileImage(String image) {
        if (prefManager.getUserLoggedIn()) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
            share.putExtra(Intent.EXTRA_TEXT, image);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share via"));
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Switches the app's default locale and the resources' locale to the language stored in
     * preferences. It must run before strings are read, so later getString calls return the chosen
     * language.
     */
    public void applyLanguage() {


        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        // The resources' current configuration is changed in place, so other settings such as
        // screen size are kept and only the locale differs.
        config = res.getConfiguration();
        config.locale = myLocale;
        res.updateConfiguration(config, res.getDisplayMetrics());


    }

    /**
     * Saves the moment's description as a text file with a random UUID name in public Downloads.
     * An empty description writes no file, yet the download is still counted with the server.
     */
    @Override
    public void downloadMessageClick(int index, DailyMoment citizen) {
        if (prefManager.getUserLoggedIn()) {
            healthMomentsViewModel.setSelectedDailyMoment(index, citizen);

            if (!citizen.getStoryDescrp().isEmpty()) {
                try {
                    File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!root.exists()) {
                        root.mkdirs();
                    }
                    String fileUUId = UUID.randomUUID().toString();
                    File gpxfile = new File(root, fileUUId + ".txt");
                    FileWriter writer = new FileWriter(gpxfile);
                    String query = citizen.getStoryDescrp();
                    writer.append(query);
                    writer.flush();
                    writer.close();
                    Toast.makeText(getContext(), getString(R.string.downloadfile), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            updateDownloadCount(index, citizen);
        } else {
            redirectTologinPage();
        }
    }

    /**
     * Reports a download with downLoad set to YES. The server's reply carries the new total as a
     * string under data, and that value is stored as it is rather than added: a reply of 12 sets
     * the count to 12.
     */
    public void updateDownloadCount(int index, DailyMoment citizen) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("typeof_user", prefManager.getUserType());
            jsonObject.put("downLoad", "YES");
            jsonObject.put("storyID", citizen.getStoryID());

            System.out.println(jsonObject);

            ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject responseObject) {
                    try {
                        int downloadCount = Integer.parseInt(responseObject.getString("data"));
                        healthMomentsViewModel.increaseDownloadCount(index, citizen, downloadCount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        // Only the row at the given index is re-rendered, with the downloadCount
                        // payload.
                        dailyMomentsUsersAdapter.notifyItemChanged(index, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the fragment's visibility to the feed's player container through
     * onWindowVisibilityChanged. Both null checks matter because this hint can arrive before
     * onCreateView has built the adapter and bound the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("VISIBILITY", "" + isVisibleToUser);
        if (dailyMomentsUsersAdapter != null && dailymomentsPostsUsersRecyclerview != null) {
            if (isVisibleToUser) {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.VISIBLE);
            } else {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.GONE);
            }
        }

    }

    public void logout() {
    }


}
