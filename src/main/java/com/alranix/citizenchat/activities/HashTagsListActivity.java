/*
 * Hosts the trending-hashtags list. onCreate applies the stored language and night mode, inflates
 * the layout, binds views, notes an optional hashName search term from the Intent and installs a
 * TrendingFragment in the frame container. setDefaultFragment tags that fragment with an isFrom
 * argument of MOMENTS before replaceFragment commits it. Back, whether from the system key or the
 * toolbar arrow, finishes the activity.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.fragments.TrendingFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class HashTagsListActivity extends AppCompatActivity {

    @BindView(R.id.hashtagTitle)
    ConstraintLayout titleLayout;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.tv_post_count)
    TextView postCount;
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    PrefManager prefManager;
    DailyMoment dailyMoment;
    String hashName,postcounts,searchHash;
    FragmentManager fragmentManager;
    @BindView(R.id.imgv_backarrow)
    ImageButton back_btn;
    boolean isFromHealth = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Applied before setContentView so the layout is inflated with the chosen locale and
        // theme; any value other than on means day mode.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_hashtags_list);
        ButterKnife.bind(this);

        if(getIntent().getStringExtra("hashName") != null){
            searchHash = getIntent().getStringExtra("hashName");
        }

        setDefaultFragment(new TrendingFragment());

    }


    /**
     * Sets the stored language as the process default and pushes it into this activity's resource
     * configuration so string lookups use it.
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

    private void setDefaultFragment(Fragment fragment) {
        Bundle args = new Bundle();
        // The fragment's only argument is isFrom with the value MOMENTS.
        args.putString("isFrom", "MOMENTS");
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        // This back-stack entry is never popped by back navigation, because onBackPressed finishes
        // the activity instead.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling, so the whole activity closes in one press rather than
        // first undoing the fragment transaction.
        finish();
    }

    @OnClick(R.id.imgv_backarrow)
    public void backclicked(){
        finish();
    }
}
