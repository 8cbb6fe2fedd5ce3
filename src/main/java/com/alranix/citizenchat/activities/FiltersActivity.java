/*
 * Runs a search-filter screen: the user picks a country of residence, a city, an industry and one
 * of a product category, service category or occupation, can tick an offers box, and then opens a
 * matching results activity. ButterKnife-bound click handlers open picker dialogs with this
 * activity as their listener. The dialog callbacks store the chosen id and name in fields and echo
 * the name into the matching EditText. The search handler reads those shared fields into a Bundle
 * for the next screen. A city can only be picked after a country, and choosing a new country
 * resets the city.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.alranix.citizenchat.fragments.GlobalCompanies;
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
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the listener for every picker dialog it opens. It implements the RegistrationListener,
 * product-category and service-category callbacks, though only some of them do anything here.
 */
public class FiltersActivity extends AppCompatActivity implements RegistrationListener, ProductCategoryListener, ServiceCategoryListener {

    @BindView(R.id.country_et)
    EditText countryet;
    @BindView(R.id.occupationET)
    EditText occupationet;
    @BindView(R.id.jobs_et)
    EditText jobset;
    @BindView(R.id.city_et)
    EditText cityet;
    @BindView(R.id.product_category_layout)
    ConstraintLayout productcategorylayout;
    @BindView(R.id.company_category_layout)
    ConstraintLayout categorylayout;
    @BindView(R.id.service_category_layout)
    ConstraintLayout servicelayout;
    @BindView(R.id.offers_category_layout)
    ConstraintLayout offerslayout;
    @BindView(R.id.jobs_category_layout)
    ConstraintLayout jobslayout;
    @BindView(R.id.city_category_layout)
    ConstraintLayout citylayout;
    @BindView(R.id.product_et)
    EditText productet;
    @BindView(R.id.service_et)
    EditText serviceet;
    @BindView(R.id.offer_et)
    EditText offeret;

    @BindView(R.id.country_category_layout)
    ConstraintLayout countrylayout;

    @BindView(R.id.fragment_filters)
    ConstraintLayout fragment_filters;

    @BindView(R.id.radioButtons)
    CheckBox offerCB;

    @BindView(R.id.tv_clear)
    TextView clearall;

    /*
    * Declaring category details*/

    ServiceCategory selectedserviceCategory = null;
    /**
     * The product and service category choices are kept as whole objects, because the search
     * handler needs both their display name and their category id.
     */
    Category selectedCategory = null;
    SubCategory selectedSubCategory = null;

    @BindView(R.id.product_icon)
    ImageView producticon;

    @BindView(R.id.product_title)
    TextView producttitle;
    @BindView(R.id.service_heading)
    TextView serviceheading;
    @BindView(R.id.offer_heading)
    TextView offerheading;
    @BindView(R.id.service_icon)
    ImageView serviceicon;
    @BindView(R.id.offer_icon)
    ImageView offericon;
    @BindView(R.id.jobs_icon)
    ImageView jobsicon;
    @BindView(R.id.jobs_title)
    TextView jobstitle;
    @BindView(R.id.cardmainconstraint)
    ConstraintLayout cardmainlayout;
    View view;

    SnackBarUtil snackBarUtil;

    /**
     * Id and name pairs for each picker choice. They stay null until the matching dialog reports a
     * selection, and each search branch and the city picker test them against null.
     */
    String selectedindustryId;
    String selectedindustryName;
    String selectedcountryofresidenceId;
    String selectedcountryofresidenceName;
    String selectedcityId;
    String selectedcityName;

    String selectedNationalityId;
    String selectedNationalityName;
    String selectedoccupationId;
    String selectedoccupationName;
    String selectedproductcategoryId;

