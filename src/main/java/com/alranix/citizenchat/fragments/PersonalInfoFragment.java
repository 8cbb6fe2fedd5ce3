/*
 * Shows a user's profile page: work gallery, bio, email, mobile number, work status, languages,
 * hobbies, an inline intro video and a horizontal strip of blogs. onCreateView binds views,
 * registers on the default EventBus and observes two activity-scoped view models. Each profile
 * emission runs showUserPersonalInfo and then showVideoIntroDetails, and each blog-list emission
 * either shows the empty panel or rebuilds the blog strip. Blog events from the bus are passed to
 * BlogsListViewModel, whose LiveData then refreshes the strip. The ExoPlayer instance is created
 * in initializePlayer and released in onPause or onStop depending on API level, with its position
 * saved in fields so it can be rebuilt; isMute and currentVolume are shared by the mute button,
 * the touch handler and setVolume.
 */
package com.alranix.citizenchat.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alranix.citizenchat.activities.AddBlogPostActivity;
import com.alranix.citizenchat.activities.BlogDetailsActivity;
import com.alranix.citizenchat.activities.BlogsListActivity;
import com.alranix.citizenchat.activities.CompanyAboutTabGalleryDetails;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.activities.ProfileVideoIntroductionActivity;
import com.alranix.citizenchat.adapters.BlogListProfileAdapter;
import com.alranix.citizenchat.adapters.HobbiesGridAdapter;
import com.alranix.citizenchat.adapters.ImageSlideAdaptor;
import com.alranix.citizenchat.adapters.LangknwnGridAdapter;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.events.BlogDeletedEvent;
import com.alranix.citizenchat.events.BlogUpdatedEvent;
import com.alranix.citizenchat.events.BlogViewEvent;
import com.alranix.citizenchat.events.NewBlogAddedEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.DisplayingUserData;
import com.alranix.citizenchat.models.UserHobbies;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.BlogsListViewModel;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives work-gallery image clicks and blog card clicks from its adapters, so it passes itself
 * to WorkgalleryAdapter and BlogListProfileAdapter.
 */
public class PersonalInfoFragment extends Fragment implements WorkgalleryAdapter.ImageClickListener, BlogListProfileAdapter.BlogCardClickListener {

    private static final String TAG = "PersonalInfoFragment";
    private SimpleExoPlayer player;
    /**
     * One static meter shared by every instance; initializePlayer hands it to the adaptive track
     * selection factory.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    @BindView(R.id.tv_mobiletxt)
    TextView mobilenumber;
    @BindView(R.id.tv_personaldetails)
    TextView personalinformation;
    @BindView(R.id.tv_personaldetailsemail)
    TextView useremail;

    @BindView(R.id.tv_hoby)
    TextView hobbies;
    @BindView(R.id.tv_langknown)
    TextView languagesknown;
    @BindView(R.id.tv_workavailability)
    TextView workavailability;
    @BindView(R.id.tv_presentworkstatus)
    TextView presentworkstatus;
    @BindView(R.id.imageView17)
    ImageView rightArrow;
    @BindView(R.id.tv_see)
    TextView seeall;
    Boolean currently_working = false, available_towork = false;
    /**
     * Stays empty until a profile with a non-empty intro video URL arrives; onResume builds a
     * player only when this has length, and the fullscreen screen receives it as "video_path".
     */
    String videoPath = "";
    private ArrayList<DisplayingUserData> displayingUserData;

    UserProfileViewModel userProfileViewModel;
    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;
    ArrayList<Workgallery> workgalleryArrayList;
    WorkgalleryAdapter imageAdapter;
    @BindView(R.id.langTxt)
    TextView langTxt;


    @BindView(R.id.recyclerViewhoby)
    RecyclerView listofhobbies;

