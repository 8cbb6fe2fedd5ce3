/*
 * Hosts a three-tab switcher for a company's offers, products and services pages. On view creation
 * it reads the preferred language and the company ID from PrefManager, applies the language to the
 * resources, shows the offers page and styles the offers button as selected. Each tab's click
 * handler restyles all three buttons: the chosen one gets the blue background with white text, and
 * the other two get the white background with #0964A5 text. It then replaces the R.id.frags
 * container in the hosting activity with a new page fragment for the stored company ID. The
 * services page also receives the stored user ID.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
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

public class CompanyProductsEditFragmentMain extends Fragment {
    @BindView(R.id.offersButton)
    TextView offersButton;

    @BindView(R.id.servicesButton)
    TextView servicesButton;

    @BindView(R.id.productsButton)
    TextView productsButton;

    PrefManager prefManager;
    String companyID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_products_edit_fragment_main, container, false);
        ButterKnife.bind(this, view);
        // prefManager must be assigned before applyLanguage runs and before the company ID is
        // read, since both go through it.
        prefManager = PrefManager.getInstance();
        // Runs before the default page is created, so that page is set up after the locale change.
        applyLanguage();
        companyID = prefManager.getCompanyId();
        // Offers is the default tab. It replaces any page left from an earlier view here and is
        // later replaced by the click handlers.
        // The transaction runs on the activity's fragment manager with no back stack entry, so
        // Back does not step through tabs.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new CompanyOffersFragment(companyID)).commit();
        // Same styling as OffersButtonClick, so the first view matches a click on the offers tab;
        // change the two together.
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));
        offersButton.setTextColor(Color.parseColor("#FFFFFF"));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        productsButton.setTextColor(Color.parseColor("#0964A5"));
        return view;
    }
    public void applyLanguage() {
        // The locale is built from the stored language string alone, with no country part.
        String selectedLanguage=prefManager.getSelectedLanguage();
        Locale locale = new Locale(selectedLanguage);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());

        // Sets both the process-wide default Locale and the locale on this fragment's Resources
        // configuration, so later formatting and resource lookups follow the chosen language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.offersButton)
    public void OffersButtonClick() {
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        offersButton.setBackground(getResources().getDrawable( R.drawable.rounded_button_blue));
        offersButton.setTextColor(Color.parseColor("#FFFFFF"));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        productsButton.setTextColor(Color.parseColor("#0964A5"));
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new CompanyOffersFragment(companyID)).commit();
    }

    @OnClick(R.id.productsButton)
    public void ProductsButtonClick() {
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable( R.drawable.rounded_button_blue));
        offersButton.setTextColor(Color.parseColor("#0964A5"));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        productsButton.setTextColor(Color.parseColor("#FFFFFF"));
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new CompanyProductsFragment(companyID)).commit();
    }

    @OnClick(R.id.servicesButton)
    public void ServicesButtonClick() {
        offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        servicesButton.setBackground(getResources().getDrawable( R.drawable.rounded_button_blue));
        offersButton.setTextColor(Color.parseColor("#0964A5"));
        servicesButton.setTextColor(Color.parseColor("#FFFFFF"));
        productsButton.setTextColor(Color.parseColor("#0964A5"));
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frags, new CompanyServicesFragment(companyID, prefManager.getUserid())).commit();
    }

}
