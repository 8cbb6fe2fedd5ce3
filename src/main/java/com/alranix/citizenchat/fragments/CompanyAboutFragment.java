/*
 * Shows the about tab of a company profile by observing a Company in an activity-scoped
 * CompanyProfileViewModel and filling in the bio, industry, year, employee and turnover ranges,
 * like and view counts, and a horizontal gallery. It also plays the intro video inline with
 * ExoPlayer. The bio can be sent through Volley to the translation service, using the target code
 * from PrefManager, and a preferedLanguageEvent on EventBus runs that translation again. Likes and
 * views are sent through ApiService and raise the local counters on success. The player is built
 * in initializePlayer and released in onPause or onStop, depending on the SDK level; the position,
 * window and play flag it saves are restored on the next build.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanyAboutTabGalleryDetails;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.activities.PreferdTranslationLanguage;
import com.alranix.citizenchat.adapters.CompanyAboutGalleryAdapter;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the click listener to each WorkgalleryAdapter that populateGalleryList creates, so the
 * adapter reports taps and long presses back through the two callbacks below.
 */
public class CompanyAboutFragment extends Fragment implements WorkgalleryAdapter.ImageClickListener {
    @BindView(R.id.recycler)
    RecyclerView companygalleryrecycler;

    /**
     * Gallery items wrapped from the company's gallery URLs. populateGalleryList clears and
     * refills this list on every profile update, and seeAllClicked reads it back to build the list
     * sent to the gallery screen.
     */
    private ArrayList<Workgallery> imageModelArrayList;
    @BindView(R.id.see_all_arrow)
    ImageView seeAllArrow;
    @BindView(R.id.media_video)
    PlayerView playerView;
    private RecyclerView recyclerView;

    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    /**
     * Set only when the company has a video, so onIntrolikeclicked treats a non-null value as the
     * sign that there is an intro video to like.
     */
    String Companyvideointroductionurl;
    boolean isDataLoaded = false;
    String usertype;
    private int[] myImageList = new int[]{R.drawable.profile_pic, R.drawable.profile_pic, R.drawable.profile_pic, R.drawable.profile_pic,
            R.drawable.profile_pic, R.drawable.profile_pic, R.drawable.profile_pic};
    private String[] myImageNameList = new String[]{"Wear OS Smart Watch", "Wear OS Smart Watch", "Wear OS Smart Watch", "Wear OS Smart Watch",
            "Wear OS Smart Watch", "Wear OS Smart Watch", "Wear OS Smart Watch"};
    WorkgalleryAdapter imageAdapter;
    @BindView(R.id.textView10)
    TextView videoIntroTitle;
    @BindView(R.id.view3)
    View videoIntroDivider;

    @BindView(R.id.newlikesviewconstraint)
    ConstraintLayout newlikesviewconstraint;
    String companyprofilecompanyid;
    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;
    JSONObject profileObject;
    CustomLoader customLoader;
    /**
     * Stays empty until a company with a video arrives; both the inline player and the full-screen
     * activity take their source from here.
     */
    String videoPath = "";
    /**
     * Starts true to match the volume 0 that initializePlayer sets on a new player; the mute
     * button and taps on the video both flip it.
     */
    private boolean isMute = true;
    /**
     * Volume read from the player when it is created and before it is muted; setVolume restores
     * this value on unmute instead of a fixed level.
     */
    float currentVolume = 0;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    CompanyProfileViewModel companyProfileViewModel;
    @BindView(R.id.bioText)
    TextView bioTextView;
    @BindView(R.id.img_translate)
    ImageView imageTranslate;
    @BindView(R.id.tv_translate)
    TextView translate;
    @BindView(R.id.change_lang_btn)
    TextView changeTranslationLanguage;
    @BindView(R.id.tv_emp)
    TextView empText;
    @BindView(R.id.tv_estb)
    TextView estbText;
    @BindView(R.id.tv_turn)
    TextView turnOverText;
    @BindView(R.id.textView32)
    TextView companyvideolike;
    /**
     * Counts are kept as text because they are shown directly, then parsed back with
     * Integer.parseInt to be incremented, so they must hold plain decimal digits such as "12".
     */
    String companyintrolikes;
    @BindView(R.id.companylikebtn)
    ImageView companylikebtn;
    String companyintroviews;
    @BindView(R.id.textView33)
    TextView companyvideoview;
    CompanyAboutGalleryAdapter companyAboutGalleryAdapter;
    DailyMoment friendsCard;
    @BindView(R.id.companyvideoplayer)
    ImageView companyvideoplayer;
    @BindView(R.id.contactaboutconstraint)
    ConstraintLayout contactaboutconstraint;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    @BindView(R.id.tv_businessCategory)
    TextView businessCategoryTextView;
    @BindView(R.id.gallerySeeAllButton)
    TextView gallerySeeAllImages;
    EventBus bus;
    /**
     * Null until a company with a gallery arrives; CheckToHideSeeAll uses null to decide whether
     * to hide the see-all controls.
     */
    ArrayList<String> galleryList;
    String bio;
    String businessCategory2;


