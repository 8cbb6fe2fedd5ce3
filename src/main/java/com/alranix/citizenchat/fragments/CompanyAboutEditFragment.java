/*
 * Every edit runs the same chain. A picker, a dialog or typed text supplies a value, and any file
 * is first uploaded with a TransferUtility built just before that upload. The resulting text or
 * URL is then added to a companyBody and sent through sendCompanyUpdate, whose success refetches
 * everything through showCompanyData and showCompanyAboutData. Gallery state lives in two lists,
 * the shown items and the URLs chosen for deletion, which checkEmptyWorkGallery turns into
 * visibility. The view field doubles as an alive flag for late callbacks, and a single ExoPlayer
 * is created and released across the lifecycle at callbacks that depend on the SDK level.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.BotActivity;
import com.alranix.citizenchat.activities.CompanyAboutTabGalleryDetails;
import com.alranix.citizenchat.activities.Company_videoIntroductionActivity;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.activities.MapsActivity;
import com.alranix.citizenchat.activities.ProfileRecordVideoActivity;
import com.alranix.citizenchat.adapters.EditWorkgalleryAdapter;
import com.alranix.citizenchat.alerts.CompanyVideoIntrodeleteDialog;
import com.alranix.citizenchat.alerts.LocationDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The company owner's editable about tab, on CompanyProfileEdit and MobileMyCompanyProfileFragment.
 * It loads the company from showcompanydetails and edits the bio, logo, intro video, work gallery
 * and, when none is set, the location. Files go to S3 first; the resulting URLs are then sent to
 * the company update calls named in GlobalValues. Each save sets the profile edit flag, so the host
 * reloads its header on resume, and reloads this tab.
 */
