/*
 * Shows a hashtag-filtered project list in a CcProjectsFragment and lets the user search it by
 * typing. onCreate applies the saved language and night mode before inflating the layout, reads
 * the hash values from the intent and installs the first fragment. Every edit of the search box
 * toggles the clear icon and restarts a 500 ms Timer. When that timer fires, onSearchInputChanged
 * swaps in a new fragment built from the current text. The fragment receives its search values
 * only through the arguments set in setDefaultFragment, so searchHash and hashName must be set
 * before each replacement.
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
import com.alranix.citizenchat.fragments.CcProjectsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ProjectHashPageActivity extends AppCompatActivity {
    FragmentManager fragmentManager;
    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    String searchHash, postcounts, hashName;
    DailyMoment dailyMoment;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    PrefManager prefManager;
    @BindView(R.id.imgv_backarrow)
    ImageView back_btn;
    @BindView(R.id.search_projects)
    EditText search_projects;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.hash_page_layout)
    ConstraintLayout hash_page_layout;
    /**
     * Recreated on each edit, because a cancelled Timer cannot schedule further tasks; onDestroy
     * cancels whichever one is current.
     */
    private Timer timer = new Timer();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the inflated layout picks up strings for the saved
        // language.
        applyLanguage();
        // Any value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        setContentView(R.layout.activity_hash_page_moments);
        ButterKnife.bind(this);

        if (getIntent().getStringExtra("hashName") != null) {
            searchHash = getIntent().getStringExtra("hashName");
        }
        if (getIntent().getStringExtra("Tagname") != null) {
            // Decodes %20 back to spaces, e.g. "street%20art" becomes "street art".
            hashName = getIntent().getStringExtra("Tagname").replace("%20", " ");
        } else {
            hashName = search_projects.getText().toString().replaceAll(" ", "%20");
        }
        // The constructor flag is true whenever the launching intent carries a contestID extra,
        // whatever its value.
        setDefaultFragment(new CcProjectsFragment(getIntent().hasExtra("contestID")));
        search_projects.requestFocus();
        // The keyboard is only requested on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(search_projects, InputMethodManager.SHOW_IMPLICIT);
        }
        search_projects.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear icon only while the box holds at least one character.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (search_projects.length() > 0) {
                            clearedittext.setVisibility(View.VISIBLE);
                        } else {
                            clearedittext.setVisibility(View.GONE);

                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Three or more characters install a fresh fragment right away, using the hashName
                // held before this edit; the debounced call below installs another once typing
                // stops.
                if (search_projects.getText().length() > 2) {

                    setDefaultFragment(new CcProjectsFragment(getIntent().hasExtra("contestID")));

                }
                // Cancelling and rescheduling means only the last edit in a burst survives: typing
                // "abc" quickly ends in a single onSearchInputChanged call 500 ms after the "c".
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the Timer's own thread, not the UI thread.
                                onSearchInputChanged();
                            }
                        },
                        DELAY
                );
            }
        });

    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    /**
     * Every call builds new arguments from the current searchHash and hashName, so callers must
     * update those fields first.
     */
    private void setDefaultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfromhashtag", true);
        bundle.putString("hashName", searchHash);
        bundle.putString("Tagname", hashName);
        bundle.putBoolean("fromHashPageActvity", true);
        fragment.setArguments(bundle);

        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment someFragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, someFragment);
        // Every replaced fragment stays as a back-stack entry, so repeated searches accumulate
        // entries.
        transaction.addToBackStack(null);          //For maintaining backstack
        transaction.commit();
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing fires the TextWatcher, which hides the icon and schedules a search that does
        // nothing for empty text.
        search_projects.getText().clear();
    }

    /**
     * Called once typing has paused. Reloads the projects for queries of three or more
     * characters, otherwise asks for a longer name.
     */
    public void onSearchInputChanged() {
        // The text is read here on the timer thread and again inside the UI runnable, where
        // hashName takes the latest value.
        String q = search_projects.getText().toString();
        if (q.length() >= 3) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hashName = search_projects.getText().toString();
                    setDefaultFragment(new CcProjectsFragment(getIntent().hasExtra("contestID")));
                }
            });
        } else {
            // Only lengths 1 and 2 reach the message; an empty box stays silent.
            if (q.length() > 0) {
                displaySnackBarUtil(getString(R.string.please_enter_complete_name));
            }
        }
    }

    private void displaySnackBarUtil(String text) {
        // The message is anchored on the root layout; only the latest instance is kept in the
        // field.
        snackBarUtil = new SnackBarUtil(ProjectHashPageActivity.this, hash_page_layout, text);
    }

    @OnClick(R.id.imgv_backarrow)
    public void backclicked() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // Finishing directly skips the fragment back stack that replaceFragment builds.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search so it cannot touch views or fragments after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
