/*
 * Shows a bottom sheet where the user picks filters for an online tutor search: spoken languages,
 * nationality, gender and a distance from 0 to 100 km. onCreateView inflates the layout, binds the
 * views with ButterKnife, puts a search icon on each input, and wires the seek bar so every move
 * writes the distance text. Tapping the language or nationality field opens a list dialog with
 * this fragment as its listener. The dialog reports the picks back through languageNextClicked or
 * nationalityNextClicked, which keep the chosen IDs and names and show the names in the field. The
 * done button runs the Saripaar validator, and any errors are drawn on the failing views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OnlineTutorActivity;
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
import org.json.JSONObject;

/**
 * Implements several adapter and dialog listener interfaces, so any list dialog opened from here
 * can hand its selection straight back to this fragment.
 */
public class OnlineTutorFilterBottomsheet extends BottomSheetDialogFragment implements Validator.ValidationListener, DistanceAdapter.DistanceClickListener, DistanceNearMeListener, HobbyNameAdapter.HobbySelectionListener, RegistrationListener, OccupationNameAdapter.OccupationSelectionListener, SelectedLanguagesAdapter.RemoveSelectionLanguageListener {
    View view;
    Context context;
    PrefManager prefManager;

    @BindView(R.id.et_languagesknown)
    EditText languageSearchInput;
    @BindView(R.id.nationalityET)
    TextView countrySearchInput;
    @BindView(R.id.subjectET)
    EditText subjectET;
    @BindView(R.id.subjectcategoryET)
    EditText subjectcategoryET;
    @BindView(R.id.male_tv)
    TextView maletv;
    @BindView(R.id.female_tv)
    TextView femaletv;
    /**
     * Saripaar checks this field when validate() runs. The text stays empty until the user drags
     * the seek bar, so pressing done before that always fails validation.
     */
    @NotEmpty
    @BindView(R.id.distanceET)
    TextView distance;

    @BindView(R.id.distance_seekbar)
    SeekBar distanceSeekbar;

    Validator validator;
    /**
     * Only the single-argument constructor below sets this callback. The other two constructors
     * leave it null.
     */
    private SearchOnlineTutorClickListener searchOnlineTutorClickListener;

    CountryNameAdapter countryNameAdapter;
    CountryName selectedcountryId;
    String countryName;
    String countryID;
    /**
     * Holds the last seek bar progress, read as kilometres in the range 0 to 100.
     */
    int distanceNumber;
    /**
     * Null until a nationality is picked. It is passed to the nationality dialog each time that
     * dialog opens.
     */
    String selectedNationalityId=null;
    HobbyNameAdapter hobbyNameAdapter;
    SelectedHobbyAdapter selectedHobbyAdapter;
    LanguageNameAdapter languageNameAdapter;
    String languageNameid="";
    SelectedLanguagesAdapter selectedLanguagesAdapter;
    CountryofresidenceNameAdapter countryofresidenceNameAdapter;
    String selectedNationalityName;

    /**
     * The fragment framework recreates fragments through this public no-argument constructor, and
     * in that case no search callback is set.
     */
    public OnlineTutorFilterBottomsheet() {
    }

    public OnlineTutorFilterBottomsheet(OnlineTutorActivity onlineTutorActivity) {

    }

    String gender = null;
    ArrayList<LanguageName> languagesList = new ArrayList<>();
    ArrayList<LanguageName> selectedLanguagesList = new ArrayList<>();
    ArrayList<String> selectedLanguageIDs;
    ArrayList<String> selectedLanguageNames;
    ArrayList<String> selectedhobbiesNamesList = new ArrayList<>();
    ArrayList<String> selectedhobbiesIDList = new ArrayList<>();
    /**
     * This same list object is handed to the languages dialog. languageNextClicked clears and
     * refills it in place, so the reference never changes.
     */
    ArrayList<String> selectedLanguagesIDList = new ArrayList<>();

    ArrayList<String> selectedLanguagesNamesList = new ArrayList<>();
    Boolean IsLanguageSelectedToggle=false;
    boolean isoccupationSelected = false;
    int prevSelectedoccupationIndex = -1;

