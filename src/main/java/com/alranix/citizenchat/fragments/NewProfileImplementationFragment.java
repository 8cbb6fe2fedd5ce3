/*
 * Builds the signed-in user's profile screen. onCreateView binds the views, applies the saved
 * language and night mode, wires a collapsing app bar listener and reads theme-preview extras from
 * the host activity's intent. It then shows a loader, subscribes to the shared
 * UserProfileViewModel and builds the three-page tab pager. Each profile the view model emits
 * dismisses the loader and goes to showUserData, which fills the header, stores the picture URL
 * and premium flag in PrefManager, and swaps the third tab when that flag differs from the one
 * cached at creation. PrefManager's profile-edit flag is cleared on every load; when set, for
 * example after a theme is applied, onResume refetches the profile.
 */
package com.alranix.citizenchat.fragments;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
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
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.GiftsCornerActivity;
import com.alranix.citizenchat.activities.NewSettingsActivity;
import com.alranix.citizenchat.activities.ProfileEditOptionsActivity;
import com.alranix.citizenchat.activities.ProfileShareActivity;
import com.alranix.citizenchat.activities.ProfileVisitorsActivity;
import com.alranix.citizenchat.alerts.RelationshipEmojisDialog;
import com.alranix.citizenchat.app.GlideApp;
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
import org.webrtc.ContextUtils;

/**
 * Also receives the emoji picked in RelationshipEmojisDialog through onEmojiClicked.
 */
