/*
 * Shows one course's details and its video list, and lets the user subscribe to it. onCreate
 * applies the saved language and night mode, then takes the course from the JSON "obj" extra or,
 * when that yields null, fetches it by the "courseId" extra before updateDetailsUI fills the
 * header and checks subscription status. A CoursesVideoViewModel keyed by the same courseId
 * supplies the video list and a loading status, and two observers turn these into list updates and
 * spinner or empty-text changes; swipe-to-refresh resets and refetches it. Tapping a video
 * subscribes when the course is known and not yet subscribed, bumps its view count locally, posts
 * a CourseCountsEvent and opens the player.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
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
import com.alranix.citizenchat.adapters.VideosInthisCourseAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.CourseCountsEvent;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.models.CourseVideo;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.viewmodels.CoursesVideoViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseDescriptionActivity extends AppCompatActivity implements VideosInthisCourseAdapter.VideosInthisCourseListener {
    @BindView(R.id.recycler_courseVideos)
    RecyclerView recycler_courseVideos;
    @BindView(R.id.tv_subscribe)
    TextView subscribeTv;
    @BindView(R.id.titleImg)
    ImageView titleImg;
    @BindView(R.id.tv_desc)
    TextView desc;
    @BindView(R.id.tv_occupation)
    TextView occupation;
    @BindView(R.id.tv_coursename)
    TextView coursename;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.tv_videocount)
    TextView videocount;
    VideosInthisCourseAdapter videosInthisCourseAdapter;
    @BindView(R.id.tv_reviewCount)
    TextView reviewCount;
    @BindView(R.id.imgv_bookmark)
    ImageView bookmark;
    @BindView(R.id.tv_mns)
    TextView timetype;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_more)
    TextView viewMore;
    /**
     * True while the description is collapsed to four lines; each tap on View more flips it.
     */
    private boolean moreFlag = true;

    @BindView(R.id.videoemptyTxt)
    TextView videoemptyTxt;

    @BindView(R.id.suggested_spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    PrefManager prefManager;

    /**
     * Size of the last list delivered by the view model and shown as the video count; reset to 0
     * on refresh and when loading starts.
     */
    int oldListSize = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    CoursesVideoViewModel coursesVideoViewModel;
    String courseId;
    Course course;
    /**
     * Full line count of the description, measured after layout in updateDetailsUI and used as the
     * max lines when expanding.
     */
    int linesCount = 0;

    @BindView(R.id.loader_layout)
    ConstraintLayout loaderLayout;
    @BindView(R.id.const_imagebackground)
    ConstraintLayout topCard;
    @BindView(R.id.const_desc)
    ConstraintLayout descCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        // Locale and night mode are set before setContentView so the layout inflates with the
        // chosen language and theme.
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_course_description);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Gson gson = new Gson();


        // When the "obj" extra is absent, Gson returns null here, which sends control to the fetch
        // branch below.
        course = gson.fromJson(bundle.getString("obj"), Course.class);


        if (course != null) {
            loaderLayout.setVisibility(View.GONE);

            courseId = course.getCourseId();
            updateDetailsUI();
        } else {
            // The header cards stay hidden behind the loader until getCourseDetails succeeds and
            // reveals them.
            topCard.setVisibility(View.INVISIBLE);
            descCard.setVisibility(View.INVISIBLE);
            loaderLayout.setVisibility(View.VISIBLE);
            courseId = bundle.getString("courseId");
            getCourseDetails();
        }

        // In the fetch branch courseId comes straight from the extra, so the view model can start
        // loading videos before the course details arrive.
        coursesVideoViewModel = ViewModelProviders.of(CourseDescriptionActivity.this).get(CoursesVideoViewModel.class);

        coursesVideoViewModel.setCourseId(courseId);
        coursesVideoViewModel.init();

        coursesVideoViewModel.getCourseVideo().observe(this, new Observer<List<CourseVideo>>() {
            @Override
            public void onChanged(List<CourseVideo> newData) {

                int newDataSize = newData.size();

                // Page 1 means a fresh list, either the first load or one after resetData, so a
                // new adapter and layout manager are built; later pages reuse the existing
                // adapter.
                if (coursesVideoViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if (videosInthisCourseAdapter != null) {
                    // Passing a new ArrayList gives the adapter a distinct list on every change,
                    // even if the view model hands back the same instance.
                    videosInthisCourseAdapter.submitList(new ArrayList<>(newData));
                }
                oldListSize = newDataSize;
                // The count shows the number of videos loaded so far, not a server total.
                videocount.setText(String.valueOf(oldListSize));
            }
        });

        coursesVideoViewModel.getLoadingStatus().observe(this, new Observer<CoursesVideoViewModel.STATUS>() {
            @Override
            public void onChanged(CoursesVideoViewModel.STATUS status) {

                // Any other status value leaves the UI unchanged.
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

                // Clears the empty message and count before resetting the view model's data; the
                // refresh indicator is stopped later by onSuccessResponse.
                videoemptyTxt.setVisibility(View.GONE);
                oldListSize = 0;
                coursesVideoViewModel.resetData();
                coursesVideoViewModel.fetchCourseVideoList();
            }
        });

    }

    /**
     * Needs course to be non-null; it is reached from onCreate when the extra held a course, or
     * from getCourseDetails after a successful fetch.
     */
    public void updateDetailsUI() {
        coursename.setText(course.getCourseTitle());
        duration.setText(String.valueOf(course.getDuration()));
        occupation.setText(course.getCategoryName());
        reviewCount.setText(NumberFormatUtil.formatNumber(course.getReviews()));
        // A RatingBar's progress drawable has background, secondary-progress and progress layers
        // at indices 0 to 2; all three are tinted white.
        LayerDrawable stars = (LayerDrawable) ratingBar2.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ratingBar2.setRating((float) course.getRating());
        timetype.setText("Mins");
        desc.setText(course.getDescription());
        viewMore.setVisibility(View.GONE);
        checkSubscribeStatus();
        // getLineCount is only meaningful after layout, so the check is posted to run once desc is
        // measured. Example: a 7-line description sets linesCount to 7, is clipped to 4 lines and
        // shows View more; expanding then sets max lines to 7.
        desc.post(new Runnable() {
            @Override
            public void run() {
                //lets check the number of lines

                linesCount = desc.getLineCount();
                if (desc.getLineCount() > 3) {
                    desc.setMaxLines(4);
                    viewMore.setVisibility(View.VISIBLE);
                }

            }
        });

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding drops the ellipsis and uses the measured linesCount; collapsing
                // restores 4 lines with an end ellipsis.
                if (moreFlag) {
                    desc.setEllipsize(null);
                    desc.setMaxLines(linesCount);
                    viewMore.setText(R.string.view_less);
                    moreFlag = false;
                } else {
                    desc.setMaxLines(4);
                    desc.setEllipsize(TextUtils.TruncateAt.END);
                    viewMore.setText(R.string.view_more);
                    moreFlag = true;
                }
            }
        });
        // The thumbnail is center-cropped into titleImg, with the placeholder shown while it
        // loads.
        GlideApp.with(CourseDescriptionActivity.this)
                .load(course.getCourseThumbnail())
                .centerCrop()
                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                .into(titleImg);
    }

    /**
     * GETs the subscription status for the stored user id and this course. On a response the
     * progress bar hides and the subscribe label is drawn; a failure changes nothing on screen.
     */
    public void checkSubscribeStatus() {
        String url = "https://api.backend.example/api/cc-recommendation/subscritpionStatus?userID=" + prefManager.getUserid()
                + "&courseId=" + course.getCourseId();
        Log.e("SUBSCRIBE_URL", url);

        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {

                    progressBar.setVisibility(View.GONE);

                    // The value is compared with Boolean true, so a string "true" or a number
                    // counts as not subscribed; a missing key throws JSONException, which is
                    // printed after the progress bar is already hidden, and the label is not
                    // shown.
                    if (response.get("success").equals(true)) {
                        course.setSubscribed(true);
                    } else {
                        course.setSubscribed(false);
                    }
                    showSubscribeView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        });

    }

    /**
     * Used only when no course came in the intent. On success the "data" field becomes the course,
     * the cards are revealed and the header is filled; when success is not true the loader and
     * hidden cards stay as they are; on failure the loader hides and the exception message is
     * toasted.
     */
    public void getCourseDetails() {
        String url = "https://api.backend.example/api/cc-recommendation/course/get?courseId=" + courseId;

        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (object.get("success").equals(true)) {
                        Gson gson = new Gson();
                        course = gson.fromJson(object.getString("data"), Course.class);

                        topCard.setVisibility(View.VISIBLE);
                        descCard.setVisibility(View.VISIBLE);
                        loaderLayout.setVisibility(View.GONE);
                        updateDetailsUI();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception exception) {
                loaderLayout.setVisibility(View.GONE);
                Toast.makeText(CourseDescriptionActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * A subscribed course shows its subscriber count formatted into no_of_subscribers; otherwise
     * the label offers to subscribe.
     */
    public void showSubscribeView() {
        subscribeTv.setVisibility(View.VISIBLE);
        if (course.isSubscribed()) {
            subscribeTv.setText(String.format(getString(R.string.no_of_subscribers), "" + course.getSubscriptionCount()));

        } else {
            subscribeTv.setText(getString(R.string.subscribe));
        }


    }

    /**
     * Taps while already subscribed do nothing.
     */
    @OnClick(R.id.tv_subscribe)
    public void onSubscribeClicked() {
        if (!course.isSubscribed()) {
            addCourseToMyCourses();
        }
    }

    /**
     * Hides the label behind the progress bar and POSTs to a URL carrying the user id and course
     * id as query parameters. On success the course is marked subscribed and its count raised
     * locally (41 becomes 42) before the label is redrawn; on failure the previous state is
     * redrawn.
     */
    public void addCourseToMyCourses() {
        progressBar.setVisibility(View.VISIBLE);
        subscribeTv.setVisibility(View.GONE);
        String url = "https://api.backend.example/api/cc-recommendation/addToUserCourses?userID=" + prefManager.getUserid()
                + "&courseId=" + course.getCourseId();
        Log.e("ADD_TOMYCOURSE", url);

        ApiService.getInstance().postRequest(getSubscribedInput(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.e("addCourseToMyCourses", response.toString());

                progressBar.setVisibility(View.GONE);
                course.setSubscribed(true);
                course.setSubscriptionCount(course.getSubscriptionCount()+1);
                // Announces the new subscription to other screens through EventBus;
                // onCourseVideoClicked posts the same event type with the flags reversed.
                EventBus.getDefault().post(new CourseCountsEvent(false, true));
                showSubscribeView();

            }

            @Override
            public void onFailure(Exception exception) {
                Log.e("addCourseToMyCourses", exception.toString());
                progressBar.setVisibility(View.GONE);
                showSubscribeView();

            }
        }, url);

    }

    private JSONObject getSubscribedInput() {
        return null;
    }


    /**
     * Called on LOADING: shows the spinner, hides the list and zeroes the count field, while the
     * videocount text keeps its old value until the next list arrives.
     */
    public void initiateLoders() {
        videoemptyTxt.setVisibility(View.GONE);
        oldListSize = 0;
        spinKitView.setVisibility(View.VISIBLE);
        recycler_courseVideos.setVisibility(View.GONE);
    }

    /**
     * The review count label, its caption and the rating bar all open the reviews screen, passing
     * the course id, the displayed formatted count text and the current rating.
     */
    @OnClick({R.id.tv_reviewCount, R.id.tv_review, R.id.ratingBar2})
    public void gotoReviewPage() {
        Intent intent = new Intent(CourseDescriptionActivity.this, ReviewsActivity.class);
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("reviewCount", reviewCount.getText());
        intent.putExtra("rating", ratingBar2.getRating());

        startActivity(intent);
    }


    /**
     * Builds a fresh adapter, layout manager and scroll listener on each call, with this activity
     * as the adapter's click listener.
     */
    public void initializeRecyclerView() {

        videosInthisCourseAdapter = new VideosInthisCourseAdapter(getApplicationContext(), this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplication().getApplicationContext());
        recycler_courseVideos.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {


            }
        };

        recycler_courseVideos.setItemAnimator(new DefaultItemAnimator());

        recycler_courseVideos.setAdapter(videosInthisCourseAdapter);
        recycler_courseVideos.addOnScrollListener(scrollListener);

    }

    @OnClick(R.id.imgv_backarrow)
    public void backpressed() {
        super.onBackPressed();
    }

    /**
     * Called on LOADED: hides the spinner, shows the list and stops the swipe-refresh indicator.
     */
    public void onSuccessResponse() {

        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        recycler_courseVideos.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Called on NODATA: if the view model already holds videos the list stays as is, so running
     * out of further pages keeps what was loaded; otherwise the spinner hides and the view model's
     * error message replaces the list.
     */
    public void noUsersResponse() {

        if (coursesVideoViewModel.getCourseVideo().getValue() != null && coursesVideoViewModel.getCourseVideo().getValue().size() > 0) {

            videoemptyTxt.setVisibility(View.GONE);

        } else {

            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            videoemptyTxt.setVisibility(View.VISIBLE);
            videoemptyTxt.setText(coursesVideoViewModel.getErrorMessage());
            recycler_courseVideos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {

        if (coursesVideoViewModel != null) {

            coursesVideoViewModel.getCourseVideo().removeObservers(this);
            coursesVideoViewModel.getLoadingStatus().removeObservers(this);
        }


        super.onDestroy();

    }

    /**
     * Builds a Locale from the saved language code, makes it the process default and writes it
     * into the resources' configuration in place.
     */
    public void applyLanguage() {

        Locale mylocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(mylocale);
        Configuration config = new Configuration();
        config.locale = mylocale;

        Resources resources = getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = mylocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    /**
     * The subscribe call runs asynchronously, so the player opens without waiting for it. The view
     * count is raised locally (99 becomes 100), stored in the view model at the same position, and
     * the adapter is told to rebind that row with an "increaseViewCount" payload instead of a full
     * redraw.
     */
    @Override
    public void onCourseVideoClicked(CourseVideo courseVideo, int position) {
        if (course != null && !course.isSubscribed()) {
            addCourseToMyCourses();
        }
        courseVideo.setViews(courseVideo.getViews() + 1);
        coursesVideoViewModel.updateVideoViewCount(position, courseVideo);
        Bundle bundle = new Bundle();
        bundle.putLong("increaseViewCount", courseVideo.getViews());
        videosInthisCourseAdapter.notifyItemChanged(position, bundle);
        EventBus.getDefault().post(new CourseCountsEvent(true, false));
        Gson gson = new Gson();
        Intent intent = new Intent(CourseDescriptionActivity.this, CourseVideoPlayerActivity.class);
        intent.putExtra("obj", gson.toJson(courseVideo, CourseVideo.class));
        startActivity(intent);
    }
}
