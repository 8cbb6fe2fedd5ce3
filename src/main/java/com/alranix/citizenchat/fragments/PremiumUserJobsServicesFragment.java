/*
 * Hosts a two-tab switch between the jobs screen and the services screen inside the R.id.frags
 * container. onCreateView binds the two tab labels, applies the saved language to the resources,
 * shows the jobs fragment and styles jobs as the selected tab. Each tab click swaps the styling
 * (the selected tab gets a blue background and white text, the other a white background and blue
 * text) and replaces the container with a new fragment instance. The transactions go through the
 * activity's fragment manager, so the container is resolved in the activity's view hierarchy.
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

public class PremiumUserJobsServicesFragment extends Fragment {

    private View view;
    @BindView(R.id.servicesButton)
    TextView servicesButton;
    @BindView(R.id.jobsButton)
    TextView jobsButton;
    private PrefManager prefManager;
    String companyID;

    public PremiumUserJobsServicesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_premium_user_jobs_services, container, false);
        getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        companyID = prefManager.getCompanyId();
        // The jobs tab is shown first; commit() is asynchronous, so the child fragment appears
        // after this method returns.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new PremiumUserJobEditFragment()).commit();


        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        jobsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        jobsButton.setTextColor(Color.parseColor("#FFFFFF"));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        return view;
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the current Resources configuration, so strings loaded from these resources afterwards use
     * that language; views already inflated keep their text.
     */
    public void applyLanguage() {
        Locale myLocale;
        myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Every click creates a new PremiumUserJobEditFragment, even when the jobs tab is already
     * showing.
     */
    @OnClick(R.id.jobsButton)
    public void JobsButtonClick() {

        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        jobsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        jobsButton.setTextColor(Color.parseColor("#FFFFFF"));
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new PremiumUserJobEditFragment()).commit();

    }

    @OnClick(R.id.servicesButton)
    public void ServicesButtonClick() {

        jobsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        jobsButton.setTextColor(Color.parseColor("#0964A5"));
        servicesButton.setTextColor(Color.parseColor("#FFFFFF"));
        // Switches to the services screen, with the same style swap as the jobs tab but reversed.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new CompanyServicesFragment(prefManager.getUserid(),prefManager.getUserid())).commit();

    }

}
