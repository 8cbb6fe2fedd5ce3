/*
 * Collects job-search filters in a dialog and hands them to a JobsearchClickListener. Tapping the
 * country, occupation, experience or city field opens a separate list dialog with this object as
 * its callback. The selection callbacks write the chosen ids into fields and show the chosen names
 * in the matching fields. The three job-type buttons keep one button highlighted with three
 * matching Boolean flags. The arrow button runs the Saripaar validator, and on success the flags,
 * ids and experience bounds go to the listener and the dialog closes; onCreate must have bound the
 * views before any handler can fire.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CityNameAdapter;
import com.alranix.citizenchat.adapters.CountryofresidenceNameAdapter;
import com.alranix.citizenchat.adapters.ExperinceNameAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.OccupationNameAdapter;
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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements several selection interfaces so each list dialog can report back here; the callbacks
 * for currency, hobbies, countries, languages, nationality, Industry, Emprange, Anualincome and
 * skills have empty bodies.
 */
public class CitizenJobSearchDialog  extends Dialog implements Validator.ValidationListener, CountryofresidenceNameAdapter.CountryofresidenceSelectionListener, CityNameAdapter.CitySelectionListener, OccupationNameAdapter.OccupationSelectionListener, ExperinceNameAdapter.ExperienceSelectionListener, RegistrationListener {
    String userName;
    String selectedcountryofresidenceName;
    String selectedoccupationName;
    String selectedoccupationId;
    CountryName selectedcountryId;
    Occupation selectedoccupation;
    String selectedcountryofresidenceId;
    Experience selectedexperience;
    Country selectedNationalityId;
    String selectedcityName, selectedcityId;
     /**
      * The constructor's context; the list dialogs are given it cast to Activity, and the
      * internship and freelance handlers read colours and drawables through it.
      */
     Context context;
     /**
      * Receives the filters in arrowclicked and is not null-checked there, so the constructor must
      * be given one.
      */
     JobsearchClickListener jobsearchClickListener;


    @BindView(R.id.occupation_recyclerview)
    RecyclerView occupationrecyclerview;

    @BindView(R.id.country_recyclerView)
    RecyclerView countryrecyclerview;

    @BindView(R.id.city_recyclerView)
    RecyclerView cityrecyclerview;

    @BindView(R.id.experience_recyclerView)
    RecyclerView experiencerecyclerview;

    @BindView(R.id.et_occupation)
    EditText occupationSearchInput;

    @NotEmpty
    @BindView(R.id.et_country)
    EditText countrySearchInput;

    @BindView(R.id.et_experience)
    EditText experienceSearchInput;

    @BindView(R.id.et_city)
    EditText cityserarchinput;


    @BindView(R.id.freelancebtn)
    @NotEmpty
    Button freelancebtn;

    @BindView(R.id.internshipbtn)
    @NotEmpty
    Button internshipbtn;

    @BindView(R.id.fulltimebtn)
    @NotEmpty
    Button fulltimebtn;

    OccupationNameAdapter occupationNameAdapter;
    CountryofresidenceNameAdapter countryofresidenceNameAdapter;
    CityNameAdapter cityNameAdapter;
    ExperinceNameAdapter experinceNameAdapter;
    PrefManager prefManager;
    Validator validator;
    /**
     * Label of the highlighted job-type button, rewritten by each style handler; it starts as
     * "Fulltime" to match the initial flags.
     */
    String jobtype = "Fulltime";

    ArrayList<CountryName> countryList = new ArrayList<>();
    ArrayList<Occupation> occupationList = new ArrayList<>();
    /**
     * Ids written by the selection callbacks; null means nothing is chosen, and clear() sets them
     * back to null.
     */
    String occupationId = null;
    String countryID = null;
    ArrayList<Experience> experienceList = new ArrayList<>();
    String experinceID;
    ArrayList<City> cityList = new ArrayList<>();
    City selectedcity = null;
    String cityId = null;

    boolean isoccupationSelected = false;
    int prevSelectedoccupationIndex = -1;
    boolean isexperiencenSelected = false;
    int prevSelectedexperienceIndex = -1;
    int selectectedbtnindex = 0;
    /**
     * The binding runs each job-type button's style handler first and its flag handler second.
     * Each flag handler sets its own flag and clears the other two, so the flags match the single
     * highlighted button.
     */
    Boolean Fulltime = true;
    Boolean Internship = false;
    Boolean Freelance = false;
    /**
     * Experience bounds kept as the strings the Experience model returns, sent to the listener as
     * two separate values.
     */
    String job_expstart,job_expend;


    /**
     * Stores only the context and listener; the views are bound in onCreate, so every view field
     * stays null until the dialog is first created.
     */
    public CitizenJobSearchDialog(@NonNull Context context, JobsearchClickListener jobsearchClickListener) {
        super(context);
        this.context = context;
        this.jobsearchClickListener = jobsearchClickListener;

    }

