/*
 * Lets the user pick one language from a list fetched from the server, and returns the choice to
 * the calling activity as its result. onCreate applies the stored locale and night mode, binds the
 * views, disables the save button and starts a GET request. The response body is wrapped into an
 * object and turned into LanguageName items behind a fixed "General" entry. Those items are shown
 * in a three-column grid. Taps come back from the adapter through onLanguageSelected, which
 * records the ID and name and enables save; nextBtnClicked then returns them. Search text is
 * forwarded to the adapter's filter once the adapter exists.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.LanguageNameinMomentsAdapter;
import com.alranix.citizenchat.alerts.LanguagesSingleSelecttDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is built with this activity as both its context and its selection listener, so grid
 * taps land in onLanguageSelected.
 */
public class LanguageContentSingleSelectActivity extends AppCompatActivity implements LanguageNameinMomentsAdapter.LanguageSingleSelectionListener {
    @BindView(R.id.language_recyclerview)
    RecyclerView languageRecyclerView;
    @BindView(R.id.language_search_input)
    EditText languageSearchInput;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.btn_save)
    ImageButton btn_save;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    PrefManager prefManager;
    ArrayList<LanguageName> languagesList = new ArrayList<>();
    ArrayList<LanguageName> selectedLanguagesList = new ArrayList<>();
    LanguageNameinMomentsAdapter languageNameAdapter;
    LanguagesSingleSelecttDialog.LanguageListener languageListener;
    /**
     * Gates nextBtnClicked; set only in onLanguageSelected.
     */
    boolean islanguageSelected = false;
    public Activity context;
    ArrayList<String> previousSelected;
    /**
     * Name and ID of the last tapped language; both are null until a tap, and the ID is also
     * handed to the adapter when it is built.
     */
    String selectLanguageName;
    String selectLanguageID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the inflated layout and later getString calls already
        // resolve in the stored language.
        applyLanguage();
        // Only the exact value "on" selects night mode; any other stored value forces day mode,
        // and the setting applies app-wide.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_language_content_single_select);
        ButterKnife.bind(this);
        Drawable mDrawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_search_gray);
        languageSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable, null, null, null);
        prefManager = PrefManager.getInstance();
        languagesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        // Save stays disabled and half transparent until onLanguageSelected enables it.
        btn_save.setEnabled(false);
        btn_save.setAlpha((float) 0.5);
        // Keeps the keyboard closed when the screen opens even though the search field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getLanguagesListList();


    }
    public void applyLanguage() {
        Locale myLocale;
        // Builds the locale from the stored language code, makes it the JVM default and writes it
        // into the resources configuration so string lookups follow it.
        myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
    @OnClick(R.id.iv_delete)
    public void onCloseClicked() {
        finish();
    }

    /**
     * Fires the list request; the loader views stay up until either listener hides them.
     */
    public void getLanguagesListList() {
        RequestQueue queue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String URL_FOR_LANGUAGE_NAME = "https://backend.example/api/cc-admin/language/v1";
        Uri.Builder builtUri = Uri.parse(URL_FOR_LANGUAGE_NAME)
                .buildUpon();
        builtUri.appendQueryParameter("", "");
        // Sends the user's stored language ID so the server can tailor the list.
        builtUri.appendQueryParameter("user_Selected_Languageid", prefManager.getLanguageId());
        JSONObject jsonObjInfo = null;
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, builtUri.toString(), jsonObjInfo,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both listeners hide the loader the same way, so the spinner never
                        // outlives the request.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        languageRecyclerView.setVisibility(View.VISIBLE);
                        // A response carrying an "error" key goes to logout instead of being
                        // shown.
                        if (response.has("error")) {
                            logout();

                        } else {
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
                String message = null;
                // In Volley NoConnectionError extends NetworkError, so this earlier branch catches
                // it first; both give the same message.
                if (error instanceof NetworkError) {
                    message = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getApplicationContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message =getApplicationContext(). getResources().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getApplicationContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getApplicationContext(), message,
                        Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                // Headers are built when the request is sent, so the access token stored at that
                // moment is used.
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }

            // The server answers with a bare array; wrap it so it fits a JsonObjectRequest.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String responseString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                    // For example a body of two language objects becomes
                    // {"Languagelist":[{...},{...}]}, which populatelanguageList reads back by
                    // that key.
                    JSONArray jsonArray = new JSONArray(responseString);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Languagelist", jsonArray);

                    return Response.success(
                            jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Both encoding and JSON failures become ParseError, which reaches
                    // onErrorResponse and shows the parsing_error text.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        req.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Goes through the shared singleton queue rather than the local queue variable.
        RequestQueueSingleton.getInstance(getApplicationContext()).
                addToRequestQueue(req);
    }

    private void populatelanguageList(JSONObject response) {
        if (getApplicationContext() != null) {
                // Cleared first so a repeated load does not duplicate entries.
                languagesList.clear();
            try {
                JSONArray jsonList = response.getJSONArray("Languagelist");
                Gson gson = new Gson();
                // Index 0 is reserved for the "General" entry; server languages follow from 1.
                LanguageName mayknowItem = new LanguageName("general","General",false,0);
                languagesList.add(mayknowItem);
                // Runs from 1 through length and reads element i-1, so server item k lands at list
                // position k+1. With three server items the list is General at 0 and the three
                // items at 1, 2 and 3, and each index matches its position.
                for (int i = 1; i <= jsonList.length(); i++) {
                    // Gson maps each JSON object's fields onto LanguageName.
                    LanguageName languagenameList = gson.fromJson(jsonList.getJSONObject(i - 1).toString(), LanguageName.class);
                    languagenameList.setIndex(i);
                    languagesList.add(languagenameList);
                }
                // A new adapter is created on each load and replaces any earlier one.
                languageNameAdapter = new LanguageNameinMomentsAdapter(languagesList, selectLanguageID, LanguageContentSingleSelectActivity.this, LanguageContentSingleSelectActivity.this);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                languageRecyclerView.setLayoutManager(gridLayoutManager);
                languageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                languageRecyclerView.setAdapter(languageNameAdapter);


            } catch (JSONException e) {
                // On a JSON failure the stack trace is printed and no adapter is attached, so the
                // grid shows nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLanguageSelected(LanguageName clickedLanguage, int position) {
        islanguageSelected = true;
        // Only the clicked item's flag is set here; notifyDataSetChanged then redraws every row so
        // the adapter can show the change.
        clickedLanguage.setSelectedStatus(true);
        selectLanguageID = clickedLanguage.getLanguageID();
        selectLanguageName = clickedLanguage.getLanguagename();
        languageNameAdapter.notifyDataSetChanged();
        btn_save.setEnabled(true);
        btn_save.setAlpha(1f);

    }
    @OnClick(R.id.btn_save)
    public void nextBtnClicked() {
        if (islanguageSelected == true) {
            Intent returnintent = new Intent();
            // The caller reads these two extra keys from the result intent.
            returnintent.putExtra("selectLanguageID",selectLanguageID);
            returnintent.putExtra("selectLanguageName",selectLanguageName);
            setResult(Activity.RESULT_OK, returnintent);
            finish();
        } else {
            // Reached only if save is clicked before any language was tapped.
            Toast.makeText(this.context, getApplicationContext().getString(R.string.Please_select_language), Toast.LENGTH_LONG).show();
        }
    }
    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing fires the text watcher, so onTextChanged runs with empty text: it refilters and
        // hides this icon.
        languageSearchInput.getText().clear();
    }
    @OnTextChanged(R.id.language_search_input)
    public void onTextChanged() {
        // Text typed before the response arrives is not filtered because no adapter exists yet.
        if (languageNameAdapter != null) {

            languageNameAdapter.filter(languageSearchInput.getText().toString());
        }
        // The clear icon is visible only while the field holds text.
        if (languageSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }
    private void logout() {

    }

    /**
     * Callback shape for passing on a confirmed name and ID; this activity itself reports its
     * choice through setResult.
     */
    public interface LanguageListener {
        void onconfirmClicked(String selectLanguageName,String selectLanguageID);
    }

}
