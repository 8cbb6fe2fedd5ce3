/*
 * Shows the subscription plans as pages in a ViewPager with matching tabs. Each page's subscribe
 * button passes its plan name to subscribeClicked, which only logs it and shows a toast. The plan
 * names come from string resources, and their order in the array sets the tab order.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

/**
 * Subscription plans for employer accounts, one tab per plan. No billing service is wired into
 * this app, so subscribing never succeeds: the user stays on the free account and
 * PrefManager.isPremiumProfile() is left as it was.
 */
public class SubscriptionPageActivity extends AppCompatActivity {
    @BindView(R.id.subscriptiontab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_subscription)
    ViewPager viewPager;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_subscription_page);
        ButterKnife.bind(this);
        // Monthly is page 0 and yearly page 1. The adapter must be set before setupWithViewPager,
        // which builds the tabs from getPageTitle.
        viewPager.setAdapter(new PlansPagerAdapter(new String[]{getString(R.string.monthly_plan), getString(R.string.yearly_plan)}));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.back_btn)
    public void backButtonClicked() {
        super.onBackPressed();
    }

    /**
     * The purchase is answered as not paid: only a message is shown.
     */
    public void subscribeClicked(String plan) {
        // The plan name is only logged; nothing is stored and the screen stays open.
        LoggerHelper.e("SUBSCRIPTION", "no billing service for " + plan);
        Toast.makeText(this, getString(R.string.subscription_unavailable), Toast.LENGTH_SHORT).show();
    }

    /**
     * Must run before setContentView so the layout and the plan names use the chosen language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * One page per plan name; the tab title is the plan name.
     */
    class PlansPagerAdapter extends PagerAdapter {
        /**
         * Fixed at construction; getCount and getPageTitle both read it, so there is one page and
         * one tab per name.
         */
        private final String[] plans;

        PlansPagerAdapter(String[] plans) {
            this.plans = plans;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(SubscriptionPageActivity.this).inflate(R.layout.subscription_plan_page, container, false);
            TextView planName = page.findViewById(R.id.plan_name_tv);
            Button subscribeBtn = page.findViewById(R.id.subscribe_btn);
            final String plan = plans[position];
            planName.setText(plan);
            // The lambda captures this page's plan, so each button reports its own plan.
            subscribeBtn.setOnClickListener(v -> subscribeClicked(plan));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the page view itself, so removing it undoes the addView in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return plans.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return plans[position];
        }
    }
}
