/*
 * Shows another user's jobs or services in two tabs. On creation it settles the user id, applies
 * the stored language and puts a jobs fragment into the R.id.frags container, with the jobs tab
 * styled as selected. Each tab click restyles both buttons and replaces the container's content
 * with the matching fragment. The container is looked up through the activity's fragment manager,
 * not this fragment's child manager, so R.id.frags has to exist in the hosting activity's layout.
 */
package com.alranix.citizenchat.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class OtherPremiumUserJobsServicesFragment extends Fragment {
    @BindView(R.id.jobsButton)
    TextView jobsButton;
    @BindView(R.id.servicesButton)
    TextView servicesButton;
    /**
     * Set by the one-argument constructor. It is overwritten whenever arguments exist, and becomes
     * null if the bundle lacks the "OthersProfile" key.
     */
    String userID;
    private View view;
    private PrefManager prefManager;
    public OtherPremiumUserJobsServicesFragment() {
    }
    public OtherPremiumUserJobsServicesFragment(String id) {
        userID = id;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_other_premium_user_jobs_services, container, false);
        getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        // OtherprofileActivity passes the same id as "OthersProfile"; a re-created fragment has
        // only that.
        if (getArguments() != null) {
            userID = getArguments().getString("OthersProfile");
        }

        prefManager = PrefManager.getInstance();
        // Only resources looked up after this call use the new locale; the layout inflated above
        // has already resolved its strings.
        applyLanguage();

        // Jobs is the initial tab, which matches the styling below: blue background with white
        // text for the selected tab, and white background with #0964A5 text for the other.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new premiumUserJobsFragment(userID, userID)).commit();

        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        jobsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        jobsButton.setTextColor(Color.parseColor(("#FFFFFF")));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        return view;

    }
    public void applyLanguage(){
        // Builds the locale from the stored language code, sets it as the process default and
        // writes it into the shared Resources configuration in place.
        Locale locale = new Locale(prefManager.getSelectedLanguage()); // your language
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @OnClick(R.id.jobsButton)
    public void JobsButtonClick() {
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        jobsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        servicesButton.setTextColor(Color.parseColor(("#0964A5")));
        jobsButton.setTextColor(Color.parseColor("#FFFFFF"));

        // Replace drops whichever tab fragment is showing, so each click builds a fresh instance,
        // even when jobs is already selected.
        this.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new premiumUserJobsFragment(userID, userID)).commit();

    }

    @OnClick(R.id.servicesButton)
    public void ServicesButtonClick() {
        jobsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        jobsButton.setTextColor(Color.parseColor(("#0964A5")));
        servicesButton.setTextColor(Color.parseColor("#FFFFFF"));

        // The same id is passed as both constructor arguments, as it is for the jobs fragment.
        this.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new CompanyServicesFragment(userID, userID)).commit();
    }
}