    /**
     * Keeps the callback that a caller supplies for reporting a chosen profile.
     */
    public OnlineTutorFilterBottomsheet(SearchOnlineTutorClickListener searchOnlineTutorClickListener) {
        this.searchOnlineTutorClickListener=searchOnlineTutorClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, so the bottom sheet picks up the app's
        // theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);

    }
    JSONArray user_Languageslist,user_Languagesnamelist;
    JSONObject userProfileObj;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_tutor_bottom_sheet, container, false);
        // Fills every @BindView field. Nothing bound may be touched before this line, and the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        // The hosting activity. The dialog-opening methods later cast it to Activity.
        context = getActivity();

        languageSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        distance.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        subjectET.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        countrySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);
        subjectcategoryET.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null);


        // Builds the validator over this fragment so it reads the validation annotations on its
        // fields. It reports back through the listener set on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);

        prefManager =PrefManager.getInstance();
        languagesList = new ArrayList<>();
        // The change listener is attached after this call, so resetting to 0 writes no text into
        // the distance field.
        distanceSeekbar.setProgress(0);
        distanceSeekbar.setMax(100);
        distanceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 25, for example, shows "25 Km". Clearing the error removes the
                // icon left by a failed validation.
                distanceNumber=progress;
                distance.setText(distanceNumber+" " +"Km");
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

    @OnClick(R.id.et_languagesknown)
    public void languagesLayoutSelected() {
        // Passes the current ID list and this fragment as the listener. The user's choices come
        // back later through languageNextClicked.
        LanguagesListDialog languagesListDialog = new LanguagesListDialog((Activity) context, this, selectedLanguagesIDList);
        languagesListDialog.show();
        // Set after show(), once the dialog's window exists, so only the layout's own background
        // is drawn.
        languagesListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.btn_done)
    public void filterResult() {
        // Validation runs synchronously, and the outcome arrives in onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }


    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // An EditText is also a TextView, so it passes both checks: the second setError replaces
        // the first and its wider bounds win. Only a view that is not a TextView falls through to
        // the toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            if (view instanceof EditText) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                // Gives an icon 20 px wide and 65 px tall, shifted 10 px to the left of the text
                // end.
                drawable.setBounds(new Rect(-10, 5, 10 , 70));
                ((EditText) view).setError(message, drawable);
            }
            if (view instanceof TextView) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                drawable.setBounds(new Rect(-10, 5, 20 , 70));
                ((TextView) view).setError(message, drawable);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }



    @OnClick(R.id.distanceET)
    public void clicked() {
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countrylist) {

    }

    @Override
    public void cityNextClicked(City city) {
    }

    @Override
    public void countryofresidenceNextClicked(CountryName country) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currency) {

    }

    @Override
    public void OnDistanceClicked(Distance distance, int pos) {

    }

    @Override
    public void distanceNextClicked(Distance distance) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hoobylist) {

    }

    @Override
    public void onHobbySelected(HobbyName hobby, int index) {

    }


    @Override
    public void languageNextClicked(ArrayList<LanguageName> languagenamelist) {
        // Rebuilds both lists from the dialog's result and skips repeated IDs. For example,
        // English(1), French(2), English(1) becomes names [English, French] and IDs [1, 2].
        selectedLanguagesNamesList.clear();
        selectedLanguagesIDList.clear();
        for (LanguageName model :languagenamelist) {
            if(!selectedLanguagesIDList.contains(model.getLanguageID())){
                selectedLanguagesNamesList.add(model.getLanguagename());
                selectedLanguagesIDList.add(model.getLanguageID());

            }

        }

        // Joins the names with a trailing comma, then strips it, so "English,French," becomes
        // "English,French". An empty selection stays "" and clears the field.
        String languagesnames = "";

        for (int i =0; i < selectedLanguagesNamesList.size(); i++){
            languagesnames = languagesnames + selectedLanguagesNamesList.get(i) + ",";
        }


        // The string is trimmed before both the check and the cut, so a name that ends in
        // whitespace still loses only the final comma.
        if (languagesnames.trim().endsWith(",")) {
            languagesnames = languagesnames.trim().substring(0, languagesnames.trim().length() -1);
        }

        languageSearchInput.setText(languagesnames);
    }

    @OnClick(R.id.nationalityET)
    public void selectNationality() {
        NationalityListDialog nationalityListDialog = new NationalityListDialog((Activity) context, this, selectedNationalityId);
        nationalityListDialog.show();
        nationalityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void nationalityNextClicked(Country nationality) {
        // Stores the ID so the next selectNationality call passes it to the dialog. The name is
        // shown in the field and any validation error is cleared.
        selectedNationalityId=nationality.getNationalityID();
        selectedNationalityName=nationality.getNationalityname();
        countrySearchInput.setText(selectedNationalityName);
        countrySearchInput.setError(null);
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> list) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void onOccupationSelected(Occupation occupation, int index) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void onCloseBtnClicked(LanguageName languageName, int index) {

    }



    @OnClick(R.id.male_tv)
    public void maletvclicked(){
        // Highlights the tapped option and greys out the other one. The two handlers mirror each
        // other.
        maletv.setTextColor(getResources().getColor(R.color.colorBluereward));
        femaletv.setTextColor(getResources().getColor(R.color.colorGrey));
        maletv.setBackground(getContext().getResources().getDrawable(R.drawable.gender_background_blue));
        femaletv.setBackground(getContext().getResources().getDrawable(R.drawable.gender_background));
        // Stays null until one of the two options is tapped. After that it is always "male" or
        // "female".
        gender="male";

    }
    @OnClick(R.id.female_tv)
    public void femaletvclicked(){
        femaletv.setTextColor(getResources().getColor(R.color.colorBluereward));
        maletv.setTextColor(getResources().getColor(R.color.colorGrey));
        femaletv.setBackground(getContext().getResources().getDrawable(R.drawable.gender_background_blue));
        maletv.setBackground(getContext().getResources().getDrawable(R.drawable.gender_background));
        gender="female";
    }


    /**
     * Callback through which a chosen profile, as a JSON object, is handed back to the caller.
     */
    public interface SearchOnlineTutorClickListener {
        void onViewClicked(JSONObject userProfileObj);

    }


}
