/*
 * Shows a company's offers, products or services under a bar of three TextView tabs, and puts the
 * matching child fragment into the R.id.frags container. onCreateView reads the company ids and
 * the starting type back from the arguments, switches the locale through applyLanguage, then
 * styles the starting tab and loads its fragment. Each of the three click handlers repeats the
 * same styling and replacement for its own tab. The offers and products fragments get only
 * companyID, while the services fragment also gets companyUserID. The buttons must be bound before
 * any of this runs, so ButterKnife.bind comes first in onCreateView.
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

public class CompanyProductsFragmentMain extends Fragment {
    /**
     * Set by CompanyProductsFragmentMain_ViewBinding, which also sends its clicks to
     * OffersButtonClick; the other two buttons are wired the same way to their own handlers.
     */
    @BindView(R.id.offersButton)
    TextView offersButton;
    @BindView(R.id.productsButton)
    TextView productsButton;
    @BindView(R.id.servicesButton)
    TextView servicesButton;
    /**
     * Set in onCreateView before applyLanguage, which reads the selected language from it.
     */
    PrefManager prefManager;

    /**
     * Passed to every child fragment this screen creates; companyUserID goes only to the services
     * fragment.
     */
    String companyID, companyUserID;

    /**
     * Holds the starting tab's type. The value from the arguments replaces it in onCreateView, and
     * a missing "Type" key leaves it null, which opens the offers tab.
     */
    String ProdOrServOrJob = "";

    /**
     * Type picks the tab shown first. Only "product" and "service" are recognised, and the
     * comparison is case-sensitive. Any other value, including null, opens the offers tab. The
     * three values are also kept in the arguments, which the system hands back when it re-creates
     * the fragment.
     */
    public CompanyProductsFragmentMain(String companyID, String companyUserID, String Type) {
        this.companyID = companyID;
        this.companyUserID = companyUserID;
        this.ProdOrServOrJob = Type;
        Bundle args = new Bundle();
        args.putString("companyID", companyID);
        args.putString("companyUserID", companyUserID);
        args.putString("Type", Type);
        setArguments(args);
    }

    /**
     * The system re-creates the fragment with this constructor; the ids and the type then come
     * back from the arguments in onCreateView.
     */
    public CompanyProductsFragmentMain() {

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_products_fragment_main, container, false);
        ButterKnife.bind(this,view);
        prefManager = PrefManager.getInstance();
        // Arguments take precedence over the constructor fields. After re-creation through the
        // empty constructor, the fields would otherwise hold null ids and the "" default.
        if (getArguments() != null) {
            companyID = getArguments().getString("companyID");
            companyUserID = getArguments().getString("companyUserID");
            ProdOrServOrJob = getArguments().getString("Type");
        }
        // Runs before any child fragment is created, so strings those fragments load afterwards
        // use the selected locale. The three button labels were already read when the layout was
        // inflated above.
        applyLanguage();
        // The null check comes first, so a missing type reaches the offers branch instead of
        // throwing. For example, "Product" with a capital letter also opens offers.
        if (ProdOrServOrJob != null && ProdOrServOrJob.equals("product")){
            // The chosen tab gets rounded_button_blue with white text, and the other two get
            // rounded_button_white with #0964A5 text. Every branch and click handler follows this
            // pattern.
            servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
            offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
            productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));

            offersButton.setTextColor(Color.parseColor("#0964A5"));
            servicesButton.setTextColor(Color.parseColor("#0964A5"));
            productsButton.setTextColor(Color.parseColor("#FFFFFF"));
            // Replaces whatever is in R.id.frags through the host activity's fragment manager.
            // commit schedules the transaction rather than running it at once.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frags, new CompanyProductsFragment(companyID))
                    .commit();
        }else if (ProdOrServOrJob != null && ProdOrServOrJob.equals("service")){
            offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
            productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
            servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));

            offersButton.setTextColor(Color.parseColor("#0964A5"));
            servicesButton.setTextColor(Color.parseColor("#FFFFFF"));
            productsButton.setTextColor(Color.parseColor("#0964A5"));
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frags, new CompanyServicesFragment(companyID, companyUserID))
                    .commit();

        }else {
            servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
            productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
            offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));

            offersButton.setTextColor(Color.parseColor("#FFFFFF"));
            servicesButton.setTextColor(Color.parseColor("#0964A5"));
            productsButton.setTextColor(Color.parseColor("#0964A5"));
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frags, new CompanyOffersFragment(companyID))
                    .commit();
        }

        return view;
    }
    /**
     * Builds a Locale from the stored language code, makes it the process-wide default, and writes
     * it into the host's Resources configuration, so later string lookups through those Resources
     * follow it.
     */
    public void applyLanguage()
    {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Applies the same styling as the default branch of onCreateView. Each tap builds a new child
     * fragment, even when this tab is already showing, so its content is created afresh.
     */
    @OnClick(R.id.offersButton)
    public void OffersButtonClick(){
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));

        offersButton.setTextColor(Color.parseColor("#FFFFFF"));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        productsButton.setTextColor(Color.parseColor("#0964A5"));
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frags, new CompanyOffersFragment(companyID))
                .commit();
    }

    /**
     * Mirrors the "product" branch of onCreateView; the products fragment receives only companyID.
     */
    @OnClick(R.id.productsButton)
    public void ProductsButtonClick(){
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));

        offersButton.setTextColor(Color.parseColor("#0964A5"));
        servicesButton.setTextColor(Color.parseColor("#0964A5"));
        productsButton.setTextColor(Color.parseColor("#FFFFFF"));
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frags, new CompanyProductsFragment(companyID))
                .commit();
    }

    /**
     * Mirrors the "service" branch of onCreateView; this is the only child fragment that also
     * receives companyUserID.
     */
    @OnClick(R.id.servicesButton)
    public void ServicesButtonClick(){
        offersButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        productsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_white));
        servicesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_blue));

        offersButton.setTextColor(Color.parseColor("#0964A5"));
        servicesButton.setTextColor(Color.parseColor("#FFFFFF"));
        productsButton.setTextColor(Color.parseColor("#0964A5"));
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frags, new CompanyServicesFragment(companyID, companyUserID))
                .commit();
    }
}