    @BindView(R.id.recycler_langknow)
    RecyclerView listofLanguagesKnown;
    ArrayList<UserHobbies> user_hobbiesnamelist;
    ArrayList<String> user_LanguageList;
    HobbiesGridAdapter hobbiesGridAdapter;
    LangknwnGridAdapter languagesGridAdapter;
    EventBus bus;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    DailyMoment friendsCard;
    /**
     * Filled by showVideoIntroDetails and read later by videoPlayButtonClicked, which passes the
     * URL and the like and view counts as strings.
     */
    String  user_introductionvideo_ulr, otherProfileUsedId, otherProfileFriendstatus, userintrolikes, userintroviews;

    @BindView(R.id.hobbytxt)
    TextView hobbiesTxt;


    @BindView(R.id.videotimeintro)
    TextView videotimeintro;

    @BindView(R.id.videoplayimg)
    ImageView videoplayimg;

    @BindView(R.id.profile_image)
    CircleImageView videoImag;

    @BindView(R.id.likecount)
    TextView videoLikeCount;
    @BindView(R.id.recycler_view_blogs)
    RecyclerView blogsRecyclerView;

    @BindView(R.id.tv_no_blogs)
    ConstraintLayout addNewPost;

    @BindView(R.id.tv_blogs_see_all)
    TextView blogSeeAllTv;

    @BindView(R.id.see_all_arrow)
    ImageView blogSeeAllArrow;


    BlogsListViewModel blogsListViewModel;
    BlogListProfileAdapter blogListProfileAdapter;
    private PrefManager prefManager;

    @BindView(R.id.viewcount)
    TextView videoViewCount;

    @BindView(R.id.media_video)
    PlayerView playerView;

    @BindView(R.id.video_intro_layout)
    ConstraintLayout videoIntroLayout;

    @BindView(R.id.video_media_layout)
    ConstraintLayout videoMediaLayout;

    @BindView(R.id.newlikesviewconstraint)
    ConstraintLayout newlikesviewconstraint;

    @BindView(R.id.video_media_layout_empty)
    ConstraintLayout video_media_layout_empty;

    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;

    /**
     * Starts true because initializePlayer creates the player with volume 0.
     */
    private boolean isMute = true;
    /**
     * Holds the player's volume as read just before it was muted at creation; setVolume restores
     * this value on unmute, and it stays 0 until a player has been built.
     */
    float currentVolume = 0;

    @BindView(R.id.workgalleryconstraint)
    ConstraintLayout workgalleryconstraint;

    private ArrayList languages = new ArrayList();
    String videoIntroductionLike="", videoIntroductionView="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    /**
     * These three fields carry the playback state across releases: releasePlayer stores them and
     * initializePlayer applies them to a new player, starting at window 0, position 0, playing.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Kept so showUserPersonalInfo can look up the grid RecyclerViews after inflation.
     */
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        user_hobbiesnamelist = new ArrayList<>();
        user_LanguageList = new ArrayList<>();
        workgalleryArrayList = new ArrayList<>();

