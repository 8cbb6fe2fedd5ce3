/*
 * Runs a form for creating or editing a job post, covering title, job type, country, city,
 * currency, salary range and salary period. Each picker row opens a dialog. The dialog's callback
 * writes the chosen ID and name into the shared createJob model, shows the name and clears that
 * field's error. The model arrives as JSON in the fragment arguments, and a non-empty job ID puts
 * the screen in edit mode with the fields filled in. Salary inputs are checked as they are typed.
 * Submitting runs the Saripaar validator, and the model goes to the CreateJobListener only when
 * that passes and the range still holds.
 */
package com.alranix.citizenchat.fragments;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CityNameAdapter;
import com.alranix.citizenchat.adapters.CountryofresidenceNameAdapter;
import com.alranix.citizenchat.adapters.CurrencyNameAdapter;
import com.alranix.citizenchat.adapters.ExperinceNameAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.OccupationNameAdapter;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.CurrencyListDialog;
import com.alranix.citizenchat.alerts.ExperienceListDialog;
import com.alranix.citizenchat.alerts.JobTypeDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.alerts.SalaryTypeDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.CreateJobListener;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CreateJob;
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements many listener interfaces shared with other screens. Only the callbacks for job title,
 * country, city, currency, job type and salary type act; the rest are empty.
 */
