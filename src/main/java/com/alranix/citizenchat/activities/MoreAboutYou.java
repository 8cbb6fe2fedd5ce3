/*
 * Collects a company's founding year, employee range, turnover range, address and countries of
 * operation to finish a company registration that an earlier screen passed in as JSON. onCreate
 * applies the saved language and night mode, binds views, and turns the "basicInfo" extra into
 * companyUserRegistration. Text watchers and picker-dialog callbacks then fill the fields and
 * change the next button's opacity. Pressing next copies the inputs into that object and runs
 * Saripaar validation. On success the object is serialized, given phone, device and user-type
 * keys, and POSTed through Volley; a successful reply stores the new user's identity in
 * PrefManager and opens NavigationActivity as a fresh task.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.AnnualincomeRangeDialog;
import com.alranix.citizenchat.alerts.CountryMultiselectDialog;
import com.alranix.citizenchat.alerts.EmployeeRangeListDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.CompanyUserRegistration;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAboutYou extends AppCompatActivity implements Validator.ValidationListener,AdapterView.OnItemSelectedListener,RegistrationListener {

    @BindView(R.id.et_year_of_est)
    @NotEmpty
    EditText yearOfEstb;

    @BindView(R.id.tv_employees)
    @NotEmpty
    TextView employeeTv;

    @BindView(R.id.tv_turnover)
    TextView turnOverTV;

    @BindView(R.id.nextButton)
    ImageButton nextButton;

    @BindView(R.id.et_complete_address)
    @NotEmpty
    EditText completeAddress;

    /**
     * Holds the joined country names built by countriesClicked; its text, not the lists, is what
     * the watcher and validator read.
     */
    @BindView(R.id.tv_selectedcountries)
    @NotEmpty
    TextView countriesOfOperation;

    @BindView(R.id.tv_countries_of_operation)
    TextView CountriesTv;

    private int selectedcolor;
    SnackBarUtil snackBarUtil;
    Validator validator;
    EventBus bus;
    PrefManager prefManager;
    CompanyUserRegistration companyUserRegistration;
    String selectedoccupationId,selectedNationalityId,selectedcountryofresidenceId,selectedcityId;
    String selectedEmployeesRange,selectedTurnoverRange;
    @BindView(R.id.containerlanguage) ConstraintLayout containerlanguage;
    String selectedoccupationName,selectedNationalityName,selectedcountryofresidenceName,selectedcityName,selectedemprangeName;
    /**
     * Parallel lists kept in the same order by countriesClicked: the names go into the
     * registration, and the IDs are handed back to the dialog when it reopens.
     */
    ArrayList<String>selectedCountryNamesList = new ArrayList<String>();
    ArrayList<String>selectedCountryIDList = new ArrayList<String>();
    CountryMultiselectDialog countryMultiselectDialog;
    /**
     * IDs of the current employee and turnover choices, passed to their dialogs on each reopen;
     * null until the first pick.
     */
    String employeeCountID,turnoverCountID;
    /**
     * Name of the chosen turnover range; only AnualincomeNextClicked sets it, and next copies it
     * into the registration.
     */
    String annualturnoverrange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();

        // Runs before setContentView so the layout inflates with the chosen locale's strings.
        applyLanguage();

        // The night mode is also fixed before inflating; only the stored value "on" selects dark.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_more_about_you);
        // Every @BindView field is null until this call, so nothing above may touch a view.
        ButterKnife.bind(this);

        // The Validator reads the annotated fields of this activity and reports back through the
        // two ValidationListener methods.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Alpha 60 of 255 dims the button; checkFieldsForEmptyValues raises it to 250 once all
        // three watched texts are non-empty.
        nextButton.getBackground().setAlpha(60);
        yearOfEstb.addTextChangedListener(mTextWatcher);
        checkFieldsForEmptyValues();
        // The button starts disabled, and only changeColor enables it, once the year field has
        // text.
        nextButton.setEnabled(false);

        completeAddress.addTextChangedListener(mTextWatcher);
        countriesOfOperation.addTextChangedListener(mTextWatcher);
        selectedEmployeesRange = "";
        selectedTurnoverRange = "";
        selectedoccupationId = null;
        selectedoccupationName = "";
        selectedcountryofresidenceName = "";
        selectedcountryofresidenceId = "";
        selectedcityId = "";
        selectedcityName = "";
        selectedNationalityId = null;
        selectedNationalityName = "";

        // The "basicInfo" extra is expected to hold CompanyUserRegistration as JSON; with no
        // extras, companyUserRegistration stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String companyInfo = bundle.getString("basicInfo");
            Gson gson = new Gson();
            companyUserRegistration = gson.fromJson(companyInfo, CompanyUserRegistration.class);
        }
    }

    /**
     * A new SnackBarUtil is built for each message, anchored to the root layout containerlanguage.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this,containerlanguage,message);
    }

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * the resources' current configuration, so later getString calls and inflation use it.
     */
    public void applyLanguage(){

        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        DisplayMetrics dm = res.getDisplayMetrics();
        res.updateConfiguration(conf, dm);
    }

    /**
     * Uses the standard back handling, which leaves this screen without saving what was entered.
     */
    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    /**
     * Fills the registration from the inputs and starts validation; the outcome arrives later
     * through the validation callbacks.
     */
    @OnClick(R.id.nextButton)
    public void nextButtonBtnClicked(){
        try {

            // parseInt throws for an empty or non-numeric year such as "19a5"; the catch below
            // then shows a toast and validation is skipped, while "2001" is stored as 2001.
            companyUserRegistration.setEstablishedyear(Integer.parseInt(yearOfEstb.getText().toString().trim()));
            companyUserRegistration.setEmprange(selectedemprangeName);
            companyUserRegistration.setTurnoverrange(annualturnoverrange);
            companyUserRegistration.setCompanyAddress(completeAddress.getText().toString().trim());
            companyUserRegistration.setOperatedCountries(selectedCountryNamesList);
            // Runs only after every value has been copied, so onValidationSucceeded serializes the
            // final values.
            validator.validate();

        }catch (Exception e){
            Toast.makeText(this,"Please Enter correct details",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This activity is passed as both context and RegistrationListener, so the pick comes back
     * through EmprangeNextClicked.
     */
    @OnClick(R.id.employees_layout)
    public void emploeeRangeSelected(){
        EmployeeRangeListDialog employeeRangeListDialog = new EmployeeRangeListDialog(this,this,employeeCountID);
        employeeRangeListDialog.show();
        // The transparent window background lets only the dialog's own layout draw.
        employeeRangeListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Same pattern as the employee picker; the choice returns through AnualincomeNextClicked.
     */
    @OnClick(R.id.annual_turnover_layout)
    public void annualTurnoverSelected(){
        AnnualincomeRangeDialog AnnualincomeRangeDialog = new AnnualincomeRangeDialog(this,this,turnoverCountID);
        AnnualincomeRangeDialog.show();
        AnnualincomeRangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Sets each watched field to the entered-text color and enables next once the year has text;
     * nothing in this method disables the button again.
     */
    private void changeColor() {

        if (!yearOfEstb.getText().toString().isEmpty()) {
            yearOfEstb.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
            nextButton.setEnabled(true);
        } else {
            yearOfEstb.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));

        }

        if (!completeAddress.getText().toString().isEmpty()) {
            completeAddress.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            completeAddress.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));

        }


        if (!countriesOfOperation.getText().toString().isEmpty()) {
            countriesOfOperation.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
        } else {
            countriesOfOperation.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));

        }





    }

    /**
     * One watcher is shared by the year, address and countries fields: onTextChanged recolors, and
     * afterTextChanged recomputes the button opacity.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            employeeTv.setHintTextColor(getResources().getColor(R.color.edittext_after_enter));
            yearOfEstb.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.edittext_after_enter));
            changeColor();
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Only the three text fields count here, so the employee and turnover picks never change the
     * opacity; for example, year "2001", countries "" and address "x" gives alpha 60.
     */
    private void checkFieldsForEmptyValues() {

        String edt1 = yearOfEstb.getText().toString();
        String edt2 = countriesOfOperation.getText().toString();
        String edt3 = completeAddress.getText().toString();


        if (edt1.equals("") || edt2.equals("")  || edt3.equals("")) {
            nextButton.getBackground().setAlpha(60);

        } else {
            nextButton.getBackground().setAlpha(250);

        }
    }

    @Override
    public void onValidationSucceeded() {

        // The device's ANDROID_ID is sent as deviceID with the registration.
        String android_id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        RequestQueueSingleton.getInstance(this.getApplicationContext().getApplicationContext()).
                getRequestQueue();

        // If a JSONException occurs, the object built so far is still posted.
        JSONObject jsonObject= new JSONObject();
        try {
            Gson gson = new Gson();
            // Gson turns the registration into a string, which is parsed back into a JSONObject so
            // that extra keys can be added.
            jsonObject = new JSONObject(gson.toJson(companyUserRegistration));
            jsonObject.put("user_Mobileno",prefManager.getMobileNumber());
            jsonObject.put("deviceID",android_id);
            jsonObject.put("devicetype","android");
            jsonObject.put("typeof_user", "HR");
        } catch (JSONException e) {
            e.printStackTrace();

        }

        // The loader stays up until a response or error arrives; each path below dismisses it
        // first.
        final CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.create_new_account));
        customLoader.show();
        System.out.println("CompanyJSONObject  "+jsonObject);

        // Volley delivers the response or error callback on the main thread, so the views and
        // PrefManager can be used there directly.
        JsonObjectRequest CompanyObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://registration-api.example/api/cc-admin/companyregistration/v4", jsonObject,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            customLoader.dismiss();
                            // getString also turns a JSON boolean true into "true"; a missing key
                            // throws and lands in the catch, which only dismisses the loader.
                            String success = response.getString("success");

                            if (success.equals("true")) {

                                // The identity is stored and the logged-in flags are set before
                                // the redirect, so the next screen sees a signed-in HR user.
                                JSONObject dataObject = response.getJSONObject("data");
                                prefManager.setUserType("HR");
                                prefManager.setUserid(dataObject.getString("userID"));
                                prefManager.setName(dataObject.getString("companyName"));
                                prefManager.setCompanyID(dataObject.getString("companyID"));
                                prefManager.setUser_profile_pic(dataObject.getString("companylogo"));
                                prefManager.setLoggedInWithOAuth(true);
                                prefManager.setUserLoggedIn(true);
                                prefManager.setAWSUserLoggedIn(true);

                                redirectToHomePage();

                                } else {
                                // When success is anything but "true", the server's own message is
                                // shown.
                                displaySnackBarUtil(response.getString("message"));

                            }

                        } catch (JSONException e) {

                            customLoader.dismiss();
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Maps the Volley error type to a localized message; any other VolleyError subtype
                // leaves message null.
                customLoader.dismiss();
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return params;
            }
        };

        // The request runs asynchronously, so this method returns right away, with the loader
        // still showing.
        RequestQueueSingleton.getInstance(this.getApplicationContext().getApplicationContext()).addToRequestQueue(CompanyObjectRequest);

    }

    /**
     * Clearing the task and starting a new one means back from the home screen cannot return to
     * the registration screens; finish also ends this one.
     */
    private void redirectToHomePage() {

        if (getApplicationContext() != null) {
            Intent intent = new Intent(MoreAboutYou.this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }}

    @Override

    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            if (view instanceof EditText) {

                Drawable icon =  getResources().getDrawable( R.drawable.error_icon );
                // These bounds make the icon 80 by 65 pixels, moved 10 pixels left and 5 down.
                Rect rect = new Rect(-10, 5, 70, 70);
                icon.setBounds( rect );
                ((EditText) view).setError(message,icon);

            } else {
                displaySnackBarUtil(message);

            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void occupationNextClicked(Occupation selectedocc) {


    }

    @Override
    public void nationalityNextClicked(Country selectedNationality) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName selectedCountry) {

    }

    @Override
    public void cityNextClicked(City selectedCity) {


    }

    @Override
    public void experiencenextClicked(Experience selectedExperience) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> selectedhobbyList) {

    }

    /**
     * Keeps the ID for the next reopen and the name for the registration, shows the name and
     * clears any error mark.
     */
    @Override
    public void AnualincomeNextClicked(Anualincome selectedAnualincome) {

        turnoverCountID = selectedAnualincome.getAnualincomeID();
        annualturnoverrange = selectedAnualincome.getAnualincomename();
        turnOverTV.setText(annualturnoverrange);
        turnOverTV.setTextColor(getResources().getColor(R.color.edittext_after_enter));
        turnOverTV.setError(null);

    }

    /**
     * The employee-range counterpart of AnualincomeNextClicked.
     */
    @Override
    public void EmprangeNextClicked(Emprange selectedEmprange) {
        employeeCountID = selectedEmprange.getEmprangeID();
        selectedemprangeName = selectedEmprange.getEmprange();
        employeeTv.setText(selectedemprangeName);
        employeeTv.setTextColor(getResources().getColor(R.color.edittext_after_enter));
        employeeTv.setError(null);



    }

    /**
     * Replaces both lists with the new selection and shows the names joined with " , ".
     */
    @Override
    public void countriesClicked(ArrayList<CountryName> selectedCountries) {

        selectedCountryNamesList.clear();
        selectedCountryIDList.clear();

        for(CountryName countryName : selectedCountries){
            selectedCountryNamesList.add(countryName.getCountryname());
            selectedCountryIDList.add(countryName.getCountryID());

        }

        if(selectedCountryNamesList.size() > 0){
            StringBuilder namesBuilder= new StringBuilder();
            for(String name : selectedCountryNamesList){
                namesBuilder.append(name + " , ");

            }
            // With "India" and "Kenya" the builder holds "India , Kenya , "; these two deletes
            // drop the last space and comma, leaving "India , Kenya " with one trailing space.
            namesBuilder.deleteCharAt(namesBuilder.length()-1);
            namesBuilder.deleteCharAt(namesBuilder.length()-1);
            countriesOfOperation.setVisibility(View.VISIBLE);
            // Setting this text fires the shared watcher, so the button opacity follows the new
            // selection.
            countriesOfOperation.setText(namesBuilder.toString());
        }else {
            // An empty selection clears the text, which dims next and fails the @NotEmpty check.
            countriesOfOperation.setText("");

        }



    }

    @OnClick(R.id.countries_operation_layout)
    public void annualCountryMulSelected(){
        // The current ID list is passed in, and the new selection comes back through
        // countriesClicked.
        countryMultiselectDialog = new CountryMultiselectDialog(this,this,selectedCountryIDList);
        countryMultiselectDialog.show();
        countryMultiselectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> selectedlangnames) {

    }

    @Override
    public void currencyNextClicked(CurrencyName selectedcurrencyname) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedskillnames) {

    }

}
