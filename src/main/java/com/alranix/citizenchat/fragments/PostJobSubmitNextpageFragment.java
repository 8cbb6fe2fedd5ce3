/*
 * Second step of a job-posting form. It reads the first page's choices from the fragment
 * arguments, collects the description, vacancy count, last date, contact e-mail, website and
 * skills, validates them with Saripaar and POSTs everything as JSON. When the "isJobEdit" argument
 * is true, the fields start prefilled and the request goes to the edit endpoint with the job's ID,
 * applicant count, status and language ID added. Submission runs only when clickvalidation
 * triggers validator.validate() and every annotated field passes, which leads to
 * onValidationSucceeded. Skill choices arrive through skillnextClicked and refill the two parallel
 * name and ID lists that go into the payload.
 */
package com.alranix.citizenchat.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.PostJobsActivity;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.SelectedSkillsAdapter;
import com.alranix.citizenchat.adapters.SkillsAdapter;
import com.alranix.citizenchat.adapters.SkillsNameAdapter;
import com.alranix.citizenchat.alerts.SkillsOfJobEditDialog;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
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
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Url;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many listener interfaces for selection dialogs and adapters. Only skillnextClicked,
 * the two validation callbacks and onDateSet carry logic; the other callbacks have empty bodies.
 */
public class PostJobSubmitNextpageFragment extends Fragment implements SkillsNameAdapter.SkillsSelectionListener, SkillsAdapter.SkillClickListener, RegistrationListener, SelectedSkillsAdapter.RemoveSelectionSkillListener, Validator.ValidationListener, DatePickerDialog.OnDateSetListener {
    View view;
    ArrayList<SkillName> skillList = new ArrayList<>();
    ArrayList<SkillName> selectedSkillList = new ArrayList<>();
    /**
     * Holds skill IDs in the same order as selectedSkillsNameList, so index i of both lists refers
     * to the same skill. Both lists are sent as JSON arrays.
     */
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    SkillsNameAdapter skillsNameAdapter;
    SelectedSkillsAdapter selectedSkillsAdapter;
    /**
     * The Saripaar annotations on the bound views are the rules checked by validator.validate().
     * skillsadd must be non-empty, and its text is only filled from the skill lists, so at least
     * one skill is needed.
     */
    @BindView(R.id.skillsadd)
    @NotEmpty
    EditText skillsadd;
    /**
     * Values handed over from the first page through the arguments. They are kept as strings and
     * copied into the payload unchanged.
     */
    String occupationSearchInput, countrySearchInput, currencySearchInput, cityserarchinput, salaryfrom, salaryto, salarytype, jobtype;
    String occupationId, currencyId, countryID, cityId, job_expstart, job_expend;
    String experiencefield, countryfield, experinceID;
    String companyname;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.offerdate)
    @NotEmpty
    EditText offerdate;
    @BindView(R.id.jobdescription)
    @NotEmpty
    EditText jobdescription;
    @BindView(R.id.vacancies)
    @NotEmpty
    @Min(value = 1, message = "vaccancies should be greater than 0")
    EditText vacancies;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.contactmail)
    @Email
    @NotEmpty
    EditText contactmail;
    @BindView(R.id.organisatioweb)
    @Url
    EditText organisatinowebsite;
    Boolean weburl = false;
    /**
     * Today's date, captured once in onCreateView as the picker's initial selection. The month is
     * zero-based, as Calendar returns it.
     */
    int startYear, starthMonth, startDay;
    Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * The EditText that onDateSet writes into. getCalenderFromDate points it at offerdate.
     */
    EditText fieldName;
    private PrefManager prefManager;
    Context context;
    Boolean IsSkillSelectedToggle = false;
    Validator validator;
    private static final long MOVE_DEFAULT_TIME = 1000;
    private static final long FADE_DEFAULT_TIME = 300;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_post_job_submit_nextpage, container, false);
        // Must run before any bound field is used. It also attaches the click handlers for
        // skillsadd, offerdate and postsendbtn.
        ButterKnife.bind(this, view);
        skillsadd.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(), R.drawable.ic_down_dropdown), null);
        prefManager=PrefManager.getInstance();
        skillList = new ArrayList<>();

        validator = new Validator(this);
        validator.setValidationListener(this);

        // getArguments() must be non-null here. A missing key gives null, and JSONObject.put with
        // a null value leaves that key out of the payload.
        companyname = getArguments().getString("companyname");
        occupationSearchInput = getArguments().getString("occupationSearchInput");
        countryfield = getArguments().getString("countryfield");
        cityserarchinput = getArguments().getString("cityserarchinput");
        salaryfrom = getArguments().getString("salaryfrom");
        salaryto = getArguments().getString("salaryto");
        job_expstart = getArguments().getString("job_expstart");
        job_expend = getArguments().getString("job_expend");
        salarytype = getArguments().getString("salarytype");
        occupationId = getArguments().getString("occupationId");
        jobtype = getArguments().getString("jobtype");
        countrySearchInput = getArguments().getString("countrySearchInput");
        currencySearchInput = getArguments().getString("currencySearchInput");
        cityId = getArguments().getString("cityId");
        countryID = getArguments().getString("countryID");
        experinceID = getArguments().getString("experinceID");
        currencyId = getArguments().getString("currencyID");

        // In edit mode the form is prefilled from the job being edited, including both skill
        // lists. Resubmitting without opening the skills dialog therefore keeps the existing
        // skills.
        if (getArguments().getBoolean("isJobEdit")) {
            jobdescription.setText(getArguments().getString("jobDescription"));
            vacancies.setText(getArguments().getString("openingsCount"));
            offerdate.setText(getArguments().getString("lastDate"));
            contactmail.setText(getArguments().getString("contactEmail"));
            organisatinowebsite.setText(getArguments().getString("contactWebsite"));
            // Replaces the empty default lists with the argument lists. In edit mode the name list
            // must be present, because size() is called on it directly.
            selectedSkillsNameList = getArguments().getStringArrayList("skillnamelist");
            selectedSkillsIDList = getArguments().getStringArrayList("skillidlist");

            if (selectedSkillsNameList.size() > 0) {
                StringBuilder selectedlanguageString = new StringBuilder();
                for (String language : selectedSkillsNameList) {
                    selectedlanguageString.append(language);
                    selectedlanguageString.append(" , ");
                }
                // Trims the joined text. For example, "Java" and "SQL" give "Java , SQL , ".
                // Removing the last char gives "Java , SQL ,", and dropping two more chars gives
                // "Java , SQL".
                selectedlanguageString.deleteCharAt(selectedlanguageString.length() - 1);
                skillsadd.setText(selectedlanguageString.substring(0, selectedlanguageString.length() - 2));
            } else {
                skillsadd.setText("");
            }
        }

        // The root view must be focusable and focused to receive key events. Back then starts
        // PostJobsActivity, and returning true consumes the key so the default back handling does
        // not run.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Intent intent = new Intent(getActivity(), PostJobsActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Installs keyboard-hiding touch listeners over the whole form tree.
        setupUI(view.findViewById(R.id.postjobsubmitnextpage));
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        starthMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // This fragment is the OnDateSetListener, so the chosen date comes back through onDateSet.
        datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme, this, startYear, starthMonth, startDay);

        // The minimum date is the current moment less one second, so today stays selectable while
        // earlier days are disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);



        return view;
    }

    /**
     * Each call builds a new SnackBarUtil for the message, anchored on the root constraint layout.
     * The field keeps only the latest instance.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    /**
     * Walks the view tree depth-first. Every view that is not an EditText hides the soft keyboard
     * when touched, so tapping outside a text field dismisses it. Returning false leaves the touch
     * unhandled, so clicks still reach those views. ViewGroups are recursed into, so containers
     * and their children alike get the listener.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Shows the picker and makes offerdate the target. The picked date is written later, in
     * onDateSet, by which time fieldName is already set.
     */
    @OnClick(R.id.offerdate)
    public void getCalenderFromDate() {
        datePickerDialog.show();
        fieldName = offerdate;
    }

    @OnClick(R.id.skillsadd)
    public void skillslistclicked() {
        // Hands the dialog the current selected ID list, with this fragment as its listener.
        SkillsOfJobEditDialog skillsDialog = new SkillsOfJobEditDialog(getActivity(), this, selectedSkillsIDList);
        skillsDialog.show();
        // A transparent window background leaves only the dialog's own layout visible.
        skillsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


    @OnClick(R.id.postsendbtn)
    public void clickvalidation() {
        String webaddress = organisatinowebsite.getText().toString().trim();

         if (webaddress.startsWith("https://") || webaddress.startsWith("http://")) {
            organisatinowebsite.setText(webaddress);
        } else {
             webaddress = "https://" + webaddress;
            organisatinowebsite.setText(webaddress);
        }
        validator.validate();

    }

    /**
     * Skill names, parallel to selectedSkillsIDList.
     */
    ArrayList<String> selectedSkillsNameList = new ArrayList<>();

    /**
     * Replaces the content of the postjobsubmitnextpage container with PostedJobListFragment. This
     * runs after a successful submit.
     */
    public void fragmentPostjoblist() {
        FragmentTransaction tran = getFragmentManager().beginTransaction();
        Fragment fragment = new PostedJobListFragment();
        tran.replace(R.id.postjobsubmitnextpage, fragment);
        tran.commit();
    }

    /**
     * Runs only after every annotated field has passed. It builds the JSON body, picks the
     * endpoint from the edit flag, shows a loader, and queues a POST that carries the stored
     * access token.
     */
    @Override
    public void onValidationSucceeded() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject postjobsJsonObject = new JSONObject();
        try {
            postjobsJsonObject.put("userID", prefManager.getUserid());
            postjobsJsonObject.put("companyName", companyname);
            postjobsJsonObject.put("user_occupationname", occupationSearchInput);
            postjobsJsonObject.put("jobProfile", occupationSearchInput);
            postjobsJsonObject.put("jobCity", cityserarchinput);
            postjobsJsonObject.put("salarystart", salaryfrom);
            postjobsJsonObject.put("salaryend", salaryto);
            postjobsJsonObject.put("job_expstart", job_expstart);
            postjobsJsonObject.put("job_expend", job_expend);
            postjobsJsonObject.put("jobDescription", jobdescription.getText().toString().trim());
            // openingsCount and lastDate are put as the Editable objects, not strings. JSONObject
            // falls back to their text when it serializes.
            postjobsJsonObject.put("openingsCount", vacancies.getText());
            postjobsJsonObject.put("contactEmail", contactmail.getText().toString().trim());
            postjobsJsonObject.put("contactWebsite", organisatinowebsite.getText().toString().trim());
            postjobsJsonObject.put("lastDate", offerdate.getText());
            postjobsJsonObject.put("user_occupationid", occupationId);
            // Names and IDs go out as two parallel JSON arrays, in selection order.
            postjobsJsonObject.put("user_Skilllistname", new JSONArray(selectedSkillsNameList));
            postjobsJsonObject.put("user_Skilllist", new JSONArray(selectedSkillsIDList));
            postjobsJsonObject.put("salarytype",salarytype);
            postjobsJsonObject.put("jobType",jobtype);
            postjobsJsonObject.put("jobCityid", cityId);
            postjobsJsonObject.put("jobCountryid", countryID);
            postjobsJsonObject.put("experinceID",experinceID);
            postjobsJsonObject.put("currencyID", currencyId);
            postjobsJsonObject.put("jobCountry", countrySearchInput);
            postjobsJsonObject.put("currencytype",currencySearchInput);
            // Edit-only keys identify the existing job and pass its applicant count and status
            // back, along with the user's language ID.
            if (getArguments().getBoolean("isJobEdit")) {
                postjobsJsonObject.put("jobID", getArguments().getString("jobID"));
                postjobsJsonObject.put("applicantsCount", getArguments().getString("applicantsCount"));
                postjobsJsonObject.put("jobstatus", getArguments().getString("jobstatus"));
                postjobsJsonObject.put("user_Selected_Languageid",prefManager.getLanguageId());

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postjobsubmit;
        if (getArguments().getBoolean("isJobEdit")) {
            postjobsubmit = "https://jobs.example/api/cc-job/editpostjob/v1";
        } else {
            postjobsubmit = "https://jobs.example/api/cc-job/postjob/v1";
        }
        // The loader stays up until either the response callback or the error callback dismisses
        // it.
        final CustomLoader customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.loader_submitpostjob));
        customLoader.show();
        System.out.println("final out put "+postjobsJsonObject);
        JsonObjectRequest postjobRequest = new JsonObjectRequest(Request.Method.POST, postjobsubmit, postjobsJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                customLoader.dismiss();
                // The fragment may have left its activity by the time the reply arrives. Without
                // an activity the handler returns before touching views or resources.
                if (getActivity() == null) {
                    return;
                }

                try {

                    // An "error" key calls logout() and then still reads "success" and "message".
                    // A missing key throws JSONException, which is only printed.
                    if (response.has("error")) {
                        logout();
                    }

                    String successStatus = response.getString("success");
                    // "success" is compared as the string "true". Only that value leads to the
                    // posted-job list.
                    if (successStatus.equals("true")) {
                        fragmentPostjoblist();
                        String message = response.getString("message");
                        displaySnackBarUtil(message);
                    } else {
                        String message = response.getString("message");
                        displaySnackBarUtil(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                customLoader.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Maps the Volley error class to a message. In Volley, NoConnectionError extends
                // NetworkError, so it takes the first branch. Any other error type leaves
                // errorString null when it is passed on.
                String errorString = null;
                if (error instanceof NetworkError) {
                    errorString = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorString = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorString = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorString = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorString = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorString = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorString);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        // Uses an initial timeout of 0 ms with Volley's default retry count and backoff
        // multiplier.
        postjobRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(postjobRequest);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule reports on its own view. EditText is a TextView, so an EditText passes
        // both checks and gets the same inline error with the error icon twice. Views that are not
        // TextViews show the message in a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this.getContext());
             if (view instanceof EditText) {
                Drawable dr = getActivity().getResources().getDrawable(R.drawable.error_icon);
                dr.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, dr);
            }
            if (view instanceof TextView) {
                Drawable dr = getActivity().getResources().getDrawable(R.drawable.error_icon);
                dr.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, dr);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Formats the date as dd-MM-yyyy with zero padding, adding 1 because the month is
        // zero-based. For example, dayOfMonth 5 and month 2 become "05-03-" followed by the year.
        fieldName.setText((dayOfMonth < 10 ? ("0" + dayOfMonth) : (dayOfMonth)) + "-" + (((month + 1) < 10) ? (("0") + (month + 1)) : (month + 1)) + "-" + year);
        // Clears any earlier validation error once a date has been chosen.
        fieldName.setError(null);
    }

    @Override
    public void onSkillsSelected(SkillName result) {
    }

    @Override
    public void onSkillsSelected(SkillName result, int position) {
    }

    @Override
    public void skillClicked(int position) {
    }

    @Override
    public void onCloseBtnClicked(SkillName result, int position) {
    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedresultList) {
        // Rebuilds the selection from the dialog's list. Both parallel lists are cleared, then
        // each result is added unless its ID is already present. Incoming IDs a, b, a therefore
        // leave a, b. skillList is appended to and never cleared here.
        selectedSkillsNameList.clear();
        selectedSkillsIDList.clear();
        for (SkillName selectedResult : selectedresultList) {
            // While the lists are empty, nothing can match, so the first result is added without
            // the duplicate scan.
            if (selectedSkillsNameList.size() == 0) {
                skillList.add(selectedResult);
                selectedSkillsNameList.add(selectedResult.getSkillname());
                selectedSkillsIDList.add(selectedResult.getSkillID());

            } else {
                Boolean isSkillexsist = false;
                for (int i = 0; i < selectedSkillsIDList.size(); i++) {
                    if (selectedSkillsIDList.get(i).equals(selectedResult.getSkillID())) {
                        isSkillexsist = true;
                        System.out.print("already skill exist");
                        break;
                    }
                }
                if (!isSkillexsist) {
                    skillList.add(selectedResult);
                    selectedSkillsNameList.add(selectedResult.getSkillname());
                    selectedSkillsIDList.add(selectedResult.getSkillID());
                }
            }
        }
        // Builds the same " , " joined text as onCreateView and clears the field's validation
        // error.
        if (selectedSkillsNameList.size() > 0) {
            StringBuilder selectedlanguageString = new StringBuilder();
            for (String language : selectedSkillsNameList) {
                selectedlanguageString.append(language);
                selectedlanguageString.append(" , ");
            }
            selectedlanguageString.deleteCharAt(selectedlanguageString.length() - 1);
            skillsadd.setText(selectedlanguageString.substring(0, selectedlanguageString.length() - 2));
        } else {
            skillsadd.setText("");
        }
        skillsadd.setError(null);
    }


    @Override
    public void onSkillsSelected(ArrayList<SkillName> selectedResult) {

    }

    @Override
    public void occupationNextClicked(Occupation IndustryResult) {

    }

    @Override
    public void industryNextClicked(Industry offerOccupationResult) {

    }

    @Override
    public void experiencenextClicked(Experience iagreeContactResult) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryOfResidenceResult) {

    }

    @Override
    public void nationalityNextClicked(Country nationalityResult) {

    }

    @Override
    public void cityNextClicked(City villagesResult) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languagesList) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> mCountryNameArrayList) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbieslist) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyResult) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincomeresult) {

    }

    @Override
    public void EmprangeNextClicked(Emprange employeementresult) {

    }

    @Override
    public void onSkillImageClickPopup(String url) {

    }

    public void logout(){

    }

}
