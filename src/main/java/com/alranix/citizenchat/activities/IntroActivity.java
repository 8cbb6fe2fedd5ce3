/*
 * Runs the first-launch onboarding. If a stored flag shows the intro was already finished, it
 * starts NavigationActivityWithoutLogin and finishes. Otherwise it shows three pages in a
 * ViewPager with a tab indicator. Next moves forward one page. Skip, or reaching and swiping on
 * the last page, hides the navigation controls and reveals the Get Started button. Get Started
 * opens MobileLoginActivity, saves the flag, and finishes, so later launches bypass the intro.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.IntroViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    Button btnNext;
    int position = 0;
    Button btnGetStarted;
    Animation btnAnim;
    TabLayout tabIndicator;
    TextView tvSkip;
    /**
     * Matches the three pages added to mlist; MAX_LAYOUTS - 1 = 2 is the index of the last page.
     */
    private static int MAX_LAYOUTS = 3;
    IntroViewPagerAdapter introViewPagerAdapter;
    private ViewPager screenPager;
    /**
     * Set once the user has swiped on the last page; after that, the swipe detection below no
     * longer runs.
     */
    private boolean isLastPageSwiped;
    /**
     * Counts consecutive scroll events that report the last page at rest; a second such event
     * means the user pushed past the end.
     */
    private int counterPageScroll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Returns true only after Get Started has stored the flag on an earlier run.
        if (restorePrefData()) {
            Intent mainActivity = new Intent(getApplicationContext(), NavigationActivityWithoutLogin.class);

            startActivity(mainActivity);
            finish();
        }

        setContentView(R.layout.activity_intro);
        getSupportActionBar().hide();

        // ini views
        btnNext = findViewById(R.id.btn_next);
        btnGetStarted = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);
        btnAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_animation);
        tvSkip = findViewById(R.id.tv_skip);

        // fill list screen

        final List<ScreenItem> mlist = new ArrayList<>();
        mlist.add(new ScreenItem(getResources().getString(R.string.connect_globally), getResources().getString(R.string.connect_people),R.drawable.ic_group_1281));
        mlist.add(new ScreenItem(getResources().getString(R.string.find_jobs),getResources().getString( R.string.job_opportunities), R.drawable.ic_group_man_mirror));
        mlist.add(new ScreenItem( getResources().getString(R.string.get_rewards), getResources().getString(R.string.connect_refer),R.drawable.ic_group_1210));

        // setup viewpager
        screenPager =findViewById(R.id.screen_viewpager);
        introViewPagerAdapter = new IntroViewPagerAdapter(this,mlist);
        screenPager.setAdapter(introViewPagerAdapter);

        // setup tablayout with viewpager

        tabIndicator.setupWithViewPager(screenPager);

        // every time when page change check of it in last page or not


        final ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // With three pages, index 2 is the last page, so any scroll event reported for it
                // reveals Get Started right away.
                if (position == 2) {
                    loaddLastScreen();
                }
                // when the user hits the last page
                if (position == MAX_LAYOUTS - 1 && positionOffset == 0f && !isLastPageSwiped) {
                    // a repeated scroll event on the last page means the user swiped past it
                    if (counterPageScroll != 0) {
                        isLastPageSwiped = true;
                        loaddLastScreen();
                    }
                    counterPageScroll++;
                } else
                    counterPageScroll = 0;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        };

        screenPager.addOnPageChangeListener(viewPagerPageChangeListener);




        // tablayout add change listener

        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Get Started button click listener

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //open login screen

                Intent mainActivity = new Intent(getApplicationContext(), MobileLoginActivity.class);
                startActivity(mainActivity);
                // also we need to save a boolean value to storage so next time when the user run the app
                // we could know that he is already checked the intro screen activity
                // i'm going to use shared preferences to that process
                savePrefsData();
                finish();


            }
        });

        // next button click listener
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the page that is actually shown rather than a stored index, so swipes and
                // button presses stay in step. On the last page (index 2 of 3) nothing happens.
                position = screenPager.getCurrentItem();
                if (position < mlist.size() - 1) {
                    screenPager.setCurrentItem(position + 1);
                }
            }
        });

        // skip button click listener
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip only changes which controls are visible; the pager stays on its current
                // page.
                loaddLastScreen();
            }
        });
    }


    /**
     * Reads "isIntroOpnend" from the "myPrefs" file; it defaults to false, so a fresh install
     * shows the intro.
     */
    private boolean restorePrefData() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPrefs",MODE_PRIVATE);
        Boolean isIntroActivityOpnendBefore= pref.getBoolean("isIntroOpnend",false);
        return isIntroActivityOpnendBefore;

    }


    private void savePrefsData() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPrefs",MODE_PRIVATE);

        // save data to sharedPreferences
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isIntroOpnend",true);
        // commit writes to storage synchronously before the activity finishes; its boolean result
        // is ignored.
        editor.commit();
    }

    // show the GETSTARTED Button and hide the indicator and the next button
    private void loaddLastScreen() {

        btnNext.setVisibility(View.INVISIBLE);
        btnGetStarted.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.INVISIBLE);
        tabIndicator.setVisibility(View.INVISIBLE);
        // setup animation

        btnGetStarted.setAnimation(btnAnim);

    }
}
