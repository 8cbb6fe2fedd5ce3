/*
 * Shows the signed-in user's own projects as a paged list that snaps one item at a time, driven by
 * a MyProjectsViewModel shared with the host activity. onCreateView binds the views, builds the
 * adapter, puts the view model into "my posts" mode through loadMyProjects and then observes its
 * LiveData. The project list goes to CCProjectsAdapter, and the loading status switches between
 * spinner, list and empty message. Reaching the end of the list asks for the next page,
 * pull-to-refresh resets and refetches, and a FriendStatusViewModel reports friend-request results
 * as snackbars and row updates. Delete and edit row actions are acted on here.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.EditCCProjectActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.ProjectDetailsActivity;
import com.alranix.citizenchat.adapters.CCProjectsAdapter;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.ProjectMomentsLikeListsDialog;
import com.alranix.citizenchat.alerts.ProjectMomentsViewListsDialog;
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
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.viewmodels.MyProjectsViewModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, dialog and alert listener interfaces so those components can call back
 * into this fragment.
 */
public class MyProjectsFragment extends Fragment implements CCProjectsAdapter.CCProjectsClickListener, ProjectMomentsViewListsDialog.MomentViewClickListener, ProjectMomentsLikeListsDialog.MomentLikeClickListener, CitizenOfMonthAlert.CitizenMonthclickListener {
    private View view;
    /**
     * Used as the RecyclerView for the list: it gets the layout manager, adapter, snap helper and
     * scroll listener, and ButterKnife assigns it in onCreateView.
     */
    @BindView(R.id.users_recyclerview)
    PlayerViewContainer dailymomentsPostsUsersRecyclerview ;

    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.empty_msg)
    TextView empty_msg ;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout ;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.story_search_input)
    EditText storySearch ;
    /**
     * Created in initializeRecyclerView, which must run before loadMyProjects because
     * loadMyProjects calls notifyDataSetChanged on it.
     */
    CCProjectsAdapter ccProjectsAdapter;
    /**
     * Scoped to the activity through ViewModelProviders.of(getActivity()), so its list and flags
     * outlive this fragment's view and are shared with anything else in the same activity that
     * asks for it.
     */
    MyProjectsViewModel myProjectsViewModel;

    @BindView(R.id.scroll_top_btn)
    ImageButton scrollTopBtn;
    private FragmentManager fragmentManager ;
    FriendStatusViewModel friendStatusViewModel ;
    /**
     * Set from outside through setSelectedProject and consumed by scrollToSelectedProject when the
     * first page arrives; it is cleared after a successful scroll.
     */
    CCProject selectedProject;
    DailyMoment selectedCard ;
    ShareModel shareModel ;
    LikeModel likeModel ;

    ProjectMomentsViewListsDialog viewlistdialog;
    ProjectMomentsLikeListsDialog likelistdialog;
    ArrayList<String> imageUrlArray = new ArrayList<>();
    String UserStoryid ;
    int pagination_number = 0 ;
    private EndlessAndUPAndDownRecyclerViewScrollListener scrollListener;
    PrefManager prefManager ;
    EventBus bus ;
    Bundle bundle ;
    CustomLoader customLoader ;
    boolean isRecyclerViewInitialized = false ;
    private ProgressDialog mProgressDialog;
    DownloadManager downloadManager;
    private long downloadID;
    String searchHash ;
    boolean fromhashtag ;
    SnackBarUtil snackBarUtil ;
    SnapHelper linearSnapHelper ;
    boolean isFromContestTag = false;
    boolean isFromMomentsProjects = false;
    String hashName ;
    List<String> hashIdCollections ;
    boolean hashPageSearchFirstTime ;
    ArrayList<Long> list =new ArrayList<Long>();

    public MyProjectsFragment() {

    }
    public MyProjectsFragment(boolean isFromContestTag) {
        this.isFromContestTag = isFromContestTag ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        view = inflater.inflate(R.layout.fragment_my_projects, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        prefManager = PrefManager.getInstance() ;
        Bundle bundle = getArguments() ;
        Log.e("CCProjects", "onCreate()");
        // Binding must come before any use of the annotated fields; the snap helper and
        // initializeRecyclerView below both touch the bound list.
        ButterKnife.bind(this, view);
        // Of the hashtag arguments, only hashPageSearchFirstTime affects later behaviour here: it
        // stops onRefresh from resetting data and onSuccessResponse from hiding the empty message.
        if(bundle !=null) {
            if (bundle.containsKey("isfromhashtag")) {
                fromhashtag = bundle.getBoolean("isfromhashtag");
                searchHash = bundle.getString("hashName");
                hashName = bundle.getString("Tagname");
                hashPageSearchFirstTime = bundle.getBoolean("fromHashPageActvity");
            }
        }
        myProjectsViewModel=  ViewModelProviders.of(getActivity()).get(MyProjectsViewModel.class);
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // PagerSnapHelper makes each fling settle on exactly one item, so the vertical list
        // scrolls page by page.
        linearSnapHelper =   new PagerSnapHelper();
        linearSnapHelper.attachToRecyclerView(dailymomentsPostsUsersRecyclerview);
        // init runs before resetData, and both run before the first fetch in loadMyProjects, so
        // the fetch starts from an empty list at page one.
        myProjectsViewModel.init();
        myProjectsViewModel.resetData();
        initializeRecyclerView();
        if(bundle !=null) {
            // Read before loadMyProjects so the view model knows the mode before the first fetch;
            // the field also keeps onRefresh from resetting data.
            if (bundle.containsKey("isFromMomentsProjects")) {
                isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");
                myProjectsViewModel.setFromMomentsProjects(true);
            }
        }
        // The fetch starts before the observers below are registered; LiveData hands each observer
        // its latest value once the fragment is active, so results that arrive early are still
        // shown.
        loadMyProjects();
        friendStatusViewModel = ViewModelProviders.of(this).get(FriendStatusViewModel.class) ;
        friendStatusViewModel.init();

        // Hands the adapter a new ArrayList copy, so later changes to the view model's list do not
        // alter the list the adapter holds.
        myProjectsViewModel.getUsersList().observe( MyProjectsFragment.this, new Observer<List<CCProject>>() {
            @Override
            public void onChanged(@Nullable List<CCProject> projects) {
                if(ccProjectsAdapter !=null)
                    ccProjectsAdapter.submitList(new ArrayList<>(projects));
                // Scrolling to a selected project happens only when the pagination number is 1,
                // i.e. on the first page, so later pages do not pull the list back.
                if (myProjectsViewModel.getPaginationNumber() == 1)
                {
                    if(selectedProject != null)
                        scrollToSelectedProject();
                }

            }
        });
        myProjectsViewModel.getLoadingStatus().observe( MyProjectsFragment.this, new Observer<MyProjectsViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable MyProjectsViewModel.STATUS loadingStatuses) {
                // LOADING shows the spinner and hides the list, LOADED does the reverse, and
                // NODATA goes to the empty or end-of-data handling; any other status value changes
                // nothing.
                switch (loadingStatuses)
                {
                    case LOADING:
                        initiateLoders() ;
                        break;
                    case LOADED :
                        onSuccessResponse() ;
                        break;
                    case NODATA:
                        noUsersResponse() ;
                        break;
                }
            }
        });
        // Updates one row with a payload Bundle holding the new count, so the adapter can refresh
        // just the comment count of the row at the view model's selected position instead of
        // rebinding the whole item.
        myProjectsViewModel.getCommentCountUpdated().observe( MyProjectsFragment.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String commentCount) {
                if(ccProjectsAdapter !=null)
                {
                    Bundle bundle = new Bundle() ;
                    bundle.putString("commentCount", commentCount);
                    ccProjectsAdapter.notifyItemChanged(myProjectsViewModel.getSelectedPosition(), bundle);
                }

            }
        });
        friendStatusViewModel.getFriendStatusResponse().observe(MyProjectsFragment.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String status) {
                // Null and empty messages are ignored; any other text appears as a snackbar.
                if(status != null && status.length() >0)
                    displaySnackBarUtil(status);

            }
        });
        // Whatever status arrives, it is stored in the view model and the selected row gets the
        // payload friend_status = "SENT".
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(@Nullable FriendStatus status) {
                myProjectsViewModel.setFriendStatus(status);
                Bundle bundle = new Bundle() ;
                bundle.putString("friend_status", "SENT");
                ccProjectsAdapter.notifyItemChanged(myProjectsViewModel.getSelectedPosition(), bundle);
            }
        });
        // Hides the empty message and clears the list unless it is a first hashtag search or
        // moments-projects mode, in which case the current data is kept. It then reloads a single
        // story in story-details mode, or the project list otherwise.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                if(!hashPageSearchFirstTime&& !isFromMomentsProjects) {
                    myProjectsViewModel.resetData();
                }
                if(myProjectsViewModel.isFromStoryDetails())
                {
                    myProjectsViewModel.getSingleStoryData();
                }
                else {
                    myProjectsViewModel.fetchProjectsList();
                }
                ccProjectsAdapter.notifyDataSetChanged();
            }
        });




        return view ;
    }
    /**
     * Requests both storage permissions through Dexter once the activity exists; when a rationale
     * is due, continuePermissionRequest lets the system permission dialog appear anyway.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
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
     * Clears the list and switches the view model to the user's own posts, with pagination on and
     * the hashtag, best-picks and connection-project modes off, then starts the first fetch.
     * Because the flags are set before fetchProjectsList, the fetch uses this mode.
     */
    public void loadMyProjects() {
        myProjectsViewModel.resetData();
        ccProjectsAdapter.notifyDataSetChanged();
        myProjectsViewModel.setPaginationAvailable(true);
        myProjectsViewModel.setIsFromMyPost(true);
        myProjectsViewModel.setIsfromhashtag(false);
        myProjectsViewModel.setLoadCCBestPicks(false);
        myProjectsViewModel.setLoadConnectionProjects(false);
        myProjectsViewModel.fetchProjectsList();
    }


    /**
     * Builds a SnackBarUtil with the root layout and the message text and keeps the instance in
     * snackBarUtil.
     */
    private void displaySnackBarUtil(String status) {
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, status);
    }

    /**
     * Loading state: only the spinner is visible, and the list, empty message and scroll-to-top
     * button are hidden.
     */
    public void initiateLoders()
    {
        scrollTopBtn.setVisibility(View.GONE);
        empty_msg.setVisibility(View.GONE) ;
        spinKitView.setVisibility(View.VISIBLE);

        dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);

    }

    /**
     * Reverses initiateLoders and also stops the pull-to-refresh indicator and hides the bottom
     * "loading more" bar. In first-hashtag-search or moments-projects mode the empty message is
     * left as it is.
     */
    public void onSuccessResponse()
    {

        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        dailymomentsPostsUsersRecyclerview .setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        if(!hashPageSearchFirstTime && !isFromMomentsProjects)
            empty_msg.setVisibility(View.GONE) ;

        if(progressBar !=null)
            progressBar.setVisibility(View.GONE);
    }

    public void setSelectedProject(CCProject selectedProject) {
        this.selectedProject = selectedProject;
    }

    /**
     * getProjectPosition returns -1 when the project is not in the loaded list. The 500 ms delay
     * gives the adapter time to lay out the list it was just given before the smooth scroll
     * starts.
     */
    public void scrollToSelectedProject() {
        if(selectedProject == null)
            return ;
        int index  = myProjectsViewModel.getProjectPosition(selectedProject);
        Log.e("SELECTED_INDEX", "" + index);
        if(index !=-1)
        {
            // A Handler built with no arguments posts to the current thread's looper, which here
            // is the main thread, so the scroll runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dailymomentsPostsUsersRecyclerview.smoothScrollToPosition(index);
                    selectedProject = null;
                }
            }, 500);
        }
        else
        {
            // Project is not in the loaded list, so open its details screen instead
            Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
            intent.putExtra("storyID", selectedProject.getStoryID());
            startActivity(intent);
        }

    }

    /**
     * In story-details mode, no data means the single story is gone: a toast is shown and the user
     * is sent to NavigationActivity while this activity finishes. Otherwise, if items are already
     * loaded, NODATA only means there is no further page and the footer bar is hidden; with
     * nothing loaded, the view model's error message replaces the list.
     */
    public void noUsersResponse()
    {
        if(myProjectsViewModel.isFromStoryDetails())
        {
            Toast.makeText(getActivity(),getString(R.string.project_might_have_deleted), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), NavigationActivity.class));
            getActivity().finish();
        }
        else {
            scrollTopBtn.setVisibility(View.GONE);
            if (myProjectsViewModel.getUsersList().getValue() != null && myProjectsViewModel.getUsersList().getValue().size() > 0) {
                empty_msg.setVisibility(View.GONE);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

            } else {
                if (spinKitView.getVisibility() == View.VISIBLE) {
                    spinKitView.setVisibility(View.GONE);
                    spinKitView.clearAnimation();
                }
                empty_msg.setVisibility(View.VISIBLE);
                empty_msg.setText(myProjectsViewModel.getErrorMessage());
                dailymomentsPostsUsersRecyclerview.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The layout manager is cast to LinearLayoutManager for the endless-scroll listener, so
     * CenterLayoutManager must be a LinearLayoutManager subclass or this cast throws.
     */
    public void initializeRecyclerView()
    {
        ccProjectsAdapter = new CCProjectsAdapter(getContext(), this, isFromContestTag);
        CenterLayoutManager mLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dailymomentsPostsUsersRecyclerview.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessAndUPAndDownRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // The footer bar is shown only while more pages are expected, but fetchNextPage is
                // still posted after 500 ms in either case.
                if(myProjectsViewModel.isPaginationAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myProjectsViewModel.fetchNextPage();
                    }
                }, 500);


            }
            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy){
                // A dy of zero or less means no movement or an upward scroll, and both hide the
                // scroll-to-top button; nothing in this listener shows it again.
                if(dy <= 0) {
                    scrollTopBtn.setVisibility(View.GONE);
                }
            }
        };
        dailymomentsPostsUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dailymomentsPostsUsersRecyclerview.setAdapter(ccProjectsAdapter);
        dailymomentsPostsUsersRecyclerview.addOnScrollListener(scrollListener);


    }

    public void logout()
    {


    }

    /**
     * This adapter callback and the empty ones after it do nothing, so those row actions have no
     * effect on this screen.
     */
    @Override
    public void imageClick(int position, CCProject citizen) {

    }

    @Override
    public void profileClicked(int position, CCProject citizen) {

    }

    @Override
    public void onCitizenClick(int position, CCProject citizen) {

    }


    @Override
    public void downloadClick(int position, CCProject citizen) {

    }

    @Override
    public void viewClick(int position, CCProject citizen) {

    }

    @Override
    public void likeClick(int position, CCProject citizen) {

    }

    @Override
    public void commentsClicked(int position, CCProject citizen) {

    }

    @Override
    public void sendRequest(int position, CCProject citizen) {

    }

    @Override
    public void momentsTranslateClicked(int position, CCProject moments) {
        TranslateMomentsMessage translateMomentsMessages = new TranslateMomentsMessage(position, moments) ;
    }

    @Override
    public void shareClick(int position, CCProject citizen) {

    }

    @Override
    public void seeAllPostsBtnClicked(int position, CCProject citizen) {

    }

    @Override
    public void carouselImageClicked(int position, ArrayList<String> cc_image_url) {

    }

    @Override
    public void downloadMessageClick(int position, CCProject citizen) {

    }

    @Override
    public void viewMoreClicked(int position, CCProject citizen) {

    }

    @Override
    public void combadgeClicked(int position, CCProject citizen) {

    }

    @Override
    public void deleteClick(final int index, final CCProject citizen) {
        // Only the owner may delete: the project's userID must match the signed-in user id from
        // PrefManager, or a toast is shown and no dialog opens.
        if(citizen.getUserID().equals(prefManager.getUserid())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
            builder.setMessage(R.string.delete_group_message);
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // appendQueryParameter URL-encodes each value, so IDs that contain reserved
                    // characters still reach the server as sent.
                    Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/deleteProject").buildUpon();
                    builder.appendQueryParameter("userID", citizen.getUserID());
                    builder.appendQueryParameter("storyID", citizen.getStoryID());
                    String deleteStoryUrl = builder.toString();
                    ApiService.getInstance().deletemomentUserCard(deleteStoryUrl, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                // equals(true) compares against Boolean.TRUE, so only a JSON
                                // boolean true counts; a string "true" does not match. If the
                                // "success" key is missing, get throws JSONException, which the
                                // catch below handles.
                                if (response.get("success").equals(true)) {
                                    // The view model removes the item at the index captured when
                                    // the row was clicked, then that row is refreshed and a
                                    // success toast is shown.
                                    myProjectsViewModel.deletePost(index);
                                    ccProjectsAdapter.notifyItemChanged(index);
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
                }
            });
            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();


                }
            });


            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {
            Toast.makeText(getActivity(), "You can't delete", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onSendRequestClicked(int position, String userID, CCProject CCProjects) {

    }

    /**
     * The whole project is serialized to a JSON string with Gson and passed as the "obj" extra,
     * from which EditCCProjectActivity can rebuild it.
     */
    @Override
    public void momentEditClicked(int position, CCProject CCProject) {
        Gson gson = new Gson();
        Intent intent = new Intent(getActivity(), EditCCProjectActivity.class);
        intent.putExtra("obj", gson.toJson(CCProject, CCProject.class));
        startActivity(intent);
    }

    /**
     * The remaining listener callbacks below are empty, so these events change nothing here.
     */
    @Override
    public void onAddNewClciked() {

    }

    @Override
    public void onViewClicked(JSONObject response) {

    }
    @Override
    public void onMyPostsClicked() {

    }

    @Override
    public void onHashTagClicked(String hash, String with) {

    }
}