public class NewProfileImplementationFragment extends Fragment implements RelationshipEmojisDialog.RelatioshipEmojiselectListner {
    @BindView(R.id.tab_profile)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_profile)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.description)
    FrameLayout mFrameDescription;
    @BindView(R.id.tv_name)
    TextView userProfilename;
    @BindView(R.id.tv_Profession_and_city)
    TextView userProfessionAndCity;
    @BindView(R.id.tv_connectiosnum)
    TextView connectionNumber;
    @BindView(R.id.tv_likecount)
    TextView likesCount;
    @BindView(R.id.tv_name_title)
    TextView userProfilenameTitle;
    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;
    @BindView(R.id.emoji_img)
    ImageView relationemoji;
    @BindView(R.id.tv_connectios)
    TextView connectionlist;
    @BindView(R.id.tv_profilevisitcount)
    TextView profileVisitCount;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    /**
     * Resized together with premiumProfileImageView as the app bar collapses and expands, but only
     * for premium users.
     */
    @BindView(R.id.notusedImg)
    ImageView notusedImg;
    @BindView(R.id.profile_background)
    ImageView profileBackground;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.apply_theme_btn)
    TextView applyThemeBtn;
    @BindView(R.id.editImage)
    ImageView editImage;
    @BindView(R.id.imageButtonshare)
    ImageButton imageButtonshare;
    @BindView(R.id.imgv_profilepic)
    CircleImageView profileImg;

    /**
     * Last relationship status read from the profile; only "YES" and "NO" change the icon's
     * visibility.
     */
    String Relationshipstatus;
    public Typeface tf;
    private View view;
    /**
     * Created in setupViewPager before onCreateView returns; addPremiumUserTabs and
     * removePremiumUserTabs dereference it.
     */
    Pager adapter;
    private FragmentManager fragmentManager;
    private UserProfileViewModel userProfileViewModel;
    private PrefManager prefManager;

    String statusicon;
    SnackBarUtil snackBarUtil;
    /**
     * relationstatusurl keeps the previous mood URL when a newer profile carries none, so the
     * emoji image is not reset to the placeholder.
     */
    String relationshipstatus, relationstatusurl;
    CustomLoader customLoader;
    /**
     * Set to true once showUserData has run for a profile.
     */
    boolean isDataLoaded = false;
    /**
     * Premium flag as cached in PrefManager when the view was created. It picks the initial third
     * tab, enables header image resizing and fills the share extra, and showUserData compares it
     * with the freshly stored flag.
     */
    boolean isPremiumUser = false;
    /**
     * True when the host activity was launched with isFromThemes to preview a theme. The apply
     * button then replaces edit and share, and the saved cover is not loaded over the preview.
     */
    boolean isFromThemes = false;
    /**
     * Preview image URL from the intent extras; Bundle.getString gives null if the extras lack
     * themeUrl.
     */
    String themeUrl = "";
    /**
     * Latest profile from the view model; it stays null until the first emission, which is why
     * sharing waits on it.
     */
    UserProfile userProfileData = null;
    /**
     * Emoji chosen in the dialog while this fragment lives; it is handed back to the dialog as the
     * current choice.
     */
    RelationEmoji selectedEmoji = null;

    public NewProfileImplementationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_new_profile_implementation, container, false);
        // The pager's pages live in this fragment's child manager, so they go with this fragment.
        fragmentManager = getChildFragmentManager();
        // Must run before any bound field is used below; it also wires the @OnClick methods to
        // their views.
        ButterKnife.bind(this, view);

        // applyLanguage reads prefManager, so the instance has to be fetched first.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode follows the stored string; any value other than "on" gives day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        isPremiumUser = prefManager.isPremiumProfile();

        // Switches the header between fully collapsed, fully expanded and in-between states as the
        // app bar scrolls.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Read on the first callback, once layout has given the bar its real range; -1 means
            // not read yet.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    Log.e("scroll range", "" + scrollRange);
                }

                float premiumImageExpandedHeight = getActivity().getResources().getDimension(R.dimen.premiumImageExpandedHeight);
                float premiumImageCollapsedExpandedHeight = getActivity().getResources().getDimension(R.dimen.premiumImageCollapsedExpandedHeight);
                float premiumImageExpandedWidth = getActivity().getResources().getDimension(R.dimen.premiumImageExpandedWidth);
                float premiumImageCollapsedExpandedWidth = getActivity().getResources().getDimension(R.dimen.premiumImageCollapsedExpandedWidth);

                float premiumImageNotUsedExpandedHeight = getActivity().getResources().getDimension(R.dimen.premiumImageNotUsedExpandedHeight);
                float premiumImageNotUsedCollapsedExpandedHeight = getActivity().getResources().getDimension(R.dimen.premiumImageNotUsedCollapsedExpandedHeight);
                float premiumImageNotUsedExpandedWidth = getActivity().getResources().getDimension(R.dimen.premiumImageNotUsedExpandedWidth);
                float premiumImageNotUsedCollapsedExpandedWidth = getActivity().getResources().getDimension(R.dimen.premiumImageNotUsedCollapsedExpandedWidth);


                // verticalOffset runs from 0 down to minus the scroll range. With a range of 400,
                // an offset of -400 lands here, showing the title, hiding the description and
                // shrinking the premium images.
                if (Math.abs(verticalOffset) >= scrollRange) {
                    userProfilenameTitle.setVisibility(View.VISIBLE);
                    mFrameDescription.setVisibility(View.INVISIBLE);
                    // Tab colours are changed only in day mode; in night mode the tab bar keeps
                    // its styled colours.
                    if (prefManager.getDarkModeStatus().equals("off")) {
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.tab_background));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
                        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGrey), getResources().getColor(R.color.colorWhite));
                    }
                    if (isPremiumUser) {
                        // Only the width and height on the existing params are changed, and the
                        // float dimensions are truncated to whole pixels.
                        premiumProfileImageView.getLayoutParams().height = (int) premiumImageCollapsedExpandedHeight;
                        premiumProfileImageView.getLayoutParams().width = (int) premiumImageCollapsedExpandedWidth;

                        notusedImg.getLayoutParams().height = (int) premiumImageNotUsedCollapsedExpandedHeight;
                        notusedImg.getLayoutParams().width = (int) premiumImageNotUsedCollapsedExpandedWidth;

                    }

                } else if (verticalOffset == 0) {

                    // At full expansion the title is hidden, and the description, the light
                    // day-mode tab colours and the full-size premium images come back.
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

                        notusedImg.getLayoutParams().height = (int) premiumImageNotUsedExpandedHeight;
                        notusedImg.getLayoutParams().width = (int) premiumImageNotUsedExpandedWidth;
                    }

                } else {
                    // Part-way through the scroll only the title and description toggle; tab
                    // colours and image sizes keep whatever the last full state set.
                    userProfilenameTitle.setVisibility(View.VISIBLE);
                    mFrameDescription.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Extras come from the host activity's intent rather than from fragment arguments, so
        // launching that activity with them turns this screen into a theme preview.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            isFromThemes = bundle.getBoolean("isFromThemes", false);
            themeUrl = bundle.getString("themeUrl");
        }

        if (isFromThemes) {
            applyThemeBtn.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.GONE);
            imageButtonshare.setVisibility(View.GONE);
            profileBackground.setVisibility(View.VISIBLE);
            // The preview loads at once, and showUserData later skips the saved cover so that this
            // preview stays on screen.
            GlideApp.with(this)
                    .load(themeUrl)
                    .centerCrop()
                    .into(profileBackground);
        } else {
            applyThemeBtn.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            imageButtonshare.setVisibility(View.VISIBLE);
        }

        // Stays up until the view model's first profile arrives; onChanged dismisses it.
        customLoader = new CustomLoader(getActivity(), getResources().getString(R.string.profiledata));
        customLoader.show();

        // Scoped to the activity, so fragments of the same activity get this same view model
        // instance and its profile data.
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        userProfileViewModel.init();
        // Tied to this fragment's lifecycle; every emission, including refetches started in
        // onResume, repaints the header.
        userProfileViewModel.getUserProfileMutableLiveData().observe(NewProfileImplementationFragment.this, new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfile) {
                userProfileData = userProfile;
                customLoader.dismiss();
                // Clearing the edit flag after each load stops onResume from refetching until
                // something sets the flag again.
                prefManager.setProfileEditStatus(false);
                showUserData(userProfile);
            }
        });
        // Also cleared up front, so a flag left set earlier does not trigger a refetch in the
        // first onResume.
        prefManager.setProfileEditStatus(false);
        // The pager is built before any profile has arrived, so its third tab depends only on the
        // cached premium flag.
        tabCustomization();
        return view;
    }

    /**
     * Only constructs a SnackBarUtil for the coordinator layout with the message and keeps the
     * instance in the field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), coordinatorlayout, message);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when the profile has been marked as edited; the result comes back through
        // the observer registered in onCreateView.
        if (prefManager.getProfileEditStatus()) {
            userProfileViewModel.fetchUserInfo();
        }
    }

    /**
     * Sets both the process default locale and the resources' configuration to the saved language
     * code, so strings loaded afterwards through getResources use that language.
     */
    public void applyLanguage() {

        Locale locale1 = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale1);
        Configuration config1 = new Configuration();
        config1.locale = locale1;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale1;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    @OnClick({R.id.tv_likecount, R.id.tv_likeprofile})
    @Optional
    public void displayLikes() {
        Intent intent = new Intent(getContext(), ProfileVisitorsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_profilevisitcount)
    public void displayVisitors() {
        Intent intent = new Intent(getContext(), ProfileVisitorsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.editImage)
    public void editProfile() {
        Intent intent = new Intent(getContext(), ProfileEditOptionsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imageButtonshare)
    public void onshareprofiledataclicked() {
        onShareClicked();
    }

    /**
     * Needs a loaded profile; before the first emission it only shows a wait message. The counts
     * and the mobile number are sent as strings by prefixing an empty string.
     */
    private void onShareClicked() {
        if (userProfileData != null) {
            Intent intent = new Intent(getContext(), ProfileShareActivity.class);
            intent.putExtra("email", userProfileData.getUser_Email());
            intent.putExtra("name", userProfileData.getUser_Name());
            intent.putExtra("type", "USER");
            intent.putExtra("connectionCount", "" + userProfileData.getFriendscount());
            intent.putExtra("occupation", userProfileData.getUser_occupationname());
            intent.putExtra("profilePic", userProfileData.getUser_profilephoto_Url());
            intent.putExtra("city", userProfileData.getCityname());
            intent.putExtra("userID", userProfileData.getUserID());
            intent.putExtra("mobileNumber", "" + userProfileData.getUser_Mobileno());
            // Uses the premium flag cached at creation, not the one showUserData last stored.
            if (isPremiumUser) {
                intent.putExtra("isPremiumUser", true);
            } else {
                intent.putExtra("isPremiumUser", false);
            }
            startActivity(intent);
        } else {
            displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
        }
    }

    @OnClick(R.id.apply_theme_btn)
    public void applyThemeClicked() {
        // setCancelable(false) keeps the loader up until the request reports back through one of
        // the two callbacks.
        CustomLoader applythemeLoader = new CustomLoader(getActivity(), getString(R.string.applying_theme));
        applythemeLoader.show();
        applythemeLoader.setCancelable(false);
        // The theme URL is encoded because it is itself a URL placed inside a query parameter; the
        // user id and user type come from PrefManager.
        String url = "https://backend.example/api/cc-user/updateThemeUrl" + "?userID=" + prefManager.getUserid() + "&coverPageThemeUrl=" + Uri.encode(themeUrl) + "&typeof_user=" + prefManager.getUserType();
        ApiService.getInstance().updateThemeUrl(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                applythemeLoader.dismiss();
                // Marking the profile as edited makes onResume refetch it, so the saved cover is
                // read back from the server.
                prefManager.setProfileEditStatus(true);
                prefManager.setProfileThemeUrl(themeUrl);
                // The theme is stored either way; the screen is only updated while the fragment
                // is still attached, since the user may have left before the reply.
                if (getActivity() == null) {
                    return;
                }
                displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
                Intent intent = new Intent();
                // RESULT_OK goes back to the activity that launched this preview, and the apply
                // button then gives way to edit and share.
                getActivity().setResult(Activity.RESULT_OK, intent);
                applyThemeBtn.setVisibility(View.GONE);
                editImage.setVisibility(View.VISIBLE);
                imageButtonshare.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Exception err) {
                // On failure only the loader closes, so the preview and the apply button stay and
                // the user can try again.
                applythemeLoader.dismiss();
            }
        });
    }

    /**
     * Treats both null and the literal text "null" as missing, and a missing profession or city
     * becomes empty. For example, a profile with only the city Lyon shows "/Lyon".
     */
    public void showUserData(UserProfile userProfile) {
        isDataLoaded = true;
        String professionName = "", cityName = "";
        if (userProfile.getUser_Name() != null && !userProfile.getUser_Name().equals("null")) {
            userProfilename.setText(userProfile.getUser_Name());
            userProfilenameTitle.setText(userProfile.getUser_Name());
        }


        if (userProfile.getUser_occupationname() != null && !userProfile.getUser_occupationname().equals("null")) {
            professionName = userProfile.getUser_occupationname();
        }

        if (userProfile.getCityname() != null && !userProfile.getCityname().equals("null")) {
            cityName = userProfile.getCityname();
        }

        if (userProfile.getMoodStatusUrl() != null && !userProfile.getMoodStatusUrl().equals("null")) {
            relationstatusurl = userProfile.getMoodStatusUrl();
        }
        // Glide gets a null URL when no mood URL has ever been set, and the happy placeholder then
        // stays.
        GlideApp.with(this).load(relationstatusurl)
                .placeholder(R.drawable.happy)
                .into(relationemoji);

        userProfessionAndCity.setText(professionName + "/" + cityName);
        connectionNumber.setText(String.valueOf(userProfile.getFriendscount()));
        likesCount.setText(String.valueOf(userProfile.getUserprofile_like()));
        profileVisitCount.setText(String.valueOf(userProfile.getUserprofile_view()));
        // The picture URL is stored first and then read back from PrefManager, both for the image
        // below and for the full-screen viewer.
        prefManager.setUser_profile_pic(userProfile.getUser_profilephoto_Url());
        // The premium badge is only made visible here; a non-premium result leaves its visibility
        // as it was.
        if (AccountType.get(userProfile.getAccountType()) == AccountType.PREMIUM) {
            premiumProfileImageView.setVisibility(View.VISIBLE);
            prefManager.setIsPremiumProfile(true);
        } else {
            prefManager.setIsPremiumProfile(false);
        }
        // Compares the premium state cached at creation with the one just stored, and only a
        // difference swaps the third tab. For example, cached false and now premium replaces the
        // video intro page with the jobs page.
        if (!isPremiumUser) {
            if (prefManager.isPremiumProfile()) {
                addPremiumUserTabs();
            }
        } else {
            if (!prefManager.isPremiumProfile()) {
                removePremiumUserTabs();
            }
        }


        GlideApp.with(this)
                .load(prefManager.getUser_profile_pic())
                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(profileImg);
        // Skipped in theme preview so the saved cover does not replace the previewed one; a null
        // or empty cover leaves the background untouched.
        if (!isFromThemes) {
            if (userProfile.getCoverPageThemeUrl() != null && userProfile.getCoverPageThemeUrl().length() > 0) {
                profileBackground.setVisibility(View.VISIBLE);
                prefManager.setProfileThemeUrl(userProfile.getCoverPageThemeUrl());
                GlideApp.with(this)
                        .load(userProfile.getCoverPageThemeUrl())
                        .centerCrop()
                        .into(profileBackground);
            }
        }

        // Any status other than "YES" or "NO" leaves the icon's visibility as it was.
        if (userProfile.getRelationshipStatus() != null && !userProfile.getRelationshipStatus().equals("null")) {
            Relationshipstatus = userProfile.getRelationshipStatus();
            if (Relationshipstatus == null) {
                relationstatusicon.setVisibility(View.GONE);
            } else if (Relationshipstatus.equals("NO")) {
                relationstatusicon.setVisibility(View.GONE);
            } else if (Relationshipstatus.equals("YES")) {
                relationstatusicon.setVisibility(View.VISIBLE);
            }
        }

    }



    /**
     * Index 2 is the third tab built in setupViewPager; removing it and then appending keeps the
     * new page in that slot.
     */
    private void addPremiumUserTabs() {
        adapter.removeTabPage(2);
        adapter.addTabPage(new PremiumUserJobsServicesFragment(), getString(R.string.jobs));
    }

    private void removePremiumUserTabs() {
        adapter.removeTabPage(2);
        // Reads the intro video URL from userProfileData, which showUserData's caller has already
        // set by the time this runs.
        adapter.addTabPage(VideoIntroductionFragment.newInstance(userProfileData.getUser_Introductionvideo_Ulr()), getString(R.string.video_intro_short));
    }


    @OnClick(R.id.tv_connectios)
    protected void connectionsClicked() {
        Intent intent = new Intent(getContext(), ConnectionActivity.class);
        startActivity(intent);
    }

    /**
     * Attaching the pager to the TabLayout takes the tab titles from Pager.getPageTitle.
     */
    private void tabCustomization() {

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Deferred with post so the TabLayout is measured after it is attached. If the tabs'
     * unconstrained width fits within the screen width, they switch to fixed mode and are
     * stretched to the constraint width.
     */
    public void setScrollableTabLayoutBasedOnLength() {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int scrWidth = metrics.widthPixels;

                tabLayout.measure(0, 0);
                if (scrWidth > tabLayout.getMeasuredWidth()) {
                    // FIXED mode
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                }

            }
        });
    }

    public void setupViewPager(ViewPager viewPager) {

        adapter = new Pager(fragmentManager);
        adapter.addFragment(new PersonalInfoFragment(), getString(R.string.personal_info));
        adapter.addFragment(new ResumeProfileFragment(), getString(R.string.resume));
        if (isPremiumUser) {
            adapter.addFragment(new PremiumUserJobsServicesFragment(), getString(R.string.jobs));
        } else {
            // When this runs before any profile has arrived, the video page starts with an empty
            // URL.
            adapter.addFragment(VideoIntroductionFragment.newInstance(userProfileData != null ? userProfileData.getUser_Introductionvideo_Ulr() : ""), getString(R.string.video_intro_short));
        }
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so with three tabs every page stays created
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * Keeps page fragments and titles in two parallel lists that every mutator changes together,
     * so index i holds both a page and its title.
     */
    public class Pager extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Pager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the stored instance; FragmentStatePagerAdapter calls this when it needs to
            // create the page at that position.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Out-of-range positions are ignored. For example, removing index 2 from a two-page list
         * does nothing, and a following addTabPage then leaves three pages.
         */
        public void removeTabPage(int position) {
            if (!mFragmentList.isEmpty() && position < mFragmentList.size()) {
                mFragmentList.remove(position);
                mFragmentTitleList.remove(position);
                notifyDataSetChanged();
            }
        }

        /**
         * Appends at the end and notifies; because getItemPosition returns POSITION_NONE, the
         * pager rebuilds its pages instead of keeping the removed fragment.
         */
        public void addTabPage(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            notifyDataSetChanged();
        }

        // Forces the pager to recreate pages after tabs are swapped
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @OnClick(R.id.emoji_img)
    public void emojiclicked() {
        // Passes the current choice's URL, or null before anything is picked, and the pick comes
        // back through onEmojiClicked.
        RelationshipEmojisDialog relationshipEmojisDialog = new RelationshipEmojisDialog(getActivity(), this, selectedEmoji != null ? selectedEmoji.getEmojiUrl() : null);
        relationshipEmojisDialog.show();
        // The window background is made transparent after show, so only the dialog's own content
        // is drawn.
        relationshipEmojisDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onEmojiClicked(RelationEmoji relationEmoji) {
        // Only the field and the local image change; nothing here sends the choice to the server.
        selectedEmoji = relationEmoji;
        GlideApp.with(this).load(relationEmoji.getEmojiUrl()).placeholder(R.drawable.avatar).into(relationemoji);
    }

    @OnClick(R.id.imgv_profilepic)
    public void profileImageclicked() {
      // Shows the URL stored by showUserData, so before the first profile it shows whatever
      // PrefManager held from before, or the placeholder.
      loadPhoto(prefManager.getUser_profile_pic());
    }



    /**
     * Opens a full-screen, untitled dialog that closes with back or the close button. The zoomable
     * image is loaded through the application context, so the Glide request is not tied to this
     * fragment's lifecycle.
     */
    private void loadPhoto(String url) {
        Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(ContextUtils.getApplicationContext()).load(url).placeholder(getResources().getDrawable(R.drawable.avatar)).into(ivPreview);
        btnClose.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    @OnClick(R.id.tv_mycouponcode)
    public void onmycouponclicked() {
        Intent intent = new Intent(getContext(), GiftsCornerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.more_icon)
    public void onmoreiconclicked() {
        Intent intent = new Intent(getContext(), NewSettingsActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.back_btn)
    public void gotoHomepage() {
    }

}
