/*
 * Shows another user's profile details: bio, email, an introduction video with like and view
 * counts, a work gallery, languages, hobbies and that user's blogs. showUserData makes an
 * authenticated GET for the user ID taken from the hosting activity's intent. On success it runs
 * updateOthersPersonalInfo and then populateLanguagelist. updateOthersPersonalInfo calls
 * populateVideoIntroDetails, which sets the video URL and path that the play, like, view and
 * lifecycle methods read later. The ExoPlayer is created in initializePlayer and released in
 * releasePlayer at an SDK-dependent lifecycle point, with its position kept in fields. EventBus is
 * registered while the view exists, so a language-preference event translates the bio again.
 */
package com.alranix.citizenchat.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.BlogDetailsActivity;
import com.alranix.citizenchat.activities.BlogsListActivity;
import com.alranix.citizenchat.activities.CompanyAboutTabGalleryDetails;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.activities.OtherProfileVideoIntroductionActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.PreferdTranslationLanguage;
import com.alranix.citizenchat.adapters.BlogListProfileAdapter;
import com.alranix.citizenchat.adapters.HobbiesGridAdapter;
import com.alranix.citizenchat.adapters.ImageSlideAdaptor;
import com.alranix.citizenchat.adapters.LangknwnGridAdapter;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.UserHobbies;
import com.alranix.citizenchat.models.UserLanguages;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.BlogsListViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OthersProfilePersonalInfo extends Fragment
        implements WorkgalleryAdapter.ImageClickListener, BlogListProfileAdapter.BlogCardClickListener {
    private static final String TAG = "OthersPersonalInfo";
    private PrefManager prefManager;
    @BindView(R.id.tv_personaldetailsemail)
    TextView useremail;
    @BindView(R.id.tv_workavailability)
    TextView workavailability;
    @BindView(R.id.tv_presentworkstatus)
    TextView presentworkstatus;
    @BindView(R.id.tv_langknown)
    TextView languagesknown;

    /**
     * Receives the comma-joined language names built in populateLanguagelist; it is hidden when
     * the language array is empty.
     */
    @BindView(R.id.langTxt)TextView langTxt;
    /**
     * Receives the ", "-joined hobby names; it is hidden when the hobby array is empty.
     */
    @BindView(R.id.hobbytxt)TextView hobbiesTxt;

    @BindView(R.id.recyclerViewhoby)
    RecyclerView listofhobbies;

    @BindView(R.id.recycler_langknow)
    RecyclerView listofLanguagesKnown;
    View view;

    @BindView(R.id.tv_hoby)
    TextView hobbies;
    @BindView(R.id.tv_otherspersonaldetails)
    TextView personalinformation;

    @BindView(R.id.uservideolike)
    ImageView uservideolike;

    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;

    @BindView(R.id.profile_image)
    CircleImageView videoImag;
    @BindView(R.id.videoplayimg)
    ImageView videoplayimg;
    @BindView(R.id.videotimeintro)
    TextView videotimeintro;
    @BindView(R.id.video_intro_layout)
    ConstraintLayout videoIntroLayout;
    @BindView(R.id.video_intro_divider)
    View videoIntroDivider;

    @BindView(R.id.translate_btn)
    TextView translateBtn;
    @BindView(R.id.change_lang_btn)
    TextView changeTranslationLanguage;

    @BindView(R.id.tv_hobbies_tran_btn)
    TextView hobbiestranslatebtn;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;

    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.videoIntroductionLabel)
    TextView videoIntroTitle;
    @BindView(R.id.workgalleryconstraint)
    ConstraintLayout workgalleryconstraint;

    @BindView(R.id.likecount)
    TextView videoLikeCount;

    @BindView(R.id.newlikesviewconstraint)
    ConstraintLayout newlikesviewconstraint;
    @BindView(R.id.SeeAll)
    Button seeallbtn;
    @BindView(R.id.viewcount)
    TextView videoViewCount;
    @BindView(R.id.media_video)
    PlayerView playerView;
    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;

    @BindView(R.id.tv_blogs_see_all)TextView blogSeeAllTv;

    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;
    /**
     * Static, so every instance of this fragment shares one bandwidth meter, which feeds the
     * adaptive track selection in initializePlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Null whenever no player exists. initializePlayer builds one only in that state, and
     * setVolume does nothing while it is null.
     */
    private SimpleExoPlayer player;
    ArrayList<UserHobbies> user_hobbiesnamelist;
    ArrayList<String> workgalleyimageslist;
    ArrayList<Workgallery> workgalleryArrayList;
    private ArrayList languages = new ArrayList<>();
    ArrayList<String> user_LanguageList;

    @BindView(R.id.see_all_arrow)ImageView blogSeeAllArrow;

    EventBus bus;
    TranslateclickListener translateclickListener;
    WorkgalleryAdapter imageAdapter;
    HobbiesGridAdapter hobbiesGridAdapter;
    LangknwnGridAdapter languagesGridAdapter;
    @BindView(R.id.recycler_view_blogs)RecyclerView blogsRecyclerView;
    BlogsListViewModel blogsListViewModel;
    BlogListProfileAdapter blogListProfileAdapter;

    /**
     * Stays null until a profile response is parsed. A JSON null arrives as the text "null", which
     * the play handler treats the same as no video.
     */
    String user_introductionvideo_ulr;
    /**
     * An empty path means no video. onResume rebuilds the player only when this is non-empty, and
     * the full-screen screen receives it as is.
     */
    String videoPath = "";
    Gson gson;
    /**
     * Starts true because initializePlayer always starts the player at volume 0.
     */
    private boolean isMute = true;
    /**
     * The player's own volume, read before it is muted at creation, so unmuting restores the
     * original level and not a fixed value.
     */
    float currentVolume = 0;
    Boolean currently_working = false, available_towork = false;
    String occupationid;
    String user_email;
    String user_bio = "";
    @BindView(R.id.tv_no_blogs)TextView noBlogsTv;


    DailyMoment friendsCard;
    SnackBarUtil snackBarUtil;
    /**
     * First read from the activity intent, then replaced by the "userID" returned in the profile
     * data.
     */
    String otherProfileUsedId;
    String otherProfileFriendstatus;
    String resultdata;
    /**
     * currentWindow, playbackPosition and playWhenReady are saved by releasePlayer and applied
     * again by initializePlayer, so a rebuilt player resumes where it stopped.
     */
    private int currentWindow;
    private long playbackPosition;
    private boolean playWhenReady = true;
    String bioInformation;
    String videoIntroductionLike = "";
    String videoIntroductionView = "";
    /**
     * Counts are kept as strings. A like adds one after parsing the current value, and the view
     * count is replaced by the server's figure.
     */
    String userintrolikes,userintroviews;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView. A recreated view registers again, so
        // events only arrive while views exist.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound before anything else, because the network callbacks and
        // the observer below write into the bound widgets.
        view = inflater.inflate(R.layout.fragment_others_profile_personal_info, container, false);
        getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        user_hobbiesnamelist = new ArrayList<>();
        user_LanguageList = new ArrayList<>();
        workgalleryArrayList = new ArrayList<>();
        bus = EventBus.getDefault();
        // The guard stops a second registration of the same subscriber if the view is created
        // again while still registered.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // The user ID must be read before showUserData, which builds the request URL from it.
        otherProfileUsedId = getActivity().getIntent().getStringExtra("otherProfileUsedId");
        showUserData();
        // The view model is scoped to the activity, so it is shared by other fragments of that
        // activity. The user ID is set before fetchBlogsList so the fetch targets this profile.
        blogsListViewModel = ViewModelProviders.of(getActivity()).get(BlogsListViewModel.class);
        blogsListViewModel.init();
        blogsListViewModel.setUserID(otherProfileUsedId);
        blogsListViewModel.getBlogsList().observe(this, new Observer<List<Blog>>() {
            @Override
            public void onChanged(@Nullable final List<Blog> blogs) {
                // An empty list shows only the no-blogs text. A non-empty list reveals the see-all
                // text, arrow and list, and every emission builds a fresh adapter.
                if(blogs.size() == 0){
                    noBlogsTv.setVisibility(View.VISIBLE);
                }else {
                    blogSeeAllArrow.setVisibility(View.VISIBLE);
                    blogSeeAllTv.setVisibility(View.VISIBLE);
                    blogsRecyclerView.setVisibility(View.VISIBLE);
                    intializeBlogRecyclerView(blogs);
                }
            }
        });
        blogsListViewModel.fetchBlogsList();

        return view;
    }

    /**
     * Builds a new adapter on each call and uses a horizontal linear layout. This fragment is
     * passed as the card click listener.
     */
    public void intializeBlogRecyclerView(List<Blog> blogList) {
        blogListProfileAdapter = new BlogListProfileAdapter(blogList, getActivity(), this);
        blogsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        blogsRecyclerView.setLayoutManager(linearLayoutManager);
        blogsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        blogsRecyclerView.setAdapter(blogListProfileAdapter);
    }

    @Override
    public void onBlogItemClick(int position, Blog blog) {
        // The view count is raised in the shared view model by list position before the blog is
        // handed to the details screen as a JSON string under "obj".
        blogsListViewModel.increaseViews(position);
        Intent intent = new Intent(getActivity(), BlogDetailsActivity.class);
        intent.putExtra("obj", new Gson().toJson(blog, Blog.class));
        startActivity(intent);
    }

    /**
     * The text and the arrow both open the full blog list, filtered by this profile's user ID.
     */
    @OnClick({R.id.tv_blogs_see_all, R.id.see_all_arrow})
    public void seeAllBlogs(){
        Intent blogListIntent = new Intent(getActivity(), BlogsListActivity.class);
        blogListIntent.putExtra("userID", otherProfileUsedId);
        startActivity(blogListIntent);
    }

    /**
     * Each call builds a new SnackBarUtil anchored to the root constraint layout, and only the
     * latest one is kept in snackBarUtil.
     */
    private void displaySnackBarUtil(String message){
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    private void populateVideoIntroDetails(JSONObject personalinfo) {
        try {
            // getString throws if the key is missing. The catch then skips every step below, so
            // the layouts and player stay as they were.
            user_introductionvideo_ulr = personalinfo.getString("user_Introductionvideo_Ulr");
            otherProfileUsedId = personalinfo.getString("userID");
            // With no usable URL the empty-video placeholder is shown and the player and counts
            // are hidden. Otherwise the player and counts are shown.
            if (user_introductionvideo_ulr == null || user_introductionvideo_ulr.length() <= 0 || user_introductionvideo_ulr.equals("null")) {
                videoMediaLayout.setVisibility(View.GONE);
                newlikesviewconstraint.setVisibility(View.GONE);
                videoIntroLayout.setVisibility(View.VISIBLE);
                video_media_layout_empty.setVisibility(View.VISIBLE);
            } else {
                videoIntroLayout.setVisibility(View.VISIBLE);
                videoMediaLayout.setVisibility(View.VISIBLE);
                newlikesviewconstraint.setVisibility(View.VISIBLE);
                // This call throws when the like key is absent, which jumps to the catch before
                // the counts or player are set up.
                personalinfo.getString("introductionvideo_Nolike");
                // isNull is true for both a missing key and a JSON null, and either gives "0". For
                // example, a value of 5 gives "5".
                userintrolikes=personalinfo.isNull("introductionvideo_Nolike")?"0":String.valueOf(personalinfo.getString("introductionvideo_Nolike"));
                userintroviews =!personalinfo.isNull("introductionvideo_Numberofview")?String.valueOf(personalinfo.getString("introductionvideo_Numberofview")):"0";
                videoLikeCount.setText(userintrolikes);
                videoViewCount.setText(userintroviews);
                // The path is stored before initializePlayer because that method, onResume and the
                // full-screen handler all read it.
                videoPath = user_introductionvideo_ulr;
                initializePlayer();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.profile_image, R.id.videoplayimg})
    @Optional
    public void videoPlayButtonClicked() {
            // Null, the text "null" and an empty string all show the empty-video message. Any
            // other URL opens the video screen with the counts under request code 4343.
            if(user_introductionvideo_ulr == null || user_introductionvideo_ulr.equals("null")){
                displaySnackBarUtil(getString(R.string.empty_videintroduction));
            }else if(user_introductionvideo_ulr.equals("")){
                displaySnackBarUtil(getString(R.string.empty_videintroduction));
            }else{
                Intent intent =new  Intent(getContext(),OtherProfileVideoIntroductionActivity.class);
                intent.putExtra("user_introductionvideo_ulr",user_introductionvideo_ulr);
                intent.putExtra("user_introductionvideo_videolike",userintrolikes);
                intent.putExtra("user_introductionvideo_views",userintroviews);
                intent.putExtra("othersprofileid",otherProfileUsedId);
                startActivityForResult(intent,4343);
            }
    }
        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            Activity activity = getActivity();
            // Only an OK result for request code 4343 can carry updated counts, and each extra is
            // applied only when present.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 4343) {
                    if (data != null) {
                        if (data.hasExtra("likesCount")) {
                            userintrolikes = data.getStringExtra("likesCount");  // likes count
                        }
                    }
                    if (data != null) {
                        if (data.hasExtra("viewsCount")) {
                            userintroviews = data.getStringExtra("viewsCount");  // views count
                        }

                    }
                }
            }
            // The labels are refreshed for every result. When nothing above changed, they are set
            // again to their current values.
            videoLikeCount.setText(userintrolikes);
            videoViewCount.setText(userintroviews);
        }

        private void populateLanguagelist (JSONObject personalinfo){
            // Returns when the fragment is detached, because the adapters and layout managers
            // below need a context.
            if (getActivity() == null) {
                return;
            }
            // The lists are cleared first so a repeated response replaces the entries instead of
            // adding duplicates.
            user_LanguageList.clear();
            user_hobbiesnamelist.clear();
            workgalleryArrayList.clear();
            try {

                // Gallery entries are read only when the key exists and is not JSON null. Each
                // element is turned into a string URL.
                if (personalinfo.has("user_Galaryphotolist")&&!personalinfo.isNull("user_Galaryphotolist")) {
                    JSONArray user_gallarylist = personalinfo.getJSONArray("user_Galaryphotolist");
                    for (int i = 0; i < user_gallarylist.length(); i++) {
                        Workgallery workgallery = new Workgallery();
                        workgallery.setUser_Galaryphotolist(user_gallarylist.get(i) + "");
                        workgalleryArrayList.add(workgallery);
                    }
                    imageAdapter = new WorkgalleryAdapter(workgalleryArrayList, getContext(), this);
                    RecyclerviewWorkGallery.setHasFixedSize(true);
                    LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

                    RecyclerviewWorkGallery.setLayoutManager(horizontalLayoutManagaer);

                    RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());

                    RecyclerviewWorkGallery.setAdapter(imageAdapter);
                }
                // The lists were cleared above, so a missing or empty gallery array hides the
                // whole section and its See All button.
                if (workgalleryArrayList.size() == 0) {
                    workgalleryconstraint.setVisibility(View.GONE);
                    seeallbtn.setVisibility(View.GONE);


                } else {
                    workgalleryconstraint.setVisibility(View.VISIBLE);
                    seeallbtn.setVisibility(View.VISIBLE);

                }


                // get throws for a missing key, which ends parsing here. A JSON null gives the
                // text "null" and skips the language block.
                if (!personalinfo.get("user_Languagesname").toString().equals("null")) {
                    JSONArray user_Languagesname = personalinfo.getJSONArray("user_Languagesname");
                    String languageWithProficiency = "";
                    for (int i = 0; i < user_Languagesname.length(); i++) {
                        UserLanguages userLanguages = new UserLanguages();
                        userLanguages.setLanguagename((String) user_Languagesname.get(i));
                        user_LanguageList.add((String) user_Languagesname.get(i));
                        // Each name is followed by a comma and the last one is cut off. For
                        // example, ["English","French"] becomes "English,French," and then
                        // "English,French".
                        languageWithProficiency = languageWithProficiency + user_Languagesname.get(i) + ",";
                    }
                    // An empty array leaves the string empty, so the label is hidden instead of
                    // showing an empty line.
                    if (languageWithProficiency.length() != 0) {
                        langTxt.setText(languageWithProficiency.substring(0, languageWithProficiency.length() - 1));
                    } else {
                        langTxt.setVisibility(View.GONE);
                    }
                }

                // isNull covers both an absent key and a JSON null, so hobbies are optional here,
                // unlike languages.
                if(!personalinfo.isNull("user_hobbiesnamelist")) {
                    JSONArray hobbiesJSONArray = personalinfo.getJSONArray("user_hobbiesnamelist");
                    for (int i = 0; i < hobbiesJSONArray.length(); i++) {
                        UserHobbies userHobbies = new UserHobbies();
                        userHobbies.setHobiesname(String.valueOf(hobbiesJSONArray.get(i)));
                        user_hobbiesnamelist.add(userHobbies);
                    }
                    String hobbiesList = "";
                    for (int i = 0; i < user_hobbiesnamelist.size(); i++) {
                        // The names are joined with ", ", then trimmed and the final comma
                        // dropped. For example, ["Chess","Music"] becomes "Chess, Music, ", then
                        // "Chess, Music," and then "Chess, Music".
                        hobbiesList = hobbiesList + user_hobbiesnamelist.get(i).getHobiesname() + ", ";
                    }
                    if (hobbiesList.trim().endsWith(",")) {
                        hobbiesList = hobbiesList.trim().substring(0, hobbiesList.trim().length() - 1);
                    }
                    if (hobbiesList.length() != 0) {
                        hobbiesTxt.setText(hobbiesList);
                    } else {
                        hobbiesTxt.setVisibility(View.GONE);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The grids are built even after a JSON failure, so they show whatever the lists held
            // when parsing stopped.
            LoggerHelper.d(TAG, "RecyclerView: ");
            languagesGridAdapter = new LangknwnGridAdapter(user_LanguageList, getContext());
            RecyclerView recyclerView = view.findViewById(R.id.recycler_langknow);
            new LangknwnGridAdapter(languages, getActivity());
            // Languages are laid out in two columns, and hobbies below in three.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(languagesGridAdapter);
            hobbiesGridAdapter = new HobbiesGridAdapter(user_hobbiesnamelist, getContext());
            RecyclerView rv_hobby = view.findViewById(R.id.recyclerViewhoby);
            GridLayoutManager gridLayoutManagerhoby = new GridLayoutManager(getActivity(), 3);
            rv_hobby.setLayoutManager(gridLayoutManagerhoby);
            rv_hobby.setAdapter(hobbiesGridAdapter);

        }

        @OnClick(R.id.mute_btn)
        public void muteBtnClicked () {
            // The flag is flipped before the volume is applied, and the icon then shows the new
            // state.
            isMute = !isMute;
            setVolume();
            if (isMute) {
                muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_off_black_24dp));
            } else {
                muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_up_black_24dp));
            }
        }

        @OnClick(R.id.fullscreen_btn)
        public void fullScreenBtnClicked () {
            // Passes the current video path and marks it as not downloaded. The tap handler on the
            // player also calls this.
            Intent intent = new Intent(getActivity(), FullpageVideoPlayer.class);
            intent.putExtra("video_path", videoPath);
            intent.putExtra("isDownloaded", false);
            intent.putExtra("title", "CC Momemnt");
            startActivity(intent);
        }

        /**
         * Unmuting restores the volume captured when the player was created.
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

        @Override
        public void onStop () {
            super.onStop();
            // Above SDK 23 the player is released in onStop and rebuilt in onResume. At SDK 23 and
            // below, onPause and onResume form the pair.
            if (Util.SDK_INT > 23) {
                releasePlayer();
            }
        }

        @Override
        public void onResume () {
            super.onResume();
            // At SDK 23 and below the player is always rebuilt. Above it, the player is rebuilt
            // only if onStop released it. For example, on SDK 30, coming back from the background
            // finds player null and rebuilds it at the saved position.
            if (Util.SDK_INT <= 23 || player == null) {
                if (videoPath.length() > 0) {
                    initializePlayer();
                }
            }
        }

        @Override
        public void onPause () {
            super.onPause();
            if (Util.SDK_INT <= 23) {
                releasePlayer();
            }
        }

        @Override
        public void onStart () {
            super.onStart();
        }

        private void initializePlayer () {
            // The player is built only when none exists, but prepare below runs on every call, so
            // a second call prepares the same path again on the existing player.
            if (player == null) {
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
                player = ExoPlayerFactory.newSimpleInstance(getActivity(),
                        new DefaultRenderersFactory(getActivity()),
                        new DefaultTrackSelector(videoTrackSelectionFactory),
                        new DefaultLoadControl());
                playerView.setPlayer(player);
                playerView.setShowBuffering(true);
                playerView.setControllerAutoShow(false);
                // Restores the state saved by releasePlayer. On first creation this is
                // play-when-ready true at window 0, position 0.
                player.setPlayWhenReady(playWhenReady);
                player.seekTo(currentWindow, playbackPosition);
                // The default volume is read before muting, so every newly built player starts
                // silent.
                currentVolume = player.getVolume();
                player.setVolume(0);
                // On release, a tap on a muted player unmutes it. A tap on a playing, unmuted
                // player mutes it and opens full screen. Returning true consumes the release
                // event.
                playerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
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
                    public void onVisibilityChange(int i) {

                    }
                });
            }

            MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
            // With resetPosition false, prepare keeps the position set by seekTo above.
            player.prepare(mediaSource, false, false);
        }

        private void releasePlayer () {
            if (player != null) {
                // The state is saved before release because the released player can no longer be
                // queried. Nulling the field signals initializePlayer to build a new one.
                playbackPosition = player.getCurrentPosition();
                currentWindow = player.getCurrentWindowIndex();
                playWhenReady = player.getPlayWhenReady();
                player.release();
                player = null;
            }
        }

        /**
         * Builds a progressive extractor source for the URI, using a default data source with a
         * user agent derived from the app name.
         */
        private MediaSource buildMediaSource (Uri uri){
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "CitizenChat"));
            DefaultExtractorsFactory extractorsFactory =
                    new DefaultExtractorsFactory();
            return new ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
        }

        @SuppressLint("InlinedApi")
        private void hideSystemUi () {
            // Sets low-profile, fullscreen, hidden-navigation and immersive-sticky flags on the
            // player view.
            playerView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        @OnClick(R.id.SeeAll)
        public void seeAllClicked () {
            Intent intent = new Intent(getActivity(), CompanyAboutTabGalleryDetails.class);
            Bundle b = new Bundle();
            // Copies each gallery URL into a string list under "gallarylist" for the gallery
            // details screen.
            ArrayList<String> bb = new ArrayList<>();
            for (Workgallery val : workgalleryArrayList) {
                bb.add(val.getUser_Galaryphotolist());
            }
            b.putStringArrayList("gallarylist", bb);
            intent.putExtras(b);
            startActivity(intent);
        }

        private void showBioDetails () {
            try {
                if (getActivity() == null) {
                    return;
                }
                // The host must be an OtherprofileActivity for this cast to work. The profile
                // object comes from that activity, not from a network call here.
                JSONObject obj = ((OtherprofileActivity)getActivity()).getProfileObject();
                populateVideoIntroDetails(obj);
                // A view-count request is sent only once a URL string has been read.
                if (user_introductionvideo_ulr != null) {
                    getuservideoviews();
                }
                user_bio = obj.getString("user_Bio");
                available_towork = obj.getBoolean("available_towork");
                occupationid = obj.getString("user_occupationid");
                user_email = obj.getString("user_Email");
                if (!user_bio.equals("null") && user_bio != null) {
                    personalinformation.setText(user_bio);
                    translateBtn.setVisibility(View.VISIBLE);

                }
                if (!user_email.equals("null") && user_email != null) {
                    useremail.setText(user_email);
                }

                if (!currently_working) {
                    workavailability.setVisibility(View.GONE);
                }

                // The status line is shown only when the profile marks the user as available.
                // Otherwise its layout state is left unchanged.
                if (available_towork) {
                    presentworkstatus.setVisibility(View.VISIBLE);
                    presentworkstatus.setText("Available to work");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @OnClick(R.id.tv_personaldetailsemail)
        public void openEmails () {
            // Opens a chooser for ACTION_SEND with the profile email as the only recipient and a
            // fixed subject.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            LoggerHelper.e(user_email, "email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{user_email});
            intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
            startActivity(Intent.createChooser(intent, ""));
        }

        @Override
        public void workGalleryImageClicked ( int position, String url){
            // A tap on a gallery image opens the slider at that image's position.
            openSlider(position);
        }

        @Override
        public void onWorkGalleryItemLongClicked ( int position){

        }

        private void openSlider ( int pos){
            // Shows a full-screen, cancelable dialog with a ViewPager over the gallery list,
            // opened at the tapped index. The close button dismisses it.
            final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setCancelable(true);
            nagDialog.setContentView(R.layout.image_slider_dialog);
            ImageButton closeBtn = (ImageButton) nagDialog.findViewById(R.id.close_btn);
            ImageSlideAdaptor adapter = new ImageSlideAdaptor(getActivity(), workgalleryArrayList);
            ViewPager viewPager = (ViewPager) nagDialog.findViewById(R.id.viewPager);

            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(pos);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nagDialog.dismiss();
                }
            });
            nagDialog.show();
        }


        /**
         * A change of preferred language arrives through EventBus, and the bio is translated again
         * with the new target code.
         */
        @Subscribe
        public void onEvent (preferedLanguageEvent event){

            translateBio();
        }

        @OnClick(R.id.change_lang_btn)
        public void changeTranslationLanguage () {
            // Opens the language picker, whose choice is expected to come back through the
            // EventBus event handled above.
            startActivity(new Intent(getActivity(), PreferdTranslationLanguage.class));
        }

        @OnClick(R.id.tv_hobbies_tran_btn)
        public void ontranslatehobbiesclicked () {
        }


        @OnClick({R.id.translate_btn})
        public void onTranslateBtnClicked () {
            translateBio();
        }

        public void translateBio () {
            RequestQueue queue = RequestQueueSingleton.getInstance(getContext()).getRequestQueue();

            JSONObject postData = new JSONObject();
            try {
                // Sends the stored bio as "q" and the preferred language code as "target" in the
                // JSON body.
                postData.put("q", user_bio);
                postData.put("target", prefManager.getPreferredTranslationLanguageCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjReq;

            jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", postData,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject translations = null;
                            try {
                                // Reads data.translations[0].translatedText. Any failure in this
                                // chain is swallowed and the bio stays as it was.
                                JSONObject data = response.getJSONObject("data");
                                JSONArray translationArray = data.getJSONArray("translations");
                                Object translatedtextObj = translationArray.get(0);
                                translations = (JSONObject) translatedtextObj;
                                String translatedText = translations.getString("translatedText");
                                personalinformation.setText(translatedText);
                                // The change-language control becomes visible only after a
                                // translation succeeds.
                                changeTranslationLanguage.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Returns when detached, because getString needs a context.
                    if (getContext() == null) {
                        return;
                    }
                    String exceptionString = null;
                    // Maps Volley error types to messages. Error types without a branch leave
                    // exceptionString null.
                    if (error instanceof NetworkError) {
                        exceptionString = getContext().getString(R.string.check_internet_connection);

                    } else if (error instanceof ServerError) {

                        exceptionString = getContext().getString(R.string.server_connection);

                    } else if (error instanceof AuthFailureError) {
                        exceptionString = getContext().getString(R.string.check_internet_connection);

                    } else if (error instanceof ParseError) {
                        exceptionString = getContext().getString(R.string.parsing_error);

                    } else if (error instanceof NoConnectionError) {
                        exceptionString = getContext().getString(R.string.check_internet_connection);

                    } else if (error instanceof TimeoutError) {
                        exceptionString = getContext().getString(R.string.timeout_internet_connection);
                    }
                    displaySnackBarUtil(exceptionString);
                }
            }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };

            jsonObjReq.setRetryPolicy(new
                    DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is off, so each translate tap goes to the service again.
            jsonObjReq.setShouldCache(false);
            RequestQueueSingleton queueSingleton = RequestQueueSingleton.getInstance(getContext());
            queueSingleton.addToRequestQueue(jsonObjReq);

        }

        /**
         * Converts dp to pixels using the display density. For example, 8 dp at density 2.0 gives
         * 16 px.
         */
        private int dpToPx ( int dp){
            Resources r = getResources();
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        }

        /**
         * A single callback type, held by the translateclickListener field.
         */
        public interface TranslateclickListener {
            void sendTraslatedString();
        }

        /**
         * Spreads a fixed spacing evenly across grid columns. The column is computed as position %
         * spanCount, which assumes every item spans exactly one column.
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
                int position = parent.getChildAdapterPosition(view); // item position
                int column = position % spanCount; // item column

                if (includeEdge) {
                    // With edges, the column shares sum to the full spacing. For example, with
                    // spanCount 3 and spacing 30, the left/right insets are 30/10, 20/20 and
                    // 10/30, so each gap between columns is 30. Integer division can make gaps
                    // differ by a pixel.
                    outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                    // Only the first row gets a top inset, and every item gets a bottom inset, so
                    // rows are separated by one spacing.
                    if (position < spanCount) { // top edge
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing; // item bottom
                } else {
                    // Without edges, the outer sides get 0. For example, with spanCount 3 and
                    // spacing 30, the insets are 0/20, 10/10 and 20/0, so inner gaps stay 30. Only
                    // rows after the first get a top inset.
                    outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                    outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                    if (position >= spanCount) {
                        outRect.top = spacing; // item top
                    }
                }
            }
        }

        @OnClick(R.id.uservideolike)
        public void onIntrolikeclicked () {
            // A like is sent only once a URL string has been read from the profile.
            if(user_introductionvideo_ulr!=null){
                getuservideolikes();
            }
        }

        private JSONObject getuserintrolike () {
            // The like payload names the profile owner, the video URL, a "Yes" flag and the
            // viewing user's ID from preferences.
            JSONObject userintrolike = new JSONObject();
            try {
                userintrolike.put("userID", otherProfileUsedId);
                userintrolike.put("user_Introductionvideo_Ulr", user_introductionvideo_ulr);
                userintrolike.put("introductionvideo_like", "Yes");
                userintrolike.put("givenuserID", prefManager.getUserid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return userintrolike;
        }

        public void getuservideolikes () {
            ApiService.getInstance().userIntroductionlikeview(getuserintrolike(), new BasicResponseCallback() {
                @Override
                public void onSuccess(final org.json.JSONObject jsonObject) {
                    // Returns when the fragment is detached, because the toast and label need the
                    // activity.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // success is compared with Boolean true, so a server that returns the text
                        // "true" takes the else branch.
                        if (jsonObject.get("success").equals(true)) {
                            // The count goes up locally instead of being read back from the
                            // server. For example, "5" becomes "6". The server message is toasted
                            // in both branches.
                            int likes = Integer.parseInt(userintrolikes);
                            userintrolikes = "" + Integer.valueOf(likes + 1);
                            videoLikeCount.setText(userintrolikes);
                            Toast.makeText(getActivity(), "" + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), "" + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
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

        private JSONObject getuserintroviews () {
            // The view payload uses the same endpoint as likes and is told apart by the
            // "introductionvideo_view" flag. It also sends the selected language ID.
            JSONObject userintroviews = new JSONObject();
            try {
                userintroviews.put("userID", otherProfileUsedId);
                userintroviews.put("introductionvideo_view", "YES");
                userintroviews.put("user_Introductionvideo_Ulr", user_introductionvideo_ulr);
                userintroviews.put("user_Selected_Languageid", prefManager.getLanguageId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return userintroviews;
        }


        public void getuservideoviews () {
            ApiService.getInstance().userIntroductionlikeview(getuserintroviews(), new BasicResponseCallback() {
                @Override
                public void onSuccess(final org.json.JSONObject jsonObject) {
                    try {
                        // On success the server's view count replaces the local string, which may
                        // include a view counted by this very request.
                        if (jsonObject.get("success").equals(true)) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            userintroviews = object.getString("introductionvideo_Numberofview");
                            videoViewCount.setText(userintroviews);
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

        public void showUserData () {
            RequestQueue queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
            // The user ID is passed through Uri.encode, so reserved characters cannot break the
            // query string.
            String url = "https://profile-api.example/api/cc-user/personalinfoProfile/v4?userID=" + Uri.encode(otherProfileUsedId);
            Log.e("PROFILE_API", url);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // An "error" key triggers logout, but parsing goes on and still
                                // checks success.
                                if (response.has("error")) {
                                    logout();
                                }
                                // getString turns a boolean true into "true", so this string
                                // comparison accepts both a JSON boolean and a string.
                                if (response.getString("success").equals("true")) {
                                    JSONObject userdetailsObj = response.getJSONObject("data");
                                    // Bio, email and video are applied first, then the gallery,
                                    // languages and hobbies. Each step has its own try, so a
                                    // failure in one does not stop the other.
                                    updateOthersPersonalInfo(userdetailsObj);
                                    populateLanguagelist(userdetailsObj);

                                } else {
                                    String msg = response.getString("message");
                                    displaySnackBarUtil(msg);
                                }

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }
                        }


                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) {
                        return;
                    }
                    String exceptionString = null;
                    if (error instanceof NetworkError) {
                        exceptionString = getString(R.string.check_internet_connection);
                    } else if (error instanceof ServerError) {
                        exceptionString = getString(R.string.server_connection);
                    } else if (error instanceof AuthFailureError) {
                        exceptionString = getString(R.string.check_internet_connection);
                    } else if (error instanceof ParseError) {
                        exceptionString = getString(R.string.parsing_error);
                    } else if (error instanceof NoConnectionError) {
                        exceptionString = getString(R.string.check_internet_connection);
                    } else if (error instanceof TimeoutError) {
                        exceptionString = getString(R.string.timeout_internet_connection);
                    }
                    displaySnackBarUtil(exceptionString);

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();

                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                    return headers;
                }

            };
            // The initial timeout is 0 ms, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        }

        private void   updateOthersPersonalInfo(JSONObject personalInfobject){

            try {
                // Returns when detached, because the video and text steps need the activity.
                if (getActivity() == null) {
                    return;
                }
                populateVideoIntroDetails(personalInfobject);
                // getString never returns null, so once populateVideoIntroDetails has read the URL
                // this always fires. If that read failed, the earlier value stays, which is null
                // on the first response.
                if (user_introductionvideo_ulr != null) {
                    getuservideoviews();
                }
                user_bio = personalInfobject.getString("user_Bio");
                user_email = personalInfobject.getString("user_Email");
                // A JSON null bio arrives as "null" and leaves the text and translate button
                // untouched. Any other bio is shown and can be translated.
                if (!user_bio.equals("null") && user_bio != null) {
                    personalinformation.setText(user_bio);
                    translateBtn.setVisibility(View.VISIBLE);

                }
                if (!user_email.equals("null") && user_email != null) {
                    useremail.setText(user_email);
                }

            }catch (JSONException e) {
                e.printStackTrace();
            }
        }

    private void logout() {
    }
}
