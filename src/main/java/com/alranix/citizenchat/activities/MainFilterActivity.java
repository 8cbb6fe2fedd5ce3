package com.alranix.citizenchat.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.LanguagesListDialog;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.alerts.SkillsOfJobEditDialog;
import com.alranix.citizenchat.helpers.PrefManager;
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
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.Locale;

public class MainFilterActivity extends AppCompatActivity implements RegistrationListener {
    PrefManager prefManager;
    @BindView(R.id.age_et)
    @Email
    @NotEmpty
    EditText age;
    /**
     * Single-choice selections keep an ID and a display name. onCreate sets each ID to null and
     * each name to "", and a null ID is what cityResidenceClicked and continueClicked test to mean
     * nothing chosen yet.
     */
    String selectedNationalityName, selectedNationalityId;
    String selectedcityName, selectedcityId;
    String selectedcountryofresidenceId, selectedcountryofresidenceName;
    /**
     * Multi-choice selections are parallel lists: index i of a names list and of its IDs list
     * describe the same item, because each callback clears both and appends to both in one loop.
     */
    ArrayList<String> selectedLanguageNames;
    ArrayList<String> selectedLanguageIDs;
    ArrayList<String> selectedHobbyNames;
    ArrayList<String> selectedHobbyIDs;
    String selectedoccupationId, selectedoccupationName;
    @BindView(R.id.nationality_tv)
    TextView nationalityTv;
    @BindView(R.id.country_residency_tv)
    TextView countryResidencyTv;
    @BindView(R.id.city_residence_tv)
    TextView cityResidenceTv;
    @BindView(R.id.occupation_tv)
    TextView occupationTv;
    @BindView(R.id.languages_tv)
    TextView languageTv;
    @BindView(R.id.hobbies_tv)
    TextView hobbiesTv;
    @BindView(R.id.skills_tv)
    TextView skillsTv;
    @BindView(R.id.radiogroup)
    RadioGroup workingStatusGroup;
    @BindView(R.id.experience_et)
    EditText experienceET;
    @BindView(R.id.yes_radio_btn)
    RadioButton yesRadioButton;
    @BindView(R.id.no_radio_btn)
    RadioButton noRadioButton;
    @BindView(R.id.constarintlayout)
    ConstraintLayout constarintlayout;
    SnackBarUtil snackBarUtil;
    String gender;
    /**
     * The skill lists are created here rather than in onCreate. The ID list is the one handed to
     * the skills dialog and sent as user_Skilllist.
     */
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    ArrayList<String> selectedSkillsNameList = new ArrayList<>();
    boolean currentlyWorkingStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and night mode are set before setContentView so the layout is inflated with the
        // chosen locale resources and theme.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Any stored value other than "on" selects the light theme.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_main_filter);
        // Binding must follow setContentView, because the generated binder finds views in the
        // window's decor view; until it runs, every @BindView field is null.
        ButterKnife.bind(this);
        // Nothing is read back from savedInstanceState, so every selection field starts empty each
        // time the activity is created, including after recreation.
        selectedLanguageNames = new ArrayList<>();
        selectedLanguageIDs = new ArrayList<>();
        selectedHobbyNames = new ArrayList<>();
        selectedHobbyIDs = new ArrayList<>();
        selectedNationalityId = null;
        selectedNationalityName = "";
        selectedcityId = null;
        selectedcityName = "";
        selectedoccupationId = null;
        selectedoccupationName = "";
        selectedcountryofresidenceId = null;
        selectedcountryofresidenceName = "";
        gender = "";
    }

    /**
     * A new SnackBarUtil anchored to the root ConstraintLayout is built per message; nothing else
     * is called on it, so constructing it is the whole action here.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, constarintlayout, message);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * this activity's Resources configuration, so later getString calls and inflation resolve the
     * matching localized resources.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration1 = resources.getConfiguration();
        configuration1.locale = locale;
        resources.updateConfiguration(configuration1, resources.getDisplayMetrics());
    }

    @OnClick(R.id.nationality_layout)
    public void nationalityLayoutSelected() {
        // Passes the current nationality ID (null at first) to the dialog; the choice comes back
        // through nationalityNextClicked.
        NationalityListDialog nationalityListDialog = new NationalityListDialog(this, MainFilterActivity.this, selectedNationalityId);
        nationalityListDialog.show();
        // The window background is made transparent after show, so only the dialog's own layout is
        // drawn and not the default dialog frame; the same step follows every dialog below.
        Window window = nationalityListDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.country_residence_layout)
    public void countryofresidenceLayoutSelected() {
        // The result arrives in countryofresidenceNextClicked, which sets the ID that unlocks the
        // city dialog.
        CountryofresidenceDialog countryofresidenceDialog = new CountryofresidenceDialog(MainFilterActivity.this, this, selectedcountryofresidenceId);
        countryofresidenceDialog.show();
        Window window = countryofresidenceDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.hobbies_layout)
    public void hobbiesLayoutSelected() {
        // Hands over the live selectedHobbyIDs list; hobbiesClicked later clears and refills this
        // same list object rather than replacing it.
        HobbiesDialog hobbiesDialog = new HobbiesDialog(this, MainFilterActivity.this, selectedHobbyIDs, true);
        hobbiesDialog.show();
        Window window = hobbiesDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.city_residence_layout)
    public void cityResidenceClicked() {
        // The gate is the country of residence chosen on this screen, which
        // countryofresidenceNextClicked stores in selectedcountryofresidenceId.
        if (selectedcountryofresidenceId != null) {
            // The city dialog needs both the country ID and name plus the current city ID, and it
            // returns through cityNextClicked.
            CityListDialog cityListDialog = new CityListDialog(MainFilterActivity.this, this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);
            cityListDialog.show();
            Window window = cityListDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.Please_Select_Country_of_residence));
        }
    }

    @OnClick(R.id.occupation_layout)
    public void occupationLayoutClicked() {
        // The current occupation ID goes to the dialog; the pick returns via
        // occupationNextClicked, whose ID is one of the two fields continueClicked requires.
        OccupationListDialog occupationListDialog = new OccupationListDialog(this, MainFilterActivity.this, false, selectedoccupationId);
        occupationListDialog.show();
        Window window = occupationListDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.languages_known_layout)
    public void languageLayoutClicked() {
        // Languages come back as a whole list through languageNextClicked.
        LanguagesListDialog languagesListDialog = new LanguagesListDialog(this, MainFilterActivity.this, selectedLanguageIDs);
        languagesListDialog.show();
        Window window = languagesListDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.skills_layout)
    public void skillsLayoutClicked() {
        // Skills come back through skillnextClicked, which refills selectedSkillsIDList in place.
        SkillsOfJobEditDialog skillsOfJobEditDialog=new SkillsOfJobEditDialog(this,MainFilterActivity.this,selectedSkillsIDList);
        skillsOfJobEditDialog.show();
        Window window = skillsOfJobEditDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.apply_btn)
    public void continueClicked() {
        // Only country of residence and occupation are checked; nationality and city may still be
        // null and are put in as null extras, and the list extras may be empty. Example: country
        // picked but occupation not, so the alert is shown and nothing is launched.
        if (selectedcountryofresidenceId != null && selectedoccupationId != null ) {
            Intent intent = new Intent(MainFilterActivity.this, MainFilterResults.class);
            intent.putExtra("userID", prefManager.getUserid());
            intent.putExtra("user_Nationality", selectedNationalityId);
            intent.putExtra("user_Cityofresidence", selectedcityId);
            intent.putExtra("user_Countryofresidence", selectedcountryofresidenceId);
            intent.putExtra("user_occupationid", selectedoccupationId);
            intent.putExtra("user_Languages", selectedLanguageIDs);
            intent.putExtra("user_hobbies", selectedHobbyIDs);
            // Experience is sent as raw text, possibly empty; no parsing or range check happens
            // here.
            intent.putExtra("job_totalExperince",experienceET.getText().toString());
            intent.putExtra("user_Skilllist",selectedSkillsIDList);
            // getCheckedRadioButtonId returns -1 when no button is checked, and then
            // currently_working is left out of the Intent entirely rather than sent as false.
            if (workingStatusGroup.getCheckedRadioButtonId() != -1) {
                if (yesRadioButton.isChecked()) {
                    intent.putExtra("currently_working",true);
                } else {
                    intent.putExtra("currently_working",false);
                }
            }
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this, R.style.AlertBuilderTheme)
                    .setTitle(getResources().getString(R.string.Global_Search))
                    .setMessage(getResources().getString(R.string.Country_ofResidence_and_Occupation_are_mandatory_fields_Please_selectthem))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();
        }

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languagelist) {
        // Clearing first makes the result replace, not add to, the previous selection; an empty
        // list from the dialog ends with the text set to "".
        selectedLanguageNames.clear();
        selectedLanguageIDs.clear();
        for (LanguageName i : languagelist) {
            selectedLanguageNames.add(i.getLanguagename());
            selectedLanguageIDs.add(i.getLanguageID());
            System.out.print("SELECTED_LANG_COUNT" + languagelist.size());
        }
        if (selectedLanguageNames.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : selectedLanguageNames) {
                stringBuilder.append(s);
                stringBuilder.append(" , ");
            }
            // Each name is followed by " , ", and the two deletes drop the final two characters,
            // the space and the comma. Example: English, French gives "English , French , " and
            // then "English , French " with one trailing space.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            languageTv.setText(stringBuilder.toString());

        } else {
            languageTv.setText("");
        }
    }

    @Override
    public void nationalityNextClicked(Country country) {
        // Besides the field, the nationality ID is written to PrefManager, so it persists beyond
        // this screen.
        selectedNationalityId = country.getNationalityID();
        selectedNationalityName = country.getNationalityname();
        nationalityTv.setText(selectedNationalityName);
        prefManager.setSelectedNationalityID(selectedNationalityId);
    }

    /**
     * These RegistrationListener callbacks are for choices no view on this screen opens a dialog
     * for, so their empty bodies ignore them.
     */
    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void cityNextClicked(City city) {
        // Replaces the city; this callback can only follow a chosen country, since
        // cityResidenceClicked gates the dialog.
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        cityResidenceTv.setText(selectedcityName);
    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbylist) {
        // Same clear-then-fill pattern as the languages, so the joined text also ends with one
        // trailing space.
        selectedHobbyNames.clear();
        selectedHobbyIDs.clear();
        for (HobbyName i : hobbylist) {
            selectedHobbyNames.add(i.getHobbiename());
            selectedHobbyIDs.add(i.getHobbieID());
        }
        if (selectedHobbyNames.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : selectedHobbyNames) {
                stringBuilder.append(s);
                stringBuilder.append(" , ");
            }
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            hobbiesTv.setText(stringBuilder.toString());
        } else {
            hobbiesTv.setText("");
        }
    }

    @Override
    public void occupationNextClicked(Occupation occupation) {
        // Setting this ID satisfies the occupation half of the check in continueClicked.
        selectedoccupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        occupationTv.setText(selectedoccupationName);
    }

    /**
     * No view here opens a multi-country dialog, so this callback does nothing.
     */
    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {
        // This ID both enables the city dialog and satisfies the country half of the check in
        // continueClicked.
        selectedcountryofresidenceId = countryName.getCountryID();
        selectedcountryofresidenceName = countryName.getCountryname();
        countryResidencyTv.setText(selectedcountryofresidenceName);
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {
        // Same clear-then-fill pattern; the ID list is the same object passed to
        // SkillsOfJobEditDialog and later to the results Intent.
        selectedSkillsNameList.clear();
        selectedSkillsIDList.clear();
        for (SkillName i : skillNames) {
            selectedSkillsNameList.add(i.getSkillname());
            selectedSkillsIDList.add(i.getSkillID());
        }
        if (selectedSkillsNameList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : selectedSkillsNameList) {
                stringBuilder.append(s);
                stringBuilder.append(" , ");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            skillsTv.setText(stringBuilder.toString());
        } else {
            skillsTv.setText("");
        }
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        // Calls the superclass back handling directly, which finishes this activity without
        // launching a search.
        super.onBackPressed();
    }
}