    /**
     * Holds "Yes" or "No" to mirror the offers checkbox. It is set to "No" in onCreate and read
     * only when a product or service search is launched.
     */
    String radioYesNo;
    /**
     * These flags are only ever written, and only reset to false by clearallClicked.
     */
    boolean servicesSelected = false, jobsSelected, productSelected;
    CustomLoader customLoader;
    Validator validator;
    FilterResult filterResult;
    Gson gson ;
    /**
     * Company id taken from the launching intent's "otherProfilecompanyId" extra. It is forwarded
     * unchanged to every results screen and is null when the intent has no extras.
     */
    String companyID;
    /**
     * Receives calls forwarded by onDataReceived. It is bound in onCreate to a new GlobalCompanies
     * instance.
     */
    onDataLoadedListener onDataLoadedListener;
    PrefManager prefManager;
    /**
     * Callback contract for passing a source tag string on to whoever listens for loaded data.
     */
    public interface onDataLoadedListener {
        void onDataLoaded(String from);
    }
    /**
     * Sets up locale and night mode, inflates and binds the views, resets every selection to null
     * with the offer flag at "No", and reads the company id from the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh GlobalCompanies instance is created here to receive onDataReceived calls, not
        // one taken from the current screen.
        onDataLoadedListener = new GlobalCompanies();
        prefManager = PrefManager.getInstance();
        // Locale and night mode are applied before setContentView, so the inflated layout picks up
        // the chosen language strings and the chosen theme.
        applyLanguage();
        // Night mode is turned on only when the stored status is exactly "on"; any other value
        // turns it off.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fragment_filters);
        // Every @BindView field is filled here, so no click handler or dialog callback may touch a
        // view before this call.
        ButterKnife.bind(this);
        filterResult = new FilterResult();
        new Gson();
        // Every selection starts empty. This keeps the search handler on its companies-only branch
        // until the user picks something.
        selectedcountryofresidenceId = null;
        selectedcountryofresidenceName = null;
        selectedcityId=null;
        selectedcityName=null;
        selectedoccupationId=null;
        selectedoccupationName=null;
        selectedNationalityId = null;
        selectedNationalityName=null;
        selectedindustryId=null;
        selectedindustryName=null;
        selectedCategory = null;
        selectedserviceCategory = null;
        radioYesNo = "No";

        // getExtras returns null when the intent carries no extras, which is why the null case is
        // checked before reading the company id.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            companyID = null;
        } else {
            companyID = bundle.getString("otherProfilecompanyId");
        }

    }
    /**
     * Builds a SnackBarUtil tied to the root filters layout with the given message. Each call
     * replaces the instance held in snackBarUtil.
     */
    private void displaySnackBarUtil(String message1) {
        snackBarUtil = new SnackBarUtil(this, fragment_filters, message1);
    }

    /**
     * Runs after the checkbox has toggled, so isChecked already shows the new state. For example,
     * ticking it sets radioYesNo to "Yes", and the next product or service search then sends
     * offer=true.
     */
    @OnClick(R.id.radioButtons)
    public void CheckBoxClick(){


        if (offerCB.isChecked()){
            radioYesNo = "Yes" ;

        }
        else {
            radioYesNo = "No" ;
        }

    }
    /**
     * Switches the app language to the code stored in PrefManager by updating the resources
     * configuration. It only affects strings loaded after it runs.
     */
    public void applyLanguage() {
        Locale currentLanguage = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());

