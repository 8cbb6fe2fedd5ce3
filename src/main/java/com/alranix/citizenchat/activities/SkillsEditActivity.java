/*
 * Lets the user edit one skill. onCreate fills the description from the intent extras, and
 * getSkillImages loads the gallery from the server into workgalleryArrayList, which
 * EditImageAdapter shows as a horizontal list. Adding an image goes from the picker result to a
 * cache copy, then an S3 upload, then addSkillImage. The isUploading flag stops a second upload
 * from starting until the first is recorded or fails. Deleting marks rows through the adapter's
 * listener, and deleteImages then drops them from the screen before telling the server. Every
 * request body starts from skillBody, so all calls name the same user and skill.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.EditImageAdapter;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Workgallery;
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
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one skill of the user's resume: its description and its gallery of work images. The skill
 * arrives as "skillID", "skillName" and "skilldescription". Images are uploaded to S3 and their
 * URLs added to the skill one at a time; the delete buttons mark images, and gallery_remove
 * deletes the marked ones. Done saves the description.
 */
public class SkillsEditActivity extends AppCompatActivity implements EditImageAdapter.ImageClickListener {
    /**
     * Request code for the image picker; onActivityResult only handles results that carry it.
     */
    private static final int SELECT_FILE = 1;

    @BindView(R.id.main_constiant)
    ConstraintLayout main_constiant;
    @BindView(R.id.skillsdescription)
    EditText skills_description;
    @BindView(R.id.gallery_remove)
    Button gallery_remove;
    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;
    @BindView(R.id.my_profile_tv)
    TextView skillnameTxt;
    @BindView(R.id.empty_work_gallery)
    TextView empty_work_gallery;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.upload_progress)
    RoundCornerProgressBar uploadProgress;

    PrefManager prefManager;
    CustomLoader customLoader;
    SnackBarUtil snackBarUtil;
    String skillID, skillName;
    /**
     * Backing list shared with editWorkgalleryAdapter. Every change to it is followed by a notify
     * call so the adapter stays in step, and checkEmptyWorkGallery reads it to switch between the
     * empty message and the list.
     */
    ArrayList<Workgallery> workgalleryArrayList = new ArrayList<>();
    EditImageAdapter editWorkgalleryAdapter;
    String file_to_send_aws;
    AmazonS3 s3;
    TransferUtility transferUtility;
    /**
     * Set when an upload starts and cleared only when the upload fails or the server answers
     * addSkillImage, so the add button stays blocked for the whole upload-and-record sequence.
     */
    boolean isUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are set before setContentView so the inflated layout already uses
        // the chosen language and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_skills_edit);
        ButterKnife.bind(this);
        // Without extras, skillID and skillName stay null and the description field keeps its
        // layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            skillID = bundle.getString("skillID");
            skillName = bundle.getString("skillName");
            skills_description.setText(bundle.getString("skilldescription"));
        }
        skillnameTxt.setText(skillName);
        fileUploadLayout.setVisibility(View.GONE);
        gallery_remove.setVisibility(View.GONE);

        editWorkgalleryAdapter = new EditImageAdapter(workgalleryArrayList, this, this);
        RecyclerviewWorkGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
        RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
        // The list is still empty here, so the empty message shows until getSkillImages answers.
        checkEmptyWorkGallery();
        getSkillImages();
    }

    /**
     * Each message builds a new SnackBarUtil on main_constiant; the field only keeps the latest
     * one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, main_constiant, message);
    }

    /**
     * Exactly one of the empty message and the list is visible: an empty list shows the message,
     * and any item shows the list.
     */
    public void checkEmptyWorkGallery() {
        empty_work_gallery.setVisibility(workgalleryArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerviewWorkGallery.setVisibility(workgalleryArrayList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Common body for the add, delete and save requests; each caller adds its own field on top of
     * userID and skillID.
     */
    private JSONObject skillBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("userID", prefManager.getUserid());
        body.put("skillID", skillID);
        return body;
    }

    /**
     * The reply's "data" holds the skill's image URLs.
     */
    public void getSkillImages() {
        // The skill is named in the query string: userID 42 and skillID 7 give
        // "...?userID=42&skillID=7".
        String url = GlobalValues.NEW_GET_SKILL_IMAGES + "?userID=" + prefManager.getUserid() + "&skillID=" + skillID;
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray images = response.optJSONArray("data");
                // Clearing first lets the call be repeated without listing images twice, as
                // deleteImages does after a failed delete. A reply without a "data" array leaves
                // the gallery empty.
                workgalleryArrayList.clear();
                if (images != null) {
                    for (int i = 0; i < images.length(); i++) {
                        addToGallery(images.optString(i));
                    }
                }
                // The whole list has been replaced, so a full refresh is used rather than per-item
                // notifications.
                editWorkgalleryAdapter.notifyDataSetChanged();
                checkEmptyWorkGallery();
            }

            @Override
            public void onFailure(Exception e) {
                // A failed load only logs; the list and its visibility stay as they were.
                LoggerHelper.e("SKILL_IMAGES", String.valueOf(e));
            }
        });
    }

    /**
     * Wraps one URL in a Workgallery and appends it; the caller must notify the adapter
     * afterwards.
     */
    private void addToGallery(String imageUrl) {
        Workgallery workgallery = new Workgallery();
        workgallery.setUser_Galaryphotolist(imageUrl);
        workgalleryArrayList.add(workgallery);
    }

    @OnClick(R.id.add_gallery)
    public void addWorkGalleryImage() {
        // Only one upload runs at a time, because file_to_send_aws and the progress views belong
        // to the current upload.
        if (isUploading) {
            displaySnackBarUtil(getString(R.string.uploading_media));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), SELECT_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a result with no URI is ignored.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The picked content is copied to a local file because the S3 upload takes a File.
                // Any failure in the copy, including a stream that cannot be opened, lands in the
                // catch and shows the upload-failed message.
                uploadImage(copyToCache(data.getData()));
            } catch (Exception e) {
                LoggerHelper.e("SKILL_IMAGE", e.toString());
                displaySnackBarUtil(getString(R.string.image_upload_failed));
            }
        }
    }

    private File copyToCache(Uri uri) throws Exception {
        // The cache name joins the current milliseconds and the user id, so two picks by the same
        // user only collide if made in the same millisecond.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + prefManager.getUserid() + ".jpeg");
        // Both streams close when the block ends, even if a read or write throws.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream. Each pass writes only the bytes actually read, so
            // the last partial buffer is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private void uploadImage(File file) {
        // Set before the transfer starts so that a second tap on add is refused at once.
        isUploading = true;
        // Progress is reset before the panel shows, so a new upload does not briefly show the
        // previous percentage.
        uploadPercentageTv.setText("0");
        uploadProgress.setProgress(0);
        fileUploadLayout.setVisibility(View.VISIBLE);
        // The object key is a random UUID followed by the cache file name, so keys do not collide
        // in the bucket. The completion callback reads this field to build the image URL.
        file_to_send_aws = UUID.randomUUID().toString() + file.getName();
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(this,
                "ap-south-1:YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.AP_SOUTH_1); // Region
        s3 = AmazonRelated.s3Client(credentialsProvider);
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        transferUtility = new TransferUtility(s3, this);
        // The returned observer reports state and progress through the listener set below. The
        // file goes to the bucket that GetS3BucketName gives for profile images.
        TransferObserver observer = transferUtility.upload(GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE), file_to_send_aws, file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    String url = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE)) + file_to_send_aws;
                    // addSkillImage changes views in its callback, so it is posted to the UI
                    // thread. isUploading stays true until the server answers.
                    runOnUiThread(() -> addSkillImage(url));
                } else if (state == TransferState.FAILED) {
                    onUploadFailed();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The check avoids dividing by zero before the size is known. Multiplying in long
                // before dividing keeps the fraction: 512 of 2048 bytes gives 51200 / 2048 = 25.
                if (bytesTotal > 0) {
                    int progress = (int) ((bytesCurrent * 100) / bytesTotal);
                    runOnUiThread(() -> {
                        uploadProgress.setProgress(progress);
                        uploadPercentageTv.setText(String.valueOf(progress));
                    });
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                LoggerHelper.e("SKILL_IMAGE", ex.toString());
                onUploadFailed();
            }
        });
    }

    /**
     * Shared failure path for the FAILED state and onError. It runs on the UI thread because it
     * changes views and the flag that addWorkGalleryImage reads.
     */
    private void onUploadFailed() {
        runOnUiThread(() -> {
            isUploading = false;
            fileUploadLayout.setVisibility(View.GONE);
            displaySnackBarUtil(getString(R.string.image_upload_failed));
        });
    }

    /**
     * Adds the uploaded image's URL to the skill on the server, then to the gallery.
     */
    public void addSkillImage(final String imageUrl) {
        try {
            JSONObject body = skillBody();
            // The server takes a list, but one upload always sends exactly one URL.
            body.put("skill_GalleryLists", new JSONArray().put(imageUrl));
            ApiService.getInstance().postRequest(body, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The panel and flag are cleared whatever the answer, so a rejected image
                    // still lets the user try again.
                    isUploading = false;
                    fileUploadLayout.setVisibility(View.GONE);
                    // Only a reply with "success" true adds the image. A missing flag counts as
                    // failure, and the server's message is shown.
                    if (response.optBoolean("success", false)) {
                        addToGallery(imageUrl);
                        // The new item was appended, so its position is the last index.
                        editWorkgalleryAdapter.notifyItemInserted(workgalleryArrayList.size() - 1);
                        checkEmptyWorkGallery();
                    } else {
                        displaySnackBarUtil(response.optString("message"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    isUploading = false;
                    fileUploadLayout.setVisibility(View.GONE);
                    displaySnackBarUtil(getString(R.string.image_upload_failed));
                }
            }, GlobalValues.NEW_ADD_SKILLS_IMAGES);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A row's delete button marks or unmarks its image; gallery_remove shows while any is marked.
     */
    @Override
    public void ImageItemDeleteClicked(int position) {
        // The mark is stored on the Workgallery item itself, so the adapter redraws that row from
        // it.
        Workgallery workgallery = workgalleryArrayList.get(position);
        workgallery.setSelectedImagesToDelete(!workgallery.getSelectedImagesToDelete());
        editWorkgalleryAdapter.notifyItemChanged(position);
        // The whole list is scanned after each toggle, so unmarking the last marked row hides
        // gallery_remove again.
        boolean anySelected = false;
        for (Workgallery item : workgalleryArrayList) {
            anySelected |= item.getSelectedImagesToDelete();
        }
        gallery_remove.setVisibility(anySelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void workGalleryImageSingleClickToShow(String image_path) {
    }

    @OnClick(R.id.gallery_remove)
    public void deleteImages() {
        ArrayList<String> toDelete = new ArrayList<>();
        // The walk runs from the end, so removing index i does not shift the indices still to
        // visit, and each notifyItemRemoved gets the right position. With rows 1 and 3 marked, row
        // 3 goes first and row 1 is still at index 1.
        for (int i = workgalleryArrayList.size() - 1; i >= 0; i--) {
            if (workgalleryArrayList.get(i).getSelectedImagesToDelete()) {
                toDelete.add(workgalleryArrayList.get(i).getUser_Galaryphotolist());
                workgalleryArrayList.remove(i);
                editWorkgalleryAdapter.notifyItemRemoved(i);
            }
        }
        gallery_remove.setVisibility(View.GONE);
        checkEmptyWorkGallery();
        // If nothing was marked, no request is sent; the screen has already been updated.
        if (toDelete.isEmpty()) {
            return;
        }
        try {
            JSONObject body = skillBody();
            // All marked URLs go in one request, listed from the last row to the first.
            body.put("skill_GalleryLists", new JSONArray(toDelete));
            ApiService.getInstance().postRequest(body, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // The rows are already gone from the screen; a refused delete only shows the
                    // server's message and does not bring them back.
                    if (!response.optBoolean("success", false)) {
                        displaySnackBarUtil(response.optString("message"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // The images stay on the server; reload so the screen shows them again.
                    getSkillImages();
                }
            }, GlobalValues.NEW_DELETE_SKILL_IMAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the description and closes the screen.
     */
    @OnClick(R.id.resume_done_btn)
    public void doneresumeclicked() {
        // The loader covers the screen until the save answers, and every path through the request
        // dismisses it.
        customLoader = new CustomLoader(this, getString(R.string.please_wait_english));
        customLoader.show();
        try {
            JSONObject body = skillBody();
            // The description is trimmed, so leading and trailing spaces are not saved.
            body.put("skill_Description", skills_description.getText().toString().trim());
            ApiService.getInstance().postRequest(body, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    if (response.optBoolean("success", false)) {
                        // The profile is marked as edited only when the server reports success,
                        // just before the screen closes.
                        prefManager.setProfileEditStatus(true);
                        finish();
                    } else {
                        displaySnackBarUtil(response.optString("message"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A network failure leaves the screen open with the text as typed, so the user
                    // can press done again.
                    customLoader.dismiss();
                    LoggerHelper.e("SKILL_DETAILS", String.valueOf(e));
                }
            }, GlobalValues.NEW_ADD_SKILLS_DETAILS);
        } catch (JSONException e) {
            customLoader.dismiss();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.resume_edit_goback)
    public void backBtn() {
        // Uses the base back behaviour, the same as the system back key.
        super.onBackPressed();
    }

    /**
     * Sets the process default locale and updates this activity's resources. It must run before
     * setContentView for the layout strings to follow it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
