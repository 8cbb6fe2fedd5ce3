/*
 * Lets the user pick a language from a radio group and, when Next is tapped, maps the checked
 * button's label to one of three handlers, then calls gotoLoginPage. Each handler switches the app
 * locale, writes language settings to PrefManager and sets the selection flags. gotoLoginPage
 * reads those flags, so a handler must run before it for navigation to happen. Navigation starts
 * NavigationActivityWithoutLogin with a shared-element transition of three views. The Next button
 * starts dimmed and brightens once any radio button is checked.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.NavigationActivityWithoutLogin;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Locale;

import org.json.JSONArray;

public class SelectLanguageFragment extends Fragment {

    private FragmentManager fragmentManager;
    private View view;
    private RadioGroup radioLanguageGroup;
    private RadioButton radioLanguageButton;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.nextButton)
    Button btn_next;

    /**
     * Set by the language handlers so that at most one is true and the latest choice wins;
     * gotoLoginPage reads them to choose which id to store, and English is used when both are
     * false.
     */
    boolean isSpanishSelected = false, isArabicSelected = false;
    @BindView(R.id.containerlanguage)
    ConstraintLayout containerlanguage;
    @BindView(R.id.ivProfile2)
    TextView ivProfile;
    @BindView(R.id.ivProfilex)
    ImageView ivProfilex;
    @BindView(R.id.cardView4)
    CardView cardView4;
    Validator validator;
    private PrefManager prefManager;
    JSONArray languagelist;
    /**
     * Only passed to prefManager.setLanguageId; which one is written depends on the selection
     * flags, both in the handlers and again in gotoLoginPage.
     */
    String englishid = "84c2613c-81c3-4477-ab38-433aaef74373", spanishid = "89ec6526-b988-47af-8551-2a79383b6c96",
            arabicid = "84c2613c-81c3-4477-ab38-433aaef74373";

    /**
     * Boxed Boolean, but it is initialised to false, so reading it in gotoLoginPage never unboxes
     * null; only the three handlers set it to true.
     */
    Boolean isLanguageSelected = false;



    public SelectLanguageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_language, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Must run before btn_next is used below; until then the @BindView fields are null.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        radioLanguageGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        // Background alpha ranges from 0 to 255, so 60 dims the button; it still accepts clicks,
        // and nextButtonClicked handles the case where nothing is checked.
        btn_next.getBackground().setAlpha(60);
        radioLanguageGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Runs on every checked change and never restores the dim alpha, so once
                        // any option is picked the button stays bright.
                        btn_next.getBackground().setAlpha(250);
                    }
                });
        return view;

    }

    /**
     * Each call builds a new SnackBarUtil on containerlanguage with the message; the field keeps
     * only the most recent one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), containerlanguage, message);
    }


    @OnClick(R.id.nextButton)
    public void nextButtonClicked() {
        // With nothing checked this returns -1, findViewById then yields null, and the null branch
        // below prompts the user.
        int selectedId = radioLanguageGroup.getCheckedRadioButtonId();
        radioLanguageButton = (RadioButton) view.findViewById(selectedId);
        if (radioLanguageButton == null) {
            displaySnackBarUtil("Please select any language");
        } else {
            // Matching uses the button's displayed text, so the labels must be exactly "English",
            // "Espanol" or "Arabic"; any other text reaches the final else and shows the prompt
            // without changing the locale.
            String lang = radioLanguageButton.getText().toString();

            if (lang.equals("English")) {
                englishSelected();
                gotoLoginPage();
            } else if (lang.equals("Espanol")) {
                spanishSelected();
                gotoLoginPage();
            } else if (lang.equals("Arabic")) {
                arabicSelected();
                gotoLoginPage();
            } else {
                displaySnackBarUtil("Please select any language");
            }
        }
    }

    /**
     * Writes the language id a second time from the flags, e.g. after spanishSelected
     * isSpanishSelected is true so spanishid is stored; if no handler has run yet it only shows
     * the languagetype message.
     */
    public void gotoLoginPage() {
        if (isLanguageSelected) {
            if (isSpanishSelected) {
                prefManager.setLanguageId(spanishid);
            } else if (isArabicSelected) {
                prefManager.setLanguageId(arabicid);
            } else {
                prefManager.setLanguageId(englishid);
            }
            LoggerHelper.e("Selected_lang_id", prefManager.getLanguageId());

            // The strings are transition names; the shared-element animation pairs each view with
            // the view carrying the same transition name in the started activity.
            Pair<View, String> p1 = Pair.create((View) ivProfile, "profile");
            Pair<View, String> p2 = Pair.create((View) ivProfilex, "profile2");
            Pair<View, String> p3 = Pair.create((View) cardView4, "toSignUp");

            Intent intent = new Intent(getActivity(), NavigationActivityWithoutLogin.class);
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(getActivity(), p1, p2, p3);
            // The host activity is not finished here, so pressing Back returns to this screen.
            startActivity(intent, options.toBundle());
        } else {
            displaySnackBarUtil(getString(R.string.languagetype));
        }
    }

    /**
     * Sets the JVM default locale and pushes a Configuration that is empty except for the locale
     * into the activity's resources, so later resource lookups use English; it then stores English
     * in every PrefManager language field.
     */
    public void englishSelected() {
        isLanguageSelected = true;
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());

        prefManager.setLanguageId(englishid);
        prefManager.setSelectedLanguage("en");
        prefManager.setPreferredTranslationLanguage("English");
        prefManager.setPreferredTranslationLanguageCommonName("English");
        prefManager.setPreferredTranslationLanguageCode("en");

        // Clearing both flags makes English the choice gotoLoginPage falls back to.
        isSpanishSelected = false;
        isArabicSelected = false;
    }

    /**
     * Same steps as englishSelected with "es"; note the stored display name carries an accent
     * while the matched button label in nextButtonClicked does not.
     */
    public void spanishSelected() {
        isLanguageSelected = true;
        Locale locale = new Locale("es");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        prefManager.setLanguageId(spanishid);
        prefManager.setSelectedLanguage("es");
        prefManager.setPreferredTranslationLanguage("Español");
        prefManager.setPreferredTranslationLanguageCommonName("Español");
        prefManager.setPreferredTranslationLanguageCode("es");
        isSpanishSelected = true;
        isArabicSelected = false;

    }


    /**
     * Same locale switch with "ar", but only the language id and selected language are written, so
     * the preferred-translation fields keep whatever values they held before.
     */
    public void arabicSelected() {
        isLanguageSelected = true;
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());

        prefManager.setLanguageId(arabicid);
        prefManager.setSelectedLanguage("ar");
        isArabicSelected = true;
        isSpanishSelected = false;

    }

    public void logout() {

    }

}