    public CompanyAboutFragment() {
        // Required empty public constructor
    }

    /**
     * Views are bound first, then prefManager is fetched, because applyLanguage reads it. The
     * ViewModel is scoped to the activity, so this fragment sees the same Company that other parts
     * of that activity place in it. EventBus registration is guarded because registering the same
     * subscriber twice throws; onDestroyView undoes it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_company_about, container, false);
        getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        imageModelArrayList = new ArrayList<>();
        applyLanguage();
        companyProfileViewModel = ViewModelProviders.of(getActivity()).get(CompanyProfileViewModel.class);
        // Fires with the current Company if one is already set and again on each later update, so
        // showCompanyAbouttdata must cope with running many times.
        companyProfileViewModel.getCompanyProfileMutableLiveData().observe(CompanyAboutFragment.this, new Observer<Company>() {
            @Override
            public void onChanged(Company company) {
                showCompanyAbouttdata(company);
            }
        });
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        // At this point galleryList is still null, so the see-all text and arrow start hidden
        // until populateGalleryList shows them.
        CheckToHideSeeAll();
        return view;
    }

    /**
     * Builds a SnackBarUtil over contactaboutconstraint with the given text. The text is null when
     * translateBio's error matched none of its checks.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), contactaboutconstraint, message);
    }


    /**
     * Runs when a preferedLanguageEvent is posted: the bio is translated again into the preferred
     * code stored in PrefManager at that time.
     */
    @Subscribe
    public void onEvent(preferedLanguageEvent event) {
        translateBio();
        CheckToHideSeeAll();
    }


    @OnClick(R.id.tv_translate)
    public void onTranslateClicked() {
        translateBio();
    }

    /**
     * Starts the translation language picker without asking for a result.
     */
    @OnClick(R.id.change_lang_btn)
    public void changeTranslationLanguage()
    {
        Intent nextscreen = new Intent(getActivity(), PreferdTranslationLanguage.class);
        startActivity(nextscreen);
    }

