/*
 * Collects the first page of a job posting (company, occupation, country, city, experience range,
 * currency, salary range, job type and salary period), checks it, and passes it to
 * PostJobSubmitNextpageFragment in a Bundle. Each picker opens a dialog, and the dialog calls back
 * into one of the "NextClicked" listener methods. That method stores the picked ID in a field and
 * writes the display text into the matching input. When the launching intent carries
 * "isEditprofile", postjoblistedit loads the job from the backend and fills the same fields and
 * toggle buttons, and onValidationSucceeded will not move on until that response has been stored.
 * Salary order is checked in salarymaxCheck and goToNextPage before the Saripaar validator runs,
 * and onValidationSucceeded or onValidationFailed then receives the result.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.fragments.PostJobSubmitNextpageFragment;
import com.alranix.citizenchat.fragments.PostedJobListFragment;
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
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several picker and registration listener interfaces so the dialogs can report picks
 * back here. Only the occupation, country, city, currency and experience "NextClicked" callbacks
 * have bodies; the other callbacks do nothing in this activity.
 */
public class PostJobsActivity extends AppCompatActivity implements CurrencyNameAdapter.CurrencySelectionListener, CurrencyListDialog.CurrencyListener, ExperienceListDialog.ExperienceListener, RegistrationListener, OccupationNameAdapter.OccupationSelectionListener, Validator.ValidationListener, ExperinceNameAdapter.ExperienceSelectionListener, CountryofresidenceNameAdapter.CountryofresidenceSelectionListener, CityNameAdapter.CitySelectionListener {

  /**
   * Anchor view for every snackbar built in displaySnackBarUtil.
   */
  @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    @BindView(R.id.occupationname)
    @NotEmpty
    EditText occupationSearchInput;

    /**
     * Declared as a TextView. If the bound view is not an EditText, its validation error takes the
     * TextView branch in onValidationFailed.
     */
    @BindView(R.id.currencytype)
    @NotEmpty
    TextView currencySearchInput;

    @BindView(R.id.countryfield)
    @NotEmpty
    EditText countrySearchInput;

    @BindView(R.id.experince_recyclerView)
    RecyclerView experinceRecyclerView;


    ArrayList<Occupation> occupationList = new ArrayList<>();

    @BindView(R.id.occupation_recyclerView)
    RecyclerView occupationRecyclerView;

    @BindView(R.id.fulltimebtn)
    Button fulltimebtn;

    @BindView(R.id.internshipbtn)
    Button internshipbtn;

    @BindView(R.id.freelancebtn)
    Button freelancebtn;

    @BindView(R.id.monthly)
    Button monthly;

    @BindView(R.id.hourly)
    Button hourly;

    @BindView(R.id.yearly)
    Button yearly;

    @BindView(R.id.companyname)
    @NotEmpty
    EditText companyname;

    /**
     * Holds "Fulltime", "Internship" or "Freelance", set by the three job-type handlers. The
     * default matches clickonfulltime() in onCreate. In edit mode it takes the server's jobType
     * string.
     */
    String jobtype = "Fulltime";

    /**
     * Null until an occupation is picked or the edit response arrives. It is passed back to the
     * occupation dialog and forwarded to the next page.
     */
    String occupationId = null;

    Context context;

    PrefManager prefManager;

    /**
     * The pattern allows an optional sign, optional digits, an optional dot and at least one
     * trailing digit. For example "1500", ".5" and "-3" match, while "5." and "" do not.
     */
    @BindView(R.id.salaryfrom)
    @NotEmpty
    @Pattern(regex = "[-+]?[0-9]*\\.?[0-9]+")
    EditText salaryfrom;

    @BindView(R.id.salaryto)
    @NotEmpty
    @Pattern(regex = "[-+]?[0-9]*\\.?[0-9]+")
    EditText salaryto;

    @BindView(R.id.countryRecyclerView)
    RecyclerView countryRecyclerView;

    ArrayList<CountryName> countryList = new ArrayList<>();

    @BindView(R.id.currency_recyclerView)
    RecyclerView currencyRecyclerView;

    ArrayList<CurrencyName> currencyNameList = new ArrayList<>();

