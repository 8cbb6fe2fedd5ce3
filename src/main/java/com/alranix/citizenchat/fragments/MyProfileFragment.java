/*
 * Shows the signed-in user's own profile screen: a header filled from a UserProfile, a row of
 * status dots driven by PrefManager flags, and a three-page ViewPager of profile sections. Profile
 * data arrives through the activity-scoped UserProfileViewModel's LiveData and goes through
 * showUserData, which updates the header, writes values back into PrefManager and may swap the
 * third tab. EventBus events update the posts tab label and the comments-privacy flag. Dialog
 * callbacks and onResume re-read the status dots. Results from the profile comments screen adjust
 * the shown comment count. The EventBus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddBlogPostActivity;
import com.alranix.citizenchat.activities.CommentsHistoryActivity;
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.MobileProfileEditActivity;
import com.alranix.citizenchat.activities.MobileSettingsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.ProfileCommentsActivity;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.ProfileColorDotsDialog;
import com.alranix.citizenchat.alerts.RelationshipEmojisDialog;
import com.alranix.citizenchat.alerts.ShareProfileDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.MomentCountEvent;
import com.alranix.citizenchat.events.ProfileCommentsToggleEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.RelationEmoji;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the listener for the relationship emoji, citizen-of-the-month and colour-dots dialogs,
 * passing itself to each one when it is constructed.
 */
