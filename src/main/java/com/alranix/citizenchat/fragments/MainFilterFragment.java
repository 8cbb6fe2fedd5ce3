/*
 * Collects search filter choices on one screen and, on apply, hands them to
 * MainFilterResultFragment as a Bundle of arguments. Gender chips and five yes/no rows change
 * fields directly when tapped. Nationality, country, city, occupation, languages, hobbies and
 * skills are picked in dialogs that receive this fragment as their RegistrationListener, and the
 * matching listener methods store the chosen ids and names and refresh the labels. The city dialog
 * opens only after a country of residence is set, and picking a new country clears the city. Both
 * apply and back replace the fragment shown in the mainfiltercontainer view through the activity's
 * fragment manager.
 */
package com.alranix.citizenchat.fragments;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RegistrationListener so the picker dialogs can return their selections here; only
 * some callbacks do work and the rest are empty. As a Validator.ValidationListener, success runs
 * the same path as the apply button and failure puts error marks on the offending views.
 */
public class MainFilterFragment extends Fragment implements RegistrationListener, Validator.ValidationListener {

    View view;
    Validator validator;
    PrefManager prefManager;
    /**
     * Holds "male", "female" or null; null means no gender filter, both before any chip is tapped
     * and after "both" is tapped.
     */
    String gender;
    @BindView(R.id.mainfiltercontainer)
    ConstraintLayout mainfiltercontainer;

    @BindView(R.id.hobbies_tv)
    TextView hobbiesTv;

    @BindView(R.id.city_residence_tv)
    TextView cityResidenceTv;

    @BindView(R.id.skills_tv)
    TextView skillsTv;
    @BindView(R.id.occupation_tv)
    TextView occupationTv;

    @BindView(R.id.male_tv)
    TextView maletv;
    @BindView(R.id.female_tv)
    TextView femaletv;
    @BindView(R.id.both_gender)
    TextView bothgender;

    @BindView(R.id.experience_et)
    EditText experienceET;

    @BindView(R.id.radiogroup)
    RadioGroup workingStatusGroup;

    @BindView(R.id.yes_radio_btn)
    RadioButton yesRadioButton;
    @BindView(R.id.no_radio_btn)
    RadioButton noRadioButton;
    @BindView(R.id.available_to_work_et)
    TextView availabletoworkstatus;

    @BindView(R.id.finance_support_et)
    TextView financesupportstatus;

    @BindView(R.id.business_partner_et)
    TextView businesspartnerstatus;
    @BindView(R.id.relationship_status_et)
    TextView relationshipstatus_tv;
    @BindView(R.id.product_selling_et)
    TextView productSellingStatus;

    @BindView(R.id.tb_workAvailability)
    ToggleButton workAvailabilityToggleBtn;
    @BindView(R.id.tb_financeStatus)
    ToggleButton financeStatusToggleBtn;

    @BindView(R.id.tb_businessStatus)
    ToggleButton businessStatusToggleBtn;

    @BindView(R.id.tb_relationshipStatus)
    ToggleButton relationshipToggleBtn;
    @BindView(R.id.tb_product_selling)
    ToggleButton productSellingStatusToggleBtn;
    @BindView(R.id.nationality_tv)
    TextView nationalityTv;

    @BindView(R.id.country_residency_tv)
    TextView countryResidencyTv;

    @BindView(R.id.languages_tv)
    TextView languageTv;
    /**
     * Ids stay null until a dialog returns a pick, so an unchosen filter reaches the Bundle as a
     * null string; names start as empty strings.
     */
    String selectedNationalityId;
    String selectedNationalityName;
    String selectedcityId;
    String selectedcityName;
    String selectedoccupationId;
    private FragmentManager fragmentManager;
    String selectedoccupationName;
    String selectedcountryofresidenceId;
    String selectedcountryofresidenceName;

    /**
     * Each flag mirrors one toggle row and starts false, matching the initial "no" label; the
     * apply step passes them on as booleans.
     */
    public boolean setAvailabilitytoWork=false;
    public boolean setFinancialSupportStaus=false;
    public boolean setBusinessSupportstatus=false;
    public boolean setProductSellingstatus=false;
    /**
     * These lists are cleared and refilled in place by the callbacks rather than reassigned, so
     * the reference given to each dialog and to the Bundle stays the same object.
     */
    ArrayList<String> selectedLanguageNames;
    ArrayList<String> selectedLanguageIDs;

