/*
 * Shows a searchable list of languages and returns the one the user taps. onCreate applies the
 * saved UI language and night mode before inflating the layout, binds the views, reads the
 * fromLang and toLang extras, and then fills the list from bundled JSON through getLanguageList.
 * MyOnClickListener, published through the static field, handles a tapped row in three steps: it
 * posts a LanguagesSelectedEvent on the default EventBus, saves the choice in the default shared
 * preferences, and finishes the activity. Text typed in the search box goes to the adapter's
 * filter.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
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
import com.alranix.citizenchat.adapters.TranslatorLanguageListAdapter;
import com.alranix.citizenchat.events.LanguagesSelectedEvent;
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

public class TranslatorLanguageListActivity extends AppCompatActivity {
    /**
     * recyclerView and adapter belong to each instance. The click listener is static, so all
     * instances share it, and the most recently created instance wins.
     */
    private RecyclerView recyclerView;

    public static View.OnClickListener myOnClickListener;
    private static ArrayList<Language> data;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the parsed rows in JSON order. getLanguageList replaces this list each time it runs,
     * and the list stays empty when parsing fails.
     */
    ArrayList<Language> languageList;
    List<Language> languages;
    private TranslatorLanguageListAdapter adapter;
    @BindView(R.id.country_search_input)
    EditText countrySearchInput;
    /**
     * When toLang is non-null, a tap writes the to-language keys and sends toLang with the event.
     * Otherwise the from-language keys are written and fromLang is sent, even if fromLang is null
     * as well.
     */
    String toLang,fromLang;
    PrefManager prefManager;
    public static final String MY_PREFS_NAME = "LanguageCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager=PrefManager.getInstance();

        // The locale is applied before setContentView, so strings in the inflated layout resolve
        // in the saved language.
        applyLanguage();
        // Only the exact string "on" selects night mode. Any other value, including "ON", selects
        // day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_translator_language_list);
        ButterKnife.bind(this);
        countrySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_search_gray), null, null, null);

        Bundle extras = getIntent().getExtras();
        fromLang=extras.getString("fromLang");
        toLang=extras.getString("toLang");

        myOnClickListener = new MyOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the view's own size, so filtering does not force a relayout of the list's bounds.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // This must come after recyclerView is configured, because getLanguageList attaches the
        // adapter to it.
        getLanguageList();
    }

    /**
     * Uses the saved language code as both the JVM default locale and the locale of this
     * activity's resources, so getString calls made afterwards return that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    public void getLanguageList() {
        languageList=new ArrayList<Language>();
        try {
            // On any parse failure the trace is printed, languageList stays an empty list, and no
            // adapter is attached.
            JSONArray jsonArray = new JSONArray(CountryData.getCountryData());
            // The TypeToken gives Gson the full List<Language> type, which a plain class literal
            // cannot express. The cast works because Gson builds an ArrayList for a List target.
            Gson gson = new Gson();
            Type collection = new TypeToken<List<Language>>() {
            }.getType();
            languageList = (ArrayList<Language>) gson.fromJson(jsonArray.toString(), collection);
            adapter = new TranslatorLanguageListAdapter(languageList);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass still sees the item, but this method returns true for every item, so
        // every selection is reported as consumed.
        super.onOptionsItemSelected(item);
        return true;
    }


    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared only when it still belongs to this instance. Destroying an older
        // instance after a newer one exists therefore keeps the newer instance's listener in
        // place.
        if (myOnClickListener instanceof MyOnClickListener
                && ((MyOnClickListener) myOnClickListener).context == this) {
            myOnClickListener = null;
        }
    }

    /**
     * As an inner class, each listener is tied to the activity that created it and reads that
     * activity's recyclerView, languageList, toLang and fromLang. The context field is what
     * onDestroy compares against to confirm ownership.
     */
    public class MyOnClickListener implements View.OnClickListener {

        private final Context context;

        private MyOnClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // The row's adapter position indexes languageList directly, so this relies on the
            // adapter's rows being in the same order as languageList.
            int selectedItemPosition = recyclerView.getChildAdapterPosition(v);
            String lang=languageList.get(selectedItemPosition).getName();
            String code=languageList.get(selectedItemPosition).getLangCode();


            // The event carries the row's name, its getLanguage value and the chosen direction.
            // The same name and getLanguage value are saved so they are still available after this
            // activity finishes.
            EventBus eventBus=EventBus.getDefault();
            if(toLang != null){
                eventBus.post(new LanguagesSelectedEvent(languageList.get(selectedItemPosition).getName(),
                        languageList.get(selectedItemPosition).getLanguage(),toLang));
                SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(TranslatorLanguageListActivity.this).edit();
                prefs.putString("toLangCodes",languageList.get(selectedItemPosition).getLanguage());
                prefs.putString("toSelectedLang",languageList.get(selectedItemPosition).getName());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so finishing right after it does not lose the values.
                prefs.apply();
            }
            else {
                eventBus.post(new LanguagesSelectedEvent(languageList.get(selectedItemPosition).getName(),
                        languageList.get(selectedItemPosition).getLanguage(),fromLang));
                SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(TranslatorLanguageListActivity.this).edit();
                prefs.putString("fromLangCodes",languageList.get(selectedItemPosition).getLanguage());
                prefs.putString("fromSelectedLang",languageList.get(selectedItemPosition).getName());
                prefs.apply();

            }
            TranslatorLanguageListActivity.this.finish();
        }

    }




    @OnTextChanged(R.id.country_search_input)
    public void onTextChanged() {
        // Each change passes the whole current query, not just the edited part, to the adapter's
        // filter.
        adapter.filter(countrySearchInput.getText().toString());
    }
}
