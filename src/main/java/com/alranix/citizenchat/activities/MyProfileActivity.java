/*
 * Shows the signed-in user's own profile: a collapsing header with photo, name, counters and cover
 * theme above a tab pager of profile sections. onCreate applies the saved language and night mode,
 * binds the views, builds the pager, then observes UserProfileViewModel. Each UserProfile it emits
 * closes the loader and goes to showUserData, which fills the header and may swap the third tab
 * when the stored premium flag changes. PrefManager's profile-edit flag is the shared refresh
 * signal: it is cleared on load, and when it is true onResume asks the view model to fetch again.
 * Launched with isFromThemes, the screen previews a theme image and offers a button that sends
 * that theme to the backend.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.RelationshipEmojisDialog;
import com.alranix.citizenchat.alerts.ShareProfileDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.fragments.MobileProfileMyPostsFragment;
import com.alranix.citizenchat.fragments.PersonalInfoFragment;
import com.alranix.citizenchat.fragments.PremiumUserJobsServicesFragment;
import com.alranix.citizenchat.fragments.ResumeProfileFragment;
import com.alranix.citizenchat.fragments.VideoIntroductionFragment;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.RelationEmoji;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements the emoji and citizen-of-month listener interfaces so it can pass itself to
 * RelationshipEmojisDialog and CitizenOfMonthAlert.
 */