    /**
     * Stores the city id and shows its name, and removes any validation error left on the city
     * field.
     */
    @Override
    public void cityNextClicked(City city) {
        cityId = city.getCityID();
        selectedcityName = city.getCityname();
        cityserarchinput.setText(selectedcityName);
        cityserarchinput.setError(null);

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

        occupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        occupationSearchInput.setText(selectedoccupationName);
        occupationSearchInput.setError(null);

    }

    /**
     * Picking a country clears the city id and city text, because cityClicked loads cities for
     * countryID and an earlier city may belong to another country.
     */
    @Override
    public void countryofresidenceNextClicked(CountryName name) {

        countryID = name.getCountryID();
        selectedcountryofresidenceName = name.getCountryname();
        countrySearchInput.setText(selectedcountryofresidenceName);
        countrySearchInput.setError(null);
        cityId = null;
        cityserarchinput.setText("");
    }

    /**
     * Shows the range as start, a hyphen, then end: start "2" and end "5" show "2-5". The two
     * bounds are also kept separately for the search.
     */
    @Override
    public void experiencenextClicked(Experience experience) {
        this.selectedexperience = experience;
        experienceSearchInput.setText(experience.getJob_expstart()+"-"+experience.getJob_expend());
        experinceID = experience.getExperinceID();
        job_expstart = experience.getJob_expstart();
        job_expend = experience.getJob_expend();
        experienceSearchInput.setError(null);
    }


    /**
     * Validation passed, so the search is sent and the dialog closes.
     */
    @Override
    public void onValidationSucceeded() {
        arrowclicked();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                // Rect(-10, 5, 70, 70) makes the icon 80 pixels wide and 65 high, starting 10
                // pixels left of the drawable's origin.
                Drawable errorDrawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                errorDrawable.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, errorDrawable);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * setContentView must come before ButterKnife.bind, because binding looks up every annotated
     * view under the window's decor view and fails if one is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.citizenjobsearch_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();

