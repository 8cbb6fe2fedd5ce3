/*
 * Collects near-me search filters in a bottom sheet and hands them to the caller as one JSON
 * object. Tapping a field opens a picker dialog that gets this object as its callback. The
 * callbacks store the chosen IDs in fields and show the chosen names in the inputs, while the
 * seekbar writes the distance. The done button runs the Saripaar validator over the annotated
 * field. Only a passing run builds the JSON and passes it to the SearchNearMeClickListener given
 * to the constructor. Views must be bound in onCreateView before any click or callback touches
 * them.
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
import com.alranix.citizenchat.adapters.CountryNameAdapter;
import com.alranix.citizenchat.adapters.CountryofresidenceNameAdapter;
import com.alranix.citizenchat.adapters.DistanceAdapter;
import com.alranix.citizenchat.adapters.HobbyNameAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.LanguageNameAdapter;
import com.alranix.citizenchat.adapters.OccupationNameAdapter;
import com.alranix.citizenchat.adapters.SelectedHobbyAdapter;
import com.alranix.citizenchat.adapters.SelectedLanguagesAdapter;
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

/**
 * Implements many picker listener interfaces so that one object can serve as the callback for
 * every picker dialog; most of the resulting methods are empty.
 */
public class NearMeDialog extends BottomSheetDialogFragment implements Validator.ValidationListener,
        DistanceAdapter.DistanceClickListener, DistanceNearMeListener, HobbyNameAdapter.HobbySelectionListener,
        RegistrationListener, OccupationNameAdapter.OccupationSelectionListener, SelectedLanguagesAdapter.RemoveSelectionLanguageListener {

    View view;

    @BindView(R.id.et_languagesknown)
    EditText languageSearchInput;

    @BindView(R.id.et_hobbies)
    EditText hobbiesTxt;

    @BindView(R.id.occupationET)
    EditText occupationSearchInput;

    @BindView(R.id.nationalityET)
    TextView countrySearchInput;

    /**
     * The only field with a validation rule; its text is written only by the seekbar listener,
     * since the click handler for this view is empty.
     */
    @BindView(R.id.distanceET)
    @NotEmpty
    TextView distance;

    @BindView(R.id.distance_seekbar)
    SeekBar distanceSeekbar;
    Context context;

    ArrayList<HobbyName> hobbyList = new ArrayList<>();
    HobbyNameAdapter hobbyNameAdapter;

    /**
     * Seekbar progress, 0 to 100; it stays 0 until the bar is moved, and it is sent as the
     * distance filter.
     */
    int distanceNumber;

    CountryNameAdapter countryNameAdapter;
    CountryofresidenceNameAdapter countryofresidenceNameAdapter;
    String selectedNationalityName, countryID, countryName;

    CountryName selectedcountryId;
    /**
     * Null until a nationality is picked; a null value makes JSONObject.put leave the
     * user_Nationality key out of the search parameters.
     */
    String selectedNationalityId = null;

    PrefManager prefManager;
    /**
     * Set by both occupation callbacks and sent as user_occupationid; while it is null that key is
     * left out.
     */
    String occupationId = null;
    Validator validator;

    ArrayList<LanguageName> languagesList = new ArrayList<>();
    LanguageNameAdapter languageNameAdapter;
    ArrayList<LanguageName> selectedLanguagesList = new ArrayList<>();
    SelectedLanguagesAdapter selectedLanguagesAdapter;

    ArrayList<Occupation> occupationList = new ArrayList<>();

    ArrayList<HobbyName> selectedhobbiesList = new ArrayList<>();
    ArrayList<String> selectedhobbiesNamesList = new ArrayList<>();
    /**
     * Hobby IDs in pick order with no duplicates; handed to the hobby picker and sent as the
     * user_hobbies array.
     */
    ArrayList<String> selectedhobbiesIDList = new ArrayList<>();
    SelectedHobbyAdapter selectedHobbyAdapter;

    ArrayList<String> selectedLanguageIDs, selectedLanguageNames;

    /**
     * Language IDs in pick order with no duplicates; handed to the language picker and sent as the
     * user_Languages array.
     */
    ArrayList<String> selectedLanguagesIDList = new ArrayList<>();
    ArrayList<String> selectedLanguagesNamesList = new ArrayList<>();
    Boolean IsHobbiesSelectedToggle = false, IsLanguageSelectedToggle = false;
    String selectedoccupationId, selectedoccupationName;
    boolean isoccupationSelected = false;
    String languageNameid = "";
    JSONArray user_Languageslist;
    JSONArray user_Languagesnamelist;
    JSONObject userProfileObj;
    OccupationNameAdapter occupationNameAdapter;
    Occupation selectedoccupation = null;
    int prevSelectedoccupationIndex = -1;
    /**
     * Set only by the one-argument constructor; onValidationSucceeded relies on it being set, and
     * onCreate dismisses the sheet when it is absent.
     */
    private SearchNearMeClickListener searchNearMeClickListener;

    /**
     * Used by the framework when it recreates the sheet, which then closes, having no listener.
     */
    public NearMeDialog() {
    }

    public NearMeDialog(SearchNearMeClickListener searchNearMeClickListener) {
        this.searchNearMeClickListener = searchNearMeClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has an effect only before the dialog is created, which is why it is called here
        // rather than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        if (searchNearMeClickListener == null) {
            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; ButterKnife then fills the @BindView fields
        // and wires the @OnClick methods through NearMeDialog_ViewBinding.
        view = inflater.inflate(R.layout.near_me_dialog, container, false);
        ButterKnife.bind(this, view);
        // The hosting activity is used to load drawables and is cast to Activity when the picker
        // dialogs are built.
        context = getActivity();


        // Puts the same search icon on the right-hand side of all five inputs.
        languageSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        distance.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        hobbiesTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        countrySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        occupationSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);

        // Saripaar scans this fragment's annotated fields, here only the @NotEmpty distance view,
        // and reports to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);


        prefManager = PrefManager.getInstance();
        // Replaces these lists each time the view is created; the selected-ID lists are not
        // touched here.
        hobbyList = new ArrayList<>();
        languagesList = new ArrayList<>();
        occupationList = new ArrayList<>();


        // Progress is set before the listener is attached, so this starting value writes no text;
        // setMax then fixes the range at 0 to 100.
        distanceSeekbar.setProgress(0);
        distanceSeekbar.setMax(100);
        distanceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Any change, whether from touch or from code, updates the number and the text
                // (progress 25 shows "25 Km") and clears an earlier validation error on the field.
                distanceNumber = progress;
                distance.setText(distanceNumber + " Km");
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




    @OnClick(R.id.et_hobbies)
    public void hobbiesLayoutSelected() {
        // Passes this object as the callback together with the current hobby IDs.
        HobbiesDialog aboutDialog = new HobbiesDialog((Activity) context, this, selectedhobbiesIDList, false);
        aboutDialog.show();
        // Replaces the window's default background with a transparent one after showing, so only
        // the dialog layout's own drawing is visible.
        aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.et_languagesknown)
    public void languagesLayoutSelected() {
        LanguagesListDialog listDialog = new LanguagesListDialog((Activity) context, this, selectedLanguagesIDList);
        listDialog.show();
        listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.occupationET)
    public void occupationClicked() {
        // Opens the occupation picker with this object as its callback.
        OccupationListDialog occupationListDialog = new OccupationListDialog((Activity) context, this, false, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    @OnClick({R.id.btn_done})
    public void filterResult() {
        // Runs the Saripaar rules and continues in onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Unset nationality or occupation (null) is dropped by put, while hobbies and languages
        // are always sent as arrays, which are empty if nothing was picked.
        JSONObject searchParams = new JSONObject();
        try {
            searchParams.put("userID", prefManager.getUserid());
            searchParams.put("distance",distanceNumber);
            searchParams.put("user_Nationality",selectedNationalityId);
            searchParams.put("user_occupationid",occupationId);
            searchParams.put("user_hobbies",new JSONArray(selectedhobbiesIDList));
            searchParams.put("user_Languages",new JSONArray(selectedLanguagesIDList));
            searchParams.put("languageID", prefManager.getLanguageId());

        } catch (JSONException e) {
            // A failed put is only logged; the listener still receives the object with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        // Nothing here dismisses the sheet after the parameters are handed over.
        searchNearMeClickListener.onViewClicked(searchParams);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                // Error icon bounds are 20 px wide (-10 to 10) and 65 px tall (5 to 70).
                Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.error_icon);
                drawable.setBounds(new Rect(-10, 5, 10, 70));
                ((EditText) view).setError(message, drawable);
            }
            // An EditText is also a TextView, so it passes this check as well, and this 30 px wide
            // icon replaces the one set above; only views that are not TextViews get the toast.
            if (view instanceof TextView) {
                Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.error_icon);
                drawable.setBounds(new Rect(-10, 5, 20, 70));
                ((TextView) view).setError(message, drawable);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This and the other empty overrides exist only to satisfy the implemented interfaces; none of
     * them changes state.
     */
    @Override
    public void cityNextClicked(City city) {
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNamesList) {
    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryofresidence) {
    }

    @Override
    public void currencyNextClicked(CurrencyName currency) {
    }

    @Override
    public void distanceNextClicked(Distance distance) {
    }

    @Override
    public void experiencenextClicked(Experience experienceName) {
    }

    @Override
    public void industryNextClicked(Industry industryName) {
    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {
    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {
    }

    @Override
    public void onCloseBtnClicked(LanguageName language, int position) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNameArrayList) {
        // Replaces the previous selection instead of adding to it, and skips repeated IDs while
        // keeping the first name seen for each.
        selectedLanguagesNamesList.clear();
        selectedLanguagesIDList.clear();
        for (LanguageName languageName : languageNameArrayList) {
            if (!selectedLanguagesIDList.contains(languageName.getLanguageID())) { //filter to remove redundance
                selectedLanguagesNamesList.add(languageName.getLanguagename());
                selectedLanguagesIDList.add(languageName.getLanguageID());
            }
        }

        // Joins the names with commas and strips the last comma: English and French give
        // "English,French," and then "English,French"; an empty selection leaves the text empty.
        String s = "";
        for (int i = 0; i < selectedLanguagesNamesList.size(); i++) {
            s = s + selectedLanguagesNamesList.get(i) + ",";
        }

        if (s.trim().endsWith(",")) {
            s = s.trim().substring(0, s.trim().length() - 1);
        }

        languageSearchInput.setText(s);
        // Moves focus on to the hobbies field as the next input.
        hobbiesTxt.requestFocus();

    }

    @Override
    public void OnDistanceClicked(Distance distance, int position) {

    }

    /**
     * Empty, so tapping the distance text does nothing.
     */
    @OnClick(R.id.distanceET)
    public void clicked() {


    }

    @OnClick(R.id.nationalityET)
    public void selectNationality() {
        NationalityListDialog listDialog = new NationalityListDialog((Activity) context, this, selectedNationalityId);
        listDialog.show();
        listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void nationalityNextClicked(Country nationality) {

        // Stores the picked nationality ID for the search, clears any error left on the field,
        // then moves focus to occupation.
        selectedNationalityId = nationality.getNationalityID();
        selectedNationalityName = nationality.getNationalityname();
        countrySearchInput.setText(selectedNationalityName);
        countrySearchInput.setError(null);
        occupationSearchInput.requestFocus();
    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNameList) {

        // Same replace-and-deduplicate pass as for languages, keyed on hobby ID; unlike the
        // language callback, it moves no focus.
        selectedhobbiesIDList.clear();
        selectedhobbiesNamesList.clear();
        for (HobbyName hobbyName : hobbyNameList) {
            if (!selectedhobbiesIDList.contains(hobbyName.getHobbieID())) { //filter to remove redundance
                selectedhobbiesNamesList.add(hobbyName.getHobbiename());
                selectedhobbiesIDList.add(hobbyName.getHobbieID());
            }
        }

        String s = "";
        for (int i = 0; i < selectedhobbiesNamesList.size(); i++) {
            s = s + selectedhobbiesNamesList.get(i) + ",";
        }

        if (s.trim().endsWith(",")) {
            s = s.trim().substring(0, s.trim().length() - 1);
        }

        hobbiesTxt.setText(s);

    }


    @Override
    public void onHobbySelected(HobbyName hobbyName, int position) {
    }


    @Override
    public void occupationNextClicked(Occupation occupation) {

        // Both occupation callbacks record the same ID and name; only this one also clears an
        // error on the field.
        occupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        occupationSearchInput.setText(selectedoccupationName);
        occupationSearchInput.setError(null);
    }

    @Override
    public void onOccupationSelected(Occupation occupation, int position) {

        occupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        occupationSearchInput.setText(selectedoccupationName);
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skills) {
    }

    /**
     * Implemented by the caller to receive the JSON built in onValidationSucceeded.
     */
    public interface SearchNearMeClickListener {
        void onViewClicked(JSONObject searchParams);
    }
}
