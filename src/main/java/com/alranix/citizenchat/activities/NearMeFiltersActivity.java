/*
 * Collects near-me search filters from the user and returns them as one JSON object. Taps on the
 * nationality, occupation, hobby and language fields open picker dialogs that call back into this
 * activity. The activity stores the chosen IDs in fields and shows the chosen names in the inputs.
 * The distance seek bar, the gender chips and four yes/no toggles write straight into fields.
 * Pressing the filter button sets an unset distance to 100 km, then runs the Saripaar validator;
 * on success the fields are packed into JSON, posted on the default EventBus as a
 * SendNearMeFilterDataEvent, and the screen closes, while the back arrow closes it without
 * posting.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.LanguagesListDialog;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.events.SendNearMeFilterDataEvent;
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
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements several picker listener interfaces so each dialog can be built with this
 * activity as its callback; only the nationality, occupation, hobby and language callbacks change
 * any state, and the rest are empty.
 */
public class NearMeFiltersActivity extends AppCompatActivity
        implements RegistrationListener, Validator.ValidationListener, HobbyNameAdapter.HobbySelectionListener, DistanceAdapter.DistanceClickListener, OccupationNameAdapter.OccupationSelectionListener, DistanceNearMeListener, SelectedLanguagesAdapter.RemoveSelectionLanguageListener {
    Context context;
    PrefManager prefManager;
    ArrayList<HobbyName> hobbyList = new ArrayList<>();
    @BindView(R.id.occupationET)
    EditText occupationSearchInput;

    @BindView(R.id.et_languagesknown)
    EditText languageSearchInput;

    HobbyNameAdapter hobbyNameAdapter;

    LanguageNameAdapter languageNameAdapter;

    JSONArray user_Languageslist,user_Languagesnamelist;
    Validator validator;
    JSONObject userProfileObj;

    CountryNameAdapter countryNameAdapter;

    String selectedNationalityName;
    CountryofresidenceNameAdapter countryofresidenceNameAdapter;

    @BindView(R.id.nationalityET)
    TextView countrySearchInput;
    CountryName selectedcountryId;
    @BindView(R.id.imgv_backarrow)
    ImageView imgv_backarrow;
    @BindView(R.id.distanceET)
    @NotEmpty
    TextView distance;

    @BindView(R.id.distance_seekbar)
    SeekBar distanceSeekbar;
    @BindView(R.id.et_hobbies)
    EditText hobbiesTxt;

    @BindView(R.id.male_tv)
    TextView maletv;

    @BindView(R.id.female_tv)
    TextView femaletv;

    @BindView(R.id.both_gender)
    TextView bothgender;


    @BindView(R.id.tb_relationshipStatus)
    ToggleButton relationshipStatusttb;

    @BindView(R.id.tb_availableWorkStatus)
    ToggleButton availableWorkStatustb;

    @BindView(R.id.tb_financeStatus)
    ToggleButton financeStatustb;

    @BindView(R.id.tb_BusinessStatus)
    ToggleButton BusinessStatustb;

    @BindView(R.id.tv_business_status)
    TextView business_status;

    @BindView(R.id.tv_finance_status)
    TextView finance_status;

    @BindView(R.id.tv_availableWork_status)
    TextView availableWork_status;

    @BindView(R.id.tv_relation_status)
    TextView relation_status;


    /**
     * These stay null until the matching picker returns a choice; a null value never appears in
     * the JSON because JSONObject.put drops the key.
     */
    String selectedNationalityId=null;
    String occupationId=null;
    String countryID;


    /**
     * Distance in km taken from the seek bar, from 0 to 100; 0 means not chosen yet and is turned
     * into 100 when filtering.
     */
    int distanceNumber=0;
    ArrayList<LanguageName> languagesList = new ArrayList<>();
    ArrayList<LanguageName> selectedLanguagesList = new ArrayList<>();
    ArrayList<Occupation> occupationList = new ArrayList<>();
    ArrayList<HobbyName> selectedhobbiesList = new ArrayList<HobbyName>();
    ArrayList<String> selectedhobbiesNamesList = new ArrayList<>();
    /**
     * IDs of the current hobby selection; they are passed to HobbiesDialog so earlier picks show
     * as selected, and they are sent as the user_hobbies array.
     */
    ArrayList<String> selectedhobbiesIDList = new ArrayList<>();
    ArrayList<String> selectedLanguageIDs;
    /**
     * IDs of the current language selection; they are passed to LanguagesListDialog for
     * preselection and sent as the user_Languages array.
     */
    ArrayList<String> selectedLanguagesIDList = new ArrayList<>();
    ArrayList<String> selectedLanguageNames;
    ArrayList<String> selectedLanguagesNamesList = new ArrayList<>();

    SelectedHobbyAdapter selectedHobbyAdapter;
    SelectedLanguagesAdapter selectedLanguagesAdapter;

    String languageNameid = "";
    Boolean IsLanguageSelectedToggle = false;
    Boolean IsHobbiesSelectedToggle = false;

    View view;

    boolean isoccupationSelected = false;

    Occupation selectedoccupation = null;
    String selectedoccupationName;

    String selectedoccupationId;
    int prevSelectedoccupationIndex = -1;

    /**
     * Held as the string YES or NO and sent in that form, unlike the three flags below, which go
     * out as JSON booleans.
     */
    String notificationsrelationstatus="NO";

    public boolean setAvailabilitytoWork=false;
    public boolean setFinancialSupportStaus=false;
    public boolean setBusinessSupportstatus=false;

    /**
     * Holds male or female, or null when nothing is picked or the both chip is tapped; a null
     * value leaves user_Gender out of the JSON.
     */
    String gender=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied to the resources before setContentView so that the inflated layout
        // resolves its strings in the chosen language.
        applyLanguage();
        // Only the exact stored value on enables night mode; any other value forces light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_near_me_filters);
        ButterKnife.bind(this);
        // Puts a search icon at the right end of each picker-backed input, with no icons on the
        // other sides.
        languageSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_search_gray), null);
        distance.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_search_gray), null);
        hobbiesTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_search_gray), null);
        countrySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_search_gray), null);
        occupationSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_search_gray), null);
        // The validator checks this activity's annotated fields (here the @NotEmpty distance
        // field) and reports to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        prefManager = PrefManager.getInstance();
        hobbyList = new ArrayList<>();
        languagesList=new ArrayList<>();
        occupationList=new ArrayList<>();
        // With a range of 0 to 100, the progress value is the distance itself: progress 35 gives
        // distanceNumber 35 and the label 35 Km.
        distanceSeekbar.setProgress(0);
        distanceSeekbar.setMax(100);
        distanceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                distanceNumber =   progress;
                distance.setText(distanceNumber+" Km");
                // Moving the bar removes any validation error left on the distance field.
                distance.setError(null);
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
     * Builds a Locale from the stored language code, makes it the JVM default, and writes it into
     * the activity's resource configuration so that later getString calls use that language.
     */
    public void applyLanguage() {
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
     * Each tap flips the stored value between NO and YES and keeps the toggle switch and its
     * yes/no label in step with it.
     */
    @OnClick(R.id.relation_status)
    public void relationstatus()
    {
        if(notificationsrelationstatus.equals("NO")) {
            notificationsrelationstatus="YES";
            relationshipStatusttb.setToggleOn(true);
            relation_status.setText(getResources().getString(R.string.yes));
        }
        else {
            notificationsrelationstatus="NO";
            relationshipStatusttb.setToggleOff(true);
            relation_status.setText(getResources().getString(R.string.no));
        }
    }

    /**
     * Same flip pattern as the relationship toggle, but stored as a boolean that is sent as
     * available_towork.
     */
    @OnClick(R.id.availableWork_status)
    public void availabilitytoWork()
    {
        if(setAvailabilitytoWork == false) {
            setAvailabilitytoWork=true;
            availableWorkStatustb.setToggleOn(true);
            availableWork_status.setText(getResources().getString(R.string.yes));
        }
        else {
            setAvailabilitytoWork=false;
            availableWorkStatustb.setToggleOff(true);
            availableWork_status.setText(getResources().getString(R.string.no));
        }
    }

    /**
     * Flips the boolean sent as financialSupportStatus and updates its switch and label to match.
     */
    @OnClick(R.id.finance_status)
    public void financeStatus()
    {
        if(setFinancialSupportStaus == false) {
            setFinancialSupportStaus=true;
            financeStatustb.setToggleOn(true);
            finance_status.setText(getResources().getString(R.string.yes));
        }
        else {
            setFinancialSupportStaus=false;
            financeStatustb.setToggleOff(true);
            finance_status.setText(getResources().getString(R.string.no));
        }
    }

    /**
     * Flips the boolean sent as businessPartnerStatus and updates its switch and label to match.
     */
    @OnClick(R.id.business_status)
    public void setbusinessStatus()
    {
        if(setBusinessSupportstatus == false) {
            setBusinessSupportstatus=true;
            BusinessStatustb.setToggleOn(true);
            business_status.setText(getResources().getString(R.string.yes));
        }
        else {
            setBusinessSupportstatus=false;
            BusinessStatustb.setToggleOff(true);
            business_status.setText(getResources().getString(R.string.no));
        }
    }


    /**
     * The three gender chips act as a single choice: the tapped chip turns blue, the other two go
     * back to grey, and gender records the pick.
     */
    @OnClick(R.id.male_tv)
    public void maletvclicked()
    {
        maletv.setTextColor(getResources().getColor(R.color.colorBluereward));
        femaletv.setTextColor(getResources().getColor(R.color.colorGrey));
        bothgender.setTextColor(getResources().getColor(R.color.colorGrey));
        maletv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background_blue));
        femaletv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background));
        bothgender.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background));
        gender="male";
    }

    @OnClick(R.id.female_tv)
    public void femaletvclicked()
    {
        femaletv.setTextColor(getResources().getColor(R.color.colorBluereward));
        maletv.setTextColor(getResources().getColor(R.color.colorGrey));
        bothgender.setTextColor(getResources().getColor(R.color.colorGrey));
        femaletv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background_blue));
        maletv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background));
        bothgender.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background));
        gender="female";
    }

    /**
     * Highlights "both" and greys the other two chips. The gender value is cleared to null.
     */
    @OnClick(R.id.both_gender)
    public void bothgendertvclicked()
    {
        bothgender.setTextColor(getResources().getColor(R.color.colorBluereward));
        femaletv.setTextColor(getResources().getColor(R.color.colorGrey));
        maletv.setTextColor(getResources().getColor(R.color.colorGrey));
        bothgender.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background_blue));
        maletv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background));
        femaletv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.gender_background));
        gender=null;
    }


    /**
     * Opens the hobby picker with the current ID list as preselection; the final choice comes back
     * through hobbiesClicked.
     */
    @OnClick(R.id.hobbies_layout)
    public void hobbiesLayoutSelected() {

        HobbiesDialog hobbiesDialog = new HobbiesDialog(this,this,selectedhobbiesIDList,false);
        hobbiesDialog.show();
        // The transparent window background means only the dialog layout's own background is
        // visible, not the default window frame.
        hobbiesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Opens the language picker with the current language IDs; the final choice comes back through
     * languageNextClicked.
     */
    @OnClick(R.id.languages_layout)
    public void languagesLayoutSelected() {

        LanguagesListDialog languagesListDialog = new LanguagesListDialog(this,this, selectedLanguagesIDList);
        languagesListDialog.show();
        languagesListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens the occupation picker with selectedoccupationId as the current choice; the result
     * comes back through occupationNextClicked or onOccupationSelected.
     */
    @OnClick(R.id.occupationET)
    public void occupationClicked() {

        OccupationListDialog occupationListDialog = new OccupationListDialog(this,this,false,selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.nearme_filterbutton)
    public void filterResult()
    {
        // No distance chosen yet: fall back to the maximum range
        if(distanceNumber==0)
        {
            distanceNumber=100;
            // setProgress also fires onProgressChanged, which writes the same number and label
            // again; the explicit lines below give the same result whether or not that listener
            // runs.
            distanceSeekbar.setProgress(100);
            distance.setText(distanceNumber+" Km");
            distance.setError(null);
        }
        validator.validate();
    }






    /**
     * Stores the occupation ID sent as user_occupationid, shows its name, and clears any error on
     * the field.
     */
    @Override
    public void occupationNextClicked(Occupation occupation) {
        occupationId = occupation.getOccupationID();
        selectedoccupationName=occupation.getOccupationname();
        occupationSearchInput.setText(selectedoccupationName);
        occupationSearchInput.setError(null);
    }

    /**
     * Has the same effect as occupationNextClicked but leaves any existing error on the field in
     * place.
     */
    @Override
    public void onOccupationSelected(Occupation occupationData, int position) {
        occupationId = occupationData.getOccupationID();
        selectedoccupationName=occupationData.getOccupationname();
        occupationSearchInput.setText(selectedoccupationName);
    }


    /**
     * Stores the nationality ID sent as user_Nationality, shows its name, clears the field error,
     * and moves focus on to the occupation field.
     */
    @Override
    public void nationalityNextClicked(Country country) {
        selectedNationalityId = country.getNationalityID();
        selectedNationalityName=country.getNationalityname();
        countrySearchInput.setText(selectedNationalityName);
        countrySearchInput.setError(null);
        occupationSearchInput.requestFocus();
    }

    /**
     * This and the following empty callbacks are required by the implemented interfaces; the
     * selections they would report are not part of this filter, so they are ignored.
     */
    @Override
    public void OnDistanceClicked(Distance distance, int position) {

    }

    @Override
    public void distanceNextClicked(Distance distance) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName country) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNameList) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void cityNextClicked(City city) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currency) {

    }

    @Override
    public void industryNextClicked(Industry industryName) {

    }


    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNameList) {

    }

    /**
     * A single hobby tap is ignored; only the full list delivered to hobbiesClicked changes the
     * selection.
     */
    @Override
    public void onHobbySelected(HobbyName hobbyName, int position) {

    }

    /**
     * Replaces the previous hobby selection with the dialog's list, keeping its order, then shows
     * the names joined by commas.
     */
    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbiesList) {
        selectedhobbiesIDList.clear();
        selectedhobbiesNamesList.clear();
        for (HobbyName hobbies : hobbiesList) {
            if (selectedhobbiesIDList.contains(hobbies)) {
            } else {
                selectedhobbiesNamesList.add(hobbies.getHobbiename());
                selectedhobbiesIDList.add(hobbies.getHobbieID());
            }
        }
        // The names are joined with a comma after each one; for example Chess and Music give
        // Chess,Music, and the trailing comma is cut below to leave Chess,Music.
        String hobbiesName = "";
        for (int i = 0; i < selectedhobbiesNamesList.size(); i++) {
            hobbiesName += selectedhobbiesNamesList.get(i) + ",";
        }
        // With an empty selection the string stays empty, no comma is found, and the field is
        // cleared.
        if (hobbiesName.trim().endsWith(",")) {
            hobbiesName = hobbiesName.trim().substring(0, hobbiesName.trim().length() - 1);
        }
        hobbiesTxt.setText(hobbiesName);
    }

    /**
     * Replaces the previous language selection with the dialog's list and builds the comma-joined
     * label the same way hobbiesClicked does.
     */
    @Override
    public void languageNextClicked(ArrayList<LanguageName> arrayList) {

        selectedLanguagesNamesList.clear();
        selectedLanguagesIDList.clear();
        for (LanguageName languagesName : arrayList) {
            if (selectedLanguagesIDList.contains(languagesName)) {
            } else {
                selectedLanguagesNamesList.add(languagesName.getLanguagename());
                selectedLanguagesIDList.add(languagesName.getLanguageID());
            }
        }
        String languageName = "";
        for (int i = 0; i < selectedLanguagesNamesList.size(); i++) {
            languageName += selectedLanguagesNamesList.get(i) + ",";
        }
        if (languageName.trim().endsWith(",")) {
            languageName = languageName.trim().substring(0, languageName.trim().length() - 1);
        }
        languageSearchInput.setText(languageName);
        // Focus moves to the hobbies field as the next input after the languages.
        hobbiesTxt.requestFocus();
    }

    /**
     * Removing a single language does nothing here; a new full list from the dialog is the only
     * way the language selection changes.
     */
    @Override
    public void onCloseBtnClicked(LanguageName languageNamedata, int pos) {

    }

    /**
     * Opens the nationality picker with the current ID as preselection; the result comes back
     * through nationalityNextClicked.
     */
    @OnClick(R.id.nationalityET)
    public void selectNationality() {

        NationalityListDialog nationalityListDialog = new NationalityListDialog(this,this, selectedNationalityId);
        nationalityListDialog.show();
        nationalityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Tapping the distance field does nothing; distanceNumber is set only by the seek bar listener
     * or by the default in filterResult.
     */
    @OnClick(R.id.distanceET)
    public void clicked() {

    }


    /**
     * Packs every filter into one object. Nationality, occupation and gender are left out when
     * null, because JSONObject.put with a null value removes the key, while the hobby and language
     * ID arrays are always present, even when empty.
     */
    @Override
    public void onValidationSucceeded() {
        JSONObject object = new JSONObject();
        try {
            object.put("userID", prefManager.getUserid());
            object.put("distance", distanceNumber);
            object.put("user_Nationality", selectedNationalityId);
            object.put("user_occupationid", occupationId);
            object.put("user_hobbies", new JSONArray(selectedhobbiesIDList));
            object.put("user_Languages", new JSONArray(selectedLanguagesIDList));
            object.put("languageID", prefManager.getLanguageId());
            object.put("available_towork", setAvailabilitytoWork);
            object.put("relationshipStatus", notificationsrelationstatus);
            object.put("financialSupportStatus", setFinancialSupportStaus);
            object.put("businessPartnerStatus", setBusinessSupportstatus);
            object.put("user_Gender", gender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Subscribers on the default EventBus receive the filter object, and then the screen
        // closes.
        EventBus.getDefault().post(new SendNearMeFilterDataEvent(object));
        finish();
        }

    /**
     * Shows each validation error on the view that failed, or as a toast when that view is not a
     * text view.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages
            if (view instanceof EditText) {
                // The icon bounds are 20 px wide and 65 px tall, starting 10 px left of the
                // drawable origin and 5 px below it.
                Drawable errorDrawable = getApplicationContext().getResources().getDrawable(R.drawable.error_icon);
                errorDrawable.setBounds(new Rect(-10, 5, 10, 5 + 65));
                ((EditText) view).setError(message, errorDrawable);
            }
            // EditText extends TextView, so an EditText also enters this branch and its error is
            // set again with a 30 px wide icon; only views that are not TextViews reach the toast.
            if (view instanceof TextView){
                Drawable errorDrawable =getApplicationContext().getResources().getDrawable(R.drawable.error_icon);
                errorDrawable.setBounds(new Rect(-10, 5, 20, 5 + 65));
                ((TextView) view).setError(message, errorDrawable);
            }
            else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Closes the screen without posting an event, so no filter is sent.
     */
    @OnClick(R.id.imgv_backarrow)
    public void backclicked()
    {
        finish();
    }

}
