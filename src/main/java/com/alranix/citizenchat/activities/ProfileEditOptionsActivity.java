/*
 * Loads the signed-in user's profile from a REST endpoint, shows occupation, country, city,
 * languages and hobbies, lets the user change them through picker dialogs, and posts the edited
 * profile back. onCreate applies the stored language and dark-mode setting before inflating the
 * layout, then binds views, registers with EventBus and sets up annotation-based validation.
 * onResume fetches the profile each time the screen returns to the front, and assignDataToUi
 * copies it into fields and views. Picker dialogs report back through the RegistrationListener
 * callbacks, which update both the shown text and the id fields and lists that sendEditprofileData
 * reads. Submitting runs the validator first; the POST is sent only when validation succeeds, and
 * a successful save finishes the activity.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.LanguagesListDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.WorkStatusUpdate;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for every picker dialog it opens (passed as the listener argument)
 * and for the Saripaar validator created in onCreate.
 */
public class ProfileEditOptionsActivity extends AppCompatActivity implements RegistrationListener, Validator.ValidationListener {

    @BindView(R.id.editprofile)
    ConstraintLayout editprofile;
    private FragmentManager fragmentManager;
    private View view;
    @BindView(R.id.ed_select_occupation)
    @NotEmpty
    TextView workDesignationTxt;
    /**
     * Boxed flags stay null until set by the loaded profile or a WorkStatusUpdate event; a null
     * value is left out of the POST body, because Android's JSONObject.put removes the key for
     * null.
     */
    Boolean available_towork, currently_working;
    @BindView(R.id.iv_profile_icon)
    CircleImageView profileImage;

    /**
     * Last arrays read from the profile; the popup lists below hold the working copies that are
     * edited and sent.
     */
    JSONArray user_Languageslist, user_Languagesnamelist, user_hobbiesnamelist, user_hobbieslist;
    @BindView(R.id.ed_languages)
    TextView languageTxt;
    @BindView(R.id.ed_skills)
    TextView hobbiesTxt;


    @BindView(R.id.ed_country_residence)
    @NotEmpty
    TextView cityNameTxt;
    @BindView(R.id.ed_select_country)
    @NotEmpty
    TextView countrynametxt;
    @BindView(R.id.themes_layout)
    ConstraintLayout themesLayout;
    JSONObject userDetails;
    SnackBarUtil snackBarUtil;
    JSONObject userProfileObj;
    int user_Age;
    /**
     * The id fields start as null and are filled from the profile or a picker; they are sent as
     * ids, while the shown names come from the TextViews.
     */
    String user_Gender, country_Name, user_introductionvideo_ulr, cityNameId = null, country_NameId = null, user_occupationid = null, occup, profile_image, userName, userLocation, userOccupation, user_Nationality, user_Cityofresidence, cityname, cityy;
    Validator validator;
    CustomLoader customLoader;
    EventBus bus;
    Gson gson;
    /**
     * The name and id lists are parallel: index i of a name list matches index i of its id list.
     * The id lists are also handed to the dialogs as the current selection.
     */
    ArrayList popupLanguageName = new ArrayList();
    ArrayList popupLanguageId = new ArrayList();
    ArrayList popupHobbiesName = new ArrayList();
    ArrayList popupHobbiesId = new ArrayList();
    /**
     * hobbieslist and languagelist are the comma-and-space display strings; languageNameid and
     * userHobbiesId are comma-joined id strings built during loading.
     */
    String hobbieslist = "", languagelist = "", languageNameid = "", userHobbiesId = "", selectedThemeUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefManager must be set before applyLanguage, which reads it; locale and night mode are
        // both applied before setContentView so the layout inflates with them.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact text "on" turns night mode on; every other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fragment_profile_edit);
        // Binding has to follow setContentView so the @BindView views exist; it also wires all
        // @OnClick handlers in this class.
        ButterKnife.bind(this);
        this.fragmentManager = getSupportFragmentManager();


