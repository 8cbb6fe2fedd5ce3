/*
 * Shows a user's blog posts in a paged list, for the user ID passed in the launching intent's
 * extras. onCreate applies the saved language and night mode before inflating the layout, then
 * sets up the view model and RecyclerView and observes both the blog list and the loading status.
 * The list observer pushes copies into the adapter, and the status observer switches between
 * spinner, list and empty message. Scrolling near the end asks the view model for the next page. A
 * card tap opens the details screen, while a confirmed delete calls the server and, on success,
 * removes the post locally and broadcasts the deletion on the event bus, which this activity also
 * listens to while alive.
 */
package com.alranix.citizenchat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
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
import com.alranix.citizenchat.adapters.BlogListAdapter;
import com.alranix.citizenchat.events.BlogDeletedEvent;
import com.alranix.citizenchat.events.BlogUpdatedEvent;
import com.alranix.citizenchat.events.BlogViewEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.viewmodels.BlogsListViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Registered as the adapter's card listener, so item taps and delete taps come back here with the
 * row position and its blog.
 */
public class BlogsListActivity extends AppCompatActivity implements BlogListAdapter.BlogCardClickListener {
    @BindView(R.id.blogs_recyclerview)
    RecyclerView blogsRecyclerView;
    @BindView(R.id.no_blog_tv)
    TextView empty_msg;
    /**
     * Default bus instance, kept so onDestroy unregisters the same bus that onCreate registered
     * with.
     */
    EventBus bus;
    BlogsListViewModel blogsListViewModel;
    BlogListAdapter blogListAdapter;
    /**
     * Stays null when the intent has no extras; the view model then receives null and the title is
     * left unchanged.
     */
    String userID;
    PrefManager prefManager;
    /**
     * Built in intializeBlogRecyclerView; its onLoadMore drives paging.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.blogs_spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.title_tv)
    TextView titleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language must be applied before setContentView so strings in the inflated layout and
        // later getString calls resolve in the chosen locale.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any stored value other than "on" selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_blogs_list);
        // The annotated views are null until this bind runs, so nothing above it touches them.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            userID = bundle.getString("userID");
        }
        // The title switches to the "my blog" string only when the listed user is the signed-in
        // user; with a null userID, equals returns false.
        if (prefManager.getUserid().equals(userID)){
            titleTv.setText(getString(R.string.my_blog));
        }
        // The view model is initialised and given the user ID before the adapter is built and
        // before the first fetch, which runs only after the list observer is attached.
        blogsListViewModel = ViewModelProviders.of(this).get(BlogsListViewModel.class);
        blogsListViewModel.init();
        blogsListViewModel.setUserID(userID);
        intializeBlogRecyclerView();
        blogsListViewModel.getBlogsList().observe(this, new Observer<List<Blog>>() {
            @Override
            public void onChanged(final List<Blog> blogs) {
                if (blogListAdapter!=null){
                    // A new ArrayList is submitted each time, so the adapter gets a separate list
                    // object from the view model's own value.
                    blogListAdapter.submitList(new ArrayList<Blog>(blogs));
                }
                // An empty list also leads to the empty-state check; noUsersResponse reads the
                // view model's current value again itself.
                if (blogs.size()==0){
                    noUsersResponse();
                }
            }
        });
       blogsListViewModel.fetchBlogsList();

        blogsListViewModel.getLoadingStatus().observe(this, new Observer<BlogsListViewModel.STATUS>() {
            @Override
            public void onChanged(BlogsListViewModel.STATUS status) {
                switch (status){

                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                    // Any other status leaves the views as they are.
                    default:
                        break;
                }
            }
        });
        // The guard is needed because the default bus throws if the same subscriber registers
        // twice.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)){
            bus.register(this);
        }

    }
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops delete and update events from reaching a
        // finished activity.
        if (bus != null && bus.isRegistered(this)){
            bus.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Wires the adapter, a vertical layout and an endless-scroll listener. onLoadMore shows the
     * small bottom progress bar and asks for the next page; onSuccessResponse or noUsersResponse
     * hides the bar again.
     */
    public void intializeBlogRecyclerView(){
        blogListAdapter = new BlogListAdapter(this, this);
        // Lets the RecyclerView skip re-measuring itself when adapter contents change.
        blogsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        blogsRecyclerView.setLayoutManager(layoutManager);
        blogsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        blogsRecyclerView.setAdapter(blogListAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                blogsListViewModel.fetchNextPage();
            }
        };
        blogsRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Every BlogDeletedEvent on the bus is forwarded to the view model, including the one
     * deleteBlog below posts after a successful server delete.
     */
    @Subscribe
    public void onEvent(BlogDeletedEvent event){
        blogsListViewModel.deleteBlog(event.getBlog());
    }