    ArrayList<String> selectedHobbyNames;
    ArrayList<String> selectedHobbyIDs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and ButterKnife must bind
        // right after inflation, before any bound view or click handler is used.
        view = inflater.inflate(R.layout.fragment_main_filter, container, false);
        ButterKnife.bind(this, view);
        validator=new Validator(this);
        validator.setValidationListener(this);
        prefManager=PrefManager.getInstance();
        // The activity's fragment manager, not the child one, performs the apply and back
        // replacements.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Picks and lists are reset each time a view is created, but the toggle flags,
        // relationship status and skill lists are field initializers and keep their values for the
        // life of the instance.
        selectedLanguageNames = new ArrayList<>();
        selectedLanguageIDs = new ArrayList<>();
        selectedHobbyNames = new ArrayList<>();
        selectedHobbyIDs = new ArrayList<>();
        selectedNationalityId=null;
        selectedNationalityName="";
        selectedcountryofresidenceId=null;
        selectedcountryofresidenceName="";
        selectedcityId=null;
        selectedcityName="";
        selectedoccupationId=null;
        selectedoccupationName="";
        gender=null;

        return view;
    }
    /**
     * Each gender handler makes its own chip blue with the highlighted background, greys the other
     * two, then records the choice.
     */
    @OnClick(R.id.male_tv)
    public void maletvclicked(){
        maletv.setTextColor(getResources().getColor(R.color.colorBluereward));
        femaletv.setTextColor(getResources().getColor(R.color.colorGrey));
        bothgender.setTextColor(getResources().getColor(R.color.colorGrey));
        maletv.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background_blue));
        femaletv.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background));
        bothgender.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background));
        gender="male";
    }
    @OnClick(R.id.female_tv)
    public void femaletvclicked(){
        femaletv.setTextColor(getResources().getColor(R.color.colorBluereward));
        maletv.setTextColor(getResources().getColor(R.color.colorGrey));
        bothgender.setTextColor(getResources().getColor(R.color.colorGrey));
        femaletv.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background_blue));
        maletv.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background));
        bothgender.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background));
        gender="female";
    }
    @OnClick(R.id.both_gender)
    public void bothgendertvclicked(){
        bothgender.setTextColor(getResources().getColor(R.color.colorBluereward));
        femaletv.setTextColor(getResources().getColor(R.color.colorGrey));
        maletv.setTextColor(getResources().getColor(R.color.colorGrey));
        bothgender.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background_blue));
        maletv.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background));
        femaletv.setBackground(getActivity().getResources().getDrawable(R.drawable.gender_background));
        // Choosing "both" clears the gender, so "user_Gender" carries null exactly as if no chip
        // had been tapped.
        gender=null;
    }
    /**
     * Tapping anywhere on the row flips the flag; the toggle widget and the yes/no label are set
     * to match it on each tap, so all three stay in step.
     */
    @OnClick(R.id.availabilityToWorkStatusLayout)
    public void availabilitytoWork(){
        if (setAvailabilitytoWork != true) {
            setAvailabilitytoWork = true;
            workAvailabilityToggleBtn.setToggleOn(true);
            availabletoworkstatus.setText(R.string.yes);

        } else {
            setAvailabilitytoWork = false;
            workAvailabilityToggleBtn.setToggleOff(true);
            availabletoworkstatus.setText(R.string.no);
        }
    }
    @OnClick(R.id.financialSupportStatusLayout)
    public void financeStatus(){
        if(setFinancialSupportStaus != true){
            setFinancialSupportStaus=true;
            financeStatusToggleBtn.setToggleOn(true);
            financesupportstatus.setText(R.string.yes);
        }else{
            setFinancialSupportStaus=false;
            financeStatusToggleBtn.setToggleOff(true);
            financesupportstatus.setText(R.string.no);
        }
    }
    /**
     * Relationship status is kept as the string "NO" or "YES" rather than a boolean, and that
     * string goes into the Bundle under "relationshipStatus".
     */
    String notificationsrelationstatus="NO";
    @OnClick(R.id.relationStatusLayout)
    public void relationstatus(){
        if(notificationsrelationstatus.equals("NO")){
            relationshipToggleBtn.setToggleOn(true);
            relationshipstatus_tv.setText(R.string.yes);
            notificationsrelationstatus="YES";
        }else{
            notificationsrelationstatus="NO";
            relationshipToggleBtn.setToggleOff(true);
            relationshipstatus_tv.setText(R.string.no);
        }
    }
    @OnClick(R.id.businessStatusLayout)
    public void setbusinessStatus(){
        if(setBusinessSupportstatus != true){
            setBusinessSupportstatus=true;
            businessStatusToggleBtn.setToggleOn(true);
            businesspartnerstatus.setText(R.string.yes);
        }else{
            setBusinessSupportstatus=false;
            businessStatusToggleBtn.setToggleOff(true);
            businesspartnerstatus.setText(R.string.no);
        }
    }
    @OnClick(R.id.productSellingStatusLayout)
    public void setproductsellingStaus(){
        if(setProductSellingstatus != true){
            setProductSellingstatus=true;
            productSellingStatusToggleBtn.setToggleOn(true);
            productSellingStatus.setText(R.string.yes);
        }else{
            setProductSellingstatus=false;
            productSellingStatusToggleBtn.setToggleOff(true);
            productSellingStatus.setText(R.string.no);
        }
    }
    /**
     * Builds a SnackBarUtil anchored to mainfiltercontainer with the given text and keeps the
     * instance in snackBarUtil.
     */
    private void displaySnackBarUtil(String message){
        snackBarUtil =new SnackBarUtil(getActivity(), mainfiltercontainer, message);
    }
    SnackBarUtil snackBarUtil;
    @OnClick({R.id.nationality_tv,R.id.nationality_layout})
    @Optional
    public void nationalityLayoutSelected(){
        NationalityListDialog dialog = new NationalityListDialog(getActivity(),MainFilterFragment.this, selectedNationalityId);
        dialog.show();
    }
    @OnClick({R.id.country_residency_tv,R.id.countryofresidencelayout})
    @Optional
    public void countryofresidenceLayoutSelected(){
        CountryofresidenceDialog dialog = new CountryofresidenceDialog(getActivity(),MainFilterFragment.this,selectedcountryofresidenceId);
        dialog.show();
        // The window background is made transparent only after show(), when the dialog's window is
        // in use.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @OnClick({R.id.hobbies_tv,R.id.hobbies_layout})
    @Optional
    public void hobbiesLayoutSelected(){
        HobbiesDialog dialog = new HobbiesDialog(getActivity(),MainFilterFragment.this, selectedHobbyIDs,false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @OnClick({R.id.availableCityEditTV,R.id.availableCityLayout})
    @Optional
    public void cityResidenceClicked(){
        // City choices depend on the country, so without a country id the dialog is not opened and
        // a prompt to choose a country of residence is shown instead.
        if(selectedcountryofresidenceId!=null) {
            CityListDialog dialog = new CityListDialog(getActivity(), MainFilterFragment.this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }else{
            displaySnackBarUtil(getActivity().getResources().getString(R.string.Please_Select_Country_of_residence));
        }
    }
    @OnClick({R.id.occupation_layout,R.id.occupation_tv})
    @Optional
    public void occupationLayoutClicked(){
        OccupationListDialog dialog = new OccupationListDialog(getActivity(),MainFilterFragment.this, false,selectedoccupationId);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @OnClick({R.id.languages_tv,R.id.languages_layout})
    @Optional
    public void languageLayoutClicked(){
        LanguagesListDialog dialog = new LanguagesListDialog(getActivity(),MainFilterFragment.this, selectedLanguageIDs);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    /**
     * Skill lists are created at construction, unlike the language and hobby lists, and are
     * refilled by skillnextClicked.
     */
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    ArrayList<String> selectedSkillsNameList = new ArrayList<>();
    @OnClick({R.id.skills_layout,R.id.skills_tv})
    @Optional
    public void skillsLayoutClicked(){
        SkillsOfJobEditDialog dialog = new SkillsOfJobEditDialog(getActivity(),MainFilterFragment.this, selectedSkillsIDList);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @OnClick(R.id.applybtn)
    public void applybtnclicked(){
        continueClicked();
    }
    boolean currentlyWorkingStatus=false;
    /**
     * Gathers every filter into one Bundle; unchosen single picks go in as null, experience goes
     * in as the raw text (possibly an empty string), and the list keys carry the current id lists.
     */
    public void continueClicked(){
        MainFilterResultFragment mainFilterResultFragment = new MainFilterResultFragment();
        Bundle arguments=new Bundle();
        arguments.putString("userID", prefManager.getUserid());
        arguments.putString("user_Nationality", selectedNationalityId);
        arguments.putString("user_Cityofresidence", selectedcityId);
        arguments.putString("user_Countryofresidence", selectedcountryofresidenceId);
        arguments.putString("user_occupationid", selectedoccupationId);
        arguments.putStringArrayList("user_Languages", selectedLanguageIDs);
        arguments.putStringArrayList("user_hobbies", selectedHobbyIDs);
        arguments.putString("job_totalExperince", experienceET.getText().toString());
        arguments.putBoolean("available_towork", setAvailabilitytoWork);
        arguments.putString("relationshipStatus", notificationsrelationstatus);
        arguments.putString("user_Gender", gender);
        arguments.putBoolean("financialSupportStatus", setFinancialSupportStaus);
        arguments.putBoolean("businessPartnerStatus", setBusinessSupportstatus);
        arguments.putBoolean("productSaleStatus", setProductSellingstatus);
        arguments.putStringArrayList("user_Skilllist", selectedSkillsIDList);
        // "currently_working" is added only when a radio button is checked; with neither checked,
        // getCheckedRadioButtonId returns -1 and the key is left out, so the result screen can
        // tell "no answer" from "no".
        if (workingStatusGroup.getCheckedRadioButtonId() == -1) {
            // no radio buttons are checked
        } else {

            if(yesRadioButton.isChecked()){
                arguments.putBoolean("currently_working", true);
            }else{
                arguments.putBoolean("currently_working", false);
            }
        }
        mainFilterResultFragment.setArguments(arguments);
        // Replaces whatever fragment occupies the view with id mainfiltercontainer, tagged
        // "MainFilterResultFragment"; nothing is added to the back stack and the commit runs
        // asynchronously.
        fragmentManager.beginTransaction().replace(R.id.mainfiltercontainer, mainFilterResultFragment, "MainFilterResultFragment").commit();
    }
    /**
     * Empty because this screen has no inputs for annual income; the interface still requires the
     * method, as it does for the other empty callbacks below.
     */
    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNameList) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    /**
     * Rebuilds both skill lists from the dialog's result, then joins the names with " , " and
     * drops the last two characters. For ["Java","Go"] the builder holds "Java , Go , ", and
     * removing the trailing space and comma leaves "Java , Go ".
     */
    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedskillList) {
        selectedSkillsNameList.clear();
        selectedSkillsIDList.clear();
        for(SkillName skill:selectedskillList){
            selectedSkillsNameList.add(skill.getSkillname());
            selectedSkillsIDList.add(skill.getSkillID());
        }
        if(selectedSkillsNameList.size()>0) {

            StringBuilder builder = new StringBuilder();
            for(String details: selectedSkillsNameList) {
                builder.append(details).append(" , ");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.deleteCharAt(builder.length() - 1);
            skillsTv.setText(builder.toString());
        }else{
            // An empty selection clears the label rather than running the trim, which would fail
            // on an empty builder.
            skillsTv.setText("");
        }
    }

    @Override
    public void occupationNextClicked(Occupation occupation) {
        // Clearing the error removes any mark left on the label by a failed validation once a
        // valid occupation arrives.
        selectedoccupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        occupationTv.setText(selectedoccupationName);
        occupationTv.setError(null);
    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void nationalityNextClicked(Country country) {
        selectedNationalityId = country.getNationalityID();
        selectedNationalityName = country.getNationalityname();
        nationalityTv.setText(selectedNationalityName);
        // Besides the field and label, the nationality id is saved through PrefManager, so it
        // outlives this fragment.
        prefManager.setSelectedNationalityID(selectedNationalityId);
    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {
        // The country error mark is cleared once a country is chosen.
        selectedcountryofresidenceId=countryName.getCountryID();
        selectedcountryofresidenceName=countryName.getCountryname();
        countryResidencyTv.setText(selectedcountryofresidenceName);
        countryResidencyTv.setError(null);
        // A city belongs to one country, so a new country clears the city label, id and name; the
        // next city pick must come from the new country's list.
        cityResidenceTv.setText("");
        selectedcityId=null;
        selectedcityName="";
    }

    @Override
    public void cityNextClicked(City city) {
        // The city dialog was opened with the country id, so this city is expected to belong to
        // the current country of residence.
        selectedcityId = city.getCityID();
        selectedcityName=city.getCityname();
        cityResidenceTv.setText(selectedcityName);
    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNameList) {
        // Same rebuild as for skills: both hobby lists are cleared and refilled together so names
        // and ids stay index-aligned.
        selectedHobbyNames.clear();
        selectedHobbyIDs.clear();
        for(HobbyName hobby:hobbyNameList){
            selectedHobbyNames.add(hobby.getHobbiename());
            selectedHobbyIDs.add(hobby.getHobbieID());
        }
        // Joining follows the same pattern: ["Chess"] becomes "Chess , " and then "Chess " after
        // the last two characters are removed.
        if(selectedHobbyNames.size()>0) {
            StringBuilder builder = new StringBuilder();
            for(String details:selectedHobbyNames) {
                builder.append(details).append(" , ");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.deleteCharAt(builder.length() - 1);
            hobbiesTv.setText(builder.toString());
        }else{
            hobbiesTv.setText("");
        }

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> selectedlanguageList) {
        // Names and ids are cleared and refilled together, keeping each name at the same index as
        // its id.
        selectedLanguageNames.clear();
        selectedLanguageIDs.clear();
        for(LanguageName lang:selectedlanguageList){
            selectedLanguageNames.add(lang.getLanguagename());
            selectedLanguageIDs.add(lang.getLanguageID());
            System.out.print("SELECTED_LANG_COUNT"+selectedlanguageList.size());
        }
        // With no languages the label is cleared instead of trimming an empty builder.
        if(selectedLanguageNames.size()>0) {

            StringBuilder builder = new StringBuilder();
            for(String languageName: selectedLanguageNames) {
                builder.append(languageName).append(" , ");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.deleteCharAt(builder.length() - 1);
            languageTv.setText(builder.toString());
        }else{
            languageTv.setText("");
        }

    }
    @OnClick(R.id.backbutton)
    public void backButtonClicked(){
        // Going back swaps the GlobalSearchFragment into the same container with tag
        // "globalFilterDefaultFragment", without a back stack entry.
        GlobalSearchFragment mainFilterResultFragment_new = new GlobalSearchFragment();
        Bundle arguements = new Bundle();
        arguements.putString("userID",prefManager.getUserid());
        fragmentManager.beginTransaction().replace(R.id.mainfiltercontainer,mainFilterResultFragment_new,"globalFilterDefaultFragment").commit();
    }
    /**
     * A passing validation takes the same route as the apply button.
     */
    @Override
    public void onValidationSucceeded() {
        continueClicked();
    }

    /**
     * Each error is shown on its own view: an icon sized by Rect(-10, 3, 26, 50), about 36 by 47
     * pixels and shifted 10 pixels left, for edit fields, and a width of 35 for plain text views.
     * Other view types fall back to a snack bar. EditText is tested first because it extends
     * TextView and would otherwise take the TextView branch.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
//When validation failed
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                Drawable error_icon = getActivity().getResources().getDrawable(R.drawable.error_icon);
                error_icon.setBounds(new Rect(-10, 3, 26, 50));
                ((EditText) view).setError(message,error_icon);

            } else if (view instanceof TextView) {
                Drawable error_icon = getActivity().getResources().getDrawable(R.drawable.error_icon);
                error_icon.setBounds(new Rect(-10, 3, 25, 50));
                ((TextView) view).setError(message,error_icon);
            }
            else {
                displaySnackBarUtil(message);
            }
        }
    }
}