        // Puts a dropdown arrow at the right end of each of the four picker fields.
        experienceSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_down_dropdown), null);
        countrySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_down_dropdown), null);
        cityserarchinput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_down_dropdown), null);
        occupationSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_down_dropdown), null);
        // The validator checks this dialog's annotated fields when validate() runs and reports to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);



    }


    /**
     * Walks the view tree depth first. Every view except an EditText, containers included, gets a
     * touch listener that hides the soft keyboard. The listener returns false, so the touch still
     * reaches the view's own handling. Pass the root view to cover the whole dialog.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * The visible text is cleared along with the stored ids and experience bounds, so none of them
     * is passed on search.
     */
    @OnClick(R.id.cleartext)
    public void clear() {
        occupationId = null;
        countryID = null;
        cityId = null;
        job_expstart = null;
        job_expend = null;
        occupationSearchInput.getText().clear();
        countrySearchInput.getText().clear();
        cityserarchinput.getText().clear();
        experienceSearchInput.getText().clear();
    }


    /**
     * Removes the background from all three job-type buttons; each style handler calls it before
     * giving out the new backgrounds.
     */
    private void setDefault() {
        fulltimebtn.setBackgroundResource(0);
        internshipbtn.setBackgroundResource(0);
        freelancebtn.setBackgroundResource(0);

    }

    /**
     * Highlights Full time with white text and the postjobs_corners background, and resets the
     * other two buttons to black text and postjobs_button_corner.
     */
    @OnClick(R.id.fulltimebtn)
    public void clickonfulltime() {
        jobtype = "Fulltime";
        setDefault();
        fulltimebtn.setTextColor(getContext().getResources().getColor(android.R.color.white));
        internshipbtn.setTextColor(getContext().getResources().getColor(android.R.color.black));
        freelancebtn.setTextColor(getContext().getResources().getColor(android.R.color.black));
        fulltimebtn.setBackground(getContext().getResources().getDrawable(R.drawable.postjobs_corners));
        internshipbtn.setBackground(getContext().getResources().getDrawable(R.drawable.postjobs_button_corner));
        freelancebtn.setBackground(getContext().getResources().getDrawable(R.drawable.postjobs_button_corner));

    }

    /**
     * Same pattern for Internship, but reading resources through the constructor's context instead
     * of getContext().
     */
    @OnClick(R.id.internshipbtn)
    public void clickoninternship() {
        jobtype = "Internship";
        setDefault();
        internshipbtn.setTextColor(context.getResources().getColor(android.R.color.white));
        fulltimebtn.setTextColor(context.getResources().getColor(android.R.color.black));
        freelancebtn.setTextColor(context.getResources().getColor(android.R.color.black));
        internshipbtn.setBackground(context.getResources().getDrawable(R.drawable.postjobs_corners));
        fulltimebtn.setBackground(context.getResources().getDrawable(R.drawable.postjobs_button_corner));
        freelancebtn.setBackground(context.getResources().getDrawable(R.drawable.postjobs_button_corner));


    }

    /**
     * Same pattern for Freelance, also through the constructor's context.
     */
    @OnClick(R.id.freelancebtn)
    public void clickonfreelance() {
        jobtype = "Freelance";
        setDefault();
        freelancebtn.setTextColor(context.getResources().getColor(android.R.color.white));
        internshipbtn.setTextColor(context.getResources().getColor(android.R.color.black));
        fulltimebtn.setTextColor(context.getResources().getColor(android.R.color.black));
        freelancebtn.setBackground(context.getResources().getDrawable(R.drawable.postjobs_corners));
        internshipbtn.setBackground(context.getResources().getDrawable(R.drawable.postjobs_button_corner));
        fulltimebtn.setBackground(context.getResources().getDrawable(R.drawable.postjobs_button_corner));

    }


    /**
     * Opens the country list with the current countryID. The cast to Activity throws
     * ClassCastException if the dialog was built with another kind of context.
     */
    @OnClick(R.id.et_country)
    public void countryClicked() {
        CountryofresidenceDialog countryofresidence = new CountryofresidenceDialog((Activity) context, this, countryID);

        countryofresidence.show();
        // Clears the list dialog's default window background so only its own layout is drawn; the
        // other pickers do the same.
        countryofresidence.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Records the chosen country, hides the inline country list and empties the city text.
     */
    @Override
    public void onCountrySelected(CountryName countryName, int position) {
        this.selectedcountryId = countryName;
        countryID = countryName.getCountryID();
        countrySearchInput.setText(countryName.getCountryname());
        countryrecyclerview.setVisibility(View.GONE);
        cityserarchinput.setText("");
    }
    /**
     * Opens the occupation list, passing false and selectedoccupationId to its constructor.
     */
    @OnClick(R.id.et_occupation)
    public void occupationClicked() {
        OccupationListDialog occupationListDialog = new OccupationListDialog((Activity) context, this, false, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    @Override
    public void onOccupationSelected(Occupation occupation, int position) {
        selectedoccupation = occupation;
        occupationSearchInput.setText(occupation.getOccupationname());
        occupationId = occupation.getOccupationID();
        occupationrecyclerview.setVisibility(View.GONE);
    }

    /**
     * Opens the experience list; unlike the other pickers, no current choice is passed.
     */
    @OnClick(R.id.et_experience)
    public void experienceClicked() {
        ExperienceListDialog ex = new ExperienceListDialog((Activity) context, this);
        ex.show();
        ex.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    /**
     * Keeps the same state as experiencenextClicked and also hides the inline experience list.
     */
    @Override
    public void onExperienceSelected(Experience experience, int position) {
        this.selectedexperience = experience;
        experienceSearchInput.setText(experience.getJob_expstart()+"-"+experience.getJob_expend());
        experinceID = experience.getExperinceID();
        job_expstart = experience.getJob_expstart();
        job_expend = experience.getJob_expend();
        experiencerecyclerview.setVisibility(View.GONE);
    }

    /**
     * A city can be picked only once a country is set, because the city list is opened for
     * countryID. With no country, a toast asks for one and nothing opens. The shown country name
     * and the current cityId are passed as well.
     */
    @OnClick(R.id.et_city)
    public void cityClicked() {
        if (countryID != null) {
            CityListDialog occupationListDialog = new CityListDialog((Activity) context, this, countryID, String.valueOf(countrySearchInput.getText()), cityId);
            occupationListDialog.show();
            occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } else {
            Toast.makeText(context, R.string.Please_Select_Country_of_residence, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Takes countryID from the city itself, so the stored country always matches the picked city.
     */
    @Override
    public void onCitySelected(City city, int position) {

        this.selectedcity = city;
        cityserarchinput.setText(city.getCityname());
        cityId = city.getCityID();
        countryID = city.getCountryID();
        cityrecyclerview.setVisibility(View.GONE);

    }

    @OnClick(R.id.fulltimebtn)
    public void fulltimeclicked() {
        Fulltime = true;
        Internship = false;
        Freelance = false;

    }

    @OnClick(R.id.internshipbtn)
    public void internshipbtnclicked() {
        Internship = true;
        Fulltime = false;
        Freelance = false;

    }


    @OnClick(R.id.freelancebtn)
    public void freelancebtnclicked() {
        Freelance = true;
        Fulltime = false;
        Internship = false;

    }

        @OnClick(R.id.arrowBtn)
        public void arrowdoneclicked() {
            validator.validate();
        }

        /**
         * Values never chosen are passed as null.
         */
        public void arrowclicked() {
        jobsearchClickListener.onsearchjobselected(Fulltime,Internship,Freelance,countryID,cityId,occupationId,job_expstart,job_expend);
        // Closes only after the listener has returned, so the listener runs while the dialog is
        // still showing.
        dismiss();
    }

    /**
     * Receives the filters in a fixed order: the three job-type flags, then the country, city and
     * occupation ids, then the experience start and end.
     */
    public interface JobsearchClickListener {
        void onsearchjobselected(Boolean fulltime, Boolean internship, Boolean freelance, String countryID,String cityID,String occupationId,String job_expstart , String job_expend);

    }


    /**
     * This and the callbacks below have empty bodies, so those selections leave this dialog
     * unchanged.
     */
    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> ID) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> ID) {
    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> ID) {
    }

    @Override
    public void nationalityNextClicked(Country nationality) {
    }

    @Override
    public void industryNextClicked(Industry industry) {
    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {
    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> list) {
    }
}
