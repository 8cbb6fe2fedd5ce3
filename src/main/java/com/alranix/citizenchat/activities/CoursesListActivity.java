/*
 * Lists courses from CoursesListViewModel in a RecyclerView that loads more pages as it scrolls,
 * and lets the user filter by category, refresh, bookmark or pick a course. The view model holds
 * the list, paging and category state. The activity starts fetches on create, on pull-to-refresh,
 * on category change and at the end of the scroll, and reacts to two LiveData streams. The course
 * list feeds the adapter, and the loading status switches between spinner, list and empty views.
 * Picking a course ends the activity with that course's id as its result.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.alranix.citizenchat.adapters.CoursesAdapter;
import com.alranix.citizenchat.alerts.CoursesFilterDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.models.CourseCategoryModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.viewmodels.CoursesListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursesListActivity extends AppCompatActivity implements CoursesFilterDialog.CoursecategoryLikeClickListener , CoursesAdapter.CoursesItemClickListener {

    @BindView(R.id.all_courses_recyclerview)
    RecyclerView coursesRecyclerView;
    @BindView(R.id.img_filter)
    ImageView filter_icon;
    @BindView(R.id.all_courses_spin_kit)
    SpinKitView allCoursesSpinKitView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_allcourses)
    TextView categoryName;
    @BindView(R.id.img_search)
    ImageButton searchBtn;

    PrefManager prefManager;
    CoursesAdapter coursesAdapter;

    /**
     * A new dialog is built on each filter click and starts from the view model's current category
     * id.
     */
    CoursesFilterDialog coursesFilterDialog;
    FragmentManager fragmentManager;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    private CoursesListViewModel coursesListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses_list);
         fragmentManager = getSupportFragmentManager();
        // Binding follows setContentView so that the @BindView fields and @OnClick handlers
        // resolve against this layout.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();

        coursesListViewModel = ViewModelProviders.of(this).get(CoursesListViewModel.class);
        // init runs before the first fetch and before the LiveData getters are observed.
        coursesListViewModel.init();
        coursesListViewModel.fetchCourseList();

        // The adapter is created before the observers are registered, so list updates reach an
        // adapter instead of being dropped by the null check.
        initializeCoursesListrecyclerview();

        coursesListViewModel.getCourses().observe(this, new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> courses) {
                if (coursesAdapter != null) {
                    // A fresh copy is submitted on each change, so the adapter never holds the
                    // view model's own list instance.
                    coursesAdapter.submitList(new ArrayList<>(courses));
                }
            }
        });
        coursesListViewModel.getLoadingStatus().observe(this, new Observer<CoursesListViewModel.STATUS>() {
            @Override
            public void onChanged(CoursesListViewModel.STATUS status) {
                // Any status other than these three leaves the views as they are.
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
                // The view model is reset before fetching, the same order used when a category is
                // picked.
                coursesListViewModel.resetData();
                coursesListViewModel.fetchCourseList();

            }
        });

    }
    /**
     * Shows the spinner in place of the list while a request is running.
     */
    public void initiateAllCourseLoders(){
        allCoursesSpinKitView.setVisibility(View.VISIBLE);
        coursesRecyclerView.setVisibility(View.GONE);

    }
    public void onAllCoursesSuccessResponse(){
        allCoursesSpinKitView.setVisibility(View.GONE);
        allCoursesSpinKitView.clearAnimation();
        coursesRecyclerView.setVisibility(View.VISIBLE);
        // Stops the pull-to-refresh indicator, which otherwise keeps spinning after a swipe.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void onAllCoursesErrorResponse(){
        // Views change only when nothing is loaded. With 10 courses already shown, NODATA leaves
        // the list visible; with a null or empty list, both spinner and list are hidden.
        if (coursesListViewModel.getCourses().getValue() == null || coursesListViewModel.getCourses().getValue().size() <= 0){
            if (allCoursesSpinKitView.getVisibility() == View.VISIBLE){
                allCoursesSpinKitView.setVisibility(View.GONE);
                allCoursesSpinKitView.clearAnimation();
            }
            coursesRecyclerView.setVisibility(View.GONE);
        }
        // The refresh indicator stops in both the empty and the non-empty case.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void initializeCoursesListrecyclerview(){

        coursesAdapter= new CoursesAdapter(this, this, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        coursesRecyclerView.setLayoutManager(linearLayoutManager);
        coursesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        coursesRecyclerView.setAdapter(coursesAdapter);
        // Near the end of the list, the view model is asked for the next page. The page and count
        // supplied by the listener are not used, because paging is tracked in the view model.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                coursesListViewModel.fetchNextPage();

            }
        };

        coursesRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

    }



    @OnClick(R.id.img_filter)
    public void filterclicked (){
        // This activity is passed as the selection listener, so the chosen category comes back
        // through onCategorySelected.
        coursesFilterDialog=new CoursesFilterDialog(this, this, coursesListViewModel.getCategoryId());
        coursesFilterDialog.show(fragmentManager,"daily_moments_users_fragment");

    }

    @OnClick(R.id.img_search)
    public void searchBtnClicked() {
        startActivity(new Intent(this, CourseSearchActivity.class));
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    @Override
    public void onCourseClicked(int position, Course course) {
        Gson gson = new Gson();
        Log.e("COURSE", course.toString());
        // The caller receives the chosen id under the key courseId along with RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("courseId",course.getCourseId());
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void onBookmarkClicked(int position, Course course) {
        try {
            JSONObject apiRequest = new JSONObject();
            // The request body pairs the stored user id with the course id; the bookmark state
            // decides only which URL is called.
            apiRequest.put("userID", prefManager.getUserid());
            apiRequest.put("courseId", course.getCourseId());
            System.out.println(apiRequest);
            // An already bookmarked course gets removed, otherwise added
            String url = course.isBookmark()?"https://courses-api.example/api/cc-recommendation/removeFromBookmark": "https://courses-api.example/api/cc-recommendation/addToBookmark";
            ApiService.getInstance().updateCourseBookmarkStatus(apiRequest, url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject ApiResponse) {

                    // The flag flips only after the server confirms. For example, a bookmarked
                    // course calls the remove URL and, on success, becomes false; on failure the
                    // item is unchanged and a toast shows the error.
                    course.setBookmark(!course.isBookmark());

                    // The view model stores the updated course at the same position, and the new
                    // status goes to the adapter as a change payload under bookmarkStatus.
                    coursesListViewModel.updateBookMarkStatus(position, course);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bookmarkStatus", course.isBookmark());
                    coursesAdapter.notifyItemChanged(position, bundle);
                }
                @Override
                public void onFailure(Exception error) {
                    Toast.makeText(CoursesListActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            // If put rejects a value, the request is never sent and the bookmark stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onCategorySelected(CourseCategoryModel categoryModel) {
        Log.e("ON Category Selected", categoryModel.getCategoryName());
        coursesListViewModel.setCategoryId(categoryModel.getCategoryId());
        categoryName.setText(categoryModel.getCategoryName());
        coursesListViewModel.resetData();
        coursesListViewModel.fetchCourseList();

    }



}