    @BindView(R.id.cityfield)
    @NotEmpty
    EditText cityserarchinput;

    CityNameAdapter cityNameAdapter;

    CountryofresidenceNameAdapter countryofresidenceNameAdapter;

    /**
     * Holds "hour", "month" or "year", set only by the three salary-period handlers. The default
     * matches the monthlytype() call in onCreate.
     */
    String salarytype = "month";


    /**
     * While null, cityResidenceClicked refuses to open the city dialog. It is set by the country
     * dialog or by the edit response.
     */
    String countryID = null;

    ArrayList<City> cityList = new ArrayList<>();

    @BindView(R.id.cityRecyclerView)
    RecyclerView cityRecyclerView;

    City selectedcity = null;

    CountryName selectedcountryId;

    String cityId = null;

    boolean isocurrencySelected = false;

    CurrencyName selectedcurrency = null;

    CurrencyNameAdapter currencyNameAdapter;

    String currencySymbol;

    boolean isoccupationSelected = false;

    Occupation selectedoccupation = null;

    Country selectedNationalityId = null;

    int prevSelectedoccupationIndex = -1;


    SnackBarUtil snackBarUtil;

    private View view;

    private FragmentManager fragmentManager;

    Validator validator;

    @BindView(R.id.experiencefield)
    @NotEmpty
    EditText experienceSearchInput;

    boolean isexperiencenSelected = false;

    Experience selectedexperience = null;

    int prevSelectedexperienceIndex = -1;

    String currencyId = null;


    //Editprofile

    Bundle bundle;

    /**
     * The experience start, end and ID are filled by experiencenextClicked or by the edit
     * response, and forwarded unchanged in the next-page Bundle.
     */
    String job_expstart;

    String job_expend;

    String experinceID;

    String currencytype;

    /**
     * Set only by a successful edit response. In edit mode, onValidationSucceeded waits for it and
     * reads the description, contact and skill fields from it.
     */
    JSONObject editUserJsonObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the inflated layout resolves strings in
        // the stored language.
        applyLanguage();
        // Night mode is also chosen before inflation, from the stored "on" flag; any other value
        // forces day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_post_jobs);
        ButterKnife.bind(this);
                // Used to replace the contents of the postjobFragment container, either with the
                // posted-jobs list or with the next-page fragment.
                fragmentManager = getSupportFragmentManager();
        validator = new Validator(this);
        validator.setValidationListener(this);
        occupationList = new ArrayList<>();
        // These calls need the views bound above. They style the default salary period and job
        // type to match the initial salarytype and jobtype values.
        monthlytype();
        clickonfulltime();
        // Installs keyboard-hiding touch listeners on the whole container tree present at this
        // point.
        setupUI(findViewById(R.id.postjobFragment));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        bundle = getIntent().getExtras();

        // Edit mode is chosen by the presence of the "isEditprofile" key. The job to load is read
        // from "editjobid", and the request is sent only after binding because its response writes
        // into the bound views.
        if (null != bundle && bundle.containsKey("isEditprofile")) {
            isJobEdit = true;
            bundle.getBoolean("isEditprofile");
            postjoblistedit(bundle.getString("editjobid"));
        }