    /**
     * Sends {"q": bio, "target": code} as a POST. On success, translations[0].translatedText from
     * the data object replaces the bio text and the change-language button is shown. For example,
     * a response of {"data":{"translations":[{"translatedText":"Hola"}]}} sets the bio to "Hola".
     * Any parse problem is swallowed, so the bio keeps its current text. Volley errors become a
     * snackbar message.
     */
    public void translateBio(){
        // The returned queue is not used; the request is queued through addToRequestQueue at the
        // end.
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        try
        {
            // company_bio is "" until a company with a bio has been shown, so a translation before
            // data arrives sends empty text.
            params.put("q", company_bio);
            params.put("target",prefManager.getPreferredTranslationLanguageCode());
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    JSONObject dataObject = response.getJSONObject("data");
                    JSONArray jsonArray = dataObject.getJSONArray("translations");
                    JSONObject contactObject = (JSONObject) jsonArray.get(0);
                    String translated_str = contactObject.getString("translatedText");
                    bioTextView.setText(translated_str);
                    changeTranslationLanguage.setVisibility(View.VISIBLE);
                }
                catch (Exception e){
                    //do nothing
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops here once the fragment is detached, since the message strings below need a
                // Context.
                if (getContext() == null) {
                    return;
                }
                String message = null;
                // In Volley, NoConnectionError extends NetworkError, so it is caught by this first
                // branch; both give the same message. An error of any other type leaves message
                // null.
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }

        })
        {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        // A 0 ms initial timeout is given to DefaultRetryPolicy, along with Volley's default retry
        // count and backoff multiplier.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Not cached, so every translate tap or language event makes a fresh network call.
        stringRequest.setShouldCache(false);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Each optional field updates its view only when the value is neither null nor the literal
     * text "null"; otherwise the view keeps its previous text. With a video, the path is stored,
     * one view is reported and the player is prepared. Without one, every video-related layout is
     * hidden. The counts and the company id are always overwritten, and the gallery is rebuilt
     * last.
     */
    private void showCompanyAbouttdata(Company company) {

        if (company.getCompanyBio() != null && !company.getCompanyBio().equals("null"))
        {
            translate.setVisibility(View.VISIBLE);
            imageTranslate.setVisibility(View.VISIBLE);
            bioTextView.setText(company.getCompanyBio());
            company_bio = company.getCompanyBio();
        }
        if (company.getIndustry() != null && !company.getIndustry().equals("null"))
            businessCategoryTextView.setText(company.getIndustry());
        if (company.getCompanyVideo() != null && !company.getCompanyVideo().equals("null")) {
            Companyvideointroductionurl = company.getCompanyVideo();
            videoPath = Companyvideointroductionurl;
            // The flag is set before the call, so repeated LiveData emissions report at most one
            // view for each fragment instance.
            if (isViewsApiCalled  == false) {
                isViewsApiCalled = !isViewsApiCalled;
                getcompanyvideointroviews();
            }
            initializePlayer();

        } else {
            videoMediaLayout.setVisibility(View.GONE);
            newlikesviewconstraint.setVisibility(View.GONE);
            video_media_layout_empty.setVisibility(View.GONE);
            videoIntroTitle.setVisibility(View.GONE);
            videoIntroDivider.setVisibility(View.GONE);
        }
        if (company.getTypeof_user() != null && !company.getTypeof_user().equals("null"))
            usertype = company.getTypeof_user();
        estbText.setText(String.valueOf(company.getEstablishedyear()));
        if (company.getEmprange() != null && !company.getEmprange().equals("null"))
            empText.setText(company.getEmprange());
        if (company.getTurnoverrange() != null && !company.getTurnoverrange().equals("null"))
            turnOverText.setText(company.getTurnoverrange());
        // Stored as strings as well as displayed, so that the like and view callbacks and
        // onActivityResult can update them later.
        companyvideolike.setText(String.valueOf(company.getIntroVideoLike()));
        companyintrolikes = String.valueOf(company.getIntroVideoLike());
        companyvideoview.setText(String.valueOf(company.getIntroVideoView()));
        companyintroviews = String.valueOf(company.getIntroVideoView());
        companyprofilecompanyid = company.getCompanyID();
        GlideApp.with(getActivity())
                .load(company.getCompanyVideo())
                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(profile_image);
        populateGalleryList(company);
    }

    /**
     * Only hides the controls; showing them again is done in populateGalleryList when a gallery
     * list exists.
     */
    public void CheckToHideSeeAll()
    {
        if(galleryList == null)
        {
            gallerySeeAllImages.setVisibility(View.GONE);
            seeAllArrow.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is flipped first and then applied through setVolume; the icon then shows the new
     * state, with volume-off when muted.
     */
    @OnClick(R.id.mute_btn)
    public void muteBtnClicked() {
        isMute = !isMute;
        setVolume();
        if (isMute) {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_off_black_24dp));
        } else {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_up_black_24dp));
        }
    }

    /**
     * Passes the current videoPath, which is "" if no video has arrived yet, along with a fixed
     * title and isDownloaded set to false.
     */
    @OnClick(R.id.fullscreen_btn)
    public void fullScreenBtnClicked() {

        Intent intent = new Intent(getActivity(), FullpageVideoPlayer.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("isDownloaded", false);
        intent.putExtra("title", "CC Momemnt");

        startActivity(intent);
    }


    /**
     * Does nothing while there is no player. Unmuting restores the volume captured when the player
     * was built, not a fixed value.
     */
    public void setVolume() {
        if (player != null) {
            if (isMute) {
                player.setVolume(0);
            } else {

                player.setVolume(currentVolume);
            }
        }
    }



    private SimpleExoPlayer player;
    /**
     * Saved by releasePlayer and passed to seekTo when initializePlayer builds the next player.
     */
    private long playbackPosition;

    private int currentWindow;

    /**
     * Starts true, so the first player begins playback (muted) as soon as it is ready.
     */
    private boolean playWhenReady = true;

    /**
     * On API 24 and above the player is freed here rather than in onPause, because multi-window
     * mode can keep a paused fragment visible. Lower levels release in onPause. Only
     * showCompanyAbouttdata calls initializePlayer, which rebuilds a released player.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pairs with the registration in onCreateView, so language events stop reaching views that no
     * longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }


    /**
     * Static, so every instance feeds the same bandwidth estimate into adaptive track selection.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * A player is created only when none exists, and its listeners are attached once at that time.
     * The media source is prepared on every call, so each new Company emission reloads videoPath
     * into the existing player.
     */
    private void initializePlayer() {
        if (player == null) {
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            player =
                    ExoPlayerFactory.newSimpleInstance(
                            getActivity(), new DefaultRenderersFactory(getActivity()), trackSelector, new DefaultLoadControl());
            playerView.setPlayer(player);

            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);

            // The original volume must be read before muting, or setVolume would have nothing to
            // restore.
            currentVolume = player.getVolume();
            player.setVolume(0);

            // first tap unmutes, a tap while unmuted mutes and opens the full screen player
            playerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        if (isMute) {
                            isMute = !isMute;
                            setVolume();
                        } else {
                            isMute = !isMute;
                            setVolume();
                            fullScreenBtnClicked();
                        }
                        return true;
                    }
                    return false;
                }
            });
            playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public void onVisibilityChange(int visibility) {

                }
            });

        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.prepare(mediaSource, true, false);
    }

    /**
     * State is read before release because the released player can no longer be queried. Setting
     * player to null makes initializePlayer build a new one and turns setVolume into a no-op.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    /**
     * Builds a progressive extractor source. DefaultDataSourceFactory accepts http(s), file and
     * content URIs and sends "CitizenChat" in the user agent for network loads.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "CitizenChat"));
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * Requests immersive sticky full screen: the status and navigation bars are hidden, and the
     * layout is kept stable so content does not jump when swiping brings the bars back.
     */
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * A null gallery leaves the list empty and the recycler untouched. A non-null list, even an
     * empty one, shows the see-all controls. Each call creates a new adapter and layout manager
     * for the recycler.
     */
    private void populateGalleryList(Company company) {
        imageModelArrayList.clear();
        galleryList = company.getCompanyGallery();
        if (galleryList != null) {
            gallerySeeAllImages.setVisibility(View.VISIBLE);
            seeAllArrow.setVisibility(View.VISIBLE);
            for (int i = 0; i < galleryList.size(); i++) {
                Workgallery friendsCardGallery = new Workgallery();
                friendsCardGallery.setUser_Galaryphotolist(galleryList.get(i));
                imageModelArrayList.add(friendsCardGallery);
            }
            CheckToHideSeeAll();
            imageAdapter = new WorkgalleryAdapter(imageModelArrayList, getContext(), this);
            companygalleryrecycler.setHasFixedSize(true);
            //set the images in horizontal way
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            companygalleryrecycler.setLayoutManager(layoutManager);
            // With span 1 and spacing dpToPx(0) = 0, every offset that GridSpacingItemDecoration
            // computes is 0.
            companygalleryrecycler.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));

            companygalleryrecycler.setItemAnimator(new DefaultItemAnimator());
            companygalleryrecycler.setAdapter(imageAdapter);
        }


    }

    @Override
    public void workGalleryImageClicked(int position, String imageUrl) {

    }

    @Override
    public void onWorkGalleryItemLongClicked(int position) {

    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Splits the spacing between neighbouring columns so every gap is the same size. With
     * spanCount 3, spacing 30 and edges included, column 0 gets left 30 and right 10, column 1
     * gets 20 and 20, and column 2 gets 10 and 30, so each inner gap is 10 + 20 = 30. Integer
     * division truncates when spacing is not a multiple of spanCount.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For a view with no adapter position (-1), Java's % keeps the sign, which gives
            // column -1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges, only the first row gets top spacing and every item gets bottom
                // spacing. Without edges, every row except the first gets top spacing only.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @OnClick({R.id.gallerySeeAllButton, R.id.see_all_arrow})
    @Optional
    public void seeAllClicked() {
        Intent intent = new Intent(getActivity(), CompanyAboutTabGalleryDetails.class);
        Bundle b = new Bundle();

        ArrayList<String> mylist = new ArrayList<>();
        for (Workgallery imageModel : imageModelArrayList) {
            mylist.add(imageModel.getUser_Galaryphotolist());

        }
        b.putStringArrayList("gallarylist", mylist);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Starts as "" and is replaced only by a bio that is neither null nor "null".
     */
    String company_bio = "";
    /**
     * Per-instance guard that showCompanyAbouttdata uses so the view is reported only once.
     */
    boolean isViewsApiCalled = false;

    /**
     * Sets the process-wide default Locale and updates the shared Resources configuration, so
     * strings loaded after this call use the selected language everywhere in the app, not only in
     * this fragment.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    /**
     * Only RESULT_OK with request 10001 copies likesCount and viewsCount. Both views are still
     * reset from the stored strings after any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            String likesCount;
            if (data != null && data.hasExtra("likesCount")) {
                likesCount = data.getStringExtra("likesCount");
                companyintrolikes = likesCount;
            }
            String viewsCount;
            if (data != null && data.hasExtra("viewsCount")) {
                viewsCount = data.getStringExtra("viewsCount");
                companyintroviews = viewsCount;
            }
        }
        companyvideolike.setText(companyintrolikes);
        companyvideoview.setText(companyintroviews);

    }
    /**
     * The like is sent only when an intro video exists.
     */
    @OnClick(R.id.companylikebtn)
    public void onIntrolikeclicked(){
        if(Companyvideointroductionurl !=null){
            getcompanyvideolikes();
        }
    }

    /**
     * Request body {companyID, videoView: true, userID}. It goes to the same endpoint as the like
     * body, which sends videoLike instead.
     */
    private JSONObject getcompanyintroview() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("companyID", companyprofilecompanyid);
            requestObject.put("videoView", true);
            requestObject.put("userID",prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * The count rises only when "success" is the boolean true, because equals(true) compares with
     * Boolean.TRUE, so "true" as text does not match. A missing key throws JSONException, which is
     * caught. A failure leaves the count unchanged.
     */
    public void getcompanyvideointroviews() {
        ApiService.getInstance().companyintroductionlikeview(getcompanyintroview(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.get("success").equals(true)) {
                        // For example, "12" is parsed, incremented and stored as "13", then shown.
                        int views = Integer.parseInt(companyintroviews);
                        views++;
                        companyintroviews ="" +  views;
                        companyvideoview.setText(companyintroviews);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
    private JSONObject getcompanyintrolike() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("companyID", companyprofilecompanyid);
            requestObject.put("videoLike", true);
            requestObject.put("userID",prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }
    /**
     * On success the like count rises like the view count does. In both outcomes the server's
     * message is toasted, but only while the fragment is attached to an activity.
     */
    public void getcompanyvideolikes() {
        ApiService.getInstance().companyintroductionlikeview(getcompanyintrolike(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {

                try {
                    if (result.get("success").equals(true)) {
                        int views = Integer.parseInt(companyintrolikes);
                        views++;
                        companyintrolikes ="" +  views;
                        companyvideolike.setText(companyintrolikes);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), result.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), result.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

}
