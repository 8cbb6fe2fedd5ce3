/*
 * Lets the user pick several languages from a grid the server provides, starting from the
 * selection saved in preferences, and saves the new selection back. onCreate applies the saved
 * locale and night mode, binds views, turns the stored selection JSON into a set of language IDs
 * and starts the GET request. The response array becomes LanguageName items, and items with a
 * stored ID are pre-marked and copied into selectedLanguagesList. The grid adapter reports each
 * tap through onLanguageSelected, and toggling keeps selectedLanguagesList and the save button in
 * step. Saving writes that list as the same JSON that onCreate reads next time, then finishes with
 * RESULT_OK.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.LanguageMultipleNameinMomentsAdapter;
import com.alranix.citizenchat.adapters.SelectedLanguagesAdapter;
import com.alranix.citizenchat.alerts.LanguagesMultipleSelecttDialog;
import com.alranix.citizenchat.fragments.HomeFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageContentMultipleSelectionActivity extends AppCompatActivity implements LanguageMultipleNameinMomentsAdapter.LanguageMultipleSelectionListener{

    @BindView(R.id.language_recyclerview)
    RecyclerView languageRecyclerView;
    @BindView(R.id.language_search_input)
    EditText languageSearchInput;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    public Activity context;
    LanguageMultipleNameinMomentsAdapter languageNameAdapter;
    HomeFragment homeFragment;
    private FragmentManager fragmentManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    /**
     * Holds every language from the server in response order and is the list handed to the grid
     * adapter.
     */
    ArrayList<LanguageName> languagesList=new ArrayList<>();
    /**
     * Holds the current selection and is the only list saved on confirm; its items are the same
     * instances held in languagesList.
     */
    ArrayList<LanguageName> selectedLanguagesList=new ArrayList<>();
    LanguagesMultipleSelecttDialog.MultiplelanguageListener multiplelanguageListener;
    @BindView(R.id.btn_save)
    ImageButton btn_save;
    ArrayList<String> previousSelected;
    ArrayList userSelectedLanguagesName = new ArrayList();
    ArrayList userSelectedLanguagesId=new ArrayList();

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    PrefManager prefManager;
    /**
     * Holds IDs from the previously saved selection and serves only as a membership set while the
     * server list is parsed.
     */
    HashMap<String,Boolean> selectedIDMap=new HashMap<>();
    SelectedLanguagesAdapter selectedLanguagesAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_multiple_selection);
        // prefManager must be assigned before applyLanguage and the dark-mode check, because both
        // read it.
        prefManager=PrefManager.getInstance();
        fragmentManager = getSupportFragmentManager();
        applyLanguage();
        // A dark-mode preference of exactly "on" forces night mode, and any other value forces day
        // mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        ButterKnife.bind(this);
        // Null means nothing has been saved yet, which leaves selectedIDMap empty so no language
        // starts selected; a saved list of two entries yields two map keys, each mapped to true.
        String listrecord = prefManager.getSelectedLanguagesList();
        if(listrecord != null)
        {
            Gson gson = new Gson();
            Type listTypeID = new TypeToken<List<LanguageName>>(){}.getType();
            ArrayList<LanguageName> items = gson.fromJson(listrecord.toString(), listTypeID);
            for (int i = 0; i < items.size(); i++) {
                selectedIDMap.put(items.get(i).getLanguageID(),true);
            }
        }
        languageSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_search_gray), null, null, null);
        languagesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        // Save starts disabled and at half opacity; updateLanguageList changes this state on each
        // tap.
        btn_save.setEnabled(false);
        btn_save.setAlpha(0.5F);
        // Keeps the soft keyboard hidden when the window gains focus, so the grid shows at once.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getLanguagesListList();
    }
    /**
     * Builds a Locale from the saved language code and installs it both as the JVM default and in
     * this activity's resource configuration, so resource lookups made after this call use that
     * language.
     */
    public void applyLanguage() {

        String languagefromprefmanager = prefManager.getSelectedLanguage();
        Locale myLocale = new Locale(languagefromprefmanager);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = myLocale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
    @OnClick(R.id.iv_delete)
    public void onCloseClicked() {
        finish(); }

    /**
     * Fetches the language list, sending the saved language ID as a query parameter and the saved
     * access token as a bearer header. Both listeners hide the loader, but only success reveals
     * the grid and the save button.
     */
    public void getLanguagesListList() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        Uri.Builder url = Uri.parse("https://api.example/api/cc-admin/language/v1").buildUpon();
        url.appendQueryParameter("","");
        url.appendQueryParameter("user_Selected_Languageid",prefManager.getLanguageId());
        JsonObjectRequest contactsRequest = new JsonObjectRequest(Request.Method.GET, url.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                languageRecyclerView.setVisibility(View.VISIBLE);
                btn_save.setVisibility(View.VISIBLE);
                if (response.has("error")) {
                    logout();
                }
                else {
                    populatelanguageList(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // Maps the Volley error type to a localized message; network, auth and
                // no-connection errors share the connection message.
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage =getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getApplicationContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getApplicationContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getApplicationContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // The server returns a bare JSON array, which JsonObjectRequest cannot hold, so it is
            // wrapped as {"Languagelist": [...]} for populatelanguageList. The charset comes from
            // the response headers and defaults to UTF-8. A body that is not an array becomes a
            // ParseError and reaches the error listener.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject mylist = new JSONObject();
                    mylist.put("Languagelist", jsonArray);
                    return Response.success(mylist, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }

            }

        };
        contactsRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(contactsRequest);
    }
    /**
     * Rebuilds languagesList from the wrapped array in server order and installs a new adapter on
     * a three-column grid.
     */
    private void populatelanguageList(JSONObject response) {
        if(getApplicationContext()!=null){
            languagesList.clear();
            try {
                JSONArray jsonArray = response.getJSONArray("Languagelist");
                for (int i = 0 ; i <jsonArray.length(); i++){
                    JSONObject jobtype = jsonArray.getJSONObject(i);
                    LanguageName language_list = new Gson().fromJson(jobtype.toString(), LanguageName.class);
                    // The index records the item's position in the full list; for example, the
                    // fourth array element gets 3, whatever filtering happens later.
                    language_list.setIndex(i);
                    // An item whose ID was saved starts marked and joins the current selection, so
                    // saving without changes writes the same languages again.
                    if(selectedIDMap.containsKey(language_list.getLanguageID()))
                    {
                        language_list.setSelectedStatus(true);
                        selectedLanguagesList.add(language_list);
                    }
                    languagesList.add(language_list);
                }
                System.out.println("length: "+languagesList.size());
                languageNameAdapter = new LanguageMultipleNameinMomentsAdapter(languagesList, this, LanguageContentMultipleSelectionActivity.this);
                RecyclerView.LayoutManager mElectricityLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                languageRecyclerView.setLayoutManager(mElectricityLayoutManager);
            languageRecyclerView.setItemAnimator(new DefaultItemAnimator());
            languageRecyclerView.setAdapter(languageNameAdapter);
            } catch (JSONException e) {
                // A malformed element stops parsing: items read before it stay in languagesList,
                // but no adapter is attached.
                e.printStackTrace();
            }
            if(selectedLanguagesList.size()>0) {
            }
        }
    }
    /**
     * This is the adapter's callback for a tapped language; the toggle itself happens in
     * updateLanguageList.
     */
    @Override
    public void onLanguageSelected(LanguageName language, int index) {

        updateLanguageList(language,index);
    }
    /**
     * Stores the selection as Gson JSON of LanguageName objects under the same preference that
     * onCreate reads, then returns RESULT_OK with an empty Intent. An empty selection shows a
     * toast and keeps the screen open.
     */
    @OnClick(R.id.btn_save)
    public void nextBtnClicked() {
        if(selectedLanguagesList.size()>0){
            for (LanguageName contact : selectedLanguagesList) {
                if (!selectedLanguagesList.contains(contact)) {
                    userSelectedLanguagesName.add(contact.getLanguagename());
                    userSelectedLanguagesId.add(contact.getLanguageID());
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(selectedLanguagesList);
            prefManager.setSelectedLanguagesList(json);
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);

            finish();

        }
        else {
            Toast.makeText(context,getApplicationContext().getString(R.string.Please_select_language), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Clearing the text fires the search field's watcher, which calls onTextChanged and so resets
     * the filter and hides this icon.
     */
    @OnClick(R.id.clearicon)
    public void cleared(){
        languageSearchInput.getText().clear();
    }
    /**
     * Runs on every edit; before the list has loaded the adapter is null, so only the clear icon's
     * visibility changes.
     */
    @OnTextChanged(R.id.language_search_input)
    public void onTextChanged() {
        if (languageNameAdapter != null) {
            languageNameAdapter.filter(languageSearchInput.getText().toString());
        }
        if (languageSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        }
        else
        {
            clearedittext.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles one language. The old status is read before it is flipped at the end, and it decides
     * between add and remove: an unselected item is added and a selected one is removed. For
     * example, with nothing selected, tapping A adds it (size 1), enables save at full opacity and
     * marks A selected; tapping A again removes it (size 0) and disables and dims save.
     */
    public void updateLanguageList(LanguageName language, int index){
        boolean selectedStatus = language.isSelectedStatus();
        if(!selectedStatus)
        {
            selectedLanguagesList.add(language);
        }
        else
        {
            // remove relies on LanguageName.equals; the items here come from languagesList, so the
            // same instance is found.
            selectedLanguagesList.remove(language);
        }
        if(selectedLanguagesList.size()>0)
        {
            btn_save.setEnabled(true);
            btn_save.setAlpha(1);
        }
        else
        {
            btn_save.setEnabled(false);
            btn_save.setAlpha(0.5F);
        }
        language.setSelectedStatus(!selectedStatus);
        // Redraws the whole grid so the flipped status shows.
        languageNameAdapter.notifyDataSetChanged();
    }
    public void logout() {

    }


    public interface MultiplelanguageListener {
        void confirmClicked(ArrayList<LanguageName> selectedLanguagesList);
    }
}
