/*
 * Lists bookmarked courses in a paged list backed by BookmarkedCoursesListViewModel. onCreate
 * applies the saved language and night mode before inflating, initialises the view model and
 * starts the first fetch, then builds the RecyclerView and observes the course list and the
 * loading status. Scrolling near the end requests the next page. Tapping a course opens its
 * description, passed as JSON. Tapping its bookmark sends a remove-from-bookmark request and, on
 * success, flips the course's flag and hands the course back to the view model.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CoursesAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.viewmodels.BookmarkedCoursesListViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives course taps and bookmark taps from CoursesAdapter, each with the row index.
 */
public class BookmarkedCoursesActivity extends AppCompatActivity implements CoursesAdapter.CoursesItemClickListener {
    PrefManager prefManager;
    private BookmarkedCoursesListViewModel coursesListViewModel;
    @BindView(R.id.all_courses_recyclerview)
    RecyclerView coursesRecyclerView;
    @BindView(R.id.all_courses_spin_kit)
    SpinKitView allCoursesSpinKitView;
    @BindView(R.id.message_tv)
    TextView infoMessageTv;
    CoursesAdapter coursesAdapter;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Position of the last course opened, set in onCourseClicked.
     */
    int selectedCourseIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any stored value other than "on" selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_bookmarked_courses);
        ButterKnife.bind(this);
        coursesListViewModel = ViewModelProviders.of(this).get(BookmarkedCoursesListViewModel.class);
        coursesListViewModel.init();
        // The fetch starts before the observers below exist; LiveData delivers its latest value
        // when an observer attaches, so an early result still reaches the views.
        coursesListViewModel.fetchCourseList();

        initializeCoursesListrecyclerview();
        coursesListViewModel.getCourses().observe(this, new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> courses) {
                if (coursesAdapter != null) {
                    // A fresh ArrayList copy is submitted each time. Unlike the blog screen, an
                    // empty list here does not trigger the empty state; only the NODATA status
                    // does.
                    coursesAdapter.submitList(new ArrayList<Course>(courses));
                }
            }
        });
        coursesListViewModel.getLoadingStatus().observe(this, new Observer<BookmarkedCoursesListViewModel.STATUS>() {
            @Override
            public void onChanged(BookmarkedCoursesListViewModel.STATUS status) {
                switch (status) {
                    case LOADING:
                        initiateAllCourseLoders();
                        break;
                    case LOADED:
                        onAllCoursesSuccessResponse();
                        break;
                    // NODATA also covers error cases; the message shown comes from the view
                    // model's error text.
                    case NODATA:
                        onAllCoursesErrorResponse();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @OnClick(R.id.back_btnshow)
    public void onBackBtnClicked() {
        onBackPressed();
    }

    public void initiateAllCourseLoders() {
        allCoursesSpinKitView.setVisibility(View.VISIBLE);
        coursesRecyclerView.setVisibility(View.GONE);

    }

    public void onAllCoursesSuccessResponse() {
        allCoursesSpinKitView.setVisibility(View.GONE);
        allCoursesSpinKitView.clearAnimation();
        coursesRecyclerView.setVisibility(View.VISIBLE);
        infoMessageTv.setVisibility(View.GONE);
    }

    /**
     * If courses are already shown (for instance, a later page returned nothing), the list stays
     * and the message is hidden. Otherwise the spinner stops and the view model's error message
     * replaces the list.
     */
    public void onAllCoursesErrorResponse() {
        if (coursesListViewModel.getCourses().getValue() != null && coursesListViewModel.getCourses().getValue().size() > 0) {
            infoMessageTv.setVisibility(View.GONE);
        } else {
            if (allCoursesSpinKitView.getVisibility() == View.VISIBLE) {
                allCoursesSpinKitView.setVisibility(View.GONE);
                allCoursesSpinKitView.clearAnimation();
            }
            infoMessageTv.setVisibility(View.VISIBLE);
            infoMessageTv.setText(coursesListViewModel.getErrorMessage());
            coursesRecyclerView.setVisibility(View.GONE);
        }
    }

    public void initializeCoursesListrecyclerview() {
        coursesAdapter = new CoursesAdapter(this, this,true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        coursesRecyclerView.setLayoutManager(layoutManager);
        coursesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        coursesRecyclerView.setAdapter(coursesAdapter);
        // Unlike the blog list, no bottom progress bar is shown while the next page loads.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                coursesListViewModel.fetchNextPage();
            }

        };
        coursesRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Sets the stored language as the default locale and in this activity's resource configuration
     * before the layout is inflated.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        config = resources.getConfiguration();
        config.locale = locale;
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
    }

    /**
     * The course goes to CourseDescriptionActivity as a Gson JSON string under "obj", so the
     * receiver must deserialise it as Course.
     */
    @Override
    public void onCourseClicked(int index, Course course) {
        Gson gson = new Gson();
        selectedCourseIndex = index;
        Log.e("COURSE", course.toString());
        Intent intent = new Intent(this, CourseDescriptionActivity.class);
        intent.putExtra("obj", gson.toJson(course, Course.class));
        startActivity(intent);
    }

    /**
     * Builds a body with the user ID and course ID and posts it to the remove-from-bookmark
     * endpoint. The local flag changes only after the server answers; on failure the list is
     * untouched and the exception message is shown.
     */
    @Override
    public void onBookmarkClicked(final int index, final Course course) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("courseId", course.getCourseId());
            System.out.println(jsonObject);
            ApiService.getInstance().updateCourseBookmarkStatus(jsonObject, "https://backend.example/api/cc-recommendation/removeFromBookmark", new BasicResponseCallback(){
                @Override
                public void onSuccess(JSONObject response) {
                    // Toggles the flag (true becomes false), then returns the course at its index
                    // so the view model can update that entry.
                    course.setBookmark(!course.isBookmark());
                    coursesListViewModel.updateBookMarkStatus(index,course);


                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(BookmarkedCoursesActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });

        } catch (JSONException e) {
            // If building the body throws, the error is only logged and no request is sent.
            e.printStackTrace();
        }
    }
}
