/*
 * Shows one blog post, taken from a Gson-serialized Blog in the launching intent's "obj" extra or,
 * when that is absent, fetched from the server by the "blogID" extra. The selected language and
 * night mode are applied before the layout is inflated. ButterKnife then binds the views, and
 * updateDetailsUI fills them from the shared blog field, which every click handler and callback
 * reads afterwards. The owner of the post gets edit, share and delete controls. Deletion and
 * comment-count changes are announced to other screens through EventBus events, and the new
 * comment total comes back from BlogCommentsActivity under request code 111.
 */
package com.alranix.citizenchat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.ShareBlogDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.BlogDeletedEvent;
import com.alranix.citizenchat.events.BlogUpdatedEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.TimeAgoUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailsActivity extends AppCompatActivity {
    @BindView(R.id.blog_header_img)
    ImageView headerImageView;
    @BindView(R.id.blog_title_tv)
    TextView blogTitleTv;
    @BindView(R.id.views_tv)
    TextView viewsTv;
    @BindView(R.id.comments_tv)
    TextView commentsTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.blog_description_tv)
    RichEditor blogDescriptionTv;

    @BindView(R.id.edit_btn)
    ImageView editBtn;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.delete_btn)
    ImageView deleteBtn;

    /**
     * Set in onCreate or in the getBlogDetails callback; until then it is null. updateDetailsUI
     * and all click handlers dereference it, so they must only run once it is loaded.
     */
    Blog blog;
    /**
     * Only read by getBlogDetails when the intent carried no serialized Blog.
     */
    String blogID;
    PrefManager prefManager;
    /**
     * Loader for the fetch path only; deleteBlog creates its own local loader instead of using
     * this field.
     */
    CustomLoader customLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so that the layout's strings and resources resolve under the
        // chosen locale.
        applyLanguage();
        // Any stored value other than exactly "on", including a different case, selects light
        // mode. setDefaultNightMode applies to the whole app, not just this screen.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_blog_details);
        ButterKnife.bind(this);
        // The RichEditor serves as an HTML display, so it gets text styling, the card background
        // and no focus.
        blogDescriptionTv.setEditorFontSize(14);
        blogDescriptionTv.setEditorFontColor(getColor(R.color.black));
        blogDescriptionTv.setBackgroundColor(getColor(R.color.card_background));
        blogDescriptionTv.setFocusable(false);
        blogDescriptionTv.setPadding(16, 8, 16, 8);
        Bundle bundle = getIntent().getExtras();
        // Gson returns null for a null string, so a missing "obj" extra falls through to the
        // fetch-by-ID branch.
        blog = new Gson().fromJson(bundle.getString("obj"), Blog.class);
        if (blog != null) {
            blogID = blog.getBlogID();
            updateDetailsUI();
            // The view count is only bumped when the post arrived through the intent; the fetch
            // path never calls this.
            increaseViewCount();
        } else {
            blogID = bundle.getString("blogID");
            getBlogDetails();
        }
    }

    /**
     * Sends a fire-and-forget PUT for the current user and post. Either outcome is only logged,
     * and the displayed view count is not changed.
     */
    private void increaseViewCount() {
        String url = "https://api.backend.example/api/cc-user/blog/view?userID=" + prefManager.getUserid()
                + "&blogID=" + blog.getBlogID() ;
        ApiService.getInstance().putRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.e("VIEW_COUNT","SUCCESSFUL");
            }
            @Override
            public void onFailure(Exception e) {
                Log.e("VIEW_COUNT","Failed");
            }
        });
    }

    @OnClick(R.id.edit_btn)
    public void onEditClicked() {
        Intent intent = new Intent(BlogDetailsActivity.this, AddBlogPostActivity.class);
        intent.putExtra("isBlogEdit", true);
        // The editor receives the same "obj" JSON shape this activity accepts, flagged with
        // isBlogEdit.
        intent.putExtra("obj", new Gson().toJson(blog, Blog.class));
        startActivity(intent);
    }

    @OnClick(R.id.share_btn)
    public void shareBtnClicked() {
        ShareBlogDialog dialog = new ShareBlogDialog(BlogDetailsActivity.this, blog);
        dialog.show();
        dialog.setCancelable(false);
        // A transparent window background lets the dialog's own layout define its visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.comments_layout)
    public void onCommentClicked() {
        Intent intent = new Intent(BlogDetailsActivity.this, BlogCommentsActivity.class);
        intent.putExtra("blogID", blog.getBlogID());
        intent.putExtra("userID", blog.getUserID());
        // Request code 111 must match the check in onActivityResult, or the returned comment count
        // is ignored.
        startActivityForResult(intent, 111);
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        super.onBackPressed();
    }

    /**
     * Shows a non-cancelable loader and GETs the post by blogID. The loader is dismissed first in
     * both callbacks. Any failure, a success flag that is not true, or a null data body shows a
     * toast and closes the screen.
     */
    public void getBlogDetails() {
        customLoader = new CustomLoader(BlogDetailsActivity.this, getString(R.string.loading_blog_post));
        customLoader.show();
        customLoader.setCancelable(false);
        String url = "https://api.backend.example/api/cc-user/blog/blogbyid?blogID=" + blogID;
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (customLoader != null) {
                        customLoader.dismiss();
                    }
                    // get throws JSONException when "success" is missing, and the catch only
                    // prints it, leaving the screen open with unfilled views. equals(true)
                    // compares against Boolean.TRUE, so a string "true" counts as failure.
                    if (response.get("success").equals(true)) {
                        blog = new Gson().fromJson(response.getString("data"), Blog.class);
                        if (blog == null) {
                            Toast.makeText(BlogDetailsActivity.this, "Blog Post not available.", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            updateDetailsUI();
                        }
                    } else {
                        Toast.makeText(BlogDetailsActivity.this, "Blog Post not available.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                Toast.makeText(BlogDetailsActivity.this, "Blog Post not available.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Renders every field from blog. It may run either synchronously in onCreate or later from the
     * network callback.
     */
    public void updateDetailsUI() {
        GlideApp.with(BlogDetailsActivity.this)
                .load(blog.getBlogImage())
                .centerCrop()
                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                .into(headerImageView);
        commentsTv.setText(NumberFormatUtil.formatNumber(blog.getBlogCommentCount()));
        viewsTv.setText(NumberFormatUtil.formatNumber(blog.getBlogViewCount()));
        // An edited post gets " (edited) " appended after whatever TimeAgoUtil.toDuration returns.
        String edited = blog.isBlogEdit() ? " (edited) " : "";
        timeTv.setText(TimeAgoUtil.toDuration(blog.getDateTime()) + edited);
        blogTitleTv.setText(blog.getBlogTitle());
        blogDescriptionTv.setHtml(blog.getBlogDescription());
        // The owner check compares the stored user ID with the post's userID. The three buttons
        // are only ever made visible here, so for other users they keep the visibility set in the
        // layout.
        if (prefManager.getUserid().equals(blog.getUserID())) {
            editBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The confirmation cannot be dismissed by back or an outside tap. Only the positive button
     * reaches deleteBlog, and the negative one just cancels the dialog.
     */
    @OnClick(R.id.delete_btn)
    public void onDeleteClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.delete_blog))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteBlog();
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
     * Sends a DELETE for this post and user behind a local, non-cancelable loader. On success it
     * posts BlogDeletedEvent carrying this blog so other screens can drop it, then finishes. On
     * any failure it shows a toast and the screen stays open.
     */
    public void deleteBlog() {
        CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.deleting_blog));
        customLoader.show();
        customLoader.setCancelable(false);

        String url = "https://api.backend.example/api/cc-user/blog/delete?blogID=" + blog.getBlogID() + "&userID=" + prefManager.getUserid();
        ApiService.getInstance().deleteRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                // optBoolean yields false when the key is missing or not a boolean, so such a
                // response is treated as failure.
                if (!response.optBoolean("success")) {
                    Toast.makeText(BlogDetailsActivity.this, "Blog deletion failed.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(BlogDetailsActivity.this, "Blog deleted.", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new BlogDeletedEvent(blog));
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                Toast.makeText(BlogDetailsActivity.this, "Blog deletion failed.", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Builds a Locale from the stored language code, makes it the JVM default, and writes it into
     * this activity's Resources configuration so later resource lookups use it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        // Update the configuration to match the selected language
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions are needed: the comments screen, RESULT_OK, and a "newComments"
        // extra. For example, a stored count of 5 and newComments 2 gives 7, which is written back
        // to blog, broadcast in BlogUpdatedEvent and shown.
        if (requestCode == 111 && resultCode == RESULT_OK && data.hasExtra("newComments")) {
            long commentsCount = blog.getBlogCommentCount() + data.getIntExtra("newComments", 0);
            blog.setBlogCommentCount(commentsCount);
            EventBus.getDefault().post(new BlogUpdatedEvent(blog));
            commentsTv.setText(NumberFormatUtil.formatNumber(commentsCount));
        }
    }
}
