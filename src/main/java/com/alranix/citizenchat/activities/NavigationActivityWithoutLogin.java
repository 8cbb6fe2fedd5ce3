package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.ProjectsOrMomentsScrollEvent;
import com.alranix.citizenchat.fragments.MomentsProjectsFragmentWithoutLogin;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home for users who are not logged in. It shows only the public moments
 * (MomentsProjectsFragmentWithoutLogin); every other tab and the add-moment button need an
 * account, so they open MobileLoginActivity.
 */
public class NavigationActivityWithoutLogin extends AppCompatActivity {
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.fab)
    FloatingActionButton addMomentBtn;
    PrefManager prefManager;
    FragmentManager fragmentManager;
    MomentsProjectsFragmentWithoutLogin momentsProjectsFragmentWithoutLogin;
    EventBus eventBus;
    ProjectsOrMomentsScrollEvent.SCROLL prevScrollType = ProjectsOrMomentsScrollEvent.SCROLL.SCROLL_DOWN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are applied before setContentView, as in NavigationActivity.
        applyLanguage();
        if ("on".equals(prefManager.getDarkModeStatus())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_navigation_without_login);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only home is open to guests. The other items leave the selection on home.
                if (item.getItemId() == R.id.navigation_home) {
                    return true;
                }
                redirectTologinPage();
                return false;
            }
        });

        // On a recreate the fragment manager restores the moments page itself.
        if (savedInstanceState == null) {
            momentsProjectsFragmentWithoutLogin = new MomentsProjectsFragmentWithoutLogin();
            fragmentManager.beginTransaction()
                    .replace(R.id.frameContainer, momentsProjectsFragmentWithoutLogin, "MomentsProjectsFragmentWithoutLogin")
                    .commit();
        }
        LoggerHelper.e("NAVIGATIONACTIVITY_WITHOUT_LOGIN", "ON CREATE-->");
    }

    @OnClick(R.id.fab)
    @Optional
    public void onFabClicked() {
        redirectTologinPage();
    }

    private void redirectTologinPage() {
        Intent go = new Intent(NavigationActivityWithoutLogin.this, MobileLoginActivity.class);
        startActivity(go);
    }

    /**
     * Sets both the process default locale and the activity resources' locale to the stored
     * language. Without a stored language the device locale stays.
     */
    public void applyLanguage() {
        if (prefManager.getSelectedLanguage() == null) {
            return;
        }
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Hides the bottom bar while the moments list scrolls up and shows it again on scroll down,
     * acting only when the direction changes.
     */
    @Subscribe
    public void onEvent(ProjectsOrMomentsScrollEvent event) {
        if (prevScrollType != event.getScrollType()) {
            prevScrollType = event.getScrollType();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getScrollType() == ProjectsOrMomentsScrollEvent.SCROLL.SCROLL_DOWN) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    } else {
                        bottomNavigationView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }
}