        // The default bus throws if the same subscriber registers twice, hence the check; the
        // matching unregister is in onDestroy.
        bus = EventBus.getDefault();
        if(!bus.isRegistered(this)){
            bus.register(this);
        }

        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity and outlives this fragment's view.
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        userProfileViewModel.init();
        // Bound to the fragment's lifecycle, so emissions arrive only while it is at least
        // started, and each one redraws both the info section and the video section.
        userProfileViewModel.getUserProfileMutableLiveData().observe(this, new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfile) {
                showUserPersonalInfo(userProfile);
                showVideoIntroDetails(userProfile);

            }
        });

        blogsListViewModel = ViewModelProviders.of(getActivity()).get(BlogsListViewModel.class);
        blogsListViewModel.init();
        // The blog list is limited to the user ID stored in PrefManager, the same ID seeAllBlogs
        // passes on.
        blogsListViewModel.setUserID(prefManager.getUserid());
        blogsListViewModel.getBlogsList().observe(this, new Observer<List<Blog>>() {
            @Override
            public void onChanged(List<Blog> blogsList) {
                // An empty list swaps the strip and its see-all controls for the add-post panel; a
                // non-empty list reverses that and builds a fresh adapter over the new list.
                if(blogsList.size()==0) {
                    addNewPost.setVisibility(View.VISIBLE);
                    blogSeeAllArrow.setVisibility(View.GONE);
                    blogSeeAllTv.setVisibility(View.GONE);
                    blogsRecyclerView.setVisibility(View.GONE);
                } else{
                    addNewPost.setVisibility(View.GONE);
                    blogSeeAllArrow.setVisibility(View.VISIBLE);
                    blogSeeAllTv.setVisibility(View.VISIBLE);
                    blogsRecyclerView.setVisibility(View.VISIBLE);
                    intializeBlogRecyclerView(blogsList);
                }
            }
        });

        // Redraws only the item at the emitted position, which relies on blogListProfileAdapter
        // having been created by an earlier non-empty list emission.
        blogsListViewModel.getUpdateIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                blogListProfileAdapter.notifyItemChanged(integer);
            }
        });
        // Called after both observers are attached, so the first result reaches the UI.
        blogsListViewModel.fetchBlogsList();


        return view;
    }

    /**
     * Builds a new adapter and horizontal layout manager on every call instead of updating the
     * current adapter, so the strip always shows exactly the list it is given.
     */
    public void intializeBlogRecyclerView(List<Blog> blogsList){

        blogListProfileAdapter = new BlogListProfileAdapter(blogsList,getActivity(),this);
        blogsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false);
        blogsRecyclerView.setLayoutManager(layoutManager);
        blogsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        blogsRecyclerView.setAdapter(blogListProfileAdapter);

    }

    /**
     * Both the text and the arrow open the full blog list for the stored user ID.
     */
    @OnClick({R.id.tv_blogs_see_all, R.id.see_all_arrow})
    public void seeAllBlogs(){
        Intent intent =new Intent(getActivity(), BlogsListActivity.class);
        intent.putExtra("userID",prefManager.getUserid());
        startActivity(intent);
    }

    @OnClick(R.id.tv_no_blogs)
    public void addNewBlogClicked(){
        startActivity(new Intent(getActivity(), AddBlogPostActivity.class));
    }

    /**
     * The deletion goes through the view model; the strip then changes only through the LiveData
     * observers in onCreateView.
     */
    @Subscribe
    public void onEvent(BlogDeletedEvent event){
        blogsListViewModel.deleteBlog(event.getBlog());

    }

    /**
     * A new post triggers a full reload: the view model is reset first so the fetch starts over
     * rather than adding to the old data.
     */
    @Subscribe
    public void onEvent(NewBlogAddedEvent event){
        blogsListViewModel.resetData();
        blogsListViewModel.fetchBlogsList();
    }

    /**
     * Edits and view-count changes take the same path: the changed blog is handed to updateBlog.
     */
    @Subscribe
    public void onEvent(BlogUpdatedEvent event){
        blogsListViewModel.updateBlog(event.getBlog());
    }
    @Subscribe
    public void onEvent(BlogViewEvent event){
        blogsListViewModel.updateBlog(event.getBlog());
    }

    /**
     * Anchors the message to the root constraint layout; the new SnackBarUtil replaces any earlier
     * one held in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }


    /**
     * Fills the static profile sections; it runs again on every profile emission, so each step
     * either clears old data or overwrites the view.
     */
    private void showUserPersonalInfo(UserProfile userProfile) {
        // Cleared first so a repeated emission does not append the same photos twice.
        workgalleryArrayList.clear();
        ArrayList<String> user_Galaryphotolist = userProfile.getUser_Galaryphotolist();

        // When the profile has no gallery list, no new adapter is set, and the list, already
        // cleared, has size 0, so the section is hidden below.
        if (user_Galaryphotolist!=null){
            for (int i = 0; i < user_Galaryphotolist.size(); i++) {
                Workgallery workgallery = new Workgallery();
                workgallery.setUser_Galaryphotolist(user_Galaryphotolist.get(i));
                workgalleryArrayList.add(workgallery);

            }

            imageAdapter = new WorkgalleryAdapter(workgalleryArrayList, getContext(),this);

            RecyclerviewWorkGallery.setHasFixedSize(true);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(
                    getActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            RecyclerviewWorkGallery.setLayoutManager(layoutManager);

            RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewWorkGallery.setAdapter(imageAdapter);
        }


        // This step only hides the gallery, its see-all text and its arrow; nothing in this method
        // sets them back to visible.
        if (workgalleryArrayList.size() == 0) {
            workgalleryconstraint.setVisibility(View.GONE);
            seeall.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }

        // A null value or the literal text "null" counts as missing, and the view then keeps
        // whatever text it already had; email and mobile number follow the same rule.
        if (userProfile.getUser_Bio() != null) {
            if (!userProfile.getUser_Bio().equals("null")) {
                personalinformation.setText(userProfile.getUser_Bio());
            }
        }

        if (userProfile.getUser_Email() != null) {
            if (!userProfile.getUser_Email().equals("null")) {
                useremail.setText(userProfile.getUser_Email());
            }
        }

        if (userProfile.getUser_Mobileno() != null) {
            if (!userProfile.getUser_Mobileno().equals("null")) {
                mobilenumber.setText(userProfile.getUser_Mobileno());
            }
        }
        // Only shows the status when working; a later emission with false does not hide it again.
        if (userProfile.isCurrently_working()){
            presentworkstatus.setVisibility(View.VISIBLE);
        }
        // Availability is set both ways, so it always matches the latest profile.
        if (!userProfile.isAvailable_towork()){
            workavailability.setVisibility(View.GONE);
        }else {
            workavailability.setVisibility(View.VISIBLE);
            workavailability.setText(getActivity().getResources().getString(R.string.Available_to_work));
        }

        // Keeps the profile's own list so the language grid below can use it.
        user_LanguageList =userProfile.getUser_Languagesname();
        String knwnlang = "";
        if (userProfile.getUser_Languagesname() != null) {

            // List.toString gives text such as "[English, Hindi]"; removing the first and last
            // characters leaves "English, Hindi", and an empty list "[]" becomes "", which hides
            // the label.
            knwnlang = userProfile.getUser_Languagesname().toString();
            knwnlang = knwnlang.substring(1, knwnlang.length() - 1);

        } else {
            knwnlang = "";
        }

        if (knwnlang.length() != 0) {
            langTxt.setText(knwnlang);
        } else {
            langTxt.setVisibility(View.GONE);//hide if none
        }

        // Hobbies use the same bracket-stripping, and an empty or missing list hides the label.
        String hobby = "";
        if (userProfile.getUser_hobbiesnamelist() != null) {

            hobby = userProfile.getUser_hobbiesnamelist().toString();
            hobby = hobby.substring(1, hobby.length() - 1);

        }
        if (hobby.length() != 0) {
            hobbiesTxt.setText(hobby);
        } else {
            hobbiesTxt.setVisibility(View.GONE); //hide if none
        }


        // The language grid uses two columns over the profile's list and finds its RecyclerView
        // through the stored root view.
        languagesGridAdapter = new LangknwnGridAdapter(user_LanguageList, getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_langknow);
        LangknwnGridAdapter adapter = new LangknwnGridAdapter(languages, getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(languagesGridAdapter);

        // The hobby grid has three columns; its adapter receives user_hobbiesnamelist, the list
        // created in onCreateView, while the hobby names from the profile go only to the text
        // label above.
        hobbiesGridAdapter = new HobbiesGridAdapter(user_hobbiesnamelist, getContext());
        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recyclerViewhoby);

        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView1.setAdapter(hobbiesGridAdapter);






    }

    /**
     * A non-empty URL shows the player area, counts and duration and starts the player; a null or
     * empty URL hides the player and counts and shows the empty placeholder.
     */
    private void showVideoIntroDetails(UserProfile userProfile){
        user_introductionvideo_ulr = userProfile.getUser_Introductionvideo_Ulr();

        //loading exoplayer
        if (user_introductionvideo_ulr != null && user_introductionvideo_ulr.length() > 0) {
            videoIntroLayout.setVisibility(View.VISIBLE);
            videoMediaLayout.setVisibility(View.VISIBLE);

            otherProfileUsedId = userProfile.getUserID();
            otherProfileFriendstatus = userProfile.getFriend_status();

            // Saved as strings because videoPlayButtonClicked passes them on as intent extras.
            userintrolikes = String.valueOf(userProfile.getIntroductionvideo_Nolike());
            userintroviews = String.valueOf(userProfile.getIntroductionvideo_Numberofview());

            videoLikeCount.setText(String.valueOf(userProfile.getIntroductionvideo_Nolike()));
            videoViewCount.setText(String.valueOf(userProfile.getIntroductionvideo_Numberofview()));
            videotimeintro.setText(String.valueOf(userProfile.getIntroductionvideo_duriation()));
            videoPath = user_introductionvideo_ulr;
            // If a player already exists it is reused and only given a new media source from
            // videoPath.
            initializePlayer();
            newlikesviewconstraint.setVisibility(View.VISIBLE);

        }else {
            videoMediaLayout.setVisibility(View.GONE);
            newlikesviewconstraint.setVisibility(View.GONE);

            videoIntroLayout.setVisibility(View.VISIBLE);
            video_media_layout_empty.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Flips the mute state, applies it to the player and shows the icon for the new state, with
     * the volume-off icon when muted.
     */
    @OnClick(R.id.mute_btn)
    public void muteBtnClicked(){
        isMute = !isMute;
        setVolume();
        if(isMute){
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_off_black_24dp));
        }else {
            muteBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_volume_up_black_24dp));
        }

    }

    /**
     * Opens the fullscreen player on the current videoPath with a fixed title, isDownloaded set to
     * false; the inline player keeps its state.
     */
    @OnClick(R.id.fullscreen_btn)
    public void fullScreenBtnClicked(){
        Intent intent = new Intent(getActivity(), FullpageVideoPlayer.class);
        intent.putExtra("video_path",videoPath );
        intent.putExtra("isDownloaded",false );
        intent.putExtra("title","CC Momemnt" );
        startActivity(intent);

    }

    /**
     * Does nothing without a player; muting sets volume 0 and unmuting restores currentVolume, the
     * level the player had when it was built.
     */
    public void setVolume(){
        if(player!=null){
            if(isMute){
                this. player.setVolume(0);
            }else {
                this. player.setVolume(currentVolume);
            }
        }
    }

    /**
     * From API 24 on the fragment can stay visible while paused, for example in multi-window mode,
     * so the player is released in onStop there and in onPause on older versions.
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

        // Rebuilds the player when the API is 23 or lower, where onPause released it, or when no
        // player exists, but only after a video path is known; on API 28, after onStop has set
        // player to null, resuming builds a new one.
        if ((Util.SDK_INT <= 23 || player == null) && videoPath.length()>0) {
            initializePlayer();
        }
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
     * Unregistered here, matching the registration in onCreateView, so events reach this fragment
     * until it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Creates the player only once per release cycle, wiring it to the view with buffering shown
     * and controls not shown automatically; every call then prepares a new media source from
     * videoPath.
     */
    private void initializePlayer() {
        if (player == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            player = ExoPlayerFactory.newSimpleInstance(getActivity(),new DefaultRenderersFactory(getActivity()), new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
            playerView.setPlayer(player);
            playerView.setShowBuffering(true);
            playerView.setControllerAutoShow(false);

            player.setPlayWhenReady(playWhenReady);
            // Restores the window and position saved by releasePlayer; on the first creation both
            // are 0.
            player.seekTo(currentWindow, playbackPosition);
            // The default volume is read before muting so that setVolume can restore it later.
            currentVolume = player.getVolume();
            player.setVolume(0);

            // Only finger-up events are consumed: when muted, a tap unmutes; when unmuted, a tap
            // mutes again and opens fullscreen. So the first tap turns sound on and the second
            // opens the fullscreen screen.
            playerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        if(isMute){
                            isMute=!isMute;
                            setVolume();
                        }else {
                            isMute=!isMute;
                            setVolume();
                            //go fullscreen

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
        // In ExoPlayer 2 the two flags are resetPosition true and resetState false: playback
        // starts from the source's default position, and the player's other state is kept.
        player.prepare(mediaSource, true, false);
    }
    /**
     * Saves position, window and play-when-ready before releasing, then sets player to null so the
     * null checks in onResume, setVolume and initializePlayer see that it is gone.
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
     * Streams the URI through the default data source stack with a "CitizenChat" user agent and
     * extractor-based parsing, which suits a single progressive file.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(getActivity(),
                        Util.getUserAgent(getActivity(), "CitizenChat"));
        DefaultExtractorsFactory extractorsFactory=new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        return new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    /**
     * Sets sticky immersive mode on the player view, hiding the status and navigation bars while
     * keeping the layout stable.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Copies each gallery item's photo string into a plain string list under "gallarylist", in the
     * same order as the gallery strip.
     */
    @OnClick(R.id.tv_see)
    public void seeAllClicked() {
        Intent intent = new Intent(getActivity(), CompanyAboutTabGalleryDetails.class);

        Bundle bundle = new Bundle();
        ArrayList<String> picdata = new ArrayList<>();
        for(Workgallery item : workgalleryArrayList){
            picdata.add(item.getUser_Galaryphotolist());
        }
        bundle.putStringArrayList("gallarylist", picdata);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick({R.id.videoplayimg, R.id.profile_image})
    @Optional
    public void videoPlayButtonClicked() {
        if (user_introductionvideo_ulr == null || user_introductionvideo_ulr.equals("null")) {
            displaySnackBarUtil(getString(R.string.empty_videintroduction));
        } else {
            if (user_introductionvideo_ulr.equals("")) {
                displaySnackBarUtil(getString(R.string.empty_videintroduction));
            } else {
                Intent intent = new Intent(getContext(), ProfileVideoIntroductionActivity.class);
                intent.putExtra("user_introductionvideo_ulr", user_introductionvideo_ulr);
                intent.putExtra("user_introductionvideo_videolike", userintrolikes);
                intent.putExtra("user_introductionvideo_views", userintroviews);
                startActivity(intent);

            }
        }

    }

    /**
     * The view count is raised in the view model before the detail screen opens, and the blog is
     * sent as Gson JSON under "obj".
     */
    @Override
    public void onBlogItemClick(int position, Blog blog) {
        blogsListViewModel.increaseViews(position);
        Intent intent = new Intent(getActivity(),BlogDetailsActivity.class);
        intent.putExtra("obj",new Gson().toJson(blog,Blog.class) );
        startActivity(intent);
    }

    /**
     * Spaces the items of a grid evenly. With spanCount 3, spacing 30 and edges included, the
     * columns get left/right offsets of 30/10, 20/20 and 10/30, so every gap and both outer edges
     * come to 30.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private boolean includeEdge;
        private int spacing;
        private int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            // The column is found from the adapter position, which assumes every item spans
            // exactly one column.
            int column = position % spanCount;

            // Edge mode adds top spacing to the first row and bottom spacing to every row. Without
            // edges, the same example gives 0/20, 10/10 and 20/0, so the outer edges get 0 and
            // only rows after the first get top spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Converts density-independent pixels with the current display metrics and rounds the result;
     * at density 2.0, 8dp becomes 16px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Only the position is used; the slider reads its images from workgalleryArrayList.
     */
    @Override
    public void workGalleryImageClicked(int position, String imageurl) {
        openSlider(position);
    }

    @Override
    public void onWorkGalleryItemLongClicked(int position) {

    }

    /**
     * Opens a full-screen, cancelable, untitled dialog holding a ViewPager over the same gallery
     * list, starts on the clicked page, and closes it with its close button or the back key.
     */
    private void openSlider(int position) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.image_slider_dialog);
        ImageButton btnClose = (ImageButton) nagDialog
                .findViewById(R.id.close_btn);

        ImageSlideAdaptor sliderimageAdaptor = new ImageSlideAdaptor(getActivity(), workgalleryArrayList);
        final ViewPager scrim = (ViewPager) nagDialog
                .findViewById(R.id.viewPager);
        scrim.setAdapter(sliderimageAdaptor);
        scrim.setCurrentItem(position);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });

        nagDialog.show();


    }
}
