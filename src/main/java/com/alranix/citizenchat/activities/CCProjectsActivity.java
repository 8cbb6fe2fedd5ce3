/*
 * Shows project lists in a single frame layout, switched by three filter buttons: All, My Projects
 * and Trending. Startup works like CCArtProjectsActivity's: the stored language and dark mode are
 * applied before inflation. The "isFrom" extra decides whether the JSON in "object" is parsed as a
 * DailyMoment or a NewsFeed. Each filter click restyles all three buttons so that only the chosen
 * one is filled, then replaces the frame's fragment with a fresh instance. The other buttons go
 * back, open search, or open AddCCProjectActivity.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CcProjectsFragment;
import com.alranix.citizenchat.fragments.MyProjectsFragment;
import com.alranix.citizenchat.fragments.TrendingProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.NewsFeed;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class CCProjectsActivity extends AppCompatActivity {

    @BindView(R.id.imgv_homebtn)
    ImageView imgv_homebtn;

    @BindView(R.id.add_project_btn)
    ImageView add_project_btn;

    @BindView(R.id.full_search_btn)
    ImageView full_search_btn;

    @BindView(R.id.myprojects_btn)
    TextView myprojects_btn;

    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    @BindView(R.id.all_btn)
    TextView allBtn;

    @BindView(R.id.trendingprojects_btn)
    TextView trendingprojects_btn;


    @BindView(R.id.project_main_layout)
    ConstraintLayout layout;

    String selectedMenu = "All";
    PrefManager prefManager;
    /**
     * Holds the first fragment shown. Later clicks on All create new instances instead of reusing
     * this one.
     */
    CcProjectsFragment ccProjectsFragment;
    String isFrom,storyID;
    boolean data;
    String userID;
    DailyMoment dailyMoment;
    NewsFeed newsFeed;
    String newsID;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Uses the same activity_cc_projects layout as CCArtProjectsActivity but binds different
        // ids, so the layout must contain every id bound above or ButterKnife.bind throws.
        setContentView(R.layout.activity_cc_projects);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        Gson gson = new Gson();

        if (bundle != null) {
            isFrom = bundle.getString("isFrom", null);
            // Any other or missing isFrom value leaves both model fields null.
            if (isFrom !=null && isFrom.equals("MOMENT")) {
                dailyMoment = gson.fromJson(bundle.getString("object"), DailyMoment.class);

            }  else if (isFrom != null && isFrom.equals("NEWS")) {
                newsFeed = gson.fromJson(bundle.getString("object"), NewsFeed.class);

            }


        }


        // The default view is All, so the button styles set next mark All as selected to match.
        ccProjectsFragment = new CcProjectsFragment();
        setDefaultFragment(ccProjectsFragment);
        allBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        myprojects_btn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        trendingprojects_btn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));

    }

    public void applyLanguage() {
        String text = prefManager.getSelectedLanguage();
        Locale locale = new Locale(text);

        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration configuration2 = resources.getConfiguration();
        configuration2.locale = locale;
        resources.updateConfiguration(configuration2, resources.getDisplayMetrics());

    }

    /**
     * Only this first fragment gets the "isFromMomentsProjects" flag; the fragments made by the
     * click handlers get no arguments bundle.
     */
    private void setDefaultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMomentsProjects",true);
        fragment.setArguments(bundle);
        // replace removes whatever fragment is in the frame. No back stack entry is added, so back
        // leaves the activity instead of returning to the previous filter.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    @OnClick(R.id.all_btn)
    public void allbtnClicked() {
        // Each filter handler fills its own button and gives the other two a border, so exactly
        // one stays highlighted. Any new filter must update all of the buttons.
        allBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        myprojects_btn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        trendingprojects_btn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new CcProjectsFragment()).commit();
    }

    @OnClick(R.id.myprojects_btn)
    public void myProjectClicked() {

        myprojects_btn.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        allBtn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        trendingprojects_btn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new MyProjectsFragment()).commit();
    }


    @OnClick(R.id.trendingprojects_btn)
    public void trendingprojectsclicked() {
        trendingprojects_btn.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        myprojects_btn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        allBtn.setBackground(getResources().getDrawable(R.drawable.projects_rounded_button_blue_border));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new TrendingProjectsFragment()).commit();
    }

    @OnClick(R.id.full_search_btn)
    public void searchClicked(){
        // Opens ProjectHashPageActivity, leaving this screen on the stack underneath.
        startActivity(new Intent(this,ProjectHashPageActivity.class));
    }

    @OnClick(R.id.imgv_homebtn)
    public void gotoHomepage() {

        // Goes back the same way the system back button does.
        super.onBackPressed();

    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }
    @OnClick(R.id.add_project_btn)
    public void AddMoment() {
        // Started with startActivity, so no result comes back to onActivityResult.
        Intent i = new Intent(CCProjectsActivity.this, AddCCProjectActivity.class);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
