/*
 * Shows a search field above a two-tab pager that holds a posts search fragment and a users search
 * fragment. Each edit toggles the clear icon and restarts a 500 ms Timer. When the timer fires,
 * onSearchInputChanged reads the field: three or more characters are passed to both fragments on
 * the UI thread, while shorter non-empty text shows a snackbar message. onCreate must bind the
 * views before setViewPager, which reads the field and creates the fragments that later searches
 * use.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.PostsSearchFragment;
import com.alranix.citizenchat.fragments.UsersSearchFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SearchNameAndPostActivity extends AppCompatActivity {
    /**
     * Backs the pager. setViewPager builds it with posts at index 0 and users at index 1.
     */
    ResultsPager resultsAdapter;
    @BindView(R.id.results_viewpager) ViewPager resultsViewPager;
    @BindView(R.id.results_tab_layout) TabLayout resultsTabLayout;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.constraintlayout1)
    ConstraintLayout constraintlayout1;
    /**
     * Both fragments are created once in setViewPager and reused for every search, so
     * onSearchInputChanged relies on setViewPager having run.
     */
    UsersSearchFragment usersSearchFragment;
    PostsSearchFragment postsSearchFragment;
    @BindView(R.id.clearicon) ImageView clearedittext;
    PrefManager prefManager;

    //region App language Changes

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_name_and_post);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Binds the @BindView fields and the @OnClick handlers for clearicon and back_button.
        // setViewPager below needs the pager, the tabs and the field that this assigns.
        ButterKnife.bind(this);
        setViewPager();

        searchFriends.requestFocus();

        // The keyboard is requested only on API 23 and above, but the field gets focus on every
        // version.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchFriends, InputMethodManager.SHOW_IMPLICIT);
        }

        searchFriends.addTextChangedListener(new TextWatcher() {
            // Each watcher has one Timer, and it is replaced on every edit because a cancelled
            // Timer cannot schedule further tasks.
            private Timer timer=new Timer();
            private final long DELAY = 500; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The clear icon shows while the field has text and hides when it is
                        // empty.
                        if (searchFriends.length() > 0) {
                            clearedittext.setVisibility(View.VISIBLE);
                        } else {
                            clearedittext.setVisibility(View.GONE);
                        }
                    }
                });
            

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling drops the pending search, so only the last edit in a burst searches.
                // Typing "abc" with gaps under 500 ms fires one search, 500 ms after the "c".
                timer.cancel();
                timer= new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {


                        // This runs on the Timer's own thread, not the UI thread;
                        // onSearchInputChanged switches to the UI thread before it calls the
                        // fragments.
                        onSearchInputChanged();
                    }
                }, DELAY);
            }
        });

    }
    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing fires the watcher, which hides the clear icon and schedules a search that does
        // nothing for empty text.
        searchFriends.getText().clear();
    }
    public void showTabs() {
        resultsTabLayout.setVisibility(View.VISIBLE);
        resultsViewPager.setVisibility(View.VISIBLE);
    }

    public void hideTabs() {
        resultsTabLayout.setVisibility(View.GONE);
        resultsViewPager.setVisibility(View.GONE);
    }

    public void setViewPager() {
        resultsAdapter = new ResultsPager(getSupportFragmentManager());

        usersSearchFragment = new UsersSearchFragment();
        postsSearchFragment = new PostsSearchFragment();
        Bundle bundle = new Bundle();
        // The posts fragment gets the hashtag flag and the field text as it stands at setup; this
        // value is captured once and later typing does not update it.
        bundle.putBoolean("isfromhashtag", true);
        bundle.putString("Tagname", searchFriends.getText().toString());
        postsSearchFragment.setArguments(bundle);

        // The order of adding sets the tab order and the titles that the TabLayout reads through
        // getPageTitle.
        resultsAdapter.addFragment(postsSearchFragment, getString(R.string.posts));
        resultsAdapter.addFragment(usersSearchFragment, getString(R.string.users));
        resultsViewPager.setAdapter(resultsAdapter);
        resultsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Creates one tab per adapter page and keeps the selected tab and the shown page in step.
        resultsTabLayout.setupWithViewPager(resultsViewPager);


    }
    public class ResultsPager extends FragmentStatePagerAdapter {
        /**
         * These are parallel lists: the fragment and the title at the same index form one page, so
         * addFragment adds to both.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        int tabCount;
        public ResultsPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {

            return  mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * ButterKnife also binds this to back_button, so that button behaves like the system back key.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    SnackBarUtil snackBarUtil;
    private void displaySnackBarUtil(String errorText) {
        // Builds a SnackBarUtil over constraintlayout1 with the message and keeps the latest one
        // in snackBarUtil.
        snackBarUtil = new SnackBarUtil(SearchNameAndPostActivity.this, constraintlayout1, errorText);

    }

    public void onSearchInputChanged() {

        // The field is read when the timer fires, so it holds the latest text rather than the text
        // of the edit that scheduled the search.
        final String searchKeyword = searchFriends.getText().toString();
        // Both fragments search only at three or more characters. For example, "ab" shows the
        // snackbar, "abc" searches, and an empty field does neither.
        if(searchKeyword.length()>=3){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    usersSearchFragment.searchByName(searchKeyword);
                    postsSearchFragment.searchHashMoments(searchKeyword);
                }
            });

        }else{
            if(searchKeyword.length()>0){
                displaySnackBarUtil(getString(R.string.please_enter_complete_name));
            }
        }
    }
}