        // Locale.setDefault changes the JVM-wide default locale, so date and number formatting
        // elsewhere in the process follows the chosen language too.
        Locale.setDefault(currentLanguage);
        Configuration config_en = new Configuration();
        config_en.locale = currentLanguage;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = currentLanguage;
        resources.updateConfiguration(config, resources.getDisplayMetrics());


    }

    /**
     * Search button handler. It records the chosen names in filterResult and then starts a results
     * activity for each kind of choice that is set. Each picker handler clears the other two
     * choices before it opens its dialog, so in normal use only one of the product, service or job
     * branches runs. If several were set, each would start its own screen.
     */
    @OnClick(R.id.fr_btn_test)
    public void filterresultClicked() {

        // Only non-null names are copied, so a filterResult field keeps its earlier value when
        // that choice is empty.
        if (selectedindustryName != null)
            filterResult.setCategoryName(selectedindustryName);

        if (selectedCategory != null)
            filterResult.setProductName(selectedCategory.getCategoryName());

        if (selectedserviceCategory != null)
            filterResult.setServicesName(selectedserviceCategory.getCategoryName());

        if (selectedoccupationName != null)
            filterResult.setJobopportunitiesName(selectedoccupationName);


        // Product search: sends industry, city and country names, the user id, the category id and
        // the company id, and always starts at page 0.
        if (selectedCategory != null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry",selectedindustryName);
            bundle.putString("incCity", selectedcityName);
            bundle.putString("incCountry", selectedcountryofresidenceName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("categoryID",selectedCategory.getCategoryID());
            bundle.putString("companyID", companyID);
            bundle.putInt("paginationNumber", 0);



            // radioYesNo is never null on this path because onCreate sets it, and anything other
            // than "Yes" maps to offer=false.
            if (radioYesNo.contentEquals("Yes")){
                bundle.putBoolean("offer", true);
            }else if(radioYesNo.contentEquals("No")){
                bundle.putBoolean("offer", false);
            }else {
                bundle.putBoolean("offer", false);
            }

            Intent intent= new Intent(getApplicationContext(), ProductFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        // Service search builds the same bundle as the product branch, but the category id comes
        // from the service category and the target is ServiceFiltersActivity.
        if (selectedserviceCategory != null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry",selectedindustryName);
            bundle.putString("incCity", selectedcityName);
            bundle.putString("incCountry", selectedcountryofresidenceName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("categoryID",selectedserviceCategory.getCategoryID());
            bundle.putString("companyID", companyID);
            bundle.putInt("paginationNumber", 0);

            // This null check guards the offer flag. When it fails, the bundle is sent with no
            // "offer" key at all, rather than with false.
            if(radioYesNo != null) {
                if (radioYesNo.contentEquals("Yes")) {
                    bundle.putBoolean("offer", true);
                } else if (radioYesNo.contentEquals("No")) {
                    bundle.putBoolean("offer", false);
                } else {
                    bundle.putBoolean("offer", false);
                }
            }

                Intent intent= new Intent(getApplicationContext(), ServiceFiltersActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

        }

        // Job search sends the occupation id instead of a category id and adds no "offer" key,
        // which matches how occupationLayoutClicked dims the offers section.
        if (selectedoccupationId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("industry",selectedindustryName);
            bundle.putString("incCity", selectedcityName);
            bundle.putString("incCountry", selectedcountryofresidenceName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("user_occupationid",selectedoccupationId);
            bundle.putString("companyID", companyID);
            bundle.putInt("paginationNumber", 0);


            Intent intent= new Intent(getApplicationContext(), JobFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        // No product, service or job selected: search companies only
        if ((selectedCategory == null) && (selectedserviceCategory == null)&&(selectedoccupationId == null)){
            // Reached only when none of the three specific choices is set. user_occupationid is
            // therefore always null here, and the search is limited by industry, city and country
            // alone.
            Bundle bundle = new Bundle();
            bundle.putString("industry",selectedindustryName);
            bundle.putString("incCity", selectedcityName);
            bundle.putString("incCountry", selectedcountryofresidenceName);
            bundle.putString("userID", prefManager.getUserid());
            bundle.putString("user_occupationid",selectedoccupationId);
            bundle.putString("companyID", companyID);
            bundle.putInt("paginationNumber", 0);


            Intent intent= new Intent(getApplicationContext(), CompanyFiltersActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @OnClick({R.id.country_category_layout, R.id.country_et, R.id.countrynextIV, R.id.countryArrowIV, R.id.countrytvTitle})
    @Optional
    public void countryofresidenceLayoutSelected() {
        final CountryofresidenceDialog dialog = new CountryofresidenceDialog(this,this, selectedcountryofresidenceId);
        dialog.show();
        // The window background is made transparent so that only the dialog layout's own
        // background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * City picker handler. Cities are loaded for the chosen country, so both the country id and
     * name are passed in along with the current city id.
     */
    @OnClick({R.id.city_category_layout, R.id.city_et, R.id.city_et1, R.id.city_icon, R.id.city_title})
    @Optional
    public void cityResidenceClicked() {
        // Without a country there is nothing to list cities for, so the user gets a snackbar
        // asking for the country instead.
        if(selectedcountryofresidenceId != null) {
            final CityListDialog dialog = new CityListDialog(this,this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }else {
            displaySnackBarUtil(getString(R.string.countryName));
        }
    }

    /**
     * Opens the product category picker and makes product the only active specific filter.
     */
    @OnClick({R.id.product_category_layout, R.id.product_et, R.id.product_title, R.id.product_icon, R.id.producticon_next})
    @Optional
    public void productcategorylayoutclicked() {
        // The service and job choices and their text are cleared first. This keeps at most one of
        // product, service or job feeding the search handler.
        selectedserviceCategory = null;
        selectedoccupationName = null;
        selectedoccupationId = null;
        serviceet.getText().clear();
        jobset.getText().clear();
        producticon.setImageAlpha(255);
        producttitle.setTextColor(getResources().getColor(R.color.colorBlack));
        offericon.setImageAlpha(255);
        offerheading.setTextColor(getResources().getColor(R.color.colorBlack));

        // The current product category id is passed when one exists, otherwise null.
        final ProductCategoryListDialog dialog = new ProductCategoryListDialog(this, this, selectedCategory != null ?selectedCategory.getCategoryID():null);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Alpha 60 out of 255 draws the icons at roughly 24% opacity, and together with the fade
        // colour it marks the service and job sections as inactive. The offers section stays fully
        // visible because product searches carry the offer flag.
        serviceicon.setImageAlpha(60);
        serviceheading.setTextColor(getResources().getColor(R.color.filter_fade_color));
        serviceet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobsicon.setImageAlpha(60);
        jobstitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobset.setTextColor(getResources().getColor(R.color.filter_fade_color));
    }

    /**
     * Opens the service category picker and makes service the only active specific filter.
     */
    @OnClick({R.id.service_category_layout, R.id.service_et, R.id.service_heading, R.id.service_icon, R.id.service_next})
    @Optional
    public void serviceCategorylayoutclicked() {
        // selectedCategory is cleared on the line above the dialog call, so the service dialog is
        // always given null as its id argument.
        selectedCategory = null;
        selectedserviceCategory = null;
        selectedoccupationId = null;
        selectedoccupationName = null;
        productet.getText().clear();
        serviceet.getText().clear();
        serviceicon.setImageAlpha(255);
        serviceheading.setTextColor(getResources().getColor(R.color.colorBlack));
        offericon.setImageAlpha(255);
        offerheading.setTextColor(getResources().getColor(R.color.colorBlack));
        ServiceCategoryListDialog dialog = new ServiceCategoryListDialog(this,this, selectedCategory != null ?selectedCategory.getCategoryID():null);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The product and job sections are dimmed, while offers stays at full opacity because
        // service searches also send the offer flag.
        producticon.setImageAlpha(60);
        producttitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        productet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobsicon.setImageAlpha(60);
        jobstitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        jobset.setTextColor(getResources().getColor(R.color.filter_fade_color));
    }


    /**
     * Opens the occupation picker and makes jobs the only active specific filter. The product and
     * service choices are cleared; the previous occupation id is kept and passed to the dialog.
     */
    @OnClick({R.id.occupationLayout, R.id.occupationet, R.id.occupation_title, R.id.occupation_icon, R.id.occupation_next})
    @Optional
    public void occupationLayoutClicked() {
        selectedCategory = null;
        selectedserviceCategory = null;
        productet.getText().clear();
        serviceet.getText().clear();
        jobsicon.setImageAlpha(255);
        jobstitle.setTextColor(getResources().getColor(R.color.colorBlack));
        OccupationListDialog dialog = new OccupationListDialog(this, this, false, selectedoccupationId);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        producticon.setImageAlpha(60);
        producttitle.setTextColor(getResources().getColor(R.color.filter_fade_color));
        productet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        serviceicon.setImageAlpha(60);
        serviceheading.setTextColor(getResources().getColor(R.color.filter_fade_color));
        serviceet.setTextColor(getResources().getColor(R.color.filter_fade_color));
        // The offers section is dimmed as well, because the job search branch sends no offer flag.
        offericon.setImageAlpha(60);
        offerheading.setTextColor(getResources().getColor(R.color.filter_fade_color));
        offeret.setTextColor(getResources().getColor(R.color.filter_fade_color));

    }

    /**
     * Opens the industry picker. A chosen industry is shown in occupationet, not in an
     * industry-named field.
     */
    @OnClick({R.id.category_layout, R.id.company_category_et, R.id.category_arrow, R.id.category_title, R.id.category_nextbtn})
    @Optional
    public void categoryLayoutClicked() {
        IndustryListDialog dialog = new IndustryListDialog(this,this, false, selectedindustryId);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


    /**
     * Delegates to the default back handling, so this button behaves like the system back key.
     */
    @OnClick(R.id.backIV)
    public void closeBtnClicked(){
        super.onBackPressed();
    }

    /**
     * Resets every stored choice to null, empties the visible fields and brings all sections back
     * to full opacity. The offers checkbox and radioYesNo are not changed.
     */
    @OnClick(R.id.tv_clear)
    public void clearallClicked(View view1) {
        selectedcountryofresidenceId = null;
        selectedcountryofresidenceName = null;
        selectedcityId=null;
        selectedcityName=null;
        selectedoccupationId=null;
        selectedoccupationName=null;
        selectedNationalityId = null;
        selectedNationalityName=null;
        selectedindustryId=null;
        selectedindustryName=null;

        selectedCategory = null;
        selectedserviceCategory = null;

        // Clearing the text does not restore the text colours that earlier handlers set to
        // pe_submit or to the fade colour.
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
     * The RegistrationListener callbacks left empty here are for pickers this screen never opens.
     * Only the city, occupation, industry and country-of-residence callbacks store anything.
     */
    @Override
    public void AnualincomeNextClicked(Anualincome getannualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange getemprange) {

    }

    /**
     * City dialog callback. It stores the id and name and shows the name in the pe_submit colour
     * used for every chosen value.
     */
    @Override
    public void cityNextClicked(City getcity) {
        selectedcityId = getcity.getCityID();
        selectedcityName = getcity.getCityname();

        cityet.setText(selectedcityName);
        cityet.setTextColor(getResources().getColor(R.color.pe_submit));

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> getCountrynames) {

    }

    @Override
    public void currencyNextClicked(CurrencyName getcurrencyname) {

    }

    @Override
    public void experiencenextClicked(Experience getexperience) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> categoryNames) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> getlanguages) {

    }

    @Override
    public void nationalityNextClicked(Country getcountry) {

    }

    /**
     * Occupation dialog callback. It stores the choice that routes the search to
     * JobFiltersActivity and clears any error shown on the jobs field.
     */
    @Override
    public void occupationNextClicked(Occupation getOccupation) {
        selectedoccupationId = getOccupation.getOccupationID();
        selectedoccupationName = getOccupation.getOccupationname();

        jobset.setText(selectedoccupationName);
        jobset.setTextColor(getResources().getColor(R.color.pe_submit));
        jobset.setError(null);
    }

    /**
     * Industry dialog callback. The name is sent as "industry" by every search branch and is shown
     * in occupationet.
     */
    @Override
    public void industryNextClicked(Industry getindustry) {
        selectedindustryId = getindustry.getIndustryID();
        selectedindustryName = getindustry.getIndustryName();
        occupationet.setText(selectedindustryName);
        occupationet.setError(null);
        occupationet.setTextColor(getResources().getColor(R.color.pe_submit));
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> listofskills) {

    }

    /**
     * Country dialog callback. It stores the country, shows its name and clears any error on the
     * field.
     */
    @Override
    public void countryofresidenceNextClicked(CountryName getCountryresidencename) {
        selectedcountryofresidenceId = getCountryresidencename.getCountryID();
        selectedcountryofresidenceName = getCountryresidencename.getCountryname();
        countryet.setText(selectedcountryofresidenceName);
        // The chosen country is also written to PrefManager, so it persists beyond this screen.
        prefManager.setSelectedCountryID(selectedcountryofresidenceId);
        prefManager.setSelectedCountryName(selectedcountryofresidenceName);
        countryet.setError(null);
        // Any earlier city belonged to the previous country, so it is dropped. For example, after
        // picking a new country the city field is blank and the city picker lists cities for that
        // country.
        selectedcityId = null;
        selectedcityName = null;
        cityet.setText("");
        countryet.setTextColor(getResources().getColor(R.color.pe_submit));
    }

    /**
     * Product dialog callback. Setting selectedCategory is what makes the search handler take the
     * product branch.
     */
    @Override
    public void onCategorySelect(Category category) {
        selectedCategory = category;

        productet.setText(category.getCategoryName());

        productet.setTextColor(getResources().getColor(R.color.pe_submit));

    }

    /**
     * Service dialog callback. Setting selectedserviceCategory is what makes the search handler
     * take the service branch.
     */
    @Override
    public void onServiceCategorySelect(ServiceCategory serviceCategory) {
        selectedserviceCategory = serviceCategory;

        serviceet.setText(serviceCategory.getCategoryName());

        serviceet.setTextColor(getResources().getColor(R.color.pe_submit));
    }

    /**
     * Passes the source tag straight on to the GlobalCompanies listener created in onCreate.
     */
    public void onDataReceived(String from) {
        onDataLoadedListener.onDataLoaded(from);
    }
}