public class MyProfileActivity extends AppCompatActivity implements RelationshipEmojisDialog.RelatioshipEmojiselectListner, CitizenOfMonthAlert.CitizenMonthclickListener {

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.description)
    FrameLayout mFrameDescription;
    @BindView(R.id.imgv_profilepic)
    CircleImageView profileImg;
    @BindView(R.id.profile_background)
    ImageView profileBackground;
    /**
     * Created in setupViewPager during onCreate. The LiveData observer only delivers once the
     * activity is started, so the adapter exists before showUserData can swap tabs through it.
     */
    Pager adapter;
    @BindView(R.id.tv_name)
    TextView userProfilename;
    @BindView(R.id.tv_name_title)
    TextView userProfilenameTitle;
    @BindView(R.id.tv_Profession_and_city)
    TextView userProfessionAndCity;
    @BindView(R.id.viewpager_profile)
    ViewPager viewPager;
    @BindView(R.id.tab_profile)
    TabLayout tabLayout;
    @BindView(R.id.tv_likecount)
    TextView likesCount;
    @BindView(R.id.tv_profilevisitcount)
    TextView profileVisitCount;
    @BindView(R.id.tv_connectiosnum)
    TextView connectionNumber;
    @BindView(R.id.tv_connectios)
    TextView connectionlist;
    @BindView(R.id.emoji_img)
    ImageView relationemoji;
    String relationshipstatus;
    /**
     * Raw relationship status from the profile; "YES" shows the status icon and "NO" hides it.
     */
    String Relationshipstatus;
    String statusicon;
    /**
     * Stays null until a profile carries a mood URL, and keeps the previous URL when a later
     * profile lacks one.
     */
    String relationstatusurl;
    @BindView(R.id.img_comBadge)
    ImageView img_comBadge;
    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;
    private PrefManager prefManager;
    @BindView(R.id.notusedImg)
    ImageView notusedImg;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.apply_theme_btn)
    TextView applyThemeBtn;
    @BindView(R.id.editImage)
    ImageView editImage;
    @BindView(R.id.imageButtonshare)
    ImageButton imageButtonshare;
    private UserProfileViewModel userProfileViewModel;
    private FragmentManager fragmentManager;
    private View view;
    boolean isDataLoaded = false;
    CustomLoader customLoader;
    /**
     * Snapshot of the stored premium flag taken in onCreate. It picks the third tab in
     * setupViewPager and gates the header image resizing, and showUserData compares it with the
     * flag refreshed from the server.
     */
    boolean isPremiumUser = false;
    /**
     * Both come from the launching intent; themeUrl is the candidate cover image to preview and
     * apply.
     */
    boolean isFromThemes = false;
    public Typeface tf;
    String themeUrl = "";
    /**
     * Null until the first profile arrives; sharing and the switch back to the video tab read it.
     */
    UserProfile userProfileData = null;
    /**
     * Last emoji picked in this session, passed back to the dialog so it can show the current
     * choice.
     */
    RelationEmoji selectedEmoji = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the inflated layout and its strings use the chosen locale.
        applyLanguage();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Any stored value other than "on" gives day mode; it is set before inflation so the
        // layout picks matching resources.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        isPremiumUser = prefManager.isPremiumProfile();

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // -1 marks "not yet measured"; the total scroll range is read once, on the first
            // offset callback, and then reused.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets run from 0 down to minus the range. With a range of 600 px, -600 counts
                // as collapsed, 0 as expanded, and -300 takes the last branch, which only toggles
                // the title and description and leaves tab colors and image sizes as they were.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    Log.e("scroll range","" + scrollRange);
                }


                // getDimension resolves each size to pixels; they are reread on every offset
                // callback.
                float premiumImageExpandedHeight = getApplication().getResources().getDimension(R.dimen.premiumImageExpandedHeight);
                float premiumImageCollapsedExpandedHeight = getApplication().getResources().getDimension(R.dimen.premiumImageCollapsedExpandedHeight);
                float premiumImageExpandedWidth = getApplication().getResources().getDimension(R.dimen.premiumImageExpandedWidth);
                float premiumImageCollapsedExpandedWidth = getApplication().getResources().getDimension(R.dimen.premiumImageCollapsedExpandedWidth);

                float premiumNotUsedImageExpandedHeight = getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedExpandedHeight);
                float premiumNotUsedImageCollapsedExpandedHeight = getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedCollapsedExpandedHeight);
                float premiumNotUsedImageExpandedWidth = getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedExpandedWidth);
                float premiumNotUsedImageCollapsedExpandedWidth = getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedCollapsedExpandedWidth);

                // Fully collapsed: show the title bar name and shrink the premium images
                if (Math.abs(verticalOffset) >= scrollRange) {
                    userProfilenameTitle.setVisibility(View.VISIBLE);
                    mFrameDescription.setVisibility(View.INVISIBLE);
                    // Tab colors are switched only in day mode; in dark mode the theme's tab
                    // colors stay as they are.
                    if (prefManager.getDarkModeStatus().equals("off")) {
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.tab_background));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
                        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGrey), getResources().getColor(R.color.colorWhite));
                    }

                    // Only the premium layout resizes its images, by writing straight into their
                    // layout params.
                    if (isPremiumUser) {
                        premiumProfileImageView.getLayoutParams().height = (int) premiumImageCollapsedExpandedHeight;
                        premiumProfileImageView.getLayoutParams().width = (int) premiumImageCollapsedExpandedWidth;
                        notusedImg.getLayoutParams().height = (int) premiumNotUsedImageCollapsedExpandedHeight;
                        notusedImg.getLayoutParams().width = (int) premiumNotUsedImageCollapsedExpandedWidth;
                    }

                // Fully expanded: show the description and restore the premium images
                } else if (verticalOffset == 0) {
                    userProfilenameTitle.setVisibility(View.GONE);
                    mFrameDescription.setVisibility(View.VISIBLE);
                    if (prefManager.getDarkModeStatus().equals("off")) {
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.page_background));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlack));
                        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGrey), getResources().getColor(R.color.colorBlack));
                    }

                    if (isPremiumUser) {
                        premiumProfileImageView.getLayoutParams().height = (int) premiumImageExpandedHeight;
                        premiumProfileImageView.getLayoutParams().width = (int) premiumImageExpandedWidth;
                        notusedImg.getLayoutParams().height = (int) premiumNotUsedImageExpandedHeight;
                        notusedImg.getLayoutParams().width = (int) premiumNotUsedImageExpandedWidth;
                    }

                } else {
                    userProfilenameTitle.setVisibility(View.VISIBLE);
                    mFrameDescription.setVisibility(View.INVISIBLE);
                }
            }
        });

        // getString returns null when the extras lack "themeUrl", so themeUrl can become null
        // here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromThemes = extras.getBoolean("isFromThemes", false);
            themeUrl = extras.getString("themeUrl");
        }

        // Preview mode hides edit and share, shows the apply button and loads the candidate theme.
        // showUserData later skips the stored cover when isFromThemes is set, so the preview is
        // not overwritten.
        if (isFromThemes) {
            applyThemeBtn.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.GONE);
            imageButtonshare.setVisibility(View.GONE);
            profileBackground.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(themeUrl).centerCrop().into(profileBackground);
        } else {
            applyThemeBtn.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            imageButtonshare.setVisibility(View.VISIBLE);
        }

        // The loader stays up until the first profile reaches the observer below.
        customLoader = new CustomLoader(this, getResources().getString(R.string.profiledata));
        customLoader.show();
        // The view model is scoped to this activity, so it outlives configuration changes such as
        // rotation.
        userProfileViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        userProfileViewModel.init();
        userProfileViewModel.getUserProfileMutableLiveData().observe(this, new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfileData) {
                // Kept in a field so sharing and the tab swap can use the latest profile.
                MyProfileActivity.this.userProfileData = userProfileData;
                customLoader.dismiss();
                // Clearing the flag after each load stops onResume from refetching data that was
                // just received.
                prefManager.setProfileEditStatus(false);
                showUserData(userProfileData);
            }
        });
        fragmentManager = getSupportFragmentManager();
        // Also cleared at creation so a true flag left from earlier does not trigger a refetch in
        // the onResume that follows.
        prefManager.setProfileEditStatus(false);
        tabCustomization();

    }
    /**
     * Each message gets a new SnackBarUtil anchored on the coordinator layout; the field keeps
     * only the latest one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, coordinatorlayout, message);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set elsewhere, for example after a theme is applied; the refetched profile
        // arrives through the same observer set up in onCreate.
        if (prefManager.getProfileEditStatus() == true) {
            userProfileViewModel.fetchUserInfo();
        }

    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * this activity's resources configuration, so later getString calls resolve in that language.
     */
    public void applyLanguage() {
        String languageToLoad = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }


    @OnClick({R.id.tv_likecount, R.id.button_likes})
    @Optional
    public void displayLikes() {
        Intent intent = new Intent(this, ProfileVisitorsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_profilevisitcount)
    public void displayVisitors() {
        Intent intent = new Intent(this, ProfileVisitorsActivity.class);
        startActivity(intent);
    }

    /**
     * Delegates to the default back behaviour, so the user returns to whatever screen launched
     * this one.
     */
    @OnClick(R.id.imagebutton_home)
    public void gotoHomepage() {
        super.onBackPressed();
    }


    @OnClick(R.id.imagebutton_editprofile)
    public void editProfile() {
        Intent intent = new Intent(this, MobileProfileEditActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imageButtonshare)
    public void onshareprofiledataclicked() {
        onShareClicked();
    }

    /**
     * Sharing needs a loaded profile; before the first emission the user only gets a snack bar
     * asking them to wait.
     */
    private void onShareClicked() {
        if(userProfileData != null) {
            ShareProfileDialog dialog = new ShareProfileDialog(this, userProfileData, isPremiumUser);
            dialog.show();
            dialog.setCancelable(false);
            // The transparent window background lets the dialog's own layout shape show instead of
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }else{
            displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
        }
    }


    @OnClick(R.id.apply_theme_btn)
    public void applyThemeClicked() {
        // Not cancelable, so the user cannot dismiss it while the theme request is in flight.
        CustomLoader loader = new CustomLoader(this, getString(R.string.applying_theme));
        loader.show();
        loader.setCancelable(false);

        // The query string is built by concatenation; only the theme URL is encoded, since its own
        // ':' and '/' characters would otherwise break the query.
        String url = "https://backend.example/api/cc-user/updateThemeUrl?userID=" + prefManager.getUserid() + "&coverPageThemeUrl=" + Uri.encode(themeUrl)
                + "&typeof_user=" + prefManager.getUserType();
        ApiService.getInstance().updateThemeUrl(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jso) {
                loader.dismiss();
                prefManager.setProfileEditStatus(true);
                prefManager.setProfileThemeUrl(themeUrl);
                displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                applyThemeBtn.setVisibility(View.GONE);
                editImage.setVisibility(View.VISIBLE);
                imageButtonshare.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Exception e) {
                loader.dismiss();
            }
        });
    }


    /**
     * Fills the header from one profile. The literal string "null" is treated like a missing value
     * for every text field checked here.
     */
    public void showUserData(UserProfile userProfileData) {
        isDataLoaded = true;

        if (userProfileData.getUser_Name() != null && !userProfileData.getUser_Name().equals("null")) {
            userProfilename.setText(userProfileData.getUser_Name());
            userProfilenameTitle.setText(userProfileData.getUser_Name());
        }
        String occupationName = "", cityName = "";
        if (userProfileData.getUser_occupationname() != null && !userProfileData.getUser_occupationname().equals("null"))
            occupationName = userProfileData.getUser_occupationname();

        if (userProfileData.getCityname() != null && !userProfileData.getCityname().equals("null"))
            cityName = userProfileData.getCityname();
        if (userProfileData.getMoodStatusUrl() != null && !userProfileData.getMoodStatusUrl().equals("null")) {
            relationstatusurl = (userProfileData.getMoodStatusUrl());
        }
        GlideApp.with(getApplicationContext()).load(relationstatusurl).placeholder(R.drawable.happy).into(relationemoji);
        // Missing parts become empty strings, so an occupation of "Engineer" with no city shows
        // "Engineer/".
        userProfessionAndCity.setText(occupationName + "/" + cityName);
        connectionNumber.setText(String.valueOf(userProfileData.getFriendscount()));
        likesCount.setText(String.valueOf(userProfileData.getUserprofile_like()));
        profileVisitCount.setText(String.valueOf(userProfileData.getUserprofile_view()));
        // The photo URL is saved to preferences and read back below and by the full-screen viewer.
        prefManager.setUser_profile_pic(userProfileData.getUser_profilephoto_Url());

        // Premium User icon shown
        if (AccountType.get(userProfileData.getAccountType()) == AccountType.PREMIUM) {
            premiumProfileImageView.setVisibility(View.VISIBLE);
            prefManager.setIsPremiumProfile(true);
        }else{
            prefManager.setIsPremiumProfile(false);
        }

        // Example: started as non-premium (tabs Posts, Info, Resume) and now premium, the page at
        // index 2 is dropped and Jobs appended; a premium start that is now non-premium swaps Jobs
        // for the video introduction.
        if(!isPremiumUser && prefManager.isPremiumProfile()){
            addPremiumUserTabs();
        }else if(isPremiumUser && !prefManager.isPremiumProfile()){
            removePremiumUserTabs();
        }

        // A URL ending in "gif" is loaded with asGif so the animation plays instead of a still
        // frame.
        if(prefManager.getUser_profile_pic().endsWith("gif")){
            GlideApp.with(getApplicationContext()).asGif()
                    .load(prefManager.getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar).into(profileImg);
        }else {
            GlideApp.with(getApplicationContext()).load(prefManager.getUser_profile_pic())
                    .fitCenter()
                    .placeholder(R.drawable.avatar).into(profileImg);
        }
        // The stored cover theme is shown only outside preview mode and only when the URL is
        // non-empty; it is also cached in preferences.
        if (!isFromThemes && userProfileData.getCoverPageThemeUrl() != null && userProfileData.getCoverPageThemeUrl().length() > 0) {
            profileBackground.setVisibility(View.VISIBLE);
            prefManager.setProfileThemeUrl(userProfileData.getCoverPageThemeUrl());
            GlideApp.with(this).load(userProfileData.getCoverPageThemeUrl()).centerCrop().into(profileBackground);
        }

        // Values other than "YES" and "NO" leave the icon's visibility unchanged.
        if (userProfileData.getRelationshipStatus() != null && !(userProfileData.getRelationshipStatus().equals("null"))) {
            Relationshipstatus = userProfileData.getRelationshipStatus();

            if (Relationshipstatus == null) {
                relationstatusicon.setVisibility(View.GONE);
            } else if (Relationshipstatus.equals("NO")) {
                relationstatusicon.setVisibility(View.GONE);
            } else if (Relationshipstatus.equals("YES")) {
                relationstatusicon.setVisibility(View.VISIBLE);
            }

        }
        // The badge is only ever made visible here, never hidden again by a later profile.
        if (userProfileData.isBestStoryStatus()) {
            img_comBadge.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Both swap methods assume the third page, index 2, is the premium-dependent slot; removal
     * followed by append keeps it last.
     */
    private void addPremiumUserTabs(){
        adapter.removeTabPage(2);
        adapter.addTabPage(new PremiumUserJobsServicesFragment(), getString(R.string.jobs));
    }

    private void removePremiumUserTabs(){
        adapter.removeTabPage(2);
        adapter.addTabPage(VideoIntroductionFragment.newInstance(userProfileData.getUser_Introductionvideo_Ulr()), getString(R.string.video_intro_short));
    }

    @OnClick(R.id.button_tvconnections)
    protected void connectionsClicked() {
        Intent connectionsIntent = new Intent(this, ConnectionActivity.class);
        startActivity(connectionsIntent);
    }


    private void tabCustomization() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

    }
    /**
     * Runs after the next layout pass. measure(0, 0) passes unspecified specs, giving the tabs'
     * natural width; if the screen is wider, the tabs switch to fixed mode and stretch to the
     * constraints.
     */
    public void setScrollableTabLayoutBasedOnLength(){
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;

                tabLayout.measure(0, 0);

                if(width > tabLayout.getMeasuredWidth()){
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    tabLayout.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Builds the three pages in order: posts, personal info, then jobs or resume depending on the
     * premium snapshot.
     */
    public void setupViewPager(ViewPager viewPager) {
        adapter = new Pager(getSupportFragmentManager());
        adapter.addFragment(new MobileProfileMyPostsFragment(), getString(R.string.my_posts));
        adapter.addFragment(new PersonalInfoFragment(), getString(R.string.personal_info));
        if(isPremiumUser){
            adapter.addFragment(new PremiumUserJobsServicesFragment(), getString(R.string.jobs));
        }else {
            adapter.addFragment(new ResumeProfileFragment(), getString(R.string.resume));
        }
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive, so switching tabs does not recreate their
        // fragments.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Holds pages and titles in two parallel lists kept the same length by every add and remove.
     */
    public class Pager extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        //ViewPager Constructor
        public Pager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        // add the fragment and its title to the list
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        //This method returns the title of the tab according to the position.
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes it possible to reload the PagerAdapter
            return POSITION_NONE;
        }

        /**
         * A position at or beyond the page count is ignored, so nothing is removed and no refresh
         * happens.
         */
        public void removeTabPage(int position){
            if(!mFragmentList.isEmpty() && position < mFragmentList.size()) {
                mFragmentList.remove(position);
                mFragmentTitleList.remove(position);
                notifyDataSetChanged();
            }
        }

        /**
         * notifyDataSetChanged together with POSITION_NONE makes the pager rebuild its pages with
         * the new list.
         */
        public void addTabPage(Fragment fragment, String title){
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            notifyDataSetChanged();
        }

    }

    @OnClick(R.id.emoji_img)
    public void emojiclicked() {
        // Passes the URL of the emoji chosen earlier, or null when none has been picked this
        // session.
        RelationshipEmojisDialog dialog = new RelationshipEmojisDialog(this, this, selectedEmoji != null ? selectedEmoji.getEmojiUrl() : null);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onEmojiClicked(RelationEmoji emoji) {
        // Stored so the next opening of the dialog receives it; the header icon shows it
        // immediately.
        selectedEmoji = emoji;
        GlideApp.with(getApplicationContext()).load(emoji.getEmojiUrl()).placeholder(R.drawable.avatar).into(relationemoji);
    }


    @OnClick(R.id.imgv_profilepic)
    public void profileImageclicked() {
        loadPhoto(prefManager.getUser_profile_pic());
    }


    /**
     * Opens a full-screen, no-title dialog with a zoomable TouchImageView. Both the close button
     * and the back key dismiss it.
     */
    private void loadPhoto(String url) {
        final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton closeImage = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView imageView = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(getApplicationContext()).load(url).placeholder(getResources().getDrawable(R.drawable.avatar)).into(imageView);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                nagDialog.dismiss();

            }
        });

        nagDialog.show();
    }


    @OnClick(R.id.img_comBadge)
    public void onCitizenMonthClicked() {
        // This activity is passed in as the alert's click listener.
        CitizenOfMonthAlert alert = new CitizenOfMonthAlert(this, this);
        alert.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
