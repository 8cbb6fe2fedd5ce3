/*
 * Handles composing a blog post and sending it. The language and night mode are applied before the
 * layout is inflated. Picking an image copies it to the cache and uploads it to S3 with
 * TransferUtility, and the resulting URL is stored on the shared Blog. Posting checks the inputs,
 * serialises that Blog and sends it. isImageUploading ties the two paths together: it blocks a new
 * pick or a post while a transfer is running.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.BlogUpdatedEvent;
import com.alranix.citizenchat.events.NewBlogAddedEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;
import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a new blog post, or edits one ("isBlogEdit" with the blog as JSON under "obj"): a header
 * image uploaded to S3, a title and a rich-text description. A new post is announced with
 * NewBlogAddedEvent, an edited one with BlogUpdatedEvent.
 */
public class AddBlogPostActivity extends AppCompatActivity {
    /**
     * This request code is what onActivityResult checks to recognise the result of the image
     * chooser.
     */
    private static final int SELECT_FILE = 1;
    /**
     * Both limits appear only as the right-hand side of the counters, for example "12/100".
     */
    private static final int TITLE_MAX_LENGTH = 100;
    private static final int DESCRIPTION_MAX_LENGTH = 5000;

    @BindView(R.id.description_count)
    TextView descriptionCountTv;
    @BindView(R.id.title_count)
    TextView titleCountTv;
    @BindView(R.id.profile_progress)
    RingProgressBar profileProgressBar;
    @BindView(R.id.header_image)
    ImageView headerImage;
    @BindView(R.id.title_et)
    EditText titleText;
    @BindView(R.id.post_to_profile)
    TextView postBtn;
    @BindView(R.id.update_header_image)
    TextView updateImage;
    @BindView(R.id.parent)
    LinearLayout addBlogActivityLayout;

    RichEditor descriptionEditor;
    PrefManager prefManager;
    CustomLoader customLoader;
    SnackBarUtil snackBarUtil;
    Blog blog;
    /**
     * This flag chooses PUT or POST and decides which event is sent after a successful save.
     */
    boolean isBlogEdit = false;
    /**
     * True from the start of an upload until it completes or fails. While true, picking another
     * image and posting are both refused.
     */
    boolean isImageUploading = false;
    /**
     * This is the only copy of the editor's HTML that validation and posting read.
     */
    String descriptionHtml = "";
    String file_to_send_aws;
    AmazonS3 s3;
    TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are set before setContentView, so the layout is inflated with the
        // chosen language and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_add_blog_post);
        // Binding must happen after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        descriptionEditor = findViewById(R.id.description_editor);
        descriptionEditor.setEditorFontSize(14);
        descriptionEditor.setOnTextChangeListener(text -> {
            descriptionHtml = text;
            updateDescriptionCount();
        });
        titleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw character count, so typing "Hello" shows "5/100".
                titleCountTv.setText(s.length() + "/" + TITLE_MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Edit mode needs both the flag and an "obj" extra. If "obj" is missing, Gson returns null
        // and the code below falls back to a new blog.
        if (bundle != null && bundle.getBoolean("isBlogEdit", false)) {
            isBlogEdit = true;
            blog = new Gson().fromJson(bundle.getString("obj"), Blog.class);
        }
        // A new blog is stamped with the current user's id from preferences.
        if (blog == null) {
            isBlogEdit = false;
            blog = new Blog();
            blog.setUserID(prefManager.getUserid());
        } else {
            titleText.setText(blog.getBlogTitle());
            // A null description is stored as "" so that the HTML-to-text count never works on
            // null.
            descriptionHtml = blog.getBlogDescription() != null ? blog.getBlogDescription() : "";
            descriptionEditor.setHtml(descriptionHtml);
            showHeaderImage(blog.getBlogImage());
        }
        // This line sets the title counter for both the new and the edit case, since a new blog
        // never calls setText on the title.
        titleCountTv.setText(titleText.getText().length() + "/" + TITLE_MAX_LENGTH);
        updateDescriptionCount();
        profileProgressBar.setVisibility(View.GONE);
    }

    private void updateDescriptionCount() {
        // The count is of the visible text, without the editor's HTML tags.
        int length = android.text.Html.fromHtml(descriptionHtml).toString().trim().length();
        descriptionCountTv.setText(length + "/" + DESCRIPTION_MAX_LENGTH);
    }

    private void showHeaderImage(String url) {
        // With no URL, whatever the header already shows is left in place.
        if (url == null || url.isEmpty()) {
            return;
        }
        GlideApp.with(this)
                .load(url)
                .centerCrop()
                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                .into(headerImage);
    }

    private void displaySnackBarUtil(String message) {
        // Each message builds a new SnackBarUtil on the root layout.
        snackBarUtil = new SnackBarUtil(this, addBlogActivityLayout, message);
    }

