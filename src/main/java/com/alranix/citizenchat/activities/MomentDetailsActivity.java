/*
 * Shows the details of one daily-moment story by hosting a single fragment in a frame layout.
 * onCreate applies the saved language and dark-mode choice before inflating, then gets the story
 * ID either from a JSON-encoded DailyMoment extra or from a plain storyID extra. It picks the
 * fragment and hands the ID over through the fragment's arguments. One toolbar button finishes the
 * activity directly and the other goes through back handling.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CCHealthMomentFragment;
import com.alranix.citizenchat.fragments.DailyMomentsUsersFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class MomentDetailsActivity extends AppCompatActivity {
    CCHealthMomentFragment ccHealthMomentFragment;
    DailyMomentsUsersFragment dailyMomentsUsersFragment;
    /**
     * Must be set before setDefaultFragment runs, because that method copies it into the
     * fragment's arguments.
     */
    String storyID;
    DailyMoment friendsCard;
    /**
     * Read from the intent only in the storyID branch; it stays false when the object extra is
     * used.
     */
    boolean isFromHealth=false;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefManager must be assigned first because applyLanguage reads the language from it, and
        // the language must be set before setContentView so the layout inflates with it.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any value other than the exact string "on" selects day mode; setDefaultNightMode applies
        // to the whole app, not just this screen.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_moment_details);
        // Must follow setContentView, since binding looks up the click targets in the inflated
        // layout.
        ButterKnife.bind(this);
        Gson gson = new Gson();


            // Both branches attach a fragment. The "object" branch parses the JSON card to get
            // storyID.
            if (getIntent().hasExtra("object")) {
                // When both extras are present, the object extra wins and storyID and isFromHealth
                // are never read.
                friendsCard = gson.fromJson(getIntent().getStringExtra("object"), DailyMoment.class);
                storyID = friendsCard.getStoryID();
                dailyMomentsUsersFragment=new DailyMomentsUsersFragment();
                setDefaultFragment(dailyMomentsUsersFragment);
            } else if (getIntent().hasExtra("storyID")) {
                storyID=getIntent().getStringExtra("storyID");
                isFromHealth = getIntent().getBooleanExtra("isFromHealth", false);

            // For example, isFromHealth true shows CCHealthMomentFragment, while false or a
            // missing flag shows DailyMomentsUsersFragment.
            if(isFromHealth) {
                ccHealthMomentFragment=new CCHealthMomentFragment();
                setDefaultFragment(ccHealthMomentFragment);
            }
            else {
                dailyMomentsUsersFragment=new DailyMomentsUsersFragment();
                setDefaultFragment(dailyMomentsUsersFragment);
            }

            }



    }

    @OnClick(R.id.swap_to_grid)
    public void onGridBtnClick() {
        finish();
    }


    /**
     * Both flags are always true here, so any fragment shown from this screen sees itself as
     * opened from story details; replace drops whatever was in frame_layout, and the transaction
     * is not added to the back stack.
     */
    private void setDefaultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMomentsProjects",true);
        bundle.putBoolean("isFromStoryDetails",true);
        bundle.putString("storyID",storyID);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }
    /**
     * Makes the stored language code the default Locale and writes it into this activity's
     * resource configuration, so strings and layouts load in that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
    @OnClick(R.id.close_btn)
    public void backButtonClicked() {
        super.onBackPressed();
    }

}
