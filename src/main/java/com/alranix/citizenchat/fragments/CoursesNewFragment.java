/*
 * Shows two course lists backed by activity-scoped view models: a horizontal list of the user's
 * courses and a vertical, paged list of all courses filtered by category. Each view model exposes
 * a course list and a loading status. The fragment observes both and swaps spinners for lists on
 * LOADING, LOADED and NODATA. Pull-to-refresh, category choice and scrolling to the end all call
 * into the all-courses view model, and its new data reaches the adapter through the observer. Taps
 * open the description, search, bookmark, tutor and video-conference screens, and count events
 * from the event bus update the row of the course last opened.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.BigBlueButtonWebViewActivity;
import com.alranix.citizenchat.activities.BookmarkedCoursesActivity;
import com.alranix.citizenchat.activities.CourseDescriptionActivity;
import com.alranix.citizenchat.activities.CourseSearchActivity;
import com.alranix.citizenchat.activities.OnlineTutorActivity;
import com.alranix.citizenchat.adapters.CoursesAdapter;
import com.alranix.citizenchat.adapters.YourCoursesAdapter;
import com.alranix.citizenchat.alerts.CoursesFilterDialog;
import com.alranix.citizenchat.events.CourseCountsEvent;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.models.CourseCategoryModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.CoursesListViewModel;
import com.alranix.citizenchat.viewmodels.YourCoursesListViewModel;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment;

import org.chromium.customtabsclient.CustomTabsActivityHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for both adapters and as the filter dialog's category callback, so
 * every list action arrives in this class.
 */
public class CoursesNewFragment extends Fragment implements YourCoursesAdapter.CoursesItemClickListener, CoursesFilterDialog.CoursecategoryLikeClickListener, CoursesAdapter.CoursesItemClickListener {
    @BindView(R.id.imageButton2)
    ImageButton menuBtn;

    @BindView(R.id.yourcourses_recylerview)
    RecyclerView yourcoursesrecyclerview;
    @BindView(R.id.all_courses_recyclerview)
    RecyclerView coursesRecyclerView;

    private YourCoursesListViewModel yourCoursesListViewModel;
    private CoursesListViewModel coursesListViewModel;
    @BindView(R.id.constraintLayout39)
    ConstraintLayout yourCoursesLayout;
    @BindView(R.id.your_courses_spin_kit)
    SpinKitView yourCoursesSpinKitView;
    @BindView(R.id.all_courses_spin_kit)
    SpinKitView allCoursesSpinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    YourCoursesAdapter yourCoursesAdapter;
    CoursesAdapter coursesAdapter;
    CoursesFilterDialog coursesFilterDialog;

    View view;
    FragmentManager fragmentManager;
    EventBus bus;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    PrefManager prefManager;

    @BindView(R.id.tv_Yourcourses)
    TextView yourcourses;

    @BindView(R.id.tv_onlineTutor)
    TextView onlineTuotor;

    @BindView(R.id.tv_allcourses)
    TextView categoryName;

