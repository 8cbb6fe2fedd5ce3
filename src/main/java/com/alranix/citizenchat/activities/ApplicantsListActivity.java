/*
 * Shows the applicants for one job in two tabs: all applicants and shortlisted applicants.
 * onCreate applies the stored language and dark-mode setting, reads the job extras, and passes one
 * shared bundle as arguments to both list fragments. It then builds the pager and custom tab views
 * and registers on the default EventBus. From then on, NotifyApplicantionCount events rewrite the
 * tab labels with fresh counts. A filter dialog result is re-posted as a CompanyJobFilterSelected
 * event tagged with the current tab. The side drawer's entries toggle the drawer and open other
 * screens. The fragments must exist before tabCustomization runs, and the tabs must exist before
 * any count event reaches UpdateCounts.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CompanyJobFilterDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.CompanyJobFilterSelected;
import com.alranix.citizenchat.events.NotifyApplicantionCount;
import com.alranix.citizenchat.fragments.AllApplicantsFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.fragments.ShortListedApplicantsFragment;
import com.alranix.citizenchat.helpers.CustomDrawerButton;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the filter dialog's listener so the dialog can hand its choice back through
 * onApplicantsFilterSearchResult.
 */
public class ApplicantsListActivity extends AppCompatActivity implements CompanyJobFilterDialog.JobfilterClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.filter_btn)
    ImageView filterBtn;

    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;

    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;


    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.sidemenu_tv)
    CustomDrawerButton customDrawerButton;

    @BindView(R.id.iv_profile_image)
    CircleImageView profileimage;

    @BindView(R.id.profile_name_tv)
    TextView username;

    @BindView(R.id.img_back)
    ImageView backarrow;

    ViewPagerAdapter adapter;
    /**
     * Index of the last tab reported by onTabSelected. It defaults to 0, the all-applicants tab,
     * until a selection fires, and it tags every filter event.
     */
    int selectedtabIndex ;

    PrefManager prefManager;
    String jobid, jobProfile, jobname, companyName;
    FragmentManager fragmentManager;

    MyProfileFragment myProfileFragment;
    AllApplicantsFragment allApplicantsFragment;

    ShortListedApplicantsFragment shortListedApplicantsFragment;



    /**
     * One bundle serves as the arguments of both fragments; onApplicantsFilterSearchResult later
     * adds a sortType entry to it.
     */
    Bundle bundle;

    EventBus bus;

    /**
     * Counts start at "0", so the first labels read as the all_applicants string followed by
     * "(0)".
     */
    String allapplicantslistcount="0";
    String shortlistedlistcount="0";

    /**
     * Last built tab labels, rebuilt by setupViewPager and UpdateCounts from the two count strings
     * above.
     */
    String allappilcantscount="";
    String shortlistedCount="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are set before setContentView so the layout inflates with the
        // chosen language and theme.
        applyLanguage();
        // Only the exact string "on" turns night mode on; any other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        fragmentManager = getSupportFragmentManager();
        // Android requires window features to be requested before content is added; calling this
        // after setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_applicants_list);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        // Every @BindView field is null before this call.
        ButterKnife.bind(this);
        customDrawerButton.setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_side_menu));
        // getStringExtra returns null for a missing extra, so the title and fragment arguments can
        // carry null.
        jobid = getIntent().getStringExtra("jobid");
        jobProfile = getIntent().getStringExtra("job_profile");
        jobname = getIntent().getStringExtra("jobname");
        companyName = getIntent().getStringExtra("companyName");
        title_tv.setText(jobname);

        bundle = new Bundle();
        bundle.putString("jobid", jobid);
        bundle.putString("jobname", jobname);
        bundle.putString("companyName",companyName);

        // Both fragments are created here because tabCustomization adds them to the adapter a few
        // lines later.
        allApplicantsFragment = new AllApplicantsFragment();
        allApplicantsFragment.setArguments(bundle);

        shortListedApplicantsFragment = new ShortListedApplicantsFragment();
        shortListedApplicantsFragment.setArguments(bundle);



        // The drawer button gets the drawer and also listens to it, so its state follows drawer
        // slides as well as its own clicks.
        customDrawerButton.setDrawerLayout(mDrawer);
        customDrawerButton.getDrawerLayout().addDrawerListener(customDrawerButton);
        customDrawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDrawerButton.changeState();
            }
        });
        tabCustomization();
        bus = EventBus.getDefault();
        // Registration lets onEvent receive applicant counts; onDestroy undoes it.
        bus.register(this);

        String user_profile_pic = prefManager.getUser_profile_pic();
        // The literal string "null" marks a user without a picture; the bundled avatar is loaded
        // instead.
        if (user_profile_pic.equals("null")) {
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.avatar)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(profileimage);
        } else {
            GlideApp.with(getApplicationContext())
                    .load(user_profile_pic)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(profileimage);
        }

        String name = prefManager.getName();
        // A stored "null" name leaves the layout's default text in place.
        if (!name.equals("null")) {
            username.setText(name);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops count events from reaching views of a destroyed
        // activity.
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Posts the chosen sort type and the tab index on the default bus for any
     * CompanyJobFilterSelected subscriber.
     */
    public void sortingClicked(int selectedTab, String sortType) {
        EventBus.getDefault().post(new CompanyJobFilterSelected(selectedTab, sortType));
    }

    @OnClick(R.id.img_back)
    public void onBackBtnClick() {
        super.onBackPressed();
    }



    /**
     * Builds a Locale from the stored language code, makes it the JVM default, and updates the
     * activity's Resources configuration in place, so later getString calls use it.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }


    /**
     * The adapter must be attached before setupWithViewPager, which creates one tab per page from
     * getPageTitle. Each tab then gets its custom view, which the selection listener and
     * UpdateCounts rely on.
     */
    private void tabCustomization() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(tabLayout, i));
            tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
        }
    }


    /**
     * Keeps two parallel lists, where index i in both describes the same page. The order of
     * addFragment calls fixes tab order: 0 is all applicants, 1 is shortlisted.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position comes from the pager and is always below getCount; any other value throws
            // IndexOutOfBoundsException.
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

        /**
         * Inflates the tab layout without attaching it; TabLayout attaches it through
         * setCustomView. Position 0 starts white to match the initially selected first tab, while
         * other tabs keep the layout's colour until a selection change recolours them.
         */
        public View getTabView(TabLayout tabLayout, final int position) {
            View v;
            v = LayoutInflater.from(ApplicantsListActivity.this.getApplicationContext()).inflate(R.layout.custom_video_tab_bar, tabLayout, false);
            TextView tv = (TextView) v.findViewById(R.id.tabText);
            ImageView imageView = v.findViewById(R.id.imageView);
            tv.setText(getPageTitle(position));
            if (position == 0) {
                tv.setTextSize(16);
                tv.setTextColor(getResources().getColor(R.color.white));

            } else {
                tv.setTextSize(16);

            }
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Expects the tab to have a custom view from tabCustomization; without one, getCustomView
         * returns null and the lookup fails.
         */
        public void SetOnSelectView(TabLayout tabLayout, int position) {
            View selected = tabLayout.getTabAt(position).getCustomView();
            TextView selected_title = selected.findViewById(R.id.tabText);
            ImageView imageView = selected.findViewById(R.id.imageView);

            selected_title.setTextColor(getResources().getColor(R.color.white));
            selected_title.setTypeface(selected_title.getTypeface(), Typeface.BOLD);

        }

        /**
         * Restores the unselected colour, so exactly one label is white after each tab change.
         */
        public void SetUnSelectView(TabLayout tabLayout, int position) {
            View unselected = tabLayout.getTabAt(position).getCustomView();
            TextView unselected_title = unselected.findViewById(R.id.tabText);
            unselected_title.setTextColor(getResources().getColor(R.color.tab_unselected));
            unselected_title.setTypeface(unselected_title.getTypeface(), Typeface.BOLD);
            ConstraintLayout linearLayout = unselected.findViewById(R.id.linearTab);
            ImageView imageView = unselected.findViewById(R.id.imageView);
        }
    }

    /**
     * Keeps selectedtabIndex in step with the visible tab and recolours labels on each change.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            selectedtabIndex = position;
            adapter.SetOnSelectView(tabLayout, position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            adapter.SetUnSelectView(tabLayout, position);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };




    /**
     * Passes this activity as the result listener and "applicantslist" as the dialog's mode. The
     * transparent background is set after show, once the dialog window exists, so only the
     * dialog's own layout is visible.
     */
    @OnClick(R.id.filter_btn)
    public void filterbtnclicked() {
        CompanyJobFilterDialog filterDialog = new CompanyJobFilterDialog(ApplicantsListActivity.this, this,"applicantslist");
        filterDialog.show();
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Labels are built from the current count strings, so at startup they read "(0)". The
     * offscreen limit of 2 covers both pages, keeping each fragment alive while the other is
     * shown.
     */
    public void setupViewPager(ViewPager viewPager) {
        allappilcantscount=getString(R.string.all_applicants)+"("+allapplicantslistcount+")";
        shortlistedCount=getString(R.string.shortlisted_applicants)+"("+shortlistedlistcount+")";
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(allApplicantsFragment, allappilcantscount);
        adapter.addFragment(shortListedApplicantsFragment, shortlistedCount);

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public void onApplicantsFilterSearchResult(String result) {
        bundle.putString("sortType", result);
        sortingClicked(selectedtabIndex, result);
    }

    /**
     * Rewrites both tab labels in place. Tab 1 is shortlisted and tab 0 is all, matching the
     * addFragment order. Example: counts "10" and "3" give the all_applicants string plus "(10)"
     * and the shortlisted string plus "(3)".
     */
    public void UpdateCounts(){
        allappilcantscount=getString(R.string.all_applicants)+"("+allapplicantslistcount+")";
        shortlistedCount=getString(R.string.shortlisted_applicants)+"("+shortlistedlistcount+")";

        TabLayout.Tab shotlisttab = tabLayout.getTabAt(1);
        View customView = shotlisttab.getCustomView();
        TextView tabName = customView.findViewById(R.id.tabText);
        tabName.setText(shortlistedCount);


        TabLayout.Tab alltab = tabLayout.getTabAt(0);
        View allcustomView = alltab.getCustomView();
        TextView alltabName = allcustomView.findViewById(R.id.tabText);
        alltabName.setText(allappilcantscount);

    }

    @OnClick(R.id.citizens_job_constraint)
    public void MyNotifications() {
        System.out.printf("The Sign out...");
        // Opens the notifications screen without closing the drawer.
        Intent profileIntent = new Intent(ApplicantsListActivity.this, ActivityNotifications.class);
        startActivity(profileIntent);

    }

    @OnClick(R.id.subscription_constraint)
    public void SubscriptionsClicked() {
        Intent qrIntent = new Intent(ApplicantsListActivity.this, SubscriptionPageActivity.class);
        startActivity(qrIntent);

    }


    @Subscribe
    public void onEvent(NotifyApplicantionCount notifyApplicantionCount) {
        // Counts arrive as strings and are concatenated as they are; a null count would show as
        // "(null)".
        shortlistedlistcount=notifyApplicantionCount.getShortlistedcount();
        allapplicantslistcount=notifyApplicantionCount.getMyapplicationlistcount();
        UpdateCounts();
    }

    @OnClick(R.id.back_menu_btn)
    public void  BackBtnpressed(){
        // The drawer's own back button only toggles the drawer; it does not leave the activity.
        customDrawerButton.changeState();
    }

    @OnClick(R.id.tv_settings)
    public void MySettings() {
        System.out.printf("The Sign out...");
        Intent settingsIntent = new Intent(ApplicantsListActivity.this, SettingsActivity.class);
        startActivity(settingsIntent);
    }

    @OnClick(R.id.iv_profile_image)
    public void onprofileclicked() {
        // The drawer is toggled before starting the next screen so it is closed on return.
        customDrawerButton.changeState();
        Intent profileIntent = new Intent(this, MyProfilePersonalDetailsActivity.class);
        startActivity(profileIntent);
    }


    @OnClick(R.id.suggestedTxt)
    public void suggestedFriendsClicked() {
        customDrawerButton.changeState();
        Intent suggestedFreindIntent = new Intent(this, SuggestedFriendListActivity.class);
        startActivity(suggestedFreindIntent);
    }

    /**
     * Referring the app, FAQs and rating only toggle the drawer.
     */
    @OnClick(R.id.refertheAppTxt)
    public void refertheAppTxtClicked() {
        customDrawerButton.changeState();
    }

    @OnClick(R.id.privacypolicyTxt)
    public void privacypolicyTxtClicked() {
        customDrawerButton.changeState();
        // ACTION_VIEW hands the fixed document address to whatever app handles it; with no such
        // app, startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.storage-host.example:8080/TERMS_AND_CONDITIONS_CitizenChat.pdf"));
        startActivity(browserIntent);

    }

    @OnClick(R.id.FAQsTxt)
    public void FAQsTxtClicked() {
        customDrawerButton.changeState();
    }
    @OnClick(R.id.rate_the_appTxt)
    public void rate_the_appTxtClicked() {
        customDrawerButton.changeState();
    }
    @OnClick(R.id.viewprofileBtn)
    public void viewProfileEditPage() {
        customDrawerButton.changeState();
        myProfileFragment = new MyProfileFragment();
        // Replaces the drawer layout's content with the profile fragment. The transaction is not
        // added to the back stack, so Back does not undo it.
        fragmentManager.beginTransaction().replace(R.id.drawer_layout, myProfileFragment, "MyProfileFragment").commit();
    }

    @OnClick(R.id.my_profile_sidenav)
    public void ProfileEditPage() {
        customDrawerButton.changeState();
        // Same destination as tapping the profile picture.
        startActivity(new Intent(ApplicantsListActivity.this, MyProfilePersonalDetailsActivity.class));

    }


}
