/*
 * Provides a course search screen whose list, loading state and paging live in a
 * CoursesSearchViewModel that the activity drives and observes. Typing is debounced by a timer,
 * and a pause of at least 500 ms with three or more characters resets the model and fetches the
 * first page for that keyword. Two LiveData observers push the course list into the adapter and
 * switch spinner, list and empty message from the loading status. Scrolling near the end requests
 * the next page, pull-to-refresh drops the keyword and reloads, and tapping a row or its bookmark
 * opens the course or toggles its bookmark on the server.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.alranix.citizenchat.adapters.CoursesAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.CoursesSearchViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so row and bookmark taps from CoursesAdapter come back to
 * this activity.
 */
public class CourseSearchActivity extends AppCompatActivity implements CoursesAdapter.CoursesItemClickListener {
    @BindView(R.id.constraintlayout1)
    ConstraintLayout constraintlayout1;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.all_courses_recyclerview)
    RecyclerView coursesRecyclerView;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    CoursesAdapter coursesAdapter;
    /**
     * Kept as a field so the paging listener built in initializeCoursesListrecyclerview lives as
     * long as the activity.
     */
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private CoursesSearchViewModel coursesListViewModel;
    @BindView(R.id.all_courses_spin_kit)
    SpinKitView allCoursesSpinKitView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale and night mode are applied before setContentView so the inflated layout and
        // its strings use them.
        applyLanguage();

        // Only the exact value "on" selects night mode; any other stored value falls back to day
        // mode.
        if(prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_course_search);
        ButterKnife.bind(this);

        // The model is initialised and asked for its first page before the observers are attached;
        // LiveData delivers values only once the activity is started, so the adapter created just
        // below exists by the time onChanged runs.
        coursesListViewModel=ViewModelProviders.of(this).get(CoursesSearchViewModel.class);
        coursesListViewModel.init();
        coursesListViewModel.fetchCourseList();
        initializeCoursesListrecyclerview();
        coursesListViewModel.getCourses().observe(this, new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> allCoursesList) {
                if(coursesAdapter!=null){
                    // A fresh copy is submitted on every change, so the adapter gets a new list
                    // instance rather than the one the ViewModel keeps and mutates.
                    coursesAdapter.submitList(new ArrayList<>(allCoursesList));
                }
            }
        });

        coursesListViewModel.getLoadingStatus().observe(this, new Observer<CoursesSearchViewModel.STATUS>() {
            @Override
            public void onChanged(CoursesSearchViewModel.STATUS status) {
                // Any status other than these three is ignored and leaves the views as they are.
                switch (status){
                    case LOADING:
                        initiateAllCourseLoders();
                        break;
                    case LOADED:
                        onAllCoursesSuccessResponse();
                        break;
                    case NODATA:
                        onAllCoursesErrorResponse();
                        break;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                // The keyword is cleared in the model before the text field; clearing the field
                // fires the debounce, but an empty keyword then triggers neither a search nor a
                // prompt, so only the fetch below runs.
                coursesListViewModel.setSearchString("");
                searchFriends.setText("");
                coursesListViewModel.resetData();
                coursesListViewModel.fetchCourseList();
            }
        });

        searchFriends.requestFocus();
        // The keyboard is only requested on API 23 and above; on older devices the field just
        // takes focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager showinput = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            showinput.showSoftInput(searchFriends, InputMethodManager.SHOW_IMPLICIT);
        }

        searchFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Toggles the clear icon with the text: visible for any non-empty text, gone when
                // empty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(searchFriends.length() > 0) {
                            clearedittext.setVisibility(View.VISIBLE);
                        } else {
                            clearedittext.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: the search runs only once typing pauses for DELAY ms
                timer.cancel();
                // A cancelled Timer cannot be reused, so each keystroke needs a new one; only the
                // task scheduled after the last keystroke survives to run.
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the timer's background thread, not the UI thread.
                                onSearchInputChanged();
                            }
                        },
                        DELAY
                );
            }

            private Timer timer = new Timer();
            private final long DELAY = 500L;
        });

    }

    /**
     * Shows the full-screen spinner in place of the list while the first page loads.
     */
    public void initiateAllCourseLoders() {
        empty_msg.setVisibility(View.GONE);
        allCoursesSpinKitView.setVisibility(View.VISIBLE);
        coursesRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Clears the pull-to-refresh spinner and the bottom paging bar, so both the first load and a
     * next-page load end here.
     */
    public void onAllCoursesSuccessResponse() {
        allCoursesSpinKitView.setVisibility(View.GONE);
        allCoursesSpinKitView.clearAnimation();
        coursesRecyclerView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Handles a load that returned nothing. If courses are already shown, for example a later page
     * came back empty, the list stays and only the paging bar hides; otherwise the spinner and
     * list are hidden and the message names the current search text.
     */
    public void onAllCoursesErrorResponse() {
        if ((coursesListViewModel.getCourses().getValue()!=null) && (coursesListViewModel.getCourses().getValue().size()>0)){
            empty_msg.setVisibility(View.GONE);
            if(progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else{
            if(allCoursesSpinKitView.getVisibility() == View.VISIBLE) {
                allCoursesSpinKitView.setVisibility(View.GONE);
                allCoursesSpinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText("No Courses available for "+searchFriends.getText());
            coursesRecyclerView.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Sets the JVM default locale and updates the resource configuration so later string lookups
     * use the language stored in preferences.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE" ,prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        searchFriends.getText().clear();
    }

    @OnClick (R.id.imgv_backarrow)
    public void backBtnClicked() {
        finish();
    }

    /**
     * Example: "ab" after a pause shows the prompt to enter a complete name and sends no request;
     * "abc" replaces the keyword, resets the model's data and fetches page one; empty text does
     * nothing.
     */
    public void onSearchInputChanged() {
        final String searchKeyword = searchFriends.getText().toString();

        if (searchKeyword.length() >= 3) {
            // The model work is posted to the UI thread because this method is reached from the
            // timer thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    coursesListViewModel.setSearchString(searchKeyword);
                    coursesListViewModel.resetData();
                    coursesListViewModel.fetchCourseList();
                }
            });
        }else {
            if(searchKeyword.length() > 0) {
                displaySnackBarUtil(getString(R.string.please_enter_complete_name));
            }
        }
    }

    private void displaySnackBarUtil(String message) {
        // Each call builds a new snackbar helper anchored on the root layout; the field only holds
        // the latest one.
        snackBarUtil = new SnackBarUtil(this, constraintlayout1, message);
    }

    /**
     * Must run before the adapter is used, since the courses observer skips updates while
     * coursesAdapter is null.
     */
    public void initializeCoursesListrecyclerview() {
        coursesAdapter = new CoursesAdapter(this, this, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        coursesRecyclerView.setLayoutManager(layoutManager);
        coursesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        coursesRecyclerView.setAdapter(coursesAdapter);
        // The footer progress bar shown here is hidden again by the LOADED or NODATA handlers.
        endlessRecyclerViewScrollListener=new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                coursesListViewModel.fetchNextPage();
            }
        };
        coursesRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onCourseClicked(final int position, final Course course) {
        Gson gson = new Gson();
        Log.e("COURSE", course.toString());

        Intent intent = new Intent(this, CourseDescriptionActivity.class);
        // The whole course is passed as JSON in the "obj" extra instead of an id.
        intent.putExtra("obj", gson.toJson(course, Course.class));
        startActivity(intent);
    }

    /**
     * The course's current bookmark flag picks the endpoint: a bookmarked course is removed, any
     * other is added. The local flag flips only after the server reports success, then the change
     * is written back into the model at the same index and the row is refreshed with a
     * "bookmarkStatus" payload for a partial rebind. On failure the exception message is toasted
     * and nothing changes. A JSONException while building the body is printed and no request is
     * sent.
     */
    @Override
    public void onBookmarkClicked(final int index, final Course course) {
        try {
            JSONObject updateCourseBookmarkJsonObject = new JSONObject();
            updateCourseBookmarkJsonObject.put("userID", prefManager.getUserid());
            updateCourseBookmarkJsonObject.put("courseId", course.getCourseId());
            System.out.println(updateCourseBookmarkJsonObject);

            String url = course.isBookmark()? "https://backend.example/api/cc-recommendation/removeFromBookmark":"https://backend.example/api/cc-recommendation/addToBookmark";

            ApiService.getInstance().updateCourseBookmarkStatus(updateCourseBookmarkJsonObject, url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    course.setBookmark(!course.isBookmark());

                    coursesListViewModel.updateBookMarkStatus(index, course);

                    Bundle extra = new Bundle();
                    extra.putBoolean("bookmarkStatus", course.isBookmark());
                    coursesAdapter.notifyItemChanged(index, extra);
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(CourseSearchActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
