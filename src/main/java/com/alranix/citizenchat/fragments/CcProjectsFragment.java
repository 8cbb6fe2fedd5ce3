/*
 * Shows a vertical feed of CCProject posts that snaps one post at a time, backed by an
 * activity-scoped CcProjectsViewModel that owns the list, the loading status and the paging.
 * onCreateView reads the argument bundle to pick one feed mode: best picks, connections, one
 * user's projects, a hashtag, a single story, or all projects. Each load method resets the view
 * model, sets its mode flags and then fetches. LiveData observers push list copies into the
 * adapter and switch between the spinner, the list and the empty message. Adapter callbacks handle
 * likes, shares, downloads, deletes and navigation, and refresh single rows through
 * notifyItemChanged payload bundles.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.alranix.citizenchat.activities.AddCCProjectActivity;
import com.alranix.citizenchat.activities.EditCCProjectActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.MyProjectsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.ProjectDetailsActivity;
import com.alranix.citizenchat.activities.ProjectHashPageActivity;
import com.alranix.citizenchat.activities.ProjectMomentCommentsActivity;
import com.alranix.citizenchat.activities.UserRelatedProjects;
import com.alranix.citizenchat.adapters.CCProjectsAdapter;
import com.alranix.citizenchat.adapters.ImageSliderAdapter;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.MomentDescrptionDialog;
import com.alranix.citizenchat.alerts.ProjectMomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.ProjectMomentsViewListsDialog;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessAndUPAndDownRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CCProject;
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
import com.alranix.citizenchat.viewmodels.CcProjectsViewModel;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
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

/**
 * The adapter and three dialogs report user actions back through the listener interfaces
 * implemented here. Most row callbacks first check prefManager.getUserLoggedIn() and send
 * signed-out users to the login screen through redirectToLoginPage.
 */