public class CompanyAboutEditFragment extends Fragment implements EditWorkgalleryAdapter.ImageClickListener,
        LocationDialog.LocatioupdateListener, CompanyVideoIntrodeleteDialog.OnButtonClicked {

    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;
    @BindView(R.id.delete_btn)
    TextView delete_btn;
    @BindView(R.id.empty_work_gallery)
    TextView empty_work_gallery;
    @BindView(R.id.tv_companylikes)
    TextView companyvideolike;
    @BindView(R.id.tv_companyviews)
    TextView companyvideoview;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.tv_editvideo)
    TextView tv_editvideo;
    @BindView(R.id.progress_bar_1)
    RingProgressBar uploadProgress;
    @BindView(R.id.videoCredibilityText)
    TextView videoUploadPercentage;
    @BindView(R.id.img_see_all)
    ImageView seeAllImage;
    @BindView(R.id.tv_see_all)
    TextView seeAllText;
    @BindView(R.id.tv_see_all_dummy)
    TextView seeAllTextDummy;
    @BindView(R.id.Im_image_profile)
    CircleImageView profileImageCircle;
    @BindView(R.id.Im_profileimage_intro)
    CircleImageView videoImag;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;
    @BindView(R.id.newlikesviewconstraint)
    ConstraintLayout newlikesviewconstraint;
    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;
    @BindView(R.id.tv_EDIT)
    ImageView playvideoBtn;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.addButton)
    Button addBio;
    @BindView(R.id.tv_businessCategory)
    TextView businessCategoryTextView;
    @BindView(R.id.bioText)
    TextView bioTextView;
    @BindView(R.id.im_videoplay)
    ImageView im_videoplay;
    @BindView(R.id.tv_estb)
    TextView establishedyear;
    @BindView(R.id.tv_emp)
    TextView employeescount;
    @BindView(R.id.tv_turn)
    TextView turnoverrange;
    @BindView(R.id.chatbotconstraint)
    ConstraintLayout chatbotconstraint;
    @BindView(R.id.tv_video_delete)
    TextView tv_video_delete;
    @BindView(R.id.companyaboutedit)
    ConstraintLayout companyaboutedit;

    /**
     * Shared by every player this class creates; it feeds bandwidth estimates to the adaptive
     * track selector.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * MapsActivity answers result code 2 (not RESULT_OK) with "LATITUDE" and "LONGITUDE";
     * ProfileRecordVideoActivity answers RESULT_OK with "filePath".
     */
    private static final int SELECT_VIDEO = 2, PICK_GALLERY = 5, PICK_LOGO = 6, PICK_LOCATION = 7, RECORD_VIDEO = 125;

    /**
     * The inflated root, set in onCreateView and nulled in onDestroyView; network callbacks test
     * it to learn whether the views still exist.
     */
    View view;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    /**
     * Null until the first successful fetch; onchatclicked returns early while it is null.
     */
    Company company;
    /**
     * Handed to the adapter, and every change to it here is followed by a notify call.
     */
    ArrayList<Workgallery> workgalleryArrayList = new ArrayList<>();
    /**
     * Holds URLs, not positions, of the gallery items marked for deletion; it is cleared whenever
     * the gallery is repopulated, so a reload drops any selection.
     */
    ArrayList<String> selectedWorkGalleryImagesList = new ArrayList<>();
    /**
     * Collects the URLs of gallery files that reached S3 in one batch; they are sent together once
     * pendingGalleryUploads reaches zero.
     */
    ArrayList<String> uploadedGalleryUrls = new ArrayList<>();
    EditWorkgalleryAdapter editWorkgalleryAdapter;
    /**
     * Counts the transfers in the current gallery batch that have neither completed nor failed.
     */
    int pendingGalleryUploads = 0;
    /**
     * Switches addButton between opening the bio for editing and saving it.
     */
    boolean isEditingBio = false;
    /**
     * Stays true for the life of this instance, so the refetch after each save does not show the
     * location dialog again.
     */
    boolean isLocationAsked = false;

    /**
     * Empty means there is no intro video; playvideo and onResume test its length.
     */
    String videoPath = "";
    /**
     * Kept as strings for the intent extras in playvideo, and they read "0" until data arrives.
     */
    String companyintrolikes = "0", companyintroviews = "0";
    /**
     * Both are replaced by credentialsProvider on every upload.
     */
    TransferUtility transferUtility;
    AmazonS3 s3;

    private SimpleExoPlayer player;
    /**
     * Starts muted, matching the zero volume that initializePlayer sets.
     */
    private boolean isMute = true;
    /**
     * The player's own volume, read when the player is created and restored on unmute.
     */
    float currentVolume = 0;
    /**
     * playWhenReady, currentWindow and playbackPosition are saved by releasePlayer and passed back
     * to the player by initializePlayer.
     */
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;

    public CompanyAboutEditFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_company_about_edit, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // The bio starts read-only, and addBioBtnClicked enables it for editing.
        bioTextView.setEnabled(false);
        // Hidden until a gallery item is selected; checkEmptyWorkGallery shows it then.
        delete_btn.setVisibility(View.GONE);
        fileUploadLayout.setVisibility(View.GONE);
        uploadProgress.setVisibility(View.GONE);
        // Passing this lets the adapter report taps back through the ImageClickListener methods
        // below.
        editWorkgalleryAdapter = new EditWorkgalleryAdapter(workgalleryArrayList, getActivity(), this);
        // Shows the gallery as a single horizontal row.
        RecyclerviewWorkGallery.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
        RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
        // The fetch is asynchronous, so the views show their layout defaults until the answer
        // arrives.
        showCompanyData();
        return view;
    }

    private void displaySnackBarUtil(String message) {
        // Skipped once the fragment is detached, since SnackBarUtil needs the activity.
        if (getActivity() != null) {
            snackBarUtil = new SnackBarUtil(getActivity(), companyaboutedit, message);
        }
    }

    /**
     * Fetches the own company (companyID and userID from the prefs) and fills the tab.
     */
    public void showCompanyData() {
        Uri.Builder builder = Uri.parse(GlobalValues.NEW_COMPANY_PROFILE).buildUpon();
        // Uri.Builder encodes the query values, so IDs containing reserved characters arrive
        // intact.
        builder.appendQueryParameter("companyID", prefManager.getCompanyId());
        builder.appendQueryParameter("userID", prefManager.getUserid());
        ApiService.getInstance().getCompanydata(builder.toString(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The answer can arrive after the view is destroyed or the fragment is detached;
                // filling views then would touch views no longer shown and give Glide a null
                // activity.
                if (view == null || getActivity() == null) {
                    return;
                }
                try {
                    // getString reads a JSON true and the text "true" alike.
                    if (response.getString("success").equals("true")) {
                        // Stored in the company field as well, because onchatclicked reads it
                        // later.
                        company = new Gson().fromJson(response.getString("data"), Company.class);
                        showCompanyAboutData(company);
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                // errorMessage returns null while detached and for error types it does not list.
                displaySnackBarUtil(errorMessage(error));
            }
        });
    }

    /**
     * Null values and the literal text "null" count as absent.
     */
    private void showCompanyAboutData(Company company) {
        if (isPresent(company.getCompanyBio())) {
            bioTextView.setText(company.getCompanyBio());
            addBio.setText(getString(R.string.edit));
        }
        if (isPresent(company.getIndustry())) {
            businessCategoryTextView.setText(company.getIndustry());
        }
        // A year of zero or below leaves the layout's default text in place.
        if (company.getEstablishedyear() > 0) {
            establishedyear.setText(String.valueOf(company.getEstablishedyear()));
        }
        if (isPresent(company.getEmprange())) {
            employeescount.setText(company.getEmprange());
        }
        if (isPresent(company.getTurnoverrange())) {
            turnoverrange.setText(company.getTurnoverrange());
        }
        // The counts become text here and are reused unchanged by playvideo's extras.
        companyintrolikes = String.valueOf(company.getIntroVideoLike());
        companyintroviews = String.valueOf(company.getIntroVideoView());
        companyvideolike.setText(companyintrolikes);
        companyvideoview.setText(companyintroviews);
        // The avatar placeholder shows while the logo loads and when the URL is null.
        GlideApp.with(getActivity()).load(company.getCompanylogo()).fitCenter().placeholder(R.drawable.avatar).into(profileImageCircle);
        // A video URL starts the inline player; otherwise any running player is released and the
        // empty state is shown.
        if (isPresent(company.getCompanyVideo())) {
            showVideo(company.getCompanyVideo());
        } else {
            showEmptyVideo();
        }
        // Rebuilding the gallery also clears any deletion selection.
        populateGalleryList(company.getCompanyGallery());
        // Asked once per tab when the company has no location yet.
        if ((company.getLoc() == null || company.getLoc().isEmpty()) && !isLocationAsked) {
            isLocationAsked = true;
            LocationDialog locationDialog = new LocationDialog(getActivity(), this, this);
            locationDialog.show();
            // The transparent window background leaves only the dialog layout's own drawing
            // visible.
            locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Example: null, "" and "null" all return false, while " " returns true because nothing is
     * trimmed.
     */
    private boolean isPresent(String value) {
        return value != null && value.length() > 0 && !value.equals("null");
    }

    private void showVideo(String videoUrl) {
        // videoPath must be set before initializePlayer runs, because that method builds the media
        // source from it.
        videoPath = videoUrl;
        videoMediaLayout.setVisibility(View.VISIBLE);
        newlikesviewconstraint.setVisibility(View.VISIBLE);
        tv_video_delete.setVisibility(View.VISIBLE);
        video_media_layout_empty.setVisibility(View.GONE);
        GlideApp.with(getActivity()).load(videoUrl).fitCenter().placeholder(R.drawable.avatar).into(profile_image);
        initializePlayer();
    }

    private void showEmptyVideo() {
        // Releasing first saves the playback fields. videoPath is then emptied so onResume does
        // not rebuild the player.
        releasePlayer();
        videoPath = "";
        videoMediaLayout.setVisibility(View.GONE);
        newlikesviewconstraint.setVisibility(View.GONE);
        tv_video_delete.setVisibility(View.GONE);
        video_media_layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps each URL in a Workgallery, and a null list gives an empty gallery. Example: three URLs
     * give three items with nothing selected, so delete_btn stays hidden.
     */
    private void populateGalleryList(ArrayList<String> galleryList) {
        workgalleryArrayList.clear();
        selectedWorkGalleryImagesList.clear();
        if (galleryList != null) {
            for (String imageUrl : galleryList) {
                Workgallery workgallery = new Workgallery();
                workgallery.setUser_Galaryphotolist(imageUrl);
                workgalleryArrayList.add(workgallery);
            }
        }
        // Uses a full refresh, since the whole list was replaced.
        editWorkgalleryAdapter.notifyDataSetChanged();
        checkEmptyWorkGallery();
    }

    /**
     * The empty message and the see-all controls are opposites: an empty list shows only the
     * message, and any item shows only the see-all views. delete_btn follows the selection list on
     * its own.
     */
    private void checkEmptyWorkGallery() {
        int visibility = workgalleryArrayList.isEmpty() ? View.GONE : View.VISIBLE;
        empty_work_gallery.setVisibility(workgalleryArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        seeAllText.setVisibility(visibility);
        seeAllImage.setVisibility(visibility);
        seeAllTextDummy.setVisibility(visibility);
        delete_btn.setVisibility(selectedWorkGalleryImagesList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // ---- bio ----

    /**
     * The first press opens the bio for editing, the second saves it, as on the contact tab.
     */
    @OnClick(R.id.addButton)
    public void addBioBtnClicked() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isEditingBio) {
            bioTextView.setEnabled(true);
            bioTextView.requestFocus();
            // requestFocus comes first so the keyboard request targets the bio; SHOW_IMPLICIT
            // makes the request only a hint.
            imm.showSoftInput(bioTextView, InputMethodManager.SHOW_IMPLICIT);
            addBio.setText(getString(R.string.save));
            isEditingBio = true;
        } else {
            // Hides the keyboard using the bio's window token, which is valid while the view is
            // attached.
            imm.hideSoftInputFromWindow(bioTextView.getWindowToken(), 0);
            bioTextView.setEnabled(false);
            addBio.setText(getString(R.string.edit));
            isEditingBio = false;
            // Only companyID and companyBio are sent, so no other profile field is touched.
            JSONObject body = companyBody();
            try {
                body.put("companyBio", bioTextView.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The tab refetches on success, so the typed text is then replaced by what the server
            // returns.
            sendCompanyUpdate(body, GlobalValues.NEW_COMPANYPROFILE_EDIT, true);
        }
    }

    /**
     * Starts every update body with companyID from the prefs; each caller adds the one field it
     * changes.
     */
    private JSONObject companyBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("companyID", prefManager.getCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * PUT or POST of one company change. On success the edit flag is set and the tab reloads.
     */
    private void sendCompanyUpdate(JSONObject body, String url, boolean isPut) {
        // On failure or success=false only a message is shown and nothing reloads, so local
        // changes such as removed gallery items stay on screen.
        BasicResponseCallback callback = new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        // Set before the reload, so the host learns of the change even if the view
                        // is already gone.
                        prefManager.setProfileEditStatus(true);
                        // Skipped after onDestroyView, since showCompanyData would fill views that
                        // no longer exist.
                        if (view != null) {
                            showCompanyData();
                        }
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                displaySnackBarUtil(errorMessage(error));
            }
        };
        // The bio, location, logo, video and gallery-add calls use PUT; only the gallery delete
        // uses POST.
        if (isPut) {
            ApiService.getInstance().putRequest(body, callback, url);
        } else {
            ApiService.getInstance().postRequest(body, callback, url);
        }
    }

    /**
     * Maps a Volley error class to a string resource, and the first instanceof test that matches
     * wins. Unlisted types give null, and so does any call made while detached.
     */
    private String errorMessage(Exception error) {
        String message = null;
        if (getActivity() == null) {
            return null;
        }
        if (error instanceof NetworkError) {
            message = getString(R.string.check_internet_connection);
        } else if (error instanceof ServerError) {
            message = getString(R.string.server_connection);
        } else if (error instanceof AuthFailureError) {
            message = getString(R.string.check_internet_connection);
        } else if (error instanceof ParseError) {
            message = getString(R.string.parsing_error);
        } else if (error instanceof NoConnectionError) {
            message = getString(R.string.check_internet_connection);
        } else if (error instanceof TimeoutError) {
            message = getString(R.string.timeout_internet_connection);
        }
        return message;
    }

    // ---- logo ----

    @OnClick(R.id.Im_image_profile)
    public void sendMedia() {
        // Utilities.checkPermission gates the picker; when it returns false nothing opens.
        if (Utilities.checkPermission(getActivity())) {
            // Picks one still image with no GIFs or videos and no preselection; the result returns
            // to onActivityResult under PICK_LOGO.
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setSelectedFiles(new ArrayList<String>())
                    .setActivityTheme(R.style.LibAppTheme)
                    .showGifs(false)
                    .enableVideoPicker(false)
                    .enableImagePicker(true)
                    .pickPhoto(this, PICK_LOGO);
        }
    }

    // ---- work gallery ----

    @OnClick(R.id.galleryImageView2)
    public void addWorkGalleryImage() {
        if (Utilities.checkPermission(getActivity())) {
            // Picks up to 30 images per batch, GIFs allowed; an empty preselection means earlier
            // picks are not shown as chosen. The result returns under PICK_GALLERY.
            FilePickerBuilder.getInstance().setMaxCount(30)
                    .setSelectedFiles(new ArrayList<String>())
                    .setActivityTheme(R.style.LibAppTheme)
                    .showGifs(true)
                    .enableVideoPicker(false)
                    .enableImagePicker(true)
                    .pickPhoto(this, PICK_GALLERY);
        }
    }

    @OnClick(R.id.galleryImageView1)
    public void addWorkGalleryImage1() {
        // A second entry point, on galleryImageView1, with the same behaviour.
        addWorkGalleryImage();
    }

    @OnClick({R.id.tv_see_all, R.id.tv_see_all_dummy})
    public void seeAllClicked() {
        // Builds the list from the items currently shown, so images already removed locally are
        // left out.
        ArrayList<String> mylist = new ArrayList<>();
        for (Workgallery workgallery : workgalleryArrayList) {
            mylist.add(workgallery.getUser_Galaryphotolist());
        }
        Intent intent = new Intent(getActivity(), CompanyAboutTabGalleryDetails.class);
        // CompanyAboutTabGalleryDetails reads the list under this key.
        intent.putStringArrayListExtra("gallarylist", mylist);
        startActivity(intent);
    }

    @Override
    public void onWorkGalleryItemLongClicked(int pos) {
        // A negative position, such as RecyclerView's NO_POSITION, is ignored.
        if (pos < 0) {
            return;
        }
        Workgallery workgallery = workgalleryArrayList.get(pos);
        String imageUrl = workgallery.getUser_Galaryphotolist();
        // Selection is tracked by URL, so two items with the same URL are selected and deleted
        // together.
        if (selectedWorkGalleryImagesList.contains(imageUrl)) {
            selectedWorkGalleryImagesList.remove(imageUrl);
            workgallery.setSelectedImagesToDelete(false);
        } else {
            selectedWorkGalleryImagesList.add(imageUrl);
            workgallery.setSelectedImagesToDelete(true);
        }
        // Redraws only the toggled item, then shows or hides delete_btn.
        editWorkgalleryAdapter.notifyItemChanged(pos);
        checkEmptyWorkGallery();
    }

    @Override
    public void workGalleryImageSingleClickToDelete(int pos) {
        if (pos < 0) {
            return;
        }
        String imageUrl = workgalleryArrayList.get(pos).getUser_Galaryphotolist();
        // The tapped URL joins any earlier selection, so a single-tap delete also removes every
        // image already long-pressed.
        if (!selectedWorkGalleryImagesList.contains(imageUrl)) {
            selectedWorkGalleryImagesList.add(imageUrl);
        }
        deleteImages();
    }

    @Override
    public void workGalleryImageSingleClickToShow(String userGalaryPhotoLinks) {
        // The tapped URL is not used; the full gallery opens instead.
        seeAllClicked();
    }

    /**
     * Removes the selected images from the list and asks the server to delete them.
     */
    @OnClick(R.id.delete_btn)
    public void deleteImages() {
        // With nothing selected, no request is sent.
        if (selectedWorkGalleryImagesList.isEmpty()) {
            return;
        }
        // Copied because the selection list is cleared below while its contents are still needed
        // for the request body.
        ArrayList<String> imagesToDelete = new ArrayList<>(selectedWorkGalleryImagesList);
        // Walks backwards so removing index j doesn't shift the indices still to be visited.
        // Example: items [a, b, a] with a selected: j=2 removes a, j=1 keeps b, j=0 removes a,
        // leaving [b].
        for (int j = workgalleryArrayList.size() - 1; j >= 0; j--) {
            if (imagesToDelete.contains(workgalleryArrayList.get(j).getUser_Galaryphotolist())) {
                workgalleryArrayList.remove(j);
            }
        }
        // Removal happens locally before the server answers, so the images vanish at once.
        selectedWorkGalleryImagesList.clear();
        editWorkgalleryAdapter.notifyDataSetChanged();
        checkEmptyWorkGallery();
        JSONObject body = companyBody();
        try {
            // Here companyGallery lists the URLs to remove, not the remaining gallery.
            body.put("companyGallery", new JSONArray(imagesToDelete));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCompanyUpdate(body, GlobalValues.COMPANY_WORKGALLERY_DELETE, false);
    }

    // ---- intro video ----

    @OnClick(R.id.tv_editvideo)
    public void videoButtonClicked() {
        // Choices are matched by their text rather than their index, so the order of this array
        // can change.
        final CharSequence[] items = {getString(R.string.record_video), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_video));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The permission check runs on every choice, Cancel included, and a false result
                // makes Record and Library do nothing.
                boolean result = Utilities.checkPermission(getActivity());
                if (items[item].equals(getString(R.string.record_video))) {
                    if (result) {
                        recordVideoClicked();
                    }
                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    if (result) {
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // The picked content Uri returns under SELECT_VIDEO and is resolved to a
                        // file path in onActivityResult.
                        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_VIDEO);
                    }
                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void recordVideoClicked() {
        // All three permissions must be granted; if any is denied the recorder doesn't start and
        // no message is shown.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            startActivityForResult(new Intent(getActivity(), ProfileRecordVideoActivity.class), RECORD_VIDEO);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @OnClick({R.id.Im_profileimage_intro, R.id.im_videoplay})
    public void playvideo() {
        // videoPath is empty when the company has no intro video or it has just been deleted.
        if (videoPath.length() == 0) {
            displaySnackBarUtil(getString(R.string.empty_videintroduction));
            return;
        }
        Intent intent = new Intent(getActivity(), Company_videoIntroductionActivity.class);
        // The counts sent are those from the last fetch, as strings.
        intent.putExtra("company_introductionvideo_ulr", videoPath);
        intent.putExtra("company_introductionvideo_videolike", companyintrolikes);
        intent.putExtra("company_introductionvideo_views", companyintroviews);
        intent.putExtra("type_ofuser", prefManager.getUserType());
        intent.putExtra("companyprofileid", prefManager.getCompanyId());
        startActivity(intent);
    }

    @OnClick(R.id.mute_btn)
    public void muteBtnClicked() {
        // Flips the flag first so setVolume applies the new state, then swaps the icon to match.
        isMute = !isMute;
        setVolume();
        if (isMute) {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_off_black_24dp));
        } else {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_up_black_24dp));
        }
    }

    @OnClick(R.id.fullscreen_btn)
    public void fullScreenBtnClicked() {
        Intent intent = new Intent(getActivity(), FullpageVideoPlayer.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("isDownloaded", false);
        intent.putExtra("title", "CC Momemnt");
        startActivity(intent);
    }

    public void setVolume() {
        // With no player, only the flag changes.
        if (player != null) {
            // Example: if the player reported 1.0 when created, unmuting sets 1.0 and muting sets
            // 0.
            player.setVolume(isMute ? 0 : currentVolume);
        }
    }

    @OnClick(R.id.tv_video_delete)
    public void deleteVideo() {
        // The dialog reports back through onOk or onCancel on this fragment.
        CompanyVideoIntrodeleteDialog dialog = new CompanyVideoIntrodeleteDialog(getActivity(), this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The dialog has already deleted the video on the server.
     */
    @Override
    public void onOk(String msg) {
        // Nothing is refetched: the tab switches to the empty video state locally, and only the
        // edit flag tells the host.
        prefManager.setProfileEditStatus(true);
        showEmptyVideo();
    }

    @Override
    public void onCancel() {
    }

    // ---- chatbot ----

    @OnClick(R.id.chatbotconstraint)
    public void onchatclicked() {
        // Nothing happens until the first fetch has filled company.
        if (company == null) {
            return;
        }
        // The same extras MobileOtherCompanyProfileActivity passes for another company's bot.
        Intent botIntent = new Intent(getActivity(), BotActivity.class);
        botIntent.putExtra("companyname", company.getCompanyName());
        botIntent.putExtra("companyid", company.getCompanyID());
        botIntent.putExtra("companyUserID", company.getUserID());
        botIntent.putExtra("otherProfilecompanyId", company.getCompanyID());
        botIntent.putExtra("othersUserName", company.getCompanyName());
        botIntent.putExtra("otherProfileImage", company.getCompanylogo());
        botIntent.putExtra("otherProfilecityname", company.getIncCity());
        botIntent.putExtra("otherprofileType", company.getTypeof_user());
        startActivity(botIntent);
    }

    // ---- location ----

    @Override
    public void onYESClicked() {
        startActivityForResult(new Intent(getActivity(), MapsActivity.class), PICK_LOCATION);
    }

    /**
     * Declining leaves the location unset, and isLocationAsked keeps the dialog from returning for
     * this instance.
     */
    @Override
    public void onNoclicked() {
    }

    // ---- results and uploads ----

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every handled result carries data, so a null intent, as from a cancelled picker, is
        // dropped before any case.
        if (data == null) {
            return;
        }
        // Tested before the RESULT_OK check, because MapsActivity answers with its own result
        // code.
        if (requestCode == PICK_LOCATION && resultCode == 2 && data.hasExtra("LATITUDE")) {
            // "loc" holds [longitude, latitude], as on the contact tab.
            JSONObject body = companyBody();
            try {
                JSONArray loc = new JSONArray();
                // Example: LATITUDE "12.5" and LONGITUDE "77.1" give loc [77.1, 12.5].
                loc.put(Double.parseDouble(data.getStringExtra("LONGITUDE")));
                loc.put(Double.parseDouble(data.getStringExtra("LATITUDE")));
                body.put("loc", loc);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCompanyUpdate(body, GlobalValues.NEW_COMPANYPROFILE_EDIT, true);
            // Returns so a location result cannot fall through to the cases below.
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PICK_LOGO) {
            // Only the first path is used, since the picker allowed a single image.
            ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photoPaths != null && photoPaths.size() > 0) {
                uploadLogo(new File(photoPaths.get(0)));
            }
        } else if (requestCode == PICK_GALLERY) {
            ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photoPaths != null && photoPaths.size() > 0) {
                uploadGalleryFiles(photoPaths);
            }
        } else if (requestCode == SELECT_VIDEO) {
            // Resolves the content Uri to a file path; when RealPathUtils gives null, the upload
            // is skipped without a message.
            String filePath = RealPathUtils.getRealPath(getActivity(), data.getData());
            if (filePath != null) {
                File videoFile = new File(filePath);
                // Picked files over 50 MB (52,428,800 bytes) are refused.
                if (videoFile.length() <= 52428800) {
                    uploadVideo(videoFile);
                } else {
                    displaySnackBarUtil(getString(R.string.cannot_upload_larger_size_files));
                }
            }
        } else if (requestCode == RECORD_VIDEO) {
            // The recorder returns a file path directly, and no size test is applied on this path.
            String filePath = data.getStringExtra("filePath");
            if (filePath != null) {
                uploadVideo(new File(filePath));
            }
        }
    }

    /**
     * Builds a fresh S3 client and TransferUtility on each call. Every upload method calls it just
     * before uploading, so the shown code never uses transferUtility before it has been set this
     * way.
     */
    public void credentialsProvider() {
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getActivity().getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.AP_SOUTH_1); // Region
        s3 = AmazonRelated.s3Client(credentialsProvider);
        // Sets the client region to match the credentials provider's region.
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        transferUtility = new TransferUtility(s3, getActivity().getApplicationContext());
    }

    /**
     * Keys are "<companyID><uuid><extension>", so files with the same name never collide.
     */
    private String newKey(File file) {
        // Example: company "c1" and file "a.tar.gz" give "c1" + uuid + ".gz", because lastIndexOf
        // keeps only the last extension; a name without a dot gets no extension.
        String name = file.getName();
        int dot = name.lastIndexOf(".");
        return prefManager.getCompanyId() + UUID.randomUUID().toString() + (dot >= 0 ? name.substring(dot) : "");
    }

    /**
     * The percentage is bytesCurrent*100/bytesTotal in long arithmetic, then cast to int; for
     * example 512 of 2048 bytes shows 25. A zero total is skipped to avoid dividing by zero.
     * During a gallery batch each file reports its own progress, so the number can jump back and
     * forth.
     */
    private void showFileProgress(long bytesCurrent, long bytesTotal) {
        if (bytesTotal > 0 && uploadPercentageTv != null) {
            uploadPercentageTv.setText(String.valueOf((int) (bytesCurrent * 100 / bytesTotal)));
        }
    }

    private void hideFileUploadLayout() {
        if (fileUploadLayout != null) {
            fileUploadLayout.setVisibility(View.GONE);
        }
    }

    private void uploadLogo(File logoFile) {
        // Logo and video go to the bucket GetS3BucketName picks, and their public URL is
        // S3_BASE_URL formatted with that bucket, followed by the key.
        final String bucket = GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE);
        final String key = newKey(logoFile);
        uploadPercentageTv.setText("0");
        fileUploadLayout.setVisibility(View.VISIBLE);
        // Must run before upload, since it creates the transferUtility used on the next line.
        credentialsProvider();
        TransferObserver transferObserver = transferUtility.upload(bucket, key, logoFile);
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on; other states are ignored, and onError hides the
                // layout on failure.
                if (state == TransferState.COMPLETED) {
                    hideFileUploadLayout();
                    final String logoUrl = String.format(GlobalValues.S3_BASE_URL, bucket) + key;
                    JSONObject body = companyBody();
                    try {
                        body.put("companylogo", logoUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // CompanyProfileEdit shows the new logo from these prefs on resume.
                    prefManager.setProfilePicUrl(logoUrl);
                    prefManager.setUser_profile_pic(logoUrl);
                    prefManager.setProfilePicChanged(true);
                    sendCompanyUpdate(body, GlobalValues.NEW_COMPANYPROFILE_EDIT, true);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                showFileProgress(bytesCurrent, bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                LoggerHelper.e("LOGO_UPLOAD", String.valueOf(ex));
                hideFileUploadLayout();
            }
        });
    }

    /**
     * Uploads every picked image to the gallery folder; once all are in S3, their URLs are added
     * to the company gallery in one call.
     */
    private void uploadGalleryFiles(ArrayList<String> photoPaths) {
        // Gallery images go to a fixed bucket and virtual folder, and their URLs are built from
        // FOLDER_IMAGE_STARTING_URL_S3 rather than S3_BASE_URL.
        final String bucket = GlobalValues.BUCKET_NAME + "/" + GlobalValues.BUCKET_VIRTUAL_DIRECTORY;
        uploadedGalleryUrls.clear();
        // Set to the full count before any transfer starts, so an early completion can't bring it
        // to zero while other files are still queued.
        pendingGalleryUploads = photoPaths.size();
        uploadPercentageTv.setText("0");
        fileUploadLayout.setVisibility(View.VISIBLE);
        credentialsProvider();
        for (String photoPath : photoPaths) {
            File imageFile = new File(photoPath);
            // Each file gets its own key, and its listener captures that key so the URL matches
            // the file that completed.
            final String key = newKey(imageFile);
            TransferObserver transferObserver = transferUtility.upload(bucket, key, imageFile);
            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (state == TransferState.COMPLETED) {
                        uploadedGalleryUrls.add(GlobalValues.FOLDER_IMAGE_STARTING_URL_S3 + key);
                        // Completion and error both count down, so one failed file doesn't stall
                        // the batch.
                        galleryUploadFinished();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    showFileProgress(bytesCurrent, bytesTotal);
                }

                @Override
                public void onError(int id, Exception ex) {
                    LoggerHelper.e("GALLERY_UPLOAD", String.valueOf(ex));
                    // Example: three files with one failure send the two URLs that made it.
                    galleryUploadFinished();
                }
            });
        }
    }

    private void galleryUploadFinished() {
        // Runs once per finished transfer, and only the last one goes on. If every file failed the
        // list is empty and no request is sent.
        pendingGalleryUploads--;
        if (pendingGalleryUploads > 0) {
            return;
        }
        hideFileUploadLayout();
        if (uploadedGalleryUrls.isEmpty()) {
            return;
        }
        JSONObject body = companyBody();
        try {
            body.put("companyGallery", new JSONArray(uploadedGalleryUrls));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCompanyUpdate(body, GlobalValues.NEW_ADD_WORK_GALLERY_IMAGE_COMPANYSIDE, true);
    }

    private void uploadVideo(File videoFile) {
        final String bucket = GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.VIDEO);
        final String key = newKey(videoFile);
        // The video has its own ring and percentage text, separate from the upload layout used by
        // the logo and gallery.
        videoUploadPercentage.setText("0");
        uploadProgress.setProgress(0);
        uploadProgress.setVisibility(View.VISIBLE);
        credentialsProvider();
        TransferObserver transferObserver = transferUtility.upload(bucket, key, videoFile);
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    if (uploadProgress != null) {
                        uploadProgress.setVisibility(View.GONE);
                    }
                    JSONObject body = companyBody();
                    try {
                        // The video URL is saved through the profile edit call, and the refetch on
                        // success shows it through showVideo.
                        body.put("companyVideo", String.format(GlobalValues.S3_BASE_URL, bucket) + key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendCompanyUpdate(body, GlobalValues.NEW_COMPANYPROFILE_EDIT, true);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                if (bytesTotal > 0 && uploadProgress != null) {
                    // Uses the same formula as showFileProgress; for example 30 of 120 MB gives
                    // 25.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    uploadProgress.setProgress(percentage);
                    videoUploadPercentage.setText(String.valueOf(percentage));
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                LoggerHelper.e("VIDEO_UPLOAD", String.valueOf(ex));
                if (uploadProgress != null) {
                    uploadProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    // ---- player ----

    private void initializePlayer() {
        // The player is built only when none exists; later calls reuse it and just load a new
        // source.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getActivity(), new DefaultRenderersFactory(getActivity()),
                    new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(BANDWIDTH_METER)), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            // On first creation these are 0, 0 and true, the field defaults.
            player.seekTo(currentWindow, playbackPosition);
            // The default volume is remembered for unmuting before the player is muted.
            currentVolume = player.getVolume();
            player.setVolume(0);
            // first tap unmutes, a tap while unmuted mutes and opens the full screen player
            playerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    // Acts only on finger-up and consumes that event, so the view's own touch
                    // handling doesn't also react to the tap.
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        isMute = !isMute;
                        setVolume();
                        if (isMute) {
                            fullScreenBtnClicked();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        MediaSource mediaSource = new ExtractorMediaSource.Factory(
                new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "CitizenChat")))
                .createMediaSource(Uri.parse(videoPath));
        // With resetPosition true the new source starts at its default position, and resetState
        // false keeps the player's other state.
        player.prepare(mediaSource, true, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // Position, window and play state are read before release, since the player can't be
            // queried afterwards; nulling it lets initializePlayer build a new one.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 24 the player was released in onPause, so it is rebuilt on every resume; from
        // API 24 on it is rebuilt only if null. Without a video nothing is built.
        if ((Util.SDK_INT <= 23 || player == null) && videoPath.length() > 0) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From API 24 on, an activity can be paused while still visible in multi-window, so the
        // release waits until onStop; older levels release here.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is not released here, because onPause or onStop, which run earlier in the
        // lifecycle, have already done it.
        super.onDestroyView();
        // Late network answers check view before touching the bound views.
        view = null;
    }
}