    @BindView(R.id.img_filter)
    ImageView filter_icon;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private CustomTabsIntent mCustomTabsIntent;
    private CustomTabsHelperFragment mCustomTabsHelperFragment;
    private static final Uri PROJECT_URI = Uri.parse("https://courses.example");


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_courses_new, container, false);
        // The activity's fragment manager is kept to show the filter dialog from filterclicked.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must run before any @BindView field is read; the next statement already uses
        // onlineTuotor.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        onlineTuotor.setTextColor(getResources().getColor(R.color.colorGrey));

        bus = EventBus.getDefault();
        // EventBus throws when an already registered subscriber registers again, so the check lets
        // the view be recreated safely; onDestroyView unregisters.
        if (!bus.isRegistered(this))
            bus.register(this);


        // Both view models are scoped to the activity, not the fragment, and init plus
        // fetchCourseList run on every onCreateView.
        yourCoursesListViewModel = ViewModelProviders.of(getActivity()).get(YourCoursesListViewModel.class);
        yourCoursesListViewModel.init();
        yourCoursesListViewModel.fetchCourseList();

        coursesListViewModel = ViewModelProviders.of(getActivity()).get(CoursesListViewModel.class);
        coursesListViewModel.init();
        coursesListViewModel.fetchCourseList();


        // Built once per view and reused for every Custom Tab launch from videoConfclicked.
        mCustomTabsIntent = new CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .setToolbarColor(getResources().getColor(R.color.colorBluereward))
                .enableUrlBarHiding()
                .setShowTitle(true)
                .build();

        // Once the browser's Custom Tabs service connects, mayLaunchUrl hints that PROJECT_URI may
        // be opened soon, so the browser can prepare it.
        mCustomTabsHelperFragment = CustomTabsHelperFragment.attachTo(CoursesNewFragment.this);
        mCustomTabsHelperFragment.setConnectionCallback(new CustomTabsActivityHelper.ConnectionCallback() {

            @Override
            public void onCustomTabsConnected() {
                mCustomTabsHelperFragment.mayLaunchUrl(PROJECT_URI, null, null);
            }

            @Override
            public void onCustomTabsDisconnected() {

            }
        });

        // Adapters are created before the observers are attached; the observers skip any list that
        // arrives while an adapter is still null.
        initializeYourCoursesListrecyclerview();
        initializeCoursesListrecyclerview();


        yourCoursesListViewModel.getCourses().observe(this, new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> courses) {
                if (yourCoursesAdapter != null) {
                    // The whole "your courses" section is hidden when the list is empty and shown
                    // when it has at least one course.
                    if (courses.size() > 0)
                        yourCoursesLayout.setVisibility(View.VISIBLE);
                    else
                        yourCoursesLayout.setVisibility(View.GONE);
                    // A copy is submitted because ListAdapter ignores a list that is the same
                    // instance as its current one, so an in-place change would never be diffed.
                    yourCoursesAdapter.submitList(new ArrayList<>(courses));
                }
            }
        });

        yourCoursesListViewModel.getLoadingStatus().observe(this, new Observer<YourCoursesListViewModel.STATUS>() {
            @Override
            public void onChanged(YourCoursesListViewModel.STATUS status) {
                // Each status maps to one visibility handler; a value outside these three cases
                // changes nothing.
                switch (status) {
                    case LOADING: {
                        initiateYourCourseLoders();
                        break;
                    }
                    case LOADED: {
                        onYourCoursesSuccessResponse();
                        break;
                    }
                    case NODATA: {
                        onYourCoursesErrorResponse();
                        break;
                    }
                }
            }
        });


        coursesListViewModel.getCourses().observe(this, new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> courses) {
                if (coursesAdapter != null)
                    coursesAdapter.submitList(new ArrayList<>(courses));
            }
        });

        coursesListViewModel.getLoadingStatus().observe(this, new Observer<CoursesListViewModel.STATUS>() {
            @Override
            public void onChanged(CoursesListViewModel.STATUS status) {
                switch (status) {
                    case LOADING: {
                        initiateAllCourseLoders();
                        break;
                    }
                    case LOADED: {
                        onAllCoursesSuccessResponse();
                        break;
                    }
                    case NODATA: {
                        onAllCoursesErrorResponse();
                        break;
                    }
                }
            }
        });


        // Refresh clears the loaded pages and fetches from the start; the spinner stops in
        // onAllCoursesSuccessResponse or onAllCoursesErrorResponse.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                coursesListViewModel.resetData();
                coursesListViewModel.fetchCourseList();
            }
        });


        return view;
    }


    /**
     * The list is hidden while loading so only the spinner shows.
     */
    public void initiateYourCourseLoders() {
        yourCoursesSpinKitView.setVisibility(View.VISIBLE);
        yourcoursesrecyclerview.setVisibility(View.GONE);
    }


    public void initiateAllCourseLoders() {
        allCoursesSpinKitView.setVisibility(View.VISIBLE);
        coursesRecyclerView.setVisibility(View.GONE);
    }


    /**
     * Reverses initiateYourCourseLoders once data has arrived.
     */
    public void onYourCoursesSuccessResponse() {
        yourCoursesSpinKitView.setVisibility(View.GONE);
        yourCoursesSpinKitView.clearAnimation();
        yourcoursesrecyclerview.setVisibility(View.VISIBLE);
    }

    public void onAllCoursesSuccessResponse() {
        allCoursesSpinKitView.setVisibility(View.GONE);
        allCoursesSpinKitView.clearAnimation();
        coursesRecyclerView.setVisibility(View.VISIBLE);
        // Stops the pull-to-refresh indicator and the load-more bar whichever started this load.
        swipeRefreshLayout.setRefreshing(false);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA with no courses held hides the spinner and the list. With courses already held, the
     * list stays and only the load-more bar is hidden.
     */
    public void onYourCoursesErrorResponse() {
        if (!(yourCoursesListViewModel.getCourses().getValue() != null && yourCoursesListViewModel.getCourses().getValue().size() > 0)) {
            if (yourCoursesSpinKitView.getVisibility() == View.VISIBLE) {
                yourCoursesSpinKitView.setVisibility(View.GONE);
                yourCoursesSpinKitView.clearAnimation();
            }
            yourcoursesrecyclerview.setVisibility(View.GONE);
        } else {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * If 20 courses are loaded and the next page returns NODATA, the list stays visible; the
     * refresh indicator and load-more bar always stop.
     */
    public void onAllCoursesErrorResponse() {
        if (!(coursesListViewModel.getCourses().getValue() != null && coursesListViewModel.getCourses().getValue().size() > 0)) {
            if (allCoursesSpinKitView.getVisibility() == View.VISIBLE) {
                allCoursesSpinKitView.setVisibility(View.GONE);
                allCoursesSpinKitView.clearAnimation();
            }
            coursesRecyclerView.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }


    @OnClick(R.id.imageButton5)
    public void searchBtnClicked() {
        startActivity(new Intent(getActivity(), CourseSearchActivity.class));
    }

    @OnClick(R.id.imageButton2)
    public void openMenuPopup() {
        createPopupMenu();
    }


    /**
     * The popup has a single item, so any item click opens the bookmarked courses screen.
     */
    public void createPopupMenu() {
        PopupMenu popup = new PopupMenu(getActivity(), menuBtn);
        popup.getMenu().add(getString(R.string.bookmarked_courses));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                openBookmarkedCoursesPage();
                return true;
            }
        });
        popup.show();
    }


    private void openBookmarkedCoursesPage() {
        startActivity(new Intent(getActivity(), BookmarkedCoursesActivity.class));
    }

    @OnClick(R.id.img_filter)
    public void filterclicked() {
        // The view model's current category id is passed in; the chosen category comes back
        // through onCategorySelected.
        coursesFilterDialog = new CoursesFilterDialog(getActivity(), CoursesNewFragment.this, coursesListViewModel.getCategoryId());
        coursesFilterDialog.show(fragmentManager, "daily_moments_users_fragment");
    }


    public void initializeYourCoursesListrecyclerview() {
        yourCoursesAdapter = new YourCoursesAdapter(getActivity(), this);
        // Horizontal, non-reversed layout for the "your courses" strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        yourcoursesrecyclerview.setLayoutManager(linearLayoutManager);
        yourcoursesrecyclerview.setItemAnimator(new DefaultItemAnimator());
        yourcoursesrecyclerview.setAdapter(yourCoursesAdapter);
    }


    public void initializeCoursesListrecyclerview() {
        coursesAdapter = new CoursesAdapter(getActivity(), this, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        coursesRecyclerView.setLayoutManager(linearLayoutManager);
        coursesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        coursesRecyclerView.setAdapter(coursesAdapter);

        // When scrolling nears the end, the bottom bar appears and the view model loads the next
        // page. The bar hides again when the status becomes LOADED or NODATA.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                coursesListViewModel.fetchNextPage();
            }
        };
        coursesRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Subscribe
    public void onEvent(CourseCountsEvent event) {
        // Applies to selectedCourseIndex, the all-courses row of the course last opened through
        // onCourseClicked, and to no row when that course is not in the list. The bundle is a
        // partial-bind payload naming the changed field, and its value is always 1.
        if (selectedCourseIndex < 0)
            return;
        // Only one count is applied per event, and a subscribe increase is checked before a view
        // increase.
        if (event.isIncreaseSubscribeCount()) {
            coursesListViewModel.increaseSubscriptions(selectedCourseIndex);
            Bundle bundle = new Bundle();
            bundle.putLong("subscribeCount", 1);
            coursesAdapter.notifyItemChanged(selectedCourseIndex, bundle);
        } else if (event.isIncreaseViewCount()) {
            coursesListViewModel.increaseViews(selectedCourseIndex);
            Bundle bundle = new Bundle();
            bundle.putLong("viewCount", 1);
            coursesAdapter.notifyItemChanged(selectedCourseIndex, bundle);
        }
    }

    /**
     * Starts at -1, so a count event that arrives before any click updates no row.
     */
    int selectedCourseIndex = -1;

    @Override
    public void onCourseClicked(int index, Course course) {
        Gson gson = new Gson();
        // Stored before the description screen starts, so count events posted later reach this
        // course's row. A course opened from "your courses" is found in the all-courses list too.
        selectedCourseIndex = coursesAdapter.getCurrentList().indexOf(course);
        // The course is passed to the description screen as a Gson JSON string under the key
        // "obj".
        Log.e("COURSE", course.toString());
        Intent intent = new Intent(getActivity(), CourseDescriptionActivity.class);
        intent.putExtra("obj", gson.toJson(course, Course.class));
        startActivity(intent);
    }


    /**
     * Sends userID and courseId to the add or remove endpoint, chosen by the course's current
     * flag. For example, isBookmark false posts to addToBookmark, and success flips it to true.
     */
    @Override
    public void onBookmarkClicked(int index, Course course) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("courseId", course.getCourseId());
            System.out.println(jsonObject);

            String url = "https://api.backend.example/api/cc-recommendation/addToBookmark";
            if (course.isBookmark())
                url = "https://api.backend.example/api/cc-recommendation/removeFromBookmark";

            ApiService.getInstance().updateCourseBookmarkStatus(jsonObject, url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The flag is flipped only after the server succeeds, so on failure local
                    // state stays as it was and only a toast shows.
                    Course c = course;
                    c.setBookmark(!c.isBookmark());

                    // A newly bookmarked course makes the "your courses" section visible even if
                    // it was hidden as empty.
                    if (course.isBookmark()) {
                        if (yourCoursesLayout.getVisibility() != View.VISIBLE) {
                            yourCoursesLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // The view model is updated first, then only the bookmark part of the row at
                    // index is rebound through the "bookmarkStatus" payload.
                    coursesListViewModel.updateBookMarkStatus(index, course);

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bookmarkStatus", course.isBookmark());
                    coursesAdapter.notifyItemChanged(index, bundle);
                }

                @Override
                public void onFailure(Exception e) {
                    // The callback may arrive after the fragment has left its activity, so the
                    // toast needs a live activity.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            // Only the JSON building can throw here, and in that case no request is sent.
            e.printStackTrace();
        }

    }

    @Override
    public void onCategorySelected(CourseCategoryModel courseCategoryModel) {
        Log.e("ON Category Selected", courseCategoryModel.getCategoryName());
        coursesListViewModel.setCategoryId(courseCategoryModel.getCategoryId());
        categoryName.setText(courseCategoryModel.getCategoryName());
        coursesListViewModel.resetData();
        coursesListViewModel.fetchCourseList();
    }

    @OnClick(R.id.tv_onlineTutor)
    public void onlinetutorclicked() {
        startActivity(new Intent(getActivity(), OnlineTutorActivity.class));
    }

    @OnClick(R.id.imageButton)
    public void videoConfclicked() {
        // Choices are matched by their label text, so renaming an item means changing its check in
        // onClick too.
        final CharSequence[] items = {"WebView", "Custom ChromeTab", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertBuilderTheme);
        builder.setTitle("Open With");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The permission check runs for every choice, including Cancel.
                Utilities.checkPermission(getActivity());
                if (items[which].equals("WebView")) {
                    Intent intent = new Intent(getActivity(), BigBlueButtonWebViewActivity.class);
                    startActivity(intent);
                } else if (items[which].equals("Custom ChromeTab")) {
                    // If no browser supports Custom Tabs, the helper calls mCustomTabsFallback
                    // instead of opening a tab.
                    CustomTabsHelperFragment.open(
                            getActivity(),
                            mCustomTabsIntent,
                            PROJECT_URI,
                            mCustomTabsFallback);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();
    }

    /**
     * Falls back to a plain ACTION_VIEW intent and catches ActivityNotFoundException when no app
     * can open the URI.
     */
    private final CustomTabsActivityHelper.CustomTabsFallback mCustomTabsFallback = new CustomTabsActivityHelper.CustomTabsFallback() {
        @Override
        public void openUri(Activity activity, Uri uri) {
            Toast.makeText(activity, "CUSTOM tabs failed", Toast.LENGTH_SHORT).show();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Activity not found", Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Highlights the "your courses" label and greys the online tutor label.
     */
    @OnClick(R.id.tv_Yourcourses)
    public void maletvclicked() {
        yourcourses.setTextColor(getResources().getColor(R.color.colorBluereward));
        onlineTuotor.setTextColor(getResources().getColor(R.color.colorGrey));
    }

    /**
     * Does the reverse of maletvclicked, highlighting the online tutor label.
     */
    @OnClick(R.id.tv_onlineTutor)
    public void femaletvclicked() {
        onlineTuotor.setTextColor(getResources().getColor(R.color.colorBluereward));
        yourcourses.setTextColor(getResources().getColor(R.color.colorGrey));
    }

    /**
     * Only logs the visibility change before the superclass handles it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("VISIBILITY", "" + isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is released, so no count event reaches the fragment after
        // its bound views are gone.
        if (bus != null && bus.isRegistered(this))
            bus.unregister(this);
        super.onDestroyView();
    }
}