public class CcProjectsFragment extends Fragment implements CCProjectsAdapter.CCProjectsClickListener,
        ProjectMomentsViewListsDialog.MomentViewClickListener,
        ProjectMomentsLikeListsDialog.MomentLikeClickListener,
        CitizenOfMonthAlert.CitizenMonthclickListener {


    /**
     * The flag is stored and later given to CCProjectsAdapter in initializeRecyclerView, so it has
     * to be set before onCreateView runs.
     */
    public CcProjectsFragment(boolean isFromContestTag) {
        this.isFromContestTag = isFromContestTag;
    }

    /**
     * The no-argument constructor is the one the Fragment framework uses when it re-creates the
     * fragment. It leaves isFromContestTag at its default of false.
     */
    public CcProjectsFragment() {

    }

    /**
     * Bound by ButterKnife in onCreateView. A PagerSnapHelper is attached to it, so each fling
     * settles on exactly one post.
     */
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview;
    /**
     * Created in initializeRecyclerView. Every load method calls notifyDataSetChanged on it, so it
     * must exist before any of them runs.
     */
    CCProjectsAdapter ccProjectsAdapter;
    /**
     * Obtained with the activity as owner, so any fragment of the same activity that asks for
     * CcProjectsViewModel gets this same list and these same flags.
     */
    CcProjectsViewModel ccProjectsViewModel;
    FriendStatusViewModel friendStatusViewModel;
    /**
     * Filled from the bundle key "Tagname" and passed to setHashName. The bundle key "hashName"
     * fills searchHash instead, and searchHash becomes the hash key.
     */
    String hashName;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so onEvent only receives
     * events while the fragment has a view.
     */
    EventBus bus;
    List<String> hashIdCollections;
    Bundle bundle;
    SnackBarUtil snackBarUtil;
    private FragmentManager fragmentManager;
    /**
     * Filled from the bundle key "hashName" and passed to setHashKey by loadHashProjects and
     * loadSingleStory.
     */
    String searchHash;
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.story_search_input)
    EditText storySearch;
    /**
     * Set from outside through setSelectedProject. When the first page arrives,
     * scrollToSelectedProject uses it and clears it once the scroll has run.
     */
    CCProject selectedProject;
    DailyMoment selectedCard;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    PrefManager prefManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    /**
     * True only when the bundle has "isfromhashtag" set. It picks loadHashProjects in
     * onCreateView, unless a best-picks, connections or user-projects flag is found first.
     */
    boolean fromhashtag;
    /**
     * Opened only for the author of a post. It is handed the story and user ids as arguments.
     */
    ProjectMomentsLikeListsDialog likelistdialog;
    ProjectMomentsViewListsDialog viewlistdialog;
    CustomLoader customLoader;
    LikeModel likeModel;
    ShareModel shareModel;
    /**
     * Taken from the system service in onCreateView. downloadClick enqueues one request on it per
     * media URL.
     */
    DownloadManager downloadManager;
    /**
     * Holds only the most recently enqueued id. The full set of pending ids lives in list.
     */
    private long downloadID;
    /**
     * Replaced in downloadClick by the post's video or image URL list, and read by
     * myAsyncTask.doInBackground.
     */
    ArrayList<String> imageUrlArray = new ArrayList<String>();
    private ProgressDialog mProgressDialog;
    String UserStoryid;
    int pagination_number = 0;
    /**
     * A PagerSnapHelper kept behind the SnapHelper type. Attaching it makes the vertical list
     * behave like a pager.
     */
    SnapHelper linearSnapHelper;
    boolean isRecyclerViewInitialized = false;
    private View view;
    boolean isFromContestTag = false;
    /**
     * When true, pull-to-refresh does not reset the view model, and onSuccessResponse leaves the
     * empty message as it is.
     */
    boolean hashPageSearchFirstTime;
    /**
     * Set from the bundle. Like hashPageSearchFirstTime, it stops refresh from resetting the
     * loaded data.
     */
    boolean isFromMomentsProjects=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Registration happens in onCreateView, so it is undone here with the view rather than in
        // onDestroy. The isRegistered check covers a view that was destroyed without having
        // registered.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // downloadClick registers the receiver on the activity, so it must be unregistered from
        // the activity too. The flag prevents unregistering a receiver that was never registered,
        // which Android rejects with an IllegalArgumentException.
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(onComplete);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cc_projects, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // prefManager has to be assigned before applyLanguage runs on the next lines, because
        // applyLanguage reads the selected language from it.
        prefManager = PrefManager.getInstance();
        Bundle bundle = this.getArguments();
        Log.e("CCProjects", "onCreate()");
        // The locale is applied before ButterKnife binds the views, so strings read through
        // getString later use the chosen language.
        applyLanguage();
        ButterKnife.bind(this, view);

        if (bundle != null) {
            // The hashtag values are read only when the "isfromhashtag" key is present. Otherwise
            // searchHash and hashName stay null.
            if (bundle.containsKey("isfromhashtag")) {
                fromhashtag = bundle.getBoolean("isfromhashtag");
                searchHash = bundle.getString("hashName");
                hashName = bundle.getString("Tagname");
                hashPageSearchFirstTime = bundle.getBoolean("fromHashPageActvity");
            }
        }
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        // init and resetData run before initializeRecyclerView and before any load method, so the
        // first fetch starts from an empty list.
        ccProjectsViewModel = ViewModelProviders.of(getActivity()).get(CcProjectsViewModel.class);

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        mProgressDialog = new ProgressDialog(getActivity());
        linearSnapHelper = new PagerSnapHelper();
        // The snap helper is attached to the bound view, so ButterKnife.bind above must have run
        // first.
        linearSnapHelper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);
        ccProjectsViewModel.init();
        ccProjectsViewModel.resetData();
        // This must come before the load calls below, because each of them calls
        // ccProjectsAdapter.notifyDataSetChanged.
        initializeRecyclerView();

        // The moments-projects flag is passed to the view model before any load method calls
        // fetchProjectsList.
        if (bundle != null && bundle.containsKey("isFromMomentsProjects")) {
            isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");
            ccProjectsViewModel.setFromMomentsProjects(true);
        }

        // The first matching branch wins. For example, a bundle with both loadCCBestPicks and
        // isfromhashtag set to true loads best picks. The "isFromStoryDetails" key counts by its
        // presence alone, whatever its value, and the "loadUserProjects" branch passes the
        // bundle's "userID" on as it stands.
        if (bundle != null && bundle.containsKey("loadCCBestPicks") && bundle.getBoolean("loadCCBestPicks")) {
            loadCCBestPicks();
        } else if (bundle != null && bundle.containsKey("loadMyConnectionProjects") && bundle.getBoolean("loadMyConnectionProjects")) {
            loadCCMyConnectionsProjects();
        } else if (bundle != null && bundle.containsKey("loadUserProjects") && bundle.getBoolean("loadUserProjects")) {
            String userID = bundle.getString("userID");
            loadCCProjectsOfUser(userID);
        } else if (fromhashtag) {
            loadHashProjects();
        }
        else if(bundle!=null&&bundle.containsKey("isFromStoryDetails")){
            ccProjectsViewModel.setStoryID(bundle.getString("storyID"));
            loadSingleStory();

        } else {
            // Reached when there is no bundle or no mode key matched.
            loadAll();
        }

        // Unlike the projects view model, this one is scoped to the fragment, so friend-request
        // state is not shared with other fragments.
        friendStatusViewModel = ViewModelProviders.of(this).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();
        // Observed with the fragment as lifecycle owner. Each update hands the adapter a fresh
        // ArrayList copy, so later changes to the view model's list do not change the list the
        // adapter holds.
        ccProjectsViewModel.getUsersList().observe(this, new Observer<List<CCProject>>() {
            @Override
            public void onChanged(List<CCProject> projects) {
                if (ccProjectsAdapter != null) {
                    ccProjectsAdapter.submitList(new ArrayList<>(projects));
                }
                // A pagination number of 1 means the first page has just arrived. Only then is a
                // pending selected project looked up.
                if (ccProjectsViewModel.getPaginationNumber() == 1 && selectedProject != null) {
                    scrollToSelectedProject();
                }

            }
        });

        ccProjectsViewModel.getLoadingStatus().observe(this, new Observer<CcProjectsViewModel.STATUS>() {
            @Override
            public void onChanged(CcProjectsViewModel.STATUS status) {
                // Only LOADING, LOADED and NODATA are handled. Any other status leaves the views
                // as they are.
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


        // Updates only the row at the view model's selected position, with a "commentCount"
        // payload. commentsClicked sets that position before it opens the comments screen.
        ccProjectsViewModel.getCommentCountUpdated().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (ccProjectsAdapter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("commentCount", s);
                    ccProjectsAdapter.notifyItemChanged(ccProjectsViewModel.getSelectedPosition(), bundle);
                }
            }
        });


        friendStatusViewModel.getFriendStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty response string shows no snackbar.
                if (s != null && s.length() > 0) {
                    displaySnackBarUtil(s);
                }
            }
        });

        // Each friend-status change refreshes the selected row with the payload "friend_status"
        // set to "SENT". onSendRequestClicked stores that row before it sends the request.
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                ccProjectsViewModel.setFriendStatus(friendStatus);
                Bundle bundle = new Bundle();
                bundle.putString("friend_status", "SENT");
                ccProjectsAdapter.notifyItemChanged(ccProjectsViewModel.getSelectedPosition(), bundle);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh clears the data first, except in the hashtag-search and
                // moments-projects modes, which keep their current list. It then reloads either
                // the single story or the project list, depending on the mode the view model was
                // left in.
                empty_msg.setVisibility(View.GONE);
                if (!hashPageSearchFirstTime && !isFromMomentsProjects) {
                    ccProjectsViewModel.resetData();
                }
                if(ccProjectsViewModel.isFromStoryDetails()){
                    ccProjectsViewModel.getSingleStoryData();
                }
                else {
                    ccProjectsViewModel.fetchProjectsList();
                }
                ccProjectsAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for storage read and write access as soon as the activity exists. downloadClick
        // checks WRITE_EXTERNAL_STORAGE again before it enqueues anything.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request lets the system permission dialog show without a
                // rationale screen first.
                token.continuePermissionRequest();
            }

        }).check();
    }


    /**
     * This load method and the ones below all follow the same order: clear the view model, refresh
     * the adapter, enable or disable paging, set the mode flags, then fetch. This one turns on the
     * my-posts mode and clears the hashtag, best-picks and connections flags.
     */
    public void loadMyProjects() {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(true);
        ccProjectsViewModel.setIsFromMyPost(true);
        ccProjectsViewModel.setIsfromhashtag(false);
        ccProjectsViewModel.setLoadCCBestPicks(false);
        ccProjectsViewModel.setLoadConnectionProjects(false);
        ccProjectsViewModel.fetchProjectsList();
    }

    /**
     * Turns on hashtag mode with searchHash as the key and hashName as the display name, both
     * taken from the bundle in onCreateView.
     */
    public void loadHashProjects() {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(true);
        ccProjectsViewModel.setIsFromMyPost(false);
        ccProjectsViewModel.setIsfromhashtag(true);
        ccProjectsViewModel.setHashKey(searchHash);
        ccProjectsViewModel.setHashName(hashName);
        ccProjectsViewModel.setLoadCCBestPicks(false);
        ccProjectsViewModel.setLoadConnectionProjects(false);
        ccProjectsViewModel.fetchProjectsList();
    }

    /**
     * Turns paging off, so onLoadMore never shows the bottom progress bar. It also sets the
     * story-details flag, which sends refresh to getSingleStoryData and makes a NODATA status
     * close the screen. The story id must already be stored through setStoryID, as onCreateView
     * does.
     */
    public void loadSingleStory() {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(false);
        ccProjectsViewModel.setIsFromMyPost(false);
        ccProjectsViewModel.setIsfromhashtag(false);
        ccProjectsViewModel.setHashKey(searchHash);
        ccProjectsViewModel.setHashName(hashName);
        ccProjectsViewModel.setLoadCCBestPicks(false);
        ccProjectsViewModel.setLoadConnectionProjects(false);
        ccProjectsViewModel.setFromStoryDetails(true);
        ccProjectsViewModel.getSingleStoryData();
    }

    /**
     * Same order as the other load methods, with only the best-picks flag turned on.
     */
    public void loadCCBestPicks() {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(true);
        ccProjectsViewModel.setIsFromMyPost(false);
        ccProjectsViewModel.setIsfromhashtag(false);
        ccProjectsViewModel.setLoadCCBestPicks(true);
        ccProjectsViewModel.setLoadConnectionProjects(false);
        ccProjectsViewModel.fetchProjectsList();
    }

    /**
     * Clears every mode flag this fragment sets elsewhere except the moments-projects flag and the
     * user-projects flag, which it does not touch, and loads the general feed.
     */
    public void loadAll() {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(true);
        ccProjectsViewModel.setIsFromMyPost(false);
        ccProjectsViewModel.setIsfromhashtag(false);
        ccProjectsViewModel.setLoadCCBestPicks(false);
        ccProjectsViewModel.setLoadConnectionProjects(false);
        ccProjectsViewModel.fetchProjectsList();
    }

    /**
     * Besides clearing the other mode flags, this turns on user-projects mode and stores whose
     * projects to fetch through setOtherUserID.
     */
    public void loadCCProjectsOfUser(String userID) {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(true);
        ccProjectsViewModel.setIsFromMyPost(false);
        ccProjectsViewModel.setIsfromhashtag(false);
        ccProjectsViewModel.setLoadCCBestPicks(false);
        ccProjectsViewModel.setLoadConnectionProjects(false);
        ccProjectsViewModel.setLoadProjectsOfUser(true);
        ccProjectsViewModel.setOtherUserID(userID);
        ccProjectsViewModel.fetchProjectsList();
    }

    /**
     * Same order as the other load methods, with only the connections flag turned on.
     */
    public void loadCCMyConnectionsProjects() {
        ccProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        ccProjectsViewModel.setPaginationAvailable(true);
        ccProjectsViewModel.setIsFromMyPost(false);
        ccProjectsViewModel.setIsfromhashtag(false);
        ccProjectsViewModel.setLoadCCBestPicks(false);
        ccProjectsViewModel.setLoadConnectionProjects(true);
        ccProjectsViewModel.fetchProjectsList();
    }


    /**
     * Builds a SnackBarUtil anchored on the root layout with the message. Each call replaces the
     * instance kept in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);
    }


    /**
     * On LOADING the list is hidden and the centre spinner shown, so the view resets visibly while
     * the first page loads.
     */
    public void initiateLoders() {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Hides both the centre spinner and the bottom paging bar and stops the swipe-refresh
     * animation. The empty message is cleared only outside the hashtag-search and moments-projects
     * modes.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        dailymomentsPostsUsersRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        if (!hashPageSearchFirstTime && !this.isFromMomentsProjects) {
            empty_msg.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setSelectedProject(CCProject selectedProject) {
        this.selectedProject = selectedProject;
    }

    /**
     * Finds the selected project in the loaded list. If it is present, the list scrolls to it 500
     * ms later, so the scroll runs after the list just submitted has been laid out, and the
     * selection is cleared. If it is absent (index -1), the post is opened on its own in
     * ProjectDetailsActivity.
     */
    public void scrollToSelectedProject() {
        if (selectedProject == null) {
            return;
        }
        int index = ccProjectsViewModel.getProjectPosition(selectedProject);
        Log.e("SELECTED_INDEX", index + "");
        if (index != -1) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index);
                    selectedProject = null;
                }
            }, 500);
        } else {
            Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
            intent.putExtra("storyID", selectedProject.getStoryID());
            startActivity(intent);
        }

    }

    /**
     * In single-story mode, no data means the story is gone, so the user is told and sent to
     * NavigationActivity. Otherwise, if earlier pages are already shown, only the paging bar is
     * hidden. If the list is empty, the view model's error message replaces the list.
     */
    public void noUsersResponse() {
        if(ccProjectsViewModel.isFromStoryDetails()){
            Toast.makeText(getActivity(),getString(R.string.project_might_have_deleted),Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), NavigationActivity.class));
            getActivity().finish();
        }
        else {
            scrollTopBtn.setVisibility(View.GONE);
            // Distinguishes reaching the end of a non-empty feed from a feed that returned nothing
            // at all.
            if (ccProjectsViewModel.getUsersList().getValue() != null && ccProjectsViewModel.getUsersList().getValue().size() > 0) {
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
                empty_msg.setText(ccProjectsViewModel.getErrorMessage());
                dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            }

            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets up the adapter, the layout manager and the endless-scroll listener. onCreateView calls
     * it before any load method so the adapter exists when they refresh it.
     */
    public void initializeRecyclerView() {
        ccProjectsAdapter = new CCProjectsAdapter(getContext(), this, isFromContestTag);

        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(linearLayoutManager);
        // The cast means CenterLayoutManager must be a LinearLayoutManager, which the
        // endless-scroll listener needs.
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener((LinearLayoutManager) linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bar is shown only if the view model says more pages exist. fetchNextPage is
                // still called 500 ms later either way, so the view model decides whether a
                // request goes out.
                if (ccProjectsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ccProjectsViewModel.fetchNextPage();
                    }
                }, 500);

            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up or not scrolling hides the scroll-to-top button. Nothing in this
                // listener shows it again.
                if (dy <= 0) {
                    scrollTopBtn.setVisibility(View.GONE);
                }
            }
        };
        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(ccProjectsAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);

    }

    @OnClick(R.id.scroll_top_btn)
    public void scrollTopBtnClicked() {
        // Goes back to the first post and hides the button until something shows it again.
        dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(0);
        scrollTopBtn.setVisibility(View.GONE);
    }


    @Override
    public void likeClick(int index, CCProject citizen) {
        // The author of the post gets the list of who liked it. Any other signed-in user sends a
        // like instead.
        if (prefManager.getUserLoggedIn()) {
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();

                likelistdialog = new ProjectMomentsLikeListsDialog(getActivity(), this);
                // The arguments are set just after show(). They are in place before the dialog
                // fragment is added, because show() commits its transaction asynchronously.
                likelistdialog.show(getActivity().getSupportFragmentManager(),
                        "daily_moments_users_fragment");
                Bundle bundle = new Bundle();
                bundle.putString("UserStoryid", citizen.getStoryID());
                bundle.putString("UserId", citizen.getUserID());
                likelistdialog.setArguments(bundle);

            } else {
                // The like payload carries the user's identity, the story and contest ids, "YES"
                // in the like field and the device's ANDROID_ID.
                likeModel = new LikeModel();
                likeModel.setUser_Name(prefManager.getName());
                likeModel.setUserID(prefManager.getUserid());
                likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                likeModel.setStoryID(citizen.getStoryID());
                likeModel.setTypeof_user(prefManager.getUserType());
                likeModel.setContestID(citizen.getContestID());
                likeModel.setLike("YES");
                likeModel.setDeviceID(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                JSONObject obj = null;
                try {
                    // Gson turns the model into JSON and the JSONObject wraps it, so the request's
                    // field names follow LikeModel's serialised fields.
                    obj = new JSONObject(new Gson().toJson(likeModel));
                    System.out.println(obj);

                    ApiService.getInstance().addProjectMomentUsersCardLike(obj, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            // The count is increased locally through the view model rather than
                            // taken from the server's response. The payload reads the value back
                            // from citizen after that increase.
                            ccProjectsViewModel.increaseLikesCount(index, citizen);
                            Bundle bundle = new Bundle();
                            bundle.putInt("likesCount", citizen.getLikeCount());
                            ccProjectsAdapter.notifyItemChanged(index, bundle);
                        }

                        @Override
                        public void onFailure(Exception error) {
                            // The fragment may already be detached when the network call returns,
                            // so the toast is shown only while an activity is attached.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            redirectToLoginPage();
        }
    }

    /**
     * Asks for write access and then builds a short dynamic link holding the sharer's user id and
     * the story id. When the link is ready it opens the system share chooser and reports the
     * share. If building the link fails, nothing further happens.
     */
    @Override
    public void shareClick(int index, CCProject citizen) {
        if (prefManager.getUserLoggedIn()) {
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            String url = "https://profilelinks.example/?id=" + prefManager.getUserid() + "&type=CCProjects&storyID=" + citizen.getStoryID();
                            FirebaseDynamicLinks.getInstance()
                                    .createDynamicLink()
                                    .setLink(Uri.parse(url))
                                    .setDomainUriPrefix("https://profilelinks.example")
                                    .setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build())
                                    .setAndroidParameters(
                                            new DynamicLink.AndroidParameters.Builder(getActivity().getPackageName())
                                                    .setMinimumVersion(28)
                                                    .build())
                                    .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                                    .addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
                                        @Override
                                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                            // Everything after this check, the chooser and the
                                            // share report alike, runs only if the short link was
                                            // created.
                                            if (task.isSuccessful()) {


                                                // Short link created
                                                Uri shortLink = task.getResult().getShortLink();
                                                task.getResult().getPreviewLink();
                                                shareProfileImage(shortLink.toString());
                                                likeModel = new LikeModel();
                                                likeModel.setUser_Name(prefManager.getName());
                                                likeModel.setUserID(prefManager.getUserid());
                                                likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
                                                likeModel.setStoryID(citizen.getStoryID());
                                                likeModel.setContestID(citizen.getContestID());
                                                likeModel.setShare("YES");
                                                likeModel.setDeviceID(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                                                JSONObject obj = null;
                                                try {
                                                    obj = new JSONObject(new Gson().toJson(likeModel));
                                                    System.out.println(obj);

                                                    ApiService.getInstance().addProjectMomentUsersCardLike(obj, new BasicResponseCallback() {
                                                        @Override
                                                        public void onSuccess(JSONObject object) {
                                                            try {
                                                                // The row changes only if the server reports success
                                                                // and its count differs from the local one. For
                                                                // example, if both are 4, the share is treated as
                                                                // already counted and nothing is redrawn. The
                                                                // payload is citizen.getShareCount() + 1, read after
                                                                // increaseShareCount has run.
                                                                if (object.getBoolean("success") && citizen.getShareCount() != object.getInt("data")) {
                                                                    ccProjectsViewModel.increaseShareCount(index, citizen);
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putInt("shareCount", citizen.getShareCount() + 1);
                                                                    ccProjectsAdapter.notifyItemChanged(index, bundle);
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Exception error) {

                                                        }
                                                    });
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }
                    }).check();

        } else {
            redirectToLoginPage();
        }

    }

    @Override
    public void deleteClick(int index, CCProject citizen) {
        // Only the author gets the confirmation dialog. Other users only see a toast.
        if (citizen.getUserID().equals(prefManager.getUserid())) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity(),
                    R.style.AlertBuilderTheme);

            builder.setMessage(R.string.delete_group_message);
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // The delete request's URL carries the post's user id and story id as
                            // query parameters.
                            Uri.Builder builder = Uri.parse("https://api-server.example/api/cc-user/deleteProject").buildUpon();
                            builder.appendQueryParameter("userID", citizen.getUserID());
                            builder.appendQueryParameter("storyID", citizen.getStoryID());
                            String url = builder.toString();
                            ApiService.getInstance().deletemomentUserCard(url, new BasicResponseCallback() {

                                @Override
                                public void onSuccess(JSONObject object) {

                                    try {
                                        // The value is compared with Boolean true, so a success
                                        // field sent as the string "true" would not remove the
                                        // row. After a removal the row at the old index is
                                        // redrawn.
                                        if (object.get("success").equals(true)) {
                                            ccProjectsViewModel.deletePost(index);
                                            ccProjectsAdapter.notifyItemChanged(index);
                                            Toast.makeText(getActivity(), getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailure(Exception error) {

                                }
                            });

                        }
                    });

            builder.setNegativeButton(getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();

        } else {
            Toast.makeText(getActivity(), "You can't delete", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void imageClick(int index, CCProject citizen) {
        String imageURL = citizen.getStoryUrl();
    }

    @Override
    public void downloadClick(int index, CCProject citizen) {
        // Marks the post as selected, then picks the video URLs for a post of type "VIDEO" and the
        // image URLs for any other type. The download count is reported even when permission is
        // missing and nothing was enqueued.
        if (prefManager.getUserLoggedIn()) {
            ccProjectsViewModel.setSelectedDailyMoment(index, citizen);
            if (citizen.getStoryType().equals("VIDEO")) {
                imageUrlArray = citizen.getStoryVideoUrl();
            } else {
                imageUrlArray = citizen.getStoryImageUrl();
            }
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Enqueues one DownloadManager request per URL. For example, three image URLs give
                // three ids in list. The completion receiver is registered once and stays
                // registered until onDestroy.
                for (int i = 0; i < imageUrlArray.size(); i++) {
                    Uri uri = Uri.parse(imageUrlArray.get(i));
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    // A random UUID keeps the notification titles of parallel downloads distinct.
                    String uniqueID = UUID.randomUUID().toString();
                    request.setTitle("CitizenChat Files Downloading " + uniqueID);
                    request.setDescription("Downloading " + uniqueID);
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                    // The later destination call replaces the one set just above. The request
                    // therefore saves into a CitizenChat folder inside the public Downloads
                    // directory, under the URL's last path segment.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CitizenChat/" + uri.getLastPathSegment());
                    downloadID = downloadManager.enqueue(request);
                    list.add(downloadID);
                    if (!receiverRegistered) {
                        getActivity().registerReceiver(onComplete, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                        receiverRegistered = true;
                    }
                }
            } else {
                Toast.makeText(getContext(), "No Permission", Toast.LENGTH_SHORT).show();
            }
            updateDownloadCount(index, citizen);
        } else {
            redirectToLoginPage();
        }
    }

    /**
     * Saves into the public Pictures directory under the name and extension given. When there is
     * no bitmap, the raw buffered bytes are written as they are, which is how GIF and MP4 data
     * arrive. A decoded bitmap is always written as PNG at quality 100, whatever extension names
     * the file.
     */
    public void saveImageToExternal(String imgName, Bitmap bm, String extension, ByteArrayBuffer baf) throws IOException {
        //Create Path to save Image
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        //Create folder if it does not exist
        path.mkdirs();
        File file = new File(path, imgName + "." + extension);
        FileOutputStream out = new FileOutputStream(file);
        try {
            //Compress image and save image to gallery
            if (bm == null) {
                out.write(baf.toByteArray());
            } else {
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            out.flush();
            out.close();
            // Scanning the new file lets gallery apps see it. The callback only logs the path and
            // URI.
            MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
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
    public void carouselImageClicked(int index, ArrayList<String> imageArray) {
        if (prefManager.getUserLoggedIn()) {
            // A full-screen dialog holding a ViewPager over the image list, opened at the tapped
            // image. The close button is the only way out other than Back, which works because the
            // dialog is cancelable.
            final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(true);
            nagDialog.setContentView(R.layout.image_slider_dialog);
            ImageButton closeBtn = (ImageButton) nagDialog.findViewById(R.id.close_btn);
            ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(getActivity(), imageArray);
            ViewPager viewpager = (ViewPager) nagDialog.findViewById(R.id.viewPager);
            viewpager.setAdapter(imageSliderAdapter);
            viewpager.setCurrentItem(index);
            closeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    nagDialog.dismiss();
                }
            });

            nagDialog.show();
        } else {
            redirectToLoginPage();
        }
    }


    @Override
    public void profileClicked(int index, CCProject citizen) {
        // USER posts open the user's own profile fragment or another user's profile activity. HR
        // posts do the same with company profiles, but only when a company id is present. Any
        // other user type does nothing.
        if (prefManager.getUserLoggedIn()) {
            if (citizen.getTypeof_user().equals("USER")) {
                if (prefManager.getUserid().equals(citizen.getUserID())) {
                    // The user's own profile replaces this fragment's root layout in place instead
                    // of starting a new activity.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.companyprofile_views_layout, new MyProfileFragment()).commit();
                } else {
                    Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", citizen.getUserID());
                    intent.putExtra("othersUserName", citizen.getAuthor());
                    intent.putExtra("otherProfileImage", citizen.getUrlToImage());
                    startActivity(intent);
                }
            } else if (citizen.getTypeof_user().equals("HR")) {
                if (citizen.getCompanyID() != null) {
                    if (prefManager.getUserid().equals(citizen.getUserID())) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.companyprofile_views_layout, new MobileMyCompanyProfileFragment()).commit();
                    } else {
                        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                        intent.putExtra("companyUserID", citizen.getUserID());
                        intent.putExtra("otherProfilecompanyId", citizen.getCompanyID());
                        startActivity(intent);
                    }
                }

            }
        } else {
            redirectToLoginPage();
        }
    }

    /**
     * Sign-in is handled elsewhere. This only starts the login screen and keeps the current screen
     * on the back stack.
     */
    private void redirectToLoginPage() {
        startActivity(new Intent(getActivity(), MobileLoginActivity.class));
    }

    @Override
    public void combadgeClicked(int index, CCProject citizen) {
        if (prefManager.getUserLoggedIn()) {
            // The window background is made transparent after show(), so the alert's own layout is
            // drawn without the default dialog frame.
            CitizenOfMonthAlert cdd = new CitizenOfMonthAlert(getContext(), this);
            cdd.show();
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            redirectToLoginPage();
        }
    }

    @Override
    public void commentsClicked(int index, CCProject project) {
        if (prefManager.getUserLoggedIn()) {
            // Storing the selected row first lets the comment count returned in onActivityResult
            // update the right post. Request code 111 pairs this call with onActivityResult.
            ccProjectsViewModel.setSelectedDailyMoment(index, project);
            Intent intent = new Intent(getActivity(), ProjectMomentCommentsActivity.class);
            intent.putExtra("storyID", project.getStoryID());
            intent.putExtra("contestID", project.getContestID());
            intent.putExtra("userID", project.getUserID());
            startActivityForResult(intent, 111);
        } else {
            redirectToLoginPage();
        }
    }

    @Override
    public void seeAllPostsBtnClicked(int index, CCProject project) {
        // Opens the author's other posts by id and name. Unlike most actions, this needs no
        // sign-in.
        Intent intent = new Intent(getActivity(), UserRelatedProjects.class);
        intent.putExtra("userID", project.getUserID());
        intent.putExtra("userName", project.getAuthor());
        startActivity(intent);
    }

    @Override
    public void onViewClicked(JSONObject project) {

    }

    @Override
    public void sendRequest(int index, CCProject project) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the comments screen (request code 111) that came back with RESULT_OK
        // are used. A missing "newComments" extra changes nothing.
        if (requestCode == 111 && resultCode == getActivity().RESULT_OK) {
            if (data.hasExtra("newComments")) {
                // The number of new comments is added to the row stored in commentsClicked. The
                // commentCount observer redraws that row whenever the view model publishes a new
                // value.
                ccProjectsViewModel.increaseCommentsCount(data.getIntExtra("newComments", 0));
            }

        }
    }

    @Override
    public void momentsTranslateClicked(int index, CCProject citizen) {
        // Only constructs the translator for this row. onEvent is this fragment's handler for
        // MomentStoryDescEvent, which carries a translated description back to a row.
        new TranslateMomentsMessage(index, citizen);
    }

    @Override
    public void onHashTagClicked(String hashId, String hashName) {
        // The "hashName" extra carries the hash id, matching how onCreateView reads these keys.
        // When the id is null, the tag text is sent without its '#'. For example, "#green" becomes
        // "green".
        if (prefManager.getUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ProjectHashPageActivity.class);
            intent.putExtra("hashName", hashId);
            if (hashId != null) {
                intent.putExtra("Tagname", hashName);
            } else {
                intent.putExtra("Tagname", hashName.replace("#", ""));
            }
            getActivity().startActivity(intent);
        } else {
            redirectToLoginPage();
        }
    }

    @Override
    public void onAddNewClciked() {
        startActivity(new Intent(getActivity(), AddCCProjectActivity.class));
    }

    @Override
    public void onMyPostsClicked() {
        startActivity(new Intent(getActivity(), MyProjectsActivity.class));
    }

    @Override
    public void momentEditClicked(int index, CCProject citizen) {
        // The whole project is passed as a Gson JSON string in the "obj" extra, so the edit screen
        // gets every field without a new fetch.
        Gson gson = new Gson();
        Intent intent = new Intent(getActivity(), EditCCProjectActivity.class);
        intent.putExtra("obj", gson.toJson(citizen, CCProject.class));
        startActivity(intent);
    }

    @Override
    public void onSendRequestClicked(int index, String receiverID, CCProject citizen) {
        // Sets the target user and the selected row before sending, so the friend-status observer
        // marks the right post.
        friendStatusViewModel.setFriendUserID(citizen.getUserID());
        ccProjectsViewModel.setSelectedDailyMoment(index, citizen);
        friendStatusViewModel.sendFriendRequest(receiverID);
    }

    @Override
    public void viewMoreClicked(int index, CCProject object) {
        // Shows the full description in a dialog with a transparent window background.
        MomentDescrptionDialog momentDescrptionDialog = new MomentDescrptionDialog(getActivity(), object.getStoryDescrp());
        momentDescrptionDialog.show();
        momentDescrptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Registered on the default EventBus in onCreateView. Events without a project are ignored.
     * Otherwise the view model takes the translated project and only the row at the event's index
     * is redrawn, with a "translatedStoryDesc" payload.
     */
    @Subscribe
    public void onEvent(MomentStoryDescEvent event) {
        if (event.getCcProject() == null) {
            return;
        }
        ccProjectsViewModel.showTranslatedStorydesc(event.getIndex(), event.getCcProject());
        Bundle bundle = new Bundle();
        bundle.putString("translatedStoryDesc", event.getCcProject().getStoryDescrp());
        ccProjectsAdapter.notifyItemChanged(event.getIndex(), bundle);
    }

    /**
     * Shares the link as plain text through the system chooser, with the app's name as the
     * subject.
     */
    public void shareProfileImage(String str) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        share.putExtra(Intent.EXTRA_TEXT, str);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and pushes it into
     * the fragment's resources, so later getString calls resolve in that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public void downloadMessageClick(int index, CCProject citizen) {

        // Writes a non-empty description to a new text file named by a random UUID in the public
        // Downloads directory. An empty description writes no file, but the download is still
        // reported to the server.
        if (prefManager.getUserLoggedIn()) {
            ccProjectsViewModel.setSelectedDailyMoment(index, citizen);
            if (!citizen.getStoryDescrp().isEmpty()) {
                try {
                    File dwldsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!dwldsPath.exists()) {
                        dwldsPath.mkdirs();
                    }
                    File file = new File(dwldsPath, UUID.randomUUID().toString() + ".txt");
                    FileWriter writer = new FileWriter(file);
                    writer.append(citizen.getStoryDescrp());
                    writer.flush();
                    writer.close();
                    // on below line displaying a toast message.
                    Toast.makeText(getContext(), getString(R.string.downloadfile), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            updateDownloadCount(index, citizen);
        } else {
            redirectToLoginPage();
        }

    }

    /**
     * Reports a download and takes the server's "data" value as the new count, instead of adding
     * one locally as likes do. For example, a response with data "12" sets the count to 12 and
     * sends 12 in the "downloadCount" payload.
     */
    public void updateDownloadCount(int index, CCProject citizen) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("userID", prefManager.getUserid());
            obj.put("typeof_user", prefManager.getUserType());
            obj.put("downLoad", "YES");
            obj.put("contestID", citizen.getContestID());
            obj.put("storyID", citizen.getStoryID());
            obj.put("deviceID", Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));

            System.out.println(obj);

            // The same endpoint that records likes and shares is used here, told apart by the
            // "downLoad" field being "YES".
            ApiService.getInstance().addProjectMomentUsersCardLike(obj, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject object) {
                    try {
                        int downloadCount = Integer.parseInt(object.getString("data"));
                        ccProjectsViewModel.increaseDownloadCount(index, citizen, downloadCount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        ccProjectsAdapter.notifyItemChanged(index, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void viewClick(int index, CCProject citizen) {
        if (prefManager.getUserLoggedIn()) {
            // Only the author sees who viewed the post. Other signed-in users get no response.
            if (citizen.getUserID().equals(prefManager.getUserid())) {
                UserStoryid = citizen.getStoryID();

                viewlistdialog = new ProjectMomentsViewListsDialog(getActivity(), this);
                viewlistdialog.show(getActivity().getSupportFragmentManager(),
                        "daily_moments_users_fragment");
                Bundle bundle = new Bundle();
                bundle.putString("UserStoryid", citizen.getStoryID());
                bundle.putString("UserId", citizen.getUserID());
                viewlistdialog.setArguments(bundle);

            }
        } else {
            redirectToLoginPage();
        }
    }

    @Override
    public void onCitizenClick(int postion, CCProject citizen) {

    }

    public void openChatPage() {

    }

    public void logout() {

    }

    /**
     * Passes the page's visibility on to the list as a window visibility change, so the list can
     * react when the page is shown or hidden. The null checks cover a hint that arrives before
     * onCreateView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("VISIBILITY", isVisibleToUser + "");
        if (ccProjectsAdapter != null && dailymomentsPostsUsersRecyclerview != null) {
            if (isVisibleToUser) {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.VISIBLE);
            } else {
                dailymomentsPostsUsersRecyclerview.onWindowVisibilityChanged(View.GONE);
            }
        }
    }


    /**
     * Shows a horizontal progress dialog and, in the background, fetches every URL in
     * imageUrlArray, ignoring the execute arguments. Each file is then saved through
     * saveImageToExternal, and the dialog is dismissed when the work ends.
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
            String extension;
            InputStream is = null;
            for (String url : imageUrlArray) {
                ByteArrayBuffer baf = null;
                Bitmap imgBitmap = null;
                try {
                    URL myFileUrl = new URL(url);
                    // The extension is the lowercased text after the last dot. For example,
                    // ".../clip.MP4" gives "mp4". A URL with no dot yields the whole URL.
                    extension = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
                    // GIF and MP4 files are copied byte by byte into a buffer that starts at 50
                    // bytes and grows as needed, so they are saved unchanged. Other types are
                    // decoded into a bitmap and later written as PNG.
                    if ((extension.equals("gif")) || extension.equals("mp4")) {
                        URLConnection ucon = myFileUrl.openConnection();
                        is = ucon.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);

                        baf = new ByteArrayBuffer(50);
                        int current = 0;
                        while ((current = bis.read()) != -1) {
                            baf.append((byte) current);

                        }
                    } else {
                        imgBitmap = BitmapFactory.decodeStream(myFileUrl.openConnection().getInputStream());
                    }
                    Bitmap bitimap = downloadImage(url);
                    saveImageToExternal(UUID.randomUUID().toString(), imgBitmap, extension, baf);
                } catch (IOException e) {
                    // A failure on one URL is printed and the loop moves on to the next URL.
                    System.out.println(e);
                }
            }

            return null;
        }

        /**
         * Reads the URL through a 512-byte buffer and reports progress as a percentage of the
         * Content-Length header. For example, 256 bytes read of 1024 reports 25. The collected
         * bytes are then decoded at full size, and null is returned if any step fails.
         */
        private Bitmap downloadImage(String fileUrl) {
            int count;
            int fileSize;
            Bitmap bitmap = null;
            try {
                java.net.URL url = new URL(fileUrl);

                URLConnection conection = url.openConnection();

                fileSize = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream baf = new ByteArrayOutputStream();
                BufferedOutputStream bf = new BufferedOutputStream(baf);

                byte buffer[] = new byte[512];
                long total = 0;


                while ((count = input.read(buffer)) != -1) {
                    total += count;
                    publishProgress((int) ((total * 100) / fileSize));
                    bf.write(buffer, 0, count);
                }
                bf.flush();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                byte[] byteArray = baf.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            mProgressDialog.setProgress(progress[0]);
            if (imageUrlArray != null) {
                mProgressDialog.setMessage("Loading " + (imageUrlArray.size() + 1) + "/" + imageUrlArray.size());

            }
        }

        @Override
        protected void onPostExecute(ArrayList arrayList) {
            super.onPostExecute(arrayList);

            // Closes the dialog opened in onPreExecute once every URL has been tried.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Holds the ids of downloads enqueued by downloadClick that have not yet reported completion.
     * Ids from several clicks build up together.
     */
    ArrayList<Long> list = new ArrayList<>();
    /**
     * Set when the receiver is registered on the activity, so registration happens once and
     * onDestroy unregisters only a receiver that exists.
     */
    private boolean receiverRegistered = false;
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // The id defaults to -1 when the extra is missing, and -1 is never in the list.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // The long is boxed to Long, so this calls remove(Object) and removes by value, not by
            // index. For example, with ids 41 and 42 queued, completing 41 leaves [42] and no
            // toast. Completing 42 empties the list and the toast appears.
            list.remove(referenceId);

            // Notify once every queued download has finished
            if (list.isEmpty()) {
                Toast.makeText(getActivity(), "Downloaded to gallery successfully", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