        // Puts a dropdown arrow at the end of each picker field.
        experienceSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_down_dropdown), null);
        countrySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_down_dropdown), null);
        cityserarchinput.setCompoundDrawablesWithIntrinsicBounds(null, null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_down_dropdown), null);
        occupationSearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_down_dropdown), null);
        currencySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_down_dropdown), null);


    }

    /**
     * Creates a new SnackBarUtil for each message, anchored on constraintlayout, and keeps the
     * latest one in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, message);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and pushes it into
     * this activity's resource configuration.
     */
    public void applyLanguage() {

        String languageToLoad = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Recursively walks the view tree. Each view that is not an EditText gets a touch listener
     * that hides the soft keyboard, so tapping outside a text field dismisses it.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still get their normal click handling.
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
     * Runs on every text change in salaryto and acts only when both salary fields are non-empty. A
     * "to" value that begins with "0" (such as "0" or "0.5") is wiped and flagged. Wiping re-fires
     * this method with an empty field, which the outer check then skips, so it does not loop.
     */
    @OnTextChanged(R.id.salaryto)
    public void salarymaxCheck() {
        if (!String.valueOf(salaryfrom.getText()).equals("") && !String.valueOf(salaryto.getText()).equals("")) {
            if (salaryto.getText().toString().startsWith("0")) {
                salaryto.setText("");
                Drawable draw = getResources().getDrawable(R.drawable.error_icon);
                // Fixes the error icon to a 30×30 box shifted 10px left. The same bounds are used
                // in goToNextPage and in the EditText branch of onValidationFailed.
                draw.setBounds(new Rect(-10, 0, 20, 30));
                salaryto.setError(getResources().getString(R.string.Starting_salary_must_be_greater_than_zero), draw);

            } else if (String.valueOf(salaryfrom.getText()).matches("[-+]?[0-9]*\\.?[0-9]+") && String.valueOf(salaryto.getText()).matches("[-+]?[0-9]*\\.?[0-9]+") && Float.parseFloat(String.valueOf(salaryfrom.getText())) > Float.parseFloat(String.valueOf(salaryto.getText()))) {
                Drawable draw = getResources().getDrawable(R.drawable.error_icon);
                draw.setBounds(new Rect(-10, 0, 20, 30));
                salaryto.setError(getResources().getString(R.string.To_salary_should_be_greater_than_from_salary), draw);
            }

        }

    }


    /**
     * Repeats the order check because salarymaxCheck fires only on edits to salaryto; changing
     * salaryfrom afterwards would otherwise go unchecked. For example, from "900" then "1500"
     * against to "1000" is caught here.
     */
    @OnClick(R.id.Next)
    public void goToNextPage() {
        if (String.valueOf(salaryfrom.getText()).matches("[-+]?[0-9]*\\.?[0-9]+") && String.valueOf(salaryto.getText()).matches("[-+]?[0-9]*\\.?[0-9]+")) {
            if (Float.parseFloat(String.valueOf(salaryfrom.getText())) > Float.parseFloat(String.valueOf(salaryto.getText()))) {
                Drawable draw = getResources().getDrawable(R.drawable.error_icon);
                draw.setBounds(new Rect(-10, 0, 20, 30));
                salaryto.setError(getResources().getString(R.string.To_salary_should_be_greater_than_from_salary), draw);

            }
        }
        // Any error still set on salaryto, whichever method set it, stops the validator from
        // running on this tap.
        if (salaryto.getError() == null) {
            validator.validate();
        }


    }

    /**
     * Passes the current occupationId to the dialog along with a false flag. The transparent
     * background is set after show(), once the dialog window exists.
     */
    @OnClick(R.id.occupationname)
    public void occupationclicked() {

        OccupationListDialog occupationListDialog = new OccupationListDialog(PostJobsActivity.this, this, false, occupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @OnClick(R.id.countryLayout)
    public void countryLayoutSelected() {

        // Passes the current countryID so the dialog has the existing pick.
        CountryofresidenceDialog countryofresidenceDialog = new CountryofresidenceDialog(PostJobsActivity.this, this, countryID
        );
        countryofresidenceDialog.show();
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick(R.id.cityLayout)
    public void cityResidenceClicked() {

        // The city dialog needs a country. It receives the country ID, the displayed country name
        // and the current cityId; without a country the user sees a snackbar instead.
        if (countryID != null) {
            CityListDialog cityListDialog = new CityListDialog(PostJobsActivity.this, this, countryID, String.valueOf(countrySearchInput.getText()), cityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.Please_Select_Country_of_residence));
        }

    }

    @OnClick(R.id.experiencelist)
    public void experiencelistclicked() {
        ExperienceListDialog experienceListDialog = new ExperienceListDialog(this, this);
        experienceListDialog.show();
        experienceListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Becomes true only in onCreate when the edit extra is present. It changes
     * onValidationSucceeded's early return and adds the edit-only Bundle entries.
     */
    Boolean isJobEdit = false;

    @OnClick(R.id.currencytype)
    public void currencytype() {
        // Passes the current currencyId so the dialog has the existing pick.
        CurrencyListDialog currencyListDialog = new CurrencyListDialog(this, this, currencyId);
        currencyListDialog.show();
        currencyListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    /**
     * The three salary-period handlers share one pattern. The chosen button gets white text and
     * salarytype_bg, the other two get black text and button_salary, and salarytype records
     * "hour", "month" or "year".
     */
    @OnClick(R.id.hourly)
    public void hourlytype() {

        salarytype = "hour";

        setDefaultGenderBackground();
        hourly.setTextColor(getResources().getColor(android.R.color.white));
        monthly.setTextColor(getResources().getColor(android.R.color.black));
        yearly.setTextColor(getResources().getColor(android.R.color.black));
        hourly.setBackground(getResources().getDrawable(R.drawable.salarytype_bg));
        monthly.setBackground(getResources().getDrawable(R.drawable.button_salary));
        yearly.setBackground(getResources().getDrawable(R.drawable.button_salary));
    }

    /**
     * Clears the backgrounds of the three salary-period buttons before one handler re-styles them.
     */
    private void setDefaultGenderBackground() {

        yearly.setBackgroundResource(0);
        monthly.setBackgroundResource(0);
        hourly.setBackgroundResource(0);
    }

    /**
     * Clears the backgrounds of the three job-type buttons before a job-type handler re-styles
     * them.
     */
    private void setDefault() {

        fulltimebtn.setBackgroundResource(0);
        internshipbtn.setBackgroundResource(0);
        freelancebtn.setBackgroundResource(0);
    }

    @OnClick(R.id.monthly)
    public void monthlytype() {


        setDefaultGenderBackground();
        monthly.setTextColor(getResources().getColor(android.R.color.white));
        yearly.setTextColor(getResources().getColor(android.R.color.black));
        hourly.setTextColor(getResources().getColor(android.R.color.black));
        monthly.setBackground(getResources().getDrawable(R.drawable.salarytype_bg));
        yearly.setBackground(getResources().getDrawable(R.drawable.button_salary));
        hourly.setBackground(getResources().getDrawable(R.drawable.button_salary));

        salarytype = "month";

    }

    @OnClick(R.id.yearly)
    public void yearlytype() {

        salarytype = "year";

        setDefaultGenderBackground();
        yearly.setTextColor(getResources().getColor(android.R.color.white));
        monthly.setTextColor(getResources().getColor(android.R.color.black));
        hourly.setTextColor(getResources().getColor(android.R.color.black));
        yearly.setBackground(getResources().getDrawable(R.drawable.salarytype_bg));
        monthly.setBackground(getResources().getDrawable(R.drawable.button_salary));
        hourly.setBackground(getResources().getDrawable(R.drawable.button_salary));
    }

    /**
     * Empties the seven text inputs only. The currency text, the stored IDs, jobtype and
     * salarytype keep their current values.
     */
    @OnClick(R.id.clear)
    public void clear() {

        occupationSearchInput.getText().clear();

        companyname.getText().clear();

        countrySearchInput.getText().clear();

        cityserarchinput.getText().clear();

        salaryfrom.getText().clear();

        salaryto.getText().clear();

        experienceSearchInput.getText().clear();

    }

    /**
     * The three job-type handlers share one pattern. jobtype gets its string, the chosen button
     * gets white text and postjobs_corners, and the other two get black text and
     * postjobs_button_corner.
     */
    @OnClick(R.id.fulltimebtn)
    public void clickonfulltime() {

        jobtype = "Fulltime";
        setDefault();
        fulltimebtn.setTextColor(getResources().getColor(android.R.color.white));
        internshipbtn.setTextColor(getResources().getColor(android.R.color.black));
        freelancebtn.setTextColor(getResources().getColor(android.R.color.black));
        fulltimebtn.setBackground(getResources().getDrawable(R.drawable.postjobs_corners));
        internshipbtn.setBackground(getResources().getDrawable(R.drawable.postjobs_button_corner));
        freelancebtn.setBackground(getResources().getDrawable(R.drawable.postjobs_button_corner));
    }

    @OnClick(R.id.internshipbtn)
    public void clickoninternship() {

        jobtype = "Internship";
        setDefault();
        internshipbtn.setTextColor(getResources().getColor(android.R.color.white));
        fulltimebtn.setTextColor(getResources().getColor(android.R.color.black));
        freelancebtn.setTextColor(getResources().getColor(android.R.color.black));
        internshipbtn.setBackground(getResources().getDrawable(R.drawable.postjobs_corners));
        fulltimebtn.setBackground(getResources().getDrawable(R.drawable.postjobs_button_corner));
        freelancebtn.setBackground(getResources().getDrawable(R.drawable.postjobs_button_corner));
    }

    @OnClick(R.id.freelancebtn)
    public void clickonfreelance() {

        jobtype = "Freelance";
        setDefault();
        freelancebtn.setTextColor(getResources().getColor(android.R.color.white));
        internshipbtn.setTextColor(getResources().getColor(android.R.color.black));
        fulltimebtn.setTextColor(getResources().getColor(android.R.color.black));
        freelancebtn.setBackground(getResources().getDrawable(R.drawable.postjobs_corners));
        internshipbtn.setBackground(getResources().getDrawable(R.drawable.postjobs_button_corner));
        fulltimebtn.setBackground(getResources().getDrawable(R.drawable.postjobs_button_corner));
    }

    @OnClick(R.id.view_posted_jobs)
    public void viewPostedJobs() {


        PostedJobListFragment p = new PostedJobListFragment();

        // Swaps the form container for a fresh posted-jobs list under the "PostJobFragment" tag,
        // the same tag used by the next-page fragment. Views added this way did not exist when
        // setupUI ran in onCreate.
        fragmentManager.beginTransaction()
                .replace(R.id.postjobFragment, new PostedJobListFragment(), "PostJobFragment")
                .commit();

    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {

        super.onBackPressed();

    }

    @Override
    public void onOccupationSelected(Occupation occupation, int position) {

    }

    /**
     * Stores the occupation ID and shows its name. Clearing the error removes any message left by
     * an earlier validation failure.
     */
    @Override
    public void occupationNextClicked(Occupation occupation) {
        occupationId = occupation.getOccupationID();
        String occupationNamee = occupation.getOccupationname();
        occupationSearchInput.setText(occupationNamee);
        occupationSearchInput.setError(null);

    }

    @Override
    public void onCountrySelected(CountryName countryName, int position) {


    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {


        // A new country empties the city text but leaves cityId unchanged. The empty city field is
        // what makes @NotEmpty demand a fresh city pick.
        countryID = countryName.getCountryID();
        String countryNamee = countryName.getCountryname();
        countrySearchInput.setText(countryNamee);
        countrySearchInput.setError(null);
        cityserarchinput.setText("");

    }

    @Override
    public void onCitySelected(City city, int position) {

    }

    @Override
    public void cityNextClicked(City city) {

        // Stores the city ID, shows its name and clears any earlier validation error.
        cityId = city.getCityID();
        String cityNamee = city.getCityname();
        cityserarchinput.setText(cityNamee);
        cityserarchinput.setError(null);

    }

    @Override
    public void onCurrencySelected() {

    }

    @Override
    public void onCurrencySelected(CurrencyName currencyName, int position) {


    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

        // Keeps the currency object, ID and symbol, and shows the currency name in the field.
        selectedcurrency = currencyName;
        currencyId = currencyName.getCurrencyID();
        currencySymbol = currencyName.getCurrencysymbol();
        currencySearchInput.setText(currencyName.getCurrencyname());
        currencySearchInput.setError(null);

    }

    @Override
    public void onExperienceSelected(Experience experience, int position) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

        experinceID = experience.experinceID;

        // Shows the range as "start-end"; for example, start "2" and end "5" display as "2-5".
        // Both ends are also kept for the next page.
        String experience_range = experience.getJob_expstart() + "-" + experience.getJob_expend();
        job_expstart = experience.getJob_expstart();
        job_expend = experience.getJob_expend();
        experienceSearchInput.setText(experience_range);
        experienceSearchInput.setError(null);

    }

    @Override
    public void onExperiencesSelected(Experience experience, int position) {

    }

    @Override
    public void onExperiencesSelected(Experience experience) {

    }

    /**
     * These RegistrationListener callbacks have no effect in this activity.
     */
    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryName) {

    }

    @Override
    public void nationalityNextClicked(Country countryName) {


    }

    @Override
    public void industryNextClicked(Industry Industry) {

    }

    @Override
    public void EmprangeNextClicked(Emprange Empranges) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    /**
     * Sends a POST with the job ID and the stored language ID, authenticated by the bearer token
     * from getHeaders, and fills the form from the "jobs" object in the response.
     */
    public void postjoblistedit(String jobid) {


        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("jobID", jobid);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, "https://jobs-backend.example/api/cc-job/jobs/jobdetails", jsonBody, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {


                    // The logout() called here has an empty body, so the handler goes on to the
                    // Success check.
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);
                    // getString turns a JSON boolean true into "true", so both a string and a
                    // boolean Success pass this check. A missing key throws JSONException, which
                    // skips every field after it.
                    if (response.getString("Success").equals("true")) {
                        editUserJsonObj = response.getJSONObject("jobs");
                        companyname.setText(editUserJsonObj.getString("companyName"));
                        occupationId = editUserJsonObj.getString("user_occupationid");
                        occupationSearchInput.setText(editUserJsonObj.getString("jobProfile"));

                        experinceID = editUserJsonObj.getString("experinceID");
                        salaryfrom.setText(editUserJsonObj.getString("salarystart"));
                        salaryto.setText(editUserJsonObj.getString("salaryend"));
                        salaryto.setText(editUserJsonObj.getString("salaryend"));
                        String salaryType = editUserJsonObj.getString("salarytype");
                        countrySearchInput.setText(editUserJsonObj.getString("jobCountry"));
                        job_expstart = editUserJsonObj.getString("job_expstart");
                        job_expend = editUserJsonObj.getString("job_expend");
                        cityserarchinput.setText(editUserJsonObj.getString("jobCity"));
                        currencySearchInput.setText(editUserJsonObj.getString("currencytype"));
                        experienceSearchInput.setText(editUserJsonObj.getString("job_expstart") + "-" + editUserJsonObj.getString("job_expend"));
                        countryID=editUserJsonObj.getString("jobCountryid");
                        cityId=editUserJsonObj.getString("jobCityid");
                        jobtype=editUserJsonObj.getString("jobType");
                        currencyId=editUserJsonObj.getString("currencyID");


                        // Re-styles the job-type buttons to match the server value. A value
                        // outside the three known strings leaves the Fulltime styling from
                        // onCreate, while jobtype keeps the server string.
                        if (jobtype.equals("Fulltime")) {
                            clickonfulltime();
                        } else if (jobtype.equals("Freelance")) {
                            clickonfreelance();
                        } else if (jobtype.equals("Internship")) {
                            clickoninternship();
                        }

                        // The server salary type reaches salarytype only through one of these
                        // handlers. Any other value leaves "month" in place.
                        if (salaryType.equals("year")) {
                            yearlytype();
                        } else if (salaryType.equals("hour")) {
                            hourlytype();
                        } else if (salaryType.equals("month")) {
                            monthlytype();
                        }


                    } else {
                        // When Success is not "true", the server's Message text is shown in a
                        // snackbar instead.
                        displaySnackBarUtil(response.getString("Message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Maps each Volley error class to a user message. The branches are tested in
                // order, so the first matching instanceof wins; error types not listed leave the
                // message null.
                String errorMessage = null;

                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(errorMessage);

            }
        }) {
            // The token is read from PrefManager when Volley builds the request, not when this
            // object is created.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Passes an initial timeout of 0 ms, along with Volley's default retry count and backoff
        // multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsObjRequest);


    }

    public void logout() {

    }

    /**
     * In edit mode, nothing happens until the edit response has been stored; a tap before that
     * returns without navigating. Otherwise the form values, stored IDs, jobtype and salarytype go
     * into a new Bundle for the next page.
     */
    @Override
    public void onValidationSucceeded() {
        if (isJobEdit && editUserJsonObj == null) {
            return;
        }

        PostJobSubmitNextpageFragment postJobSubmitNextpageFragment = new PostJobSubmitNextpageFragment();
        Bundle bundle = new Bundle();
        // The country text is stored under both "countrySearchInput" and "countryfield".
        bundle.putString("countrySearchInput", String.valueOf(countrySearchInput.getText()));
        bundle.putString("countryID", countryID);
        bundle.putString("occupationSearchInput", String.valueOf(occupationSearchInput.getText()));
        bundle.putString("occupationId", occupationId);
        bundle.putString("cityId", cityId);

        bundle.putString("companyname", companyname.getText().toString().trim());
        bundle.putString("countryfield", String.valueOf(countrySearchInput.getText()));
        bundle.putString("cityserarchinput", String.valueOf(cityserarchinput.getText()));
        bundle.putString("salaryfrom", String.valueOf(salaryfrom.getText()));
        bundle.putString("salaryto", String.valueOf(salaryto.getText()));
        bundle.putString("jobtype", jobtype);
        bundle.putString("currencySearchInput", String.valueOf(currencySearchInput.getText()));
        bundle.putString("currencyID", currencyId);
        bundle.putString("job_expstart", job_expstart);
        bundle.putString("job_expend", job_expend);
        bundle.putString("experinceID", experinceID);
        bundle.putString("salarytype", salarytype);




        if (isJobEdit) {
            bundle.putBoolean("isJobEdit", isJobEdit);


            try {
                // Reads the skill ID and skill name arrays into two lists in array order. They are
                // ArrayLists, so the casts at the putStringArrayList calls hold.
                JSONArray jsonArray = editUserJsonObj.getJSONArray("user_Skilllist");
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));

                }

                JSONArray jsonArray1 = editUserJsonObj.getJSONArray("user_Skilllistname");
                List<String> list1 = new ArrayList<String>();
                for (int i = 0; i < jsonArray1.length(); i++) {
                    list1.add(jsonArray1.getString(i));


                }

                bundle.putString("jobDescription", editUserJsonObj.getString("jobDescription"));
                bundle.putString("openingsCount", editUserJsonObj.getString("openingsCount"));
                bundle.putString("lastDate", editUserJsonObj.getString("lastDate"));
                bundle.putString("contactEmail", editUserJsonObj.getString("contactEmail"));
                bundle.putString("contactWebsite", editUserJsonObj.getString("contactWebsite"));

                // Job ID, applicants count and status come from the launching intent's extras, not
                // from the response.
                bundle.putString("jobID", this.bundle.getString("editjobid"));
                bundle.putString("applicantsCount", this.bundle.getString("applicantsCount"));
                bundle.putString("jobstatus", this.bundle.getString("jobstatus"));
                bundle.putStringArrayList("skillnamelist", (ArrayList<String>) list1);
                bundle.putStringArrayList("skillidlist", (ArrayList<String>) list);


            } catch (JSONException e) {
                // A JSONException stops filling the edit-only entries at the failing key, but the
                // fragment is still opened with whatever was added.
                e.printStackTrace();
            }

        }
        postJobSubmitNextpageFragment.setArguments(bundle);


        // Replaces the form container with the next-page fragment under the "PostJobFragment" tag.
        fragmentManager.beginTransaction()
                .replace(R.id.postjobFragment, postJobSubmitNextpageFragment, "PostJobFragment")
                .commit();
    }

    /**
     * Attaches each Saripaar error to its view. EditText is tested first because it is a subclass
     * of TextView.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                Drawable draw = getResources().getDrawable(R.drawable.error_icon);
                draw.setBounds(new Rect(-10, 0, 20, 30));
                ((EditText) view).setError(message, draw);
            } else if (view instanceof TextView) {
                Drawable draw = getResources().getDrawable(R.drawable.error_icon);
                // Unlike the EditText branch, this sizes the icon from the drawable's own
                // intrinsic width and height.
                draw.setBounds(new Rect(-10, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight()));
                ((TextView) view).setError(message, draw);
            } else {
                // A view that is not a TextView gets a snackbar instead, so several such errors
                // produce several snackbars.
                displaySnackBarUtil(message);
            }
        }
    }
}
