/*
 * Lets the user pick a country and then a city, and returns both through
 * ProjectLocationSelectListener. Tapping the country field opens CountryofresidenceDialog, and
 * tapping the city field opens CityListDialog for the chosen country, each with this dialog as
 * listener. Their callbacks, countryofresidenceNextClicked and cityNextClicked, store the
 * selection and fill the text views. Confirm runs the Saripaar validator over the two @NotEmpty
 * text views: on success the dialog dismisses and passes the stored country and city on, and on
 * failure it puts error icons on the empty views. The callbacks from occupationNextClicked onward,
 * plus onCitySelected and onCountrySelected, do nothing.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CityNameAdapter;
import com.alranix.citizenchat.adapters.CountryofresidenceNameAdapter;
import com.alranix.citizenchat.adapters.CurrencyNameAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

public class ProjectLocationDialog extends Dialog implements CountryofresidenceNameAdapter.CountryofresidenceSelectionListener, CityNameAdapter.CitySelectionListener, CurrencyNameAdapter.CurrencySelectionListener, RegistrationListener, Validator.ValidationListener {
    @BindView(R.id.contryselect)
    @NotEmpty
    TextView countryselect;

    /**
     * Validated the same way, so a city must also be chosen before confirm succeeds.
     */
    @BindView(R.id.cityselect)
    @NotEmpty
    TextView cityselect;

    CountryofresidenceNameAdapter countryofresidenceNameAdapter;
    CityNameAdapter cityNameAdapter;

    String currencyId = null;
    String currencyAmountEntered = null;
    City selectedcity = null;
    /**
     * Passed to CityListDialog as the current city selection.
     */
    String cityId = null;
    /**
     * Set by either selection callback; while it is null, cityClicked shows a toast instead of
     * opening the city list.
     */
    String countryID = null;
    CountryName selectedCountry = null;

    public Activity context;
    ProjectLocationDialog.ProjectLocationSelectListener projectLocationSelectListener;

    Validator validator;

    public ProjectLocationDialog(Activity context, ProjectLocationDialog.ProjectLocationSelectListener projectLocationSelectListener) {
        super(context);
        this.context = context;
        this.projectLocationSelectListener = projectLocationSelectListener;
    }

    @Override
    public void cityNextClicked(City selectedcity) {
        this.selectedcity = selectedcity;
        cityId = selectedcity.getCityID();
        countryID = selectedcity.getCountryID();
        cityselect.setText(selectedcity.getCityname());
    }

    @Override
    public void countryofresidenceNextClicked(CountryName selectedCountry) {
        this.selectedCountry = selectedCountry;
        countryID = selectedCountry.getCountryID();
        countryselect.setText(selectedCountry.getCountryname());
        // Clearing the city text after a country change makes @NotEmpty fail until a city is
        // picked again; selectedcity and cityId keep their earlier values.
        cityselect.setText("");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.project_location_dialog);
        ButterKnife.bind(this);

        // Created after binding, so the annotated text views are non-null when the validator reads
        // them; results arrive at onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    public interface ProjectLocationSelectListener {
        void onProjectLocationSubmitted(CountryName countryName, City cityName);
    }

    @Override
    public void onCurrencySelected(CurrencyName currencyName, int type) {
        // Stores only the currency id; the type argument is not used.
        currencyId = currencyName.currencyID;
    }

    @OnClick(R.id.contryselect)
    public void countryselected() {
        // Passes the current countryID, which is null before the first pick.
        CountryofresidenceDialog countryofresidenceDialog = new CountryofresidenceDialog(context, this, countryID);
        countryofresidenceDialog.show();
        // A transparent window background means only the child dialog's own layout is drawn.
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick(R.id.cityselect)
    public void cityClicked(){
        if (countryID != null){
            // The country name comes from the displayed text, and cityId marks the current choice;
            // both may be from earlier picks.
            CityListDialog cityListDialog = new CityListDialog(context, this, countryID,String.valueOf(countryselect.getText()) , cityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }else{
            // No country id exists yet, so the user is asked to choose a country first.
            Toast.makeText(context, R.string.Please_Select_Country_of_residence, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCitySelected(City city, int type) {

    }

    @Override
    public void onCountrySelected(CountryName countryName, int type) {

    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Runs the @NotEmpty rules, and the outcome goes to one of the two validation callbacks
        // below.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        afterSuccessCallsubmit();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing view gets its collated message plus an error icon.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            // Both annotated fields are TextViews, so they take the else branch; both branches set
            // the same icon and message.
            if (view instanceof EditText) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                // Rect(-10, 5, 70, 70) makes the icon 80 px wide and 65 px tall, shifted 10 px
                // left of its usual origin.
                drawable.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, drawable);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                drawable.setBounds(new Rect(-10, 5, 70, 70));
                ((TextView) view).setError(message, drawable);
            }
        }
    }

    public void afterSuccessCallsubmit(){
        // Validation passing means both text views were filled, which here happens only through
        // the two selection callbacks, so both selections have been assigned.
        dismiss();
        projectLocationSelectListener.onProjectLocationSubmitted(selectedCountry, selectedcity);
    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {

    }
}