    @Subscribe
    public void onEvent(BlogUpdatedEvent event){
        blogsListViewModel.updateBlog(event.getBlog());
    }
    /**
     * Full loading state: spinner shown, list and empty message hidden.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        blogsRecyclerView.setVisibility(View.GONE);

    }

    /**
     * The progress bar null check also covers the bottom bar that onLoadMore made visible.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        blogsRecyclerView.setVisibility(View.VISIBLE);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called for the NODATA status and for an empty list update. If the view model already holds
     * blogs (say 20 are loaded and a later page comes back empty), only the empty message and
     * bottom bar are hidden and the list stays. With no blogs, the spinner stops and the empty
     * message replaces the list.
     */
    public void noUsersResponse() {
        if (blogsListViewModel.getBlogsList().getValue()!=null&& blogsListViewModel.getBlogsList().getValue().size()>0){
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
            blogsRecyclerView.setVisibility(View.GONE);
        }



    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked(){
        onBackPressed();
    }

    /**
     * Builds a Locale from the stored language code, makes it the process default and writes it
     * into this activity's resource configuration, so string lookups afterwards use that language.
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
     * Increments the view count in the view model and redraws only that row before leaving. The
     * blog goes to BlogDetailsActivity as a Gson JSON string under "obj", so the receiver must
     * parse it back as Blog. A BlogViewEvent is also posted for other subscribers.
     */
    @Override
    public void onBlogItemClick(int index, Blog blog) {
        blogsListViewModel.increaseViews(index);
        blogListAdapter.notifyItemChanged(index);
        EventBus.getDefault().post(new BlogViewEvent(blog));
        Gson gson = new Gson();
        Intent intent = new Intent(this, BlogDetailsActivity.class);
        intent.putExtra("obj",gson.toJson(blog, Blog.class));
        startActivity(intent);
    }

    @Override
    public void onBlogDeleteClicked(final int index, final Blog blog) {
        // The dialog can't be dismissed by tapping outside or pressing back; only Yes, which
        // starts deleteBlog, or No closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.delete_blog)).setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteBlog(index, blog);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a non-cancelable loader, sends a delete request with the blog ID as a query parameter,
     * and dismisses the loader in both the success and failure callbacks.
     */
    public void deleteBlog(final int index, final Blog blog){
      final   CustomLoader loader = new CustomLoader(BlogsListActivity.this,getResources().getString(R.string.deleting_blog));
        loader.show();
        loader.setCancelable(false);
        String url = "https://backend.example/api/cc-user/blog/delete?blogID="+blog.getBlogID();
        ApiService.getInstance().deleteRequest(url, new BasicResponseCallback(){
            @Override
            public void onSuccess(JSONObject response) {
                if (loader !=null){
                    loader.dismiss();
                }
                // A reply without a true "success" flag counts as failure even though the request
                // completed; optBoolean returns false when the key is absent.
                if (!response.optBoolean("success")) {
                    Toast.makeText(BlogsListActivity.this,"Blog deletion failed.",Toast.LENGTH_SHORT).show();
                    return;
                }
                    Toast.makeText(BlogsListActivity.this,"Blog Post deleted.",Toast.LENGTH_SHORT).show();
                    // Only a confirmed server delete broadcasts the event and removes the blog
                    // from this screen's list.
                    EventBus.getDefault().post(new BlogDeletedEvent(blog));
                    blogsListViewModel.deleteBlog(blog);

            }

            @Override
            public void onFailure(Exception e) {
                if (loader !=null){
                    loader.dismiss();
                }
                Toast.makeText(BlogsListActivity.this,"Blog deletion failed.",Toast.LENGTH_SHORT).show();

            }
        });

    }
}
