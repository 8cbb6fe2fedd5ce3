/*
 * Shows a searchable list of languages and saves the one the user taps as the preferred
 * translation language. onCreate applies the saved interface locale and night mode, inflates the
 * layout, binds views, and then calls getLanguageList. getLanguageList uses Gson to parse the
 * bundled language JSON into posts and attaches an adapter. Typing in the search field filters
 * that adapter and shows or hides the clear icon. Tapping a row reaches onLanguageSelected, which
 * writes three preferences, posts a preferedLanguageEvent on the default EventBus and closes the
 * screen.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.PreferedLanguageAdapter;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Language;
import com.alranix.citizenchat.utils.CountryData;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class PreferdTranslationLanguage extends AppCompatActivity implements PreferedLanguageAdapter.LanguageListener {

    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.country_search_input)
    EditText languageSearchInput;
    List<Language> languages;
    ArrayList<Language> posts;
    String selectdlanguage;
    String selectedlanguagePreferd;
    static private  ArrayList<Language> data;
    private RecyclerView.LayoutManager layoutManager;
    PreferedLanguageAdapter preferedLanguageAdapter;
    PrefManager prefManager;
    String toLang;
    String selectedlanguagecode;
    String fromLang;
    EventBus bus ;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    public static View.OnClickListener myOnClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the layout inflates with resources for
        // the saved language.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_preferd_translation_language);
        // Binding has to come before getLanguageList, because that method sets the adapter on
        // recyclerView, which is null until bound.
        ButterKnife.bind(this);
        getLanguageList();
        bus = EventBus.getDefault();
    }


    /**
     * Builds a Locale from the saved language code and makes it the JVM default. It then writes it
     * into the current resources configuration so later resource lookups use that language.
     */
    public void applyLanguage() {
        String selectedlanguage = prefManager.getSelectedLanguage();
        Locale myLocale = new Locale(selectedlanguage);
        LoggerHelper.e("SELELCTED_LANGUAGE", selectedlanguage);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    private void initRecyclerView() {
        // Passing this registers the activity as the adapter's LanguageListener, so row taps call
        // onLanguageSelected.
        preferedLanguageAdapter = new PreferedLanguageAdapter(posts, getApplicationContext(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(preferedLanguageAdapter);
    }

    @Override
    public void onLanguageSelected(Language post, int position) {
        selectdlanguage = post.getNativeLanguage();
        selectedlanguagecode= post.getLanguage();
        prefManager.setPreferredTranslationLanguage(selectdlanguage);
        prefManager.setPreferredTranslationLanguageCode(selectedlanguagecode);
        prefManager.setPreferredTranslationLanguageCommonName(post.getName());
        EventBus.getDefault().post(new preferedLanguageEvent(selectdlanguage));
        finish();
    }


    public void getLanguageList() {

        if (getApplicationContext() != null) {
            posts = new ArrayList<Language>();
            try {
                // The country data string is parsed as a JSONArray and serialized back to text,
                // which Gson maps element by element into Language objects.
                String langStr = CountryData.getCountryData();
                JSONArray jsonArray = new JSONArray(langStr);
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Language>>() {
                }.getType();
                posts = gson.fromJson(jsonArray.toString(), listType);
                preferedLanguageAdapter = new PreferedLanguageAdapter(posts);
                recyclerView.setAdapter(preferedLanguageAdapter);
                initRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, which reports each menu selection as handled.
        super.onOptionsItemSelected(item);
        return true;
    }
    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        super.onBackPressed();
    }
    @OnTextChanged(R.id.country_search_input)
    public void onTextChanged() {
        // The whole current text is filtered on each change, so a deletion widens the list again.
        // The clear icon is visible only while the field is non-empty.
        preferedLanguageAdapter.filter(languageSearchInput.getText().toString());
        if (languageSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.clearicon)
    public  void cleared(){
        // Clearing the text fires the watcher, which runs onTextChanged with an empty query; that
        // resets the filter and hides the icon.
        languageSearchInput.getText().clear();

    }
}