        bus = EventBus.getDefault();
        // Registration lasts until onDestroy, so WorkStatusUpdate events posted while this
        // activity exists reach onEvent.
        bus.register(this);


        {

            popupHobbiesName = new ArrayList();
            popupHobbiesId = new ArrayList();

        }
        // The validator scans this activity's annotated fields and reports through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Shows the cached picture URL at once, with the avatar placeholder, until the profile
        // response supplies a fresh URL.
        GlideApp.with(getApplicationContext()).load(prefManager.getUser_profile_pic()).fitCenter().placeholder(R.drawable.avatar).into(profileImage);


    }

    /**
     * Creates a new SnackBarUtil on the root layout per message; the field only keeps the most
     * recent one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, editprofile, message);
    }

    /**
     * Assigned at the start of onCreate; every other method here assumes it is already set.
     */
    private PrefManager prefManager;

    @Override
    public void occupationNextClicked(Occupation occupation) {
        // The id is what the POST sends; the name only fills the view. Clearing the error removes
        // an icon left by a failed validation.
        user_occupationid = occupation.getOccupationID();
        userOccupation = occupation.getOccupationname();
        workDesignationTxt.setText(userOccupation);
        workDesignationTxt.setError(null);
    }



    /**
     * Uses EventBus's default delivery on the posting thread. These flags and assignDataToUi write
     * the same fields, so whichever runs last decides what is sent.
     */
    @Subscribe
    public void onEvent(WorkStatusUpdate workstatus) {
        available_towork = workstatus.isAvailable_towork();
        currently_working = workstatus.isCurrently_working();

    }


    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * this activity's Resources configuration, so later getString calls and inflated layouts use
     * that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources rsc = getResources();
        Configuration configutration = rsc.getConfiguration();
        configutration.locale = locale;
        // Applies the changed configuration to the current Resources; it has to happen before the
        // layout is inflated to take effect there.
        rsc.updateConfiguration(configutration, rsc.getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume shows changes saved in the personal, professional or theme
        // screens, but it also replaces unsaved picks made here with server values.
        showUserData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in onCreate.
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Requires userProfileObj to be set; showUserData sets it just before calling this. Each value
     * is copied only when its key is present, so missing keys keep whatever the field held before,
     * and the views are filled at the end.
     */
    public void assignDataToUi() {

        try {
            // getString throws when the key is absent; the exception is caught and occup keeps its
            // previous value.
            occup = userProfileObj.getString("user_occupationname");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (checkField("user_occupationname")) {
            try {
                // Android's getString turns a JSON null into the text "null", so that text is
                // skipped and the earlier occupation stays.
                if (!occup.equals("null")) {
                    userOccupation = userProfileObj.getString("user_occupationname");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("selectedThemeUrl")) {
            try {
                selectedThemeUrl=userProfileObj.getString("selectedThemeUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Countryofresidencename")) {
            try {
                // Same "null" text check as for the occupation, so a JSON null keeps the previous
                // country name.
                if (userProfileObj.getString("user_Countryofresidencename") != null && !userProfileObj.getString("user_Countryofresidencename").equals("null")) {
                    country_Name = userProfileObj.getString("user_Countryofresidencename");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Countryofresidence")) {
            try {
                country_NameId = userProfileObj.getString("user_Countryofresidence");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Nationality")) {
            try {
                user_Nationality = userProfileObj.getString("user_Nationality");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_profilephoto_Url")) {
            try {
                profile_image = userProfileObj.getString("user_profilephoto_Url");
                // Storing the URL in preferences means the next onCreate shows this picture before
                // the network answers.
                prefManager.setUser_profile_pic(profile_image);
                GlideApp.with(getApplicationContext()).load(prefManager.getUser_profile_pic()).fitCenter().placeholder(R.drawable.avatar).into(profileImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("cityname")) {
            try {
                // A JSON null city name is skipped the same way, leaving the earlier value.
                if (userProfileObj.getString("cityname") != null && !userProfileObj.getString("cityname").equals("null")) {
                    cityname = userProfileObj.getString("cityname");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (checkField("user_Cityofresidence")) {
            try {
                cityNameId = userProfileObj.getString("user_Cityofresidence");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (checkField("user_occupationid")) {
            try {
                user_occupationid = userProfileObj.getString("user_occupationid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // A missing key resets the age to 0, while a value getInt cannot read keeps the previous
        // age.
        if (checkField("user_Age")) {
            try {
                user_Age = userProfileObj.getInt("user_Age");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            user_Age = 0;
        }
        if (checkField("user_Gender")) {
            try {
                user_Gender = userProfileObj.getString("user_Gender");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // These profile values overwrite any flags delivered earlier by WorkStatusUpdate.
        if (checkField("available_towork")) {
            try {
                available_towork = userProfileObj.getBoolean("available_towork");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (checkField("currently_working")) {
            try {
                currently_working = userProfileObj.getBoolean("currently_working");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Arrays are read only when the key exists and is not JSON null; otherwise the current
        // lists and text are kept.
        if (userProfileObj.has("user_hobbiesnamelist") && !userProfileObj.isNull("user_hobbiesnamelist")) {
            try {
                user_hobbiesnamelist = userProfileObj.getJSONArray("user_hobbiesnamelist");
                // Clearing the list and text first keeps a reload from appending to the previous
                // values.
                popupHobbiesName.clear();
                hobbieslist = "";
                if (user_hobbiesnamelist != null) {
                    for (int i = 0; i < user_hobbiesnamelist.length(); i++) {
                        popupHobbiesName.add(user_hobbiesnamelist.get(i));
                        // Each element is expected to be a string, as the cast requires.
                        String val = (String) user_hobbiesnamelist.get(i);
                        hobbieslist = hobbieslist + val + ", ";
                    }
                    // Example: ["Chess", "Golf"] builds "Chess, Golf, ", trimming gives "Chess,
                    // Golf," and dropping the last character leaves "Chess, Golf". An empty array
                    // leaves "".
                    if (hobbieslist.trim().endsWith(",")) {
                        hobbieslist = hobbieslist.trim().substring(0, hobbieslist.trim().length() - 1);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (userProfileObj.has("user_hobbies") && !userProfileObj.isNull("user_hobbies")) {
            try {
                user_hobbieslist = userProfileObj.getJSONArray("user_hobbies");
                // Ids are added in server order so each id lines up by index with its name in
                // popupHobbiesName.
                popupHobbiesId.clear();

                if (user_hobbieslist != null) {
                    for (int i = 0; i < user_hobbieslist.length(); i++) {

                        popupHobbiesId.add(user_hobbieslist.get(i));
                        String val1 = (String) user_hobbieslist.get(i);
                        userHobbiesId = userHobbiesId + val1 + ",";

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (userProfileObj.has("user_Languages") && !userProfileObj.isNull("user_Languages")) {
            try {
                user_Languageslist = userProfileObj.getJSONArray("user_Languages");
                // Language ids are kept in server order to stay index-aligned with
                // popupLanguageName.
                popupLanguageId.clear();

                if (user_Languageslist != null) {
                    for (int i = 0; i < user_Languageslist.length(); i++) {

                        popupLanguageId.add(user_Languageslist.get(i));
                        String val2 = (String) user_Languageslist.get(i);
                        languageNameid = languageNameid + val2 + ",";


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (userProfileObj.has("user_Languagesname") && !userProfileObj.isNull("user_Languagesname")) {
            try {
                user_Languagesnamelist = userProfileObj.getJSONArray("user_Languagesname");
                popupLanguageName.clear();
                // The language display string is reset and rebuilt, then trimmed the same way as
                // the hobbies one.
                languagelist = "";

                if (user_Languagesnamelist != null) {
                    for (int i = 0; i < user_Languagesnamelist.length(); i++) {
                        popupLanguageName.add(user_Languagesnamelist.get(i));
                        String val3 = (String) user_Languagesnamelist.get(i);
                        languagelist = languagelist + val3 + ", ";

                    }
                    if (languagelist.trim().endsWith(",")) {
                        languagelist = languagelist.trim().substring(0, languagelist.trim().length() - 1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // setText with null shows empty text, which the @NotEmpty check then rejects on submit.
        workDesignationTxt.setText(userOccupation);

        languageTxt.setText(languagelist);
        hobbiesTxt.setText(hobbieslist);
        cityNameTxt.setText(cityname);
        countrynametxt.setText(country_Name);
        // Loads the picture from the profile URL; when the key was absent, profile_image keeps its
        // earlier value.
        GlideApp.with(getApplication()).load(profile_image).fitCenter().placeholder(R.drawable.avatar).into(profileImage);
    }

    /**
     * True whenever the key exists, even if its value is JSON null; callers that need a real value
     * add their own isNull or "null" check.
     */
    public boolean checkField(String field) {
        boolean bStatus = false;
        if (userProfileObj.has(field)) {
            return true;
        }
        return bStatus;
    }

    public void checkFieldBoolean(String field, Boolean style) {
        if (userProfileObj.has(field)) {
            try {
                Boolean val = userProfileObj.getBoolean(field);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Appends the array's items to arrList; returns the field name when the array can't be read
    public String checkFieldArray(String field, JSONArray style, String arrList) {
        // With a present array the items are appended, each followed by a comma: arrList "" and
        // ["a", "b"] give "a,b,". An absent key also returns the field name.
        if (userProfileObj.has(field)) {
            try {
                JSONArray arr = userProfileObj.getJSONArray(field);
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {

                        String val = (String) arr.get(i);
                        arrList = arrList + val + ",";

                    }
                    return arrList;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return field;
    }

    @Optional
    @OnClick({R.id.ll_themes, R.id.tv_themes,R.id.iv_themes_icon,R.id.themes_layout})
    public void onThemesClicked(){
        Intent intent=new Intent(ProfileEditOptionsActivity.this, ThemeSelectionActivity.class);
        intent.putExtra("selectedThemeUrl",selectedThemeUrl);
        startActivity(intent);
    }

    @OnClick(R.id.back_buuton)
    public void backbuutonClicked() {
        // Leaves through the normal back handling; nothing is saved.
        super.onBackPressed();
    }

    public void showUserData() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        // This local loader shadows the field of the same name; the callbacks below dismiss this
        // local one.
        final CustomLoader customLoader = new CustomLoader(this, getResources().getString(R.string.profiledata));
        customLoader.show();
        // The path carries the stored user id twice, around the language id.
        String url = "https://api.example/api/cc-user/showotheruserprofile/v1/"+ prefManager.getUserid() + "/" + prefManager.getLanguageId() + "/" + prefManager.getUserid();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    if (response.has("error")) {
                        logout();
                    }
                    // Dismissing before reading "success" closes the loader even when parsing then
                    // throws.
                    customLoader.dismiss();
                    System.out.println("response " + response);

                    // A missing "success" key throws and is only printed. A boolean true also
                    // passes, because getString returns it as the text "true".
                    if (response.getString("success").equals("true")) {

                        // userProfileObj must be assigned before assignDataToUi, which reads it
                        // throughout.
                        userProfileObj = response.getJSONObject("data");
                        assignDataToUi();

                    } else {


                        displaySnackBarUtil(response.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // message stays null for a VolleyError type not listed here, and the snackbar is
                // built with that null.
                String message = null;
                customLoader.dismiss();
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
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // Passes an initial timeout of 0 ms to the HTTP stack; retry count and backoff multiplier
        // are Volley's defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    @OnClick(R.id.submit)
    public void submitclicked() {
        validator.validate();
    }

    public void sendEditprofileData() {
        // Stored in the field so the POST callbacks dismiss this loader.
        customLoader = new CustomLoader(ProfileEditOptionsActivity.this, getString(R.string.saving_changes));
        customLoader.show();

        JSONObject jsonBody = new JSONObject();
        System.out.println("response do work ");

        try {
            jsonBody.put("userID", prefManager.getUserid());
            // Ids are sent from the fields and names from the views; a null id is dropped from the
            // body by JSONObject.put.
            jsonBody.put("user_Cityofresidence", cityNameId);
            jsonBody.put("cityname", cityNameTxt.getText());
            jsonBody.put("user_Countryofresidencename", countrynametxt.getText());
            jsonBody.put("user_Countryofresidence", country_NameId);
            jsonBody.put("user_occupationname", workDesignationTxt.getText());
            jsonBody.put("user_occupationid", user_occupationid);
            // user_Age is 0 if the loaded profile had no age key.
            jsonBody.put("user_Age", user_Age);
            jsonBody.put("available_towork", available_towork);
            jsonBody.put("currently_working", currently_working);
            // Each list is copied into a JSONArray in its current order, keeping ids and names
            // aligned by index.
            jsonBody.put("user_Languages", new JSONArray(popupLanguageId));
            jsonBody.put("user_Languagesname", new JSONArray(popupLanguageName));
            jsonBody.put("user_hobbies", new JSONArray(popupHobbiesId));
            jsonBody.put("user_hobbiesnamelist", new JSONArray(popupHobbiesName));
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-user/profileedit/v1", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                customLoader.dismiss();

                try {


                    if (response.has("error")) {
                        logout();
                    }

                    System.out.println("response " + response);
                    // Only a "success" of "true" sets the edit flag and closes the screen;
                    // otherwise the screen stays open showing the server's message.
                    if (response.getString("success").equals("true")) {

                        prefManager.setProfileEditStatus(true);
                        finish();


                    } else {


                        displaySnackBarUtil(response.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = null;
                customLoader.dismiss();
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
        })


        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    @OnClick(R.id.btn_persodata)
    public void profileEdit() {
        // Returning from this screen triggers onResume, which reloads the profile.
        Intent intent = new Intent(ProfileEditOptionsActivity.this, MyProfilePersonalDetailsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_resume)
    public void editresume() {
        Intent intent = new Intent(ProfileEditOptionsActivity.this, ProfileProfessionalDetailsActivity.class);
        startActivity(intent);
    }


    @Override
    public void cityNextClicked(City city) {
        // Stores the city id for the POST and shows the name; the error icon from a failed
        // validation is cleared.
        cityNameId = city.getCityID();
        cityname = city.getCityname();
        cityNameTxt.setText(cityname);
        cityNameTxt.setError(null);

    }
    @Override
    public void hobbiesClicked(ArrayList<HobbyName> itemslist) {

        popupHobbiesId.clear();
        popupHobbiesName.clear();

        for (HobbyName item : itemslist) {
            if (!popupHobbiesId.contains(item)) {
                popupHobbiesName.add(item.getHobbiename());
                popupHobbiesId.add(item.getHobbieID());
            }
        }
        String hName = "";
        for (int i = 0; i < popupHobbiesName.size(); i++) {
            String popupLang = (String) popupHobbiesName.get(i);
            hName = hName + popupLang + ", ";
        }
        // Same trimming as when loading: "Chess, Golf, " becomes "Chess, Golf"; an empty selection
        // leaves "".
        if (hName.trim().endsWith(",")) {
            hName = hName.trim().substring(0, hName.trim().length() - 1);
        }
        hobbiesTxt.setText(hName);
        hobbiesTxt.setError(null);

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageslist) {

        popupLanguageName.clear();
        popupLanguageId.clear();

        for (LanguageName item : languageslist) {
            if (!popupLanguageId.contains(item)) {
                popupLanguageName.add(item.getLanguagename());
                popupLanguageId.add(item.getLanguageID());

            }
        }
        String language = "";
        for (int i = 0; i < popupLanguageName.size(); i++) {
            String popupLang = (String) popupLanguageName.get(i);
            language = language + popupLang + ", ";
        }
        // Drops the trailing comma: "English, Arabic, " becomes "English, Arabic".
        if (language.trim().endsWith(",")) {
            language = language.trim().substring(0, language.trim().length() - 1);
        }
        languageTxt.setText(language);
        languageTxt.setError(null);

    }

    /**
     * Empty body: this selection is dropped and changes nothing on this screen.
     */
    @Override
    public void countriesClicked(ArrayList<CountryName> countriesnameslist) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countriesno) {
        country_NameId = countriesno.getCountryID();
        country_Name = countriesno.getCountryname();
        countrynametxt.setText(country_Name);
        // The city text is cleared, so the @NotEmpty check on city fails until a city is picked
        // again.
        cityNameTxt.setText("");
        countrynametxt.setError(null);

    }

    @Override
    public void nationalityNextClicked(Country countriesno) {

    }

    @Override
    public void industryNextClicked(Industry countriesno) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyname) {

    }

    @Override
    public void experiencenextClicked(Experience experiencenextClicked) {

    }

    @Override
    public void EmprangeNextClicked(Emprange empRangeItem) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillid) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome Anualinc) {

    }

    public void logout() {

    }


    @OnClick(R.id.ed_select_country)
    public void selectCountry() {
        // The current country id is passed so the dialog can mark it. The background is set after
        // show because the window is used only once the dialog is showing; transparent leaves only
        // the dialog's own layout drawn.
        CountryofresidenceDialog countryNationality = new CountryofresidenceDialog(ProfileEditOptionsActivity.this, ProfileEditOptionsActivity.this, country_NameId);
        countryNationality.show();
        countryNationality.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.ed_select_occupation)
    public void selectOccupation() {
        // Passes the current occupation id so the dialog can mark the stored choice.
        OccupationListDialog countryNationality = new OccupationListDialog(ProfileEditOptionsActivity.this, ProfileEditOptionsActivity.this, true, user_occupationid);
        countryNationality.show();
        countryNationality.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.ed_country_residence)
    public void selectCity() {
        // A city can be chosen only once a country name is known, from the profile or the country
        // picker; otherwise a snackbar asks for the country.
        if (country_Name != null) {


            CityListDialog countryNationality = new CityListDialog(ProfileEditOptionsActivity.this, ProfileEditOptionsActivity.this, country_NameId, country_Name, cityNameId);
            countryNationality.show();
            countryNationality.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.countryName));
        }
    }

    @OnClick(R.id.ed_languages)
    public void selectlanguage() {
        // The same popupLanguageId list object is passed, so the dialog sees the current
        // selection.
        LanguagesListDialog languageListDialog = new LanguagesListDialog(ProfileEditOptionsActivity.this, ProfileEditOptionsActivity.this, popupLanguageId);
        languageListDialog.show();
        languageListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.ed_skills)
    public void selectHobbies() {
        HobbiesDialog languageListDialog = new HobbiesDialog(ProfileEditOptionsActivity.this, ProfileEditOptionsActivity.this, popupHobbiesId, true);
        languageListDialog.show();
        languageListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onValidationSucceeded() {
        sendEditprofileData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field gets an inline error with an icon; bounds (-10, 3, 26, 50) make the
        // icon 36 px wide and 47 px tall, shifted 10 px left.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {

                // EditText is a subclass of TextView, so it is tested first; both branches set the
                // same icon and message.
                Drawable my_drawable = getResources().getDrawable(R.drawable.error_icon);
                my_drawable.setBounds(new Rect(-10, 3, 26, 50));
                ((EditText) view).setError(message, my_drawable);
            } else if (view instanceof TextView) {
                Drawable my_drawable = getResources().getDrawable(R.drawable.error_icon);
                my_drawable.setBounds(new Rect(-10, 3, 26, 50));
                ((TextView) view).setError(message, my_drawable);
            } else {
                // Errors whose view is not a TextView are shown as a snackbar instead, one per
                // error.
                displaySnackBarUtil(message);
            }
        }
    }
}
