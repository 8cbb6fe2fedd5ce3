/*
 * Collects filters for finding companies near the user in a bottom sheet and delivers them as one
 * JSON body to CompanySearchNearMeClickListener. A seek bar sets the distance in km. Tapping the
 * country, city or industry input opens a picker dialog, which reports back through a
 * RegistrationListener callback that stores the chosen id and name and shows the name in an input.
 * The search button runs Saripaar validation on the annotated distance view. On success, the
 * stored choices plus the location and ids saved in PrefManager form the body; on failure, the
 * errors are shown on the views. Apart from the city, industry and country callbacks, the picker
 * callbacks here have empty bodies.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DistanceAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.OccupationNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Distance;
import com.alranix.citizenchat.models.DistanceNearMeListener;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyNearMeDialog extends BottomSheetDialogFragment implements Validator.ValidationListener, DistanceAdapter.DistanceClickListener, DistanceNearMeListener,
        RegistrationListener, OccupationNameAdapter.OccupationSelectionListener {

    @BindView(R.id.et_hobbies)
    EditText citySearchInput;
    @BindView(R.id.et_languagesknown)
    EditText languagesSearchInput;
    @BindView(R.id.occupationET)
    EditText occupationSearchInput;
    @BindView(R.id.distance_seekbar)
    SeekBar distanceSeekbar;
    @BindView(R.id.distanceET)
    @NotEmpty
    TextView distance;
    String occupationId = null;

    private CompanyNearMeDialog.CompanySearchNearMeClickListener companySearchNearMeClickListener;
    Context context;
    PrefManager prefManager;
    Validator validator;
    /**
     * The last seek bar progress, from 0 to 100, in km. It is sent as "distance".
     */
    int distanceNumber;
    String selectedIndustryId;
    String selectedcityId;
    String selectedcityName;
    /**
     * Set by countryofresidenceNextClicked. The city picker requires it, so the user must choose a
     * country before a city.
     */
    String selectedcountryofresidenceId;
    String selectedcountryofresidenceName;;
    String selectedindustryName;
    View view;
    public interface CompanySearchNearMeClickListener {
        void onViewClicked(JSONObject jsonObject);
    }


    /**
     * Used by the framework when it recreates the sheet, which then closes, having no listener.
     */
    public CompanyNearMeDialog() {
    }

    public CompanyNearMeDialog(CompanyNearMeDialog.CompanySearchNearMeClickListener companySearchNewClickListener) {
        this.companySearchNearMeClickListener = companySearchNewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // With no listener, a search result would have no receiver, so the sheet closes straight
        // away.
        if (companySearchNearMeClickListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.company_nearme, container, false);
        // Binding has to come first, because the bound fields are null until this call.
        ButterKnife.bind(this, view);
        // context is the host activity. occupationClicked later casts it to Activity.
        context = getActivity();
        prefManager = PrefManager.getInstance();
        // The Validator reads this fragment's annotated fields, so it is created after binding.
        validator = new Validator(this);
        validator.setValidationListener(this);


        distance.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);

        citySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        languagesSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        occupationSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        // The listener is not attached yet, so setting the progress writes no text. The distance
        // view keeps its layout text until the user moves the bar.
        distanceSeekbar.setProgress(0);
        distanceSeekbar.setMax(100);

        // Each change writes the value as text (for example, progress 25 becomes "25 Km") and
        // clears any error the validator left on the view.
        distanceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                distanceNumber = progress;
                distance.setText(distanceNumber +" Km");
                distance.setError(null);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return view;
    }



    @OnClick(R.id.search_btn)
    public void filterResult() {
        // Results arrive through onValidationSucceeded or onValidationFailed.
        validator.validate();

    }

    @Override
    public void onValidationSucceeded() {
        JSONObject jsonBody = new JSONObject();
        List<Double> doubleList = new ArrayList<>();

        // Longitude is added before latitude, so "loc" is [longitude, latitude]. parseDouble
        // throws if either saved value is null or not a number.
        doubleList.add(Double.parseDouble(prefManager.getLongitude()));
        doubleList.add(Double.parseDouble(prefManager.getLatitude()));
        // If a put fails, the exception is only printed and the partly filled body is still sent
        // below.
        try {

            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("distance", distanceNumber);
            // Names not picked yet are null. org.json's put with a null value removes the key, so
            // those keys are left out of the body.
            jsonBody.put("incCountry", selectedcountryofresidenceName);
            jsonBody.put("industry", selectedindustryName);
            jsonBody.put("incCity", selectedcityName);
            jsonBody.put("loc", new JSONArray(doubleList));
            jsonBody.put("languageID", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This method does not dismiss the sheet.
        companySearchNearMeClickListener.onViewClicked(jsonBody);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                Drawable errorIcon = getContext().getResources().getDrawable(R.drawable.error_icon);
                errorIcon.setBounds(new Rect(-10, 5,
                        10, 70));
                ((EditText) view).setError(message, errorIcon);
            }
            // An EditText is also a TextView, so it matches both checks and is left with the
            // second error icon bounds. Only views that are not TextViews fall through to the
            // toast.
            if (view instanceof TextView) {
                Drawable errorIcon = getContext().getResources().getDrawable(R.drawable.error_icon);
                errorIcon.setBounds(new Rect(-10, 5,
                        20, 70));
                ((TextView) view).setError(message, errorIcon);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void OnDistanceClicked(Distance distance, int distancenumber) {

    }

    @Override
    public void distanceNextClicked(Distance distance) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void cityNextClicked(City city) {
        // The id is kept to pass to the city picker next time. The name is shown in
        // citySearchInput and sent as "incCity".
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        citySearchInput.setText(selectedcityName);
        citySearchInput.setError(null);
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countries) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skills) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languages) {

    }

    @Override
    public void industryNextClicked(Industry industry) {
        // Only the name is kept. It is shown in occupationSearchInput and sent as "industry".
        selectedindustryName = industry.getIndustryName();
        occupationSearchInput.setText(selectedindustryName);
        occupationSearchInput.setError(null);
    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void onOccupationSelected(Occupation mergedOccupation, int position) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {
        // The city picker needs the id. The name is shown in languagesSearchInput and sent as
        // "incCountry". Changing the country does not clear a city chosen earlier.
        selectedcountryofresidenceId = countryName.getCountryID();
        selectedcountryofresidenceName = countryName.getCountryname();
        languagesSearchInput.setText(selectedcountryofresidenceName);
        languagesSearchInput.setError(null);

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbies) {

    }

    /**
     * The picker reports its choice back through industryNextClicked.
     */
    @OnClick(R.id.occupationET)
    public void occupationClicked() {
        // context is cast to Activity. It comes from getActivity in onCreateView.
        IndustryListDialog industryListDialog = new IndustryListDialog((Activity) context, this, false, selectedIndustryId);
        industryListDialog.show();
        industryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.countryConstraint)
    public void countryConstraint() {
        // Passes the current country id. The choice comes back through
        // countryofresidenceNextClicked.
        CountryofresidenceDialog countryofresidenceDialog = new CountryofresidenceDialog(getActivity(), this, selectedcountryofresidenceId);
        countryofresidenceDialog.show();
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.cityresidenceET)
    public void cityResidenceClicked() {
        // A city list needs a country. Without one, only a toast asking the user to choose a
        // country appears.
        if (selectedcountryofresidenceId != null) {
            CityListDialog cityListDialog = new CityListDialog(getActivity(), this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Please_Select_Country_of_residence), Toast.LENGTH_LONG).show();
        }

    }
}
