/*
 * Collects nearby-search filters (country, city, industry, distance, an offer flag, and a product
 * category, service category or job occupation) and opens a results screen for them. Click
 * handlers open picker dialogs, which report back through the listener callbacks; each callback
 * stores the choice in a field and shows its name in the form. Opening the product, service or job
 * picker clears the other two choices and fades their rows. filterresultClicked reads these fields
 * along with the coordinates from the launching intent and the seek-bar distance, then packs them
 * into the extras of the next activity.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.IndustryListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.alerts.ProductCategoryListDialog;
import com.alranix.citizenchat.alerts.ServiceCategoryListDialog;
import com.alranix.citizenchat.fragments.NearmeCompaniesFragment;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ProductCategoryListener;
import com.alranix.citizenchat.interfaces.ServiceCategoryListener;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.Category;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.FilterResult;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.ServiceCategory;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.models.SubCategory;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.Locale;

public class NearbyFiltersActivity extends AppCompatActivity implements RegistrationListener, ProductCategoryListener, ServiceCategoryListener {
    /**
     * The seek-bar listener writes the distance text here and clears any error shown on it.
     */
    @BindView(R.id.distanceET)
    @NotEmpty
    TextView distanceET;
    @BindView(R.id.city_et)
    EditText cityet;
    @BindView(R.id.occupationET)
    EditText occupationet;
    @BindView(R.id.country_et)
    EditText countryet;
    @BindView(R.id.product_icon)
    ImageView producticon;
    @BindView(R.id.product_title)
    TextView producttitle;
    @BindView(R.id.product_et)
    EditText productet;
    @BindView(R.id.service_et)
    EditText serviceet;
    @BindView(R.id.service_icon)
    ImageView serviceicon;
    @BindView(R.id.service_heading)
    TextView serviceheading;
    @BindView(R.id.offer_icon)
    ImageView offericon;
    @BindView(R.id.offer_heading)
    TextView offerheading;
    @BindView(R.id.offer_et)
    EditText offeret;
    @BindView(R.id.jobs_icon)
    ImageView jobsicon;
    @BindView(R.id.jobs_title)
    TextView jobstitle;
    @BindView(R.id.jobs_et)
    EditText jobset;
    @BindView(R.id.product_category_layout)
    ConstraintLayout productcategorylayout;
    @BindView(R.id.jobs_category_layout)
    ConstraintLayout jobslayout;
    @BindView(R.id.offers_category_layout)
    ConstraintLayout offerslayout;
    @BindView(R.id.service_category_layout)
    ConstraintLayout servicelayout;
    @BindView(R.id.country_category_layout)
    ConstraintLayout countrylayout;
    @BindView(R.id.city_category_layout)
    ConstraintLayout citylayout;
    @BindView(R.id.company_category_layout)
    ConstraintLayout categorylayout;
    @BindView(R.id.cardmainconstraint)
    ConstraintLayout cardmainlayout;
    @BindView(R.id.distance_seekbar)
    SeekBar distanceSeekbar;
    @BindView(R.id.radioButtons)
    CheckBox offerCB;
    Gson gson;
    /**
     * Created in onCreate; filterresultClicked fills in the names of the chosen industry, product,
     * service and occupation.
     */
    FilterResult filterResult;
    onDataLoadedListener onDataLoadedListener;
    /**
     * A null id or name means nothing is chosen for that filter; the picker callbacks set them and
     * clearallClicked resets them.
     */
    String selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityName, selectedcityId, selectedNationalityId, selectedNationalityName, selectedoccupationName, selectedoccupationId;
    String selectedindustryId, selectedindustryName;
    String selectedproductcategoryId;
    PrefManager prefManager;
    CustomLoader customLoader;
    String companyID;
    View view;
    @BindView(R.id.tv_clear)
    TextView clearall;
    /**
     * The product, service and job choices. Each picker handler nulls the other two, and
     * filterresultClicked picks the target screen from whichever is non-null.
     */
    ServiceCategory selectedserviceCategory = null;
    Category selectedCategory = null;
    SubCategory selectedSubCategory = null;
    /**
     * Start at 0 and are replaced only when the launching intent has extras. A missing key also
     * reads as 0.0, which is then sent on as the string "0.0".
     */
    double lat = 0, lon = 0;
    /**
     * Kilometres taken from the seek bar, a whole number from 0 to 100 stored as a double.
     */
    double distance;


    Validator validator;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before applyLanguage, which reads the chosen language from the preferences.
        prefManager = PrefManager.getInstance();
        // Runs before setContentView, so the layout inflates with strings from the updated locale.
        applyLanguage();
        // Any stored value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        onDataLoadedListener = new NearmeCompaniesFragment();
        setContentView(R.layout.activity_nearby_filters);
        // Binding needs the views from setContentView. Running it earlier would make every lookup
        // fail.
        ButterKnife.bind(this);
        filterResult = new FilterResult();
        Gson gson = new Gson();
        selectedcountryofresidenceId = null;
        selectedcountryofresidenceName = null;
        selectedcityId = null;
        selectedcityName = null;
        selectedoccupationId = null;
        selectedoccupationName = null;
        selectedNationalityId = null;
        selectedNationalityName = null;
        selectedindustryId = null;
        selectedindustryName = null;
        selectedCategory = null;
        selectedserviceCategory = null;
        // The offer flag starts as "No", so "offer" is false until the check box is ticked.
        radioYesNo = "No";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lat = bundle.getDouble("latitude");
            lon = bundle.getDouble("longitude");
        }
        // Progress is set to 0 before the max is set to 100, so the bar starts empty.
        distanceSeekbar.setProgress(0);
        distanceSeekbar.setMax(100);
        distanceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 37 becomes 37.0, so the field shows "37.0 Km", because a double is
                // concatenated.
                distance = progress;
                distanceET.setText(distance + " Km");
                distanceET.setError(null);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Set to false only in clearallClicked. The search does not read them.
     */
    boolean jobsSelected;
    boolean productSelected;
    boolean servicesSelected = false;

    String radioYesNo;

    /**
     * Copies the check state into radioYesNo as "Yes" or "No" each time the box is tapped.
     */
    @OnClick(R.id.radioButtons)
    public void CheckBoxClick() {
        if (offerCB.isChecked()) {
            radioYesNo = "Yes";
        } else {
            radioYesNo = "No";
        }
    }

    /**
     * Each block below that finds its selection non-null starts its own results activity. The last
     * block runs only when no product, service or job is chosen, and then opens the company
     * search.
     */
    @OnClick(R.id.filter_result_tiktok_imageview)
    public void filterresultClicked() {

        if (selectedindustryName != null)
            filterResult.setCategoryName(selectedindustryName);
        if (selectedCategory != null)
            filterResult.setProductName(selectedCategory.getCategoryName());
        if (selectedserviceCategory != null)
            filterResult.setServicesName(selectedserviceCategory.getCategoryName());
        if (selectedoccupationName != null)
            filterResult.setJobopportunitiesName(selectedoccupationName);


        // Product search sends the category id and starts at page 0. Distance goes as a double,
        // while the coordinates go as strings.
        if (selectedCategory != null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry", selectedindustryName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("categoryID", selectedCategory.getCategoryID());
            bundle.putString("companyID", companyID);
            bundle.putInt("paginationNumber", 0);
            bundle.putString("longitude", String.valueOf(lon));
            bundle.putString("latitude", String.valueOf(lat));
            bundle.putDouble("distance", distance);
            // Any value other than "Yes" maps to offer=false.
            if (radioYesNo.contentEquals("Yes"))
                bundle.putBoolean("offer", true);
            else if (radioYesNo.contentEquals("No"))
                bundle.putBoolean("offer", false);
            else
                bundle.putBoolean("offer", false);

            Intent intent = new Intent(getApplicationContext(), NearbyProductFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Same extras as the product search, but with the service category's id and the service
        // results screen.
        if (selectedserviceCategory != null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry", selectedindustryName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("categoryID", selectedserviceCategory.getCategoryID());
            bundle.putString("companyID", companyID);
            bundle.putInt("paginationNumber", 0);
            bundle.putString("longitude", String.valueOf(lon));
            bundle.putString("latitude", String.valueOf(lat));
            bundle.putDouble("distance", distance);
            if (radioYesNo != null) {
                if (radioYesNo.contentEquals("Yes"))
                    bundle.putBoolean("offer", true);
                else if (radioYesNo.contentEquals("No"))
                    bundle.putBoolean("offer", false);
                else
                    bundle.putBoolean("offer", false);
            }
            Intent intent = new Intent(getApplicationContext(), NearbyServiceFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Job search sends the occupation id as user_occupationid and adds no category id or offer
        // flag.
        if (selectedoccupationId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry", selectedindustryName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("user_occupationid", selectedoccupationId);
            bundle.putString("companyID", companyID);

            bundle.putInt("paginationNumber", 0);
            bundle.putString("longitude", String.valueOf(lon));
            bundle.putString("latitude", String.valueOf(lat));
            bundle.putDouble("distance", distance);
            Intent intent = new Intent(getApplicationContext(), NearbyJobFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // No product, service or job selected: search companies only
        if (selectedCategory == null && selectedserviceCategory == null && selectedoccupationId == null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry", selectedindustryName);
            bundle.putString("userID", prefManager.getUserid());
            // Always null here, because this block runs only when no occupation is chosen.
            bundle.putString("user_occupationid", selectedoccupationId);
            bundle.putString("companyID", companyID);

            bundle.putInt("paginationNumber", 0);
            bundle.putString("longitude", String.valueOf(lon));
            bundle.putString("latitude", String.valueOf(lat));
            bundle.putDouble("distance", distance);
            Intent intent = new Intent(getApplicationContext(), NearbyCompanyFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @Optional
    @OnClick({R.id.country_et, R.id.countrygotobutton, R.id.country_icon, R.id.country_title, R.id.country_category_layout})
    public void countryofresidenceLayoutSelected() {
        // Passing the current id lets the dialog show the existing choice. The result comes back
        // through countryofresidenceNextClicked.
        CountryofresidenceDialog countryListDialog = new CountryofresidenceDialog(NearbyFiltersActivity.this, this, selectedcountryofresidenceId);
        countryListDialog.show();
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @Optional
    @OnClick({R.id.city_et, R.id.city_icon, R.id.city_next, R.id.city_title, R.id.citylayout})
    public void cityResidenceClicked() {
        // The country id is read from preferences, where countryofresidenceNextClicked stores it,
        // so the city list follows the last country chosen.
        CityListDialog cityListDialog = new CityListDialog(NearbyFiltersActivity.this, this, prefManager.getSelectedCountryID(), selectedcountryofresidenceName, selectedcityId);
        cityListDialog.show();
        cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @Optional
    @OnClick({R.id.product_category_layout, R.id.product_next_btn, R.id.product_icon, R.id.product_title, R.id.product_et})
    public void productcategorylayoutclicked() {
        // Choosing a product drops any service or job choice, both in the fields and in the
        // visible text.
        selectedserviceCategory = null;
        selectedoccupationName = null;
        selectedoccupationId = null;
        serviceet.getText().clear();
        jobset.getText().clear();
        // Alpha 255 is fully opaque for the active rows; the other rows drop to 60 below to look
        // faded.
        producticon.setImageAlpha(255);
        producttitle.setTextColor(getResources().getColor(R.color.colorBlack));
        offericon.setImageAlpha(255);
        offerheading.setTextColor(getResources().getColor(R.color.colorBlack));
        // The current category id, or null, is passed so the dialog can show the earlier pick.
        // onCategorySelect receives the result.
        ProductCategoryListDialog productCategoryListDialog = new ProductCategoryListDialog(NearbyFiltersActivity.this, this, selectedCategory != null ? selectedCategory.getCategoryID() : null);
        productCategoryListDialog.show();
        productCategoryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //Rest all fadded
        serviceicon.setImageAlpha(60);
        serviceheading.setTextColor(getResources().getColor(R.color.filter_fade_color));
        serviceet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobsicon.setImageAlpha(60);
        jobstitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobset.setTextColor(getResources().getColor(R.color.filter_fade_color));

    }


    @Optional
    @OnClick({R.id.service_category_layout, R.id.service_icon, R.id.service_next_btn, R.id.service_heading, R.id.service_et})
    public void serviceCategorylayoutclicked() {
        // Choosing a service drops any product or job choice. The product and job rows are faded
        // after the dialog opens.
        selectedCategory = null;
        selectedoccupationName = null;
        selectedoccupationId = null;
        productet.getText().clear();
        jobset.getText().clear();
        serviceicon.setImageAlpha(255);
        serviceheading.setTextColor(getResources().getColor(R.color.colorBlack));
        offericon.setImageAlpha(255);
        offerheading.setTextColor(getResources().getColor(R.color.colorBlack));
        ServiceCategoryListDialog serviceCategoryListDialog = new ServiceCategoryListDialog(NearbyFiltersActivity.this, this, selectedCategory != null ? selectedCategory.getCategoryID() : null);
        serviceCategoryListDialog.show();
        serviceCategoryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //rest all fadded
        producticon.setImageAlpha(60);
        producttitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        productet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobsicon.setImageAlpha(60);
        jobstitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobset.setTextColor(getResources().getColor(R.color.filter_fade_color));


    }

    @OnClick({R.id.occupationET, R.id.occupation_icon, R.id.occupation_next_btn, R.id.occupation_textview, R.id.occupation_layout})
    @Optional
    public void occupationLayoutClicked() {
        // Choosing a job drops product and service choices and fades the offer row as well, since
        // job searches send no offer flag.
        selectedCategory = null;
        selectedserviceCategory = null;
        productet.getText().clear();
        serviceet.getText().clear();
        jobsicon.setImageAlpha(255);
        jobstitle.setTextColor(getResources().getColor(R.color.colorBlack));
        OccupationListDialog occupationListDialog = new OccupationListDialog(NearbyFiltersActivity.this, this, false, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //rest all fadded
        producticon.setImageAlpha(60);
        producttitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        productet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        serviceicon.setImageAlpha(60);
        serviceheading.setTextColor(getResources().getColor(R.color.filter_fade_color));
        serviceet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        offericon.setImageAlpha(60);
        offerheading.setTextColor(getResources().getColor(R.color.filter_fade_color));
        offeret.setTextColor(getResources().getColor(R.color.filter_fade_color));
    }

    @OnClick({R.id.company_category_layout, R.id.categorytv, R.id.categoryphoto, R.id.category_icon, R.id.et_category})
    @Optional
    public void categoryLayoutClicked() {
        // The chosen industry comes back through industryNextClicked.
        IndustryListDialog imageSetDialog = new IndustryListDialog(NearbyFiltersActivity.this, this, false, selectedindustryId);
        imageSetDialog.show();
        imageSetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {
        // Behaves as the back button does and finishes this screen.
        super.onBackPressed();
    }



    @OnClick(R.id.tv_clear)
    public void clearallClicked(View view) {
        selectedcountryofresidenceId = null;
        selectedcountryofresidenceName = null;
        selectedcityId = null;
        selectedcityName = null;
        selectedoccupationId = null;
        selectedoccupationName = null;
        selectedNationalityId = null;
        selectedNationalityName = null;
        selectedindustryId = null;
        selectedindustryName = null;
        selectedCategory = null;
        selectedserviceCategory = null;
        cityet.getText().clear();
        occupationet.getText().clear();
        countryet.getText().clear();
        productet.getText().clear();
        serviceet.getText().clear();
        offeret.getText().clear();
        jobset.getText().clear();
        producticon.setImageAlpha(255);
        producttitle.setTextColor(getResources().getColor(R.color.colorBlack));
        serviceicon.setImageAlpha(255);
        serviceheading.setTextColor(getResources().getColor(R.color.colorBlack));
        offericon.setImageAlpha(255);
        offerheading.setTextColor(getResources().getColor(R.color.colorBlack));
        jobsicon.setImageAlpha(255);
        jobstitle.setTextColor(getResources().getColor(R.color.colorBlack));
        servicesSelected = false;
        jobsSelected = false;
        productSelected = false;

    }

    /**
     * Implemented by the object created in onCreate; onDataReceived forwards data to it.
     */
    public interface onDataLoadedListener {
        public void onDataLoaded(String datafromHomeToFrament);
    }


    @Override
    public void cityNextClicked(City city) {
        // Stores the city picked in CityListDialog and colours the field as filled.
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        cityet.setText(selectedcityName);
        cityet.setTextColor(getResources().getColor(R.color.pe_submit));

    }


    @Override
    public void occupationNextClicked(Occupation occupation) {
        // The occupation name is shown in the jobs field. Its id later selects the job search.
        selectedoccupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        jobset.setText(selectedoccupationName);
        jobset.setTextColor(getResources().getColor(R.color.pe_submit));
        jobset.setError(null);
    }

    @Override
    public void industryNextClicked(Industry industry) {
        // The industry name is shown in the field bound to occupationET, and its name is sent as
        // the "industry" extra.
        selectedindustryId = industry.getIndustryID();
        selectedindustryName = industry.getIndustryName();
        occupationet.setText(selectedindustryName);
        occupationet.setError(null);
        occupationet.setTextColor(getResources().getColor(R.color.pe_submit));
    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryofresidence) {
        // The country is also saved in preferences for the city dialog, and the city text is
        // cleared because it belonged to the previous country.
        selectedcountryofresidenceId = countryofresidence.getCountryID();
        selectedcountryofresidenceName = countryofresidence.getCountryname();
        countryet.setText(selectedcountryofresidenceName);
        prefManager.setSelectedCountryID(selectedcountryofresidenceId);
        prefManager.setSelectedCountryName(selectedcountryofresidenceName);
        countryet.setError(null);
        cityet.setText("");
        countryet.setTextColor(getResources().getColor(R.color.pe_submit));
    }

    /**
     * This and the following callbacks are part of RegistrationListener but have no use on this
     * screen, so they do nothing.
     */
    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countries) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> language) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbies) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currency) {

    }

    /**
     * Only stores and shows the category. Clearing the service and job choices is done earlier,
     * when the product row is tapped.
     */
    @Override
    public void onCategorySelect(Category category) {
        selectedCategory = category;
        productet.setText(selectedCategory.getCategoryName());
        productet.setTextColor(getResources().getColor(R.color.pe_submit));

    }

    @Override
    public void onServiceCategorySelect(ServiceCategory serviceCategory) {
        selectedserviceCategory = serviceCategory;
        serviceet.setText(selectedserviceCategory.getCategoryName());
        serviceet.setTextColor(getResources().getColor(R.color.pe_submit));

    }

    /**
     * Passes the string to the listener created in onCreate.
     */
    public void onDataReceived(String data) {
        onDataLoadedListener.onDataLoaded(data);
    }


    /**
     * Builds a locale from the stored language code, makes it the JVM default and writes it into
     * the resources' configuration, so later resource lookups use that language.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());


    }

}
