/*
 * Collects a new user's profile on a full-screen form and registers it with the backend. Picker
 * dialogs report each choice through the RegistrationListener callbacks. Each callback stores ids
 * and names in fields, fills the matching TextView and clears its error. Choosing a country of
 * residence also resets the city and writes the country to PrefManager, which the city picker
 * reads. Pressing apply runs Saripaar validation and then checks the gender; a GET then asks
 * whether the mobile number is taken, and only a success reply leads to the registration POST,
 * whose success stores user data in PrefManager and opens NavigationActivity as a new task.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.LanguagesListDialog;
import com.alranix.citizenchat.alerts.NationalityListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picker dialogs are given this activity as their RegistrationListener so they can hand selections
 * back, and the Validator reports its result through the ValidationListener methods.
 */
public class SignupRegistrationActivity extends AppCompatActivity implements RegistrationListener, Validator.ValidationListener {

    /**
     * Saripaar reads these annotations from the fields that ButterKnife binds, so each annotated
     * view must already be bound when validate runs.
     */
    @BindView(R.id.name_et)
    @NotEmpty
    EditText username;
    @BindView(R.id.mobile_num_et)
    @NotEmpty
    @Pattern(regex = "^[0-9]*$", message = "Enter only numbers")
    EditText mobileno;
    @BindView(R.id.age_et)
    @NotEmpty
   EditText age;
    /**
     * The chosen gender is not read from this view's text; it is kept in the gender field and
     * checked separately in onValidationSucceeded.
     */
    @BindView(R.id.male_tv)
    @NotEmpty
    TextView male;
    @BindView(R.id.male_layout)
    ConstraintLayout maleLayout;
    @BindView(R.id.female_tv)
    @NotEmpty
    TextView female;
    @BindView(R.id.female_layout)
    ConstraintLayout femaleLayout;
    @BindView(R.id.nationality_tv)
    @NotEmpty
    TextView nationalityTv;
    @BindView(R.id.country_residency_tv)
    @NotEmpty
    TextView countryResidencyTv;
    @BindView(R.id.city_residence_tv)
    @NotEmpty
    TextView cityResidenceTv;
    @BindView(R.id.occupation_tv)
    @NotEmpty
    TextView occupationTv;
    @BindView(R.id.languages_tv)
    @NotEmpty
    TextView languageTv;
    @BindView(R.id.hobbies_tv)
    @NotEmpty
    TextView hobbiesTv;
    @BindView(R.id.registrationActivity)
    ConstraintLayout registrationActivity;
    /**
     * Created in onCreate after ButterKnife.bind, because it inspects the annotated view fields of
     * this activity.
     */
    Validator validator;
    /**
     * Ids go into the registration body and are passed back to the dialogs to preselect; names are
     * shown in the TextViews and are also sent.
     */
    String selectedNationalityId,selectedNationalityName, selectedcityName,selectedoccupationId,selectedcityId,selectedcountryofresidenceId,selectedcountryofresidenceName,gender,selectedoccupationName;
    /**
     * The name and id lists for each category are filled in one loop, so the same index refers to
     * the same item in both lists.
     */
    ArrayList<String> selectedLanguageNames;
    ArrayList<String> selectedLanguageIDs,selectedHobbyNames,selectedHobbyIDs;
    PrefManager prefManager;
    /**
     * Read from the launching intent's extras and echoed unchanged in the registration body.
     */
    String typeof_user;
    /**
     * Replaced with a new instance on each call to displaySnackBarUtil.
     */
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // prefManager must be assigned before applyLanguage and the dark-mode check, since
            // both read settings from it.
            super.onCreate(savedInstanceState);
            prefManager=PrefManager.getInstance();
            // The locale is applied before setContentView, so the layout and every later getString
            // resolve in the stored language.
            applyLanguage();
       // Only the exact string "on" selects night mode; any other stored value selects day mode.
       // The AppCompat default night mode applies to the whole process, not just this screen.
       if (prefManager .getDarkModeStatus().equals("on"))
       {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
       }
        else
       {
           AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // requestFeature has to come before setContentView; Android throws if a window feature is
        // requested after the content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_registration);
        // Binding has to follow setContentView so the views exist, and it has to precede the
        // validator and setupUI, which both use the bound fields.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        typeof_user= getIntent().getExtras().getString("typeof_user");
        // Starting from the root layout, this gives every non-EditText view in the tree the
        // keyboard-hiding touch listener.
        setupUI(registrationActivity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The lists are created once here; the callbacks clear and refill them, so the same list
        // objects are the ones handed back to the dialogs.
        selectedLanguageNames=new ArrayList<>();
        selectedLanguageIDs=new ArrayList<>();
        selectedHobbyNames=new ArrayList<>();
        selectedHobbyIDs=new ArrayList<>();
        // Ids start as null and names as empty strings. JSONObject.put with a null value removes
        // the key, so any id still null when continueClicked builds the registration body is left
        // out of it rather than sent as null.
        selectedNationalityId=null;
        selectedNationalityName="";
        selectedcityId=null;
        selectedcityName="";
        selectedoccupationId=null;
        selectedoccupationName="";
        selectedcountryofresidenceId=null;
        selectedcountryofresidenceName="";
        gender="";
    }

    /**
     * Anchors the message on the root layout, using this activity as the context.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil=new SnackBarUtil(SignupRegistrationActivity.this,registrationActivity,message);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the resources' current Configuration. updateConfiguration then makes later resource lookups
     * use that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager. getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager. getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration config1 = resources.getConfiguration();
        config1.locale = locale;
        resources.updateConfiguration(config1, resources.getDisplayMetrics());
    }
    /**
     * Walks the view tree depth first and recurses into every ViewGroup, so views added to the
     * layout later in the code are not covered.
     */
    public void setupUI(View view) {
        // Tapping anywhere outside an EditText hides the keyboard
        if ((!(view instanceof EditText)))
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((InputMethodManager) getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks on the picker layouts
                    // and buttons still reach their handlers.
                    return false;
                }
            });
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Each picker receives this activity as its listener plus the current selection, so reopening
     * a dialog shows the earlier choice selected.
     */
    @OnClick(R.id.nationality_layout)
    public void nationalityLayoutSelected()
    {
        NationalityListDialog nationalityListDialog=new NationalityListDialog(SignupRegistrationActivity.this,this,selectedNationalityId);
        nationalityListDialog.show();
        // The window background is made transparent after show, once the dialog has a window.
        nationalityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @OnClick(R.id.country_residence_layout)
    public void countryofresidenceLayoutSelected()
    {
        CountryofresidenceDialog countryofresidenceDialog=new CountryofresidenceDialog(SignupRegistrationActivity.this,this,selectedcountryofresidenceId);
        countryofresidenceDialog.show();
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @OnClick(R.id.hobbies_layout)
    public void hobbiesLayoutSelected()
    {
        // Receives the same selectedHobbyIDs list that hobbiesClicked later clears and refills.
        HobbiesDialog hobbiesDialog=new HobbiesDialog(SignupRegistrationActivity.this,this,selectedHobbyIDs, true);
        hobbiesDialog.show();
        hobbiesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @OnClick(R.id.city_residence_layout)
    public void cityResidenceClicked()
    {
        // The city list uses the country id kept in PrefManager, which
        // countryofresidenceNextClicked writes. Any non-null id already in PrefManager
        // also opens the list, even if no country was picked on this screen.
        if (prefManager .getSelectedCountryID()!=null) {
            // Passes the country id from PrefManager, the country name from this screen's field
            // and the current city id for preselection.
            CityListDialog cityListDialog = new CityListDialog(SignupRegistrationActivity.this, this, prefManager.getSelectedCountryID(), selectedcountryofresidenceName, selectedcityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        else
        {
           displaySnackBarUtil(getString(R.string.Please_Select_Country_of_residence));
        }
    }

    @OnClick(R.id.occupation_layout)
    public void occupationLayoutClicked()
    {
        // Receives the current occupation id so the earlier choice can be shown selected.
        OccupationListDialog occupationListDialog=new OccupationListDialog(SignupRegistrationActivity.this,this,true,selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @OnClick(R.id.languages_layout)
    public void languageLayoutClicked()
    {
        LanguagesListDialog languagesListDialog=new LanguagesListDialog(SignupRegistrationActivity.this,this,selectedLanguageIDs);
        languagesListDialog.show();
        languagesListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    public void setLanguageList(ArrayList<String> filLterLIst) {
        System.out.print(filLterLIst.toArray());
    }
    /**
     * The previous selection is replaced, not merged. Names and ids are appended in the same loop,
     * so index i in both lists refers to the same language. The ids are also passed back to the
     * dialog in languageLayoutClicked to preselect entries.
     */
    @Override
    public void languageNextClicked(ArrayList<LanguageName> languagesList) {
        // Clearing first makes a new dialog result replace the old selection instead of adding to
        // it.
        selectedLanguageNames.clear();
        selectedLanguageIDs.clear();
        for (LanguageName LanguageName: languagesList) {
            selectedLanguageNames.add(LanguageName.getLanguagename());
            selectedLanguageIDs.add(LanguageName.getLanguageID());
            System.out.print("SELECTED_LANG_COUNT"+languagesList.size());
        }
        // Each name is followed by " , " and the last two characters are cut. For example,
        // ["English","Arabic"] becomes "English , Arabic , " and then "English , Arabic ", which
        // keeps the final space.
        if (selectedLanguageNames.size()>0) {
            StringBuilder builder = new StringBuilder();
            for (String details : selectedLanguageNames) {
                builder.append(details).append(" , ");
            }
            languageTv.setText(builder.substring(0, builder.length() - 2));
        }
        else
        {
            // An empty selection leaves the TextView empty, so @NotEmpty fails again on the next
            // validation.
            languageTv.setText("");
        }
        // Removes the error icon that onValidationFailed may have set on this field.
        languageTv.setError(null);

    }
    @Override
    public void nationalityNextClicked(Country country) {
        // The callbacks below follow one pattern: store the id and name, show the name, and clear
        // any validation error on the field.
        selectedNationalityId=country.getNationalityID();
        selectedNationalityName=country.getNationalityname();
        nationalityTv.setText(selectedNationalityName);
        // The nationality id is also written to PrefManager, alongside the field that
        // continueClicked sends.
        prefManager.setSelectedNationalityID(selectedNationalityId);
        nationalityTv.setError(null);
    }
    @Override
    public void cityNextClicked(City city) {
        selectedcityId=city.getCityID();
        selectedcityName=city.getCityname();
        cityResidenceTv.setText(selectedcityName);
        cityResidenceTv.setError(null);
    }
    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbiesList) {
        // Uses the same replace-then-join steps as languageNextClicked, with hobby names and ids
        // kept index-aligned.
        selectedHobbyNames.clear();
        selectedHobbyIDs.clear();
        for (HobbyName HobbyName: hobbiesList) {
            selectedHobbyNames.add(HobbyName.getHobbiename());
            selectedHobbyIDs.add(HobbyName.getHobbieID());
        }
        if (selectedHobbyNames.size()>0) {
            StringBuilder builder = new StringBuilder();
            for (String details : selectedHobbyNames) {
                builder.append(details).append(" , ");
            }
            hobbiesTv.setText(builder.substring(0, builder.length() - 2));
        }
        else
        {
            hobbiesTv.setText("");
        }
        hobbiesTv.setError(null);
    }

    @Override
    public void occupationNextClicked(Occupation occupation) {
        selectedoccupationId=occupation.getOccupationID();
        selectedoccupationName=occupation.getOccupationname();
        occupationTv.setText(selectedoccupationName);
        occupationTv.setError(null);
    }
    /**
     * This screen has no currency, income, employee range, experience, industry, skill or
     * country-list fields, so these listener callbacks do nothing with their input.
     */
    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }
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
    public void countryofresidenceNextClicked(CountryName countryName) {
        // TextUtils.equals treats two nulls as equal and null versus an id as different. The first
        // pick, from null to a country id, clears the city, which is already empty. Picking the
        // same country again keeps the chosen city, and switching to another country drops it, so
        // a city from the old country is never sent.
        if (!TextUtils.equals(selectedcountryofresidenceId, countryName.getCountryID())) {
            selectedcityId=null;
            selectedcityName="";
            cityResidenceTv.setText("");
        }
        selectedcountryofresidenceId=countryName.getCountryID();
        selectedcountryofresidenceName=countryName.getCountryname();
        countryResidencyTv.setText(selectedcountryofresidenceName);
        // Written to PrefManager because cityResidenceClicked reads the country id from there, not
        // from this field.
        prefManager .setSelectedCountryName(selectedcountryofresidenceName);
        prefManager .setSelectedCountryID(selectedcountryofresidenceId);
        countryResidencyTv.setError(null);
    }
    @Override
    public void industryNextClicked(Industry industry) {

    }
    @Override
    public void skillnextClicked(ArrayList<SkillName> skillsList) {

    }
    @Override
    public void countriesClicked(ArrayList<CountryName> filLterLIst) {
    }

    /**
     * The value is sent as user_Gender. Resetting both backgrounds before highlighting the tapped
     * layout keeps exactly one gender highlighted.
     */
    @OnClick(R.id.male_layout)
    public void onclickedmale_layout() {
        gender="male";
        setDefaultGenderBackground();
        maleLayout.setBackground(getResources().getDrawable(R.drawable.filter_icons_bg));
    }

    @OnClick(R.id.female_layout)
    public void onclickedfemale_layout() {
        gender="female";
        setDefaultGenderBackground();
        femaleLayout.setBackground(getResources().getDrawable(R.drawable.filter_icons_bg));
    }
    public void setDefaultGenderBackground() {
        // Resource id 0 removes the background drawable.
        maleLayout.setBackgroundResource(0);
        femaleLayout.setBackgroundResource(0);
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText is a subclass of TextView, so the EditText branch has to stay first if the two
        // branches ever differ. Views that are neither get their message in a snackbar instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            // Joins the messages of every rule that failed for this view, for example both the
            // empty and the pattern message on the mobile field.
            String message = error.getCollatedErrorMessage(getApplicationContext());
            // Display error messages
            if (view instanceof EditText) {
                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                // Error icon bounds: 36 px wide (-10 to 26) and 47 px tall (3 to 50), so it sits
                // 10 px left of its normal spot and 3 px down. The same box is used for the
                // TextView branch below and the mobile number error, so change all three together.
                Rect bounds = new Rect(-10, 3, 26, 50);
                dr.setBounds(bounds);
                ((EditText) view).setError(message, dr);
            }
            else  if (view instanceof TextView) {
                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                Rect bounds = new Rect(-10, 3, 26, 50);
                dr.setBounds(bounds);
                ((TextView) view).setError(message, dr);
            }

            else
            {
                displaySnackBarUtil(message);}
         }
    }
    @Override
    public void onValidationSucceeded() {
        // Gender has no text view to validate, so it is checked here. Returning early means no
        // network request is made until a gender is chosen.
        if (gender.isEmpty()) {
            displaySnackBarUtil("Please select gender");
            return;
        }
        checkForMobileNumberDuplication();
    }

    @OnClick(R.id.apply_btn)
    public void applybtnclicked()
    {
        // Runs every annotated rule and then calls back either onValidationFailed or
        // onValidationSucceeded, which starts the network steps.
        validator.validate();
    }

    /**
     * Sends a GET with the typed mobile number as the user_Mobileno query parameter. A success
     * reply moves on to continueClicked. Any other reply shows the server message both in a
     * snackbar and as an error on the mobile field. A JSONException, for example when "success" is
     * missing, is only printed, and the user stays on the form.
     */
    public void checkForMobileNumberDuplication()
    {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://backend.example/api/cc-user/mobilenumberexistsornot/v1";

        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        // Uri.Builder URL-encodes the value when it adds it as a query parameter.
        urlBuilder.appendQueryParameter("user_Mobileno",String.valueOf(mobileno.getText()));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                urlBuilder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }

                            System.out.println("response " + response);
                            // org.json's getBoolean accepts either a JSON boolean or the string
                            // "true"/"false".
                            if (response.getBoolean("success") == true)
                            {
                          continueClicked();
                            }
                            else
                            {
                                displaySnackBarUtil(response.getString("message"));
                                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                                Rect bounds = new Rect(-10, 3, 26, 50);
                                dr.setBounds(bounds);
                                mobileno.setError(response.getString("message"), dr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps Volley error types to localized messages. NoConnectionError is a subclass
                // of NetworkError in Volley, so it is caught by the first branch, and it gets the
                // same message anyway.
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = (getString(R.string.check_internet_connection));
                } else if (error instanceof ServerError) {
                    errorMessage = (getString(R.string.server_connection));
                } else if (error instanceof AuthFailureError) {
                    errorMessage = (getString(R.string.check_internet_connection));
                } else if (error instanceof ParseError) {
                    errorMessage = (getString(R.string.parsing_error));
                } else if (error instanceof NoConnectionError) {
                    errorMessage = (getString(R.string.check_internet_connection));
                } else if (error instanceof TimeoutError) {
                    errorMessage = (getString(R.string.timeout_internet_connection));
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            /**
             * Passing some request headers *
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // getHeaders is called when the request is sent, so the access token is read from
                // PrefManager at that moment.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        // Volley delivers the response and error callbacks on the main thread, so they can update
        // the views directly.
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Sends the collected profile as a JSON POST body while a loader is shown, and dismisses the
     * loader first in both callbacks. Fields added to the form also have to be added to this body
     * to reach the server.
     */
    public void continueClicked()
    {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://backend.example/api/cc-admin/register/v1";
        JSONObject params = new JSONObject();
        try {
            params.put("userID",prefManager .getUserid());
            params.put("user_Name",username.getText());
            params.put("user_Mobileno",mobileno.getText());
            params.put("user_Age",age.getText());
            params.put("user_Gender",gender);
            params.put("user_Nationalityname",selectedNationalityName);
            params.put("user_Nationality",selectedNationalityId);
            params.put("user_Countryofresidence",selectedcountryofresidenceId);
            // Read from the TextView, which countryofresidenceNextClicked sets to the same name
            // held in selectedcountryofresidenceName.
            params.put("user_Countryofresidencename",countryResidencyTv.getText());
            params.put("user_Cityofresidence",selectedcityId);
            params.put("cityname",selectedcityName);
            params.put("user_occupationname",selectedoccupationName);
            params.put("user_occupationid",selectedoccupationId);
            // Each JSONArray keeps its list's order, so user_Languagesname and user_Languages stay
            // index-aligned, and so do user_hobbies and user_hobbiesnamelist.
            params.put("user_Languagesname",new JSONArray(selectedLanguageNames));
            params.put("user_Languages",new JSONArray(selectedLanguageIDs));
            params.put("user_hobbies",new JSONArray(selectedHobbyIDs));
            params.put("user_hobbiesnamelist",new JSONArray(selectedHobbyNames));
            params.put("user_Selected_Languageid",prefManager .getLanguageId());
            params.put("typeof_user",typeof_user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.loader_login));
        customLoader.show();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        customLoader.dismiss();
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // getString turns a non-string value into text, so both a JSON boolean
                            // true and the string "true" match here.
                            if (response.getString("success").equals("true")) {
                                // getJSONObject throws JSONException if "data" or any of these
                                // keys is missing. The catch below only prints it, so the
                                // logged-in flags stay unset and no redirect happens.
                                prefManager .setUserid(response.getJSONObject("data").getString("userID"));
                                prefManager .setUserType(response.getJSONObject("data").getString("typeof_user"));
                                prefManager .setOccupationName(response.getJSONObject("data").getString("user_occupationname"));
                                // The flags are stored before redirectToHomePage, so they are
                                // already in PrefManager when the next screen starts.
                                prefManager .setUserLoggedIn(true);
                                prefManager .setAWSUserLoggedIn(true);
                                redirectToHomePage();
                            }
                            else {
                                displaySnackBarUtil(response.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                customLoader.dismiss();
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = (getString(R.string.check_internet_connection));
                } else if (error instanceof ServerError) {
                    errorMessage = (getString(R.string.server_connection));
                } else if (error instanceof AuthFailureError) {
                    errorMessage = (getString(R.string.check_internet_connection));
                } else if (error instanceof ParseError) {
                    errorMessage = (getString(R.string.parsing_error));
                } else if (error instanceof NoConnectionError) {
                    errorMessage = (getString(R.string.check_internet_connection));
                } else if (error instanceof TimeoutError) {
                    errorMessage = (getString(R.string.timeout_internet_connection));
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            /**
             * Passing some request headers *
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // The registration POST uses Volley's default timeout, retry count and backoff.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    public void logout() {
    }

    /**
     * Posts LoginSuccessfulEvent to the default EventBus for any subscribers. It then starts
     * NavigationActivity with NEW_TASK and CLEAR_TASK, which clears the back stack so Back cannot
     * return to this form, and finishes this activity.
     */
    private void redirectToHomePage() {
            if (getApplicationContext() != null) {
                    EventBus.getDefault().post(new LoginSuccessfulEvent());
                    Intent intent = new Intent(this, NavigationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
            }
    }
}
