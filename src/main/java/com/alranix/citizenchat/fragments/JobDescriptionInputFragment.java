/*
 * Collects the experience range, skills, description and number of openings for a job, then hands
 * the completed job to a CreateJobListener. The job arrives as JSON in the "createJob" argument.
 * Experience and skills are picked in dialogs that answer through the RegistrationListener
 * callbacks, which write into createJob and the matching text views. The next button runs the
 * Saripaar validator; on success the typed text, plus the user ID and name from PrefManager, are
 * added before onFinishClicked receives the job. A non-empty job ID prefills every field from the
 * existing job.
 */
package com.alranix.citizenchat.fragments;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.ExperienceListDialog;
import com.alranix.citizenchat.alerts.SkillsOfJobEditDialog;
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

import java.util.ArrayList;
import java.util.List;

public class JobDescriptionInputFragment extends Fragment implements RegistrationListener, com.mobsandgeeks.saripaar.Validator.ValidationListener {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Holds the experience range text, which changes only through the experience dialog or
     * prefill.
     */
    @BindView(R.id.tv_selectcity)
    @NotEmpty
    TextView experienceTv;
    @BindView(R.id.tv_selectskills)
    @NotEmpty
    TextView skillsTv;
    @BindView(R.id.tv_briefdesc)
    @NotEmpty
    EditText descriptionEt;
    @BindView(R.id.tv_enterhires)
    @NotEmpty
    EditText numOfVacanciesEt;
    View view;
    /**
     * Receives the finished job. It is set by the constructor, or, if still null, taken from a
     * host activity that implements it.
     */
    CreateJobListener createJobListener;
    CreateJob createJob;
    Gson gson;
    PrefManager prefManager;
    // SnackBar
    SnackBarUtil snackBarUtil;
    Validator validator;

    public JobDescriptionInputFragment() {
    }

    public JobDescriptionInputFragment(CreateJobListener createJobListener) {
        this.createJobListener=createJobListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_job_description_input, container, false);
        // Rebuilt through the no-argument constructor after the activity is recreated, the
        // fragment reports to its host, which is the listener.
        if (createJobListener == null && getActivity() instanceof CreateJobListener)
            createJobListener = (CreateJobListener) getActivity();
        // The user ID and name are read from this at validation time, not when the fragment is
        // created.
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this, view);
        Bundle getjobbundle=this.getArguments();
        if(getjobbundle!=null){
            gson = new Gson();
            String strObj = getjobbundle.getString("createJob");
            // The dialogs and onValidationSucceeded all edit this one parsed object.
            createJob = gson.fromJson(strObj, CreateJob.class);
            if(createJob.getJobID()!=null && createJob.getJobID().length()>0){
                updateInputFields();
            }
        }

        validator = new Validator(this);
        validator.setValidationListener(this);

        return view;
    }
    private void displaySnackBarUtil(String message)
    {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }



   @OnClick({R.id.tv_selectskills, R.id.iv_selectskills_arrow})
   @Optional
    public void onSkillClick() {
        // Passes the currently chosen skill IDs to the dialog and gives its window a transparent
        // background.
        SkillsOfJobEditDialog skillsDialog = new SkillsOfJobEditDialog(getActivity(),this,createJob.getUser_Skilllist());
        skillsDialog.show();
        skillsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick({R.id.tv_selectcity, R.id.iv_selectcity_arrow})
    @Optional
    public void onExperienceClick() {
        // Passing this lets the dialog report the choice through the RegistrationListener
        // callbacks.
        ExperienceListDialog experienceListDialog = new ExperienceListDialog(getActivity(),this);
        experienceListDialog.show();
        experienceListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @OnClick(R.id.next_btn)
    public void onNextBtnClick() {
       validator.validate();
    }


    public void updateInputFields(){
        // Builds the same start-end text as experiencenextClicked; for example, start 2 and end 5
        // give "2-5".
        String exp =createJob.getJob_expstart()+"-"+createJob.getJob_expend();
        experienceTv.setText(exp);
        experienceTv.setError(null);
        String skills="";
        if(createJob.getUser_Skilllistname()!=null){
            // A list's toString gives "[a, b]"; cutting the first and last characters leaves "a,
            // b", and an empty list gives an empty string.
            skills = createJob.getUser_Skilllistname().toString();
            skills=skills.substring(1, skills.length() - 1);
        }
        skillsTv.setText(skills);
        skillsTv.setError(null);
        descriptionEt.setText(createJob.getJobDescription());
        numOfVacanciesEt.setText(createJob.getOpeningsCount());

    }

    @Override
    public void experiencenextClicked(Experience experience) {
        // Keeps the ID together with the start and end values used for display and later prefill.
        createJob.setExperinceID(experience.experinceID);
        createJob.setJob_expstart(experience.job_expstart);
        createJob.setJob_expend(experience.job_expend);
        String exp =experience.job_expstart+"-"+experience.job_expend;
        experienceTv.setText(exp);
        experienceTv.setError(null);
    }


    @Override
    public void skillnextClicked(ArrayList<SkillName> skilllist) {
        // Each call replaces the previous selection outright. Names and IDs are added in the same
        // loop, so their positions stay paired.
        createJob.setUser_Skilllist(new ArrayList<String>());
        createJob.setUser_Skilllistname(new ArrayList<String>());
        ArrayList<String> skillnamelist = new ArrayList<>();
        ArrayList<String> skillIdlist = new ArrayList<>();
        for (SkillName name : skilllist) {
            skillnamelist.add(name.getSkillname());
            skillIdlist.add(name.getSkillID());
        }
        createJob.setUser_Skilllistname(skillnamelist);
        createJob.setUser_Skilllist(skillIdlist);
        String skillstxt="";
        if(createJob.getUser_Skilllistname()!=null){
            skillstxt = createJob.getUser_Skilllistname().toString();
            // Strips the brackets from the list text, as in updateInputFields.
            skillstxt=skillstxt.substring(1, skillstxt.length() - 1);
        }
        skillsTv.setText(skillstxt);
        skillsTv.setError(null);
    }


    @Override
    public void onValidationSucceeded() {
        // Description and openings are copied here; experience and skills were already stored when
        // chosen.
        createJob.setJobDescription(descriptionEt.getText().toString());
        createJob.setOpeningsCount(numOfVacanciesEt.getText().toString());
        // The user ID and company name come from stored preferences, not from this form.
        createJob.setUserID(prefManager.getUserid());
        createJob.setCompanyName(prefManager.getName());

        Log.e("Job Object",createJob.toString());
        // Hands the completed job to the listener.
        createJobListener.onFinishClicked(createJob);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText is checked before TextView because it is a subclass. The two branches give the
        // error icon different bounds, and views of neither kind get a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages ;)
            if (view instanceof EditText) {
                // setError with an icon needs bounds already set on the drawable.
                Drawable d = getResources().getDrawable(R.drawable.error_icon);
                d.setBounds(new Rect(-10,0,0,70));
                ((EditText) view).setError(message,d);
            }
            else if (view instanceof TextView) {
                Drawable d = getResources().getDrawable(R.drawable.error_icon);
                d.setBounds(new Rect(-10,3,0,50));
                ((TextView) view).setError(message,d);
            }
            else {
                displaySnackBarUtil(message);
            }
        }
    }
    /**
     * This screen opens only the experience and skills dialogs, and the remaining
     * RegistrationListener callbacks do nothing here.
     */
    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void cityNextClicked(City city) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome income) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageslist) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countriesList) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbylist) {

    }
}
