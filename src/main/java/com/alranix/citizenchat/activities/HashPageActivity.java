/*
 * Shows the moments for one hashtag. onCreate applies the stored language and night mode, inflates
 * the layout and binds views, then reads the tag, an optional search term and an optional post id
 * from the launching Intent. It then places either a health-moment fragment or a daily-moments
 * fragment in the frame container. setDefaultFragment packs those Intent values into the
 * fragment's arguments and hands it to replaceFragment, which commits the swap. Both the system
 * back key and the on-screen back arrow finish the activity outright.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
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
import butterknife.Optional;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.fragments.CCHealthMomentFragment;
import com.alranix.citizenchat.fragments.DailyMomentsUsersFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class HashPageActivity extends AppCompatActivity {
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.tv_post_count)
    TextView postCount;
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    @BindView(R.id.hashtagTitle)
    ConstraintLayout titleLayout;
    PrefManager prefManager;
    DailyMoment dailyMoment;
    String hashName, postcounts, searchHash;
    FragmentManager fragmentManager;
    @BindView(R.id.imgv_backarrow)
    ImageView back_btn;
    /**
     * Set once from the isFromHealth extra, defaulting to false, and decides which fragment
     * onCreate installs.
     */
    boolean isFromHealth = false;
    /**
     * Stays null unless the Intent carries a postID, and only then is it forwarded to the
     * fragment.
     */
    String postID = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are set before setContentView so the inflated views pick up the
        // chosen locale's strings and the matching theme; any dark-mode value other than on
        // selects day mode.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_hash_page_moments);
        // Binding must follow setContentView, since the binder looks views up in the window's
        // decor view.
        ButterKnife.bind(this);

        if(getIntent().getStringExtra("hashName") != null){
            searchHash = getIntent().getStringExtra("hashName");
        }
        if(getIntent().getStringExtra("postID")!=null){
            postID = getIntent().getStringExtra("postID");
        }
        // Escaped spaces are turned back into real ones for display, so a tag of summer%20fun is
        // shown as summer fun.
        hashName = getIntent().getStringExtra("Tagname").replace("%20", " ");
        isFromHealth = getIntent().getBooleanExtra("isFromHealth",false);

        // The title view is bound as optional and may be absent from the layout, hence the null
        // check.
        if(title!=null) title.setText(hashName);

        if (isFromHealth) {
            setDefaultFragment(new CCHealthMomentFragment());
        } else {
            setDefaultFragment(new DailyMomentsUsersFragment());
        }
    }


    /**
     * Builds a Locale from the stored language code, makes it the process default and writes it
     * into the current Resources configuration, so later string lookups in this activity resolve
     * in that language.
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
        // The fragment sees isfromhashtag as true, the search term under hashName (null when none
        // was passed) and the display name under Tagname.
        args.putBoolean("isfromhashtag", true);
        args.putString("hashName", searchHash);
        args.putString("Tagname", hashName);
        if(postID!=null) args.putString("postID",postID);
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        // The transaction joins the back stack, but onBackPressed finishes the activity, so back
        // closes the whole screen instead of popping this entry; commit runs the swap
        // asynchronously.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.imgv_backarrow)
    @Optional
    public void backclicked() {
        finish();
    }
}
