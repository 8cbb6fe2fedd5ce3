/*
 * Shows the reviews of one course as a paged list and lets the current user add, edit or delete
 * their own review. onCreate applies the stored language and night mode before inflating the
 * layout, then reads the course id, rating and review count from the intent extras. It asks the
 * server whether this user already reviewed the course, and wires a view model whose review-list
 * and loading-status LiveData drive the list, spinner and empty text. A swipe refresh or a
 * successful delete resets the view model and fetches again, and scrolling near the end requests
 * the next page. The rating and comment saved by the review check pre-fill the edit dialog.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ReviewsListAdapter;
import com.alranix.citizenchat.alerts.RatingDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseReview;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.viewmodels.CoursesVideoReviewViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the listener for both the rating dialog and the list adapter, so dialog submits
 * and per-item edit/delete clicks come back here.
 */
public class ReviewsActivity extends AppCompatActivity implements RatingDialog.RatingListener, ReviewsListAdapter.ReviewclickListener {
    @BindView(R.id.reviewemptyTxt)
    TextView reviewemptyTxt;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_reviewcount)
    TextView reviewcount;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.add_rating)
    ImageView addrating;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.imgv_backarrow)
    ImageView imgv_backarrow;
@BindView(R.id.reviews_recyclerview)
    RecyclerView reviews_recycler;


    PrefManager prefManager;

    ReviewsListAdapter reviewsListAdapter;


    /**
     * ratingValueSelected and commentSelected hold the user's existing review and stay null until
     * checkCourseVideoReview reads them; CourseIdSelected comes from the "courseId" extra and keys
     * the check, the view model and the dialogs.
     */
    String ratingValueSelected,commentSelected,CourseIdSelected;


    CoursesVideoReviewViewModel coursesVideoReviewViewModel;

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Size of the last list delivered by the view model; set to 0 whenever loading starts, on
     * refresh and after a delete.
     */
    int oldListSize = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the inflated layout already picks up strings for the
        // chosen locale.
        applyLanguage();

        // Any stored value other than "on", including an empty one, selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_reviews);
        ButterKnife.bind(this);
        // The intent must carry extras: "courseId" (String), "rating" (float) and "reviewCount"
        // (String); getExtras() returns null when there are none.
        Bundle b = getIntent().getExtras();
        CourseIdSelected=b.getString("courseId");
        //set rating star color

        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // All three layers of the star drawable get a white SRC_ATOP filter, which keeps each
        // layer's alpha but replaces its color.
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        ratingBar.setRating(b.getFloat("rating"));
        reviewcount.setText(b.getString("reviewCount"));
        checkCourseVideoReview();
        coursesVideoReviewViewModel = ViewModelProviders.of(ReviewsActivity.this).get(CoursesVideoReviewViewModel.class);
        // The course id is handed over before init() so the model knows which course to load from
        // its first request on.
        coursesVideoReviewViewModel.setCourseId(CourseIdSelected);
        coursesVideoReviewViewModel.init();
        coursesVideoReviewViewModel.getCourseVideoReview().observe(ReviewsActivity.this, new Observer<List<CourseReview>>() {
            @Override
            public void onChanged(List<CourseReview> courseReviews) {
                int newListSize = courseReviews.size();
                // On page 1 a fresh adapter and scroll listener are built, so a reload starts from
                // an empty list; later pages reuse the adapter. For example, 10 reviews on page 1
                // rebuild the list, then 20 reviews on page 2 are submitted to the same adapter.
                if (coursesVideoReviewViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if (reviewsListAdapter != null) {
                    // A new ArrayList gives the adapter a distinct list instance on every
                    // emission, even when the LiveData re-delivers the same list object.
                    reviewsListAdapter.submitList(new ArrayList<>(courseReviews));

                }
                oldListSize = newListSize;
            }
        });
        coursesVideoReviewViewModel.getLoadingStatus().observe(ReviewsActivity.this, new Observer<CoursesVideoReviewViewModel.STATUS>() {
            @Override
            public void onChanged(CoursesVideoReviewViewModel.STATUS status) {
                // Any status other than these three leaves the views unchanged.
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the empty message and asks the view model to drop its data and load
                // again.
                reviewemptyTxt.setVisibility(View.GONE);
                oldListSize = 0;
                coursesVideoReviewViewModel.resetData();
                coursesVideoReviewViewModel.fetchCourseVideoReviewList();
            }
        });

    }



    /**
     * Builds the review-check URL; appendQueryParameter encodes each value, so a user id "u1" and
     * course id "c9" yield "...?userID=u1&courseId=c9".
     */
    private String getinputValueForReviewCheck() {
        Uri uri = Uri.parse("https://reviews.example/api/cc-recommendation/course/review/get").buildUpon().build();
        Uri.Builder ub = uri.buildUpon();

        String uriString = ub.appendQueryParameter("userID", prefManager.getUserid())
                .appendQueryParameter("courseId", CourseIdSelected)
                .toString();

        return uriString;
    }

    /**
     * A "success" of true means the user already reviewed this course: the add button is hidden
     * and the stored rating and comment are kept for editing. false or a failed request shows the
     * add button. A missing or unreadable "data" object is caught on its own, so the button stays
     * hidden even if the values can't be read.
     */
    public void checkCourseVideoReview()
    {
        String parameters=getinputValueForReviewCheck();
        ApiService.getInstance().checkCourseVideoReview(parameters, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if(response.getBoolean("success"))
                    {
                        addrating.setVisibility(View.GONE);
                        try{
                            JSONObject jsonObject=response.getJSONObject("data");
                            ratingValueSelected=jsonObject.getString("ratingValue");
                            commentSelected=jsonObject.getString("userComment");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                         }
                    else
                    {

                        addrating.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LoggerHelper.e("Logout User", "Successful");
            }

            @Override
            public void onFailure(Exception error) {
                addrating.setVisibility(View.VISIBLE);
                LoggerHelper.e("Logout User", "Successful");

            }
        });
    }
    /**
     * Called for the LOADING status: hides the empty message and shows the spinner.
     */
    public void initiateLoders() {
        reviewemptyTxt.setVisibility(View.GONE);
        oldListSize = 0;
        spinKitView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the app resources' configuration, so later inflation and string lookups use it.
     */
    public void applyLanguage() {
        String languageSelected = prefManager.getSelectedLanguage();


        Locale locale = new Locale(languageSelected);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configs = resources.getConfiguration();
        configs.locale = locale;
        resources.updateConfiguration(configs, resources.getDisplayMetrics());

    }

    /**
     * Bound to the back arrow; runs the activity's default back handling.
     */
    @OnClick(R.id.imgv_backarrow)
    public void onBackpressed() {
        super.onBackPressed();

    }


    /**
     * Opens the dialog for a new review with only the course id. ColorDrawable(0) is a fully
     * transparent color, so only the dialog's own layout is visible.
     */
    @OnClick(R.id.add_rating)
    public void onAddClicked() {
        RatingDialog dialg = new RatingDialog(this, ReviewsActivity.this,CourseIdSelected);
        dialg.show();
        dialg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    /**
     * Any earlier scroll listener is removed before the new one is added, so only one listener
     * calls fetchNextPage per scroll.
     */
    public void initializeRecyclerView()
    {
        reviewsListAdapter = new ReviewsListAdapter(ReviewsActivity.this, ReviewsActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        reviews_recycler.setLayoutManager(layoutManager);
        if (scrollListener != null) {
            reviews_recycler.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                coursesVideoReviewViewModel.fetchNextPage();
            }
        };
        reviews_recycler.setItemAnimator(new DefaultItemAnimator());
        reviews_recycler.setAdapter(reviewsListAdapter);
        reviews_recycler.addOnScrollListener(scrollListener);

    }
    /**
     * Called for LOADED: hides the spinner, shows the list and stops the swipe-refresh indicator.
     */
    public void onSuccessResponse()
    {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        reviews_recycler.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * NODATA with reviews already loaded, such as when a later page comes back empty, keeps the
     * list and only hides the message. Only a null or empty list hides the list and shows the view
     * model's error message in the empty text.
     */
    public void noUsersResponse() {
        if (coursesVideoReviewViewModel.getCourseVideoReview().getValue() != null
                && coursesVideoReviewViewModel.getCourseVideoReview().getValue().size() > 0) {
            reviewemptyTxt.setVisibility(View.GONE);

        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            reviewemptyTxt.setVisibility(View.VISIBLE);
            reviewemptyTxt.setText(coursesVideoReviewViewModel.getErrorMessage());

            reviews_recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onsubmitratingclicked(String rating) {


    }
    /**
     * Removes both observers before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (coursesVideoReviewViewModel != null) {
            coursesVideoReviewViewModel.getCourseVideoReview().removeObservers(this);
            coursesVideoReviewViewModel.getLoadingStatus().removeObservers(this);
        }
        super.onDestroy();
    }
    @OnClick(R.id.imgv_backarrow)
    public void backpressed() {
        super.onBackPressed();

    }

    @Override
    public void onEditClicked(int position, CourseReview courseReview) {
        // Pre-fills the dialog with the rating and comment from checkCourseVideoReview, not from
        // the clicked review; these are null if that check has not yet returned data.
        RatingDialog dialg = new RatingDialog(this, ReviewsActivity.this,CourseIdSelected,ratingValueSelected,commentSelected);
        dialg.show();
        dialg.getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }
    @Override
    public void onDeleteClicked(int position, CourseReview courseReview) {
        // The delete is keyed on the user id and the clicked review's course id.
        String parameters=getCourseVideoinput(courseReview);
        ApiService.getInstance().deleteCourseVideoReview(parameters, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // equals(true) compares against Boolean.TRUE, so only a JSON boolean true
                    // matches, not the string "true". On success the add button reappears and the
                    // list reloads from the start; a false result or a failure leaves the screen
                    // as it is.
                    if (response.get("success").equals(true)) {
                        addrating.setVisibility(View.VISIBLE);
                        oldListSize = 0;
                        coursesVideoReviewViewModel.resetData();
                        coursesVideoReviewViewModel.fetchCourseVideoReviewList();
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

    /**
     * Builds the URL the same way as the review check, but for deletion, taking the course id from
     * the review rather than from CourseIdSelected.
     */
    private String getCourseVideoinput(CourseReview courseReview) {
        Uri uri = Uri.parse("https://reviews.example/api/cc-recommendation/course/review/delete").buildUpon().build();
        Uri.Builder ub = uri.buildUpon();

        String uriString = ub.appendQueryParameter("userID", prefManager.getUserid())
                .appendQueryParameter("courseId", courseReview.getCourseId())
                .toString();

        return uriString;
    }
}