public class MyProfileFragment extends Fragment implements RelationshipEmojisDialog.RelatioshipEmojiselectListner, CitizenOfMonthAlert.CitizenMonthclickListener, ProfileColorDotsDialog.ColordotsClicklistener {
    private View view;
    /**
     * Restyles the custom tab view on selection changes; it calls into adapter, so it must only be
     * attached after setupViewPager has created the adapter, which tabCustomization ensures.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            adapter.SetOnSelectView(tabLayout, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            adapter.SetUnSelectView(tabLayout, tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Created in setupViewPager; addPremiumUserTabs, removePremiumUserTabs and the tab listener
     * all depend on it.
     */
    Pager adapter;
    public Typeface tf;
    String myPostsCountTxt;
    Bundle bundle;
    UserProfile userProfile;
    MobileProfileMyPostsFragment mobileProfileMyPostsFragment;
    EventBus bus;
    @BindView(R.id.imgv_profilepic)
    CircleImageView profileImg;
    @BindView(R.id.tv_name)
    TextView userProfilename;
    @BindView(R.id.tv_Profession_and_city)
    TextView userProfessionAndCity;
    @BindView(R.id.tv_connectios)
    TextView connectionlist;
    @BindView(R.id.tv_connectiosnum)
    TextView connectionNumber;
    @BindView(R.id.tv_content_follow_count)
    TextView contentFollowNumber;
    @BindView(R.id.tv_likecount)
    TextView likesCount;
    @BindView(R.id.tv_profilevisitcount)
    TextView profileVisitCount;
    @BindView(R.id.premiumconstrant)
    ConstraintLayout premiumProfileImageView;
    @BindView(R.id.tab_profile)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_profile) ViewPager viewPager;
    @BindView(R.id.status_updation_layout) ConstraintLayout status_updation_layout;

    @BindView(R.id.imageButtonshare) ImageView imageButtonshare;
    FragmentManager fragmentManager;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.relationstatus_dot)
    CircleImageView relationstatusicon;

    @BindView(R.id.availble_for_work_dot)
    CircleImageView availableToWorkStatusIcon;
    @BindView(R.id.looking_for_job_dot)
    CircleImageView lookingForJobStatusIcon;
    @BindView(R.id.settingsImage)
    ImageView settingsImage;
    @BindView(R.id.coordinatorlayout)
    ConstraintLayout coordinatorlayout;
    @BindView(R.id.financial_support_status)
    CircleImageView financialSupportStatus;
    @BindView(R.id.business_partner_status)
    CircleImageView bussinessSupportStatus;
    @BindView(R.id.product_selling_status)
    CircleImageView productSaleStatus;
    @BindView(R.id.comments_history)
    ImageView commentHistory;
    @BindView(R.id.comments_history_available) CircleImageView commentsHistoryDot;
    @BindView(R.id.tv_ccUserID) TextView ccUserID;
    @BindView(R.id.profile_comments_count_tv)
    TextView profileCommentsCountTv;
    @BindView(R.id.new_comments_dot) CircleImageView newCommentsDot;
    @BindView(R.id.tv_editprofile)
    TextView tv_editprofile;

    String relationstatusurl;
    private PrefManager prefManager;
    /**
     * Starts at zero, is replaced by the server value in showUserData, and is then raised locally
     * by onActivityResult without a refetch.
     */
    long profileCommentsCount = 0;
    boolean isDataLoaded = false;
    boolean isPremiumUser = false;
    boolean isFromThemes=false;
    boolean isfromProfileEdit = false;
    String themeUrl="";
    /**
     * Static, so every instance of this fragment shares one value; toggle events flip it and each
     * profile delivery overwrites it with the server value.
     */
    static boolean profileCommentsPrivate;
    /**
     * Stays null until the first LiveData delivery; onShareClicked checks this to tell whether the
     * profile has loaded yet.
     */
    UserProfile userProfileData = null;
    String relationshipstatus;
    CustomLoader customLoader;
    private UserProfileViewModel userProfileViewModel;
    /**
     * Holds the last emoji picked in the dialog, so the dialog can reopen with it preselected; it
     * is not saved anywhere here.
     */
    RelationEmoji selectedEmoji = null;

    @BindView(R.id.emoji_img)
    ImageView relationemoji;

    String Relationshipstatus;
    /**
     * These flags copy the PrefManager values last read by updateColorDots; they are overwritten
     * on every call and are not a source of truth.
     */
    public boolean setonlinestatus = true;
    public boolean setLookingforJobStatus = false;
    public boolean setAvailabilitytoWork = false;
    public boolean setFinancialSupportStaus = false;
    public boolean setBusinessSupportstatus = false;
    public boolean setProductSaleStaus = false;
    String statusicon;
    String notificationsrelationstatus;
    @BindView(R.id.img_comBadge) ImageView img_comBadge;
    NavigationActivity navigationActivity;
    MyProfileFragment myProfileFragment;

    /**
     * Read from PrefManager when a MomentCountEvent arrives, not from the event itself.
     */
    int mypostscount = 0;
    boolean isfrompemiumuser=false;

    /**
     * The system recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public MyProfileFragment(){

    }

    /**
     * The value read here is lost if the system recreates the fragment, and onCreateView
     * overwrites it from the host activity's intent extras whenever those extras exist.
     */
    public MyProfileFragment(Bundle bundles) {
        if (bundles != null) {
            this.isfromProfileEdit = bundles.getBoolean("isFromProfileEdit", false);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.myprofile_updatedui, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        fragmentManager = getActivity().getSupportFragmentManager();
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            this.isfromProfileEdit = bundle.getBoolean("isFromProfileEdit", false);
        }
        
        customLoader = new CustomLoader(getActivity(), getResources().getString(R.string.profiledata));
        // Scoped to the activity, not the fragment, so other fragments of the same activity that
        // ask for this ViewModel get the same instance; init is called again each time the view is
        // created.
        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        userProfileViewModel.init();
        // The observer is bound to the fragment view's lifecycle, so it fires on LiveData changes
        // while the view is started and is removed when the view is destroyed.
        userProfileViewModel.getUserProfileMutableLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfile) {
                userProfileData = userProfile;
                // Every delivery clears the edit flag, so onResume will not refetch again until
                // something sets the flag after this point.
                prefManager.setProfileEditStatus(false);
                showUserData(userProfile);
            }
        });
        prefManager.setProfileEditStatus(false);
        // Must run after ButterKnife.bind, because it uses the bound viewPager and tabLayout.
        tabCustomization();
        bus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, and the view can be created
        // more than once for one fragment instance.
        if(!bus.isRegistered(this)) {
            bus.register(this);
        }
      return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so no events reach a fragment whose views
        // have been released.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Builds a SnackBarUtil over coordinatorlayout with the given message and keeps the instance
     * in snackBarUtil; nothing else is called on it here.
     */
    private void displaySnackBarUtil(String snackErrorTxt) {
        snackBarUtil = new SnackBarUtil(getActivity(), coordinatorlayout, snackErrorTxt);
    }
    @OnClick(R.id.status_updation_layout)
    public void dotsclicked(){
        ProfileColorDotsDialog dots = new ProfileColorDotsDialog(getContext(),this);
        dots.show();
        // The window exists only once the dialog is shown, so the transparent background is set
        // after show(); the other dialogs in this class follow the same order.
        dots.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @OnClick(R.id.settingsImage)
    public void  editProfile(){
        startActivity(new Intent(getActivity(), MobileSettingsActivity.class));

    }
    @OnClick(R.id.comments_history)
    public void seeCommentHistory() {
        // The dot is hidden at once; only a later profile delivery with isStoryNewComments true
        // shows it again.
        commentsHistoryDot.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), CommentsHistoryActivity.class));
    }

    @OnClick(R.id.tv_editprofile)
    public void  editProfileClicked(){
        startActivity(new Intent(getActivity(), MobileProfileEditActivity.class));
    }

    @OnClick(R.id.imageButtonshare)
    public void onshareprofiledataclicked(){
        onShareClicked();
    }
    private void onShareClicked(){
        // The share dialog needs the loaded profile; before the first LiveData delivery the user
        // only gets a wait message.
        if(userProfileData!=null) {
            ShareProfileDialog shareProfileDialog = new ShareProfileDialog(getActivity(), userProfileData,isPremiumUser);
            shareProfileDialog.show();
            shareProfileDialog.setCancelable(false);
            shareProfileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        else{
            displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
        }
    }

    @Override
    public void onResume() {
        // Refreshes the dots on every return to this screen, since settings and edit screens
        // change the PrefManager values it reads.
        updateColorDots();
            super.onResume();
        System.out.println("onResume Called");
        // The flag is cleared in onCreateView and on each profile delivery, so a refetch here
        // happens only if it was set after the latest delivery; the posts fragment is told to
        // refresh at the same time.
        if(prefManager.getProfileEditStatus()){
            userProfileViewModel.fetchUserInfo();
            mobileProfileMyPostsFragment.profileupdate();
        }
    }

    public void updateColorDots(){
        Relationshipstatus = prefManager.getRelationStatus();
        // With no stored relation status, the relation dot keeps whatever visibility it already
        // had; only "YES" shows it, and any other value hides it.
        if(Relationshipstatus!=null)
        if(Relationshipstatus.equals("YES")){
            relationstatusicon.setVisibility(View.VISIBLE);
        }
        else{
            relationstatusicon.setVisibility(View.GONE);
        }



        setAvailabilitytoWork = prefManager.getAvailabilityToWork();

        if(setAvailabilitytoWork ==true){
            availableToWorkStatusIcon.setVisibility(View.VISIBLE);
        }
        else{
            availableToWorkStatusIcon.setVisibility(View.GONE);
        }
        setLookingforJobStatus = prefManager.getLookingForStatus();
        if(setLookingforJobStatus ==true){
            lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        }
        else{
            lookingForJobStatusIcon.setVisibility(View.GONE);
        }


        setFinancialSupportStaus = prefManager.getFinancialSupportStatus();
        if(setFinancialSupportStaus){
            financialSupportStatus.setVisibility(View.VISIBLE);
        }
        else{
            financialSupportStatus.setVisibility(View.GONE);
        }


        setBusinessSupportstatus = prefManager.getBusinessPartnerStatus();
        if(setBusinessSupportstatus){
            bussinessSupportStatus.setVisibility(View.VISIBLE);
        }
        else{
            bussinessSupportStatus.setVisibility(View.GONE);
        }


        setProductSaleStaus = prefManager.getProductSellingStatus();
        if(setProductSaleStaus){
            productSaleStatus.setVisibility(View.VISIBLE);
        }
        else{
            productSaleStatus.setVisibility(View.GONE);
        }

        // The online dot is shown when this PrefManager value is true and hidden when it is false.
        setonlinestatus = prefManager.getGlobalNotificationOfflineStatus();
        if(!setonlinestatus){
            onlineImg.setVisibility(View.GONE);
        }
        else{
            onlineImg.setVisibility(View.VISIBLE);
        }
        // The whole dots container is shown if at least one of the six dots checked here is
        // visible, and hidden otherwise.
        if((onlineImg.getVisibility()==View.VISIBLE)||(relationstatusicon.getVisibility()==View.VISIBLE)
                ||(lookingForJobStatusIcon.getVisibility()==View.VISIBLE)||(financialSupportStatus.getVisibility()==View.VISIBLE)
                ||(bussinessSupportStatus.getVisibility()==View.VISIBLE)||(availableToWorkStatusIcon.getVisibility()==View.VISIBLE)
        ){
            status_updation_layout.setVisibility(View.VISIBLE);
        }
        else{
            status_updation_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies one UserProfile into the header views and PrefManager, then reconciles the third tab
     * with the premium state and refreshes the dots; it is called from the LiveData observer with
     * a non-null userProfileData.
     */
    public void showUserData(UserProfile userProfile) {
        isDataLoaded= true;
        String userName ="";
        // The literal text "null" is treated the same as a missing value; when the name is missing
        // the name view keeps its previous text.
        if(userProfile.getUser_Name()!=null && !userProfile.getUser_Name().equals("null")){
            userName = userProfile.getUser_Name();
            userProfilename.setText(userName);
        }


        String profession ="";
        if(userProfile.getUser_occupationname()!=null && !userProfile.getUser_occupationname().equals("null"))
            profession = userProfile.getUser_occupationname();
        String cityName ="";
        if(userProfile.getCityname()!=null && !userProfile.getCityname().equals("null")){
            cityName = userProfile.getCityname();

        }

        if(userProfile.getMoodStatusUrl()!=null && !userProfile.getMoodStatusUrl().equals("null")){
            relationstatusurl = userProfile.getMoodStatusUrl();

        }
        // The handle is also stored in PrefManager, so other screens can read it without this
        // profile.
        if(userProfile.getCcUserID() != null && !userProfile.getCcUserID().equals("null")) {
            prefManager.setCCUserid(userProfile.getCcUserID());
            ccUserID.setText("@" + userProfile.getCcUserID());
        }
        // These dots are only turned on here; the click handlers turn them off.
        if (userProfile.isNewComments())
            newCommentsDot.setVisibility(View.VISIBLE);
        if (userProfile.isStoryNewComments())
            commentsHistoryDot.setVisibility(View.VISIBLE);

        // relationstatusurl keeps the previous mood URL when this profile has none, so the last
        // known emoji stays on screen.
        GlideApp.with(getActivity()).load(relationstatusurl).placeholder(R.drawable.happy).into(relationemoji);

        // Missing parts become empty strings, so a profession "Teacher" with no city shows as
        // "Teacher/".
        userProfessionAndCity.setText(profession+"/"+cityName);
        // Connections combine three counts: 10 friends, 5 follows and 2 company follows are
        // formatted from 17.
        connectionNumber.setText(NumberFormatUtil.formatNumber((userProfile.getFriendscount()+userProfile.getFollowCount()+userProfile.getCompanyFollowCount())));
        contentFollowNumber.setText(NumberFormatUtil.formatNumber(userProfile.getFollowCount()));
        likesCount.setText(NumberFormatUtil.formatNumber(userProfile.getTotalLikeCount()));
        profileVisitCount.setText(NumberFormatUtil.formatNumber(userProfile.getTotalViewCount()));
        prefManager.setUser_profile_pic(userProfile.getUser_profilephoto_Url());

        profileCommentsCount = userProfile.getProfileCommentsCount();
        profileCommentsCountTv.setText(NumberFormatUtil.formatNumber(profileCommentsCount));
        profileCommentsPrivate = userProfile.isProfileCommentsPrivate();

        // The premium badge is only made visible here and never hidden again; the PrefManager flag
        // is written both ways and read just below.
        if (AccountType.get(userProfile.getAccountType()) ==  AccountType.PREMIUM) {
            premiumProfileImageView.setVisibility(View.VISIBLE);
            prefManager.setIsPremiumProfile(true);
        }else {
            prefManager.setIsPremiumProfile(false);
        }

        // isPremiumUser records which third tab is currently in place, and it is switched on in
        // onEvent(MomentCountEvent), not here. A premium profile with isPremiumUser false gets the
        // jobs tab; a non-premium profile with isPremiumUser true gets the video introduction tab.
        if(!isPremiumUser && prefManager.isPremiumProfile()) {
            addPremiumUserTabs();
        }else if(isPremiumUser && !prefManager.isPremiumProfile()){
            removePremiumUserTabs();
        }

      // GIF URLs are loaded through asGif so they animate; every other URL loads as a still image,
      // both with the avatar placeholder.
      if(prefManager.getUser_profile_pic().endsWith("gif")){
          GlideApp.with(getActivity())
                  .asGif()
                  .load(prefManager.getUser_profile_pic())
                  .fitCenter()
                  .placeholder(R.drawable.avatar)
                  .into(profileImg);
      }else {
          GlideApp.with(getActivity())
                  .load(prefManager.getUser_profile_pic())
                  .fitCenter()
                  .placeholder(R.drawable.avatar)
                  .into(profileImg);
      }
        if(userProfile.isBestStoryStatus()){
            img_comBadge.setVisibility(View.VISIBLE);
        }
        updateColorDots();
    }

    private void addPremiumUserTabs(){
        // Index 2 is the third page, so removing it and appending a new page puts the jobs
        // fragment back in the same slot.
        adapter.removeTabPage(2);
        adapter.addTabPage(new PremiumUserJobsServicesFragment(), getString(R.string.jobs));
    }

    private void reloadfragment(){
        adapter.removeTabPage(1);
        adapter.addTabPage(new MyProfileFragment(), getString(R.string.my_posts));
    }

    private void removePremiumUserTabs(){
            adapter.removeTabPage(2);
            // Relies on userProfileData already being set, which the observer does before calling
            // showUserData.
            adapter.addTabPage(VideoIntroductionFragment.newInstance(userProfileData.getUser_Introductionvideo_Ulr()), getString(R.string.video_intro_short));
    }

    @OnClick(R.id.connections_count_layout)
    protected void connectionsClicked(){
        startActivity(new Intent(getActivity(), ConnectionActivity.class));
    }

    @OnClick(R.id.view_comments)
    public void viewCommentsClicked() {
        newCommentsDot.setVisibility(View.GONE);
        Intent i = new Intent(getActivity(), ProfileCommentsActivity.class);
        i.putExtra("userID", prefManager.getUserid());
        i.putExtra("profileCommentsPrivate", profileCommentsPrivate);
        // Request code 111 is the one onActivityResult checks to add new comments to the local
        // count.
        startActivityForResult(i, 111);
    }

    @OnClick(R.id.add_blog)
    public void addBlogClicked() {
        startActivity(new Intent(getActivity(), AddBlogPostActivity.class));
    }

    /**
     * Tabs are rebuilt from the adapter titles by setupWithViewPager, and only after that can each
     * tab get its custom view.
     */
    private void tabCustomization() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tabs that TabLayout rebuilds after a later adapter change carry no custom view,
            // which is why the restyling methods and the posts-count handler check for null.
            tab.setCustomView(adapter.getTabView(tabLayout, i));
        }
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }


    public void setScrollableTabLayoutBasedOnLength() {
        // Posting defers the measurement until the tab layout is attached and laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Tabs narrower than the screen are switched to fixed mode and stretched to the full width
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                // Measuring with zero specs asks for the unconstrained width of all tabs; with a
                // screen of 1080 pixels and tabs needing 700, the tabs switch to fixed mode and
                // stretch to the constraint width.
                tabLayout.measure(0, 0);

                if (widthPixels > tabLayout.getMeasuredWidth()) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    tabLayout.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Always builds three pages: posts, personal info, and either jobs or resume.
     */
    public void setupViewPager(ViewPager viewPager) {
        adapter = new Pager(getChildFragmentManager());
        mobileProfileMyPostsFragment = new MobileProfileMyPostsFragment();
        adapter.addFragment(mobileProfileMyPostsFragment, getString(R.string.my_posts));
        adapter.addFragment(new PersonalInfoFragment(), getString(R.string.personal_info));
        // isPremiumUser is false on a new instance, so a first view starts with the resume page
        // and showUserData swaps it later if the profile is premium.
        if(isPremiumUser) {
            adapter.addFragment(new PremiumUserJobsServicesFragment(), getString(R.string.jobs));
        }else{
            adapter.addFragment(new ResumeProfileFragment(), getString(R.string.resume));

        }
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every one of the three pages alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
    }
    /**
     * Inner class, so it uses the fragment's activity and resources for tab views and colours.
     * Fragments and titles live in two parallel lists that addFragment, addTabPage and
     * removeTabPage keep the same length and order.
     */
    public class Pager extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Pager(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than building one, so each page is the object
            // that was added.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Unlike addTabPage, this does not notify the ViewPager, so it is meant only for setup
         * before setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public View getTabView(TabLayout tabs, int position) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.custom_profile_tab_bar, tabs, false);
            TextView tabText = v.findViewById(R.id.tabText);
            // The title is passed through Html.fromHtml, so markup in a title string is rendered
            // rather than shown as text.
            tabText.setText(Html.fromHtml(getPageTitle(position).toString()));
            tabText.setTextSize(14f);
            // Position 0 starts in the selected colour, since the first tab is selected when the
            // pager starts; other tabs keep the layout's default colour until deselected.
            if(position == 0){

                tabText.setTextSize(14f);
                tabText.setTextColor(getResources().getColor(R.color.colorBluereward));
            }else{
                tabText.setTextSize(14f);
            }
            tabText.setTypeface(tabText.getTypeface(), Typeface.BOLD);
            return v;
        }
        public void SetOnSelectView(TabLayout tabLayout, int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            View view = tab.getCustomView();
            // Tabs without a custom view are left untouched instead of failing.
            if (view == null)
                return;
            TextView tabText = view.findViewById(R.id.tabText);
            tabText.setTextSize(14f);
            tabText.setTextColor(getResources().getColor(R.color.colorBluereward));
            tabText.setTypeface(tabText.getTypeface(), Typeface.BOLD);

        }

        public void SetUnSelectView(TabLayout tabLayout, int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            View view = tab.getCustomView();
            if (view == null)
                return;
            TextView tabText = view.findViewById(R.id.tabText);
            tabText.setTextColor(getResources().getColor(R.color.colorGrey));
            tabText.setTextSize(14f);
            tabText.setTypeface(tabText.getTypeface(), Typeface.BOLD);
            ConstraintLayout constraintLayout = view.findViewById(R.id.linearTab);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public void removeTabPage(int fromTabPosition) {
            // An index at or past the end, or an empty list, is ignored, so the tab swaps do
            // nothing if the pager has fewer than three pages.
            if (!mFragmentList.isEmpty() && fromTabPosition < mFragmentList.size()) {
                mFragmentList.remove(fromTabPosition);
                mFragmentTitleList.remove(fromTabPosition);
                notifyDataSetChanged();
            }
        }

        public void addTabPage(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the ViewPager drop and recreate every page after
            // notifyDataSetChanged, so replaced pages actually appear.
            return POSITION_NONE;
        }
    }
    @OnClick(R.id.emoji_img)
    public void emojiclicked(){
        // Passes the currently selected emoji's URL, or null when none has been picked, so the
        // dialog can mark the current choice.
        RelationshipEmojisDialog relationshipEmojisDialog = new RelationshipEmojisDialog(getActivity(),this,selectedEmoji!=null?selectedEmoji.getEmojiUrl():null);
        relationshipEmojisDialog.show();
        relationshipEmojisDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @Override
    public void onsaveClicked() {
        updateColorDots();
    }

    @Override
    public void oncloseClicked() {
        updateColorDots();
    }

    @Override
    public void onEmojiClicked(RelationEmoji emoji) {
         // The choice is shown at once with the avatar placeholder; a later profile delivery loads
         // the mood URL over it again.
         selectedEmoji = emoji;
         GlideApp.with(getActivity()).load(emoji.getEmojiUrl()).placeholder(R.drawable.avatar).into(relationemoji);

    }
    @OnClick(R.id.imgv_profilepic)
    public void profileImageclicked(){
        loadPhoto(prefManager.getUser_profile_pic());
    }

    private void loadPhoto(String url) {
        // A full-screen, no-title dialog with a zoomable image; it can be closed either with the
        // close button or by cancelling, since it is cancelable.
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton closeButton = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getActivity())
                .load(url)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(ivPreview);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }
    @OnClick(R.id.img_comBadge)
    public void onCitizenMonthClicked(){
        CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(getActivity(),this);
        citizenOfMonthAlert.show();
        citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @Subscribe
    public void onEvent(MomentCountEvent event) {
        // Both branches write the same label, for example the posts string followed by the
        // formatted count in parentheses; they differ only in that a premium profile first
        // switches isPremiumUser on.
        mypostscount = prefManager.getMypostsCount();
        if(!isPremiumUser && prefManager.isPremiumProfile()){
            isPremiumUser = true;
        }
        if(isPremiumUser){
            TabLayout.Tab textViewposts = tabLayout.getTabAt(0);
            View customViewposts = textViewposts.getCustomView();
            if(customViewposts != null) {
                TextView tv = customViewposts.findViewById(R.id.tabText);
                tv.setText(getString(R.string.posts)+"("+NumberFormatUtil.formatNumber(mypostscount)+")");
            }

        }else{
            TabLayout.Tab textViewsPosts = tabLayout.getTabAt(0);
            View customViewspost = textViewsPosts.getCustomView();
            if(customViewspost != null) {
                TextView tv = customViewspost.findViewById(R.id.tabText);
                tv.setText(getString(R.string.posts)+"("+NumberFormatUtil.formatNumber(mypostscount)+")");
            }

        }
    }

    @Subscribe
    public void onEvent(ProfileCommentsToggleEvent event) {
        // Flips the shared static flag locally; the next value passed to ProfileCommentsActivity
        // uses it until a profile delivery resets it.
        profileCommentsPrivate = !profileCommentsPrivate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the comments screen opened with code 111 are handled, and only when it
        // returned RESULT_OK.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) { //ProfileCommentsActivity
            if (data.hasExtra("newComments")) {
                int newComments = data.getIntExtra("newComments", 0);
                // New comments are added to the local count without refetching: 40 existing plus 3
                // new shows 43.
                profileCommentsCount = profileCommentsCount + newComments;
                profileCommentsCountTv.setText(NumberFormatUtil.formatNumber(profileCommentsCount));
            }
        }
    }
}