    @OnClick({R.id.header_image, R.id.update_header_image})
    public void sendMedia() {
        // Taps are ignored during a transfer, because a second upload would overwrite
        // file_to_send_aws, which the completion handler reads to build the URL.
        if (isImageUploading) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), SELECT_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result with no URI, does nothing.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // A failed copy shows an error. No reset is needed here, because isImageUploading
                // is only set once the upload itself starts.
                uploadHeaderImage(copyToCache(data.getData()));
            } catch (Exception e) {
                LoggerHelper.e("BLOG_IMAGE", e.toString());
                displaySnackBarUtil(getString(R.string.image_upload_failed));
            }
        }
    }

    /**
     * The picked image is copied into the cache directory, because the S3 upload needs a file.
     */
    private File copyToCache(Uri uri) throws Exception {
        // The file name is built from the current millis and the user id, as
        // "<millis>_<userid>.jpeg", and the extension is .jpeg whatever the image's real type.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + prefManager.getUserid() + ".jpeg");
        // try-with-resources closes both streams even when reading or writing throws, and the
        // exception then reaches onActivityResult.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // The image is copied in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private void uploadHeaderImage(File file) {
        isImageUploading = true;
        // The local file is shown straight away as a preview, before the upload finishes.
        GlideApp.with(this).load(file).centerCrop().into(headerImage);
        profileProgressBar.setVisibility(View.VISIBLE);
        profileProgressBar.setProgress(0);
        // A random UUID prefix gives the S3 key its own name, even when two uploads share a file
        // name.
        file_to_send_aws = UUID.randomUUID().toString() + file.getName();
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(this,
                "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.AP_SOUTH_1); // Region
        // A new S3 client and TransferUtility are built for each upload, using Cognito credentials
        // for the same region.
        s3 = AmazonRelated.s3Client(credentialsProvider);
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        transferUtility = new TransferUtility(s3, this);
        TransferObserver observer = transferUtility.upload(GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE), file_to_send_aws, file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    // The public URL is made from the region host, the bucket and the key. Field
                    // and view changes are posted to the UI thread, and the image and thumbnail
                    // both get the same full-size URL.
                    String url = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE)) + file_to_send_aws;
                    runOnUiThread(() -> {
                        isImageUploading = false;
                        profileProgressBar.setVisibility(View.GONE);
                        blog.setBlogImage(url);
                        blog.setBlogImageThumbnail(url);
                    });
                } else if (state == TransferState.FAILED) {
                    onUploadFailed();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // A zero total is skipped, which avoids dividing by zero.
                if (bytesTotal > 0) {
                    // Multiplying before dividing keeps precision: 256000 of 1024000 bytes gives
                    // 25. The longs keep the product from overflowing.
                    int progress = (int) ((bytesCurrent * 100) / bytesTotal);
                    runOnUiThread(() -> profileProgressBar.setProgress(progress));
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                LoggerHelper.e("BLOG_IMAGE", ex.toString());
                onUploadFailed();
            }
        });
    }

    private void onUploadFailed() {
        runOnUiThread(() -> {
            isImageUploading = false;
            profileProgressBar.setVisibility(View.GONE);
            // The blog's earlier image is put back. If the blog had none, showHeaderImage returns
            // early and the failed local preview stays shown.
            showHeaderImage(blog.getBlogImage());
            displaySnackBarUtil(getString(R.string.image_upload_failed));
        });
    }

    @OnClick(R.id.post_to_profile)
    public void addBlogPostClicked() {
        String title = titleText.getText().toString().trim();
        // Validation uses the visible text, so a description made only of tags such as "<br>"
        // counts as empty, while the HTML itself is what gets stored.
        String description = android.text.Html.fromHtml(descriptionHtml).toString().trim();
        // The checks run in order (upload, then title, then description), and only the first one
        // that fails shows a message.
        if (isImageUploading) {
            displaySnackBarUtil(getString(R.string.uploading_media));
        } else if (title.isEmpty()) {
            displaySnackBarUtil(getString(R.string.enter_blog_title));
        } else if (description.isEmpty()) {
            displaySnackBarUtil(getString(R.string.enter_blog_description));
        } else {
            blog.setBlogTitle(title);
            blog.setBlogDescription(descriptionHtml);
            sendBlogToServer();
        }
    }

    /**
     * A new post is POSTed to blog/add; an edited one is PUT to blog/update with its blogID. The
     * body is the Blog as Gson writes it.
     */
    public void sendBlogToServer() {
        customLoader = new CustomLoader(this, getString(R.string.posting_blog));
        customLoader.show();
        customLoader.setCancelable(false);
        JSONObject body;
        try {
            // Gson output is converted into a JSONObject so that fields can be added. userID is
            // overwritten with the current user for both new and edited posts.
            body = new JSONObject(new Gson().toJson(blog, Blog.class));
            body.put("userID", prefManager.getUserid());
        } catch (JSONException e) {
            customLoader.dismiss();
            e.printStackTrace();
            return;
        }
        BasicResponseCallback callback = new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                // A missing "success" counts as failure. The server's "message" is shown when
                // there is one, otherwise a generic error.
                if (response.optBoolean("success", false)) {
                    if (isBlogEdit) {
                        // The edit mark is set on the blog before it is sent inside
                        // BlogUpdatedEvent.
                        blog.setBlogEdit(true);
                        EventBus.getDefault().post(new BlogUpdatedEvent(blog));
                    } else {
                        EventBus.getDefault().post(new NewBlogAddedEvent());
                    }
                    Toast.makeText(AddBlogPostActivity.this, isBlogEdit ? "Blog updated." : "Blog posted.", Toast.LENGTH_SHORT).show();
                    // The screen closes only after a successful save. On any failure it stays open
                    // so the user can try again.
                    finish();
                } else {
                    displaySnackBarUtil(response.optString("message", getString(R.string.blog_post_failed)));
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (customLoader != null) {
                    customLoader.dismiss();
                }
                displaySnackBarUtil(getString(R.string.blog_post_failed));
            }
        };
        // An edited post is sent with PUT and a new one with POST, each to its own endpoint.
        if (isBlogEdit) {
            ApiService.getInstance().putRequest(body, callback, "https://api.backend.example/api/cc-user/blog/update");
        } else {
            ApiService.getInstance().postRequest(body, callback, "https://api.backend.example/api/cc-user/blog/add");
        }
    }

    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {
        // The close button goes back the same way as the system back action.
        super.onBackPressed();
    }

    public void applyLanguage() {
        // The language code saved in preferences is made the JVM default locale.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The activity's Resources are updated, so later getString calls return the chosen
        // language.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