public class AddJobFragment extends Fragment implements CurrencyNameAdapter.CurrencySelectionListener,
        CurrencyListDialog.CurrencyListener,ExperienceListDialog.ExperienceListener, RegistrationListener, OccupationNameAdapter.OccupationSelectionListener
        , Validator.ValidationListener, ExperinceNameAdapter.ExperienceSelectionListener,
        CountryofresidenceNameAdapter.CountryofresidenceSelectionListener, CityNameAdapter.CitySelectionListener,
        JobTypeDialog.JobTypeSelectListener, SalaryTypeDialog.SalaryTypeSelectListener {

    View view;
    PrefManager prefManager;
    @NotEmpty @BindView(R.id.tv_selectcity)
    TextView cityNameTv;
    @NotEmpty @BindView(R.id.tv_selectcountry)
    TextView countryNameTv;
    /**
     * Each salary bound must be non-empty and match an optional sign, digits and at most one
     * decimal point, for example "1500", "-2.5" or ".5". The same pattern is reused in
     * salarymaxCheck.
     */
    @NotEmpty @BindView(R.id.et_fromsalary) @Pattern(regex = "[-+]?[0-9]*\\.?[0-9]+")
    EditText salaryfrom;
    @NotEmpty @BindView(R.id.et_tosalary) @Pattern(regex = "[-+]?[0-9]*\\.?[0-9]+")
    EditText salaryto;
    @NotEmpty
    @BindView(R.id.tv_usd)
    TextView currencyTv;
    @NotEmpty @BindView(R.id.tv_enterjobtitle)
    TextView jobTitleTv;
    SnackBarUtil snackBarUtil;
    @NotEmpty
    @BindView(R.id.tv_enter_jobtype)TextView jobTypeTv;
    @BindView(R.id.tv_headertext)
    TextView titleTv;
    @NotEmpty
    @BindView(R.id.tv_yearly)
    TextView salaryTypeTv;
    Boolean isJobEdit = false;
    @BindView(R.id.constraintlayout)ConstraintLayout constraintlayout;
    Gson gson;
    CreateJob createJob;
    Validator validator;
    Bundle bundle;
    /**
     * Receives the finished CreateJob. It is set by the constructor or, when none was given, taken
     * from the host activity in onCreateView.
     */
    CreateJobListener createJobListener;

    public AddJobFragment() {
    }

    /**
     * The listener is called once the form passes all checks. Rebuilt through the no-argument
     * constructor after the activity is recreated, the fragment reports to its host instead.
     */
    public AddJobFragment(CreateJobListener createJobListener) {
        this.createJobListener =createJobListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_add_job, container, false);
        // Falls back to the activity only when no listener was passed in, so a listener given to
        // the constructor takes precedence.
        if (createJobListener == null && getActivity() instanceof CreateJobListener)
            createJobListener = (CreateJobListener) getActivity();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        Bundle bundle = getArguments();
        if (bundle!=null) {
            gson = new Gson();
            // The job arrives as a Gson JSON string under "createJob". It is parsed into the model
            // that every picker callback and the submit path read and write.
            String createJobString = bundle.getString("createJob");
            createJob = gson.fromJson(createJobString, CreateJob.class);
            // A non-empty job ID marks an existing job. The header switches to edit_job and the
            // views are filled from the model.
            if (createJob.getJobID()!=null && createJob.getJobID().length() > 0 ) {
                titleTv.setText(getString(R.string.edit_job));
                updateInputFields();
            }
        }
        // Defaults the period to "year" when the model's value is null or empty, so a new job
        // never stores a blank salary type. The tv_yearly text is left as the layout sets it.
        if (createJob.getSalarytype() == null || createJob.getSalarytype().length() <= 0 ) {
            createJob.setSalarytype("year");
        }

        // The validator scans this fragment's annotated fields and reports through
        // onValidationSucceeded or onValidationFailed.
        validator =  new Validator(this);
        validator.setValidationListener(this);

        return view;
    }
    /**
     * Builds a SnackBarUtil on the root constraint layout with the given text. The field holds
     * only the most recent one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil =  new SnackBarUtil(getActivity(),constraintlayout, message);
    }

    @OnClick({R.id.ll_jobtype, R.id.tv_enter_jobtype})
    @Optional
    public void onJobTypeClick() {
        // The chosen type comes back through onJobTypeSelect as an ID and a display name. The
        // window background is made transparent after the dialog is shown.
        JobTypeDialog dialog = new JobTypeDialog(getActivity(), this);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    @OnClick({R.id.tv_enterjobtitle, R.id.ll_jobtitle})
    @Optional
    public void onJobTitleClick() {
        // Passes the current occupation ID to the dialog; the choice returns through
        // occupationNextClicked.
        OccupationListDialog dialog = new OccupationListDialog(getActivity(),
                this, false, createJob.getUser_occupationid());
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @OnClick({R.id.ll_country, R.id.tv_selectcountry})
    @Optional
    public void onJobCountryClick() {
        // Passes the current country ID; the choice returns through countryofresidenceNextClicked.
        CountryofresidenceDialog dialog = new CountryofresidenceDialog(getActivity(),
                this, createJob.getJobCountryid());
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @OnClick({R.id.ll_city, R.id.tv_selectcity})
    @Optional
    public void onJobCityClick() {
        // Cities are listed per country, so a country must be picked first. The check uses the
        // stored country ID, not the shown text.
        if (createJob.getJobCountryid()!=null) {
            CityListDialog dialog = new CityListDialog(getActivity(),
                    this, createJob.getJobCountryid(), createJob.getJobCountry(), createJob.getJobCityid());
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            String validateMsg = getString(R.string.Please_Select_Country_of_residence);
            displaySnackBarUtil(validateMsg);
        }
    }
    @OnClick({R.id.ll_currency, R.id.tv_usd})
    @Optional
    public void onCurrencyClick() {
        // Passes the current currency ID; the pick returns through currencyNextClicked.
        CurrencyListDialog dialog = new CurrencyListDialog(getActivity(),
                this, createJob.getCurrencyID());
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_yearly, R.id.ll_salarytype})
    @Optional
    public void onSalaryTypeClick() {
        SalaryTypeDialog dialog = new SalaryTypeDialog(getActivity(),
                this);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.tv_submitbtn)
    public void onNextBtnClick() {
        // Only starts validation; the outcome arrives through the ValidationListener callbacks
        // below.
        validator.validate();
    }

    /**
     * Copies the model into the views and clears each picker's error. The two salary fields get
     * String.valueOf of the stored bounds.
     */
    public void updateInputFields() {
        cityNameTv.setText(createJob.getJobCity());
        cityNameTv.setError(null);
        jobTitleTv.setText(createJob.getJobProfile());
        jobTitleTv.setError(null);
        countryNameTv.setText(createJob.getJobCountry());
        countryNameTv.setError(null);
        jobTypeTv.setText(createJob.getJobType());
        jobTypeTv.setError(null);
        salaryTypeTv.setText(createJob.getSalarytype());
        salaryTypeTv.setError(null);
        currencyTv.setText(createJob.getCurrencytype());
        currencyTv.setError(null);
        salaryfrom.setText(String.valueOf(createJob.getSalarystart()));
        salaryto.setText(String.valueOf(createJob.getSalaryend()));
    }
    @Optional
    @OnTextChanged({R.id.et_fromsalary, R.id.et_tosalary})
    public void salarymaxCheck() {
        // Runs on every edit to either salary field and does nothing until both fields hold text.
        if (!String.valueOf(salaryfrom.getText()).equals("") &&
                !String.valueOf(salaryto.getText()).equals("")) {
            // A "to" value that begins with zero, such as "0", "05" or "0.5", is wiped and
            // flagged. Wiping it fires this method again, which then stops at the empty check
            // above.
            if (salaryto.getText().toString().startsWith("0")) {
                salaryto.setText("");
                Drawable errorDrawable = getResources().getDrawable(R.drawable.error_icon);
                errorDrawable.setBounds(new Rect(-10, 0, 0, 30));
                salaryto.setError(getResources().getString(R.string.Starting_salary_must_be_greater_than_zero), errorDrawable);
            } else if (String.valueOf(salaryfrom.getText()).matches("[-+]?[0-9]*\\.?[0-9]+") && String.valueOf(salaryto.getText()).matches("[-+]?[0-9]*\\.?[0-9]+")) {
                float startSalray = Float.parseFloat(String.valueOf(salaryfrom.getText()));
                float endsalary = Float.parseFloat(String.valueOf(salaryto.getText()));
                // For example, from "5000" and to "3000" flags the to field and leaves the model
                // unchanged.
                if (startSalray > endsalary) {
                    Drawable errorDrawable = getResources().getDrawable(R.drawable.error_icon);
                    errorDrawable.setBounds(new Rect(-10, 0, 0, 30));
                    salaryto.setError(getResources().getString(R.string.To_salary_should_be_greater_than_from_salary), errorDrawable);
                }else {
                    // Stores the floats' string forms, so "5000" becomes "5000.0". The model keeps
                    // the last valid pair even if later edits are invalid.
                    createJob.setSalarystart(String.valueOf(startSalray));
                    createJob.setSalaryend(String.valueOf(endsalary));
                }

            }
        }
    }

    @Override
    public void cityNextClicked(City cityObject) {
        // Saves the city's ID and name, shows the name and clears the @NotEmpty error.
        createJob.setJobCityid(cityObject.getCityID());
        createJob.setJobCity(cityObject.getCityname());
        cityNameTv.setText(cityObject.getCityname());
        cityNameTv.setError(null);
    }

    @Override
    public void occupationNextClicked(Occupation occupationObject) {
        // The occupation name is written to both the occupation name and the job profile. The job
        // profile is what updateInputFields shows as the title.
        createJob.setUser_occupationid(occupationObject.getOccupationID());
        createJob.setUser_occupationname(occupationObject.getOccupationname());
        createJob.setJobProfile(occupationObject.getOccupationname());
        jobTitleTv.setText(occupationObject.getOccupationname());
        jobTitleTv.setError(null);
    }

    @Override
    public void countryofresidenceNextClicked(CountryName CountryObject) {
        // Clearing the shown city makes the @NotEmpty check on it fail until a city of the new
        // country is picked. The stored city ID and name are not reset here.
        createJob.setJobCountryid(CountryObject.getCountryID());
        createJob.setJobCountry(CountryObject.getCountryname());
        countryNameTv.setText(CountryObject.getCountryname());
        countryNameTv.setError(null);
        cityNameTv.setText("");
    }

    @Override
    public void currencyNextClicked(CurrencyName objectCurrency) {
        // Keeps the currency ID for the next dialog opening and the name as the currency type.
        createJob.setCurrencyID(objectCurrency.getCurrencyID());
        createJob.setCurrencytype(objectCurrency.getCurrencyname());
        currencyTv.setText(objectCurrency.getCurrencyname());
        currencyTv.setError(null);
    }

    @Override
    public void onValidationSucceeded() {
        // The annotations check each field on its own, so the from/to order is checked again here.
        // Parsing relies on the @Pattern rules having passed.
        if (Float.parseFloat(String.valueOf(salaryfrom.getText())) > Float.parseFloat(String.valueOf(salaryto.getText()) )){
            Drawable errorDrawable = getResources().getDrawable(R.drawable.error_icon);
            errorDrawable.setBounds(new Rect(-10, 0, 0, 30));
            salaryto.setError(getResources().getString(R.string.To_salary_should_be_greater_than_from_salary), errorDrawable);
        } else {
            // The listener gets the model with the salary values last written by salarymaxCheck;
            // they are not re-read from the fields.
            createJobListener.onNextClicked(createJob);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText is tested before TextView because it is a subclass; both get the same error
        // icon. Views of any other type fall back to a snackbar with the collated message.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages
            if (view instanceof EditText) {
                Drawable errorDrawable = getResources().getDrawable(R.drawable.error_icon);
                errorDrawable.setBounds(new Rect(-10, 3, 0, 50));
                ((EditText) view).setError(message, errorDrawable);
            }else if (view instanceof TextView) {
                Drawable errorDrawable = getResources().getDrawable(R.drawable.error_icon);
                errorDrawable.setBounds(new Rect(-10, 3, 0, 50));
                ((TextView) view).setError(message, errorDrawable);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * This callback and those below for income, employee range, country lists, experience,
     * hobbies, industry, language, nationality and skills are required by the implemented
     * interfaces and do nothing here.
     */
    @Override
    public void onCurrencySelected() {

    }

    @Override
    public void onJobTypeSelect(String jobtypeID, String jobtypeName) {
        // Stores the job type ID in the model but shows its name, so the text the validator checks
        // differs from the stored value.
        createJob.setJobType(jobtypeID);
        jobTypeTv.setText(jobtypeName);
        jobTypeTv.setError(null);
    }

    @Override
    public void onSalaryTypeSelect(String salaryID, String salaryName) {
        // Replaces the "year" default set in onCreateView with the chosen ID; the view shows the
        // name.
        createJob.setSalarytype(salaryID);
        salaryTypeTv.setText(salaryName);
        salaryTypeTv.setError(null);
    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryArrayList) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbiesSelectList) {

    }

    @Override
    public void industryNextClicked(Industry industryObject) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageSelectList) {

    }

    @Override
    public void nationalityNextClicked(Country countryObject) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillSelectList) {

    }

    /**
     * The adapters' per-item selection callbacks are empty as well; only the callbacks above
     * change the model.
     */
    @Override
    public void onCitySelected(City cityObject, int position) {

    }

    @Override
    public void onCountrySelected(CountryName objectCountry, int possition) {

    }

    @Override
    public void onCurrencySelected(CurrencyName objectCurrency, int pssition) {

    }

    @Override
    public void onExperienceSelected(Experience objectExperience, int possition) {

    }

    @Override
    public void onExperiencesSelected(Experience objectExperience) {

    }

    @Override
    public void onExperiencesSelected(Experience objectExperience, int possition) {

    }

    @Override
    public void onOccupationSelected(Occupation occupationObject, int possition) {

    }

}
