/*
 * Shows a dialog where the user picks several languages from a list fetched from the server, with
 * earlier choices restored from stored preferences. The constructor reads the saved selection into
 * an ID map, and onCreate binds the views and starts a GET request. The response body is wrapped
 * into a JSON object and parsed into LanguageName entries, and any entry whose ID is in the map
 * starts out ticked. The adapter reports taps through onLanguageSelected, which toggles entries in
 * selectedLanguagesList, and the save button hands that list to the MultiplelanguageListener. The
 * search field filters the adapter, and the clear icon is shown only while it holds text.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.LanguageName;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class LanguagesMultipleSelecttDialog extends Dialog implements LanguageMultipleNameinMomentsAdapter.LanguageMultipleSelectionListener {
    public Context context;
    MultiplelanguageListener multiplelanguageListener;
    @BindView(R.id.language_recyclerview)
    RecyclerView languageRecyclerView;
    @BindView(R.id.language_search_input)
    EditText languageSearchInput;
    /**
     * Full server list in response order; each entry's index is set to its position here.
     */
    ArrayList<LanguageName> languagesList = new ArrayList<LanguageName>();
    /**
     * Languages currently ticked: seeded from the saved IDs in populatelanguageList, toggled by
     * updateLanguageList and handed to the listener on save.
     */
    ArrayList<LanguageName>selectedLanguagesList = new ArrayList<LanguageName>();
    /**
     * Keyed by language ID; only presence is checked, and every value stored is true.
     */
    HashMap<String, Boolean>selectedIDMap = new HashMap<>();
    LanguageMultipleNameinMomentsAdapter languageNameAdapter;
    SelectedLanguagesAdapter selectedLanguagesAdapter;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    ArrayList<String>previousSelected;
    PrefManager prefManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Called by nextBtnClicked only when at least one language is ticked, just before the dialog
     * dismisses.
     */
    public interface MultiplelanguageListener{
        public void confirmClicked(ArrayList<LanguageName>selectedLanguage);
    }

    public LanguagesMultipleSelecttDialog(Context mcotext, MultiplelanguageListener multiplelanguageListener){
        super(mcotext);
        this.context = mcotext;
        this.multiplelanguageListener = multiplelanguageListener;
        this.previousSelected = previousSelected;
        prefManager = PrefManager.getInstance();
        // A saved JSON list such as two entries whose getLanguageID returns "5" and "9" becomes
        // the map {"5": true, "9": true}; when nothing is saved the map stays empty and nothing
        // starts ticked.
        String selectedLanguages = prefManager.getSelectedLanguagesList();
        if(selectedLanguages != null){
        Type type1 = new TypeToken<List<LanguageName>>() {
        }.getType();
        ArrayList<LanguageName> list = new Gson().fromJson(selectedLanguages.toString(), type1);
        for(int i = 0 ; i < list.size(); i++){
            selectedIDMap.put(list.get(i).getLanguageID(), true);
        }

    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_list);
        // Binding has to follow setContentView because it looks up every annotated view in the
        // window; a missing required id throws here.
        ButterKnife.bind(this);
        languageSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        languagesList = new ArrayList<LanguageName>();
         selectedLanguagesList = new ArrayList<LanguageName>();
        // Installs the keyboard-hiding touch listener on the whole dialog layout tree.
        setupUI(findViewById(R.id.languagedialog));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The request starts last because its callbacks write to the views bound above.
        getLanguagesListList();
    }

    /**
     * Walks the view tree depth first, giving every non-EditText view a listener that hides the
     * soft keyboard, so tapping outside the search field closes it.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so the view's normal click and
                    // scroll handling still runs.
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

    @OnClick(R.id.iv_delete)
    public void onCloseClicked(){
        dismiss();
    }
    /**
     * Builds the language list URL, sends it with a bearer token and routes the result to
     * populatelanguageList, logout or an error toast.
     */
    public void getLanguagesListList() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        String url = "https://api.backend.example/api/cc-admin/language/v1";
        Uri builtUri = Uri.parse(url)
                .buildUpon()
                .build();
        Uri.Builder builder = builtUri.buildUpon();
        builder.appendQueryParameter("", "");
        // Sends the user's own language ID, read from preferences each time the request is built.
        builder.appendQueryParameter("user_Selected_Languageid", prefManager.getLanguageId());
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden on both success paths; the list and save button
                        // appear even when the response leads to logout.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        languageRecyclerView.setVisibility(View.VISIBLE);
                        btn_save.setVisibility(View.VISIBLE);
                        // The body is always wrapped under "Languagelist" by parseNetworkResponse,
                        // so an "error" key would only appear if that wrapping were changed.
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

                // Maps the Volley error class to a user message; network, no-connection and auth
                // failures share the same internet-connection text.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message =  getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // The endpoint returns a bare array; wrap it so it fits a JsonObjectRequest.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the charset named in the response headers, falling
                    // back to UTF-8 when none is given.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Languagelist", jsonArray);
                    return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // Volley delivers the listeners above on the main thread, so they can touch the views
        // directly.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }


    /**
     * Rebuilds languagesList from the wrapped array, clearing it first so a second response does
     * not duplicate entries.
     */
    private void populatelanguageList(JSONObject response) {
        if(getContext() != null){
            languagesList.clear();
        try {
            JSONArray jsonArray = response.getJSONArray("Languagelist");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                LanguageName language_name = new Gson().fromJson(jsonObject.toString(), LanguageName.class);
                // The index is the position in the unfiltered list, e.g. the third array element
                // gets index 2 whatever the search filter shows.
                language_name.setIndex(i);
                // Restores the saved selection: a matching ID marks the entry ticked and adds that
                // same instance to selectedLanguagesList.
                if(selectedIDMap.containsKey(language_name.getLanguageID())){
                    language_name.setSelectedStatus(true);
                    selectedLanguagesList.add(language_name);
                }
                languagesList.add(language_name);
            }
            System.out.println("length: " + languagesList.size());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
            int selectitem = selectedLanguagesList.size();
    }
    }

    public void logout() {
    }

    @Override
    public void onLanguageSelected(LanguageName languageName, int postion) {
        updateLanguageList(languageName, postion);
    }
    @OnClick(R.id.btn_save)
    public void nextBtnClicked() {
        // Passes the dialog's own list, not a copy, then dismisses.
        if (selectedLanguagesList.size() > 0) {
            multiplelanguageListener.confirmClicked(selectedLanguagesList);
            System.out.println("selectedLanguagesList" + selectedLanguagesList);
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_language), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.clearicon)
    public void cleared(){
        languageSearchInput.getText().clear();
    }

    @OnTextChanged(R.id.language_search_input)
    public void onTextChanged(){
        if(languageNameAdapter != null){
            languageNameAdapter.filter(languageSearchInput.getText().toString());
        }
        if(languageSearchInput.length()>0){
            clearedittext.setVisibility(View.VISIBLE);
        }else {
            clearedittext.setVisibility(View.GONE);
        }
    }


    /**
     * Toggles one entry: an unticked language is appended to selectedLanguagesList and marked
     * ticked, a ticked one is removed and marked unticked, e.g. tapping a ticked entry twice
     * leaves it ticked and back in the list.
     */
    public void updateLanguageList(LanguageName languageName, int postion) {
        boolean isSelected = languageName.isSelectedStatus();
        if(!isSelected) {
            selectedLanguagesList.add(languageName);
        } else {
            // List.remove matches with equals, so the object passed in must match the one stored
            // during populatelanguageList or an earlier tap.
            selectedLanguagesList.remove(languageName);
        }
        isSelected = !isSelected;
        languageName.setSelectedStatus(isSelected);
        languageNameAdapter.notifyDataSetChanged();

    }

}
