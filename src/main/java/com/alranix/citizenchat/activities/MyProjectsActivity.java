/*
 * Screen that shows the signed-in user's projects in a CcProjectsFragment. onCreate sets the
 * layout and applies the saved language and dark-mode settings from PrefManager. It then binds the
 * back button and places the fragment in R.id.frameLayout. Both the back button and the system
 * back key close the activity.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CcProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class MyProjectsActivity extends AppCompatActivity {
    @BindView(R.id.back_btn)
    ImageButton back_btn;
    /**
     * Shared preferences helper, taken in onCreate before applyLanguage and the dark-mode check
     * read from it.
     */
    PrefManager prefManager;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_projects);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact value "on" selects night mode; any other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        // Runs after setContentView because binding searches the window's view tree for back_btn.
        ButterKnife.bind(this);
        setDefaultFragment(new CcProjectsFragment());

    }

    /**
     * Builds a Locale from the saved language code, makes it the JVM default, and writes it into
     * the resources configuration so later resource lookups use that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration configuration1 = resources.getConfiguration();
        configuration1.locale = locale;
        resources.updateConfiguration(configuration1, resources.getDisplayMetrics());

    }

    private void setDefaultFragment(Fragment fragment) {
         Bundle bundle = new Bundle();
        // The fragment reads these from its arguments, so they are set before the fragment is
        // attached: it then lists the signed-in user's own projects.
        bundle.putBoolean("loadUserProjects", true);
        bundle.putString("userID", prefManager.getUserid());
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        // The transaction joins the back stack, but onBackPressed below finishes the activity, so
        // back never pops it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.back_btn)
    public void backclicked() {
        finish();
    }

    /**
     * Finishes directly instead of calling super, so back leaves the screen even with fragment
     * entries on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
